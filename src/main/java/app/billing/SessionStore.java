/*
 * Saves, reads and deletes a Profile and a Token through RealmDao. Every method creates its own
 * dao and binds it to the model class before its one operation, so no state is kept between calls.
 */
package app.billing;

import app.data.RealmDao;

import com.briderio.app.models.Profile;
import com.briderio.app.models.Token;

public class SessionStore {

    /**
     * Unlike the subtitle save, nothing is deleted before this write.
     */
    public static void saveProfile(Profile profile) {
        RealmDao<Profile> dao = RealmDao.create();
        dao.setModelClass(Profile.class);
        dao.save(profile);
    }
    
    public static void clearToken() {
        RealmDao<Token> dao = RealmDao.create();
        dao.setModelClass(Token.class);
        dao.deleteAll();
    }
    
    public static Profile getProfile() {
        RealmDao<Profile> dao = RealmDao.create();
        dao.setModelClass(Profile.class);
        return dao.findCopy();
    }

    public static Token getToken() {
        RealmDao<Token> dao = RealmDao.create();
        dao.setModelClass(Token.class);
        return dao.findCopy();
    }

    /**
     * Checks presence with exists instead of loading the token with findCopy.
     */
    public static boolean hasToken() {
        RealmDao<Token> dao = RealmDao.create();
        dao.setModelClass(Token.class);
        return dao.exists();
    }

    public static void saveToken(Token token) {
        RealmDao<Token> dao = RealmDao.create();
        dao.setModelClass(Token.class);
        dao.save(token);
    }

    public static void clearProfile() {
        RealmDao<Profile> dao = RealmDao.create();
        dao.setModelClass(Profile.class);
        dao.deleteAll();
    }
    
}
