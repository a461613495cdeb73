/*
 * Screen showing a paged list of notices. It builds a NoticeListPresenter, attaches itself as the
 * view, and gives that presenter to a NoticeAdapter so that row clicks go back to it. The
 * presenter fetches pages and calls onNoticeListLoaded, which appends each page's entries to the
 * adapter. A scroll listener notes when the last row is visible and asks for the next page once
 * scrolling stops. The presenter must be created and attached before initView, because the adapter
 * keeps that presenter instance.
 */
package com.skt.tlife.ui.activity.my.notice;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.AbsListView;

import com.skt.common.log.Logger;
import com.skt.core.serverinterface.data.my.noti.NoticeListData;
import com.skt.tlife.R;
import com.skt.tlife.analytics.AnalyticsTracker;
import com.skt.tlife.databinding.ActivityNoticeBinding;
import com.skt.tlife.ui.base.BaseActivity;

public class NoticeActivity extends BaseActivity implements NoticeListView {

    private ActivityNoticeBinding binding;
    private NoticeListPresenter presenter;
    private NoticeAdapter adapter;

	@Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_notice);

		// presenter initialize
        presenter = new NoticeListPresenter();
        presenter.attachView(this);

        // analytics log
        AnalyticsTracker.trackActionEvent("\uacf5\uc9c0\uc0ac\ud56d", "-", "");

        initView();
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // When isActive() is false, the list is cleared and reloaded from page one; clearing first
        // keeps the reloaded first page from landing after the old rows.
        if (!isActive()) {
            adapter.clear();
            initData();
        }
    }

    private void initView() {
        Logger.verbose(">> initView()");

        adapter = new NoticeAdapter(this, presenter);
        binding.noticeListView.setAdapter(adapter);
    }

    private void initData() {
        Logger.verbose(">> initData()");

        presenter.loadFirstPage();

        // The listener is installed again on every initData call and replaces the earlier one,
        // while mAtListEnd lives on the activity and carries over.
        binding.noticeListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Paging waits until scrolling settles, so a fling past the end sends one request;
                // resetting the flag means a later idle state needs a fresh scroll to the end.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && mAtListEnd) {
                    presenter.loadNextPage();
                    mAtListEnd = false;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Example: 30 items, first visible 22 and 8 visible gives 22 + 8 >= 30, so the end
                // is reached; with no items the end is never reported.
                mAtListEnd = (totalItemCount > 0) && (firstVisibleItem + visibleItemCount >= totalItemCount);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    // set when the list has been scrolled to its last item
    boolean mAtListEnd = false;

    @Override
    public void onNoticeListLoaded(NoticeListData data) {
        // Only the newly fetched page is appended; the presenter keeps its own full copy for
        // looking up clicked rows.
        adapter.addItems(data.getNoticeList());
    }
}
