/*
 * Sends a single OIDC verify request for a non-blocking request. On a successful reply it marks
 * the data as not an MDN user, saves the last subscriber's MDN, the AES key with its index and the
 * verify data, then delivers the data as the request's result. Error replies go through
 * notifyRequestError, and progress codes are reported to the listener as errors.
 */
package com.skt.core.serverinterface.login.oidc;

import android.content.Context;

import com.skt.common.log.Logger;
import com.skt.core.errorcode.ServiceResult;
import com.skt.core.serverinterface.command.Request;
import com.skt.core.serverinterface.login.tid.OidcVerifyRequest;
import com.skt.core.serverinterface.data.InterfaceData;
import com.skt.core.serverinterface.data.service.LoginOidcVerifyData;
import com.skt.core.serverinterface.listener.ResultListener;
import com.skt.core.serverinterface.sequence.InterfaceSequence;
import com.skt.core.session.SessionState;

public class OidcVerifyHandler extends InterfaceSequence {


    private OidcVerifyRequest request = null;
    /**
     * Taken from the request in onSuccess and used both to build the data manager and to save the
     * MDN and key.
     */
    private Context context = null;


    @Override
    public void onSuccess(Request<?> sequenceRequest) {
        Logger.verbose(">> doStart()");
        this.request = (OidcVerifyRequest) sequenceRequest;
        if (!this.request.isBlocking()) {
            this.context = this.request.getContext();
            makeInterfaceDataManager(this.context);
            // Every reply to this listener is cast to verify data in onResult.
            this.dataManager.requestOidcVerify(this);
        }
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onResult(InterfaceData mClientData, int mCategory) {
        super.onResult(mClientData, mCategory);
        Logger.verbose(">> onChangeData()");
        LoginOidcVerifyData data = (LoginOidcVerifyData) mClientData;
        // An error reply stops here, so nothing is saved and no result is delivered.
        if (isError(data.getResultCode(), data.getErrorCode())) {
            notifyRequestError(this.request, data);
            return;
        }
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
