/*
 * Actions a video list screen can ask of its presenter: favorite toggling, playlist loading and
 * download requests.
 */
package com.briderio.app.ui.activities.video_list;

import com.briderio.app.ui.app.AppPresenterContract;

public interface VideosListPresenter<V extends VideosListView> extends AppPresenterContract<V> {
  void removeFavorite(String id);

  void addFavorite(String id);

  void loadPlaylist(String id);

  void requestDownload(String videoId);
}
