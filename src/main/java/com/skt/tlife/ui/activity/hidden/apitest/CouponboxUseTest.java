/*
 * Uses one coupon, identified by the secondary code held in TestState, and logs the result. The
 * code is read once in the constructor, so CouponboxListTest must already have stored a coupon id;
 * otherwise the request carries whatever TestState held before. The request also gets true as its
 * second argument, plus the caller's Context and this listener, and is sent through the shared
 * sender. Replies and failures are only logged.
 */
package com.skt.tlife.ui.activity.hidden.apitest;

import android.content.Context;

import com.skt.common.log.Logger;
import com.skt.core.errorcode.ServiceResult;
import com.skt.core.serverinterface.ServerRequestSender;
import com.skt.core.serverinterface.a.d.mybox.CouponboxUse;
import com.skt.core.serverinterface.data.my.box.CouponboxUseData;
import com.skt.core.serverinterface.listener.DataListener;
import com.skt.core.serverinterface.listener.RequestStateListener;
import com.skt.core.serverinterface.listener.ResultListener;
import com.skt.tlife.ui.activity.hidden.test.TestState;

public class CouponboxUseTest implements ResultListener<ServiceResult>, DataListener{

	private RequestStateListener requestManager;
	
	@Override
	public void onData(Object data) {
		printResponse((CouponboxUseData)data);
	}
	
	public CouponboxUseTest(Context context){
		Logger.verbose("TlifeCouponboxUseTest()");
		
		requestManager = ServerRequestSender.getInstance();
		
		CouponboxUse restCouponboxUse = new CouponboxUse(TestState.getInstance().getSecondaryCode(),true);
		restCouponboxUse.setContext(context);
		restCouponboxUse.setListener(this);
		requestManager.send(restCouponboxUse);
	}
	
	/**
	 * Only the common result fields are logged.
	 */
	public void printResponse(CouponboxUseData data) {
		Logger.info("getRequestID: "+data.getRequestID());
		Logger.info("getResultMsg: "+data.getResultMsg());
		Logger.info("getResultCode: "+data.getResultCode()); 
	}

	@Override
	public void onError(ServiceResult result) {
		Logger.info("getRequestID: "+result.getServerResult());
		Logger.info("getErrorCode: "+result.getCode());
		Logger.info("getErrorMsg: "+result.getMessage());
	}
}
