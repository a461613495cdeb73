/*
 * Sends a widget guide-list request when constructed and logs whatever comes back. The object
 * serves as the request's listener. onData casts the payload to the guide-list data and logs its
 * header and four fields for each guide entry, while onError logs the failure details.
 */
package com.skt.tlife.ui.activity.hidden.widget;

import android.app.Activity;

import com.skt.common.log.Logger;
import com.skt.core.errorcode.ServiceResult;
import com.skt.core.serverinterface.ServerRequestSender;
import com.skt.core.serverinterface.data.widget.WidgetGuideListData;
import com.skt.core.serverinterface.listener.DataListener;
import com.skt.core.serverinterface.listener.RequestStateListener;
import com.skt.core.serverinterface.listener.ResultListener;
import com.skt.core.serverinterface.a.widget.WidgetGuideListRequest;

public class WidgetGuideListTest implements ResultListener<ServiceResult>, DataListener {
    private RequestStateListener    requestManager;

    public WidgetGuideListTest(Activity activity) {
        Logger.verbose("TlifeWidgetGuideListTest()");
        requestManager = ServerRequestSender.getInstance();

        WidgetGuideListRequest request = new WidgetGuideListRequest();
        // The application context is handed to the request here, not the Activity that was passed
        // in.
        request.setContext(activity.getApplicationContext());
        request.setListener(this);
        requestManager.send(request);
    }

    @Override
    public void onData(Object object) {
        // Relies on the sender delivering a WidgetGuideListData for this request; any other
        // payload type makes the cast throw.
        showGuideList((WidgetGuideListData) object);
    }

    @Override
    public void onError(ServiceResult serviceResult) {
        Logger.info("getRequestID: " + serviceResult.getServerResult());
        Logger.info("getErrorCode: " + serviceResult.getCode());
        Logger.info("getErrorMsg: " + serviceResult.getMessage());
    }

    public void showGuideList(WidgetGuideListData data) {
        Logger.info("getRequestID: " + data.getRequestID());
        Logger.info("getResultMsg: " + data.getResultMsg());
        Logger.info("getResultCode: " + data.getResultCode());

        // Entries are logged in list order, one block of four lines each; with no entries only the
        // header is logged.
        for (int i = 0; i < data.getGuideList().size(); i++) {
            Logger.info("getGuideSeq: " + data.getGuideList().get(i).getGuideSeq());
            Logger.info("getGuideTitle: " + data.getGuideList().get(i).getGuideTitle());
            Logger.info("getGuideType: " + data.getGuideList().get(i).getGuideType());
            Logger.info("getRegdt: " + data.getGuideList().get(i).getRegdt());
        }
    }
}
