/*
 * Requests the widget contents list once, from the constructor, and writes the answer to the log.
 * The object registers itself as listener on the request before handing it to the shared sender,
 * so the sender's callbacks land here. onData casts the payload and prints the result header
 * followed by seven fields of every content entry. onError prints the failure's result, code and
 * message.
 */
package com.skt.tlife.ui.activity.hidden.widget;

import android.app.Activity;

import com.skt.common.log.Logger;
import com.skt.core.errorcode.ServiceResult;
import com.skt.core.serverinterface.ServerRequestSender;
import com.skt.core.serverinterface.data.widget.WidgetContentsListData;
import com.skt.core.serverinterface.listener.DataListener;
import com.skt.core.serverinterface.listener.RequestStateListener;
import com.skt.core.serverinterface.listener.ResultListener;
import com.skt.core.serverinterface.a.widget.WidgetContentsListRequest;

public class WidgetContentsListTest implements ResultListener<ServiceResult>, DataListener {
    private RequestStateListener    requestManager;

    public WidgetContentsListTest(Activity activity) {
        Logger.verbose("TlifeWidgetContentsListTest()");
        requestManager = ServerRequestSender.getInstance();

        WidgetContentsListRequest request = new WidgetContentsListRequest();
        // Unlike the guide-list and remain-data tests in this package, this sets the Activity
        // itself on the request rather than its application context.
        request.setContext(activity);
        request.setListener(this);
        requestManager.send(request);
    }

    @Override
    public void onData(Object object) {
        showContentsList((WidgetContentsListData) object);
    }

    @Override
    public void onError(ServiceResult serviceResult) {
        Logger.info("getRequestID: " + serviceResult.getServerResult());
        Logger.info("getErrorCode: " + serviceResult.getCode());
        Logger.info("getErrorMsg: " + serviceResult.getMessage());
    }

    public void showContentsList(WidgetContentsListData data) {
        Logger.info("getRequestID: " + data.getRequestID());
        Logger.info("getResultMsg: " + data.getResultMsg());
        Logger.info("getResultCode: " + data.getResultCode());

        // The list is fetched again on each pass and for each field read; an empty list logs only
        // the three header lines above.
        for (int i = 0; i < data.getContentsList().size(); i++) {
            Logger.info("getCategoryId: " + data.getContentsList().get(i).getCategoryId());
            Logger.info("getCpnCdType: " + data.getContentsList().get(i).getCpnCdType());
            Logger.info("getCpnDcPrice: " + data.getContentsList().get(i).getCpnDcPrice());
            Logger.info("getCpnSalePrice: " + data.getContentsList().get(i).getCpnSalePrice());
            Logger.info("getDealCd: " + data.getContentsList().get(i).getDealCd());
            Logger.info("getImgUrl: " + data.getContentsList().get(i).getImgUrl());
            Logger.info("getLinkUrl: " + data.getContentsList().get(i).getLinkUrl());
        }
    }
}
