/*
 * Fetches widget content over GET with no query data and reads the reply into a
 * WidgetContentsListData. After a successful parse, the raw "response" JSON and the "responseTime"
 * string are cached in the "SHARED_PREF_NAME_WIDGET" preferences. The result always gets the
 * command id, and it is sorted through requestSortingData before it is returned.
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
import com.skt.core.serverinterface.data.widget.WidgetContentsListData;
import com.skt.core.serverinterface.protocol.ProtocolTlife;

public class ProtocolWidgetContentsList extends ProtocolTlife
{

	public ProtocolWidgetContentsList(ResultListener _listener, Context _context)
	{
		super(_listener, _context);
		Logger.verbose(">> ProtocolWidgetContentsList()");

		commandId = Command.TLIFE_WIDGET_CONTENTS_LIST.getCommandId();
		// The widget, GET and secret-HTTP flags are set before selectHost and updateSecuredFlag
		// are called for the same command.
		setWidget(true);
		setGetMethod(true);
		setSecretHttp(true);
		selectHost(Command.TLIFE_WIDGET_CONTENTS_LIST.getPath());
		updateSecuredFlag(Command.TLIFE_WIDGET_CONTENTS_LIST);
	}

	@Override
	protected void makeGetMethodData(StringBuilder sb)
	{
		// Nothing is appended, so the request carries no parameters.
		Logger.verbose(">> makeGETMethodData()");
	}

	@Override
	public InterfaceData makeInterfaceData(byte[] data)
	{
		Logger.verbose(">> makeInterfaceData()");
		WidgetContentsListData interfaceData = new WidgetContentsListData();
		JsonObject root = null;
		try
		{
			root = new JsonParser().parse(new String(data)).getAsJsonObject();
			interfaceData = JsonUtil.jsonToObject(root.get("response").toString(), WidgetContentsListData.class);
			interfaceData.setCurrentServerTime(root.get("responseTime").getAsString());

			// Reached only after parsing and setting the server time succeed. Any earlier
			// exception, including the one raised by a null from jsonToObject, skips this write
			// and leaves the previously stored values in place.
			PrefsStore prefs = PrefsStore.getNamedInstance(context, "SHARED_PREF_NAME_WIDGET");
			prefs.putString("widget_contents_data", root.get("response").toString());
			prefs.putString("widget_current_server_time", root.get("responseTime").getAsString());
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
			interfaceData = new WidgetContentsListData();
		}

		// A "code" that is absent or JSON null gives ERR_CUS_0200. "message" is checked separately
		// and stays unset when missing, so a code can arrive without a message.
		if (root != null && root.has("code") && !root.get("code").isJsonNull())
		{
			interfaceData.setErrorCode(root.get("code").getAsString());
		}
		else
		{
			interfaceData.setErrorCode("ERR_CUS_0200");
		}
		if (root != null && root.has("message") && !root.get("message").isJsonNull())
		{
			interfaceData.setResultMsg(root.get("message").getAsString());
		}

		interfaceData.setRequestCommandID(commandId);
		// Runs on every path, including when the empty fallback object is returned.
		interfaceData.requestSortingData();

		return interfaceData;
	}

	@Override
	public void dumpRequestField(String sb)
	{
		super.dumpRequestField(sb);
	}

}
