/*
 * Answers a paged notice list request, either through the data manager using the request's page
 * and page size or from a fixed sample. The request field links the callbacks: onSuccess sets it,
 * and onResult, onProgress and onStart read it, so onSuccess has to come first. A non-blocking
 * request starts the data-manager call with this object as the callback. The reply arrives in
 * onResult, which routes it to notifyRequestError or deliverResult depending on isError.
 * onProgress reports an error code to the request's listener, and onStart delivers the parsed
 * sample without contacting the server.
 */
package com.skt.core.serverinterface.dummy4;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.skt.common.log.Logger;
import com.skt.core.errorcode.ServiceResult;
import com.skt.core.serverinterface.command.Request;
import com.skt.core.serverinterface.support.NoticeListRequest;
import com.skt.core.serverinterface.data.InterfaceData;
import com.skt.core.serverinterface.data.my.noti.NoticeListData;
import com.skt.core.serverinterface.listener.ResultListener;
import com.skt.core.serverinterface.sequence.InterfaceSequence;

public class NoticeListStub extends InterfaceSequence {
    /**
     * Null until onSuccess stores the cast request; every other callback here dereferences it.
     */
    private NoticeListRequest request = null;

    @Override
    public void onSuccess(Request<?> req) {
        Logger.verbose(">> doStart()");
        request = (NoticeListRequest) req;
        // When the request is blocking, nothing is sent and only the field is set.
        if (!request.isBlocking()) {
            makeInterfaceDataManager(request.getContext());
            // Page and page size are passed through unchanged; this class does no range checks on
            // them.
            dataManager.requestNoticeList(this, request.getPage(), request.getPageSize());
        }
    }

    @Override
    public void onResult(InterfaceData result, int responseCode) {
        Logger.verbose(">> onChangeData()");
        super.onResult(result, responseCode);
        // On an error the result goes to notifyRequestError as plain InterfaceData and is not
        // cast.
        if (isError(result.getResultCode(), result.getErrorCode())) {
            notifyRequestError(request, result);
        } else {
            NoticeListData response = (NoticeListData) result;
            request.deliverResult(response);
        }
    }

    @Override
    public void onProgress(int progressCode, int errorCode) {
        Logger.verbose(">> onChangeError()");
        ServiceResult errorResult = new ServiceResult();
        ResultListener resultListener = request.getResponse();
        // Without a listener, the built ServiceResult is discarded.
        if (resultListener != null) {
            errorResult.setServerResult(request.getCommand());
            errorResult.setCategory(ServiceResult.ErrorCategory.SERVER_INTERFACE);
            errorResult.setStatusCode(1);
            // For example, an errorCode of 404 is stored as the string "404"; progressCode is
            // ignored.
            errorResult.setCode(String.valueOf(errorCode));
            resultListener.onError(errorResult);
        }
    }

    // Answers with a fixed sample response instead of calling the server.
    @Override
    public void onStart() {
        Logger.verbose(">> responseDummyData()");
        initGson();
        NoticeListData result = new NoticeListData();
        String responseData = "{\n" +
            "\"code\": \"SUC_PROC_0000\",\n" +
            "\"message\": \"요청이 정상적으로 처리되었습니다.\",\n" +
            "\"response\": {\n" +
            "\"listTotCnt\": 2,\n" +
                "\"noticeList\": [\n" +
            "{\n" +
            "\"noticeSeq\": \"1\",\n" +
            "\"noticeTitle\": \"T-Life 2.0 서비스 오픈 공지\",\n" +
            "\"regDt\": \"2016-08-01\"\n" +
            "},\n" +
            "{\n" +
            "\"noticeSeq\": \"2\",\n" +
            "\"noticeTitle\": \"T멤버십 이용 공지\",\n" +
            "\"regDt\": \"2016-08-01\"\n" +
            "}\n" +
                "]\n" +
            "}\n" +
            "}\n";
        JsonParser parser = new JsonParser();
        JsonObject stubMessage = parser.parse(responseData).getAsJsonObject();
        // The "response" object holds listTotCnt 2 and a noticeList with two entries; only that
        // object is serialized again and mapped by Gson onto NoticeListData.
        String message = stubMessage.get("response").toString();
        result = gson.fromJson(message, NoticeListData.class);
        message = stubMessage.get("message").getAsString();
        result.setResultMsg(message);
        // The result code is set to 0 here because the sample's "code" member is never read.
        result.setResultCode(0);

        request.deliverResult(result);
    }
}
