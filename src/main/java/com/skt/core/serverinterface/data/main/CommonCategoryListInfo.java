/*
 * Pairs a category id with its display name. An instance can be built empty and filled by setters,
 * or built with both values at once.
 */
package com.skt.core.serverinterface.data.main;

/**
 * 카테고리 목록 항목 (카테고리 아이디, 카테고리명)
 */
public class CommonCategoryListInfo {

	protected String categoryId;
	protected String categoryNm;

	/**
	 * Leaves both fields null until they are set.
	 */
	public CommonCategoryListInfo() {
	}

	public CommonCategoryListInfo(String categoryId, String categoryNm) {
		this.categoryId = categoryId;
		this.categoryNm = categoryNm;
	}

	public String getCategoryId() {
		return categoryId;
	}

	public void setCategoryId(String categoryId) {
		this.categoryId = categoryId;
	}

	public String getCategoryNm() {
		return categoryNm;
	}

	public void setCategoryNm(String categoryNm) {
		this.categoryNm = categoryNm;
	}
}
