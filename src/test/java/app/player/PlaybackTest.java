/*
 * Plays videos through PlaybackManager inside a bare player fragment in a real activity, with
 * media and subtitles served by LoopbackBackend. PlayerScreen builds the views that
 * BasePlayerFragment expects and leaves the FavoritesView callbacks empty. setUp copies a
 * placeholder video into the files dir and attaches the fragment, and tearDown releases its
 * playerHelper. ExoPlayer prepares media on its own thread, so tests poll with runUntil, idling
 * the main looper, before reading the timeline or the track info.
 */
package app.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.mediarouter.app.MediaRouteButton;

import app.billing.PlaybackManager;
import app.network.ApiClient;
import app.ui.base.AppContext;

import backend.LoopbackBackend;

import com.briderio.app.models.database.DownloadedVideo;
import com.briderio.app.ui.fragments.FavoritesPresenter;
import com.briderio.app.ui.fragments.FavoritesView;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.PlayerView;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PlaybackTest {

    /** A player screen with the views that the app's player layout gives its fragment. */
    public static class PlayerScreen extends BasePlayerFragment implements FavoritesView {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // Fills BasePlayerFragment's view fields, which the tests later read, such as
            // playerView and mediaRouteButton.
            FrameLayout root = new FrameLayout(getContext());
            playerView = new PlayerView(getContext());
            controlView = new PlayerControlView(getContext());
            castControlView = new PlayerControlView(getContext());
            mediaRouteButton = new MediaRouteButton(getContext());
            root.addView(playerView);
            root.addView(controlView);
            root.addView(castControlView);
            root.addView(mediaRouteButton);
            return root;
        }

        @Override
        public FavoritesPresenter getPresenter() {
            return null;
        }

        @Override
        protected void onPlaybackChanged() {
        }

        @Override
        public void onFavoriteAdded(String videoId) {
        }

        @Override
        public void onFavoriteRemoved(String videoId) {
        }

        @Override
        public void setAppState(int appState) {
        }

        @Override
        public void showLoading() {
        }

        @Override
        public void showMessage(String message) {
        }

        @Override
        public void hideLoading() {
        }
    }

    @Rule
    public final LoopbackBackend backend = new LoopbackBackend();
    private PlayerScreen screen;
    private String placeholderPath;

    @Before
    public void setUp() throws IOException {
        File placeholder = new File(RuntimeEnvironment.getApplication().getFilesDir(), "101.mp4");
        // The relative source path only resolves when the tests run from the project root.
        // Files.copy fails if the target already exists, so this relies on each test getting a
        // fresh files dir.
        Files.copy(Paths.get("stubs/server/backend/placeholder.mp4"), placeholder.toPath());
        placeholderPath = placeholder.getAbsolutePath();
        // The first screen of the app sets the app context before any player screen opens.
        AppContext.setContext(RuntimeEnvironment.getApplication());
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        screen = new PlayerScreen();
        // commitNow attaches the fragment at once, so its views exist before any test starts.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, screen).commitNow();
    }

    @After
    public void tearDown() {
        // Releasing the player stops its playback thread before the next test builds a new one.
        screen.playerHelper.release();
    }

    private DownloadedVideo video(String id, String filePath, String subtitles) {
        String base = backend.url();
        // The app's own ApiClient Gson parses the video as the API would. streamUrl points at base
        // media/<id>.mp4, and subtitles is a JSON map from language to URL.
        String json = "{\"id\":\"" + id + "\",\"title\":\"Video " + id + "\",\"mimeType\":\"video/mp4\","
                + "\"streamUrl\":\"" + base + "media/" + id + ".mp4\",\"subtitles\":" + subtitles + "}";
        DownloadedVideo video = new ApiClient().getGson().fromJson(json, DownloadedVideo.class);
        // A non-null file path makes the player use the local file. With null, the stream URL is
        // used.
        video.setFilePath(filePath);
        return video;
    }

    private static void runUntil(BooleanSupplier condition) throws InterruptedException {
        // This gives up to 1000 rounds of a 5 ms sleep plus 10 ms of looper time. If the condition
        // never holds, the final assert fails with timed out.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            Thread.sleep(5);
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    @Test
    public void preparesFromTheFileOrElseTheStreamWithTheLocalPlayer() throws InterruptedException {
        PlaybackManager playback = screen.playerHelper;
        playback.addVideo(video("101", placeholderPath, "{}"));
        playback.addVideo(video("102", null, "{}"));
        // Playback starts at index 1, yet both videos are queued, so the wait is for two timeline
        // windows.
        playback.playItem(1, false);
        runUntil(() -> screen.player.getCurrentTimeline().getWindowCount() == 2);

        Timeline queue = screen.player.getCurrentTimeline();
        Timeline.Window window = new Timeline.Window();
        // Window 0 plays the local file path. Window 1 plays the stream URL, because video 102 has
        // no file.
        assertEquals(placeholderPath, queue.getWindow(0, window).mediaItem.playbackProperties.uri.toString());
        assertEquals(backend.url() + "media/102.mp4",
                queue.getWindow(1, window).mediaItem.playbackProperties.uri.toString());
        assertSame(screen.player, screen.playerView.getPlayer());
        assertEquals(View.VISIBLE, screen.playerView.getVisibility());
        // While the local player is in use, the cast route button stays hidden.
        assertEquals(View.GONE, screen.mediaRouteButton.getVisibility());
    }

    @Test
    public void subtitlesGetATrackPerLanguageAndFollowTheChoice() throws InterruptedException {
        String base = backend.url() + "subtitles/101/";
        PlaybackManager playback = screen.playerHelper;
        playback.addVideo(video("101", placeholderPath, "{\"en\":\"" + base + "en.srt\",\"fr\":\"" + base + "fr.srt\"}"));
        playback.playItem(0, false);
        runUntil(() -> screen.trackSelector.getCurrentMappedTrackInfo() != null);

        MappingTrackSelector.MappedTrackInfo tracks = screen.trackSelector.getCurrentMappedTrackInfo();
        // Renderer 2 is taken as the one holding text tracks. With en and fr given, it holds one
        // group per language, hence length 2.
        TrackGroupArray textGroups = tracks.getTrackGroups(2);
        assertEquals(2, textGroups.length);

        playback.selectSubtitleLanguage("fr");
        // Choosing a language sets a selection override on that renderer, so the group it picked
        // can be read back and checked for fr.
        assertTrue(screen.trackSelector.getParameters().hasSelectionOverride(2, textGroups));
        int group = screen.trackSelector.getParameters().getSelectionOverride(2, textGroups).groupIndex;
        assertEquals("fr", textGroups.get(group).getFormat(0).language);

        // Hiding subtitles is checked through the visibility of the PlayerView's subtitle view.
        playback.setSubtitlesVisible(false);
        assertNotNull(screen.playerView.getSubtitleView());
        assertEquals(View.GONE, screen.playerView.getSubtitleView().getVisibility());
    }

    @Test
    public void showingTheVideoEnablesTheVideoRendererAgain() {
        int video = 0;
        // The video renderer is found by its type instead of by assuming an index.
        while (screen.player.getRendererType(video) != C.TRACK_TYPE_VIDEO) {
            video++;
        }
        // The renderer is disabled first so that showVideoPlayer has something to undo.
        screen.trackSelector.setParameters(screen.trackSelector.buildUponParameters().setRendererDisabled(video, true));
        screen.showVideoPlayer();
        assertFalse(screen.trackSelector.getParameters().getRendererDisabled(video));
    }
}
