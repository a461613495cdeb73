/*
 * Pager adapter over caller-supplied lists of fragments and titles, stored by reference. A
 * position indexes both lists, so they must have the same order and length.
 */
package com.skt.tlife.ui.activity.my.benefit;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

public class BenefitBoxPagerAdapter extends FragmentStatePagerAdapter
{
    private List<Fragment> fragments;
    private List<String> titles;

    public BenefitBoxPagerAdapter(FragmentManager fm, List<Fragment> fragmentList, List<String> titles)
    {
        super(fm);

        this.fragments = fragmentList;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position)
    {
        // Returns the same list instance each time for a given position.
        return fragments.get(position);
    }

    @Override
    public int getCount()
    {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position)
    {
        return titles.get(position);
    }
}
