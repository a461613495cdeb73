/*
 * Builds a mission card-list request, typed to MissionMainData, from a start offset and count
 * fixed at construction. An optional sort type can be set afterward.
 */
package com.skt.core.serverinterface.command.mission;

import com.skt.core.serverinterface.command.BaseRequest;
import com.skt.core.serverinterface.command.Commands;
import com.skt.core.serverinterface.data.mission.MissionMainData;
import com.skt.core.serverinterface.data.mission.common.EMissionSortTypeCode;

public class MissionListRequest extends BaseRequest<MissionMainData> {
	private int start = 0;
	private int count = 0;
	/**
	 * Stays MISSION_SORT_TYPE_NONE unless setSortType is called, because the constructor does not
	 * take a sort type.
	 */
	private EMissionSortTypeCode sortType = EMissionSortTypeCode.MISSION_SORT_TYPE_NONE;

	public MissionListRequest(int start, int count) {
		super();
		this.command = Commands.Command.TLIFE_MISSION_CARD;

		this.start = start;
		this.count = count;
	}

	public int getStart() {
		return this.start;
	}

	public int getCount() {
		return this.count;
	}

	public EMissionSortTypeCode getSortType() {
		return sortType;
	}

	public void setSortType(EMissionSortTypeCode sortType) {
		this.sortType = sortType;
	}
}
