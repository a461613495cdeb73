/*
 * Sends a mission answer and returns a TlifeInterfaceData that carries only the reply's status.
 * After the setters run, makeRequestBodyData adds the optional ids, the required msId and msCase,
 * and an inputInfo map that setHeaderProperties builds from caseType and inputInfo. It then writes
 * that JSON either wrapped by getEncReqJsonString or as is. makeInterfaceData reads the reply
 * envelope's response, responseTime, code and message fields.
 */
package com.skt.core.serverinterface.protocol.mission;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.skt.common.log.Logger;
import com.skt.core.callback.ResultListener;
import com.skt.core.serverinterface.command.Commands.Command;
import com.skt.core.serverinterface.data.InterfaceData;
import com.skt.core.serverinterface.data.TlifeInterfaceData;
import com.skt.core.serverinterface.data.mission.InputInfoData;
import com.skt.core.serverinterface.data.mission.common.EMissionCase;
import com.skt.core.serverinterface.protocol.ProtocolTlife;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MissionInputProtocol extends ProtocolTlife
{
	private String msId = "";
	private EMissionCase caseType;
	private InputInfoData inputInfo;
	private String rank;
	private String beId = "";
	private String ticketMsId;
	
	public MissionInputProtocol(ResultListener listener, Context context)
	{
		super(listener, context);
		Logger.verbose(">> ProtocolMissionInput()");
		commandId = Command.TLIFE_MISSION_INPUT.getCommandId();
		setSecretHttp(true);
		selectHost(Command.TLIFE_MISSION_INPUT.getPath());
		updateSecuredFlag(Command.TLIFE_MISSION_INPUT);
	}
	public void setMsId(String msId)
	{
		this.msId = msId;
	}
	public void setCase(EMissionCase caseType)
	{
		this.caseType = caseType;
	}
	public void setInputInfo(InputInfoData inputInfo)
	{
		this.inputInfo = inputInfo;
	}
	public void setRank(String rank)
	{
		this.rank = rank;
	}
	public void setBeId(String beId)
	{
		this.beId = beId;
	}
	public void setTicketMsId(String ticketMsId)
	{
		this.ticketMsId = ticketMsId;
	}
	@Override
	public void makeRequestBodyData(StringBuilder sb)
	{
		Logger.verbose(">> makeRequestBodyData()");
		
		// beId, rank and ticketMsId are sent only when non-empty, so both null and "" drop the
		// key. The rank goes out under the key setRank.
		if (!TextUtils.isEmpty(beId)) 
		{
			serializers.put("beId", beId);
		}

		if (!TextUtils.isEmpty(rank)) 
		{
			serializers.put("setRank", rank);
		}

		// msId is always sent, as "" when it was never set.
		serializers.put("msId", msId);
		
		if (!TextUtils.isEmpty(ticketMsId)) 
		{
			serializers.put("ticketMsId", ticketMsId);
		}
		
		// setCase must have been called first, because a null caseType throws here before anything
		// is appended to sb.
		serializers.put("msCase", caseType.getCode());
		serializers.put("inputInfo", setHeaderProperties());
		String jsonStr = gson.toJson(serializers);
		Logger.info("Request Data json : " + jsonStr );

		// Both branches use the same gson string, so the logged JSON is exactly what gets wrapped
		// or sent.
		if (isSecretHttp() == true && isSecured())
		{
			sb.append(getEncReqJsonString(jsonStr));
		} else {
			sb.append(jsonStr);
		}

		serializers.clear();
	}
	@Override
	public InterfaceData makeInterfaceData(byte[] input)
	{
		Logger.verbose(">> makeInterfaceData()");
		TlifeInterfaceData data = new TlifeInterfaceData();
		JsonObject jsonObj = null;
		
		// A failure while reading response or responseTime leaves data as the empty instance made
		// above. code and message are still read from jsonObj if the top-level parse worked.
		try
		{
			String inputStr = new String(input);
			jsonObj = new JsonParser().parse(inputStr).getAsJsonObject();
			data = gson.fromJson(jsonObj.get("response").toString(), TlifeInterfaceData.class);
			if (data == null)
			{
				data = new TlifeInterfaceData();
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
		// Without a parsed object or a code field, the error code is ERR_CUS_0200, and message is
		// copied only if present.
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
	
	// Builds the inputInfo payload for the current mission case
	private Map<String, Object> setHeaderProperties()
	{
		// caseType decides which single key is filled: multiChoice or essay as a JsonArray, or
		// categories or interests as inputInfo returns them. Any other case leaves the map empty,
		// which gives "inputInfo":{} in the body.
		Map<String, Object> compInfoMap = new HashMap<String, Object>();
		try
		{
			if (caseType == EMissionCase.MISSION_CASE_OBJECTIVE)
			{
				// The TypeToken gives Gson the list's element type, so each entry is serialized as
				// an object inside the array.
				Type type = new TypeToken<List<InputInfoData.MultiChoiceInfo>>()
				{
				}.getType();
				JsonArray jsonArray = (JsonArray)new Gson().toJsonTree(inputInfo.getMultiChoice(), type);
				compInfoMap.put("multiChoice", jsonArray.getAsJsonArray());
			} 
			else if (caseType == EMissionCase.MISSION_CASE_SUBJECTIVE)
			{
				Type type = new TypeToken<List<InputInfoData.EssayInfo>>()
				{
				}.getType();
				JsonArray jsonArray = (JsonArray)new Gson().toJsonTree(inputInfo.getEssay(), type);
				compInfoMap.put("essay", jsonArray.getAsJsonArray());
			}
			else if (caseType == EMissionCase.MISSION_CASE_CATEGORY)
			{
				compInfoMap.put("categories", inputInfo.getCategories());
			}
			else if (caseType == EMissionCase.MISSION_CASE_INTEREST)
			{
				compInfoMap.put("interests", inputInfo.getInterests());
			}
		}
		catch (Exception e)
		{
			// Any exception, such as a null inputInfo, is swallowed here. The map is returned with
			// whatever was put so far, usually nothing.
			e.printStackTrace();
			Logger.error(">> makeJsonArrayForType error for type MISSION_CASE_OBJECTIVE");
		}
		
		Logger.info(">> makeJsonArrayForType : " + gson.toJson(compInfoMap));
		return compInfoMap;
	}
}
