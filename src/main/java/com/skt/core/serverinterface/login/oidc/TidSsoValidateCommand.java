/*
 * Asks the SSO SDK whether the current SSO login is still valid and hands the SDK's answer to the
 * request. onSuccess keeps the request and context and, for non-blocking requests, calls
 * requestTidSsoValidate. That method reads the login id and the local auto-login flag from
 * SessionState before calling the SDK. The SDK callback then delivers the parsed data or reports
 * an error to the request's listener.
 */
package com.skt.core.serverinterface.login.oidc;

import com.skt.common.log.Logger;
import com.skt.core.errorcode.ServiceResult;
import com.skt.core.serverinterface.command.Commands;
import com.skt.core.serverinterface.command.Request;
import com.skt.core.serverinterface.login.tid.TidSsoValidateRequest;
import com.skt.core.serverinterface.data.service.tid.OidcRequestData;
import com.skt.core.serverinterface.data.service.tid.OidcResponseData;
import com.skt.core.serverinterface.listener.ResultListener;
import com.skt.core.session.SessionState;
import com.skt.core.sso.SsoManager;

import java.util.HashMap;

import tid.sktelecom.ssolib.SSOInterface;

public class TidSsoValidateCommand extends BaseOidcHandler {

	/**
	 * Assigned in onSuccess. The SDK callback and both response methods read it, so onSuccess has
	 * to run before them.
	 */
	private TidSsoValidateRequest		validateRequest	= null;

	@Override
	public void onSuccess(Request<?> requestCmd) {
		Logger.verbose(">> doStart()");
		this.validateRequest = (TidSsoValidateRequest)requestCmd;

		// 동기 여부 - false 일 경우에만 신규 요청 수행
		if (!this.validateRequest.isBlocking()) {
			// Skipped for blocking requests, which get no SDK call and no answer from this method.
			this.context = this.validateRequest.getContext();
			this.requestTidSsoValidate();
		}
	}

	/**
	 * Passes the parsed SDK data straight to the request. Nothing is saved, and no server verify
	 * follows.
	 */
	@Override
	protected void responseTidSuccess(OidcResponseData resultData, Commands.Command nextAction) {
		// The result goes to the request's data listener.
		this.validateRequest.deliverResult(resultData);
	}

	@Override
	protected void responseTidError(OidcResponseData resultData, Commands.Command nextAction) {
		Logger.verbose(">> responseTidError() : " + resultData.getErrorDescription());
		
		ServiceResult serviceResult = new ServiceResult();
		ResultListener responseListener = this.validateRequest.getResponse();

		if (null != responseListener) {
			serviceResult.setServerResult(this.validateRequest.getCommand());
			serviceResult.setCategory(ServiceResult.ErrorCategory.SERVER_INTERFACE);
			serviceResult.setStatusCode(1);
			// The SDK error gets a fixed prefix, so "expired" becomes "ERR_TID_expired" and null
			// becomes "ERR_TID_null". Without a listener, nothing is reported.
			serviceResult.setCode("ERR_TID_"+resultData.getError());
			serviceResult.setMessage(resultData.getErrorDescription());

			responseListener.onError(serviceResult);
		}
	}

	@Override
	public void onStart() {
		// do nothing.
	}
	
	/**
	 * 통합아이디 SSO 유효성 체크 요청
	 */
	private void requestTidSsoValidate() {
		Logger.verbose(">> requestTidSsoValidate()");
		Logger.info(">> Login ID : " + SessionState.getInstance().getTidLoginId());

		// Stays false unless session OIDC data exists and its local flag equals "Y" ignoring case.
		// Missing data, a null flag or "N" all leave it false.
		boolean isAutoLogin = false;
		if (null != SessionState.getInstance().getOidcResponseData()) {
			String autoLogin = SessionState.getInstance().getOidcResponseData().getLocalAutoLoginYn();
			if ("Y".equalsIgnoreCase(autoLogin)) {
				isAutoLogin = true;
			}
		}

		SsoManager ssoManager = new SsoManager();
		// Sends the session's login id and that flag to the SDK. The callback chooses result or
		// error parsing through isResultOk, and both paths pass the request's command.
		ssoManager.ssoValidate(this.validateRequest.getActivity(), buildOidcRequestData(OidcRequestData.EOidcRequestType.OIDC_REQ_SSO_VALIDATE), SessionState.getInstance().getTidLoginId(), isAutoLogin, new SSOInterface.ResultCallback() {
			public void onResult(HashMap<String, String> paramHashMap) {
				if (isResultOk(paramHashMap)) { 
					// 성공 결과 처리
					OidcResponseData oidResponseData = parseResultData(paramHashMap);
					responseTidSuccess(oidResponseData, validateRequest.getCommand());
				} else { 
					// 오류 결과 처리
					OidcResponseData oidResponseData = parseErrorData(paramHashMap);
					responseTidError(oidResponseData, validateRequest.getCommand());
				}
			}
		});
	}
}
