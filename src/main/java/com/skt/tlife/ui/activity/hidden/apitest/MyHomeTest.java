/*
 * Sends a no-argument MyHome request and logs the nickname and counts it returns. The constructor
 * attaches the caller's Context and this listener and sends the request through the shared sender.
 * printResponse logs the common result fields, the nickname and three counts: content box, coupon
 * box and mission. Only DataListener is implemented, so failures reach no handler in this class.
 */
package com.skt.tlife.ui.activity.hidden.apitest;

import android.content.Context;

import com.skt.common.log.Logger;
import com.skt.core.serverinterface.ServerRequestSender;
import com.skt.core.serverinterface.a.d.home.MyHome;
import com.skt.core.serverinterface.data.my.home.MyHomeData;
import com.skt.core.serverinterface.listener.DataListener;
import com.skt.core.serverinterface.listener.RequestStateListener;

public class MyHomeTest implements DataListener{

	private RequestStateListener requestManager;
	
	@Override
	public void onData(Object data) {
		printResponse((MyHomeData)data);
	}
	
	public MyHomeTest(Context context){
		Logger.verbose("TlifeMyHomeTest()");
		
		requestManager = ServerRequestSender.getInstance();
		
		MyHome restMyHome = new MyHome();
		restMyHome.setContext(context);
		restMyHome.setListener(this);
		requestManager.send(restMyHome);
	}
	
	public void printResponse(MyHomeData data) {
		Logger.info("getRequestID: "+data.getRequestID());
		Logger.info("getResultMsg: "+data.getResultMsg());
		Logger.info("getResultCode: "+data.getResultCode()); 
		Logger.info("getNickname: "+data.getNickname());
		Logger.info("getContentsBoxCnt: "+data.getContentsBoxCnt());
		Logger.info("getCpnBoxCnt: "+data.getCpnBoxCnt());
		Logger.info("getMissionCnt: "+data.getMissionCnt());
	}
}
