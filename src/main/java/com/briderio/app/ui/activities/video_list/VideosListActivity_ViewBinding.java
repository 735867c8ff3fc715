/*
 * Binds the views of the video list layout to the activity's package-private fields and sets up
 * the three clickable icons. The constructor looks up each required view by id and casts it to the
 * field's type. It also attaches debounced click listeners that forward to onViewClicked. unbind
 * reverses all of this: it clears the target, every field and each listener, and it may run only
 * once.
 */
package com.briderio.app.ui.activities.video_list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.briderio.app.R;

public class VideosListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value here means the bindings are already cleared.
   */
  private VideosListActivity target;

  /**
   * The clickable views are kept so unbind can detach their listeners after the target fields are
   * cleared.
   */
  private View viewBackBtn;

  private View viewImageProfileIcon;

  private View viewImageSearchIcon;

  public VideosListActivity_ViewBinding(final VideosListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from the layout, using the description string
    // in the error, so a renamed id shows up when the screen is created.
    view = Utils.findRequiredView(source, R.id.backBtn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.backBtn, "field 'backBtn'", ImageView.class);
    viewBackBtn = view;
    // ButterKnife's debouncing listener drops rapid repeat taps, so one tap gives one
    // onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are looked up and cast in one step.
    target.background_ImageView_top = Utils.findRequiredViewAsType(source, R.id.background_ImageView_top, "field 'background_ImageView_top'", ImageView.class);
    target.background_ImageView_bottom = Utils.findRequiredViewAsType(source, R.id.background_ImageView_bottom, "field 'background_ImageView_bottom'", ImageView.class);
    target.recyclerVideos = Utils.findRequiredViewAsType(source, R.id.recycler_videos, "field 'recyclerVideos'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.imageProfileIcon, "field 'imageProfileIcon' and method 'onViewClicked'");
    target.imageProfileIcon = Utils.castView(view, R.id.imageProfileIcon, "field 'imageProfileIcon'", ImageView.class);
    viewImageProfileIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.karazahImage = Utils.findRequiredViewAsType(source, R.id.karazahImage, "field 'karazahImage'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.vSearchview = Utils.findRequiredViewAsType(source, R.id.vSearchview, "field 'vSearchview'", SearchView.class);
    view = Utils.findRequiredView(source, R.id.imageSearchIcon, "field 'imageSearchIcon' and method 'onViewClicked'");
    target.imageSearchIcon = Utils.castView(view, R.id.imageSearchIcon, "field 'imageSearchIcon'", ImageView.class);
    viewImageSearchIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
  }

  @Override
  public void unbind() {
    VideosListActivity target = this.target;
    // A second unbind call fails here instead of dereferencing the listener views, which are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first so any later call sees the bindings as released.
    this.target = null;

    target.backBtn = null;
    target.background_ImageView_top = null;
    target.background_ImageView_bottom = null;
    target.recyclerVideos = null;
    target.imageProfileIcon = null;
    target.karazahImage = null;
    target.tvTitle = null;
    target.vSearchview = null;
    target.imageSearchIcon = null;
    target.appbar = null;

    // Removing the listeners drops their references to the activity, so the views no longer keep
    // it reachable.
    viewBackBtn.setOnClickListener(null);
    viewBackBtn = null;
    viewImageProfileIcon.setOnClickListener(null);
    viewImageProfileIcon = null;
    viewImageSearchIcon.setOnClickListener(null);
    viewImageSearchIcon = null;
  }
}
