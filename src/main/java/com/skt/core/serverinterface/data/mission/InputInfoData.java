/*
 * Holds one set of answers: two strings plus lists of multiple-choice picks and essay replies,
 * each list element an inner-class object keyed by an int question number. Fields are only stored
 * and returned, with nothing validated, copied or defaulted, so a list that is never set stays
 * null.
 */
package com.skt.core.serverinterface.data.mission;

import java.util.List;

public class InputInfoData {

	protected String categories;
	protected String interests;
	protected List<MultiChoiceInfo> multiChoice;
	protected List<EssayInfo> essay;

	public String getCategories() {
		return categories;
	}
	public void setCategories(String categories) {
		this.categories = categories;
	}
	public String getInterests() {
		return interests;
	}
	public void setInterests(String interests) {
		this.interests = interests;
	}
	public List<MultiChoiceInfo> getMultiChoice() {
		return multiChoice;
	}
	public void setMultiChoice(List<MultiChoiceInfo> multiChoice) {
		this.multiChoice = multiChoice;
	}
	public List<EssayInfo> getEssay() {
		return essay;
	}
	public void setEssay(List<EssayInfo> essay) {
		this.essay = essay;
	}


	/**
	 * Non-static inner class, so Java code must create it through an enclosing instance, as
	 * outer.new MultiChoiceInfo().
	 */
	public class MultiChoiceInfo {
		protected int qustNo;
		protected int qustNoNo;

		public int getQustNo() {
			return qustNo;
		}
		public void setQustNo(int qustNo) {
			this.qustNo = qustNo;
		}
		public int getQustNoNo() {
			return qustNoNo;
		}
		public void setQustNoNo(int qustNoNo) {
			this.qustNoNo = qustNoNo;
		}

	}

	/**
	 * Same enclosing-instance rule as MultiChoiceInfo; qustNo reads 0 until set, so 0 cannot be
	 * told apart from a missing number.
	 */
	public class EssayInfo {
		protected int qustNo;
		protected String quickRes;

		public int getQustNo() {
			return qustNo;
		}
		public void setQustNo(int qustNo) {
			this.qustNo = qustNo;
		}
		public String getQuickRes() {
			return quickRes;
		}
		public void setQuickRes(String quickRes) {
			this.quickRes = quickRes;
		}

	}

}
