/*
 * Hosts one tab of the benefit box screen, which is a coupon, contents or purchase list chosen by
 * the "POSITION" argument. The box type picks both a BenefitBoxPresenter subclass and a matching
 * list adapter. The presenter is attached to this fragment as its BenefitBoxView and reports
 * results through onDataUpdated and onRangeChanged. Tab selection state lives in
 * selectedTabPosition, where 999 means no tab is selected. That value gates the first load, the
 * data reload on resume and reports to BenefitBoxActivity. The contents box also observes
 * DownloadController, from bindView until onDestroyView, to refresh its rows.
 */
package com.skt.tlife.ui.fragment.my.benefitbox;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.skt.common.log.Logger;
import com.skt.common.utility.AppUtils;
import com.skt.common.utility.ViewUtil;
import com.skt.core.serverinterface.data.main.CommonCategoryListInfo;
import com.skt.tlife.R;
import com.skt.tlife.databinding.MyBenefitBoxBinding;
import com.skt.tlife.ui.activity.my.benefit.BenefitBoxActivity;
import com.skt.tlife.ui.args.DownloadController;
import com.skt.tlife.ui.base.BaseFragment;
import com.skt.tlife.ui.customview.CommonRecyclerView;
import com.skt.tlife.ui.fragment.contentsbox.ContentsBoxAdapter;
import com.skt.tlife.ui.fragment.contentsbox.ContentsBoxPresenter;
import com.skt.tlife.ui.fragment.coupon.CouponAdapter;
import com.skt.tlife.ui.fragment.coupon.CouponBoxList;
import com.skt.tlife.ui.fragment.purchase.PurchaseAdapter;
import com.skt.tlife.ui.fragment.purchase.PurchaseBoxList;

import java.util.Observable;
import java.util.Observer;

public class BenefitBoxFragment extends BaseFragment implements BenefitBoxView, Observer {

    private BenefitBoxPresenter presenter;
    private BenefitBoxType boxType = null;
    private MyBenefitBoxBinding binding;
    /**
     * 999 is the "no tab selected" marker; isTabSelected, onTabUnselected and onDataUpdated all
     * compare against it.
     */
    private int selectedTabPosition = 999;
    private RecyclerView.Adapter adapter;

    private CommonRecyclerView.OnEndlessScrollListener scrollListener = new CommonRecyclerView.OnEndlessScrollListener() {
        @Override
        public void onPageRequested(int pageNo) {
            // Loads page pageNo of the currently selected category. This listener is only
            // installed when the presenter is a ContentsBoxPresenter.
            BenefitBoxFragment.this.presenter.onCategorySelected(getPresenter().getCategoryInfo(), pageNo);
        }
    };

    public static BenefitBoxFragment newInstance(int position) {
        Logger.verbose(">> BenefitBoxFragment()");
        BenefitBoxFragment benefitBoxFragment = new BenefitBoxFragment();
        Bundle aBundle = new Bundle();
        aBundle.putInt("POSITION", position);
        benefitBoxFragment.setArguments(aBundle);
        return benefitBoxFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Logger.verbose(">> onCreate()");
        super.onCreate(savedInstanceState);
        // The index goes through BenefitBoxType.fromIndex, so 0, 1 and 2 give coupon, contents and
        // purchase, and any other index throws ArrayIndexOutOfBoundsException.
        boxType = BenefitBoxType.fromIndex(getArguments().getInt("POSITION"));
        presenter = createPresenter();
        // Attaches this fragment as the presenter's view; the presenter calls onDataUpdated
        // through it.
        presenter.loadCouponUse(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_my_benefitbox;
    }

    @Override
    public void bindView(View aView) {
        // onDestroyView nulls the presenter, so a view that is created again for the same fragment
        // instance needs a new presenter attached here.
        if (presenter == null) {
            presenter = createPresenter();
            presenter.loadCouponUse(this);
        }
        if (BenefitBoxType.ContentsBox == boxType) {
            // Registered per view; the matching deleteObserver is in onDestroyView.
            DownloadController.getInstance().addObserver(this);
        }
        initView(aView);
    }

    @Override
    public void onViewCreated(View aView, Bundle savedInstanceState) {
        super.onViewCreated(aView, savedInstanceState);
        loadInitialData();
    }

    @Override
    public void onDestroyView() {
        if (BenefitBoxType.ContentsBox == getCurrentBoxType()) {
            try {
                DownloadController.getInstance().deleteObserver(this);
            } catch (Exception e) {
                Logger.error(e);
            }
        }
        // Nulling the presenter makes the later presenter-null checks skip work until bindView
        // creates a new one.
        if (presenter != null) {
            presenter.detachView();
            presenter = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        super.onResume();

        if(presenter != null){
            // Passes whether a tab is recorded as selected; the presenter decides whether to
            // reload.
            presenter.loadLoginTidData(isTabSelected());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if(presenter != null){
            presenter.onPause();
        }
    }

    /**
     * Records the position even when it belongs to another box. Only the matching box resets its
     * sort choice to the first category and requests page 0.
     */
    public void onTabSelected(int tabPosition) {
        Logger.verbose(">> onTabSelected() tabPosition: "+ tabPosition  +" mSelectedTabPosition: " + selectedTabPosition);
        selectedTabPosition = tabPosition;
        if(isCurrentTab(tabPosition)) {
            Logger.info("++ onTabSelected() Tab이 선택되었다. tabPosition: " + tabPosition);
            presenter.resetSelection();
            presenter.onCategorySelected(getPresenter().getCategoryInfo(), 0);
        }
    }

    public void onTabUnselected(int tabPosition) {
        Logger.error(">> onTabUnSelected() tabPosition: " + tabPosition +" mSelectedTabPosition: " + selectedTabPosition);
        // Clears the marker only when the tab being left is the one recorded here.
        if(selectedTabPosition == tabPosition) {
            selectedTabPosition = 999;
        }
    }

    public BenefitBoxPresenter getPresenter() {
        return presenter;
    }

    public CommonCategoryListInfo getCategoryInfo() {
        return getPresenter() == null ? null : getPresenter().getCategoryInfo();
    }

    public BenefitBoxType getCurrentBoxType() {
        return boxType;
    }

    public boolean hasBoxType() {
        return boxType != null;
    }

    /**
     * Throws NullPointerException once onDestroyView has cleared the presenter.
     */
    public int getItemCount() {
        return this.presenter.getItemCount();
    }

    /**
     * True whenever any tab position is recorded, not only this box's own tab.
     */
    @Override
    public boolean isTabSelected(){
        return selectedTabPosition != 999;
    }

    private void initView(View aView) {

        Logger.verbose(">> initView()");

        binding = DataBindingUtil.bind(aView);

        adapter = createListAdapter();
        binding.listRV.setAdapter(adapter);

        // Only the contents box gets paged loading through the endless scroll listener.
        if (presenter instanceof ContentsBoxPresenter) {
            binding.listRV.setEndlessScrollListener(scrollListener);
        }

        // Only the box whose tab is already selected wires the activity's sort button to its
        // presenter.
        if (isCurrentTab(selectedTabPosition) && getActivity() instanceof BenefitBoxActivity) {
            ((BenefitBoxActivity) getActivity()).setSortClickListener(presenter);
        }

        setupLayout();
        // The list starts hidden behind the empty message until onDataUpdated reports items.
        showEmptyView();
    }


    private void setupLayout() {
        int displayHeight = AppUtils.getDisplayHeight(getActivity());

        RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) binding.showEmptyLL.getLayoutParams();
        // Pushes the empty message down by one fifth of the display height, for example 384 px on
        // a 1920 px display.
        param.setMargins(0, displayHeight / 5, 0, 0);
        binding.showEmptyLL.setLayoutParams(param);
    }


    /**
     * BenefitBoxFragment에서 관리하는 RecyclerView의 Adapter를 생성한다.
     */
    private RecyclerView.Adapter createListAdapter() {
        Logger.verbose(">> getListAdapter()");

        BenefitBoxListAdapter benefitBoxListAdapter;
        switch (boxType) {
            case CouponBox:
                benefitBoxListAdapter = new CouponAdapter(presenter);
                break;
            case ContentsBox:
                benefitBoxListAdapter = new ContentsBoxAdapter(presenter);
                break;
            case PurchaseBox:
                benefitBoxListAdapter = new PurchaseAdapter(presenter);
                break;
            default:
                // boxType is always set in onCreate, so this branch is only reached if a new enum
                // constant is added without a matching adapter.
                throw new RuntimeException("fail create ListAdapter. unknown BenefitBox " + boxType);
        }
        return benefitBoxListAdapter;
    }

    private BenefitBoxPresenter createPresenter() {

        Logger.verbose(">> getListAdapter()");

        BenefitBoxPresenter presenter;

        switch (boxType) {
            case CouponBox:
                presenter = new CouponBoxList();
                break;
            case ContentsBox:
                presenter = new ContentsBoxPresenter();
                break;
            case PurchaseBox:
                presenter = new PurchaseBoxList();
                break;
            default:
                // Same rule as createListAdapter: every enum constant needs a presenter case here.
                throw new RuntimeException("fail create BenefitBoxPresenter. unknown BenefitBox " + boxType);
        }

        return presenter;
    }

    private void loadInitialData() {

        Logger.verbose(">> initData()");

        // Only the box that is already the selected tab loads its first page. The other boxes wait
        // for onTabSelected.
        if (selectedTabPosition == boxType.getTabIndex()) {
            presenter.onCategorySelected(getPresenter().getCategoryInfo(), 0);
        }
    }

    @Override
    public BenefitBoxType getBoxType() {
        return boxType;
    }

    @Override
    public void onDataUpdated(int size) {
        Logger.verbose(">> onUpdate() nSize: "+ size);

        // Reports the update to the activity under the recorded tab position, casting the host to
        // BenefitBoxActivity.
        if(999 != selectedTabPosition  && getActivity() != null){
            ((BenefitBoxActivity) getActivity()).onCategoryUpdate(selectedTabPosition, presenter);
        }

        // The list is shown only if a presenter exists and it holds at least one item. The size
        // argument is not used for this choice.
        final int visible = (null == presenter) ? View.GONE : ((0 < presenter.getItemCount()) ? View.VISIBLE : View.GONE);
        if (visible == View.GONE) {
            showEmptyView();
        }

        // The empty message and the list always get opposite visibilities.
        ViewUtil.setVisibility(binding.showEmptyLL, visible == View.VISIBLE ? View.GONE : View.VISIBLE);

        RecyclerView listRV = binding.listRV;
        if (visible == View.VISIBLE && listRV.getAdapter() != null) {
            listRV.getAdapter().notifyDataSetChanged();
        }

        ViewUtil.setVisibility(listRV, visible);
    }

    private void showEmptyView() {

        // The message text comes from the box type's empty-text resource.
        String emptyString = binding.emptyListTV.getResources().getString(getBoxType().getEmptyRes());

        ViewUtil.setText(binding.emptyListTV, emptyString);
        ViewUtil.setVisibility(binding.showEmptyLL, View.VISIBLE);
        ViewUtil.setVisibility(binding.listRV, View.GONE);

    }

    /**
     * Returns false while boxType is still null, meaning before onCreate has run.
     */
    private boolean isCurrentTab(int tabPosition) {
        boolean result = false;
        Logger.verbose(">> isCurrentTap()");
        if(!hasBoxType()) {
            Logger.info("-- isCurrentTap() 아직 fragment가 생성되지 못했다.");
        } else {
            result = (tabPosition == getCurrentBoxType().getTabIndex());
        }
        return result;
    }

    @Override
    public void update(Observable observable, Object data) {

        // Refreshes all rows on any DownloadController notification, but only for the contents
        // box.
        if (observable instanceof DownloadController && BenefitBoxType.ContentsBox == getCurrentBoxType() && adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRangeChanged(int min, int max) {
        // Forwards the two values to the list in the order received.
        binding.listRV.setPageInfo(min, max);
    }
}
