/*
 * Asks the server to log the account out with a GET and reports the outcome as a
 * TlifeInterfaceData. No request data is added and no response member is mapped. makeInterfaceData
 * keeps only the reply's server time, plus the code and message when the reply carries a code.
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
 * T멤버십 계정: 로그아웃
 */
public class ProtocolAccountLogout extends ProtocolTlife {
    public ProtocolAccountLogout(final ResultListener callbackListener, Context applicationContext) {
        super(callbackListener, applicationContext);
        Logger.verbose(">> ProtocolAccountLogout()");

        this.commandId = Commands.Command.TLIFE_USR_ACCOUNT_LOGOUT
                .getCommandId();
        // GET mode with the empty makeGetMethodData below means this class adds nothing beyond the
        // command's path.
        this.setGetMethod(true);
        this.setSecretHttp(true);
        selectHost(Commands.Command.TLIFE_USR_ACCOUNT_LOGOUT.getPath());
        updateSecuredFlag(Commands.Command.TLIFE_USR_ACCOUNT_LOGOUT);
    }

    @Override
    protected void makeGetMethodData(StringBuilder getMethodMiddleData) {

    }

    @Override
    public InterfaceData makeInterfaceData(byte[] data) {
        Logger.verbose(">> makeInterfaceData()");

        TlifeInterfaceData interfaceData = new TlifeInterfaceData();
        JsonObject jsonParser = null;

        // Exceptions are only printed, so execution goes on to the code and message lines below
        // whenever the body was parsed as an object.
        try {
            String dataString = new String(data);
            // A body that is not JSON, or a JSON value other than an object, throws before
            // jsonParser is assigned, so the code branch below is skipped.
            jsonParser = new JsonParser().parse(dataString).getAsJsonObject();
            // responseTime is the only field read inside the try. A missing responseTime throws
            // after jsonParser is set, so code and message are still read.
            interfaceData.setCurrentServerTime(jsonParser
                    .get("responseTime").getAsString());
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        } catch (UnsupportedOperationException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (jsonParser != null && jsonParser.has("code")) {
            interfaceData.setErrorCode(jsonParser.get("code").getAsString());
            interfaceData.setResultMsg(jsonParser.get("message").getAsString());
        } else {
            // Without a top-level code the result is marked ERR_CUS_0200, which also covers
            // unparseable replies.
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
