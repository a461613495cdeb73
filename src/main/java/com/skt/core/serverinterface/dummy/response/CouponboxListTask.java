/*
 * Serves the coupon-box inquiry. onSuccess stores the CouponboxList request and, when it is not
 * blocking, asks the data manager for the list by inquiry type with this object as callback.
 * onResult sends an error reply through notifyRequestError and otherwise casts it to
 * CouponboxListData for the request. onProgress wraps an integer code in a server-interface
 * ServiceResult for the request's listener. onStart is the demo path: it parses a five-coupon JSON
 * sample into the same data type and delivers it without contacting a server. Each callback
 * depends on the request field that only onSuccess sets.
 */
package com.skt.core.serverinterface.dummy.response;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.skt.common.log.Logger;
import com.skt.core.errorcode.ServiceResult;
import com.skt.core.serverinterface.command.Request;
import com.skt.core.serverinterface.a.d.mybox.CouponboxList;
import com.skt.core.serverinterface.listener.ResultListener;
import com.skt.core.serverinterface.sequence.InterfaceSequence;
import com.skt.core.serverinterface.data.InterfaceData;
import com.skt.core.serverinterface.data.my.box.CouponboxListData;

/**
 * 
 * 쿠폰함 조회 API
 *
 */
public class CouponboxListTask extends InterfaceSequence {
	
	/**
	 * request data
	 */
	private CouponboxList request = null;
	
	@Override
	public void onSuccess(Request<?> pRequest) {
		Logger.verbose(">> doStart()");
		
		request = (CouponboxList) pRequest;
	
		// A blocking request is only stored here; no inquiry is sent from this method.
		if (request.isBlocking() == false) { // Blocking 방식 아닌 경우.
			makeInterfaceDataManager(request.getContext());
			
			// Only the inquiry type goes to the server; the request's other fields are not read
			// here.
			dataManager.requestCouponboxList(this, request.getInquireType());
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
			// The cast needs a CouponboxListData reply; any other InterfaceData type throws
			// ClassCastException.
			request.deliverResult((CouponboxListData) pData);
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
		
		// If the request has no listener, the failure is silently dropped.
		if (response != null) {
			result.setServerResult(request.getCommand());
			result.setCategory(ServiceResult.ErrorCategory.SERVER_INTERFACE);
			result.setStatusCode(1);
			// For pMaximum 1001 the listener receives code "1001" with status code 1 and the
			// request's command as server result.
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

		CouponboxListData data = new CouponboxListData();
				
		// The "response" object holds totCpnCount and a cpnList of five entries, matching the
		// count of 5. The entries differ in prodDcTypeCd, prodDcPrice, cpnTagCd, useStatusCd and
		// freeYn. Every value, prices included, is a quoted string, so how each one is read
		// depends on the field types in CouponboxListData.
		String sample =
					"{\n"
						+ "  \"code\" : \"SUC_PROC_0000\",\n"
						+ "  \"message\" : \"요청이 정상적으로 처리되었습니다.\",\n"
						+ "  \"responseTime\" : \"20160818135240+0900\",\n"
						+ "  \"response\" : {\n"		
						+ "  \"totCpnCount\" : \"5\",\n"					
						+ "  \"cpnList\" : [\n"			
						+ "      {\n"				
						+ "        \"cpnBoxSeq\" : \"1\",\n"			
						+ "        \"benefitId\": \"\",\n"	
						+ "        \"cpnId\" : \"TLFCPN20151130123000\",\n"			
						+ "        \"usrNo\": \"10103\",\n"	
						+ "        \"missionId\" : \"201608161817\",\n"		
						+ "        \"allicmpyNm\" : \"11st\",\n"			
						+ "        \"prodNm\" : \"상품 명[정액]\",\n"			
						+ "        \"prodDcPrice\" : \"5000\",\n"			
						+ "        \"prodDcTypeCd\" : \"CP10201\",\n"			
						+ "        \"prodUseEndday\" : \"2016-10-01 12:13:00\",\n"			
						+ "        \"repImgUrl\" : \"http://www.service.example/img/coupon.jpg\",\n"
						+ "        \"useStatusCd\" : \"DP21001\",\n"	
						+ "        \"cpnTagCd\" : \"DP10314\",\n"			
						+ "        \"benefitNm\" : \"혜택명\",\n"
						+ "        \"freeYn\" : \"N\"\n"
						+ "      },\n"
						+ "      {\n"
						+ "        \"cpnBoxSeq\": \"2\",\n"			
						+ "        \"benefitId\": \"\",\n"			
						+ "        \"cpnId\" : \"TLFCPN20151130123000\",\n"			
						+ "        \"usrNo\": \"10103\",\n"	
						+ "        \"missionId\" : \"201608161817\",\n"			
						+ "        \"allicmpyNm\" : \"제휴사 명[11st]\",\n"			
						+ "        \"prodNm\" : \"상품 명[정률]\",\n"			
						+ "        \"prodDcPrice\" : \"50\",\n"			
						+ "        \"prodDcTypeCd\" : \"CP10202\",\n"			
						+ "        \"prodUseEndday\" : \"2016-10-01 12:13:00\",\n"			
						+ "        \"repImgUrl\" : \"http://www.service.example/img/coupon.jpg\",\n"			
						+ "        \"useStatusCd\" : \"DP21001\",\n"			
						+ "        \"cpnTagCd\" : \"DP10315\",\n"			
						+ "        \"benefitNm\" : \"혜택명\",\n"
						+ "        \"freeYn\" : \"N\"\n"
						+ "      },\n" 
						+ "      {\n"	 
						+ "        \"cpnBoxSeq\": \"3\",\n"	
						+ "        \"benefitId\": \"BENEFITID12349898\",\n"
						+ "        \"cpnId\" : \"TLFCPN20151130123000\",\n"			
						+ "        \"usrNo\": \"10103\",\n"	
						+ "        \"missionId\" : \"201608161817\",\n"			
						+ "        \"allicmpyNm\" : \"11st\",\n"			
						+ "        \"prodNm\" : \"상품 명[금액]\",\n"			
						+ "        \"prodDcPrice\" : \"1000\",\n"			
						+ "        \"prodDcTypeCd\" : \"CP10203\",\n"			
						+ "        \"prodUseEndday\" : \"2016-10-01 12:13:00\",\n"			
						+ "        \"repImgUrl\" : \"http://www.service.example/img/coupon.jpg\",\n"			
						+ "        \"useStatusCd\" : \"DP21001\",\n"			
						+ "        \"cpnTagCd\" : \"\",\n"				
						+ "        \"benefitNm\" : \"혜택명\",\n"
						+ "        \"freeYn\" : \"N\"\n"
						+ "      },\n"
						+ "      {\n"
						+ "        \"cpnBoxSeq\": \"4\",\n"	
						+ "        \"benefitId\": \"BENEFITID12349899\",\n"
						+ "        \"cpnId\" : \"TLFCPN20151130123000\",\n"			
						+ "        \"usrNo\": \"10103\",\n"	
						+ "        \"missionId\" : \"201608161817\",\n"			
						+ "        \"allicmpyNm\" : \"11st\",\n"			
						+ "        \"prodNm\" : \"상품 명[무료]\",\n"			
						+ "        \"prodDcPrice\" : \"0\",\n"			
						+ "        \"prodDcTypeCd\" : \"CP10204\",\n"			
						+ "        \"prodUseEndday\" : \"2016-10-01 12:13:00\",\n"			
						+ "        \"repImgUrl\" : \"http://www.service.example/img/coupon.jpg\",\n"			
						+ "        \"useStatusCd\" : \"DP21001\",\n"			
						+ "        \"cpnTagCd\" : \"\",\n"				
						+ "        \"benefitNm\" : \"혜택명\",\n"
						+ "        \"freeYn\" : \"N\"\n"
						+ "      },\n"
						+ "      {\n"
						+ "        \"cpnBoxSeq\": \"5\",\n"	
						+ "        \"benefitId\": \"BENEFITID12349998\",\n"						
						+ "        \"cpnId\" : \"TLFCPN20151130123000\",\n"			
						+ "        \"usrNo\": \"10103\",\n"	
						+ "        \"missionId\" : \"201608161817\",\n"			
						+ "        \"allicmpyNm\" : \"11st\",\n"			
						+ "        \"prodNm\" : \"상품 명[번들]\",\n"			
						+ "        \"prodDcPrice\" : \"0\",\n"			
						+ "        \"prodDcTypeCd\" : \"CP10205\",\n"
						+ "        \"prodUseEndday\" : \"2016-10-01 12:13:00\",\n"			
						+ "        \"repImgUrl\" : \"http://www.service.example/img/coupon.jpg\",\n"			
						+ "        \"useStatusCd\" : \"DP21002\",\n"			
						+ "        \"cpnTagCd\" : \"\",\n"			
						+ "        \"benefitNm\" : \"혜택명\",\n"
						+ "        \"freeYn\" : \"Y\"\n"
						+ "      }\n"
						+ "    ]\n"
						+ "  }\n"
						+ "}";

		JsonObject resultJsonObject
			= new JsonParser().parse(sample).getAsJsonObject();

		// Only "response" is mapped into CouponboxListData; "code" and "responseTime" are parsed
		// but never used, and keys without a matching field are skipped by Gson.
		data = gson.fromJson(resultJsonObject.get("response").toString(), CouponboxListData.class);
		// fromJson builds a fresh object that replaces the earlier one, so the message is attached
		// after parsing, not before.
		data.setResultMsg(resultJsonObject.get("message").getAsString());

		request.deliverResult(data);
	}
}
