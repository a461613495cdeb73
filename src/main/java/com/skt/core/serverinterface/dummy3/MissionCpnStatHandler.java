/*
 * Queries coupon state for a mission through a CpnStatRequest. onSuccess keeps the request and, if
 * it is not blocking, sends the coupon, mission coupon, mission, benefit, rank and room sequence
 * ids to the data manager with this handler as the callback. Replies pass through onResult, which
 * first hands them to the base class and then reports an error or delivers MissionCpnStatData.
 * onProgress builds a ServiceResult for the listener from an error number. onStart maps an inline
 * JSON sample through Gson into the same data type.
 */
package com.skt.core.serverinterface.dummy3;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.skt.common.log.Logger;
import com.skt.core.errorcode.ServiceResult;
import com.skt.core.serverinterface.command.Request;
import com.skt.core.serverinterface.command.mission.CpnStatRequest;
import com.skt.core.serverinterface.data.InterfaceData;
import com.skt.core.serverinterface.data.mission.MissionCpnStatData;
import com.skt.core.serverinterface.listener.ResultListener;
import com.skt.core.serverinterface.sequence.InterfaceSequence;

public class MissionCpnStatHandler extends InterfaceSequence {

    private CpnStatRequest request = null;

    @Override
    public void onSuccess(Request<?> request) {
        Logger.verbose(">> doStart()");
        // A request of another type fails this cast, so the field keeps its previous value.
        this.request = (CpnStatRequest) request;

        if (!this.request.isBlocking()) {
            makeInterfaceDataManager(this.request.getContext());
            dataManager.requestMissionCouponState(this, this.request.getCpnId(), this.request.getMsCpnId(), this.request.getMsId(), this.request.getBeId(), this.request.getSetRank(), this.request.getMsRoomSeq());
        }
    }

    @Override
    public void onResult(InterfaceData resultData, int requestId) {
        Logger.verbose(">> onChangeData()");
        super.onResult(resultData, requestId);

        // The decision uses both codes of the reply; only when isError is false is the data
        // delivered.
        if (isError(resultData.getResultCode(), resultData.getErrorCode())) {
            notifyRequestError(request, resultData);

        } else {
            request.deliverResult((MissionCpnStatData) resultData);
        }
    }

    @Override
    public void onProgress(int requestID, int errorcode) {
        Logger.verbose(">> onChangeError()");
        ServiceResult errorResult = new ServiceResult();

        ResultListener listener = request.getResponse();

        if (listener != null) {
            errorResult.setServerResult(request.getCommand());
            errorResult.setCategory(ServiceResult.ErrorCategory.SERVER_INTERFACE);
            errorResult.setStatusCode(1);
            // For example, errorcode 404 becomes code "404", with status code 1 whatever the
            // number is.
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
        // initGson() runs before the inherited mapper is used below; the local parser named gson
        // shadows that name, so the mapper is reached through this.gson.
        initGson();
        JsonParser gson = new JsonParser();
        MissionCpnStatData data = new MissionCpnStatData();

        JsonObject origianlJsonElement = gson.parse("{\n" +
                "\"code\": \"SUC_PROC_0000\",\n" +
                "\"message\": \"요청이 정상적으로 처리되었습니다.\",\n" +
                "\"response\": {\n" +
                "\"totCpnCnt\": \"10000\",\n" +
                "\"remainCpnCnt\": \"1234\",\n" +
                "\"beEntryCnt\": \"9999\",\n" +
                "\"msJoinCnt\": \"5000\",\n" +
                "\"msStat\": \"미참여\"\n" +
                "}\n" +
                "}\n").getAsJsonObject();

        // Only the "response" object is mapped, by turning it back into text for Gson; fromJson
        // returns a new instance, which is why the message and code are set afterwards.
        data = this.gson.fromJson(origianlJsonElement.get("response").toString(), MissionCpnStatData.class);
        data.setResultMsg(origianlJsonElement.get("message").getAsString());
        // Fixed at 0 instead of taken from the "code" entry, so isError never sees this data.
        data.setResultCode(0);

        request.deliverResult(data);
    }
}
