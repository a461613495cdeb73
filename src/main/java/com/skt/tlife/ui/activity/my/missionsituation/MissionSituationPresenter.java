/*
 * Fetches mission status pages for the fragment and keeps the merged result. loadMissions requests
 * a first page of 30 rows and replaces the stored list. loadNextPage requests the next page only
 * when every page so far came back full, and appends the rows. Both callbacks pass the response to
 * the attached MissionStateView, whose showMissionState reads missions, filterName, loadState and
 * detailMissionCount back through the getters. onMissionClick finds a tapped row by its tag index,
 * then either opens the detail page or shows a notice that the mission has ended.
 */
package com.skt.tlife.ui.activity.my.missionsituation;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.skt.common.log.Logger;
import com.skt.common.utility.DateUtil;
import com.skt.core.serverinterface.a.d.mission.MissionState;
import com.skt.core.serverinterface.data.common.EMissionStatusCode;
import com.skt.core.serverinterface.data.my.mission.EMissionDetailTypeCode;
import com.skt.core.serverinterface.data.my.mission.EMissionInquireTypeCode;
import com.skt.core.serverinterface.data.my.mission.MissionStateData;
import com.skt.core.session.SessionState;
import com.skt.tlife.R;
import com.skt.tlife.analytics.AnalyticsTracker;
import com.skt.tlife.dialog.DialogUtils;
import com.skt.tlife.dialog.UiUtil;
import com.skt.tlife.ui.args.LaunchArgs;
import com.skt.tlife.ui.args.RequestHandler;
import com.skt.tlife.ui.base.BasePresenter;
import com.skt.tlife.ui.base.BaseView;

import java.util.ArrayList;
import java.util.List;

public class MissionSituationPresenter extends BasePresenter{

    private MissionStateView view = null;
    private String filterName;
    /**
     * Set to View.VISIBLE by each successful first-page load and read by the fragment to show the
     * header.
     */
    private int loadState;
    /**
     * Replaced by loadMissions and extended by loadNextPage; onMissionClick indexes it with the
     * tapped view's tag.
     */
    private List<MissionStateData.MissionStateListInfo> missions = new ArrayList<>();
    private int detailMissionCount = 0;
    /**
     * The number of pages held in missions; loadNextPage compares missions.size() with 30 * page
     * to decide whether another page can exist.
     */
    private int page = 1;

    public BaseView getBaseView() {
        return getView();
    }

    public void attachView(MissionStateView view) {
        this.view = view;

        AnalyticsTracker.trackPageView(getActivityId());
        AnalyticsTracker.trackActionEvent("미션현황", "-", "");
    }

    public void detachView() {
        AnalyticsTracker.trackActionEvent("미션현황", "이전", "-");
        this.view = null;
    }

    public MissionStateView getView() {
        return this.view;
    }

    /**
     * Mission Situation
     * @param inquireType
     * @param detailType
     */
    public void loadMissions(EMissionInquireTypeCode inquireType, EMissionDetailTypeCode detailType, int pageNo) {
        // The page size of 30 must match the 30 used in loadNextPage's threshold and request.
        MissionState missionState = new MissionState(inquireType, detailType, pageNo, 30);
        RequestHandler reqHelper = new RequestHandler(getBaseActivity());
        reqHelper.request(missionState, RequestHandler.PopupMode.TRUE, new RequestHandler.SuccessCallback<MissionStateData>() {
            @Override
            public void onSuccess(MissionStateData data) {
                Logger.verbose(">> onLoadData() onSuccess()");
                loadState = View.VISIBLE;
                // Type P is paired with detail A, P or F, and type S with A, S or C. Any other
                // pairing leaves filterName at its previous value.
                switch (inquireType) {
                    case P:
                        switch(detailType) {
                            case A:
                                filterName = "전체";
                                break;
                            case P:
                                filterName = "참여중";
                                break;
                            case F:
                                filterName = "미션실패";
                                break;
                        }
                        break;
                    case S:
                        switch(detailType) {
                            case A:
                                filterName = "전체";
                                break;
                            case S:
                                filterName = "미션성공";
                                break;
                            case C:
                                filterName = "획득완료";
                                break;
                        }
                        break;
                }

                // The list is replaced rather than merged, and page goes back to 1, so paging
                // starts again under the new filter.
                missions.clear();
                page = 1;
                detailMissionCount = data.getDetailMissionCnt();
                // A null list becomes an empty one, so the fragment's size check shows the empty
                // state.
                missions = (null != data.getMissionStateList()) ? data.getMissionStateList() : new ArrayList<>();
                if (null != view) view.showMissionState(data);
            }
        });
    }

    public void loadNextPage(EMissionInquireTypeCode inquireType, EMissionDetailTypeCode detailType) {
        Logger.verbose(">> onLoadListData()");

        // More is fetched only when every page so far came back full. With page 1, 30 rows trigger
        // a request for page 2, while 29 rows do not.
        if (missions.size() >= 30 * page) {
            MissionState missionState = new MissionState(inquireType, detailType, page + 1, 30);
            RequestHandler reqHelper = new RequestHandler(getBaseActivity());
            reqHelper.request(missionState, RequestHandler.PopupMode.FALSE, new RequestHandler.SuccessCallback<MissionStateData>() {
                @Override
                public void onSuccess(MissionStateData data) {
                    Logger.verbose(">> onLoadListData() onSuccess()");
                    // page advances even when the response list is null; in that case the view is
                    // not refreshed. After a short page, the size check fails and no further pages
                    // are requested.
                    page++;

                    if( null != data.getMissionStateList()) {
                        missions.addAll(data.getMissionStateList());
                        if (null != view) view.showMissionState(data);
                    }
                }
            });
        }
    }

    public int getLoadState() {
        return loadState;
    }

    public String getFilterName() {
        return filterName;
    }

    public List getMissions() {
        return missions;
    }

    public int getDetailMissionCount() {
        return detailMissionCount;
    }

    public void onMissionClick(View view) {
        if(UiUtil.isDoubleClick()) return;

        // The tag must be an Integer index into missions; negative tags are ignored.
        int index = (Integer) view.getTag();
        if (index >= 0) {
            MissionStateData.MissionStateListInfo ticket = missions.get(index);
            if (ticket == null || TextUtils.isEmpty(ticket.getBenefitId())) {
                Logger.info("-- onItemClickToList() Benefit ID가 없다. ");
                return;
            }

            // The current server time is formatted through DateUtil and compared with the row's
            // display end date. A past end date shows a notice instead of opening the detail page.
            String date = DateUtil.formatTime(10, SessionState.getInstance().getServerTimeMillis());
            if (DateUtil.isDateAfter(date, ticket.getdpEndDt())) {
                DialogUtils.showConfirmById(getBaseActivity(), R.string.popup_mission_end_msg, new DialogInterface.OnClickListener() {
                    @Override public void onClick(DialogInterface dialog, int which) {
                        AnalyticsTracker.trackActionEvent("티켓_적립_알림", "확인", "-");
                    }
                });
            } else {
                AnalyticsTracker.trackActionEvent("미션현황",
                        ( EMissionStatusCode.MISSION_STATUS_CODE_SUCCESS == ticket.getMissionStatusCd() ) ? "성공_미션내역_선택" : "진행_미션내역_선택" ,
                        ticket.getMissionId());

                // The launch arguments carry the row's mission, benefit, product and rank. Rows
                // whose attribute code equals MS00223 also get the benefit name and the
                // FRIEND_INVITE_MISSION flag.
                Bundle launchArgs = LaunchArgs.createRankArgs(getActivityId(), ticket.getMissionId(), ticket.getBenefitId(), ticket.getProdId(), ticket.getSetRank());
                launchArgs.putString("USR_SELECT_SEQ", "");
                launchArgs.putString("MS_ROOM_SEQ", missions.get(index).getmissionRoomSeq());
                if ("MS00223".equals(ticket.getMissionAttrCd())) {
                    launchArgs.putString("BENEFIT_NM", ticket.getBenefitNm());
                    launchArgs.putBoolean("FRIEND_INVITE_MISSION", true);
                }
                goPage(launchArgs);
            }
        }
    }
}
