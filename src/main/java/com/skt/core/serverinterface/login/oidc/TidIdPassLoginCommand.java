/*
 * Signs a user in through the SSO SDK's ID/password screen, then has the returned OIDC tokens
 * verified before the login request completes. onSuccess keeps the request and context and starts
 * the SDK call, and the SDK callback routes to responseTidSuccess or responseTidError. On success
 * the tokens and auto-login choice are saved and verifyOidcInformation is called with this
 * handler. onResult then handles the returned verify data: it stores keys and session state and
 * delivers the data to the request.
 */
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

public class TidIdPassLoginCommand extends BaseOidcHandler {

	/**
	 * Set in onSuccess and read by the SDK callback, the response methods, onResult and
	 * onProgress, so onSuccess must run before any of them.
	 */
	private TidLoginRequest loginRequest = null;

	@Override
	public void onSuccess(Request<?> requestCmd) {
		Logger.verbose(">> doStart()");
		this.loginRequest = (TidLoginRequest) requestCmd;

		// 동기 여부 - false 일 경우에만 신규 요청 수행
		if (!this.loginRequest.isBlocking()) {
			// Reached only for non-blocking requests. A blocking request returns from onSuccess
			// without starting the SDK call or delivering anything. The context kept here is used
			// later in onResult to store the line and keys.
			this.context = this.loginRequest.getContext();
			this.requestTidLoginWithIdPass();
		}
	}

	/**
	 * 통합아이디 로그인 요청 (ID/PASS)
	 */
	private void requestTidLoginWithIdPass() {
		Logger.verbose(">> requestTidLogin()");

		SsoManager ssoManager = new SsoManager();
		// The SDK answers asynchronously through this callback with a string map. isResultOk picks
		// which parser reads it, and both branches pass on the request's command.
		ssoManager.loginIdPass(this.loginRequest.getActivity(), buildOidcRequestData(OidcRequestData.EOidcRequestType.OIDC_REQ_ID_PASS), new SSOInterface.ResultCallback() {
			public void onResult(HashMap<String, String> resultData) {
				if (TidIdPassLoginCommand.this.isResultOk(resultData)) {
					// 성공 결과 처리
					OidcResponseData oidcResponseData = TidIdPassLoginCommand.this.parseResultData(resultData);
					TidIdPassLoginCommand.this.responseTidSuccess(oidcResponseData, TidIdPassLoginCommand.this.loginRequest.getCommand());
				} else {
					// 오류 결과 처리
					OidcResponseData oidcResponseData = TidIdPassLoginCommand.this.parseErrorData(resultData);
					TidIdPassLoginCommand.this.responseTidError(oidcResponseData, TidIdPassLoginCommand.this.loginRequest.getCommand());
				}
			}
		});
	}

	/**
	 * 통합아이디 로그인 결과 (정상) 처리
	 * 
	 * @param resultData
	 * @param nextAction
	 */
	@Override
	protected void responseTidSuccess(OidcResponseData resultData, Commands.Command nextAction) {
		Logger.verbose(">> responseTidSuccess()");

		// Example: a flag of "y" or "Y" is saved as "TID". "N" or any other value, including null,
		// passes on unchanged, because equalsIgnoreCase is called on the literal.
		String autoLogin = resultData.getAutoLoginYn();
		// auto Login 정보를 Y,N 에서 TID로 수정
		if ("Y".equalsIgnoreCase(autoLogin)) {
			autoLogin = "TID";
		}

		// 인증 성공 정보를 저장
		this.saveOidcInformation(resultData);

		// 자동 로그인을 위한 정보 저장
		this.saveSharedPref(autoLogin, resultData.getSsoLoginId());

		// OIDC 검증 요청
		this.verifyOidcInformation(this);
	}

	/**
	 * 통합아이디 로그인 결과 (오류) 처리
	 * 
	 * @param resultData
	 * @param nextAction
	 */
	@Override
	protected void responseTidError(OidcResponseData resultData, Commands.Command nextAction) {
		Logger.verbose(">> onChangeError() : " + resultData.getErrorDescription());
		ServiceResult serviceResult = new ServiceResult();
		ResultListener responseListener = this.loginRequest.getResponse();

		// With no response listener, the error is only logged and the request gets no answer.
		if (null != responseListener) {
			serviceResult.setServerResult(this.loginRequest.getCommand());
			serviceResult.setCategory(ServiceResult.ErrorCategory.SERVER_INTERFACE);
			serviceResult.setStatusCode(1);
			// The SDK error is joined to a fixed prefix, so "access_denied" becomes
			// "ERR_TID_access_denied", and a null error gives "ERR_TID_null".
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
			// A failed verify goes to the request through notifyRequestError, and none of the
			// storage below runs.
			this.notifyRequestError(this.loginRequest, responseObject);
		} else {
			// 정상 처리
			LoginOidcVerifyData oidcVerifyData = (LoginOidcVerifyData) responseObject;
			// Flags the result as not an MDN user before it is stored and delivered, so every copy
			// saved below carries false.
			oidcVerifyData.setMdnUser(false);

			// 로그인 전 회선으로 저장
			super.saveBeforeLoginMdn(this.context, SessionState.getInstance().getLastSubscriberId());

			// Runs after the before-login line is saved from the session's last subscriber id, and
			// stores the key index and key returned by the verify step.
			this.saveAesKeyAndKeyIndex(this.context, oidcVerifyData.getKeyIndex(), oidcVerifyData.getKey());

			SessionState.getInstance().setOidcVerifyData(oidcVerifyData);
			this.saveLoginOidcVerifyData(oidcVerifyData);
			// The same object is placed in SessionState, handed to saveLoginOidcVerifyData and
			// then delivered, so the listener receives the instance that was stored.
			this.loginRequest.deliverResult(oidcVerifyData);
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
			// A progress report is sent to the listener as an error. Its code is nextAction as
			// text, so 3 becomes "3". No message is set, and the progress value itself is not
			// passed on.
			serviceResult.setCode(String.valueOf(nextAction));

			responseListener.onError(serviceResult);
		}
	}
}
