/*
 * Shows one pager page of mission status as a list, backed by a MissionStateAdapter and filled by
 * a MissionSituationPresenter. The page learns its own position from its arguments. The host calls
 * onTabSelected and clearTab, and loads run only when the selected tab equals that position: tab 0
 * queries inquire type P and tab 1 queries type S. The presenter calls back into showMissionState,
 * which redraws the list and passes the totals to the count listener. The sort dialog, the
 * scroll-to-end paging and the pause/resume reload all share currentTab, sortIndex and
 * detailTypeCode.
 */
package com.skt.tlife.ui.activity.my.missionsituation;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;

import com.skt.common.log.Logger;
import com.skt.common.utility.ViewUtil;
import com.skt.core.serverinterface.data.my.mission.EMissionDetailTypeCode;
import com.skt.core.serverinterface.data.my.mission.EMissionInquireTypeCode;
import com.skt.core.serverinterface.data.my.mission.MissionStateData;
import com.skt.tlife.R;
import com.skt.tlife.analytics.AnalyticsTracker;
import com.skt.tlife.databinding.MissionSituationBinding;
import com.skt.tlife.dialog.DialogUtils;
import com.skt.tlife.ui.base.BaseFragment;
import com.skt.tlife.ui.dialog.CommonDialog;

public class MissionSituationFragment extends BaseFragment implements View.OnClickListener, MissionStateView {

    private MissionSituationPresenter presenter;
    private MissionSituationBinding binding;
    protected MissionCountListener countListener;
    // 999 means no tab is selected
    private int currentTab = 999;
    /**
     * Stays -1 until onCreate reads the POSITION argument; isActiveTab compares tab numbers
     * against this value.
     */
    int position = -1;
    private MissionStateAdapter listAdapter = null;
    /**
     * The filter sent with every reload and next-page request; it is reset to A whenever a tab is
     * selected.
     */
    private EMissionDetailTypeCode detailTypeCode = EMissionDetailTypeCode.A;
    /**
     * Set by onPause so that the next onResume refetches page 1 of the current tab with the
     * current filter.
     */
    private boolean reloadOnResume = false;
    /**
     * Index into the sort array of the current tab; it is also the preselected row when the sort
     * dialog opens.
     */
    private int sortIndex;
    /**
     * Filters for tab 0: item i chosen in the R.array.my_mission_sort dialog selects entry i here,
     * so the two orders must line up.
     */
    private EMissionDetailTypeCode[] processSortTypes = {EMissionDetailTypeCode.A, EMissionDetailTypeCode.P, EMissionDetailTypeCode.F};
    /**
     * Filters for tab 1, indexed the same way by the items of R.array.my_mission_success_sort.
     */
    private EMissionDetailTypeCode[] successSortTypes = {EMissionDetailTypeCode.A, EMissionDetailTypeCode.S, EMissionDetailTypeCode.C};

    public static MissionSituationFragment newInstance(int position) {
        Logger.verbose(">> BenefitBoxFragment()");
        MissionSituationFragment fragment = new MissionSituationFragment();
        Bundle args = new Bundle();
        args.putInt("POSITION", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Logger.verbose(">> onCreate()");
        super.onCreate(savedInstanceState);

        // getArguments() is dereferenced directly, so the fragment has to be created through
        // newInstance or otherwise given arguments.
        position = getArguments().getInt("POSITION");
        presenter = new MissionSituationPresenter();
        presenter.attachView(this);
        presenter.getView();
    }

    public void setCountListener(MissionCountListener countListener) { this.countListener = countListener; }

    @Override
    public int getLayoutResId() {
        return R.layout.view_missionsituation;
    }

    @Override
    public void bindView(View view) {
        initView(view);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // initData uses binding, listAdapter and the presenter, all of which initView sets up.
        initData();
    }

    @Override
    public void onDestroyView() {
        if (presenter != null) {
            // Detaching clears the presenter's view reference, so a request that completes later
            // skips showMissionState and does not touch this page's views.
            presenter.detachView();
            presenter = null;
        }

        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        super.onResume();

        if (reloadOnResume) {
            // Reloads only when this page is the selected tab. The adapter is cleared first, and
            // page 1 is refetched with the filter chosen before the pause, so the sort choice
            // survives.
            if (hasTabSelected() && isActiveTab(currentTab) && currentTab == 0) {
                listAdapter.clear();
                presenter.loadMissions(EMissionInquireTypeCode.P, detailTypeCode, 1);
            } else if (hasTabSelected() && isActiveTab(currentTab) && currentTab == 1) {
                listAdapter.clear();
                presenter.loadMissions(EMissionInquireTypeCode.S, detailTypeCode, 1);
            }

            // Cleared even when no reload ran, so a resume without a pause before it does nothing.
            reloadOnResume = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        reloadOnResume = true;
    }

    public void onTabSelected(int tab) {
        // Recorded on every call, even when this page is not the active position, because onClick
        // and the scroll handler read it later.
        currentTab = tab;

        if (isActiveTab(tab)) {
            // Shows or hides the header from the load state of the presenter's last successful
            // first-page load.
            ViewUtil.setVisibility(binding.missionRL, presenter.getLoadState());
            if (tab == 0) {
                // Selecting a tab resets the filter to the first entry (A), which matches the A
                // passed to loadMissions.
                sortIndex = 0;
                detailTypeCode = processSortTypes[sortIndex];
                binding.textView.setText(processSortTypes[sortIndex].getType());
                presenter.loadMissions(EMissionInquireTypeCode.P, EMissionDetailTypeCode.A, 1);
            } else if (tab == 1) {
                sortIndex = 0;
                detailTypeCode = successSortTypes[sortIndex];
                binding.textView.setText(successSortTypes[sortIndex].getType());
                presenter.loadMissions(EMissionInquireTypeCode.S, EMissionDetailTypeCode.A, 1);
            }
        }
    }

    public void clearTab(int tab) {
        if (currentTab == tab) {
            // Clears only when the given tab is the one recorded, so clearing an older tab does
            // not undo a newer selection.
            currentTab = 999;
        }
    }

    public boolean hasPosition() {
        return ( -1 == position ) ? false : true;
    }

    private boolean hasTabSelected() {
        return ( 999 == currentTab ) ? false : true;
    }

    private void initView(View rootView) {
        Logger.verbose(">> initView()");
        binding = DataBindingUtil.bind(rootView);
        binding.textView.setOnClickListener(this);
        // onDestroyView nulls the presenter, so a recreated view builds and attaches a new one
        // here; that new presenter starts with an empty list and page 1.
        if (presenter == null) {
            presenter = new MissionSituationPresenter();
            presenter.attachView(this);
        }
        // The adapter gets the same presenter instance that this fragment loads through.
        listAdapter = new MissionStateAdapter(getContext(), presenter);
        binding.ticketList.setAdapter(listAdapter);
    }

    /**
     * Written on every scroll callback and read when scrolling stops.
     */
    boolean reachedEnd = false;
    private void initData() {
        Logger.verbose(">> initData()");
        // Only the page at position 0 loads on creation, using filter A and page 1. currentTab
        // stays 999 here, so sorting and paging do nothing until onTabSelected is called.
        if ( isActiveTab(0) ) {
            presenter.loadMissions(EMissionInquireTypeCode.P, EMissionDetailTypeCode.A, 1);
        }

        binding.ticketList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // True when the last visible row is the final item: with 30 items, first visible
                // row 25 and 6 rows visible, 25 + 6 = 31 >= 30. An empty list never counts as the
                // end.
                reachedEnd = totalItemCount > 0 && (firstVisibleItem + visibleItemCount) >= totalItemCount;
            }

            @Override
            public void onScrollStateChanged(AbsListView view, int state) {
                // Paging is requested only when scrolling stops at the end, not on every scroll
                // frame; the presenter decides whether a further page exists.
                if(SCROLL_STATE_IDLE == state) {
                    if(reachedEnd) {
                        if (currentTab == 0) {
                            presenter.loadNextPage(EMissionInquireTypeCode.P, detailTypeCode);
                        } else if (currentTab == 1) {
                            presenter.loadNextPage(EMissionInquireTypeCode.S, detailTypeCode);
                        }
                    }
                }
            }
        });
    }

    private boolean isActiveTab(int tab) {
        // False while position is still -1, even for a tab of -1.
        return ( hasPosition() && ( tab == position ) ) ? true : false;
    }

    @Override
    public void showMissionState(MissionStateData data) {

        // The header is hidden first, then set from the load state in both branches below.
        binding.missionRL.setVisibility(View.GONE);
        // The list is rebuilt from the presenter's whole list each time, so after loadNextPage the
        // adapter shows every page loaded so far, not only the new one.
        listAdapter.clear();
        binding.filterTV.setText(""+presenter.getFilterName());

        if( presenter.getMissions().size() == 0 ) {
            binding.ticketList.setVisibility(View.GONE);
            binding.ticketNoList.setVisibility(View.VISIBLE);
            ViewUtil.setVisibility(binding.missionRL, presenter.getLoadState());
        } else {
            binding.ticketList.setVisibility(View.VISIBLE);
            binding.ticketNoList.setVisibility(View.GONE);
            listAdapter.addItems(presenter.getMissions());
            ViewUtil.setVisibility(binding.missionRL, presenter.getLoadState());
        }
        // The count for the current filter, which can differ from the per-tab totals reported
        // below.
        binding.missionCountTV.setText(""+presenter.getDetailMissionCount());

        // The listener is called without a null check, so the pager must have set it before any
        // response arrives.
        countListener.setInProgressCount(data.getProcessMissionCnt());
        countListener.setSuccessCount(data.getSuccessMissionCnt());
    }

    @Override
    public void onClick(View v) {
        // Which dialog opens depends on the selected tab; with no tab selected (999), a click does
        // nothing.
        if (currentTab == 0) {
            DialogUtils.showSingleChoiceById(getActivity(), R.string.popup_mission_ing_title , R.array.my_mission_sort, sortIndex, new CommonDialog.IndexClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which, int item) {
                    switch (which) {
                        case DialogInterface.BUTTON_POSITIVE:
                            // Only the positive button applies the choice. The item indexes the
                            // sort array of the tab, and the list reloads from page 1 with the new
                            // filter.
                            sortIndex = item;
                            detailTypeCode = processSortTypes[sortIndex];
                            presenter.loadMissions(EMissionInquireTypeCode.P, detailTypeCode, 1);
                            binding.textView.setText(processSortTypes[sortIndex].getType());
                            break;
                    }
                }
            });
        } else if (currentTab == 1) {
            AnalyticsTracker.trackActionEvent("미션현황", "성공미션상태정렬", "미션상태선택팝업");
            DialogUtils.showSingleChoiceById(getActivity(), R.string.popup_mission_success_title, R.array.my_mission_success_sort, sortIndex, new CommonDialog.IndexClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which, int item) {
                    switch (which) {
                        case DialogInterface.BUTTON_POSITIVE:
                            sortIndex = item;
                            detailTypeCode = successSortTypes[sortIndex];
                            presenter.loadMissions(EMissionInquireTypeCode.S, detailTypeCode, 1);
                            binding.textView.setText(successSortTypes[sortIndex].getType());
                            break;
                    }
                }
            });
        }
    }

}
