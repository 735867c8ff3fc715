/*
 * Runs the app from its launcher under Robolectric and follows each screen that the previous one
 * starts, up to ten screens. For each screen it prints the class name, the visible texts and any
 * new dialog. The static helpers advance the main looper in steps while real time passes. Other
 * tests reuse them to wait for screens and background work.
 */
package com.briderio.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.briderio.app.ui.activities.launcher.LauncherActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start: runs the app as Android would, under Robolectric. It creates the application,
 * starts the launcher, lets each screen play out, and follows every screen the app opens,
 * printing each screen's name and its visible texts. Run it with
 * {@code mvn test -Dtest=AppStart -Dapi.base.url=http://127.0.0.1:8080/}.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    /** Lets the screen run for some seconds of its clock, with its background work. */
    public static void playOut(int seconds) throws InterruptedException {
        for (int i = 0; i < seconds * 20; i++) {
            // The short real sleep lets background threads make progress, while each idle moves
            // the main looper's clock 50 ms; 20 steps make one second of screen time.
            Thread.sleep(15);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
    }

    /** Lets the screens run until the condition holds, for at most some seconds of their clock. */
    public static void playOutUntil(BooleanSupplier done, int seconds) throws InterruptedException {
        // The condition is checked before each second, so waiting ends at most one second after it
        // turns true. If it never does, the method simply returns at the limit, and callers must
        // check for themselves.
        for (int i = 0; i < seconds && !done.getAsBoolean(); i++) {
            playOut(1);
        }
    }

    /** Lets the screen run until it opens another, for at most some seconds of its clock. */
    public static Intent nextScreen(Activity screen, int seconds) throws InterruptedException {
        // peek leaves the intent in place; get then takes it off the queue, and it returns null if
        // the limit passed with no new screen.
        playOutUntil(() -> shadowOf(screen).peekNextStartedActivity() != null, seconds);
        return shadowOf(screen).getNextStartedActivity();
    }

    public static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        // isShown is false when this view or any ancestor is not visible, so a hidden subtree
        // contributes nothing.
        if (!view.isShown()) {
            return texts;
        }
        // Buttons and edit fields are TextViews too, so their labels and contents are collected,
        // in depth-first order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(visibleTexts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    @Test
    public void run() throws Exception {
        Intent next = new Intent(Intent.ACTION_MAIN).setClassName("com.briderio.app", LauncherActivity.class.getName());
        Dialog lastDialog = null;
        // The limit of ten screens means a chain of screens that keeps opening others still ends.
        for (int screens = 0; next != null && screens < 10; screens++) {
            // asSubclass fails at once if the started component is not an Activity.
            Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
            Intent opened = nextScreen(screen, 20);
            // This is printed after the wait, so the texts show the screen as it stood when it
            // opened the next one or ran out of its 20 seconds.
            System.out.println("== " + screen.getClass().getSimpleName());
            System.out.println("   texts: " + visibleTexts(screen.getWindow().getDecorView()));
            Dialog dialog = ShadowDialog.getLatestDialog();
            // Only a dialog that is new since the previous screen and still showing gets printed,
            // so one dialog is not reported once per screen.
            if (dialog != null && dialog != lastDialog && dialog.isShowing()) {
                System.out.println("   dialog: " + visibleTexts(dialog.getWindow().getDecorView()));
            }
            lastDialog = dialog;
            next = opened;
        }
    }
}
