/*
 * Requests the event banner list when constructed and logs each event's landing page from the
 * reply. The constructor registers this instance as the listener and sends the request through the
 * ServerRequestSender singleton. onData casts the reply to EventBannerData for handleEvents, and
 * onError logs the failure fields.
 */
package com.skt.tlife.ui.activity.hidden.recommend;

import android.content.Context;
import android.text.TextUtils;

import com.skt.common.log.Logger;
import com.skt.core.errorcode.ServiceResult;
import com.skt.core.serverinterface.ServerRequestSender;
import com.skt.core.serverinterface.command.main.common.EventBannerRequest;
import com.skt.core.serverinterface.data.main.event.EventBannerData;
import com.skt.core.serverinterface.listener.DataListener;
import com.skt.core.serverinterface.listener.RequestStateListener;
import com.skt.core.serverinterface.listener.ResultListener;

public class EventListTest implements ResultListener<ServiceResult>, DataListener {

    private RequestStateListener requestManager;

    @Override
    public void onData(Object data) {
        // A reply of any type other than EventBannerData makes this cast throw ClassCastException.
        handleEvents((EventBannerData) data);
    }

    public EventListTest(Context context) {
        Logger.verbose("TlifeEventListTest()");
        requestManager = ServerRequestSender.getInstance();
        EventBannerRequest request = new EventBannerRequest();
        request.setContext(context);
        request.setListener(this);
        requestManager.send(request);
    }

    public void handleEvents(EventBannerData data) {
        Logger.info("getRequestID: " + data.getRequestID());
        Logger.info("getResultMsg: " + data.getResultMsg());
        Logger.info("getResultCode: " + data.getResultCode());

        for( int i = 0 ; i < data.getEventList().size() ; i++ ) {
            // The landing page value is logged under the getResultCode label.
            Logger.info("getResultCode: " + data.getEventList().get(i).getRandingPage());
            // TextUtils.isEmpty is true for both null and "", so either case logs the empty
            // marker. For an empty event list the loop body never runs.
            if(TextUtils.isEmpty(data.getEventList().get(i).getRandingPage()) ){
                Logger.info(">> Empty is true");
            }
        }
    }

    public void onError(ServiceResult serviceResult) {
        Logger.info("getRequestID: " + serviceResult.getServerResult());
        Logger.info("getErrorCode: " + serviceResult.getCode());
        Logger.info("getErrorMsg: " + serviceResult.getMessage());
    }

}
