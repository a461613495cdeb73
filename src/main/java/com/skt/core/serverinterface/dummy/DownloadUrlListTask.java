/*
 * Handles the download URL list exchange. onSuccess stores the BenefitDownloadRequest and, for
 * non-blocking requests, asks dataManager for the URL with the force flag and file name. onResult
 * delivers the DownloadUrlListData or reports an error, and onProgress sends a ServiceResult error
 * to the listener. onStart maps JSON_MONONOKE to DownloadUrlListData and delivers it without
 * calling dataManager. request is set only by onSuccess, so the other three callbacks need
 * onSuccess to have run.
 */
package com.skt.core.serverinterface.dummy;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.skt.common.log.Logger;
import com.skt.core.errorcode.ServiceResult;
import com.skt.core.serverinterface.command.Request;
import com.skt.core.serverinterface.data.InterfaceData;
import com.skt.core.serverinterface.data.benefit.DownloadUrlListData;
import com.skt.core.serverinterface.listener.ResultListener;
import com.skt.core.serverinterface.sequence.InterfaceSequence;

public class DownloadUrlListTask extends InterfaceSequence {

	private com.skt.core.serverinterface.command.benefit.BenefitDownloadRequest request = null;
	
	@Override
	public void onStart() {
		Logger.verbose(">> responseDummyData()");
		
		initGson();
		
		new DownloadUrlListData();
		JsonObject retObj = new JsonParser().parse(JSON_MONONOKE).getAsJsonObject();
		DownloadUrlListData benefitDetailData = null;
		
		// JSON_MONONOKE has no "response" wrapper, so has() is false and the whole top-level
		// object, with its "downUrlListOb" array, gets mapped. A text that did wrap its data in
		// "response" would have only that member mapped.
		String jsonStr = (retObj.has("response") ? retObj.get("response") : retObj).toString();
		// This uses a new default Gson, not gson.fromJson, so nothing initGson sets up applies to
		// this mapping.
		benefitDetailData = new Gson().fromJson(jsonStr, DownloadUrlListData.class);
		// When there is no "message" key, as in JSON_MONONOKE, the result message is set to an
		// empty string instead of calling getAsString on a missing element. The result code is
		// still set to 0.
		benefitDetailData.setResultMsg(retObj.has("message") ? retObj.get("message").getAsString() : "");
		benefitDetailData.setResultCode(0);
        
		request.deliverResult(benefitDetailData);
	}

	@Override
	public void onSuccess(Request<?> command) {
		
		Logger.verbose(">> doStart()");
		this.request = (com.skt.core.serverinterface.command.benefit.BenefitDownloadRequest) command;
		
		if(this.request.isBlocking() == false){
			makeInterfaceDataManager(this.request.getContext());	
			// The arguments are positional: URL, force flag, file name.
			dataManager.requestDownloadUrl(this,  
									request.getUrl(),
									request.isForce(),
									request.getFileName()
									);
			
		}
	}

	@Override
	public void onResult(InterfaceData interfaceData, int cmd) {
		
		Logger.verbose(">> onChangeData()");
		super.onResult(interfaceData, cmd);
		
		DownloadUrlListData downloadUrlListData = null;
		if(isError(interfaceData.getResultCode(), interfaceData.getErrorCode()) == true){
			notifyRequestError(request, interfaceData);
			return;
		}
		
		downloadUrlListData  = (DownloadUrlListData) interfaceData;
		
		request.deliverResult(downloadUrlListData);
	}

	@Override
	public void onProgress(int operationState, int cmd) {
		
		Logger.verbose(">> onChangeError()");
		
		ServiceResult serviceResult = new ServiceResult();
		// Nothing is reported when the request has no listener. Otherwise cmd becomes the code
		// text; for example, 3 becomes "3".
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
			"                \"downUrlListOb\": [\n" + 
			"                        {\n" + 
			"                                \"contentSeq\": \"2\",\n" + 
			"                                \"contentId\": \"콘텐츠 ID\",\n" + 
			"                                \"upContentId\": \"상위 콘텐츠 ID\",\n" + 
			"                                \"contentNm\": \"콘텐츠 명\",\n" + 
			"                                \"thumImg\": \"콘텐츠 썸네일\",\n" + 
			"                                \"time\": \"3\",\n" + 
			"                                \"adultYn\": \"Y\",\n" + 
			"                                \"downYn\": \"N\",\n" + 
			"                                \"serviceUseDt\": \"2016-08-25 09:00:00\",\n" + 
			"                                \"valadDt\": \"2016-09-25 11:00:00\"\n" + 
			"                        }\n" + 
			"                ]\n" + 
			"        }";
}
