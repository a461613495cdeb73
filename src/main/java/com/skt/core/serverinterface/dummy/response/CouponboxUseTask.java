/*
 * Handles coupon-box use: onSuccess keeps the CouponboxUse request and, unless it is blocking,
 * sends the coupon code, coupon password and use flag through the data manager with this object as
 * callback. onResult passes an error to notifyRequestError or delivers the reply as
 * CouponboxUseData. onProgress turns an integer code into a server-interface error for the
 * listener. onStart delivers a demo result holding a bar code, parsed from a fixed sample. The
 * request field, set only by onSuccess, is read by every callback.
 */
package com.skt.core.serverinterface.dummy.response;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.skt.common.log.Logger;
import com.skt.core.errorcode.ServiceResult;
import com.skt.core.serverinterface.command.Request;
import com.skt.core.serverinterface.a.d.mybox.CouponboxUse;
import com.skt.core.serverinterface.listener.ResultListener;
import com.skt.core.serverinterface.sequence.InterfaceSequence;
import com.skt.core.serverinterface.data.InterfaceData;
import com.skt.core.serverinterface.data.my.box.CouponboxUseData;

/**
 * 
 * 쿠폰함 [사용]하기 API
 *
 */
public class CouponboxUseTask extends InterfaceSequence {
	
	/**
	 * request data
	 */
	private CouponboxUse request = null;
	
	@Override
	public void onSuccess(Request<?> pRequest) {
		Logger.verbose(">> doStart()");
		
		request = (CouponboxUse) pRequest;
	
		if (request.isBlocking() == false) { // Blocking 방식 아닌 경우.
			makeInterfaceDataManager(request.getContext());
			
			dataManager.requestCouponboxUse(this, 
				request.getCouponCode(), request.getCouponPassword(), request.isUseFlag());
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
			// A reply of any other InterfaceData type fails this cast.
			request.deliverResult((CouponboxUseData) pData);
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
		
		if (response != null) {
			result.setServerResult(request.getCommand());
			result.setCategory(ServiceResult.ErrorCategory.SERVER_INTERFACE);
			result.setStatusCode(1);
			// A pMaximum of 300 is reported as code "300" with status code 1.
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

		CouponboxUseData data = new CouponboxUseData();
				
		String sample =
					"{\n"
						+ "        \"code\": \"SUC_PROC_0000\",\n"
						+ "        \"message\": \"요청이 정상적으로 처리되었습니다.\",\n"
						+ "        \"response\": {\n"
						+ "                \"barCode\": \"12345\"\n"
						+ "        }\n"
						+ "}";

		JsonObject resultJsonObject
			= new JsonParser().parse(sample).getAsJsonObject();

		// The sample's "response" object holds only barCode, so that is the single value Gson
		// fills in.
		data = gson.fromJson(resultJsonObject.get("response").toString(), CouponboxUseData.class);
		// Set after fromJson because parsing replaces the instance created above.
		data.setResultMsg(resultJsonObject.get("message").getAsString());

		request.deliverResult(data);
	}
}
