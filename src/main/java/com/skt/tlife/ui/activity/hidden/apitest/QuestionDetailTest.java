/*
 * Fetches the detail of one question and logs its category, sequence and status. The constructor
 * takes the question number from the shared TestState singleton, builds the request, sets this
 * object as listener and sends it through the sender singleton. The reply goes to onData or
 * onError. QuestionListTest must have received its reply first, since its handler is what stores
 * that number.
 */
package com.skt.tlife.ui.activity.hidden.apitest;

import android.content.Context;

import com.skt.common.log.Logger;
import com.skt.core.errorcode.ServiceResult;
import com.skt.core.serverinterface.data.my.noti.QuestionDetailData;
import com.skt.core.serverinterface.listener.DataListener;
import com.skt.core.serverinterface.listener.RequestStateListener;
import com.skt.core.serverinterface.listener.ResultListener;
import com.skt.core.serverinterface.ServerRequestSender;
import com.skt.core.serverinterface.support.QuestionDetailRequest;
import com.skt.tlife.ui.activity.hidden.test.TestState;

/**
 * @brief 서버 연동 QuestionDetail 문의 상세 TEST 클래스
 */
public class QuestionDetailTest implements ResultListener<ServiceResult>, DataListener {
    
    private RequestStateListener requestSender;

    /**
     * Sends the question detail request on construction; the reply comes back through onData
     * or onError.
     */
    public QuestionDetailTest(Context context) {

        Logger.verbose("TlifeQuestionDetailTest()");
        this.requestSender = ServerRequestSender.getInstance();

        // getListLimit returns the inquiry number that QuestionListTest.handleQuestionList saved,
        // so the detail requested follows the most recent list reply.
        QuestionDetailRequest QuestionDetailequest = new QuestionDetailRequest(TestState.getInstance().getListLimit()); 
        QuestionDetailequest.setContext(context);
        QuestionDetailequest.setListener(this);
        this.requestSender.send(QuestionDetailequest);
    }

    @Override
    public void onData(Object data) {

        // The cast assumes a QuestionDetailData reply; any other type throws ClassCastException.
        handleQuestionDetail((QuestionDetailData)data);
    }

    public void handleQuestionDetail(QuestionDetailData data) {
        
        Logger.info("getRequestID: " + data.getRequestID());
        Logger.info("getResultMsg: " + data.getResultMsg());
        Logger.info("getResultCode: " + data.getResultCode());
        Logger.info("getCategoryCd: " + data.getCategoryCd());
        // The value logged here comes from getSeq, even though the label says getInqrSeq.
        Logger.info("getInqrSeq: " + data.getSeq());
        // The status is logged as returned, without the getQuestionStatusCode step that
        // QuestionListTest applies.
        Logger.info("getStatus: " + data.getStatus());
    }

    @Override
    public void onError(ServiceResult errorResult) {
        
        Logger.info("getRequestID: " + errorResult.getServerResult());
        Logger.info("getErrorCode: " + errorResult.getCode());
        Logger.info("getErrorMsg: " + errorResult.getMessage());
    }
}
