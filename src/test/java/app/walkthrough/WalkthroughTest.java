/*
 * Drives the walkthrough screen through its Next, Back and Start buttons on a three-slide pager,
 * in English and in Arabic. It checks which slide is showing, when Back and Next hide, and that
 * Start ends the screen. In Arabic the pages run mirrored, so the first slide sits at the last
 * pager index.
 */
package app.walkthrough;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.resource.ViewIds;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WalkthroughTest {

    /** A walkthrough of three slides in English. */
    public static class ThreeSlides extends WalkthroughActivity {
        @Override
        protected String getLanguage() {
            return "en";
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            List<Fragment> slides = new ArrayList<>();
            for (int i = 1; i <= 3; i++) {
                slides.add(new WalkthroughSlideFragment.Builder().setText("Slide " + i).setSecText("Page " + i).build());
            }
            // setupPager gets the slides in reading order; any mirroring is left to the activity,
            // as the Arabic test shows.
            setupPager(slides);
        }
    }

    /** The same walkthrough in Arabic. */
    public static class ThreeSlidesArabic extends ThreeSlides {
        @Override
        protected String getLanguage() {
            return "ar";
        }
    }

    private static void press(WalkthroughActivity walkthrough, int id) {
        walkthrough.findViewById(id).performClick();
    }

    @Test
    public void movesNextBackAndStarts() {
        ThreeSlides walkthrough = Robolectric.buildActivity(ThreeSlides.class).setup().get();
        assertEquals(0, walkthrough.viewPager.getCurrentItem());
        assertEquals(View.INVISIBLE, walkthrough.backButton.getVisibility());

        press(walkthrough, ViewIds.vNext);
        assertEquals(1, walkthrough.viewPager.getCurrentItem());
        assertEquals(View.VISIBLE, walkthrough.backButton.getVisibility());
        press(walkthrough, ViewIds.vBack);
        assertEquals(0, walkthrough.viewPager.getCurrentItem());

        press(walkthrough, ViewIds.vNext);
        press(walkthrough, ViewIds.vNext);
        // After two Next presses the pager is on index 2, the last slide, where Next is hidden but
        // the screen is still open.
        assertEquals(View.INVISIBLE, walkthrough.nextButton.getVisibility());
        assertFalse(walkthrough.isFinishing());
        press(walkthrough, ViewIds.vStart);
        assertTrue(walkthrough.isFinishing());
    }

    @Test
    public void isMirroredInArabic() {
        ThreeSlidesArabic walkthrough = Robolectric.buildActivity(ThreeSlidesArabic.class).setup().get();
        // Mirrored, the first slide is pager index 2. Next moves the index down, from 2 to 1, and
        // Back moves it up again.
        assertEquals(2, walkthrough.viewPager.getCurrentItem());

        press(walkthrough, ViewIds.vNext);
        assertEquals(1, walkthrough.viewPager.getCurrentItem());
        press(walkthrough, ViewIds.vBack);
        assertEquals(2, walkthrough.viewPager.getCurrentItem());
    }
}
