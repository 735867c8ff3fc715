/*
 * Downloads a video file in the background. enqueue packs the target folder, the video and an
 * activity class name into an intent; onHandleIntent copies them into fields; startDownload builds
 * an okdownload task and enqueues it with a new listener. The listener copies those fields when it
 * is created. It shows an ongoing notification on start and keeps a percent per video in a static
 * map while posting EventBus messages. On completion it writes the file path into Realm. Static
 * maps keyed by video id hold running tasks and progress, so getProgress and cancel can reach them
 * without a service reference.
 */
package com.briderio.app.services;

import android.app.IntentService;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.core.app.TaskStackBuilder;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.briderio.app.R;
import app.billing.AnalyticsLogger;
import com.briderio.app.models.database.DownloadedVideo;
import app.notification.NotificationBuilder;
import app.notification.NotificationIdGenerator;
import app.player.message.ErrorCodeMessage;
import app.player.message.StatusMessage;
import app.player.message.WarningMessage;
import com.briderio.app.ui.activities.video_list.education.MySchoolActivity;
import com.briderio.app.ui.activities.video_list.songs.SongsActivity;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;
import com.liulishuo.okdownload.core.listener.DownloadListener3;

import io.realm.Realm;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * An {@link IntentService} subclass for handling asynchronous task requests in
 * a service on a separate handler thread.
 */
public class DownloadFileService extends IntentService {
    /**
     * Set in onHandleIntent. While it is null, getProgress returns -1 and cancel does nothing.
     */
    private static DownloadFileService instance = null;
    public static final String ACTION_DOWNLOAD = "com.briderio.app.services.action.DOWNLOAD";
    private String TAG = "DownloadFileService";

    /**
     * These fields hold the state of the latest intent. Each new intent overwrites them, so each
     * download's listener keeps its own copy of the video, file and opening activity.
     */
    private String filePath;
    private DownloadedVideo video;
    private String downloadedFile;
    /**
     * Set in startDownload and read by the listener callbacks through the outer instance when they
     * log to analytics.
     */
    private FirebaseAnalytics firebaseAnalytics;
    private String className;
    private String fileName;
    /**
     * Running tasks by video id, used by cancel. The error and canceled callbacks remove the
     * entry. A concurrent map lets static callers and download callbacks use it without locking,
     * and it rejects a null key, so a video with a null id fails at put.
     */
    private static Map<String, DownloadTask> downloadTasks = new ConcurrentHashMap<>();
    /**
     * Percent from 0 to 100 by video id. It is set to 0 in started, updated in progress, and
     * removed on completion, error or cancel.
     */
    private static Map<String, Integer> progressMap = new ConcurrentHashMap<>();

    public DownloadFileService() {
        super("DownloadFileService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A null intent or any action other than ACTION_DOWNLOAD is ignored.
        if (intent != null) {
            instance = this;
            final String action = intent.getAction();
            if (ACTION_DOWNLOAD.equals(action)) {
                // The extra keys must match the ones written in enqueue.
                filePath = intent.getStringExtra("FILE_PATH");
                video = intent.getParcelableExtra("VIDEO_ID");
                className = intent.getStringExtra("className");
                // startDownload reads the fields just set, so they must be assigned before this
                // call.
                startDownload();
            }
        }
    }

    private void startDownload() {
        // video must be non-null here; a missing VIDEO_ID extra fails at this line.
        String url = video.getDownloadUrl();

        Log.d(TAG, "Download started");

        firebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // The title is the file name, e.g. "Lesson 1" becomes "Lesson 1.MP4"; a path separator in it
        // becomes "_", so the file stays in the folder.
        fileName = video.getTitle().replace(File.separatorChar, '_') + ".MP4";

        // filePath is taken as the parent folder, and the file name is set separately on the next
        // line.
        DownloadTask.Builder builder = new DownloadTask.Builder(url, new File(filePath));
        builder.setFilename(fileName);
        // Progress callbacks come at most once every 300 ms.
        builder.setMinIntervalMillisCallbackProcess(300);
        // With false, an already completed file of the same name is downloaded again instead of
        // being reported done at once.
        builder.setPassIfAlreadyCompleted(false);

        DownloadTask task = builder.build();
        // The absolute path is stored before the listener is built, because the listener's field
        // initializer copies downloadedFile.
        if (task.getFile() != null) {
            downloadedFile = task.getFile().getAbsolutePath();
        }

        Log.d(TAG, "Download title: " + video.getTitle() + " url: " + url + "TaskId: " + task.getId());
        // A second download of the same id replaces the earlier entry, so cancel then reaches only
        // the latest task.
        downloadTasks.put(video.getId(), task);
        // Building the listener here snapshots video, downloadedFile and className. A later intent
        // can overwrite the outer fields while this download is still running.
        task.enqueue(new DownloadListener());
    }

    /**
     * Opens MySchoolActivity only when className equals its canonical name; any other value opens
     * SongsActivity. A null className throws.
     */
    private NotificationBuilder showNotification(DownloadedVideo video, String className) {
        Intent targetIntent;
        if (className.equals(MySchoolActivity.class.getCanonicalName())) {
            targetIntent = new Intent(this, MySchoolActivity.class);
        } else {
            targetIntent = new Intent(this, SongsActivity.class);
        }

        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
        // Adds the target's declared parent activities, so Back from the notification's screen
        // goes up through them.
        stackBuilder.addNextIntentWithParentStack(targetIntent);

        // Request code 0 with FLAG_UPDATE_CURRENT: later calls for the same target activity reuse
        // one PendingIntent instead of creating a new one.
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        PendingIntent resultPendingIntent = stackBuilder.getPendingIntent(0, flags);

        NotificationBuilder notificationBuilder = new NotificationBuilder(this);
        notificationBuilder.setChannel("com.briderio.app.services.DOWNLOAD_NOTIFICATION_ID", false);
        notificationBuilder.setAutoCancel(false);
        notificationBuilder.setColor(ContextCompat.getColor(this, R.color.colorPrimary));
        notificationBuilder.setContent(R.drawable.ic_notification, getString(R.string.app_name), getString(R.string.download_in_progress, video.getTitle()), null);
        notificationBuilder.setOngoing(true);
        notificationBuilder.setContentIntent(resultPendingIntent);
        // The bar starts determinate at 0 of 100 and is filled by updateProgressNotification.
        notificationBuilder.setProgress(100, 0, false);
        // A fresh id per download lets several download notifications show side by side.
        notificationBuilder.setNotifyId(NotificationIdGenerator.nextId());
        notificationBuilder.showNotification();
        // The caller keeps this builder so it can update and cancel the same notification later.
        return notificationBuilder;
    }

    private void dismissNotification(NotificationBuilder notificationBuilder) {
        notificationBuilder.cancel();
    }

    /**
     * Returns 0 to 100 while a download is known, and -1 when no intent has been handled or the id
     * has no entry (never started, completed, failed or cancelled).
     */
    public static int getProgress(String videoId) {
        if (instance == null) {
            return -1;
        } else {
            return progressMap.get(videoId) != null ? progressMap.get(videoId) : -1;
        }
    }

    /**
     * Starts this service to download the given video. If
     * the service is already performing a task this action will be queued.
     *
     * @see IntentService
     */
    public static void enqueue(Context context, DownloadedVideo video, String filePath, Class activity) {
        Intent intent = new Intent(context, DownloadFileService.class);
        intent.setAction(ACTION_DOWNLOAD);
        intent.putExtra("FILE_PATH", filePath);
        intent.putExtra("VIDEO_ID", video);
        // showNotification compares this canonical name to choose the activity that the
        // notification opens.
        intent.putExtra("className", activity.getCanonicalName());
        context.startService(intent);
    }

    /**
     * Asks the task to cancel. Map cleanup, the dismissed notification and the StatusMessage come
     * from the listener's canceled callback, not from here.
     */
    public static void cancel(String videoId) {
        if (instance == null) {
            return;
        }
        if (downloadTasks != null && downloadTasks.get(videoId) != null) {
            downloadTasks.get(videoId).cancel();
        }
    }

    // Hook run after a download ends, fails or is cancelled; currently does nothing.
    private void onFinished() {
    }

    /**
     * Needs the notificationBuilder that showNotification gave in the start callback.
     */
    private void updateProgressNotification(NotificationBuilder notificationBuilder, int max, int progress) {
        notificationBuilder.setProgress(max, progress, false);
        notificationBuilder.showNotification();
    }

    /**
     * One instance per download. The final fields are copies taken at construction, so this
     * download's callbacks see its own video even after the outer fields change.
     */
    private class DownloadListener extends DownloadListener3 {
        private final DownloadedVideo video = DownloadFileService.this.video;
        private final String downloadedFile = DownloadFileService.this.downloadedFile;
        private final String className = DownloadFileService.this.className;
        /**
         * Set in started to the progress notification's builder; error swaps it for the error
         * notification's builder.
         */
        private NotificationBuilder notificationBuilder;

        @Override
        protected void error(DownloadTask task, Exception realCause) {
            // Removes the ongoing progress notification, then builds a separate, non-ongoing error
            // notification with a new id.
            dismissNotification(this.notificationBuilder);
            NotificationBuilder notificationBuilder = new NotificationBuilder(DownloadFileService.this);
            notificationBuilder.setChannel("com.briderio.app.services.DOWNLOAD_NOTIFICATION_ID", false);
            notificationBuilder.setAutoCancel(false);
            notificationBuilder.setColor(ContextCompat.getColor(DownloadFileService.this, R.color.colorPrimary));
            notificationBuilder.setContent(R.drawable.ic_notification, getString(R.string.app_name), getString(R.string.error_in_downloadin, video.getTitle()), null);
            notificationBuilder.setOngoing(false);
            notificationBuilder.setNotifyId(NotificationIdGenerator.nextId());
            // The field now points at the error notification, so it is the one kept by this
            // listener.
            this.notificationBuilder = notificationBuilder;
            AnalyticsLogger.logDownloadError(DownloadFileService.this, firebaseAnalytics, video, realCause);
            this.notificationBuilder.showNotification();
            // Both map entries are cleared, so getProgress returns -1 and cancel does nothing for
            // this id.
            progressMap.remove(video.getId());
            downloadTasks.remove(video.getId());
            // Tells subscribers this video's download failed, keyed by its id.
            EventBus.getDefault().post(new WarningMessage(video.getId()));
            onFinished();
        }

        @Override
        public void connected(DownloadTask task, int blockCount, long currentOffset, long totalLength) {
        }

        @Override
        public void retry(DownloadTask task, ResumeFailedCause cause) {
        }

        @Override
        public void progress(DownloadTask task, long currentOffset, long totalLength) {
            // Truncated percent, e.g. 512 of 2048 bytes gives 25. An unknown length (0) gives 0.
            int progress = totalLength > 0 ? (int) ((currentOffset * 1.0 / totalLength) * 100) : 0;
            progressMap.put(video.getId(), progress);
            // Subscribers get the id and percent on each update, e.g. 25 after 512 of 2048 bytes.
            EventBus.getDefault().post(new ErrorCodeMessage(video.getId(), progress));
            updateProgressNotification(notificationBuilder, 100, progress);
        }

        // Download cancelled
        @Override
        protected void canceled(DownloadTask task) {
            dismissNotification(notificationBuilder);
            progressMap.remove(video.getId());
            downloadTasks.remove(video.getId());
            Log.d(TAG, "canceled: ");
            // Tells subscribers this video's download was cancelled.
            EventBus.getDefault().post(new StatusMessage(video.getId()));
            onFinished();
        }

        // Download completed: store the file path of the video in the database
        @Override
        protected void completed(DownloadTask task) {
            // The id leaves the progress map, so getProgress returns -1 once the file is stored.
            progressMap.remove(video.getId());
            final Realm realm = Realm.getDefaultInstance();
            // executeTransaction runs the lambda synchronously on this thread. copyToRealmOrUpdate
            // inserts or updates by primary key, so DownloadedVideo must declare one.
            realm.executeTransaction(transactionRealm -> {
                video.setFilePath(downloadedFile);
                realm.copyToRealmOrUpdate(video);
            });
            // Closed right after the write to release the instance taken by getDefaultInstance on
            // this thread.
            realm.close();
            // Completion reuses the progress message with 100, so subscribers see the end through
            // the same path as progress.
            EventBus.getDefault().post(new ErrorCodeMessage(video.getId(), 100));
            AnalyticsLogger.logDownload(DownloadFileService.this, firebaseAnalytics, video);
            dismissNotification(notificationBuilder);
            onFinished();
        }

        // Download started
        @Override
        protected void started(DownloadTask task) {
            // Local broadcast of a start action, delivered only inside this app.
            Intent intent = new Intent("com.briderio.app.services.action.DOWNLOAD_START");
            LocalBroadcastManager.getInstance(DownloadFileService.this).sendBroadcast(intent);
            // Seeds 0, so getProgress reports the download as running before the first progress
            // callback.
            progressMap.put(video.getId(), 0);
            notificationBuilder = showNotification(video, className);
        }

        @Override
        protected void warn(DownloadTask task) {

        }
    }


}
