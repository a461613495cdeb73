/*
 * Carries the inquiry-category list response: each entry pairs a display name with an
 * EQuestionCategoryCode, and the outer class only holds the list.
 */
package com.skt.core.serverinterface.data.my.noti;

import com.skt.core.serverinterface.data.TlifeInterfaceData;
import com.skt.core.serverinterface.data.my.common.EQuestionCategoryCode;

import java.util.List;

/**
 * <pre>
 * 설    명: [My > 알림 > 문의하기 > 문의 유형 리스트] Response 데이터
 * </pre>
 */
public class QuestionCategoriesData extends TlifeInterfaceData {

	private List<MyQuestionCategories> categoryList;


	/**
	 * Non-static inner class, so creating one in code takes an enclosing instance, as in data.new
	 * MyQuestionCategories().
	 */
	public class MyQuestionCategories {
		private String categoryNm;
		/**
		 * Typed as the shared enum, so this code is the same type that the question list and
		 * detail responses use.
		 */
		private EQuestionCategoryCode categoryCd;

		public String getCategoryNm() { return categoryNm; }
		public void setCategoryNm(String categoryNm) { this.categoryNm = categoryNm; }

		public EQuestionCategoryCode getCategoryCd() { return categoryCd; }
		public void setCategoryCd(EQuestionCategoryCode categoryCd) { this.categoryCd = categoryCd; }

	}


	public List<MyQuestionCategories> getCategoryList()                 { return categoryList; }
	public void setCategoryList(List<MyQuestionCategories> categoryList)    { this.categoryList = categoryList; }

}
