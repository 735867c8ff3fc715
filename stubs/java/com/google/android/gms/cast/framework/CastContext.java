/*
 * Device stand-in for the Cast framework (play-services-cast-framework), which is not served: no
 * Cast device is ever found, so every state listener is told NO_DEVICES_AVAILABLE once discovery
 * has run, and playback stays local.
 */
package com.google.android.gms.cast.framework;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class CastContext {

    private static CastContext instance;

    private final Context applicationContext;

    private CastContext(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    public static synchronized CastContext getSharedInstance(Context context) {
        if (instance == null) {
            instance = new CastContext(context.getApplicationContext());
        }
        return instance;
    }

    public void addCastStateListener(CastStateListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onCastStateChanged(getCastState()));
    }

    /** This stand-in keeps no listener: each one is told the state once, as it is added. */
    public void removeCastStateListener(CastStateListener listener) {
    }

    public int getCastState() {
        return CastState.NO_DEVICES_AVAILABLE;
    }

    /** The application's context, which the CastPlayer stand-in builds its player with. */
    public Context getApplicationContext() {
        return applicationContext;
    }
}
