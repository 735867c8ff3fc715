/*
 * Onboarding screen that customizes the library walkthrough. It disables the back and next
 * controls, configures four slide builders with character images and title and subtitle strings,
 * hands the built pages to the pager, and hides the tab indicator when there is only one page.
 * When the walkthrough completes, it opens the home screen and finishes itself, so pressing back
 * does not return here.
 */
package com.briderio.app.ui.activities;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.walkthrough.WalkthroughSlideFragment;

import com.briderio.app.R;
import com.briderio.app.ui.activities.home.HomeActivity;
import com.belteto.library.settings.manager.SettingsManager;

import java.util.ArrayList;
import java.util.List;

public class WalkthroughActivity extends app.walkthrough.WalkthroughActivity {

    @Override
    protected void finishWalkthrough() {
        // Starts home before finishing so the task never has no screen.
        HomeActivity.start(this);
        finish();
    }

    @Override
    protected String getLanguage() {
        return SettingsManager.getInstance().getLanguage();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both controls are disabled before the pager is set up.
        setBackEnabled(false);
        setNextEnabled(false);
        // All four builders share the same bias values: image horizontal 1f, and text 0.2f on both
        // axes. Only the image and the two strings differ.
        WalkthroughSlideFragment.Builder slide1 = new WalkthroughSlideFragment.Builder();
        slide1.setSlideImageId(R.drawable.character_1);
        slide1.setImageHorizontalBias(1f);
        slide1.setTextVerticalBias(0.2f);
        slide1.setTextHorizontalBias(0.2f);
        slide1.setText(getString(R.string.str_wt_title_1));
        slide1.setSecText(getString(R.string.str_wt_sec_title_1));

        WalkthroughSlideFragment.Builder slide2 = new WalkthroughSlideFragment.Builder();
        slide2.setSlideImageId(R.drawable.character2);
        slide2.setImageHorizontalBias(1f);
        slide2.setTextVerticalBias(0.2f);
        slide2.setTextHorizontalBias(0.2f);
        slide2.setText(getString(R.string.str_wt_title_2));
        slide2.setSecText(getString(R.string.str_wt_sec_title_2));

        WalkthroughSlideFragment.Builder slide3 = new WalkthroughSlideFragment.Builder();
        slide3.setSlideImageId(R.drawable.character4);
        slide3.setImageHorizontalBias(1f);
        slide3.setTextVerticalBias(0.2f);
        slide3.setTextHorizontalBias(0.2f);
        slide3.setText(getString(R.string.str_wt_title_3));
        slide3.setSecText(getString(R.string.str_wt_sec_title_3));

        WalkthroughSlideFragment.Builder slide4 = new WalkthroughSlideFragment.Builder();
        slide4.setSlideImageId(R.drawable.character3);
        slide4.setImageHorizontalBias(1f);
        slide4.setTextVerticalBias(0.2f);
        slide4.setTextHorizontalBias(0.2f);
        slide4.setText(getString(R.string.str_wt_title_4));
        slide4.setSecText(getString(R.string.str_wt_sec_title_4));

        // Only the first slide is added to the pager
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(slide1.build());

        // The list holds one fragment, so size 1 hides the tab indicator. A second page would make
        // it visible.
        if (fragments.size() > 1)
            tabLayout.setVisibility(View.VISIBLE);
        else
            tabLayout.setVisibility(View.GONE);
        // The pager is set up only after the list and the indicator are final.
        setupPager(fragments);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_walkthrough;
    }


}
