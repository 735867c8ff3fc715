/*
 * Mirrors the schema 7 layout of a downloaded video, so the migration test can write rows in the
 * old shape.
 */
package app.billing.oldschema;

import io.realm.RealmObject;

/** A downloaded video as schema 7 stored it. */
public class DownloadedVideo extends RealmObject {
    String youtubeVideoID;
    String youtubePlayListID;
    String url;
    String title;

    /**
     * Realm builds the objects it reads through this no-argument constructor.
     */
    public DownloadedVideo() {
    }

    public DownloadedVideo(String youtubeVideoID, String url, String title) {
        this.youtubeVideoID = youtubeVideoID;
        this.youtubePlayListID = "PL1";
        this.url = url;
        this.title = title;
    }
}
