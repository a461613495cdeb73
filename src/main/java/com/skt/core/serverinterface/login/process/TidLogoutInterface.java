/*
 * Withdraws the account for a WithdrawRequest, logging out of TID single sign-on first when the
 * user is logged in. For a non-blocking request, onSuccess builds the data manager and then either
 * calls requestTidLogout, whose SSO callback leads to responseTidSuccess or responseTidError, or
 * asks for the withdrawal at once; responseTidSuccess asks for it too. When the withdrawal reply
 * succeeds, onResult asks the download controller to cancel, wipes stored preferences and the app
 * data directory, clears the session's OIDC data and saves an empty verify record before
 * delivering the result. Server, TID and transport errors are reported to the request's listener.
 */
package com.skt.core.serverinterface.login.process;

import com.skt.common.log.Logger;
import com.skt.common.prefs.PrefsStore;
import com.skt.core.app.ApplicationCore;
import com.skt.core.downloader.download.DownloadController;
import com.skt.core.downloader.download.data.DownloadItem;
import com.skt.core.downloader.download.data.DownloadItemFactory;
import com.skt.core.downloader.download.request.ItemRequest;
import com.skt.core.downloader.download.request.RequestState;
import com.skt.core.downloader.download.request.RequestType;
import com.skt.core.policy.PolicyManager;
import com.skt.core.errorcode.ServiceResult;
import com.skt.core.serverinterface.command.Commands;
import com.skt.core.serverinterface.command.Request;
import com.skt.core.serverinterface.login.WithdrawRequest;
import com.skt.core.serverinterface.data.InterfaceData;
import com.skt.core.serverinterface.data.TlifeInterfaceData;
import com.skt.core.serverinterface.data.service.LoginOidcVerifyData;
import com.skt.core.serverinterface.data.service.tid.OidcRequestData;
import com.skt.core.serverinterface.data.service.tid.OidcResponseData;
import com.skt.core.serverinterface.listener.ResultListener;
import com.skt.core.serverinterface.login.oidc.BaseOidcHandler;
import com.skt.core.session.SessionState;
import com.skt.core.sso.SsoManager;

import java.io.File;
import java.util.HashMap;

import tid.sktelecom.ssolib.SSOInterface;

/**
 * class : TidLogout 인터페이스
 */
public class TidLogoutInterface extends BaseOidcHandler {
	// Request 객체
	private WithdrawRequest request = null;

	@Override
	public void onStart() {
	}

	@Override
	public void onSuccess(Request<?> request) {
		Logger.verbose(">> doStart()");

		// Request변환
		this.request = (WithdrawRequest) request;

		// 인터페이스 데이터 설정
		if (!this.request.isBlocking()) {
			makeInterfaceDataManager(this.request.getContext());

			// 로그인 상태이면 TID 로그아웃을 먼저 요청한다.
			try {
				// getExistingInstance can throw IllegalAccessException; it is caught below and
				// only printed, so in that case neither the logout nor the withdrawal is sent and
				// the listener hears nothing.
				if (PolicyManager.getExistingInstance().isLoggedIn()) {
					requestTidLogout();
				} else {
					// When the user is not logged in, the TID step is skipped and the withdrawal
					// request goes out directly.
					dataManager.requestAccountWithdraw(this);
				}
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onResult(InterfaceData data, int requestID) {
		Logger.verbose(">> onChangeData()");
		super.onResult(data, requestID);

		// 에러코드 체크
		if (isError(data.getResultCode(), data.getErrorCode())) {
			// 서버 에러처리를 한다.
			notifyRequestError(request, data);
		} else {

			// 다운로드 취소요청
			RequestType requestType = RequestType.REQ_NONE;
			DownloadItem downloadItem = null;
			// The item carries no request type, only the WITHDRAWCANCEL state, and it reaches the
			// controller before clearAppData removes the data directory.
			downloadItem = DownloadItemFactory.getInstance().createItem(requestType, RequestState.WITHDRAWCANCEL);
			ItemRequest itemRequest = new ItemRequest(downloadItem);
			DownloadController.getInstance().requestAction(itemRequest);

			// 계정 탈퇴시 이전에 로그인 정보 Clear
			clearAppData();

			// OIDC 정보 개인정보 삭제
			SessionState.getInstance().clearOidcResponseData();
			// Stores an empty LoginOidcVerifyData in place of the account's verify data; it runs
			// after clearAppData, so the wipe comes first.
			saveLoginOidcVerifyData(new LoginOidcVerifyData());

			request.deliverResult((TlifeInterfaceData) data);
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

	@Override
	protected void responseTidSuccess(OidcResponseData oidcResponseData, Commands.Command requestCommand) {
		// A successful TID logout is followed by the actual withdrawal call, whose reply arrives
		// in onResult.
		dataManager.requestAccountWithdraw(this);
	}

	@Override
	protected void responseTidError(OidcResponseData oidcResponseData, Commands.Command requestCommand) {
		Logger.verbose(">> responseTidError() : " + oidcResponseData.getErrorDescription());
		ServiceResult error = new ServiceResult();
		ResultListener response = request.getResponse();
		if (response != null) {
			error.setServerResult(request.getCommand());
			error.setCategory(ServiceResult.ErrorCategory.SERVER_INTERFACE);
			error.setStatusCode(1);
			// The code prefixes the TID error, e.g. an error of invalid_request becomes
			// ERR_TID_invalid_request, and the description goes into the message.
			error.setCode("ERR_TID_" + oidcResponseData.getError());
			error.setMessage(oidcResponseData.getErrorDescription());
			response.onError(error);
		}
	}

	/**
	 * @FunctionName : requestTidLogout
	 * @Function 설명 : 자동로그인 정보와 연계되는 tid 로그아웃 처리
	 */
	private void requestTidLogout() {
		Logger.verbose(">> requestTidLogout()");
		Logger.info(">> Login ID : " + SessionState.getInstance().getTidLoginId());
		boolean isManualAutoLogin = false;
		// There are three cases: with no OIDC data the SSO logout is sent with the flag false;
		// OIDC data without a local auto-login flag skips the SSO logout and withdraws at once;
		// otherwise the flag is true only for "Y" in any case, e.g. "y" gives true and "N" gives
		// false.
		if (SessionState.getInstance().getOidcResponseData() != null) {
			String autoLoingYn = SessionState.getInstance().getOidcResponseData().getLocalAutoLoginYn();
			if (autoLoingYn == null) {
				// 자동로그인 Flag 가 없을 경우
				dataManager.requestAccountWithdraw(this);
				return;
			} else {
				isManualAutoLogin = "Y".equalsIgnoreCase(SessionState.getInstance().getOidcResponseData().getLocalAutoLoginYn());
			}
		}

		SsoManager ssoManager = new SsoManager();
		// The SSO library answers through this callback; isResultOk picks the success or error
		// branch, and each branch parses the result map before calling responseTidSuccess or
		// responseTidError.
		ssoManager.ssoLogout(request.getActivity(), buildOidcRequestData(OidcRequestData.EOidcRequestType.OIDC_REQ_LOGOUT), SessionState.getInstance().getTidLoginId(), isManualAutoLogin, new SSOInterface.ResultCallback() {
			@Override
			public void onResult(HashMap<String, String> result) {
				if (isResultOk(result)) {
					responseTidSuccess(parseResultData(result), request.getCommand());
				} else {
					responseTidError(parseErrorData(result), request.getCommand());
				}
			}
		});
	}

	/**
	 * @FunctionName : clearAppData
	 * @Function 설명 : 저장된 설정 정보와 앱 데이터 파일을 모두 삭제한다.
	 */
	private void clearAppData() {
		Logger.verbose(">> clearAppData()");
		PrefsStore.getNamedInstance(ApplicationCore.getContext(), "SHARED_PREF_NAME_MKTOOL").clear();
		PrefsStore.getNamedInstance(ApplicationCore.getContext(), "SHARED_PREF_NAME_STORAGE_INTRO").clear();
		PrefsStore.getNamedInstance(ApplicationCore.getContext(), "member").clear();
		PrefsStore.getNamedInstance(ApplicationCore.getContext(), "SHARED_PREF_NAME_BENEFITBOX").clear();
		PrefsStore.getNamedInstance(ApplicationCore.getContext(), "SHARED_PREF_NAME_MY").clear();
		PrefsStore.getNamedInstance(ApplicationCore.getContext(), "SHARED_PREF_NAME_PP").clear();
		PrefsStore.getNamedInstance(ApplicationCore.getContext(), "SHARED_PREF_NAME_TMS_M").clear();
		PrefsStore.getNamedInstance(ApplicationCore.getContext(), "SHARED_PREF_NAME_APP_INFO").clear();
		PrefsStore.getNamedInstance(ApplicationCore.getContext(), "SHARED_PREF_NAME_WIDGET").clear();
		PrefsStore.getNamedInstance(ApplicationCore.getContext(), "SHARED_PREF_NAME_SETTINGS").clear();

		// 앱 데이터 디렉토리의 모든 파일 삭제
		removeAllFiles(ApplicationCore.getContext().getFilesDir().getParent());
	}

	/**
	 * 디렉토리에 포함된 모든 파일 및 폴더를 삭제한다.<br/>
	 * 하위 디렉토리도 모두 삭제됨을 유의해야한다.
	 * 
	 * @param path
	 *            디렉토리 경로
	 */
	private void removeAllFiles(String path) {
		Logger.verbose(">> removeAllFiles()");
		File dir = new File(path);
		File[] files = dir.listFiles();
		// listFiles returns null when the path is not a directory or cannot be read, so such a
		// path ends here without error.
		if(files == null){
			return;
		}
		// Any exception stops the loop at that entry and is only printed; delete results are not
		// checked, so a file that fails to delete stays without notice.
		try{
			if (files != null && files.length > 0) {
				for (File file : files) {
					if (file.isFile()) {
						file.delete();
					} else {
						// Subdirectories are emptied depth-first before the delete below removes
						// them, since File.delete cannot remove a non-empty directory; e.g. for
						// a/b.txt, b.txt goes first, then a.
						removeAllFiles(file.getPath());
					}
					file.delete();
				}
			}
		} catch(Exception e){
			e.printStackTrace();
		}
	}
}
