/*
 * Lists the videos stored in the local Realm database and lets the user play or delete them.
 * onCreate asks DownloadsPresenter for every stored record, and the presenter answers through
 * showVideos, which rebuilds the adapter rows and keeps the records in downloadedVideos so that a
 * tapped position can be passed to VideoActivity. Each row's menu button opens VideoPopupMenu. A
 * confirmed delete goes to deleteVideo, and the presenter then calls either onVideoDeleted, which
 * reloads the whole list, or onDeleteError.
 */
package com.briderio.app.ui.activities.video_list.downloads;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.dialog.ConfirmDialogBuilder;

import com.briderio.app.R;
import com.briderio.app.models.database.DownloadedVideo;
import com.briderio.app.ui.activities.VideoActivity;
import com.briderio.app.ui.activities.video_list.VideosListActivity;
import com.briderio.app.ui.adapaters.VideoListItem;
import com.briderio.app.ui.adapaters.VideoListItemViewHolder;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.listeners.ClickEventHook;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DownloadSongsActivity extends VideosListActivity<DownloadsPresenterContract<DownloadsView>, DownloadsView> implements DownloadsView {
    /**
     * The rows last handed to the adapter; showVideos replaces this list on every call.
     */
    private List<VideoListItem> items = new ArrayList<>();
    /**
     * Kept in the same order as the adapter rows, so a row position can index this list when the
     * player is started.
     */
    private ArrayList<DownloadedVideo> downloadedVideos = new ArrayList<>();

    public static void start(Context context) {
        Intent starter = new Intent(context, DownloadSongsActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected Class getDownloadServiceClass() {
        return DownloadSongsActivity.class;
    }

    @Override
    public void showVideos(List<DownloadedVideo> videos) {
        // Clears both the record list and the adapter before adding, so a reload after a delete
        // replaces the rows instead of appending to them.
        downloadedVideos.clear();
        adapter.clear();
        adapter.notifyAdapterDataSetChanged();
        downloadedVideos.addAll(videos);
        items = new ArrayList<>();
        VideoListItem item;
        for (DownloadedVideo video : downloadedVideos) {
            item = new VideoListItem();
            item.filePath = video.getFilePath();
            item.title = video.getTitle();
            item.imageUrl = video.getImageURL();
            // Download rows show only the menu button; with no id set, VideoListItem.bindView also
            // keeps the download button hidden.
            item.showDownload = false;
            item.showFavorite = false;
            item.showMenu = true;
            item.video = video;

            items.add(item);
        }

        adapter.add(items);
        adapter.notifyAdapterDataSetChanged();
    }

    @Override
    public void onDeleteError() {
        showMessage(getString(R.string.err_delete_song_failed));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.str_downloads);
        // DownloadsPresenter.loadPlaylist ignores the id and always returns every stored record.
        getPresenter().loadPlaylist("");
        adapter.withOnClickListener((view, iAdapter, videoListItem, position) -> {

            Uri videoUri = FileProvider.getUriForFile(this, "com.briderio.app.fileprovider", new File(videoListItem.filePath));
            Log.d("DownloadSongs", videoUri.getEncodedPath());

            // Passes the whole record list plus the tapped position; returning false means the
            // click is not marked as consumed.
            VideoActivity.start(DownloadSongsActivity.this, downloadedVideos, position);
            return false;
        });
        // Binds the click to each row's vMenu view only, so tapping the menu icon opens the popup
        // instead of starting playback.
        adapter.withEventHook(new ClickEventHook<VideoListItem>() {
            @Override
            public View onBind(RecyclerView.ViewHolder viewHolder) {
                return ((VideoListItemViewHolder) viewHolder).vMenu;
            }

            @Override
            public void onClick(View v, int position, FastAdapter<VideoListItem> adapter, VideoListItem item) {
                new VideoPopupMenu(DownloadSongsActivity.this, v, item.video).show();
            }
        });
    }


    @Override
    public DownloadsPresenterContract<DownloadsView> getPresenter() {
        // Created on first use and then reused.
        if (presenter == null)
            presenter = new DownloadsPresenter<>();
        return presenter;
    }

    @Override
    public void onVideoDeleted(DownloadedVideo video) {
        // Reloads every record from Realm rather than removing only the deleted row.
        getPresenter().loadPlaylist("");
    }

    @Override
    protected String getToolbarTitle() {
        return null;
    }

    @Override
    protected boolean showHomeAsUp() {
        return false;
    }

    /**
     * Popup anchored at the tapped menu view; it handles its own item clicks and keeps the record
     * it acts on.
     */
    public class VideoPopupMenu extends PopupMenu implements PopupMenu.OnMenuItemClickListener {

        private DownloadedVideo video;

        public VideoPopupMenu(Context context, View anchor, DownloadedVideo video) {
            super(context, anchor);
            setupMenu();
            this.video = video;
        }

        private void setupMenu() {
            inflate(R.menu.video_item_menu);
            setOnMenuItemClickListener(this);
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            switch (item.getItemId()) {
                case R.id.vDelete: {
                    // Delete first asks for confirmation, and only the positive button's listener
                    // calls deleteVideo. Returning true marks the item as handled; any other menu
                    // id falls through to return false.
                    ConfirmDialogBuilder.create(DownloadSongsActivity.this,
                            getString(R.string.app_name),
                            getString(R.string.msg_confirm_song_delete, video.getTitle()),
                            getString(R.string.ok), null, null,
                            (dialog, which) -> {
                                getPresenter().deleteVideo(video);
                            }
                            , null, null).show();
                    return true;
                }
            }
            return false;
        }
    }
}
