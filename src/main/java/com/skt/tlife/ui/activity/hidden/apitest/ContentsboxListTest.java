/*
 * Requests the content box with the arguments 1 and 10 and EMainCategory.ALL, and logs a summary
 * of the reply. The constructor attaches the caller's Context and this listener and sends the
 * request through the shared sender. onData casts to ContentsboxListData, then logs the common
 * result fields, the first category's id and name, and the available-contents count. onError logs
 * the failure's server result, code and message.
 */
package com.skt.tlife.ui.activity.hidden.apitest;

import android.content.Context;

import com.skt.common.log.Logger;
import com.skt.core.errorcode.ServiceResult;
import com.skt.core.serverinterface.ServerRequestSender;
import com.skt.core.serverinterface.a.d.mybox.ContentsboxList;
import com.skt.core.serverinterface.data.common.EMainCategory;
import com.skt.core.serverinterface.data.my.box.ContentsboxListData;
import com.skt.core.serverinterface.listener.DataListener;
import com.skt.core.serverinterface.listener.RequestStateListener;
import com.skt.core.serverinterface.listener.ResultListener;

public class ContentsboxListTest implements ResultListener<ServiceResult>, DataListener{

	private RequestStateListener requestManager;
	
	@Override
	public void onData(Object data) {
		printResponse((ContentsboxListData)data);
	}
	
	public ContentsboxListTest(Context context){
		Logger.verbose("TlifeContentsboxListTest()");
		
		requestManager = ServerRequestSender.getInstance();
		
		ContentsboxList restContentsboxList = new ContentsboxList(1,10,EMainCategory.ALL);
		restContentsboxList.setContext(context);
		restContentsboxList.setListener(this);
		requestManager.send(restContentsboxList);
	}
	
	public void printResponse(ContentsboxListData data) {
		Logger.info("getRequestID: "+data.getRequestID());
		Logger.info("getResultMsg: "+data.getResultMsg());
		Logger.info("getResultCode: "+data.getResultCode()); 
		// Only the first category is read, so other categories never appear in the log.
		Logger.info("getCategoryId: "+data.getCategoryList().get(0).getCategoryId());
		Logger.info("getResultCode: "+data.getCategoryList().get(0).getCategoryNm());
		// The count is read from the reply itself, not from the category list.
		Logger.info("getAvailContentsCnt: "+data.getAvailContentsCnt());
	}

	@Override
	public void onError(ServiceResult result) {
		Logger.info("getRequestID: "+result.getServerResult());
		Logger.info("getErrorCode: "+result.getCode());
		Logger.info("getErrorMsg: "+result.getMessage());
	}
}
