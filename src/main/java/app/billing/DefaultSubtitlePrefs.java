/*
 * Keeps one default subtitle setting, a language code and an enabled flag, in storage through
 * RealmDao. A save deletes every stored DefaultSubtitle before writing the new one, and the two
 * readers return false or null when nothing is found.
 */
package app.billing;

import app.data.RealmDao;

import com.briderio.app.models.database.DefaultSubtitle;

public class DefaultSubtitlePrefs {

    public static void saveDefaultSubtitle(String lang, boolean enabled) {
        RealmDao<DefaultSubtitle> dao = RealmDao.create();
        dao.setModelClass(DefaultSubtitle.class);
        dao.deleteAll();
        // A second dao, bound to the same model class, does the write after the delete.
        dao = RealmDao.create();
        dao.setModelClass(DefaultSubtitle.class);
        dao.save(new DefaultSubtitle(lang,enabled));
    }

    public static boolean isSubtitleEnabled() {
        RealmDao<DefaultSubtitle> dao = RealmDao.create();
        dao.setModelClass(DefaultSubtitle.class);
        DefaultSubtitle defaultSubtitle = dao.findCopy();
        return defaultSubtitle != null && defaultSubtitle.isEnabled();
    }

    public static String getDefaultSubtitleLang() {
        RealmDao<DefaultSubtitle> dao = RealmDao.create();
        dao.setModelClass(DefaultSubtitle.class);
        DefaultSubtitle defaultSubtitle = dao.findCopy();
        return defaultSubtitle == null ? null : defaultSubtitle.getLang();
    }

}
