/*
 * Posts one fixed interest input for a mission when constructed and logs the server's answer. The
 * constructor fills an InputInfoData, wraps it in a PostInputRequest, registers this object as
 * listener and sends the request through the ServerRequestSender singleton. Then onData or onError
 * logs the outcome.
 */
package com.skt.tlife.ui.activity.hidden.missiontest;

import android.content.Context;

import com.skt.common.log.Logger;
import com.skt.core.result.ServiceError;
import com.skt.core.serverinterface.command.mission.PostInputRequest;
import com.skt.core.serverinterface.data.TlifeInterfaceData;
import com.skt.core.serverinterface.data.mission.InputInfoData;
import com.skt.core.serverinterface.data.mission.common.EMissionCase;
import com.skt.core.serverinterface.listener.DataListener;
import com.skt.core.serverinterface.listener.RequestStateListener;
import com.skt.core.serverinterface.listener.ResultListener;
import com.skt.core.serverinterface.ServerRequestSender;

public class MissionInputTest implements ResultListener<ServiceError>, DataListener {

    private RequestStateListener requestManager;

    public MissionInputTest(Context context) {
        Logger.verbose("TlifeMissionInputTest()");

        requestManager = ServerRequestSender.getInstance();

        InputInfoData data = new InputInfoData();
        // The interests are passed as a single comma-separated string holding two entries.
        data.setInterests("interest001,interest002");
        // The fixed identifier "22345" and the case MISSION_CASE_INTEREST are sent together with
        // the data built above.
        PostInputRequest request = new PostInputRequest("22345", EMissionCase.MISSION_CASE_INTEREST, data);
        request.setContext(context);
        request.setListener(this);
        requestManager.send(request);

    }

    @Override
    public void onData(Object result) {
        // The reply is read only as the general TlifeInterfaceData type, so only its common fields
        // are logged; a reply of another type throws ClassCastException.
        TlifeInterfaceData tlifeInterfaceData = (TlifeInterfaceData)result;
        logTlifeInterfaceData(tlifeInterfaceData);
    }

    public void logTlifeInterfaceData(TlifeInterfaceData tlifeInterfaceData){
        Logger.info("getRequestID: " + tlifeInterfaceData.getRequestID());
        Logger.info("getResultMsg: " + tlifeInterfaceData.getResultMsg());
        Logger.info("getResultCode: " + tlifeInterfaceData.getResultCode());
    }


    @Override
    public void onError(ServiceError error){
        Logger.info("getRequestID: " + error.getServerResult());
        Logger.info("getErrorCode: " + error.getCode());
        Logger.info("getErrorMsg: " + error.getMessage());
    }
}
