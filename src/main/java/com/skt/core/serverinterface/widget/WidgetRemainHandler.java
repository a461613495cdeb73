/*
 * Fetches widget remain data in two server round trips that share one handler and one stored
 * request. onSuccess starts, for a non-blocking request, with the miscellaneous encrypt call; when
 * that response reaches onResult, showMiscellaneous passes it on to the remain data call, and the
 * remain data response is then delivered to the stored request. An error at either step goes to
 * notifyRequestError, and onProgress reports numeric error codes to the request's listener.
 */
package com.skt.core.serverinterface.widget;

import com.skt.common.log.Logger;
import com.skt.core.errorcode.ServiceResult;
import com.skt.core.serverinterface.command.Commands;
import com.skt.core.serverinterface.command.Request;
import com.skt.core.serverinterface.a.widget.WidgetRemainDataRequest;
import com.skt.core.serverinterface.data.InterfaceData;
import com.skt.core.serverinterface.data.widget.WidgetMiscellaneousData;
import com.skt.core.serverinterface.data.widget.WidgetRemainData;
import com.skt.core.serverinterface.listener.ResultListener;
import com.skt.core.serverinterface.sequence.InterfaceSequence;

public class WidgetRemainHandler extends InterfaceSequence {
    private WidgetRemainDataRequest remainRequest = null;

    @Override
    public void onSuccess(Request<?> request) {
        Logger.verbose(">> doStart()");
        remainRequest = (WidgetRemainDataRequest) request;
        
        // Only non-blocking requests get the data manager and send the request.
        if (!remainRequest.isBlocking()) {
            makeInterfaceDataManager(remainRequest.getContext());
            // The first call is the encrypt request, not the remain data request; remain data is
            // fetched only after the encrypt response arrives.
            dataManager.requestWidgetMiscellaneousEncrypt(this);
        }
    }

    @Override
    public void onResult(InterfaceData interfacedata, int nAction) {
        Logger.verbose(">> onChangeData()");
        super.onResult(interfacedata, nAction);

        if (isError(interfacedata.getResultCode(), interfacedata.getErrorCode())) {
            notifyRequestError(remainRequest, interfacedata);
        } else {
            // The encrypted miscellaneous response is dispatched first; the remain data goes to the request
            if (interfacedata.getRequestID() == Commands.Command.TLIFE_WIDGET_MISCELLANEOUS_ENCRYPT.getCommandId()) {
                // The encrypt response is not delivered to the request; it only feeds the second
                // call.
                showMiscellaneous((WidgetMiscellaneousData) interfacedata);
            } else if (interfacedata.getRequestID() == Commands.Command.TLIFE_WIDGET_REMAIN_DATA.getCommandId()) {
                // A response whose request ID matches neither command falls through both branches
                // and is neither delivered nor reported.
                remainRequest.deliverResult((WidgetRemainData) interfacedata);
            }
        }
    }

    @Override
    public void onProgress(int progress, int errorCode) {
        Logger.verbose(">> onChangeError()");
        ServiceResult result = new ServiceResult();
        ResultListener listener = remainRequest.getResponse();
        if (listener != null) {
            result.setServerResult(remainRequest.getCommand());
            result.setCategory(ServiceResult.ErrorCategory.SERVER_INTERFACE);
            // Fixed at 1; errorCode 7 is sent as the code "7".
            result.setStatusCode(1);
            result.setCode(String.valueOf(errorCode));
            listener.onError(result);
        }
    }

    @Override
    public void onStart() {
    }

    /**
     * Sends the remain data request with the widget key data, with this handler as its listener.
     */
    private void showMiscellaneous(WidgetMiscellaneousData miscellaneous) {
        // Reuses the data manager created in onSuccess and passes this handler again, together
        // with the encrypt response.
        dataManager.requestWidgetRemainData(this, miscellaneous);
    }
}
