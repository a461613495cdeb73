/*
 * Handles the encrypted widget miscellaneous request: onSuccess records it and, if it is not
 * blocking, makes the data manager and sends the encrypt request with this handler. onResult
 * routes an error response to notifyRequestError and otherwise delivers WidgetMiscellaneousData to
 * the request, while onProgress sends a ServiceResult built from an error code to the request's
 * listener.
 */
package com.skt.core.serverinterface.widget;

import com.skt.common.log.Logger;
import com.skt.core.errorcode.ServiceResult;
import com.skt.core.serverinterface.command.Request;
import com.skt.core.serverinterface.a.widget.WidgetMiscellaneousEncryptRequest;
import com.skt.core.serverinterface.data.InterfaceData;
import com.skt.core.serverinterface.data.widget.WidgetMiscellaneousData;
import com.skt.core.serverinterface.listener.ResultListener;
import com.skt.core.serverinterface.sequence.InterfaceSequence;

public class WidgetMiscellaneousHandler extends InterfaceSequence {
    
    private WidgetMiscellaneousEncryptRequest miscellaneousRequest = null;

    @Override
    public void onSuccess(Request<?> request) {
        Logger.verbose(">> doStart()");
        // The cast fails with ClassCastException for any other Request type.
        miscellaneousRequest = (WidgetMiscellaneousEncryptRequest) request;
        
        // Only non-blocking requests get the data manager and send the request.
        if (!miscellaneousRequest.isBlocking()) {
            makeInterfaceDataManager(miscellaneousRequest.getContext());
            dataManager.requestWidgetMiscellaneousEncrypt(this);
        }
    }

    @Override
    public void onResult(InterfaceData interfacedata, int nAction) {
        Logger.verbose(">> onChangeData()");
        super.onResult(interfacedata, nAction);

        if (isError(interfacedata.getResultCode(), interfacedata.getErrorCode())) {
            notifyRequestError(miscellaneousRequest, interfacedata);
        } else {
            // A success response of any type other than WidgetMiscellaneousData makes this cast
            // throw.
            miscellaneousRequest.deliverResult((WidgetMiscellaneousData) interfacedata );
        }

    }

    @Override
    public void onProgress(int progress, int errorCode) {
        Logger.verbose(">> onChangeError()");
        ServiceResult result = new ServiceResult();
        // Reads the field set in onSuccess, so calling this before onSuccess dereferences null.
        ResultListener listener = miscellaneousRequest.getResponse();
        if (listener != null) {
            result.setServerResult(miscellaneousRequest.getCommand());
            result.setCategory(ServiceResult.ErrorCategory.SERVER_INTERFACE);
            // The status code is always 1 and the code is errorCode as decimal text, for example
            // 12 becomes "12".
            result.setStatusCode(1);
            result.setCode(String.valueOf(errorCode));
            listener.onError(result);
        }
    }

    @Override
    public void onStart() {
    }
}
