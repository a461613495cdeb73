/*
 * Hosts the digital-content tab: a five-column category grid above an endless, swipe-to-refresh
 * card list, both backed by one ContentsMainPresenter that this fragment creates and attaches as
 * its view. initData, run from onViewCreated, relies on the binding and adapters that bindView
 * sets up. loadData and initData request data only while this fragment's position is the current
 * page; otherwise loadData resets the category to ALL. The presenter calls back through
 * showLoading, updateList, resetList and setPaging, which switch between the progress bar, the
 * no-data panel, the category grid and the list. When AppConfig.serviceOpen is false, the tab
 * shows only a fixed message.
 */
package com.skt.tlife.ui.fragment.digitalcontent;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.skt.common.config.AppConfig;
import com.skt.common.log.Logger;
import com.skt.core.serverinterface.data.common.BenefitInfo;
import com.skt.core.serverinterface.data.common.EMainCategory;
import com.skt.tlife.R;
import com.skt.tlife.databinding.DigitalContentBinding;
import com.skt.tlife.ui.args.SpacingItemDecoration;
import com.skt.tlife.ui.customview.CommonRecyclerView;
import com.skt.tlife.ui.fragment.main.BaseMainFragment;
import com.skt.tlife.ui.fragment.main.CategoryAdapter;

import java.util.List;

public class DigitalContentFragment extends BaseMainFragment implements ContentsMainView {

    /* Adapter */
    private CategoryAdapter categoryAdapter;
    private DigitalContentAdapter contentAdapter;

    /* View */
    private DigitalContentBinding binding;

    /* Argument */
    private int position;

    /* Presenter */
    private ContentsMainPresenter presenter;

    /**
     * The stored position is this tab's index, which onPageSelected compares with the host's
     * current page.
     */
    public static BaseMainFragment newInstance(int position) {
        DigitalContentFragment digitalContentFragment = new DigitalContentFragment();

        Bundle args = new Bundle();

        args.putInt("POSITION", position);

        digitalContentFragment.setArguments(args);

        return digitalContentFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Assumes the arguments set by newInstance; a fragment built without them fails here.
        position = getArguments().getInt("POSITION");

        presenter = new ContentsMainPresenter();
        presenter.attachView(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_digital_content;
    }

    @Override
    public void bindView(View view) {
        binding = DataBindingUtil.bind(view);

        // onDestroyView clears the presenter, so a view rebuilt for the same fragment instance
        // gets a fresh presenter attached here.
        if (presenter == null) {
            presenter = new ContentsMainPresenter();
            presenter.attachView(this);
        }

        // Both adapters are rebuilt here, so they always hold the presenter that is currently
        // attached.
        setupListViews(view);
    }

    @Override
    public void onViewCreated(View view,
                              Bundle savedInstanceState) {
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
        // Detaching and dropping the presenter means later presenter callbacks no longer reach
        // this destroyed view.
        if (presenter != null) {
            presenter.detachView();
            presenter = null;
        }

        super.onDestroyView();
    }

    private void setupListViews(View view) {
        Logger.verbose(">> initView()");

        // Five columns, so categories fill the grid in rows of five.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 5);
        binding.categoryList.setLayoutManager(gridLayoutManager);
        SpacingItemDecoration itemDecoration = new SpacingItemDecoration(1);
        binding.categoryList.addItemDecoration(itemDecoration);
        categoryAdapter = new CategoryAdapter(presenter);
        binding.categoryList.setAdapter(categoryAdapter);
        binding.categoryList.setHasFixedSize(true);

        contentAdapter = new DigitalContentAdapter(presenter);
        binding.cardList.setAdapter(contentAdapter);
        binding.cardList.setEndlessScrollListener(endlessScrollListener);
        binding.cardList.setUpAndDownScrollListener(upAndDownListener);

        // Swipe refresh is allowed only while the card list is scrolled to its very top.
        bindRefreshLayout(binding.cardList, binding.refreshLayout);

        binding.refreshLayout.setColorSchemeResources(R.color.color_737373);
        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                onRefreshList();
            }
        });

    }

    private void initData() {
        Logger.verbose(">> initData()");

        /* 디지털 콘텐츠 Hidden MENU. */
        if(AppConfig.serviceOpen) {
            // Loads the presenter's current category, and only when this tab is the visible page.
            if (onPageSelected(position)) {
                loadData(presenter.getSelectedCategory());
            }
        } else {
            // Hidden-menu branch: shows a fixed icon and text in the no-data panel, hides the list
            // and turns the refresh gesture off.
            binding.commingSoonIcon.setBackgroundResource(R.drawable.co_img_coming);
            binding.emptyMessageText.setText("11월 24일,\n새롭게 구성된 디지털 콘텐츠로\n여러분을 찾아갑니다.\n\n이제 T life에서 마음껏 보고, 듣고, 즐겨보세요.");
            displayNoDataView(View.VISIBLE);
            displayList(View.GONE);
            binding.refreshLayout.setEnabled(false);
        }


    }

    /**
     * Always hides the list first, even when hiding the panel; displayList with GONE does not call
     * back here, so the two never loop.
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

    /**
     * Controls the card list. Showing it hides the no-data panel, and that
     * call hides the list again. The assignment below runs last, so the list ends up visible.
     */
    private void displayList(int visibility) {
        Logger.verbose(">> displayList()");

        if (visibility == View.VISIBLE) {
            displayNoDataView(View.GONE);
            displayCategory(View.VISIBLE);
        }

        binding.cardList.setVisibility(visibility);
    }

    private void onRefreshList() {
        Logger.verbose(">> onRefreshList()");
        // Reloads from page 0 of the current category; endless scroll uses the same call with the
        // requested page and false as its third argument.
        presenter.loadListData(presenter.getSelectedCategory(), 0, true, true);
    }

    private CommonRecyclerView.OnEndlessScrollListener endlessScrollListener = new CommonRecyclerView.OnEndlessScrollListener() {
        @Override
        public void onPageRequested(int page) {
            presenter.loadListData(presenter.getSelectedCategory(), page, false, true);
        }
    };

    private void stopRefreshing() {
        binding.refreshLayout.setRefreshing(false);
    }

    /* 호출자가 접근할 수 있는 인터페이스 구현부 */

    @Override
    public void loadData(EMainCategory category) {
        Logger.verbose(">> onLoadData() position=" + position);

        if (!AppConfig.serviceOpen) { /* 디지털 콘텐츠 Hidden MENU. */
            displayNoDataView(View.VISIBLE);
        } else {
            if (onPageSelected(position)) {
                // NONE means keep whatever category the presenter already has selected.
                category = (category == EMainCategory.NONE) ? presenter.getSelectedCategory() : category;
                presenter.loadListData(category, 0, true, false);
            } else {
                // Off-screen tab: selection falls back to ALL, and showLoading(false) leaves the
                // progress bar shown with grid and list hidden until it is loaded again.
                presenter.setCategory(EMainCategory.ALL);
                if (binding.refreshLayout.isRefreshing()) {
                    stopRefreshing();
                }
                showLoading(false);
            }
        }
    }

    @Override
    public void refreshPart() {
        Logger.verbose(">> onPartRefreshData() position=" + position);
        // Rebinds every row from the presenter's current data without requesting anything new.
        contentAdapter.notifyDataSetChanged();
    }

    @Override
    public void moveListTop() {
        Logger.verbose(">> moveListTop()");
        binding.cardList.scrollToPosition(0);
    }

    /* View 에 대한 인터페이스 구현부 */

    @Override
    public void notifyDataSetChanged() {
        Logger.verbose(">> updateSelectionCategory()");
        // Redraws the category cells so the selected highlight follows the presenter, then makes
        // sure the grid is shown.
        categoryAdapter.notifyDataSetChanged();
        displayCategory(View.VISIBLE);
    }

    @Override
    public void showLoading(boolean isCached) {
        // A cached load keeps the category grid visible; an uncached one hides it while the
        // progress bar is up.
        displayCategory(isCached ? View.VISIBLE : View.GONE);

        binding.progressBar.setVisibility(View.VISIBLE);
        displayList(View.GONE);
        binding.cardList.scrollToPosition(0);
        displayNoDataView(View.GONE);
    }

    @Override
    public void resetList() {
        // Ends both the pull spinner and the progress bar but shows neither the list nor the
        // no-data panel.
        stopRefreshing();
        binding.progressBar.setVisibility(View.GONE);
        displayList(View.GONE);
    }

    public void updateAll() {

        Logger.verbose(">> updateAll() position=" + position);
        stopRefreshing();
        contentAdapter.notifyDataSetChanged();
    }

    @Override
    public void updateList(List<BenefitInfo> list) {
        Logger.verbose(">> updateList()");

        // Ignored unless this tab is the current page; the row count is taken from the presenter,
        // the same source the adapter reads.
        if (onPageSelected(position)) {
            stopRefreshing();
            binding.progressBar.setVisibility(View.GONE);
            if (presenter.getItemCount() == 0) {
                // Zero items shows the no-data panel; otherwise rows are rebound and the list is
                // shown, which also shows the category grid.
                displayNoDataView(View.VISIBLE);
            } else {
                updateAll();
                displayList(View.VISIBLE);
            }
        }
    }

    @Override
    public void setPaging(int pageNo, int visibleCount) {
        // Hands the page number and visible count to the card list.
        binding.cardList.setPageInfo(pageNo, visibleCount);
    }

}
