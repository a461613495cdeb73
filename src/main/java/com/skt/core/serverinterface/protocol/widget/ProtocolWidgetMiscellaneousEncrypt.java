/*
 * Sends a GET request with no parameters and reads the reply into a WidgetMiscellaneousData,
 * caching nothing. Unlike the other widget commands in this package, its constructor does not call
 * setSecretHttp. Its result type is the one ProtocolWidgetRemainData accepts through setMiscData
 * for building its encrypted body. The returned object is never null and always carries the
 * command id.
 */
package com.skt.core.serverinterface.protocol.widget;

import android.content.Context;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.skt.common.log.Logger;
import com.skt.common.utility.JsonUtil;
import com.skt.core.callback.ResultListener;
import com.skt.core.serverinterface.command.Commands.Command;
import com.skt.core.serverinterface.data.InterfaceData;
import com.skt.core.serverinterface.data.widget.WidgetMiscellaneousData;
import com.skt.core.serverinterface.protocol.ProtocolTlife;

public class ProtocolWidgetMiscellaneousEncrypt extends ProtocolTlife
{
	private Context appContext = null;

	public ProtocolWidgetMiscellaneousEncrypt(ResultListener _listener, Context _context)
	{
		super(_listener, _context);
		Logger.verbose(">> ProtocolWidgetMiscellaneousEncrypt()");
		appContext = _context;

		commandId = Command.TLIFE_WIDGET_MISCELLANEOUS_ENCRYPT.getCommandId();
		setWidget(true);
		setGetMethod(true);
		selectHost(Command.TLIFE_WIDGET_MISCELLANEOUS_ENCRYPT.getPath());
		updateSecuredFlag(Command.TLIFE_WIDGET_MISCELLANEOUS_ENCRYPT);
	}

	@Override
	protected void makeGetMethodData(StringBuilder sb)
	{
		// No parameters are appended to the GET request.
		Logger.verbose(">> makeGETMethodData()");
	}

	@Override
	public InterfaceData makeInterfaceData(byte[] data)
	{
		Logger.verbose(">> makeInterfaceData()");
		WidgetMiscellaneousData interfaceData = new WidgetMiscellaneousData();
		JsonObject root = null;
		try
		{
			root = new JsonParser().parse(new String(data)).getAsJsonObject();
			// Only "response" is read, and no server time is stored for this command.
			interfaceData = JsonUtil.jsonToObject(root.get("response").toString(), WidgetMiscellaneousData.class);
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

		// Covers both a null from jsonToObject and any exception above, so callers never receive
		// null.
		if (interfaceData == null)
		{
			interfaceData = new WidgetMiscellaneousData();
		}

		// Any failure reading "code" or "message", including a null root after a parse error, sets
		// ERR_CUS_0200. A code that was read is overwritten if "message" is missing.
		try
		{
			interfaceData.setErrorCode(root.get("code").getAsString());
			interfaceData.setResultMsg(root.get("message").getAsString());
		}
		catch (Exception e)
		{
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
