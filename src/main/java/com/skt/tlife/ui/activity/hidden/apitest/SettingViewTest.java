/*
 * Fires one settings-view request as soon as an instance is built and reports the outcome only to
 * the log. The constructor takes the shared sender, attaches this object as the request's listener
 * and sends. The sender then calls back either onData with the settings payload or onError with a
 * ServiceResult. Nothing is returned to the caller, and no state beyond the sender reference is
 * kept.
 */
package com.skt.tlife.ui.activity.hidden.apitest;

import android.content.Context;

import com.skt.common.log.Logger;
import com.skt.core.errorcode.ServiceResult;
import com.skt.core.serverinterface.ServerRequestSender;
import com.skt.core.serverinterface.data.my.setting.SettingViewData;
import com.skt.core.serverinterface.listener.DataListener;
import com.skt.core.serverinterface.listener.RequestStateListener;
import com.skt.core.serverinterface.listener.ResultListener;
import com.skt.core.serverinterface.setting.SettingViewRequest;

public class SettingViewTest implements ResultListener<ServiceResult>, DataListener {
    private RequestStateListener    requestManager;

    public SettingViewTest(Context context) {
        Logger.verbose("TlifeSettingViewTest()");
        requestManager = ServerRequestSender.getInstance();

        SettingViewRequest request = new SettingViewRequest();
        request.setContext(context);
        request.setListener(this);
        // Sending from the constructor means that building the object is the only trigger, and
        // each new instance sends one more request.
        requestManager.send(request);
    }

    @Override
    public void onData(Object object) {
        showSettingResult((SettingViewData) object);
    }

    @Override
    public void onError(ServiceResult serviceResult) {
        Logger.info("getRequestID: " + serviceResult.getServerResult());
        Logger.info("getErrorCode: " + serviceResult.getCode());
        Logger.info("getErrorMsg: " + serviceResult.getMessage());
    }

    public void showSettingResult(SettingViewData data) {
        Logger.info("getRequestID: " + data.getRequestID());
        Logger.info("getResultMsg: " + data.getResultMsg());
        Logger.info("getResultCode: " + data.getResultCode());
    }
}
