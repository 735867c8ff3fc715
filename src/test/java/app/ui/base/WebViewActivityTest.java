/*
 * Checks that the web screen loads the address passed in its "webFragmentUrl" extra into a WebView
 * with JavaScript turned on. It also checks that the screen ends itself when it is started with no
 * extras at all.
 */
package app.ui.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import app.resource.ViewIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    @Test
    public void loadsTheUrlGivenAsExtra() {
        Intent intent = new Intent().putExtra("webFragmentUrl", "https://videos.example/competition");
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();

        WebView webView = activity.findViewById(ViewIds.webViewContent);
        // The Robolectric shadow records the last address handed to the WebView, so this shows the
        // extra reached it unchanged.
        assertEquals("https://videos.example/competition", shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
    }

    @Test
    public void finishesWithoutExtras() {
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class).setup().get();

        // Without the extra, isFinishing must already be true once create, start and resume have
        // run.
        assertTrue(activity.isFinishing());
    }
}
