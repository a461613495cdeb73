/*
 * Posts the device number and reads the reply into a WidgetRemainData, caching the raw "response"
 * JSON under "widget_remain_data" in the widget preferences. When the request is both secret-HTTP
 * and secured, the body goes through getEncWidgetReqJsonString together with the
 * WidgetMiscellaneousData passed to setMiscData. That data therefore has to be set before the body
 * is built. Otherwise the plain JSON map is sent. The reply always yields a non-null object with
 * the command id, plus either the server's code or ERR_CUS_0200.
 */
package com.skt.core.serverinterface.protocol.widget;

import android.content.Context;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.skt.common.log.Logger;
import com.skt.common.prefs.PrefsStore;
import com.skt.common.utility.DeviceInfo;
import com.skt.common.utility.JsonUtil;
import com.skt.core.callback.ResultListener;
import com.skt.core.serverinterface.command.Commands.Command;
import com.skt.core.serverinterface.data.InterfaceData;
import com.skt.core.serverinterface.data.widget.WidgetMiscellaneousData;
import com.skt.core.serverinterface.data.widget.WidgetRemainData;
import com.skt.core.serverinterface.protocol.ProtocolTlife;

public class ProtocolWidgetRemainData extends ProtocolTlife
{
	private Context appContext = null;
	/**
	 * Null until setMiscData is called, and read only on the encrypted path.
	 */
	private WidgetMiscellaneousData miscData = null;

	public ProtocolWidgetRemainData(ResultListener _listener, Context _context)
	{
		super(_listener, _context);
		Logger.verbose(">> ProtocolWidgetRemainData()");
		appContext = _context;

		commandId = Command.TLIFE_WIDGET_REMAIN_DATA.getCommandId();
		setWidget(true);
		// No GET flag is set, so the base class builds a request body through
		// makeRequestBodyData.
		setSecretHttp(true);
		selectHost(Command.TLIFE_WIDGET_REMAIN_DATA.getPath());
		updateSecuredFlag(Command.TLIFE_WIDGET_REMAIN_DATA);
	}

	public void setMiscData(WidgetMiscellaneousData data)
	{
		miscData = data;
	}

	@Override
	protected void makeRequestBodyData(StringBuilder sb)
	{
		Logger.verbose(">> makeRequestBodyData()");
		// The device number is the only field. On the secured path the whole map is encrypted.
		serializers.put("mdn", DeviceInfo.getMdn(appContext));

		if (isSecretHttp() && isSecured())
		{
			sb.append(getEncWidgetReqJsonString(gson.toJson(serializers), miscData));
		}
		else
		{
			sb.append(JsonUtil.mapToJson(serializers));
		}
		// Clears the shared map so the number is not carried into another request.
		serializers.clear();
	}

	@Override
	public InterfaceData makeInterfaceData(byte[] data)
	{
		Logger.verbose(">> makeInterfaceData()");
		WidgetRemainData interfaceData = new WidgetRemainData();
		JsonObject root = null;
		try
		{
			root = new JsonParser().parse(new String(data)).getAsJsonObject();
			// No server time is stored here, and a null result still lets the cache write below
			// run.
			interfaceData = JsonUtil.jsonToObject(root.get("response").toString(), WidgetRemainData.class);

			PrefsStore prefs = PrefsStore.getNamedInstance(appContext, "SHARED_PREF_NAME_WIDGET");
			prefs.putString("widget_remain_data", root.get("response").toString());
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
			interfaceData = new WidgetRemainData();
		}

		// A missing field makes get return null, which is handled the same way as a JSON null:
		// ERR_CUS_0200 is used.
		if (root != null && root.get("code") != null && !root.get("code").isJsonNull())
		{
			interfaceData.setErrorCode(root.get("code").getAsString());
		}
		else
		{
			interfaceData.setErrorCode("ERR_CUS_0200");
		}
		// "message" is optional and is checked independently of "code".
		if (root != null && root.get("message") != null && !root.get("message").isJsonNull())
		{
			interfaceData.setResultMsg(root.get("message").getAsString());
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
