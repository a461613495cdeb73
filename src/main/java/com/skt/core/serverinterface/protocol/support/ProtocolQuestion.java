/*
 * Submits a question with the TLIFE_MY_QUESTION command and maps the reply to a
 * TlifeInterfaceData. The caller sets the category, title and description. makeRequestBodyData
 * writes them to the inherited serializers map as categoryCd, title and dscr, appends the map
 * encrypted or as plain JSON, and clears it. The constructor does not call setGetMethod(true).
 * Reply parsing differs from the siblings: the null check on the result comes after the try block,
 * and a missing code returns early with ERR_CUS_0200.
 */
package com.skt.core.serverinterface.protocol.support;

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
import com.skt.core.serverinterface.data.my.common.EQuestionCategoryCode;
import com.skt.core.serverinterface.protocol.ProtocolTlife;

public class ProtocolQuestion extends ProtocolTlife {

	/**
	 * Defaults to QUESTION_CODE_NONE, so a question sent without setCategoryCode carries that
	 * constant's getQuestionCode() value.
	 */
	private EQuestionCategoryCode categoryCode = EQuestionCategoryCode.QUESTION_CODE_NONE; // 카테고리 코드
	/**
	 * Title and description start empty and are sent as empty strings if their setters are never
	 * called.
	 */
	private String title = ""; // 제목
	private String description = ""; // 내용

	public ProtocolQuestion(ResultListener resultListener, Context context) {
		super(resultListener, context);

		Logger.verbose(">> ProtocolQuestion()");

		commandId = Command.TLIFE_MY_QUESTION.getCommandId();

		setSecretHttp(true);

		selectHost(Command.TLIFE_MY_QUESTION.getPath());

		updateSecuredFlag(Command.TLIFE_MY_QUESTION);
	}

	public void setCategoryCode(EQuestionCategoryCode code) {
		this.categoryCode = code;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	@Override
	public void makeRequestBodyData(StringBuilder clientRequest) {
		Logger.verbose(">> makeRequestBodyData()");

		// The category goes out as getQuestionCode(), not as the enum name.
		serializers.put("categoryCd", categoryCode.getQuestionCode());
		serializers.put("title", title);
		serializers.put("dscr", description);

		// Encryption applies only when secret HTTP and isSecured() are both true. Otherwise
		// the map is written as plain JSON.
		if (isSecretHttp() && isSecured())
			clientRequest.append(getEncReqJsonString(JsonUtil
					.mapToJson(serializers)));
		else
			clientRequest.append(gson.toJson(serializers));
		// The map comes from the base class and is shared across builds, so it is cleared after
		// the JSON is appended.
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
			resData = gson.fromJson(jsonObject.get("response").toString(), TlifeInterfaceData.class);
			// If response is JSON null, fromJson returns null and this call throws
			// NullPointerException, which the last catch takes. The check after the try block then
			// supplies a fresh object, which carries no server time.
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

		// resData can be null here only through that JSON null case, and replacing it keeps the
		// setters below from failing.
		if (resData == null)
			resData = new TlifeInterfaceData();
		// A reply that isn't an object, or has no code, returns early with ERR_CUS_0200, and the
		// command id is still set.
		if (jsonObject == null || !jsonObject.has("code")) {
			resData.setErrorCode("ERR_CUS_0200");
			resData.setRequestCommandID(commandId);
			return resData;
		}

		resData.setErrorCode(jsonObject.get("code").getAsString());
		resData.setResultMsg(jsonObject.get("message").getAsString());
		resData.setRequestCommandID(commandId);

		return resData;
	}

	@Override
	public void dumpRequestField(String tab) {
		super.dumpRequestField(tab);
	}

}
