/*
 * Fetches the details of one question, either through the data manager using the request's
 * question id or from a fixed sample. onSuccess has to run first, because it fills the request
 * field that onResult, onProgress and onStart read. For a non-blocking request, onSuccess also
 * starts the data-manager call with this object as the callback. onResult splits the reply into
 * error and success paths using isError. onProgress forwards an error code to the request's
 * listener, and onStart parses the sample and delivers it with result code 0.
 */
package com.skt.core.serverinterface.dummy4;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.skt.common.log.Logger;
import com.skt.core.errorcode.ServiceResult;
import com.skt.core.serverinterface.command.Request;
import com.skt.core.serverinterface.support.QuestionDetailRequest;
import com.skt.core.serverinterface.data.InterfaceData;
import com.skt.core.serverinterface.data.my.noti.QuestionDetailData;
import com.skt.core.serverinterface.listener.ResultListener;
import com.skt.core.serverinterface.sequence.InterfaceSequence;

public class QuestionDetailStub extends InterfaceSequence {
    /**
     * Null until onSuccess; none of the other callbacks check for null before using it.
     */
    private QuestionDetailRequest request = null;

    @Override
    public void onSuccess(Request<?> req) {
        Logger.verbose(">> doStart()");
        request = (QuestionDetailRequest) req;
        // If the request is blocking, no data-manager call is made and only the field is set.
        if (!request.isBlocking()) {
            makeInterfaceDataManager(request.getContext());
            dataManager.requestQuestionDetail(this, request.getQuestionId());
        }
    }

    @Override
    public void onResult(InterfaceData result, int responseCode) {
        Logger.verbose(">> onChangeData()");
        super.onResult(result, responseCode);
        // isError decides the path from the result code and the error code; only the success path
        // casts to QuestionDetailData.
        if (isError(result.getResultCode(), result.getErrorCode())) {
            notifyRequestError(request, result);
        } else {
            QuestionDetailData response = (QuestionDetailData) result;
            request.deliverResult(response);
        }
    }

    @Override
    public void onProgress(int progressCode, int errorCode) {
        Logger.verbose(">> onChangeError()");
        ServiceResult errorResult = new ServiceResult();
        ResultListener resultListener = request.getResponse();
        // When there is no listener, the error goes nowhere.
        if (resultListener != null) {
            errorResult.setServerResult(request.getCommand());
            errorResult.setCategory(ServiceResult.ErrorCategory.SERVER_INTERFACE);
            errorResult.setStatusCode(1);
            // The error code is converted to decimal text, so 401 becomes "401"; progressCode
            // plays no part.
            errorResult.setCode(String.valueOf(errorCode));
            resultListener.onError(errorResult);
        }
    }

    // Answers with a fixed sample response instead of calling the server.
    @Override
    public void onStart() {
        Logger.verbose(">> responseDummyData()");
        initGson();
        QuestionDetailData result = new QuestionDetailData();
        String responseData = "{\n" +
            "\"code\": \"SUC_PROC_0000\",\n" +
            "\"message\": \"요청이 정상적으로 처리되었습니다.\",\n" +
            "\"response\": {\n" +
            "\"inqrSeq\": \"1001\",\n" +
            "\"categoryCd\": \"NT00206\",\n" +
            "\"title\": \"질문입니다.\",\n" +
            "\"status\": \"QU10202\",\n" +
            "\"regDt\": \"2016-08-01\",\n" +
            "\"dscr\": \"회원가입 문의입니다.\",\n" +
            "\"ansDscr\": \"답변 내용…\",\n" +
            "\"andDt\": \"2016-08-01\",\n" +
            "\"andId\": \"admin\"\n" +
            "}\n" +
            "}\n";
        JsonParser parser = new JsonParser();
        JsonObject stubMessage = parser.parse(responseData).getAsJsonObject();
        // The "response" object with the question and answer fields is serialized again and mapped
        // by Gson; the envelope members stay outside the result except the message set below.
        String message = stubMessage.get("response").toString();
        result = gson.fromJson(message, QuestionDetailData.class);
        message = stubMessage.get("message").getAsString();
        result.setResultMsg(message);
        // The result code is set to 0 and does not come from the sample's "code" member.
        result.setResultCode(0);

        request.deliverResult(result);
    }
}
