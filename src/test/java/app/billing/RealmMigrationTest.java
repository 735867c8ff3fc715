/*
 * Checks that RealmMigration turns a store written at schema version 7 into one the app opens at
 * version 16. Each test builds a fresh schema 7 store from the oldschema classes in its own folder
 * and writes rows into an open transaction. migrateTo16 then commits and closes that store and
 * sets a default configuration at version 16 with the migration, so the next getDefaultInstance
 * runs it. The rows are then read back through the current model classes.
 */
package app.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContextWrapper;

import com.briderio.app.models.PlayList;
import com.briderio.app.models.database.DownloadedVideo;
import com.briderio.app.models.database.SavedPlayLists;

import java.io.File;
import java.util.Collections;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RealmMigrationTest {

    /** A schema 7 store of its own, apart from the one the app opened at start, in a write transaction. */
    private static Realm openSchema7Store() {
        Application app = RuntimeEnvironment.getApplication();
        // Overriding getFilesDir puts Realm's files in a schema7 folder under the cache dir, so
        // the store the app opened at start is left alone.
        Realm.init(new ContextWrapper(app) {
            @Override
            public File getFilesDir() {
                return new File(app.getCacheDir(), "schema7");
            }
        });
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().schemaVersion(7L).build());
        Realm old = Realm.getDefaultInstance();
        old.beginTransaction();
        // The transaction stays open, so callers can add rows and hand the Realm to migrateTo16,
        // which commits them.
        old.insertOrUpdate(new app.billing.oldschema.DownloadedVideo("v1", "https://videos.example/v1.mp4", "Song one"));
        return old;
    }

    private static void migrateTo16(Realm old) {
        old.commitTransaction();
        old.close();
        // allowWritesOnUiThread lets code write on the thread these tests run on, as
        // saveDefaultSubtitle does at the end of the first test.
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().allowWritesOnUiThread(true)
                .schemaVersion(16L).migration(new RealmMigration()).build());
    }

    @Test
    public void bringsASchema7StoreUpTo16() {
        Realm old = openSchema7Store();
        old.insertOrUpdate(new app.billing.oldschema.Profile(3, "tk-3", "sara@mail.example", 946684800L));
        migrateTo16(old);

        // The old url and title reappear as the stream URL and title. Fields that schema 7 lacked
        // come out null or false.
        DownloadedVideo video = Realm.getDefaultInstance().where(DownloadedVideo.class).equalTo("id", "v1").findFirst();
        assertEquals("Song one", video.getTitle());
        assertEquals("https://videos.example/v1.mp4", video.getStreamUrl());
        assertNull(video.getDownloadUrl());
        assertFalse(video.isFavorite());
        assertFalse(video.hasSubtitles());
        // The token of the old Profile row survives the migration and is readable through
        // SessionStore.
        assertEquals("tk-3", SessionStore.getProfile().getToken());

        // A save after the migration shows that the migrated store accepts DefaultSubtitle rows.
        DefaultSubtitlePrefs.saveDefaultSubtitle("ar", true);
        assertTrue(DefaultSubtitlePrefs.isSubtitleEnabled());
    }

    @Test
    public void keepsThePlaylistClassesThatASchema7StoreAlreadyHas() {
        Realm old = openSchema7Store();
        // SavedPlayLists and PlayList are current classes that already exist at schema 7. The
        // migration must keep them and their rows unchanged.
        old.insertOrUpdate(new SavedPlayLists(Collections.singletonList(new PlayList("40"))));
        migrateTo16(old);

        SavedPlayLists saved = Realm.getDefaultInstance().where(SavedPlayLists.class).findFirst();
        assertEquals("40", saved.getPlayLists().get(0).getId());
    }
}
