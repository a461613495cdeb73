/*
 * Requests a list of notices from the server, logs the reply and keeps the first notice's sequence
 * number for the detail check. The constructor builds the request, sets this object as listener
 * and sends it through the sender singleton. The reply arrives at onData or onError.
 * handleNoticeList writes into the shared TestState singleton, so it must finish before
 * NoticeDetailTest is constructed.
 */
package com.skt.tlife.ui.activity.hidden.apitest;

import android.content.Context;

import com.skt.common.log.Logger;
import com.skt.core.errorcode.ServiceResult;
import com.skt.core.serverinterface.data.my.noti.NoticeListData;
import com.skt.core.serverinterface.listener.DataListener;
import com.skt.core.serverinterface.listener.RequestStateListener;
import com.skt.core.serverinterface.listener.ResultListener;
import com.skt.core.serverinterface.ServerRequestSender;
import com.skt.core.serverinterface.support.NoticeListRequest;
import com.skt.tlife.ui.activity.hidden.test.TestState;

/**
 * @brief 서버 연동 NoticeList Test 클래스
 */
public class NoticeListTest implements ResultListener<ServiceResult>, DataListener {
	
	private RequestStateListener requestSender;
	
	public NoticeListTest(Context context) {

		Logger.verbose("TlifeNoticeListTest()");
		this.requestSender = ServerRequestSender.getInstance();

		// The arguments 1 and 10 are fixed, so every run sends the same request.
		NoticeListRequest NoticeListequest = new NoticeListRequest(1, 10); 
		NoticeListequest.setContext(context);
		NoticeListequest.setListener(this);
		this.requestSender.send(NoticeListequest);
	}

	@Override
	public void onData(Object data) {

		handleNoticeList((NoticeListData)data);
	}

	public void handleNoticeList(NoticeListData data) {

		Logger.info("getRequestID: " + data.getRequestID());
		Logger.info("getResultMsg: " + data.getResultMsg());
		Logger.info("getResultCode: " + data.getResultCode());
		Logger.info("getListTotCnt: " + data.getListTotCnt());
		// Reads entry 0 here and on the next call, so the reply must hold at least one notice.
		// Otherwise this handler stops before anything is saved to TestState.
		Logger.info("getNoticeSeq: " + data.getNoticeList().get(0).getNoticeSeq());
		
		// 공지 상세 테스트에서 쓸 첫 공지 번호를 저장
		TestState.getInstance().setListOffset(data.getNoticeList().get(0).getNoticeSeq());
	}

	@Override
	public void onError(ServiceResult errorResult) {

	    Logger.info("getRequestID: " + errorResult.getServerResult());
        Logger.info("getErrorCode: " + errorResult.getCode());
        Logger.info("getErrorMsg: " + errorResult.getMessage());
	}

}
