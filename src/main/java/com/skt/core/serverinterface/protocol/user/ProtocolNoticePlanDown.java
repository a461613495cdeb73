/*
 * Sends the TLIFE_NOTICE_PLAN_DOWN request with GET mode and secret HTTP on, and wraps the reply
 * in a TlifeInterfaceData. makeRequestBodyData writes nothing. makeInterfaceData copies the server
 * time, then either the reply's code and message or ERR_CUS_0200, and finally the command id.
 */
package com.skt.core.serverinterface.protocol.user;

import android.content.Context;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.skt.common.log.Logger;
import com.skt.core.callback.ResultListener;
import com.skt.core.serverinterface.command.Commands;
import com.skt.core.serverinterface.data.InterfaceData;
import com.skt.core.serverinterface.data.TlifeInterfaceData;
import com.skt.core.serverinterface.protocol.ProtocolTlife;

/**
 * T멤버십 요금제 하향 공지
 */
public class ProtocolNoticePlanDown extends ProtocolTlife {

    public ProtocolNoticePlanDown(ResultListener callbackListener, Context applicationContext) {
        super(callbackListener, applicationContext);
        Logger.verbose(">> ProtocolAccountWithdraw()");

        this.commandId = Commands.Command.TLIFE_NOTICE_PLAN_DOWN.getCommandId();
        this.setGetMethod(true);
        this.setSecretHttp(true);
        selectHost(Commands.Command.TLIFE_NOTICE_PLAN_DOWN.getPath());
        updateSecuredFlag(Commands.Command.TLIFE_NOTICE_PLAN_DOWN);
    }

    /**
     * Empty body: the request sends no parameters of its own.
     */
    @Override
    public void makeRequestBodyData(StringBuilder body) {
        Logger.verbose(">> makeRequestBodyData()");
    }

    @Override
    public InterfaceData makeInterfaceData(byte[] data) {
        Logger.verbose(">> makeInterfaceData()");

        TlifeInterfaceData interfaceData = new TlifeInterfaceData();
        JsonObject jsonParser = null;

        // All exceptions are printed and swallowed. Whether code and message are read depends only
        // on jsonParser having been assigned.
        try {
            String dataString = new String(data);

            jsonParser = new JsonParser().parse(dataString).getAsJsonObject();
            interfaceData.setCurrentServerTime(jsonParser.get("responseTime").getAsString());

        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        } catch (UnsupportedOperationException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Example: a reply object with code and message but no responseTime still gets both set,
        // because the missing field throws inside the try after jsonParser is assigned.
        if (jsonParser != null && jsonParser.has("code")) {
            interfaceData.setErrorCode(jsonParser.get("code").getAsString());
            interfaceData.setResultMsg(jsonParser.get("message").getAsString());
        } else {
            interfaceData.setErrorCode("ERR_CUS_0200");
        }

        interfaceData.setRequestCommandID(commandId);
        return interfaceData;
    }

    @Override
    public void dumpRequestField(String uriPath) {
        super.dumpRequestField(uriPath);
    }
}
