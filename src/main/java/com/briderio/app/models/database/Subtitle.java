/*
 * Stores a language and URL pair with no primary key, so Realm can hold identical rows;
 * DownloadedVideo builds these from parcels and reads them into its language map.
 */
package com.briderio.app.models.database;

import io.realm.RealmObject;

/**
 * One subtitle file of a video: its language and the URL of its SRT file.
 */
public class Subtitle extends RealmObject {

    private String lang;
    private String url;

    public Subtitle() {
    }

    public Subtitle(String lang, String url) {
        this.lang = lang;
        this.url = url;
    }

    public String getLang() {
        return lang;
    }

    public String getUrl() {
        return url;
    }
}
