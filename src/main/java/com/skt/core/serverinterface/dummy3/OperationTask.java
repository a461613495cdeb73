/*
 * Sends a mission operation lookup for an OperationRequest and returns the result as OperationData
 * through that request. onSuccess stores the request and, unless it is blocking, starts the data
 * manager and sends the request's single value. onResult routes errors to notifyRequestError and
 * successes to deliverResult. onProgress reports an error case to the request's listener, and
 * onStart delivers a fixed success response parsed from a JSON literal.
 */
package com.skt.core.serverinterface.dummy3;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.skt.common.log.Logger;
import com.skt.core.errorcode.ServiceResult;
import com.skt.core.serverinterface.command.Request;
import com.skt.core.serverinterface.command.mission.OperationRequest;
import com.skt.core.serverinterface.data.InterfaceData;
import com.skt.core.serverinterface.data.mission.OperationData;
import com.skt.core.serverinterface.listener.ResultListener;
import com.skt.core.serverinterface.sequence.InterfaceSequence;

/**
 * 운영_정보 조회
 */
public class OperationTask extends InterfaceSequence {

    /**
     * Assigned only in onSuccess; onStart, onResult and onProgress throw NullPointerException
     * before that.
     */
    private OperationRequest request = null; // 실제 요청한 request

    public OperationTask() {
    }

    /**
     * 더미 응답 데이터를 만들어 전달
     */
    @Override
    public void onStart() {
        Logger.verbose(">> responseDummyData()");

        OperationData actual = new OperationData();

        String json = "{\n" +
                "\"code\": \"SUC_PROC_0000\",\n" +
                "\"message\": \"요청이 정상적으로 처리되었습니다.\"\n" +
                "}\n";


        // 작성된 json스트링 양식대로 파싱하는 유틸리티
        JsonParser jsonParser = new JsonParser();
        JsonObject objectData = jsonParser.parse(json).getAsJsonObject();
        // Only the message is taken from the JSON; OperationData gets no other fields here.
        actual.setResultMsg(objectData.get("message").getAsString());
        // The result code 0 is set directly, not read from the code key.
        actual.setResultCode(0);

        request.deliverResult(actual);
    }

    /**
     * 요청을 받아 인터페이스 호출을 시작
     */
    @Override
    public void onSuccess(Request<?> request) {
        Logger.verbose(">> doStart()");

        // The cast throws ClassCastException for any other Request type; the request is kept even
        // when blocking.
        this.request = (OperationRequest) request;

        // When blocking, no interface call is made.
        if (!this.request.isBlocking()) {

            /* 인터페이스 데이터 매니져를 실행 */
            makeInterfaceDataManager(this.request.getContext());

            /* [인터페이스] 콜 실행 */
            dataManager.requestMissionOperation(this,
                    this.request.getValue1());
        }
    }

    /**
     * 응답 받은 경우
     */
    @Override
    public void onResult(InterfaceData interfaceData, int interfaceCase) {

        Logger.verbose(">> onChangeData()");

        // Base handling runs before the reply is inspected.
        super.onResult(interfaceData, interfaceCase);

        if (isError(interfaceData.getResultCode(), interfaceData.getErrorCode())) {
            // On error nothing is delivered. On success the cast to OperationData throws for any
            // other subtype.
            notifyRequestError(request, interfaceData);
        } else {
            /* 결과 전달(최종) */
            request.deliverResult((OperationData) interfaceData);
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
        // Without a listener the error is not reported.
        if (response != null) {
            serviceResult.setServerResult(request.getCommand());
            serviceResult.setCategory(ServiceResult.ErrorCategory.SERVER_INTERFACE);
            // The status code is always 1 on this path, and errorCase becomes its decimal text, so
            // 9 gives "9".
            serviceResult.setStatusCode(1);
            serviceResult.setCode(String.valueOf(errorCase));

            response.onError(serviceResult);
        }

    }
}
