package com.skt.core.serverinterface.protocol.main2;

import android.content.Context;

import com.google.gson.n;
import com.google.gson.p;
import com.google.gson.t;
import com.skt.common.log.Logger;
import com.skt.core.callback.ResultListener;
import com.skt.core.serverinterface.constant.ServerDefine.Command;
import com.skt.core.serverinterface.data.InterfaceData;
import com.skt.core.serverinterface.data.main.mkt.MarketingViewData;
import com.skt.core.serverinterface.protocol.ProtocolTlife;

/**
 * Fetches the marketing view for the main screen via GET with no parameters.
 */
public class ProtocolMarketingView extends ProtocolTlife {

    public ProtocolMarketingView(ResultListener resultListener, Context context) {
        super(resultListener, context);

        // The log tag here reads ProtocolNoticeList, so search logs for that name when tracing
        // this request.
        Logger.verbose(">> ProtocolNoticeList()");
        commandId = Command.TLIFE_MAIN_MARKETING_VIEW.getCommandId();

        setGetMethod(true);
        setSecretHttp(true);
        setCommandUrl(Command.TLIFE_MAIN_MARKETING_VIEW.getPath());

        updateSecuredFlag(Command.TLIFE_MAIN_MARKETING_VIEW);
    }

    @Override
    protected void makeGetMethodData(StringBuilder requestURL) {
        Logger.verbose(">> makeGETMethodData()");

    }

    @Override
    public InterfaceData makeInterfaceData2(byte[] body) {
        Logger.verbose(">> makeInterfaceData()");

        // Starts as an empty MarketingViewData, so a failed mapping of "response" still returns an
        // object of the expected type.
        MarketingViewData responseData = new MarketingViewData();
        n rootValue = null;

        try {
            rootValue = new p().a(new String(body)).k();

            responseData = t.a(rootValue.a("response").toString(), MarketingViewData.class);

            responseData.setCurrentServerTime(rootValue.a("responseTime").b());

        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (t e) {
            e.printStackTrace();
        } catch (UnsupportedOperationException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // These run after the try, so the code and message from the root object are attached
        // whether or not the mapping succeeded.
        responseData.setErrorCode(rootValue.a("code").b());
        responseData.setResultMsg(rootValue.a("message").b());
        responseData.setRequestCommandID(commandId);

        return responseData;
    }

    @Override
    public void dumpRequestField2(String tag) {
        super.dumpRequestField2(tag);
    }
}
