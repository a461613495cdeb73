/*
 * Fetches one notice's detail from the server and logs its fields. The constructor takes a notice
 * sequence number from the shared TestState singleton, builds the request with it, sets this
 * object as listener and sends it through the sender singleton. The reply reaches onData or
 * onError. NoticeListTest must have received its reply first, because that is where the number in
 * TestState is stored.
 */
package com.skt.tlife.ui.activity.hidden.apitest;

import android.content.Context;

import com.skt.common.log.Logger;
import com.skt.core.errorcode.ServiceResult;
import com.skt.core.serverinterface.data.my.noti.NoticeDetailData;
import com.skt.core.serverinterface.listener.DataListener;
import com.skt.core.serverinterface.listener.RequestStateListener;
import com.skt.core.serverinterface.listener.ResultListener;
import com.skt.core.serverinterface.ServerRequestSender;
import com.skt.core.serverinterface.support.NoticeDetailRequest;
import com.skt.tlife.ui.activity.hidden.test.TestState;

/**
 * @brief 서버 연동 Notice Detail Test 클래스
 */
public class NoticeDetailTest implements ResultListener<ServiceResult>, DataListener {
    
    private RequestStateListener requestSender;

    /**
     * Builds and sends the notice detail request at once; results come back through onData or
     * onError.
     */
    public NoticeDetailTest(Context context) {

        Logger.verbose("TlifeNoticeDetailTest()");
        this.requestSender = ServerRequestSender.getInstance();

        // getListOffset returns the notice number that NoticeListTest.handleNoticeList saved, so
        // the value depends on which list reply arrived last.
        NoticeDetailRequest NoticeDetruest = new NoticeDetailRequest(TestState.getInstance().getListOffset()); 
        NoticeDetruest.setContext(context);
        NoticeDetruest.setListener(this);
        this.requestSender.send(NoticeDetruest);
    }

    @Override
    public void onData(Object data) {

        // The cast assumes the reply is NoticeDetailData; a reply of any other type throws
        // ClassCastException here, before anything is logged.
        handleNoticeDetail((NoticeDetailData)data);
    }



    public void handleNoticeDetail(NoticeDetailData data) {

        Logger.info("getRequestID: " + data.getRequestID());
        Logger.info("getResultMsg: " + data.getResultMsg());
        Logger.info("getResultCode: " + data.getResultCode());
        Logger.info("getTitle: " + data.getTitle());
        Logger.info("getSeq: " + data.getSeq());
    }

    @Override
    public void onError(ServiceResult errorResult) {

        // Logs the server result under the getRequestID label, followed by the error code and
        // message.
        Logger.info("getRequestID: " + errorResult.getServerResult());
        Logger.info("getErrorCode: " + errorResult.getCode());
        Logger.info("getErrorMsg: " + errorResult.getMessage());
    }
}
