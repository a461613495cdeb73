/*
 * Builds the request body for saving a benefit and turns the server reply into a BenefitSaveData.
 * Callers fill in the deal code, ids and rank through the setters. makeRequestBodyData then writes
 * them as JSON, wrapping the JSON with getEncReqJsonString when both secret HTTP and the secured
 * flag are on. makeInterfaceData reads the reply envelope: it deserializes "response", stores
 * "responseTime" and copies "code" and "message", with ERR_CUS_0200 when no code is found.
 */
package com.skt.core.serverinterface.protocol.benefit;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.skt.common.log.Logger;
import com.skt.common.utility.JsonUtil;
import com.skt.core.callback.ResultListener;
import com.skt.core.serverinterface.command.Commands;
import com.skt.core.serverinterface.data.InterfaceData;
import com.skt.core.serverinterface.data.benefit.BenefitSaveData;
import com.skt.core.serverinterface.data.common.ESelectDealCode;
import com.skt.core.serverinterface.protocol.ProtocolTlife;

/**
 * Saves a benefit. setGetMethod is not called, so the parameters go out as a request body from
 * makeRequestBodyData rather than as a query.
 */
public class BenefitSaveProtocol extends ProtocolTlife
{
    /**
     * Stays null until setDealCode is called, and makeRequestBodyData dereferences it, so the
     * setter must run before the body is built.
     */
    private ESelectDealCode dealCode    = null;
    private String beId                 = "";       // Benefit ID
    private String msId                 = "";
    private String prodId               = "";
    private String setRank              = "";
    private String prodId2              = "";

    public BenefitSaveProtocol(final ResultListener listener, final Context context)
    {
        super(listener, context);

        Logger.verbose(">> ProtocolBenefitSave()");

        // 전문태우기
        this.commandId = Commands.Command.TLIFE_BENEFIT_SAVE.getCommandId();
        // Secret HTTP is switched on here, so as constructed the body encoding in
        // makeRequestBodyData follows isSecured() alone.
        this.setSecretHttp(true);
        this.selectHost(Commands.Command.TLIFE_BENEFIT_SAVE.getPath());
        this.updateSecuredFlag(Commands.Command.TLIFE_BENEFIT_SAVE);
    }

    public void setDealCode(ESelectDealCode dealCode)
    {
        this.dealCode = dealCode;
    }

    public void setBeId(String beId)
    {
        this.beId = beId;
    }

    public void setMsId(String msId)
    {
        this.msId = msId;
    }

    public void setProdId(String prodId)
    {
        this.prodId = prodId;
    }

    public void setSetRank(String setRank)
    {
        this.setRank = setRank;
    }

    public void setProdId2(String prodId2)
    {
        this.prodId2 = prodId2;
    }

    @Override
    public void makeRequestBodyData (StringBuilder requestBuff)
    {
        Logger.verbose(">> makeRequestBodyData()");

        this.serializers.put("dealCaseCd", this.dealCode.getCode());
        // beId, setRank and prodId are always sent, even as empty strings. msId and prodId2 are
        // sent only when non-empty.
        this.serializers.put("beId", this.beId);
        this.serializers.put("setRank", this.setRank);
        if(!TextUtils.isEmpty(this.msId)) {
            this.serializers.put("msId", this.msId);
        }
        this.serializers.put("prodId", this.prodId);

        if(!TextUtils.isEmpty(this.prodId2)) {
            this.serializers.put("prodId2", this.prodId2);
        }

        // Only when both flags hold is the JSON passed through getEncReqJsonString. Otherwise the
        // map is written out as plain text.
        if(this.isSecretHttp() && this.isSecured()) {
            // The encrypted path serializes with JsonUtil.mapToJson instead of gson, then appends
            // the wrapped result.
            final String jsonData = JsonUtil.mapToJson(this.serializers);
            requestBuff.append(this.getEncReqJsonString(jsonData));
        }
        else {
            requestBuff.append(gson.toJson(this.serializers));
        }

        // The map is cleared after either branch, so the next build starts from an empty map.
        this.serializers.clear();
    }

    @Override
    public InterfaceData makeInterfaceData(final byte[] bytes)
    {
        Logger.verbose(">> makeInterfaceData()");

        BenefitSaveData retData = new BenefitSaveData();
        JsonObject jsonObjHeader = null;

        try
        {
            // Reads the bytes with the platform default charset.
            final String jsonString = new String(bytes);
            jsonObjHeader = new JsonParser().parse(jsonString).getAsJsonObject();
            // A missing "response" makes toString throw. The catches below only print the trace,
            // leaving retData as the empty BenefitSaveData created above.
            String responseStr = jsonObjHeader.get("response").toString();
            retData = gson.fromJson(responseStr, BenefitSaveData.class);
            // Replaces the null Gson returns for a JSON null "response", so the setters below
            // always have an object.
            if (retData == null)
            {
                retData = new BenefitSaveData();
            }
            retData.setCurrentServerTime(jsonObjHeader.get("responseTime").getAsString());
        }
        catch (IllegalStateException e)
        {
            e.printStackTrace();
        }
        catch (JsonSyntaxException e)
        {
            e.printStackTrace();
        }
        catch (UnsupportedOperationException e)
        {
            e.printStackTrace();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        // "code" and "message" are read outside the try, so a header with code must also have
        // message. With no parsed header or no code, ERR_CUS_0200 marks the result.
        if (jsonObjHeader != null && jsonObjHeader.has("code"))
        {
            retData.setErrorCode(jsonObjHeader.get("code").getAsString());
            retData.setResultMsg(jsonObjHeader.get("message").getAsString());
        }
        else
        {
            retData.setErrorCode("ERR_CUS_0200");
        }
        retData.setRequestCommandID(this.commandId);

        return retData;
    }

    @Override
    public void dumpRequestField (String url)
    {
        super.dumpRequestField(url);
    }
}
