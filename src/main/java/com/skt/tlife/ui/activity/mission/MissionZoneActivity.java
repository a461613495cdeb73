/*
 * Shows the mission list as a RecyclerView, with MissionZoneAdapter backed by
 * MissionListPresenter. initData asks the presenter for the main and GNB data, and the presenter
 * then calls back through MissionListView to refresh the whole list, just row 0 or row 1, or the
 * block of rows it has just appended. Paging loops between the two: showPage gives the recycler
 * view the next page and total pages, and its endless-scroll listener asks the presenter for that
 * page.
 */
package com.skt.tlife.ui.activity.mission;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.skt.common.log.Logger;
import com.skt.core.serverinterface.data.mission.common.MissionListInfo;
import com.skt.tlife.R;
import com.skt.tlife.databinding.ActivityMissionZoneBinding;
import com.skt.tlife.ui.args.DividerItemDecoration;
import com.skt.tlife.ui.base.BaseActivity;
import com.skt.tlife.ui.customview.CommonRecyclerView;

import java.util.List;

public class MissionZoneActivity extends BaseActivity implements MissionListView {

    private MissionListPresenter presenter;
    private ActivityMissionZoneBinding binding;

    // Adapter
    private MissionZoneAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_mission_zone);
        presenter = new MissionListPresenter();
        // The presenter is attached before initView because the adapter is built from it.
        presenter.attachView(this);

        initView();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Main and GNB data are reloaded on resume only when the inherited isActive() returns
        // false.
        if(!isActive()) {
            initData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Here the view is detached after super.onDestroy, the reverse of the detail screens'
        // order.
        presenter.detachView();
    }

    private void initView() {
        Logger.verbose(">> initView()");

        adapter = new MissionZoneAdapter(presenter);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(this, 1));
        // When the end of the list is reached, the listener asks the presenter for the next page.
        binding.recyclerView.setEndlessScrollListener(pageEndListener);
    }

    private void initData() {
        Logger.verbose(">> initData()");

        // 메인 정보 조회
        presenter.loadMainData();
        presenter.loadGnbData();
    }

    @Override
    public void showLoading() {
        Logger.verbose(">> updateAll()");

        adapter.notifyDataSetChanged(); // Heavy
    }

    // Attendance 영역 갱신
    @Override
    public void hideLoading() {
        Logger.verbose(">> updateAttendance()");

        // Only the row at position 0 is rebound, which is cheaper than the full refresh in
        // showLoading.
        adapter.notifyItemChanged(0);
    }

    // SortInfo 갱신
    @Override
    public void refreshList() {
        Logger.verbose(">> updateSortBox()");

        // Rebinds only position 1 and leaves the other rows untouched.
        adapter.notifyItemChanged(1);
    }

    // List 갱신
    @Override
    public void showMissions(List<MissionListInfo> items) {
        Logger.verbose(">> updateList()");

        // The presenter has already appended the items, so the new rows are the last
        // items.size() positions. For example, a count of 22 with 10 items reports 12 to 21.
        adapter.notifyItemRangeInserted(adapter.getItemCount() - items.size(), items.size());
    }

    // paging 처리
    @Override
    public void showPage(int nextPage, int totalPages) {
        // Gives the recycler view the next page number and the page count, which it needs to
        // decide when to fire onPageRequested.
        binding.recyclerView.setPageInfo(nextPage, totalPages);
    }

    private CommonRecyclerView.OnEndlessScrollListener pageEndListener = new CommonRecyclerView.OnEndlessScrollListener() {
        @Override
        public void onPageRequested(int nextPage) {
            // Passes on the page number that the recycler view supplies; the new rows come back
            // later through showMissions.
            presenter.loadMissionPage(nextPage);
        }
    };
}
