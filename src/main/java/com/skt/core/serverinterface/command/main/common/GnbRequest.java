/*
 * Defines a parameterless request, typed to GnbData, whose constructor sets the main GNB command
 * and nothing else.
 */
package com.skt.core.serverinterface.command.main.common;

import com.skt.core.serverinterface.command.BaseRequest;
import com.skt.core.serverinterface.command.Commands;
import com.skt.core.serverinterface.data.main.gnb.GnbData;

public class GnbRequest extends BaseRequest<GnbData> {
    /**
     * The command assignment follows super(), so this value is the one the request carries.
     */
    public GnbRequest() {
        super();
        this.command = Commands.Command.TLIFE_MAIN_GNB;
    }
}
