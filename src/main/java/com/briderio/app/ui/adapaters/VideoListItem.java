/*
 * One row in the video lists, filled from a DownloadedVideo. bindView fills a
 * VideoListItemViewHolder with a Glide thumbnail and the title, and sets which of the download,
 * favorite and menu controls are visible. When id is set, download state makes the final choice: a
 * running download in DownloadFileService shows the progress view, and otherwise the button hides
 * if Realm already holds a record with that id. The last bound holder is kept so that
 * setDownloadVisible can change the button afterwards.
 */
package com.briderio.app.ui.adapaters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.briderio.app.R;
import com.briderio.app.models.database.DownloadedVideo;
import com.briderio.app.services.DownloadFileService;
import com.mikepenz.fastadapter.items.AbstractItem;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.List;

public class VideoListItem extends AbstractItem<VideoListItem, VideoListItemViewHolder> {
    public DownloadedVideo video;
    public String imageUrl;
    public String title;
    public String id;
    /**
     * Starting visibility for each control; bindView can still override the download button based
     * on id.
     */
    public boolean showDownload = true;
    public boolean showFavorite = true;
    public boolean showMenu=false;
    public String filePath;

    /**
     * Assigned only in bindView, so setDownloadVisible before the first bind throws a
     * NullPointerException; a recycled holder may by then show another item.
     */
    private VideoListItemViewHolder holder;

    public VideoListItem() {

    }

    public void setDownloadVisible(boolean visible) {
        holder.btnDownload.setVisibility(visible ? View.VISIBLE : View.GONE);
    }



    @Override
    public int getType() {
        return R.id.video_list_item_id;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_youtube_video;
    }

    @Override
    public VideoListItemViewHolder getViewHolder(View v) {
        return new VideoListItemViewHolder(v);
    }

    @Override
    public void bindView(VideoListItemViewHolder holder, List<Object> payloads) {
        super.bindView(holder, payloads);

        Context context = holder.itemView.getContext();

        // A null or empty URL skips the Glide request and clears the recycled row's image.
        if (imageUrl != null && !imageUrl.isEmpty()) {
            RequestBuilder<Drawable> builder = Glide.with(context).load(imageUrl);
            RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(20));
            builder.apply(requestOptions);
            builder.into(holder.imageView);

        } else {
            Glide.with(context).clear(holder.imageView);
        }
        // The progress view is hidden first and shown again below only while a download for this
        // id is running.
        holder.vDownload.setVisibility(View.GONE);
        holder.item_TextView.setText(title);
        // This is only the starting state. With id null the button is hidden regardless of
        // showDownload, and with id set the checks below decide.
        holder.btnDownload.setVisibility(showDownload ? View.VISIBLE : View.GONE);
        holder.btnFavorite.setVisibility(showFavorite ? View.VISIBLE : View.GONE);
        holder.vMenu.setVisibility(showMenu? View.VISIBLE: View.GONE);
        this.holder = holder;
        if (id != null) {
            // A negative value means no running download; a value such as 40 shows the progress
            // view at 40 and hides the download button.
            int progress = DownloadFileService.getProgress(id);
            if (progress >= 0) {
                holder.vDownload.setVisibility(View.VISIBLE);
                holder.pbDownload.setProgress(progress);
                holder.btnDownload.setVisibility(View.GONE);
            } else {
                holder.pbDownload.setProgress(0);
                holder.vDownload.setVisibility(View.GONE);
                // If a Realm record with this id already exists, the button stays hidden.
                if (isDownloaded(id))
                    holder.btnDownload.setVisibility(View.GONE);
                else holder.btnDownload.setVisibility(View.VISIBLE);
            }
        } else holder.btnDownload.setVisibility(View.GONE);
        // Resets the activated state so that a recycled view does not carry over the previous
        // row's state.
        holder.btnDownload.setActivated(false);
        holder.btnFavorite.setActivated(false);
    }

    /**
     * Opens and closes the default Realm instance on every call, on the thread that binds the row.
     */
    private boolean isDownloaded(String id) {
        Realm realm = Realm.getDefaultInstance();
        RealmQuery<DownloadedVideo> query = realm.where(DownloadedVideo.class);
        query.equalTo("id", id);
        RealmResults<DownloadedVideo> results = query.findAll();
        boolean downloaded = results != null && results.size() > 0;
        realm.close();
        return downloaded;
    }
}
