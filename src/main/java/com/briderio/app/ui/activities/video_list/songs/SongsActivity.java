/*
 * Lists the videos of one playlist. onCreate reads the optional "playlist" extra, turns it into an
 * id through getPlaylistId, stores that id in searchQuery and asks the presenter to load it;
 * results arrive in showVideos as rows with a download button. Subclasses change the title, the
 * fallback id or the presenter.
 */
package com.briderio.app.ui.activities.video_list.songs;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.briderio.app.R;
import com.briderio.app.models.PlayList;
import com.briderio.app.models.database.DownloadedVideo;
import com.briderio.app.ui.activities.video_list.VideosListActivity;
import com.briderio.app.ui.activities.video_list.VideosListPresenter;
import com.briderio.app.ui.activities.video_list.VideosListPresenterImpl;
import com.briderio.app.ui.activities.video_list.VideosListView;
import com.briderio.app.ui.adapaters.VideoListItem;

import java.util.ArrayList;
import java.util.List;

public class SongsActivity extends VideosListActivity<VideosListPresenter<VideosListView>, VideosListView> implements VideosListView {
    /**
     * Null when the activity is started without the "playlist" extra.
     */
    protected PlayList playlist;

    public static void start(Context context, PlayList playlist) {

        Intent starter = new Intent(context, SongsActivity.class);
        starter.putExtra("playlist", playlist);
        context.startActivity(starter);
    }

    @Override
    protected Class getDownloadServiceClass() {
        return getClass();
    }

    protected String getPlaylistId() {
        // Fallback id for a launch without a playlist; subclasses override it.
        return playlist == null ? "40" : playlist.getId();
    }

    @Override
    public void showVideos(List<DownloadedVideo> videos) {
        // The adapter is not cleared here, so each call adds rows after the existing ones.
        List<VideoListItem> items = new ArrayList<>();
        for (DownloadedVideo video : videos) {

            VideoListItem item = new VideoListItem();
            item.video = video;
            item.filePath = video.getFilePath();

            item.imageUrl = video.getImageURL();
            item.title = video.getTitle();
            // Setting id lets VideoListItem.bindView check download progress and whether a Realm
            // record exists.
            item.id = video.getId();
            item.showDownload = true;
            items.add(item);
        }

        adapter.add(items);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be read before getPlaylistId is called below, because that method depends on this
        // field.
        playlist = getIntent().getParcelableExtra("playlist");
        setTitle(R.string.str_karazah_songs);
        searchQuery = getPlaylistId();
        getPresenter().loadPlaylist(searchQuery);

        adapter.withOnClickListener((view, iAdapter, videoListItem, position) -> {
            // Passes the row's record and position to openPlayer.
            openPlayer(videoListItem.video, position);
            return false;
        });

    }


    @Override
    protected String getToolbarTitle() {
        return null;
    }

    @Override
    protected boolean showHomeAsUp() {
        return false;
    }

    @Override
    public VideosListPresenter<VideosListView> getPresenter() {
        if (presenter == null)
            presenter = new VideosListPresenterImpl<>();
        return presenter;
    }
}
