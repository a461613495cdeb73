/*
 * Runs the coupon tab. It sets up a five-column category grid and an endless card list, forwards
 * refresh and paging to the presenter, and implements CouponView to switch between the progress
 * bar, the list and the no-data layout. Loading happens only when onPageSelected(position) is
 * true; otherwise loadData resets the category to ALL. The presenter updates its lists before
 * calling updateList, which then reads the accumulated benefits to choose between the empty layout
 * and the list.
 */
package com.skt.tlife.ui.fragment.livingcoupon;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.skt.common.log.Logger;
import com.skt.core.serverinterface.data.common.BenefitInfo;
import com.skt.core.serverinterface.data.common.EMainCategory;
import com.skt.tlife.R;
import com.skt.tlife.databinding.LivingCouponBinding;
import com.skt.tlife.ui.args.SpacingItemDecoration;
import com.skt.tlife.ui.customview.CommonRecyclerView;
import com.skt.tlife.ui.fragment.main.BaseMainFragment;
import com.skt.tlife.ui.fragment.main.CategoryAdapter;

import java.util.List;

/**
 * Coupon tab with a category grid above a paged card list. The presenter lives from onCreate (or
 * bindView, when the view is recreated) to onDestroyView.
 */
public class LivingCouponFragment extends BaseMainFragment implements CouponView {

    private LivingCouponBinding binding;

    private LivingCouponPresenter presenter;
    private CategoryAdapter categoryAdapter;
    private CouponListAdapter couponAdapter;
    /**
     * Tab index read from the POSITION argument and passed to onPageSelected before any load.
     */
    private int position;

    /**
     * Later pages keep the current category and skip the loading state; the page number is passed
     * through as the offset.
     */
    private CommonRecyclerView.OnEndlessScrollListener endlessScrollListener = new CommonRecyclerView.OnEndlessScrollListener() {
        @Override
        public void onPageRequested(int page) {
            presenter.loadListData(presenter.getSelectedCategory(), page, false, true);
        }
    };

    public static BaseMainFragment newInstance(int position) {
        LivingCouponFragment fragment = new LivingCouponFragment();
        Bundle args = new Bundle();
        args.putInt("POSITION", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Requires the arguments set by newInstance.
        position = getArguments().getInt("POSITION");

        presenter = new LivingCouponPresenter();
        presenter.attachView(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_living_coupon;
    }

    @Override
    public void bindView(View view) {
        // The binding must exist before initView, which uses it throughout.
        binding = DataBindingUtil.bind(view);

        // onDestroyView drops the presenter, so a recreated view gets a new one; the old
        // presenter's categories and benefits are not carried over.
        if (presenter == null) {
            presenter = new LivingCouponPresenter();
            presenter.attachView(this);
        }

        initView(view);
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
        // Detaching makes pending request callbacks, which check getView, return without touching
        // the view.
        if (presenter != null) {
            presenter.detachView();
            presenter = null;
        }
        super.onDestroyView();
    }

    private void initView(View view) {
        Logger.verbose(">> initView()");

        // 카테고리
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 5);
        binding.categoryList.setLayoutManager(layoutManager);
        SpacingItemDecoration itemDecoration = new SpacingItemDecoration(1);
        binding.categoryList.addItemDecoration(itemDecoration);
        // The presenter serves as the grid's CategoryDataSource.
        categoryAdapter = new CategoryAdapter(presenter);
        binding.categoryList.setAdapter(categoryAdapter);

        binding.categoryList.setHasFixedSize(true);

        // 리스트
        couponAdapter = new CouponListAdapter(presenter);
        binding.cardList.setAdapter(couponAdapter);
        binding.cardList.setEndlessScrollListener(endlessScrollListener);
        binding.cardList.setUpAndDownScrollListener(upAndDownListener);

        bindRefreshLayout(binding.cardList, binding.refreshLayout);
        binding.refreshLayout.setColorSchemeResources(R.color.color_737373);
        // Pull to refresh reloads page one of the current category.
        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                onRefreshList();
            }
        });
    }

    /**
     * Loads on view creation only when this tab is the selected page.
     */
    private void initData() {
        Logger.verbose(">> initData()");

        // [PUSH] 푸시 수신시 해당 탭의 데이터 로딩함
        if (onPageSelected(position)) {
            Logger.debug("++ [PUSH] LivingCouponFragment initData()");
            // loadData checks onPageSelected again and then loads page one.
            loadData(presenter.getSelectedCategory());
        }
    }

    /**
     * Showing or hiding the empty layout always hides the list first.
     */
    private void displayNoDataView(int visibility) {
        Logger.verbose(">> displayNoDataView()");
        displayList(View.GONE);

        binding.commingSoonLayout.setVisibility(visibility);
    }

    private void displayCategory(int visibility) {
        Logger.verbose(">> displayCategory()");
        binding.categoryList.setVisibility(visibility);
    }

    private void displayList(int visibility) {
        Logger.verbose(">> displayList()");

        // A visible list also hides the empty layout and shows the category grid.
        if (visibility == View.VISIBLE) {
            displayNoDataView(View.GONE);

            displayCategory(View.VISIBLE);
        }

        // Must run after the nested calls, because displayNoDataView has just hidden the list;
        // this applies the requested visibility last.
        binding.cardList.setVisibility(visibility);
    }

    private void onRefreshList() {
        Logger.verbose(">> onRefreshList()");
        // Animated loading keeps the category grid visible during the reload.
        presenter.loadListData(presenter.getSelectedCategory(), 0, true, true);
    }

    private void hideRefreshing() {
        binding.refreshLayout.setRefreshing(false);
    }

    @Override
    public void loadData(EMainCategory category) {
        Logger.verbose(">> onLoadData() position=%d, category=%s", position, category);

        // [PUSH] 푸시 수신시 해당 탭의 데이터 로딩함
        if (onPageSelected(position)) {
            Logger.debug("++ [PUSH] LivingCouponFragment onLoadData() category=" + category);
            // NONE keeps the category that is already selected.
            if (category == EMainCategory.NONE) category = presenter.getSelectedCategory();

            // Passing animated false makes showLoading hide the category grid until
            // notifyDataSetChanged shows it again.
            presenter.loadListData(category, 0, true, false);

        } else {
            // An unselected tab requests nothing; the category goes back to ALL and the loading
            // state is shown without the grid.
            presenter.setCategory(EMainCategory.ALL);

            if (binding.refreshLayout.isRefreshing()) {
                hideRefreshing();
            }
            showLoading(false);
        }
    }

    @Override
    public void refreshPart() {
        Logger.verbose(">> updateList() position=%d", position);

        couponAdapter.notifyDataSetChanged();
    }

    @Override
    public void moveListTop() {
        Logger.verbose(">> moveListTop()");
        binding.cardList.scrollToPosition(0);
    }

    /**
     * Refreshes the category grid only; the card list is updated in updateList.
     */
    @Override
    public void notifyDataSetChanged() {
        Logger.verbose(">> updateSelectionCategory()");

        categoryAdapter.notifyDataSetChanged();
        displayCategory(View.VISIBLE);
    }

    @Override
    public void showLoading(boolean animated) {
        // The grid stays visible only for animated loading.
        displayCategory(animated ? View.VISIBLE : View.GONE);

        binding.progressBar.setVisibility(View.VISIBLE);

        displayList(View.GONE);

        // The list is hidden and scrolled to the top so a reloaded page one starts at the first
        // card.
        binding.cardList.scrollToPosition(0);
        displayNoDataView(View.GONE);
    }

    @Override
    public void hideLoading() {
        hideRefreshing();

        binding.progressBar.setVisibility(View.GONE);

        // The list stays hidden after a failed reload.
        displayList(View.GONE);
    }

    public void updateAll() {
        Logger.verbose(">> updateAll() position=" + position);

        hideRefreshing();

        couponAdapter.notifyDataSetChanged();
    }

    @Override
    public void updateList(List<BenefitInfo> tvList) {
        Logger.verbose(">> updateList()");

        // [PUSH] 푸시 수신시 해당 탭의 데이터 로딩함
        if (onPageSelected(position)) {
            hideRefreshing();
            binding.progressBar.setVisibility(View.GONE);

            // Checks the accumulated list, not tvList, so an empty later page does not show the
            // empty layout once earlier cards exist.
            if (presenter.getBenefits().size() == 0) {
                displayNoDataView(View.VISIBLE);

            } else {
                updateAll();

                displayList(View.VISIBLE);
            }
        }
    }

    @Override
    public void setPaging(final int totCnt, final int pageSize) {
        binding.cardList.setPageInfo(totCnt, pageSize);
    }
}
