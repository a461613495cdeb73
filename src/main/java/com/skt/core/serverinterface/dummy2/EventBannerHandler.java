/*
 * Serves an event-banner request in one of two ways: onSuccess passes a non-blocking request to a
 * data manager that answers through this handler's callbacks, while onStart builds a fixed success
 * response locally and delivers it at once. Both paths read the request that onSuccess stores, so
 * onSuccess must run before any other callback. onResult checks the result and error codes and
 * sends the data either to the request's delivery or to the inherited error notifier. onProgress
 * turns an integer error code into a ServiceResult for the request's listener.
 */
package com.skt.core.serverinterface.dummy2;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.skt.common.log.Logger;
import com.skt.core.errorcode.ServiceResult;
import com.skt.core.serverinterface.command.Request;
import com.skt.core.serverinterface.command.main.common.EventBannerRequest;
import com.skt.core.serverinterface.data.InterfaceData;
import com.skt.core.serverinterface.data.main.event.EventBannerData;
import com.skt.core.serverinterface.listener.ResultListener;
import com.skt.core.serverinterface.sequence.InterfaceSequence;

public class EventBannerHandler extends InterfaceSequence {

    /**
     * Set only in onSuccess and null until then, so calling onResult, onProgress or onStart first
     * throws NullPointerException.
     */
    private EventBannerRequest request = null;

    @Override
    public void onSuccess(final Request<?> request) {
        Logger.verbose(">> doStart()");
        this.request = (EventBannerRequest) request;

        // A blocking request is not registered here, so no result ever reaches onResult for it.
        if (!this.request.isBlocking()) {
            makeInterfaceDataManager(this.request.getContext());
            // This handler is passed as the callback, which is how the reply for this request
            // comes back to onResult or onProgress.
            dataManager.requestEventBanner(this);
        }
    }

    @Override
    public void onResult(InterfaceData data, int status) {
        Logger.verbose(">> onChangeData()");
        // The base class sees the data before the success check, so its handling runs for failed
        // results too.
        super.onResult(data, status);
        if (!isError(data.getResultCode(), data.getErrorCode())) {
            // The cast assumes the data manager produced EventBannerData for this request; any
            // other subtype throws ClassCastException.
            request.deliverResult((EventBannerData) data);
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
        // With no listener on the request, the error is dropped and nothing is reported.
        if (resultListener != null) {
            errorResult.setServerResult(request.getCommand());
            errorResult.setCategory(ServiceResult.ErrorCategory.SERVER_INTERFACE);
            errorResult.setStatusCode(1);
            // The numeric error is passed on as decimal text, for example 503 becomes "503"; the
            // status code stays 1 whatever the error.
            errorResult.setCode(String.valueOf(errorCode));
            resultListener.onError(errorResult);
        }
    }

    @Override
    public void onStart() {
        // Called before gson is used in the mapping below.
        initGson();

        EventBannerData data = new EventBannerData();

        String responseData = "{\n" +
                "        \"code\": \"SUC_PROC_0000\",\n" +
                "        \"message\": \"요청이 정상적으로 처리되었습니다.\",\n" +
                "        \"response\": {\n" +
                "                \"currentServerTime\": \"현재서버날짜시간\",\n" +
                "                \"eventList\": [\n" +
                "                        {\n" +
                "                                \"eventId\": \"이벤트 ID\",\n" +
                "                                \"eventTitle\": \"이벤트 타이틀\",\n" +
                "                                \"eventSubTitle\": \"이벤트 서브 타이틀\",\n" +
                "                                \"eventImgUrl \": \"이벤트 이미지 URL\",\n" +
                "                                \"eventType \": \"이벤트 타입\",\n" +
                "                                \"randingPage \": \"이동 경로\"\n" +
                "                        }\n" +
                "                ]\n" +
                "        }\n" +
                "}";

        //Parse the dummy response
        final JsonObject jsonRoot = new JsonParser().parse(responseData).getAsJsonObject();
        // Only the object under "response" is mapped: it is turned back into JSON text with
        // toString and read again by Gson, so top-level keys never reach the data.
        data = gson.fromJson(jsonRoot.get("response").toString(), EventBannerData.class);
        // The message is copied by hand because it lies outside the mapped subtree.
        data.setResultMsg(jsonRoot.get("message").getAsString());

        //notify data
        request.deliverResult(data);
    }
}
