/*
 * Mirror of the add-favorite handler for one video. A success response calls unmarkFavorite on the
 * view. A network error, HTTP error or timeout runs the base handler, then restores the favorite
 * mark the screen had already cleared. Every branch checks that a view is still attached.
 */
package com.briderio.app.ui.activities.video_list;

import app.api.ApiResponse;

import com.briderio.app.ui.app.AppPresenter;

class RemoveFavoriteCallback extends AppPresenter.RequestCallback {
    final VideosListPresenterImpl<?> presenter;
    final String videoId;

    RemoveFavoriteCallback(VideosListPresenterImpl<?> presenter, String videoId) {
      // Passes the presenter as the enclosing instance that the inner class
      // AppPresenter.RequestCallback needs.
      presenter.super();
      this.presenter = presenter;
      this.videoId = videoId;
    }

    @Override public void onSuccess(Object response) {
      onResponse((ApiResponse) response);
    }

    @Override public void onNetworkError() {
      super.onNetworkError();
      if (presenter.getView() != null) {
        presenter.getView().markFavorite(videoId);
      }
    }

    public void onResponse(ApiResponse response) {
      if (presenter.getView() != null) {
        presenter.getView().unmarkFavorite(videoId);
      }
    }

    @Override public void onHttpError(int statusCode, String message) {
      super.onHttpError(statusCode, message);
      if (presenter.getView() != null) {
        presenter.getView().markFavorite(videoId);
      }
    }

    @Override public void onTimeout() {
      super.onTimeout();
      if (presenter.getView() != null) {
        presenter.getView().markFavorite(videoId);
      }
    }
  }
