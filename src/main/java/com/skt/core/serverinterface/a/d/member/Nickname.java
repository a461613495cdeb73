/*
 * Builds the nickname-setting request, holding the nickname text passed to the constructor
 * alongside the TLIFE_MY_NICKNAME command. The value is stored as given, with no trimming or
 * length check.
 */
package com.skt.core.serverinterface.a.d.member;

import com.skt.core.serverinterface.command.BaseRequest;
import com.skt.core.serverinterface.command.Commands;
import com.skt.core.serverinterface.data.TlifeInterfaceData;

/**
 * 닉네임설정
 */
public class Nickname extends BaseRequest<TlifeInterfaceData> {

    private String nickname;

    /**
     * @param nickname 닉네임이름
     */
    public Nickname(String nickname) {
        this.command = Commands.Command.TLIFE_MY_NICKNAME;

        this.nickname = nickname;
    }

    public String getNickname() {
        return nickname;
    }
}
