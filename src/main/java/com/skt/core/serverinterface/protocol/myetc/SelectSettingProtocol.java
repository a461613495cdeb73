/*
 * Sends a user's selection settings of a given type and reads back a plain result. Callers set the
 * type and the selection list before the body is built. makeRequestBodyData puts the type, and the
 * list converted to a JSON array, into the inherited serializers map, writes the body encrypted or
 * plain, and clears the map. makeInterfaceData returns a TlifeInterfaceData with the server time,
 * the server's code and message or a fallback error code, and the command id.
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
import com.skt.core.serverinterface.data.TlifeInterfaceData;
import com.skt.core.serverinterface.data.my.etc.SelectListData.SelectListInfo;
import com.skt.core.serverinterface.protocol.ProtocolTlife;

import java.lang.reflect.Type;
import java.util.List;

public class SelectSettingProtocol extends ProtocolTlife {
    private String type;
    /**
     * List items are SelectListData.SelectListInfo objects, which Gson serializes field by field.
     */
    private List<SelectListInfo> selectList;

    public SelectSettingProtocol(ResultListener listeners, Context context) {
        super(listeners, context);
        Logger.verbose(">> ProtocolSelectSetting()");

        commandId = Commands.Command.TLIFE_MY_SELECT_PUT.getCommandId();
        setSecretHttp(true);
        selectHost(Commands.Command.TLIFE_MY_SELECT_PUT.getPath());
        updateSecuredFlag(Commands.Command.TLIFE_MY_SELECT_PUT);
    }

    public void setSelectList(List<SelectListInfo> selectList) {
        this.selectList = selectList;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public void makeRequestBodyData(StringBuilder buf) {
        Logger.verbose(">> makeRequestBodyData()");

        // type is put before the try block so it stays in the body even when the list conversion
        // fails.
        this.serializers.put("type", type);
        try {
            Gson gson = new Gson();
            List<SelectListInfo> selectListInfos = selectList;
            // The TypeToken gives Gson the element type, so each item is serialized as a
            // SelectListInfo.
            Type listType = new TypeToken<List<SelectListInfo>>() {
            }.getType();
            // With no list set, toJsonTree returns JsonNull and the cast throws. The catch logs it
            // and leaves "selectList" out of the body.
            JsonArray jsonElements = (JsonArray) gson.toJsonTree(selectListInfos, listType);
            this.serializers.put("selectList", jsonElements.getAsJsonArray());
        } catch (Exception e) {
            e.printStackTrace();
            Logger.error(">> makeRequestBodyData Json Error");
        }


        // The JSON is built once with the inherited gson and used for the log line and for both
        // branches below.
        String requestJson = gson.toJson(serializers);
        Logger.info("Request Data json : " + requestJson);
        if (this.isSecretHttp() && this.isSecured()) {
            buf.append(getEncReqJsonString(requestJson));
        } else {
            buf.append(requestJson);
        }

        // The map is inherited and reused, so clearing it stops these keys from reaching the next
        // request.
        this.serializers.clear();
    }

    @Override
    public InterfaceData makeInterfaceData(byte[] data) {
        Logger.verbose(">> makeInterfaceData()");

        TlifeInterfaceData interface_retData = new TlifeInterfaceData();
        JsonObject jsonObj = null;
        try {
            jsonObj = new JsonParser().parse(new String(data)).getAsJsonObject();
            String responseDataStr = jsonObj.get("response").toString();
            // If fromJson throws, the default object created above is kept because the assignment
            // never completes.
            interface_retData = gson.fromJson(responseDataStr, TlifeInterfaceData.class);
            if (interface_retData == null) {
                interface_retData = new TlifeInterfaceData();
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
