/*
 * Sends a save request with one of two id sets and returns a CommonInterfaceData holding the reply
 * status. ticketSaveType picks the set: "M" sends msId and ticketMsId, and anything else sends
 * tSvcSeq. makeRequestBodyData builds the body, and makeInterfaceData reads the reply envelope's
 * response, responseTime, code and message.
 */
package com.skt.core.serverinterface.protocol.mission;

import android.content.Context;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.skt.common.log.Logger;
import com.skt.common.utility.JsonUtil;
import com.skt.core.callback.ResultListener;
import com.skt.core.serverinterface.command.Commands.Command;
import com.skt.core.serverinterface.data.InterfaceData;
import com.skt.core.serverinterface.data.common.CommonInterfaceData;
import com.skt.core.serverinterface.protocol.ProtocolTlife;

public class TicketSaveProtocol extends ProtocolTlife
{
	/**
	 * ticketSaveType has no default. If it stays null, equalsIgnoreCase treats it as not "M" and
	 * the tSvcSeq set is sent.
	 */
	private String ticketSaveType;
	private String msId = "";
	private String ticketMsId = "";
	private String tSvcSeq;
	
	public TicketSaveProtocol(ResultListener listener, Context context)
	{
		super(listener, context);
		Logger.verbose(">> ProtocolTicketSave()");
		commandId = Command.TLIFE_MISSION_TICKET_SAVE.getCommandId();
		setSecretHttp(true);
		selectHost(Command.TLIFE_MISSION_TICKET_SAVE.getPath());
		updateSecuredFlag(Command.TLIFE_MISSION_TICKET_SAVE);
	}
	public void setMsId(String msId)
	{
		this.msId = msId;
	}
	public void setTicketMsId(String ticketMsId)
	{
		this.ticketMsId = ticketMsId;
	}
	public void setTicketSaveType(String ticketSaveType)
	{
		this.ticketSaveType = ticketSaveType;
	}
	public void setTSvcSeq(String tSvcSeq)
	{
		this.tSvcSeq = tSvcSeq;
	}
	@Override
	public void makeRequestBodyData(StringBuilder sb)
	{
		Logger.verbose(">> makeRequestBodyData()");
		
		serializers.put("ticketSaveType", ticketSaveType);
		
		// The match ignores case, so both "m" and "M" pick msId and ticketMsId.
		if ("M".equalsIgnoreCase(ticketSaveType))
		{
			serializers.put("msId", msId);
			serializers.put("ticketMsId", ticketMsId);
		}
		else 
		{
			serializers.put("tSvcSeq", tSvcSeq);
		}

		// Secured requests go through JsonUtil.mapToJson and getEncReqJsonString, and others go
		// through gson.toJson. The map is cleared afterwards either way.
		if (isSecretHttp() == true && isSecured())
		{
			sb.append(getEncReqJsonString(JsonUtil.mapToJson(serializers)));
		}else{
			sb.append(gson.toJson(serializers));
		}

		serializers.clear();
	}
	@Override
	public InterfaceData makeInterfaceData(byte[] input)
	{
		Logger.verbose(">> makeInterfaceData()");
		CommonInterfaceData data = new CommonInterfaceData();
		JsonObject jsonObj = null;
		
		try
		{
			String inputStr = new String(input);
			jsonObj = new JsonParser().parse(inputStr).getAsJsonObject();
			data = gson.fromJson(jsonObj.get("response").toString(), CommonInterfaceData.class);
			if (data == null)
			{
				data = new CommonInterfaceData();
			}
			data.setCurrentServerTime(jsonObj.get("responseTime").getAsString());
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
		// message is read only together with code, and a reply without code gets ERR_CUS_0200.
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
