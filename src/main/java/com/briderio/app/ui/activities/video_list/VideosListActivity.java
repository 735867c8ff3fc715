/*
 * Base screen that lists videos in a horizontal grid backed by a FastItemAdapter. It lets the user
 * search the list, toggle favorites, start downloads and cancel them. User actions go to the
 * presenter. The presenter's callbacks come back through the VideosListView methods, such as
 * markFavorite and startDownload. Download events from EventBus refresh the list, but only between
 * onStart and onStop. Subclasses supply the download service class and may change the span count.
 */
package com.briderio.app.ui.activities.video_list;

import android.animation.Animator;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import app.billing.AnalyticsLogger;
import app.billing.SessionStore;
import app.player.message.ErrorCodeMessage;
import app.player.message.StatusMessage;
import app.player.message.WarningMessage;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.appbar.AppBarLayout;
import com.briderio.app.R;
import com.briderio.app.models.database.DownloadedVideo;
import com.briderio.app.services.DownloadFileService;
import com.briderio.app.ui.activities.BaseActivity;
import com.briderio.app.ui.activities.VideoActivity;
import com.briderio.app.ui.adapaters.VideoListItem;
import com.briderio.app.ui.adapaters.VideoListItemViewHolder;
import com.belteto.library.core.app.views.SpacingItemDecoration;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.mikepenz.fastadapter.listeners.ClickEventHook;
import app.util.NetworkUtils;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class VideosListActivity<P extends VideosListPresenter<V>, V extends VideosListView>
    extends BaseActivity<P, V> implements VideosListView {
  ImageView backBtn;
  ImageView background_ImageView_top;
  ImageView background_ImageView_bottom;
  RecyclerView recyclerVideos;
  ImageView imageProfileIcon;
  ImageView karazahImage;
  TextView tvTitle;
  SearchView vSearchview;
  /**
   * Initialised to empty so a subclass can read it before any search has run.
   */
  protected String searchQuery = "";
  ImageView imageSearchIcon;
  AppBarLayout appbar;
  /**
   * Created in onCreate; the EventBus handlers and view callbacks read it afterwards.
   */
  protected FastItemAdapter<VideoListItem> adapter;

  /**
   * Whether the device is online. Without a connection the network message is shown when asked.
   */
  protected boolean checkConnection(boolean showMessage) {
    // When showMessage is false, the caller simply stops without telling the user; the click hooks
    // below use it that way.
    boolean connected = NetworkUtils.isConnected(this);
    if (!connected && showMessage) {
      showMessage(getString(R.string.network_error));
    }
    return connected;
  }

  private void hideProfileIcon() {
    imageProfileIcon.setVisibility(View.GONE);
  }

  // Shows or hides the search bar, animated with a circular reveal where supported
  private void toggleSearchBar() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      if (appbar.getVisibility() == View.VISIBLE) {
        // The radius shrinks from the full bar width to 0 around the top-left corner, collapsing
        // the bar.
        Animator circularReveal =
            ViewAnimationUtils.createCircularReveal(appbar, 0, 0, appbar.getWidth(), 0);
        circularReveal.setDuration(500);
        // hide the bar once the collapse animation has finished
        new Handler().postDelayed(new Runnable() {
          @Override public void run() {
            appbar.setVisibility(View.GONE);
          }
        }, 500);
        circularReveal.start();
      } else {
        Animator circularReveal =
            ViewAnimationUtils.createCircularReveal(appbar, 0, 0, 0, appbar.getWidth());
        circularReveal.setDuration(500);
        circularReveal.start();
        // The bar is made visible after the grow animation starts, then the search field is
        // expanded and focused so typing can begin at once.
        appbar.setVisibility(View.VISIBLE);
        vSearchview.setFocusable(true);
        vSearchview.setIconified(false);
        vSearchview.requestFocusFromTouch();
      }
    } else {
      // Older versions have no circular reveal, so visibility just flips with the same focus
      // handling.
      if (appbar.getVisibility() == View.VISIBLE) {
        appbar.setVisibility(View.GONE);
      } else {
        appbar.setVisibility(View.VISIBLE);
        vSearchview.setFocusable(true);
        vSearchview.setIconified(false);
        vSearchview.requestFocusFromTouch();
      }
    }
  }

  @Override protected int getLayoutResId() {
    return R.layout.activity_video_list;
  }

  @Override public void markFavorite(String videoId) {
    // Every item with a matching id is updated, so duplicates all change, then the whole list is
    // redrawn.
    for (VideoListItem item : adapter.getAdapterItems()) {
      if (item.video.getId().equals(videoId)) {
        item.video.setFavorite(true);
      }
    }
    adapter.notifyAdapterDataSetChanged();
  }

  @Override public void unmarkFavorite(String videoId) {
    for (VideoListItem item : adapter.getAdapterItems()) {
      if (item.video.getId().equals(videoId)) {
        item.video.setFavorite(false);
      }
    }
    adapter.notifyAdapterDataSetChanged();
  }

  protected void filterVideos(String s) {
    // Empty queries, such as a cleared search box, are not logged, but they still reach the
    // filter.
    if (!TextUtils.isEmpty(s)) {
      AnalyticsLogger.logSearch(this, getFirebaseAnalytics(), s);
    }
    // The query is lower-cased here and the predicate set in onCreate lower-cases titles, so "Cat"
    // matches a title such as "Black cat".
    adapter.getItemFilter().filter(s.toLowerCase());
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Fills the view fields through the generated binding. Everything below uses those fields, so
    // this call must come first.
    ButterKnife.bind(this);

    {
      // The header and footer images load asynchronously through Glide and are set on their image
      // views when ready.
      RequestBuilder<Drawable> dr = Glide.with(background_ImageView_top)
          .asDrawable();
      dr.load(R.drawable.header);
      dr.into(new SimpleTarget<Drawable>() {
        @Override public void onResourceReady(Drawable resource,
            Transition<? super Drawable> transition) {
          background_ImageView_top.setImageDrawable(resource);
        }
      });
    }
    {
      RequestBuilder<Drawable> dr = Glide.with(background_ImageView_bottom)
          .asDrawable();
      dr.load(R.drawable.footer);
      dr.into(new SimpleTarget<Drawable>() {
        @Override public void onResourceReady(Drawable resource,
            Transition<? super Drawable> transition) {
          background_ImageView_bottom.setImageDrawable(resource);
        }
      });
    }
    vSearchview.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
      @Override public boolean onQueryTextChange(String query) {
        filterVideos(query);
        // Returning false leaves the SearchView's own handling of the change in place.
        return false;
      }

      @Override public boolean onQueryTextSubmit(String newText) {
        filterVideos(newText);
        // On submit the filter stays applied, but the bar hides and the search icon returns so the
        // user can reopen it.
        appbar.setVisibility(View.GONE);
        imageSearchIcon.setVisibility(View.VISIBLE);
        return false;
      }
    });
    vSearchview.setOnCloseListener(() -> {
      appbar.setVisibility(View.GONE);
      imageSearchIcon.setVisibility(View.VISIBLE);
      return false;
    });
    // Stops the keyboard from opening its full-screen editing mode, for example in landscape, so
    // the list stays visible while typing.
    vSearchview.setImeOptions(vSearchview.getImeOptions() | EditorInfo.IME_FLAG_NO_EXTRACT_UI);
    adapter = new FastItemAdapter<>();
    // With HORIZONTAL orientation the span count sets the number of rows; the default of 1 gives a
    // single scrolling row.
    recyclerVideos.setLayoutManager(new GridLayoutManager(this, getSpanCount(), RecyclerView.HORIZONTAL, false));
    int margin = (int) getResources().getDimension(R.dimen.margin1);
    recyclerVideos.addItemDecoration(new SpacingItemDecoration(margin));
    recyclerVideos.setAdapter(adapter);
    adapter.withEventHook(new ClickEventHook<VideoListItem>() {
      @Override public View onBind(RecyclerView.ViewHolder viewHolder) {
        return ((VideoListItemViewHolder) viewHolder).btnDownload;
      }

      @Override public void onClick(View view, int position,
          FastAdapter<VideoListItem> adapter, VideoListItem item) {
        // Offline taps do nothing and show no message because showMessage is false.
        if (!checkConnection(false)) {
          return;
        }
        getPresenter().requestDownload(item.video.getId());
        // The download button hides at once; the loading state and startDownload follow from
        // SingleVideoCallback.
        item.setDownloadVisible(false);
      }
    });
    adapter.withEventHook(new ClickEventHook<VideoListItem>() {
      @Override public View onBind(RecyclerView.ViewHolder viewHolder) {
        return ((VideoListItemViewHolder) viewHolder).btnFavorite;
      }

      @Override public void onClick(View view, int position,
          FastAdapter<VideoListItem> adapter, VideoListItem item) {
        if (!checkConnection(false)) {
          return;
        }

        // Favorites need a signed-in session, so without a token only a toast is shown and no
        // request is sent.
        if (!SessionStore.hasToken()) {
          Toast.makeText(VideosListActivity.this,
              getString(R.string.please_sign_in_to_add),
              Toast.LENGTH_SHORT).show();
          return;
        }

        // The flag flips before the request returns. AddFavoriteCallback or RemoveFavoriteCallback
        // then confirms it, or reverts it on a network error, HTTP error or timeout.
        if (item.video.isFavorite()) {
          item.video.setFavorite(false);
          getPresenter().removeFavorite(item.video.getId());
        } else {
          item.video.setFavorite(true);
          getPresenter().addFavorite(item.video.getId());
        }
        VideosListActivity.this.adapter.notifyAdapterDataSetChanged();
      }
    });
    adapter.withEventHook(new ClickEventHook<VideoListItem>() {
      @Override
      public View onBind(RecyclerView.ViewHolder viewHolder) {
        return ((VideoListItemViewHolder) viewHolder).vCancel;
      }

      @Override
      public void onClick(View view, int position, FastAdapter<VideoListItem> adapter, VideoListItem item) {
        // Cancellation uses the item's own id rather than item.video.getId().
        DownloadFileService.cancel(item.id);
      }
    });
    // An empty query matches every title, because every string contains "".
    adapter.getItemFilter().withFilterPredicate((object, queryString) -> object.title.toLowerCase().contains(queryString));
    hideProfileIcon();
  }

  @Subscribe public void onDownloadCancel(StatusMessage message) {
    // These handlers redraw the whole list so download state changes appear; they receive events
    // only while the activity is registered.
    if (adapter != null) adapter.notifyAdapterDataSetChanged();
  }

  @Subscribe public void onDownloadError(WarningMessage message) {
    if (adapter != null) adapter.notifyAdapterDataSetChanged();
  }

  @Subscribe public void onDownloadProgress(ErrorCodeMessage message) {
    if (adapter != null) adapter.notifyAdapterDataSetChanged();
  }

  protected int getSpanCount() {
    return 1;
  }

  @Override
  protected void onStart() {
    super.onStart();
    // Registering here and unregistering in onStop keeps EventBus from delivering events to a
    // stopped activity.
    EventBus.getDefault().register(this);
  }

  @Override
  protected void onStop() {
    super.onStop();
    EventBus.getDefault().unregister(this);
  }

  public void onViewClicked(
      View view) {
    // The generated binding wires this as the click handler for the back, profile and search
    // icons; other ids are ignored.
    switch (view.getId()) {
      case R.id.backBtn:
        onBackPressed();
        break;
      case R.id.imageProfileIcon:
        openProfileOrSignIn();
        break;
      case R.id.imageSearchIcon:
        toggleSearchBar();
        break;
    }
  }

  @Override public void setTitle(int titleId) {
    super.setTitle(titleId);
    // Also copies the title into the custom toolbar text view.
    tvTitle.setText(titleId);
  }

  protected void openPlayer(DownloadedVideo item, int position) {
    ArrayList<DownloadedVideo> videos = new ArrayList<>();
    // The player gets every video now held by the adapter, so position must index into that same
    // list.
    for (VideoListItem vItem : adapter.getAdapterItems()) {
      videos.add(vItem.video);
    }
    VideoActivity.start(this, videos, position);
  }

  @Override public void startDownload(DownloadedVideo video) {
    File filesDir =
        new File(getFilesDir(), "videos");
    // Files are saved under a "videos" folder inside the app's private files directory, using the
    // service class the subclass provides.
    DownloadFileService.enqueue(this, video, filesDir.getPath(),getDownloadServiceClass());
  }
  protected abstract Class getDownloadServiceClass();
}
