/*
 * Fetches the list of usage guides, either from the data manager, which is called with only this
 * object as the callback, or from a fixed sample. onSuccess stores the request in the field that
 * onResult, onProgress and onStart rely on, so it must run before any of them. For a non-blocking
 * request, onSuccess also starts the data-manager call. onResult routes a failure to
 * notifyRequestError and a success to deliverResult. onProgress wraps an error code in a
 * ServiceResult for the request's listener, and onStart parses the sample into UseGuideData and
 * delivers it with result code 0.
 */
package com.skt.core.serverinterface.dummy4;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.skt.common.log.Logger;
import com.skt.core.errorcode.ServiceResult;
import com.skt.core.serverinterface.command.Request;
import com.skt.core.serverinterface.support.UseGuideRequest;
import com.skt.core.serverinterface.data.InterfaceData;
import com.skt.core.serverinterface.data.my.noti.UseGuideData;
import com.skt.core.serverinterface.listener.ResultListener;
import com.skt.core.serverinterface.sequence.InterfaceSequence;

public class UseGuideStub extends InterfaceSequence {
    /**
     * Null until onSuccess runs; the other callbacks dereference it directly.
     */
    private UseGuideRequest request = null;

    @Override
    public void onSuccess(Request<?> req) {
        Logger.verbose(">> doStart()");
        request = (UseGuideRequest) req;
        // If the request is blocking, no call is made and only the field is kept.
        if (!request.isBlocking()) {
            makeInterfaceDataManager(request.getContext());
            dataManager.requestUseguide(this);
        }
    }

    @Override
    public void onResult(InterfaceData result, int responseCode) {
        Logger.verbose(">> onChangeData()");
        super.onResult(result, responseCode);
        // isError checks both codes; an error result is passed on without being cast to
        // UseGuideData.
        if (isError(result.getResultCode(), result.getErrorCode())) {
            notifyRequestError(request, result);
        } else {
            UseGuideData response = (UseGuideData) result;
            request.deliverResult(response);
        }
    }

    @Override
    public void onProgress(int progressCode, int errorCode) {
        Logger.verbose(">> onChangeError()");
        ServiceResult errorResult = new ServiceResult();
        ResultListener resultListener = request.getResponse();
        // If the request has no listener, the ServiceResult built above is dropped.
        if (resultListener != null) {
            errorResult.setServerResult(request.getCommand());
            errorResult.setCategory(ServiceResult.ErrorCategory.SERVER_INTERFACE);
            errorResult.setStatusCode(1);
            // The error code is passed as its decimal string, so 502 becomes "502"; the status
            // code is fixed at 1 and progressCode is ignored.
            errorResult.setCode(String.valueOf(errorCode));
            resultListener.onError(errorResult);
        }
    }

    // Answers with a fixed sample response instead of calling the server.
    @Override
    public void onStart() {
        Logger.verbose(">> responseDummyData()");
        initGson();
        UseGuideData result = new UseGuideData();
        String responseData =  "{\n" +
                "\"code\": \"SUC_PROC_0000\",\n" +
                "\"message\": \"요청이 정상적으로 처리되었습니다.\",\n" +
                "\"response\": {\n" +
                "\"listTotCnt\": 3,\n" +
                "\"useGuidList\": [\n" +
                "{\n" +
                "\"useGuidSeq\": \"1\",\n" +
                "\"useGuidTitle\": \"T life 이용안내1\",\n" +
                "\"useGuidDesc\": \"<p>이건이렇게.</p>\"\n" +
                "},\n" +
                "{\n" +
                "\"useGuidSeq\": \"2\",\n" +
                "\"useGuidTitle\": \"T life 이용안내2\",\n" +
                "\"useGuidDesc\": \"<p>이용 방법은 다음과 같습니다2.</p>\"\n" +
                "},\n" +
                "{\n" +
                "\"useGuidSeq\": \"3\",\n" +
                "\"useGuidTitle\": \"T life 이용안내3\",\n" +
                "\"useGuidDesc\": \"<p>닫으세요</p>\"\n" +
                "}\n" +
                "]\n" +
                "}\n" +
                "}\n";
        JsonParser parser = new JsonParser();
        JsonObject stubMessage = parser.parse(responseData).getAsJsonObject();
        // The "response" object holds listTotCnt 3 and a useGuidList of three entries whose
        // descriptions are HTML fragments kept as plain strings; only this object goes to Gson.
        String message = stubMessage.get("response").toString();
        result = gson.fromJson(message, UseGuideData.class);
        message = stubMessage.get("message").getAsString();
        result.setResultMsg(message);
        // The result code is set to 0 and the sample's "code" member plays no part.
        result.setResultCode(0);

        request.deliverResult(result);
    }
}
