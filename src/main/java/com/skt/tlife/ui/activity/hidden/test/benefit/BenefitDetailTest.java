/*
 * Fetches one benefit's details using the tertiary code from TestState and writes fields of the
 * reply back into TestState. A prior ContentsMainTest or RecommendMainTest stores a beId, and this
 * constructor sends it as the benefit id. handleDetail then replaces it with the returned beId and
 * also stores the rank, the product id and the first mission id. onData casts the reply to
 * BenefitDetailData, and onError logs the failure.
 */
package com.skt.tlife.ui.activity.hidden.test.benefit;

import android.content.Context;

import com.skt.common.log.Logger;
import com.skt.core.errorcode.ServiceResult;
import com.skt.core.serverinterface.ServerRequestSender;
import com.skt.core.serverinterface.command.benefit.BenefitDetailRequest;
import com.skt.core.serverinterface.data.benefit.BenefitDetailData;
import com.skt.core.serverinterface.listener.DataListener;
import com.skt.core.serverinterface.listener.RequestStateListener;
import com.skt.core.serverinterface.listener.ResultListener;
import com.skt.tlife.ui.activity.hidden.test.TestState;

public class BenefitDetailTest implements ResultListener<ServiceResult>, DataListener {

    private RequestStateListener requestManager;

    @Override
    public void onData(Object data) {
        handleDetail((BenefitDetailData) data);
    }

    public BenefitDetailTest(Context context) {
        Logger.verbose("TlifeBenefitDetailTest()");
        requestManager = ServerRequestSender.getInstance();
        // If no earlier test set the tertiary code, the getter returns null, and that null is what
        // goes in as the benefit id.
        BenefitDetailRequest request = new BenefitDetailRequest();
        // -- Test
        request.setBenefitId(TestState.getInstance().getTertiaryCode());
        // -- Test
        request.setContext(context);
        request.setListener(this);
        requestManager.send(request);
    }

    public void handleDetail(BenefitDetailData data) {
        Logger.info("getRequestID: " + data.getRequestID());
        Logger.info("getResultMsg: " + data.getResultMsg());
        Logger.info("getResultCode: " + data.getResultCode());
        // getBenefit() and its additionDealOb are read without null checks, so the reply must
        // contain both.
        TestState.getInstance().setTertiaryCode(data.getBenefit().getBeId());
        TestState.getInstance().setRank(data.getBenefit().getAdditionDealOb().getSetRank());
        TestState.getInstance().setProductId(data.getBenefit().getProdId());
        // The null and size checks leave the stored benefit id unchanged when the benefit has no
        // missions.
        if( data.getBenefit().getAdditionDealOb().getMission() != null && data.getBenefit().getAdditionDealOb().getMission().size() > 0){
            TestState.getInstance().setBenefitId(data.getBenefit().getAdditionDealOb().getMission().get(0).getMsId());
        }
    }

    public void onError(ServiceResult serviceResult) {
        Logger.info("getRequestID: " + serviceResult.getServerResult());
        Logger.info("getErrorCode: " + serviceResult.getCode());
        Logger.info("getErrorMsg: " + serviceResult.getMessage());
    }

}
