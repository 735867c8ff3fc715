/*
 * Shows the user's favorites by reusing SongsActivity with FavoritesPresenter in place of the
 * default presenter. FavoritesPresenter loads through GetFavoritesRequest and ignores the playlist
 * id, so getPlaylistId returns an empty string, and start passes no playlist extra.
 */
package com.briderio.app.ui.activities.video_list.favorite;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.briderio.app.R;
import com.briderio.app.ui.activities.video_list.VideosListPresenter;
import com.briderio.app.ui.activities.video_list.VideosListView;
import com.briderio.app.ui.activities.video_list.songs.SongsActivity;

public class FavoritesActivity extends SongsActivity implements VideosListView {

    public static void start(Context context) {

        Intent starter = new Intent(context, FavoritesActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected String getPlaylistId() {
        return "";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs after super so this title replaces the one SongsActivity sets.
        super.onCreate(savedInstanceState);
        setTitle(R.string.str_favorite);
    }

    @Override
    public VideosListPresenter<VideosListView> getPresenter() {
        // SongsActivity.onCreate loads through getPresenter, so this lazy override decides that
        // favorites are fetched by FavoritesPresenter.
        if (presenter == null) {
            presenter = new FavoritesPresenter();
        }

        return presenter;
    }
}
