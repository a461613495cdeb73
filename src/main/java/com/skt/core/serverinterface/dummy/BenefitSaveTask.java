/*
 * Runs the benefit save exchange. onSuccess stores the BenefitSaveRequest and, unless it is
 * blocking, sends the save through dataManager with this object as callback. onResult either
 * reports an error, or records the remaining ticket count in SessionState and delivers the
 * BenefitSaveData. onProgress sends a ServiceResult error to the listener, and onStart maps the
 * "response" member of JSON_MONONOKE to BenefitSaveData and delivers it without calling
 * dataManager. Every method reads request, which only onSuccess sets, so onSuccess has to run
 * first.
 */
package com.skt.core.serverinterface.dummy;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.skt.common.log.Logger;
import com.skt.core.errorcode.ServiceResult;
import com.skt.core.serverinterface.command.Request;
import com.skt.core.serverinterface.data.InterfaceData;
import com.skt.core.serverinterface.data.benefit.BenefitSaveData;
import com.skt.core.serverinterface.listener.ResultListener;
import com.skt.core.serverinterface.sequence.InterfaceSequence;
import com.skt.core.session.SessionState;

public class BenefitSaveTask extends InterfaceSequence {

	private com.skt.core.serverinterface.command.benefit.BenefitSaveRequest request = null;
	
	@Override
	public void onStart() {
		Logger.verbose(">> responseDummyData()");
		
		initGson();
		
		new BenefitSaveData();
		JsonObject retObj = new JsonParser().parse(JSON_MONONOKE).getAsJsonObject();
		BenefitSaveData benefitDetailData = null;
		
		String jsonStr = retObj.get("response").toString();
		benefitDetailData = gson.fromJson(jsonStr, BenefitSaveData.class);
		benefitDetailData.setResultMsg(retObj.get("message").getAsString());
		// The result code is set to 0 whatever the JSON "code" says; only the "message" text is
		// copied from the top level.
		benefitDetailData.setResultCode(0);
        
		request.deliverResult(benefitDetailData);
	}

	@Override
	public void onSuccess(Request<?> command) {
		
		Logger.verbose(">> doStart()");
		this.request = (com.skt.core.serverinterface.command.benefit.BenefitSaveRequest) command;
		
		if(this.request.isBlocking() == false){
			makeInterfaceDataManager(this.request.getContext());	
			// The six arguments are positional: deal code, product id, memo, gift message, user
			// id, receiver id.
			dataManager.requestBenefitSave(this,  
									request.getDealCode(),
									request.getProductId(),
									request.getMemo(),
									request.getGiftMessage(),
									request.getUserId(),
									request.getReceiverId()
									);
			
		}
	}

	@Override
	public void onResult(InterfaceData interfaceData, int cmd) {
		
		Logger.verbose(">> onChangeData()");
		super.onResult(interfaceData, cmd);
		
		BenefitSaveData benefitSaveData = null;
		if(isError(interfaceData.getResultCode(), interfaceData.getErrorCode()) == true){
			notifyRequestError(request, interfaceData);
			return;
		}
		
		benefitSaveData  = (BenefitSaveData) interfaceData;
		SessionState sessionState = SessionState.getInstance();
		// This update runs only after isError has accepted the reply, so an error reply leaves the
		// session ticket count as it was.
		sessionState.setTicketCount(benefitSaveData.getRemainTicketAmt());
		
		request.deliverResult(benefitSaveData);
	}

	@Override
	public void onProgress(int operationState, int cmd) {
		
		Logger.verbose(">> onChangeError()");
		
		ServiceResult serviceResult = new ServiceResult();
		ResultListener response = request.getResponse();
	
		if( response != null){	
			serviceResult.setServerResult(request.getCommand());
			serviceResult.setCategory(ServiceResult.ErrorCategory.SERVER_INTERFACE);		
			serviceResult.setStatusCode(1);	
			serviceResult.setCode(String.valueOf(cmd));
				
			response.onError(serviceResult);
		}		
	}	
	
	private final static String JSON_MONONOKE = "{\n" + 
			"        \"code\": \"SUC_PROC_0000\",\n" + 
			"        \"message\": \"요청이 정상적으로 처리되었습니다.\",\n" + 
			"        \"response\": {\n" + 
			"                \"remainTicketCnt\": \"200\"\n" + 
			"}\n" + 
			"}";
}
