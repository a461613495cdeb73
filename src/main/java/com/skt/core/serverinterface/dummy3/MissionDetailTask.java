/*
 * Fetches mission detail for a MissionDetailRequest and hands the resulting MissionDetailViewData
 * back to that request. onSuccess records the request and, when it is not blocking, opens the data
 * manager and sends the detail call with seven request values. The reply comes back through
 * onResult, which sends errors to notifyRequestError and successes to deliverResult. onProgress
 * turns an error case into a ServiceResult for the request's listener. onStart skips the server
 * and delivers a view object that Gson builds from the response part of a fixed JSON literal;
 * every callback except onSuccess reads the stored request, so onSuccess has to come first.
 */
package com.skt.core.serverinterface.dummy3;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.skt.common.log.Logger;
import com.skt.core.errorcode.ServiceResult;
import com.skt.core.serverinterface.command.Request;
import com.skt.core.serverinterface.command.mission.MissionDetailRequest;
import com.skt.core.serverinterface.data.InterfaceData;
import com.skt.core.serverinterface.data.mission.MissionDetailViewData;
import com.skt.core.serverinterface.listener.ResultListener;
import com.skt.core.serverinterface.sequence.InterfaceSequence;

/**
 * 미션_상세 조회
 */
public class MissionDetailTask extends InterfaceSequence {

    /**
     * Shared by all four callbacks and null until onSuccess assigns it.
     */
    private MissionDetailRequest request = null; // 실제 요청한 request

    public MissionDetailTask() {
    }

    /**
     * 더미 응답 데이터를 만들어 전달
     */
    @Override
    public void onStart() {
        Logger.verbose(">> responseDummyData()");

        // Must come before the gson.fromJson call further down, which uses the gson field.
        initGson();
        MissionDetailViewData actual;
        actual = new MissionDetailViewData();
        String json = "";

        // 작성된 json스트링 양식대로 파싱하는 유틸리티
        JsonParser jsonParser = new JsonParser();

        // The literal has four top-level keys (code, message, responseTime and response), but only
        // message and response are read. Inside response are the objects and arrays msBase,
        // visitOb, appOb, interestListOb, interestCtgrOb, infoInsOb, catalogListOb, linkOb and
        // friendOb, plus usrSeleetSeq. Gson fills whichever of these match fields of
        // MissionDetailViewData and ignores keys that match none. Numeric-looking values such as
        // tiketCnt and categoryId are JSON strings, so the target field types decide how they are
        // read. Any edit must keep the text valid JSON, because the parse below throws on
        // malformed input.
        json = "{\n" +
                "\"code\": \"SUC_PROC_0000\",\n" +
                "\"message\": \"요청이 정상적으로 처리되었습니다.\",\n" +
                "\"responseTime\": \"현재서버날짜시간\",\n" +
                "\"response\": {\n" +
                "\"msBase\": {\n" +
                "\"msId\": \"미션_ID\",\n" +
                "                        \"ticketMsId\": \"티켓_미션_ID\",\n" +
                "\"msCase\": \"미션_유형\",\n" +
                "\"msNm\": \"미션_명\",\n" +
                "\"addDesc\": \"부가_설명\",\n" +
                "\"useGuid\": \"이용안내\",\n" +
                "\"msStatCd\": \"MS00304\",\n" +
                "\"msKind\": \"MS00223\",\n" +
                "\"msImg\": \"http://img.yonhapnews.co.kr/etc/inner/KR/2016/02/16/AKR20160216037300005_01_i.jpg\",\n" +
                "\"mktMassage\": \"미션_마케팅_메시지\",\n" +
                "\"usrOsType\": \"MS00501\",\n" +
                "\"tiketCnt\": \"5\",\n" +
                "\"dpStartDt\": \"1980-01-01 00:00:00.0\",\n" +
                "\"dpEndDt\": \"2000-12-12 00:00:00.0\"\n" +
                "},\n" +
                "\"visitOb\": {\n" +
                "\"monthTicketCnt\": \"5\",\n" +
                "\"agoMonTicketCnt\": \"15\",\n" +
                "\"ago2MonTicketCnt\": \"25\",\n" +
                "\"monAtdDt\": \"20160701,20160705,20160715\",\n" +
                "\"agoMonAtdDt\": \"20160803,20160804,20160805\",\n" +
                "\"ago2MonAtdDt\": \"20160901,20160907,20160911\"\n" +
                "                },\n" +
                "\"appOb\": {\n" +
                "\"appIdAnd\": \"앱_ID\",\n" +
                "\"appIdIos\": \"앱_ID\",\n" +
                "\"appNm\": \"T라이프\",\n" +
                "\"appUrlAnd\": \"market://details?id=com.example.sampleapp\",\n" +
                "\"appUrlIos\": \"http://m.naver.com\",\n" +
                "\"appOsType\": \"MS00501\"\n" +
                "                },\n" +
                "\"interestListOb\": [\n" +
                "                        {\n" +
                "                                  \"interestId\": \"INT01\",\n" +
                "                                  \"interestNm\": \"관심사01\"\n" +
                "                        },\n" +
                "                        {\n" +
                "                                  \"interestId\": \"INT02\",\n" +
                "                                  \"interestNm\": \"관심사02\"\n" +
                "                        }\n" +
                "                ],\n" +
                "\"interestCtgrOb\": {\n" +
                "                        \"cpnList\": [\n" +
                "                                    {\n" +
                "                                             \"categoryId\": \"4\",\n" +
                "                                             \"categoryNm\": \"편의점\"\n" +
                "                                    },\n" +
                "                                    {\n" +
                "                                             \"categoryId\": \"5\",\n" +
                "                                             \"categoryNm\": \"베이커리\"\n" +
                "                                    }\n" +
                "                        ],\n" +
                "                        \"contentList\": [\n" +
                "                                    {\n" +
                "                                             \"categoryId\": \"13\",\n" +
                "                                             \"categoryNm\": \"웹툰\"\n" +
                "                                    },\n" +
                "                                    {\n" +
                "                                             \"categoryId\": \"14\",\n" +
                "                                             \"categoryNm\": \"코믹\"\n" +
                "                                    }\n" +
                "                        ]\n" +
                "                },\n" +
                "\"infoInsOb\": {\n" +
                "\"qustNo\": \"1\",\n" +
                "\"qust\": \"질문\",\n" +
                "                        \"multifulList\": [\n" +
                "                                    {\n" +
                "                                             \"multifulId\": \"1\",\n" +
                "                                             \"multifulNm\": \"답변01\"\n" +
                "                                    },\n" +
                "                                    {\n" +
                "                                             \"multifulId\": \"2\",\n" +
                "                                             \"multifulNm\": \"답변02\"\n" +
                "                                    },\n" +
                "                                    {\n" +
                "                                             \"multifulId\": \"3\",\n" +
                "                                             \"multifulNm\": \"답변03\"\n" +
                "                                    },\n" +
                "                                    {\n" +
                "                                             \"multifulId\": \"4\",\n" +
                "                                             \"multifulNm\": \"답변04\"\n" +
                "                                    }\n" +
                "                        ]\n" +
                "                },\n" +
                "\n" +
                "                \"catalogListOb\": [\n" +
                "                                    {\n" +
                "                                             \"seq\": \"1\",\n" +
                "                                             \"imgUrl\": \"http://img.yonhapnews.co.kr/etc/inner/KR/2016/02/16/AKR20160216037300005_01_i.jpg\"\n" +
                "                                    },\n" +
                "                                    {\n" +
                "                                             \"seq\": \"2\",\n" +
                "                                             \"imgUrl\": \"http://img.yonhapnews.co.kr/etc/inner/KR/2016/02/16/AKR20160216037300005_02_i.jpg\"\n" +
                "                                    },\n" +
                "                                    {\n" +
                "                                             \"seq\": \"3\",\n" +
                "                                             \"imgUrl\": \"http://img.yonhapnews.co.kr/etc/inner/KR/2016/02/16/AKR20160216037300005_03_i.jpg\"\n" +
                "                                    },\n" +
                "                                    {\n" +
                "                                             \"seq\": \"4\",\n" +
                "                                             \"imgUrl\": \"http://img.yonhapnews.co.kr/etc/inner/KR/2016/02/16/AKR20160216037300005_04_i.jpg\"\n" +
                "                                    }\n" +
                "                ],\n" +
                "\"linkOb\": {\n" +
                "\"linkUrl\": \"http://m.naver.com\",\n" +
                "\"linkImg\": \"http://img.yonhapnews.co.kr/etc/inner/KR/2016/02/16/AKR20160216037300005_04_i.jpg\"\n" +
                "                },\n" +
                "\"friendOb\": {\n" +
                "\"beId\": \"혜택_ID\",\n" +
                "\"setRank\": \"설정순위\",\n" +
                "\"cpnId\": \"쿠폰_ID\",\n" +
                "\"allcmpyNm\": \"매장명\",\n" +
                "\"cpnNm\": \"쿠폰_명\",\n" +
                "\"cpnUseCnt\": \"29\",\n" +
                "\"cpnUseEndDay\": \"2016-09-20 12:12:00.0\",\n" +
                "\"goalCnt\": \"3\",\n" +
                "\"limitTime\": \"60\",\n" +
                "\"inviteCnt\": \"2\",\n" +
                "\"currMsType\": \"C\"\n" +
                "                },\n" +
                "                \"usrSeleetSeq\": \"회원선택카드상태순번(T life 소개)\"\n" +
                "       }\n" +
                "}";


        // 미션복합정보 텍스트를 파싱
        JsonObject objectData = jsonParser.parse(json).getAsJsonObject();
        // 정제된 json로부터 response정보를 데이터 객체 형식으로 변환.
        actual = gson.fromJson(objectData.get("response").toString(), MissionDetailViewData.class);

        // The message sits at the top level, outside response, so it is set after fromJson; the
        // object Gson returns holds only what came from response.
        actual.setResultMsg(objectData.get("message").getAsString());
        // The result code is fixed at 0 to mark success, whatever the literal's code says.
        actual.setResultCode(0);
        // Uses the request stored by onSuccess; if onStart runs before it, this line throws
        // NullPointerException.
        request.deliverResult(actual);
    }

    /**
     * 요청을 받아 인터페이스 호출을 시작
     */
    @Override
    public void onSuccess(Request<?> request) {
        // When the request is not blocking, makeInterfaceDataManager gets the request's context
        // before dataManager is used. The detail call then passes this task and seven values, from
        // mission id through msRoomSeq. Their order must match requestMissionDetail's parameters,
        // and reordering arguments of the same type would still compile.
        Logger.verbose(">> doStart()");

        // Throws ClassCastException if any other Request type is routed here. The field is set
        // before the blocking check, so later callbacks still find the request even when no call is
        // sent.
        this.request = (MissionDetailRequest) request;

        // A blocking request sends no interface call.
        if (!this.request.isBlocking()) {
            /* 인터페이스 데이터 매니져를 실행 */
            makeInterfaceDataManager(this.request.getContext());

            /* [인터페이스] 콜 실행 */
            dataManager.requestMissionDetail(this,
                    this.request.getMissionId(),
                    this.request.getTicketMsId(),
                    this.request.getBeId(),
                    this.request.getCpnId(),
                    this.request.getSetRank(),
                    this.request.getUsrSelectSeq(),
                    this.request.getMsRoomSeq());
        }
    }

    /**
     * 응답 받은 경우
     */
    @Override
    public void onResult(InterfaceData interfaceData, int interfaceCase) {

        Logger.verbose(">> onChangeData()");

        // Base handling runs for every reply, error or not, before this class looks at the codes.
        super.onResult(interfaceData, interfaceCase);

        // isError judges both the result code and the error code. On error, the stored request
        // goes to notifyRequestError and nothing is delivered. Otherwise the data is cast to
        // MissionDetailViewData, so a reply of another InterfaceData subtype would throw
        // ClassCastException.
        if (isError(interfaceData.getResultCode(), interfaceData.getErrorCode())) {
            notifyRequestError(request, interfaceData);
        } else {
            /* 결과 전달(최종) */
            request.deliverResult((MissionDetailViewData) interfaceData);
        }

    }

    /**
     * 에러 발생했을 경우
     */
    @Override
    public void onProgress(int errorCaseClassification, int errorCase) {
        Logger.verbose(">> onChangeError()");

        // A new ServiceResult is built for each error, but it is filled and sent only when a
        // listener exists.
        ServiceResult serviceResult = new ServiceResult();
        // If getResponse returns null, the error ends here without any report.
        ResultListener response = request.getResponse();
        if (response != null) {
            // The request's command is recorded as the server result, and the category marks the
            // failure as a server interface error.
            serviceResult.setServerResult(request.getCommand());
            serviceResult.setCategory(ServiceResult.ErrorCategory.SERVER_INTERFACE);
            // Every error from this path carries status code 1.
            serviceResult.setStatusCode(1);
            // errorCase is carried as its decimal text, so 503 becomes code "503".
            serviceResult.setCode(String.valueOf(errorCase));

            response.onError(serviceResult);
        }

    }

}
