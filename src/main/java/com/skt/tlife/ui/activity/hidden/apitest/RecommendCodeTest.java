/*
 * Submits a recommender code to the server and logs the result. The constructor builds the request
 * with a fixed code, sets this object as listener and sends it through the sender singleton. The
 * reply arrives at onData as the base TlifeInterfaceData, and only its common result fields are
 * logged. Errors arrive at onError, which logs the server result, code and message.
 */
package com.skt.tlife.ui.activity.hidden.apitest;

import android.content.Context;

import com.skt.common.log.Logger;
import com.skt.core.errorcode.ServiceResult;
import com.skt.core.serverinterface.data.TlifeInterfaceData;
import com.skt.core.serverinterface.listener.DataListener;
import com.skt.core.serverinterface.listener.RequestStateListener;
import com.skt.core.serverinterface.listener.ResultListener;
import com.skt.core.serverinterface.ServerRequestSender;
import com.skt.core.serverinterface.a.d.member.Recomcode;

/**
 * @brief 서버 연동 추천인 코드 등록 Test 클래스
 */
public class RecommendCodeTest implements ResultListener<ServiceResult>, DataListener {
    
    private RequestStateListener requestSender;

    /**
     * Sends the recommend code request on construction; the reply comes through onData or
     * onError.
     */
    public RecommendCodeTest(Context context) {

        Logger.verbose("TlifeRecommendCodeTest()");
        this.requestSender = ServerRequestSender.getInstance();    

        // The code is a fixed literal, so every run submits the same value.
        Recomcode request = new Recomcode ("ASDF1234");
        request.setContext(context);
        request.setListener(this);
        this.requestSender.send(request);
    }

    @Override
    public void onData(Object data) {

        // A reply outside the TlifeInterfaceData hierarchy throws ClassCastException at this cast.
        handleResult((TlifeInterfaceData)data);
    }

    public void handleResult(TlifeInterfaceData data) {

        Logger.info("getRequestID: " + data.getRequestID());
        Logger.info("getResultMsg: " + data.getResultMsg());
        Logger.info("getResultCode: " + data.getResultCode());
    }

    /**
     * Errors are only logged; nothing is retried.
     */
    @Override
    public void onError(ServiceResult errorResult) {
        
        Logger.info("getRequestID: " + errorResult.getServerResult());
        Logger.info("getErrorCode: " + errorResult.getCode());
        Logger.info("getErrorMsg: " + errorResult.getMessage());
    }
}
