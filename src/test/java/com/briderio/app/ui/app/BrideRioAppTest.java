/*
 * Checks that starting the application class sets up billing prices, the messaging topic, the
 * language, the parental gate flag, the subtitle defaults and the Realm schema.
 */
package com.briderio.app.ui.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.billing.BillingManager;
import app.billing.DefaultSubtitlePrefs;

import com.belteto.library.settings.manager.SettingsManager;
import com.briderio.app.AppStart;
import com.google.firebase.messaging.FirebaseMessaging;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import jonathanfinerty.once.Once;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BrideRioAppTest {

    @Test
    public void startingTheAppSetsItUp() throws InterruptedException {
        assertTrue(RuntimeEnvironment.getApplication() instanceof BrideRioApp);
        // BillingClient posts its connection and its price replies to the main looper, so start-up
        // work is played out before anything is checked.
        AppStart.playOut(1);

        BillingManager billing = BillingManager.getInstance(RuntimeEnvironment.getApplication());
        // The price is read from skus.properties by BillingClient.querySkuDetailsAsync for the
        // monthly id.
        assertEquals("US$2.99", billing.getSkuPrice(billing.getMonthlyId()));
        assertTrue(FirebaseMessaging.getInstance().getSubscribedTopics().contains("/topics/ALL"));
        assertEquals("ar", SettingsManager.getInstance().getLanguage());
        assertTrue(Once.needToDo("parentalGate"));
        assertEquals("ar", DefaultSubtitlePrefs.getDefaultSubtitleLang());
        assertFalse(DefaultSubtitlePrefs.isSubtitleEnabled());
        // The store is at schema 16: opening it at an older version is refused.
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().schemaVersion(15L).build());
        try {
            Realm.getDefaultInstance();
            // Reached only when opening the store at version 15 succeeds.
            throw new AssertionError("the store is not at schema 16");
        } catch (IllegalArgumentException expected) {
            assertTrue(expected.getMessage().contains("16"));
        }
    }
}
