/*
 * Builds the request that reports a finished content download and reads back a plain result.
 * Callers set both ids before the body is built. makeRequestBodyData writes them into the
 * inherited serializers map, emits the body either encrypted or as plain JSON, and then empties
 * the map. makeInterfaceData turns the reply bytes into a TlifeInterfaceData carrying the server
 * time, the server's code and message, and the command id.
 */
package com.skt.core.serverinterface.protocol.myetc;

import android.content.Context;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.skt.common.log.Logger;
import com.skt.common.utility.JsonUtil;
import com.skt.core.callback.ResultListener;
import com.skt.core.serverinterface.command.Commands;
import com.skt.core.serverinterface.data.InterfaceData;
import com.skt.core.serverinterface.data.TlifeInterfaceData;
import com.skt.core.serverinterface.protocol.ProtocolTlife;

public class ContentsDownloadFinProtocol extends ProtocolTlife {
    /**
     * Both ids start empty rather than null, so the two keys are written even if a setter is never
     * called.
     */
    private String contentId = "";
    private String upContentId = "";

    public ContentsDownloadFinProtocol(ResultListener listeners, Context context) {
        super(listeners, context);
        Logger.verbose(">> ProtocolContentsDownloadFin()");

        // The command id, host path and secured flag all come from the same Commands entry, so
        // changing the endpoint means changing all three lines.
        commandId = Commands.Command.TLIFE_MY_CONTENTS_DOWNLOAD_FIN.getCommandId();
        setSecretHttp(true);
        selectHost(Commands.Command.TLIFE_MY_CONTENTS_DOWNLOAD_FIN.getPath());
        updateSecuredFlag(Commands.Command.TLIFE_MY_CONTENTS_DOWNLOAD_FIN);
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setUpContentId(String upContentId) {
        this.upContentId = upContentId;
    }

    @Override
    public void makeRequestBodyData(StringBuilder buf) {
        Logger.verbose(">> makeRequestBodyData()");
        this.serializers.put("contentId", this.contentId);
        this.serializers.put("upContentId", this.upContentId);

        if (this.isSecretHttp() && this.isSecured()) {
            // The encrypted branch serializes through JsonUtil.mapToJson, while the plain branch
            // below uses the inherited gson, so the two paths go through different serializers.
            buf.append(getEncReqJsonString(JsonUtil.mapToJson(this.serializers)));
        } else {
            buf.append(gson.toJson(this.serializers));
        }

        // The map is inherited and reused, so clearing it keeps these keys out of the next body
        // built by this object.
        this.serializers.clear();
    }

    @Override
    public InterfaceData makeInterfaceData(byte[] data) {
        Logger.verbose(">> makeInterfaceData()");

        TlifeInterfaceData interface_retData = new TlifeInterfaceData();
        JsonObject jsonObj = null;
        try {
            jsonObj = new JsonParser().parse(new String(data)).getAsJsonObject();
            String responseDataStr = jsonObj.get("response").toString();

            // If fromJson throws, the assignment never completes and the object created above is
            // the one returned.
            interface_retData = gson.fromJson(responseDataStr, TlifeInterfaceData.class);
            if (interface_retData == null) {
                interface_retData = new TlifeInterfaceData();
            }
            interface_retData.setCurrentServerTime(jsonObj.get("responseTime").getAsString());

        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        } catch (UnsupportedOperationException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (jsonObj != null && jsonObj.has("code")) {
            interface_retData.setErrorCode(jsonObj.get("code").getAsString());
            interface_retData.setResultMsg(jsonObj.get("message").getAsString());
        } else {
            // Reached when the body did not parse to an object or had no "code" member.
            interface_retData.setErrorCode("ERR_CUS_0200");
        }

        interface_retData.setRequestCommandID(commandId);
        return interface_retData;
    }

    @Override
    public void dumpRequestField(String sourceCode) {
        super.dumpRequestField(sourceCode);
    }
}
