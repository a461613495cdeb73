/*
 * Requests the detail of one fixed mission when constructed and logs the reply. The constructor
 * sets the context and registers this object as listener before passing the request to the
 * ServerRequestSender singleton. A success reaches onData and a failure reaches onError, and each
 * writes three fields to the log.
 */
package com.skt.tlife.ui.activity.hidden.missiontest;

import android.content.Context;

import com.skt.common.log.Logger;
import com.skt.core.result.ServiceError;
import com.skt.core.serverinterface.command.mission.MissionDetailRequest;
import com.skt.core.serverinterface.data.mission.MissionDetailViewData;
import com.skt.core.serverinterface.listener.DataListener;
import com.skt.core.serverinterface.listener.RequestStateListener;
import com.skt.core.serverinterface.listener.ResultListener;
import com.skt.core.serverinterface.ServerRequestSender;

public class MissionDetailViewTest implements ResultListener<ServiceError>, DataListener {

    private RequestStateListener requestManager;

    public MissionDetailViewTest(Context context) {
        Logger.verbose("TlifeMissionDetailViewTest()");

        requestManager = ServerRequestSender.getInstance();

        // The mission identifier is the hard-coded string "84"; change it here to request a
        // different detail.
        MissionDetailRequest request = new MissionDetailRequest("84");
        request.setContext(context);
        request.setListener(this);
        requestManager.send(request);

    }

    @Override
    public void onData(Object result) {
        // The cast requires a MissionDetailViewData reply; other types throw ClassCastException.
        MissionDetailViewData missionDetailViewData = (MissionDetailViewData)result;
        logMissionDetailViewData(missionDetailViewData);
    }

    /**
     * Logs the request id, result message and result code only; the detail content itself is not
     * printed.
     */
    public void logMissionDetailViewData(MissionDetailViewData missionDetailViewData){
        Logger.info("getRequestID: " + missionDetailViewData.getRequestID());
        Logger.info("getResultMsg: " + missionDetailViewData.getResultMsg());
        Logger.info("getResultCode: " + missionDetailViewData.getResultCode());
    }


    @Override
    public void onError(ServiceError error){
        Logger.info("getRequestID: " + error.getServerResult());
        Logger.info("getErrorCode: " + error.getCode());
        Logger.info("getErrorMsg: " + error.getMessage());
    }
}
