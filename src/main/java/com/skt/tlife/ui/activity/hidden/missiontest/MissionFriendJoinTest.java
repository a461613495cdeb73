/*
 * Sends one friend join request on construction and logs the reply; the request mixes values from
 * the TestState singleton with fixed strings. This object is set as the request's listener before
 * the request reaches ServerRequestSender. The server's answer then comes back through onData or
 * onError, and both only log.
 */
package com.skt.tlife.ui.activity.hidden.missiontest;

import android.content.Context;

import com.skt.common.log.Logger;
import com.skt.core.result.ServiceError;
import com.skt.core.serverinterface.command.mission.FriendJoinRequest;
import com.skt.core.serverinterface.data.mission.MissionFriendJoinData;
import com.skt.core.serverinterface.listener.DataListener;
import com.skt.core.serverinterface.listener.RequestStateListener;
import com.skt.core.serverinterface.listener.ResultListener;
import com.skt.core.serverinterface.ServerRequestSender;
import com.skt.tlife.ui.activity.hidden.test.TestState;

public class MissionFriendJoinTest implements ResultListener<ServiceError>, DataListener {

    private RequestStateListener requestManager;

    public MissionFriendJoinTest(Context context) {
        Logger.verbose("TlifeMissionFriendJoinTest()");

        requestManager = ServerRequestSender.getInstance();

        // The first four arguments are read from TestState when the object is built, so they must
        // be set there beforehand; the last two are fixed literals, "testuser01" and an empty
        // string.
        FriendJoinRequest request = new FriendJoinRequest(TestState.getInstance().getTertiaryCode()
                , TestState.getInstance().getBenefitId()
                , TestState.getInstance().getRank()
                , TestState.getInstance().getProductId(), "testuser01", "");
        request.setContext(context);
        request.setListener(this);
        requestManager.send(request);

    }

    @Override
    public void onData(Object result) {
        // Expects MissionFriendJoinData; any other reply type throws ClassCastException.
        MissionFriendJoinData missionFriendJoinData = (MissionFriendJoinData)result;
        logMissionFriendJoinData(missionFriendJoinData);
    }

    public void logMissionFriendJoinData(MissionFriendJoinData missionFriendJoinData){
        Logger.info("getRequestID: " + missionFriendJoinData.getRequestID());
        Logger.info("getResultMsg: " + missionFriendJoinData.getResultMsg());
        Logger.info("getResultCode: " + missionFriendJoinData.getResultCode());
    }


    @Override
    public void onError(ServiceError error){
        Logger.info("getRequestID: " + error.getServerResult());
        Logger.info("getErrorCode: " + error.getCode());
        Logger.info("getErrorMsg: " + error.getMessage());
    }
}
