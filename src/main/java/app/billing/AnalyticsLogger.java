/*
 * Reports user actions to two analytics services, Firebase Analytics and the Facebook app events
 * logger, with one static method per action. Each method builds a separate Bundle for each
 * service, because the parameter names differ between them for search and content views. Each call
 * also creates a fresh AppEventsLogger from the given context. No state is kept between calls.
 */
package app.billing;

import android.content.Context;
import android.os.Bundle;

import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.briderio.app.models.database.DownloadedVideo;

public class AnalyticsLogger
{
    public static void logSearch(Context context, FirebaseAnalytics analytics, String query)
    {
        Bundle bundle = new Bundle();
        // Firebase receives the raw query under "value", while the Facebook event below carries
        // the same text under "fb_search_string".
        bundle.putString("value", query);
        analytics.logEvent("search", bundle);
        AppEventsLogger logger = AppEventsLogger.newLogger(context);
        Bundle fbBundle = new Bundle();
        fbBundle.putString("fb_search_string", query);
        logger.logEvent("fb_mobile_search", fbBundle);
    }
    
    public static void logContentView(Context context, FirebaseAnalytics analytics, DownloadedVideo video)
    {
        Bundle bundle = new Bundle();
        // The video must not be null. Its id is sent as the item id here and as "fb_content_id"
        // for Facebook.
        bundle.putString("item_id", video.getId());
        bundle.putString("item_name", video.getTitle());
        analytics.logEvent("view_item", bundle);
        AppEventsLogger logger = AppEventsLogger.newLogger(context);
        Bundle fbBundle = new Bundle();
        fbBundle.putString("fb_content_id", video.getId());
        fbBundle.putString("item_name", video.getTitle());
        logger.logEvent("fb_mobile_content_view", fbBundle);
    }
    
    public static void logDownloadError(Context context, FirebaseAnalytics analytics, DownloadedVideo video, Exception exception)
    {
        Bundle bundle = new Bundle();
        bundle.putString("item_name", video.getTitle());
        // An exception message can be null, and Bundle stores a null string as is, so the event is
        // still logged.
        bundle.putString("value", exception.getMessage());
        analytics.logEvent("video_download_error", bundle);
        AppEventsLogger logger = AppEventsLogger.newLogger(context);
        Bundle fbBundle = new Bundle();
        fbBundle.putString("item_name", video.getTitle());
        fbBundle.putString("value", exception.getMessage());
        logger.logEvent("video_download_error", fbBundle);
    }
    
    public static void logDownload(Context context, FirebaseAnalytics analytics, DownloadedVideo video)
    {
        Bundle bundle = new Bundle();
        bundle.putString("item_name", video.getTitle());
        analytics.logEvent("video_download", bundle);
        AppEventsLogger logger = AppEventsLogger.newLogger(context);
        Bundle fbBundle = new Bundle();
        fbBundle.putString("item_name", video.getTitle());
        logger.logEvent("video_download", fbBundle);
    }
}
