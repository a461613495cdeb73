/*
 * Sends a SelectPut request's select key and select list infos through requestSelectSetting and
 * returns the reply as TlifeInterfaceData. onSuccess stores the request and makes the call unless
 * it is blocking. onResult passes failures to notifyRequestError and delivers the rest, and
 * onProgress reports an error code to the request's listener.
 */
package com.skt.core.serverinterface.handler;

import com.skt.common.log.Logger;
import com.skt.core.errorcode.ServiceResult;
import com.skt.core.serverinterface.a.d.etc.SelectPut;
import com.skt.core.serverinterface.command.Request;
import com.skt.core.serverinterface.data.InterfaceData;
import com.skt.core.serverinterface.data.TlifeInterfaceData;
import com.skt.core.serverinterface.listener.ResultListener;
import com.skt.core.serverinterface.sequence.InterfaceSequence;

public class TlifeResponseHandler extends InterfaceSequence {
    private SelectPut request = null;

    @Override
    public void onSuccess(Request<?> cmd) {
        Logger.verbose(">> doStart()");
        // onResult and onProgress read this field, so they rely on onSuccess having run; any other
        // Request type fails the cast.
        request = (SelectPut)cmd;
        if(!request.isBlocking()) {
            makeInterfaceDataManager(request.getContext());
            dataManager.requestSelectSetting(this, request.getSelectKey(), request.getSelectListInfos());
        }
    }

    @Override
    public void onResult(InterfaceData response, int requestType) {
        Logger.verbose(">> onChangeData()");
        super.onResult(response, requestType);
        if(isError(response.getResultCode(), response.getErrorCode())) notifyRequestError(request, response);
        else request.deliverResult((TlifeInterfaceData)response);
    }

    @Override
    public void onProgress(int resultCode, int errorCode) {
        Logger.verbose(">> onChangeError()");
        ServiceResult error = new ServiceResult();
        ResultListener response = request.getResponse();
        // If the request has no listener, the error is dropped.
        if(response != null) {
            error.setServerResult(request.getCommand());
            error.setCategory(ServiceResult.ErrorCategory.SERVER_INTERFACE);
            error.setStatusCode(1);
            error.setCode(String.valueOf(errorCode));
            response.onError(error);
        }
    }

    @Override
    public void onStart() {
        // Only logs; no result is delivered from here.
        Logger.verbose(">> responseDummyData()");
    }
}
