/*
 * Inquiry answer state, waiting or answered, mapped from QU102xx strings by Gson; the getters
 * return the code and its Korean description.
 */
package com.skt.core.serverinterface.data.my.common;

import com.google.gson.annotations.SerializedName;

//* 고객센터 문의하기 질문 상태 코드
public enum EQuestionStatusCode {
    /**
     * Fallback constant without a code annotation, so Gson never produces it from a QU102xx value.
     */
    QUESTION_STATUS_NONE("", ""),
    @SerializedName(value = "QU10201")
    QUESTION_STATUS_BEFORE_ANSWER("QU10201", "대기"),
    @SerializedName(value = "QU10202")
    QUESTION_STATUS_COMPLETE_ANSWER("QU10202", "답변완료");

    private String mQuestionStatusCode = "";
    private String mQuestionStatusDesc = "";
    EQuestionStatusCode(String code, String desc) {
        mQuestionStatusCode = code;
        mQuestionStatusDesc = desc;
    }

    public String getQuestionStatusCode() {
        return mQuestionStatusCode;
    }

    public String getQuestionStatusDesc() {
        return mQuestionStatusDesc;
    }
}
