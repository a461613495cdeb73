/*
 * Sends the benefit-password request for a chosen set type and maps the reply to a generic
 * TlifeInterfaceData. Callers choose the set type, and the password where needed, before the
 * inherited flow calls makeRequestBodyData. The body always carries the set type's enum name, adds
 * "pwd" only for the S, C and D types, and is encrypted as a whole when both secret HTTP and the
 * secured flag hold. makeInterfaceData always returns a non-null result carrying an error code and
 * the command id.
 */
package com.skt.core.serverinterface.protocol.d.a;

import android.content.Context;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.skt.common.log.Logger;
import com.skt.common.utility.JsonUtil;
import com.skt.core.callback.ResultListener;
import com.skt.core.serverinterface.data.InterfaceData;
import com.skt.core.serverinterface.data.TlifeInterfaceData;
import com.skt.core.serverinterface.data.my.box.EPasswordSetType;
import com.skt.core.serverinterface.protocol.ProtocolTlife;

import static com.skt.core.serverinterface.command.Commands.Command.TLIFE_MY_BENEFIT_PASSWORD;

public class BenefitPasswordProtocol extends ProtocolTlife {

    private EPasswordSetType passwordSetType;

    /**
     * Defaults to the empty string, so an S, C or D request made without setPassword sends "pwd"
     * as "".
     */
    private String password = "";

    public BenefitPasswordProtocol(ResultListener resultListener, Context context) {
        super(resultListener, context);

        Logger.verbose(">> ProtocolBenefitPassword()");

        commandId = TLIFE_MY_BENEFIT_PASSWORD.getCommandId();

        setSecretHttp(true);
        selectHost(TLIFE_MY_BENEFIT_PASSWORD.getPath());

        updateSecuredFlag(TLIFE_MY_BENEFIT_PASSWORD);
    }

    public void setPasswordSetType(EPasswordSetType passwordSetType) {
        this.passwordSetType = passwordSetType;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    @Override
    public void makeRequestBodyData(StringBuilder requestBodyBuilder) {
        Logger.verbose(">> makeRequestBodyData()");

        // passwordSetType must be set first. name() gives the constant's identifier, so S is sent
        // as "S".
        serializers.put("setTypeCd", passwordSetType.name());
        // Every other set type sends setTypeCd alone, even if a password was supplied.
        if (EPasswordSetType.S == passwordSetType || EPasswordSetType.C == passwordSetType || EPasswordSetType.D == passwordSetType) {
            serializers.put("pwd", password);
        }

        if (isSecretHttp() && isSecured()) {
            requestBodyBuilder.append(getEncReqJsonString(JsonUtil.mapToJson(serializers)));
        } else {
            requestBodyBuilder.append(gson.toJson(serializers));
        }

        // Empties the inherited map so no key carries over into the next build.
        serializers.clear();
    }

    @Override
    public InterfaceData makeInterfaceData(byte[] responseBytes) {
        Logger.verbose(">> makeInterfaceData()");

        TlifeInterfaceData tlifeInterfaceData = new TlifeInterfaceData();

        JsonObject jsonObject = null;
        try {
            jsonObject = new JsonParser().parse(new String(responseBytes)).getAsJsonObject();
            tlifeInterfaceData = gson.fromJson(jsonObject.get("response").toString(), TlifeInterfaceData.class);
            // A JSON null under "response" makes Gson return null; the fresh instance keeps the
            // responseTime and error setters below working.
            if (tlifeInterfaceData == null) {
                tlifeInterfaceData = new TlifeInterfaceData();
            }
            tlifeInterfaceData.setCurrentServerTime(jsonObject.get("responseTime").getAsString());
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        } catch (UnsupportedOperationException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Without a parsed object or a "code" field, the result gets ERR_CUS_0200 instead of a
        // server code.
        if (jsonObject != null && jsonObject.has("code")) {
            tlifeInterfaceData.setErrorCode(jsonObject.get("code").getAsString());
            tlifeInterfaceData.setResultMsg(jsonObject.get("message").getAsString());
        } else {
            tlifeInterfaceData.setErrorCode("ERR_CUS_0200");
        }

        tlifeInterfaceData.setRequestCommandID(commandId);

        return tlifeInterfaceData;
    }
    @Override
    public void dumpRequestField(String hostUrl) {
        super.dumpRequestField(hostUrl);
    }
}
