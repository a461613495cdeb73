/*
 * Sends a no-argument LatestAppVersion request and logs every field of the reply. The constructor
 * attaches the caller's Context and this listener and sends the request through the shared sender.
 * Only DataListener is implemented, so this class has no onError method and logs nothing itself
 * when a request fails.
 */
package com.skt.tlife.ui.activity.hidden.apitest;

import android.content.Context;

import com.skt.common.log.Logger;
import com.skt.core.serverinterface.ServerRequestSender;
import com.skt.core.serverinterface.a.d.etc.LatestAppVersion;
import com.skt.core.serverinterface.data.my.etc.LatestAppVersionData;
import com.skt.core.serverinterface.listener.DataListener;
import com.skt.core.serverinterface.listener.RequestStateListener;

public class LatestAppVersionTest implements DataListener{

	private RequestStateListener requestManager;
	
	@Override
	public void onData(Object data) {
		printResponse((LatestAppVersionData)data);
	}
	
	public LatestAppVersionTest(Context context){
		Logger.verbose("TlifeLatestAppVersionTest()");
		
		requestManager = ServerRequestSender.getInstance();
		
		LatestAppVersion restLatestAppVersion = new LatestAppVersion();
		restLatestAppVersion.setContext(context);
		restLatestAppVersion.setListener(this);
		requestManager.send(restLatestAppVersion);
	}
	
	public void printResponse(LatestAppVersionData data) {
		Logger.info("getRequestID: "+data.getRequestID());
		Logger.info("getResultMsg: "+data.getResultMsg());
		Logger.info("getResultCode: "+data.getResultCode()); 
		// Fields that the reply leaves null are logged as the text null by string concatenation.
		Logger.info("getAppUpdtDt: "+data.getAppUpdtDt());
		Logger.info("getAppVerDesc: "+data.getAppVerDesc());
		Logger.info("getIsRequiredUpdate: "+data.isRequiredUpdate());
		Logger.info("getOsTypeCd: "+data.getOsTypeCd());
		Logger.info("getAppVerNm: "+data.getAppVerNm());
		Logger.info("getAppVerSeq: "+data.getAppVerSeq());
	}
}
