/*
 * Parameterless request whose constructor selects TLIFE_MY_USEGUIDE, with the result typed as
 * UseGuideData.
 */
package com.skt.core.serverinterface.support;

import com.skt.core.serverinterface.command.BaseRequest;
import com.skt.core.serverinterface.command.Commands;
import com.skt.core.serverinterface.data.my.noti.UseGuideData;

public class UseGuideRequest extends BaseRequest<UseGuideData> {

    public UseGuideRequest() {
        this.command = Commands.Command.TLIFE_MY_USEGUIDE;
    }
}
