/*
 * View contract for the mission list: loading state, a list of missions, the current page out of
 * the total pages, and a refresh of the list.
 */
package com.skt.tlife.ui.activity.mission;

import com.skt.core.serverinterface.data.mission.common.MissionListInfo;
import com.skt.tlife.ui.base.BaseView;

import java.util.List;

public interface MissionListView extends BaseView {

    void showLoading();

    void showMissions(List<MissionListInfo> missionList);

    void showPage(int page, int totalPage);

    void hideLoading();

    void refreshList();
}
