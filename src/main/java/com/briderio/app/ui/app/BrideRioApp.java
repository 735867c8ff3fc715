/*
 * Sets up process-wide services when the application starts: the billing connection, a messaging
 * topic subscription, Glide defaults, the default Realm database, the language setting and the
 * Once tracker. The app state held here is a plain int with no rules of its own.
 */
package com.briderio.app.ui.app;

import android.app.Application;


import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.briderio.app.R;

import com.belteto.library.settings.manager.SettingsManager;

import jonathanfinerty.once.Once;

import app.messaging.topic.TopicSubscriber;
import app.billing.BillingManager;
import app.billing.RealmMigration;
import app.billing.DefaultSubtitlePrefs;

import io.realm.Realm;
import io.realm.RealmConfiguration;

public class BrideRioApp extends Application {

    /**
     * Stays 0 until setAppState is called.
     */
    private int appState;

    public int getAppState() {
        return appState;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        BillingManager billingManager = BillingManager.getInstance(this);
        billingManager.connect(this);

        new TopicSubscriber("ALL", null).execute();
        // Any Glide request without its own options shows the logo while loading, on failure and
        // for a null model.
        Glide.with(this).setDefaultRequestOptions(new RequestOptions()
                .placeholder(R.drawable.logo)
                .error(R.drawable.logo)
                .fallback(R.drawable.logo));

        // Realm must be initialised before the configuration below is built.
        Realm.init(this);

        RealmConfiguration.Builder builder = new RealmConfiguration.Builder();

        // Lets UI-thread code write to the default Realm without an exception.
        builder.allowWritesOnUiThread(true);

        // Raising the schema version needs RealmMigration to handle the step up to 16.
        builder.schemaVersion(16L).migration(new RealmMigration());

        Realm.setDefaultConfiguration(builder.build());
        SettingsManager.getInstance().setLanguage("ar");

        // Must run before the Once.toDo call below.
        Once.initialise(this);

        // The language is read back after setLanguage, so the default subtitle follows the
        // language set just above.
        DefaultSubtitlePrefs.saveDefaultSubtitle(
                SettingsManager.getInstance().getLanguage(),
                false
        );

        // Flags parentalGate as a to-do in Once, so Once.needToDo reports it until it is marked
        // done.
        Once.toDo("parentalGate");
    }

    public void setAppState(int appState) {
        this.appState = appState;
    }

}
