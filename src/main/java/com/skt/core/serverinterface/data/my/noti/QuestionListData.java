/*
 * Models the inquiry list response: inqrList holds one summary per inquiry (inqrSeq, category and
 * status enums, title, regDt), and listTotCnt carries a count reported alongside it. Category and
 * status use the same enum types as the detail response, so a list entry and its detail share
 * codes.
 */
package com.skt.core.serverinterface.data.my.noti;

import com.skt.core.serverinterface.data.TlifeInterfaceData;
import com.skt.core.serverinterface.data.my.common.EQuestionCategoryCode;
import com.skt.core.serverinterface.data.my.common.EQuestionStatusCode;

import java.util.List;

/**
 * <pre>
 * 설    명: [My > 알림 > 문의하기 > 문의 리스트] Response 데이터
 * </pre>
 */
public class QuestionListData extends TlifeInterfaceData {

	private List<MyInqrList> inqrList;
	/**
	 * Set independently of inqrList.size(); as a primitive it stays 0 when never set.
	 */
	private int listTotCnt;


	/**
	 * Non-static inner class, so code that creates entries needs an enclosing QuestionListData
	 * instance.
	 */
	public class MyInqrList {
		/**
		 * Primitive int, so an entry whose sequence was never set reads 0 rather than null.
		 */
		private int inqrSeq;
		private EQuestionCategoryCode categoryCd;
		private String title;
		private EQuestionStatusCode status;
		private String regDt;

		public int getInqrSeq()            { return inqrSeq; }
		public void setInqrSeq(int inqrSeq)    { this.inqrSeq = inqrSeq; }

		public EQuestionCategoryCode getCategoryCd()       { return categoryCd; }
		public void setCategoryCd(EQuestionCategoryCode categoryCd)        { this.categoryCd = categoryCd; }

		public String getTitle()           { return title; }
		public void setTitle(String title) { this.title = title; }

		public EQuestionStatusCode getStatus()                     { return status; }
		public void setStatus(EQuestionStatusCode status)      { this.status = status; }

		public String getRegDt()           { return regDt; }
		public void setRegDt(String regDt) { this.regDt = regDt; }
	}


	public List<MyInqrList> getInqrList()            { return inqrList; }
	public void setInqrList(List<MyInqrList> inqrList)         { this.inqrList = inqrList; }

	public int getListTotCnt()                 { return listTotCnt; }
	public void setListTotCnt(int listTotCnt)      { this.listTotCnt = listTotCnt; }

}
