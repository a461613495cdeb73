/*
 * Supplies marketing-view data to a MarketingViewRequest. For a non-blocking request, onSuccess
 * registers this handler with a data manager, whose reply arrives through onResult or onProgress.
 * onStart instead maps a fixed JSON payload and delivers it directly, without going through the
 * error check. Every callback reads the request field, so onSuccess has to be called first.
 */
package com.skt.core.serverinterface.dummy2;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.skt.common.log.Logger;
import com.skt.core.errorcode.ServiceResult;
import com.skt.core.serverinterface.command.Request;
import com.skt.core.serverinterface.command.main.common.MarketingViewRequest;
import com.skt.core.serverinterface.data.InterfaceData;
import com.skt.core.serverinterface.data.main.mkt.MarketingViewData;
import com.skt.core.serverinterface.listener.ResultListener;
import com.skt.core.serverinterface.sequence.InterfaceSequence;

public class MarketingViewHandler extends InterfaceSequence {

    private MarketingViewRequest request = null;

    @Override
    public void onSuccess(final Request<?> request) {
        Logger.verbose(">> doStart()");
        // A request of any other type throws ClassCastException here, before the field is
        // assigned.
        this.request = (MarketingViewRequest) request;

        // A blocking request is not registered, so onResult is never reached for it.
        if (!this.request.isBlocking()) {
            makeInterfaceDataManager(this.request.getContext());
            // This handler becomes the callback for the marketing-view call.
            dataManager.requestMarketingView(this);
        }
    }

    @Override
    public void onResult(InterfaceData data, int status) {
        Logger.verbose(">> onChangeData()");
        // The base-class handling runs before success is decided, so it also sees failed results.
        super.onResult(data, status);
        if (!isError(data.getResultCode(), data.getErrorCode())) {
            // The cast expects MarketingViewData; a different InterfaceData subtype throws
            // ClassCastException.
            request.deliverResult((MarketingViewData) data);
        }
        else {
            // The failing data is passed to the inherited notifier together with the request.
            notifyRequestError(request, data);
        }
    }

    @Override
    public void onProgress(int what, int errorCode) {
        Logger.verbose(">> onChangeError()");
        ServiceResult errorResult = new ServiceResult();
        ResultListener resultListener = request.getResponse();
        if (resultListener != null) {
            // The request's command is recorded on the error, so the listener can tell which call
            // failed.
            errorResult.setServerResult(request.getCommand());
            errorResult.setCategory(ServiceResult.ErrorCategory.SERVER_INTERFACE);
            errorResult.setStatusCode(1);
            // errorCode becomes decimal text, for example -1 becomes "-1"; the status code is
            // always 1 here.
            errorResult.setCode(String.valueOf(errorCode));
            resultListener.onError(errorResult);
        }
    }

    @Override
    public void onStart() {
        Logger.verbose(">> responseDummyData()");

        // Called before gson is used in the mapping below.
        initGson();

        MarketingViewData data = new MarketingViewData();

        // The canned reply holds one mPopupList entry in which mpType and noticeUrl are present
        // but empty strings.
        String responseData = "{\n"
                + "\"code\": \"SUC_PROC_0000\",\n"
                + "\"message\": \"요청이 정상적으로 처리되었습니다.\",\n"
                + "\"response\": {\n"
                +     "\"mPopupList\": [\n"
                +         "{\n"
                +           "\"mpType\": \"\",\n"
                +           "\"noticeUrl\": \"\",\n"
                +           "\"mpTitle\": \"Bless Open-beta\",\n"
                +           "\"mpImgUrl\": \"http://www.app.example/img/bless.gif\",\n"
                +           "\"mpUrl\": \"http://bless.game.com\",\n"
                +           "\"mpExpStartTm\": \"2016-02-02 00:00:00\",\n"
                +           "\"mpExpStopTm\": \"2016-02-02 23:59:59\"\n"
                +          "}\n"
                +         "]\n"
                +      "}\n"
                + "}\n";


        //Parse the dummy response
        final JsonObject jsonRoot = new JsonParser().parse(responseData).getAsJsonObject();
        // Only the "response" object is turned back into text and mapped, so the top-level message
        // and code have to be handled separately.
        data = gson.fromJson(jsonRoot.get("response").toString(), MarketingViewData.class);
        data.setResultMsg(jsonRoot.get("message").getAsString());
        // The result code is set to 0 by hand because the JSON "code" string is not mapped.
        data.setResultCode(0);

        //notify data
        request.deliverResult(data);
    }
}
