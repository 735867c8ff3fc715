/*
 * Fills HomeActivity's view fields from source by id and sends clicks on vProfile, vQuiz, the four
 * menu buttons and vFavorite to its onViewClicked. Each of those seven clickable views is also
 * held in a private field here so unbind can detach its listener later. The guidelines and images
 * are only looked up. unbind clears the target reference first, then nulls every bound field and
 * removes the seven listeners. A second call throws IllegalStateException.
 */
package com.briderio.app.ui.activities.home;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Guideline;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briderio.app.R;

public class HomeActivity_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind; a null here means the bindings are already gone.
   */
  private HomeActivity target;

  /**
   * The clickable views are held here, apart from the target's fields, so unbind can still reach
   * them after nulling those fields.
   */
  private View viewProfile;

  private View viewQuiz;

  private View viewEducationalWorkshops;

  private View viewDownloads;

  private View viewKarazahSongs;

  private View viewKarazahGames;

  private View viewFavorite;

  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field from the given text, if source lacks the id;
    // castView then throws if the view is not the expected type.
    view = Utils.findRequiredView(source, R.id.vProfile, "field 'vProfile' and method 'onViewClicked'");
    target.vProfile = Utils.castView(view, R.id.vProfile, "field 'vProfile'", ImageView.class);
    viewProfile = view;
    // DebouncingOnClickListener ignores a repeat click that comes right after the previous one, so
    // a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // vQuiz is declared as a plain View, so it is assigned without a cast.
    view = Utils.findRequiredView(source, R.id.vQuiz, "field 'vQuiz' and method 'onViewClicked'");
    target.vQuiz = view;
    viewQuiz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnEducationalWorkshops, "field 'btnEducationalWorkshops' and method 'onViewClicked'");
    target.btnEducationalWorkshops = Utils.castView(view, R.id.btnEducationalWorkshops, "field 'btnEducationalWorkshops'", Button.class);
    viewEducationalWorkshops = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDownloads, "field 'btnDownloads' and method 'onViewClicked'");
    target.btnDownloads = Utils.castView(view, R.id.btnDownloads, "field 'btnDownloads'", Button.class);
    viewDownloads = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnKarazahSongs, "field 'btnKarazahSongs' and method 'onViewClicked'");
    target.btnKarazahSongs = Utils.castView(view, R.id.btnKarazahSongs, "field 'btnKarazahSongs'", Button.class);
    viewKarazahSongs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnKarazahGames, "field 'btnKarazahGames' and method 'onViewClicked'");
    target.btnKarazahGames = Utils.castView(view, R.id.btnKarazahGames, "field 'btnKarazahGames'", Button.class);
    viewKarazahGames = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.vFavorite, "field 'vFavorite' and method 'onViewClicked'");
    target.vFavorite = Utils.castView(view, R.id.vFavorite, "field 'vFavorite'", ImageView.class);
    viewFavorite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The guidelines, the main_youtube image and the background images are only looked up; none
    // gets a click listener.
    target.glStart = Utils.findRequiredViewAsType(source, R.id.gl_start, "field 'glStart'", Guideline.class);
    target.glEnd = Utils.findRequiredViewAsType(source, R.id.gl_end, "field 'glEnd'", Guideline.class);
    target.glUpper = Utils.findRequiredViewAsType(source, R.id.gl_upper, "field 'glUpper'", Guideline.class);
    target.glBorderBottom = Utils.findRequiredViewAsType(source, R.id.gl_border_bottom, "field 'glBorderBottom'", Guideline.class);
    target.glHcenter = Utils.findRequiredViewAsType(source, R.id.gl_hcenter, "field 'glHcenter'", Guideline.class);
    target.glVcenter = Utils.findRequiredViewAsType(source, R.id.gl_vcenter, "field 'glVcenter'", Guideline.class);
    target.mainYoutube = Utils.findRequiredViewAsType(source, R.id.main_youtube, "field 'mainYoutube'", ImageView.class);
    target.backgroundImageViewTop = Utils.findRequiredViewAsType(source, R.id.background_ImageView_top, "field 'backgroundImageViewTop'", ImageView.class);
    target.backgroundImageViewBottom = Utils.findRequiredViewAsType(source, R.id.background_ImageView_bottom, "field 'backgroundImageViewBottom'", ImageView.class);
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    // A second unbind fails here rather than on a null view below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled, so the activity keeps no view references after unbinding.
    target.vProfile = null;
    target.vQuiz = null;
    target.btnEducationalWorkshops = null;
    target.btnDownloads = null;
    target.btnKarazahSongs = null;
    target.btnKarazahGames = null;
    target.vFavorite = null;
    target.glStart = null;
    target.glEnd = null;
    target.glUpper = null;
    target.glBorderBottom = null;
    target.glHcenter = null;
    target.glVcenter = null;
    target.mainYoutube = null;
    target.backgroundImageViewTop = null;
    target.backgroundImageViewBottom = null;

    // Listeners are taken off the views themselves so they no longer call into the activity.
    viewProfile.setOnClickListener(null);
    viewProfile = null;
    viewQuiz.setOnClickListener(null);
    viewQuiz = null;
    viewEducationalWorkshops.setOnClickListener(null);
    viewEducationalWorkshops = null;
    viewDownloads.setOnClickListener(null);
    viewDownloads = null;
    viewKarazahSongs.setOnClickListener(null);
    viewKarazahSongs = null;
    viewKarazahGames.setOnClickListener(null);
    viewKarazahGames = null;
    viewFavorite.setOnClickListener(null);
    viewFavorite = null;
  }
}
