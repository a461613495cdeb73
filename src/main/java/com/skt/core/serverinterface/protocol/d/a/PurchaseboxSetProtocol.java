/*
 * Sends a purchase box setting request for one coupon and maps the reply to a generic
 * TlifeInterfaceData. Callers set the setting type, coupon box sequence, coupon id and optional
 * refund phone number before the inherited flow calls makeRequestBodyData. That method fills the
 * inherited serializers map, encrypts the whole body when both secret HTTP and the secured flag
 * hold, and clears the map. makeInterfaceData always returns a non-null result carrying the
 * command id and an error code.
 */
package com.skt.core.serverinterface.protocol.d.a;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.skt.common.log.Logger;
import com.skt.common.utility.JsonUtil;
import com.skt.core.callback.ResultListener;
import com.skt.core.serverinterface.data.InterfaceData;
import com.skt.core.serverinterface.data.TlifeInterfaceData;
import com.skt.core.serverinterface.data.my.box.EPurchaseType;
import com.skt.core.serverinterface.protocol.ProtocolTlife;

import static com.skt.core.serverinterface.command.Commands.Command.TLIFE_MY_PURCHASEBOX_SET;

public class PurchaseboxSetProtocol extends ProtocolTlife {

    /**
     * 설정구분
     */
    private EPurchaseType purchaseType;

    /**
     * 환불 신청 전화 번호
     */
    private String refundTelNo;

    /**
     * 쿠폰함일련번호
     */
    private String couponBoxSeq = "";

    /**
     * 쿠폰 ID
     */
    private String couponId = "";

    public PurchaseboxSetProtocol(ResultListener resultListener, Context context) {
        super(resultListener, context);

        Logger.verbose(">> ProtocolPurchaseboxSet()");

        commandId = TLIFE_MY_PURCHASEBOX_SET.getCommandId();

        setSecretHttp(true);
        selectHost(TLIFE_MY_PURCHASEBOX_SET.getPath());

        updateSecuredFlag(TLIFE_MY_PURCHASEBOX_SET);
    }

    /**
     * Must be set before makeRequestBodyData, which calls name() on it for "setTypeCd".
     */
    public void setPurchaseType(EPurchaseType purchaseType) {
        this.purchaseType = purchaseType;
    }

    public void setCouponBoxSeq(String couponBoxSeq) {
        this.couponBoxSeq = couponBoxSeq;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public void setRefundTelNo(String refundTelNo) {
        this.refundTelNo = refundTelNo;
    }

    @Override
    public void makeRequestBodyData(StringBuilder requestBodyBuilder) {
        Logger.verbose(">> makeRequestBodyData()");

        // The constant's identifier is the value sent.
        serializers.put("setTypeCd", purchaseType.name());
        // cpnBoxSeq and cpnId are sent even when empty, since both default to "".
        serializers.put("cpnBoxSeq", couponBoxSeq);
        serializers.put("cpnId", couponId);

        // refundAplcTelNo is added only when the number is neither null nor empty.
        if (!TextUtils.isEmpty(refundTelNo)) {
            serializers.put("refundAplcTelNo", refundTelNo);
        }

        // Encrypted only when both flags hold; otherwise the map goes out as plain Gson JSON.
        if (isSecretHttp() && isSecured()) {
            requestBodyBuilder.append(getEncReqJsonString(JsonUtil.mapToJson(serializers)));
        } else {
            requestBodyBuilder.append(gson.toJson(serializers));
        }

        // Empties the inherited map so these keys do not reach the next request.
        serializers.clear();
    }

    @Override
    public InterfaceData makeInterfaceData(byte[] responseBytes) {
        Logger.verbose(">> makeInterfaceData()");

        TlifeInterfaceData tlifeInterfaceData = new TlifeInterfaceData();

        JsonObject jsonData = null;
        try {
            jsonData = new JsonParser().parse(new String(responseBytes)).getAsJsonObject();
            tlifeInterfaceData = gson.fromJson(jsonData.get("response").toString(), TlifeInterfaceData.class);
            // If Gson returned null, this call throws and the general catch absorbs it. The null
            // check below then supplies an empty instance, which carries no server time.
            tlifeInterfaceData.setCurrentServerTime(jsonData.get("responseTime").getAsString());
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        } catch (UnsupportedOperationException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Also covers the case where the parse threw before the initial instance was replaced.
        if (tlifeInterfaceData == null) {
            tlifeInterfaceData = new TlifeInterfaceData();
        }

        // A missing object or missing "code" yields ERR_CUS_0200 in place of a server code.
        if (jsonData != null && jsonData.has("code")) {
            tlifeInterfaceData.setErrorCode(jsonData.get("code").getAsString());
            tlifeInterfaceData.setResultMsg(jsonData.get("message").getAsString());
        } else {
            tlifeInterfaceData.setErrorCode("ERR_CUS_0200");
        }

        tlifeInterfaceData.setRequestCommandID(commandId);

        return tlifeInterfaceData;
    }
    @Override
    public void dumpRequestField(String hostUrl) {
        super.dumpRequestField(hostUrl);
    }
}
