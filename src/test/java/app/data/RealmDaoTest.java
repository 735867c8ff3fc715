/*
 * Checks RealmDao's save, find and delete cycle on Profile, including that saving an id that
 * already exists replaces that row instead of adding one.
 */
package app.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.briderio.app.models.Profile;
import com.google.gson.Gson;

import io.realm.Realm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RealmDaoTest {

    private static Profile profile(int id, String fullName) {
        // Only id and full_name are set. The id is the key that save matches rows on.
        return new Gson().fromJson("{\"id\":" + id + ",\"full_name\":\"" + fullName + "\"}", Profile.class);
    }

    @Test
    public void savesFindsOverwritesByPrimaryKeyAndDeletes() {
        RealmDao<Profile> dao = RealmDao.create().setModelClass(Profile.class);
        assertFalse(dao.exists());
        assertNull(dao.findCopy());

        dao.save(profile(7, "Sara Ali"));
        assertTrue(dao.exists());
        assertEquals("Sara Ali", dao.findCopy().getFullName());

        // The same id 7 with a new name still gives one row, so save overwrites by primary key.
        dao.save(profile(7, "Sara Hassan"));
        assertEquals("Sara Hassan", dao.findCopy().getFullName());
        Realm realm = Realm.getDefaultInstance();
        assertEquals(1, realm.where(Profile.class).findAll().size());

        // A new id, 8, adds a second row.
        dao.save(profile(8, "Omar"));
        assertEquals(2, realm.where(Profile.class).findAll().size());

        // After deleteAll, exists is false and findCopy returns null again, as on an empty store.
        dao.deleteAll();
        assertFalse(dao.exists());
        assertNull(dao.findCopy());
    }
}
