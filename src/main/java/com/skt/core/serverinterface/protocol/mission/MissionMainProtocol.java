/*
 * Requests the mission main list by GET and parses the reply into MissionMainData. The constructor
 * marks the request as GET, so the base class calls makeGetMethodData instead of a body builder,
 * and rowNum and sortType shape that query. makeInterfaceData unwraps the response object and
 * copies the status fields from the reply envelope.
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
import com.skt.core.serverinterface.data.mission.MissionMainData;
import com.skt.core.serverinterface.data.mission.common.EMissionSortTypeCode;
import com.skt.core.serverinterface.protocol.ProtocolTlife;

public class MissionMainProtocol extends ProtocolTlife
{
	/**
	 * 0 and MISSION_SORT_TYPE_NONE mean "not set", and makeGetMethodData leaves out any field that
	 * still holds them.
	 */
	private int rowNum = 0;
	private EMissionSortTypeCode sortType = EMissionSortTypeCode.MISSION_SORT_TYPE_NONE;
	
	public MissionMainProtocol(ResultListener listener, Context context)
	{
		super(listener, context);
		Logger.verbose(">> ProtocolMissionMain()");
		commandId = Command.TLIFE_MISSION_MAIN.getCommandId();
		setGetMethod(true);
		setSecretHttp(true);
		selectHost(Command.TLIFE_MISSION_MAIN.getPath());
		updateSecuredFlag(Command.TLIFE_MISSION_MAIN);
	}
	public void setRowNum(int rowNum)
	{
		this.rowNum = rowNum;
	}
	public void setSortType(EMissionSortTypeCode sortType)
	{
		this.sortType = sortType;
	}
	@Override
	protected void makeGetMethodData(StringBuilder sb)
	{
		Logger.verbose(">> makeGETMethodData()");
		// For example, rowNum 20 with sort NONE yields {"rowNum":20}, and leaving both at their
		// defaults yields {}.
		if (rowNum != 0)
		{
			serializers.put("rowNum", rowNum);
		}
		if (sortType != EMissionSortTypeCode.MISSION_SORT_TYPE_NONE)
		{
			serializers.put("sortTypeCd", sortType.getCode());
		}

		// The GET data is plain gson JSON without getEncReqJsonString wrapping, whatever the
		// secured flag says.
		sb.append(gson.toJson(serializers));
		serializers.clear();
	}
	@Override
	public InterfaceData makeInterfaceData(byte[] input)
	{
		Logger.verbose(">> makeInterfaceData()");
		MissionMainData data = new MissionMainData();
		JsonObject jsonObj = null;
		
		try
		{
			String inputStr = new String(input);
			jsonObj = new JsonParser().parse(inputStr).getAsJsonObject();
			data = gson.fromJson(jsonObj.get("response").toString(), MissionMainData.class);
			if (data == null)
			{
				data = new MissionMainData();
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
		// message is read whenever code is present. A reply with code but no message therefore
		// throws from this line, which sits outside the try. Without code, the error code is
		// ERR_CUS_0200.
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
