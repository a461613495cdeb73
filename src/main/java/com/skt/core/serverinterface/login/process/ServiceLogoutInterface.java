/*
 * Runs the signup call for a SignupRequest and sends the outcome to that request's listener.
 * onSuccess keeps the request and, unless it is blocking, builds the data manager from the
 * request's context and sends the user ID, invite code and agreement flag with this object as
 * callback. A successful onResult saves the session's last subscriber ID as the before-login MDN
 * before delivering the data. A server error goes to notifyRequestError, and onProgress reports
 * transport errors.
 */
package com.skt.core.serverinterface.login.process;

import android.content.Context;

import com.skt.common.log.Logger;
import com.skt.core.errorcode.ServiceResult;
import com.skt.core.serverinterface.command.Request;
import com.skt.core.serverinterface.login.SignupRequest;
import com.skt.core.serverinterface.data.InterfaceData;
import com.skt.core.serverinterface.data.TlifeInterfaceData;
import com.skt.core.serverinterface.listener.ResultListener;
import com.skt.core.serverinterface.sequence.InterfaceSequence;
import com.skt.core.session.SessionState;

public class ServiceLogoutInterface extends InterfaceSequence {
	// Request 객체
	private SignupRequest request = null;

	// 인터페이스 데이터 컨텍스트
	private Context context = null;

	/**
	 * ServiceLogoutInterface
	 */
	public ServiceLogoutInterface() {
		super();
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onSuccess(Request<?> request) {
		Logger.verbose(">> doStart()");

		// Request변환
		this.request = (SignupRequest) request;

		// 인터페이스 데이터 설정
		if (!this.request.isBlocking()) {
			context = this.request.getContext();
			// Without the data manager built here, the dispatch on the next line has nothing to
			// call; a blocking request skips both, so nothing is sent.
			makeInterfaceDataManager(context);

			dataManager.requestSignup(this, this.request.getUserId(), this.request.getInviteCode(), this.request.isAgreed());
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

			request.deliverResult((TlifeInterfaceData) data);
		}
	}

	@Override
	public void onProgress(int errorType, int errorCode) {
		super.onProgress(errorType, errorCode);
		Logger.verbose(">> onChangeError()");
		ServiceResult error = new ServiceResult();
		// When the request has no listener, the error is built but dropped and nothing is thrown.
		ResultListener response = request.getResponse();
		if (response != null) {
			error.setServerResult(request.getCommand());
			error.setCategory(ServiceResult.ErrorCategory.SERVER_INTERFACE);
			error.setStatusCode(1);
			error.setCode(String.valueOf(errorCode));
			response.onError(error);
		}
	}
}
