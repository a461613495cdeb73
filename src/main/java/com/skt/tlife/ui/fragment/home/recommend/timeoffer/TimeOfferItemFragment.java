/*
 * Shows one time-offer benefit card as a page in a pager. TimeOfferPagerAdapter creates each page
 * with newInstance and hands itself over through setListener. When the view is created, initData
 * asks that adapter for the BenefitItem at the stored position and fills the banner, title, price,
 * tags, card bundle and button layer through a BenefitCardDisplayer. If no adapter has been set
 * yet, or the item data is missing, the page stays unfilled until the adapter calls initData
 * again.
 */
package com.skt.tlife.ui.fragment.home.recommend.timeoffer;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.skt.common.log.Logger;
import com.skt.common.utility.AppUtils;
import com.skt.common.utility.ViewUtil;
import com.skt.core.serverinterface.data.common.BenefitCardData;
import com.skt.tlife.R;
import com.skt.tlife.data.benefit.BenefitItem;
import com.skt.tlife.databinding.FragmentTimeOfferItemBinding;
import com.skt.tlife.dialog.UiUtil;
import com.skt.tlife.ui.activity.main.HomeActivity;
import com.skt.tlife.ui.base.BaseFragment;
import com.skt.tlife.ui.benefit.card.BenefitCardDisplayer;

public class TimeOfferItemFragment extends BaseFragment {

    FragmentTimeOfferItemBinding binding;
    private TimeOfferPagerAdapter listener;
    private int position;

    private BenefitCardDisplayer presenter;

    /**
     * Stores the real (unwrapped) item index under "POSITION", so onCreate can read it back after
     * the fragment is recreated.
     */
    public static TimeOfferItemFragment newInstance(int position) {
        TimeOfferItemFragment fragment = new TimeOfferItemFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("POSITION", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Reads the index that newInstance stored; it is the key passed to the adapter's
        // getBenefitItem.
        position = bundle.getInt("POSITION");
        // Uses 100, the same value initData later sets as the home tab id on the benefit info.
        presenter = BenefitCardDisplayer.create(getContext(), 100);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_time_offer_item;
    }

    @Override
    public void bindView(View aView) {
        // The binding must be set here, before initData runs from onViewCreated, because initData
        // writes straight into its views.
        binding = DataBindingUtil.bind(aView);
        initView(aView);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void initView(View aView) {
        Logger.verbose(">> initView()");
        // Casts the host to HomeActivity, so hosting this page in any other activity throws
        // ClassCastException.
        binding.setActivity((HomeActivity) getActivity());
    }

    /**
     * Public so TimeOfferPagerAdapter.notifyDataSetChanged can refill a live page after the offer
     * list changes. Each missing link (adapter, item, info, card data) logs and returns early,
     * leaving the previous contents in place.
     */
    public void initData() {
        Logger.verbose(">> initData()");

        if(listener == null) {
            Logger.verbose("-- Listener가 없습니다.");
            return;
        }

        BenefitItem benefitItem = listener.getBenefitItem(position);
        if(benefitItem == null
                    || benefitItem.getInfo() == null) {
            Logger.verbose("-- TimeOfferData가 없습니다.");
            return;
        }
        BenefitCardData benefit = benefitItem.getInfo().getBenefitCardData();
        if(benefit == null) {
            Logger.verbose("-- BenefitCardData가 없습니다.");
            return;
        }

        // Every layer is filled from the same BenefitCardData, so a refresh redraws the whole
        // card.
        getPresenter().fitBannerLayer(binding.cardBanner, benefit);
        ViewUtil.setHtmlText(binding.cardTitle, benefit.getCardTitle());
        getPresenter().fitPriceLayer(binding.priceInfo, benefit, true);
        getPresenter().fitPersonalTags(binding.cardTargetTag, benefit);
        // The tab id is written onto the benefit info before that info is passed to
        // setBundleToView.
        benefit.getBenefitInfo().setHomeTabId(100);
        getPresenter().setBundleToView(binding.cardLayer, benefit.getBenefitInfo());

        // Card width is the display width minus the dp31 margin on both sides. For example, a 1080
        // px display with dp31 at 93 px gives 894 px, and the next statement sets the height to
        // 894*66/300 = 196 px. Multiplying before dividing keeps integer truncation to the last
        // step.
        int width = AppUtils.getDisplayWidth(getContext()) - UiUtil.getDimenPixelSize(getContext(), R.dimen.dp31) * 2;
        // button layer keeps a 300:66 aspect ratio
        binding.buttonLayer.rootLayer.getLayoutParams().height
                    = width * 66
                            / 300;

        getPresenter().displayButtonLayer(binding.buttonLayer, benefit);
    }

    /**
     * Must be called before onViewCreated for the first fill to happen; otherwise initData returns
     * at the null check.
     */
    public void setListener(TimeOfferPagerAdapter listener) {
        this.listener = listener;
    }

    /**
     * Lazily creates the displayer if it is still null, so initData never dereferences a null
     * presenter.
     */
    private BenefitCardDisplayer getPresenter() {
        if (presenter == null) {
            presenter = BenefitCardDisplayer.create(getContext(), 100);
        }
        return presenter;
    }

}
