/*
 * Sends a recommendation code with the TLIFE_MY_RECOMCODE command and maps the reply to a
 * TlifeInterfaceData. setRecomCode must be called before the body is built. makeRequestBodyData
 * puts the value under recomCode in the inherited serializers map, appends it encrypted or as gson
 * JSON, then empties the map. The constructor does not call setGetMethod(true), so the value
 * travels in the request body. The reply handling sets ERR_CUS_0200 when no top-level code can be
 * read.
 */
package com.skt.core.serverinterface.protocol.account;

import android.content.Context;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.skt.common.log.Logger;
import com.skt.common.utility.JsonUtil;
import com.skt.core.callback.ResultListener;
import com.skt.core.serverinterface.command.Commands.Command;
import com.skt.core.serverinterface.data.InterfaceData;
import com.skt.core.serverinterface.data.TlifeInterfaceData;
import com.skt.core.serverinterface.protocol.ProtocolTlife;

public class ProtocolRecommendCode extends ProtocolTlife {

	/**
	 * Starts empty; without a call to setRecomCode the request carries an empty recomCode.
	 */
	private String recomCode = "";

	public ProtocolRecommendCode(ResultListener resultListener, Context context) {
		super(resultListener, context);

		Logger.verbose(">> ProtocolRecommendCode()");

		commandId = Command.TLIFE_MY_RECOMCODE.getCommandId();
		setSecretHttp(true);
		selectHost(Command.TLIFE_MY_RECOMCODE.getPath());

		updateSecuredFlag(Command.TLIFE_MY_RECOMCODE);
	}

	public void setRecomCode(String code) {
		this.recomCode = code;
	}

	@Override
	public void makeRequestBodyData(StringBuilder clientRequest) {
		Logger.verbose(">> makeRequestBodyData()");

		serializers.put("recomCode", recomCode);

		// The body is encrypted only when secret HTTP and isSecured() are both true. In every
		// other case it is plain gson JSON.
		if (isSecretHttp() && isSecured())
			clientRequest.append(getEncReqJsonString(JsonUtil
					.mapToJson(serializers)));
		else
			clientRequest.append(gson.toJson(serializers));
		// The inherited map is reused by every build, so it is cleared once its JSON has been
		// appended.
		serializers.clear();
	}

	@Override
	public InterfaceData makeInterfaceData(byte[] response) {
		Logger.verbose(">> makeInterfaceData()");

		TlifeInterfaceData resData = new TlifeInterfaceData();

		JsonObject jsonObject = null;

		try {
			String jsonResponse = new String(response);
			jsonObject = new JsonParser().parse(jsonResponse).getAsJsonObject();
			// When response is JSON null, fromJson returns null, and the check below swaps in a
			// fresh object so setCurrentServerTime has something to write to.
			resData = gson.fromJson(jsonObject.get("response").toString(), TlifeInterfaceData.class);
			if (resData == null) {
				resData = new TlifeInterfaceData();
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
