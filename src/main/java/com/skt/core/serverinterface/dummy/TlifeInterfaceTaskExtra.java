/*
 * Follows the same callback flow as the alarm sequence, but for a GenericTlifeRequest. onSuccess
 * stores it and, if it is not blocking, calls requestTlifeInterface with this object as callback.
 * onResult hands TlifeInterfaceData to the request or reports an error, and onProgress sends a
 * ServiceResult error to the listener. onStart builds a TlifeInterfaceData from an inline JSON
 * message and delivers it without calling dataManager. All four methods rely on request, which
 * only onSuccess assigns.
 */
package com.skt.core.serverinterface.dummy;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.skt.common.log.Logger;
import com.skt.core.errorcode.ServiceResult;
import com.skt.core.serverinterface.command.Request;
import com.skt.core.serverinterface.data.InterfaceData;
import com.skt.core.serverinterface.data.TlifeInterfaceData;
import com.skt.core.serverinterface.listener.ResultListener;
import com.skt.core.serverinterface.sequence.InterfaceSequence;

public class TlifeInterfaceTaskExtra extends InterfaceSequence {

	/**
	 * Assigned by onSuccess through a cast that throws ClassCastException for any other Request
	 * subtype.
	 */
	private com.skt.core.serverinterface.command.benefit.GenericTlifeRequest request = null;
	
	@Override
	public void onStart() {
		Logger.verbose(">> responseDummyData()");
		
		JsonObject retObj = null;
		TlifeInterfaceData tlifeInterfaceData = null;
        
        String msg = "{\n"
        		+ "\"code\": \"SUC_PROC_0000\",\n"
        		+ "\"message\": \"요청이 정상적으로 처리되었습니다.\"\n"
        		+ "}\n";
        
        tlifeInterfaceData = new TlifeInterfaceData();
        retObj= new JsonParser().parse(msg).getAsJsonObject();
        
        tlifeInterfaceData.setResultMsg(retObj.get("message").getAsString());
        // The result code is fixed at 0 and only the "message" text is kept; the "code" value in
        // msg is never read.
        tlifeInterfaceData.setResultCode(0);
        
		request.deliverResult(tlifeInterfaceData);	
	}

	@Override
	public void onSuccess(Request<?> command) {
		
		Logger.verbose(">> doStart()");
		this.request = (com.skt.core.serverinterface.command.benefit.GenericTlifeRequest) command;
		
		if(this.request.isBlocking() == false){
			makeInterfaceDataManager(this.request.getContext());	
			dataManager.requestTlifeInterface(this);
		}
	}

	@Override
	public void onResult(InterfaceData interfaceData, int cmd) {
		
		Logger.verbose(">> onChangeData()");
		super.onResult(interfaceData, cmd);
		
		// On error the method returns after notifyRequestError, so only replies that isError
		// accepts reach deliverResult.
		if(isError(interfaceData.getResultCode(), interfaceData.getErrorCode()) == true){			
			notifyRequestError(request, interfaceData);
			return;
		}
		
		TlifeInterfaceData tlifeInterfaceData  = (TlifeInterfaceData) interfaceData;
		request.deliverResult(tlifeInterfaceData);	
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
}
