/*
 * Declares the presenter calls a favorites screen uses to mark or unmark a video by its id.
 */
package com.briderio.app.ui.fragments;

import com.briderio.app.ui.app.AppPresenterContract;

public interface FavoritesPresenter<V extends FavoritesView> extends AppPresenterContract<V> {
    void removeFavorite(String videoId);

    void addFavorite(String videoId);
}
