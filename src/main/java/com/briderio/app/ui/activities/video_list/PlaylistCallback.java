/*
 * Handles the playlist reply that VideosListPresenterImpl.loadPlaylist asks for. It ends the
 * loading state, copies stored local file paths onto the received videos, then hands the merged
 * list to the view. Nothing runs if the view is gone.
 */
package com.briderio.app.ui.activities.video_list;

import com.briderio.app.models.database.DownloadedVideo;
import com.briderio.app.ui.app.AppPresenter;
import com.briderio.app.web.envelopes.PlaylistEnvelop;

import java.util.List;

class PlaylistCallback extends AppPresenter.RequestCallback {
    final VideosListPresenterImpl<?> presenter;

    PlaylistCallback(VideosListPresenterImpl<?> presenter) {
      presenter.super();
      this.presenter = presenter;
    }

    @Override public void onSuccess(Object response) {
      handlePlaylist((PlaylistEnvelop) response);
    }

    public void handlePlaylist(PlaylistEnvelop playlistEnvelop) {
      if (presenter.getView() != null) {
        presenter.getView().hideLoading();
        List<DownloadedVideo> videos = playlistEnvelop.getPlaylist().getVideos();
        // This must run before showVideos so the items the view shows carry their stored file
        // paths.
        presenter.mergeLocalFilePaths(videos);
        presenter.getView().showVideos(videos);
      }
    }
  }
