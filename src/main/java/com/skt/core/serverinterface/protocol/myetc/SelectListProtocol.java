/*
 * Fetches a selection list of a given type with a GET request and maps the reply into
 * SelectListData. The caller sets type first. makeGetMethodData writes a one-key JSON object
 * holding it into the buffer and clears the inherited serializers map. makeInterfaceData follows
 * the same parse, map and stamp steps as the other protocols in this package, with a fallback
 * error code when no server code is present.
 */
package com.skt.core.serverinterface.protocol.myetc;

import android.content.Context;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.skt.common.log.Logger;
import com.skt.core.callback.ResultListener;
import com.skt.core.serverinterface.command.Commands;
import com.skt.core.serverinterface.data.InterfaceData;
import com.skt.core.serverinterface.data.my.etc.SelectListData;
import com.skt.core.serverinterface.protocol.ProtocolTlife;

public class SelectListProtocol extends ProtocolTlife {
    private String type;

    public SelectListProtocol(ResultListener listeners, Context context) {
        super(listeners, context);
        Logger.verbose(">> ProtocolPoints()");

        commandId = Commands.Command.TLIFE_MY_SELECT_LIST.getCommandId();
        // The setup order is the same as in the other protocols, with GET mode switched on first.
        setGetMethod(true);
        setSecretHttp(true);
        selectHost(Commands.Command.TLIFE_MY_SELECT_LIST.getPath());
        updateSecuredFlag(Commands.Command.TLIFE_MY_SELECT_LIST);
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    protected void makeGetMethodData(StringBuilder buf) {
        Logger.verbose(">> makeGETMethodData()");
        this.serializers.put("type", type);
        // The parameter is serialized as plain JSON, with no encryption branch, unlike the
        // request-body builders in this package.
        buf.append(gson.toJson(this.serializers));
        // Clearing keeps "type" from carrying into the next request built by this object.
        this.serializers.clear();
    }

    @Override
    public InterfaceData makeInterfaceData(byte[] data) {
        Logger.verbose(">> makeInterfaceData()");

        SelectListData interface_retData = new SelectListData();
        JsonObject jsonObj = null;
        try {
            jsonObj = new JsonParser().parse(new String(data)).getAsJsonObject();
            String responseDataStr = jsonObj.get("response").toString();
            SelectListData parsedData = gson.fromJson(responseDataStr, SelectListData.class);
            // Keeps the empty default when the "response" member maps to null.
            if (parsedData != null) {
                interface_retData = parsedData;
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
            // Set when the reply did not parse to an object or lacked a "code" member.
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
