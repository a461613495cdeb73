/*
 * Requests one page of mission states with the TLIFE_MY_MISSION_STATE_LIST command and maps the
 * reply to MissionStateData. The caller fills four fields through the setters before the request
 * is built. makeGetMethodData copies them into the inherited serializers map as inqTypeCd,
 * detailTypeCd, pageNo and rowNum, appends the map as gson JSON and clears it. The reply goes
 * through the same response, responseTime and code handling as the other protocols shown, with
 * ERR_CUS_0200 when no code can be read.
 */
package com.skt.core.serverinterface.protocol.mission2;

import android.content.Context;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.skt.common.log.Logger;
import com.skt.core.callback.ResultListener;
import com.skt.core.serverinterface.command.Commands.Command;
import com.skt.core.serverinterface.data.InterfaceData;
import com.skt.core.serverinterface.data.my.mission.EMissionDetailTypeCode;
import com.skt.core.serverinterface.data.my.mission.EMissionInquireTypeCode;
import com.skt.core.serverinterface.data.my.mission.MissionStateData;
import com.skt.core.serverinterface.protocol.ProtocolTlife;

public class ProtocolMissionStateList extends ProtocolTlife {
	/**
	 * Has no default: setInquireTypeCode must be called before the request is built, because
	 * makeGetMethodData calls name() on this field.
	 */
	private EMissionInquireTypeCode inquireTypeCode; // 조회 타입코드
	/**
	 * Like inquireTypeCode, this has to be set first, since name() is called on it when the
	 * request is built.
	 */
	private EMissionDetailTypeCode detailTypeCode; // 상세 타입코드
	/**
	 * pageNo and rowNum are 0 unless their setters are called, and both go out as JSON numbers.
	 */
	private int pageNo; // 페이지번호
	private int rowNum; // 건수

	public ProtocolMissionStateList(ResultListener resultListener, Context context) {
		super(resultListener, context);

		Logger.verbose(">> ProtocolMissionStateList()");
		commandId = Command.TLIFE_MY_MISSION_STATE_LIST.getCommandId();

		setGetMethod(true);
		setSecretHttp(true);
		selectHost(Command.TLIFE_MY_MISSION_STATE_LIST.getPath());

		updateSecuredFlag(Command.TLIFE_MY_MISSION_STATE_LIST);
	}

	// 데이터 셋
	public void setPageNo(int pageNo) {
		this.pageNo = pageNo;
	}

	public void setRowNum(int rowNum) {
		this.rowNum = rowNum;
	}

	public void setInquireTypeCode(EMissionInquireTypeCode inquireTypeCode) {
		this.inquireTypeCode = inquireTypeCode;
	}

	public void setDetailTypeCode(EMissionDetailTypeCode detailTypeCode) {
		this.detailTypeCode = detailTypeCode;
	}

	@Override
	protected void makeGetMethodData(StringBuilder clientRequest) {
		Logger.verbose(">> makeGETMethodData()");

		// 조회 타입코드
		serializers.put("inqTypeCd", inquireTypeCode.name());

		// 상세 타입코드
		serializers.put("detailTypeCd", detailTypeCode.name());

		// 페이지번호
		serializers.put("pageNo", pageNo);

		// 건수
		serializers.put("rowNum", rowNum);

		// The enums are sent as their constant names, so renaming a constant changes what the
		// server receives. For example, pageNo 2 and rowNum 20 are written as "pageNo":2 and
		// "rowNum":20.
		clientRequest.append(gson.toJson(serializers));
		// Clearing empties the shared map, so the four keys don't carry over into the next request
		// built by this object.
		serializers.clear();
	}

	@Override
	public InterfaceData makeInterfaceData(byte[] response) {
		Logger.verbose(">> makeInterfaceData()");

		MissionStateData resData = new MissionStateData();

		JsonObject jsonObject = null;

		try {
			String jsonResponse = new String(response);
			jsonObject = new JsonParser().parse(jsonResponse).getAsJsonObject();
			// If response holds JSON null, fromJson returns null and the check below replaces it,
			// so the server time and codes can still be set.
			resData = gson.fromJson(jsonObject.get("response").toString(), MissionStateData.class);
			if (resData == null) {
				resData = new MissionStateData();
			}
			resData.setCurrentServerTime(jsonObject.get("responseTime").getAsString());

		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		} catch (UnsupportedOperationException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (jsonObject != null && jsonObject.has("code")) {
			resData.setErrorCode(jsonObject.get("code").getAsString());
			resData.setResultMsg(jsonObject.get("message").getAsString());
		} else {
			resData.setErrorCode("ERR_CUS_0200");
		}
		resData.setRequestCommandID(commandId);

		return resData;
	}

	@Override
	public void dumpRequestField(String tab) {
		super.dumpRequestField(tab);
	}

}
