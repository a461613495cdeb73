/*
 * Runs the notice-plan download call for a NoticePlanDownRequest and sends the outcome to that
 * request's listener. onSuccess keeps the request and, unless it is blocking, its context, then
 * dispatches the call with this object as callback. onResult either reports a server error or
 * saves the session's last subscriber ID as the before-login MDN and delivers the data, and
 * onProgress reports a transport error. The request field is set only in onSuccess, so both later
 * callbacks need it to have run first.
 */
package com.skt.core.serverinterface.login.process;

import android.content.Context;

import com.skt.common.log.Logger;
import com.skt.core.errorcode.ServiceResult;
import com.skt.core.serverinterface.command.Request;
import com.skt.core.serverinterface.login.NoticePlanDownRequest;
import com.skt.core.serverinterface.data.InterfaceData;
import com.skt.core.serverinterface.data.TlifeInterfaceData;
import com.skt.core.serverinterface.listener.ResultListener;
import com.skt.core.serverinterface.sequence.InterfaceSequence;
import com.skt.core.session.SessionState;

public class LogoutInterface extends InterfaceSequence {
	// Request 객체
	private NoticePlanDownRequest request = null;

	// 인터페이스 데이터 컨텍스트
	private Context context = null;

	/**
	 * LogoutInterface
	 */
	public LogoutInterface() {
		super();
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onSuccess(Request<?> request) {
		Logger.verbose(">> doStart()");

		// Request변환
		this.request = (NoticePlanDownRequest) request;

		// 인터페이스 데이터 설정
		if (!this.request.isBlocking()) {
			context = this.request.getContext();
			// The data manager is built from the request's context before requestNoticePlanDown. A
			// blocking request skips both, so nothing is dispatched.
			makeInterfaceDataManager(context);

			dataManager.requestNoticePlanDown(this);
		}
	}

	@Override
	public void onResult(InterfaceData data, int requestID) {
		super.onResult(data, requestID);
		Logger.verbose(">> onChangeData()");

		// 에러코드 체크
		if (isError(data.getResultCode(), data.getErrorCode())) {
			// 서버 에러처리를 한다.
			notifyRequestError(request, data);
		} else {
			// 최근가입시 가입자 MDN 저장
			saveBeforeLoginMdn(context, SessionState.getInstance().getLastSubscriberId());

			// The cast expects the data manager to answer this call with TlifeInterfaceData; any
			// other data type would throw ClassCastException here.
			request.deliverResult((TlifeInterfaceData) data);
		}
	}

	@Override
	public void onProgress(int errorType, int errorCode) {
		super.onProgress(errorType, errorCode);
		Logger.verbose(">> onChangeError()");
		ServiceResult error = new ServiceResult();
		ResultListener response = request.getResponse();
		if (response != null) {
			error.setServerResult(request.getCommand());
			error.setCategory(ServiceResult.ErrorCategory.SERVER_INTERFACE);
			error.setStatusCode(1);
			// The raw errorCode becomes the result code as text, e.g. 500 gives "500", while
			// status 1 and the SERVER_INTERFACE category stay fixed.
			error.setCode(String.valueOf(errorCode));
			response.onError(error);
		}
	}
}
