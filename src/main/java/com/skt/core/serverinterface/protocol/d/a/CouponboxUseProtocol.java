/*
 * Sends a request to use a coupon from the coupon box and maps the reply to CouponboxUseData.
 * Callers set the coupon id, the optional box sequence and the 2.0-coupon flag before the
 * inherited flow calls makeRequestBodyData. That method fills the inherited serializers map,
 * encrypts the whole body when both secret HTTP and the secured flag hold, and clears the map.
 * makeInterfaceData always returns a non-null result carrying the command id and an error code.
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
import com.skt.core.serverinterface.data.my.box.CouponboxUseData;
import com.skt.core.serverinterface.protocol.ProtocolTlife;

import static com.skt.core.serverinterface.command.Commands.Command.TLIFE_MY_COUPONBOX_USE;

public class CouponboxUseProtocol extends ProtocolTlife {

    /**
     * T Life 2.0 쿠폰여부
     */
    private boolean tlife2CpnYn;

    /**
     * 쿠폰함일련번호
     */
    private String couponBoxSeq = "";
    /**
     * 쿠폰 ID
     */
    private String couponId = "";

    public CouponboxUseProtocol(ResultListener resultListener, Context context) {
        super(resultListener, context);

        Logger.verbose(">> ProtocolCouponboxUse()");

        commandId = TLIFE_MY_COUPONBOX_USE.getCommandId();

        setSecretHttp(true);
        selectHost(TLIFE_MY_COUPONBOX_USE.getPath());

        updateSecuredFlag(TLIFE_MY_COUPONBOX_USE);
    }

    public void setCouponBoxSeq(String couponBoxSeq) {
        this.couponBoxSeq = couponBoxSeq;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    /**
     * If never called, the flag stays false and is sent as such.
     */
    public void setTlife2CpnYn(boolean tlife2CpnYn) {
        this.tlife2CpnYn = tlife2CpnYn;
    }

    @Override
    public void makeRequestBodyData(StringBuilder requestBodyBuilder) {
        Logger.verbose(">> makeRequestBodyData()");

        // cpnId is always sent; if never set, it goes out as the empty string.
        serializers.put("cpnId", couponId);

        // TextUtils.isEmpty is true for both null and "", so either value leaves cpnBoxSeq out of
        // the body.
        if (!TextUtils.isEmpty(couponBoxSeq)) {
            serializers.put("cpnBoxSeq", couponBoxSeq);
        }

        // The inherited toYesNo converts the boolean; it is not sent as JSON true or false.
        serializers.put("tlife2CpnYn", toYesNo(tlife2CpnYn));

        // Encrypted only when both flags hold; otherwise the same map is sent as plain Gson JSON.
        if (isSecretHttp() && isSecured()) {
            requestBodyBuilder.append(getEncReqJsonString(JsonUtil.mapToJson(serializers)));
        } else {
            requestBodyBuilder.append(gson.toJson(serializers));
        }

        // Empties the inherited map so no key carries over to the next request.
        serializers.clear();
    }

    @Override
    public InterfaceData makeInterfaceData(byte[] responseBytes) {
        Logger.verbose(">> makeInterfaceData()");

        CouponboxUseData couponboxUseData = new CouponboxUseData();

        JsonObject jObj = null;
        try {
            jObj = new JsonParser().parse(new String(responseBytes)).getAsJsonObject();
            couponboxUseData = gson.fromJson(jObj.get("response").toString(), CouponboxUseData.class);
            // A JSON-null "response" makes Gson return null; the fresh object still receives the
            // server time.
            if (couponboxUseData == null) {
                couponboxUseData = new CouponboxUseData();
            }
            couponboxUseData.setCurrentServerTime(jObj.get("responseTime").getAsString());
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        } catch (UnsupportedOperationException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Without a parsed object or a "code" field, the result gets ERR_CUS_0200.
        if (jObj != null && jObj.has("code")) {
            couponboxUseData.setErrorCode(jObj.get("code").getAsString());
            couponboxUseData.setResultMsg(jObj.get("message").getAsString());
        } else {
            couponboxUseData.setErrorCode("ERR_CUS_0200");
        }

        couponboxUseData.setRequestCommandID(commandId);

        return couponboxUseData;
    }
    @Override
    public void dumpRequestField(String hostUrl) {
        super.dumpRequestField(hostUrl);
    }
}
