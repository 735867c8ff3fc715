/*
 * Exercises the app's small stores against the default Realm. SessionStore saves a profile and a
 * token and clears both. DefaultSubtitlePrefs keeps a single settings row that each save
 * overwrites. ParentalGateManager adds a new row for every answer.
 */
package app.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.briderio.app.models.ParentalGate;
import com.briderio.app.models.Profile;
import com.briderio.app.models.Token;
import com.briderio.app.models.database.DefaultSubtitle;
import com.google.gson.Gson;

import io.realm.Realm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StoresTest {

    @Test
    public void sessionStoreKeepsAndClearsTheProfileAndToken() {
        // The profile is parsed from JSON, so full_name has to come back through getFullName.
        Profile profile = new Gson().fromJson("{\"id\":3,\"full_name\":\"Sara Ali\",\"token\":\"tk-3\"}", Profile.class);
        SessionStore.saveProfile(profile);
        // The token is saved in its own call, apart from the profile.
        SessionStore.saveToken(new Token(profile.getToken()));

        assertTrue(SessionStore.hasToken());
        assertEquals("tk-3", SessionStore.getToken().getToken());
        assertEquals("Sara Ali", SessionStore.getProfile().getFullName());

        SessionStore.clearToken();
        SessionStore.clearProfile();
        // Once cleared, the getters return null rather than empty objects.
        assertFalse(SessionStore.hasToken());
        assertNull(SessionStore.getToken());
        assertNull(SessionStore.getProfile());
    }

    @Test
    public void defaultSubtitlePrefsKeepsOneRow() {
        // The app saved its language, Arabic, with subtitles off when it started.
        assertFalse(DefaultSubtitlePrefs.isSubtitleEnabled());
        assertEquals("ar", DefaultSubtitlePrefs.getDefaultSubtitleLang());

        DefaultSubtitlePrefs.saveDefaultSubtitle("fr", true);

        assertEquals("fr", DefaultSubtitlePrefs.getDefaultSubtitleLang());
        assertTrue(DefaultSubtitlePrefs.isSubtitleEnabled());
        // Two saves still leave one DefaultSubtitle row, so a save replaces the row rather than
        // adding one.
        assertEquals(1, Realm.getDefaultInstance().where(DefaultSubtitle.class).findAll().size());
    }

    @Test
    public void parentalGateManagerStoresEachAnswer() {
        ParentalGateManager.getInstance().saveParentalGate(new ParentalGate(false));
        ParentalGateManager.getInstance().saveParentalGate(new ParentalGate(true));

        // Unlike the subtitle prefs, each saved gate is a new row: two saves give two rows.
        assertEquals(2, Realm.getDefaultInstance().where(ParentalGate.class).findAll().size());
    }
}
