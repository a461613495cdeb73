/*
 * Sends an OIDC issue request of the ID/password type as soon as an instance is built from an
 * Activity, and logs the client secret, nonce and state from the reply. The constructor builds the
 * request, attaches the Activity, its application context and this object as listener, and hands
 * it to the shared sender, so the reply reaches onData, which casts it and passes it to
 * showOidcIssueData.
 */
package com.skt.tlife.ui.activity.hidden.login;

import android.app.Activity;

import com.skt.common.log.Logger;
import com.skt.core.serverinterface.ServerRequestSender;
import com.skt.core.serverinterface.login.OidcIssueTestRequest;
import com.skt.core.serverinterface.data.service.LoginOidcIssueData;
import com.skt.core.serverinterface.data.service.tid.OidcRequestData;
import com.skt.core.serverinterface.listener.DataListener;
import com.skt.core.serverinterface.listener.RequestStateListener;

/**
 * OidcIssue 명령에 대한 테스트용 클래스
 */
public class OidcIssueTest implements DataListener {

    /**
     * Holds the sender singleton; it is only used inside the constructor.
     */
    private RequestStateListener serverManager;

    public OidcIssueTest(Activity activity) {
        Logger.verbose("OidcIssueTest()");

        serverManager = ServerRequestSender.getInstance();

        // The request type is fixed to OIDC_REQ_ID_PASS, so every instance issues the same kind of
        // request.
        OidcIssueTestRequest request = new OidcIssueTestRequest(OidcRequestData.EOidcRequestType.OIDC_REQ_ID_PASS);
        request.setContext(activity.getApplicationContext());
        request.setActivity(activity);
        request.setListener(this);
        serverManager.send(request);
    }

    @Override
    public void onData(Object response) {
        // The cast assumes the reply is a LoginOidcIssueData; any other object makes it throw
        // ClassCastException before anything is logged.
        LoginOidcIssueData data = (LoginOidcIssueData) response;
        showOidcIssueData(data);
    }

    // Have a DataListener function callback reference completion of communication.
    public void showOidcIssueData(LoginOidcIssueData data) {
        // Each value is concatenated into the log text, so an unset field prints as null; a null
        // data object fails here instead.
        Logger.info("getClientSecret: " + data.getClientSecret());
        Logger.info("getNonce: " + data.getNonce());
        Logger.info("getState: " + data.getState());
    }
}
