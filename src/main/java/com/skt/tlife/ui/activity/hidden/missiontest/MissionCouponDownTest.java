/*
 * Posts one benefit save request built from the values the TestState singleton holds, then logs
 * the server's reply. Construction does all the work: the request is built, given the context and
 * this object as listener, and sent through ServerRequestSender. After that, onData or onError
 * logs the outcome.
 */
package com.skt.tlife.ui.activity.hidden.missiontest;

import android.content.Context;

import com.skt.common.log.Logger;
import com.skt.core.result.ServiceError;
import com.skt.core.serverinterface.command.mission.BenefitSaveRequest;
import com.skt.core.serverinterface.data.benefit.BenefitSaveData;
import com.skt.core.serverinterface.listener.DataListener;
import com.skt.core.serverinterface.listener.RequestStateListener;
import com.skt.core.serverinterface.listener.ResultListener;
import com.skt.core.serverinterface.ServerRequestSender;
import com.skt.tlife.ui.activity.hidden.test.TestState;

public class MissionCouponDownTest implements ResultListener<ServiceError>, DataListener {

    private RequestStateListener requestManager;

    public MissionCouponDownTest(Context context) {
        Logger.verbose("TlifeMissionCouponDownTest()");

        requestManager = ServerRequestSender.getInstance();

        // The tertiary code, benefit id, rank and product id are read from TestState at
        // construction time, so they must already be set there; later changes to TestState do not
        // reach this request.
        BenefitSaveRequest request = new BenefitSaveRequest(TestState.getInstance().getTertiaryCode()
                , TestState.getInstance().getBenefitId()
                , TestState.getInstance().getRank()
                , TestState.getInstance().getProductId());
        request.setContext(context);
        request.setListener(this);
        requestManager.send(request);

    }

    @Override
    public void onData(Object result) {
        // The cast expects BenefitSaveData; a different reply type throws ClassCastException.
        BenefitSaveData benefitSaveData = (BenefitSaveData)result;
        logBenefitSaveData(benefitSaveData);
    }

    public void logBenefitSaveData(BenefitSaveData benefitSaveData){
        Logger.info("getRequestID: " + benefitSaveData.getRequestID());
        Logger.info("getResultMsg: " + benefitSaveData.getResultMsg());
        Logger.info("getResultCode: " + benefitSaveData.getResultCode());
    }


    @Override
    public void onError(ServiceError error){
        Logger.info("getRequestID: " + error.getServerResult());
        Logger.info("getErrorCode: " + error.getCode());
        Logger.info("getErrorMsg: " + error.getMessage());
    }
}
