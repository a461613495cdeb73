/*
 * Answers a Gnb request either through a data manager or with a canned reply. onSuccess stores the
 * request and, when it is not blocking, registers this handler so the reply arrives in onResult or
 * onProgress. onStart skips the data manager and delivers a fixed success response directly. Data
 * that passes the error check goes to deliverResult, failing data to notifyRequestError, and
 * onProgress reports a raw error code to the request's listener.
 */
package com.skt.core.serverinterface.dummy2;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.skt.common.log.Logger;
import com.skt.core.errorcode.ServiceResult;
import com.skt.core.serverinterface.command.Request;
import com.skt.core.serverinterface.command.main.common.GnbRequest;
import com.skt.core.serverinterface.data.InterfaceData;
import com.skt.core.serverinterface.data.main.gnb.GnbData;
import com.skt.core.serverinterface.listener.ResultListener;
import com.skt.core.serverinterface.sequence.InterfaceSequence;

public class GnbHandler extends InterfaceSequence {

    /**
     * Assigned in onSuccess and read by every other callback, so one handler instance answers only
     * its latest request.
     */
    private GnbRequest request = null;

    @Override
    public void onSuccess(final Request<?> request) {
        Logger.verbose(">> doStart()");
        this.request = (GnbRequest) request;

        // Blocking requests skip registration and never receive a result through onResult.
        if (!this.request.isBlocking()) {
            makeInterfaceDataManager(this.request.getContext());
            // Registers this handler as the callback for the Gnb call.
            dataManager.requestGnb(this);
        }
    }

    @Override
    public void onResult(InterfaceData data, int status) {
        Logger.verbose(">> onChangeData()");
        super.onResult(data, status);
        // isError judges the result code and error code together; only a false answer leads to the
        // GnbData cast and delivery.
        if (!isError(data.getResultCode(), data.getErrorCode())) {
            request.deliverResult((GnbData) data);
        }
        else {
            notifyRequestError(request, data);
        }
    }

    @Override
    public void onProgress(int what, int errorCode) {
        Logger.verbose(">> onChangeError()");
        ServiceResult errorResult = new ServiceResult();
        ResultListener resultListener = request.getResponse();
        // Without a listener, the built ServiceResult is discarded.
        if (resultListener != null) {
            errorResult.setServerResult(request.getCommand());
            errorResult.setCategory(ServiceResult.ErrorCategory.SERVER_INTERFACE);
            errorResult.setStatusCode(1);
            errorResult.setCode(String.valueOf(errorCode));
            // The error goes straight to the listener's onError and not through deliverResult.
            resultListener.onError(errorResult);
        }
    }

    @Override
    public void onStart() {
        Logger.verbose(">> responseDummyData()");

        // Called before gson is used by fromJson below.
        initGson();

        GnbData data = new GnbData();

        String responseData ="{\n"
                + "\"code\": \"SUC_PROC_0000\",\n"
                + "\"message\": \"요청이 정상적으로 처리되었습니다.\",\n"
                + "\"response\": {\n"
                +     "\"patMsCnt\": \"9\"\n"
                +   "}\n"
                + "}\n";


        //Parse the dummy response
        final JsonObject jsonRoot = new JsonParser().parse(responseData).getAsJsonObject();
        // Gson maps only the object under "response", which here holds a single patMsCnt entry
        // with the text "9".
        data = gson.fromJson(jsonRoot.get("response").toString(), GnbData.class);
        data.setResultMsg(jsonRoot.get("message").getAsString());
        // Marks the data as successful with code 0, because the JSON "code" string lies outside
        // the mapped subtree.
        data.setResultCode(0);

        //notify data
        request.deliverResult(data);
    }
}
