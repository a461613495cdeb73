/*
 * Fetches the widget guide list over GET with no parameters. It caches the raw "response" JSON
 * under "widget_guide_data" in the widget preferences and returns it parsed as
 * WidgetGuideListData. No server time is recorded for this command. The returned object always has
 * the command id, plus either the server's code and message or ERR_CUS_0200.
 */
package com.skt.core.serverinterface.protocol.widget;

import android.content.Context;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.skt.common.log.Logger;
import com.skt.common.prefs.PrefsStore;
import com.skt.common.utility.JsonUtil;
import com.skt.core.callback.ResultListener;
import com.skt.core.serverinterface.command.Commands.Command;
import com.skt.core.serverinterface.data.InterfaceData;
import com.skt.core.serverinterface.data.widget.WidgetGuideListData;
import com.skt.core.serverinterface.protocol.ProtocolTlife;

public class ProtocolWidgetGuideList extends ProtocolTlife
{

	public ProtocolWidgetGuideList(ResultListener _listener, Context _context)
	{
		super(_listener, _context);
		Logger.verbose(">> ProtocolWidgetGuideList()");

		commandId = Command.TLIFE_WIDGET_GUIDE_LIST.getCommandId();
		setWidget(true);
		setGetMethod(true);
		setSecretHttp(true);
		selectHost(Command.TLIFE_WIDGET_GUIDE_LIST.getPath());
		updateSecuredFlag(Command.TLIFE_WIDGET_GUIDE_LIST);
	}

	@Override
	protected void makeGetMethodData(StringBuilder sb)
	{
		Logger.verbose(">> makeGETMethodData()");
	}

	@Override
	public InterfaceData makeInterfaceData(byte[] data)
	{
		Logger.verbose(">> makeInterfaceData()");
		WidgetGuideListData interfaceData = new WidgetGuideListData();
		JsonObject root = null;
		try
		{
			root = new JsonParser().parse(new String(data)).getAsJsonObject();
			// Nothing dereferences the result here, so a null from jsonToObject does not stop the
			// cache write below.
			interfaceData = JsonUtil.jsonToObject(root.get("response").toString(), WidgetGuideListData.class);

			PrefsStore prefs = PrefsStore.getNamedInstance(context, "SHARED_PREF_NAME_WIDGET");
			// Each response read successfully replaces the previously stored guide data.
			prefs.putString("widget_guide_data", root.get("response").toString());
		}
		catch (IllegalStateException e)
		{
			e.printStackTrace();
		}
		catch (JsonSyntaxException e)
		{
			e.printStackTrace();
		}
		catch (UnsupportedOperationException e)
		{
			e.printStackTrace();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		if (interfaceData == null)
		{
			interfaceData = new WidgetGuideListData();
		}

		// A missing root, "code" or "message" throws a RuntimeException that is caught here. If
		// only "message" is missing, the code read first is replaced by ERR_CUS_0200.
		try
		{
			interfaceData.setErrorCode(root.get("code").getAsString());
			interfaceData.setResultMsg(root.get("message").getAsString());
		}
		catch (RuntimeException e)
		{
			e.printStackTrace();
			interfaceData.setErrorCode("ERR_CUS_0200");
		}

		interfaceData.setRequestCommandID(commandId);
		return interfaceData;
	}

	@Override
	public void dumpRequestField(String sb)
	{
		super.dumpRequestField(sb);
	}

}
