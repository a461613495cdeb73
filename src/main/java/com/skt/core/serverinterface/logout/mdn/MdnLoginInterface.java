package com.skt.core.serverinterface.logout.mdn;

import android.content.Context;
import android.text.TextUtils;

import com.skt.common.log.Logger;
import com.skt.core.R;
import com.skt.core.app.ApplicationCore;
import com.skt.core.downloader.download.broadcast.DownloadBroadcastManager;
import com.skt.core.errorcode.ServiceResult;
import com.skt.core.serverinterface.command.Commands;
import com.skt.core.serverinterface.command.Request;
import com.skt.core.serverinterface.login.mdn.CheckMdnRequest;
import com.skt.core.serverinterface.data.InterfaceData;
import com.skt.core.serverinterface.data.service.LoginOidcVerifyData;
import com.skt.core.serverinterface.data.service.tid.OidcResponseData;
import com.skt.core.serverinterface.listener.ResultListener;
import com.skt.core.serverinterface.sequence.InterfaceSequence;
import com.skt.core.session.SessionState;

/**
 * Runs MDN login. Responses are routed by request ID to the check handler or the login handler.
 */
public class MdnLoginInterface extends InterfaceSequence {

	// Request 객체
	private CheckMdnRequest request = null;

	// Context
	private Context context = null;

	/**
	 * MdnLoginInterface
	 */
	public MdnLoginInterface() {
		super();
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onSuccess(Request<?> request) {
		Logger.verbose(">> doStart()");

		// Request변환
		this.request = (CheckMdnRequest) request;
		this.context = this.request.getContext();

		// 인터페이스 데이터 설정
		if (!this.request.isBlocking()) {
			// 최근가입시 SIM 인증을 한 경우에는 데이터 체크 진행
			String beforeLoginMdn = getBeforeLoginMdn(context);
			// The device check runs only when a before-login MDN was saved. If that value is
			// empty, login proceeds.
			if (!TextUtils.isEmpty(beforeLoginMdn) && !isBeforeLoginMdnSame(context, beforeLoginMdn)) {
				// 가입직후 MDN 로그인 요청을 하기위해서 Login시도한 기기 데이터가 변경되었다.
				handleOidcVerifyError(this.request);
			} else {
				makeInterfaceDataManager(context);

				// An mdnType of "L" (any case) checks the MDN first (requestCheckMdn). Any other value,
				// including null, goes straight to requestLoginMdn.
				if ("L".equalsIgnoreCase(this.request.getMdnType())) {
					// Mdn Check 없이 Mdn 로그인 시도할 때
					dataManager.requestCheckMdn(this);
				} else {
					// 그 바로 SIM 인증이후 MDN 로그인 전 상태
					startLogin();
				}
			}
		}
	}

	@Override
	public void onResult(InterfaceData data, int requestID) {
		Logger.verbose(">> onChangeData()");
		super.onResult(data, requestID);

		// Mdn Check 요청
		if (data.getRequestID() == Commands.Command.TLIFE_USR_ACCOUNT_CHECK_MDN.getCommandId()) {
			handleMdnCheck((LoginOidcVerifyData) data);
		} else if (data.getRequestID() == Commands.Command.TLIFE_USR_ACCOUNT_LOGIN_MDN.getCommandId()) {
			// Mdn 로그인 요청
			handleMdnLogin((LoginOidcVerifyData) data);
		}
	}

	@Override
	public void onProgress(int errorType, int errorCode) {
		Logger.verbose(">> onChangeError()");
		ServiceResult error = new ServiceResult();
		ResultListener response = request.getResponse();
		if (response != null) {
			error.setServerResult(request.getCommand());
			error.setCategory(ServiceResult.ErrorCategory.SERVER_INTERFACE);
			error.setStatusCode(1);
			error.setCode(String.valueOf(errorCode));
			response.onError(error);
		}
	}

	/**
	 * @Method Name : handleMdnCheck
	 * @Method 설명 : Mdn 체크 결과를 처리하고, 가입된 사용자이면 로그인을 진행한다.
	 * @param data
	 */
	private void handleMdnCheck(LoginOidcVerifyData data) {
		// Outcomes: an error clears the last subscriber id; not signed up and not a login target
		// gives ERR_CUS_0015; not signed up but a target gives ERR_CUS_0014; signed up goes on to
		// log in. The key, OIDC state and verify data are saved before these checks, so they
		// remain after 0014 or 0015.
		if (isError(data.getResultCode(), data.getErrorCode())) {
			// 에러 발생
			SessionState.getInstance().setLastSubscriberId("");

			// 서버 에러처리를 한다.
			notifyRequestError(request, data);
		} else {
			// KEY 를 저장한다.
			super.saveAesKeyAndKeyIndex(context, data.getKeyIndex(), data.getKey());

			// MDN 로그인일 경우
			data.setMdnUser(true);

			// state를 aes Key index로 save한다.
			OidcResponseData oidcResponseData = new OidcResponseData();
			// The OIDC state carries the AES key index that was just saved.
			oidcResponseData.setState(data.getKeyIndex());
			saveOidcInformation(oidcResponseData);

			// 다음 선택데이터에 필요한 반환데이터를 저장해둔다.
			SessionState.getInstance().setOidcVerifyData(data);

			// Mdn 정보가 일치하지만 가입되지 않은 상태의 사용자
			if (data.isMdnLoginTargetYn() == false && data.getSignupYn() == false) {
				// 가입 대상 계정이 아님.
				data.setErrorCode("ERR_CUS_0015");
				// 에러 발생시키기
				notifyRequestError(request, data);
			} else if (data.getSignupYn() == false && data.isMdnLoginTargetYn() == true) {
				// 계정이 없습니다. 통합계정에 가입되지 않은 사용자
				data.setErrorCode("ERR_CUS_0014");
				// 에러 발생시키기
				notifyRequestError(request, data);
			} else {
				// 인증된 MDN 정보로 로그인 을 진행함.
				startLogin();
			}
		}
	}

	/**
	 * @Method Name : startLogin
	 * @Method 설명 : 로그인을 시작한다.
	 */
	private void startLogin() {
		// mdnType and the verified flag are passed as given.
		dataManager.requestLoginMdn(this, request.getMdnType(), request.getVerified());
	}

	/**
	 * @Method Name : handleMdnLogin
	 * @Method 설명 : Mdn 로그인 결과를 처리한다.
	 * @param data
	 */
	private void handleMdnLogin(LoginOidcVerifyData data) {
		// A failed login blanks the stored ID token before the error is reported.
		if (isError(data.getResultCode(), data.getErrorCode())) {
			// 로그인 실패
			SessionState.getInstance().getOidcResponseData().setIdToken("");
			// 서버 에러처리를 한다.
			notifyRequestError(request, data);
		} else {
			// 가입가능 유무 확인
			if (data.getSignupYn() == false && data.isRejoinYn() == false) {
				// 가입가능 여부
				removeAutoLoginData(true);
				// The user is neither signed up nor allowed to rejoin. Auto-login data is removed,
				// ERR_CUS_0050 is reported, and no result is delivered.
				errorRejoin();

			} else {
				// 최근 가입된 사용자가 아니다. 현재 단말 관련 정보를 삭제한다.
				if (!super.isAutoLogin(context)) {
					// Without auto-login, the stored MDN is blanked. The last subscriber id
					// becomes the before-login MDN that doStart later compares against device
					// data.
					super.saveSharedPrefData(context, "MDN", "");
					super.saveBeforeLoginMdn(context, SessionState.getInstance().getLastSubscriberId());
				}
				// MDN 로그인일 경우 자동로그인 사용함
				data.setMdnUser(true);
				// 해당 정보 자체를 mdn 을 이용한 자동로그인을 사용할 대상자임.
				data.setMdnLoginTargetYn(SessionState.getInstance().getOidcVerifyData().isMdnLoginTargetYn());
				// 세션에 로그인 결과 데이터를 업데이트한다.
				SessionState.getInstance().setOidcVerifyData(data);
				// 세션에 설정.
				saveLoginOidcVerifyData(data);
				// 자동 재로그인을 위한 기본 정보를 Security Storage 에 저장한다.
				saveSignupDataForWidget(context);

				DownloadBroadcastManager.getInstance(ApplicationCore.getContext()).handleCommand(201, "", "", "");
				// 결과 반환
				request.deliverResult(data);
			}
		}
	}

	/**
	 * 재가입 제한 에러처리
	 */
	protected void errorRejoin() {
		Logger.verbose(">> errorRejoin()");
		ServiceResult error = new ServiceResult();
		ResultListener response = request.getResponse();
		// With no listener, the rejoin error is dropped.
		if (response != null) {
			error.setServerResult(request.getCommand());
			error.setCategory(ServiceResult.ErrorCategory.SERVER_INTERFACE);
			error.setStatusCode(1);
			error.setCode("ERR_CUS_0050");

			String errorMessage = ApplicationCore.getContext().getString(R.string.error_cus_0050);
			error.setMessage(errorMessage);

			response.onError(error);
		}
	}
}
