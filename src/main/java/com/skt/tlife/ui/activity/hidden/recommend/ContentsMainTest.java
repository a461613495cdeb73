/*
 * Requests the main contents list, switching category from one instance to the next, and copies
 * ids from the reply into the shared TestState singleton. Later benefit tests read those ids. The
 * constructor picks a category from a static counter, sets context and listener, and sends through
 * ServerRequestSender. onData casts the reply to ContentsMainData for handleContents, and onError
 * only logs.
 */
package com.skt.tlife.ui.activity.hidden.recommend;

import android.content.Context;

import com.skt.common.log.Logger;
import com.skt.core.errorcode.ServiceResult;
import com.skt.core.serverinterface.ServerRequestSender;
import com.skt.core.serverinterface.command.main.feed.ContentsMainRequest;
import com.skt.core.serverinterface.data.common.EMainCategory;
import com.skt.core.serverinterface.data.main.contents.ContentsMainData;
import com.skt.core.serverinterface.listener.DataListener;
import com.skt.core.serverinterface.listener.RequestStateListener;
import com.skt.core.serverinterface.listener.ResultListener;
import com.skt.tlife.ui.activity.hidden.test.TestState;

public class ContentsMainTest implements ResultListener<ServiceResult>, DataListener {

    private RequestStateListener requestManager;

    @Override
    public void onData(Object data) {
        handleContents((ContentsMainData) data);
    }

    // --- Test
    private static int  requestCount = 0;

    public ContentsMainTest(Context context) {
        Logger.verbose("TlifeContentsMainTest()");
        requestManager = ServerRequestSender.getInstance();
        // --- Test
        ContentsMainRequest request;
        // The counter is static, so it is shared by every instance in the process. An even count
        // requests COUPON_PRODUCT and an odd count requests DIGITAL_CONTENTS_PRODUCT; for example,
        // counts 0, 1 and 2 give coupon, digital, coupon.
        if( requestCount%2 == 0){
            request = new ContentsMainRequest(1, 10, EMainCategory.COUPON_PRODUCT);
        } else {
            request = new ContentsMainRequest(1, 10, EMainCategory.DIGITAL_CONTENTS_PRODUCT);
        }
        requestCount++;
        // --- Test
        request.setContext(context);
        request.setListener(this);
        requestManager.send(request);
    }

    public void handleContents(ContentsMainData data) {
        Logger.info("getRequestID: " + data.getRequestID());
        Logger.info("getResultMsg: " + data.getResultMsg());
        Logger.info("getResultCode: " + data.getResultCode());
        // Each item overwrites the tertiary code, so after the loop TestState holds the beId of
        // the last item. BenefitDetailTest later sends that value as its benefit id.
        for (int i = 0; i < data.getBeList().size(); i++) {
            TestState.getInstance().setTertiaryCode(data.getBeList().get(i).getBeId());
            // Only COMIC items set the benefit code, and the last COMIC item wins.
            // BenefitDownloadTest reads this value and falls back to a fixed code when it is still
            // empty.
            if( data.getBeList().get(i).getCategoryId() == EMainCategory.COMIC){
                TestState.getInstance().setBenefitCode(data.getBeList().get(i).getAdditionDealOb().getMultiMediaOb().getContentId());
            }
        }
    }

    public void onError(ServiceResult serviceResult) {
        Logger.info("getRequestID: " + serviceResult.getServerResult());
        Logger.info("getErrorCode: " + serviceResult.getCode());
        Logger.info("getErrorMsg: " + serviceResult.getMessage());
    }

}
