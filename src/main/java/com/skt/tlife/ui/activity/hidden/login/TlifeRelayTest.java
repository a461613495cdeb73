/*
 * Sends a logout request when an instance is built and logs the generic result of the reply. The
 * constructor creates a LogoutRequest with the flag false, attaches the caller's Context and this
 * object as listener, and sends it through the shared sender; onData then casts the reply to
 * TlifeInterfaceData and logs its request ID, message and code.
 */
package com.skt.tlife.ui.activity.hidden.login;

import android.content.Context;

import com.skt.common.log.Logger;
import com.skt.core.serverinterface.ServerRequestSender;
import com.skt.core.serverinterface.login.LogoutRequest;
import com.skt.core.serverinterface.data.TlifeInterfaceData;
import com.skt.core.serverinterface.listener.DataListener;
import com.skt.core.serverinterface.listener.RequestStateListener;

/**
 * 로그아웃을 요청하는 명령에 대한 테스트용 클래스
 */
public class TlifeRelayTest implements DataListener {

    private RequestStateListener serverManager;

    public TlifeRelayTest(Context context) {
        Logger.verbose("TidIdOidcRequestTest()");

        serverManager = ServerRequestSender.getInstance();

        // The false argument is fixed, so every instance sends the same logout variant.
        LogoutRequest request = new LogoutRequest(false);
        request.setContext(context);
        request.setListener(this);
        serverManager.send(request);
    }

    @Override
    public void onData(Object response) {
        // The cast expects TlifeInterfaceData; another type throws ClassCastException.
        TlifeInterfaceData data = (TlifeInterfaceData) response;
        showRelayData(data);
    }

    // Have a DataListener function callback reference completion of communication.
    public void showRelayData(TlifeInterfaceData data) {
        Logger.info("getRequestID: " + data.getRequestID());
        Logger.info("getResultMsg: " + data.getResultMsg());
        Logger.info("getResultCode: " + data.getResultCode());
    }
}
