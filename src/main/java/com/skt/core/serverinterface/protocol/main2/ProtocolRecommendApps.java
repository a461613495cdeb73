package com.skt.core.serverinterface.protocol.main2;

import android.content.Context;

import com.google.gson.n;
import com.google.gson.p;
import com.google.gson.t;
import com.skt.common.log.Logger;
import com.skt.core.callback.ResultListener;
import com.skt.core.serverinterface.constant.ServerDefine.Command;
import com.skt.core.serverinterface.data.InterfaceData;
import com.skt.core.serverinterface.data.main.recommend.RecommendAppsData;
import com.skt.core.serverinterface.protocol.ProtocolTlife;

/**
 * Fetches recommended apps for the main screen via GET; makeGetMethodData adds no parameters.
 */
public class ProtocolRecommendApps extends ProtocolTlife {

	public ProtocolRecommendApps(ResultListener _userListener,
			Context _parentsContext) {
		super(_userListener, _parentsContext);

		Logger.verbose(">> ProtocolRecommendApps()");
		 
		commandId 	= Command.TLIFE_MAIN_RECOMMEND_APPS.getCommandId();

		setGetMethod(true);
		setSecretHttp(true);
		setCommandUrl(Command.TLIFE_MAIN_RECOMMEND_APPS.getPath());
		
		updateSecuredFlag(Command.TLIFE_MAIN_RECOMMEND_APPS);
	}

	@Override
	protected void makeGetMethodData(StringBuilder requestURL) {
		Logger.verbose(">> makeGETMethodData()");
	}

	@Override
	public InterfaceData makeInterfaceData2(byte[] all) {
		Logger.verbose(">> makeInterfaceData()");
		RecommendAppsData  responseResult = null;
		n rootValue = null;
		
		// If the mapping throws, this empty object is returned. If only "responseTime" fails, the
		// mapped object is returned without a server time.
		responseResult 	= new RecommendAppsData();
		
		try {
			rootValue = new p().a(new String(all)).k();  
			
			responseResult 	= t.a(rootValue.a("response").toString(), RecommendAppsData.class);
			responseResult.setCurrentServerTime(rootValue.a("responseTime").b());
		} catch (IllegalStateException e) {
			Logger.error(">> IllegalStateException()");
			e.printStackTrace();
		} catch (t e) {
			Logger.error(">> JsonSyntaxException()");
			e.printStackTrace();
		} catch (UnsupportedOperationException e) {
			Logger.error(">> UnsupportedOperationException()");
			e.printStackTrace();
		} catch (Exception e) {
			Logger.error(">> Exception()");
			e.printStackTrace();
		}

		responseResult.setErrorCode(rootValue.a("code").b());
		responseResult.setResultMsg(rootValue.a("message").b());
		responseResult.setRequestCommandID(commandId);

		return responseResult;
	}
	
	@Override
	public void dumpRequestField2(String stepPrefix) {
		super.dumpRequestField2(stepPrefix);
	}
}
