/*
 * Sends the benefit-password SMS certification request and maps the reply to
 * BenefitPasswordCertificationData. Callers set the request type and MDN, and for the verify type
 * also the OTP key and value, before the inherited flow calls makeRequestBodyData. That method
 * fills the inherited serializers map and encrypts the MDN with an RSA key obtained through
 * RsaKeyManager. It sends that key alongside the ciphertext and clears the map afterwards.
 * makeInterfaceData parses the reply and always returns a non-null object carrying the command id
 * and an error code.
 */
package com.skt.core.serverinterface.protocol.d.a;

import android.content.Context;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.skt.common.log.Logger;
import com.skt.common.utility.JsonUtil;
import com.skt.core.benefit.RsaKeyManager;
import com.skt.core.callback.ResultListener;
import com.skt.core.serverinterface.data.InterfaceData;
import com.skt.core.serverinterface.data.my.box.BenefitPasswordCertificationData;
import com.skt.core.serverinterface.data.my.box.ESmsRequestType;
import com.skt.core.serverinterface.protocol.ProtocolTlife;

import static com.skt.core.serverinterface.command.Commands.Command.TLIFE_MY_BENEFIT_PASSWORD_CERTIFICATION;

public class BenefitPasswordCertificationProtocol extends ProtocolTlife {

    /**
     * otpKey and otpValue are written to the body only when smsRequestType is verify; for other
     * types they are ignored.
     */
    private String otpKey;
    private String otpValue;
    /**
     * Must be set before makeRequestBodyData, which dereferences it to get the "requestType"
     * value.
     */
    private ESmsRequestType smsRequestType;
    /**
     * Reaches the body only in RSA-encrypted form.
     */
    private String mdn;

    public BenefitPasswordCertificationProtocol(ResultListener resultListener, Context context) {
        super(resultListener, context);

        Logger.verbose(">> ProtocolBenefitPasswordCertification()");

        commandId = TLIFE_MY_BENEFIT_PASSWORD_CERTIFICATION.getCommandId();

        setSecretHttp(true);
        selectHost(TLIFE_MY_BENEFIT_PASSWORD_CERTIFICATION.getPath());

        updateSecuredFlag(TLIFE_MY_BENEFIT_PASSWORD_CERTIFICATION);
    }

    public void setOtpKey(String otpKey) {
        this.otpKey = otpKey;
    }

    public void setOtpValue(String otpValue) {
        this.otpValue = otpValue;
    }

    public void setSmsRequestType(ESmsRequestType smsRequestType) {
        this.smsRequestType = smsRequestType;
    }

    public void setMdn(String mdn) {
        this.mdn = mdn;
    }

    @Override
    public void makeRequestBodyData(StringBuilder requestBodyBuilder) {
        Logger.verbose(">> makeRequestBodyData()");

        serializers.put("authType", "benefit");
        serializers.put("requestType", smsRequestType.getType());

        // The same key string both encrypts the MDN and is sent as "rsaPub", so within one request
        // the two values always belong together.
        String rsaKey = getRsaKey(RsaKeyManager.getInstance(context));
        String encryptedMdn = encryptString(rsaKey, mdn);

        serializers.put("mdn", encryptedMdn);
        serializers.put("rsaPub", rsaKey);

        if (smsRequestType == ESmsRequestType.verify) {
            serializers.put("otpKey", otpKey);
            serializers.put("otpValue", otpValue);
        }

        // The whole body is encrypted only when both the secret-HTTP flag set in the constructor
        // and the secured flag hold. Otherwise the map goes out as plain Gson JSON.
        if (isSecretHttp() && isSecured()) {
            requestBodyBuilder.append(getEncReqJsonString(JsonUtil.mapToJson(serializers)));
        } else {
            requestBodyBuilder.append(gson.toJson(serializers));
        }

        // serializers is an inherited map reused by every build; clearing it keeps these keys out
        // of a later request on the same instance.
        serializers.clear();
    }

    @Override
    public InterfaceData makeInterfaceData(byte[] responseBytes) {
        Logger.verbose(">> makeInterfaceData()");

        BenefitPasswordCertificationData benefitPasswordCertificationData = new BenefitPasswordCertificationData();

        JsonObject jObj = null;
        try {
            jObj = new JsonParser().parse(new String(responseBytes)).getAsJsonObject();
            // If "response" is missing, get returns null and toString throws, which the general
            // catch absorbs. The null check after the try covers a "response" that is JSON null.
            benefitPasswordCertificationData = gson.fromJson(jObj.get("response").toString(), BenefitPasswordCertificationData.class);
            benefitPasswordCertificationData.setCurrentServerTime(jObj.get("responseTime").getAsString());
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        } catch (UnsupportedOperationException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (benefitPasswordCertificationData == null) {
            benefitPasswordCertificationData = new BenefitPasswordCertificationData();
        }

        // ERR_CUS_0200 marks a reply that could not be parsed as an object or that has no "code".
        // For example, a non-JSON error page leaves jObj null and takes this branch.
        if (jObj != null && jObj.has("code")) {
            benefitPasswordCertificationData.setErrorCode(jObj.get("code").getAsString());
            benefitPasswordCertificationData.setResultMsg(jObj.get("message").getAsString());
        } else {
            benefitPasswordCertificationData.setErrorCode("ERR_CUS_0200");
        }

        benefitPasswordCertificationData.setRequestCommandID(commandId);

        return benefitPasswordCertificationData;
    }
    @Override
    public void dumpRequestField(String hostUrl) {
        super.dumpRequestField(hostUrl);
    }
}
