/*
 * Builds a view intent for the store's app details page, with the given name as the id query
 * parameter; the intent is only created here, not started.
 */
package app.ui.base.util;

import android.content.Intent;
import android.net.Uri;

/**
 * Helper that creates Intents for Google Play Store.
 */

public class PlayStoreIntents {
    public static Intent createPlayStoreIntent(String applicationName) {
        String url = "http://play.google.com/store/apps/details?id=" + applicationName;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        return intent;
    }
}
