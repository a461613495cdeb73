/*
 * Sends one mission main request when constructed and logs what the server returns. The
 * constructor registers this object as the request's listener before handing the request to the
 * ServerRequestSender singleton. The reply then arrives in onData on success or onError on
 * failure, and both only log.
 */
package com.skt.tlife.ui.activity.hidden.missiontest;

import android.content.Context;

import com.skt.common.log.Logger;
import com.skt.core.result.ServiceError;
import com.skt.core.serverinterface.command.mission.MissionMainRequest;
import com.skt.core.serverinterface.data.mission.MissionMainData;
import com.skt.core.serverinterface.listener.DataListener;
import com.skt.core.serverinterface.listener.RequestStateListener;
import com.skt.core.serverinterface.listener.ResultListener;
import com.skt.core.serverinterface.ServerRequestSender;

public class MissionMainTest implements ResultListener<ServiceError>, DataListener {

    private RequestStateListener requestManager;

    public MissionMainTest(Context context) {
        Logger.verbose("TlifeMissionMainTest()");

        requestManager = ServerRequestSender.getInstance();

        // The single argument is fixed at 10, so every instance sends an identical request.
        MissionMainRequest request = new MissionMainRequest(10);
        request.setContext(context);
        request.setListener(this);
        requestManager.send(request);

    }

    @Override
    public void onData(Object result) {
        // Expects MissionMainData, the same type the mission list test receives; any other type
        // throws ClassCastException.
        MissionMainData missionMainData = (MissionMainData)result;
        logMissionMainData(missionMainData);
    }

    public void logMissionMainData(MissionMainData missionMainData){
        Logger.info("getRequestID: " + missionMainData.getRequestID());
        Logger.info("getResultMsg: " + missionMainData.getResultMsg());
        Logger.info("getResultCode: " + missionMainData.getResultCode());
    }


    @Override
    public void onError(ServiceError error){
        Logger.info("getRequestID: " + error.getServerResult());
        Logger.info("getErrorCode: " + error.getCode());
        Logger.info("getErrorMsg: " + error.getMessage());
    }
}
