/*
 * Base activity for a paged walkthrough: a ViewPager of fragments with a tab indicator and back,
 * next and start buttons. Subclasses call setupPager with their pages after onCreate has found the
 * views. currentPosition mirrors the pager and is flipped for right-to-left layouts, where the
 * first page is the last adapter index and moving forward lowers the index. onPageSelected keeps
 * currentPosition in sync and sets button visibility from the page's place and the enabled flags.
 */
package app.walkthrough;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.resource.AppLayouts;
import app.resource.ViewIds;
import app.ui.base.ToolbarActivity;
import app.ui.base.pager.TabPagerAdapter;
import app.ui.base.util.LayoutUtils;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

/**
 * Base walkthrough activity
 *
 */
public abstract class WalkthroughActivity extends ToolbarActivity implements ViewPager.OnPageChangeListener {

	protected ViewPager viewPager;

	protected TabLayout tabLayout;

	protected TabPagerAdapter pagerAdapter;

	/**
	 * Back and next are optional in the layout. Start and main content are used without null
	 * checks.
	 */
	protected View backButton, nextButton, startButton, mainContent;

	private boolean nextEnabled = true;

	private boolean backEnabled = true;

	private boolean startEnabled = true;

	/**
	 * Adapter index of the shown page, updated both by the move helpers and by onPageSelected.
	 */
	private int currentPosition;

	/**
	 * Advances currentPosition in place and returns it, clamped at the end. Example, LTR with 3
	 * pages: 1 becomes 2, and 2 stays 2. RTL: 2 becomes 1, and 0 stays 0.
	 */
	private int getNextPosition() {
		if (LayoutUtils.isRtl()) {
			if (currentPosition != 0) {
				return --currentPosition;
			}
			return currentPosition;
		} else {
			if (currentPosition == pagerAdapter.getCount() - 1) {
				return currentPosition;
			} else {
				return ++currentPosition;
			}
		}
	}

	/**
	 * Mirror of getNextPosition: LTR moves toward 0 and RTL toward the last index, clamped at each
	 * end.
	 */
	private int getBackPosition() {
		if (!LayoutUtils.isRtl()) {
			if (currentPosition != 0) {
				return --currentPosition;
			}
			return currentPosition;
		} else {
			if (currentPosition == pagerAdapter.getCount() - 1) {
				return currentPosition;
			} else {
				return ++currentPosition;
			}
		}
	}

	/**
	 * Example, RTL with 4 pages: the first page is index 3, and isLastPage is true at index 0.
	 */
	protected boolean isFirstPage() {

		if (!LayoutUtils.isRtl()) {
			return currentPosition == 0;
		} else {
			return currentPosition == pagerAdapter.getCount() - 1;
		}
	}

	protected boolean isLastPage() {
		if (LayoutUtils.isRtl()) {
			return currentPosition == 0;
		} else {
			return currentPosition == pagerAdapter.getCount() - 1;
		}
	}

	public void previousPage() {
		viewPager.setCurrentItem(getBackPosition(), true);
	}

	protected void finishWalkthrough() {
		finish();
	}

	/**
	 * @see #finishWalkthrough
	 */
	public void nextPage() {
		// On the last page, next finishes the walkthrough instead of moving.
		if (isLastPage()) {
			finishWalkthrough();
		} else {
			viewPager.setCurrentItem(getNextPosition(), true);
		}
	}

	protected void setupPager(List<Fragment> fragments) {
		pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments);
		viewPager.setAdapter(pagerAdapter);
		// Start on the visual first page: index 0 for LTR, the last index for RTL.
		currentPosition = LayoutUtils.isRtl() ? pagerAdapter.getCount() - 1 : 0;
		viewPager.setCurrentItem(currentPosition);
		// Called directly so the buttons match the starting page without waiting for a pager
		// callback.
		onPageSelected(currentPosition);
		tabLayout.setupWithViewPager(viewPager);
		// seem tabLayout not support rtl so need to disable rtl on tab layout
		if (LayoutUtils.isRtl()) {
			// not sure use this api is good idea
			// recheck it if anything happened
			tabLayout.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// translucent status bar
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
							WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		}
		super.onCreate(savedInstanceState);

		viewPager = findViewById(ViewIds.walkthroughViewPager);
		tabLayout = findViewById(ViewIds.pagerTabStrip);
		nextButton = findViewById(ViewIds.vNext);
		if (nextButton != null) {
			nextButton.setOnClickListener(view -> nextPage());
		}
		backButton = findViewById(ViewIds.vBack);
		if (backButton != null) {
			backButton.setOnClickListener(view -> previousPage());
		}
		startButton = findViewById(ViewIds.vStart);
		// Must exist in the layout, since there is no null check here.
		startButton.setOnClickListener(view -> finishWalkthrough());
		mainContent = findViewById(ViewIds.main_content);
		viewPager.addOnPageChangeListener(this);
		// A return of 0 keeps the layout's own backgrounds.
		if (getBackgroundRes() != 0) {
			mainContent.setBackgroundResource(getBackgroundRes());
		}
		if (getButtonBackgroundRes() != 0) {
			if (nextButton != null) {
				nextButton.setBackgroundResource(getButtonBackgroundRes());
			}
			if (backButton != null) {
				backButton.setBackgroundResource(getButtonBackgroundRes());
			}
			startButton.setBackgroundResource(getButtonBackgroundRes());
		}
	}

	protected int getButtonBackgroundRes() {
		return 0;
	}

	@Override
	protected int getLayoutResId() {
		return AppLayouts.activity_walkthrough;
	}

	public int getBackgroundRes() {
		return 0;
	}

	/**
	 * Read only in onPageSelected, so visible buttons change only at the next page change.
	 */
	protected void setBackEnabled(boolean backEnabled) {
		this.backEnabled = backEnabled;
	}

	protected void setNextEnabled(boolean nextEnabled) {
		this.nextEnabled = nextEnabled;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		this.currentPosition = position;
		// The subclass hook runs before the buttons are updated.
		onPageChanged(currentPosition);
		// Checked before isFirstPage, so a single-page pager is treated as the last page: next is
		// hidden and start is shown.
		if (isLastPage()) {
			if (nextButton != null) {
				nextButton.setVisibility(View.INVISIBLE);
			}
			if (backButton != null) {
				backButton.setVisibility(backEnabled ? View.VISIBLE : View.INVISIBLE);
			}
			startButton.setVisibility(startEnabled ? View.VISIBLE : View.INVISIBLE);
		} else if (isFirstPage()) {
			if (backButton != null) {
				backButton.setVisibility(View.INVISIBLE);
			}
			if (nextButton != null) {
				nextButton.setVisibility(nextEnabled ? View.VISIBLE : View.INVISIBLE);
			}
			startButton.setVisibility(startEnabled ? View.VISIBLE : View.INVISIBLE);
		} else {
			if (backButton != null) {
				backButton.setVisibility(backEnabled ? View.VISIBLE : View.INVISIBLE);
			}
			if (nextButton != null) {
				nextButton.setVisibility(nextEnabled ? View.VISIBLE : View.INVISIBLE);
			}
			startButton.setVisibility(startEnabled ? View.VISIBLE : View.INVISIBLE);
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	protected void onPageChanged(int position) {
	}
}
