/*
 * Robolectric tests check the smaller screens one by one: the competition screen's choice between
 * quiz and scanner, its handling of scanned results, the scanner's back button, the walkthrough,
 * the about page, the colouring book and the embedded player screen. Screens are built with
 * Robolectric's activity controller, and started intents, results, dialogs and loaded WebView URLs
 * are read through Robolectric shadows. Only the competition test waits on a backend reply, using
 * AppStart.playOutUntil against the backend set up by the LoopbackBackend rule.
 */
package com.briderio.app.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.resource.ViewIds;
import app.ui.base.util.DisplaySize;

import backend.LoopbackBackend;

import com.briderio.app.AppStart;
import com.briderio.app.R;
import com.briderio.app.models.Competition;
import com.briderio.app.ui.activities.coloring.ColoringBookActivity;
import com.briderio.app.ui.activities.competition.CompetitionActivity;
import com.briderio.app.ui.activities.competition.WebCompetitionActivity;
import com.briderio.app.ui.activities.home.HomeActivity;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class OtherScreensTest {

    @Rule
    public final LoopbackBackend backend = new LoopbackBackend();

    /**
     * Builds the Competition from JSON with Gson, so only the id, link and has_questions fields
     * are set. It is passed in the intent under the key the screen reads, "Competition", and
     * setup() runs create through resume, which is when the screen makes its choice.
     */
    private static CompetitionActivity competition(boolean hasQuestions) {
        Competition competition = new Gson().fromJson("{\"id\":5,\"link\":\"https://videos.example/quiz/5\",\"has_questions\":"
                + hasQuestions + "}", Competition.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompetitionActivity.class).putExtra("Competition", competition);
        return Robolectric.buildActivity(CompetitionActivity.class, intent).setup().get();
    }

    @Test
    public void aCompetitionOpensItsQuizOrTheScannerAndSendsTheScannedCode() throws Exception {
        CompetitionActivity quiz = competition(true);
        // A competition with questions starts the web quiz for a result and passes its link under
        // the webFragmentUrl key.
        ShadowActivity.IntentForResult web = shadowOf(quiz).getNextStartedActivityForResult();
        assertEquals(WebCompetitionActivity.class.getName(), web.intent.getComponent().getClassName());
        assertEquals("https://videos.example/quiz/5", web.intent.getStringExtra("webFragmentUrl"));

        CompetitionActivity scan = competition(false);
        ShadowActivity.IntentForResult scanner = shadowOf(scan).getNextStartedActivityForResult();
        // A competition without questions starts the barcode scanner for a result instead.
        assertEquals(BarcodeActivity.class.getName(), scanner.intent.getComponent().getClassName());

        // A result with no barcode is delivered straight into onActivityResult, and the screen
        // answers with the unreadable-code dialog.
        shadowOf(scan).receiveResult(scanner.intent, Activity.RESULT_OK, new Intent().putExtra("Barcode", (Barcode) null));
        assertEquals("The code could not be read", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        Dialog unread = ShadowDialog.getLatestDialog();
        Barcode link = new Barcode();
        link.displayValue = "https://videos.example/5";
        shadowOf(scan).receiveResult(scanner.intent, Activity.RESULT_OK, new Intent().putExtra("Barcode", link));
        // A link-shaped value is rejected too; checking that a new dialog was shown proves the
        // message did not just come from the earlier one.
        assertTrue(ShadowDialog.getLatestDialog() != unread);
        assertEquals("The code could not be read", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());

        Barcode barcode = new Barcode();
        // A plain number equal to the competition's id is the value that gets sent to the backend.
        barcode.displayValue = "5";
        shadowOf(scan).receiveResult(scanner.intent, Activity.RESULT_OK, new Intent().putExtra("Barcode", barcode));
        // The wait checks that the latest dialog has a message view before casting it, since a
        // dialog without one, such as a loading dialog, gives null there.
        AppStart.playOutUntil(() -> ShadowDialog.getLatestDialog().findViewById(android.R.id.message) != null
                && ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString().startsWith("You are"), 20);
        AlertDialog success = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("You are in the competition. Good luck!", ((TextView) success.findViewById(android.R.id.message)).getText().toString());
        // Dismissing the success dialog with its negative button finishes the competition screen.
        success.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(scan.isFinishing());
    }

    @Test
    public void theScannerShowsTheCameraAndItsBackIconReturnsWithoutACode() {
        BarcodeActivity scanner = Robolectric.buildActivity(BarcodeActivity.class).setup().get();
        // The camera preview view comes from a separate resource id class, not from R.
        assertNotNull(scanner.findViewById(app.res2.ResourceIds.preview));

        scanner.findViewById(R.id.backBtn).performClick();
        ShadowLooper.idleMainLooper();
        // The back icon sets a cancelled result and closes the scanner, so no barcode reaches the
        // caller.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(scanner).getResultCode());
        assertTrue(scanner.isFinishing());
    }

    @Test
    public void theWalkthroughShowsItsSlideAndStartOpensHome() {
        WalkthroughActivity walkthrough = Robolectric.buildActivity(WalkthroughActivity.class).setup().get();
        // Drains the looper so the pager has laid out its first slide before its texts and image
        // are read.
        ShadowLooper.idleMainLooper();
        assertTrue(AppStart.visibleTexts(walkthrough.getWindow().getDecorView())
                .containsAll(java.util.List.of("Welcome!", "Songs and lessons for children")));
        assertNotNull(((ImageView) walkthrough.findViewById(ViewIds.iv_slide_image)).getDrawable());
        // The pager's tab strip is hidden, so no page tabs show.
        assertEquals(View.GONE, walkthrough.findViewById(ViewIds.pagerTabStrip).getVisibility());

        // Clicked without draining the looper; the start of home and the finishing are both
        // checked right away.
        walkthrough.findViewById(ViewIds.vStart).performClick();
        assertEquals(HomeActivity.class.getName(), shadowOf(walkthrough).getNextStartedActivity().getComponent().getClassName());
        assertTrue(walkthrough.isFinishing());
    }

    @Test
    public void aboutShowsItsHeaderAndPageAndCloses() {
        AboutKarazahActivity about = Robolectric.buildActivity(AboutKarazahActivity.class).setup().get();
        int width = DisplaySize.getInstance().getWidth();
        // The header height scales the display width by 178/1280 with integer division; for a
        // 720-pixel width that is 720 * 178 / 1280 = 100.125, stored as 100.
        assertEquals(width * 178 / 1280, about.findViewById(R.id.header_ImageView).getLayoutParams().height);
        // The about text is a bundled asset page loaded into the WebView, read back through the
        // WebView shadow.
        assertEquals("file:///android_asset/about.html", shadowOf((WebView) about.findViewById(R.id.about_karazah)).getLastLoadedUrl());

        about.findViewById(R.id.backBtn).performClick();
        assertTrue(about.isFinishing());
    }

    @Test
    public void theColouringBookLoadsItsPageAndCloses() {
        ColoringBookActivity book = Robolectric.buildActivity(ColoringBookActivity.class).setup().get();
        // The colouring book is a bundled HTML page, and the back icon just finishes the screen.
        assertEquals("file:///android_asset/Coloring-book/index.html", shadowOf((WebView) book.findViewById(R.id.webView)).getLastLoadedUrl());

        book.findViewById(R.id.backBtn).performClick();
        assertTrue(book.isFinishing());
    }

    @Test
    public void theYoutubeScreenOpensWithItsLayout() {
        EmbeddedYoutubePlayerActivity youtube = Robolectric.buildActivity(EmbeddedYoutubePlayerActivity.class).setup().get();
        assertNotNull(youtube.findViewById(android.R.id.content));
        // The content frame holds exactly one child, the root of the layout the screen set.
        assertEquals(1, ((android.view.ViewGroup) youtube.findViewById(android.R.id.content)).getChildCount());
    }
}
