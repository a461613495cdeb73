/*
 * Pages through header banners: setBanners replaces the held list and notifies the pager, and
 * instantiateItem inflates one page per banner, loads its image at display width, tags it with
 * getRandingAppId() and binds the presenter. Pages are keyed by their root view, which destroyItem
 * removes from the container.
 */
package com.skt.tlife.ui.activity.tservice;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.skt.common.utility.AppUtils;
import com.skt.core.serverinterface.data.main.recommend.RecommendAppsData;
import com.skt.tlife.R;
import com.skt.tlife.databinding.TserviceHeaderBannerItemBinding;
import com.skt.tlife.ui.args.ImageManager;

import java.util.ArrayList;
import java.util.List;

public class BannerPagerAdapter extends PagerAdapter {

    private List<RecommendAppsData.BannerList> banners = new ArrayList<>();
    private Context context;
    private TServiceMainPresenter controller;
    private LayoutInflater inflater;
    private int iconSize;

    public BannerPagerAdapter(Context context, TServiceMainPresenter controller) {
        this.context = context;
        this.controller = controller;
        inflater = LayoutInflater.from(this.context);
        iconSize = AppUtils.getDisplayWidth(context);
    }

    @Override
    public int getCount() {
        return banners.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity comparison works because instantiateItem returns the page's root view as its
        // key object.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        TserviceHeaderBannerItemBinding tserviceHeaderBannerItemBinding = DataBindingUtil.inflate(inflater, R.layout.view_tservice_header_banner_item, container, false);
        RecommendAppsData.BannerList item = banners.get(position);
        // A null entry still yields an empty page added to the container, so the number of pages
        // always matches the list size.
        if (item != null) {
            ImageManager.getInstance(context).displayImage(
                    tserviceHeaderBannerItemBinding.banner,
                    item.getBannerImg(),
                    iconSize);
            tserviceHeaderBannerItemBinding.banner.setTag(item.getRandingAppId());
            tserviceHeaderBannerItemBinding.setItem(controller);
        }
        container.addView(tserviceHeaderBannerItemBinding.getRoot());
        return tserviceHeaderBannerItemBinding.getRoot();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * Replaces rather than appends; the argument must not be null, as addAll would throw.
     */
    public void setBanners(List<RecommendAppsData.BannerList> data) {
        banners.clear();
        banners.addAll(data);
        notifyDataSetChanged();
    }
}
