/*
 * Issues an OIDC request when an instance is built and logs the outcome, through onData with a
 * reply object or onError with a ServiceResult. The constructor creates an OidcIssueRequest with
 * no arguments, attaches the Activity, its application context and this object as listener, and
 * passes it to the shared sender. onData treats the reply as LoginOidcVerifyData rather than as
 * issue data, and prints its request ID, result message and result code.
 */
package com.skt.tlife.ui.activity.hidden.login;

import android.app.Activity;

import com.skt.common.log.Logger;
import com.skt.core.errorcode.ServiceResult;
import com.skt.core.serverinterface.ServerRequestSender;
import com.skt.core.serverinterface.login.tid.OidcIssueRequest;
import com.skt.core.serverinterface.data.service.LoginOidcVerifyData;
import com.skt.core.serverinterface.listener.DataListener;
import com.skt.core.serverinterface.listener.RequestStateListener;
import com.skt.core.serverinterface.listener.ResultListener;

public class TlifeLoginTidTest implements ResultListener<ServiceResult>, DataListener {

    private RequestStateListener serverManager;

    public TlifeLoginTidTest(Activity activity) {
        Logger.verbose("TlifeLoginTidTest()");

        serverManager = ServerRequestSender.getInstance();

        // This is the tid-package OidcIssueRequest, built with no arguments, not
        // OidcIssueTestRequest, which takes an explicit request type.
        OidcIssueRequest request = new OidcIssueRequest();
        request.setContext(activity.getApplicationContext());
        request.setActivity(activity);
        request.setListener(this);

        serverManager.send(request);
    }

    @Override
    public void onData(Object data) {
        // The cast expects LoginOidcVerifyData; any other reply type throws ClassCastException.
        LoginOidcVerifyData oidcVerifyData = (LoginOidcVerifyData) data;

        showLoginTidVerifyData(oidcVerifyData);
    }

    public void showLoginTidVerifyData(LoginOidcVerifyData data) {
        Logger.info("getRequestID: " + data.getRequestID());
        Logger.info("getResultMsg: " + data.getResultMsg());
        Logger.info("getResultCode: " + data.getResultCode());

    }

    @Override
    public void onError(ServiceResult result) {
        // Errors are only logged; the request is not resent.
        Logger.info("getRequestID: " + result.getServerResult());
        Logger.info("getErrorCode: " + result.getCode());
        Logger.info("getErrorMsg: " + result.getMessage());
    }
}
