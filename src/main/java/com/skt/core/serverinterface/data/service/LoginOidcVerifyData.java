package com.skt.core.serverinterface.data.service;

import com.google.gson.annotations.SerializedName;
import com.skt.core.serverinterface.data.common.CommonInterfaceData;

/**
 * OIDC 인증 결과
 */
public class LoginOidcVerifyData extends CommonInterfaceData {

    /**
     * 패밀리 키
     */
    protected String key = "";

    /**
     * 패밀리 키 Index
     */
    protected String keyIndex = "";

    /**
     * 이름
     */
    protected String custNm = "";

    /**
     * 전화번호
     */
    protected String svcMdn = "";

    /**
     * 본인 확인 중복 가입 여부 : true(중복가입) / false(미가입)
     */
    protected boolean rejoinYn;

    /**
     * 티 멤버십 카드 발급 여부 ('true'-발급함 / 'false'-미발급) 로그인유무에 따라 값 셋팅
     */
    protected boolean tcardIssueYn;

    /**
     * 티 멤버십 카드 번호(NO/멤버십번호) 로그인유무에 따라 값 셋팅
     */
    protected String tcardNo = "";

    /**
     * 고객 구분 코드 SKTF(SKTF 고객(20자리 T멤버십))/MVNO(일반 T멤버십)/PI(핀) 로그인유무에 따라 값 셋팅
     */
    protected int typeCd;

    /**
     * T멤버십 등급 숫자형태(1,2,3,4,5)
     */
    protected String gradeCd = "";

    /**
     * T멤버십 잔여 포인트(사용 가능 포인트)
     */
    protected int remainAmt;

    /**
     * boolean 신규T멤버십자가입 여부 : true(가입)/false(미가입) <br>
     * 액티비티 간 반환 시 값 저장. <br>
     * 본인 성명 동의 후 신규T멤버십자 가입 API 결과 값
     */
    @SerializedName(value = "signupYn", alternate = "mdnSignupYn")
    protected boolean signupYn;

    /**
     * boolean mdn로그인대상 여부 : true(대상)/false(대상아님) <br>
     * 액티비티 간 반환 시 값 저장. <br>
     * mdn 인증 후 로그인 대상 체크 API 결과 값
     */
    protected boolean mdnLoginTargetYn;

    /** 2차 암호 사용 여부 : true(사용)/false(미사용) <br> */
    protected boolean boxPwYn = false;

    /**
     * 정보 수집 여부 : true(수집)/false(미수집) <br>
     * 액티비티 간 반환 시 값 저장. <br>
     */
    protected boolean isMdnUser;

    /** 미성년 여부 */
    @SerializedName(value = "minorYn", alternate = "isMinorYn")
    protected boolean minorYn;

    /** 성인 여부 */
    protected boolean adultYn;

    
    
    /**
     * The boolean flags stay false when their key is absent, since Gson leaves primitive fields
     * untouched.
     */
    public boolean isRejoinYn() {
		return rejoinYn;
	}

	public void setRejoinYn(boolean rejoinYn) {
		this.rejoinYn = rejoinYn;
	}

	/**
	 * String fields start as empty strings, but an explicit JSON null replaces the default with
	 * null.
	 */
	public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getKeyIndex() {
        return keyIndex;
    }

    public void setKeyIndex(String keyIndex) {
        this.keyIndex = keyIndex;
    }

    public String getCustNm() {
        return custNm;
    }

    public void setCustNm(String custNm) {
        this.custNm = custNm;
    }

    public String getSvcMdn() {
        return svcMdn;
    }

    public void setSvcMdn(String svcMdn) {
        this.svcMdn = svcMdn;
    }

    public boolean getTcardIssueYn() {
        return tcardIssueYn;
    }

    public void setTcardIssueYn(boolean tcardIssueYn) {
        this.tcardIssueYn = tcardIssueYn;
    }

    public String getTcardNo() {
        return tcardNo;
    }

    public void setTcardNo(String tcardNo) {
        this.tcardNo = tcardNo;
    }

    public int getTypeCd() {
        return typeCd;
    }

    public void setTypeCd(int typeCd) {
        this.typeCd = typeCd;
    }

    /**
     * The grade is held as text digits, e.g. "3", so compare it as a string or parse it first.
     */
    public String getGradeCd() {
        return gradeCd;
    }

    public void setGradeCd(String gradeCd) {
        this.gradeCd = gradeCd;
    }

    public int getRemainAmt() {
        return remainAmt;
    }

    public void setRemainAmt(int remainAmt) {
        this.remainAmt = remainAmt;
    }

    /**
     * Gson fills this from either "signupYn" or "mdnSignupYn" and writes it back as "signupYn"; if
     * both keys appear, the later one wins.
     */
    public boolean getSignupYn() {
        return signupYn;
    }

    public void setSignupYn(boolean signupYn) {
        this.signupYn = signupYn;
    }

    public boolean isMdnLoginTargetYn() {
        return mdnLoginTargetYn;
    }

    public void setMdnLoginTargetYn(boolean mdnLoginTargetYn) {
        this.mdnLoginTargetYn = mdnLoginTargetYn;
    }

    public boolean isBoxPwYn() {
        return boxPwYn;
    }

    public void setBoxPwYn(boolean boxPwYn) {
        this.boxPwYn = boxPwYn;
    }

    /**
     * The field is named isMdnUser, so Gson uses the JSON key "isMdnUser"; these accessor names
     * drop the prefix.
     */
    public boolean isMdnUser() {
        return isMdnUser;
    }

    public void setMdnUser(boolean mdnUser) {
        isMdnUser = mdnUser;
    }

    /**
     * This is read from "minorYn" or "isMinorYn" and written back as "minorYn".
     */
    public boolean isMinorYn() {
        return minorYn;
    }

    public void setMinorYn(boolean minorYn) {
        this.minorYn = minorYn;
    }

    public boolean isAdultYn(){
        return adultYn;
    }

    public void setAdultYn(boolean adultYn){
        this.adultYn = adultYn;
    }
}
