/*
 * Exercises the video list screens against the LoopbackBackend rule: songs with their images,
 * search and the hand-off to the player, the favourite heart for signed-out and signed-in users,
 * and the educational series. Lists load asynchronously, so each test waits with
 * AppStart.playOutUntil until the adapter has rows. rowTitles reads the adapter's current items,
 * so after a search it returns only the rows the filter kept. signUp stores a server-made profile
 * and token through SessionStore, and tapHeart waits until the first row's favourite flag reaches
 * a given value.
 */
package com.briderio.app.ui.activities.video_list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.util.Pair;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import app.billing.SessionStore;

import backend.LoopbackBackend;

import com.briderio.app.AppStart;
import com.briderio.app.R;
import com.briderio.app.models.Token;
import com.briderio.app.models.database.DownloadedVideo;
import com.briderio.app.ui.activities.AccountsTest;
import com.briderio.app.ui.activities.VideoActivity;
import com.briderio.app.ui.activities.video_list.education.MySchoolActivity;
import com.briderio.app.ui.activities.video_list.favorite.FavoritesActivity;
import com.briderio.app.ui.activities.video_list.songs.SongsActivity;
import com.briderio.app.ui.adapaters.VideoListItem;
import com.briderio.app.ui.adapaters.VideoListItemViewHolder;
import com.briderio.app.web.envelopes.ProfileEnvelop;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VideoListsTest {

    /**
     * JUnit needs a rule field to be public; the tests use its url(), its server field and
     * start().
     */
    @Rule
    public final LoopbackBackend backend = new LoopbackBackend();



    private static List<String> rowTitles(VideosListActivity<?, ?> screen) {
        List<String> titles = new ArrayList<>();
        for (VideoListItem item : screen.adapter.getAdapterItems()) {
            titles.add(item.title);
        }
        return titles;
    }

    @Test
    public void songsListTheirPlaylistAndOpenTheTappedVideo() throws InterruptedException {
        SongsActivity songs = Robolectric.buildActivity(SongsActivity.class).setup().get();
        // The rows arrive from the backend after setup, so the test waits until the adapter holds
        // at least one.
        AppStart.playOutUntil(() -> songs.adapter.getAdapterItemCount() > 0, 20);

        assertEquals(List.of("The Alphabet Song", "Counting to Ten", "Colours of the Rainbow", "Wash Your Hands"), rowTitles(songs));
        RecyclerView rows = songs.findViewById(R.id.recycler_videos);
        TextView firstTitle = rows.getChildAt(0).findViewById(R.id.item_TextView);
        assertEquals("The Alphabet Song", firstTitle.getText().toString());
        // The item's image URL is absolute, built on the loopback server's URL.
        assertEquals(backend.url() + "images/video-101.png", songs.adapter.getAdapterItem(0).imageUrl);
        // A row bound again to an item with no image shows none.
        ImageView firstImage = rows.getChildAt(0).findViewById(R.id.item_ImageView);
        // Waiting for the first image to load means a null drawable afterwards comes from the new
        // bind clearing it, not from a load that had not yet finished.
        AppStart.playOutUntil(() -> firstImage.getDrawable() != null, 20);
        VideoListItem first = songs.adapter.getAdapterItem(0);
        first.imageUrl = null;
        first.bindView((VideoListItemViewHolder) rows.getChildViewHolder(rows.getChildAt(0)), new ArrayList<>());
        assertNull(firstImage.getDrawable());

        ((SearchView) songs.findViewById(R.id.vSearchview)).setQuery("count", false);
        assertEquals(List.of("Counting to Ten"), rowTitles(songs));
        // The last analytics event logged carries the query under the key value.
        List<Pair<String, Bundle>> events = FirebaseAnalytics.getInstance(songs).getLoggedEvents();
        assertEquals("count", events.get(events.size() - 1).second.getString("value"));

        // After the filter the first row is Counting to Ten. The player gets the whole list as
        // Videos and the tapped row's position as index, so the entry at that index must have id
        // 102.
        rows.getChildAt(0).performClick();
        Intent player = shadowOf(songs).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), player.getComponent().getClassName());
        ArrayList<DownloadedVideo> videos = player.getParcelableArrayListExtra("Videos");
        assertEquals("102", videos.get(player.getIntExtra("index", -1)).getId());
    }

    /** Signs up on the server and keeps the session, as the register screen does. */
    static void signUp() throws InterruptedException {
        ProfileEnvelop envelop = AccountsTest.signUpOnServer();
        SessionStore.saveProfile(envelop.getProfile());
        SessionStore.saveToken(new Token(envelop.getProfile().getToken()));
    }

    /** Taps the first row's heart, then waits for the answer that changes its favourite flag. */
    private static void tapHeart(SongsActivity songs, boolean favoriteAfter) throws InterruptedException {
        RecyclerView rows = songs.findViewById(R.id.recycler_videos);
        rows.getChildAt(0).findViewById(R.id.btnFavorite).performClick();
        // If the flag already has the awaited value, as a signed-out tap leaves it false, this
        // returns at once; the playOut after it gives the tap's remaining work, such as the
        // sign-in toast, a chance to run before the caller asserts.
        AppStart.playOutUntil(() -> songs.adapter.getAdapterItem(0).video.isFavorite() == favoriteAfter, 20);
        AppStart.playOut(1);
    }

    @Test
    public void theHeartKeepsFavouritesOnTheServerForASignedInUser() throws Exception {
        SongsActivity songs = Robolectric.buildActivity(SongsActivity.class).setup().get();
        AppStart.playOutUntil(() -> songs.adapter.getAdapterItemCount() > 0, 20);
        tapHeart(songs, false);
        assertEquals("Please sign in to add favourites", ShadowToast.getTextOfLatestToast());
        assertFalse(songs.adapter.getAdapterItem(0).video.isFavorite());

        signUp();
        tapHeart(songs, true);
        assertTrue(songs.adapter.getAdapterItem(0).video.isFavorite());
        FavoritesActivity favorites = Robolectric.buildActivity(FavoritesActivity.class).setup().get();
        AppStart.playOutUntil(() -> favorites.adapter.getAdapterItemCount() > 0, 20);
        assertEquals(List.of("The Alphabet Song"), rowTitles(favorites));

        // With the server stopped, a tap on a heart that is already a favourite must leave the
        // flag true; the wait ends at once because the flag is already true.
        backend.server.stop();
        tapHeart(songs, true);
        assertTrue(songs.adapter.getAdapterItem(0).video.isFavorite());
        backend.start();
    }

    @Test
    public void theEducationalSeriesFallsBackToItsPlaylist() throws InterruptedException {
        MySchoolActivity school = Robolectric.buildActivity(MySchoolActivity.class).setup().get();
        AppStart.playOutUntil(() -> school.adapter.getAdapterItemCount() > 0, 20);

        assertEquals(List.of("Lesson 1: Shapes", "Lesson 2: Animals", "Lesson 3: Weather"), rowTitles(school));
        assertEquals("Educational series", ((TextView) school.findViewById(R.id.tvTitle)).getText().toString());
    }
}
