/*
 * Shows a countdown as four text fields for days, hours, minutes and seconds, inflated from a
 * layout into this RelativeLayout. Initial values come from XML attributes in the three-argument
 * constructor, which the other two constructors delegate to. Each setter stores its value and
 * updates its text field at once, so the fields must be bound before any setter runs. A negative
 * value blanks its field while the getter still returns it.
 */
package com.briderio.app.ui.custom_component;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.briderio.app.R;

import com.briderio.app.utils.FontLoader;

import core.framework.app.Styleable;

public class EventCounterBar extends RelativeLayout {

    /**
     * Bound in the constructor after inflation and null before that.
     */
    private TextView daysView, hoursView, minutesView, secondsView;

    private int day;
    private int hour;
    private int minute;
    private int second;

    public EventCounterBar(Context context) {
        this(context, null);
    }

    public int getDay() {
        return day;
    }

    public int getHour() {
        return hour;
    }

    public int getMinute() {
        return minute;
    }

    public int getSecond() {
        return second;
    }

    /**
     * Example: setDay(3) shows 3, while setDay(-1) stores -1 and shows nothing. The other setters
     * follow the same rule.
     */
    public void setDay(int day) {
        this.day = day;
        daysView.setText(day >= 0 ? String.valueOf(day) : "");
    }

    public void setHour(int hour) {
        this.hour = hour;
        hoursView.setText(hour >= 0 ? String.valueOf(hour) : "");
    }

    public void setMinute(int minute) {
        this.minute = minute;
        minutesView.setText(minute >= 0 ? String.valueOf(minute) : "");
    }

    public void setSecond(int second) {
        this.second = second;
        secondsView.setText(second >= 0 ? String.valueOf(second) : "");
    }

    public EventCounterBar(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public EventCounterBar(Context context, AttributeSet attributeSet, int defaultStyle) {
        super(context, attributeSet, defaultStyle);

        // Get Counter value
        TypedArray a = context.obtainStyledAttributes(
                attributeSet, Styleable.EventCounterBar, 0, 0);

        // endTime is not read. A missing attribute gives 0.
        day = a.getInt(R.styleable.EventCounterBar_days, 0);
        hour = a.getInt(R.styleable.EventCounterBar_hours, 0);
        minute = a.getInt(R.styleable.EventCounterBar_minutes, 0);
        second = a.getInt(R.styleable.EventCounterBar_seconds, 0);
        a.recycle();

        // Inflate Counter Bar
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Passing attachToRoot as true adds the layout's views under this bar, so the returned
        // view is the bar itself and the lookups below search it.
        View counterView = inflater.inflate(R.layout.event_counter_bar, this, true);

        daysView = counterView.findViewById(R.id.textDays);
        hoursView = counterView.findViewById(R.id.textHours);
        minutesView = counterView.findViewById(R.id.textMinutes);
        secondsView = counterView.findViewById(R.id.textSeconds);

        // The font is loaded once for each field.
        daysView.setTypeface(FontLoader.loadFont(getContext()));
        hoursView.setTypeface(FontLoader.loadFont(getContext()));
        minutesView.setTypeface(FontLoader.loadFont(getContext()));
        secondsView.setTypeface(FontLoader.loadFont(getContext()));

        // Re-applies the attribute values read above, now that the text fields exist to display
        // them.
        setDay(day);
        setHour(hour);
        setMinute(minute);
        setSecond(second);
    }

}
