/*
 * Builds a mission main request, typed to MissionMainData, for one page number fixed at
 * construction, with a sort type that can be changed afterward.
 */
package com.skt.core.serverinterface.command.mission;

import com.skt.core.serverinterface.command.BaseRequest;
import com.skt.core.serverinterface.command.Commands;
import com.skt.core.serverinterface.data.mission.MissionMainData;
import com.skt.core.serverinterface.data.mission.common.EMissionSortTypeCode;

public class MissionMainRequest extends BaseRequest<MissionMainData> {
    private int page = 0;
    /**
     * Defaults to MISSION_SORT_TYPE_NONE until setSortType replaces it; the page has no setter.
     */
    private EMissionSortTypeCode sortType = EMissionSortTypeCode.MISSION_SORT_TYPE_NONE;

    public MissionMainRequest(int page) {
        super();
        this.command = Commands.Command.TLIFE_MISSION_MAIN;

        this.page = page;
    }

    public EMissionSortTypeCode getSortType() {
        return sortType;
    }

    public void setSortType(EMissionSortTypeCode sortType) {
        this.sortType = sortType;
    }

    public int getPage() {
        return this.page;
    }

}
