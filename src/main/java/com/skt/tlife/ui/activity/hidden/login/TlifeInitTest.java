/*
 * Runs a login verification request when an instance is built and writes either its data or its
 * error to the log. The object implements both listener interfaces and is set as the request's
 * listener: onData receives a LoginOidcVerifyData and prints its request ID, message and code,
 * while onError prints the server result, code and message of a ServiceResult. The request also
 * carries a reply command and is passed to dispatch rather than send.
 */
package com.skt.tlife.ui.activity.hidden.login;

import android.app.Activity;

import com.skt.common.log.Logger;
import com.skt.core.errorcode.ServiceResult;
import com.skt.core.serverinterface.ServerRequestSender;
import com.skt.core.serverinterface.command.Commands;
import com.skt.core.serverinterface.login.LoginVerifyRequest;
import com.skt.core.serverinterface.data.service.LoginOidcVerifyData;
import com.skt.core.serverinterface.listener.DataListener;
import com.skt.core.serverinterface.listener.RequestStateListener;
import com.skt.core.serverinterface.listener.ResultListener;

public class TlifeInitTest implements ResultListener<ServiceResult>, DataListener {

    private RequestStateListener serverManager;

    public TlifeInitTest(Activity activity) {
        Logger.verbose("TlifeInitTest()");

        serverManager = ServerRequestSender.getInstance();

        LoginVerifyRequest request = new LoginVerifyRequest();
        request.setContext(activity.getApplicationContext());
        request.setActivity(activity);
        request.setListener(this);

        // The reply command TLIFE_RELAY_INITIALDRIVEN_NO_MINOR_UPDATE is attached to the request,
        // like the other settings, before dispatch hands it over.
        request.setReplyCommand(Commands.Command.TLIFE_RELAY_INITIALDRIVEN_NO_MINOR_UPDATE);

        // dispatch is used here instead of send, on the same sender singleton.
        serverManager.dispatch(request);
    }

    @Override
    public void onData(Object data) {
        // The reply must be a LoginOidcVerifyData; another type throws ClassCastException.
        LoginOidcVerifyData oidcVerifyData = (LoginOidcVerifyData) data;

        showLoginVerifyData(oidcVerifyData);
    }

    public void showLoginVerifyData(LoginOidcVerifyData data) {
        Logger.info("getRequestID: " + data.getRequestID());
        Logger.info("getResultMsg: " + data.getResultMsg());
        Logger.info("getResultCode: " + data.getResultCode());
    }

    @Override
    public void onError(ServiceResult result) {
        // onError only logs; nothing is retried or rethrown, and no state in this object changes.
        Logger.info("getRequestID: " + result.getServerResult());
        Logger.info("getErrorCode: " + result.getCode());
        Logger.info("getErrorMsg: " + result.getMessage());
    }
}
