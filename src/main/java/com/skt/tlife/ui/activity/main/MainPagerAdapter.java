/*
 * Supplies the three main-screen tab pages to a ViewPager. getItem builds a new page fragment for
 * a position, instantiateItem gives each live page the tab listener and records it, and
 * destroyItem drops it again. The fragments map therefore holds only pages the pager currently has
 * attached, so getFragment returns null for a position whose page is not live. getCount and
 * getPageTitle both read tabTitles, so that array fixes how many pages exist and their order.
 */
package com.skt.tlife.ui.activity.main;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.util.SparseArrayCompat;
import android.view.ViewGroup;

import com.skt.common.log.Logger;
import com.skt.tlife.ui.fragment.main.BaseMainFragment;
import com.skt.tlife.ui.fragment.digitalcontent.DigitalContentFragment;
import com.skt.tlife.ui.fragment.livingcoupon.LivingCouponFragment;
import com.skt.tlife.ui.fragment.recommend.SpecialTodayFragment;

public class MainPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Its length is the page count, and its index order must match the positions getItem maps to
     * fragment types.
     */
    private String[] tabTitles = {"생활쿠폰", "오늘의 추천", "디지털 콘텐츠"};

    private TabListener tabListener;

    private SparseArrayCompat<BaseMainFragment> fragments = new SparseArrayCompat<>();

    public MainPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    public void setTabListener(TabListener tabListener) {
        this.tabListener = tabListener;
    }

    @Override
    public Fragment getItem(int position) {
        BaseMainFragment pageFragment = null;

        // Positions 0, 1 and 2 map to the three fragment types; getCount returns 3, so the pager
        // asks for no other position.
        if (position == 0) {
            pageFragment = LivingCouponFragment.newInstance(position);
        } else if (position == 1) {
            pageFragment = SpecialTodayFragment.newInstance(position);
        } else if(position == 2) {
            pageFragment = DigitalContentFragment.newInstance(position);
        }

        return pageFragment;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // super returns the fragment it already holds for the position without calling getItem, so
        // setting the listener here rather than in getItem reaches both new and reused pages.
        BaseMainFragment fragment = (BaseMainFragment) super.instantiateItem(container, position);
        // The listener is set only when present, so setTabListener must be called before the pager
        // creates pages for them to receive it.
        if (tabListener != null) {
            fragment.setPanelListener(tabListener);
        }
        fragments.put(position, fragment);
        Logger.info("++ instantiateItem() position: " + position + ", Fragment: " + fragment);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Logger.verbose(">> destroyItem()");
        // Removed before super tears the page down, so getFragment stops returning it.
        fragments.remove(position);
        super.destroyItem(container, position, object);
    }

    public BaseMainFragment getFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return tabTitles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitles[position];
    }
}
