/*
 * Adds record deletion to the list presenter; the result comes back through DownloadsView's
 * callbacks rather than a return value.
 */
package com.briderio.app.ui.activities.video_list.downloads;

import com.briderio.app.models.database.DownloadedVideo;
import com.briderio.app.ui.activities.video_list.VideosListPresenter;

public interface DownloadsPresenterContract<V extends DownloadsView> extends VideosListPresenter<V> {
    void deleteVideo(DownloadedVideo video);
}
