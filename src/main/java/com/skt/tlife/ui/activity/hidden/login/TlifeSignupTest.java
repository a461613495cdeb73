/*
 * Submits a signup request with fixed arguments when an instance is built and logs the reply's
 * request ID, result message and result code. The Activity, its application context and this
 * object as listener are set before sending, and the reply reaches onData as a TlifeInterfaceData
 * that is handed to showSignupData.
 */
package com.skt.tlife.ui.activity.hidden.login;

import android.app.Activity;

import com.skt.common.log.Logger;
import com.skt.core.serverinterface.ServerRequestSender;
import com.skt.core.serverinterface.login.SignupRequest;
import com.skt.core.serverinterface.data.TlifeInterfaceData;
import com.skt.core.serverinterface.listener.DataListener;
import com.skt.core.serverinterface.listener.RequestStateListener;

/**
 * 회원 가입 Test
 */
public class TlifeSignupTest implements DataListener {

    private RequestStateListener serverManager;

    public TlifeSignupTest(Activity activity) {
        Logger.verbose("TlifeSignupTest()");

        serverManager = ServerRequestSender.getInstance();

        // All three arguments are hard-coded, a fixed text value, an empty string and false, so
        // every run sends identical signup data.
        SignupRequest request = new SignupRequest("버터 플라이0901", "", false);
        request.setContext(activity.getApplicationContext());
        request.setActivity(activity);
        request.setListener(this);

        serverManager.send(request);
    }

    @Override
    public void onData(Object response) {
        // Another reply type makes this cast throw ClassCastException.
        TlifeInterfaceData data = (TlifeInterfaceData) response;
        showSignupData(data);
    }

    public void showSignupData(TlifeInterfaceData data) {
        // The verbose line marks entry into the reply handler before the result fields are logged.
        Logger.verbose("TlifeSignupTest - onSuccess()");

        Logger.info("getRequestID: " + data.getRequestID());
        Logger.info("getResultMsg: " + data.getResultMsg());
        Logger.info("getResultCode: " + data.getResultCode());
    }
}
