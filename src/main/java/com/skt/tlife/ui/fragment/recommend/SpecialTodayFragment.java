/*
 * Shows the recommendation list on one page of a pager, using its own RecommendFragment as
 * presenter and SpecialTodayAdapter for rows. onCreate builds the presenter, bindView wires
 * binding, adapter, scroll listeners and pull-to-refresh, and onViewCreated starts the first load.
 * The presenter reports back through the SpecialTodayView methods. Loads run only while
 * onPageSelected(position) is true. onDestroyView detaches the presenter from the view.
 */
package com.skt.tlife.ui.fragment.recommend;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.skt.common.log.Logger;
import com.skt.core.serverinterface.data.common.BenefitInfo;
import com.skt.core.serverinterface.data.common.EMainCategory;
import com.skt.tlife.R;
import com.skt.tlife.databinding.SpecialTodayFragmentBinding;
import com.skt.tlife.ui.customview.CommonRecyclerView;
import com.skt.tlife.ui.fragment.main.BaseMainFragment;

import java.util.List;

public class SpecialTodayFragment extends BaseMainFragment implements SpecialTodayView {

    private int position;

    private SpecialTodayFragmentBinding binding;

    private SpecialTodayAdapter adapter;

    private RecommendFragment presenter;

    /**
     * The index is stored in arguments under POSITION, so the fragment can be rebuilt with the
     * same page number.
     */
    public static BaseMainFragment newInstance(int position) {
        SpecialTodayFragment fragment = new SpecialTodayFragment();
        Bundle args = new Bundle();
        args.putInt("POSITION", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The position is used by onPageSelected so data loads only while this page is selected.
        // Arguments exist only when the fragment is built through newInstance.
        position = getArguments().getInt("POSITION");

        // Each fragment owns a fresh presenter; bindView attaches the list view again after a view
        // is recreated.
        presenter = new RecommendFragment();
        presenter.setListView(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_special_today;
    }

    @Override
    public void bindView(View rootView) {
        binding = DataBindingUtil.bind(rootView);
        presenter.setListView(this);
        setupView(rootView);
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
        // From here on the presenter has no list view until bindView attaches the next one.
        if (presenter != null) {
            presenter.setListView(null);
        }
        super.onDestroyView();
    }

    private void setupView(View rootView) {
        Logger.verbose(">> initView()");
        adapter = new SpecialTodayAdapter(presenter);
		// Must follow construction and precede setAdapter so the time-offer holder, created during
		// layout, receives the child fragment manager.
		adapter.setFragmentManager(getChildFragmentManager());
        binding.cardListView.setAdapter(adapter);
        // Each page requested by endless scrolling turns into presenter.loadCardData with that
        // page number.
        binding.cardListView.setEndlessScrollListener(scrollListener);
        binding.cardListView.setUpAndDownScrollListener(upAndDownListener);
        bindRefreshLayout(binding.cardListView, binding.refreshLayout);
        binding.refreshLayout.setColorSchemeResources(R.color.color_737373);
        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });
    }

    private void initData() {
        Logger.verbose(">> initData()");
        // Runs after bindView, so the adapter and binding exist before any presenter callback
        // arrives.
        if (onPageSelected(position)) {
            presenter.loadListData();
        }
    }

    private void setEmptyVisibility(int visibility) {
        Logger.verbose(">> displayEmptyList()");
        binding.cardListView.setVisibility(visibility);
    }

    private void refreshData() {
        presenter.loadListData();
    }

    private void stopRefreshing() {
        binding.refreshLayout.setRefreshing(false);
    }

    @Override
    public void loadData(EMainCategory category) {
        Logger.verbose(">> onLoadData()");
        // On a page that is not selected no request is made; any refresh spinner is stopped and
        // the loading state is shown.
        if (onPageSelected(position)) {
            presenter.loadListData();
        } else {
            if (binding.refreshLayout.isRefreshing()) {
                stopRefreshing();
            }
            showList();
        }
    }

    @Override
    public void refreshPart() {
        Logger.verbose(">> onPartRefreshData()");
        adapter.notifyDataSetChanged();
    }

    @Override
    public void moveListTop() {
        Logger.verbose(">> moveListTop()");
        binding.cardListView.scrollToPosition(0);
    }


    /**
     * Loading state: progress is visible, the list is hidden and scrolled to the top, and the
     * time-offer pager returns to its first page.
     */
    @Override
    public void showList() {
        binding.progressBar.setVisibility(View.VISIBLE);
        setEmptyVisibility(View.GONE);
        binding.cardListView.scrollToPosition(0);
        adapter.moveTimeOfferToStart();
    }

    @Override
    public void showEmptyView() {
        stopRefreshing();
        binding.progressBar.setVisibility(View.GONE);
        setEmptyVisibility(View.GONE);
    }

    public void updateAll() {
        Logger.verbose(">> updateAll()");
        stopRefreshing();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void updateQuickLink() {
        Logger.verbose(">> updateQuickLink()");
        // Refreshes position 0 when there are no time offers and the benefit list is not empty,
        // and position 1 whenever time offers exist.
        if (presenter.getTimeOfferItems().size() == 0) {
            if (presenter.getBenefitList().size() > 0) {
                adapter.notifyItemChanged(0);
            }
        } else {
            adapter.notifyItemChanged(1);
        }
    }

    @Override
    public void updateList(List<BenefitInfo> benefitInfoList) {
        Logger.verbose(">> updateList()");
        // Results that arrive for a page that is not selected are ignored, so the progress bar
        // stays and the list stays hidden.
        if (onPageSelected(position)) {
            updateAll();
            binding.progressBar.setVisibility(View.GONE);
            setEmptyVisibility(View.VISIBLE);
        }
    }

    @Override
    public void updateRange(int currentPage, int startIndex) {
        // Hands the paging state to the list view so endless scrolling knows which page to request
        // next.
        binding.cardListView.setPageInfo(currentPage, startIndex);
    }


    private CommonRecyclerView.OnEndlessScrollListener scrollListener = new CommonRecyclerView.OnEndlessScrollListener() {
        @Override
        public void onPageRequested(int currentPage) {
            presenter.loadCardData(currentPage);
        }
    };

}
