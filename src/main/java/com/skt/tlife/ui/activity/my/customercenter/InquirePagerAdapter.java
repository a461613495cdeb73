/*
 * Supplies the two pages of the inquiry screen: InquireFragment at position 0 and
 * InquireBreakdownFragment at position 1. The page count and page titles come from the titles
 * list. Each instantiated page is given the host activity, if one was set, and is kept in a sparse
 * array by position until destroyItem. getFragment therefore finds only pages that are currently
 * live.
 */
package com.skt.tlife.ui.activity.my.customercenter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.util.SparseArrayCompat;
import android.view.ViewGroup;

import com.skt.common.log.Logger;

import java.util.List;

public class InquirePagerAdapter extends FragmentStatePagerAdapter {

    private List<String> titles;
    private MyInquireActivity activity;
    private SparseArrayCompat<BaseInquireFragment> fragments = new SparseArrayCompat<>();

    public InquirePagerAdapter(FragmentManager fm, List<String> titles) {
        super(fm);
        this.titles = titles;
    }

    public void setActivity(MyInquireActivity activity) {
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int position) {
        BaseInquireFragment fragment = null;

        // Any position other than 0 or 1 returns null, so a titles list longer than two makes
        // getItem return null for the extra pages.
        if( 0 == position){
            fragment = InquireFragment.newInstance(position);
        }else if( 1 == position){
            fragment = InquireBreakdownFragment.newInstance(position);
        }

        return fragment;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int pos) {
        // super can return a restored fragment without calling getItem, so the activity is
        // injected on every instantiation. setActivity has to run before pages are created for
        // them to receive it.
        BaseInquireFragment f = (BaseInquireFragment) super.instantiateItem(container, pos);
        if( null != activity ){
            f.setInquireActivity(activity);
        }
        fragments.put(pos, f);
        Logger.forceLog("++ instantiateItem() position: " + pos + ", Fragment: " + f);
        return f;
    }

    @Override
    public void destroyItem(ViewGroup container, int pos, Object object) {
        Logger.verbose(">> destroyItem()");
        // The entry is dropped before super destroys the page, so getFragment returns null for it
        // from then on.
        fragments.remove(pos);
        super.destroyItem(container, pos, object);
    }

    public BaseInquireFragment getFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
