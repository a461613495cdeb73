package com.skt.core.serverinterface.login.oidc;

import com.skt.common.log.Logger;
import com.skt.core.errorcode.ServiceResult;
import com.skt.core.serverinterface.command.Commands;
import com.skt.core.serverinterface.command.Request;
import com.skt.core.serverinterface.login.tid.TidLoginRequest;
import com.skt.core.serverinterface.data.InterfaceData;
import com.skt.core.serverinterface.data.service.LoginOidcVerifyData;
import com.skt.core.serverinterface.data.service.tid.OidcRequestData;
import com.skt.core.serverinterface.data.service.tid.OidcResponseData;
import com.skt.core.serverinterface.listener.ResultListener;
import com.skt.core.session.SessionState;
import com.skt.core.sso.SsoManager;

import java.util.HashMap;

import tid.sktelecom.ssolib.SSOInterface;

/**
 * Logs out of SSO. On success, and also when no local auto-login flag exists, it clears the
 * auto-login data, the stored OIDC response and the before-login line, then completes the
 * request with empty (logged-out) verify data.
 */
public class TidLogoutCommand extends BaseOidcHandler {

	private TidLoginRequest loginRequest = null;

	@Override
	public void onSuccess(Request<?> requestCmd) {
		Logger.verbose(">> doStart()");
		this.loginRequest = (TidLoginRequest) requestCmd;

		// 동기 여부 - false 일 경우에만 신규 요청 수행
		if (!this.loginRequest.isBlocking()) {
			this.context = this.loginRequest.getContext();
			this.requestTidLogout();
		}
	}

	@Override
	protected void responseTidSuccess(OidcResponseData resultData, Commands.Command nextAction) {
		Logger.verbose(">> responseTidSuccess()");

		// 자동로그인을 제거
		this.removeAutoLoginData(true);

		// OIDC response data 삭제
		SessionState.getInstance().clearOidcResponseData();

		// 로그인 전 회선 삭제
		clearBeforeLoginMdn(this.context);

		// complete is called only on success. The error path reports only to the listener.
		this.loginRequest.deliverResult(new LoginOidcVerifyData());
	}

	@Override
	protected void responseTidError(OidcResponseData resultData, Commands.Command nextAction) {
		Logger.verbose(">> responseTidError() : " + resultData.getErrorDescription());
		ServiceResult serviceResult = new ServiceResult();
		// If the request has no listener, a logout failure is only logged.
		ResultListener responseListener = this.loginRequest.getResponse();

		if (null != responseListener) {
			serviceResult.setServerResult(this.loginRequest.getCommand());
			serviceResult.setCategory(ServiceResult.ErrorCategory.SERVER_INTERFACE);
			serviceResult.setStatusCode(1);
			serviceResult.setCode("ERR_TID_"+resultData.getError());
			serviceResult.setMessage(resultData.getErrorDescription());

			responseListener.onError(serviceResult);
		}
	}

	@Override
	public void onResult(InterfaceData responseObject, int nextAction) {
		super.onResult(responseObject, nextAction);
		Logger.verbose(">> onChangeData()");
		// 정상 및 오류 처리
		if (this.isError(responseObject.getResultCode(), responseObject.getErrorCode())) {
			// Success only stores the verify data on the request. The session is not changed here.
			this.notifyRequestError(this.loginRequest, responseObject);
		} else {
			// 정상 처리
			this.loginRequest.deliverResult((LoginOidcVerifyData) responseObject);
		}
	}

	@Override
	public void onStart() {
		// nothing.
	}

	@Override
	public void onProgress(int progress, int nextAction) {
		super.onProgress(progress, nextAction);
		Logger.verbose(">> onChangeError()");

		ServiceResult serviceResult = new ServiceResult();
		ResultListener responseListener = this.loginRequest.getResponse();

		if (null != responseListener) {
			serviceResult.setServerResult(this.loginRequest.getCommand());
			serviceResult.setCategory(ServiceResult.ErrorCategory.SERVER_INTERFACE);
			serviceResult.setStatusCode(1);
			serviceResult.setCode(String.valueOf(nextAction));

			responseListener.onError(serviceResult);
		}
	}

	/**
	 * 통합아이디 로그아웃 요청
	 */
	private void requestTidLogout() {
		Logger.verbose(">> requestTidLogout()");
		Logger.info(">> Login ID : " + SessionState.getInstance().getTidLoginId());

		// 자동 로그인 정보 여부를 확인하여 로그아웃을 진행함.
		boolean isAutoLogin = false;
		// With no OIDC response in the session, isAutoLogin stays false and the SDK logout is
		// still called.
		if (SessionState.getInstance().getOidcResponseData() != null) {

			// 자동로그인 정보가 없는 경우 자동로그인 데이타 삭제 후 완료 처리
			if (SessionState.getInstance().getOidcResponseData().getLocalAutoLoginYn() == null) {
				// 자동로그인을 제거
				this.removeAutoLoginData(true);

				// OIDC response data 삭제
				SessionState.getInstance().clearOidcResponseData();

				// 로그인 전 회선 삭제
				clearBeforeLoginMdn(context);

				// 처리 완료
				this.loginRequest.deliverResult(new LoginOidcVerifyData());
				return;
			}

			// Only "Y", in any letter case, sends true to ssoLogout. "N" or any other value sends
			// false.
			if (!"Y".equalsIgnoreCase(SessionState.getInstance().getOidcResponseData().getLocalAutoLoginYn())) {
				isAutoLogin = false;
			} else {
				isAutoLogin = true;
			}
		}

		SsoManager ssoManager = new SsoManager();
		// The login ID is read from the session at call time and passed as it is.
		ssoManager.ssoLogout(this.loginRequest.getActivity(), buildOidcRequestData(OidcRequestData.EOidcRequestType.OIDC_REQ_LOGOUT), SessionState.getInstance().getTidLoginId(), isAutoLogin, new SSOInterface.ResultCallback() {
			public void onResult(HashMap<String, String> paramHashMap) {
				if (isResultOk(paramHashMap)) {
					// 성공 결과 처리
					OidcResponseData oidResponseData = parseResultData(paramHashMap);
					responseTidSuccess(oidResponseData, loginRequest.getCommand());
				} else {
					// 오류 결과 처리
					OidcResponseData oidResponseData = parseErrorData(paramHashMap);
					responseTidError(oidResponseData, loginRequest.getCommand());
				}
			}
		});
	}
}
