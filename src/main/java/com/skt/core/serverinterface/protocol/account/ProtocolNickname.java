/*
 * Sends a nickname with the TLIFE_MY_NICKNAME command and maps the reply to a TlifeInterfaceData.
 * The caller sets the value with setNickname before the request is built. makeRequestBodyData then
 * puts it into the inherited serializers map under nickname, writes the map to clientRequest
 * encrypted or as plain JSON, and clears it. Unlike the GET commands shown, the constructor does
 * not call setGetMethod(true). Replies are parsed as in the sibling protocols, with ERR_CUS_0200
 * as the fallback code.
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

public class ProtocolNickname extends ProtocolTlife {

	/**
	 * Defaults to empty, so a request built before setNickname is called sends an empty string
	 * under nickname.
	 */
	private String nickname = "";

	public ProtocolNickname(ResultListener resultListener, Context context) {
		super(resultListener, context);

		Logger.verbose(">> ProtocolNickname()");

		commandId = Command.TLIFE_MY_NICKNAME.getCommandId();
		setSecretHttp(true);
		selectHost(Command.TLIFE_MY_NICKNAME.getPath());

		updateSecuredFlag(Command.TLIFE_MY_NICKNAME);
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	@Override
	public void makeRequestBodyData(StringBuilder clientRequest) {
		Logger.verbose(">> makeRequestBodyData()");

		serializers.put("nickname", nickname);

		// The body is encrypted through getEncReqJsonString only when secret HTTP and
		// isSecured() both hold. Otherwise the map goes out as plain JSON.
		if (isSecretHttp() && isSecured())
			clientRequest.append(getEncReqJsonString(JsonUtil
					.mapToJson(serializers)));
		else
			clientRequest.append(gson.toJson(serializers));
		// The map is shared through the base class, and clearing it after each build keeps a later
		// build from sending this key again.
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
			// If the reply has no response member, get returns null and toString throws
			// NullPointerException. The catch keeps the default object, but jsonObject is already
			// set, so code and message are still read below.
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
