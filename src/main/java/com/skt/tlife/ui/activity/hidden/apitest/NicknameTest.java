/*
 * Sends a Nickname request carrying the fixed text "Test Name" and logs the common result fields
 * of the reply. The constructor attaches the caller's Context and this listener before sending
 * through the shared sender. Because only DataListener is implemented, there is no onError here,
 * and a failed request is not logged by this class.
 */
package com.skt.tlife.ui.activity.hidden.apitest;

import android.content.Context;

import com.skt.common.log.Logger;
import com.skt.core.serverinterface.ServerRequestSender;
import com.skt.core.serverinterface.a.d.member.Nickname;
import com.skt.core.serverinterface.data.TlifeInterfaceData;
import com.skt.core.serverinterface.listener.DataListener;
import com.skt.core.serverinterface.listener.RequestStateListener;

public class NicknameTest implements DataListener{

	private RequestStateListener requestManager;
	
	@Override
	public void onData(Object data) {
		printResponse((TlifeInterfaceData)data);
	}
	
	public NicknameTest(Context context){
		Logger.verbose("TlifNicknamTest()");
		
		requestManager = ServerRequestSender.getInstance();
		
		Nickname restNickname = new Nickname("Test Name");
		restNickname.setContext(context);
		restNickname.setListener(this);
		requestManager.send(restNickname);
	}
	
	public void printResponse(TlifeInterfaceData data) {
		Logger.info("getRequestID: "+data.getRequestID());
		Logger.info("getResultMsg: "+data.getResultMsg());
		Logger.info("getResultCode: "+data.getResultCode());
	}
}
