/*
 * Sends one benefit-password request with set type S and a fixed six-digit value, then logs the
 * outcome. The constructor gets the shared sender, attaches the caller's Context and this object
 * as listener, and sends. The reply lands in onData and a failure in onError, and both only write
 * to the log.
 */
package com.skt.tlife.ui.activity.hidden.apitest;

import android.content.Context;

import com.skt.common.log.Logger;
import com.skt.core.errorcode.ServiceResult;
import com.skt.core.serverinterface.ServerRequestSender;
import com.skt.core.serverinterface.a.d.mybox.BenefitPassword;
import com.skt.core.serverinterface.data.TlifeInterfaceData;
import com.skt.core.serverinterface.data.my.box.EPasswordSetType;
import com.skt.core.serverinterface.listener.DataListener;
import com.skt.core.serverinterface.listener.RequestStateListener;
import com.skt.core.serverinterface.listener.ResultListener;

public class BenefitPasswordTest implements ResultListener<ServiceResult>, DataListener{

	private RequestStateListener requestManager;
	
	@Override
	public void onData(Object data) {
		// Only the common TlifeInterfaceData fields are read, so any reply of that type or a
		// subclass is accepted here.
		printResponse((TlifeInterfaceData)data);
	}
	
	public BenefitPasswordTest(Context context){
		Logger.verbose("TlifeBenefitPasswordTest()");
		
		requestManager = ServerRequestSender.getInstance();
		
		BenefitPassword restBenefitPassword = new BenefitPassword(EPasswordSetType.S,"112233");
		restBenefitPassword.setContext(context);
		restBenefitPassword.setListener(this);
		requestManager.send(restBenefitPassword);
	}
	
	public void printResponse(TlifeInterfaceData data) {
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
