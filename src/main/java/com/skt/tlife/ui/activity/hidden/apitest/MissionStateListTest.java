/*
 * Requests mission state with inquire type P, detail type A and the numbers 1 and 10, and logs the
 * outcome. The constructor attaches the caller's Context and this listener and sends the request
 * through the shared sender. onData casts the reply to MissionStateData, but printResponse logs
 * only the common request id, message and code and nothing else from the reply. onError logs the
 * failure's server result, code and message.
 */
package com.skt.tlife.ui.activity.hidden.apitest;

import android.content.Context;

import com.skt.common.log.Logger;
import com.skt.core.errorcode.ServiceResult;
import com.skt.core.serverinterface.ServerRequestSender;
import com.skt.core.serverinterface.a.d.mission.MissionState;
import com.skt.core.serverinterface.data.my.mission.EMissionDetailTypeCode;
import com.skt.core.serverinterface.data.my.mission.EMissionInquireTypeCode;
import com.skt.core.serverinterface.data.my.mission.MissionStateData;
import com.skt.core.serverinterface.listener.DataListener;
import com.skt.core.serverinterface.listener.RequestStateListener;
import com.skt.core.serverinterface.listener.ResultListener;

public class MissionStateListTest implements ResultListener<ServiceResult>, DataListener{

	private RequestStateListener requestManager;
	
	@Override
	public void onData(Object data) {
		// A reply of any other type makes this cast throw ClassCastException.
		printResponse((MissionStateData)data);
	}
	
	public MissionStateListTest(Context context){
		Logger.verbose("TlifeMissionStateListTest()");
		
		requestManager = ServerRequestSender.getInstance();
		
		MissionState restMissionState = new MissionState(EMissionInquireTypeCode.P,EMissionDetailTypeCode.A,1,10);
		restMissionState.setContext(context);
		restMissionState.setListener(this);
		requestManager.send(restMissionState);
	}
	
	public void printResponse(MissionStateData data) {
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
