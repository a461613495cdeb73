/*
 * Asks the server to validate the SSO session when an instance is built and logs every field of
 * the OIDC response it gets back. The constructor builds a TidSsoValidateRequest with no
 * arguments, attaches the Activity, its application context and this object as listener, and sends
 * it through the shared sender. The reply reaches onData, which casts it to OidcResponseData and
 * passes it to showOidcResponse to log request ID, error details, state, validation flag, session
 * ID, auto-login flag, ID token, login ID and ist.
 */
package com.skt.tlife.ui.activity.hidden.login;

import android.app.Activity;

import com.skt.common.log.Logger;
import com.skt.core.serverinterface.ServerRequestSender;
import com.skt.core.serverinterface.login.tid.TidSsoValidateRequest;
import com.skt.core.serverinterface.data.service.tid.OidcRequestData;
import com.skt.core.serverinterface.data.service.tid.OidcResponseData;
import com.skt.core.serverinterface.listener.DataListener;
import com.skt.core.serverinterface.listener.RequestStateListener;

/**
 * SSO Session 검증을 요청하고 결과를 받아오는 명령에 대한 테스트용 클래스
 */
public class TidSsoValidateTest implements DataListener {

    private RequestStateListener serverManager;

    public TidSsoValidateTest(Activity activity, OidcRequestData.EOidcRequestType requestType) {
        Logger.verbose("TidSsoValidateTest()");

        serverManager = ServerRequestSender.getInstance();

        // Unlike TidLoginRequest, this request takes no constructor arguments.
        TidSsoValidateRequest request = new TidSsoValidateRequest();
        request.setContext(activity.getApplicationContext());
        request.setActivity(activity);
        request.setListener(this);
        serverManager.send(request);
    }

    @Override
    public void onData(Object response) {
        // The cast expects an OidcResponseData; any other reply type throws ClassCastException.
        OidcResponseData data = (OidcResponseData) response;
        showOidcResponse(data);
    }

    // Have a DataListener function callback reference completion of communication.
    public void showOidcResponse(OidcResponseData data) {
        Logger.info("getRequestID: " + data.getRequestID());
        // Error fields are logged alongside the success fields without checking either, so
        // whichever was not set prints as null.
        Logger.info("getErrorDescription: " + data.getErrorDescription());
        Logger.info("getError: " + data.getError());
        Logger.info("getState: " + data.getState());
        Logger.info("getValidateYn: " + data.getValidateYn());
        Logger.info("getSsoSessionId: " + data.getSsoSessionId());
        Logger.info("getAutoLoginYn: " + data.getAutoLoginYn());
        Logger.info("getIdToken: " + data.getIdToken());
        Logger.info("getLoginId: " + data.getLoginId());
        Logger.info("getIst: " + data.getIst());
    }
}
