/*
 * Fetches a page of mission-state records for the request handed to onSuccess and passes the
 * outcome back to that request's listeners. onSuccess must run first: it stores the request in the
 * field that onResult, onProgress and onStart all read. Unless the request is blocking, it also
 * asks the data manager for the list, passing this task as the callback. The manager's reply
 * arrives in onResult, which either reports an error or delivers the cast MissionStateData, while
 * onProgress turns an action id into an error report. onStart instead builds the result from a
 * JSON literal in the method and delivers it without any server call.
 */
package com.skt.core.serverinterface.mission;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.skt.common.log.Logger;
import com.skt.core.errorcode.ServiceResult;
import com.skt.core.serverinterface.command.Request;
import com.skt.core.serverinterface.a.d.mission.MissionState;
import com.skt.core.serverinterface.data.InterfaceData;
import com.skt.core.serverinterface.data.my.mission.MissionStateData;
import com.skt.core.serverinterface.listener.ResultListener;
import com.skt.core.serverinterface.sequence.InterfaceSequence;

public class MissionStateTask extends InterfaceSequence {

    /**
     * Set only in onSuccess; every other callback dereferences it without a null check, so calling
     * them before onSuccess throws NullPointerException.
     */
    private MissionState request = null;

    /**
     * The cast throws ClassCastException if the request is not a MissionState. A blocking request
     * is only stored: no data manager is made and nothing is sent, so no onResult follows from
     * this call.
     */
    @Override
    public void onSuccess(Request<?> request) {
        Logger.verbose(">> doStart()");
        this.request = (MissionState) request;

        if (!this.request.isBlocking()) {
            // 데이터 매니저 생성
            makeInterfaceDataManager(this.request.getContext());

            // 서버 요청
            dataManager.requestMissionStateList(MissionStateTask.this, this.request.getInquireTypeCode(), this.request.getDetailTypeCode(), this.request.getPage(), this.request.getPageSize());
        }
    }

    /**
     * super.onResult runs before the error check, so the base class sees every reply, including
     * failed ones. On error the stored request is told through notifyRequestError and nothing is
     * delivered. Otherwise the data is cast to MissionStateData, which throws ClassCastException
     * if the success reply is another InterfaceData type.
     */
    @Override
    public void onResult(InterfaceData data, int actionSID) {
        Logger.verbose(">> onChangeData()");
        super.onResult(data, actionSID);

        MissionStateData resultData = null;

        // Both the result code and the error code are passed, and the inherited isError decides
        // from the pair whether this reply counts as a failure.
        if(isError(data.getResultCode(), data.getErrorCode())) {
            notifyRequestError(request, data);
        } else {
            resultData =(MissionStateData)data;
            request.deliverResult(resultData);
        }
    }

    /**
     * Reports an error rather than progress: only actionSID is used, and the progress value plays
     * no part.
     */
    @Override
    public void onProgress(int progress, int actionSID) {
        Logger.verbose(">> onChangeError()");

        ServiceResult serviceResult = new ServiceResult();
        ResultListener responseListener = request.getResponse();

        // With no listener registered, the built ServiceResult is dropped and the call has no
        // effect beyond the log line.
        if (responseListener != null) {
            serviceResult.setServerResult(request.getCommand());
            serviceResult.setCategory(ServiceResult.ErrorCategory.SERVER_INTERFACE);
            // Status code is always 1 here, and the next line stores the action id as text, so
            // actionSID 7 gives code "7".
            serviceResult.setStatusCode(1);
            serviceResult.setCode(String.valueOf(actionSID));
            responseListener.onError(serviceResult);
        }
    }

    /**
     * Delivers a result without contacting the server, by parsing the JSON literal below; it reads
     * request, so onSuccess must have stored one first.
     */
    @Override
    public void onStart() {
        // Must run before gson is used below.
        initGson();

        MissionStateData data = new MissionStateData();

        // The literal has top-level code, message and responseTime, with the record list under
        // response. Only response and message are read below. totMissionCount is given as the
        // string "3" and matches the three entries in missionList.
        String rawData = "{\n" +
                "        \"code\": \"SUC_PROC_0000\",\n" +
                "        \"message\": \"요청이 정상적으로 처리되었습니다.\",\n" +
                "        \"responseTime\": \"20160818135240+0900\",\n" +
                "        \"response\": {\n" +
                "                \"totMissionCount\": \"3\",\n" +
                "                \"missionList\": [\n" +
                "                        {\n" +
                "                                \"usrSelectSeq\": \"1\",\n" +
                "                                \"usrNo\": \"123456\",\n" +
                "                                \"selectCaseCd\": \"DP20701\",\n" +
                "                                \"dealCd\": \"DP20201\",\n" +
                "                                \"selectDealCd\": \"DP20901\",\n" +
                "                                \"benefitId\": \"99001112\",\n" +
                "                                \"prodId\": \"123456\",\n" +
                "                                \"benefitStatusCd\": \"DP20801\",\n" +
                "                                \"missionId\": \"9999001\",\n" +
                "                                \"missionTypeCd\": \"MS00101\",\n" +
                "                                \"missionAttrCd\": \"MS00201\",\n" +
                "                                \"missionStatusCd\": \"MS00301\",\n" +
                "                                \"selectDt\": \"2016-08-10 15:11:11\",\n" +
                "                                \"annoDt\": \"2016-09-09 00:00:00\",\n" +
                "                                \"endDt\": \"2016-08-31 11:11:11\",\n" +
                "                                \"ticketMissionId\": \"877733399\",\n" +
                "                                \"repImgUrl\": \"http://images.christiandaily.co.kr/data/images/full/5944/image.jpg?wm=0\",\n" +
                "                                \"missionNm\": \"친구 100명만 모으자\",\n" +
                "                                \"benefitNm\": \"반값 할인\",\n" +
                "                                \"prodDcPrice\": \"0\",\n" +
                "                                \"prodDcTypeCd\": \"CP10203\"\n" +
                "                        },\n" +
                "                        {\n" +
                "                                \"usrSelectSeq\": \"2\",\n" +
                "                                \"usrNo\": \"123456334\",\n" +
                "                                \"selectCaseCd\": \"DP20702\",\n" +
                "                                \"dealCd\": \"DP20202\",\n" +
                "                                \"selectDealCd\": \"DP20903\",\n" +
                "                                \"benefitId\": \"990011121111\",\n" +
                "                                \"prodId\": \"123456223\",\n" +
                "                                \"benefitStatusCd\": \"DP20802\",\n" +
                "                                \"missionId\": \"99990013333\",\n" +
                "                                \"missionTypeCd\": \"MS00102\",\n" +
                "                                \"missionAttrCd\": \"MS00203\",\n" +
                "                                \"missionStatusCd\": \"MS00302\",\n" +
                "                                \"selectDt\": \"2015-03-18 15:11:11\",\n" +
                "                                \"annoDt\": \"2017-01-01 00:00:00\",\n" +
                "                                \"endDt\": \"2016-12-31 11:11:11\",\n" +
                "                                \"ticketMissionId\": \"8777333992233\",\n" +
                "                                \"repImgUrl\": \"http://images.christiandaily.co.kr/data/images/full/5944/image.jpg?wm=0\",\n" +
                "                                \"missionNm\": \"카톡으로 초대\",\n" +
                "                                \"benefitNm\": \"공짜로\",\n" +
                "                                \"prodDcPrice\": \"0\",\n" +
                "                                \"prodDcTypeCd\": \"CP10204\"\n" +
                "                        },\n" +
                "                        {\n" +
                "                                \"usrSelectSeq\": \"3\",\n" +
                "                                \"usrNo\": \"123456234234\",\n" +
                "                                \"selectCaseCd\": \"DP20703\",\n" +
                "                                \"dealCd\": \"DP20203\",\n" +
                "                                \"selectDealCd\": \"DP20903\",\n" +
                "                                \"benefitId\": \"990011122234\",\n" +
                "                                \"prodId\": \"1234562222233\",\n" +
                "                                \"benefitStatusCd\": \"DP20804\",\n" +
                "                                \"missionId\": \"9999001222323\",\n" +
                "                                \"missionTypeCd\": \"MS00101\",\n" +
                "                                \"missionAttrCd\": \"MS00206\",\n" +
                "                                \"missionStatusCd\": \"MS00303\",\n" +
                "                                \"selectDt\": \"2016-06-11 15:11:11\",\n" +
                "                                \"annoDt\": \"2016-09-20 00:00:00\",\n" +
                "                                \"endDt\": \"2016-09-31 11:11:11\",\n" +
                "                                \"ticketMissionId\": \"8777334343399\",\n" +
                "                                \"repImgUrl\": \"http://images.christiandaily.co.kr/data/images/full/5944/image.jpg?wm=0\",\n" +
                "                                \"missionNm\": \"광고 보기\",\n" +
                "                                \"benefitNm\": \"10% 할인\",\n" +
                "                                \"prodDcPrice\": \"0\",\n" +
                "                                \"prodDcTypeCd\": \"CP10203\"\n" +
                "                        }\n" +
                "                ]\n" +
                "        }\n" +
                "}";

        JsonParser jsonParser = new JsonParser();
        // getAsJsonObject throws IllegalStateException if the text is not a JSON object; this
        // literal always is one.
        JsonObject jsonResult = jsonParser.parse(rawData).getAsJsonObject();

        // The response object is turned back into text and bound by gson to MissionStateData. Keys
        // with no matching field name are ignored, and fields with no matching key keep their
        // defaults.
        data = gson.fromJson(jsonResult.get("response").toString(), MissionStateData.class);

        // The message is copied separately because it sits outside response; this path does not
        // set a result code, unlike ClauseTask.
        data.setResultMsg(jsonResult.get("message").getAsString());

        // Delivered directly, without the isError check that onResult applies.
        request.deliverResult(data);
    }
}
