/*
 * Starts an MDN check for automatic login when an instance is built and logs the fields of the
 * reply. Unlike the Activity-based tests, it takes only a Context and sets no Activity on the
 * request. The reply reaches onData, which casts it to LoginOidcVerifyData and has
 * showMdnLoginData log the result, signup and key fields together with the MDN login target, login
 * and MDN user flags.
 */
package com.skt.tlife.ui.activity.hidden.login;

import android.content.Context;

import com.skt.common.log.Logger;
import com.skt.core.serverinterface.ServerRequestSender;
import com.skt.core.serverinterface.login.mdn.CheckMdnRequest;
import com.skt.core.serverinterface.data.service.LoginOidcVerifyData;
import com.skt.core.serverinterface.listener.DataListener;
import com.skt.core.serverinterface.listener.RequestStateListener;

/**
 * 자동 로그인 Test
 */
public class TlifeMdnLoginTest implements DataListener {

    private RequestStateListener serverManager;

    /**
     * isUnregistered is passed unchanged to CheckMdnRequest; the constructor itself does not
     * branch on it.
     */
    public TlifeMdnLoginTest(Context context, boolean isUnregistered) {
        Logger.verbose("TlifeMdnLoginTest()");

        serverManager = ServerRequestSender.getInstance();

        CheckMdnRequest request = new CheckMdnRequest(isUnregistered);
        // The given Context is stored on the request as is, so the caller decides whether an
        // Activity or the application context is held.
        request.setContext(context);
        request.setListener(this);

        serverManager.send(request);
    }

    @Override
    public void onData(Object data) {
        // Another reply type makes this cast throw ClassCastException before logging.
        LoginOidcVerifyData oidcVerifyData = (LoginOidcVerifyData) data;

        showMdnLoginData(oidcVerifyData);
    }

    public void showMdnLoginData(LoginOidcVerifyData data) {
        Logger.info("getRequestID: " + data.getRequestID());
        Logger.info("getResultMsg: " + data.getResultMsg());
        Logger.info("getResultCode: " + data.getResultCode());
        Logger.info("getSignupYn: " + data.getSignupYn());
        Logger.info("getKey: " + data.getKey());
        Logger.info("getKeyIndex: " + data.getKeyIndex());
        Logger.info("isMdnLoginTargetYn: " + data.isMdnLoginTargetYn());
        Logger.info("isLoginYn: " + data.isLoginYn());
        Logger.info("isMdnUser: " + data.isMdnUser());

    }
}
