/*
 * Sends one benefit save request built entirely from fixed values and logs the reply's id, message
 * and code. It neither reads nor writes TestState, so its outcome does not depend on earlier
 * tests. The constructor registers the instance as the listener and sends through the
 * ServerRequestSender singleton. onData casts the reply to BenefitSaveData, and onError logs the
 * failure fields.
 */
package com.skt.tlife.ui.activity.hidden.test.benefit;

import android.content.Context;

import com.skt.common.log.Logger;
import com.skt.core.errorcode.ServiceResult;
import com.skt.core.serverinterface.ServerRequestSender;
import com.skt.core.serverinterface.command.benefit.BenefitSaveRequest;
import com.skt.core.serverinterface.data.benefit.BenefitSaveData;
import com.skt.core.serverinterface.data.common.ESelectDealCode;
import com.skt.core.serverinterface.listener.DataListener;
import com.skt.core.serverinterface.listener.RequestStateListener;
import com.skt.core.serverinterface.listener.ResultListener;

public class BenefitSaveTest implements ResultListener<ServiceResult>, DataListener {

    private RequestStateListener requestManager;

    @Override
    public void onData(Object data) {
        // A reply of any type other than BenefitSaveData makes this cast throw ClassCastException.
        handleSave((BenefitSaveData) data);
    }

    /**
     * The request uses ESelectDealCode.SELECT_DEAL_CODE_ADD_TICKET and three fixed strings, so
     * every instance sends identical content.
     */
    public BenefitSaveTest(Context context) {
        Logger.verbose("TlifeBenefitSaveTest()");
        requestManager = ServerRequestSender.getInstance();
        // --- Test
        BenefitSaveRequest request = new BenefitSaveRequest(ESelectDealCode.SELECT_DEAL_CODE_ADD_TICKET, "328", "BCA155581669", "0");
        // --- Test
        request.setContext(context);
        request.setListener(this);
        requestManager.send(request);
    }

    public void handleSave(BenefitSaveData data) {
        Logger.info("getRequestID: " + data.getRequestID());
        Logger.info("getResultMsg: " + data.getResultMsg());
        Logger.info("getResultCode: " + data.getResultCode());
    }

    public void onError(ServiceResult serviceResult) {
        Logger.info("getRequestID: " + serviceResult.getServerResult());
        Logger.info("getErrorCode: " + serviceResult.getCode());
        Logger.info("getErrorMsg: " + serviceResult.getMessage());
    }

}
