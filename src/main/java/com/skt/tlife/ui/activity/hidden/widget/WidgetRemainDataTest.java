/*
 * Asks the server for the widget's remaining-data value once, at construction, and logs the reply.
 * The instance is both the request's listener and the sink for its result. onData casts the
 * payload and logs the header fields plus the remaining quantity, and onError logs the failure's
 * result, code and message.
 */
package com.skt.tlife.ui.activity.hidden.widget;

import android.app.Activity;

import com.skt.common.log.Logger;
import com.skt.core.errorcode.ServiceResult;
import com.skt.core.serverinterface.ServerRequestSender;
import com.skt.core.serverinterface.data.widget.WidgetRemainData;
import com.skt.core.serverinterface.listener.DataListener;
import com.skt.core.serverinterface.listener.RequestStateListener;
import com.skt.core.serverinterface.listener.ResultListener;
import com.skt.core.serverinterface.a.widget.WidgetRemainDataRequest;

public class WidgetRemainDataTest implements ResultListener<ServiceResult>, DataListener {
    private RequestStateListener    requestManager;

    public WidgetRemainDataTest(Activity activity) {
        Logger.verbose("TlifeWidgetRemainDataTest()");
        requestManager = ServerRequestSender.getInstance();

        WidgetRemainDataRequest request = new WidgetRemainDataRequest();
        // Like the guide-list test, this hands the request the application context rather than the
        // Activity.
        request.setContext(activity.getApplicationContext());
        request.setListener(this);
        requestManager.send(request);
    }

    @Override
    public void onData(Object object) {
        showRemainData((WidgetRemainData) object);
    }

    @Override
    public void onError(ServiceResult serviceResult) {
        Logger.info("getRequestID: " + serviceResult.getServerResult());
        Logger.info("getErrorCode: " + serviceResult.getCode());
        Logger.info("getErrorMsg: " + serviceResult.getMessage());
    }

    public void showRemainData(WidgetRemainData data) {
        Logger.info("getRequestID: " + data.getRequestID());
        Logger.info("getResultMsg: " + data.getResultMsg());
        Logger.info("getResultCode: " + data.getResultCode());
        // This is the one field specific to this response, and it is printed after the common
        // header.
        Logger.info("getDataRemainQty: " + data.getDataRemainQty());
    }
}
