/*
 * Starts a GetPlaylistsRequest whose callback is bound to this presenter. On success, that
 * callback stores the playlists and passes them to the launcher view.
 */
package com.briderio.app.ui.activities.launcher;

import app.network.request.GetPlaylistsRequest;
import com.briderio.app.ui.app.AppPresenter;

public class LauncherPresenterImpl extends AppPresenter<LauncherView> implements LauncherPresenter {

    // *********************************************************************************************
    // Overrides
    // *********************************************************************************************

    @Override
    public void loadPlayLists() {
        GetPlaylistsRequest request = new GetPlaylistsRequest();
        request.setCallback(new PlaylistsCallback(this));
        // The result does not come back from this call; it arrives later through
        // PlaylistsCallback.onSuccess.
        request.execute();

    }
}
