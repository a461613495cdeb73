/*
 * Sends a mission friend-join request and turns the reply into a MissionFriendJoinData. Callers
 * fill the six string fields through the setters. The base class then calls makeRequestBodyData to
 * build the body and later calls makeInterfaceData with the raw reply bytes. The constructor takes
 * the command id, host path and secured flag from TLIFE_MISSION_FRIEND_JOIN, and those flags
 * decide which body form is written.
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
import com.skt.core.serverinterface.data.mission.MissionFriendJoinData;
import com.skt.core.serverinterface.protocol.ProtocolTlife;

public class MissionFriendJoinProtocol extends ProtocolTlife
{
	/**
	 * beId and msId start as empty strings and the other four start as null, so an unset field
	 * still gets its key in the map below.
	 */
	private String beId = "";
	private String setRank;
	private String msId = "";
	private String prodId;
	private String openUsrNo;
	private String msRoomSeq;
	
	public MissionFriendJoinProtocol(ResultListener listener, Context context)
	{
		super(listener, context);
		Logger.verbose(">> ProtocolMissionFriendJoin()");
		commandId = Command.TLIFE_MISSION_FRIEND_JOIN.getCommandId();
		setSecretHttp(true);
		selectHost(Command.TLIFE_MISSION_FRIEND_JOIN.getPath());
		updateSecuredFlag(Command.TLIFE_MISSION_FRIEND_JOIN);
	}
	public void setBeId(String beId)
	{
		this.beId = beId;
	}
	public void setRank(String setRank)
	{
		this.setRank = setRank;
	}
	public void setMsId(String msId)
	{
		this.msId = msId;
	}
	public void setProdId(String prodId)
	{
		this.prodId = prodId;
	}
	public void setOpenUsrNo(String openUsrNo)
	{
		this.openUsrNo = openUsrNo;
	}
	public void setMsRoomSeq(String msRoomSeq)
	{
		this.msRoomSeq = msRoomSeq;
	}
	@Override
	public void makeRequestBodyData(StringBuilder sb)
	{
		Logger.verbose(">> makeRequestBodyData()");
		// All six keys are put unconditionally. The map is cleared at the end, so a reused
		// instance never carries keys into the next body.
		serializers.put("beId", beId);
		serializers.put("setRank", setRank);
		serializers.put("msId", msId);
		serializers.put("prodId", prodId);
		serializers.put("openUsrNo", openUsrNo);
		serializers.put("msRoomSeq", msRoomSeq);
		
		// The JSON is wrapped by getEncReqJsonString only when both the secret-HTTP flag set in
		// the constructor and the secured flag are on. That path serializes with
		// JsonUtil.mapToJson and the plain path with gson.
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
		MissionFriendJoinData data = new MissionFriendJoinData();
		JsonObject jsonObj = null;
		
		// If reading response or responseTime throws, data keeps the fresh instance made above.
		// jsonObj stays set when the top-level parse succeeded, so code and message below are
		// still copied.
		try
		{
			String inputStr = new String(input);
			jsonObj = new JsonParser().parse(inputStr).getAsJsonObject();
			data = gson.fromJson(jsonObj.get("response").toString(), MissionFriendJoinData.class);
			if (data == null)
			{
				data = new MissionFriendJoinData();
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
		// With no parsed object or no code field, the error code becomes ERR_CUS_0200. message is
		// copied only when present.
		if (jsonObj != null && jsonObj.has("code"))
		{
			data.setErrorCode(jsonObj.get("code").getAsString());
		}
		else
		{
			data.setErrorCode("ERR_CUS_0200");
		}
		if (jsonObj != null && jsonObj.has("message"))
		{
			data.setResultMsg(jsonObj.get("message").getAsString());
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
