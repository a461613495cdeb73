/*
 * Sends a ticket-save call for an AttendanceCheckRequest and returns the outcome through that
 * request. onSuccess must run first, because it stores the request that onStart, onResult and
 * onProgress all read; unless the request is blocking, it also opens the data manager and sends
 * the call. A successful reply writes the remaining ticket amount into the shared SessionState
 * before the result is delivered. Errors go to notifyRequestError or, from onProgress, to the
 * request's listener as a ServiceResult. onStart instead delivers a fixed success response parsed
 * from a JSON literal.
 */
package com.skt.core.serverinterface.dummy3;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.skt.common.log.Logger;
import com.skt.core.errorcode.ServiceResult;
import com.skt.core.serverinterface.command.Request;
import com.skt.core.serverinterface.command.mission.AttendanceCheckRequest;
import com.skt.core.serverinterface.data.InterfaceData;
import com.skt.core.serverinterface.data.common.CommonInterfaceData;
import com.skt.core.serverinterface.listener.ResultListener;
import com.skt.core.serverinterface.sequence.InterfaceSequence;
import com.skt.core.session.SessionState;

/**
 * 공통 정보
 */
public class CommonInterfaceTask extends InterfaceSequence {

    /**
     * Null until onSuccess stores the cast request, so any other callback that runs first throws
     * NullPointerException.
     */
    private AttendanceCheckRequest request = null; // 실제 요청한 request

    public CommonInterfaceTask() {
    }

    /**
     * 더미 응답 데이터를 만들어 전달
     */
    @Override
    public void onStart() {
        Logger.verbose(">> responseDummyData()");

        CommonInterfaceData actual = new CommonInterfaceData();

        // This path never updates SessionState's ticket count, unlike a successful onResult.
        String json = "{\n" +
                "\"code\": \"SUC_PROC_0000\",\n" +
                "\"message\": \"요청이 정상적으로 처리되었습니다.\"\n" +
                "}\n";


        // 작성된 json스트링 양식대로 파싱하는 유틸리티
        JsonParser jsonParser = new JsonParser();
        // Only message is read from the parsed object; the code key is never consulted.
        JsonObject objectData = jsonParser.parse(json).getAsJsonObject();
        actual.setResultMsg(objectData.get("message").getAsString());
        // The result code 0 is set directly, not taken from the JSON code value.
        actual.setResultCode(0);

        request.deliverResult(actual);
    }

    /**
     * 요청을 받아 인터페이스 호출을 시작
     */
    @Override
    public void onSuccess(Request<?> request) {
        Logger.verbose(">> doStart()");

        // The cast throws ClassCastException for any other Request type. The request is stored
        // before the blocking check, so the later callbacks can still reach it.
        this.request = (AttendanceCheckRequest) request;

        // A blocking request sends no interface call.
        if (!this.request.isBlocking()) {
            /* 인터페이스 데이터 매니져를 실행 */
            makeInterfaceDataManager(this.request.getContext());

            /* [인터페이스] 콜 실행 */
            dataManager.requestTicketSave(this,
                    this.request.getType(),
                    this.request.getMsId(),
                    this.request.getTicketMsId(),
                    this.request.getTSvcSeq());
        }
    }

    /**
     * 응답 받은 경우
     */
    @Override
    public void onResult(InterfaceData interfaceData, int interfaceCase) {

        Logger.verbose(">> onChangeData()");

        // The base handling runs on every reply before this class checks it for an error.
        super.onResult(interfaceData, interfaceCase);

        if (isError(interfaceData.getResultCode(), interfaceData.getErrorCode())) {
            // On the error branch the ticket count in SessionState keeps its previous value.
            notifyRequestError(request, interfaceData);
        } else {
            CommonInterfaceData data = (CommonInterfaceData) interfaceData;
            // The session ticket count is overwritten before deliverResult runs, so code reached
            // from delivery already sees the new amount.
            SessionState.getInstance().setTicketCount(data.getRemainTicketAmt());
            /* 결과 전달(최종) */
            request.deliverResult(data);
        }

    }

    /**
     * 에러 발생했을 경우
     */
    @Override
    public void onProgress(int errorCaseClassification, int errorCase) {
        Logger.verbose(">> onChangeError()");

        ServiceResult serviceResult = new ServiceResult();
        ResultListener response = request.getResponse();
        // When the request has no listener, the error is not reported anywhere.
        if (response != null) {
            serviceResult.setServerResult(request.getCommand());
            serviceResult.setCategory(ServiceResult.ErrorCategory.SERVER_INTERFACE);
            // The status code is fixed at 1, and errorCase is sent as its decimal text, so
            // errorCase 12 becomes code "12".
            serviceResult.setStatusCode(1);
            serviceResult.setCode(String.valueOf(errorCase));

            response.onError(serviceResult);
        }

    }
}
