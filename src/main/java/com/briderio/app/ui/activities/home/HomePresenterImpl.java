package com.briderio.app.ui.activities.home;

import com.briderio.app.models.database.SavedPlayLists;
import com.briderio.app.ui.app.AppPresenter;

import app.data.RealmDao;

/**
 * Shows the playlists last saved locally by the launcher's network fetch.
 */
public class HomePresenterImpl extends AppPresenter<HomeView> implements HomePresenter {

    /**
     * Calls the view only when a saved record with a non-null playlist list exists; otherwise
     * nothing happens.
     */
    @Override
    public void loadPlaylists() {

        // Get realm dao instance
        RealmDao dao = RealmDao.create();

        // Set model class that we need to get playlist
        dao.setModelClass(SavedPlayLists.class);

        // Attempt to get playlist
        SavedPlayLists list = (SavedPlayLists) dao.findCopy();

        // Check if playlists not null
        if (list != null && list.getPlayLists() != null) {

            // Show playlists in view
            getView().onPlaylistsLoaded(list.getPlayLists());

        }

    }

}
