/*
 * Supplies the pager with a fixed list of fragments and their tab titles, both looked up by the
 * same position. It hands one shared count listener to each page as that page is instantiated, so
 * every page reports its mission totals to the same receiver. Every page must be a
 * MissionSituationFragment, because instantiateItem casts to it.
 */
package com.skt.tlife.ui.activity.my.missionsituation;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import java.util.List;

public class MissionPagerAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> fragments;
    private List<String> titles;

    private MissionCountListener countListener;

    public MissionPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    public void setCountListener(MissionCountListener countListener) { this.countListener = countListener; }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The cast and listener hand-off run on every instantiation, so pages that the state
        // adapter rebuilds get the listener again, as well as pages newly created through getItem.
        Fragment item = (MissionSituationFragment) super.instantiateItem(container, position);
        if(countListener != null) {
            ((MissionSituationFragment) item).setCountListener(countListener);
        }
        return item;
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
        // titles must hold at least as many entries as fragments, since getCount is taken from
        // fragments alone.
        return titles.get(position);
    }
}
