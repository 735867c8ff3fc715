/*
 * Stand-in for the Cast SDK's MediaMetadata (see framework/CastContext.java): the metadata of an
 * item to cast.
 */
package com.google.android.gms.cast;

import android.os.Bundle;

public class MediaMetadata {

    public static final int MEDIA_TYPE_MOVIE = 1;
    public static final String KEY_TITLE = "com.google.android.gms.cast.metadata.TITLE";

    private final int mediaType;
    private final Bundle values = new Bundle();

    public MediaMetadata(int mediaType) {
        this.mediaType = mediaType;
    }

    /**
     * In this stub values can only be put; the Cast SDK's MediaMetadata also reads them back with
     * getString.
     */
    public void putString(String key, String value) {
        values.putString(key, value);
    }
}
