/*
 * Handles a successful playlists response. If the presenter still has a view, it passes the API
 * version to setAppState, saves the playlists in Realm as one SavedPlayLists record and then shows
 * them.
 */
package com.briderio.app.ui.activities.launcher;

import app.data.RealmDao;
import com.briderio.app.models.database.SavedPlayLists;
import com.briderio.app.ui.app.AppPresenter;
import com.briderio.app.web.envelopes.PlaylistsEnvelop;

class PlaylistsCallback extends AppPresenter<LauncherView>.RequestCallback<PlaylistsEnvelop> {
    final LauncherPresenterImpl presenter;

    PlaylistsCallback(LauncherPresenterImpl presenter) {
        // RequestCallback is an inner class of AppPresenter, so this qualified super call ties it
        // to the given presenter as its enclosing instance.
        presenter.super();
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(PlaylistsEnvelop envelop) {
        // When the view has gone, the response is dropped entirely, and nothing is written to
        // Realm either.
        if (presenter.getView() != null) {
            // Pass api version to view
            presenter.getView().setAppState(envelop.getApiVersion());
            // Save playlists to realm
            SavedPlayLists lists = new SavedPlayLists(envelop.getPlaylists());
            RealmDao dao = RealmDao.create();
            dao.setModelClass(SavedPlayLists.class);
            dao.save(lists);

            // Show playlists in view
            presenter.getView().showPlayLists(envelop.getPlaylists());
        }
    }
}
