/*
 * Requests one page of notices with the TLIFE_MY_NOTICE_LIST command and maps the reply to
 * NoticeListData. setPageNo and setRowNum fill the paging fields. makeGetMethodData puts them in
 * the inherited serializers map, appends the map to clientRequest as gson JSON and clears it. The
 * reply's response member becomes the data object, responseTime is stamped on it, and the
 * top-level code and message decide the result, or ERR_CUS_0200 when no code is present.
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
import com.skt.core.serverinterface.data.my.noti.NoticeListData;
import com.skt.core.serverinterface.protocol.ProtocolTlife;

/**
 * @description 공지사항 목록 조회
 */
public class ProtocolNoticeList extends ProtocolTlife {

	/**
	 * Both paging fields default to 0 when the setters are not called and are sent as JSON
	 * numbers.
	 */
	private int pageNo;
	private int rowNum;

	public ProtocolNoticeList(ResultListener resultListener, Context context) {
		super(resultListener, context);

		Logger.verbose(">> ProtocolNoticeList()");
		commandId = Command.TLIFE_MY_NOTICE_LIST.getCommandId();

		setGetMethod(true);
		setSecretHttp(true);

		selectHost(Command.TLIFE_MY_NOTICE_LIST.getPath());

		updateSecuredFlag(Command.TLIFE_MY_NOTICE_LIST);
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

		// With pageNo 1 and rowNum 10 the map is written as "pageNo":1 and "rowNum":10 inside one
		// JSON object.
		clientRequest.append(gson.toJson(serializers));
		// Emptying the shared map stops these keys from leaking into a later request.
		serializers.clear();
	}

	@Override
	public InterfaceData makeInterfaceData(byte[] response) {
		Logger.verbose(">> makeInterfaceData()");

		NoticeListData resData = new NoticeListData();

		JsonObject jsonObject = null;

		try {
			String jsonResponse = new String(response);
			jsonObject = new JsonParser().parse(jsonResponse).getAsJsonObject();
			// If the reply lacks response, get returns null and toString throws. The catch keeps
			// the empty NoticeListData, and the code check below still runs because jsonObject was
			// already assigned.
			resData = gson.fromJson(jsonObject.get("response").toString(), NoticeListData.class);
			if (resData == null) {
				resData = new NoticeListData();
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
