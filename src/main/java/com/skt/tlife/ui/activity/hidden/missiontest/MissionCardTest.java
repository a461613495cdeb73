/*
 * Issues one mission list request when constructed and logs whatever comes back. The constructor
 * registers this object as the request's listener and passes the request to the
 * ServerRequestSender singleton, so the reply reaches onData on success or onError on failure;
 * neither method stores anything.
 */
package com.skt.tlife.ui.activity.hidden.missiontest;

import android.content.Context;

import com.skt.common.log.Logger;
import com.skt.core.result.ServiceError;
import com.skt.core.serverinterface.command.mission.MissionListRequest;
import com.skt.core.serverinterface.data.mission.MissionMainData;
import com.skt.core.serverinterface.listener.DataListener;
import com.skt.core.serverinterface.listener.RequestStateListener;
import com.skt.core.serverinterface.listener.ResultListener;
import com.skt.core.serverinterface.ServerRequestSender;

public class MissionCardTest implements ResultListener<ServiceError>, DataListener {

    private RequestStateListener requestManager;

    public MissionCardTest(Context context) {
        Logger.verbose("TlifeMissionCardTest()");

        requestManager = ServerRequestSender.getInstance();

        // The arguments are fixed at 0 and 10, so every instance sends an identical request.
        MissionListRequest request = new MissionListRequest(0,10);
        request.setContext(context);
        request.setListener(this);
        requestManager.send(request);
    }

    @Override
    public void onData(Object result) {
        // The cast expects MissionMainData; a reply of any other type throws ClassCastException.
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
        // Logs the server result, code and message of the failure; nothing is retried.
        Logger.info("getRequestID: " + error.getServerResult());
        Logger.info("getErrorCode: " + error.getCode());
        Logger.info("getErrorMsg: " + error.getMessage());
    }
}
