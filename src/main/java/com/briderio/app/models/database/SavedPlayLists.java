/*
 * Saves a whole list of playlists as one row, so the list is written and read back together.
 */
package com.briderio.app.models.database;

import com.briderio.app.models.PlayList;

import java.util.List;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * The server's playlists as last fetched. Every list has the same id, so a new one replaces the
 * stored one.
 */
public class SavedPlayLists extends RealmObject {

    @PrimaryKey
    private int id;
    private RealmList<PlayList> playLists;

    public SavedPlayLists() {
    }

    /**
     * Copies into a new RealmList, so later changes to the passed list are not seen here; id stays
     * 0.
     */
    public SavedPlayLists(List<PlayList> playLists) {
        this.playLists = new RealmList<>();
        this.playLists.addAll(playLists);
    }

    public List<PlayList> getPlayLists() {
        return playLists;
    }
}
