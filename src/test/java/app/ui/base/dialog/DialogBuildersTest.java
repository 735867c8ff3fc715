/*
 * Exercises the two alert dialog builders on a bare host activity. Each test shows a dialog and
 * fetches it as the latest dialog Robolectric saw. It then checks the dialog's texts and buttons,
 * clicks a button and checks what ran. Button listeners append their own name to a shared list, so
 * the entries show exactly which listeners fired and how often.
 */
package app.ui.base.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.Button;
import android.widget.TextView;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DialogBuildersTest {

    private Activity activity;
    /**
     * Filled by the listeners from record; JUnit makes a new instance for every test method, so
     * each test starts with an empty list.
     */
    private final List<String> pressed = new ArrayList<>();

    @Before
    public void setUp() {
        // ListHostActivity serves here only as a live activity the dialogs can attach to.
        activity = Robolectric.buildActivity(ListHostActivity.class).setup().get();
    }

    private AlertDialog latestDialog() {
        // Idling the main looper first runs any work still pending from show, so the dialog is
        // fully shown before ShadowDialog is asked for it.
        ShadowLooper.idleMainLooper();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private DialogInterface.OnClickListener record(String name) {
        return (dialog, which) -> pressed.add(name);
    }

    @Test
    public void messageDialogShowsItsMessageAndACloseButton() {
        MessageDialogBuilder.create(activity, "Download failed").show();

        AlertDialog dialog = latestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Download failed", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals("Close", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The click's effects are checked only after the looper has run its pending tasks.
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void confirmDialogRunsTheListenerOfThePressedButton() {
        // The arguments are the title and message, then the negative, positive and neutral texts,
        // then their listeners in that same order. The asserts below pin "No" to negative, "Yes"
        // to positive and "Later" to neutral.
        ConfirmDialogBuilder.create(activity, "Delete", "Delete this video?", "No", "Yes", "Later",
                record("negative"), record("positive"), record("neutral")).show();

        AlertDialog dialog = latestDialog();
        assertEquals("Delete this video?", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals("Yes", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        assertEquals("No", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        assertEquals("Later", dialog.getButton(AlertDialog.BUTTON_NEUTRAL).getText().toString());

        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        // Only the pressed button's listener may run, which leaves a single entry, "negative".
        assertEquals(List.of("negative"), pressed);
    }

    @Test
    public void confirmDialogLeavesOutBlankParts() {
        // A null title, a whitespace-only negative text and a null neutral text must each be left
        // out; the test expects buttons like these to be GONE.
        ConfirmDialogBuilder.create(activity, null, "Sign in first", "  ", "OK", null,
                record("negative"), record("positive"), record("neutral")).show();

        AlertDialog dialog = latestDialog();
        Button negative = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        Button neutral = dialog.getButton(AlertDialog.BUTTON_NEUTRAL);
        assertEquals(View.GONE, negative.getVisibility());
        assertEquals(View.GONE, neutral.getVisibility());

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("positive"), pressed);
    }
}
