/*
 * Fetches one notice with the TLIFE_MY_NOTICE_DETAIL command and maps the reply to
 * NoticeDetailData. The caller picks the notice with setNoticeSeq. makeGetMethodData then writes
 * that number under noticeSeq as gson JSON into clientRequest and clears the inherited serializers
 * map. makeInterfaceData reads response into the data object, adds responseTime, and takes code
 * and message from the top level, or ERR_CUS_0200 when there is no code.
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
import com.skt.core.serverinterface.data.my.noti.NoticeDetailData;
import com.skt.core.serverinterface.protocol.ProtocolTlife;

/**
 * @description 공지사항 상세 조회
 */
public class ProtocolNoticeDetail extends ProtocolTlife {

	/**
	 * Stays 0 unless setNoticeSeq is called; it is sent as a number under noticeSeq.
	 */
	private int noticeSeq;

	public ProtocolNoticeDetail(ResultListener resultListener, Context context) {
		super(resultListener, context);

		Logger.verbose(">> ProtocolNoticeDetail()");
		commandId = Command.TLIFE_MY_NOTICE_DETAIL.getCommandId();

		setGetMethod(true);
		setSecretHttp(true);

		selectHost(Command.TLIFE_MY_NOTICE_DETAIL.getPath());

		updateSecuredFlag(Command.TLIFE_MY_NOTICE_DETAIL);
	}

	public void setNoticeSeq(int noticeSeq) {
		this.noticeSeq = noticeSeq;
	}

	@Override
	protected void makeGetMethodData(StringBuilder clientRequest) {
		Logger.verbose(">> makeGETMethodData()");

		// 공지사항 순번
		serializers.put("noticeSeq", noticeSeq);

		clientRequest.append(gson.toJson(serializers));
		// The serializers map is inherited and reused, so it is emptied right after its JSON is
		// appended.
		serializers.clear();
	}

	@Override
	public InterfaceData makeInterfaceData(byte[] response) {
		Logger.verbose(">> makeInterfaceData()");

		NoticeDetailData resData = new NoticeDetailData();

		JsonObject jsonObject = null;

		try {
			// A null response throws NullPointerException, which the last catch takes. jsonObject
			// then stays null and ERR_CUS_0200 is set below.
			String jsonResponse = new String(response);
			jsonObject = new JsonParser().parse(jsonResponse).getAsJsonObject();
			resData = gson.fromJson(jsonObject.get("response").toString(), NoticeDetailData.class);
			if (resData == null) {
				resData = new NoticeDetailData();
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

		// This branch runs even when the response member failed to parse, as long as the outer
		// object was read, so server codes still reach the caller.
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
