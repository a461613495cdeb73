/*
 * Requests the use-guide list with a no-argument UseGuideRequest and logs the reply. The
 * constructor attaches the caller's Context and this listener and sends the request through the
 * shared sender. onData casts to UseGuideData, and printResponse logs the common result fields and
 * the first guide's sequence and description. onError logs the failure's server result, code and
 * message.
 */
package com.skt.tlife.ui.activity.hidden.apitest;

import android.content.Context;

import com.skt.common.log.Logger;
import com.skt.core.errorcode.ServiceResult;
import com.skt.core.serverinterface.ServerRequestSender;
import com.skt.core.serverinterface.support.UseGuideRequest;
import com.skt.core.serverinterface.data.my.noti.UseGuideData;
import com.skt.core.serverinterface.listener.DataListener;
import com.skt.core.serverinterface.listener.RequestStateListener;
import com.skt.core.serverinterface.listener.ResultListener;

public class UseGuideListTest implements ResultListener<ServiceResult>, DataListener {

	/**
	 * The field holds the sender only for the constructor's send call, and no other method reads
	 * it.
	 */
	private RequestStateListener requestManager;

	@Override
	public void onData(Object data) {
		printResponse((UseGuideData)data);
	}

	public UseGuideListTest(Context context){
		Logger.verbose("TlifeUseguideListTest()");

		requestManager = ServerRequestSender.getInstance();

		UseGuideRequest restUseguideList = new UseGuideRequest();
		restUseguideList.setContext(context);
		restUseguideList.setListener(this);
		requestManager.send(restUseguideList);
	}

	public void printResponse(UseGuideData data) {
		Logger.info("getRequestID: "+data.getRequestID());
		Logger.info("getResultMsg: "+data.getResultMsg());
		Logger.info("getResultCode: "+data.getResultCode()); 
		// Logs the first guide only when the list has at least one entry.
		if (!data.getUseGuidList().isEmpty()) {
			Logger.info("getSeq: "+data.getUseGuidList().get(0).getSeq());
			Logger.info("getDesc: "+data.getUseGuidList().get(0).getDesc());
		}
	}

	@Override
	public void onError(ServiceResult result) {
		Logger.info("getRequestID: "+result.getServerResult());
		Logger.info("getErrorCode: "+result.getCode());
		Logger.info("getErrorMsg: "+result.getMessage());
	}
}
