/*
 * Home screen playlist callback; HomeActivity uses the list only when exactly two arrive, songs
 * first.
 */
package com.briderio.app.ui.activities.home;

import com.briderio.app.models.PlayList;
import com.briderio.app.ui.app.AppView;

import java.util.List;

public interface HomeView extends AppView {
    void onPlaylistsLoaded(List<PlayList> playLists);
}
