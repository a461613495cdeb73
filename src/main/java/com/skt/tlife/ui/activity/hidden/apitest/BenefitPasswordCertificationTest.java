/*
 * Sends one benefit-password certification request of type send for a fixed number string and logs
 * what comes back. The constructor does all the work: it takes the shared sender, builds the
 * request with the caller's Context and registers this object as its listener before sending. A
 * reply arriving in onData is cast and its request id, result, OTP value and key and request time
 * are logged. A failure arriving in onError logs the result's server result, code and message.
 */
package com.skt.tlife.ui.activity.hidden.apitest;

import android.content.Context;

import com.skt.common.log.Logger;
import com.skt.core.errorcode.ServiceResult;
import com.skt.core.serverinterface.ServerRequestSender;
import com.skt.core.serverinterface.a.d.mybox.BenefitPasswordCertification;
import com.skt.core.serverinterface.data.my.box.BenefitPasswordCertificationData;
import com.skt.core.serverinterface.data.my.box.ESmsRequestType;
import com.skt.core.serverinterface.listener.DataListener;
import com.skt.core.serverinterface.listener.RequestStateListener;
import com.skt.core.serverinterface.listener.ResultListener;

public class BenefitPasswordCertificationTest implements ResultListener<ServiceResult>, DataListener{

	private RequestStateListener requestManager;
	
	@Override
	public void onData(Object data) {
		// The cast throws ClassCastException if the listener is handed any other data type.
		printResponse((BenefitPasswordCertificationData)data);
	}
	
	public BenefitPasswordCertificationTest(Context context){
		Logger.verbose("TlifeBenefitPasswordCertificationTest()");
		
		requestManager = ServerRequestSender.getInstance();
		
		BenefitPasswordCertification restBenefitPasswordCertification = new BenefitPasswordCertification(ESmsRequestType.send,"01012345678");
		restBenefitPasswordCertification.setContext(context);
		restBenefitPasswordCertification.setListener(this);
		requestManager.send(restBenefitPasswordCertification);
	}
	
	public void printResponse(BenefitPasswordCertificationData data) {
		Logger.info("getRequestID: "+data.getRequestID());
		Logger.info("getResultMsg: "+data.getResultMsg());
		Logger.info("getResultCode: "+data.getResultCode());
		Logger.info("getOtpValue: "+data.getOtpValue());
		Logger.info("getOtpKey: "+data.getOtpKey());
		Logger.info("getRequestTime: "+data.getRequestTime());
	}

	@Override
	public void onError(ServiceResult result) {
		Logger.info("getRequestID: "+result.getServerResult());
		Logger.info("getErrorCode: "+result.getCode());
		Logger.info("getErrorMsg: "+result.getMessage());
	}
}
