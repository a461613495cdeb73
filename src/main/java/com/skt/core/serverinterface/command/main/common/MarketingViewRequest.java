/*
 * Defines a request, typed to MarketingViewData, that carries only the main marketing-view command
 * assigned in its constructor.
 */
package com.skt.core.serverinterface.command.main.common;

import com.skt.core.serverinterface.command.BaseRequest;
import com.skt.core.serverinterface.command.Commands;
import com.skt.core.serverinterface.data.main.mkt.MarketingViewData;

public class MarketingViewRequest extends BaseRequest<MarketingViewData> {
	/**
	 * Setting command after super() makes this constant override any value set by the base class.
	 */
	public MarketingViewRequest() {
		super();
		this.command = Commands.Command.TLIFE_MAIN_MARKETING_VIEW;
	}
}
