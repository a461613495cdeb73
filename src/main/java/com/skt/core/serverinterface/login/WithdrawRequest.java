/*
 * Parameterless request for account withdrawal; its constructor only selects the
 * TLIFE_USR_ACCOUNT_WITHDRAW command, and the result type is TlifeInterfaceData.
 */
package com.skt.core.serverinterface.login;

import com.skt.core.serverinterface.command.BaseRequest;
import com.skt.core.serverinterface.command.Commands;
import com.skt.core.serverinterface.data.TlifeInterfaceData;

public class WithdrawRequest extends BaseRequest<TlifeInterfaceData> {

    public WithdrawRequest() {
        this.command = Commands.Command.TLIFE_USR_ACCOUNT_WITHDRAW;
    }
}
