/*
 * A Gson-mapped record for the additional deal of a benefit. On top of the shared CommonDealInfo
 * fields it holds a rank, a mission status, one coupon object, one multimedia object and a mission
 * list. Two getters substitute defaults for missing values: the taken-means getter returns an
 * empty string, and the mission-status getter stores NONE into its field the first time it finds
 * null.
 */
package com.skt.core.serverinterface.data.common;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AdditionDealInfo extends CommonDealInfo
{
    private String additionTakenMeans;
    private String setRank;
    private EMissionStatusCode msStatCd;
    private CommonBeCpnObInfo beCpnOb;
    private CommonMultiMediaObInfo multiMediaOb;

    /**
     * Gson fills this list from either the "mission" key or the "missionObList" key, so both
     * server spellings land in the same field.
     */
    @SerializedName(value = "mission", alternate = {"missionObList"})
    private List<CommonMissionInfo> mission;

    public String getAdditionTakenMeans() {
        // Returns "" in place of null but leaves the field itself null, so a later serialization
        // still omits it.
        if(null==additionTakenMeans)
        {
            return "";
        }
        return additionTakenMeans;
    }

    public void setAdditionTakenMeans(String additionTakenMeans) {
        this.additionTakenMeans = additionTakenMeans;
    }

    public String getSetRank() {
        return setRank;
    }

    public void setSetRank(String setRank) {
        this.setRank = setRank;
    }

    public EMissionStatusCode getMsStatCd() {
        // The default is written back into the field, so after the first read the object reports
        // NONE permanently unless the setter is called again.
        if(null==msStatCd)
        {
            msStatCd = EMissionStatusCode.MISSION_STATUS_CODE_NONE;
        }
        return msStatCd;
    }

    public void setMsStatCd(EMissionStatusCode msStatCd) {
        this.msStatCd = msStatCd;
    }

    public CommonBeCpnObInfo getBeCpnOb() {
        return beCpnOb;
    }

    public void setBeCpnOb(CommonBeCpnObInfo beCpnOb) {
        this.beCpnOb = beCpnOb;
    }

    public CommonMultiMediaObInfo getMultiMediaOb() {
        return multiMediaOb;
    }

    public void setMultiMediaOb(CommonMultiMediaObInfo multiMediaOb) {
        this.multiMediaOb = multiMediaOb;
    }

    public List<CommonMissionInfo> getMission() {
        return mission;
    }

    public void setMission(List<CommonMissionInfo> mission) {
        this.mission = mission;
    }
}
