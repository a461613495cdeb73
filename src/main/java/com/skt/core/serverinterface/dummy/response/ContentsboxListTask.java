/*
 * Serves the benefit-box full list. onSuccess keeps the ContentsboxList request and, for a
 * non-blocking request, asks the data manager for one page by main category, page index and page
 * size, registering this object for the callbacks. onResult either forwards an error through
 * notifyRequestError or casts the reply to ContentsboxListData and delivers it. onProgress reports
 * an integer code to the request's listener as a server-interface error. onStart skips the network
 * and builds a demo result from a fixed JSON sample. All callbacks dereference the request field
 * set in onSuccess, so they must run after it.
 */
package com.skt.core.serverinterface.dummy.response;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.skt.common.log.Logger;
import com.skt.core.errorcode.ServiceResult;
import com.skt.core.serverinterface.command.Request;
import com.skt.core.serverinterface.a.d.mybox.ContentsboxList;
import com.skt.core.serverinterface.listener.ResultListener;
import com.skt.core.serverinterface.sequence.InterfaceSequence;
import com.skt.core.serverinterface.data.InterfaceData;
import com.skt.core.serverinterface.data.my.box.ContentsboxListData;

/**
 * 혜택함 전체보기 API<br>
 * 
 *
 */
public class ContentsboxListTask extends InterfaceSequence {
	
	/**
	 * request data
	 */
	private ContentsboxList request = null;
	
	@Override
	public void onSuccess(Request<?> pRequest) {
		Logger.verbose(">> doStart()");
		
		request = (ContentsboxList) pRequest;
	
		// For a blocking request this method only stores the request and sends nothing.
		if (request.isBlocking() == false) { // Blocking 방식 아닌 경우.
			makeInterfaceDataManager(request.getContext());
			
			dataManager.requestContentsboxList(this, 
					request.getMainCategory(), request.getPageIndex(), request.getPageSize());
		}
	}
	
	/**
     * Interface 응답 시 호출되는 콜백<br>
     * : 오류 응답이면 오류를 알리고, 아니면 요청에 결과를 전달한다.
     * 
     * @param pData InterfaceData
     */
	@Override
	public void onResult(InterfaceData pData, int pMaximumDownloadLimit) {
		Logger.verbose(">> onChangeData()");

		super.onResult(pData, pMaximumDownloadLimit);
		
		if (isError(pData.getResultCode(), pData.getErrorCode())) {
			notifyRequestError(request, pData);
		} else {
			// The reply must be a ContentsboxListData; any other InterfaceData subtype throws
			// ClassCastException here.
			request.deliverResult((ContentsboxListData) pData);
		}
	}
	
	/**
	 * 오류 발생 시 응답 리스너에 실패 결과를 전달한다.
	 *
	 * @param pMaximum 오류 코드
	 */
	@Override
	public void onProgress(int pCurrent, int pMaximum) {
		Logger.verbose(">> onChangeError()");
		
		ServiceResult result = new ServiceResult();
		
		ResultListener response = request.getResponse();
		
		// With no listener the error is dropped and nobody is told.
		if (response != null) {
			result.setServerResult(request.getCommand());
			result.setCategory(ServiceResult.ErrorCategory.SERVER_INTERFACE);
			result.setStatusCode(1);
			// The integer arrives as pMaximum, so 404 is reported as code "404" under status code
			// 1.
			result.setCode(String.valueOf(pMaximum));
			
			response.onError(result);
		}
	}


	@Override
	public void onStart() {
		
		/*
		 * DEMO [데모모드]  응답 Data 생성
		 */	
	
		initGson();

		ContentsboxListData data = new ContentsboxListData();
				
		// The sample wraps the payload in "response", with list counts, a category list and two
		// content entries; every value is a quoted string, counts included.
		String sample =
					"{\n"
					+ "        \"code\": \"SUC_PROC_0000\",\n"
					+ "        \"message\": \"요청이 정상적으로 처리되었습니다.\",\n"
					+ "        \"responseTime\": \"20160818135240+0900\",\n"
					+ "        \"response\": {\n"
					+ "                \"listTotCnt\": \"10\",\n"
					+ "                \"availContentsCnt\": \"3\",\n"
					+ "                \"categoryList\": [\n"
					+ "                        {\n"
					+ "                                \"categoryId\": \"0\",\n"
					+ "                                \"categoryNm\": \"전체\"\n"
					+ "                        },\n"
					+ "                        {\n"
					+ "                                \"categoryId\": \"13\",\n"
					+ "                                \"categoryNm\": \"웹툰\"\n"
					+ "                        }\n"
					+ "                ],\n"
					+ "                \"contentsList\": [\n"
					+ "                        {\n"
					+ "                                \"categoryId\": \"13\",\n"
					+ "                                \"contentsId\": \"CONTENTSID1234\",\n"
					+ "                                \"upContentsId\": \"1234\",\n"
					+ "                                \"benefitId \": \"BENEFITID1234\",\n"
					+ "                                \"timeOfferId\": \"12345\",\n"
					+ "                                \"missionId\": \"20160823142322142211\",\n"
					+ "                                \"prodNm\": \"콘텐츠 타이틀\",\n"
					+ "                                \"prodImg\": \"http://www.service.example/...\",\n"
					+ "                                \"expiryDt\": \"2016.08.23\",\n"
					+ "                                \"seriesYn\": \"N\",\n"
					+ "                                \"seriesTotalCnt\": \"10\",\n"
					+ "                                \"seriesOwnCnt\": \"5\",\n"
					+ "                                \"adultContentYn\": \"N\"\n"
					+ "                        },\n"
					+ "                        {\n"
					+ "                                \"categoryId\": \"14\",\n"
					+ "                                \"contentsId\": \"CONTENTSID0000\",\n"
					+ "                                \"upContentsId\": \"0000\",\n"
					+ "                                \"benefitId \": \"BENEFITID0000\",\n"
					+ "                                \"timeOfferId\": \"0001\",\n"
					+ "                                \"missionId\": \"20160823142322142211\",\n"
					+ "                                \"prodNm\": \"나의컨텐츠함\",\n"
					+ "                                \"prodImg\": \"http://www.service.example/...\",\n"
					+ "                                \"expiryDt\": \"2016.08.23\",\n"
					+ "                                \"seriesYn\": \"N\",\n"
					+ "                                \"seriesTotalCnt\": \"5\",\n"
					+ "                                \"seriesOwnCnt\": \"1\",\n"
					+ "                                \"adultContentYn\": \"N\"\n"
					+ "                        }\n"
					+ "                ]\n"
					+ "        }\n"
					+ "}";

		JsonObject resultJsonObject
			= new JsonParser().parse(sample).getAsJsonObject();

		// Only the "response" object is mapped; the top-level "code" and "responseTime" are never
		// read, and Gson skips JSON keys with no matching field in ContentsboxListData.
		data = gson.fromJson(resultJsonObject.get("response").toString(), ContentsboxListData.class);
		// fromJson returns a new object that replaces the one created above, so the message has to
		// be set after parsing or it would be lost.
		data.setResultMsg(resultJsonObject.get("message").getAsString());

		request.deliverResult(data);
	}
}
