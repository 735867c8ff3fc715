/*
 * Plays a logo clip bundled as a raw resource with ExoPlayer. When playback ends, it marks
 * "WALK_THROUGH" done through Once, opens home and finishes itself. Playback pauses in onStop and
 * resumes in onStart, and the player is released in onDestroy, so these lifecycle calls must stay
 * paired.
 */
package com.briderio.app.ui.activities;

import android.content.Context;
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
import com.briderio.app.ui.activities.home.HomeActivity;
import app.ui.base.ToolbarActivity;

import jonathanfinerty.once.Once;

public class LogoAnimationActivity extends ToolbarActivity {

    PlayerView playerView;

    /**
     * Created in onCreate and released in onDestroy; it cannot be used after release.
     */
    private SimpleExoPlayer player;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_launcher;
    }

    @Override
    protected String getLanguage() {
        return null;
    }

    private void goToHome() {
        HomeActivity.start(this);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // The player is built before it is attached, so the view has something to render as soon
        // as it is shown.
        player = new SimpleExoPlayer.Builder(this).build();
        playerView.setPlayer(player);
        // The user agent only feeds the data source factory; the clip is read from the APK, not
        // over a network.
        String userAgent = Util.getUserAgent(this, "ExampleApp");
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, userAgent);
        // buildRawResourceUri turns the resource id into a URI that the default data source can
        // open from packaged resources.
        ProgressiveMediaSource videoSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(RawResourceDataSource.buildRawResourceUri(R.raw.logo_animation_tv));
        // The source is prepared first; playback begins once setPlayWhenReady(true) below is
        // called and buffering completes.
        player.prepare(videoSource);
        player.addListener(new Player.EventListener() {
            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                // STATE_ENDED arrives once the clip has played through, so leaving early by
                // pressing Back never marks the walk-through done.
                if (playbackState == Player.STATE_ENDED) {
                    Once.markDone("WALK_THROUGH");
                    goToHome();
                }
            }
        });
        player.setPlayWhenReady(true);

        // A transparent shutter lets the layout behind show through until the first video frame is
        // drawn.
        playerView.setShutterBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Resumes the clip paused in onStop, so it still ends and leads on to home.
        player.setPlayWhenReady(true);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pausing in onStop keeps the clip from finishing, and so from jumping to home, while the
        // screen is hidden.
        player.setPlayWhenReady(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        player.release();
    }

    /**
     * Starts this screen from any context; the caller does not wait for a result.
     */
    public static void start(Context context) {
        Intent myIntent = new Intent(context, LogoAnimationActivity.class);
        context.startActivity(myIntent);
    }
}
