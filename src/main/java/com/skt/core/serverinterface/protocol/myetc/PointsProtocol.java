/*
 * Fetches the user's points with a GET request that carries no parameters and maps the reply into
 * PointsData. makeGetMethodData adds nothing to the buffer. makeInterfaceData parses the bytes,
 * maps the "response" member and records the server time. It then copies the server's code and
 * message or sets a fallback error code, and stamps the command id.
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
import com.skt.core.serverinterface.data.my.etc.PointsData;
import com.skt.core.serverinterface.protocol.ProtocolTlife;

public class PointsProtocol extends ProtocolTlife {

    public PointsProtocol(ResultListener listeners, Context context) {
        super(listeners, context);
        Logger.verbose(">> ProtocolPoints()");

        commandId = Commands.Command.TLIFE_MY_POINTS.getCommandId();
        // GET mode, secret HTTP, host path and secured flag are all set from the same Commands
        // entry before any request is built.
        setGetMethod(true);
        setSecretHttp(true);
        selectHost(Commands.Command.TLIFE_MY_POINTS.getPath());
        updateSecuredFlag(Commands.Command.TLIFE_MY_POINTS);
    }

    @Override
    protected void makeGetMethodData(StringBuilder buf) {
        // Leaves buf untouched, so the request goes out with no parameters.
        Logger.verbose(">> makeGETMethodData()");
    }

    @Override
    public InterfaceData makeInterfaceData(byte[] data) {
        Logger.verbose(">> makeInterfaceData()");

        // If the response part fails to map, this default object is returned, and code, message
        // (when the body parsed as an object) and the command id are still set on it below.
        PointsData interface_retData = new PointsData();
        JsonObject jsonObj = null;
        try {
            // new String(data) decodes the bytes with the platform default charset.
            jsonObj = new JsonParser().parse(new String(data)).getAsJsonObject();
            String responseDataStr = jsonObj.get("response").toString();
            PointsData parsedData = gson.fromJson(responseDataStr, PointsData.class);
            if (parsedData != null) {
                interface_retData = parsedData;
            }
            // A reply without "responseTime" throws here, after the mapping, so the mapped data is
            // kept but the time is not set.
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
            // Set when the bytes did not parse to an object or the object has no "code" member.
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
