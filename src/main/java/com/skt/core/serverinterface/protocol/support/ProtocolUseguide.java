/*
 * Loads the membership usage guide with a GET and returns it as UseGuideData. The constructor
 * takes the command id, GET mode, secret HTTP, host and secured flag from one Commands entry, and
 * makeGetMethodData only logs. makeInterfaceData maps the reply's response member onto
 * UseGuideData and copies the server time, code and message from the reply's top level.
 */
package com.skt.core.serverinterface.protocol.support;

import android.content.Context;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.skt.common.log.Logger;
import com.skt.core.callback.ResultListener;
import com.skt.core.serverinterface.command.Commands;
import com.skt.core.serverinterface.data.InterfaceData;
import com.skt.core.serverinterface.data.my.noti.UseGuideData;
import com.skt.core.serverinterface.protocol.ProtocolTlife;

/**
 * T 멤버십 이용안내
 */
public class ProtocolUseguide extends ProtocolTlife {

    public ProtocolUseguide(ResultListener listener, Context context) {
        super(listener, context);

        Logger.verbose(">> ProtocolUseguide()");

        // commandId, the host path and the secured flag are all taken from TLIFE_MY_USEGUIDE,
        // keeping them tied to the same command.
        commandId = Commands.Command.TLIFE_MY_USEGUIDE.getCommandId();

        setGetMethod(true);
        setSecretHttp(true);
        selectHost(Commands.Command.TLIFE_MY_USEGUIDE.getPath());
        updateSecuredFlag(Commands.Command.TLIFE_MY_USEGUIDE);
    }

    @Override
    protected void makeGetMethodData(StringBuilder getMethodMiddleData) {
        Logger.verbose(">> makeGETMethodData()");
    }

    @Override
    public InterfaceData makeInterfaceData(byte[] data) {
        Logger.verbose(">> makeInterfaceData()");

        UseGuideData interfaceData = new UseGuideData();
        JsonObject jsonParser = null;

        // Exceptions are only printed and swallowed, so execution goes on to read code and message
        // below when the body was parsed.
        try {
            String dataString = new String(data);

            jsonParser = new JsonParser().parse(dataString).getAsJsonObject();

            // response 분석
            interfaceData = gson.fromJson(jsonParser.get("response").toString(), UseGuideData.class);
            // A JSON null response makes Gson return null; replacing it with an empty UseGuideData
            // lets the server time still be set.
            if (interfaceData == null) {
                interfaceData = new UseGuideData();
            }
            // 서버 시간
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

        // If code is present, message is read as well. With no code, or no parsed object, the
        // result is marked ERR_CUS_0200.
        if (jsonParser != null && jsonParser.has("code")) {
            // 에러 코드
            interfaceData.setErrorCode(jsonParser.get("code").getAsString());

            // 에러 메시지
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
