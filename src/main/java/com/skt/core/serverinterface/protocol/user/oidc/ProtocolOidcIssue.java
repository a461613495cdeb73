/*
 * Issues a GET request that carries a single "ist" value taken from the request type, and reads
 * the reply into a LoginOidcIssueData. The constructor puts the base class in GET mode, so request
 * data comes from makeGetMethodData rather than a body. setRequestType must be called before the
 * request is built, because requestType starts null and is dereferenced there. The result always
 * carries the command id, plus either the server's code and message or the fallback ERR_CUS_0200.
 */
package com.skt.core.serverinterface.protocol.user.oidc;

import android.content.Context;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.skt.common.log.Logger;
import com.skt.common.utility.JsonUtil;
import com.skt.core.callback.ResultListener;
import com.skt.core.serverinterface.command.Commands.Command;
import com.skt.core.serverinterface.data.InterfaceData;
import com.skt.core.serverinterface.data.service.LoginOidcIssueData;
import com.skt.core.serverinterface.data.service.tid.OidcRequestData;
import com.skt.core.serverinterface.protocol.ProtocolTlife;

public class ProtocolOidcIssue extends ProtocolTlife
{
	/**
	 * Null until setRequestType is called, and read only when the GET data is built.
	 */
	private OidcRequestData.EOidcRequestType requestType;

	public ProtocolOidcIssue(ResultListener _listener, Context _context)
	{
		super(_listener, _context);
		Logger.verbose(">> ProtocolOidcIssue()");

		commandId = Command.TLIFE_USR_OIDC_ISSUE.getCommandId();
		setGetMethod(true);
		setSecretHttp(true);
		selectHost(Command.TLIFE_USR_OIDC_ISSUE.getPath());
		updateSecuredFlag(Command.TLIFE_USR_OIDC_ISSUE);
	}

	public void setRequestType(OidcRequestData.EOidcRequestType requestType)
	{
		this.requestType = requestType;
	}

	@Override
	protected void makeGetMethodData(StringBuilder sb)
	{
		// The JSON text is appended to sb as the GET data. The map is then cleared so "ist" is not
		// carried into another request.
		serializers.put("ist", requestType.getRequestType());
		sb.append(JsonUtil.mapToJson(serializers));
		serializers.clear();
	}

	@Override
	public InterfaceData makeInterfaceData(byte[] data)
	{
		Logger.verbose(">> makeInterfaceData()");
		LoginOidcIssueData interfaceData = new LoginOidcIssueData();
		JsonObject root = null;
		try
		{
			root = new JsonParser().parse(new String(data)).getAsJsonObject();
			LoginOidcIssueData parsed = JsonUtil.jsonToObject(root.get("response").toString(), LoginOidcIssueData.class);
			// A null from jsonToObject keeps the empty default object, so the server time can
			// still be set.
			if (parsed != null)
			{
				interfaceData = parsed;
			}
			interfaceData.setCurrentServerTime(root.get("responseTime").getAsString());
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

		// A "code" field takes precedence over the fallback. When there is no root, as after a
		// parse failure, ERR_CUS_0200 is used.
		if (root != null && root.has("code"))
		{
			interfaceData.setErrorCode(root.get("code").getAsString());
			interfaceData.setResultMsg(root.get("message").getAsString());
		}
		else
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
