/*
 * Checks that the tab pager adapter reverses its pages when the hosting screen's language reads
 * right to left, and keeps them in order otherwise. Pages are compared by identity, not by
 * equality.
 */
package app.ui.base.pager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import app.ui.base.WebViewActivity;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TabPagerAdapterTest {

    /** A screen of the core library shown in Arabic. */
    public static class ArabicWebViewActivity extends WebViewActivity {
        @Override
        protected String getLanguage() {
            return "ar";
        }
    }

    /**
     * The same three fragments go to every adapter, so assertSame can tell exactly which page a
     * position maps to.
     */
    private final List<Fragment> pages = Arrays.asList(new Fragment(), new Fragment(), new Fragment());

    private TabPagerAdapter adapterIn(Class<? extends WebViewActivity> screen) {
        // The extra is needed because the web screen ends itself without one; about:blank gives it
        // something to load without any network.
        Intent intent = new Intent().putExtra("webFragmentUrl", "about:blank");
        WebViewActivity activity = Robolectric.buildActivity(screen, intent).setup().get();
        return new TabPagerAdapter(activity.getSupportFragmentManager(), pages);
    }

    @Test
    public void mirrorsPagesInARightToLeftLanguage() {
        TabPagerAdapter adapter = adapterIn(ArabicWebViewActivity.class);

        assertEquals(3, adapter.getCount());
        // In right-to-left order, position p returns pages[count - 1 - p]: position 0 gives
        // pages[2] and position 2 gives pages[0].
        assertSame(pages.get(2), adapter.getItem(0));
        assertSame(pages.get(0), adapter.getItem(2));
        // The test also expects each page title to be an empty string.
        assertEquals("", adapter.getPageTitle(0));
    }

    @Test
    public void keepsPageOrderInALeftToRightLanguage() {
        TabPagerAdapter adapter = adapterIn(WebViewActivity.class);

        assertSame(pages.get(0), adapter.getItem(0));
        assertSame(pages.get(2), adapter.getItem(2));
    }
}
