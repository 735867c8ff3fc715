/*
 * Plays a video bundled in the app's raw resources on a PlayerView while the presenter fetches
 * playlists in the background. When playback reaches the ended state, the activity moves on and
 * finishes itself. It opens the logo animation screen until the "WALK_THROUGH" flag is recorded,
 * and the home screen after that. The ExoPlayer instance has a fixed lifecycle: it is built in
 * onCreate, paused in onStop, set to play again in onStart and released in onDestroy.
 */
package com.briderio.app.ui.activities.launcher;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.RawResourceDataSource;
import com.google.android.exoplayer2.util.Util;
import com.briderio.app.R;
import com.briderio.app.models.PlayList;
import com.briderio.app.ui.activities.BaseActivity;
import com.briderio.app.ui.activities.LogoAnimationActivity;
import com.briderio.app.ui.activities.home.HomeActivity;

import jonathanfinerty.once.Once;

import java.util.List;

public class LauncherActivity
        extends BaseActivity<LauncherPresenter, LauncherView>
        implements LauncherView {

    // ********************************************************************************************
    // Variables
    // ********************************************************************************************

    PlayerView playerView;

    // ********************************************************************************************
    // Private fiels
    // ********************************************************************************************

    private SimpleExoPlayer player;
    /**
     * Set only by the player listener once the state becomes STATE_ENDED; until then navigateNext
     * returns without doing anything.
     */
    private boolean playbackEnded = false;
    /**
     * A second gate for navigateNext; while it is false, the end of playback leads nowhere.
     */
    private boolean navigationEnabled = true;


    /**
     * Both flags must be true before it navigates. Because the playback flag is set just before
     * this call, the first ended event is what moves the user on.
     */
    private void navigateNext() {
        if (!playbackEnded) {
            return;
        }
        if (!navigationEnabled) {
            return;
        }

        // Once.beenDone reports whether the "WALK_THROUGH" tag has been marked done. Until it has,
        // every launch goes through the logo animation screen instead of home.
        if (!Once.beenDone("WALK_THROUGH")) {
            // If walkthrough flag isn't stored
            // Start logo animation activity
            LogoAnimationActivity.start(this);
        } else {
            // Else jsut start home activity
            startActivity(new Intent(this, HomeActivity.class));
        }
        // Runs on both branches so the launcher leaves the back stack, and Back from the next
        // screen does not replay the intro.
        finish();
    }

    // *********************************************************************************************
    // Overrides
    // *********************************************************************************************

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must run before playerView is used below, because the binding is what
        // assigns that field.
        super.onCreate(savedInstanceState);

        // Bind views
        ButterKnife.bind(this);

        // Load playlists
        getPresenter().loadPlayLists();

        // Create exoplayer
        player = new SimpleExoPlayer.Builder(this).build();

        // Set exoplayer to video view
        playerView.setPlayer(player);

        // Prepare data source and media source
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, Util.getUserAgent(this, "Vistaplay"));
        // The URI points at the raw "launcher" resource, so the data source factory reads the
        // video from the app package rather than the network.
        ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory)
                .createMediaSource(RawResourceDataSource.buildRawResourceUri(R.raw.launcher));

        // Attach media to player
        player.prepare(mediaSource);
        // Only the STATE_ENDED transition is acted on; buffering, ready and idle changes fall
        // through this listener untouched.
        player.addListener(new Player.EventListener() {
            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                if (playbackState == Player.STATE_ENDED) {
                    // If so set playback to ended
                    playbackEnded = true;
                    // Call navigate next to moving to next screen
                    navigateNext();
                }
            }

        });
        // Play video
        player.setPlayWhenReady(true);

        // Set transparent color so that it can show through background drawable
        playerView.setShutterBackgroundColor(Color.TRANSPARENT);

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Resumes the intro paused in onStop, so it still ends and leads on.
        player.setPlayWhenReady(true);
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Stops the video while the activity is not visible. Navigation still waits for the ended
        // state, so the intro resumes rather than being skipped.
        player.setPlayWhenReady(false);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the player's codecs and buffers; the player must not be touched after this point.
        player.release();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_launcher;
    }

    @Override
    protected String getToolbarTitle() {
        return null;
    }

    @Override
    protected boolean showHomeAsUp() {
        return false;
    }

    /**
     * The launcher draws nothing with the playlists. PlaylistsCallback has already stored them in
     * Realm before this is called.
     */
    @Override
    public void showPlayLists(List<PlayList> playLists) {

    }

    @Override
    protected String getLanguage() {
        return null;
    }

    /**
     * Creates the presenter on first use; every later call returns the same instance.
     */
    @Override
    public LauncherPresenter getPresenter() {
        if (presenter == null) {
            presenter = new LauncherPresenterImpl();
        }
        return presenter;
    }
}
