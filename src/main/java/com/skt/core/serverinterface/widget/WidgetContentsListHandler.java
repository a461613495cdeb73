/*
 * Drives one widget contents list request through the InterfaceSequence callbacks. onSuccess keeps
 * the request in a field and, unless it is blocking, asks the data manager for the list, passing
 * this handler. onResult then hands the response back to that same request, either as an error or
 * as WidgetContentsListData. onProgress turns a numeric error code into a ServiceResult for the
 * request's listener.
 */
package com.skt.core.serverinterface.widget;

import com.skt.common.log.Logger;
import com.skt.core.errorcode.ServiceResult;
import com.skt.core.serverinterface.command.Request;
import com.skt.core.serverinterface.a.widget.WidgetContentsListRequest;
import com.skt.core.serverinterface.data.InterfaceData;
import com.skt.core.serverinterface.data.widget.WidgetContentsListData;
import com.skt.core.serverinterface.listener.ResultListener;
import com.skt.core.serverinterface.sequence.InterfaceSequence;

public class WidgetContentsListHandler extends InterfaceSequence {
    
    private WidgetContentsListRequest contentsRequest = null;
    
    @Override
    public void onSuccess(Request<?> request) {
        Logger.verbose(">> doStart()");
        // The cast throws ClassCastException if the sequence is started with any other Request
        // type.
        contentsRequest = (WidgetContentsListRequest) request;
        
        // Only non-blocking requests get the data manager and send the request. Blocking ones are
        // just stored.
        if (!contentsRequest.isBlocking()) {
            makeInterfaceDataManager(contentsRequest.getContext());
            dataManager.requestWidgetContentsList(this);
        }
    }

    @Override
    public void onResult(InterfaceData interfacedata, int nAction) {
        Logger.verbose(">> onChangeData()");
        super.onResult(interfacedata, nAction);

        // Both the result code and the error code are passed; a response whose setErrorCode got
        // anything other than SUC_PROC_0000 has its result code forced to -1.
        if (isError(interfacedata.getResultCode(), interfacedata.getErrorCode())) {
            notifyRequestError(contentsRequest, interfacedata);
        } else {
            // The cast assumes a successful response is WidgetContentsListData; any other
            // InterfaceData subtype throws ClassCastException here.
            contentsRequest.deliverResult((WidgetContentsListData) interfacedata);
        }
    }

    @Override
    public void onProgress(int progress, int errorCode) {
        Logger.verbose(">> onChangeError()");
        ServiceResult result = new ServiceResult();
        // This and onResult read contentsRequest, so they must run after onSuccess. Before it,
        // the field is null.
        ResultListener listener = contentsRequest.getResponse();
        if (listener != null) {
            result.setServerResult(contentsRequest.getCommand());
            result.setCategory(ServiceResult.ErrorCategory.SERVER_INTERFACE);
            // The status code is always 1 and the code is the decimal text of errorCode, so
            // errorCode 500 gives "500"; progress is not used.
            result.setStatusCode(1);
            result.setCode(String.valueOf(errorCode));
            listener.onError(result);
        }
    }

    @Override
    public void onStart() {
    }

}
