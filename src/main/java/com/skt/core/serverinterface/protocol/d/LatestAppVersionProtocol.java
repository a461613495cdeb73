/*
 * Builds the request for the latest app version and turns the JSON reply into a
 * LatestAppVersionData. The constructor fixes the command id, marks the call as a GET with secret
 * HTTP, selects the host from the command path and refreshes the secured flag, all before any
 * request is built. makeGetMethodData adds no parameters. makeInterfaceData reads the reply in two
 * guarded stages and always returns a non-null result carrying commandId and an error code.
 */
package com.skt.core.serverinterface.protocol.d;

import android.content.Context;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.skt.common.log.Logger;
import com.skt.core.callback.ResultListener;
import com.skt.core.serverinterface.data.InterfaceData;
import com.skt.core.serverinterface.data.my.etc.LatestAppVersionData;
import com.skt.core.serverinterface.protocol.ProtocolTlife;

import static com.skt.core.serverinterface.command.Commands.Command.TLIFE_MY_LATESTAPPVERSION;

public class LatestAppVersionProtocol extends ProtocolTlife {

    public LatestAppVersionProtocol(ResultListener resultListener, Context context) {
        super(resultListener, context);

        Logger.verbose(">> ProtocolLatestAppVersion()");

        // commandId is an inherited field; makeInterfaceData copies it into every result it
        // returns.
        commandId = TLIFE_MY_LATESTAPPVERSION.getCommandId();

        setGetMethod(true);
        setSecretHttp(true);
        selectHost(TLIFE_MY_LATESTAPPVERSION.getPath());

        updateSecuredFlag(TLIFE_MY_LATESTAPPVERSION);
    }

    @Override
    protected void makeGetMethodData(StringBuilder requestBodyBuilder) {
        // no query parameters for this request
    }

    /**
     * Each of the two try blocks has its own catch, so a failure while reading "response" still
     * lets the "code" and "message" stage run.
     */
    @Override
    public InterfaceData makeInterfaceData(byte[] responseBytes) {
        Logger.verbose(">> makeInterfaceData()");

        LatestAppVersionData latestAppVersionData = new LatestAppVersionData();

        JsonObject jsonObject = null;
        try {
            // Decodes the bytes with the platform default charset. A reply that is not a JSON
            // object throws IllegalStateException, and malformed text throws JsonSyntaxException;
            // in both cases jsonObject stays null.
            jsonObject = new JsonParser().parse(new String(responseBytes)).getAsJsonObject();
            latestAppVersionData = gson.fromJson(jsonObject.get("response").toString(), LatestAppVersionData.class);
            // A "response" that is JSON null prints as the text "null", which Gson turns into
            // null. For example, {"response":null,...} ends here with a fresh empty object, so the
            // setters below still have a target.
            if (latestAppVersionData == null) {
                latestAppVersionData = new LatestAppVersionData();
            }
            latestAppVersionData.setCurrentServerTime(jsonObject.get("responseTime").getAsString());
        } catch (IllegalStateException e) {
            Logger.error(">> IllegalStateException()");
            e.printStackTrace();
        } catch (JsonSyntaxException e) {
            Logger.error(">> JsonSyntaxException()");
            e.printStackTrace();
        } catch (UnsupportedOperationException e) {
            Logger.error(">> UnsupportedOperationException()");
            e.printStackTrace();
        } catch (Exception e) {
            Logger.error(">> Exception()");
            e.printStackTrace();
        }

        // If jsonObject is null or lacks "code" or "message", the lookup throws and the catch sets
        // ERR_CUS_0200. A present "code" with a missing "message" is set first and then
        // overwritten by that fallback.
        try {
            latestAppVersionData.setErrorCode(jsonObject.get("code").getAsString());
            latestAppVersionData.setResultMsg(jsonObject.get("message").getAsString());
        } catch (Exception e) {
            latestAppVersionData.setErrorCode("ERR_CUS_0200");
        }

        latestAppVersionData.setRequestCommandID(commandId);

        return latestAppVersionData;
    }
    @Override
    public void dumpRequestField(String hostUrl) {
        super.dumpRequestField(hostUrl);
    }
}
