/*
 * Runs an automatic TID sign-in as a chain of asynchronous steps, each started from the callback
 * of the step before it. A non-blocking request first asks the server for OIDC issue data. The
 * issue reply arrives in onResult; it stores the returned state, client secret and nonce in the
 * session, then hands off to the SSO library's auto-login with the stored auto-login ID. The
 * library callback either saves the OIDC response and sends a verify request, or reports a TID
 * error to the request's listener. The verify reply, again through onResult, saves the key
 * material and verify data and delivers them as the request's result.
 */
package com.skt.core.serverinterface.login.oidc;

import android.text.TextUtils;

import com.skt.common.log.Logger;
import com.skt.core.errorcode.ServiceResult;
import com.skt.core.serverinterface.command.Commands;
import com.skt.core.serverinterface.command.Request;
import com.skt.core.serverinterface.login.tid.TidAutoLoginRequest;
import com.skt.core.serverinterface.data.InterfaceData;
import com.skt.core.serverinterface.data.service.LoginOidcIssueData;
import com.skt.core.serverinterface.data.service.LoginOidcVerifyData;
import com.skt.core.serverinterface.data.service.tid.OidcRequestData;
import com.skt.core.serverinterface.data.service.tid.OidcResponseData;
import com.skt.core.serverinterface.listener.ResultListener;
import com.skt.core.session.SessionState;
import com.skt.core.sso.SsoManager;

import java.util.HashMap;

import tid.sktelecom.ssolib.SSOInterface;

public class AutoSsoLoginHandler extends BaseOidcHandler {


    /**
     * Set in onSuccess; the later callbacks read the listener, activity and command from it and
     * expect onSuccess to have run first.
     */
    private TidAutoLoginRequest request = null;


    @Override
    public void onSuccess(Request<?> sequenceRequest) {
        Logger.verbose(">> doStart()");
        // A blocking request stops here and nothing is sent; only a non-blocking request stores
        // its context and starts the issue call.
        this.request = (TidAutoLoginRequest) sequenceRequest;
        if (!this.request.isBlocking()) {
            this.context = this.request.getContext();
            startAutoSso();
        }
    }

    @Override
    public void onStart() {
    }

    private void startAutoSso() {
        makeInterfaceDataManager(this.context);
        // The reply comes back to this handler's onResult under the OIDC issue command id.
        this.dataManager.requestOidcIssue(this, OidcRequestData.EOidcRequestType.OIDC_REQ_AUTO_SSO);
    }

    private void requestTidLogin() {
        Logger.verbose(">> requestTidLogin()");
        String cloudAutoLoginId = getAutoLoginId();
        // With no stored ID there is nothing to pass to the SSO auto-login, so the stored
        // auto-login data is removed and the flow ends through requestVerify without reaching the
        // library.
        if (TextUtils.isEmpty(cloudAutoLoginId)) {
            Logger.error(">> ID 자동 로그인으로 설정 되어 있는데 Login ID가 존재 하지 않음");
            removeAutoLoginData(true);
            requestVerify();
            return;
        }
        // True only when the session already holds an OIDC response whose local auto-login value
        // is "Y" in any letter case; a missing response or an "N" leaves it false.
        boolean localAutoLoginFlag = false;
        if (SessionState.getInstance().getOidcResponseData() != null) {
            localAutoLoginFlag = "Y".equalsIgnoreCase(SessionState.getInstance().getOidcResponseData().getLocalAutoLoginYn());
        }
        SsoManager ssoManager = new SsoManager();
        ssoManager.ssoAutoLogin(this.request.getActivity(), buildOidcRequestData(OidcRequestData.EOidcRequestType.OIDC_REQ_AUTO_SSO), cloudAutoLoginId, localAutoLoginFlag, new SSOInterface.ResultCallback() {
            @Override
            public void onResult(HashMap<String, String> dataMap) {
                // A null map, or an "error" entry other than "0", takes the error branch, so
                // parseResultData is only reached with a non-null map.
                if (AutoSsoLoginHandler.this.isResultOk(dataMap)) {
                    AutoSsoLoginHandler.this.responseTidSuccess(AutoSsoLoginHandler.this.parseResultData(dataMap), AutoSsoLoginHandler.this.request.getCommand());
                } else {
                    AutoSsoLoginHandler.this.responseTidError(AutoSsoLoginHandler.this.parseErrorData(dataMap), AutoSsoLoginHandler.this.request.getCommand());
                }
            }
        });
    }

    @Override
    protected void responseTidSuccess(OidcResponseData data, Commands.Command command) {
        Logger.verbose(">> responseTidSuccess()");
        // Saved first, because the verify reply arrives later through onResult.
        saveOidcInformation(data);
        verifyOidcInformation(this);
    }

    @Override
    protected void responseTidError(OidcResponseData data, Commands.Command command) {
        Logger.verbose(">> onChangeError()");
        ServiceResult result = new ServiceResult();
        ResultListener listener = this.request.getResponse();
        if (listener != null) {
            result.setServerResult(this.request.getCommand());
            result.setCategory(ServiceResult.ErrorCategory.SERVER_INTERFACE);
            result.setStatusCode(1);
            // The TID error number follows a fixed prefix, so error 1007 becomes code
            // "ERR_TID_1007" with the library's description as the message.
            result.setCode("ERR_TID_" + data.getError());
            result.setMessage(data.getErrorDescription());
            listener.onError(result);
        }
    }

    private void handleOidcIssue(LoginOidcIssueData data) {
        Logger.verbose(">> responseOidcIssue()");
        // An error reply ends the flow here, before any session value is stored or the SSO library
        // is called.
        if (isError(data.getResultCode(), data.getErrorCode())) {
            notifyRequestError(this.request, data);
            return;
        }
        // Stored before requestTidLogin, so the session holds this issue's state, secret and nonce
        // when the SSO call starts.
        SessionState.getInstance().setTidLoginInfo(data.getState(), data.getClientSecret(), data.getNonce());
        requestTidLogin();
    }

    private void handleOidcVerify(LoginOidcVerifyData data) {
        Logger.verbose(">> responseOidcVerify()");
        String errorCode = data.getErrorCode();
        if (isError(data.getResultCode(), errorCode)) {
            notifyRequestError(this.request, data);
            return;
        }
        // Success path only: the last subscriber's MDN is saved, then the verify data and the AES
        // key with its index, all before the result is delivered.
        super.saveBeforeLoginMdn(this.context, SessionState.getInstance().getLastSubscriberId());
        SessionState.getInstance().setOidcVerifyData(data);
        super.saveAesKeyAndKeyIndex(this.context, data.getKeyIndex(), data.getKey());
        // A failure while saving the verify data is printed and caught, so the result is still
        // delivered to the request.
        try {
            saveLoginOidcVerifyData(data);
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.request.deliverResult(data);
    }

    @Override
    public void onResult(InterfaceData mClientData, int mCategory) {
        // Both server replies of this handler land here; the shared error check runs first, then
        // the request id selects the issue or verify step, and replies with any other id are
        // ignored.
        super.onResult(mClientData, mCategory);
        Logger.verbose(">> onChangeData()");
        if (isError(mClientData.getResultCode(), mClientData.getErrorCode())) {
            notifyRequestError(this.request, mClientData);
        } else if (mClientData.getRequestID() == Commands.Command.TLIFE_USR_OIDC_ISSUE.getCommandId()) {
            handleOidcIssue((LoginOidcIssueData) mClientData);
        } else if (mClientData.getRequestID() == Commands.Command.TLIFE_USR_OIDC_VERIFY.getCommandId()) {
            handleOidcVerify((LoginOidcVerifyData) mClientData);
        }
    }

    /**
     * Reports the code to the request's listener as an error: code 500 becomes result code "500"
     * with status 1 in the server interface category; with no listener nothing is reported.
     */
    @Override
    public void onProgress(int mCategory, int code) {
        super.onProgress(mCategory, code);
        Logger.verbose(">> onChangeError()");
        ServiceResult result = new ServiceResult();
        ResultListener listener = this.request.getResponse();
        if (listener != null) {
            result.setServerResult(this.request.getCommand());
            result.setCategory(ServiceResult.ErrorCategory.SERVER_INTERFACE);
            result.setStatusCode(1);
            result.setCode(String.valueOf(code));
            listener.onError(result);
        }
    }

    // Without a stored login id, finishes with empty verify data instead of a TID login
    private void requestVerify() {
        // The empty verify data is stored in the session and saved the same way as a verified
        // reply before it is delivered.
        LoginOidcVerifyData data = new LoginOidcVerifyData();
        SessionState.getInstance().setOidcVerifyData(data);
        saveLoginOidcVerifyData(data);
        this.request.deliverResult(data);
    }
}
