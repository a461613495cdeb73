package com.skt.tlife.ui.activity.my.missionsituation;

import com.skt.core.serverinterface.data.my.mission.MissionStateData;
import com.skt.tlife.ui.base.BaseView;

/**
 * MyHome > 미션반응현황 화면 Interface
 */
public interface MissionStateView extends BaseView {

    /**
     * 미션반응 리스트 정보 업데이트
     * @param missionStateUseData
     */
    void showMissionState(MissionStateData missionStateUseData);

}
