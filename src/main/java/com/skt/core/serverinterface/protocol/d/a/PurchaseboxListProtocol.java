/*
 * Requests the purchase box list for one inquiry type as a GET and maps the reply to
 * PurchaseboxListData. The caller sets the inquiry type first. makeGetMethodData writes it as
 * plain JSON into the given builder through the inherited serializers map, which it then clears.
 * makeInterfaceData parses the reply and always returns a non-null object carrying the command id
 * and an error code, with ERR_CUS_0200 when no server code can be read.
 */
package com.skt.core.serverinterface.protocol.d.a;

import android.content.Context;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.skt.common.log.Logger;
import com.skt.core.callback.ResultListener;
import com.skt.core.serverinterface.data.InterfaceData;
import com.skt.core.serverinterface.data.my.box.PurchaseboxListData;
import com.skt.core.serverinterface.data.my.common.EInquireTypeCode;
import com.skt.core.serverinterface.protocol.ProtocolTlife;

import static com.skt.core.serverinterface.command.Commands.Command.TLIFE_MY_PURCHASEBOX_LIST;

public class PurchaseboxListProtocol extends ProtocolTlife {

    /**
     * 조회구분코드
     */
    private EInquireTypeCode inquiryType;

    public PurchaseboxListProtocol(ResultListener resultListener, Context context) {
        super(resultListener, context);

        Logger.verbose(">> ProtocolPurchaseboxList()");

        commandId = TLIFE_MY_PURCHASEBOX_LIST.getCommandId();
        setGetMethod(true);
        setSecretHttp(true);
        selectHost(TLIFE_MY_PURCHASEBOX_LIST.getPath());

        updateSecuredFlag(TLIFE_MY_PURCHASEBOX_LIST);
    }

    /**
     * Must be set before makeGetMethodData, which calls name() on it.
     */
    public void setInquiryType(EInquireTypeCode inquiryType) {
        this.inquiryType = inquiryType;
    }

    @Override
    protected void makeGetMethodData(StringBuilder requestBodyBuilder) {
        Logger.verbose(">> makeGETMethodData()");

        // The constant's identifier, not a separate code, becomes the "inqTypeCd" value.
        serializers.put("inqTypeCd", inquiryType.name());

        requestBodyBuilder.append(gson.toJson(serializers));

        // Clearing the shared map keeps this key out of any later build.
        serializers.clear();
    }

    @Override
    public InterfaceData makeInterfaceData(byte[] responseBytes) {
        Logger.verbose(">> makeInterfaceData()");

        PurchaseboxListData purchaseboxListData = new PurchaseboxListData();

        JsonObject jObj = null;
        try {
            jObj = new JsonParser().parse(new String(responseBytes)).getAsJsonObject();
            purchaseboxListData = gson.fromJson(jObj.get("response").toString(), PurchaseboxListData.class);
            // Gson returns null for a JSON-null "response"; the replacement keeps the next setter
            // from failing.
            if (purchaseboxListData == null) {
                purchaseboxListData = new PurchaseboxListData();
            }
            purchaseboxListData.setCurrentServerTime(jObj.get("responseTime").getAsString());
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        } catch (UnsupportedOperationException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A failed parse leaves jObj null and, like a reply without "code", ends with
        // ERR_CUS_0200.
        if (jObj != null && jObj.has("code")) {
            purchaseboxListData.setErrorCode(jObj.get("code").getAsString());
            purchaseboxListData.setResultMsg(jObj.get("message").getAsString());
        } else {
            purchaseboxListData.setErrorCode("ERR_CUS_0200");
        }

        purchaseboxListData.setRequestCommandID(commandId);

        return purchaseboxListData;
    }
    @Override
    public void dumpRequestField(String hostUrl) {
        super.dumpRequestField(hostUrl);
    }
}
