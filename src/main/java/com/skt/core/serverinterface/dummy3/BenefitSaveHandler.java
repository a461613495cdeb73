/*
 * Handles the benefit save exchange for a BenefitSaveRequest. onSuccess keeps the request and,
 * unless it is blocking, asks the interface data manager for a coupon download with this handler
 * as the callback. The reply comes back through onResult and goes either to the request's error
 * path or to deliverResult. onProgress and onStart then read the stored request, so onSuccess has
 * to run before either of them.
 */
package com.skt.core.serverinterface.dummy3;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.skt.common.log.Logger;
import com.skt.core.errorcode.ServiceResult;
import com.skt.core.serverinterface.command.Request;
import com.skt.core.serverinterface.command.mission.BenefitSaveRequest;
import com.skt.core.serverinterface.data.InterfaceData;
import com.skt.core.serverinterface.data.benefit.BenefitSaveData;
import com.skt.core.serverinterface.listener.ResultListener;
import com.skt.core.serverinterface.sequence.InterfaceSequence;

public class BenefitSaveHandler extends InterfaceSequence {

    /**
     * Assigned only in onSuccess and null until then; every other callback reads it.
     */
    private BenefitSaveRequest request = null;

    @Override
    public void onSuccess(Request<?> request) {
        Logger.verbose(">> doStart()");
        // Any other Request subtype makes this cast throw ClassCastException before the field
        // changes.
        this.request = (BenefitSaveRequest) request;

        // A blocking request is only stored; nothing is sent from this method.
        if (!this.request.isBlocking()) {
            makeInterfaceDataManager(this.request.getContext());
            dataManager.requestCouponDown(this, this.request.getMsId(), this.request.getBeId(), this.request.getSetRank(), this.request.getProdId());
        }
    }

    @Override
    public void onResult(InterfaceData resultData, int requestId) {
        Logger.verbose(">> onChangeData()");
        super.onResult(resultData, requestId);

        if (isError(resultData.getResultCode(), resultData.getErrorCode())) {
            notifyRequestError(request, resultData);

        } else {
            request.deliverResult((BenefitSaveData) resultData);
        }
    }

    @Override
    public void onProgress(int requestID, int errorcode) {
        Logger.verbose(">> onChangeError()");
        ServiceResult errorResult = new ServiceResult();

        ResultListener listener = request.getResponse();

        if (listener != null) {
            errorResult.setServerResult(request.getCommand());
            errorResult.setCategory(ServiceResult.ErrorCategory.SERVER_INTERFACE);
            errorResult.setStatusCode(1);
            // The error number becomes decimal text, so errorcode 500 gives code "500", while the
            // status code stays 1; with no listener the error is dropped.
            errorResult.setCode(String.valueOf(errorcode));
            listener.onError(errorResult);
        }
    }

    /**
     * make dummy response
     */
    @Override
    public void onStart() {
        Logger.verbose(">> responseDummyData()");
        JsonParser gson = new JsonParser();

        JsonObject origianlJsonElement = gson.parse("{\n" +
                "\"code\": \"SUC_PROC_0000\",\n" +
                "\"message\": \"요청이 정상적으로 처리되었습니다.\"\n" +
                "}\n").getAsJsonObject();

        BenefitSaveData data = new BenefitSaveData();
        data.setResultMsg(origianlJsonElement.get("message").getAsString());
        // The result code is fixed at 0 instead of being read from the "code" entry, so this path
        // never goes through isError.
        data.setResultCode(0);

        request.deliverResult(data);
    }
}
