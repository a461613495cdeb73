/*
 * Request with no parameters whose constructor only selects the TLIFE_NOTICE_PLAN_DOWN command;
 * its typed result is plain TlifeInterfaceData.
 */
package com.skt.core.serverinterface.login;

import com.skt.core.serverinterface.command.BaseRequest;
import com.skt.core.serverinterface.command.Commands;
import com.skt.core.serverinterface.data.TlifeInterfaceData;

public class NoticePlanDownRequest extends BaseRequest<TlifeInterfaceData> {

    public NoticePlanDownRequest() {
        this.command = Commands.Command.TLIFE_NOTICE_PLAN_DOWN;
    }
}
