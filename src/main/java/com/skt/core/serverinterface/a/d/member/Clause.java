/*
 * Builds the member-terms query; the constructor only sets the TLIFE_MY_CLAUSE command, and no
 * other data is carried.
 */
package com.skt.core.serverinterface.a.d.member;

import com.skt.core.serverinterface.command.BaseRequest;
import com.skt.core.serverinterface.command.Commands;
import com.skt.core.serverinterface.data.my.member.ClauseData;

/**
 * 회원약관조회
 */
public class Clause extends BaseRequest<ClauseData> {

    public Clause() {
        this.command = Commands.Command.TLIFE_MY_CLAUSE;
    }
}
