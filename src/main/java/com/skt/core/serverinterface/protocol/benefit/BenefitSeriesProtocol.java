/*
 * Requests one page of a benefit series for a content id and maps the reply into
 * BenefitSeriesData. The setters store contentId, pageNo and rowNum. makeGetMethodData writes all
 * three into requestBuff as JSON on every call, then empties the map. makeInterfaceData parses the
 * reply envelope but checks for a null result only after its try block, unlike the detail
 * protocol.
 */
package com.skt.core.serverinterface.protocol.benefit;

import android.content.Context;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.skt.common.log.Logger;
import com.skt.core.callback.ResultListener;
import com.skt.core.serverinterface.command.Commands;
import com.skt.core.serverinterface.data.InterfaceData;
import com.skt.core.serverinterface.data.benefit.BenefitSeriesData;
import com.skt.core.serverinterface.protocol.ProtocolTlife;

public class BenefitSeriesProtocol extends ProtocolTlife {

    private int rowNum                  = 0;
    private int pageNo                  = 0;
    /**
     * Stays null until setContentId is called, and goes into the map as it is, with no emptiness
     * check.
     */
    private String contentId;

    public BenefitSeriesProtocol(final ResultListener listener, final Context context)
    {
        super(listener, context);

        Logger.verbose(">> ProtocolBenefitSeries()");

        // 전문태우기
        this.commandId = Commands.Command.TLIFE_BENEFIT_SERIES.getCommandId();
        this.setGetMethod(true);
        this.setSecretHttp(true);
        this.selectHost(Commands.Command.TLIFE_BENEFIT_SERIES.getPath());
        this.updateSecuredFlag(Commands.Command.TLIFE_BENEFIT_SERIES);
    }

    public void setRowNum(int rowNum)
    {
        this.rowNum = rowNum;
    }

    public void setPageNo(int pageNo)
    {
        this.pageNo = pageNo;
    }

    public void setContentId(String contentId)
    {
        this.contentId = contentId;
    }

    @Override
    protected void makeGetMethodData(StringBuilder requestBuff)
    {
        Logger.verbose(">> makeGETMethodData()");

        // 컨텐츠 id
        this.serializers.put("contentId", this.contentId);

        // 현재 페이지 number
        this.serializers.put("pageNo", this.pageNo);

        // 한번에 가져오려는 데이터 수
        this.serializers.put("rowNum", this.rowNum);

        requestBuff.append(gson.toJson(this.serializers));
        this.serializers.clear();
    }

    @Override
    public InterfaceData makeInterfaceData(final byte[] bytes)
    {
        Logger.verbose(">> makeInterfaceData()");

        BenefitSeriesData retData = new BenefitSeriesData();
        JsonObject jsonObjHeader = null;

        try
        {
            final String jsonString = new String(bytes);
            jsonObjHeader = new JsonParser().parse(jsonString).getAsJsonObject();
            String responseStr = jsonObjHeader.get("response").toString();
            retData = gson.fromJson(responseStr, BenefitSeriesData.class);
            // If Gson returned null for a JSON null "response", this line throws and the catch
            // absorbs the exception. The replacement made after the try then gets no server time.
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

        // Example: the reply {"response":null,"code":"X","message":"m"} ends as a new
        // BenefitSeriesData with code X and message m but no current server time.
        if (retData == null)
        {
            retData = new BenefitSeriesData();
        }
        // This is outside the try, so code and message are assumed to come together. A missing
        // code or a failed parse gives ERR_CUS_0200.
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
