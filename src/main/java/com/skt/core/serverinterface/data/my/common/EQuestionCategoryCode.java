/*
 * Customer inquiry categories keyed by QU101xx codes. Gson turns the code string into a constant
 * through @SerializedName, and getQuestionCode returns that same string for use in requests.
 */
package com.skt.core.serverinterface.data.my.common;

import com.google.gson.annotations.SerializedName;

//* 문의 유형 코드
public enum EQuestionCategoryCode {
    QUESTION_CODE_NONE("", ""),

    @SerializedName(value = "QU10101")
    QUESTION_CODE_ACCOUNT_SIGNUP("QU10101", "회원가입/계정 문의"),
    @SerializedName(value = "QU10102")
    QUESTION_CODE_APP_INSTALL("QU10102", "App. 설치/이용방법 문의"),
    @SerializedName(value = "QU10103")
    QUESTION_CODE_COUPON_USE("QU10103", "쿠폰 사용 문의"),
    @SerializedName(value = "QU10104")
    QUESTION_CODE_SERVICE_ERROR("QU10104", "서비스 오류 신고"),
    @SerializedName(value = "QU10105")
    QUESTION_CODE_ETC("QU10105", "기타 문의");

    private String mQuestionCode = "";
    private String mQuestionDesc = "";
    EQuestionCategoryCode(String code, String desc) {
        mQuestionCode = code;
        mQuestionDesc = desc;
    }

    public String getQuestionDesc() {
        return mQuestionDesc;
    }

    public String getQuestionCode() {
        return mQuestionCode;
    }
}
