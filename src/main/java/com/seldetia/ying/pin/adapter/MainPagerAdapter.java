/*
 * Feeds a list of BaseSettingsFragment pages to a ViewPager through FragmentPagerAdapter. The list
 * size is the page count, and position n returns the n-th fragment.
 */
package com.seldetia.ying.pin.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.seldetia.ying.pin.base.BaseSettingsFragment;

import java.util.ArrayList;

public class MainPagerAdapter extends FragmentPagerAdapter {
    private ArrayList<BaseSettingsFragment> fragments;
    private ArrayList<String> pageTitles;


    public MainPagerAdapter(FragmentManager fm, ArrayList<BaseSettingsFragment> fragments) {
        super(fm);
        this.fragments = fragments;
        // A null list becomes an empty one, so getCount returns 0 instead of throwing.
        if (this.fragments == null) {
            this.fragments = new ArrayList<>();
        }
    }


    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }


    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are used only when there is exactly one per page; otherwise the superclass title
        // is returned.
        if (pageTitles != null && pageTitles.size() == fragments.size()) {
            return pageTitles.get(position);
        }
        return super.getPageTitle(position);
    }
}
