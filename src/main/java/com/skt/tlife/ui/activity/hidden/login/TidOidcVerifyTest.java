/*
 * Sends a TID login request of a caller-chosen OIDC request type as soon as an instance is built,
 * then logs the verification fields of the reply. The constructor puts the Activity, its
 * application context and this object as listener into the request before handing it to the shared
 * sender, so the reply comes back through onData. onData casts the reply to LoginOidcVerifyData
 * and passes it to showOidcVerifyData, which only writes log lines.
 */
package com.skt.tlife.ui.activity.hidden.login;

import android.app.Activity;

import com.skt.common.log.Logger;
import com.skt.core.serverinterface.ServerRequestSender;
import com.skt.core.serverinterface.login.tid.TidLoginRequest;
import com.skt.core.serverinterface.data.service.LoginOidcVerifyData;
import com.skt.core.serverinterface.data.service.tid.OidcRequestData;
import com.skt.core.serverinterface.listener.DataListener;
import com.skt.core.serverinterface.listener.RequestStateListener;

/**
 * Oidc 로그인이 정상적으로 이루어졌을 때 가지고 있는
 * 값들을 가져오는 명령에 대한 테스트용 클래스
 */
public class TidOidcVerifyTest implements DataListener {

    private RequestStateListener serverManager;

    /**
     * requestType goes straight into TidLoginRequest, so the caller picks which OIDC flow the
     * login uses.
     */
    public TidOidcVerifyTest(Activity activity, OidcRequestData.EOidcRequestType requestType) {
        Logger.verbose("TidIdOidcRequestTest()");

        serverManager = ServerRequestSender.getInstance();

        TidLoginRequest request = new TidLoginRequest(requestType);
        // The application context is read from the Activity, so a null activity fails here before
        // any request is sent.
        request.setContext(activity.getApplicationContext());
        request.setActivity(activity);
        request.setListener(this);
        serverManager.send(request);
    }

    @Override
    public void onData(Object response) {
        // A reply of another type makes this cast throw ClassCastException, so showOidcVerifyData
        // is never reached.
        LoginOidcVerifyData data = (LoginOidcVerifyData) response;
        showOidcVerifyData(data);
    }

    // Have a DataListener function callback reference completion of communication.
    public void showOidcVerifyData(LoginOidcVerifyData data) {
        // Only logging happens here; no field is checked or stored, and unset values print as
        // null.
        Logger.info("getRequestID: " + data.getRequestID());
        Logger.info("getCustNm: " + data.getCustNm());
        Logger.info("getGradeCd: " + data.getGradeCd());
        Logger.info("getKey: " + data.getKey());
        Logger.info("getKeyIndex: " + data.getKeyIndex());
        Logger.info("getLoginYn: " + data.isLoginYn());
        Logger.info("getRemainAmt: " + data.getRemainTicketAmt());
        Logger.info("getSignupYn: " + data.getSignupYn());
    }
}
