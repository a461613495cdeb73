/*
 * Request typed to WidgetMiscellaneousData; its constructor only sets the inherited command field,
 * here to the encrypt command.
 */
package com.skt.core.serverinterface.a.widget;

import com.skt.core.serverinterface.command.BaseRequest;
import com.skt.core.serverinterface.command.Commands;
import com.skt.core.serverinterface.data.widget.WidgetMiscellaneousData;

public class WidgetMiscellaneousEncryptRequest extends BaseRequest<WidgetMiscellaneousData> {

	public WidgetMiscellaneousEncryptRequest() {
		// SequenceFactory maps this command to WidgetMiscellaneousHandler.
		this.command = Commands.Command.TLIFE_WIDGET_MISCELLANEOUS_ENCRYPT;
	}
}
