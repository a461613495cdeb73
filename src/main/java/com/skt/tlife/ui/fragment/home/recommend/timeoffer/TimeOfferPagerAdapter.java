/*
 * Supplies TimeOfferItemFragment pages for a looping pager, backed by the time-offer list held by
 * a RecommendFragment. The page count comes from that list. Each fragment's pager position is
 * mapped to a real index with LoopViewPager.toRealPosition, and each fragment gets this adapter as
 * its listener so it can fetch its BenefitItem. Live fragments are tracked by pager position
 * between instantiateItem and destroyItem, so notifyDataSetChanged can refill them.
 */
package com.skt.tlife.ui.fragment.home.recommend.timeoffer;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.skt.tlife.data.benefit.BenefitItem;
import com.skt.tlife.ui.customview.LoopViewPager;
import com.skt.tlife.ui.fragment.recommend.RecommendFragment;

public class TimeOfferPagerAdapter extends FragmentStatePagerAdapter {

    private RecommendFragment presenter;
    /**
     * Keyed by pager position, not by real item index. It holds only the pages currently
     * instantiated.
     */
    private SparseArray<TimeOfferItemFragment> fragments = new SparseArray<>();

    public TimeOfferPagerAdapter(FragmentManager fm, RecommendFragment presenter) {
        super(fm);
        this.presenter = presenter;
    }

    @Override
    public Fragment getItem(int position) {

        // The pager position is wrapped into the range of the list, so several pager positions can
        // show the same item.
        TimeOfferItemFragment aFragment = TimeOfferItemFragment
                                            .newInstance(LoopViewPager.toRealPosition(position, getCount()));
        if(aFragment != null) {
            aFragment.setListener(this);
        }

        return aFragment;
    }

    @Override
    public int getCount() {
        // Reads the presenter's list size on every call, so the count follows the list without a
        // separate copy.
        return presenter.getTimeOfferItems().size();
    }

    /**
     * The position here is the real index stored in the fragment, passed straight to the
     * presenter.
     */
    public BenefitItem getBenefitItem(int position) {
        return presenter.getTimeOfferItem(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The base class can hand back an existing fragment instance without calling getItem, so
        // the listener is set again here as well.
        TimeOfferItemFragment fragment = (TimeOfferItemFragment)super.instantiateItem(container, position);
        if(fragment != null) {
            fragment.setListener(this);
        }
        fragments.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        fragments.remove(position);
        super.destroyItem(container, position, object);
    }

    /**
     * Asks each live page to re-read its item first, then lets the base class update the pager.
     */
    @Override
    public void notifyDataSetChanged() {
        for(int i = 0; i < fragments.size(); ++i) {
            int key = fragments.keyAt(i);
            TimeOfferItemFragment fragment = fragments.get(key);
            if(fragment != null) {
                fragment.initData();
            }
        }
        super.notifyDataSetChanged();
    }

}
