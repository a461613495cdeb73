/*
 * Looks up the signed-in member's details in two stages: a server call issues OIDC login data,
 * then the SSO SDK's view-member call fetches the profile. onSuccess clears the saved before-login
 * line and requests the issue step with this handler as the listener. onResult stores the issued
 * state, client secret and nonce in SessionState and starts the SDK lookup. The SDK callback then
 * delivers the parsed member data or reports an error to the request's listener.
 */
package com.skt.core.serverinterface.login.oidc;

import com.skt.common.log.Logger;
import com.skt.core.errorcode.ServiceResult;
import com.skt.core.serverinterface.command.Commands;
import com.skt.core.serverinterface.command.Request;
import com.skt.core.serverinterface.login.tid.TidMemberSearchRequest;
import com.skt.core.serverinterface.data.InterfaceData;
import com.skt.core.serverinterface.data.service.LoginOidcIssueData;
import com.skt.core.serverinterface.data.service.tid.OidcRequestData;
import com.skt.core.serverinterface.data.service.tid.OidcResponseData;
import com.skt.core.serverinterface.listener.ResultListener;
import com.skt.core.session.SessionState;
import com.skt.core.sso.SsoManager;

import java.util.HashMap;

import tid.sktelecom.ssolib.SSOInterface;

public class TidMemberSearchCommand extends BaseOidcHandler {

	/**
	 * Assigned in onSuccess. onResult, the SDK callback and responseTidError all read it, so they
	 * depend on onSuccess having run first.
	 */
	private TidMemberSearchRequest searchRequest = null;

	@Override
	public void onSuccess(Request<?> requestCmd) {
		Logger.verbose(">> doStart()");
		this.searchRequest = (TidMemberSearchRequest) requestCmd;

		// 동기 여부 - false 일 경우에만 신규 요청 수행
		if (!this.searchRequest.isBlocking()) {
			this.context = this.searchRequest.getContext();
			// The before-login line is cleared first, even though later steps may fail. The data
			// manager must be created before the issue request below uses it.
			super.clearBeforeLoginMdn(this.context);
			makeInterfaceDataManager(this.context);
			// 통합아이디 로그인 정보 API 요청
			this.dataManager.requestOidcIssue(this, OidcRequestData.EOidcRequestType.OIDC_REQ_MEMBER_SEARCH);
		}
	}

	@Override
	public void onResult(InterfaceData responseObject, int nextAction) {
		Logger.verbose(">> onChangeData()");
		super.onResult(responseObject, nextAction);

		// 정상 및 오류 처리
		if (this.isError(responseObject.getResultCode(), responseObject.getErrorCode())) {
			// An issue failure stops the flow here, and the member lookup never starts.
			this.notifyRequestError(this.searchRequest, responseObject);
		} else {
			// 정상 처리 - OIDC 로그인 정보(state, client secret, nonce) 저장 후 가입자 정보 요청
			LoginOidcIssueData oidcIssueData = (LoginOidcIssueData) responseObject;
			// Stored before requestTidViewMember is called, so the session already holds this
			// issue data when the member lookup is built and sent.
			SessionState.getInstance().setTidLoginInfo(oidcIssueData.getState(), oidcIssueData.getClientSecret(), oidcIssueData.getNonce());
			this.requestTidViewMember();
		}
	}

	/**
	 * 통합아이디 가입자 정보 요청 결과 (정상) 처리
	 */
	@Override
	protected void responseTidSuccess(OidcResponseData resultData, Commands.Command nextAction) {
		// Delivers the SDK's parsed member data as it is. Nothing is saved to the session or
		// preferences.
		Logger.verbose(">> responseTidSuccess()");

		// 회원 정보를 요청 객체에 전달한다.
		this.searchRequest.deliverResult(resultData);
	}

	/**
	 * 통합아이디 가입자 정보 요청 결과 (오류) 처리
	 */
	@Override
	protected void responseTidError(OidcResponseData resultData, Commands.Command nextAction) {
		Logger.verbose(">> responseTidError()");

		ServiceResult serviceResult = new ServiceResult();
		ResultListener responseListener = this.searchRequest.getResponse();

		if (null != responseListener) {
			serviceResult.setServerResult(this.searchRequest.getCommand());
			serviceResult.setCategory(ServiceResult.ErrorCategory.SERVER_INTERFACE);
			serviceResult.setStatusCode(1);
			// Example: an SDK error "invalid_token" is reported as "ERR_TID_invalid_token". If no
			// listener is set, the error is not reported anywhere.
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
	 * 통합아이디 가입자정보 요청 API
	 */
	private void requestTidViewMember() {
		Logger.verbose(">> requestTidViewMember()");

		SsoManager ssoManager = new SsoManager();
		// Uses the login id kept in SessionState. The SDK replies through this callback, which
		// parses the map as a result or as an error according to isResultOk.
		ssoManager.viewMember(this.searchRequest.getActivity(), buildOidcRequestData(OidcRequestData.EOidcRequestType.OIDC_REQ_MEMBER_SEARCH), SessionState.getInstance().getTidLoginId(), new SSOInterface.ResultCallback() {
			public void onResult(HashMap<String, String> paramHashMap) {
				if (isResultOk(paramHashMap)) {
					// 성공 결과 처리
					OidcResponseData oidResponseData = parseResultData(paramHashMap);
					responseTidSuccess(oidResponseData, searchRequest.getCommand());
				} else {
					// 오류 결과 처리
					OidcResponseData oidResponseData = parseErrorData(paramHashMap);
					responseTidError(oidResponseData, searchRequest.getCommand());
				}
			}
		});
	}
}
