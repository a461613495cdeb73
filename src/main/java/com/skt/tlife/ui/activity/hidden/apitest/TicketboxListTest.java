/*
 * Requests the ticket box with the arguments 1 and 10 and inquire type A, and logs the first
 * ticket. The constructor attaches the caller's Context and this listener and sends the request
 * through the shared sender. onData casts the reply to TicketboxData. printResponse logs the
 * common result fields and then four fields of the first ticket, the last read through its
 * use-case object. onError logs the failure's server result, code and message.
 */
package com.skt.tlife.ui.activity.hidden.apitest;

import android.content.Context;

import com.skt.common.log.Logger;
import com.skt.core.errorcode.ServiceResult;
import com.skt.core.serverinterface.ServerRequestSender;
import com.skt.core.serverinterface.a.d.mybox.TicketboxList;
import com.skt.core.serverinterface.data.my.common.EInquireTypeCode;
import com.skt.core.serverinterface.data.my.etc.TicketboxData;
import com.skt.core.serverinterface.listener.DataListener;
import com.skt.core.serverinterface.listener.RequestStateListener;
import com.skt.core.serverinterface.listener.ResultListener;

public class TicketboxListTest implements ResultListener<ServiceResult>, DataListener{

	private RequestStateListener requestManager;
	
	@Override
	public void onData(Object data) {
		printResponse((TicketboxData)data);
	}
	
	public TicketboxListTest(Context context){
		Logger.verbose("TlifeNoticeListTest()");
		
		requestManager = ServerRequestSender.getInstance();
		
		// This has the same argument shape as ContentsboxListTest: 1, 10 and a type code, here
		// EInquireTypeCode.A.
		TicketboxList restTicketboxList = new TicketboxList(1,10,EInquireTypeCode.A);
		restTicketboxList.setContext(context);
		restTicketboxList.setListener(this);
		requestManager.send(restTicketboxList);
	}
	
	public void printResponse(TicketboxData data) {
		Logger.info("getRequestID: "+data.getRequestID());
		Logger.info("getResultMsg: "+data.getResultMsg());
		Logger.info("getResultCode: "+data.getResultCode());
		// Only the first ticket is logged. An empty ticket list logs no ticket fields.
		if (data.getTicketList().isEmpty()) {
			return;
		}
		Logger.info("getAcmlUseDscr: "+data.getTicketList().get(0).getAcmlUseDscr());
		Logger.info("getBenefitId: "+data.getTicketList().get(0).getBenefitId());
		Logger.info("getUsrNo: "+data.getTicketList().get(0).getUsrNo());
		// The condition code is read two steps deep: first the ticket's getAcmlUseCaseCd() result,
		// then its getTicketConditionCode().
		Logger.info("getTicketConditionCode: "+data.getTicketList().get(0).getAcmlUseCaseCd().getTicketConditionCode());
	}

	@Override
	public void onError(ServiceResult result) {
		Logger.info("getRequestID: "+result.getServerResult());
		Logger.info("getErrorCode: "+result.getCode());
		Logger.info("getErrorMsg: "+result.getMessage());
	}
}
