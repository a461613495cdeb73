/*
 * Shows a monthly attendance calendar for a mission. It builds a MissionDetailPresenter, wires two
 * grids (a weekday header and an AttendanceGridAdapter over the presenter's day list), then asks
 * the presenter to load the mission named in the intent extras. The presenter calls back through
 * MissionDetailView to fill the year and month texts, the ticket count and the guide text, to
 * redraw the grid, and to disable the check button once today is done.
 */
package com.skt.tlife.ui.activity.mission;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.skt.common.log.Logger;
import com.skt.common.utility.FormatUtils;
import com.skt.tlife.R;
import com.skt.tlife.databinding.ActivityAttendanceCheckBinding;
import com.skt.tlife.ui.base.BaseActivity;

public class AttendanceCheckActivity extends BaseActivity implements MissionDetailView {

    private MissionDetailPresenter presenter;
    private ActivityAttendanceCheckBinding binding;

    // 기록 보기 어탭터
    private AttendanceGridAdapter gridAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_attendance_check);

        presenter = new MissionDetailPresenter();
        // The view must be set before initView, because the grid adapter reads the presenter's day
        // list in its constructor.
        presenter.setView(this);

        initView();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // The presenter drops its view reference before teardown, so late callbacks do not reach
        // this destroyed activity.
        presenter.detachView();
        super.onDestroy();
    }

    private void initView() {
        Logger.verbose(">> initView()");
        binding.weekGridView.setAdapter(new WeekdayAdapter(getContext()));
        // The adapter keeps the list that presenter.getDayItems returned, so the presenter has to
        // update that same list for grid refreshes to show new days.
        gridAdapter = new AttendanceGridAdapter(getBaseActivity(), presenter);
        binding.gridView.setAdapter(gridAdapter);

        // The layout binds to the presenter itself as its view model.
        binding.setViewModel(presenter);
    }

    private void initData() {
        Logger.verbose(">> initData()");

        Intent intent = getIntent();
        // With no intent, nothing is loaded and the grid stays as the presenter's current day list
        // left it.
        if (intent == null) {
            Logger.info("--return "+"Intent is Null!!!");
        } else {
            Bundle extras = intent.getExtras();

            // Both ids come from the "MISSION_ID" and "TICKET_MISSION_ID" extras and are passed to
            // the presenter unchanged.
            String mId = extras.getString("MISSION_ID");
            String tmId = extras.getString("TICKET_MISSION_ID");
            Logger.info("++ "+"missionID : " + mId);
            Logger.info("++ "+"ticketMissionID : " + tmId);
            // 미션정보 조회
            presenter.loadMissionDetail(mId, tmId);
        }
    }

    @Override
    public void showLoading() {
        // Setting the adapter again and notifying it rebinds every cell from the shared day list.
        binding.gridView.setAdapter(gridAdapter);
        gridAdapter.notifyDataSetChanged();
    }

    @Override
    public void showYearMonth(String year) {
        // The same year string fills the formatted title, the plain year label and the monthly
        // ticket caption.
        binding.checkTopInfoYearText.setText(getString(R.string.check_month_title, year));
        binding.checkYearText.setText(year);
        binding.checkTicketMonthText.setText(getString(R.string.check_month_ticket_cnt, year));
    }

    @Override
    public void showTicketCount(int ticketCnt) {
        binding.checkTicketValueText.setText(FormatUtils.formatNumber(ticketCnt));
    }

    @Override
    public void hideLoading() {
        binding.gridView.setAdapter(gridAdapter);
    }

    @Override
    public void showUseGuid(String info) {
        binding.checkPanelUseGuideText.setText(info);
    }

    @Override
    public void showCompleted(boolean isCompletedToday) {
        // The check button is enabled only while today's attendance is not yet complete.
        binding.checkButton.setEnabled(!isCompletedToday);
    }
}
