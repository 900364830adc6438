/*
 * Hands a ViewPager the fragment at each position and the title at the same index of a second
 * list. Both lists are kept by reference, so later changes to them reach the adapter.
 */
package com.veldevia.calendar.baidu;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * One page per content channel; the titles name the pages, so TabLayout.setupWithViewPager labels
 * its tabs with them.
 */
public class FragmentViewpager extends FragmentStatePagerAdapter {
    private final List<Fragment> fragments;
    private final List<String> titles;

    public FragmentViewpager(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        // Only the visible page is moved to RESUMED; the others stop at STARTED. Pages out of
        // range may be destroyed with their state saved, as FragmentStatePagerAdapter does.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The page count comes from fragments, so titles needs at least as many entries or this
        // throws IndexOutOfBoundsException.
        return titles.get(position);
    }
}
