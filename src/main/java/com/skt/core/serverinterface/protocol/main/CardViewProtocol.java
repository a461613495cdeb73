/*
 * Requests a page of card data and maps the reply into CardsViewData. setPageNo and setRowNum
 * store the paging values. makeGetMethodData always writes both, zero included, into requestBuff
 * as JSON before clearing the map. makeInterfaceData parses the envelope and swaps in an empty
 * CardsViewData if Gson gave null. It returns early with ERR_CUS_0200 when no code is available.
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
import com.skt.core.serverinterface.data.main.card.CardsViewData;
import com.skt.core.serverinterface.protocol.ProtocolTlife;

public class CardViewProtocol extends ProtocolTlife {

    /**
     * Both fields default to 0 and are sent even then, because no zero check guards them.
     */
    private int pageNo = 0;
    private int rowNum = 0;

    public CardViewProtocol(final ResultListener listener, final Context context) {
        super(listener, context);

        Logger.verbose(">> ProtocolCardView()");

        // 전문태우기
        this.commandId = Commands.Command.TLIFE_MAIN_CARD_VIEW.getCommandId();
        this.setGetMethod(true);
        this.setSecretHttp(true);
        this.selectHost(Commands.Command.TLIFE_MAIN_CARD_VIEW.getPath());
        this.updateSecuredFlag(Commands.Command.TLIFE_MAIN_CARD_VIEW);
    }

    public void setPageNo(int pageNo)
    {
        this.pageNo = pageNo;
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
        this.serializers.put("pageNo", this.pageNo);
        this.serializers.put("rowNum", this.rowNum);

        requestBuff.append(gson.toJson(this.serializers));
        // The map is cleared so these two keys do not carry over into the next build.
        this.serializers.clear();
    }

    @Override
    public InterfaceData makeInterfaceData(final byte[] bytes)
    {
        Logger.verbose(">> makeInterfaceData()");

        CardsViewData retData = new CardsViewData();
        JsonObject jsonObjHeader = null;

        try
        {
            final String jsonString = new String(bytes);
            jsonObjHeader = new JsonParser().parse(jsonString).getAsJsonObject();
            String responseStr = jsonObjHeader.get("response").toString();
            retData = gson.fromJson(responseStr, CardsViewData.class);
            // When "response" is JSON null, retData is null here, so this throws. The null check
            // after the try replaces it, and the server time is never set.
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

        if (retData == null)
        {
            retData = new CardsViewData();
        }
        // Early exit for a failed parse or a missing code. Both exits set the command id, so every
        // returned object carries it.
        if (jsonObjHeader == null || !jsonObjHeader.has("code"))
        {
            retData.setErrorCode("ERR_CUS_0200");
            retData.setRequestCommandID(this.commandId);
            return retData;
        }

        // "message" is read whenever "code" exists, outside any catch, so the two are expected
        // together.
        retData.setErrorCode(jsonObjHeader.get("code").getAsString());
        retData.setResultMsg(jsonObjHeader.get("message").getAsString());
        retData.setRequestCommandID(this.commandId);

        return retData;
    }

    @Override
    public void dumpRequestField (String url)
    {
        super.dumpRequestField (url);
    }
}
