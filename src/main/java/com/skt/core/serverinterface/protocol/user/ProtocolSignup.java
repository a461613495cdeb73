/*
 * Creates a membership account. The caller may set a nickname, a recommender and the transYn flag
 * before the request is built. makeRequestBodyData fetches the RSA public key and produces the mdn
 * value with encryptWithDeviceKey from the context and that key. It records mdn in SessionState,
 * then writes all fields into the body, encrypted when the command is secured. makeInterfaceData
 * keeps only the server time and the top-level code and message of the reply.
 */
package com.skt.core.serverinterface.protocol.user;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.skt.common.log.Logger;
import com.skt.common.utility.JsonUtil;
import com.skt.core.benefit.RsaKeyManager;
import com.skt.core.callback.ResultListener;
import com.skt.core.serverinterface.command.Commands;
import com.skt.core.serverinterface.data.InterfaceData;
import com.skt.core.serverinterface.data.TlifeInterfaceData;
import com.skt.core.serverinterface.protocol.ProtocolTlife;
import com.skt.core.session.SessionState;

/**
 * T멤버십 계정 생성
 */
public class ProtocolSignup extends ProtocolTlife {

    /**
     * Application context kept for RsaKeyManager and encryptWithDeviceKey when the body is built.
     */
    private Context context = null;

    /**
     * Empty strings by default. A nickname or recommender that is empty or null is left out of the
     * body rather than sent blank.
     */
    private String nickname = "";
    private String recommender = "";
    /**
     * Defaults to false and is always sent, as the toYesNo form of the flag.
     */
    private boolean transYn = false;

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setRecommender(String recommender) {
        this.recommender = recommender;
    }

    public void setTransYn(boolean transYn) {
        this.transYn = transYn;
    }

    public ProtocolSignup(ResultListener callbackListener, Context applicationContext) {
        super(callbackListener, applicationContext);
        Logger.verbose(">> ProtocolSignup()");

        context = applicationContext;

        this.commandId = Commands.Command.TLIFE_USR_ACCOUNT_SIGNUP.getCommandId();
        this.setSecretHttp(true);
        selectHost(Commands.Command.TLIFE_USR_ACCOUNT_SIGNUP.getPath());
        updateSecuredFlag(Commands.Command.TLIFE_USR_ACCOUNT_SIGNUP);
    }

    @Override
    public void makeRequestBodyData(StringBuilder body) {
        Logger.verbose(">> makeRequestBodyData()");

        // The key fetch and mdn derivation run every time a body is built. The mdn is saved to
        // SessionState before the request goes out, so it is set even if signup later fails.
        String rsaPub = getRsaKey(RsaKeyManager.getInstance(context));
        String mdn = encryptWithDeviceKey(context, rsaPub);
        SessionState.getInstance().setLastSubscriberId(mdn);

        // Example: with nickname "" and recommender "abc", only recommender, rsaPub, mdn and
        // transYn reach the map.
        if (!TextUtils.isEmpty(nickname)) serializers.put("nickname", nickname);
        if (!TextUtils.isEmpty(recommender)) serializers.put("recommender", recommender);
        serializers.put("rsaPub", rsaPub);
        serializers.put("mdn", mdn);
        serializers.put("transYn", toYesNo(transYn));

        if (isSecretHttp() && isSecured()) {
            body.append(getEncReqJsonString(JsonUtil.mapToJson(serializers)));
        } else {
            body.append(gson.toJson(serializers));
        }

        // Clearing the shared map stops these keys, mdn and rsaPub included, from showing up in a
        // later body.
        serializers.clear();
    }

    @Override
    public InterfaceData makeInterfaceData(byte[] data) {
        Logger.verbose(">> makeInterfaceData()");

        TlifeInterfaceData interfaceData = new TlifeInterfaceData();
        JsonObject jsonParser = null;

        // Exceptions are only printed; code and message are read whenever the body was parsed.
        try {
            String dataString = new String(data);

            jsonParser = new JsonParser().parse(dataString).getAsJsonObject();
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
            interfaceData.setErrorCode(jsonParser.get("code").getAsString());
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
