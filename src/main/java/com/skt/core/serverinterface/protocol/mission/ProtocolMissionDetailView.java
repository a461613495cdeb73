/*
 * Requests the detail view of one mission and converts the reply into a MissionDetailViewData.
 * Callers set msId and any optional identifiers. makeGetMethodData always puts msId, adds each
 * other value only when it is non-empty, appends the map as JSON to the request URL and clears the
 * shared serializers map. makeInterfaceData parses the reply, falls back to empty data on failure,
 * and always sets an error code and the command id.
 */
package com.skt.core.serverinterface.protocol.mission;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.skt.common.log.Logger;
import com.skt.core.callback.ResultListener;
import com.skt.core.serverinterface.command.Commands.Command;
import com.skt.core.serverinterface.data.InterfaceData;
import com.skt.core.serverinterface.data.mission.MissionDetailViewData;
import com.skt.core.serverinterface.protocol.ProtocolTlife;

public class ProtocolMissionDetailView extends ProtocolTlife {

	/**
	 * Every field starts as "", so an optional value that is never set is skipped by the isEmpty
	 * checks, but msId is still sent.
	 */
	private String msId = "";
	private String beId = "";
	private String cpnId = "";
	private String ticketMsId = "";
	private String setRank = "";
	private String usrSelectSeq = "";
	private String msRoomSeq = "";
	
	public ProtocolMissionDetailView(ResultListener listener, Context context) {
		super(listener, context);

		Logger.verbose(">> ProtocolMissionDetailview()");
		 
		commandId 	= Command.TLIFE_MISSION_DETAIL_VIEW.getCommandId();

		// The request is a GET, so the parameters travel in the URL built by makeGetMethodData.
		setGetMethod(true);
		setSecretHttp(true);
		selectHost(Command.TLIFE_MISSION_DETAIL_VIEW.getPath());
		
		updateSecuredFlag(Command.TLIFE_MISSION_DETAIL_VIEW);
	}

	public void setMsId(String value) {
		msId = value;
	}
	
	public void setBeId(String value) {
		beId = value;
	}

	public void setCpnId(String value) {
		cpnId = value;
	}
	
	public void setTicketMsId(String value) {
		ticketMsId = value;
	}
	
	public void setSetRank(String value) {
		setRank = value;
	}

	public void setUsrSelectSeq(String value) {
		usrSelectSeq = value;
	}
	
	public void setMsRoomSeq(String value) {
		msRoomSeq = value;
	}
	
	@Override
	protected void makeGetMethodData(StringBuilder requestURL) {
		Logger.verbose(">> makeGETMethodData()");

		// msId is put unconditionally, so an unset msId is sent as "".
		serializers.put("msId", msId);
		// Each optional key is added only when it is non-empty. For example, msId "M1" with cpnId
		// "C9" gives a JSON object holding just those two keys.
		if (TextUtils.isEmpty(beId) == false) {
			serializers.put("beId", beId);
		}
		if (TextUtils.isEmpty(cpnId) == false) {
			serializers.put("cpnId", cpnId);
		}
		if (TextUtils.isEmpty(ticketMsId) == false) {
			serializers.put("ticketMsId", ticketMsId);
		}
		if (TextUtils.isEmpty(setRank) == false) {
			serializers.put("setRank", setRank);
		}
		if (TextUtils.isEmpty(usrSelectSeq) == false) {
			serializers.put("usrSelectSeq", usrSelectSeq);
		}
		if (TextUtils.isEmpty(msRoomSeq) == false) {
			serializers.put("msRoomSeq", msRoomSeq);
		}
		
		// All keys must be put before this append; anything added after it would miss this request
		// and be dropped by the clear below.
		requestURL.append(gson.toJson(serializers));
		serializers.clear();
	}

	@Override
	public InterfaceData makeInterfaceData(byte[] all) {
		Logger.verbose(">> makeInterfaceData()");
		MissionDetailViewData  responseResult = null;
		JsonObject rootValue = null;
		
		responseResult 	= new MissionDetailViewData();
		
		try {
			rootValue = new JsonParser().parse(new String(all)).getAsJsonObject();  
			
			// A "response": null reply gives null here, and the check below replaces it with an
			// empty MissionDetailViewData.
			responseResult 	= gson.fromJson(rootValue.get("response").toString(), MissionDetailViewData.class);
			if (responseResult == null) {
				responseResult = new MissionDetailViewData();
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

		// With no parsed root or no "code" key, the result carries ERR_CUS_0200 and no server
		// message.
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
