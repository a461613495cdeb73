/*
 * Detail record shared by notices, usage guides and inquiries. Gson's alternate names let each
 * source's keys (useGuidSeq, inqrSeq, dscr and so on) land in the same three notice fields, which
 * the generic seq/title/desc accessors expose.
 */
package com.skt.core.serverinterface.data.my.common;

import com.google.gson.annotations.SerializedName;
import com.skt.core.serverinterface.data.TlifeInterfaceData;

/**
 * 문의하기, 이용가이드 상세
 */
public class CommonDetailInfo extends TlifeInterfaceData {

	/**
	 * When parsing, any one of the listed names fills noticeSeq; for example {"inqrSeq":7} makes
	 * getSeq() return 7. When writing, only the primary name noticeSeq is emitted.
	 */
	@SerializedName(value = "noticeSeq", alternate = {"useGuidSeq","inqrSeq"}) 
	protected int noticeSeq;
	@SerializedName(value = "noticeTitle", alternate = {"useGuidTitle","title"}) 
	protected String noticeTitle = "";
	@SerializedName(value = "noticeDesc", alternate = {"useGuidDesc","dscr"}) 
	protected String noticeDesc = "";

	public void setSeq(int seq) {
		this.noticeSeq = seq;
	}
	
	public int getSeq() {
		return this.noticeSeq;
	}
	
	public String getTitle() {
		return this.noticeTitle;
	}
	public void setTitle(String title) {
		this.noticeTitle = title;
	}

	public String getDesc() {
		return this.noticeDesc;
	}
	public void setDesc(String desc) {
		this.noticeDesc = desc;
	}
}
