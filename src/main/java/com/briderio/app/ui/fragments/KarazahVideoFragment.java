/*
 * Plays downloaded videos passed in fragment arguments, queueing all of them on the player helper
 * and starting at the stored index. The user can switch to an audio-only mode or toggle a
 * full-screen layout by button or double tap. Audio-only hides the player, drives a waveform
 * visualizer from the player's audio session and disables video renderers. Subtitle state lives in
 * DefaultSubtitlePrefs and is reapplied whenever playback changes. Favorites go through the
 * presenter, whose callbacks update the list entries and the icon. One Handler holds delayed
 * control toggles, and updateLayout cancels them on every layout change.
 */
package com.briderio.app.ui.fragments;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import app.ui.base.dialog.ListDialogFragment;
import app.ui.base.util.DisplaySize;
import app.util.NetworkUtils;
import app.billing.AnalyticsLogger;
import app.billing.DefaultSubtitlePrefs;
import app.player.BasePlayerFragment;

import com.bumptech.glide.Glide;
import com.gauravk.audiovisualizer.base.BaseVisualizer;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.audio.AudioListener;
import com.google.android.exoplayer2.util.Util;
import com.briderio.app.R;
import com.briderio.app.models.database.DownloadedVideo;
import com.briderio.app.ui.activities.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class KarazahVideoFragment extends BasePlayerFragment implements ListDialogFragment.OnItemSelectedListener<String>, FavoritesView {

    /**
     * Set by KarazahVideoFragment_ViewBinding, so these fields stay package-private and are null
     * until ButterKnife.bind runs in onCreateView.
     */
    BaseVisualizer waveForm;
    TextView fullScreen;
    TextView exitFullScreen;
    LinearLayout linButtons;
    ImageView ivSong;
    ConstraintLayout vVisualizer;
    TextView withVideo;
    TextView onlySound;
    CheckBox vCaptions;
    View vMain;
    View vTaps;
    View vButtonsBg;
    View vFavorite;
    View vMenu;
    /**
     * Found in onCreateView, then repointed in loadCurrentVideo at the title inside whichever
     * control view is showing.
     */
    private TextView titleView;

    /**
     * Queue read from the "Videos" argument; onFavoriteAdded and onFavoriteRemoved update favorite
     * flags on its entries.
     */
    private List<DownloadedVideo> videos;
    /**
     * Holds the delayed control toggles posted by tap listeners; updateLayout clears everything
     * queued here.
     */
    private Handler handler = new Handler();
    /**
     * Captured before any change, so updateLayout can put the player and visualizer back when
     * leaving full screen.
     */
    private LayoutParams defaultPlayerParams;
    private LayoutParams defaultVisualizerParams;
    /**
     * Built in setupTouchListeners; the visualizer gets its own instance with the same
     * constraints.
     */
    private LayoutParams fullScreenPlayerParams;
    private LayoutParams fullScreenVisualizerParams;
    /**
     * True while audio-only mode is on; initializePlayer reads it to pick the starting mode.
     */
    private boolean audioOnly = false;
    /**
     * Start position in videos, read from the "index" argument and passed to playItem in
     * restorePlayback.
     */
    private int videoIndex = 0;
    /**
     * Video at the helper's current index, refreshed by loadCurrentVideo; null until the first
     * load.
     */
    private DownloadedVideo currentVideo;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video, container, false);
        // Base-class views are looked up by hand before binding, since setupTouchListeners reads
        // playerView's layout params.
        controlView = view.findViewById(R.id.vPlayerControl);
        castControlView = view.findViewById(R.id.vCastControl);
        mediaRouteButton = view.findViewById(R.id.vMediaRoute);
        posterView = view.findViewById(R.id.ivMediaRoute);
        playerView = view.findViewById(R.id.videoView);
        titleView = view.findViewById(R.id.videoTitle);
        // Must run before the listener setup below, which uses vMenu, vCaptions, vTaps and the
        // other bound fields.
        ButterKnife.bind(this, view);

        // Each click builds a new popup anchored to the clicked menu view.
        vMenu.setOnClickListener(v -> new PlayerMenu(getContext(), v).show());
        setupTouchListeners();
        setupCaptionListeners();
        mediaRouteHideButtons();
        unusedCaptionsReset();

        posterView.setVisibility(View.VISIBLE);
        mediaRouteButton.setVisibility(View.GONE);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Only resumes play-when-ready; nothing happens when no player exists yet.
     */
    public void savePlayerState() {
        if (player != null)
            player.setPlayWhenReady(true);
    }


    @Override
    protected void onPlaybackChanged() {
        // setChecked fires the vCaptions change listener when the state flips, so checking the box
        // here also runs the access check and saves the preference; if access is refused, the
        // listener unchecks the box again.
        if (DefaultSubtitlePrefs.isSubtitleEnabled()) {
            vCaptions.setVisibility(View.VISIBLE);
            vCaptions.setChecked(true);
            playerHelper.setSubtitlesVisible(true);
        } else {
            // The checkbox keeps its visibility in this branch; only its state and the subtitle
            // display are turned off.
            vCaptions.setChecked(false);
            playerHelper.setSubtitlesVisible(false);
        }
        // Reloads the current item so the title, artwork and analytics follow the track now
        // playing.
        loadCurrentVideo();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 212 must match the request code used for RECORD_AUDIO in onViewClicked.
        if (requestCode == 212) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // The flag is set even on SDK 23 or lower, where no switch happens here and the
                // mode is left to initializePlayer, which reads audioOnly.
                audioOnly = true;
                if (Util.SDK_INT > 23) {
                    switchToAudioOnly();
                }
            }
        }
    }

    /**
     * Click target for every view wired to onViewClicked in KarazahVideoFragment_ViewBinding; ids
     * matching no case are ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.full_screen:
                // The full-screen flag is saved under "full_screen".
                isFullScreen = true;
                updateLayout();
                break;
            case R.id.exit_full_screen:
                isFullScreen = false;
                updateLayout();
                break;
            case R.id.with_video:
                switchToVideo();
                break;
            case R.id.only_sound:
                // Audio-only needs RECORD_AUDIO; without it the permission is requested and the
                // switch continues in onRequestPermissionsResult.
                if (checkActivityAccess(false)) {
                    if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.RECORD_AUDIO)
                            != PackageManager.PERMISSION_GRANTED) {
                        requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, 212);
                        return;
                    }
                    switchToAudioOnly();
                }
                break;

            case R.id.imageBackIcon:
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
                break;
            // Runs the access check only; its result is not used.
            case R.id.ivMediaRoute:
                checkActivityAccess(false);
                break;
            case R.id.imageFavoriteIcon:
                if (checkActivityAccess(false)) {
                    // The icon changes at once, before the presenter answers; onFavoriteAdded and
                    // onFavoriteRemoved set it again from the result.
                    if (currentVideo.isFavorite()) {
                        getPresenter().removeFavorite(currentVideo.getId());
                        vFavorite.setSelected(false);
                    } else {
                        getPresenter().addFavorite(currentVideo.getId());
                        vFavorite.setSelected(true);
                    }
                }
                break;
        }
    }

    @Override
    protected void initializePlayer() {
        // super.initializePlayer must leave player set, since the lines below use it directly.
        super.initializePlayer();
        player.setPlayWhenReady(true);
        restorePlayback();
        // Reapplies the mode chosen before the player was rebuilt, including an audio-only choice
        // made during a permission request.
        if (audioOnly) {
            switchToAudioOnly();
        } else {
            switchToVideo();
        }
    }

    private void unusedCaptionsReset() {
        onlySound.setActivated(false);
    }

    /**
     * Hides the overflow menu view and clears the activated state of the captions checkbox when
     * the view is created.
     */
    private void mediaRouteHideButtons() {
        vMenu.setVisibility(View.GONE);
        vCaptions.setActivated(false);
    }

    /**
     * Queues all videos and plays the one at the stored index.
     */
    private void restorePlayback() {
        for (DownloadedVideo video : videos) {
            playerHelper.addVideo(video);
        }
        // loadCurrentVideo runs afterward so the title and artwork match the item just started.
        playerHelper.playItem(videoIndex, false);
        loadCurrentVideo();
    }

    private void setupCaptionListeners() {

        // Turning captions on saves the current default language as enabled before applying it;
        // turning them off saves it as disabled in disableCaptions.
        vCaptions.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // A refused check reverts the box; that revert fires this listener again with false,
            // which fails the same check and returns without further change.
            if (!checkActivityAccess(false)) {
                vCaptions.setChecked(false);
                return;
            }
            if (isChecked) {
                DefaultSubtitlePrefs.saveDefaultSubtitle(DefaultSubtitlePrefs.getDefaultSubtitleLang(), true);
                enableCaptions();
            } else {
                disableCaptions();
            }
        });
        // A plain click also runs the access check, ignoring its result.
        vCaptions.setOnClickListener(v -> checkActivityAccess(false));
    }

    /**
     * Single tap in full screen: toggle the controls
     * Double tap on video: enter full screen
     */
    private void setupTouchListeners() {
        // These reads must happen before updateLayout swaps the params, or the default constraints
        // would be lost.
        defaultPlayerParams = (LayoutParams) playerView.getLayoutParams();
        defaultVisualizerParams = (LayoutParams) vVisualizer.getLayoutParams();
        fullScreenPlayerParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // A constraint id of 0 is ConstraintLayout's parent id, so the player is pinned to all
        // four parent edges with no top margin.
        fullScreenPlayerParams.topMargin = 0;
        fullScreenPlayerParams.topToTop = 0;
        fullScreenPlayerParams.bottomToBottom = 0;
        fullScreenPlayerParams.startToStart = 0;
        fullScreenPlayerParams.endToEnd = 0;
        // Sibling-relative constraints are cleared so they cannot pull the view away from the
        // parent edges.
        fullScreenPlayerParams.bottomToTop = LayoutParams.UNSET;
        fullScreenPlayerParams.topToBottom = LayoutParams.UNSET;
        fullScreenVisualizerParams = new LayoutParams(fullScreenPlayerParams);

        // The waveform is sized to the full display width.
        waveForm.getLayoutParams().width = DisplaySize.getInstance().getWidth();

        // In full screen a tap toggles the controls and a second toggle 1000 ms later reverses it;
        // for example, with the buttons hidden a tap shows them and they hide again after one
        // second. Outside full screen taps do nothing.
        playerView.getVideoSurfaceView().setOnClickListener(v -> {
            if (!isFullScreen) return;
            toggleControls();
            handler.postDelayed(this::toggleControls, 1000);
        });

        vTaps.setOnClickListener(v -> {
            if (!isFullScreen) return;
            toggleControls();
            handler.postDelayed(this::toggleControls, 1000);
        });

        GestureDetector gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Returns false when already in full screen, so a double tap never leaves full
                // screen.
                if (isFullScreen) return false;
                // Ignore in audio-only mode
                if (audioOnly) return false;
                isFullScreen = true;
                updateLayout();
                return true;
            }
        });
        vTaps.setOnTouchListener((v, event) -> gestureDetector.onTouchEvent(event));

        // Tapping the artwork in full screen behaves like tapping the video surface.
        ivSong.setOnClickListener(v -> {
            if (!isFullScreen) return;
            toggleControls();
            handler.postDelayed(this::toggleControls, 1000);
        });
    }

    private void switchToAudioOnly() {
        audioOnly = true;
        showVisualizer();

        // Full screen is left first, and the full-screen button is then hidden so it cannot be
        // reentered while audio-only is on.
        if (isFullScreen) {
            isFullScreen = false;
            updateLayout();
        }
        fullScreen.setVisibility(View.GONE);
        withVideo.setVisibility(View.VISIBLE);
        onlySound.setVisibility(View.GONE);
    }

    private void switchToVideo() {
        // Shows the video player again and shows the full-screen and only-sound buttons while
        // hiding with-video, the reverse of switchToAudioOnly.
        showVideoPlayer();
        audioOnly = false;
        fullScreen.setVisibility(View.VISIBLE);
        withVideo.setVisibility(View.GONE);
        onlySound.setVisibility(View.VISIBLE);
    }

    private void showVisualizer() {
        vVisualizer.setVisibility(View.VISIBLE);
        playerView.setVisibility(View.GONE);
        // onPlaybackChanged reapplies captions and reloads the current video, which also calls
        // updateLayout.
        onPlaybackChanged();
        // A session id of 0 or less is not yet usable, so the visualizer waits for the player to
        // report a new id; setVisualizerSession still rejects a non-positive one with a toast.
        if (player.getAudioSessionId() > 0) {
            setVisualizerSession(player.getAudioSessionId());
        } else {
            player.addAudioListener(new AudioListener() {
                @Override
                public void onAudioSessionIdChanged(int audioSessionId) {
                    setVisualizerSession(audioSessionId);
                }
            });
        }
        waveForm.show();

        // No video, disable video render from player
        for (int i = 0; i < player.getRendererCount(); i++) {
            // Each renderer whose type is C.TRACK_TYPE_VIDEO is disabled through the track
            // selector; others are left as they are.
            if (player.getRendererType(i) == C.TRACK_TYPE_VIDEO) {
                trackSelector.setParameters(trackSelector.buildUponParameters().setRendererDisabled(i, true));
            }
        }
    }

    /**
     * Checks the box, selects the saved default language and shows subtitles; the preference must
     * already hold the wanted language, as onItemSelected saves it first.
     */
    private void enableCaptions() {
        vCaptions.setChecked(true);
        playerHelper.selectSubtitleLanguage(DefaultSubtitlePrefs.getDefaultSubtitleLang());
        playerHelper.setSubtitlesVisible(true);
    }

    private void disableCaptions() {
        // Keeps the saved language but marks it disabled before hiding subtitles, so
        // onPlaybackChanged later leaves captions off.
        DefaultSubtitlePrefs.saveDefaultSubtitle(DefaultSubtitlePrefs.getDefaultSubtitleLang(), false);
        playerHelper.setSubtitlesVisible(false);
    }

    /**
     * Lists display names for the current video's subtitle keys in the map's key order; keys
     * outside the eleven handled codes are skipped. onItemSelected maps the chosen name back to
     * its code.
     */
    private void showSubtitleMenu() {
        List<String> langList = new ArrayList<>();
        for (String lang : currentVideo.getSubtitleMap().keySet()) {
            switch (lang) {
                case "ar":
                    langList.add(getString(R.string.ar));
                    break;
                case "ku":
                    langList.add(getString(R.string.ku));
                    break;
                case "my":
                    langList.add(getString(R.string.my));
                    break;
                case "tr":
                    langList.add(getString(R.string.tr));
                    break;
                case "fr":
                    langList.add(getString(R.string.fr));
                    break;
                case "nl":
                    langList.add(getString(R.string.nl));
                    break;
                case "en":
                    langList.add(getString(R.string.en));
                    break;
                case "es":
                    langList.add(getString(R.string.es));
                    break;
                case "sv":
                    langList.add(getString(R.string.sv));
                    break;
                case "du":
                    langList.add(getString(R.string.du));
                    break;
                case "ja":
                    langList.add(getString(R.string.ja));
                    break;
            }
        }
        // The names are shown in a dialog titled with the app name, on the child fragment manager.
        ListDialogFragment.newInstance(new ArrayList<>(langList), getString(R.string.app_name)).show(getChildFragmentManager(), "");
    }

    /**
     * Outside full screen this only forces the buttons visible; in full screen it flips the
     * buttons, their background and the player controls together, based on whether linButtons is
     * visible.
     */
    private void toggleControls() {
        if (!isFullScreen) {
            linButtons.setVisibility(View.VISIBLE);
            vButtonsBg.setVisibility(View.VISIBLE);

        } else {
            if (linButtons.getVisibility() == View.GONE) {
                vButtonsBg.setVisibility(View.VISIBLE);
                linButtons.setVisibility(View.VISIBLE);
                controlView.show();
            } else {
                vButtonsBg.setVisibility(View.GONE);
                linButtons.setVisibility(View.GONE);
                controlView.hide();
            }
        }
    }

    /**
     * Applies isFullScreen to every affected view; callers set the flag first and then call this.
     */
    private void updateLayout() {
        // A null token removes every pending callback, so a toggle posted by a tap cannot fire
        // after the layout has changed.
        handler.removeCallbacksAndMessages(null);
        fullScreen.setVisibility(isFullScreen ? View.GONE : View.VISIBLE);
        exitFullScreen.setVisibility(isFullScreen ? View.VISIBLE : View.GONE);
        linButtons.setVisibility(isFullScreen ? View.GONE : View.VISIBLE);
        vButtonsBg.setVisibility(isFullScreen ? View.GONE : View.VISIBLE);
        // In full screen the controls hide after 1000 ms; outside it the timeout is 0.
        controlView.setShowTimeoutMs(isFullScreen ? 1000 : 0);
        controlView.show();
        playerView.setControllerShowTimeoutMs(isFullScreen ? 1000 : 0);
        // Swapping whole param objects restores the exact constraints captured in
        // setupTouchListeners when leaving full screen.
        playerView.setLayoutParams(isFullScreen ? fullScreenPlayerParams : defaultPlayerParams);
        vVisualizer.setLayoutParams(isFullScreen ? fullScreenVisualizerParams : defaultVisualizerParams);
        vMain.setBackgroundResource(isFullScreen ? R.color.black : R.color.white);
        playerView.setBackgroundResource(isFullScreen ? R.color.black : R.color.white);

    }

    @Override
    protected void showVideoPlayer() {
        // After the base class shows the player, the waveform and its container are hidden.
        super.showVideoPlayer();
        waveForm.hide();
        vVisualizer.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplies the layout for the current full-screen flag whenever the fragment returns.
        updateLayout();
    }

    private void loadCurrentVideo() {
        // The previous video is kept so analytics log a content view only when the item actually
        // changes; reloading the same item logs nothing.
        DownloadedVideo oldVideo = currentVideo;
        currentVideo = playerHelper.getVideo(playerHelper.getCurrentIndex());
        // Nothing is updated when the helper has no video at the current index.
        if (currentVideo == null) return;
        if (getActivity() != null && !currentVideo.equals(oldVideo)) {
            AnalyticsLogger.logContentView(getContext(), ((BaseActivity) getActivity()).getFirebaseAnalytics(), currentVideo);
        }

        // Both the cast and the local control views hold a videoTitle view; the one currently
        // visible receives the title.
        if (castControlView.getVisibility() == View.VISIBLE) {
            titleView = castControlView.findViewById(R.id.videoTitle);
        } else {
            titleView = controlView.findViewById(R.id.videoTitle);
        }

        titleView.setText(currentVideo.getTitle());
        Glide.with(this).load(currentVideo.getImageURL())
                .into(ivSong);
        updateLayout();
    }

    private void setVisualizerSession(int visualizerSession) {
        // Only positive session ids are attached; anything else shows the sound-only error toast.
        if (visualizerSession > 0) {
            waveForm.setAudioSessionId(visualizerSession);
        } else {
            Toast.makeText(getContext(), getString(R.string.err_sound_ony_failed), Toast.LENGTH_SHORT).show();
        }
    }

    private boolean checkActivityAccess(boolean available) {
        // Forwards the flag to the host activity and returns its answer; every caller here passes
        // false, and the cast assumes the host is a BaseActivity.
        return ((BaseActivity) getActivity()).checkFeatureAvailable(available);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void setAppState(int appState) {
        // Forwards to the host activity only while the fragment is attached.
        if (getActivity() != null)
            ((BaseActivity) getActivity()).setAppState(appState);
    }

    @Override
    public void showMessage(String msgError) {
        if (getActivity() != null)
            ((BaseActivity) getActivity()).showMessage(msgError);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The flag comes back under the same key onSaveInstanceState writes, and updateLayout
        // applies it to the recreated views.
        if (savedInstanceState != null) {
            isFullScreen = savedInstanceState.getBoolean("full_screen");
            updateLayout();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keys match those written by newInstance; without arguments, videos stays null and
        // videoIndex stays 0.
        if (getArguments() != null) {
            videos = getArguments().getParcelableArrayList("Videos");
            videoIndex = getArguments().getInt("index");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("full_screen", isFullScreen);
    }

    @Override
    public void onItemSelected(String data, ListDialogFragment<String> dialog) {
        dialog.dismiss();
        // Without a connection the dialog still closes, but no language is saved.
        if (!NetworkUtils.isConnected(getContext())) return;
        // Each later match overrides earlier ones, and a name matching none keeps the value set on
        // this first line; for example, picking the R.string.en text yields "en" and every other
        // line keeps it.
        String langCode = data.equals(getString(R.string.ar)) ? "ar" : "";
        langCode = data.equals(getString(R.string.en)) ? "en" : langCode;
        langCode = data.equals(getString(R.string.es)) ? "es" : langCode;
        langCode = data.equals(getString(R.string.fr)) ? "fr" : langCode;
        langCode = data.equals(getString(R.string.nl)) ? "nl" : langCode;
        langCode = data.equals(getString(R.string.du)) ? "du" : langCode;
        langCode = data.equals(getString(R.string.tr)) ? "tr" : langCode;
        langCode = data.equals(getString(R.string.sv)) ? "sv" : langCode;
        langCode = data.equals(getString(R.string.my)) ? "my" : langCode;
        langCode = data.equals(getString(R.string.ku)) ? "ku" : langCode;
        langCode = data.equals(getString(R.string.ja)) ? "ja" : langCode;
        // The chosen code is saved as enabled before enableCaptions reads it back as the default
        // language.
        DefaultSubtitlePrefs.saveDefaultSubtitle(langCode, true);
        enableCaptions();
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

    }

    @Override
    public FavoritesPresenter getPresenter() {
        // Created on the first call and reused afterward; presenter is a base-class field.
        if (presenter == null) {
            presenter = new RequestPresenter<>();
        }
        return presenter;
    }

    /**
     * Popup for the player's menu button; a new instance is built per click and handles its own
     * item clicks.
     */
    public class PlayerMenu extends PopupMenu implements PopupMenu.OnMenuItemClickListener {

        public PlayerMenu(Context context, View anchor) {
            super(context, anchor);
            setupMenu();
        }

        private void setupMenu() {
            inflate(R.menu.menu_player);
            setOnMenuItemClickListener(this);
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            // The captions item counts as handled even when no video is loaded yet.
            if (item.getItemId() == R.id.vCaptions) {
                if (currentVideo != null) showSubtitleMenu();
                return true;
            }
            return false;
        }
    }

    /**
     * Stores the list and start index as arguments, which onCreate reads back under the same keys.
     */
    public static KarazahVideoFragment newInstance(ArrayList<DownloadedVideo> videos, int selectedVideo) {
        KarazahVideoFragment fragment = new KarazahVideoFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("Videos", videos);
        bundle.putInt("index", selectedVideo);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onFavoriteAdded(String id) {
        // A probe holding only the id is used for the lookup, so indexOf finds an entry only if
        // DownloadedVideo.equals matches this probe to it.
        DownloadedVideo video = new DownloadedVideo();
        video.setId(id);
        int pos = videos.indexOf(video);
        if (pos >= 0) {
            videos.get(pos).setFavorite(true);
        }
        // The icon changes only when the reported id belongs to the video playing now.
        if (currentVideo != null && currentVideo.getId().equals(id)) {
            vFavorite.setSelected(true);
        }
    }

    @Override
    public void onFavoriteRemoved(String id) {
        // Mirrors onFavoriteAdded, clearing the flag and deselecting the icon instead.
        DownloadedVideo video = new DownloadedVideo();
        video.setId(id);
        int pos = videos.indexOf(video);
        if (pos >= 0) {
            videos.get(pos).setFavorite(false);
        }
        if (currentVideo != null && currentVideo.getId().equals(id)) {
            vFavorite.setSelected(false);
        }
    }
}
