/*
 * Requests a select list of the type named by a SelectList request and returns the reply as
 * SelectListData. onSuccess stores the request and sends the query unless it is blocking. onResult
 * sends failures to notifyRequestError and delivers the rest, and onProgress reports an error code
 * to the request's listener as a ServiceResult.
 */
package com.skt.core.serverinterface.handler;

import com.skt.common.log.Logger;
import com.skt.core.errorcode.ServiceResult;
import com.skt.core.serverinterface.a.d.etc.SelectList;
import com.skt.core.serverinterface.command.Request;
import com.skt.core.serverinterface.data.InterfaceData;
import com.skt.core.serverinterface.data.my.etc.SelectListData;
import com.skt.core.serverinterface.listener.ResultListener;
import com.skt.core.serverinterface.sequence.InterfaceSequence;

public class SelectListHandler extends InterfaceSequence {
    private SelectList request = null;

    @Override
    public void onSuccess(Request<?> cmd) {
        Logger.verbose(">> doStart()");
        // Later callbacks read this field, so onSuccess must run before them; any other Request
        // type fails the cast.
        request = (SelectList)cmd;
        if(!request.isBlocking()) {
            makeInterfaceDataManager(request.getContext());
            // The request's select type is the only value passed to the data manager.
            dataManager.requestSelectList(this, request.getSelectType());
        }
    }

    @Override
    public void onResult(InterfaceData response, int requestType) {
        Logger.verbose(">> onChangeData()");
        super.onResult(response, requestType);
        if(isError(response.getResultCode(), response.getErrorCode())) notifyRequestError(request, response);
        else request.deliverResult((SelectListData)response);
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
