/*
 * Fetches mission operation data for one beId by GET and parses the reply into OperationData. The
 * constructor sets GET mode, so the query comes from makeGetMethodData, which holds only beId.
 * makeInterfaceData then unwraps response and copies the status fields from the envelope.
 */
package com.skt.core.serverinterface.protocol.mission;

import android.content.Context;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.skt.common.log.Logger;
import com.skt.core.callback.ResultListener;
import com.skt.core.serverinterface.command.Commands.Command;
import com.skt.core.serverinterface.data.InterfaceData;
import com.skt.core.serverinterface.data.mission.OperationData;
import com.skt.core.serverinterface.protocol.ProtocolTlife;

public class MissionOperationProtocol extends ProtocolTlife
{
	private String beId;
	
	public MissionOperationProtocol(ResultListener listener, Context context)
	{
		super(listener, context);
		Logger.verbose(">> ProtocolMissionOperation()");
		commandId = Command.TLIFE_MISSION_OPERATION.getCommandId();
		setGetMethod(true);
		setSecretHttp(true);
		selectHost(Command.TLIFE_MISSION_OPERATION.getPath());
		updateSecuredFlag(Command.TLIFE_MISSION_OPERATION);
	}
	public void setBeId(String beId)
	{
		this.beId = beId;
	}
	@Override
	protected void makeGetMethodData(StringBuilder sb)
	{
		Logger.verbose(">> makeGETMethodData()");
		// beId is put even when it was never set, leaving it null in the map.
		serializers.put("beId", beId);

		// The query is written as plain gson JSON and is not wrapped by getEncReqJsonString.
		sb.append(gson.toJson(serializers));
		serializers.clear();
	}
	@Override
	public InterfaceData makeInterfaceData(byte[] input)
	{
		Logger.verbose(">> makeInterfaceData()");
		OperationData data = new OperationData();
		JsonObject jsonObj = null;
		
		try
		{
			String inputStr = new String(input);
			jsonObj = new JsonParser().parse(inputStr).getAsJsonObject();
			// The parse result goes into a separate variable, so a null result keeps the instance
			// created above, and so does a thrown parse.
			OperationData parsed = gson.fromJson(jsonObj.get("response").toString(), OperationData.class);
			if (parsed != null)
			{
				data = parsed;
			}
			data.setCurrentServerTime(jsonObj.get("responseTime").getAsString());
		}
		catch (IllegalStateException e)
		{
			Logger.error(">> IllegalStateException()");
			e.printStackTrace();
		}
		catch (JsonSyntaxException e)
		{
			Logger.error(">> JsonSyntaxException()");
			e.printStackTrace();
		}
		catch (UnsupportedOperationException e)
		{
			Logger.error(">> UnsupportedOperationException()");
			e.printStackTrace();
		}
		catch (Exception e)
		{
			Logger.error(">> Exception()");
			e.printStackTrace();
		}
		// message is read alongside code outside the try, so it must be present whenever code is.
		// With no code, the error code is ERR_CUS_0200.
		if (jsonObj != null && jsonObj.has("code"))
		{
			data.setErrorCode(jsonObj.get("code").getAsString());
			data.setResultMsg(jsonObj.get("message").getAsString());
		}
		else
		{
			data.setErrorCode("ERR_CUS_0200");
		}
		data.setRequestCommandID(commandId);
		return data;
	}
	@Override
	public void dumpRequestField(String str)
	{
		super.dumpRequestField(str);
	}
}
