/*
 * Pages a fixed list of fragments. Each fragment is shown when instantiated and hidden when
 * destroyed, with commitAllowingStateLoss so commits made after state saving do not throw.
 * destroyItem() does not call the base class, so pages that leave the window are only hidden, not
 * removed. The list is held by reference, so a change to the caller's list changes getCount().
 */
package com.veldevia.calendar.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.veldevia.calendar.utils.Logs;

import java.util.List;

public class CalendarAllAdapter extends FragmentStatePagerAdapter {

    List<Fragment> fragments;
    FragmentManager fm;

    public CalendarAllAdapter(FragmentManager fm, List<Fragment> fragmentList) {
        super(fm);
        this.fm = fm;
        fragments = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public Fragment instantiateItem(ViewGroup container, int position) {
        Logs.d("CalendarAllAdapter instantiateItem position=" + position);
        final Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fm.beginTransaction().show(fragment).commitAllowingStateLoss();
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Logs.d("CalendarAllAdapter destroyItem position=" + position);
        final Fragment fragment = (Fragment) object;

        fm.beginTransaction().hide(fragment).commitAllowingStateLoss();
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
