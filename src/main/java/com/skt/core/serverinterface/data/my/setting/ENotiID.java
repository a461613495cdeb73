/*
 * Enumerates notification setting IDs, each pairing a server code with a Korean description. The
 * @SerializedName values let Gson map codes such as "NT00201" to constants, and getCode returns
 * the same code string for use elsewhere.
 */
package com.skt.core.serverinterface.data.my.setting;

import com.google.gson.annotations.SerializedName;

public enum ENotiID {
	NOTI_ID_NONE("",""),
	@SerializedName("NT00201")
	NOTI_ID_SERVICE_ALL("NT00201", "서비스 전체 알림"),
	@SerializedName("NT00202")
	NOTI_ID_APPROACH_USE("NT00202", "쿠폰사용 임박알림"),
	@SerializedName("NT00203")
	NOTI_ID_APPROACH_REMOVE("NT00203", "보유/소멸예정 티켓 알림"),
	@SerializedName("NT00204")
	NOTI_ID_MISSION_SUCCESS("NT00204", "미션 성공 알림"),
	@SerializedName("NT00205")
	NOTI_ID_PARTICIPATE_SUCCESS("NT00205", "응모 당첨 알림"),
	@SerializedName("NT00206")
	NOTI_ID_QUESTION_ANSWER("NT00206", "문의하기 답변 알림"),
	@SerializedName("NT00207")
	NOTI_ID_SERVICE_NOTICE("NT00207", "서비스 공지 알림"),
	@SerializedName("NT00208")
	NOTI_ID_EXPIRED("NT00208", "코믹&이북 대여기간 만료 알림"),
	@SerializedName("NT00209")
	NOTI_ID_BENEFIT("NT00209", "혜택 알림"),
	@SerializedName("NT00210")
	NOTI_ID_BENEFIT_BOX_PASSWORD("NT00210", "혜택함 비밀번호 설정 유무"),
	@SerializedName("NT00211")
	NOTI_ID_ADULT_CONTENTS_VIEW("NT00211","성인콘텐츠 보기");

	private String mCode = "";
	private String mDesc = "";

	ENotiID(String code, String desc) {
		mCode = code;
		mDesc = desc;
	}

	public String getCode() { return mCode; }
	public String getDesc() { return mDesc; }
}
