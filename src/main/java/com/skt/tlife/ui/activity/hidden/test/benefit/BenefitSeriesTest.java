/*
 * Sends one series request with fixed arguments 1, 10 and "CON01" and logs the reply's id, message
 * and code. It shares no state with the other tests. The constructor registers the instance as the
 * listener on the ServerRequestSender singleton. onData casts the reply to BenefitSeriesData, and
 * onError logs the ServiceResult fields.
 */
package com.skt.tlife.ui.activity.hidden.test.benefit;

import android.content.Context;

import com.skt.common.log.Logger;
import com.skt.core.errorcode.ServiceResult;
import com.skt.core.serverinterface.ServerRequestSender;
import com.skt.core.serverinterface.command.benefit.BenefitSeriesRequest;
import com.skt.core.serverinterface.data.benefit.BenefitSeriesData;
import com.skt.core.serverinterface.listener.DataListener;
import com.skt.core.serverinterface.listener.RequestStateListener;
import com.skt.core.serverinterface.listener.ResultListener;

public class BenefitSeriesTest implements ResultListener<ServiceResult>, DataListener {

    private RequestStateListener requestManager;

    @Override
    public void onData(Object data) {
        // A reply of any type other than BenefitSeriesData makes this cast throw
        // ClassCastException.
        handleSeries((BenefitSeriesData) data);
    }

    public BenefitSeriesTest(Context context) {
        Logger.verbose("TlifeBenefitGetSeriesTest()");
        requestManager = ServerRequestSender.getInstance();
        // All arguments are fixed, so every instance requests the same series. None of them come
        // from TestState's list offset or limit.
        BenefitSeriesRequest request = new BenefitSeriesRequest(1, 10, "CON01");
        request.setContext(context);
        request.setListener(this);
        requestManager.send(request);
    }

    public void handleSeries(BenefitSeriesData data) {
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
