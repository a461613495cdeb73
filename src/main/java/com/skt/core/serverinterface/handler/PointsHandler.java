/*
 * Requests points data from the server and returns either a PointsData result or an error to the
 * request it was given. onSuccess stores the request and sends the query unless the request is
 * blocking. onResult routes failures to notifyRequestError and delivers everything else.
 * onProgress wraps an error code in a ServiceResult for the request's listener. onStart builds a
 * PointsData from a built-in JSON sample and delivers it with no server call.
 */
package com.skt.core.serverinterface.handler;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.skt.common.log.Logger;
import com.skt.core.errorcode.ServiceResult;
import com.skt.core.serverinterface.a.d.etc.Points;
import com.skt.core.serverinterface.command.Request;
import com.skt.core.serverinterface.data.InterfaceData;
import com.skt.core.serverinterface.data.my.etc.PointsData;
import com.skt.core.serverinterface.listener.ResultListener;
import com.skt.core.serverinterface.sequence.InterfaceSequence;

public class PointsHandler extends InterfaceSequence {
    private Points request = null;

    @Override
    public void onSuccess(Request<?> cmd) {
        Logger.verbose(">> doStart()");
        // The cast throws ClassCastException for any other Request type; later callbacks read this
        // field and need it set.
        request = (Points)cmd;
        if(!request.isBlocking()) {
            makeInterfaceDataManager(request.getContext());
            dataManager.requestPoints(this);
        }
    }

    @Override
    public void onResult(InterfaceData response, int requestType) {
        Logger.verbose(">> onChangeData()");
        super.onResult(response, requestType);
        if(isError(response.getResultCode(), response.getErrorCode())) notifyRequestError(request, response);
        else request.deliverResult((PointsData)response);
    }

    @Override
    public void onProgress(int resultCode, int errorCode) {
        Logger.verbose(">> onChangeError()");
        ServiceResult error = new ServiceResult();
        ResultListener response = request.getResponse();
        // If the request has no listener, nothing is reported.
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
        Logger.verbose(">> responseDummyData()");
        initGson();
        PointsData data = new PointsData();
        // Parsed with Gson's JsonParser; only the nested "response" object is mapped into
        // PointsData below.
        JsonObject orgObj = new JsonParser().parse("{\n\"code\": \"SUC_PROC_0000\",\n\"message\": \"요청이 정상적으로 처리되었습니다.\",\n\"response\": {\n\"pointInfo\": {\n\"totDcAmt\": \"23332\",\n\"remainAmt\": \"9293882282\"\n}\n}\n}\n").getAsJsonObject();
        data = gson.fromJson(orgObj.get("response").toString(), PointsData.class);
        data.setResultMsg(orgObj.get("message").getAsString());
        // The top-level "code" lies outside the mapped object, so the result code is set here.
        data.setResultCode(0);
        // Goes straight to the request, skipping the isError check in onResult.
        request.deliverResult(data);
    }
}
