/*
 * Queries the state of a mission coupon and converts the reply into a MissionCpnStatData. Callers
 * set whichever identifiers apply, and then makeGetMethodData puts only the non-empty ones into
 * the shared serializers map, appends the map as JSON to the request URL and clears it.
 * makeInterfaceData parses the reply and always returns a result with an error code and the
 * command id.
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
import com.skt.core.serverinterface.data.mission.MissionCpnStatData;
import com.skt.core.serverinterface.protocol.ProtocolTlife;

public class ProtocolMissionCouponState extends ProtocolTlife {

	private String cpnId = "";
	private String msCpnId = "";
	private String beId = "";
	private String msId = "";
	private String setRank = "";
	/**
	 * msRoomSeq starts as null rather than ""; TextUtils.isEmpty is true for both, so it is left
	 * out until it is set.
	 */
	private String msRoomSeq;
	
	public ProtocolMissionCouponState(ResultListener listener, Context parentsContext) {
		super(listener, parentsContext);
		
		Logger.verbose(">> ProtocolMissionCouponState()");
		 
		commandId 	= Command.TLIFE_MISSION_CPNSTAT.getCommandId();

		// The request is a GET, so parameters go through makeGetMethodData and not through a body.
		setGetMethod(true);
		setSecretHttp(true);
		selectHost(Command.TLIFE_MISSION_CPNSTAT.getPath());
		
		updateSecuredFlag(Command.TLIFE_MISSION_CPNSTAT);
	}

	public void setCpnId(String value) {
		cpnId = value;
	}
	
	public void setMsCpnId(String value) {
		msCpnId = value;
	}
	
	public void setBeId(String value) {
		beId = value;
	}
	
	public void setMsId(String value) {
		msId = value;
	}
	
	public void setSetRank(String value) {
		setRank = value;
	}
	
	public void setMsRoomSeq(String value) {
		msRoomSeq = value;
	}
	
	@Override
	protected void makeGetMethodData(StringBuilder requestURL) {
		Logger.verbose(">> makeGETMethodData()");
		
		// Every parameter is optional. If none is set, the map stays empty and gson writes "{}"
		// into the URL.
		if (TextUtils.isEmpty(cpnId) == false) {
			serializers.put("cpnId", cpnId);
		}
		// A value set to "" is treated like an unset one and is not sent.
		if (TextUtils.isEmpty(msCpnId) == false) {
			serializers.put("msCpnId", msCpnId);
		}
		if (TextUtils.isEmpty(beId) == false) {
			serializers.put("beId", beId);
		}
		if (TextUtils.isEmpty(msId) == false) {
			serializers.put("msId", msId);
		}
		if (TextUtils.isEmpty(setRank) == false) {
			serializers.put("setRank", setRank);
		}
		if (TextUtils.isEmpty(msRoomSeq) == false) {
			serializers.put("msRoomSeq", msRoomSeq);
		}
		// gson.toJson(params) is appended after all keys are collected, so a new parameter has to be put
		// before this line.
		requestURL.append(gson.toJson(serializers));
		// The map belongs to the parent, so clearing it keeps stale coupon keys out of a later
		// request from this instance.
		serializers.clear();
	}

	@Override
	public InterfaceData makeInterfaceData(byte[] all) {
		Logger.verbose(">> makeInterfaceData()");
		MissionCpnStatData  responseResult = null;
		JsonObject rootValue = null;
		
		responseResult 	= new MissionCpnStatData();
		
		try {
			// The body is decoded with the platform default charset; a reply that is not a JSON
			// object leaves rootValue null, which the code check below turns into ERR_CUS_0200.
			rootValue = new JsonParser().parse(new String(all)).getAsJsonObject();  
			
			// If the "response" key is absent, the exception is caught and the empty
			// MissionCpnStatData created above is returned.
			responseResult 	= gson.fromJson(rootValue.get("response").toString(), MissionCpnStatData.class);
			if (responseResult == null) {
				responseResult = new MissionCpnStatData();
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

		// The server's "code" and "message" are used only when rootValue parsed and contains
		// "code".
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
