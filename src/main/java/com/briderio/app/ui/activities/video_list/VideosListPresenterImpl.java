/*
 * Turns the screen's actions into network requests, each with a callback that reports back to the
 * view. It also merges stored download paths into fetched playlists.
 */
package com.briderio.app.ui.activities.video_list;

import app.network.request.AddFavoriteRequest;
import app.network.request.GetPlaylistRequest;
import app.network.request.GetVideoRequest;
import app.network.request.RemoveFavoriteRequest;

import com.briderio.app.models.database.DownloadedVideo;
import com.briderio.app.ui.app.AppPresenter;

import io.realm.Realm;

import java.util.List;

public class VideosListPresenterImpl<V extends VideosListView>
    extends AppPresenter<V> implements VideosListPresenter<V> {

  @Override
  public void addFavorite(String id) {
    AddFavoriteRequest request = new AddFavoriteRequest(id);
    request.setCallback(new AddFavoriteCallback(this, id));
    request.execute();
  }

  @Override public void loadPlaylist(String id) {
    GetPlaylistRequest request = new GetPlaylistRequest(id);
    request.setCallback(new PlaylistCallback(this));
    // The loading state shown here ends when PlaylistCallback receives the playlist.
    getView().showLoading();
    request.execute();
  }

  @Override
  public void requestDownload(String videoId) {
    GetVideoRequest request = new GetVideoRequest(videoId);
    // SingleVideoCallback ends this loading state and passes the returned video to the view's
    // startDownload.
    request.setCallback(new SingleVideoCallback(this));
    request.execute();
    getView().showLoading();
  }

  // Copies the local file path of every already stored video onto the matching loaded video
  void mergeLocalFilePaths(List<DownloadedVideo> videos) {
    // Every stored video is read, copied out of Realm so the objects stay usable after close, then
    // matched against the loaded list with DownloadedVideo.equals. For example, if a stored video
    // equals the third loaded one, indexOf gives 2 and that item receives the stored path. A
    // stored video that isn't in the list gives -1 and is skipped.
    Realm realm = Realm.getDefaultInstance();
    List<DownloadedVideo> dbVideos = realm.copyFromRealm(
        realm.where(DownloadedVideo.class)
            .findAll());
    realm.close();
    for (DownloadedVideo dbVideo : dbVideos) {
      int index = videos.indexOf(dbVideo);
      if (index > -1) {
        DownloadedVideo v = videos.get(index);
        v.setFilePath(dbVideo.getFilePath());
      }
    }
  }

  @Override public void removeFavorite(String videoId) {
    RemoveFavoriteRequest request = new RemoveFavoriteRequest(videoId);
    request.setCallback(new RemoveFavoriteCallback(this, videoId));
    request.execute();
  }
}
