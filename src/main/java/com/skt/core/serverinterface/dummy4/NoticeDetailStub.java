/*
 * Serves the notice detail request in one of two ways: by asking the data manager for the notice
 * with the request's notice id, or by handing back a built-in sample. onSuccess must run first,
 * because it stores the request in the field that onResult, onProgress and onStart all read. For a
 * non-blocking request, onSuccess also starts the data-manager call with this object as the
 * callback. The answer comes back through onResult, which sends failures to notifyRequestError and
 * successes to deliverResult. onProgress turns an error code into a ServiceResult for the
 * request's listener, and onStart skips the server and delivers parsed sample data with result
 * code 0.
 */
package com.skt.core.serverinterface.dummy4;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.skt.common.log.Logger;
import com.skt.core.errorcode.ServiceResult;
import com.skt.core.serverinterface.command.Request;
import com.skt.core.serverinterface.support.NoticeDetailRequest;
import com.skt.core.serverinterface.data.InterfaceData;
import com.skt.core.serverinterface.data.my.noti.NoticeDetailData;
import com.skt.core.serverinterface.listener.ResultListener;
import com.skt.core.serverinterface.sequence.InterfaceSequence;

public class NoticeDetailStub extends InterfaceSequence {
    /**
     * Assigned only in onSuccess and null until then, so onResult, onProgress or onStart would hit
     * a null request if they ran first.
     */
    private NoticeDetailRequest request = null;

    @Override
    public void onSuccess(Request<?> req) {
        Logger.verbose(">> doStart()");
        request = (NoticeDetailRequest) req;
        // A blocking request makes no data-manager call here; the method only keeps the request.
        if (!request.isBlocking()) {
            makeInterfaceDataManager(request.getContext());
            dataManager.requestNoticeDetail(this, request.getNoticeId());
        }
    }

    @Override
    public void onResult(InterfaceData result, int responseCode) {
        Logger.verbose(">> onChangeData()");
        // The base class handles the result before the error check below.
        super.onResult(result, responseCode);
        // isError gets both the result code and the error code; an error result is never cast to
        // NoticeDetailData.
        if (isError(result.getResultCode(), result.getErrorCode())) {
            notifyRequestError(request, result);
        } else {
            NoticeDetailData response = (NoticeDetailData) result;
            request.deliverResult(response);
        }
    }

    @Override
    public void onProgress(int progressCode, int errorCode) {
        Logger.verbose(">> onChangeError()");
        ServiceResult errorResult = new ServiceResult();
        // With no listener the error is dropped and no ServiceResult is sent anywhere.
        ResultListener resultListener = request.getResponse();
        if (resultListener != null) {
            errorResult.setServerResult(request.getCommand());
            errorResult.setCategory(ServiceResult.ErrorCategory.SERVER_INTERFACE);
            errorResult.setStatusCode(1);
            // The error code is passed as its decimal text, so 503 becomes "503"; progressCode is
            // not used.
            errorResult.setCode(String.valueOf(errorCode));
            resultListener.onError(errorResult);
        }
    }

    // Answers with a fixed sample response instead of calling the server.
    @Override
    public void onStart() {
        Logger.verbose(">> responseDummyData()");
        initGson();
        NoticeDetailData result = new NoticeDetailData();
        String responseData = "{\n" +
            "\"code\": \"SUC_PROC_0000\",\n" +
            "\"message\": \"요청이 정상적으로 처리되었습니다.\",\n" +
            "\"response\": {\n" +
            "\"noticeSeq\": \"1\",\n" +
            "\"noticeTitle\": \"T-Life 2.0 서비스 오픈공지~!~\",\n" +
            "\"noticeDesc\": \"T-Life 2.0 서비스를 오픈 하였습니다.\",\n" +
            "\"imgPath\": \"http://images.christiandaily.co.kr/data/images/full/5944/image.jpg?wm=0\",\n" +
            "\"linkUrl\": \"http://www.naver.com\",\n" +
            "\"linkNm\": \"이벤트 자세히 보기\",\n" +
            "\"regDt\": \"2016-08-01\"\n" +
            "}\n" +
            "}\n";
        JsonParser parser = new JsonParser();
        JsonObject stubMessage = parser.parse(responseData).getAsJsonObject();
        // Only the "response" object is turned back into JSON text and handed to Gson, so the
        // envelope's members do not become fields; the message is copied across separately below.
        String message = stubMessage.get("response").toString();
        result = gson.fromJson(message, NoticeDetailData.class);
        message = stubMessage.get("message").getAsString();
        result.setResultMsg(message);
        // The result code is set to 0 and the sample's "code" member is not read.
        result.setResultCode(0);

        request.deliverResult(result);
    }
}
