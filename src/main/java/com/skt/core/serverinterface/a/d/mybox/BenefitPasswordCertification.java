/*
 * Builds the benefit-password certification request. The constructor fixes the SMS request type,
 * the phone number and the TLIFE_MY_BENEFIT_PASSWORD_CERTIFICATION command. The certification code
 * and password are filled in afterwards through their setters, so the object can be created first
 * and completed later.
 */
package com.skt.core.serverinterface.a.d.mybox;

import com.skt.core.serverinterface.command.BaseRequest;
import com.skt.core.serverinterface.command.Commands;
import com.skt.core.serverinterface.data.my.box.BenefitPasswordCertificationData;
import com.skt.core.serverinterface.data.my.box.ESmsRequestType;

/**
 * 혜택 비밀번호인증
 */
public class BenefitPasswordCertification extends BaseRequest<BenefitPasswordCertificationData> {

    private ESmsRequestType smsRequestType;
    /**
     * The certification code and password stay null until setCertificationCode and setPassword are
     * called, and their getters return null before that.
     */
    private String certificationCode;
    private String password;
    private String phoneNumber;

    /**
     * @param smsRequestType sms요청구분
     * @param phoneNumber 기기번호
     */
    public BenefitPasswordCertification(ESmsRequestType smsRequestType, String phoneNumber) {
        this.command = Commands.Command.TLIFE_MY_BENEFIT_PASSWORD_CERTIFICATION;
        this.smsRequestType = smsRequestType;
        this.phoneNumber = phoneNumber;
    }

    public ESmsRequestType getSmsRequestType() {
        return smsRequestType;
    }

    public String getCertificationCode() {
        return certificationCode;
    }

    public void setCertificationCode(String certificationCode) {
        this.certificationCode = certificationCode;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }
}
