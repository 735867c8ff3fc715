/*
 * Checks several app services under Robolectric and against Firebase and Facebook classes that
 * record what they receive. AnalyticsLogger sends each event to both loggers under each one's own
 * names. TopicSubscriber reports whether a topic subscription succeeded. NotificationBuilder posts
 * a download notification on its channel. WebViewActivity follows the language setting, and
 * NetworkUtils follows the active network. The loggers may also hold events from elsewhere, so
 * assertions look only at the last entries.
 */
package app.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;

import app.billing.AnalyticsLogger;
import app.messaging.topic.TopicSubscriber;
import app.notification.NotificationBuilder;
import app.notification.NotificationIdGenerator;
import app.ui.base.WebViewActivity;
import app.util.NetworkUtils;

import com.briderio.app.models.database.DownloadedVideo;
import com.belteto.library.settings.manager.SettingsManager;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ServicesTest {

    private final Application context = RuntimeEnvironment.getApplication();

    /** A screen whose language is the app's language setting, as the app's screens take it. */
    public static class SettingsLanguageActivity extends WebViewActivity {
        @Override
        protected String getLanguage() {
            return SettingsManager.getInstance().getLanguage();
        }
    }

    private static List<String> lastNames(List<Pair<String, Bundle>> events, int count) {
        List<String> names = new ArrayList<>();
        // Takes the last count entries in order: count 4 on a list of 10 gives entries 6 to 9.
        // With fewer than count entries, subList throws.
        for (Pair<String, Bundle> event : events.subList(events.size() - count, events.size())) {
            names.add(event.first);
        }
        return names;
    }

    @Test
    public void analyticsLoggerLogsEachEventToBothLoggers() {
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(context);
        DownloadedVideo video = new Gson().fromJson("{\"id\":\"101\",\"title\":\"The Alphabet Song\"}", DownloadedVideo.class);

        AnalyticsLogger.logSearch(context, analytics, "song");
        AnalyticsLogger.logContentView(context, analytics, video);
        AnalyticsLogger.logDownload(context, analytics, video);
        AnalyticsLogger.logDownloadError(context, analytics, video, new Exception("disk full"));

        List<Pair<String, Bundle>> firebase = analytics.getLoggedEvents();
        List<Pair<String, Bundle>> facebook = AppEventsLogger.getLoggedEvents();
        // Firebase gets its standard names, such as view_item, and Facebook gets fb_mobile_ names.
        // The two download events use the same names in both.
        assertEquals(List.of("search", "view_item", "video_download", "video_download_error"), lastNames(firebase, 4));
        assertEquals(List.of("fb_mobile_search", "fb_mobile_content_view", "video_download", "video_download_error"), lastNames(facebook, 4));
        // size minus 4 is the search event, whose query is sent as value.
        assertEquals("song", firebase.get(firebase.size() - 4).second.getString("value"));
        // size minus 3 is the content view, which carries the video id as fb_content_id.
        assertEquals("101", facebook.get(facebook.size() - 3).second.getString("fb_content_id"));
        // The message of the download error's exception is sent as value.
        assertEquals("disk full", facebook.get(facebook.size() - 1).second.getString("value"));
    }

    @Test
    public void topicSubscriberSubscribesAndReports() throws InterruptedException {
        List<String> results = new ArrayList<>();
        TopicSubscriber.ResultListener listener = new TopicSubscriber.ResultListener() {
            @Override
            public void onSuccess() {
                results.add("success");
            }

            @Override
            public void onFailure() {
                results.add("failure");
            }
        };
        new TopicSubscriber("ALL", listener).execute();
        new TopicSubscriber(null, listener).execute();
        // Waits up to 200 rounds of 10 ms for both results. The assertion also needs them in start
        // order, success for ALL and failure for the null topic.
        for (int i = 0; i < 200 && results.size() < 2; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }

        assertEquals(List.of("success", "failure"), results);
        // Subscribing to ALL registers the name with the /topics/ prefix.
        assertTrue(FirebaseMessaging.getInstance().getSubscribedTopics().contains("/topics/ALL"));
    }

    @Test
    public void notificationBuilderPostsTheDownloadNotification() {
        // A fresh id keeps this notification apart from any others already posted.
        int id = NotificationIdGenerator.nextId();
        new NotificationBuilder(context)
                .setChannel("com.briderio.app.services.DOWNLOAD_NOTIFICATION_ID", false)
                .setAutoCancel(false)
                .setContent(android.R.drawable.stat_sys_download, "Bride Rio", "Downloading The Alphabet Song", null)
                .setOngoing(true)
                .setProgress(100, 40, false)
                .setNotifyId(id)
                .showNotification();

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(id);
        assertEquals("Bride Rio", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Downloading The Alphabet Song", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(40, notification.extras.getInt(Notification.EXTRA_PROGRESS));
        assertEquals("com.briderio.app.services.DOWNLOAD_NOTIFICATION_ID", notification.getChannelId());
        assertTrue((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        // Building the notification also creates its channel, here with high importance.
        assertEquals(NotificationManager.IMPORTANCE_HIGH,
                manager.getNotificationChannel("com.briderio.app.services.DOWNLOAD_NOTIFICATION_ID").getImportance());
    }

    @Test
    public void languageSettingChoosesTheScreensLanguage() {
        Intent intent = new Intent().putExtra("webFragmentUrl", "about:blank");
        // A null language means the device locale, which Robolectric sets to en.
        SettingsManager.getInstance().setLanguage(null);
        SettingsLanguageActivity system = Robolectric.buildActivity(SettingsLanguageActivity.class, intent).setup().get();
        assertEquals("en", system.getResources().getConfiguration().getLocales().get(0).getLanguage());

        SettingsManager.getInstance().setLanguage("ar");
        SettingsLanguageActivity arabic = Robolectric.buildActivity(SettingsLanguageActivity.class, intent).setup().get();
        assertEquals("ar", arabic.getResources().getConfiguration().getLocales().get(0).getLanguage());
        // Arabic also switches the layout direction to right to left.
        assertEquals(View.LAYOUT_DIRECTION_RTL, arabic.getResources().getConfiguration().getLayoutDirection());
        // Resets the language so later code sees the default again.
        SettingsManager.getInstance().setLanguage(null);
    }

    @Test
    public void networkCheckFollowsTheActiveNetwork() {
        // Robolectric reports a connected active network by default.
        assertTrue(NetworkUtils.isConnected(context));

        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info, the check reports disconnected.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertFalse(NetworkUtils.isConnected(context));
    }
}
