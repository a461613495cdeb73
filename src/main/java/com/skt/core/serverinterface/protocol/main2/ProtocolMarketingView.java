/*
 * Requests the main marketing view and converts the JSON reply into a MarketingViewData. The
 * constructor binds id, GET mode, secret-HTTP flag, host and secured flag to
 * TLIFE_MAIN_MARKETING_VIEW. No query parameters are added. makeInterfaceData always returns a
 * MarketingViewData carrying an error code and the command id, whether or not the body parsed.
 */
package com.skt.core.serverinterface.protocol.main2;

import android.content.Context;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.skt.common.log.Logger;
import com.skt.core.callback.ResultListener;
import com.skt.core.serverinterface.command.Commands.Command;
import com.skt.core.serverinterface.data.InterfaceData;
import com.skt.core.serverinterface.data.main.mkt.MarketingViewData;
import com.skt.core.serverinterface.protocol.ProtocolTlife;

public class ProtocolMarketingView extends ProtocolTlife {

    public ProtocolMarketingView(ResultListener resultListener, Context context) {
        super(resultListener, context);

        Logger.verbose(">> ProtocolNoticeList()");
        commandId = Command.TLIFE_MAIN_MARKETING_VIEW.getCommandId();

        setGetMethod(true);
        setSecretHttp(true);
        selectHost(Command.TLIFE_MAIN_MARKETING_VIEW.getPath());

        updateSecuredFlag(Command.TLIFE_MAIN_MARKETING_VIEW);
    }

    @Override
    protected void makeGetMethodData(StringBuilder requestURL) {
        Logger.verbose(">> makeGETMethodData()");

    }

    @Override
    public InterfaceData makeInterfaceData(byte[] body) {
        Logger.verbose(">> makeInterfaceData()");

        // Created before the try so that a failure at any parsing step still leaves a non-null
        // object for the error-code setters below.
        MarketingViewData responseData = new MarketingViewData();
        JsonObject rootValue = null;

        try {
            rootValue = new JsonParser().parse(new String(body)).getAsJsonObject();

            // If the "response" key is missing, get returns null and toString throws; the catch
            // keeps the blank object created above.
            responseData = gson.fromJson(rootValue.get("response").toString(), MarketingViewData.class);
            if (responseData == null) {
                responseData = new MarketingViewData();
            }

            // A missing "responseTime" throws after the payload was parsed, so the result keeps
            // its data but carries no server time.
            responseData.setCurrentServerTime(rootValue.get("responseTime").getAsString());

        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        } catch (UnsupportedOperationException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Both "code" and "message" are read only when rootValue parsed and has "code"; otherwise
        // the result gets ERR_CUS_0200.
        if (rootValue != null && rootValue.has("code")) {
            responseData.setErrorCode(rootValue.get("code").getAsString());
            responseData.setResultMsg(rootValue.get("message").getAsString());
        } else {
            responseData.setErrorCode("ERR_CUS_0200");
        }
        responseData.setRequestCommandID(commandId);

        return responseData;
    }

    @Override
    public void dumpRequestField(String tag) {
        super.dumpRequestField(tag);
    }
}
