/*
 * Callbacks the presenter uses to update the list screen: showing videos, starting downloads and
 * setting favorite marks.
 */
package com.briderio.app.ui.activities.video_list;

import com.briderio.app.models.database.DownloadedVideo;
import com.briderio.app.ui.app.AppView;

import java.util.List;

public interface VideosListView extends AppView {
  void startDownload(DownloadedVideo video);

  void markFavorite(String videoId);

  void showVideos(List<DownloadedVideo> videos);

  void unmarkFavorite(String videoId);
}
