/*
 * Requests the main GNB data and converts the reply into a GnbData. The constructor binds id, GET
 * mode, secret-HTTP flag, host and secured flag to TLIFE_MAIN_GNB. makeInterfaceData parses
 * "response" and "responseTime", then reads "code" and "message" inside its own try block, so any
 * failure there leaves ERR_CUS_0200 as the error code.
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
import com.skt.core.serverinterface.data.main.gnb.GnbData;
import com.skt.core.serverinterface.protocol.ProtocolTlife;

public class ProtocolGnb extends ProtocolTlife {

	public ProtocolGnb(ResultListener listener, Context context) {
		super(listener, context);
		
		Logger.verbose(">> ProtocolGnb()");
		 
		commandId 	= Command.TLIFE_MAIN_GNB.getCommandId();

		setGetMethod(true);
		setSecretHttp(true);
		selectHost(Command.TLIFE_MAIN_GNB.getPath());
		
		updateSecuredFlag(Command.TLIFE_MAIN_GNB);
	}

	/**
	 * Adds no query parameters for this command.
	 */
	@Override
	protected void makeGetMethodData(StringBuilder requestURL) {
	}

	@Override
	public InterfaceData makeInterfaceData(byte[] responseData) {
		Logger.verbose(">> makeInterfaceData()");
		GnbData  responseResult = null;
		JsonObject rootValue 		= null;
		
		responseResult 	= new GnbData();
		
		try {
			rootValue = new JsonParser().parse(new String(responseData)).getAsJsonObject();  
			
			responseResult 	= gson.fromJson(rootValue.get("response").toString(), GnbData.class);
			if (responseResult == null) {
				responseResult = new GnbData();
			}
			responseResult.setCurrentServerTime(rootValue.get("responseTime").getAsString());
		} catch (IllegalStateException e) 		{ e.printStackTrace();
		} catch (JsonSyntaxException e) 			{ e.printStackTrace();
		} catch (UnsupportedOperationException e) { e.printStackTrace();
		} catch (Exception e) 					{ e.printStackTrace();}
		
		// Failures are caught as a group here: a null rootValue, a missing "code", or a missing
		// "message" all fall into the catch.
		try {
			responseResult.setErrorCode(rootValue.get("code").getAsString());
			responseResult.setResultMsg(rootValue.get("message").getAsString());
		} catch (Exception e) {
			// If "code" was stored but "message" is absent, this overwrites the server code with
			// ERR_CUS_0200, because both setters share one try block.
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
