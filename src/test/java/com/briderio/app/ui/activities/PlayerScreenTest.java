/*
 * Robolectric tests drive the video player screen with lists of DownloadedVideo built from JSON
 * whose media and subtitle URLs point at the loopback backend. Each test starts VideoActivity with
 * the list and a start index, takes the ExoPlayer from the PlayerView, and waits with
 * AppStart.playOutUntil for the timeline or track state to settle before asserting. They check
 * that local files win over streams, that the player starts at the requested index on repeated
 * opens, and that a subtitle chosen from the player menu is saved in DefaultSubtitlePrefs and
 * applied as a track-selection override. Private player state is reached through reflection on
 * BasePlayerFragment.
 */
package com.briderio.app.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.billing.DefaultSubtitlePrefs;
import app.network.ApiClient;

import backend.LoopbackBackend;

import com.briderio.app.AppStart;
import com.briderio.app.R;
import com.briderio.app.models.database.DownloadedVideo;
import com.briderio.app.ui.fragments.KarazahVideoFragment;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PlayerScreenTest {

    /**
     * Used as a field rather than only as a rule because video() reads its base URL for every
     * stream and subtitle link.
     */
    @Rule
    public final LoopbackBackend backend = new LoopbackBackend();



    private DownloadedVideo video(String id, String title, String filePath) {
        String base = backend.url();
        // Parsed with the app's own ApiClient Gson, so the same field mapping as real responses
        // applies. Every video gets a stream URL and three subtitle files, en, fr and es, all
        // under the backend URL and keyed by the video id.
        DownloadedVideo video = new ApiClient().getGson().fromJson("{\"id\":\"" + id + "\",\"title\":\"" + title
                + "\",\"mimeType\":\"video/mp4\",\"streamUrl\":\"" + base + "media/" + id + ".mp4\",\"subtitles\":{\"en\":\""
                + base + "subtitles/" + id + "/en.srt\",\"fr\":\"" + base + "subtitles/" + id + "/fr.srt\",\"es\":\""
                + base + "subtitles/" + id + "/es.srt\"}}", DownloadedVideo.class);
        // A non-null path marks the video as downloaded; with null, playback must use the stream
        // URL.
        video.setFilePath(filePath);
        return video;
    }

    private static String title(VideoActivity screen) {
        // The title is looked up inside the player control view, so the id resolves to that view's
        // copy of the title.
        return ((TextView) screen.findViewById(R.id.vPlayerControl).findViewById(R.id.videoTitle)).getText().toString();
    }

    /** A tap, then the frame it belongs to. */
    private static void tap(View view) {
        view.performClick();
        // Drains the main looper so that UI changes posted by the click have run before the caller
        // checks them.
        ShadowLooper.idleMainLooper();
    }

    private static Object field(Object owner, String name) throws Exception {
        // getDeclaredField searches only BasePlayerFragment itself, so the field must be declared
        // there and not in a subclass, and the owner must be an instance of that class.
        Field field = app.player.BasePlayerFragment.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    @Test
    public void playsTheListFromFileOrStreamAndMovesBetweenVideos() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "videos/Song.MP4");
        file.getParentFile().mkdirs();
        // Copies a placeholder clip into the app's files directory so the first video has a real
        // local file; the parent folder is made first because Files.copy does not create folders.
        Files.copy(Paths.get("stubs/server/backend/placeholder.mp4"), file.toPath());
        ArrayList<DownloadedVideo> videos = new ArrayList<>();
        videos.add(video("101", "The Alphabet Song", file.getPath()));
        videos.add(video("102", "Counting to Ten", null));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoActivity.class)
                .putParcelableArrayListExtra("Videos", videos).putExtra("index", 0);
        VideoActivity screen = Robolectric.buildActivity(VideoActivity.class, intent).setup().get();
        Player player = ((PlayerView) screen.findViewById(R.id.videoView)).getPlayer();
        // The playlist is ready once the timeline holds one window per video, here 2.
        AppStart.playOutUntil(() -> player.getCurrentTimeline().getWindowCount() == 2, 20);
        Timeline.Window window = new Timeline.Window();
        // The first window plays the local file path, showing that a set file path wins over the
        // stream URL.
        assertEquals(file.getPath(), player.getCurrentTimeline().getWindow(0, window).mediaItem.playbackProperties.uri.toString());
        // The second video has no file, so its window uses the backend stream URL.
        assertEquals(backend.url() + "media/102.mp4",
                player.getCurrentTimeline().getWindow(1, window).mediaItem.playbackProperties.uri.toString());
        assertEquals("The Alphabet Song", title(screen));

        // The full-screen and exit buttons swap visibility, so each tap must bring back the other
        // button.
        tap(screen.findViewById(R.id.full_screen));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.exit_full_screen).getVisibility());
        tap(screen.findViewById(R.id.exit_full_screen));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.full_screen).getVisibility());

        // The next button in the control view moves to the second window, and the title is updated
        // once the player reports the change.
        tap(screen.findViewById(R.id.vPlayerControl).findViewById(R.id.exo_next));
        AppStart.playOutUntil(() -> "Counting to Ten".equals(title(screen)), 20);
        assertEquals("Counting to Ten", title(screen));
    }

    @Test
    public void opensOnTheTappedVideoEachTime() throws Exception {
        ArrayList<DownloadedVideo> videos = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            videos.add(video("10" + i, "Song " + i, null));
        }
        for (int open = 0; open < 10; open++) {
            // open % 2 alternates the start index between 2 and 3, e.g. open 0 gives 2 and open 1
            // gives 3, so each screen opens on a different item than the one before.
            int index = 2 + open % 2;
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoActivity.class)
                    .putParcelableArrayListExtra("Videos", videos).putExtra("index", index);
            ActivityController<VideoActivity> controller = Robolectric.buildActivity(VideoActivity.class, intent).setup();
            Player player = ((PlayerView) controller.get().findViewById(R.id.videoView)).getPlayer();
            // Waits for all four windows and for a READY or ENDED state, so the current index is
            // read only after the player has settled.
            AppStart.playOutUntil(() -> player.getCurrentTimeline().getWindowCount() == 4
                    && (player.getPlaybackState() == Player.STATE_READY || player.getPlaybackState() == Player.STATE_ENDED), 20);
            assertEquals(index, player.getCurrentWindowIndex());
            // An ENDED state would mean playback ran past the requested video instead of starting
            // on it.
            assertNotEquals(Player.STATE_ENDED, player.getPlaybackState());
            // Takes each screen through pause, stop and destroy before the next one is built.
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void theSubtitleChoiceIsKeptAndFollowed() throws Exception {
        ArrayList<DownloadedVideo> videos = new ArrayList<>();
        videos.add(video("101", "The Alphabet Song", null));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoActivity.class)
                .putParcelableArrayListExtra("Videos", videos).putExtra("index", 0);
        VideoActivity screen = Robolectric.buildActivity(VideoActivity.class, intent).setup().get();
        // The video fragment is found by its tag, and its trackSelector field is read through
        // reflection on BasePlayerFragment.
        KarazahVideoFragment fragment = (KarazahVideoFragment) screen.getSupportFragmentManager().findFragmentByTag("video");
        DefaultTrackSelector trackSelector = (DefaultTrackSelector) field(fragment, "trackSelector");
        // Mapped track info is null until the player has prepared its tracks, so the wait bound
        // here is 40.
        AppStart.playOutUntil(() -> trackSelector.getCurrentMappedTrackInfo() != null, 40);

        for (String language : new String[]{"French", "Spanish"}) {
            // A new menu is built for each language; it is an inner class, so it is bound to this
            // fragment and its track selector.
            KarazahVideoFragment.PlayerMenu menu = fragment.new PlayerMenu(screen, screen.findViewById(R.id.vMenu));
            menu.onMenuItemClick(menu.getMenu().findItem(R.id.vCaptions));
            ShadowLooper.idleMainLooper();
            android.app.Dialog languages = ShadowDialog.getLatestDialog();
            android.widget.ListView list = languages.findViewById(app.resource.ViewIds.rvItems);
            // The captions dialog lists one entry per subtitle file, three here.
            assertEquals(3, list.getAdapter().getCount());
            int chosen = 0;
            // Searches the list for the entry whose label equals the language name; the loop would
            // run past the end if no entry matched.
            while (!list.getAdapter().getItem(chosen).equals(language)) {
                chosen++;
            }
            // Clicking the item stores the choice, as checked below; a null view is enough for
            // this click.
            list.performItemClick(null, chosen, chosen);

            String code = language.equals("French") ? "fr" : "es";
            assertEquals(code, DefaultSubtitlePrefs.getDefaultSubtitleLang());
            assertTrue(DefaultSubtitlePrefs.isSubtitleEnabled());
            MappingTrackSelector.MappedTrackInfo tracks = trackSelector.getCurrentMappedTrackInfo();
            // Track groups are read from renderer index 2, which the test treats as the text
            // renderer, and the override set on it must point at a group whose language is the
            // chosen code.
            TrackGroupArray text = tracks.getTrackGroups(2);
            DefaultTrackSelector.SelectionOverride choice = trackSelector.getParameters().getSelectionOverride(2, text);
            // The second pass picks Spanish after French, so this also shows that a new choice
            // replaces the earlier override and the stored language.
            assertEquals(code, text.get(choice.groupIndex).getFormat(0).language);
        }
    }
}
