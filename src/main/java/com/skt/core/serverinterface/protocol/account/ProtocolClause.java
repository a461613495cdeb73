/*
 * Builds the request for the TLIFE_MY_CLAUSE command and turns its JSON reply into ClauseData. The
 * constructor takes the command id, secret HTTP, GET mode and host from that one Command entry. No
 * parameters come from this class. makeInterfaceData reads the reply's response member into
 * ClauseData and stamps responseTime. It then copies the top-level code and message, or sets
 * ERR_CUS_0200 when the reply can't be read as an object or has no code.
 */
package com.skt.core.serverinterface.protocol.account;

import android.content.Context;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.skt.common.log.Logger;
import com.skt.core.callback.ResultListener;
import com.skt.core.serverinterface.command.Commands.Command;
import com.skt.core.serverinterface.data.InterfaceData;
import com.skt.core.serverinterface.data.my.member.ClauseData;
import com.skt.core.serverinterface.protocol.ProtocolTlife;

public class ProtocolClause extends ProtocolTlife {

	public ProtocolClause(ResultListener resultListener, Context context) {
		super(resultListener, context);

		Logger.verbose(">> ProtocolClause()");

		commandId = Command.TLIFE_MY_CLAUSE.getCommandId();
		setSecretHttp(true);
		setGetMethod(true);
		selectHost(Command.TLIFE_MY_CLAUSE.getPath());

		updateSecuredFlag(Command.TLIFE_MY_CLAUSE);
	}

	@Override
	protected void makeGetMethodData(StringBuilder clientRequest) {
		Logger.verbose(">> makeGETMethodData()");
	}

	@Override
	public InterfaceData makeInterfaceData(byte[] response) {
		Logger.verbose(">> makeInterfaceData()");

		ClauseData resData = new ClauseData();

		JsonObject jsonObject = null;

		try {
			// The bytes are decoded with the platform default charset. A null response throws
			// NullPointerException here, and the last catch takes it, so jsonObject stays null and
			// the fallback code is set below.
			String jsonResponse = new String(response);
			jsonObject = new JsonParser().parse(jsonResponse).getAsJsonObject();
			resData = gson.fromJson(jsonObject.get("response").toString(), ClauseData.class);
			if (resData == null) {
				resData = new ClauseData();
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
