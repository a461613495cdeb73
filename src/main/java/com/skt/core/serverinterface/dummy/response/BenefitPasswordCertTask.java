/*
 * Handles a benefit-box password certification: onSuccess stores the request and, unless it is
 * blocking, passes the SMS type, certification code, password and phone number to the data manager
 * with this object as callback. onResult reports an error or hands the reply to the request.
 * onProgress turns an integer code into a server-interface error for the request's listener.
 * onStart delivers a canned message with no network call. Every callback reads the request field,
 * which only onSuccess assigns.
 */
package com.skt.core.serverinterface.dummy.response;

import com.google.gson.JsonParser;
import com.skt.common.log.Logger;
import com.skt.core.errorcode.ServiceResult;
import com.skt.core.serverinterface.command.Request;
import com.skt.core.serverinterface.a.d.mybox.BenefitPasswordCertification;
import com.skt.core.serverinterface.listener.ResultListener;
import com.skt.core.serverinterface.sequence.InterfaceSequence;
import com.skt.core.serverinterface.data.InterfaceData;
import com.skt.core.serverinterface.data.my.box.BenefitPasswordCertificationData;

/**
 * 혜택함 PASSWORD 인증 API
 *
 */
public class BenefitPasswordCertTask extends InterfaceSequence {

	/**
	 * request data
	 */
	private BenefitPasswordCertification request = null;

	@Override
	public void onSuccess(Request<?> pRequest) {
		Logger.verbose(">> doStart()");

		// Any other Request subtype fails this cast with a ClassCastException.
		request = (BenefitPasswordCertification) pRequest;

		if (request.isBlocking() == false) { // Blocking 방식 아닌 경우.
			makeInterfaceDataManager(request.getContext());

			dataManager.requestBenefitPasswordCertification(this, request.getSmsRequestType(),
					request.getCertificationCode(), request.getPassword(), request.getPhoneNumber());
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
			request.deliverResult((BenefitPasswordCertificationData) pData);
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
			// pMaximum carries the error code, so 500 becomes code "500", always paired with
			// status code 1.
			result.setCode(String.valueOf(pMaximum));

			response.onError(result);
		}
	}

	@Override
	public void onStart() {
		/*
		 * DEMO [데모모드]  응답 Data 생성
		 */
		BenefitPasswordCertificationData data = new BenefitPasswordCertificationData();

		String sample =
				  "{\n"
				+ "\"code\": \"SUC_PROC_0000\",\n"
				+ "\"message\": \"요청이 정상적으로 처리되었습니다.\"\n"
				+ "}\n";

		// Only the message field is read; the sample's code field is parsed but ignored.
		data.setResultMsg( new JsonParser().parse(sample).getAsJsonObject().get("message").getAsString());

		request.deliverResult(data);
	}
}
