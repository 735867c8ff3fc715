/*
 * Holds a video's server fields, its subtitle files, a favourite flag and a local file path; Realm
 * stores it under id, and it moves between screens as a Parcelable. writeToParcel and the parcel
 * constructor share one format: six strings, a subtitle count followed by that many lang and url
 * pairs, a byte for favorite, then filePath. Both sides must keep this order. equals and hashCode
 * use id alone, so sets and lists treat two copies with the same id as one video.
 */
package com.briderio.app.models.database;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A video of the server; stored with the path of its file once downloaded. Two videos are equal
 * when their ids are.
 */
public class DownloadedVideo extends RealmObject implements Parcelable {

    public static final Creator<DownloadedVideo> CREATOR = new Creator<DownloadedVideo>() {
        @Override
        public DownloadedVideo createFromParcel(Parcel in) {
            return new DownloadedVideo(in);
        }

        @Override
        public DownloadedVideo[] newArray(int size) {
            return new DownloadedVideo[size];
        }
    };

    @PrimaryKey
    private String id;
    private String title;
    private String imageURL;
    private String downloadUrl;
    private String streamUrl;
    private String mimeType;
    private RealmList<Subtitle> subtitles;
    private boolean favorite;
    private String filePath;

    public DownloadedVideo() {
    }

    /**
     * The result is unmanaged, and its subtitles is always a new list, never null, even when zero
     * entries were written.
     */
    protected DownloadedVideo(Parcel in) {
        id = in.readString();
        title = in.readString();
        imageURL = in.readString();
        downloadUrl = in.readString();
        streamUrl = in.readString();
        mimeType = in.readString();
        subtitles = new RealmList<>();
        for (int i = in.readInt(); i > 0; i--) {
            // Java evaluates constructor arguments left to right, so lang is read before url,
            // which matches the write order.
            subtitles.add(new Subtitle(in.readString(), in.readString()));
        }
        // Any nonzero byte reads as true; writeToParcel writes only 0 or 1.
        favorite = in.readByte() != 0;
        filePath = in.readString();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public String getImageURL() {
        return imageURL;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getStreamUrl() {
        return streamUrl;
    }

    public String getMimeType() {
        return mimeType;
    }

    public RealmList<Subtitle> getSubtitles() {
        return subtitles;
    }

    public boolean hasSubtitles() {
        // False both when the list is null and when it is empty, so callers need no null check.
        return subtitles != null && !subtitles.isEmpty();
    }

    /** The URL of each subtitle file by its language. */
    public HashMap<String, String> getSubtitleMap() {
        // This is always a new map; it is empty when subtitles is null.
        HashMap<String, String> map = new HashMap<>();
        if (subtitles != null) {
            for (Subtitle subtitle : subtitles) {
                // When two subtitles share a language, the later one wins: for en to a then en to
                // b, the map holds en to b.
                map.put(subtitle.getLang(), subtitle.getUrl());
            }
        }
        return map;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    @Override
    public boolean equals(Object o) {
        // Two videos with null ids compare equal, since Objects.equals(null, null) is true;
        // instanceof also accepts subclass instances.
        return o instanceof DownloadedVideo && java.util.Objects.equals(id, ((DownloadedVideo) o).id);
    }

    @Override
    public int hashCode() {
        // Consistent with equals; a null id hashes to 0.
        return java.util.Objects.hashCode(id);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(imageURL);
        dest.writeString(downloadUrl);
        dest.writeString(streamUrl);
        dest.writeString(mimeType);
        // A null list is written as count 0, so it comes back as an empty list rather than null.
        int count = subtitles == null ? 0 : subtitles.size();
        dest.writeInt(count);
        for (int i = 0; i < count; i++) {
            dest.writeString(subtitles.get(i).getLang());
            dest.writeString(subtitles.get(i).getUrl());
        }
        dest.writeByte((byte) (favorite ? 1 : 0));
        dest.writeString(filePath);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
