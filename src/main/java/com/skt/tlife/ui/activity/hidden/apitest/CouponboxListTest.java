/*
 * Lists the coupon box with inquire type A, logs the first coupon and records its id for a later
 * step. The constructor attaches the caller's Context and this listener and sends the request
 * through the shared sender. printResponse logs the result fields and total coupon count. When a
 * coupon list is present, it stores the first coupon's id in TestState as the secondary code,
 * which CouponboxUseTest reads to build its request, so this test has to complete before that one
 * is created.
 */
package com.skt.tlife.ui.activity.hidden.apitest;

import android.content.Context;

import com.skt.common.log.Logger;
import com.skt.core.errorcode.ServiceResult;
import com.skt.core.serverinterface.ServerRequestSender;
import com.skt.core.serverinterface.a.d.mybox.CouponboxList;
import com.skt.core.serverinterface.data.my.box.CouponboxListData;
import com.skt.core.serverinterface.data.my.common.ECouponboxInquireType;
import com.skt.core.serverinterface.listener.DataListener;
import com.skt.core.serverinterface.listener.RequestStateListener;
import com.skt.core.serverinterface.listener.ResultListener;
import com.skt.tlife.ui.activity.hidden.test.TestState;

public class CouponboxListTest implements ResultListener<ServiceResult>, DataListener{

	private RequestStateListener requestManager;
	
	@Override
	public void onData(Object data) {
		printResponse((CouponboxListData)data);
	}
	
	public CouponboxListTest(Context context){
		Logger.verbose("TlifeCouponboxListTest()");
		
		requestManager = ServerRequestSender.getInstance();
		
		CouponboxList restCouponboxList = new CouponboxList(ECouponboxInquireType.A);
		restCouponboxList.setContext(context);
		restCouponboxList.setListener(this);
		requestManager.send(restCouponboxList);
	}
	
	public void printResponse(CouponboxListData data) {
		Logger.info("getRequestID: "+data.getRequestID());
		Logger.info("getResultMsg: "+data.getResultMsg());
		Logger.info("getResultCode: "+data.getResultCode()); 
		Logger.info("getResultCode: "+data.getTotCpnCount()); 
		// A null list skips both the logging and the TestState update, leaving the stored code
		// unchanged.
		if(data.getCpnList() != null) {
			Logger.info("getCpnId: "+data.getCpnList().get(0).getCpnId()); 
			Logger.info("getCpnBoxSeq: "+data.getCpnList().get(0).getCpnBoxSeq()); 
			Logger.info("getRepImgUrl: "+data.getCpnList().get(0).getRepImgUrl()); 
			TestState.getInstance().setSecondaryCode(data.getCpnList().get(0).getCpnId());
		}
	}

	@Override
	public void onError(ServiceResult result) {
		Logger.info("getRequestID: "+result.getServerResult());
		Logger.info("getErrorCode: "+result.getCode());
		Logger.info("getErrorMsg: "+result.getMessage());
	}
}
