/*
 * Describes one inquiry in detail by extending CommonDetailInfo with category and status enums, a
 * regDt string and the ansDscr, ansId and ansDt strings. Unlike the list types here it does not
 * extend TlifeInterfaceData directly, and it declares no nested types. The enum fields use the
 * same types as QuestionListData entries, so a list row and its detail carry matching codes.
 */
package com.skt.core.serverinterface.data.my.noti;

import com.skt.core.serverinterface.data.my.common.CommonDetailInfo;
import com.skt.core.serverinterface.data.my.common.EQuestionCategoryCode;
import com.skt.core.serverinterface.data.my.common.EQuestionStatusCode;

/**
 * <pre>
 * 설    명: [My > 알림 > 문의하기 > 문의 상세 조회] Response 데이터
 * </pre>
 */
public class QuestionDetailData extends CommonDetailInfo {

	private EQuestionCategoryCode categoryCd;
	private EQuestionStatusCode status;
	private String regDt;
	/**
	 * These three reference fields have no initializer, so each stays null until its setter is
	 * called.
	 */
	private String ansDscr;
	private String ansId;
	private String ansDt;


	public EQuestionCategoryCode getCategoryCd()       { return categoryCd; }
	public void setCategoryCd(EQuestionCategoryCode categoryCd)        { this.categoryCd = categoryCd; }

	public EQuestionStatusCode getStatus()                     { return status; }
	public void setStatus(EQuestionStatusCode status)      { this.status = status; }

	public String getRegDt()           { return regDt; }
	public void setRegDt(String regDt) { this.regDt = regDt; }

	public String getAnsDscr()         { return ansDscr; }
	public void setAnsDscr(String ansDscr)     { this.ansDscr = ansDscr; }

	public String getAndId()                   { return ansId; }
	public void setAndId(String ansId)         { this.ansId = ansId; }

	public String getAnsDt()           { return ansDt; }
	public void setAnsDt(String ansDt) { this.ansDt = ansDt; }

}
