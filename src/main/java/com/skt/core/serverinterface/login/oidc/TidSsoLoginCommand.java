/*
 * Signs in with an existing SSO session through the SDK, switches to the ID/password screen when
 * the SSO error calls for it, and then has the OIDC tokens verified. onSuccess starts the SSO
 * call, and its callback goes to one of two methods. responseTidSuccess saves the tokens and
 * auto-login flag and calls verifyOidcInformation with this handler. responseTidError either
 * starts the ID/password login or reports the error. onResult then handles the verify data,
 * storing keys and verify data and delivering it to the request.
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

public class TidSsoLoginCommand extends BaseOidcHandler {

	/**
	 * Assigned in onSuccess and read by both SDK callbacks, the response methods, onResult and
	 * onProgress, so onSuccess must come first.
	 */
	private TidLoginRequest loginRequest = null;

	@Override
	public void onSuccess(Request<?> requestCmd) {
		Logger.verbose(">> doStart()");
		this.loginRequest = (TidLoginRequest) requestCmd;

		// 동기 여부 - false 일 경우에만 신규 요청 수행
		if (!this.loginRequest.isBlocking()) {
			// Only a non-blocking request gets here. A blocking one leaves onSuccess with no SDK
			// call and no result. The context is used later for the line and key storage in
			// onResult.
			this.context = this.loginRequest.getContext();
			this.requestTidLogin();
		}
	}

	/**
	 * 통합 아이디 SSO 로그인 요청
	 */
	private void requestTidLogin() {
		Logger.verbose(">> requestTidLogin()");

		SsoManager ssoManager = new SsoManager();
		// Asks for an SSO login, not ID/password. Both outcomes reach the response methods below,
		// carrying the request's command.
		ssoManager.ssoLogin(this.loginRequest.getActivity(), buildOidcRequestData(OidcRequestData.EOidcRequestType.OIDC_REQ_SSO), new SSOInterface.ResultCallback() {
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

	/**
	 * 통합아이디 로그인 결과 (정상) 처리
	 *
	 * @param resultData
	 * @param nextAction
	 */
	@Override
	protected void responseTidSuccess(OidcResponseData resultData, Commands.Command nextAction) {
		Logger.verbose(">> responseTidSuccess() - mContext : " + this.context);

		// Example: "Y" or "y" is saved as "TID". Other values, including null, are saved
		// unchanged, since equalsIgnoreCase is called on the literal.
		String autoLogin = resultData.getAutoLoginYn();
		// auto Login 정보를 Y,N 에서 TID로 수정
		if ("Y".equalsIgnoreCase(autoLogin)) {
			autoLogin = "TID";
		}

		// 인증 성공 정보를 저장
		this.saveOidcInformation(resultData);
		Logger.verbose(">> mReqCommandSet.getContext() : " + this.loginRequest.getContext());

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
		Logger.verbose(">> responseTidError()");

		// 에러 다음 처리가 ID/PASS 요청인지 판단
		if (isNextActionIdPassLogin(resultData.getError())) {
			// Reached when isNextActionIdPassLogin accepts the SSO error code. Instead of
			// reporting the error, it opens the ID/password screen and leaves the request open.
			SsoManager ssoManager = new SsoManager();
			// This callback reuses both response methods. A success follows the usual
			// save-and-verify path, and an error comes back into this method, where the same
			// fallback test runs again.
			ssoManager.loginIdPass(this.loginRequest.getActivity(), buildOidcRequestData(OidcRequestData.EOidcRequestType.OIDC_REQ_ID_PASS), new SSOInterface.ResultCallback() {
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
		} else {
			// Any other error ends the request with a prefixed code, so "login_required" becomes
			// "ERR_TID_login_required". With no listener set, nothing is reported.
			ServiceResult serviceResult = new ServiceResult();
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
	}

	@Override
	public void onResult(InterfaceData responseObject, int nextAction) {
		super.onResult(responseObject, nextAction);
		Logger.verbose(">> onChangeData()");

		// 정상 및 오류 처리
		if (this.isError(responseObject.getResultCode(), responseObject.getErrorCode())) {
			// A failed verify is passed to the request through notifyRequestError, which skips the
			// key and session storage below.
			this.notifyRequestError(this.loginRequest, responseObject);
		} else {
			// 정상 처리
			LoginOidcVerifyData oidcVerifyData = (LoginOidcVerifyData) responseObject;
			// Set to false before storing, so the session copy, the saved copy and the delivered
			// object all carry the same flag.
			oidcVerifyData.setMdnUser(false);

			// 로그인 전 회선으로 저장
			super.saveBeforeLoginMdn(this.context, SessionState.getInstance().getLastSubscriberId());

			// Runs after the before-login line is saved from the last subscriber id, and stores
			// the key index and key from the verify answer.
			this.saveAesKeyAndKeyIndex(this.context, oidcVerifyData.getKeyIndex(), oidcVerifyData.getKey());

			SessionState.getInstance().setOidcVerifyData(oidcVerifyData);
			this.saveLoginOidcVerifyData(oidcVerifyData);
			// The object delivered here is the same one placed in SessionState and passed to
			// saveLoginOidcVerifyData.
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
			// Progress is reported to the listener as an error whose code is nextAction as text,
			// for example 5 becomes "5". No message is attached.
			serviceResult.setCode(String.valueOf(nextAction));

			responseListener.onError(serviceResult);
		}
	}
}
