/*
 * Loads the mission main screen data for a MissionMainRequest and returns it as MissionMainData
 * through that request. onSuccess stores the request and, unless it is blocking, opens the data
 * manager and sends page and sort type. onResult sends failures to notifyRequestError and
 * successes to deliverResult, and onProgress reports an error case to the request's listener as a
 * ServiceResult. onStart instead deserializes the response part of a fixed JSON literal with Gson.
 * Because the other callbacks all read the request field, onSuccess must run before them.
 */
package com.skt.core.serverinterface.dummy3;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.skt.common.log.Logger;
import com.skt.core.errorcode.ServiceResult;
import com.skt.core.serverinterface.command.Request;
import com.skt.core.serverinterface.command.mission.MissionMainRequest;
import com.skt.core.serverinterface.data.InterfaceData;
import com.skt.core.serverinterface.data.mission.MissionMainData;
import com.skt.core.serverinterface.listener.ResultListener;
import com.skt.core.serverinterface.sequence.InterfaceSequence;

/**
 * 미션_메인 정보
 */
public class MissionMainTask extends InterfaceSequence {

    /**
     * Null until onSuccess runs; onStart, onResult and onProgress dereference it without a check.
     */
    private MissionMainRequest request = null; // 실제 요청한 request

    public MissionMainTask() {
    }

    /**
     * 더미 응답 데이터를 만들어 전달
     */
    @Override
    public void onStart() {
        Logger.verbose(">> responseDummyData()");

        // Must run before the gson.fromJson call below, which uses the gson field.
        initGson();
        MissionMainData actual;
        actual = new MissionMainData();;
        String json = "";

        // 작성된 json스트링 양식대로 파싱하는 유틸리티
        JsonParser jsonParser = new JsonParser();

        // The top-level code here is "200", unlike the other tasks, but no task reads code, so it
        // has no effect. Under response are the flags loginYn, freePassYn and sktYn, a
        // reVisitObject, attendDays, msTotCnt and msList. msTotCnt is "2" and msList holds two
        // entries, but nothing checks that the two agree, so change them together. The text must
        // stay valid JSON, or parsing throws.
        json = "{\n" +
                "\"code\": \"200\",\n" +
                "\"message\": \"요청이 정상적으로 처리되었습니다\",\n" +
                "\"response\": {\n" +
                "\"loginYn\": \"Y\",\n" +
                "\"freePassYn\": \"N\",\n" +
                "\"sktYn\": \"Y\",\n" +
                "\"reVisitObject\": {\n" +
                "\"msId\": \"MS0001\",\n" +
                "\"ticketMsId\": \"티켓미션ID\",\n" +
                "\"msNm\": \"T life 출석 체크\",\n" +
                "\"msDesc\": \"매일매일 출석하고 티켓 받기~\",\n" +
                "\"visitCnt\": \"3\",\n" +
                "\"msStatCd\": \"MS00301\"\n" +
                "},\n" +
                "\"attendDays\": {\n" +
                "\"attendanceDt\": \"20160815,20160816,20160817\"\n" +
                "},\n" +
                "\"msTotCnt\": \"2\",\n" +
                "\"msList\": [\n" +
                "{\n" +
                "\"msSktYn\": \"Y\",\n" +
                "\"msId\": \"MS1111\",\n" +
                "\"msNm\": \"미션명1\",\n" +
                "\"msCardImg\": \"http://images.christiandaily.co.kr/data/images/full/5944/image.jpg?wm=0\",\n" +
                "\"msDesc\": \"미션 유의사항. 조심하세요\",\n" +
                "\"msExplanation\": \"미션 설명\",\n" +
                "\"saveTicketCnt\": \"5\",\n" +
                "\"dpStartDt\": \"2016-08-16 11:11:11\",\n" +
                "\"dpEndDt\": \"2018-01-01 00:00:00\",\n" +
                "\"oberiapYn\": \"Y\",\n" +
                "\"msStatCd\": \"MS00304\",\n" +
                "\"msStatTag\": \"http://images.christiandaily.co.kr/data/images/full/5944/image.jpg?wm=0\"\n" +
                "},\n" +
                "{\n" +
                "\"msSktYn\": \"Y\",\n" +
                "\"msId\": \"MS2222\",\n" +
                "\"msNm\": \"미션명2\",\n" +
                "\"msCardImg\": \"http://images.christiandaily.co.kr/data/images/full/5944/image.jpg?wm=0\",\n" +
                "\"msDesc\": \"미션 유의사항2. 조심하세요\",\n" +
                "\"msExplanation\": \"미션 설명\",\n" +
                "\"saveTicketCnt\": \"5\",\n" +
                "\"dpStartDt\": \"2016-08-16 11:11:11\",\n" +
                "\"dpEndDt\": \"2018-01-01 00:00:00\",\n" +
                "\"oberiapYn\": \"Y\",\n" +
                "\"msStatCd\": \"MS00304\",\n" +
                "\"msStatTag\": \"http://images.christiandaily.co.kr/data/images/full/5944/image.jpg?wm=0\"\n" +
                "}\n" +
                "]\n" +
                "}\n" +
                "}\n";


        // 미션전체정보 텍스트를 파싱
        JsonObject objectData = jsonParser.parse(json).getAsJsonObject();
        // 정제된 json로부터 response정보를 데이터 객체 형식으로 변환.
        actual = gson.fromJson(objectData.get("response").toString(), MissionMainData.class);

        // message is read from the top level, because the object from fromJson holds only the
        // response part.
        actual.setResultMsg(objectData.get("message").getAsString());
        // The result code 0 marks success regardless of the literal's code.
        actual.setResultCode(0);
        request.deliverResult(actual);
    }

    /**
     * 요청을 받아 인터페이스 호출을 시작
     */
    @Override
    public void onSuccess(Request<?> request) {
        // Only page and sortType are sent to requestMissionMain, after makeInterfaceDataManager
        // has prepared dataManager for the request's context.
        Logger.verbose(">> doStart()");

        // The cast throws ClassCastException for any other Request type. It is stored even for
        // blocking requests, so the later callbacks can still use it.
        this.request = (MissionMainRequest) request;

        // A blocking request makes no interface call.
        if (!this.request.isBlocking()) {
            /* 인터페이스 데이터 매니져를 실행 */
            makeInterfaceDataManager(this.request.getContext());

            /* [인터페이스] 콜 실행 */
            dataManager.requestMissionMain(this,
                    this.request.getPage(),
                    this.request.getSortType());
        }
    }

    /**
     * 응답 받은 경우
     */
    @Override
    public void onResult(InterfaceData interfaceData, int interfaceCase) {

        Logger.verbose(">> onChangeData()");

        // Base handling runs first on every reply.
        super.onResult(interfaceData, interfaceCase);

        if (isError(interfaceData.getResultCode(), interfaceData.getErrorCode())) {
            // An error reaches notifyRequestError and nothing is delivered. A success is cast to
            // MissionMainData, which throws for any other subtype.
            notifyRequestError(request, interfaceData);
        } else {
            /* 결과 전달(최종) */
            request.deliverResult((MissionMainData) interfaceData);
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
        // A missing listener means the error goes unreported.
        if (response != null) {
            serviceResult.setServerResult(request.getCommand());
            serviceResult.setCategory(ServiceResult.ErrorCategory.SERVER_INTERFACE);
            // The status code is fixed at 1, and errorCase becomes its decimal text, so 4 becomes
            // "4".
            serviceResult.setStatusCode(1);
            serviceResult.setCode(String.valueOf(errorCase));

            response.onError(serviceResult);
        }

    }
}
