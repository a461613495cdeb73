/*
 * Fetches the list of question categories with the TLIFE_MY_QUESTION_CATEGORIES command and maps
 * the reply to QuestionCategoriesData. The constructor sets the command id, GET mode, secret HTTP
 * and host. makeGetMethodData adds nothing, so no fields come from this class. makeInterfaceData
 * reads response into the data object and adds responseTime. It then sets the top-level code and
 * message, or ERR_CUS_0200 when the reply has no code or isn't a JSON object.
 */
package com.skt.core.serverinterface.protocol.support;

import android.content.Context;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.skt.common.log.Logger;
import com.skt.core.callback.ResultListener;
import com.skt.core.serverinterface.command.Commands.Command;
import com.skt.core.serverinterface.data.InterfaceData;
import com.skt.core.serverinterface.data.my.noti.QuestionCategoriesData;
import com.skt.core.serverinterface.protocol.ProtocolTlife;

/**
 * @description 1:1 문의 카테고리 목록
 */
public class ProtocolQuestionCategories extends ProtocolTlife {

	public ProtocolQuestionCategories(ResultListener resultListener, Context context) {
		super(resultListener, context);

		Logger.verbose(">> ProtocolQuestionCategories()");
		commandId = Command.TLIFE_MY_QUESTION_CATEGORIES.getCommandId();

		setGetMethod(true);
		setSecretHttp(true);

		selectHost(Command.TLIFE_MY_QUESTION_CATEGORIES.getPath());

		updateSecuredFlag(Command.TLIFE_MY_QUESTION_CATEGORIES);
	}

	@Override
	protected void makeGetMethodData(StringBuilder clientRequest) {}

	@Override
	public InterfaceData makeInterfaceData(byte[] response) {
		Logger.verbose(">> makeInterfaceData()");

		QuestionCategoriesData resData = new QuestionCategoriesData();

		JsonObject jsonObject = null;

		try {
			String jsonResponse = new String(response);
			jsonObject = new JsonParser().parse(jsonResponse).getAsJsonObject();
			// A JSON null response yields null from fromJson, and the check below replaces it so
			// setCurrentServerTime has a target.
			resData = gson.fromJson(jsonObject.get("response").toString(), QuestionCategoriesData.class);
			if (resData == null) {
				resData = new QuestionCategoriesData();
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

		// A reply whose outer object parsed still reports its code here, even if the response
		// member could not be mapped.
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
