/*
 * Builds two playlists that carry only an id, so their name, image and videos stay null and code
 * reading them must accept null.
 */
package com.briderio.app.models;

/**
 * The playlists shown before the server's list arrives: the same ids that the songs and the
 * educational screens fall back on.
 */
public class Constants {
    public static final PlayList SONGS_PLAYLIST = new PlayList("40");
    public static final PlayList EDUCATIONAL_PLAYLIST = new PlayList("27");
}
