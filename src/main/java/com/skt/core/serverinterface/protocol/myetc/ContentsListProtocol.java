package com.skt.core.serverinterface.protocol.myetc;

import android.content.Context;

import com.google.gson.h;
import com.google.gson.n;
import com.google.gson.p;
import com.google.gson.t;
import com.skt.common.log.Logger;
import com.skt.core.callback.ResultListener;
import com.skt.core.serverinterface.command.Commands;
import com.skt.core.serverinterface.data.InterfaceData;
import com.skt.core.serverinterface.data.benefit.DownloadUrlListData;
import com.skt.core.serverinterface.protocol.ProtocolTlife;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Asks for the user's contents by a list of ids. The reply maps to DownloadUrlListData.
 */
public class ContentsListProtocol extends ProtocolTlife {
    private List<String> contentIds;

    public ContentsListProtocol(ResultListener listeners, Context context) {
        super(listeners, context);
        Logger.verbose(">> ProtocolContentsList()");

        commandId = Commands.Command.TLIFE_MY_CONTENTS_LIST.getCommandId();
        setSecretHttp(true);
        selectHost(Commands.Command.TLIFE_MY_CONTENTS_LIST.getPath());
        updateSecuredFlag(Commands.Command.TLIFE_MY_CONTENTS_LIST);
    }

    public void setContentIds(List<String> contentIds) {
        this.contentIds = contentIds;
    }

    @Override
    public void makeRequestBodyData2(StringBuilder buf) {
        Logger.verbose(">> makeRequestBodyData()");

        try {
            com.google.gson.e gson = new com.google.gson.e();
            List<String> boxItems = contentIds;
            Type listType = new com.google.gson.b.a<List<String>>() {
            }.b();
            // If converting the id list throws, the catch below only logs it, and the request is
            // still sent without a contentsIdList key.
            h jsonElements = (h) gson.a(boxItems, listType);
            this.serializers.put("contentsIdList", jsonElements.l());
        } catch (Exception e) {
            e.printStackTrace();
            Logger.error(">> makeRequestBodyData Json Error");
        }

        // This string is logged and, on the secured branch, passed on as built. The other branch
        // builds the body again from the same map.
        String requestJson = t.a(serializers);
        Logger.info("Request Data json : " + requestJson);
        if (this.isSecretHttp() && this.isSecured()) {
            buf.append(obtainReqJSonFormattedData2(requestJson));
        } else {
            buf.append(t.a(this.serializers));
        }

        // Cleared after each build so the id list is not carried into a later request.
        this.serializers.clear();
    }

    @Override
    public InterfaceData makeInterfaceData2(byte[] data) {
        Logger.verbose(">> makeInterfaceData()");

        DownloadUrlListData interface_retData = new DownloadUrlListData();
        n jsonObj = null;
        try {
            // The reply is an envelope: response holds the payload, next to responseTime, code and
            // message.
            jsonObj = new p().a(new String(data)).k();
            String responseDataStr = jsonObj.a("response").toString();
            interface_retData = t.a(responseDataStr, DownloadUrlListData.class);
            interface_retData.setCurrentServerTime(jsonObj.a("responseTime").b());

        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (t e) {
            e.printStackTrace();
        } catch (UnsupportedOperationException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        interface_retData.setErrorCode(jsonObj.a("code").b());
        interface_retData.setResultMsg(jsonObj.a("message").b());

        interface_retData.setRequestCommandID(commandId);
        // The whole parsed envelope is kept on the result alongside the mapped fields.
        interface_retData.setJsonObj(jsonObj);
        return interface_retData;
    }

    @Override
    public void dumpRequestField2(String sourceCode) {
        super.dumpRequestField2(sourceCode);
    }
}
