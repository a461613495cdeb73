/*
 * Content filter types, each pairing a numeric string code with a Korean display name; the static
 * getCode(String) maps a code back to its constant.
 */
package com.skt.core.serverinterface.data.my.common;

//* 콘텐츠 필터 타입
public enum EContentsSortingType {
    ALL		("0", "전체"),			//* 전체
    WEBTOON	("13", "웹툰"),			//* 웹툰
    COMIC	("14", "코믹"),			//* 코믹
    EBOOK  	("16", "이북"),			//* 이북
    PICTION	("15", "웹소설"),			//* 웹소설
    MUSIC	("17", "음악");			//* 음악
	String code;
	String name;
	
	EContentsSortingType(String code, String name) {
		this.code = code;
		this.name = name;
	}
	
	/**
	 * Linear, case-insensitive scan over values(). For example, "15" yields PICTION, while an
	 * unknown or null code matches nothing and yields null, so callers must handle null.
	 */
	public static EContentsSortingType getCode(String code) {
		for (EContentsSortingType type : EContentsSortingType.values()) {
			if (type.code.equalsIgnoreCase(code)) {
				return type;
			}
		}
		return null;
	}
	
	public String getLabel() {
		return this.name;
	}
	
	public String getCode() {
		return this.code;
	}	
	
	public String getName() {
		return this.name;
	}	
}
