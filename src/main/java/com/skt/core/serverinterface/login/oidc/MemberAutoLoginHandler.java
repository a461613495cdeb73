/*
 * Runs an automatic TID sign-in for a member without first asking the server for issue data. A
 * non-blocking request goes straight to the SSO library's auto-login with the stored auto-login
 * ID. On library success, the OIDC response and the login type with the SSO login ID are saved,
 * and a verify request is sent. The verify reply arrives in onResult, which stores the key
 * material and verify data and delivers them. Library failures and progress codes are reported to
 * the request's listener as errors.
 */
package com.skt.core.serverinterface.login.oidc;

import com.skt.common.log.Logger;
import com.skt.common.prefs.PrefsStore;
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

public class MemberAutoLoginHandler extends BaseOidcHandler {


    /**
     * Set in onSuccess; the library callback and onResult both read it.
     */
    private TidLoginRequest request = null;


    @Override
    public void onSuccess(Request<?> sequenceRequest) {
        Logger.verbose(">> doStart()");
        this.request = (TidLoginRequest) sequenceRequest;
        // A blocking request starts nothing.
        if (!this.request.isBlocking()) {
            this.context = this.request.getContext();
            requestTidAutoLogin();
        }
    }

    @Override
    public void onStart() {
    }

    private void requestTidAutoLogin() {
        Logger.verbose(">> requestTidLogin()");
        PrefsStore.getNamedInstance(this.context, "member");
        String autoLoginId = getAutoLoginId();
        // True only if the session's earlier OIDC response says "Y", in any letter case, for local
        // auto-login.
        boolean localAutoLoginFlag = false;
        if (SessionState.getInstance().getOidcResponseData() != null) {
            localAutoLoginFlag = "Y".equalsIgnoreCase(SessionState.getInstance().getOidcResponseData().getLocalAutoLoginYn());
        }
        SsoManager ssoManager = new SsoManager();
        ssoManager.ssoAutoLogin(this.request.getActivity(), buildOidcRequestData(OidcRequestData.EOidcRequestType.OIDC_REQ_AUTO_SSO), autoLoginId, localAutoLoginFlag, new SSOInterface.ResultCallback() {
            @Override
            public void onResult(HashMap<String, String> dataMap) {
                if (MemberAutoLoginHandler.this.isResultOk(dataMap)) {
                    MemberAutoLoginHandler.this.responseTidSuccess(MemberAutoLoginHandler.this.parseResultData(dataMap), MemberAutoLoginHandler.this.request.getCommand());
                } else {
                    MemberAutoLoginHandler.this.responseTidError(MemberAutoLoginHandler.this.parseErrorData(dataMap), MemberAutoLoginHandler.this.request.getCommand());
                }
            }
        });
    }

    @Override
    protected void responseTidSuccess(OidcResponseData data, Commands.Command command) {
        Logger.verbose(">> responseTidSuccess()");
        String autoLoginYn = data.getAutoLoginYn();
        // "Y" or "y" is stored as login type "TID"; any other value, such as "N" or null, is
        // stored unchanged.
        if ("Y".equalsIgnoreCase(autoLoginYn)) {
            autoLoginYn = "TID";
        }
        // Saved before the verify call, whose reply returns through onResult.
        saveOidcInformation(data);
        saveSharedPref(autoLoginYn, data.getSsoLoginId());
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
            // Error 1006 becomes "ERR_TID_1006"; no cancellation code mapping is applied in this
            // handler.
            result.setCode("ERR_TID_" + data.getError());
            result.setMessage(data.getErrorDescription());
            listener.onError(result);
        }
    }

    @Override
    public void onResult(InterfaceData mClientData, int mCategory) {
        super.onResult(mClientData, mCategory);
        Logger.verbose(">> onChangeData()");
        // The only server request this class sends is the verify call, so any reply that is not an
        // error is treated as verify data.
        if (isError(mClientData.getResultCode(), mClientData.getErrorCode())) {
            notifyRequestError(this.request, mClientData);
            return;
        }
        LoginOidcVerifyData data = (LoginOidcVerifyData) mClientData;
        // The result is marked as not an MDN user before it is stored and delivered.
        data.setMdnUser(false);
        super.saveBeforeLoginMdn(this.context, SessionState.getInstance().getLastSubscriberId());
        saveAesKeyAndKeyIndex(this.context, data.getKeyIndex(), data.getKey());
        SessionState.getInstance().setOidcVerifyData(data);
        saveLoginOidcVerifyData(data);
        this.request.deliverResult(data);
    }

    /**
     * Code 404 becomes result code "404" with status 1; with no listener nothing is reported.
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
}
