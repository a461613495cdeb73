/*
 * Builds the account logout request, with the TLIFE_USR_ACCOUNT_LOGOUT command and a clearToken
 * choice fixed at construction and exposed read-only through getClearToken.
 */
package com.skt.core.serverinterface.login;

import com.skt.core.serverinterface.command.BaseRequest;
import com.skt.core.serverinterface.command.Commands;
import com.skt.core.serverinterface.data.TlifeInterfaceData;

public class LogoutRequest extends BaseRequest<TlifeInterfaceData> {

    private boolean clearToken = false;


    public LogoutRequest(boolean clearToken) {
        this.command = Commands.Command.TLIFE_USR_ACCOUNT_LOGOUT;
        this.clearToken = clearToken;
    }

    public boolean getClearToken() {
        return this.clearToken;
    }
}
