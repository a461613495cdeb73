/*
 * Requests the coupon box list for one inquiry type as a GET and maps the reply to
 * CouponboxListData. The caller sets the inquiry type first. makeGetMethodData writes it as plain
 * JSON into the given builder through the inherited serializers map, which it then clears.
 * makeInterfaceData parses the reply and always returns a non-null object carrying the command id
 * and an error code, falling back to ERR_CUS_0200 when no server code can be read.
 */
package com.skt.core.serverinterface.protocol.d.a;

import android.content.Context;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.skt.common.log.Logger;
import com.skt.core.callback.ResultListener;
import com.skt.core.serverinterface.data.InterfaceData;
import com.skt.core.serverinterface.data.my.box.CouponboxListData;
import com.skt.core.serverinterface.data.my.common.ECouponboxInquireType;
import com.skt.core.serverinterface.protocol.ProtocolTlife;

import static com.skt.core.serverinterface.command.Commands.Command.TLIFE_MY_COUPONBOX_LIST;

public class CouponboxListProtocol extends ProtocolTlife {

    /**
     * 조회구분코드
     */
    private ECouponboxInquireType inquiryType;

    public CouponboxListProtocol(ResultListener resultListener, Context context) {
        super(resultListener, context);

        Logger.verbose(">> ProtocolCouponboxList()");

        commandId = TLIFE_MY_COUPONBOX_LIST.getCommandId();
        setGetMethod(true);
        setSecretHttp(true);
        selectHost(TLIFE_MY_COUPONBOX_LIST.getPath());

        updateSecuredFlag(TLIFE_MY_COUPONBOX_LIST);
    }

    /**
     * Must be set before makeGetMethodData, which calls name() on it.
     */
    public void setInquiryType(ECouponboxInquireType inquiryType) {
        this.inquiryType = inquiryType;
    }

    @Override
    protected void makeGetMethodData(StringBuilder requestBodyBuilder) {
        Logger.verbose(">> makeGETMethodData()");

        // The enum constant's identifier is the value sent, e.g. a constant A is sent as "A".
        serializers.put("inqTypeCd", inquiryType.name());

        requestBodyBuilder.append(gson.toJson(serializers));

        // Clearing the shared map keeps "inqTypeCd" from lingering into a later build.
        serializers.clear();
    }

    @Override
    public InterfaceData makeInterfaceData(byte[] responseBytes) {
        Logger.verbose(">> makeInterfaceData()");

        CouponboxListData couponboxListData = new CouponboxListData();

        JsonObject jsonObject = null;
        try {
            jsonObject = new JsonParser().parse(new String(responseBytes)).getAsJsonObject();
            couponboxListData = gson.fromJson(jsonObject.get("response").toString(), CouponboxListData.class);
            // Gson yields null when "response" is JSON null; a fresh object keeps the later
            // setters from failing.
            if (couponboxListData == null) {
                couponboxListData = new CouponboxListData();
            }
            couponboxListData.setCurrentServerTime(jsonObject.get("responseTime").getAsString());
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        } catch (UnsupportedOperationException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Parse failures leave jsonObject null, so they land in the ERR_CUS_0200 branch, as does a
        // reply without "code".
        if (jsonObject != null && jsonObject.has("code")) {
            couponboxListData.setErrorCode(jsonObject.get("code").getAsString());
            couponboxListData.setResultMsg(jsonObject.get("message").getAsString());
        } else {
            couponboxListData.setErrorCode("ERR_CUS_0200");
        }

        couponboxListData.setRequestCommandID(commandId);

        return couponboxListData;
    }
    @Override
    public void dumpRequestField(String hostUrl) {
        super.dumpRequestField(hostUrl);
    }
}
