/*
 * Sends a friend-join mission status call for a FriendJoinRequest and passes the result back
 * through that request. onSuccess stores the request and, unless it is blocking, starts the data
 * manager and issues the call. Replies arrive in onResult, which sends errors to
 * notifyRequestError and delivers successes as MissionFriendJoinData. onProgress wraps an error
 * case into a ServiceResult for the request's listener, and onStart delivers a fixed success
 * response parsed from a JSON literal.
 */
package com.skt.core.serverinterface.dummy3;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.skt.common.log.Logger;
import com.skt.core.errorcode.ServiceResult;
import com.skt.core.serverinterface.command.Request;
import com.skt.core.serverinterface.command.mission.FriendJoinRequest;
import com.skt.core.serverinterface.data.InterfaceData;
import com.skt.core.serverinterface.data.mission.MissionFriendJoinData;
import com.skt.core.serverinterface.listener.ResultListener;
import com.skt.core.serverinterface.sequence.InterfaceSequence;

/**
 * 친구_가입_미션_상태
 */
public class MissionFriendJoinTask extends InterfaceSequence {

    /**
     * Assigned only in onSuccess; onStart, onResult and onProgress throw NullPointerException if
     * they run before it.
     */
    private FriendJoinRequest request = null; // 실제 요청한 request

    public MissionFriendJoinTask() {
    }

    /**
     * 더미 응답 데이터를 만들어 전달
     */
    @Override
    public void onStart() {
        Logger.verbose(">> responseDummyData()");

        MissionFriendJoinData actual = new MissionFriendJoinData();

        String json = "{\n" +
                "\"code\": \"SUC_PROC_0000\",\n" +
                "\"message\": \"요청이 정상적으로 처리되었습니다.\"\n" +
                "}\n";


        // 작성된 json스트링 양식대로 파싱하는 유틸리티
        JsonParser jsonParser = new JsonParser();
        JsonObject objectData = jsonParser.parse(json).getAsJsonObject();
        // Only the message comes from the JSON; no other field of MissionFriendJoinData is filled
        // here.
        actual.setResultMsg(objectData.get("message").getAsString());
        // The result code 0 is set directly; the literal's code value is never read.
        actual.setResultCode(0);

        request.deliverResult(actual);
    }

    /**
     * 요청을 받아 인터페이스 호출을 시작
     */
    @Override
    public void onSuccess(Request<?> request) {
        // Arguments go to requestMissionFriendJoin in the order beId, rank, msId, prodId,
        // openUsrNo, msRoomSeq, and both sides must keep that order.
        Logger.verbose(">> doStart()");

        this.request = (FriendJoinRequest) request;

        // A blocking request sends nothing, but the field stays assigned.
        if (!this.request.isBlocking()) {
            /* 인터페이스 데이터 매니져를 실행 */
            makeInterfaceDataManager(this.request.getContext());

            /* [인터페이스] 콜 실행 */
            dataManager.requestMissionFriendJoin(this,
                    this.request.getBeId(),
                    this.request.getRank(),
                    this.request.getMsId(),
                    this.request.getProdId(),
                    this.request.getOpenUsrNo(),
                    this.request.getMsRoomSeq());
        }
    }

    /**
     * 응답 받은 경우
     */
    @Override
    public void onResult(InterfaceData interfaceData, int interfaceCase) {

        Logger.verbose(">> onChangeData()");

        // Base handling runs on each reply before the error check.
        super.onResult(interfaceData, interfaceCase);

        if (isError(interfaceData.getResultCode(), interfaceData.getErrorCode())) {
            // On error the request is passed to notifyRequestError and no data is delivered; on
            // success the cast to MissionFriendJoinData throws for any other subtype.
            notifyRequestError(request, interfaceData);
        } else {
            /* 결과 전달(최종) */
            request.deliverResult((MissionFriendJoinData) interfaceData);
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
        // With no listener the error is not reported. With one, the listener receives status code
        // 1 and errorCase as text, so 7 becomes "7".
        if (response != null) {
            serviceResult.setServerResult(request.getCommand());
            serviceResult.setCategory(ServiceResult.ErrorCategory.SERVER_INTERFACE);
            serviceResult.setStatusCode(1);
            serviceResult.setCode(String.valueOf(errorCase));

            response.onError(serviceResult);
        }
    }

}
