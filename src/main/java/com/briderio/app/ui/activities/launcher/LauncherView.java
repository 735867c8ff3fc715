/*
 * View contract for the launcher screen, which receives the fetched playlists through
 * showPlayLists.
 */
package com.briderio.app.ui.activities.launcher;

import com.briderio.app.models.PlayList;
import com.briderio.app.ui.app.AppView;

import java.util.List;

public interface LauncherView extends AppView {


    void showPlayLists(List<PlayList> playLists);

}
