/*
 * Loads the terms list with a Clause request, keeps its own copy of the entries for click handling
 * and forwards the response to ClauseView. Clicks use the position tag set by ClauseListAdapter;
 * entries whose URL is null or the literal text "null" are ignored. setView records a page view,
 * while detachView records an action event and clears the view, so later responses are kept in
 * clauseList but not shown.
 */
package com.skt.tlife.ui.activity.my.clause;

import android.view.View;

import com.skt.common.log.Logger;
import com.skt.core.serverinterface.a.d.member.Clause;
import com.skt.core.serverinterface.data.my.member.ClauseData;
import com.skt.tlife.analytics.AnalyticsTracker;
import com.skt.tlife.dialog.UiUtil;
import com.skt.tlife.ui.args.LaunchArgs;
import com.skt.tlife.ui.args.RequestHandler;
import com.skt.tlife.ui.base.BasePresenter;
import com.skt.tlife.ui.base.BaseView;

import java.util.ArrayList;
import java.util.List;

public class ClausePresenter extends BasePresenter {

    private ClauseView view;

    private List<ClauseData.MyClauseListInfo> clauseList = new ArrayList<>();

    public BaseView getBaseView() {
        return getView();
    }

    public void setView(ClauseView view) {
        this.view = view;
        AnalyticsTracker.trackPageView(getActivityId());
    }

    public void detachView() {
        AnalyticsTracker.trackActionEvent("이용약관", "이전", "-");
        view = null;
    }

    public ClauseView getView() {
        return view;
    }

    public void onItemClick(View v) {
        // A click reported as a double click by UiUtil is dropped, so one tap opens the detail
        // page once.
        if (!UiUtil.isDoubleClick()) {
            // The position comes from the tag ClauseListAdapter put on the row text, and indexes
            // clauseList, which must hold entries in the adapter's order.
            int position = (int) v.getTag();
            if (position >= 0 && clauseList.get(position).getClauseUrl() != null && !clauseList.get(position).getClauseUrl().equals("null")) {
                goPage(LaunchArgs.createClauseArgs(getActivityId(), clauseList.get(position).getClauseUrl(), clauseList.get(position).getclauseNm()));
                AnalyticsTracker.trackActionEvent("이용약관", "이용약관_선택", clauseList.get(position).getClauseType());
            }
        }
    }

    public void loadData() {
        Logger.verbose(">> onLoadData()");

        new RequestHandler(getBaseActivity()).request(new Clause(), RequestHandler.PopupMode.TRUE, new RequestHandler.SuccessCallback<ClauseData>() {
            @Override
            public void onSuccess(ClauseData data) {
                Logger.verbose(">> onLoadData() onSuccess()");
                // Entries are appended, so calling loadData twice leaves duplicates in clauseList.
                clauseList.addAll(data.getClauseList());
                // The list is stored even after detachView, but only an attached view is told to
                // show it.
                if (view != null) {
                    view.showClauses(data);
                }
            }
        });
    }

}
