/*
 * Requests download entries for two fixed content ids and logs the first entry returned. The
 * constructor collects the ids into a list, builds a ContentsList from it, attaches the caller's
 * Context and this listener, and sends it through the shared sender. onData casts the reply to
 * DownloadUrlListData. onError logs the failure's server result, code and message.
 */
package com.skt.tlife.ui.activity.hidden.apitest;

import android.content.Context;

import com.skt.common.log.Logger;
import com.skt.core.errorcode.ServiceResult;
import com.skt.core.serverinterface.ServerRequestSender;
import com.skt.core.serverinterface.a.d.etc.ContentsList;
import com.skt.core.serverinterface.data.benefit.DownloadUrlListData;
import com.skt.core.serverinterface.listener.DataListener;
import com.skt.core.serverinterface.listener.RequestStateListener;
import com.skt.core.serverinterface.listener.ResultListener;

import java.util.ArrayList;
import java.util.List;

public class ContentsListTest implements ResultListener<ServiceResult>, DataListener{

	private RequestStateListener requestManager;
	
	@Override
	public void onData(Object data) {
		printResponse((DownloadUrlListData)data);
	}
	
	public ContentsListTest(Context context){
		Logger.verbose("TlifeContentsListTest()");
		
		requestManager = ServerRequestSender.getInstance();
		// contentIdList is reused as a temporary for each id. Each add stores the current string
		// reference, so reassigning the variable afterwards leaves entries already added
		// unchanged.
		String contentIdList;
		List<String> contentIdArr = new ArrayList<String>();
		
		contentIdList = "SCA173821648001";
		contentIdArr.add(contentIdList);
		contentIdList = "SCA173821648002";
		contentIdArr.add(contentIdList);
		
		// contentIdArr now holds the two ids in the order they were added.
		ContentsList restContentsList = new ContentsList(contentIdArr);
		restContentsList.setContext(context);
		restContentsList.setListener(this);
		requestManager.send(restContentsList);
	}
	
	public void printResponse(DownloadUrlListData data) {
		Logger.info("getRequestID: "+data.getRequestID());
		Logger.info("getResultMsg: "+data.getResultMsg());
		Logger.info("getResultCode: "+data.getResultCode()); 
		// Only the first entry is logged. An empty list logs no entry fields.
		if (data.getDownUrlListOb().isEmpty()) {
			return;
		}
		Logger.info("getCategoryId: "+data.getDownUrlListOb().get(0).getCategoryId());
		Logger.info("getContentId: "+data.getDownUrlListOb().get(0).getContentId());
		Logger.info("getContentNm: "+data.getDownUrlListOb().get(0).getContentNm());
	}

	@Override
	public void onError(ServiceResult result) {
		Logger.info("getRequestID: "+result.getServerResult());
		Logger.info("getErrorCode: "+result.getCode());
		Logger.info("getErrorMsg: "+result.getMessage());
	}
}
