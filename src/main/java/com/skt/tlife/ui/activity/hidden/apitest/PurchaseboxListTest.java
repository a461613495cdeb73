/*
 * Requests the purchase box list for a fixed inquiry type and logs the result. The constructor
 * builds the request, sets this object as listener and sends it through the sender singleton. The
 * reply arrives at onData, which casts it to PurchaseboxListData. A failure arrives at onError.
 * Only the common result fields are logged, so the list entries themselves are never read.
 */
package com.skt.tlife.ui.activity.hidden.apitest;

import android.content.Context;

import com.skt.common.log.Logger;
import com.skt.core.errorcode.ServiceResult;
import com.skt.core.serverinterface.data.my.box.PurchaseboxListData;
import com.skt.core.serverinterface.data.my.common.EInquireTypeCode;
import com.skt.core.serverinterface.a.d.mybox.PurchaseboxList;
import com.skt.core.serverinterface.listener.DataListener;
import com.skt.core.serverinterface.listener.RequestStateListener;
import com.skt.core.serverinterface.listener.ResultListener;
import com.skt.core.serverinterface.ServerRequestSender;

/**
 * @brief 서버 연동 PurchaseboxList Test 클래스
 */
public class PurchaseboxListTest implements ResultListener<ServiceResult>, DataListener {

	private RequestStateListener requestSender;

	public PurchaseboxListTest(Context context) {

		Logger.verbose("TlifePurchaseboxListTest()");
		this.requestSender = ServerRequestSender.getInstance();
		
		// The inquiry type is fixed at EInquireTypeCode.A; checking any other type needs a change
		// on this line.
		PurchaseboxList PurchaseboxListRequest = new PurchaseboxList(EInquireTypeCode.A); 
		PurchaseboxListRequest.setContext(context);
		PurchaseboxListRequest.setListener(this);
        this.requestSender.send(PurchaseboxListRequest);
	}

    @Override
    public void onData(Object data) {

        // Any reply that is not PurchaseboxListData throws ClassCastException at this cast.
        handlePurchaseboxList((PurchaseboxListData)data);
    }

    public void handlePurchaseboxList(PurchaseboxListData data) {

        Logger.info("getRequestID: " + data.getRequestID());
        Logger.info("getResultMsg: " + data.getResultMsg());
        Logger.info("getResultCode: " + data.getResultCode());
    }

	@Override
	public void onError(ServiceResult errorResult) {

	    // The failure is only logged; nothing is retried and no state is changed.
	    Logger.info("getRequestID: " + errorResult.getServerResult());
        Logger.info("getErrorCode: " + errorResult.getCode());
        Logger.info("getErrorMsg: " + errorResult.getMessage());
	}

}
