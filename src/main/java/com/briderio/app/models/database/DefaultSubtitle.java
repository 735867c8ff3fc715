/*
 * Stores one subtitle choice keyed by language, so no two rows share a language. The enabled flag
 * is separate from the language, so a language can stay chosen while subtitles are off.
 */
package com.briderio.app.models.database;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * The subtitle language chosen by default, and whether subtitles are shown.
 */
public class DefaultSubtitle extends RealmObject {

    @PrimaryKey
    private String lang;
    private boolean enabled;

    public DefaultSubtitle() {
    }

    public DefaultSubtitle(String lang, boolean enabled) {
        this.lang = lang;
        this.enabled = enabled;
    }

    public String getLang() {
        return lang;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
