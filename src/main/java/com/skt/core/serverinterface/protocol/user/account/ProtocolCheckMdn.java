/*
 * Builds a check request that sends an RSA public key and the device number encrypted with that
 * key, then reads the reply into a LoginOidcVerifyData. The constructor sets the command id, turns
 * on secret HTTP, and picks the host and secured flag from that same command, so all four must
 * name the same command. makeRequestBodyData also stores the encrypted number in the session
 * singleton as the last subscriber id. makeInterfaceData returns a non-null object tagged with the
 * command id.
 */
package com.skt.core.serverinterface.protocol.user.account;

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

public class ProtocolCheckMdn extends ProtocolTlife
{
	/**
	 * Context used for key lookup and encryption in makeRequestBodyData.
	 */
	private Context appContext = null;

	public ProtocolCheckMdn(ResultListener _listener, Context _context)
	{
		super(_listener, _context);
		Logger.verbose(">> ProtocolCheckMdn()");
		appContext = _context;

		commandId = Command.TLIFE_USR_ACCOUNT_CHECK_MDN.getCommandId();
		setSecretHttp(true);
		selectHost(Command.TLIFE_USR_ACCOUNT_CHECK_MDN.getPath());
		updateSecuredFlag(Command.TLIFE_USR_ACCOUNT_CHECK_MDN);
	}

	@Override
	public void makeRequestBodyData(StringBuilder sb)
	{
		Logger.verbose(">> makeRequestBodyData()");
		// The key is fetched first because the number is encrypted with it, and both are sent in
		// the same body.
		String nRsaKey = getRsaKey(RsaKeyManager.getInstance(appContext));
		String mdn = encryptWithDeviceKey(appContext, nRsaKey);
		SessionState.getInstance().setLastSubscriberId(mdn);

		serializers.put("rsaPub", nRsaKey);
		serializers.put("mdn", mdn);
		sb.append(JsonUtil.mapToJson(serializers));
		// serializers is shared with the base class, so clearing it after writing keeps these
		// fields out of the next request this instance builds.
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
			// If jsonToObject returns null, the next line throws a NullPointerException. The
			// catch-all below takes it, and the null check after the catches supplies an empty
			// object.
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

		// A top-level "code" is copied as the error code and "message" as the result text. An
		// unparsed body, or one without "code", gets the fixed fallback ERR_CUS_0200.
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
