/*
 * Fetches one question with the TLIFE_MY_QUESTION_DETAIL command and maps the reply to
 * QuestionDetailData. The caller picks the question with setInquirySeq. makeGetMethodData writes
 * it as JSON under the key inqrSeq and clears the inherited serializers map. makeInterfaceData
 * maps the response member, adds responseTime, and copies code and message from the top level, or
 * sets ERR_CUS_0200 when no code is found.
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
import com.skt.core.serverinterface.data.my.noti.QuestionDetailData;
import com.skt.core.serverinterface.protocol.ProtocolTlife;

/**
 * @description 1:1 문의 상세 조회
 */
public class ProtocolQuestionDetail extends ProtocolTlife {

	/**
	 * Defaults to 0 when setInquirySeq is not called. It is sent under the key inqrSeq, not under
	 * the field name.
	 */
	private int inquirySeq;

	public ProtocolQuestionDetail(ResultListener resultListener, Context context) {
		super(resultListener, context);

		Logger.verbose(">> ProtocolQuestionDetail()");
		commandId = Command.TLIFE_MY_QUESTION_DETAIL.getCommandId();

		setGetMethod(true);
		setSecretHttp(true);

		selectHost(Command.TLIFE_MY_QUESTION_DETAIL.getPath());

		updateSecuredFlag(Command.TLIFE_MY_QUESTION_DETAIL);
	}

	public void setInquirySeq(int inquirySeq) {
		this.inquirySeq = inquirySeq;
	}

	@Override
	protected void makeGetMethodData(StringBuilder clientRequest) {
		Logger.verbose(">> makeGETMethodData()");

		// 1:1 문의 순번
		serializers.put("inqrSeq", inquirySeq);

		// For example, inquirySeq 42 is written as {"inqrSeq":42}, a number rather than a string.
		clientRequest.append(gson.toJson(serializers));
		// The shared map is cleared so this key does not reappear in the next request.
		serializers.clear();
	}

	@Override
	public InterfaceData makeInterfaceData(byte[] response) {
		Logger.verbose(">> makeInterfaceData()");

		QuestionDetailData resData = new QuestionDetailData();

		JsonObject jsonObject = null;

		try {
			String jsonResponse = new String(response);
			jsonObject = new JsonParser().parse(jsonResponse).getAsJsonObject();
			// When response is missing, get returns null and toString throws. The default object
			// survives, and the code check below still runs because jsonObject is set.
			resData = gson.fromJson(jsonObject.get("response").toString(), QuestionDetailData.class);
			if (resData == null) {
				resData = new QuestionDetailData();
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
