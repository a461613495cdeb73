/*
 * Sends a coupon download request for a mission and converts the reply into a BenefitSaveData.
 * Callers set the four identifiers through the setters and then the parent builds the request,
 * which calls makeRequestBodyData. That method puts the fields into the shared serializers map,
 * writes them as a body that is either encrypted or plain JSON, and clears the map.
 * makeInterfaceData parses the reply with the same fallbacks used for every response.
 */
package com.skt.core.serverinterface.protocol.mission;

import android.content.Context;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.skt.common.log.Logger;
import com.skt.common.utility.JsonUtil;
import com.skt.core.callback.ResultListener;
import com.skt.core.serverinterface.command.Commands.Command;
import com.skt.core.serverinterface.data.InterfaceData;
import com.skt.core.serverinterface.data.benefit.BenefitSaveData;
import com.skt.core.serverinterface.protocol.ProtocolTlife;

public class ProtocolCouponDown extends ProtocolTlife {

	/**
	 * Each field starts as "", so a value that is never set is still sent as an empty string, not
	 * left out.
	 */
	private String msId = "";
	private String beId = "";
	private String prodId = "";
	private String setRank = "";
	
	public ProtocolCouponDown(ResultListener listener, Context context) {
		super(listener, context);
		
		Logger.verbose(">> ProtocolCouponDown()");
		 
		commandId 	= Command.TLIFE_MISSION_COUPON_DOWN.getCommandId();
		
		// Unlike the GET protocols, this constructor does not call setGetMethod(true); its
		// parameters travel in the body written by makeRequestBodyData.
		setSecretHttp(true);
		selectHost(Command.TLIFE_MISSION_COUPON_DOWN.getPath());
		
		updateSecuredFlag(Command.TLIFE_MISSION_COUPON_DOWN);
	}

	public void setMsId(String value) {
		this.msId = value;
	}
	
	public void setBeId(String value) {
		this.beId = value;
	}
	
	public void setProdId(String value) {
		this.prodId = value;
	}
	
	public void setSetRank(String value) {
		this.setRank = value;
	}
	
	@Override
	public void makeRequestBodyData(StringBuilder body) {
		Logger.verbose(">> makeRequestBodyData()");

		// All four keys are always put, empty or not, so the server always receives beId, msId,
		// setRank and prodId.
		serializers.put("beId", beId);
		serializers.put("msId", msId);
		serializers.put("setRank", setRank);
		serializers.put("prodId", prodId);
		
		// Only when both flags hold does the JSON go through getEncReqJsonString; otherwise
		// gson.toJson(params) is appended directly.
		if (isSecretHttp() && isSecured()) {
			 // The encrypted path serializes with JsonUtil.mapToJson before encryption, while the
			 // plain path below uses gson.
			 body.append(getEncReqJsonString(JsonUtil.mapToJson(serializers)));
		}else {
			body.append(gson.toJson(serializers));
		}
		
		// serializers belongs to the parent and is reused, so clearing it keeps these keys out of
		// the next request built by this instance.
		serializers.clear();
	}

	@Override
	public InterfaceData makeInterfaceData(byte[] all) {
		Logger.verbose(">> makeInterfaceData()");
		BenefitSaveData  responseResult = null;
		JsonObject rootValue 		= null;
		
		responseResult 	= new BenefitSaveData();
		
		try {
			rootValue = new JsonParser().parse(new String(all)).getAsJsonObject();  
			
			responseResult 	= gson.fromJson(rootValue.get("response").toString(), BenefitSaveData.class);
			if (responseResult == null) {
				responseResult = new BenefitSaveData();
			}
			responseResult.setCurrentServerTime(rootValue.get("responseTime").getAsString());
			
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		} catch (UnsupportedOperationException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		} 
		
		// The server "code" and "message" are used only when the reply parsed; otherwise the
		// result carries ERR_CUS_0200.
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
