/*
 * Fetches MyHomeData with a GET request that has no parameters. makeInterfaceData parses the reply
 * bytes, maps the "response" member and records the server time. It then copies the server's code
 * and message or sets a fallback error code, and stamps the command id on the result.
 */
package com.skt.core.serverinterface.protocol.myhome;

import android.content.Context;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.skt.common.log.Logger;
import com.skt.core.callback.ResultListener;
import com.skt.core.serverinterface.command.Commands;
import com.skt.core.serverinterface.data.InterfaceData;
import com.skt.core.serverinterface.data.my.home.MyHomeData;
import com.skt.core.serverinterface.protocol.ProtocolTlife;

public class MyHomeProtocol extends ProtocolTlife {

    public MyHomeProtocol(ResultListener listeners, Context context) {
        super(listeners, context);
        Logger.verbose(">> ProtocolMyHome()");

        commandId = Commands.Command.TLIFE_MY_HOME.getCommandId();
        // GET mode and the endpoint settings all come from the TLIFE_MY_HOME entry and are set
        // before any request is built.
        setGetMethod(true);
        setSecretHttp(true);
        selectHost(Commands.Command.TLIFE_MY_HOME.getPath());
        updateSecuredFlag(Commands.Command.TLIFE_MY_HOME);
    }

    @Override
    protected void makeGetMethodData(StringBuilder buf) {
        // no query parameters for this request
    }

    @Override
    public InterfaceData makeInterfaceData(byte[] data) {
        Logger.verbose(">> makeInterfaceData()");

        MyHomeData interface_retData = new MyHomeData();
        JsonObject jsonObj = null;
        try {
            jsonObj = new JsonParser().parse(new String(data)).getAsJsonObject();
            String responseDataStr = jsonObj.get("response").toString();
            // If fromJson throws, the assignment does not complete and the default object created
            // above is returned.
            interface_retData = gson.fromJson(responseDataStr, MyHomeData.class);
            if (interface_retData == null) {
                // A null mapping, such as a JSON null "response", is replaced so the setters below
                // never receive null.
                interface_retData = new MyHomeData();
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

        // The code and message are read whenever the body parsed to an object, even if mapping
        // "response" failed earlier.
        if (jsonObj != null && jsonObj.has("code")) {
            interface_retData.setErrorCode(jsonObj.get("code").getAsString());
            interface_retData.setResultMsg(jsonObj.get("message").getAsString());
        } else {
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
