/*
 * Builds the login request for the device number and reads the reply into a LoginOidcVerifyData.
 * Callers set reqType and authMinor before the body is built. reqType defaults to an empty string,
 * so an unset instance sends an empty reqType and no authMinorYn. Building the body also stores an
 * encrypted device number as the id token in the session's OIDC response data. The body goes
 * through getEncReqJsonString only when both the secret-HTTP flag and isSecured() hold.
 */
package com.skt.core.serverinterface.protocol.user.account;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.skt.common.log.Logger;
import com.skt.common.utility.DeviceInfo;
import com.skt.common.utility.JsonUtil;
import com.skt.core.benefit.AesCipher;
import com.skt.core.callback.ResultListener;
import com.skt.core.serverinterface.command.Commands.Command;
import com.skt.core.serverinterface.data.InterfaceData;
import com.skt.core.serverinterface.data.service.LoginOidcVerifyData;
import com.skt.core.serverinterface.protocol.ProtocolTlife;
import com.skt.core.session.SessionState;

public class ProtocolLoginMdn extends ProtocolTlife
{

	private String reqType = "";
	private boolean authMinor = false;

	public ProtocolLoginMdn(ResultListener _listener, Context _context)
	{
		super(_listener, _context);
		Logger.verbose(">> ProtocolLoginMdn()");

		commandId = Command.TLIFE_USR_ACCOUNT_LOGIN_MDN.getCommandId();
		setSecretHttp(true);
		selectHost(Command.TLIFE_USR_ACCOUNT_LOGIN_MDN.getPath());
		updateSecuredFlag(Command.TLIFE_USR_ACCOUNT_LOGIN_MDN);
	}

	public void setReqType(String reqType)
	{
		this.reqType = reqType;
	}

	public void setAuthMinor(boolean authMinor)
	{
		this.authMinor = authMinor;
	}

	@Override
	public void makeRequestBodyData(StringBuilder sb)
	{
		Logger.verbose(">> makeRequestBodyData()");
		// The device number is encrypted with the session's TID sequence number as a hex key. The
		// result goes to the session, not into the request body.
		String pk = AesCipher.encryptWithHexKey(DeviceInfo.getMdn(context), SessionState.getInstance().getTidSeqNo());
		SessionState.getInstance().getOidcResponseData().setIdToken(pk);

		serializers.put("reqType", reqType);
		// authMinorYn is only sent for request type "S"
		if (!TextUtils.isEmpty(reqType) && "S".equalsIgnoreCase(reqType))
		{
			serializers.put("authMinorYn", toYesNo(authMinor));
		}

		// The encrypted path serializes with gson.toJson and the plain path with
		// JsonUtil.mapToJson. Both read the same serializers entries.
		if (isSecretHttp() && isSecured())
		{
			sb.append(getEncReqJsonString(gson.toJson(serializers)));
		}
		else
		{
			sb.append(JsonUtil.mapToJson(serializers));
		}
		// Clearing the shared map keeps reqType and authMinorYn out of later requests from this
		// instance.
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
			LoginOidcVerifyData parsed = JsonUtil.jsonToObject(root.get("response").toString(), LoginOidcVerifyData.class);
			// Keeping the default object when parsing yields null lets the server time be set
			// without a null dereference.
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

		// With no parsed root or no "code" field, the fixed fallback ERR_CUS_0200 is set.
		// Otherwise "code" and "message" are copied.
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
