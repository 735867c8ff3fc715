/*
 * Drives the start-up path under Robolectric, from the launcher through the logo clip to the home
 * screen and its dialogs. The first test serves backend files from a local BackendServer, points
 * the api.base.url property at it, and checks which screen each start leads to and which playlists
 * get stored. The other tests build HomeActivity through home(), which drains the main looper so
 * its dialog and posted work exist. They then press a button with tap(), which returns the one
 * Intent it started, and check that Intent's screen and playlist with assertOpens.
 */
package com.briderio.app.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import app.data.RealmDao;

import backend.BackendServer;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.briderio.app.AppStart;
import com.briderio.app.R;
import com.briderio.app.models.ParentalGate;
import com.briderio.app.models.PlayList;
import com.briderio.app.models.database.SavedPlayLists;
import com.briderio.app.ui.activities.home.HomeActivity;
import com.briderio.app.ui.activities.launcher.LauncherActivity;
import com.briderio.app.ui.activities.video_list.education.MySchoolActivity;
import com.briderio.app.ui.activities.video_list.songs.SongsActivity;
import com.briderio.app.ui.app.BrideRioApp;
import com.google.gson.Gson;

import io.realm.Realm;

import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {

    /**
     * Robolectric keeps started intents in a queue; this takes the oldest one off it, or returns
     * null when the activity started none, which the update test relies on.
     */
    private static Intent started(android.app.Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void launcherSavesThePlaylistsThenOpensTheIntroOnceAndHomeAfter() throws Exception {
        // The port passed is 0 and the one actually used is read back through server.port(); the
        // property is cleared in finally so that no later test sees this server's address.
        BackendServer server = BackendServer.start(0, Paths.get("stubs/server/backend"));
        System.setProperty("api.base.url", "http://127.0.0.1:" + server.port() + "/");
        try {
            LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
            // The intent the launcher starts next; it is checked only after the playlists have
            // been stored.
            Intent intro = AppStart.nextScreen(launcher, 20);

            RealmDao<SavedPlayLists> playlists = RealmDao.create().setModelClass(SavedPlayLists.class);
            // The playlists can be stored after the next screen has been chosen, so the test waits
            // for them before reading a copy.
            AppStart.playOutUntil(playlists::exists, 20);
            SavedPlayLists saved = playlists.findCopy();
            // Order follows the server's list: the first playlist has id 40 and the second 27, the
            // same ids the home buttons open in the test below.
            assertEquals("40", saved.getPlayLists().get(0).getId());
            assertEquals("27", saved.getPlayLists().get(1).getId());
            assertEquals(3, ((BrideRioApp) RuntimeEnvironment.getApplication()).getAppState());
            assertEquals(LogoAnimationActivity.class.getName(), intro.getComponent().getClassName());
            // The launcher finishes itself, so it does not stay on the back stack under the intro.
            assertTrue(launcher.isFinishing());

            // Sent to the background before its clip ends and brought back, each screen still leads on.
            LogoAnimationActivity logo = Robolectric.buildActivity(LogoAnimationActivity.class, intro).setup()
                    .pause().stop().restart().resume().get();
            assertEquals(HomeActivity.class.getName(), AppStart.nextScreen(logo, 20).getComponent().getClassName());

            // A second launch, after the intro has run once, goes straight to home rather than to
            // the logo clip.
            LauncherActivity again = Robolectric.buildActivity(LauncherActivity.class).setup()
                    .pause().stop().restart().resume().get();
            assertEquals(HomeActivity.class.getName(), AppStart.nextScreen(again, 20).getComponent().getClassName());
        } finally {
            server.stop();
            System.clearProperty("api.base.url");
        }
    }

    /**
     * Drains the main looper after setup so that work posted during start, such as the parental
     * question dialog, has run before the caller looks at the screen.
     */
    private static HomeActivity home() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return home;
    }

    /** Taps the button, as a user would, one frame at a time. */
    private static Intent tap(HomeActivity home, int button) {
        home.findViewById(button).performClick();
        ShadowLooper.idleMainLooper();
        return started(home);
    }

    /**
     * Checks both the target screen and the id of the PlayList passed as the parcelable playlist
     * extra.
     */
    private static void assertOpens(Class<?> screen, String playlistId, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(playlistId, ((PlayList) intent.getParcelableExtra("playlist")).getId());
    }

    @Test
    public void homeOpensTheSavedPlaylistsOrTheFallbacks() {
        HomeActivity withoutSaved = home();
        assertOpens(SongsActivity.class, "40", tap(withoutSaved, R.id.btnKarazahSongs));
        assertOpens(MySchoolActivity.class, "27", tap(withoutSaved, R.id.btnEducationalWorkshops));

        List<PlayList> playlists = Arrays.asList(new Gson().fromJson(
                "[{\"id\":\"7\",\"name\":\"Songs\"},{\"id\":\"8\",\"name\":\"Lessons\"}]", PlayList[].class));
        // Saving changes what the buttons open: the first home screen opened 40 for songs and 27
        // for workshops, while the one built after this save opens 7 and 8.
        RealmDao.create().setModelClass(SavedPlayLists.class).save(new SavedPlayLists(playlists));
        HomeActivity withSaved = home();
        assertOpens(SongsActivity.class, "7", tap(withSaved, R.id.btnKarazahSongs));
        assertOpens(MySchoolActivity.class, "8", tap(withSaved, R.id.btnEducationalWorkshops));
    }

    @Test
    public void parentalQuestionStaysUntilTheRightSum() {
        home();
        // The dialog that home() leaves showing at start is the parental question.
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Splitting on + and = yields the two operands: a question of 3 + 4 = gives "3 " and " 4
        // ", which trim and parse to a sum of 7.
        String[] question = ((TextView) dialog.findViewById(R.id.txtquestion)).getText().toString().split("[+=]");
        int sum = Integer.parseInt(question[0].trim()) + Integer.parseInt(question[1].trim());
        EditText answer = (EditText) dialog.findViewById(R.id.edtAnswer);

        // An answer off by one is refused; the store then holds one ParentalGate record, and two
        // after the correct answer below.
        answer.setText(String.valueOf(sum + 1));
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(dialog.isShowing());
        assertEquals("Wrong answer", ShadowToast.getTextOfLatestToast());
        assertEquals("", answer.getText().toString());
        assertEquals(1, Realm.getDefaultInstance().where(ParentalGate.class).findAll().size());

        answer.setText(String.valueOf(sum));
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertEquals(2, Realm.getDefaultInstance().where(ParentalGate.class).findAll().size());
    }

    @Test
    public void aNewerApiVersionAsksForAnUpdate() {
        HomeActivity home = home();
        // Kept so that the update dialog can be told apart from it by identity.
        Dialog parentalQuestion = ShadowDialog.getLatestDialog();
        ((BrideRioApp) RuntimeEnvironment.getApplication()).setAppState(4);

        assertNull(tap(home, R.id.btnKarazahSongs));
        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(update != parentalQuestion && update.isShowing());
        assertEquals("A new version of the app is needed. Please update it.",
                ((TextView) update.findViewById(android.R.id.message)).getText().toString());
    }
}
