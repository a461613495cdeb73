package com.skt.core.serverinterface.data.my.common;

import com.google.gson.a.c;
import com.skt.core.serverinterface.data.TlifeInterfaceData;

/**
 * 문의하기, 이용가이드 상세
 */
public class CommonDetailInfo extends TlifeInterfaceData {

	@c(a="noticeSeq",b={"useGuidSeq","inqrSeq"}) 
	protected int noticeSeq;
	@c(a="noticeTitle",b={"useGuidTitle","title"}) 
	protected String noticeTitle = "";
	@c(a="noticeDesc",b={"useGuidDesc","dscr"}) 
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
