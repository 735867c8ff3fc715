/*
 * Assigns LogoAnimationActivity.playerView from the view with id videoView and clears it on
 * unbind, which throws if called twice.
 */
package com.briderio.app.ui.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.PlayerView;
import com.briderio.app.R;

public class LogoAnimationActivity_ViewBinding implements Unbinder {
    private LogoAnimationActivity target;

    public LogoAnimationActivity_ViewBinding(LogoAnimationActivity target, View source) {
        this.target = target;

        // Fails at bind time if videoView is missing or not a PlayerView, so setPlayer in onCreate
        // gets a non-null view.
        target.playerView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'playerView'", PlayerView.class);
    }

    @Override
    public void unbind() {
        LogoAnimationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.playerView = null;
    }
}
