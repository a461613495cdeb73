/*
 * Posts a mission input for a PostInputRequest and returns the outcome as TlifeInterfaceData
 * through that request. onSuccess stores the request and, unless it is blocking, starts the data
 * manager and sends six request values to requestMissionInput. onResult sends failures to
 * notifyRequestError and successes to deliverResult. onProgress passes an error case to the
 * request's listener as a ServiceResult. onStart delivers a fixed success response parsed from a
 * JSON literal, and it needs onSuccess to have stored the request first.
 */
package com.skt.core.serverinterface.dummy3;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.skt.common.log.Logger;
import com.skt.core.errorcode.ServiceResult;
import com.skt.core.serverinterface.command.Request;
import com.skt.core.serverinterface.command.mission.PostInputRequest;
import com.skt.core.serverinterface.data.InterfaceData;
import com.skt.core.serverinterface.data.TlifeInterfaceData;
import com.skt.core.serverinterface.listener.ResultListener;
import com.skt.core.serverinterface.sequence.InterfaceSequence;

/**
 * T life 인터페이스
 */
public class TlifeInterfaceTask extends InterfaceSequence {

    /**
     * Assigned only in onSuccess; the other three callbacks throw NullPointerException if they run
     * before it.
     */
    private PostInputRequest request = null; // 실제 요청한 request

    public TlifeInterfaceTask() {
    }

    /**
     * 더미 응답 데이터를 만들어 전달
     */
    @Override
    public void onStart() {
        Logger.verbose(">> responseDummyData()");

        TlifeInterfaceData actual = new TlifeInterfaceData();

        String json = "{\n" +
                "\"code\": \"SUC_PROC_0000\",\n" +
                "\"message\": \"요청이 정상적으로 처리되었습니다.\"\n" +
                "}\n";


        // 작성된 json스트링 양식대로 파싱하는 유틸리티
        JsonParser jsonParser = new JsonParser();
        JsonObject objectData = jsonParser.parse(json).getAsJsonObject();
        // Only the message is copied from the JSON; the code key is ignored.
        actual.setResultMsg(objectData.get("message").getAsString());
        // The result code 0 is set directly to mark success.
        actual.setResultCode(0);

        request.deliverResult(actual);
    }

    /**
     * 요청을 받아 인터페이스 호출을 시작
     */
    @Override
    public void onSuccess(Request<?> request) {
        Logger.verbose(">> doStart()");

        // The cast throws ClassCastException for any other Request type. The six values sent
        // (msId, rank, beId, ticketMsId, missionCase, inputInfo) must keep requestMissionInput's
        // parameter order.
        this.request = (PostInputRequest) request;

        // When blocking, no interface call is made.
        if (!this.request.isBlocking()) {
            /* 인터페이스 데이터 매니져를 실행 */
            makeInterfaceDataManager(this.request.getContext());

            /* [인터페이스] 콜 실행 */
            dataManager.requestMissionInput(this,
                    this.request.getMsId(),
                    this.request.getRank(),
                    this.request.getBeId(),
                    this.request.getTicketMsId(),
                    this.request.getMissionCase(),
                    this.request.getInputInfo());

        }
    }

    /**
     * 응답 받은 경우
     */
    @Override
    public void onResult(InterfaceData interfaceData, int interfaceCase) {

        Logger.verbose(">> onChangeData()");

        // Base handling runs on every reply before the error check.
        super.onResult(interfaceData, interfaceCase);

        if (isError(interfaceData.getResultCode(), interfaceData.getErrorCode())) {
            // On error the stored request goes to notifyRequestError with no delivery. On success
            // the cast to TlifeInterfaceData throws for any other subtype.
            notifyRequestError(request, interfaceData);
        } else {
            /* 결과 전달(최종) */
            request.deliverResult((TlifeInterfaceData) interfaceData);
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
        // A null listener means the error is dropped; otherwise it gets status code 1 and
        // errorCase as text, so 2 becomes "2".
        if (response != null) {
            serviceResult.setServerResult(request.getCommand());
            serviceResult.setCategory(ServiceResult.ErrorCategory.SERVER_INTERFACE);
            serviceResult.setStatusCode(1);
            serviceResult.setCode(String.valueOf(errorCase));

            response.onError(serviceResult);
        }
    }

}
