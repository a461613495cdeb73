/*
 * Submits a question by passing the request's category, title and content to the data manager, or
 * answers with a fixed sample that carries only a message. onSuccess stores the request in the
 * field that onResult, onProgress and onStart read, so it has to be called first. For a
 * non-blocking request it starts the data-manager call with this object as the callback. onResult
 * sends an error result to notifyRequestError and a successful one to deliverResult as
 * TlifeInterfaceData. onProgress reports an error code to the listener, and onStart delivers the
 * sample with result code 0.
 */
package com.skt.core.serverinterface.dummy4;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.skt.common.log.Logger;
import com.skt.core.errorcode.ServiceResult;
import com.skt.core.serverinterface.command.Request;
import com.skt.core.serverinterface.support.QuestionRequest;
import com.skt.core.serverinterface.data.InterfaceData;
import com.skt.core.serverinterface.data.TlifeInterfaceData;
import com.skt.core.serverinterface.listener.ResultListener;
import com.skt.core.serverinterface.sequence.InterfaceSequence;

public class TlifeInterfaceStub extends InterfaceSequence {
    /**
     * Null until onSuccess assigns it; the other callbacks use it without checking.
     */
    private QuestionRequest request = null;

    @Override
    public void onSuccess(Request<?> req) {
        Logger.verbose(">> doStart()");
        request = (QuestionRequest) req;
        // A blocking request sends nothing here.
        if (!request.isBlocking()) {
            makeInterfaceDataManager(request.getContext());
            dataManager.requestQuestion(this, request.getCategory(), request.getTitle(), request.getContent());
        }
    }

    @Override
    public void onResult(InterfaceData result, int responseCode) {
        Logger.verbose(">> onChangeData()");
        super.onResult(result, responseCode);
        // Only a result that isError treats as successful is cast to TlifeInterfaceData.
        if (isError(result.getResultCode(), result.getErrorCode())) {
            notifyRequestError(request, result);
        } else {
            TlifeInterfaceData response = (TlifeInterfaceData) result;
            request.deliverResult(response);
        }
    }

    @Override
    public void onProgress(int progressCode, int errorCode) {
        Logger.verbose(">> onChangeError()");
        ServiceResult errorResult = new ServiceResult();
        ResultListener resultListener = request.getResponse();
        // With no listener, the error is not reported.
        if (resultListener != null) {
            errorResult.setServerResult(request.getCommand());
            errorResult.setCategory(ServiceResult.ErrorCategory.SERVER_INTERFACE);
            errorResult.setStatusCode(1);
            // The error code is stored as decimal text, so 403 becomes "403"; progressCode is
            // unused.
            errorResult.setCode(String.valueOf(errorCode));
            resultListener.onError(errorResult);
        }
    }

    // Answers with a fixed sample response instead of calling the server.
    @Override
    public void onStart() {
        Logger.verbose(">> responseDummyData()");
        TlifeInterfaceData result = new TlifeInterfaceData();
        // The sample has no "response" object, so nothing goes through Gson and initGson is
        // not called.
        String responseData = "{\n" +
            "\"code\": \"SUC_PROC_0000\",\n" +
            "\"message\": \"요청이 정상적으로 처리되었습니다.\"\n" +
            "}\n";
        JsonParser parser = new JsonParser();
        JsonObject stubMessage = parser.parse(responseData).getAsJsonObject();
        String message = stubMessage.get("message").getAsString();
        result.setResultMsg(message);
        // The result code is set to 0 and the sample's "code" member is not read.
        result.setResultCode(0);
        request.deliverResult(result);
    }
}
