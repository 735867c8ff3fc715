/*
 * Callbacks a favorites screen receives once a video id has been added or removed.
 */
package com.briderio.app.ui.fragments;

import com.briderio.app.ui.app.AppView;

public interface FavoritesView extends AppView {
    void onFavoriteAdded(String videoId);

    void onFavoriteRemoved(String videoId);
}
