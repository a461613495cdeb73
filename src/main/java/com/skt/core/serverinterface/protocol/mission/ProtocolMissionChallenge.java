/*
 * Sends a mission challenge request and converts the reply into a MissionChallengeData. Callers
 * set the mission type and any of the optional identifiers, and then makeRequestBodyData builds
 * the body. It always puts msType, adds each string only when it is non-empty, writes the map as
 * encrypted or plain JSON, and clears it. makeInterfaceData parses the reply and always sets an
 * error code and the command id.
 */
package com.skt.core.serverinterface.protocol.mission;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.skt.common.log.Logger;
import com.skt.common.utility.JsonUtil;
import com.skt.core.callback.ResultListener;
import com.skt.core.serverinterface.command.Commands.Command;
import com.skt.core.serverinterface.data.InterfaceData;
import com.skt.core.serverinterface.data.mission.common.MissionChallengeData;
import com.skt.core.serverinterface.data.my.mission.EMissionTypeCode;
import com.skt.core.serverinterface.protocol.ProtocolTlife;

public class ProtocolMissionChallenge extends ProtocolTlife {
	
	/**
	 * msType has no default and must be set before a body is built, because its code is read
	 * without a null check.
	 */
	private EMissionTypeCode msType;
	private String msId = "";
	/**
	 * ticketMsId, setRank and prodId start as null, while msId and beId start as "";
	 * TextUtils.isEmpty treats both the same, so an unset value is left out of the body.
	 */
	private String ticketMsId;
	private String beId = "";
	private String setRank;
	private String prodId;
	
	public ProtocolMissionChallenge(ResultListener _resultListener, Context _context) {
		super(_resultListener, _context);
		
		Logger.verbose(">> ProtocolMissionChallenge()");
		 
		commandId 	= Command.TLIFE_MISSION_CHALLENGE.getCommandId();
		
		// No setGetMethod(true) call is made here; the parameters go in the request body.
		setSecretHttp(true);
		selectHost(Command.TLIFE_MISSION_CHALLENGE.getPath());
		
		updateSecuredFlag(Command.TLIFE_MISSION_CHALLENGE);
	}

	public void setMsType(EMissionTypeCode value) {
		msType = value;
	}
	
	public void setBeId(String value) {
		beId = value;
	}
	
	public void setSetRank(String value) {
		setRank = value;
	}
	
	public void setMsId(String value) {
		msId = value;
	}
	
	public void setTicketMsId(String value) {
		ticketMsId = value;
	}
	
	public void setProdId(String value) {
		prodId = value;
	}
	
	@Override
	public void makeRequestBodyData(StringBuilder body) { 
		Logger.verbose(">> makeRequestBodyData()");
		
		// msType is the only key that is always sent. For example, a type plus msId "M1" gives a
		// body with just msType and msId.
		serializers.put("msType", msType.getCode());
		if (TextUtils.isEmpty(beId) == false) {
			serializers.put("beId", beId);
		}
		if (TextUtils.isEmpty(setRank) == false) {
			serializers.put("setRank", setRank);
		}
		if (TextUtils.isEmpty(msId) == false) {
			serializers.put("msId", msId);
		}
		if (TextUtils.isEmpty(ticketMsId) == false) {
			serializers.put("ticketMsId", ticketMsId);
		}
		if (TextUtils.isEmpty(prodId) == false) {
			serializers.put("prodId", prodId);
		}
		
		// Both flags must hold for the body to go through getEncReqJsonString; otherwise
		// gson.toJson(params) is appended as it is.
		if (isSecretHttp() && isSecured()) {
			// The encrypted path serializes with JsonUtil.mapToJson; the plain path uses
			// gson.toJson.
			body.append(getEncReqJsonString(JsonUtil.mapToJson(serializers)));
		}else {
			body.append(gson.toJson(serializers));
		}
		
		// Clearing the shared map keeps this request's keys out of the next body built by this
		// instance.
		serializers.clear();
	}

	@Override
	public InterfaceData makeInterfaceData(byte[] all) {
		Logger.verbose(">> makeInterfaceData()");
		MissionChallengeData responseResult = null;
		JsonObject rootValue = null;

		responseResult = new MissionChallengeData();
		
		try {
			rootValue = new JsonParser().parse(new String(all)).getAsJsonObject();  

			responseResult 	= gson.fromJson(rootValue.get("response").toString(), MissionChallengeData.class);
			if (responseResult == null) {
				responseResult = new MissionChallengeData();
			}
			responseResult.setCurrentServerTime(rootValue.get("responseTime").getAsString());
			
		} catch (IllegalStateException 	e) {e.printStackTrace();
		} catch (JsonSyntaxException 	e) 					{e.printStackTrace();
		} catch (UnsupportedOperationException e) {e.printStackTrace();
		} catch (Exception e) 						{e.printStackTrace();}
		
		// A reply that failed to parse, or one without "code", gets ERR_CUS_0200, and the result
		// then holds only the fields set before the failure.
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
