/*
 * Tests the download service and the screens around it against the loopback stub backend. It
 * covers a songs row starting a download, a failed download, a cancelled one, two downloads at
 * once, and the downloads screen playing and deleting a stored video. Services are started by hand
 * from the intents the app queued. Their main-thread callbacks then run one at a time while
 * notification texts are collected. Stored videos are looked up in Realm by id, and progress
 * through the service's static getProgress.
 */
package com.briderio.app.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import androidx.recyclerview.widget.RecyclerView;

import app.player.message.ErrorCodeMessage;

import backend.LoopbackBackend;

import com.briderio.app.AppStart;
import com.briderio.app.R;
import com.briderio.app.models.database.DownloadedVideo;
import com.briderio.app.ui.activities.VideoActivity;
import com.briderio.app.ui.activities.video_list.downloads.DownloadSongsActivity;
import com.briderio.app.ui.activities.video_list.songs.SongsActivity;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.liulishuo.okdownload.OkDownloadProvider;

import io.realm.Realm;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowStatFs;

@RunWith(RobolectricTestRunner.class)
public class DownloadTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Every notification text seen after each step of runDownload, repeats included, so
     * short-lived notifications are kept too.
     */
    private final List<String> notified = new ArrayList<>();
    /**
     * Every ErrorCodeMessage posted on the default EventBus during the test, collected through
     * onProgress.
     */
    private final List<Object> events = new ArrayList<>();
    /**
     * A fresh stub backend for each test, started before setUp and the test body and stopped after
     * them.
     */
    @Rule
    public final LoopbackBackend backend = new LoopbackBackend();

    @Subscribe
    public void onProgress(ErrorCodeMessage message) {
        events.add(message);
    }

    @Before
    public void setUp() throws Exception {
        // Android creates the app's content providers when it starts the app; Robolectric does so
        // on demand.
        Robolectric.setupContentProvider(OkDownloadProvider.class, "com.briderio.app.com.liulishuo.okdownload");
        // A device has free space where the videos go; Robolectric reports none until told.
        ShadowStatFs.registerStats(new File(context.getFilesDir(), "videos"), 1000, 1000, 1000);
        // Registering lets onProgress receive messages. tearDown must unregister, or the default
        // bus would keep delivering to this finished test instance.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    /** Runs the service on what the app started, then its callbacks one at a time, noting each notification text. */
    private void runDownload(BooleanSupplier done, Intent... services) throws InterruptedException {
        // create runs once. Every intent, the first one included, is then delivered with
        // startCommand, using start ids 1, 2 and so on in the order given.
        ServiceController<DownloadFileService> service = Robolectric.buildService(DownloadFileService.class, services[0]).create();
        for (int i = 0; i < services.length; i++) {
            service.withIntent(services[i]).startCommand(0, i + 1);
        }
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        // The loop makes at most 2000 rounds of about 5 ms real time each, roughly ten seconds
        // plus the work done, before the closing assert reports a timeout.
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            Thread.sleep(5);
            if (main.isIdle()) {
                // When nothing is due, the looper's clock moves 20 ms so delayed callbacks come
                // due. Otherwise exactly one pending task runs, so every notification change can
                // be seen in between.
                main.idleFor(java.time.Duration.ofMillis(20));
            } else {
                main.runOneTask();
            }
            notified.addAll(showing());
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** The texts of the notifications shown now. */
    private List<String> showing() {
        List<String> texts = new ArrayList<>();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        for (Notification notification : shadowOf(manager).getAllNotifications()) {
            // String.valueOf turns a notification without text into "null" instead of failing.
            texts.add(String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TEXT)));
        }
        return texts;
    }

    private static DownloadedVideo stored(String id) {
        // findFirst gives null when no video with this id is stored, which the tests read as "not
        // downloaded".
        return Realm.getDefaultInstance().where(DownloadedVideo.class).equalTo("id", id).findFirst();
    }

    @Test
    public void aRowDownloadsItsVideoIntoFilesVideos() throws Exception {
        SongsActivity songs = Robolectric.buildActivity(SongsActivity.class).setup().get();
        // Waits up to 20 seconds until the list exists and has at least one row.
        AppStart.playOutUntil(() -> songs.findViewById(R.id.recycler_videos) != null
                && ((RecyclerView) songs.findViewById(R.id.recycler_videos)).getChildCount() > 0, 20);
        RecyclerView rows = songs.findViewById(R.id.recycler_videos);
        rows.getChildAt(0).findViewById(R.id.btnDownload).performClick();
        // The tap only queues the service start; the intent is checked here with peek and taken
        // below with getNextStartedService.
        AppStart.playOutUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService() != null, 20);

        runDownload(() -> stored("101") != null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());

        File file = new File(stored("101").getFilePath());
        // The file is named after the video's title with an MP4 extension, under files/videos.
        assertEquals(new File(context.getFilesDir(), "videos/The Alphabet Song.MP4"), file);
        // The stored file must match the placeholder file in length.
        assertEquals(new File("stubs/server/backend/placeholder.mp4").length(), file.length());
        assertTrue(notified.contains("Downloading The Alphabet Song"));
        assertTrue(!events.isEmpty());
        // The last analytics event logged must be video_download.
        List<android.util.Pair<String, android.os.Bundle>> logged = FirebaseAnalytics.getInstance(context).getLoggedEvents();
        assertEquals("video_download", logged.get(logged.size() - 1).first);
        // One more second lets the row rebind, after which its download button is hidden.
        AppStart.playOut(1);
        assertEquals(View.GONE, rows.getChildAt(0).findViewById(R.id.btnDownload).getVisibility());
    }

    private DownloadedVideo video(String id, String downloadUrl) {
        // Only id, title and downloadUrl are set. They are spliced into JSON without escaping, so
        // the values must hold no quotes or backslashes. The title is "Video " plus the id.
        return new Gson().fromJson("{\"id\":\"" + id + "\",\"title\":\"Video " + id + "\",\"downloadUrl\":\"" + downloadUrl + "\"}", DownloadedVideo.class);
    }

    private Intent enqueued(DownloadedVideo video) {
        // The destination is files/videos and SongsActivity is passed as the screen class.
        // getNextStartedService removes the started intent from the queue, so each call returns
        // its own intent.
        DownloadFileService.enqueue(context, video, new File(context.getFilesDir(), "videos").getPath(), SongsActivity.class);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
    }

    @Test
    public void aFailedDownloadShowsTheErrorNotification() throws Exception {
        // The address points at a path under the stub backend, and the test expects the download
        // to fail with the error notification.
        DownloadedVideo missing = video("404", backend.url() + "nothing-here");
        runDownload(() -> notified.contains("Could not download Video 404"), enqueued(missing));

        assertNull(stored("404"));
        // -1 is the progress the tests expect for a video with no download under way.
        assertEquals(-1, DownloadFileService.getProgress("404"));
    }

    @Test
    public void aDownloadCanBeCancelled() throws Exception {
        // This socket listens but never accepts, so a client connects and then waits for a
        // response that never comes, and the download stalls.
        try (ServerSocket stalled = new ServerSocket(0)) {
            DownloadedVideo slow = video("501", "http://127.0.0.1:" + stalled.getLocalPort() + "/slow.mp4");
            // Progress 0 means the download has begun with no bytes yet; that is the moment to
            // cancel.
            runDownload(() -> DownloadFileService.getProgress("501") == 0, enqueued(slow));

            DownloadFileService.cancel("501");
            AppStart.playOut(1);
            // After cancelling, progress is back to -1 and nothing is stored.
            assertEquals(-1, DownloadFileService.getProgress("501"));
            assertNull(stored("501"));
        }
    }

    @Test
    public void twoDownloadsEachKeepTheirVideoAndNotification() throws Exception {
        try (ServerSocket stalled = new ServerSocket(0)) {
            DownloadedVideo song = video("101", backend.url() + "media/101.mp4");
            DownloadedVideo slow = video("501", "http://127.0.0.1:" + stalled.getLocalPort() + "/slow.mp4");
            // Both intents go to the same service in one run. Only the first can finish, and the
            // wait ends when it is stored.
            runDownload(() -> stored("101") != null, enqueued(song), enqueued(slow));

            assertEquals(new File(context.getFilesDir(), "videos/Video 101.MP4").getPath(), stored("101").getFilePath());
            assertNull(stored("501"));
            AppStart.playOut(1);
            // After the first download ends, only the stalled one's notification remains, so each
            // video keeps its own.
            assertEquals(List.of("Downloading Video 501"), showing());
            // The stalled download is cancelled before the try block closes its socket, so nothing
            // is left running after the test.
            DownloadFileService.cancel("501");
            AppStart.playOut(1);
        }
    }

    @Test
    public void theDownloadsScreenListsPlaysAndDeletesStoredVideos() throws Exception {
        File file = new File(context.getFilesDir(), "videos/Video 101.MP4");
        // Files.copy does not create parent folders, so the videos folder is made first.
        file.getParentFile().mkdirs();
        Files.copy(Paths.get("stubs/server/backend/placeholder.mp4"), file.toPath());
        DownloadedVideo video = video("101", backend.url() + "media/101.mp4");
        video.setFilePath(file.getPath());
        // Realm writes must run inside a transaction; copyToRealmOrUpdate also replaces any video
        // with the same id.
        Realm.getDefaultInstance().executeTransaction(realm -> realm.copyToRealmOrUpdate(video));

        DownloadSongsActivity downloads = Robolectric.buildActivity(DownloadSongsActivity.class).setup().get();
        // One second lets the screen load the stored videos and bind the rows.
        AppStart.playOut(1);
        RecyclerView rows = downloads.findViewById(R.id.recycler_videos);
        assertEquals("Video 101", ((TextView) rows.getChildAt(0).findViewById(R.id.item_TextView)).getText().toString());

        rows.getChildAt(0).performClick();
        Intent player = shadowOf(downloads).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), player.getComponent().getClassName());
        // The player is started with the stored video, carrying its file path, as the first entry
        // of the "Videos" list.
        assertEquals(file.getPath(), ((DownloadedVideo) player.getParcelableArrayListExtra("Videos").get(0)).getFilePath());

        // The popup menu is an inner class of the screen, so it is built on the screen instance;
        // its delete item opens a confirmation first.
        DownloadSongsActivity.VideoPopupMenu menu = downloads.new VideoPopupMenu(downloads, rows.getChildAt(0), video);
        menu.onMenuItemClick(menu.getMenu().findItem(R.id.vDelete));
        ShadowLooper.idleMainLooper();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Delete Video 101?", ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());
        // Nothing is deleted until the dialog is answered.
        assertTrue(file.exists());
        // In this dialog the negative button is the one the test expects to delete both the file
        // and the Realm entry.
        confirm.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        AppStart.playOut(1);

        assertTrue(!file.exists());
        assertNull(stored("101"));
        // The row disappears from the list as well.
        assertEquals(0, rows.getAdapter().getItemCount());
    }
}
