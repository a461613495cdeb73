/*
 * Fetches a page of series content. onSuccess sends sort, series id and count through dataManager
 * when the request is not blocking. onResult passes the BenefitSeriesData reply on, or routes an
 * error to notifyRequestError. Unlike the benefit detail and save sequences, a successful reply
 * here does not touch SessionState. onProgress reports progress callbacks to the request's
 * listener as a ServiceResult error, and onStart delivers data mapped from JSON_MONONOKE without
 * calling dataManager.
 */
package com.skt.core.serverinterface.dummy;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.skt.common.log.Logger;
import com.skt.core.errorcode.ServiceResult;
import com.skt.core.serverinterface.command.Request;
import com.skt.core.serverinterface.data.InterfaceData;
import com.skt.core.serverinterface.data.benefit.BenefitSeriesData;
import com.skt.core.serverinterface.listener.ResultListener;
import com.skt.core.serverinterface.sequence.InterfaceSequence;

/**
 * Sequence for fetching a benefit series. request is set only in onSuccess, so that callback must
 * run before onStart, onResult or onProgress.
 */
public class BenefitSeriesTask extends InterfaceSequence {

	/**
	 * Cast from the command in onSuccess; a command of another Request subtype makes that cast
	 * throw ClassCastException.
	 */
	private com.skt.core.serverinterface.command.benefit.BenefitSeriesRequest request = null;
	
	@Override
	public void onStart() {
		Logger.verbose(">> responseDummyData()");
		
		initGson();
		
		new BenefitSeriesData();
		// From the parsed object, onStart uses only "response" for the data and "message" for the
		// result text. The "code" value of "200" is never read, and the result code is set to 0.
		JsonObject retObj = new JsonParser().parse(JSON_MONONOKE).getAsJsonObject();
		BenefitSeriesData benefitDetailData = null;
		
		String jsonStr = retObj.get("response").toString();
		benefitDetailData = gson.fromJson(jsonStr, BenefitSeriesData.class);
		benefitDetailData.setResultMsg(retObj.get("message").getAsString());
		benefitDetailData.setResultCode(0);
        
		request.deliverResult(benefitDetailData);
	}

	@Override
	public void onSuccess(Request<?> command) {
		
		Logger.verbose(">> doStart()");
		this.request = (com.skt.core.serverinterface.command.benefit.BenefitSeriesRequest) command;
		
		if(this.request.isBlocking() == false){
			makeInterfaceDataManager(this.request.getContext());	
			// The arguments are positional, in the order sort, series id, count.
			dataManager.requestBenefitSeries(this,  
									request.getSort(),
									request.getSeriesId(),
									request.getCount()
									);
			
		}
	}

	@Override
	public void onResult(InterfaceData interfaceData, int cmd) {
		
		Logger.verbose(">> onChangeData()");
		super.onResult(interfaceData, cmd);
		
		BenefitSeriesData benefitSeriesData = null;
		// An error reply goes to notifyRequestError and stops here, so deliverResult runs only for
		// replies that isError accepts.
		if(isError(interfaceData.getResultCode(), interfaceData.getErrorCode()) == true){
			notifyRequestError(request, interfaceData);
			return;
		}
		
		benefitSeriesData  = (BenefitSeriesData) interfaceData;
		request.deliverResult(benefitSeriesData);
	}

	@Override
	public void onProgress(int operationState, int cmd) {
		
		Logger.verbose(">> onChangeError()");
		
		ServiceResult serviceResult = new ServiceResult();
		// When getResponse returns null, nothing is sent. Otherwise the error has status code 1
		// and carries cmd as text, so cmd 5 gives code "5".
		ResultListener response = request.getResponse();
	
		if( response != null){	
			serviceResult.setServerResult(request.getCommand());
			serviceResult.setCategory(ServiceResult.ErrorCategory.SERVER_INTERFACE);		
			serviceResult.setStatusCode(1);	
			serviceResult.setCode(String.valueOf(cmd));
				
			response.onError(serviceResult);
		}		
	}	
	
	/**
	 * The "response" member holds paging values and a "ConList" array of two entries. The second
	 * entry has no "ageLimit", "ageLimitTag" or "downYn" keys, so whatever fields those keys would
	 * fill are not set from this text.
	 */
	private final static String JSON_MONONOKE = "{\n" + 
			"        \"code\": \"200\",\n" + 
			"        \"message\": \"요청이 정상적으로 처리되었습니다\",\n" + 
			"        \"response\": {\n" + 
			"                \"topCnt\": \"10\",\n" + 
			"                \"totPage\": \"2\",\n" + 
			"                \"pageNo\": \"1\",\n" + 
			"                \"ConList\": [\n" + 
			"                        {\n" + 
			"                                \"contentId\": \"CON01\",\n" + 
			"                                \"contentNm\": \"콘텐츠1\",\n" + 
			"                                \"upContentId\": \"PAR01\",\n" + 
			"                                \"thumImg\": \"http://images.christiandaily.co.kr/data/images/full/5944/image.jpg?wm=0\",\n" + 
			"                                \"time\": \"1\",\n" + 
			"                                \"ageLimit\": \"19\",\n" + 
			"                                \"ageLimitTag\": \"19\",\n" + 
			"                                \"downYn\": \"Y\",\n" + 
			"                                \"serviceUseDt\": \"2016-08-15 11:11:11\",\n" + 
			"                                \"valadDt\": \"2018-08-15 11:11:11\"\n" + 
			"                        },\n" + 
			"                        {\n" + 
			"                                \"contentId\": \"CON02\",\n" + 
			"                                \"contentNm\": \"콘텐츠2\",\n" + 
			"                                \"upContentId\": \"PAR02\",\n" + 
			"                                \"thumImg\": \"http://images.christiandaily.co.kr/data/images/full/5944/image.jpg?wm=0\",\n" + 
			"                                \"time\": \"1\",\n" + 
			"                                \"serviceUseDt\": \"2016-08-15 11:11:11\",\n" + 
			"                                \"valadDt\": \"2018-08-15 11:11:11\"\n" + 
			"                        }\n" + 
			"                ]\n" + 
			"        }\n" + 
			"}";
}
