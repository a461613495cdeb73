/*
 * Builds the my-home query, which has no fields of its own and only sets the TLIFE_MY_HOME command
 * in its constructor.
 */
package com.skt.core.serverinterface.a.d.home;

import com.skt.core.serverinterface.command.BaseRequest;
import com.skt.core.serverinterface.command.Commands;
import com.skt.core.serverinterface.data.my.home.MyHomeData;

/**
 * 마이홈 조회
 */
public class MyHome extends BaseRequest<MyHomeData> {

    public MyHome() {
        this.command = Commands.Command.TLIFE_MY_HOME;
    }
}
