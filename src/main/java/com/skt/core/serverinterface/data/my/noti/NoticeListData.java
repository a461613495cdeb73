/*
 * Holds the notice list response: a list of entries, each with a regDt string, a noticeTitle and
 * an integer noticeSeq, plus a separate total count. The outer class owns the list, and each entry
 * is a non-static inner object, so it belongs to an enclosing NoticeListData instance.
 */
package com.skt.core.serverinterface.data.my.noti;

import com.skt.core.serverinterface.data.TlifeInterfaceData;

import java.util.List;

/**
 * <pre>
 * 설    명: [My > 알림 > 공지사항 > 공지사항 리스트] Response 데이터
 * </pre>
 */
public class NoticeListData extends TlifeInterfaceData {

	private List<MyNoticeList> noticeList;
	/**
	 * Kept apart from noticeList, so it need not match the list's size; as a primitive it reads 0
	 * until it is set.
	 */
	private int listTotCnt;


	public class MyNoticeList {
		private String regDt;
		private String noticeTitle;
		private int noticeSeq;

		public String getRegDt()                 { return regDt; }
		public void setRegDt(String regDt)       { this.regDt = regDt; }

		public String getNoticeTitle()                     { return noticeTitle; }
		public void setNoticeTitle(String noticeTitle)     { this.noticeTitle = noticeTitle; }

		public int getNoticeSeq()             { return noticeSeq; }
		public void setNoticeSeq(int noticeSeq)    { this.noticeSeq = noticeSeq; }
	}


	public List<MyNoticeList> getNoticeList()          { return noticeList; }
	public void setNoticeList(List<MyNoticeList> noticeList)   { this.noticeList = noticeList; }

	public int getListTotCnt()        { return listTotCnt; }
	public void setListTotCnt(int listTotCnt)        { this.listTotCnt = listTotCnt; }
}
