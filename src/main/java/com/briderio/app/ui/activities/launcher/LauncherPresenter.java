/*
 * Contract for the launcher presenter: a single call that starts fetching playlists.
 */
package com.briderio.app.ui.activities.launcher;

import com.briderio.app.ui.app.AppPresenterContract;

public interface LauncherPresenter extends AppPresenterContract<LauncherView> {


    void loadPlayLists();

}
