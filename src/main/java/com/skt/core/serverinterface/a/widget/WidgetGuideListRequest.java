/*
 * Request typed to WidgetGuideListData; its constructor only sets the inherited command field.
 */
package com.skt.core.serverinterface.a.widget;

import com.skt.core.serverinterface.command.BaseRequest;
import com.skt.core.serverinterface.command.Commands;
import com.skt.core.serverinterface.data.widget.WidgetGuideListData;

public class WidgetGuideListRequest extends BaseRequest<WidgetGuideListData> {

	public WidgetGuideListRequest() {
		// SequenceFactory maps this command to WidgetGuideListHandler.
		this.command = Commands.Command.TLIFE_WIDGET_GUIDE_LIST;
	}
}
