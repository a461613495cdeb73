/*
 * Sends one coupon status request on construction and logs the result. This object registers
 * itself as the request's listener before the request goes to the ServerRequestSender singleton,
 * so the reply arrives in onData on success or onError on failure; both methods only log.
 */
package com.skt.tlife.ui.activity.hidden.missiontest;

import android.content.Context;

import com.skt.common.log.Logger;
import com.skt.core.result.ServiceError;
import com.skt.core.serverinterface.command.mission.CpnStatRequest;
import com.skt.core.serverinterface.data.mission.MissionCpnStatData;
import com.skt.core.serverinterface.listener.DataListener;
import com.skt.core.serverinterface.listener.RequestStateListener;
import com.skt.core.serverinterface.listener.ResultListener;
import com.skt.core.serverinterface.ServerRequestSender;

public class MissionCpnStatTest implements ResultListener<ServiceError>, DataListener {

    private RequestStateListener requestManager;

    public MissionCpnStatTest(Context context) {
        Logger.verbose("TlifeMissionCpnStatTest()");

        requestManager = ServerRequestSender.getInstance();

        // Both arguments are the fixed strings "0" and "0", so every instance sends the same
        // query.
        CpnStatRequest request = new CpnStatRequest("0", "0");
        request.setContext(context);
        request.setListener(this);
        requestManager.send(request);

    }

    @Override
    public void onData(Object result) {
        // Expects MissionCpnStatData; any other reply type throws ClassCastException here.
        MissionCpnStatData missionCpnStatData = (MissionCpnStatData)result;
        logMissionCpnStatData(missionCpnStatData);
    }

    public void logMissionCpnStatData(MissionCpnStatData missionCpnStatData){
        Logger.info("getRequestID: " + missionCpnStatData.getRequestID());
        Logger.info("getResultMsg: " + missionCpnStatData.getResultMsg());
        Logger.info("getResultCode: " + missionCpnStatData.getResultCode());
    }


    @Override
    public void onError(ServiceError error){
        // Only the error's server result, code and message are logged.
        Logger.info("getRequestID: " + error.getServerResult());
        Logger.info("getErrorCode: " + error.getCode());
        Logger.info("getErrorMsg: " + error.getMessage());
    }
}
