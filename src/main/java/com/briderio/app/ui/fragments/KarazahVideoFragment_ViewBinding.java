/*
 * Connects a KarazahVideoFragment to its inflated layout. The constructor finds each required view
 * by id in source and stores it in the fragment's package-private fields. It gives seven views a
 * debouncing click listener that forwards to onViewClicked, and keeps those views here so unbind
 * can detach them. unbind nulls the fragment fields and the listeners, and a second call throws
 * IllegalStateException because the target is already cleared.
 */
package com.briderio.app.ui.fragments;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gauravk.audiovisualizer.base.BaseVisualizer;
import com.briderio.app.R;

public class KarazahVideoFragment_ViewBinding implements Unbinder {
  private KarazahVideoFragment target;

  /**
   * Views that received a click listener, kept only so unbind can remove it.
   */
  private View viewFullScreen;

  private View viewExitFullScreen;

  private View viewWithVideo;

  private View viewOnlySound;

  private View viewFavorite;

  private View viewMediaRoute;

  private View viewBack;

  public KarazahVideoFragment_ViewBinding(final KarazahVideoFragment target, View source) {
    this.target = target;

    View view;
    // The findRequiredView helpers throw when the id is missing or the view has the wrong type;
    // the quoted text names the field in that message.
    target.waveForm = Utils.findRequiredViewAsType(source, R.id.waveForm, "field 'waveForm'", BaseVisualizer.class);
    view = Utils.findRequiredView(source, R.id.full_screen, "field 'fullScreen' and method 'onViewClicked'");
    target.fullScreen = Utils.castView(view, R.id.full_screen, "field 'fullScreen'", TextView.class);
    viewFullScreen = view;
    // The debouncing listener drops rapid repeat clicks before calling onViewClicked, which
    // dispatches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.exit_full_screen, "field 'exitFullScreen' and method 'onViewClicked'");
    target.exitFullScreen = Utils.castView(view, R.id.exit_full_screen, "field 'exitFullScreen'", TextView.class);
    viewExitFullScreen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linButtons = Utils.findRequiredViewAsType(source, R.id.linButtons, "field 'linButtons'", LinearLayout.class);
    target.ivSong = Utils.findRequiredViewAsType(source, R.id.ivSong, "field 'ivSong'", ImageView.class);
    target.vVisualizer = Utils.findRequiredViewAsType(source, R.id.vVisualizer, "field 'vVisualizer'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.with_video, "field 'withVideo' and method 'onViewClicked'");
    target.withVideo = Utils.castView(view, R.id.with_video, "field 'withVideo'", TextView.class);
    viewWithVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.only_sound, "field 'onlySound' and method 'onViewClicked'");
    target.onlySound = Utils.castView(view, R.id.only_sound, "field 'onlySound'", TextView.class);
    viewOnlySound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vCaptions = Utils.findRequiredViewAsType(source, R.id.vCaptions, "field 'vCaptions'", CheckBox.class);
    target.vMain = Utils.findRequiredView(source, R.id.vMain, "field 'vMain'");
    target.vTaps = Utils.findRequiredView(source, R.id.vTaps, "field 'vTaps'");
    target.vButtonsBg = Utils.findRequiredView(source, R.id.vButtonsbg, "field 'vButtonsBg'");
    // The favorite icon is both stored as vFavorite and wired to onViewClicked.
    view = Utils.findRequiredView(source, R.id.imageFavoriteIcon, "field 'vFavorite' and method 'onViewClicked'");
    target.vFavorite = view;
    viewFavorite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vMenu = Utils.findRequiredView(source, R.id.vMenu, "field 'vMenu'");
    // ivMediaRoute and imageBackIcon get only a click listener, with no field on the fragment.
    view = Utils.findRequiredView(source, R.id.ivMediaRoute, "method 'onViewClicked'");
    viewMediaRoute = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageBackIcon, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    KarazahVideoFragment target = this.target;
    // The target reference doubles as the bound flag; it is cleared first, so any later call fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's fields drops its references to the old view hierarchy.
    target.waveForm = null;
    target.fullScreen = null;
    target.exitFullScreen = null;
    target.linButtons = null;
    target.ivSong = null;
    target.vVisualizer = null;
    target.withVideo = null;
    target.onlySound = null;
    target.vCaptions = null;
    target.vMain = null;
    target.vTaps = null;
    target.vButtonsBg = null;
    target.vFavorite = null;
    target.vMenu = null;

    // Listeners are removed from the stored views, and then those references are cleared too.
    viewFullScreen.setOnClickListener(null);
    viewFullScreen = null;
    viewExitFullScreen.setOnClickListener(null);
    viewExitFullScreen = null;
    viewWithVideo.setOnClickListener(null);
    viewWithVideo = null;
    viewOnlySound.setOnClickListener(null);
    viewOnlySound = null;
    viewFavorite.setOnClickListener(null);
    viewFavorite = null;
    viewMediaRoute.setOnClickListener(null);
    viewMediaRoute = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
