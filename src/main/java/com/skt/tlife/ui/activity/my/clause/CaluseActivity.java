/*
 * Shows the terms list: onCreate inflates the layout, binds a new ClausePresenter to this
 * activity, attaches a ClauseListAdapter and asks the presenter to load, with results arriving
 * through showClauses. onDestroy detaches the view so a response arriving later is not delivered
 * here.
 */
package com.skt.tlife.ui.activity.my.clause;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.skt.common.log.Logger;
import com.skt.core.serverinterface.data.my.member.ClauseData;
import com.skt.tlife.R;
import com.skt.tlife.analytics.AnalyticsTracker;
import com.skt.tlife.databinding.ClauseBinding;
import com.skt.tlife.ui.base.BaseActivity;

public class CaluseActivity extends BaseActivity implements ClauseView {
    private ClauseBinding binding;
    private ClausePresenter presenter;
    private ClauseListAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_clause);

        presenter = new ClausePresenter();
        presenter.setView(this);
        AnalyticsTracker.trackActionEvent("이용약관", "-", "");

        // initView runs first so the adapter is in place before any response reaches showClauses.
        initView();
        initData();

    }

    private void initView() {
        Logger.verbose(">> initView()");

        adapter = new ClauseListAdapter(this, presenter);
        binding.noticeList.setAdapter(adapter);
        binding.setClause(presenter);
    }

    private void initData() {
        Logger.verbose(">> initData()");

        presenter.loadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    public void showClauses(ClauseData data) {

        // Appends to the adapter; the presenter appends the same list to its own clauseList first,
        // keeping row positions and click lookups in the same order.
        adapter.addItems(data.getClauseList());
    }

}
