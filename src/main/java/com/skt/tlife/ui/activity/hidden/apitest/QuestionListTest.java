/*
 * Requests a list of questions, logs the first entry and saves its inquiry number for the detail
 * check. The constructor builds the request, sets this object as listener and sends it through the
 * sender singleton. The reply reaches onData or onError. handleQuestionList writes into the shared
 * TestState singleton, so it must complete before QuestionDetailTest is constructed, or that test
 * reads an older value.
 */
package com.skt.tlife.ui.activity.hidden.apitest;

import android.content.Context;

import com.skt.common.log.Logger;
import com.skt.core.errorcode.ServiceResult;
import com.skt.core.serverinterface.data.my.noti.QuestionListData;
import com.skt.core.serverinterface.listener.DataListener;
import com.skt.core.serverinterface.listener.RequestStateListener;
import com.skt.core.serverinterface.listener.ResultListener;
import com.skt.core.serverinterface.ServerRequestSender;
import com.skt.core.serverinterface.support.QuestionListRequest;
import com.skt.tlife.ui.activity.hidden.test.TestState;

/**
 * @brief 서버 연동 QuestionList 문의 내역 TEST 클래스
 */
public class QuestionListTest implements ResultListener<ServiceResult>, DataListener {

    private RequestStateListener requestSender;

    public QuestionListTest(Context context) {

        Logger.verbose("TlifeQuestionListTest()");
        this.requestSender = ServerRequestSender.getInstance();

        // Arguments 1 and 10 are fixed; only the first returned inquiry is used afterwards.
        QuestionListRequest QuestionListequest = new QuestionListRequest(1, 10); 
        QuestionListequest.setContext(context);
        QuestionListequest.setListener(this);
        this.requestSender.send(QuestionListequest);
    }

    @Override
    public void onData(Object data) {

        // Any reply that is not QuestionListData throws ClassCastException here.
        handleQuestionList((QuestionListData)data);
    }

    public void handleQuestionList(QuestionListData data) {

        Logger.info("getRequestID: " + data.getRequestID());
        Logger.info("getResultMsg: " + data.getResultMsg());
        Logger.info("getResultCode: " + data.getResultCode());
        // Entry 0 is read three times, so the list must hold at least one inquiry; if it does not,
        // the handler stops before saving anything.
        Logger.info("getInqrSeq: " + data.getInqrList().get(0).getInqrSeq());
        // The status is converted with getQuestionStatusCode and logged under the getResultCode
        // label.
        Logger.info("getResultCode: " + data.getInqrList().get(0).getStatus().getQuestionStatusCode());
        
        // 문의 상세 테스트에서 쓸 첫 문의 번호를 저장
        TestState.getInstance().setListLimit(data.getInqrList().get(0).getInqrSeq());
    }

    @Override
    public void onError(ServiceResult errorResult) {
        
        Logger.info("getRequestID: " + errorResult.getServerResult());
        Logger.info("getErrorCode: " + errorResult.getCode());
        Logger.info("getErrorMsg: " + errorResult.getMessage());
    }
}
