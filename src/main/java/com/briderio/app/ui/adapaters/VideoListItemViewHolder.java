/*
 * Holds the views of one list row. ButterKnife.bind fills the fields from the row layout, and then
 * the download and favorite buttons are resized to 3% of the display width.
 */
package com.briderio.app.ui.adapaters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import app.ui.base.util.DisplaySize;

import com.dinuscxj.progressbar.CircleProgressBar;

public class VideoListItemViewHolder extends RecyclerView.ViewHolder {
    TextView item_TextView;
    ImageView imageView;
    public ImageView btnDownload;
    public ImageView btnFavorite;
    public View vCancel;
    public View vMenu;
    CircleProgressBar pbDownload;
    public View vDownload;

    VideoListItemViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
        // bind must run first, or btnDownload is still null. Multiplying before dividing keeps
        // precision in integer math: a width of 1080 gives 3240 / 100 = 32 px, while 1080 / 100 *
        // 3 would give 30.
        btnDownload.getLayoutParams().width = DisplaySize.getInstance().getWidth() * 3/100;
        btnDownload.getLayoutParams().height = DisplaySize.getInstance().getWidth() * 3/100;
        btnFavorite.getLayoutParams().width = DisplaySize.getInstance().getWidth() * 3/100;
        btnFavorite.getLayoutParams().height = DisplaySize.getInstance().getWidth() * 3/100;
    }
}
