package com.skt.core.serverinterface.data.common;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

/**
 * 메인탭 카테고리 형식
 * */
public enum EMainCategory {
	/** "-1"
	 * 기본값 - 서버와 페어링에 사용하지는 않지만 default value로 사용*/
	NONE("-1", "초기값", "", ""),
	
	/** 전체*/
	@SerializedName("0")  ALL("0", "전체", "",""),
	
	/** "A"
	 * 오늘의 추천*/
	@SerializedName("A")  TODAY_RECOMMEND("A", "오늘의 추천", "",""),

	/** "C"
	 * 생활쿠폰*/
	@SerializedName("C") COUPON_PRODUCT("C", "생활 쿠폰", "",""),
	
	/** "M"
	 * 디지털 콘텐츠*/
	@SerializedName("M")  DIGITAL_CONTENTS_PRODUCT("M", "디지털 콘텐츠", "",""),
	
	/** "3"
	 * "커피/음료"*/
	@SerializedName("3")  COFFEE_AND_DRINK("3", "커피/음료", "",""),

	/** "4"
	 * 푸드/외식*/
	@SerializedName("4")  FOOD_AND_EAT("4", "푸드/외식", "",""),

	/** "5"
	 * 뷰티/쇼핑*/
	@SerializedName("5")  BEAUTY_AND_SHOPPING("5", "뷰티/쇼핑", "",""),

	/** "6"
	 * 문화/기타*/
	@SerializedName("6")  CULTURE_AND_ETC("6", "문화/기타", "",""),

	/** "13"
	 * 웹툰*/
	@SerializedName("13")  WEBTOON("13", "웹툰", "콘텐츠 받기","T life App"),

	/** "14"
	 * 코믹*/
	@SerializedName("14")  COMIC("14", "코믹", "콘텐츠 받기","X viewer App"),

	/** "15"
	 * 웹소설*/
	@SerializedName("15")  NOVEL("15", "웹소설", "콘텐츠 받기","T life App"),

	/** "16"
	 * 이북*/
	@SerializedName("16")  EBOOK("16", "이북", "콘텐츠 받기","X viewer App"),
	
	/** "17"
	 * 뮤직*/
	@SerializedName("17")  MUSIC("17", "뮤직", "음악 듣기","Music Mate App"),

	/** "18"
	 * "이모티콘"*/
	@SerializedName("18") EMOTICON("18", "이모티콘", "쿠폰 받기", "카카오톡"),
	
	/** "19"
	 * 추천앱*/
	@SerializedName("19")  APP("19", "추천앱", "",""),
	
	/** "20"
	 * VOD*/
	@SerializedName("20")  VOD("20", "VOD", "바로가기","oksusu App"),
	
	/** "21"
	 * TV*/
	@SerializedName("21")  TV("21", "실시간TV", "바로가기","oksusus App"),
	
	/** "901"
	 * 웰컴쿠폰등*/
	@SerializedName("901") WELCOME("901", "웰컴쿠폰등", "",""),

	/** "902"
	 * Tlife1.0*/
	@SerializedName("902")  TLIFE1("902", "Tlife1.0", "","");

	/** 카테고리코드*/
	private String mCode = "";

	/**
	 * 카테고리명
	 * 카테고리명은 동적으로 바뀔 수 있기 때문에 setter로 구성*/
	private String mName = "";

	/** 버튼명*/
	private String mAction = "";

	/** 사용 앱*/
	private String mUseApp = "";

	/**
	 * @param code 카테고리코드
	 * @param name 카테고리명
	 * @param action 버튼명
	 * @param mUseApp 사용 앱
	 * */
	private EMainCategory(String code, String name, String action, String mUseApp) {
		// mUseApp needs this. because the parameter has the same name as the field.
		mCode = code;
		mName = name;
		mAction = action;
		this.mUseApp = mUseApp;
	}

	/** 카테고리코드*/
	public String getCode() {
		return mCode;
	}

	/** 카테고리명*/
	public void setName(String name) {
		// Enum constants are shared for the whole process, so a new name is seen by every user of
		// this constant, not just the caller.
		mName = name;
	}

	/** 카테고리명*/
	public String getName() {
		return mName;
	}

	/** 버튼명*/
	public String getAction() {
		// Most categories have "" for the action and the app. These getters return an empty string
		// in that case, never null.
		return mAction;
	}

	/** 사용 앱*/
	public String getUseApp() {
		return mUseApp;
	}

	/** 코드값을 받아 Enum 반환 - 이름이 있으면 카테고리명을 바꾸고, 없는 코드면 null*/
	public static EMainCategory getMainCategory(String code, String name) {
		for(EMainCategory enumCategory : EMainCategory.values()) {
			// Codes match exactly and case-sensitively. A null code matches nothing and yields
			// null, while "-1" returns NONE.
			if(enumCategory.getCode().equals(code)) {
				// An empty or null name keeps the current name, which may be one set by an earlier
				// call rather than the initial one.
				if (!TextUtils.isEmpty(name))
					enumCategory.setName(name);
				return enumCategory;
			}
		}
		// Callers must handle null for any code not listed above.
		return null;
	}
}
