/*
 * A ViewPager that changes page in response to a BottomNavigationView instead of swipes.
 * setBottomNavigation makes this pager the navigation's item-selected listener, and each accepted
 * selection shows the page whose index is the item's order, without animation. Both touch methods
 * return false, so swiping does nothing. setFragments and setBottomNavigation must run before any
 * selection, since selectPage indexes fragments and the handler reads the navigation's selected
 * id.
 */
package com.belteto.library.core.app.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.view.MotionEvent;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.List;

public class FragmentsSwitcher extends ViewPager implements BottomNavigationView.OnNavigationItemSelectedListener {
    /**
     * Read at the index given to setCurrentItem, so its order must match the pager's pages for
     * onActivated to reach the fragment actually shown.
     */
    private List<Fragment> fragments;
    private BottomNavigationView bottomNavigation;
    private OnSwitchFragmentListener onSwitchFragmentListener;

    public FragmentsSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void selectPage(int index) {
        // false skips the scroll animation, so the page jumps straight to index.
        setCurrentItem(index, false);
        if (fragments.get(index) instanceof Activatable) {
            ((Activatable) fragments.get(index)).onActivated();
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Reselecting the current item changes nothing and never reaches the listener.
        if (item.getItemId() == bottomNavigation.getSelectedItemId())
            return false;
        // With a listener set, the page changes only when shouldSwitch returns true; otherwise
        // false is returned and the selection stays.
        if (onSwitchFragmentListener != null) {
            if (onSwitchFragmentListener.shouldSwitch(item)) {
                // The item's order, not its id or menu position, is the page index; an item with
                // order 2 shows the third page.
                selectPage(item.getOrder());
                return true;
            }
        } else {
            selectPage(item.getOrder());
            return true;
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Never takes touches away from the page views.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Nor handles a drag that no page consumed.
        return false;
    }


    /**
     * Returns a menu item id, not a page index, so the result can't be passed back to setActive.
     */
    public int getActive() {
        return bottomNavigation.getSelectedItemId();
    }

    public OnSwitchFragmentListener getOnSwitchFragmentListener() {
        return onSwitchFragmentListener;
    }

    public void setActive(int index) {
        // Selecting by id makes the navigation call onNavigationItemSelected, so a switch started
        // here still passes the OnSwitchFragmentListener check; index is a menu position.
        bottomNavigation.setSelectedItemId(bottomNavigation.getMenu().getItem(index).getItemId());
    }

    public void setBottomNavigation(BottomNavigationView bottomNavigation) {
        this.bottomNavigation = bottomNavigation;
        // BottomNavigationView keeps one such listener, so setting another on it later stops page
        // switching.
        this.bottomNavigation.setOnNavigationItemSelectedListener(this);
    }

    public void setFragments(List<Fragment> fragments) {
        this.fragments = fragments;
    }

    public void setOnSwitchFragmentListener(OnSwitchFragmentListener onSwitchFragmentListener) {
        this.onSwitchFragmentListener = onSwitchFragmentListener;
    }

    public interface OnSwitchFragmentListener {
        /**
         * Return true to let the page change; false keeps both the current page and the navigation
         * selection.
         */
        boolean shouldSwitch(MenuItem item);
    }

    public interface Activatable {
        void onActivated();
    }

}
