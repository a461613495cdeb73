/*
 * Asks the server for the latest app version and passes either the result or an error back through
 * the request it was given. onSuccess stores the request and sends the query unless the request is
 * blocking. onResult sends errors to notifyRequestError and otherwise delivers the response as
 * LatestAppVersionData. onProgress turns an error code into a ServiceResult for the request's
 * listener, and onStart delivers a fixed sample answer without calling the server.
 */
package com.skt.core.serverinterface.handler;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.skt.common.log.Logger;
import com.skt.core.errorcode.ServiceResult;
import com.skt.core.serverinterface.a.d.etc.LatestAppVersion;
import com.skt.core.serverinterface.command.Request;
import com.skt.core.serverinterface.data.InterfaceData;
import com.skt.core.serverinterface.data.my.etc.LatestAppVersionData;
import com.skt.core.serverinterface.listener.ResultListener;
import com.skt.core.serverinterface.sequence.InterfaceSequence;

public class LatestAppVersionHandler extends InterfaceSequence {
    private LatestAppVersion request = null;

    @Override
    public void onSuccess(Request<?> cmd) {
        Logger.verbose(">> doStart()");
        // The cast throws ClassCastException for any other Request type, and onResult and
        // onProgress read this field, so they rely on onSuccess having run.
        request = (LatestAppVersion)cmd;
        if(!request.isBlocking()) {
            makeInterfaceDataManager(request.getContext());
            dataManager.requestMyLatestAppVersion(this);
        }
    }

    @Override
    public void onResult(InterfaceData response, int requestType) {
        Logger.verbose(">> onChangeData()");
        super.onResult(response, requestType);
        if(isError(response.getResultCode(), response.getErrorCode())) notifyRequestError(request, response);
        else request.deliverResult((LatestAppVersionData)response);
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
        // gson has to be set up before fromJson below uses it.
        initGson();
        LatestAppVersionData data = new LatestAppVersionData();
        JsonObject orgObj = new JsonParser().parse("{\"code\": \"SUC_PROC_0000\",\"message\": \"요청이 정상적으로 처리되었습니다.\",\"response\": {\"appVerSeq\": \"1\",\"appVerNm\": \"1.0\",\"appVerDesc\": \"\",\"appUpdtDt\": \"2016-08-01\",\"osTypeCd\": \"Android \",\"isRequiredUpdate\": \"Y\"}}").getAsJsonObject();
        // Only the "response" object is mapped onto the data, so the top-level "message" is copied
        // across on the next line.
        data = gson.fromJson(orgObj.get("response").toString(), LatestAppVersionData.class);
        data.setResultMsg(orgObj.get("message").getAsString());
        // Goes straight to the request, skipping the isError check in onResult.
        request.deliverResult(data);
    }
}
