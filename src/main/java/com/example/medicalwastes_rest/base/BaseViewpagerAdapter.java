/*
 * Serves fixed fragment pages to a ViewPager from two parallel lists supplied by the caller.
 * getItem and getCount use the fragment list, and getPageTitle uses the title at the same index.
 */
package com.example.medicalwastes_rest.base;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Pages of fragments with a tab title each; titles and pages are matched by position.
 */
public class BaseViewpagerAdapter extends FragmentPagerAdapter {

    private final ArrayList<String> titleList;
    private final ArrayList<Fragment> fragmentList;

    public BaseViewpagerAdapter(FragmentManager fm, ArrayList<String> titleList, ArrayList<Fragment> fragmentList) {
        super(fm);
        this.titleList = titleList;
        // Both lists are kept by reference, so later changes by the caller show through. The title
        // list needs at least as many entries as the fragment list, or getPageTitle throws for the
        // extra pages.
        this.fragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titleList.get(position);
    }
}
