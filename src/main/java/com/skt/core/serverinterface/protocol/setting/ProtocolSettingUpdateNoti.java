/*
 * Sends one changed notification setting to the server and turns the reply into a
 * TlifeInterfaceData. The caller passes the setting through setNotiInfo first. makeRequestBodyData
 * then writes its id code and on/off flag into the inherited serializers map and from there into
 * the body. makeInterfaceData reads the response member, the server time, and the top-level code
 * and message of the reply.
 */
package com.skt.core.serverinterface.protocol.setting;

import android.content.Context;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.skt.common.log.Logger;
import com.skt.common.utility.JsonUtil;
import com.skt.core.callback.ResultListener;
import com.skt.core.serverinterface.command.Commands;
import com.skt.core.serverinterface.data.InterfaceData;
import com.skt.core.serverinterface.data.TlifeInterfaceData;
import com.skt.core.serverinterface.data.my.setting.SettingViewData;
import com.skt.core.serverinterface.protocol.ProtocolTlife;

/**
 * T홈 마이 설정 메뉴(알림설정 업데이트)
 *
 */
public class ProtocolSettingUpdateNoti extends ProtocolTlife {

    /**
     * Read by makeRequestBodyData with no null check, so it must be set before the body is built.
     */
    protected SettingViewData.NotificationListInfo notiInfo;

    public void setNotiInfo(SettingViewData.NotificationListInfo notiInfo) {
        this.notiInfo = notiInfo;
    }

    /**
     * No setGetMethod call here, so the parameters travel in the body built by
     * makeRequestBodyData.
     */
    public ProtocolSettingUpdateNoti(ResultListener callbackListener,
            Context applicationContext) {
        super(callbackListener, applicationContext);
        Logger.verbose(">> ProtocolSettingUpdateNoti()");

        this.commandId = Commands.Command.TLIFE_MY_SETTING_UPDATE_NOTIF
                .getCommandId();
        this.setSecretHttp(true);
        selectHost(Commands.Command.TLIFE_MY_SETTING_UPDATE_NOTIF.getPath());
        updateSecuredFlag(Commands.Command.TLIFE_MY_SETTING_UPDATE_NOTIF);

    }

    @Override
    public void makeRequestBodyData(StringBuilder body) {
        Logger.verbose(">> makeRequestBodyData()");

        // notiId carries the code of the id rather than the id object, and notiYn carries the
        // toYesNo form of the flag.
        serializers.put("notiId", notiInfo.getNotiId().getCode());
        serializers.put("notiYn", toYesNo(notiInfo.getNotiYn()));

        // The JSON is encrypted by getEncReqJsonString only when secret HTTP and the flag set by
        // updateSecuredFlag are both on; otherwise it goes out as plain Gson output. The map is
        // cleared afterwards so these keys do not reach the next body built from it.
        if (isSecretHttp() && isSecured()) {

            body.append(getEncReqJsonString(JsonUtil.mapToJson(serializers)));
        } else {

            body.append(gson.toJson(serializers));
        }
        // 맵 초기화
        serializers.clear();
    }

    @Override
    public InterfaceData makeInterfaceData(byte[] data) {
        Logger.verbose(">> makeInterfaceData()");

        TlifeInterfaceData interfaceData = new TlifeInterfaceData();
        JsonObject jsonParser = null;

        try {
            String dataString = new String(data);

            // Text that is not JSON, or JSON that is not an object, throws before jsonParser is
            // assigned, so the result stays an empty TlifeInterfaceData and is marked ERR_CUS_0200
            // below.
            jsonParser = new JsonParser().parse(dataString).getAsJsonObject();

            // response 분석
            interfaceData = gson.fromJson(jsonParser.get("response")
                    .toString(), TlifeInterfaceData.class);
            if (interfaceData == null) {
                interfaceData = new TlifeInterfaceData();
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

        if (jsonParser != null && jsonParser.has("code")) {
            // 에러 코드
            interfaceData.setErrorCode(jsonParser.get("code").getAsString());

            // 에러 메시지
            interfaceData.setResultMsg(jsonParser.get("message").getAsString());
        } else {
            interfaceData.setErrorCode("ERR_CUS_0200");
        }

        // Set on every path, so even an unparseable reply yields a result tied to this command.
        interfaceData.setRequestCommandID(commandId);
        return interfaceData;
    }

    @Override
    public void dumpRequestField(String uriPath) {
        super.dumpRequestField(uriPath);
    }

}
