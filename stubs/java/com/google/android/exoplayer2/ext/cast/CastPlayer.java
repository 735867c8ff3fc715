/*
 * Device stand-in for ExoPlayer's cast extension (not served), on the Cast stand-in of
 * com.google.android.gms.cast: no Cast session is ever available, so this player stays idle with
 * an empty queue, and the app plays locally. It is an ExoPlayer that is never prepared, so that it
 * can stand wherever a Player goes.
 */
package com.google.android.exoplayer2.ext.cast;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.CastContext;

public class CastPlayer extends SimpleExoPlayer {

    private SessionAvailabilityListener sessionAvailabilityListener;

    public CastPlayer(CastContext castContext) {
        super(new SimpleExoPlayer.Builder(castContext.getApplicationContext()));
    }

    public void setSessionAvailabilityListener(SessionAvailabilityListener listener) {
        sessionAvailabilityListener = listener;
    }

    public boolean isCastSessionAvailable() {
        // This stub always returns false and never calls the listener, where ExoPlayer's
        // CastPlayer reports a live Cast session and tells the listener when one comes or goes.
        return false;
    }

    /** Without a session there is no queue to load: nothing is cast. */
    public void loadItems(MediaQueueItem[] items, int startIndex, long positionMs, int repeatMode) {
    }

    /** Without a session there is no queue to add to: nothing is cast. */
    public void addItems(MediaQueueItem... items) {
    }
}
