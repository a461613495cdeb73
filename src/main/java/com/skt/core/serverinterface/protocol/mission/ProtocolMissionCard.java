/*
 * Requests one page of mission cards and converts the reply into a MissionMainData. Callers set
 * the page number, the row count and an optional sort type. makeGetMethodData writes them as JSON
 * into the request URL through the shared serializers map and then clears the map.
 * makeInterfaceData parses the reply and always stamps an error code and the command id on it.
 */
package com.skt.core.serverinterface.protocol.mission;

import android.content.Context;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.skt.common.log.Logger;
import com.skt.core.callback.ResultListener;
import com.skt.core.serverinterface.command.Commands.Command;
import com.skt.core.serverinterface.data.InterfaceData;
import com.skt.core.serverinterface.data.mission.MissionMainData;
import com.skt.core.serverinterface.data.mission.common.EMissionSortTypeCode;
import com.skt.core.serverinterface.protocol.ProtocolTlife;

public class ProtocolMissionCard extends ProtocolTlife {
	
	/**
	 * pageNo and rowNum default to 0 and are always sent, so a caller that never calls the setters
	 * requests page 0 with 0 rows.
	 */
	private int pageNo = 0;
	private int rowNum = 0;
	private EMissionSortTypeCode sortType = EMissionSortTypeCode.MISSION_SORT_TYPE_NONE;
	
	public ProtocolMissionCard(ResultListener listener, Context context) {
		super(listener, context);
		
		Logger.verbose(">> ProtocolMissionCard()");
		 
		commandId 	= Command.TLIFE_MISSION_CARD.getCommandId();

		setGetMethod(true);
		setSecretHttp(true);
		selectHost(Command.TLIFE_MISSION_CARD.getPath());
		
		updateSecuredFlag(Command.TLIFE_MISSION_CARD);
	}
	
	public void setRowNum(int count) {
		rowNum = count;
	}
	
	public void setPageNo(int page) {
		pageNo = page;
	}
	
	public void setSortType(EMissionSortTypeCode type) {
		sortType = type;
	}

	@Override
	protected void makeGetMethodData(StringBuilder requestURL) {
		Logger.verbose(">> makeGETMethodData()");
		// Values are put as ints, so gson writes them as JSON numbers, not strings.
		serializers.put("pageNo", pageNo);
		serializers.put("rowNum", rowNum);
		// MISSION_SORT_TYPE_NONE means no sort key is sent. For example, pageNo 2, rowNum 10 and
		// NONE give a JSON object with only pageNo and rowNum.
		if (sortType != EMissionSortTypeCode.MISSION_SORT_TYPE_NONE) {
			// 소팅 정보를 넣어준다.
			serializers.put("sortTypeCd", sortType.getCode());
		}
		// The JSON text of the map is appended to requestURL as it is.
		requestURL.append(gson.toJson(serializers));
		// The map is shared with the parent, so clearing it keeps these keys from leaking into
		// later requests.
		serializers.clear();
	}

	@Override
	public InterfaceData makeInterfaceData(byte[] all) {
		Logger.verbose(">> makeInterfaceData()");
		MissionMainData  responseResult = null;
		JsonObject rootValue = null;
		
		responseResult 	= new MissionMainData();
		
		try {
			rootValue = new JsonParser().parse(new String(all)).getAsJsonObject();  
			
			// A "response": null reply makes fromJson return null; the check below replaces it
			// with an empty MissionMainData so the setters that follow still work.
			responseResult 	= gson.fromJson(rootValue.get("response").toString(), MissionMainData.class);
			if (responseResult == null) {
				responseResult = new MissionMainData();
			}
			responseResult.setCurrentServerTime(rootValue.get("responseTime").getAsString());
		} catch (IllegalStateException e) {
			Logger.error(">> IllegalStateException()");
			e.printStackTrace();
		} catch (JsonSyntaxException e) {
			Logger.error(">> JsonSyntaxException()");
			e.printStackTrace();
		} catch (UnsupportedOperationException e) {
			Logger.error(">> UnsupportedOperationException()");
			e.printStackTrace();
		} catch (Exception e) {
			Logger.error(">> Exception()");
			e.printStackTrace();
		}

		if (rootValue != null && rootValue.has("code")) {
			responseResult.setErrorCode(rootValue.get("code").getAsString());
			responseResult.setResultMsg(rootValue.get("message").getAsString());
		} else {
			responseResult.setErrorCode("ERR_CUS_0200");
		}
		responseResult.setRequestCommandID(commandId);

		return responseResult;
	}
	
	@Override
	public void dumpRequestField(String stepPrefix) {
		super.dumpRequestField(stepPrefix);
	}
}
