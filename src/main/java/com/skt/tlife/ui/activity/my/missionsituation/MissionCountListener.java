package com.skt.tlife.ui.activity.my.missionsituation;

/**
 * MissionSituationActivity implements this to show each count on its tab label and store it.
 */
public interface MissionCountListener {

    /**
     * 진행중 미션 건수 업데이트
     * @param count
     */
    void setInProgressCount(int count);

    /**
     * 성공한 미션 건수 업데이트
     * @param count
     */
    void setSuccessCount(int count);
}
