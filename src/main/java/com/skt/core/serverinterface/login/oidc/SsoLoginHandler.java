/*
 * Runs an interactive TID login that starts as SSO and can fall back to ID/password. The server
 * issue reply stores the state, client secret and nonce in the session, and requestType picks
 * which SSO library call follows. A library success saves the OIDC response and login type, then
 * asks the server to verify. A verify reply for a signup or rejoin saves the keys and data; a
 * signup on an issued request also triggers an account signup call before the result goes out. A
 * library error may switch to ID/password once, be mapped to a cancel code or be reported, and a
 * verify reply that is neither signup nor rejoin ends with a rejoin error.
 */
package com.skt.core.serverinterface.login.oidc;

import android.content.Context;

import com.skt.common.config.AppConfig;
import com.skt.common.log.Logger;
import com.skt.core.R;
import com.skt.core.app.ApplicationCore;
import com.skt.core.downloader.download.broadcast.DownloadBroadcastManager;
import com.skt.core.errorcode.ServiceResult;
import com.skt.core.serverinterface.command.Commands;
import com.skt.core.serverinterface.command.Request;
import com.skt.core.serverinterface.login.tid.OidcIssueRequest;
import com.skt.core.serverinterface.data.InterfaceData;
import com.skt.core.serverinterface.data.TlifeInterfaceData;
import com.skt.core.serverinterface.data.service.LoginOidcIssueData;
import com.skt.core.serverinterface.data.service.LoginOidcVerifyData;
import com.skt.core.serverinterface.data.service.tid.OidcRequestData;
import com.skt.core.serverinterface.data.service.tid.OidcResponseData;
import com.skt.core.serverinterface.listener.ResultListener;
import com.skt.core.session.SessionState;
import com.skt.core.sso.SsoManager;

import java.util.HashMap;

import tid.sktelecom.ssolib.SSOInterface;

public class SsoLoginHandler extends BaseOidcHandler {


    /**
     * Set to OIDC_REQ_SSO in onSuccess and changed only in switchToIdPass, which responseTidError
     * calls only while it is still OIDC_REQ_SSO, so the fallback happens at most once per request.
     */
    private OidcRequestData.EOidcRequestType requestType;


    private OidcIssueRequest request = null;
    /**
     * Kept apart from the base context field; used to build the data manager in onSuccess and
     * again before the signup call.
     */
    private Context callerContext = null;
    /**
     * Holds the verify result between the verify reply and the signup reply, when handleSignup
     * delivers it.
     */
    private LoginOidcVerifyData verifyData;


    @Override
    public void onSuccess(Request<?> request) {
        Logger.verbose(">> doStart()");
        this.request = (OidcIssueRequest) request;
        if (!this.request.isBlocking()) {
            this.callerContext = this.request.getContext();
            makeInterfaceDataManager(this.callerContext);
            this.requestType = OidcRequestData.EOidcRequestType.OIDC_REQ_SSO;
            this.dataManager.requestOidcIssue(this, OidcRequestData.EOidcRequestType.OIDC_REQ_SSO);
        }
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onResult(InterfaceData mClientData, int mCategory) {
        Logger.verbose(">> onChangeData()");
        super.onResult(mClientData, mCategory);
        // All three server replies of this flow arrive here and are told apart by request id;
        // other ids are ignored, and each handler does its own error check.
        if (mClientData.getRequestID() == Commands.Command.TLIFE_USR_OIDC_ISSUE.getCommandId()) {
            handleOidcIssue((LoginOidcIssueData) mClientData);
        } else if (mClientData.getRequestID() == Commands.Command.TLIFE_USR_OIDC_VERIFY.getCommandId()) {
            handleOidcVerify((LoginOidcVerifyData) mClientData);
        } else if (mClientData.getRequestID() == Commands.Command.TLIFE_USR_ACCOUNT_SIGNUP.getCommandId()) {
            handleSignup((TlifeInterfaceData) mClientData);
        }
    }

    /**
     * Code 503 becomes result code "503" with status 1; with no listener nothing is reported.
     */
    @Override
    public void onProgress(int mCategory, int code) {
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

    @Override
    protected void responseTidSuccess(OidcResponseData data, Commands.Command command) {
        Logger.verbose(">> responseTidSuccess()");
        if (AppConfig.DEBUG) {
            Logger.info(">> getIdToken : " + data.getIdToken());
        }
        String autoLoginYn = data.getAutoLoginYn();
        // "Y" or "y" is stored as login type "TID"; any other value is stored unchanged.
        if ("Y".equalsIgnoreCase(autoLoginYn)) {
            autoLoginYn = "TID";
        }
        // Saved before verifyOidcInformation, whose reply comes back to onResult as verify data.
        saveOidcInformation(data);
        saveSharedPref(autoLoginYn, data.getSsoLoginId());
        verifyOidcInformation(this);
    }

    @Override
    protected void responseTidError(OidcResponseData data, Commands.Command command) {
        Logger.verbose(">> responseTidError()");
        // For example, error 1007 during the SSO attempt re-issues for ID/password and reports
        // nothing; the same error during the ID/password attempt falls through and is reported.
        if (this.requestType == OidcRequestData.EOidcRequestType.OIDC_REQ_SSO && isNextActionIdPassLogin(data.getError())) {
            switchToIdPass();
            return;
        }
        // Cancellations are reported with the common code 9999
        if (isLoginCancel(data.getError())) {
            data.setError(9999);
        }
        ServiceResult result = new ServiceResult();
        ResultListener listener = this.request.getResponse();
        if (listener != null) {
            result.setServerResult(this.request.getCommand());
            result.setCategory(ServiceResult.ErrorCategory.SERVER_INTERFACE);
            result.setStatusCode(1);
            // Error 3114 is reported as "ERR_TID_9999", while error 1201 during the ID/password
            // attempt is reported as "ERR_TID_1201".
            result.setCode("ERR_TID_" + data.getError());
            result.setMessage(data.getErrorDescription());
            listener.onError(result);
        }
    }

    private void handleOidcIssue(LoginOidcIssueData data) {
        Logger.verbose(">> responseOidc()");
        if (isError(data.getResultCode(), data.getErrorCode())) {
            notifyRequestError(this.request, data);
            return;
        }
        // Stored before either library call, so the SSO path and the ID/password path both start
        // with this issue's values.
        SessionState.getInstance().setTidLoginInfo(data.getState(), data.getClientSecret(), data.getNonce());
        // On the first issue reply requestType is OIDC_REQ_SSO; after switchToIdPass, the second
        // issue reply leads to requestIdPass.
        if (this.requestType == OidcRequestData.EOidcRequestType.OIDC_REQ_SSO) {
            requestSsoLogin();
        } else {
            requestIdPass();
        }
    }

    private void requestSsoLogin() {
        Logger.verbose(">> requestTidSsoLogin()");
        new SsoManager().ssoLogin(this.request.getActivity(), buildOidcRequestData(OidcRequestData.EOidcRequestType.OIDC_REQ_SSO), new SSOInterface.ResultCallback() {
            @Override
            public void onResult(HashMap<String, String> dataMap) {
                if (SsoLoginHandler.this.isResultOk(dataMap)) {
                    SsoLoginHandler.this.responseTidSuccess(SsoLoginHandler.this.parseResultData(dataMap), SsoLoginHandler.this.request.getCommand());
                } else {
                    SsoLoginHandler.this.responseTidError(SsoLoginHandler.this.parseErrorData(dataMap), SsoLoginHandler.this.request.getCommand());
                }
            }
        });
    }

    private void switchToIdPass() {
        this.requestType = OidcRequestData.EOidcRequestType.OIDC_REQ_ID_PASS;
        // Reuses the data manager built in onSuccess; the new issue reply returns through onResult
        // to handleOidcIssue.
        this.dataManager.requestOidcIssue(this, OidcRequestData.EOidcRequestType.OIDC_REQ_ID_PASS);
    }

    private void requestIdPass() {
        // Same callback handling as requestSsoLogin; because requestType is now ID/password, a
        // failure here is reported instead of switching again.
        new SsoManager().loginIdPass(this.request.getActivity(), buildOidcRequestData(OidcRequestData.EOidcRequestType.OIDC_REQ_ID_PASS), new SSOInterface.ResultCallback() {
            @Override
            public void onResult(HashMap<String, String> dataMap) {
                if (SsoLoginHandler.this.isResultOk(dataMap)) {
                    SsoLoginHandler.this.responseTidSuccess(SsoLoginHandler.this.parseResultData(dataMap), SsoLoginHandler.this.request.getCommand());
                } else {
                    SsoLoginHandler.this.responseTidError(SsoLoginHandler.this.parseErrorData(dataMap), SsoLoginHandler.this.request.getCommand());
                }
            }
        });
    }

    private void handleOidcVerify(LoginOidcVerifyData data) {
        Logger.verbose(">> responseOidcVerify()");
        if (isError(data.getResultCode(), data.getErrorCode())) {
            notifyRequestError(this.request, data);
        } else if (data.getSignupYn() || data.isRejoinYn()) {
            data.setMdnUser(false);
            super.saveBeforeLoginMdn(ApplicationCore.getContext(), SessionState.getInstance().getLastSubscriberId());
            saveSignupDataForWidget(ApplicationCore.getContext());
            DownloadBroadcastManager.getInstance(ApplicationCore.getContext()).handleCommand(201, "", "", "");
            saveAesKeyAndKeyIndex(ApplicationCore.getContext(), data.getKeyIndex(), data.getKey());
            SessionState.getInstance().setOidcVerifyData(data);
            saveLoginOidcVerifyData(data);
            // An issued request with a signup reply sends the signup call and delivers later; a
            // rejoin-only reply, or a request that was not issued, delivers at once.
            if (this.request.getIssued() && data.getSignupYn()) {
                // Keep the verify result until the account signup call answers
                this.verifyData = data;
                // Rebuilt with the caller's context before the signup call, whose reply comes back
                // through onResult.
                makeInterfaceDataManager(this.callerContext);
                this.dataManager.requestSignup(this, "", "", true);
                return;
            }
            this.request.deliverResult(data);
        } else {
            // For a reply that is neither signup nor rejoin, the stored auto-login data is removed
            // and the listener receives ERR_CUS_0050.
            removeAutoLoginData(true);
            showRejoinError();
        }
    }

    private void handleSignup(TlifeInterfaceData data) {
        if (isError(data.getResultCode(), data.getErrorCode())) {
            notifyRequestError(this.request, data);
        } else {
            // Delivers the verify data held since handleOidcVerify, not the signup reply itself.
            this.request.deliverResult(this.verifyData);
        }
    }

    protected void showRejoinError() {
        Logger.verbose(">> errorRejoin()");
        ServiceResult result = new ServiceResult();
        ResultListener listener = this.request.getResponse();
        if (listener != null) {
            result.setServerResult(this.request.getCommand());
            result.setCategory(ServiceResult.ErrorCategory.SERVER_INTERFACE);
            result.setStatusCode(1);
            result.setCode("ERR_CUS_0050");
            // The message text comes from the app's string resources through the application
            // context.
            result.setMessage(ApplicationCore.getContext().getString(R.string.error_cus_0050));
            listener.onError(result);
        }
    }
}
