/*
 * Assigns LauncherActivity's playerView from the view with id videoView in the source view, and
 * clears that field on unbind. findRequiredViewAsType throws if the view is missing or is not a
 * PlayerView.
 */
package com.briderio.app.ui.activities.launcher;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.PlayerView;
import com.briderio.app.R;

public class LauncherActivity_ViewBinding implements Unbinder {
    private LauncherActivity target;

    public LauncherActivity_ViewBinding(LauncherActivity target, View source) {
        this.target = target;

        target.playerView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'playerView'", PlayerView.class);
    }

    @Override
    public void unbind() {
        LauncherActivity target = this.target;
        // A second unbind call throws, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.playerView = null;
    }
}
