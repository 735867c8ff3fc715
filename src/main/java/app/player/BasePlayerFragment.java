/*
 * Base for screens that play video with ExoPlayer and can hand playback to a Cast device. The
 * player is built when the fragment starts or resumes and released through PlaybackManager when it
 * stops or pauses; SDK level decides which pair of callbacks is used. Track parameters and
 * play-when-ready are captured before release and in the saved state, and the next build uses
 * them. Subclasses assign the views and respond to queue index changes through onPlaybackChanged.
 */
package app.player;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.mediarouter.app.MediaRouteButton;

import app.billing.PlaybackManager;
import app.mvp.MvpFragment;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.ui.SubtitleView;
import com.google.android.exoplayer2.util.Util;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastState;
import com.google.android.gms.cast.framework.CastStateListener;
import com.google.android.gms.dynamite.DynamiteModule;
import com.briderio.app.R;
import com.briderio.app.ui.fragments.FavoritesPresenter;
import com.briderio.app.ui.fragments.FavoritesView;

public abstract class BasePlayerFragment extends MvpFragment<FavoritesPresenter, FavoritesView> implements PlaybackManager.IndexListener {

    /**
     * The subclass must assign playerView and controlView before the first onStart or onResume,
     * because initializePlayer dereferences both. mediaRouteButton must exist before any cast
     * state change arrives.
     */
    protected PlayerView playerView;
    protected PlayerControlView controlView, castControlView;
    protected ImageView posterView;
    protected MediaRouteButton mediaRouteButton;

    protected SimpleExoPlayer player;
    protected DefaultTrackSelector trackSelector;
    /**
     * Survives player rebuilds and configuration changes, and seeds each new DefaultTrackSelector.
     */
    private DefaultTrackSelector.Parameters trackParameters;
    protected PlaybackManager playerHelper;
    protected CastContext castContext;
    private CastStateListener castStateListener;

    protected boolean autoPlay;
    private int currentWindow;
    private long playbackPosition;
    protected boolean isFullScreen = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Keys read here must match those written in onSaveInstanceState. Without saved state, default track
        // parameters are used.
        if (savedInstanceState != null) {
            trackParameters = savedInstanceState.getParcelable("track_selector_parameters");
            autoPlay = savedInstanceState.getBoolean("auto_play");
            currentWindow = savedInstanceState.getInt("window");
            playbackPosition = savedInstanceState.getLong("position");
        } else {
            trackParameters = new DefaultTrackSelector.ParametersBuilder().build();
        }

        try {
            // If Cast cannot load, castContext stays null; listener setup and removal check for
            // that, and PlaybackManager.create receives null.
            castContext = CastContext.getSharedInstance(getContext());
        } catch (RuntimeException e) {
            // Cast is unavailable when its dynamite module cannot be loaded
            Throwable cause = e.getCause();
            while (cause != null) {
                if (cause instanceof DynamiteModule.LoadingException) {
                    // Returning here skips the rethrow, so the fragment runs without Cast; an
                    // exception with any other cause chain is rethrown unchanged.
                    return;
                }
                cause = cause.getCause();
            }
            throw e;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (castContext != null) {
            castStateListener = state -> {
                // Hides the route button when no Cast devices are available and shows it for any
                // other state, changing visibility only if it is currently GONE.
                if (state == CastState.NO_DEVICES_AVAILABLE) {
                    mediaRouteButton.setVisibility(View.GONE);
                } else {
                    if (mediaRouteButton.getVisibility() == View.GONE) {
                        mediaRouteButton.setVisibility(View.VISIBLE);
                    }
                }
            };
            castContext.addCastStateListener(castStateListener);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cast context outlives the view, so the listener added in onViewCreated goes with it.
        if (castContext != null) {
            castContext.removeCastStateListener(castStateListener);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // On SDK 23 and below the player is built here every time. Above 23 it is built here only
        // if none exists yet, and onStart builds it too.
        if (Util.SDK_INT <= 23 || player == null) {
            // Above SDK 23, onStart runs first and sets player, so in normal order this branch is
            // skipped there.
            initializePlayer();
            if (playerView != null) {
                playerView.onResume();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Above SDK 23 the player lives from onStart to onStop, so it stays alive while the
        // fragment is visible but paused.
        if (Util.SDK_INT > 23) {
            initializePlayer();
            if (playerView != null) {
                playerView.onResume();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Mirrors onStart: above SDK 23 the release happens here, not in onPause.
        if (Util.SDK_INT > 23) {
            if (playerView != null) {
                playerView.onPause();
            }
            savePlayerState();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (Util.SDK_INT <= 23) {
            if (playerView != null) {
                playerView.onPause();
            }
            savePlayerState();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Refreshes the values from the live player first; if no player exists, the last captured
        // values are written.
        updateTrackParameters();
        updatePlaybackState();
        outState.putParcelable("track_selector_parameters", trackParameters);
        outState.putBoolean("auto_play", autoPlay);
        outState.putInt("window", currentWindow);
        outState.putLong("position", playbackPosition);
    }

    private void savePlayerState() {
        if (player != null) {
            updateTrackParameters();
            updatePlaybackState();
            // The player field is not cleared after release, so the SDK checks in onStart and
            // onResume, not a null test, decide when to rebuild.
            playerHelper.release();
        }
    }

    private void updatePlaybackState() {
        if (player != null) {
            autoPlay = player.getPlayWhenReady();
            currentWindow = player.getCurrentWindowIndex();
            // A negative content position is stored as 0, so -5 becomes 0.
            playbackPosition = Math.max(0, player.getContentPosition());
        }
    }

    private void updateTrackParameters() {
        if (trackSelector != null) {
            trackParameters = trackSelector.getParameters();
        }
    }

    protected void initializePlayer() {
        // A fresh selector is created on every build, seeded with the parameters captured from the
        // previous one so track choices carry over.
        trackSelector = new DefaultTrackSelector(getContext());
        trackSelector.setParameters(trackParameters);

        DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(getContext());
        SimpleExoPlayer.Builder builder = new SimpleExoPlayer.Builder(getContext(), renderersFactory);
        builder.setTrackSelector(trackSelector);
        player = builder.build();

        player.setPlayWhenReady(autoPlay);
        playerView.setPlayer(player);

        // The subtitle view is optional in the layout; text output goes to it only when the
        // exo_subtitles id is present.
        SubtitleView subtitle = playerView.findViewById(R.id.exo_subtitles);
        if (subtitle != null) {
            subtitle.setVisibility(View.VISIBLE);
            player.addTextOutput(subtitle);
        }

        player.setPlayWhenReady(true);
        controlView.setPlayer(player);

        // Runs after the player and selector exist and receives them, the views and the
        // possibly-null cast context; selectPlayer is then called on the new helper.
        playerHelper = PlaybackManager.create(this, playerView, castControlView, player,
                trackSelector, getContext(), castContext);
        playerHelper.selectPlayer();
    }

    protected abstract void onPlaybackChanged();

    @Override
    public void onIndexChanged(int oldIndex, int newIndex) {
        // Index changes that arrive before initializePlayer has stored the helper do not reach the
        // subclass.
        if (playerHelper != null) {
            onPlaybackChanged();
        }
    }

    protected void showVideoPlayer() {
        playerView.setVisibility(View.VISIBLE);
        playerView.setPlayer(player);
        // A transparent shutter lets the views behind the player show through.
        playerView.setShutterBackgroundColor(Color.TRANSPARENT);

        // Re-enables each renderer of video type, undoing any earlier disabling of video;
        // renderers of other types are left alone.
        for (int i = 0; i < player.getRendererCount(); i++) {
            if (player.getRendererType(i) == C.TRACK_TYPE_VIDEO) {
                trackSelector.setParameters(trackSelector.buildUponParameters().setRendererDisabled(i, false));
            }
        }
    }

}
