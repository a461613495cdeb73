/*
 * Requests the recommended-apps list for the main screen and converts the reply into a
 * RecommendAppsData. The constructor binds id, GET mode, secret-HTTP flag, host and secured flag
 * to TLIFE_MAIN_RECOMMEND_APPS. No query parameters are sent. After parsing, the error code and
 * the message are set under separate checks, so each is applied only when its own key is present.
 */
package com.skt.core.serverinterface.protocol.main2;

import android.content.Context;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.skt.common.log.Logger;
import com.skt.core.callback.ResultListener;
import com.skt.core.serverinterface.command.Commands.Command;
import com.skt.core.serverinterface.data.InterfaceData;
import com.skt.core.serverinterface.data.main.recommend.RecommendAppsData;
import com.skt.core.serverinterface.protocol.ProtocolTlife;

public class ProtocolRecommendApps extends ProtocolTlife {

	public ProtocolRecommendApps(ResultListener _userListener,
			Context _parentsContext) {
		super(_userListener, _parentsContext);

		Logger.verbose(">> ProtocolRecommendApps()");
		 
		commandId 	= Command.TLIFE_MAIN_RECOMMEND_APPS.getCommandId();

		setGetMethod(true);
		setSecretHttp(true);
		selectHost(Command.TLIFE_MAIN_RECOMMEND_APPS.getPath());
		
		updateSecuredFlag(Command.TLIFE_MAIN_RECOMMEND_APPS);
	}

	@Override
	protected void makeGetMethodData(StringBuilder requestURL) {
		Logger.verbose(">> makeGETMethodData()");
	}

	@Override
	public InterfaceData makeInterfaceData(byte[] all) {
		Logger.verbose(">> makeInterfaceData()");
		RecommendAppsData  responseResult = null;
		JsonObject rootValue = null;
		
		responseResult 	= new RecommendAppsData();
		
		try {
			// The bytes use the platform default charset; JSON that is not an object throws
			// IllegalStateException, which is logged by name below.
			rootValue = new JsonParser().parse(new String(all)).getAsJsonObject();  
			
			responseResult 	= gson.fromJson(rootValue.get("response").toString(), RecommendAppsData.class);
			if (responseResult == null) {
				responseResult = new RecommendAppsData();
			}
			// Reached only after the payload parsed; a missing "responseTime" lands in the generic
			// catch and leaves the time unset.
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

		// For example, {"code":"X"} with no "message" keeps code X and leaves the message unset; a
		// body with "message" but no "code" gets ERR_CUS_0200 together with that message.
		if (rootValue != null && rootValue.has("code")) {
			responseResult.setErrorCode(rootValue.get("code").getAsString());
		} else {
			responseResult.setErrorCode("ERR_CUS_0200");
		}
		// Checked on its own, so a missing "message" does not affect the error code already set.
		if (rootValue != null && rootValue.has("message")) {
			responseResult.setResultMsg(rootValue.get("message").getAsString());
		}
		responseResult.setRequestCommandID(commandId);

		return responseResult;
	}
	
	@Override
	public void dumpRequestField(String stepPrefix) {
		super.dumpRequestField(stepPrefix);
	}
}
