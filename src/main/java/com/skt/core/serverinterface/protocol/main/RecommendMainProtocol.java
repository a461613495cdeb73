/*
 * Requests recommendation data for the main screen and maps the reply into RecommendMainData. Its
 * only parameter is rowNum, which makeGetMethodData sends only when it is non-zero, leaving the
 * count to the server otherwise. makeInterfaceData parses the reply envelope and copies
 * "response", "responseTime", "code" and "message" into the result. It falls back to ERR_CUS_0200
 * when no code is present.
 */
package com.skt.core.serverinterface.protocol.main;

import android.content.Context;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.skt.common.log.Logger;
import com.skt.core.callback.ResultListener;
import com.skt.core.serverinterface.command.Commands;
import com.skt.core.serverinterface.data.InterfaceData;
import com.skt.core.serverinterface.data.main.home.RecommendMainData;
import com.skt.core.serverinterface.protocol.ProtocolTlife;

public class RecommendMainProtocol extends ProtocolTlife {

    /**
     * Zero means "not set": with the default 0 no rowNum key is sent, while setRowNum(10) sends
     * rowNum 10.
     */
    private int rowNum = 0;

    public RecommendMainProtocol(final ResultListener listener, final Context context) {
        super(listener, context);

        Logger.verbose(">> ProtocolRecommendMain()");

        // 전문태우기
        this.commandId = Commands.Command.TLIFE_MAIN_RECOMMEND_MAIN.getCommandId();
        this.setGetMethod(true);
        this.setSecretHttp(true);
        this.selectHost(Commands.Command.TLIFE_MAIN_RECOMMEND_MAIN.getPath());
        this.updateSecuredFlag(Commands.Command.TLIFE_MAIN_RECOMMEND_MAIN);
    }

    public void setRowNum(int rowNum)
    {
        this.rowNum = rowNum;
    }

    @Override
    protected void makeGetMethodData(StringBuilder requestBuff)
    {
        Logger.verbose(">> makeGETMethodData()");

        // GET method ( -> url ? key = value & key = value )

        // 한번에 가져오려는 데이터 수
        if(this.rowNum != 0)
        {
            this.serializers.put("rowNum", this.rowNum);
        }

        // With rowNum 0 the map is empty, so gson writes "{}".
        requestBuff.append(gson.toJson(this.serializers));
        this.serializers.clear();
    }

    @Override
    public InterfaceData makeInterfaceData(final byte[] bytes)
    {
        Logger.verbose(">> makeInterfaceData()");

        RecommendMainData retData = new RecommendMainData();
        JsonObject jsonObjHeader = null;

        try
        {
            final String jsonString = new String(bytes);
            jsonObjHeader = new JsonParser().parse(jsonString).getAsJsonObject();
            String responseStr = jsonObjHeader.get("response").toString();
            // Gson gives null for a JSON null "response". The check below swaps in an empty object
            // before the server time is set.
            retData = gson.fromJson(responseStr, RecommendMainData.class);
            if (retData == null)
            {
                retData = new RecommendMainData();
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

        // "code" and "message" are read outside the try, so they are expected together. An
        // unparsed reply, or one without a code, is marked ERR_CUS_0200.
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
