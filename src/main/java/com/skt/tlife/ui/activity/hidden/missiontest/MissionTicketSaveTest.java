/*
 * Sends one attendance check request tagged with a key from the TestState singleton, then logs the
 * reply, including the remaining ticket amount. Everything starts in the constructor, which
 * configures the request, registers this object as listener and sends the request via
 * ServerRequestSender. Then onData or onError logs the result.
 */
package com.skt.tlife.ui.activity.hidden.missiontest;

import android.content.Context;

import com.skt.common.log.Logger;
import com.skt.core.result.ServiceError;
import com.skt.core.serverinterface.command.mission.AttendanceCheckRequest;
import com.skt.core.serverinterface.data.common.CommonInterfaceData;
import com.skt.core.serverinterface.listener.DataListener;
import com.skt.core.serverinterface.listener.RequestStateListener;
import com.skt.core.serverinterface.listener.ResultListener;
import com.skt.core.serverinterface.ServerRequestSender;
import com.skt.tlife.ui.activity.hidden.test.TestState;

public class MissionTicketSaveTest implements ResultListener<ServiceError>, DataListener {

    private RequestStateListener requestManager;

    public MissionTicketSaveTest(Context context) {
        Logger.verbose("TlifeMissionTicketSaveTest()");

        requestManager = ServerRequestSender.getInstance();

        AttendanceCheckRequest request = new AttendanceCheckRequest(false);
        // setTSvcSeq takes TestState's extra key at construction time, so that key must be set
        // before this object is created.
        request.setTSvcSeq(TestState.getInstance().getExtraKey());
        request.setContext(context);
        request.setListener(this);
        requestManager.send(request);

    }

    @Override
    public void onData(Object result) {
        // Expects CommonInterfaceData; any other reply type throws ClassCastException.
        CommonInterfaceData data = (CommonInterfaceData)result;
        logCommonInterfaceData(data);
    }

    public void logCommonInterfaceData(CommonInterfaceData missionTicketSaveData){
        Logger.info("getRequestID: " + missionTicketSaveData.getRequestID());
        Logger.info("getResultMsg: " + missionTicketSaveData.getResultMsg());
        Logger.info("getResultCode: " + missionTicketSaveData.getResultCode());
        // Unlike the other mission tests, this one also logs the remaining ticket amount from the
        // reply.
        Logger.info("getRemainTicketAmt: " + missionTicketSaveData.getRemainTicketAmt());
    }


    @Override
    public void onError(ServiceError error){
        Logger.info("getRequestID: " + error.getServerResult());
        Logger.info("getErrorCode: " + error.getCode());
        Logger.info("getErrorMsg: " + error.getMessage());
    }
}
