/*
 * Requests download URLs for a benefit code and logs expiry dates computed by
 * DateUtil.getExpiredDate. The constructor takes the benefit code from TestState, usually set by
 * ContentsMainTest from a COMIC item, and substitutes a fixed code when it is null or empty. It
 * sends the request through ServerRequestSender and then logs three fixed getExpiredDate results.
 * onData casts the reply to DownloadUrlListData for handleDownloadUrls, and onError logs the
 * failure.
 */
package com.skt.tlife.ui.activity.hidden.test.benefit;

import android.content.Context;
import android.text.TextUtils;

import com.skt.common.log.Logger;
import com.skt.common.utility.DateUtil;
import com.skt.core.errorcode.ServiceResult;
import com.skt.core.serverinterface.ServerRequestSender;
import com.skt.core.serverinterface.command.benefit.BenefitDownloadRequest;
import com.skt.core.serverinterface.data.benefit.DownloadUrlListData;
import com.skt.core.serverinterface.listener.DataListener;
import com.skt.core.serverinterface.listener.RequestStateListener;
import com.skt.core.serverinterface.listener.ResultListener;
import com.skt.tlife.ui.activity.hidden.test.TestState;

public class BenefitDownloadTest implements ResultListener<ServiceResult>, DataListener {

    private RequestStateListener requestManager;

    @Override
    public void onData(Object data) {
        handleDownloadUrls((DownloadUrlListData) data);
    }

    public BenefitDownloadTest(Context context) {
        Logger.verbose("TlifeBenefitDownloadTest()");
        requestManager = ServerRequestSender.getInstance();
        // --- Test
        String testString = TestState.getInstance().getBenefitCode();
        // TextUtils.isEmpty covers both null, which is the case when no earlier test set the code,
        // and an empty string.
        if( TextUtils.isEmpty(testString) ){
            testString = "BCA150535912";
        }
        // The same code goes in as both of the first two arguments, with false as the third.
        BenefitDownloadRequest request = new BenefitDownloadRequest(testString, testString, false);
        // --- Test
        request.setContext(context);
        request.setListener(this);
        requestManager.send(request);

        // These three getExpiredDate calls use fixed date and count pairs and do not depend on
        // the request sent above.
        String testDate = "20160126";
        String testSeq = "30";
        Logger.info("getExpiredDate: " + DateUtil.getExpiredDate(testDate, testSeq));
        testDate = "20160926";
        testSeq = "60";
        Logger.info("getExpiredDate: " + DateUtil.getExpiredDate(testDate, testSeq));
        testDate = "20161126";
        testSeq = "90";
        Logger.info("getExpiredDate: " + DateUtil.getExpiredDate(testDate, testSeq));
    }

    public void handleDownloadUrls(DownloadUrlListData data) {
        Logger.info("getRequestID: " + data.getRequestID());
        Logger.info("getResultMsg: " + data.getResultMsg());
        Logger.info("getResultCode: " + data.getResultCode());
        // Returning on an empty list keeps the get(0) calls below from throwing
        // IndexOutOfBoundsException. The list itself must be non-null.
        if (data.getDownUrlListOb().isEmpty()) {
            return;
        }
        // Only the first URL entry is read; its taken date and validity value feed
        // getExpiredDate.
        Logger.info("getResultCode: " + data.getDownUrlListOb().get(0).getDownUrl());
        Logger.info("getExpiredDate: " + DateUtil.getExpiredDate(data.getDownUrlListOb().get(0).getTakenDt(), data.getDownUrlListOb().get(0).getValadDt()));
    }

    public void onError(ServiceResult serviceResult) {
        Logger.info("getRequestID: " + serviceResult.getServerResult());
        Logger.info("getErrorCode: " + serviceResult.getCode());
        Logger.info("getErrorMsg: " + serviceResult.getMessage());
    }

}
