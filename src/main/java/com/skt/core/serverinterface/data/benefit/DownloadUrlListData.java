/*
 * Wraps a list of series entries and a raw Gson JsonObject, with plain accessors on top of
 * TlifeInterfaceData.
 */
package com.skt.core.serverinterface.data.benefit;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.skt.core.serverinterface.data.TlifeInterfaceData;

import java.util.List;

public class DownloadUrlListData extends TlifeInterfaceData {
	/**
	 * Gson fills this field from either the downUrlListOb or the contentsInfoList key, and writes
	 * it back out under downUrlListOb.
	 */
	@SerializedName(value = "downUrlListOb", alternate = "contentsInfoList")
	protected List<CommonSeriesListInfo> downUrlListOb;
	
	protected JsonObject mJsonObj;

	
	public List<CommonSeriesListInfo> getDownUrlListOb() {
		return downUrlListOb;
	}

	public void setDownUrlListOb(List<CommonSeriesListInfo> downUrlListOb) {
		this.downUrlListOb = downUrlListOb;
	}

	public JsonObject getJsonObj() {
		return mJsonObj;
	}

	public void setJsonObj(JsonObject mJsonObj) {
		this.mJsonObj = mJsonObj;
	}
}
