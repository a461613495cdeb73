/*
 * Sends a ContentsDownloadFin request's contents id and download key through
 * requestContentsDownloadFin and returns the reply as TlifeInterfaceData. onSuccess stores the
 * request and sends the call unless it is blocking. onResult routes failures to notifyRequestError
 * and delivers the rest, while onProgress wraps an error code in a ServiceResult for the request's
 * listener.
 */
package com.skt.core.serverinterface.handler;

import com.skt.common.log.Logger;
import com.skt.core.errorcode.ServiceResult;
import com.skt.core.serverinterface.a.d.etc.ContentsDownloadFin;
import com.skt.core.serverinterface.command.Request;
import com.skt.core.serverinterface.listener.ResultListener;
import com.skt.core.serverinterface.sequence.InterfaceSequence;
import com.skt.core.serverinterface.data.InterfaceData;
import com.skt.core.serverinterface.data.TlifeInterfaceData;

public class TlifeRequestHandler extends InterfaceSequence {
    private ContentsDownloadFin request = null;

    @Override
    public void onSuccess(Request<?> cmd) {
        Logger.verbose(">> doStart()");
        // onResult and onProgress read this field, so they assume onSuccess has run; any other
        // Request type fails the cast.
        request = (ContentsDownloadFin)cmd;
        if(!request.isBlocking()) {
            makeInterfaceDataManager(request.getContext());
            dataManager.requestContentsDownloadFin(this, request.getContentsId(), request.getDownloadKey());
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
        if(response != null) {
            error.setServerResult(request.getCommand());
            error.setCategory(ServiceResult.ErrorCategory.SERVER_INTERFACE);
            error.setStatusCode(1);
            // errorCode is sent as a decimal string, with status code 1 and the server-interface
            // category.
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
