/*
 * Fetches notices in pages of PAGE_SIZE and keeps every loaded entry in notices, in load order, so
 * row positions from the adapter index the same list. loadFirstPage resets page and the list;
 * loadNextPage requests page + 1 only while the list looks full. Each successful page with entries
 * is passed to the attached view to append. onNoticeClick maps a row position back to its notice
 * and opens the detail screen.
 */
package com.skt.tlife.ui.activity.my.notice;

import android.os.Bundle;
import android.view.View;

import com.skt.common.log.Logger;
import com.skt.core.serverinterface.data.my.noti.NoticeListData;
import com.skt.core.serverinterface.support.NoticeListRequest;
import com.skt.tlife.analytics.AnalyticsTracker;
import com.skt.tlife.dialog.UiUtil;
import com.skt.tlife.ui.args.LaunchArgs;
import com.skt.tlife.ui.args.RequestHandler;
import com.skt.tlife.ui.base.BasePresenter;
import com.skt.tlife.ui.base.BaseView;

import java.util.ArrayList;
import java.util.List;

public class NoticeListPresenter extends BasePresenter {

    private static final int PAGE_SIZE = 30;

    private NoticeListView view;

    /** 데이터 리스트 */
    private List<NoticeListData.MyNoticeList> notices = new ArrayList<>();
    /** 현재 페이지 */
    private int page = 1;

    public BaseView getBaseView() {
        return getView();
    }

    public void attachView(NoticeListView view) {
        this.view = view;
        // analytics log
        AnalyticsTracker.trackPageView(getActivityId());
    }

    public void detachView() {
        AnalyticsTracker.trackActionEvent("\uacf5\uc9c0\uc0ac\ud56d", "\uc774\uc804", "-");
        view = null;
    }

    public NoticeListView getView() {
        return view;
    }

    public void onNoticeClick(View view) {
        if (UiUtil.isDoubleClick()) {
            return;
        }
        // The position comes from the tag NoticeAdapter sets on the row layout, so it matches the
        // index in notices.
        int position = (Integer) view.getTag();
        if (position >= 0) {
            // open the notice detail
            String urlIndex = String.valueOf(notices.get(position).getNoticeSeq());
            Bundle launchArgs = LaunchArgs.createNoticeArgs(getActivityId(), urlIndex);
            goPage(launchArgs);
            // analytics log
            AnalyticsTracker.trackActionEvent("\uacf5\uc9c0\uc0ac\ud56d", "\uacf5\uc9c0\uc0ac\ud56d_\uc120\ud0dd", urlIndex);
        }
    }

    /**
     * 공지사항 리스트 첫 페이지 조회
     */
    public void loadFirstPage() {
        Logger.verbose(">> onLoadData()");

        final RequestHandler requestHandler = new RequestHandler(getBaseActivity());
        final NoticeListRequest request = new NoticeListRequest(1, PAGE_SIZE);

        requestHandler.request(request, RequestHandler.PopupMode.TRUE, new RequestHandler.SuccessCallback<NoticeListData>() {
            @Override
            public void onSuccess(NoticeListData result) {
                Logger.verbose(">> onLoadData() onSuccess()");
                // State is reset only on success, so a failed reload keeps the previous list and
                // page.
                page = 1;
                notices.clear();
                // A null list leaves notices empty, and the view is not called.
                if (result.getNoticeList() != null) {
                    notices.addAll(result.getNoticeList());

                    view.onNoticeListLoaded(result);
                }
            }
        });
    }

    /**
     * 공지사항 리스트 다음 조회
     */
    public void loadNextPage() {
        Logger.verbose(">> onLoadListData()");

        // Fewer entries than page * PAGE_SIZE means the last page came back short, so nothing more
        // exists. For example, after page 1 with 30 entries, 30 < 30 is false and page 2 is
        // fetched, but with 25 entries it stops. An exact multiple still triggers one more
        // request.
        if (notices.size() < page * PAGE_SIZE) {
            return;
        }

        final NoticeListRequest request = new NoticeListRequest(page + 1, PAGE_SIZE);
        final RequestHandler requestHandler = new RequestHandler(getBaseActivity());

        requestHandler.request(request, RequestHandler.PopupMode.FALSE, new RequestHandler.SuccessCallback<NoticeListData>() {
            @Override
            public void onSuccess(NoticeListData result) {
                Logger.verbose(">> onLoadListData() onSuccess()");
                // Page advances even when the list is null, so the fullness check then fails and
                // paging stops; for example, page 2 with 30 entries gives 30 < 60.
                page++;
                if (result.getNoticeList() != null) {
                    notices.addAll(result.getNoticeList());
                    view.onNoticeListLoaded(result);
                }
            }
        });
    }
}
