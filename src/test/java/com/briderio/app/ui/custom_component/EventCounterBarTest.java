/*
 * Checks that EventCounterBar shows the days, hours, minutes and seconds it is given as XML
 * attributes or through its setters.
 */
package com.briderio.app.ui.custom_component;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import com.briderio.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EventCounterBarTest {

    private static String shown(EventCounterBar bar, int id) {
        return ((TextView) bar.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheDaysHoursMinutesAndSecondsLeft() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The built attribute set plays the part of the view's XML attributes, with each value
        // given as a string.
        EventCounterBar bar = new EventCounterBar(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.days, "3").addAttribute(R.attr.hours, "4")
                .addAttribute(R.attr.minutes, "5").addAttribute(R.attr.seconds, "6").build());
        assertEquals("3", shown(bar, R.id.textDays));
        assertEquals("4", shown(bar, R.id.textHours));
        assertEquals("5", shown(bar, R.id.textMinutes));
        assertEquals("6", shown(bar, R.id.textSeconds));

        bar.setSecond(5);
        // A negative day count is shown as empty text, while the second count of 5 is shown as 5.
        bar.setDay(-1);
        assertEquals("5", shown(bar, R.id.textSeconds));
        assertEquals("", shown(bar, R.id.textDays));
    }
}
