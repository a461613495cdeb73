/*
 * Requests one page of questions with the TLIFE_MY_QUESTION_LIST command and maps the reply to
 * QuestionListData. setPageNo and setRowNum supply the paging values. makeGetMethodData puts them
 * into the inherited serializers map, appends the map as gson JSON to clientRequest, then clears
 * it. The reply's response member is mapped, responseTime is stamped, and the top-level code and
 * message are copied, or ERR_CUS_0200 is set when the reply has no code.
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
import com.skt.core.serverinterface.data.my.noti.QuestionListData;
import com.skt.core.serverinterface.protocol.ProtocolTlife;

/**
 * @description 1:1 문의 목록 조회
 */
public class ProtocolQuestionList extends ProtocolTlife {

	/**
	 * pageNo and rowNum stay 0 unless set and are written as JSON numbers.
	 */
	private int pageNo;
	private int rowNum;

	public ProtocolQuestionList(ResultListener resultListener, Context context) {
		super(resultListener, context);

		Logger.verbose(">> ProtocolQuestionList()");
		commandId = Command.TLIFE_MY_QUESTION_LIST.getCommandId();

		setGetMethod(true);
		setSecretHttp(true);

		selectHost(Command.TLIFE_MY_QUESTION_LIST.getPath());

		updateSecuredFlag(Command.TLIFE_MY_QUESTION_LIST);
	}

	public void setPageNo(int pageNo) {
		this.pageNo = pageNo;
	}

	public void setRowNum(int rowNum) {
		this.rowNum = rowNum;
	}

	@Override
	protected void makeGetMethodData(StringBuilder clientRequest) {
		Logger.verbose(">> makeGETMethodData()");

		// 페이지번호
		serializers.put("pageNo", pageNo);
		// 건수
		serializers.put("rowNum", rowNum);

		// For pageNo 3 and rowNum 15 the appended object holds "pageNo":3 and "rowNum":15.
		clientRequest.append(gson.toJson(serializers));
		// Clearing the inherited map keeps the paging keys from carrying over into another build.
		serializers.clear();
	}

	@Override
	public InterfaceData makeInterfaceData(byte[] response) {
		Logger.verbose(">> makeInterfaceData()");

		QuestionListData resData = new QuestionListData();

		JsonObject jsonObject = null;

		try {
			String jsonResponse = new String(response);
			jsonObject = new JsonParser().parse(jsonResponse).getAsJsonObject();
			// If response is JSON null, fromJson returns null and the next check swaps in a fresh
			// QuestionListData.
			resData = gson.fromJson(jsonObject.get("response").toString(), QuestionListData.class);
			if (resData == null) {
				resData = new QuestionListData();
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

		// The code branch depends only on the outer object, so it runs even when mapping response
		// failed inside the try block.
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
