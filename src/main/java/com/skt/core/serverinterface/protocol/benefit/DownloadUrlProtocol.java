/*
 * Requests download URLs for a content id, with a series flag and an upper content id, and maps
 * the reply into DownloadUrlListData. The setters hold the three values. makeGetMethodData turns
 * them into a JSON map in requestBuff and clears the map. makeInterfaceData parses the reply
 * envelope and fills in the error code, message and command id. It also hands the whole parsed
 * envelope to the result through setJsonObj.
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
import com.skt.core.serverinterface.data.benefit.DownloadUrlListData;
import com.skt.core.serverinterface.protocol.ProtocolTlife;

public class DownloadUrlProtocol extends ProtocolTlife {

    private String contentId;
    /**
     * Sent on every request through toYesNo, so leaving it unset still sends the false form.
     */
    private boolean seriesYn    = false;
    /**
     * Stays null unless setUpContentId is called, and is put into the map without the emptiness
     * check that contentId gets.
     */
    private String upContentId;

    public DownloadUrlProtocol(final ResultListener listener, final Context context)
    {
        super(listener, context);

        Logger.verbose(">> ProtocolDownloadUrl()");

        // 전문태우기
        this.commandId = Commands.Command.TLIFE_BENEFIT_DOWNLOAD.getCommandId();
        this.setGetMethod(true);
        this.setSecretHttp(true);
        this.selectHost(Commands.Command.TLIFE_BENEFIT_DOWNLOAD.getPath());
        this.updateSecuredFlag(Commands.Command.TLIFE_BENEFIT_DOWNLOAD);

    }

    public void setContentId(String contentId)
    {
        this.contentId = contentId;
    }

    public void setSeriesYn(boolean seriesYn)
    {
        this.seriesYn = seriesYn;
    }

    public void setUpContentId(String upContentId)
    {
        this.upContentId = upContentId;
    }

    @Override
    protected void makeGetMethodData(StringBuilder requestBuff)
    {
        Logger.verbose(">> makeGETMethodData()");

        // GET method ( -> url ? key = value & key = value )
        if(!TextUtils.isEmpty(this.contentId))
        {
            serializers.put("contentId", this.contentId);
        }

        serializers.put("seriesYn", toYesNo(this.seriesYn));

        serializers.put("upContentId", this.upContentId);

        requestBuff.append(gson.toJson(this.serializers));
        this.serializers.clear();
    }

    @Override
    public InterfaceData makeInterfaceData(final byte[] bytes)
    {
        Logger.verbose(">> makeInterfaceData()");

        DownloadUrlListData retData = new DownloadUrlListData();
        JsonObject jsonObjHeader = null;

        try
        {
            final String jsonString = new String(bytes);
            jsonObjHeader = new JsonParser().parse(jsonString).getAsJsonObject();
            String responseStr = jsonObjHeader.get("response").toString();
            // A JSON null "response" makes Gson return null, so the next line throws and is
            // caught. The null check after the try then supplies an empty object without a server
            // time.
            retData = gson.fromJson(responseStr, DownloadUrlListData.class);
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
            retData = new DownloadUrlListData();
        }

        // A parsed envelope without "code", or no envelope at all, gives ERR_CUS_0200. When "code"
        // is present, "message" is read unguarded.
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
        // This is null when the bytes did not parse as a JSON object. Otherwise it is the full
        // envelope, including fields beyond "response".
        retData.setJsonObj(jsonObjHeader);

        return retData;
    }

    @Override
    public void dumpRequestField (String url)
    {
        super.dumpRequestField (url);
    }
}
