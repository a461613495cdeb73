package com.skt.core.serverinterface.dummy.response;

import com.google.gson.JsonParser;
import com.skt.common.log.Logger;
import com.skt.core.errorcode.ServiceResult;
import com.skt.core.serverinterface.command.Request;
import com.skt.core.serverinterface.a.d.mybox.BenefitPassword;
import com.skt.core.serverinterface.listener.ResultListener;
import com.skt.core.serverinterface.sequence.InterfaceSequence;
import com.skt.core.serverinterface.data.InterfaceData;
import com.skt.core.serverinterface.data.TlifeInterfaceData;
import com.skt.core.serverinterface.data.my.box.EPasswordSetType;
import com.skt.core.session.SessionState;

/**
 * 혜택함 PASSWORD 설정/재설정 API
 *
 */
public class PasswordSetTask extends InterfaceSequence {

	/**
	 * request data
	 */
	private BenefitPassword request = null;

	/**
	 * Keeps the request for the later callbacks. They use it without a null check, so this must
	 * run first.
	 */
	@Override
	public void onSuccess(Request<?> pRequest) {
		Logger.verbose(">> doStart()");

		request = (BenefitPassword) pRequest;

		// A blocking request is neither sent nor given a data manager here.
		if (request.isBlocking() == false) { // Blocking 방식 아닌 경우.
			makeInterfaceDataManager(request.getContext());

			dataManager.requestBenefitPassword(this, request.getPasswordSetType(), request.getPassword());
		}
	}

	/**
	 * Interface 응답 시 호출되는 콜백<br>
	 * : 오류 응답이면 오류를 알리고, 아니면 비밀번호 설정 여부를 갱신한 뒤 요청에 결과를 전달한다.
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
			// Type S sets the session's box password flag and type R clears it. Any other type
			// leaves it unchanged. The flag changes before delivery, so the listener already sees
			// the new value.
			if (request.getPasswordSetType() == EPasswordSetType.S) {
				SessionState.getInstance().getOidcVerifyData().setBoxPwYn(true);
			} else if (request.getPasswordSetType() == EPasswordSetType.R) {
				SessionState.getInstance().getOidcVerifyData().setBoxPwYn(false);
			}
			request.deliverResult((TlifeInterfaceData) pData);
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
			// The error code is sent as decimal text, for example 404 becomes "404". With no
			// listener, nothing is reported.
			result.setCode(String.valueOf(pMaximum));

			response.onError(result);
		}
	}

	@Override
	public void onStart() {
		/*
		 * DEMO [데모모드]  응답 Data 생성
		 */
		TlifeInterfaceData data = new TlifeInterfaceData();

		String sample =
				  "{\n"
				+ "\"code\": \"SUC_PROC_0000\",\n"
				+ "\"message\": \"요청이 정상적으로 처리되었습니다.\"\n"
				+ "}\n";

		// This demo result never touches the session flag, unlike a real success in onResult.
		data.setResultMsg( new JsonParser().parse(sample).getAsJsonObject().get("message").getAsString());

		request.deliverResult(data);
	}
}
