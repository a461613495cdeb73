/*
 * Sends an RSA public key together with the device number encrypted under it, and reads the reply
 * into a LoginOidcVerifyData. The body is built the same way as in ProtocolCheckMdn, but with the
 * base class context. Before sending, it stores the encrypted number in the session as the last
 * subscriber id. Reply handling falls back to empty data and to ERR_CUS_0200 whenever the JSON
 * cannot be read.
 */
package com.skt.core.serverinterface.protocol.user.oidc;

import android.content.Context;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.skt.common.log.Logger;
import com.skt.common.utility.JsonUtil;
import com.skt.core.benefit.RsaKeyManager;
import com.skt.core.callback.ResultListener;
import com.skt.core.serverinterface.command.Commands.Command;
import com.skt.core.serverinterface.data.InterfaceData;
import com.skt.core.serverinterface.data.service.LoginOidcVerifyData;
import com.skt.core.serverinterface.protocol.ProtocolTlife;
import com.skt.core.session.SessionState;

public class ProtocolOidcVerify extends ProtocolTlife
{
	public ProtocolOidcVerify(ResultListener _listener, Context _context)
	{
		super(_listener, _context);
		Logger.verbose(">> ProtocolOidcVerify()");

		commandId = Command.TLIFE_USR_OIDC_VERIFY.getCommandId();
		setSecretHttp(true);
		selectHost(Command.TLIFE_USR_OIDC_VERIFY.getPath());
		updateSecuredFlag(Command.TLIFE_USR_OIDC_VERIFY);
	}

	@Override
	public void makeRequestBodyData(StringBuilder sb)
	{
		Logger.verbose(">> makeRequestBodyData()");
		// The key comes first because the number is encrypted with it and both are sent together.
		String nRsaKey = getRsaKey(RsaKeyManager.getInstance(context));
		String mdn = encryptWithDeviceKey(context, nRsaKey);
		SessionState.getInstance().setLastSubscriberId(mdn);

		serializers.put("rsaPub", nRsaKey);
		serializers.put("mdn", mdn);
		sb.append(JsonUtil.mapToJson(serializers));
		// Clears the shared map so these fields are not reused by the next request.
		serializers.clear();
	}

	@Override
	public InterfaceData makeInterfaceData(byte[] data)
	{
		Logger.verbose(">> makeInterfaceData()");
		LoginOidcVerifyData interfaceData = new LoginOidcVerifyData();
		JsonObject root = null;
		try
		{
			root = new JsonParser().parse(new String(data)).getAsJsonObject();
			// A null from jsonToObject makes the next line throw. The catch-all below absorbs it,
			// and the null check replaces the object.
			interfaceData = JsonUtil.jsonToObject(root.get("response").toString(), LoginOidcVerifyData.class);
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

		if (interfaceData == null)
		{
			interfaceData = new LoginOidcVerifyData();
		}

		// A null root, or a missing "code" or "message", throws here and lands in the catch, which
		// sets ERR_CUS_0200. If "code" is present but "message" is missing, the code is set first
		// and then overwritten by the fallback.
		try
		{
			interfaceData.setErrorCode(root.get("code").getAsString());
			interfaceData.setResultMsg(root.get("message").getAsString());
		}
		catch (Exception e)
		{
			Logger.error(new Object[] { "-- Json Parsing Error" });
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
