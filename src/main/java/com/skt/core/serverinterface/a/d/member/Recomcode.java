/*
 * Builds the member recommendation-code request, carrying one string under the TLIFE_MY_RECOMCODE
 * command.
 */
package com.skt.core.serverinterface.a.d.member;

import com.skt.core.serverinterface.command.BaseRequest;
import com.skt.core.serverinterface.command.Commands;
import com.skt.core.serverinterface.data.TlifeInterfaceData;

/**
 * 회원추천코드조회
 */
public class Recomcode extends BaseRequest<TlifeInterfaceData> {

    /**
     * The empty-string default is always replaced by the constructor argument, so a null argument
     * leaves this field null.
     */
    private String recomCode = "";

    /**
     * @param recomCode 추천유무
     */
    public Recomcode(String recomCode) {
        this.command = Commands.Command.TLIFE_MY_RECOMCODE;

        this.recomCode = recomCode;
    }

    public String getRecomCode() {
        return recomCode;
    }
}
