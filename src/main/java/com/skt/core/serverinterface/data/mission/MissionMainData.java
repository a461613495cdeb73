/*
 * Pairs one CommonMissionBasicInfo with a list of MissionListInfo entries, and extends
 * CommonInterfaceData rather than TlifeInterfaceData. Both fields are returned exactly as set, so
 * either may be null.
 */
package com.skt.core.serverinterface.data.mission;

import com.skt.core.serverinterface.data.common.CommonInterfaceData;
import com.skt.core.serverinterface.data.mission.common.CommonMissionBasicInfo;
import com.skt.core.serverinterface.data.mission.common.MissionListInfo;

import java.util.List;

public class MissionMainData extends CommonInterfaceData {

	private CommonMissionBasicInfo reVisitObject;
	private List<MissionListInfo> msList;

	public CommonMissionBasicInfo getReVisitObject() {
		return reVisitObject;
	}

	public void setReVisitObject(CommonMissionBasicInfo reVisitObject) {
		this.reVisitObject = reVisitObject;
	}

	public List<MissionListInfo> getMsList() {
		return msList;
	}
	public void setMsList(List<MissionListInfo> msList) {
		this.msList = msList;
	}

}
