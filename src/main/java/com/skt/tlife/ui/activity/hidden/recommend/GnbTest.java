/*
 * Sends a GnbRequest once when constructed and logs the reply's id, message, code and PatMsCnt
 * value. The instance registers itself as the listener before sending through the
 * ServerRequestSender singleton. onData casts the reply to GnbData for handleGnb, and onError logs
 * the ServiceResult fields.
 */
package com.skt.tlife.ui.activity.hidden.recommend;

import android.content.Context;

import com.skt.common.log.Logger;
import com.skt.core.errorcode.ServiceResult;
import com.skt.core.serverinterface.ServerRequestSender;
import com.skt.core.serverinterface.command.main.common.GnbRequest;
import com.skt.core.serverinterface.data.main.gnb.GnbData;
import com.skt.core.serverinterface.listener.DataListener;
import com.skt.core.serverinterface.listener.RequestStateListener;
import com.skt.core.serverinterface.listener.ResultListener;

public class GnbTest implements ResultListener<ServiceResult>, DataListener {

    private RequestStateListener requestManager;

    @Override
    public void onData(Object data) {
        // A reply of any type other than GnbData makes this cast throw ClassCastException.
        handleGnb((GnbData) data);
    }

    public GnbTest(Context context) {
        Logger.verbose("TlifeGnbTest()");
        requestManager = ServerRequestSender.getInstance();
        GnbRequest request = new GnbRequest();
        request.setContext(context);
        // The listener is attached before send, so the reply comes back to this instance.
        request.setListener(this);
        requestManager.send(request);
    }

    public void handleGnb(GnbData data) {
        Logger.info("getRequestID: " + data.getRequestID());
        Logger.info("getResultMsg: " + data.getResultMsg());
        Logger.info("getResultCode: " + data.getResultCode());
        Logger.info("getPatMsCnt: " + data.getPatMsCnt());
    }

    public void onError(ServiceResult serviceResult) {
        Logger.info("getRequestID: " + serviceResult.getServerResult());
        Logger.info("getErrorCode: " + serviceResult.getCode());
        Logger.info("getErrorMsg: " + serviceResult.getMessage());
    }

}
