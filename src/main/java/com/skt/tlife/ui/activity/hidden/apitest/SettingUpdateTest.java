/*
 * Updates one notification setting on the server and logs the outcome. The constructor builds the
 * update request with a fixed setting ID and value, sets this object as listener and sends it
 * through the sender singleton. The reply is handled as the base TlifeInterfaceData, so only the
 * request ID, result message and result code are logged. Failures are logged by onError.
 */
package com.skt.tlife.ui.activity.hidden.apitest;

import android.content.Context;

import com.skt.common.log.Logger;
import com.skt.core.errorcode.ServiceResult;
import com.skt.core.serverinterface.data.TlifeInterfaceData;
import com.skt.core.serverinterface.data.my.setting.ENotiID;
import com.skt.core.serverinterface.listener.DataListener;
import com.skt.core.serverinterface.listener.RequestStateListener;
import com.skt.core.serverinterface.listener.ResultListener;
import com.skt.core.serverinterface.ServerRequestSender;
import com.skt.core.serverinterface.setting.SettingUpdateNotifRequest;

/**
 * @brief 서버 연동 SettingUpdateTest Test 클래스.<br> 
 *  설정값을 업데이트 시키기 위한 Test 클래스.<br> 
 */
public class SettingUpdateTest implements ResultListener<ServiceResult>, DataListener {
    
    private RequestStateListener requestSender;

    /**
     * Sends the setting update request on construction; the reply comes back through onData or
     * onError.
     */
    public SettingUpdateTest(Context context) {

        Logger.verbose("TlifeSettingUpdateTest()");
        this.requestSender = ServerRequestSender.getInstance();

        // Only NOTI_ID_ADULT_CONTENTS_VIEW is set to true; testing another setting or value means
        // changing both arguments here.
        SettingUpdateNotifRequest SettingGetRequest = new SettingUpdateNotifRequest (ENotiID.NOTI_ID_ADULT_CONTENTS_VIEW, true);
        SettingGetRequest.setContext(context);
        SettingGetRequest.setListener(this);
        this.requestSender.send(SettingGetRequest);
    }

    @Override
    public void onData(Object data) {

        // Any reply outside the TlifeInterfaceData hierarchy throws ClassCastException at this
        // cast.
        handleResult((TlifeInterfaceData)data);
    }

    public void handleResult(TlifeInterfaceData data) {

        Logger.info("getRequestID: " + data.getRequestID());
        Logger.info("getResultMsg: " + data.getResultMsg());
        Logger.info("getResultCode: " + data.getResultCode());
    }

    /**
     * A failed update is only logged; the setting is not retried and no local state changes.
     */
    @Override
    public void onError(ServiceResult errorResult) {
        
        Logger.info("getRequestID: " + errorResult.getServerResult());
        Logger.info("getErrorCode: " + errorResult.getCode());
        Logger.info("getErrorMsg: " + errorResult.getMessage());
    }
}
