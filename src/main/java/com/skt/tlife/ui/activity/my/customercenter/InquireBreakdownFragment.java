/*
 * Shows the user's past inquiries as a paged list inside the inquiry screen and loads more when
 * the user scrolls to the end. A QuestionListPresenter fetches the data and calls back
 * showQuestionList or showEmptyView, which switch between the list and an empty panel. Loads
 * happen on refresh, and on resume only while the host has marked this page selected through
 * setSelected; each full load clears the adapter first so results are not appended to stale rows.
 */
package com.skt.tlife.ui.activity.my.customercenter;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;

import com.skt.common.log.Logger;
import com.skt.core.serverinterface.data.my.noti.QuestionListData;
import com.skt.tlife.R;
import com.skt.tlife.databinding.MyInquireBreakdownBinding;
import com.skt.tlife.ui.activity.my.customercenter.presenter.QuestionListPresenter;
import com.skt.tlife.ui.activity.my.customercenter.view.QuestionListView;

public class InquireBreakdownFragment extends BaseInquireFragment implements QuestionListView {
    private MyInquireBreakdownBinding binding;
    private QuestionListPresenter presenter;
    private InquireBreakdownAdapter adapter;
    private int position;
    /**
     * Set by onScroll when the last row is visible and consumed by the next scroll-state change.
     */
    boolean loadingMore = false;
    /**
     * 1 means selected and 999 means not selected; isActive checks only for 1.
     */
    private int selectionState = 999;

    public InquireBreakdownFragment() {
        super();
    }
    public static BaseInquireFragment newInstance(int pos) {
        BaseInquireFragment fragment = new InquireBreakdownFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("POSITION", pos);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires arguments, so the fragment must be created through newInstance.
        position = getArguments().getInt("POSITION");
        presenter = new QuestionListPresenter();

        presenter.attachView(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_my_inquirebreakdown;
    }

    @Override
    public void bindView(View v) {
        binding = DataBindingUtil.bind(v);
        // onDestroyView discards the presenter but onCreate does not run again when the view is
        // recreated, so a new one is made here.
        if (presenter == null) {
            presenter = new QuestionListPresenter();
            presenter.attachView(this);
        }
        initView();
        setupScrollListener();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }


    @Override
    public void onDestroyView() {
        if (presenter != null) {
            presenter.detachView();
            presenter = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Only a selected page reloads on resume, so an unselected page does not fetch in the
        // background.
        if( isActive() ) {
            adapter.clear();
            presenter.loadQuestionList();
        }
    }

    private void initView() {
        Logger.verbose(">> initView()");

        adapter = new InquireBreakdownAdapter(getContext(),presenter);
        binding.listView.setAdapter(adapter);
    }

    private void setupScrollListener() {
        Logger.verbose(">> initData()");
        binding.listView.setOnScrollListener(new AbsListView.OnScrollListener () {

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Example: with 20 rows, the first visible at 12 and 8 visible, 12 + 8 >= 20 sets
                // the flag; an empty list never sets it.
                loadingMore = ( totalItemCount > 0 ) && (firstVisibleItem + visibleItemCount >= totalItemCount);
            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // The flag is cleared right after the request; onScroll sets it again while the
                // end stays visible.
                if( loadingMore ) {
                    presenter.loadMoreQuestions();
                    loadingMore = false;
                }
            }
        });
    }

    @Override
    public void refresh() {
        //항상 새로 로딩
        adapter.clear();
        presenter.loadQuestionList();
    }

    @Override
    public void setSelected(boolean active) {
        // Called by the host on tab changes; decides whether onResume reloads.
        if( active ) {
            selectionState = 1;
        } else {
            selectionState = 999;
        }
    }

    @Override
    public void showQuestionList(QuestionListData data) {
        binding.inquireLL.setVisibility(View.GONE);
        binding.listView.setVisibility(View.VISIBLE);
        // Appends rather than replaces, so pages from loadMoreQuestions accumulate after those
        // already shown.
        adapter.addItems(data.getInqrList());
    }
    @Override
    public void showEmptyView() {
        binding.inquireLL.setVisibility(View.VISIBLE);
        binding.listView.setVisibility(View.GONE);
    }

    @Override
    public boolean isActive() {
        return selectionState == 1;
    }
}
