/*
 * Backs the downloads screen. It deletes a record's file and then its Realm row, and it loads
 * every stored record as detached copies for the view. Each outcome is reported through the
 * DownloadsView callbacks, with loading shown around the delete.
 */
package com.briderio.app.ui.activities.video_list.downloads;

import com.briderio.app.models.database.DownloadedVideo;
import com.briderio.app.ui.activities.video_list.VideosListPresenterImpl;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.io.File;
import java.util.List;

public class DownloadsPresenter<V extends DownloadsView> extends VideosListPresenterImpl<V> implements DownloadsPresenterContract<V> {
    @Override
    public void deleteVideo(DownloadedVideo video) {
        getView().showLoading();
        // The Realm row is removed only when File.delete() returns true; if it returns false (for
        // example, because the file is already gone), the record stays and the view gets
        // onDeleteError. hideLoading runs in both cases.
        if (new File(video.getFilePath()).delete()) {//delete file
            Realm realm = Realm.getDefaultInstance();
            realm.beginTransaction();
//delete video
            RealmQuery<DownloadedVideo> query = realm.where(DownloadedVideo.class);
            // Matches by id, so any rows that share this id are removed in the same transaction.
            query.equalTo("id", video.getId());
            query.findAll().deleteAllFromRealm();
            realm.commitTransaction();
            realm.close();
            getView().onVideoDeleted(video);
        } else getView().onDeleteError();
        getView().hideLoading();
    }

    @Override
    public void loadPlaylist(String playlistId) {
        Realm realm = Realm.getDefaultInstance();
        // copyFromRealm detaches the results so they stay usable after realm.close() on the next
        // line.
        List<DownloadedVideo> result = realm.copyFromRealm(realm.where(DownloadedVideo.class).findAll());
        realm.close();
        getView().showVideos(result);
    }
}
