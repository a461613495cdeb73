/*
 * Runs one widget guide list request: onSuccess stores the request and, for a non-blocking one,
 * creates the data manager and asks it for the guide list with this handler. onResult sends an
 * error response to notifyRequestError and any other response to the request as
 * WidgetGuideListData. onProgress reports a numeric error code to the request's listener, if it
 * has one, as a ServiceResult.
 */
package com.skt.core.serverinterface.widget;

import com.skt.common.log.Logger;
import com.skt.core.errorcode.ServiceResult;
import com.skt.core.serverinterface.command.Request;
import com.skt.core.serverinterface.a.widget.WidgetGuideListRequest;
import com.skt.core.serverinterface.data.InterfaceData;
import com.skt.core.serverinterface.data.widget.WidgetGuideListData;
import com.skt.core.serverinterface.listener.ResultListener;
import com.skt.core.serverinterface.sequence.InterfaceSequence;

public class WidgetGuideListHandler extends InterfaceSequence {

    private WidgetGuideListRequest guideRequest = null;
    
    @Override
    public void onSuccess(Request<?> request) {
        Logger.verbose(">> doStart()");
        // Any Request that is not a WidgetGuideListRequest makes this cast throw
        // ClassCastException.
        guideRequest = (WidgetGuideListRequest) request;
        
        // Only non-blocking requests get the data manager and send the request. Blocking ones are
        // just stored.
        if (!guideRequest.isBlocking()) {
            makeInterfaceDataManager(guideRequest.getContext());
            dataManager.requestWidgetGuideList(this);
        }
    }

    @Override
    public void onResult(InterfaceData interfacedata, int nAction) {
        Logger.verbose(">> onChangeData()");
        // The superclass handling runs before the error check and delivery below.
        super.onResult(interfacedata, nAction);

        // A response that went through setErrorCode with a non-success code carries result code -1
        // alongside that error code.
        if (isError(interfacedata.getResultCode(), interfacedata.getErrorCode())) {
            notifyRequestError(guideRequest, interfacedata);
        } else {
            guideRequest.deliverResult((WidgetGuideListData) interfacedata);
        }

        
    }

    @Override
    public void onProgress(int progress, int errorCode) {
        Logger.verbose(">> onChangeError()");
        // Built before the listener check, so it is simply discarded when the request has no
        // listener.
        ServiceResult result = new ServiceResult();
        // This and onResult read guideRequest, so they must follow onSuccess. Before it, the
        // field is null.
        ResultListener listener = guideRequest.getResponse();
        if (listener != null) {
            result.setServerResult(guideRequest.getCommand());
            result.setCategory(ServiceResult.ErrorCategory.SERVER_INTERFACE);
            // Fixed at 1 for every progress error; errorCode 3 becomes the code "3".
            result.setStatusCode(1);
            result.setCode(String.valueOf(errorCode));
            listener.onError(result);
        }
    }

    @Override
    public void onStart() {
    }

}
