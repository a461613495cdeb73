/*
 * Fetches a page of mission cards for a MissionListRequest. onSuccess passes the request's start,
 * count and sort type to the data manager and registers this handler for the reply. onResult
 * receives that reply, passes it to the base class, then sends an error notice or delivers
 * MissionMainData. onProgress reports a numeric failure to the request's listener, if it has one.
 * onStart builds a fixed mission list from inline JSON through Gson and delivers it as a success
 * without any server call.
 */
package com.skt.core.serverinterface.dummy3;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.skt.common.log.Logger;
import com.skt.core.errorcode.ServiceResult;
import com.skt.core.serverinterface.command.Request;
import com.skt.core.serverinterface.command.mission.MissionListRequest;
import com.skt.core.serverinterface.data.InterfaceData;
import com.skt.core.serverinterface.data.mission.MissionMainData;
import com.skt.core.serverinterface.listener.ResultListener;
import com.skt.core.serverinterface.sequence.InterfaceSequence;

/**
 * Runs the mission main list exchange. Every callback reads the request field, which only
 * onSuccess assigns. Calling onResult, onProgress or onStart first ends in a
 * NullPointerException.
 */
public class MissionMainHandler extends InterfaceSequence {

    /**
     * Typed view of the request given to onSuccess; that object receives every result or error
     * this handler produces.
     */
    private MissionListRequest request = null;

    @Override
    public void onSuccess(Request<?> request) {
        Logger.verbose(">> doStart()");
        // The cast is evaluated before the assignment, so a request of any other type throws
        // ClassCastException and leaves the previous value in place.
        this.request = (MissionListRequest) request;

        // Blocking requests stop here: the request is kept but no manager is made and nothing is
        // sent from this method.
        if (!this.request.isBlocking()) {
            // The manager is built from the request's context just before its first use on the
            // next line; dataManager itself is inherited.
            makeInterfaceDataManager(this.request.getContext());
            // Passing this registers the handler as the callback that leads to onResult. The three
            // paging values are forwarded with no range check, so a zero or negative count reaches
            // the manager as given.
            dataManager.requestMissionCard(this, this.request.getStart(), this.request.getCount(), this.request.getSortType());
        }
    }

    @Override
    public void onResult(InterfaceData resultData, int requestId) {
        Logger.verbose(">> onChangeData()");
        // Base handling runs for every reply, successful or not, before the outcome is decided
        // below.
        super.onResult(resultData, requestId);

        // Both the result code and the error code feed the check, and the reply is a success only
        // when isError returns false for the pair.
        if (isError(resultData.getResultCode(), resultData.getErrorCode())) {
            // Failures go through the shared notifyRequestError path instead of deliverResult, so
            // for one reply the request gets one outcome or the other, never both.
            notifyRequestError(request, resultData);

        } else {
            // The cast expects the card request to be answered with MissionMainData; any other
            // InterfaceData subtype throws ClassCastException here.
            request.deliverResult((MissionMainData) resultData);
        }
    }

    @Override
    public void onProgress(int requestID, int errorcode) {
        Logger.verbose(">> onChangeError()");
        ServiceResult errorResult = new ServiceResult();

        // The listener is read when the error arrives, so one attached to the request after
        // onSuccess is still reached.
        ResultListener listener = request.getResponse();

        // With no listener the error is dropped, and only the entry log line records that the
        // method ran.
        if (listener != null) {
            errorResult.setServerResult(request.getCommand());
            errorResult.setCategory(ServiceResult.ErrorCategory.SERVER_INTERFACE);
            // Status code 1 is set whatever the incoming number is.
            errorResult.setStatusCode(1);
            // The number is kept as decimal text: errorcode 408 becomes code "408", and a negative
            // value keeps its minus sign.
            errorResult.setCode(String.valueOf(errorcode));
            listener.onError(errorResult);
        }
    }

    /**
     * make dummy response
     */
    @Override
    public void onStart() {
        Logger.verbose(">> responseDummyData()");
        // initGson() runs before the inherited mapper is used at the end of this method; the local
        // parser below shadows the name gson, so the mapper is reached as this.gson.
        initGson();
        // Parsing into a tree first lets "message" and "response" be taken apart, whereas mapping
        // the whole literal would treat those top-level keys as fields of MissionMainData.
        JsonParser gson = new JsonParser();
        MissionMainData data = new MissionMainData();

        // Counts, page number and flags are JSON strings, not numbers. The list holds 13 entries
        // that differ only in newYn, msSktYn, msNm and msStatCd. The last entry also has its own
        // msDesc and display range. Key spellings such as oberlapYn reach Gson as
        // written. A syntax slip in this literal surfaces at runtime from gson.parse, not at
        // compile time.
        JsonObject origianlJsonElement = gson.parse("{\n" +
                "\"code\": \"SUC_PROC_0000\",\n" +
                "\"message\": \"요청이 정상적으로 처리되었습니다.\",\n" +
                "\"response\": {\n" +
                "\"loginYn\": \"Y\",\n" +
                "\"freePassYn\": \"N\",\n" +
                "\"sktYn\": \"Y\",\n" +
                "\"msCnt\": \"5\",\n" +
                "\"msTotCnt\": \"10\",\n" +
                "\"pageNo\": \"1\",\n" +
                "\"msList\": [\n" +
                "{\n" +
                "\"newYn\": \"Y\",\n" +
                "\"msSktYn\": \"Y\",\n" +
                "\"msId\": \"M0001\",\n" +
                "\"msNm\": \"설문형\",\n" +
                "\"setRank\": \"설정순위\",\n" +
                "\"msCardImg\": \"http://images.christiandaily.co.kr/data/images/full/5944/image.jpg?wm=0\",\n" +
                "\"msDesc\": \"미션1을 조심하세요\",\n" +
                "\"saveTicketCnt\": \"2\",\n" +
                "\"dpStartDt\": \"2016-08-16 00:00:00\",\n" +
                "\"dpEndDt\": \"2016-08-30 00:00:00\",\n" +
                "\"oberlapYn\": \"Y\",\n" +
                "\"msStatCd\": \"MS00304\",\n" +
                "\"msStatTag\": \"http://img.yonhapnews.co.kr/etc/inner/KR/2016/02/16/AKR20160216037300005_01_i.jpg\"\n" +
                "},\n" +
                "{\n" +
                "\"newYn\": \"Y\",\n" +
                "\"msSktYn\": \"Y\",\n" +
                "\"msId\": \"M0001\",\n" +
                "\"msNm\": \"바이럴형\",\n" +
                "\"setRank\": \"설정순위\",\n" +
                "\"msCardImg\": \"http://images.christiandaily.co.kr/data/images/full/5944/image.jpg?wm=0\",\n" +
                "\"msDesc\": \"미션1을 조심하세요\",\n" +
                "\"saveTicketCnt\": \"2\",\n" +
                "\"dpStartDt\": \"2016-08-16 00:00:00\",\n" +
                "\"dpEndDt\": \"2016-08-30 00:00:00\",\n" +
                "\"oberlapYn\": \"Y\",\n" +
                "\"msStatCd\": \"MS00304\",\n" +
                "\"msStatTag\": \"http://img.yonhapnews.co.kr/etc/inner/KR/2016/02/16/AKR20160216037300005_01_i.jpg\"\n" +
                "},\n" +
                "{\n" +
                "\"newYn\": \"N\",\n" +
                "\"msSktYn\": \"Y\",\n" +
                "\"msId\": \"M0001\",\n" +
                "\"msNm\": \"실적형\",\n" +
                "\"setRank\": \"설정순위\",\n" +
                "\"msCardImg\": \"http://images.christiandaily.co.kr/data/images/full/5944/image.jpg?wm=0\",\n" +
                "\"msDesc\": \"미션1을 조심하세요\",\n" +
                "\"saveTicketCnt\": \"2\",\n" +
                "\"dpStartDt\": \"2016-08-16 00:00:00\",\n" +
                "\"dpEndDt\": \"2016-08-30 00:00:00\",\n" +
                "\"oberlapYn\": \"Y\",\n" +
                "\"msStatCd\": \"MS00304\",\n" +
                "\"msStatTag\": \"http://img.yonhapnews.co.kr/etc/inner/KR/2016/02/16/AKR20160216037300005_01_i.jpg\"\n" +
                "},\n" +
                "{\n" +
                "\"newYn\": \"N\",\n" +
                "\"msSktYn\": \"N\",\n" +
                "\"msId\": \"M0001\",\n" +
                "\"msNm\": \"입력형_선호카테고리\",\n" +
                "\"setRank\": \"설정순위\",\n" +
                "\"msCardImg\": \"http://images.christiandaily.co.kr/data/images/full/5944/image.jpg?wm=0\",\n" +
                "\"msDesc\": \"미션1을 조심하세요\",\n" +
                "\"saveTicketCnt\": \"2\",\n" +
                "\"dpStartDt\": \"2016-08-16 00:00:00\",\n" +
                "\"dpEndDt\": \"2016-08-30 00:00:00\",\n" +
                "\"oberlapYn\": \"Y\",\n" +
                "\"msStatCd\": \"MS00304\",\n" +
                "\"msStatTag\": \"http://img.yonhapnews.co.kr/etc/inner/KR/2016/02/16/AKR20160216037300005_01_i.jpg\"\n" +
                "},\n" +
                "{\n" +
                "\"newYn\": \"Y\",\n" +
                "\"msSktYn\": \"Y\",\n" +
                "\"msId\": \"M0001\",\n" +
                "\"msNm\": \"입력형_관심사\",\n" +
                "\"setRank\": \"설정순위\",\n" +
                "\"msCardImg\": \"http://images.christiandaily.co.kr/data/images/full/5944/image.jpg?wm=0\",\n" +
                "\"msDesc\": \"미션1을 조심하세요\",\n" +
                "\"saveTicketCnt\": \"2\",\n" +
                "\"dpStartDt\": \"2016-08-16 00:00:00\",\n" +
                "\"dpEndDt\": \"2016-08-30 00:00:00\",\n" +
                "\"oberlapYn\": \"Y\",\n" +
                "\"msStatCd\": \"MS00304\",\n" +
                "\"msStatTag\": \"http://img.yonhapnews.co.kr/etc/inner/KR/2016/02/16/AKR20160216037300005_01_i.jpg\"\n" +
                "},\n" +
                "{\n" +
                "\"newYn\": \"N\",\n" +
                "\"msSktYn\": \"N\",\n" +
                "\"msId\": \"M0001\",\n" +
                "\"msNm\": \"입력형_4지선다\",\n" +
                "\"setRank\": \"설정순위\",\n" +
                "\"msCardImg\": \"http://images.christiandaily.co.kr/data/images/full/5944/image.jpg?wm=0\",\n" +
                "\"msDesc\": \"미션1을 조심하세요\",\n" +
                "\"saveTicketCnt\": \"2\",\n" +
                "\"dpStartDt\": \"2016-08-16 00:00:00\",\n" +
                "\"dpEndDt\": \"2016-08-30 00:00:00\",\n" +
                "\"oberlapYn\": \"Y\",\n" +
                "\"msStatCd\": \"MS00304\",\n" +
                "\"msStatTag\": \"http://img.yonhapnews.co.kr/etc/inner/KR/2016/02/16/AKR20160216037300005_01_i.jpg\"\n" +
                "},\n" +
                "{\n" +
                "\"newYn\": \"Y\",\n" +
                "\"msSktYn\": \"Y\",\n" +
                "\"msId\": \"M0001\",\n" +
                "\"msNm\": \"입력형_주관식\",\n" +
                "\"setRank\": \"설정순위\",\n" +
                "\"msCardImg\": \"http://images.christiandaily.co.kr/data/images/full/5944/image.jpg?wm=0\",\n" +
                "\"msDesc\": \"미션1을 조심하세요\",\n" +
                "\"saveTicketCnt\": \"2\",\n" +
                "\"dpStartDt\": \"2016-08-16 00:00:00\",\n" +
                "\"dpEndDt\": \"2016-08-30 00:00:00\",\n" +
                "\"oberlapYn\": \"Y\",\n" +
                "\"msStatCd\": \"MS00304\",\n" +
                "\"msStatTag\": \"http://img.yonhapnews.co.kr/etc/inner/KR/2016/02/16/AKR20160216037300005_01_i.jpg\"\n" +
                "},\n" +
                "{\n" +
                "\"newYn\": \"Y\",\n" +
                "\"msSktYn\": \"Y\",\n" +
                "\"msId\": \"M0001\",\n" +
                "\"msNm\": \"광고보기형_외부링크\",\n" +
                "\"setRank\": \"설정순위\",\n" +
                "\"msCardImg\": \"http://images.christiandaily.co.kr/data/images/full/5944/image.jpg?wm=0\",\n" +
                "\"msDesc\": \"미션1을 조심하세요\",\n" +
                "\"saveTicketCnt\": \"2\",\n" +
                "\"dpStartDt\": \"2016-08-16 00:00:00\",\n" +
                "\"dpEndDt\": \"2016-08-30 00:00:00\",\n" +
                "\"oberlapYn\": \"Y\",\n" +
                "\"msStatCd\": \"MS00304\",\n" +
                "\"msStatTag\": \"http://img.yonhapnews.co.kr/etc/inner/KR/2016/02/16/AKR20160216037300005_01_i.jpg\"\n" +
                "},\n" +
                "{\n" +
                "\"newYn\": \"Y\",\n" +
                "\"msSktYn\": \"Y\",\n" +
                "\"msId\": \"M0001\",\n" +
                "\"msNm\": \"광고보기형_카탈로그\",\n" +
                "\"setRank\": \"설정순위\",\n" +
                "\"msCardImg\": \"http://images.christiandaily.co.kr/data/images/full/5944/image.jpg?wm=0\",\n" +
                "\"msDesc\": \"미션1을 조심하세요\",\n" +
                "\"saveTicketCnt\": \"2\",\n" +
                "\"dpStartDt\": \"2016-08-16 00:00:00\",\n" +
                "\"dpEndDt\": \"2016-08-30 00:00:00\",\n" +
                "\"oberlapYn\": \"Y\",\n" +
                "\"msStatCd\": \"MS00304\",\n" +
                "\"msStatTag\": \"http://img.yonhapnews.co.kr/etc/inner/KR/2016/02/16/AKR20160216037300005_01_i.jpg\"\n" +
                "},\n" +
                "{\n" +
                "\"newYn\": \"N\",\n" +
                "\"msSktYn\": \"N\",\n" +
                "\"msId\": \"M0001\",\n" +
                "\"msNm\": \"미션상태코드_참여중\",\n" +
                "\"setRank\": \"설정순위\",\n" +
                "\"msCardImg\": \"http://images.christiandaily.co.kr/data/images/full/5944/image.jpg?wm=0\",\n" +
                "\"msDesc\": \"미션1을 조심하세요\",\n" +
                "\"saveTicketCnt\": \"2\",\n" +
                "\"dpStartDt\": \"2016-08-16 00:00:00\",\n" +
                "\"dpEndDt\": \"2016-08-30 00:00:00\",\n" +
                "\"oberlapYn\": \"Y\",\n" +
                "\"msStatCd\": \"MS00303\",\n" +
                "\"msStatTag\": \"http://img.yonhapnews.co.kr/etc/inner/KR/2016/02/16/AKR20160216037300005_01_i.jpg\"\n" +
                "},\n" +
                "{\n" +
                "\"newYn\": \"Y\",\n" +
                "\"msSktYn\": \"Y\",\n" +
                "\"msId\": \"M0001\",\n" +
                "\"msNm\": \"미션상태코드_성공\",\n" +
                "\"setRank\": \"설정순위\",\n" +
                "\"msCardImg\": \"http://images.christiandaily.co.kr/data/images/full/5944/image.jpg?wm=0\",\n" +
                "\"msDesc\": \"미션1을 조심하세요\",\n" +
                "\"saveTicketCnt\": \"2\",\n" +
                "\"dpStartDt\": \"2016-08-16 00:00:00\",\n" +
                "\"dpEndDt\": \"2016-08-30 00:00:00\",\n" +
                "\"oberlapYn\": \"Y\",\n" +
                "\"msStatCd\": \"MS00301\",\n" +
                "\"msStatTag\": \"http://img.yonhapnews.co.kr/etc/inner/KR/2016/02/16/AKR20160216037300005_01_i.jpg\"\n" +
                "},\n" +
                "{\n" +
                "\"newYn\": \"N\",\n" +
                "\"msSktYn\": \"N\",\n" +
                "\"msId\": \"M0001\",\n" +
                "\"msNm\": \"미션상태코드_실패\",\n" +
                "\"setRank\": \"설정순위\",\n" +
                "\"msCardImg\": \"http://images.christiandaily.co.kr/data/images/full/5944/image.jpg?wm=0\",\n" +
                "\"msDesc\": \"미션1을 조심하세요\",\n" +
                "\"saveTicketCnt\": \"2\",\n" +
                "\"dpStartDt\": \"2016-08-16 00:00:00\",\n" +
                "\"dpEndDt\": \"2016-08-30 00:00:00\",\n" +
                "\"oberlapYn\": \"Y\",\n" +
                "\"msStatCd\": \"MS00301\",\n" +
                "\"msStatTag\": \"http://img.yonhapnews.co.kr/etc/inner/KR/2016/02/16/AKR20160216037300005_01_i.jpg\"\n" +
                "},\n" +
                "{\n" +
                "\"newYn\": \"N\",\n" +
                "\"msSktYn\": \"N\",\n" +
                "\"msId\": \"M0001\",\n" +
                "\"msNm\": \"미션상태코드_미참여\",\n" +
                "\"setRank\": \"설정순위\",\n" +
                "\"msCardImg\": \"http://images.christiandaily.co.kr/data/images/full/5944/image.jpg?wm=0\",\n" +
                "\"msDesc\": \"미션2을 조심하세요\",\n" +
                "\"saveTicketCnt\": \"2\",\n" +
                "\"dpStartDt\": \"2016-01-16 00:00:00\",\n" +
                "\"dpEndDt\": \"2019-08-30 00:00:00\",\n" +
                "\"oberlapYn\": \"Y\",\n" +
                "\"msStatCd\": \"MS00302\",\n" +
                "\"msStatTag\": \"http://img.yonhapnews.co.kr/etc/inner/KR/2016/02/16/AKR20160216037300005_01_i.jpg\"\n" +
                "}\n" +
                "]\n" +
                "}\n" +
                "}\n").getAsJsonObject();

        // The "response" object is written back to text and mapped by Gson into a new
        // MissionMainData, and keys with no matching field are skipped. If "response" were
        // missing, get would return null and toString would throw NullPointerException.
        MissionMainData paseData = this.gson.fromJson(origianlJsonElement.get("response").toString(), MissionMainData.class);

        // The parsed object replaces the one made earlier, so the message and result code have to
        // be set after this line or they would be lost.
        data = paseData;
        // The message is read from the top-level "message" entry, outside "response", which is why
        // it is copied by hand instead of by Gson.
        data.setResultMsg(origianlJsonElement.get("message").getAsString());
        // Result code 0 is set directly; the top-level "code" string is not read.
        data.setResultCode(0);

        // This path skips super.onResult and isError, which onResult applies to real replies, and
        // goes straight to the request as a success.
        request.deliverResult(data);
    }
}
