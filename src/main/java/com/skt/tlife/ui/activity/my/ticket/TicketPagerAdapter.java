/*
 * Serves a fixed, prebuilt list of fragments and their titles to a pager. getItem returns the
 * stored instance instead of creating a new one, and the page count comes from the fragment list.
 */
package com.skt.tlife.ui.activity.my.ticket;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

public class TicketPagerAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> fragments;
    /**
     * Indexed in parallel with fragments. getPageTitle expects this list to be at least as long as
     * the fragment list.
     */
    private List<String> titles;

    public TicketPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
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
        return titles.get(position);
    }
}
