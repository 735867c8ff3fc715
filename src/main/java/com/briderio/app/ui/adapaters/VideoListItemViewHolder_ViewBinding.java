/*
 * Looks up each view-holder field by its id in the row view and assigns it; unbind later sets them
 * all back to null.
 */
package com.briderio.app.ui.adapaters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dinuscxj.progressbar.CircleProgressBar;
import com.briderio.app.R;

public class VideoListItemViewHolder_ViewBinding implements Unbinder {
    private VideoListItemViewHolder holder;

    public VideoListItemViewHolder_ViewBinding(VideoListItemViewHolder target, View source) {
        this.holder = target;

        // Each field must exist in the row layout; Utils reports a missing view or a wrong type
        // with an error naming the quoted field.
        target.imageView = Utils.findRequiredViewAsType(source, R.id.item_ImageView, "field 'imageView'", ImageView.class);
        target.item_TextView = Utils.findRequiredViewAsType(source, R.id.item_TextView, "field 'item_TextView'", TextView.class);
        target.btnDownload = Utils.findRequiredViewAsType(source, R.id.btnDownload, "field 'btnDownload'", ImageView.class);
        target.btnFavorite = Utils.findRequiredViewAsType(source, R.id.btnFavorite, "field 'btnFavorite'", ImageView.class);
        target.vCancel = Utils.findRequiredView(source, R.id.vCancel, "field 'vCancel'");
        target.vMenu = Utils.findRequiredView(source, R.id.vMenu, "field 'vMenu'");
        target.pbDownload = Utils.findRequiredViewAsType(source, R.id.pbDownload, "field 'pbDownload'", CircleProgressBar.class);
        target.vDownload = Utils.findRequiredView(source, R.id.vDownload, "field 'vDownload'");
    }

    @Override
    public void unbind() {
        // A second unbind finds holder already null and throws.
        VideoListItemViewHolder holder = this.holder;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;

        // Clearing the fields drops the holder's references to the row's views.
        holder.imageView = null;
        holder.item_TextView = null;
        holder.btnDownload = null;
        holder.btnFavorite = null;
        holder.vCancel = null;
        holder.vMenu = null;
        holder.pbDownload = null;
        holder.vDownload = null;
    }
}
