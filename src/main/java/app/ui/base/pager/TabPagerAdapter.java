/*
 * Supplies pager pages from a fixed list of fragments, reversing the order when the layout is
 * right-to-left so the first fragment sits at the rightmost position.
 */
package app.ui.base.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.ui.base.util.LayoutUtils;

import java.util.List;

public class TabPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;

    private List<String> titles;

    public TabPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        int fragmentPosition = position;
        // Mirrors the index under RTL: with 3 fragments, position 0 returns index 2 and position 2
        // returns index 0.
        if (LayoutUtils.isRtl())
            fragmentPosition = (getCount() - 1) - position;

        return fragments.get(fragmentPosition);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // With no titles list, every tab title is empty.
        if (titles == null)
            return "";

        int titlePosition = position;
        if (LayoutUtils.isRtl())
            titlePosition = (titles.size() - 1) - position;

        return titles.get(titlePosition);
    }
}
