/*
 * Keeps one in-memory language shared by the whole process; nothing is saved, so it is null again
 * after a restart.
 */
package com.belteto.library.settings.manager;

/**
 * The app's settings for this process: the language of its screens. Null until set, which keeps
 * the system language.
 */
public class SettingsManager {

    private static SettingsManager instance;

    private String language;

    private SettingsManager() {
    }

    /**
     * Synchronized so that two first calls racing on different threads still create only one
     * instance.
     */
    public static synchronized SettingsManager getInstance() {
        if (instance == null) {
            instance = new SettingsManager();
        }
        return instance;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }
}
