/*
 * Loads the user's favorites by running a GetFavoritesRequest whose response goes to
 * FavoritesCallback; the playlistId argument is not used.
 */
package com.briderio.app.ui.activities.video_list.favorite;

import app.network.request.GetFavoritesRequest;

import com.briderio.app.ui.activities.video_list.VideosListPresenter;
import com.briderio.app.ui.activities.video_list.VideosListPresenterImpl;
import com.briderio.app.ui.activities.video_list.VideosListView;

public class FavoritesPresenter extends VideosListPresenterImpl<VideosListView> implements VideosListPresenter<VideosListView> {
    @Override
    public void loadPlaylist(String playlistId) {
        GetFavoritesRequest request = new GetFavoritesRequest();
        // The callback is attached before execute so the response reaches FavoritesCallback, which
        // hides the loading shown on the next line.
        request.setCallback(new FavoritesCallback(this));
        getView().showLoading();
        request.execute();
    }
}
