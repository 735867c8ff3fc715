/*
 * Callbacks for the outcome of a delete: success passes back the deleted record, and failure
 * passes nothing.
 */
package com.briderio.app.ui.activities.video_list.downloads;

import com.briderio.app.models.database.DownloadedVideo;
import com.briderio.app.ui.activities.video_list.VideosListView;

public interface DownloadsView extends VideosListView {
    void onVideoDeleted(DownloadedVideo video);

    void onDeleteError();
}
