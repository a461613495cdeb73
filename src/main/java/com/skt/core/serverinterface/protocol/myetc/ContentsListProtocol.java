/*
 * Requests download URLs for a set of content ids. setContentIds must be called before
 * makeRequestBodyData. That method turns the list into a JSON array under "contentsIdList", writes
 * the body encrypted or plain, and clears the shared serializers map. makeInterfaceData maps the
 * "response" part into DownloadUrlListData and adds the server time, the code or a fallback error
 * code, and the command id. It also attaches the whole parsed reply object.
 */
package com.skt.core.serverinterface.protocol.myetc;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.skt.common.log.Logger;
import com.skt.core.callback.ResultListener;
import com.skt.core.serverinterface.command.Commands;
import com.skt.core.serverinterface.data.InterfaceData;
import com.skt.core.serverinterface.data.benefit.DownloadUrlListData;
import com.skt.core.serverinterface.protocol.ProtocolTlife;

import java.lang.reflect.Type;
import java.util.List;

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
    public void makeRequestBodyData(StringBuilder buf) {
        Logger.verbose(">> makeRequestBodyData()");

        try {
            // A local Gson shadows the inherited gson here and is used only to build the JSON
            // tree.
            Gson gson = new Gson();
            List<String> boxItems = contentIds;
            Type listType = new TypeToken<List<String>>() {
            }.getType();
            // If contentIds was never set, toJsonTree returns JsonNull and the cast throws. The
            // catch logs it, and the body is sent without "contentsIdList".
            JsonArray jsonElements = (JsonArray) gson.toJsonTree(boxItems, listType);
            this.serializers.put("contentsIdList", jsonElements.getAsJsonArray());
        } catch (Exception e) {
            e.printStackTrace();
            Logger.error(">> makeRequestBodyData Json Error");
        }

        // The JSON is built here for logging and for the encrypted branch; the plain branch
        // serializes the same map again with the same gson.
        String requestJson = gson.toJson(serializers);
        Logger.info("Request Data json : " + requestJson);
        if (this.isSecretHttp() && this.isSecured()) {
            buf.append(getEncReqJsonString(requestJson));
        } else {
            buf.append(gson.toJson(this.serializers));
        }

        // Clearing the inherited map keeps this request's keys out of the next body.
        this.serializers.clear();
    }

    @Override
    public InterfaceData makeInterfaceData(byte[] data) {
        Logger.verbose(">> makeInterfaceData()");

        DownloadUrlListData interface_retData = new DownloadUrlListData();
        JsonObject jsonObj = null;
        try {
            jsonObj = new JsonParser().parse(new String(data)).getAsJsonObject();
            String responseDataStr = jsonObj.get("response").toString();
            DownloadUrlListData parsedData = gson.fromJson(responseDataStr, DownloadUrlListData.class);
            // A null mapping, such as a JSON null "response", leaves the empty default object in
            // place.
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
            // Used when the reply did not parse to an object or carries no "code" member.
            interface_retData.setErrorCode("ERR_CUS_0200");
        }

        interface_retData.setRequestCommandID(commandId);
        // The raw reply object is passed on as well, and it is null when the bytes did not parse.
        interface_retData.setJsonObj(jsonObj);
        return interface_retData;
    }

    @Override
    public void dumpRequestField(String sourceCode) {
        super.dumpRequestField(sourceCode);
    }
}
