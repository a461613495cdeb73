/*
 * Fetches the list of question categories, either from the data manager, which gets only this
 * object as the callback and no other arguments, or from a fixed sample. onSuccess stores the
 * request in the field that onResult, onProgress and onStart depend on, so it must be called
 * before them. For a non-blocking request it starts the data-manager call. The reply comes back in
 * onResult, which passes errors to notifyRequestError and data to deliverResult. onProgress wraps
 * an error code in a ServiceResult for the listener, and onStart parses and delivers the sample
 * with result code 0.
 */
package com.skt.core.serverinterface.dummy4;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.skt.common.log.Logger;
import com.skt.core.errorcode.ServiceResult;
import com.skt.core.serverinterface.command.Request;
import com.skt.core.serverinterface.support.QuestionCategoriesRequest;
import com.skt.core.serverinterface.data.InterfaceData;
import com.skt.core.serverinterface.data.my.noti.QuestionCategoriesData;
import com.skt.core.serverinterface.listener.ResultListener;
import com.skt.core.serverinterface.sequence.InterfaceSequence;

public class QuestionCategoriesStub extends InterfaceSequence {
    /**
     * Stays null until onSuccess runs; the other callbacks use it without a null check.
     */
    private QuestionCategoriesRequest request = null;

    @Override
    public void onSuccess(Request<?> req) {
        Logger.verbose(">> doStart()");
        request = (QuestionCategoriesRequest) req;
        // A blocking request issues no call here.
        if (!request.isBlocking()) {
            makeInterfaceDataManager(request.getContext());
            dataManager.requestQuestionCategories(this);
        }
    }

    @Override
    public void onResult(InterfaceData result, int responseCode) {
        Logger.verbose(">> onChangeData()");
        super.onResult(result, responseCode);
        // Error results are reported through notifyRequestError and never cast to
        // QuestionCategoriesData.
        if (isError(result.getResultCode(), result.getErrorCode())) {
            notifyRequestError(request, result);
        } else {
            QuestionCategoriesData response = (QuestionCategoriesData) result;
            request.deliverResult(response);
        }
    }

    @Override
    public void onProgress(int progressCode, int errorCode) {
        Logger.verbose(">> onChangeError()");
        ServiceResult errorResult = new ServiceResult();
        ResultListener resultListener = request.getResponse();
        // If the request has no listener, nothing is reported.
        if (resultListener != null) {
            errorResult.setServerResult(request.getCommand());
            errorResult.setCategory(ServiceResult.ErrorCategory.SERVER_INTERFACE);
            errorResult.setStatusCode(1);
            // The error code becomes its decimal string, so 500 becomes "500"; the status code is
            // fixed at 1 and progressCode is unused.
            errorResult.setCode(String.valueOf(errorCode));
            resultListener.onError(errorResult);
        }
    }

    // Answers with a fixed sample response instead of calling the server.
    @Override
    public void onStart() {
        Logger.verbose(">> responseDummyData()");
        initGson();
        QuestionCategoriesData result = new QuestionCategoriesData();
        String responseData = "{\n" +
            "\"code\": \"SUC_PROC_0000\",\n" +
            "\"message\": \"요청이 정상적으로 처리되었습니다.\",\n" +
            "\"response\": {\n" +
            "\"categoryList\": [\n" +
            "{\n" +
            "\"categoryCd\": \"QU10101\",\n" +
            "\"categoryNm\": \"회원가입/계정 문의\"\n" +
            "},\n" +
            "{\n" +
            "\"categoryCd\": \"QU10102\",\n" +
            "\"categoryNm\": \"App. 설치/이용방법 문의\"\n" +
            "}\n" +
                "]\n" +
            "}\n" +
            "}\n";
        JsonParser parser = new JsonParser();
        JsonObject stubMessage = parser.parse(responseData).getAsJsonObject();
        // Gson maps only the "response" object, which holds a categoryList of two entries with a
        // code and a name each; the envelope's message is copied separately below.
        String message = stubMessage.get("response").toString();
        result = gson.fromJson(message, QuestionCategoriesData.class);
        message = stubMessage.get("message").getAsString();
        result.setResultMsg(message);
        // The result code is set to 0 and the sample's "code" member is ignored.
        result.setResultCode(0);

        request.deliverResult(result);
    }
}
