/*
 * Home presenter contract; HomeActivity takes the loadPlaylists result in onPlaylistsLoaded.
 */
package com.briderio.app.ui.activities.home;

import com.briderio.app.ui.app.AppPresenterContract;

public interface HomePresenter extends AppPresenterContract<HomeView> {
    void loadPlaylists();
}
