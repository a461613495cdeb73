/*
 * Defines a request, typed to EventBannerData, whose only content is the main event-banner-list
 * command set by its constructor.
 */
package com.skt.core.serverinterface.command.main.common;

import com.skt.core.serverinterface.command.BaseRequest;
import com.skt.core.serverinterface.command.Commands;
import com.skt.core.serverinterface.data.main.event.EventBannerData;

public class EventBannerRequest extends BaseRequest<EventBannerData> {
    /**
     * The command is assigned after super() returns, so it replaces whatever value the base
     * constructor left in command.
     */
    public EventBannerRequest() {
        super();
        this.command = Commands.Command.TLIFE_MAIN_EVENT_BANNER_LIST;
    }
}
