/*
 * Requests the main event banner list and converts the JSON reply into an EventBannerData. The
 * constructor ties the command id, GET mode, secret-HTTP flag, host path and secured flag to one
 * Command constant, the request adds no parameters, and makeInterfaceData always returns a result
 * stamped with an error code and the command id, even when parsing fails.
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
import com.skt.core.serverinterface.data.main.event.EventBannerData;
import com.skt.core.serverinterface.protocol.ProtocolTlife;

public class ProtocolEventBanner extends ProtocolTlife {

	public ProtocolEventBanner(ResultListener listener, Context context) {
		super(listener, context);
		
		Logger.verbose(">> ProtocolEventBanner()");
		 
		commandId 	= Command.TLIFE_MAIN_EVENT_BANNER_LIST.getCommandId();

		setGetMethod(true);
		setSecretHttp(true);
		selectHost(Command.TLIFE_MAIN_EVENT_BANNER_LIST.getPath());
		
		updateSecuredFlag(Command.TLIFE_MAIN_EVENT_BANNER_LIST);
	}

	@Override
	protected void makeGetMethodData(StringBuilder requestURL) {
		Logger.verbose(">> makeGETMethodData()");
	}

	@Override
	public InterfaceData makeInterfaceData(byte[] responseData) {
		Logger.verbose(">> makeInterfaceData()");
		EventBannerData  responseResult = null;
		JsonObject rootValue 		= null;
		
		responseResult 	= new EventBannerData();
		
		try {
			// Bytes are decoded with the platform default charset; a body that is not a JSON
			// object throws here, so rootValue stays null and the empty result made above is
			// returned.
			rootValue = new JsonParser().parse(new String(responseData)).getAsJsonObject();  
			
			responseResult 	= gson.fromJson(rootValue.get("response").toString(), EventBannerData.class);
			// A reply with "response": null yields the text "null", which gson maps to null, so a
			// blank object stands in and the setters below cannot fail on it.
			if (responseResult == null) {
				responseResult = new EventBannerData();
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
		
		// Unparseable bytes or a reply without "code" end here with ERR_CUS_0200 and no server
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
