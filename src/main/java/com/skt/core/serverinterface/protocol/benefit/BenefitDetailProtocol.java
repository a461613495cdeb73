/*
 * Builds the query for a benefit detail lookup and turns the server's JSON reply into a
 * BenefitDetailData. Callers set the ids, the row count and the coupon fields through the setters.
 * makeGetMethodData then writes only the non-empty or non-zero ones into requestBuff as JSON.
 * makeInterfaceData later reads the reply envelope: "response" becomes the data object and
 * "responseTime" the server time. "code" and "message" become the result, with ERR_CUS_0200 when
 * no code can be read. The constructor fixes the command id, GET mode, secret HTTP, host and
 * secured flag for TLIFE_BENEFIT_DETAIL.
 */
package com.skt.core.serverinterface.protocol.benefit;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.skt.common.log.Logger;
import com.skt.core.callback.ResultListener;
import com.skt.core.serverinterface.command.Commands;
import com.skt.core.serverinterface.data.InterfaceData;
import com.skt.core.serverinterface.data.benefit.BenefitDetailData;
import com.skt.core.serverinterface.protocol.ProtocolTlife;

public class BenefitDetailProtocol extends ProtocolTlife
{
    private int rowNum                  = 0;            // 한번에 가져오기를 원하는 정보의 수
    private String beId                 = "";           // benefit id
    private String timeofferId          = "";           // benefit timeoffer id
    /**
     * Starts null rather than "", but TextUtils.isEmpty treats null and "" alike, so either one
     * leaves out every coupon key.
     */
    private String cpnId;                               // coupon id
    private boolean paymentYn           = false;        // 결제 쿠폰 여부
    private boolean tlife2CpnYn         = false;        // T life2 전용 쿠폰 여부

    public BenefitDetailProtocol(final ResultListener listener, final Context context)
    {
        super(listener, context);

        Logger.verbose(">> ProtocolBenefitDetail()");

        // 전문태우기
        this.commandId = Commands.Command.TLIFE_BENEFIT_DETAIL.getCommandId();
        this.setGetMethod(true);
        this.setSecretHttp(true);
        this.selectHost(Commands.Command.TLIFE_BENEFIT_DETAIL.getPath());
        this.updateSecuredFlag(Commands.Command.TLIFE_BENEFIT_DETAIL);
    }

    public void setRowNum(int rowNum)
    {
        this.rowNum = rowNum;
    }

    public void setBeId(String beId)
    {
        this.beId = beId;
    }

    public void setTimeofferId(String timeofferId)
    {
        this.timeofferId = timeofferId;
    }

    public void setCpnId(String cpnId)
    {
        this.cpnId = cpnId;
    }

    public void setPaymentYn(boolean paymentYn)
    {
        this.paymentYn = paymentYn;
    }

    public void setTlife2CpnYn(boolean tlife2CpnYn)
    {
        this.tlife2CpnYn = tlife2CpnYn;
    }

    @Override
    protected void makeGetMethodData(StringBuilder requestBuff)
    {
        Logger.verbose(">> makeGETMethodData()");

        // Empty ids are left out of the map rather than sent as blank values.
        if(!TextUtils.isEmpty(this.beId)){
            serializers.put("beId", this.beId);
        }

        if(!TextUtils.isEmpty(this.timeofferId)){
            serializers.put("timeofferId", this.timeofferId);
        }

        // 한번에 가져오려는 데이터 수
        if(this.rowNum != 0)
        {
            serializers.put("rowNum", this.rowNum);
        }

        // Both flags travel only with a coupon id. Example: cpnId "C1", paymentYn false and
        // tlife2CpnYn false sends cpnId and tlife2CpnYn but no paymentYn. With no cpnId, neither
        // flag is sent.
        if(!TextUtils.isEmpty(this.cpnId)){
            serializers.put("cpnId", this.cpnId);
            if(paymentYn) {
                serializers.put("paymentYn", toYesNo(paymentYn));
            }
            serializers.put("tlife2CpnYn", toYesNo(tlife2CpnYn));
        }

        requestBuff.append(gson.toJson(this.serializers));
        // serializers is an instance map that keeps its entries between calls, so clearing it here
        // stops this request's keys from leaking into the next build.
        this.serializers.clear();
    }

    @Override
    public InterfaceData makeInterfaceData(final byte[] bytes)
    {
        Logger.verbose(">> makeInterfaceData()");

        BenefitDetailData retData = new BenefitDetailData();
        JsonObject jsonObjHeader = null;

        try
        {
            // Decodes the reply with the platform default charset.
            final String jsonString = new String(bytes);
            jsonObjHeader = new JsonParser().parse(jsonString).getAsJsonObject();
            // If the envelope has no "response", get returns null and toString throws. The catch
            // below then leaves retData as the empty instance made above, while jsonObjHeader is
            // already set, so the code check still runs.
            String responseStr = jsonObjHeader.get("response").toString();
            retData = gson.fromJson(responseStr, BenefitDetailData.class);
            // Gson returns null when "response" is JSON null; the fresh instance keeps retData
            // usable for the setters that follow.
            if (retData == null)
            {
                retData = new BenefitDetailData();
            }
            retData.setCurrentServerTime(jsonObjHeader.get("responseTime").getAsString());
        }
        catch (IllegalStateException e)
        {
            Logger.error(">> IllegalStateException()");
            e.printStackTrace();
        }
        catch (JsonSyntaxException e)
        {
            Logger.error(">> JsonSyntaxException()");
            e.printStackTrace();
        }
        catch (UnsupportedOperationException e)
        {
            Logger.error(">> UnsupportedOperationException()");
            e.printStackTrace();
        }
        catch (Exception e)
        {
            Logger.error(">> Exception()");
            e.printStackTrace();
        }

        // This runs outside the try, so a header that carries "code" is expected to carry
        // "message" too. A reply that failed to parse, or that has no code, gets ERR_CUS_0200.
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
        super.dumpRequestField (url);
    }
}
