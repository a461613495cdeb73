/*
 * Fetches the settings screen data with a GET and returns it as a SettingViewData. The constructor
 * takes the command id, method, host and secured flag from the TLIFE_MY_SETTING_VIEW entry, and
 * makeGetMethodData adds nothing. makeInterfaceData maps the reply's response member onto
 * SettingViewData, then adds the server time and any code and message found at the top level of
 * the reply.
 */
package com.skt.core.serverinterface.protocol.setting;

import android.content.Context;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.skt.common.log.Logger;
import com.skt.core.callback.ResultListener;
import com.skt.core.serverinterface.command.Commands;
import com.skt.core.serverinterface.data.InterfaceData;
import com.skt.core.serverinterface.data.my.setting.SettingViewData;
import com.skt.core.serverinterface.protocol.ProtocolTlife;

/**
 * T홈 마이 설정 메뉴(기본정보/알림리스트) 조회
 *
 */
public class ProtocolSettingView extends ProtocolTlife {



    public ProtocolSettingView(ResultListener callbackListener,
            Context applicationContext) {
        super(callbackListener, applicationContext);
        Logger.verbose(">> ProtocolSettingView()");

        this.commandId = Commands.Command.TLIFE_MY_SETTING_VIEW
                .getCommandId();
        this.setGetMethod(true);
        this.setSecretHttp(true);
        selectHost(Commands.Command.TLIFE_MY_SETTING_VIEW.getPath());
        updateSecuredFlag(Commands.Command.TLIFE_MY_SETTING_VIEW);

    }

    /**
     * Appends nothing, so this request adds no data of its own to the GET.
     */
    @Override
    protected void makeGetMethodData(StringBuilder getMethodMiddleData) {

    }

    @Override
    public InterfaceData makeInterfaceData(byte[] data) {
        Logger.verbose(">> makeInterfaceData()");

        SettingViewData interfaceData = new SettingViewData();
        JsonObject jsonParser = null;

        try {
            String dataString = new String(data);

            // If response is missing, get returns null and toString throws. The catch-all below
            // swallows that, so interfaceData stays the empty SettingViewData created above.
            jsonParser = new JsonParser().parse(dataString).getAsJsonObject();

            // response 분석
            interfaceData = gson.fromJson(
                    jsonParser.get("response").toString(),
                    SettingViewData.class);
            // Gson returns null for a JSON null response, and swapping in an empty SettingViewData
            // keeps the setters that follow from failing.
            if (interfaceData == null) {
                interfaceData = new SettingViewData();
            }
            // 서버 시간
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
            // 에러 코드
            interfaceData.setErrorCode(jsonParser.get("code")
                    .getAsString());

            // 에러 메시지
            interfaceData.setResultMsg(jsonParser
                    .get("message").getAsString());
        } else {
            interfaceData.setErrorCode("ERR_CUS_0200");
        }

        // The command id is stamped on every result, error results included, so the receiver can
        // tell which request it answers.
        interfaceData.setRequestCommandID(commandId);
        return interfaceData;
    }

    @Override
    public void dumpRequestField(String uriPath) {
        super.dumpRequestField(uriPath);
    }

}
