/*
 * Builds the benefit-password setting request, pairing the password type given as an
 * EPasswordSetType with the password string under the TLIFE_MY_BENEFIT_PASSWORD command.
 */
package com.skt.core.serverinterface.a.d.mybox;

import com.skt.core.serverinterface.command.BaseRequest;
import com.skt.core.serverinterface.command.Commands;
import com.skt.core.serverinterface.data.TlifeInterfaceData;
import com.skt.core.serverinterface.data.my.box.EPasswordSetType;

/**
 * 혜택 비밀번호설정
 */
public class BenefitPassword extends BaseRequest<TlifeInterfaceData> {

    private EPasswordSetType passwordSetType;
    /**
     * The empty-string default is overwritten by the constructor, so the stored value is exactly
     * the argument, null included.
     */
    private String password = "";

    /**
     * @param passwordSetType 비밀번호구분
     * @param password 혜택 비밀번호
     */
    public BenefitPassword(EPasswordSetType passwordSetType, String password) {
        this.command = Commands.Command.TLIFE_MY_BENEFIT_PASSWORD;
        this.passwordSetType = passwordSetType;
        this.password = password;
    }

    public EPasswordSetType getPasswordSetType() {
        return passwordSetType;
    }

    public String getPassword() {
        return password;
    }
}
