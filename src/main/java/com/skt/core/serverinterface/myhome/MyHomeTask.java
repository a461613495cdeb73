/*
 * Loads the user's home summary for the stored MyHome request, delivers it, and caches three of
 * its values in the session. onSuccess stores the request and, unless it is blocking, asks the
 * data manager for the data with this task as the callback. The reply then arrives in onResult.
 * onStart instead parses a JSON literal and delivers it straight away, leaving the session
 * untouched.
 */
package com.skt.core.serverinterface.myhome;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.skt.common.log.Logger;
import com.skt.core.errorcode.ServiceResult;
import com.skt.core.serverinterface.command.Request;
import com.skt.core.serverinterface.a.d.home.MyHome;
import com.skt.core.serverinterface.data.InterfaceData;
import com.skt.core.serverinterface.data.my.home.MyHomeData;
import com.skt.core.serverinterface.listener.ResultListener;
import com.skt.core.serverinterface.sequence.InterfaceSequence;
import com.skt.core.session.SessionState;

public class MyHomeTask extends InterfaceSequence {

    /**
     * Assigned in onSuccess and read by every later callback, so those callbacks depend on
     * onSuccess having run.
     */
    private MyHome request = null;

    @Override
    public void onSuccess(Request<?> request) {
        Logger.verbose(">> doStart()");
        this.request = (MyHome) request;

        if (!this.request.isBlocking()) {
            // 데이터 매니저 생성
            makeInterfaceDataManager(this.request.getContext());

            // 서버 요청
            dataManager.requestMyHome(MyHomeTask.this);
        }
    }

    @Override
    public void onResult(InterfaceData data, int actionSID) {
        Logger.verbose(">> onChangeData()");
        super.onResult(data, actionSID);

        // On success, the ticket count, nickname and recommendation code are written to the
        // SessionState singleton before delivery, so listeners run by deliverResult already see
        // the new values. An error reply leaves the session unchanged.
        if(isError(data.getResultCode(), data.getErrorCode())) {
            notifyRequestError(request, data);
        } else {
            MyHomeData myHomeData = (MyHomeData)data;

            SessionState.getInstance().setTicketCount(myHomeData.getRemainTicketAmt());
            SessionState.getInstance().setNickname(myHomeData.getNickname());
            SessionState.getInstance().setRecomCode(myHomeData.getRecomCode());

            request.deliverResult(myHomeData);
        }
    }

    /**
     * Builds the same error report as the other tasks: status code 1 and the action id as text. It
     * is sent only when a listener is registered, and progress is unused.
     */
    @Override
    public void onProgress(int progress, int actionSID) {
        Logger.verbose(">> onChangeError()");

        ServiceResult serviceResult = new ServiceResult();
        ResultListener responseListener = request.getResponse();

        if (responseListener != null) {
            serviceResult.setServerResult(request.getCommand());
            serviceResult.setCategory(ServiceResult.ErrorCategory.SERVER_INTERFACE);
            serviceResult.setStatusCode(1);
            serviceResult.setCode(String.valueOf(actionSID));
            responseListener.onError(serviceResult);
        }
    }

    @Override
    public void onStart() {
        // Must run before gson is used below.
        initGson();

        MyHomeData data = new MyHomeData();

        // gson binds each key under response to a MyHomeData field of the same name and ignores
        // keys with no matching field.
        String rawData = "{\n" +
                "        \"code\": \"SUC_PROC_0000\",\n" +
                "        \"message\": \"요청이 정상적으로 처리되었습니다.\",\n" +
                "        \"response\": {\n" +
                "                \"nickname\": \"홍길동\",\n" +
                "                \"mdn\": \"010-1234-5678\",\n" +
                "                \"chargeGroup\": \"SKT52\",\n" +
                "                \"ticketCnt\": \"5\",\n" +
                "                \"cpnBoxCnt\": \"10\",\n" +
                "                \"contentsBoxCnt\": \"3\",\n" +
                "                \"missionCnt\": \"0\"\n" +
                "        }\n" +
                "}";

        JsonParser jsonParser = new JsonParser();
        JsonObject jsonResult = jsonParser.parse(rawData).getAsJsonObject();

        data = gson.fromJson(jsonResult.get("response").toString(), MyHomeData.class);

        data.setResultMsg(jsonResult.get("message").getAsString());

        // Unlike onResult, this path does not update SessionState before delivering.
        request.deliverResult(data);
    }
}
