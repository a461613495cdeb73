/*
 * Sends a MarketingViewRequest once when constructed and logs the reply's id, message and code. It
 * reads and writes no TestState, so it does not depend on other tests. The constructor registers
 * the instance as the listener and sends through the ServerRequestSender singleton. onData casts
 * the reply to MarketingViewData, and onError logs the ServiceResult fields.
 */
package com.skt.tlife.ui.activity.hidden.recommend;

import android.content.Context;

import com.skt.common.log.Logger;
import com.skt.core.errorcode.ServiceResult;
import com.skt.core.serverinterface.ServerRequestSender;
import com.skt.core.serverinterface.command.main.common.MarketingViewRequest;
import com.skt.core.serverinterface.data.main.mkt.MarketingViewData;
import com.skt.core.serverinterface.listener.DataListener;
import com.skt.core.serverinterface.listener.RequestStateListener;
import com.skt.core.serverinterface.listener.ResultListener;

public class MarketingViewTest implements ResultListener<ServiceResult>, DataListener {

    private RequestStateListener requestManager;

    @Override
    public void onData(Object data) {
        // A reply of any type other than MarketingViewData makes this cast throw
        // ClassCastException.
        handleMarketing((MarketingViewData) data);
    }

    public MarketingViewTest(Context context) {
        Logger.verbose("TlifeMarketingViewTest()");
        requestManager = ServerRequestSender.getInstance();
        MarketingViewRequest request = new MarketingViewRequest();
        request.setContext(context);
        request.setListener(this);
        requestManager.send(request);
    }

    public void handleMarketing(MarketingViewData data) {
        Logger.info("getRequestID: " + data.getRequestID());
        Logger.info("getResultMsg: " + data.getResultMsg());
        Logger.info("getResultCode: " + data.getResultCode());
    }

    public void onError(ServiceResult serviceResult) {
        Logger.info("getRequestID: " + serviceResult.getServerResult());
        Logger.info("getErrorCode: " + serviceResult.getCode());
        Logger.info("getErrorMsg: " + serviceResult.getMessage());
    }

}
