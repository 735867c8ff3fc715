/*
 * Receives the favorites request's result and passes its videos to the presenter's current view,
 * hiding the loading indicator first.
 */
package com.briderio.app.ui.activities.video_list.favorite;

import com.briderio.app.ui.activities.video_list.VideosListView;
import com.briderio.app.ui.app.AppPresenter;
import com.briderio.app.web.envelopes.FavoritesEnvelope;

class FavoritesCallback extends AppPresenter<VideosListView>.RequestCallback<FavoritesEnvelope> {
    final FavoritesPresenter presenter;

    FavoritesCallback(final FavoritesPresenter presenter) {
        // A qualified superclass constructor call: RequestCallback is an inner class of
        // AppPresenter, so the given presenter becomes its enclosing instance.
        presenter.super();
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(FavoritesEnvelope result) {
        // The view can be gone by the time the response arrives; in that case the result is
        // dropped.
        if (presenter.getView() == null) {
            return;
        }

        presenter.getView().hideLoading();
        presenter.getView().showVideos(result.getVideos());
    }
}
