package com.skt.core.serverinterface.protocol.mission;

import android.content.Context;

import com.google.gson.n;
import com.google.gson.p;
import com.google.gson.t;
import com.skt.common.log.Logger;
import com.skt.core.callback.ResultListener;
import com.skt.core.serverinterface.constant.ServerDefine.Command;
import com.skt.core.serverinterface.data.InterfaceData;
import com.skt.core.serverinterface.data.mission.MissionMainData;
import com.skt.core.serverinterface.data.mission.common.EMissionSortTypeCode;
import com.skt.core.serverinterface.protocol.ProtocolTlife;

/**
 * Fetches a page of mission cards via GET with paging and an optional sort.
 */
public class ProtocolMissionCard extends ProtocolTlife {
	
	/**
	 * pageNo and rowNum default to 0 and are sent as they are, so callers set them before the
	 * request is built.
	 */
	private int pageNo = 0;
	private int rowNum = 0;
	private EMissionSortTypeCode sortType = EMissionSortTypeCode.MISSION_SORT_TYPE_NONE;
	
	public ProtocolMissionCard(ResultListener listener, Context context) {
		super(listener, context);
		
		Logger.verbose(">> ProtocolMissionCard()");
		 
		commandId 	= Command.TLIFE_MISSION_CARD.getCommandId();

		setGetMethod(true);
		setSecretHttp(true);
		setCommandUrl(Command.TLIFE_MISSION_CARD.getPath());
		
		updateSecuredFlag(Command.TLIFE_MISSION_CARD);
	}
	
	public void setRowNum(int count) {
		rowNum = count;
	}
	
	public void setPageNo(int page) {
		pageNo = page;
	}
	
	public void setSortType(EMissionSortTypeCode type) {
		sortType = type;
	}

	@Override
	protected void makeGetMethodData(StringBuilder requestURL) {
		Logger.verbose(">> makeGETMethodData()");
		// Both paging values are always in the query. For example, pageNo 2 and rowNum 20 give two
		// entries, plus sortTypeCd when a sort is chosen.
		params.put("pageNo", pageNo);
		params.put("rowNum", rowNum);
		// With MISSION_SORT_TYPE_NONE the server gets no sort key at all rather than a NONE code.
		if (sortType != EMissionSortTypeCode.MISSION_SORT_TYPE_NONE) {
			// 소팅 정보를 넣어준다.
			params.put("sortTypeCd", sortType.getCode());
		}
		requestURL.append(t.a(params));
		// Cleared so the paging keys do not linger in the shared params map.
		params.clear();
	}

	@Override
	public InterfaceData makeInterfaceData2(byte[] all) {
		Logger.verbose(">> makeInterfaceData()");
		MissionMainData  responseResult = null;
		n rootValue = null;
		
		responseResult 	= new MissionMainData();
		
		try {
			rootValue = new p().a(new String(all)).k();  
			
			responseResult 	= t.a(rootValue.a("response").toString(), MissionMainData.class);
			responseResult.setCurrentServerTime(rootValue.a("responseTime").b());
		} catch (IllegalStateException e) {
			Logger.error(">> IllegalStateException()");
			e.printStackTrace();
		} catch (t e) {
			Logger.error(">> JsonSyntaxException()");
			e.printStackTrace();
		} catch (UnsupportedOperationException e) {
			Logger.error(">> UnsupportedOperationException()");
			e.printStackTrace();
		} catch (Exception e) {
			Logger.error(">> Exception()");
			e.printStackTrace();
		}

		// Applied after the try, so the server's code and message are attached even when the
		// mapping failed.
		responseResult.setErrorCode(rootValue.a("code").b());
		responseResult.setResultMsg(rootValue.a("message").b());
		responseResult.setRequestCommandID(commandId);

		return responseResult;
	}
	
	@Override
	public void dumpRequestField2(String stepPrefix) {
		super.dumpRequestField2(stepPrefix);
	}
}
