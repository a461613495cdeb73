/*
 * Builds a mission friend-join request, typed to MissionFriendJoinData, from six strings that are
 * all fixed at construction. No setters exist, so each getter returns exactly the argument
 * supplied for its field.
 */
package com.skt.core.serverinterface.command.mission;

import com.skt.core.serverinterface.command.BaseRequest;
import com.skt.core.serverinterface.command.Commands;
import com.skt.core.serverinterface.data.mission.MissionFriendJoinData;

public class FriendJoinRequest extends BaseRequest<MissionFriendJoinData> {
	private String value1 = ""; //비식별 아이디
	private String value2; //벗 아이디
	private String value3 = ""; //벗 전화번호
	private String value4; //미션번호
	private String value5 = ""; //쿠폰유무
	private String value6; //쿠폰아이디 리스트

	/**
	 * Arguments map to getters by position: the first to getMsId, the second to getRank, the third
	 * to getBeId, the fourth to getProdId, the fifth to getOpenUsrNo and the sixth to
	 * getMsRoomSeq. Every field is assigned here, so the empty defaults never survive, and a null
	 * argument stays null.
	 */
	public FriendJoinRequest(String value3, String value2, String value1, String value4, String value5, String value6) {
		super();
		this.command = Commands.Command.TLIFE_MISSION_FRIEND_JOIN;

		this.value3 = value3;
		this.value1 = value1;
		this.value5 = value5;
		this.value2 = value2;
		this.value4 = value4;
		this.value6 = value6;
	}

	public String getBeId() {
		return value1;
	}

	public String getMsId() {
		return value3;
	}

	public String getOpenUsrNo() {
		return value5;
	}

	public String getRank() {
		return value2;
	}

	public String getProdId() {
		return value4;
	}

	public String getMsRoomSeq() {
		return value6;
	}
}
