/*
 * Tests the list dialog fragment: it shows the given items in a list and hands a tapped item to
 * the host activity through the host's listener interface. It also refuses to run in a host that
 * does not implement that interface.
 */
package app.ui.base.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import app.resource.ViewIds;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ListDialogFragmentTest {

    private static ArrayList<String> languages() {
        // Returns a new mutable list on every call, so no test sees items that another test
        // changed.
        return new ArrayList<>(Arrays.asList("Arabic", "English", "French"));
    }

    @Test
    public void listsItsItemsAndHandsTheTappedOneToTheActivity() {
        ListHostActivity activity = Robolectric.buildActivity(ListHostActivity.class).setup().get();
        ListDialogFragment dialog = ListDialogFragment.newInstance(languages(), "Subtitles");
        dialog.show(activity.getSupportFragmentManager(), "languages");
        // Idling lets the fragment transaction commit and the dialog build before its views are
        // read.
        ShadowLooper.idleMainLooper();

        ListView listView = dialog.getDialog().findViewById(ViewIds.rvItems);
        assertEquals(3, listView.getAdapter().getCount());
        assertEquals("English", listView.getAdapter().getItem(1));

        // Position 2 with id 2 is "French", and ListHostActivity records it in selected; the
        // clicked view is passed as null, so only the position counts.
        listView.performItemClick(null, 2, 2);
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("French"), activity.selected);
    }

    @Test
    public void refusesAHostWithoutListener() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ListDialogFragment dialog = ListDialogFragment.newInstance(languages(), "Subtitles");

        assertThrows(IllegalStateException.class, () -> {
            dialog.show(activity.getSupportFragmentManager(), "languages");
            // show only queues the transaction. Idling inside the lambda lets the missing-listener
            // failure surface where assertThrows can catch it.
            ShadowLooper.idleMainLooper();
        });
    }
}
