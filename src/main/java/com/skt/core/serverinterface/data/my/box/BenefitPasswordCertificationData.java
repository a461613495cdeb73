package com.skt.core.serverinterface.data.my.box;

import com.skt.core.serverinterface.data.TlifeInterfaceData;

/**
 * <pre>
 * 설    명: [My > 혜택함 비밀번호 > SMS 인증] Response 데이터
 * </pre>
 */
public class BenefitPasswordCertificationData extends TlifeInterfaceData {

    private String otpKey;
    private String otpValue;
    private String requestTime;

    public String getOtpKey() {
        return otpKey;
    }

    public String getOtpValue() {
        return otpValue;
    }

    public String getRequestTime() {
        return requestTime;
    }
}
