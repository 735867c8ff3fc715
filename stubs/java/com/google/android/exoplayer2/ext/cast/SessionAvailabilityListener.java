/*
 * Stand-in for ExoPlayer's cast extension (not served): see CastPlayer.java.
 */
package com.google.android.exoplayer2.ext.cast;

public interface SessionAvailabilityListener {
    void onCastSessionAvailable();

    void onCastSessionUnavailable();
}
