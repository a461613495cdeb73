/*
 * Sends a withdrawal request when an instance is built and logs the reply. The constructor
 * attaches the Activity, its application context and this object as listener to a WithdrawRequest
 * with no arguments and sends it; onData casts the reply to TlifeInterfaceData and passes it to
 * showWithdrawData, which logs request ID, result message and result code.
 */
package com.skt.tlife.ui.activity.hidden.login;

import android.app.Activity;

import com.skt.common.log.Logger;
import com.skt.core.serverinterface.ServerRequestSender;
import com.skt.core.serverinterface.login.WithdrawRequest;
import com.skt.core.serverinterface.data.TlifeInterfaceData;
import com.skt.core.serverinterface.listener.DataListener;
import com.skt.core.serverinterface.listener.RequestStateListener;

public class TlifeWithdrawTest implements DataListener {

    private RequestStateListener serverManager;

    public TlifeWithdrawTest(Activity activity) {
        Logger.verbose("TlifeWithdrawTest()");

        serverManager = ServerRequestSender.getInstance();

        // WithdrawRequest takes no arguments here; everything attached to it comes from the setter
        // calls that follow.
        WithdrawRequest request = new WithdrawRequest();
        request.setContext(activity.getApplicationContext());
        request.setActivity(activity);
        request.setListener(this);

        serverManager.send(request);
    }

    @Override
    public void onData(Object response) {
        // A reply of another type throws ClassCastException at this cast.
        TlifeInterfaceData data = (TlifeInterfaceData) response;
        showWithdrawData(data);
    }

    public void showWithdrawData(TlifeInterfaceData data) {
        Logger.verbose("TlifeSignupTest - onSuccess()");

        // Values are only logged; unset ones print as null.
        Logger.info("getRequestID: " + data.getRequestID());
        Logger.info("getResultMsg: " + data.getResultMsg());
        Logger.info("getResultCode: " + data.getResultCode());
    }
}
