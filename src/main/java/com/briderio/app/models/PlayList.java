/*
 * Holds a playlist that Realm stores by id and that can move between screens as a Parcelable. The
 * parcel constructor must read id, name, image and the typed video list in the same order that
 * writeToParcel writes them, because a parcel carries no field names.
 */
package com.briderio.app.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.briderio.app.models.database.DownloadedVideo;

import java.util.List;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

/**
 * A playlist of the server. Its videos come with the playlist request and are not stored.
 */
public class PlayList extends RealmObject implements Parcelable {

    public static final Creator<PlayList> CREATOR = new Creator<PlayList>() {
        @Override
        public PlayList createFromParcel(Parcel in) {
            return new PlayList(in);
        }

        @Override
        public PlayList[] newArray(int size) {
            return new PlayList[size];
        }
    };

    @PrimaryKey
    private String id;
    private String name;
    private String image;
    /**
     * Not stored, so a playlist read back from Realm has no videos.
     */
    @Ignore
    private List<DownloadedVideo> videos;

    public PlayList() {
    }

    public PlayList(String id) {
        this.id = id;
    }

    protected PlayList(Parcel in) {
        id = in.readString();
        name = in.readString();
        image = in.readString();
        // Returns null when null was written, so a null list stays null after the round trip.
        videos = in.createTypedArrayList(DownloadedVideo.CREATOR);
    }

    public String getId() {
        return id;
    }

    public List<DownloadedVideo> getVideos() {
        return videos;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(image);
        dest.writeTypedList(videos);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
