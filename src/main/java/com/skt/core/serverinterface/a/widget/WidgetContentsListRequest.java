/*
 * Request typed to WidgetContentsListData; its constructor only sets the inherited command field.
 */
package com.skt.core.serverinterface.a.widget;

import com.skt.core.serverinterface.command.BaseRequest;
import com.skt.core.serverinterface.command.Commands;
import com.skt.core.serverinterface.data.widget.WidgetContentsListData;

public class WidgetContentsListRequest extends BaseRequest<WidgetContentsListData> {

	public WidgetContentsListRequest() {
		// SequenceFactory maps this command to WidgetContentsListHandler.
		this.command = Commands.Command.TLIFE_WIDGET_CONTENTS_LIST;
	}
}
