/*
 * Request typed to WidgetRemainData; its constructor only sets the inherited command field.
 */
package com.skt.core.serverinterface.a.widget;

import com.skt.core.serverinterface.command.BaseRequest;
import com.skt.core.serverinterface.command.Commands;
import com.skt.core.serverinterface.data.widget.WidgetRemainData;

public class WidgetRemainDataRequest extends BaseRequest<WidgetRemainData> {

	public WidgetRemainDataRequest() {
		// SequenceFactory maps this command to WidgetRemainHandler.
		this.command = Commands.Command.TLIFE_WIDGET_REMAIN_DATA;
	}
}
