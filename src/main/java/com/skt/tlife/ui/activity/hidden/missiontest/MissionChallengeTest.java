/*
 * Sends one mission challenge request for the pass mission type as soon as it is constructed, then
 * logs the reply. The constructor sets this object as the request's listener before handing the
 * request to the ServerRequestSender singleton. A successful reply comes back through onData and a
 * failure through onError, and both only write to the log.
 */
package com.skt.tlife.ui.activity.hidden.missiontest;

import android.content.Context;

import com.skt.common.log.Logger;
import com.skt.core.result.ServiceError;
import com.skt.core.serverinterface.command.mission.MissionChallengeRequest;
import com.skt.core.serverinterface.data.mission.common.MissionChallengeData;
import com.skt.core.serverinterface.data.my.mission.EMissionTypeCode;
import com.skt.core.serverinterface.listener.DataListener;
import com.skt.core.serverinterface.listener.RequestStateListener;
import com.skt.core.serverinterface.listener.ResultListener;
import com.skt.core.serverinterface.ServerRequestSender;

public class MissionChallengeTest implements ResultListener<ServiceError>, DataListener {

    private RequestStateListener requestManager;

    public MissionChallengeTest(Context context) {
        Logger.verbose("TlifeMissionChallenge()");
        requestManager = ServerRequestSender.getInstance();

        // The mission type is fixed to MISSION_TYPE_CODE_PASS; to exercise a different type,
        // another EMissionTypeCode value must be placed here.
        MissionChallengeRequest request = new MissionChallengeRequest(EMissionTypeCode.MISSION_TYPE_CODE_PASS);
        request.setContext(context);
        request.setListener(this);
        requestManager.send(request);

    }

    @Override
    public void onData(Object result) {
        // Expects MissionChallengeData; any other reply type fails the cast with
        // ClassCastException.
        MissionChallengeData missionChallengeData = (MissionChallengeData)result;
        logMissionChallengeData(missionChallengeData);
    }

    public void logMissionChallengeData(MissionChallengeData missionChallengeData){
        Logger.info("getRequestID: " + missionChallengeData.getRequestID());
        Logger.info("getResultMsg: " + missionChallengeData.getResultMsg());
        Logger.info("getResultCode: " + missionChallengeData.getResultCode());
    }


    @Override
    public void onError(ServiceError error){
        Logger.info("getRequestID: " + error.getServerResult());
        Logger.info("getErrorCode: " + error.getCode());
        Logger.info("getErrorMsg: " + error.getMessage());
    }
}
