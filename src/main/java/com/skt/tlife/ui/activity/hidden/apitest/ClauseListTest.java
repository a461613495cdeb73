/*
 * Requests the clause list and logs the reply. The constructor wires the caller's Context and this
 * listener into the request and hands it to the shared sender. onData casts to ClauseData and logs
 * the common result fields plus the type and URL of the first clause. onError logs the failure's
 * server result, code and message.
 */
package com.skt.tlife.ui.activity.hidden.apitest;

import android.content.Context;

import com.skt.common.log.Logger;
import com.skt.core.errorcode.ServiceResult;
import com.skt.core.serverinterface.ServerRequestSender;
import com.skt.core.serverinterface.a.d.member.Clause;
import com.skt.core.serverinterface.data.my.member.ClauseData;
import com.skt.core.serverinterface.listener.DataListener;
import com.skt.core.serverinterface.listener.RequestStateListener;
import com.skt.core.serverinterface.listener.ResultListener;

public class ClauseListTest implements ResultListener<ServiceResult>, DataListener{

	private RequestStateListener requestManager;
	
	@Override
	public void onData(Object data) {
		printResponse((ClauseData)data);
	}
	
	public ClauseListTest(Context context){
		Logger.verbose("TlifeClauseListTest()");
		
		requestManager = ServerRequestSender.getInstance();
		
		// Clause takes no arguments, so the request carries only the Context and listener set
		// below.
		Clause restClause = new Clause();
		restClause.setContext(context);
		restClause.setListener(this);
		requestManager.send(restClause);
	}
	
	public void printResponse(ClauseData data) {
		Logger.info("getRequestID: "+data.getRequestID());
		Logger.info("getResultMsg: "+data.getResultMsg());
		Logger.info("getResultCode: "+data.getResultCode()); 
		// Only index 0 is read, and later clauses are never logged.
		Logger.info("getClauseType: "+data.getClauseList().get(0).getClauseType());
		Logger.info("getClauseUrl: "+data.getClauseList().get(0).getClauseUrl());
	}

	@Override
	public void onError(ServiceResult result) {
		Logger.info("getRequestID: "+result.getServerResult());
		Logger.info("getErrorCode: "+result.getCode());
		Logger.info("getErrorMsg: "+result.getMessage());
	}
}
