package com.skt.core.serverinterface.data.main;

import com.google.gson.annotations.SerializedName;
import com.skt.core.serverinterface.data.common.CpnStatusInfo;

/**
 * 각 메뉴 별 공통 기본 혜택 정보
 */
public class CommonDefaultInfo {

    // 홈카드 전용테마ID
    @SerializedName(value = "themeId", alternate={"basicOfferId", "beId"})
    protected String themeId = "";// (basicOfferId)

    // 상품ID
    protected String prodSeq = "";// (prodSeq)

    // 상품특성구분코드 (카테고리 : 표시용 UI분류가 아닌 상품특성)
    protected String prodCategoryCode = "";// (prodCategoryCode)

    // 마케팅메시지 문구 (예 : [GS25]5천원 할인)
    protected String mrktgMsg = "";// (mrktgMsg)

    // 상품특성구분 코드명 (카테고리 : 표시용 UI분류가 아닌 상품특성) s : 단말보조금 (할인쿠폰) p:배너 c:디지털
    // 쿠폰상품 a:단말보조금 (멤버십연동) f :요금할인 e :포인트 g :PC거치대 l :멤버십쿠폰 n :즉시삭제 r :홈카드개편관련
    // cs :충전/결제 commonn : 공통상품
    protected String prodTypeCd = "";// (prodTypeCd)

    // 상품 종료일
    @SerializedName(value = "themeEndDT", alternate={"basicOfferEndDT", "beEndDT"})
    protected String themeEndDT = "";// (basicOfferEndDT)

    // 쿠폰 상세 명칭
    protected String cpnNm = "";// (cpnNm)

    // 대표쿠폰 대표이미지 URL
    protected String cpnImgRep = "";// (cpnImgRep)

    // 브랜드명
    protected String brandNm = "";// (brandNm)

    // 쿠폰 유효기간 (예: [유효기간] 2015.01.01까지)
    protected String cpnUseEndDay = "";// (cpnUseEndDay)

    //상품정보 태그 (예: 포인트 사용, 멤버십 연동, 일반 상품권, 즉시사용)
    protected String cpnTag = "";// (cpnTag)

    // 쿠폰ID
    protected String cpnId = "";// (cpnId)

    // 멤버십쿠폰ID
    protected String msCpnId = "";

    //쿠폰 신규,확장관련정보 (신규 : Y /확장 : N)
    protected CpnStatusInfo cpnStatus = null;// (cpnStatus)

    /**
     * Filled from whichever of themeId, basicOfferId or beId arrives. If several are present, Gson
     * keeps the last one it reads.
     */
    public String getThemeId() {
        return themeId;
    }
    /**
     * Writes the same field that the basicOfferId and beId keys fill, so it overrides any of them.
     */
    public void setThemeId(String id) {
        themeId = id;
    }
    public String getProdSeq() {
        return prodSeq;
    }
    public void setProdSeq(String prodSeq) {
        this.prodSeq = prodSeq;
    }
    public String getProdCategoryCode() {
        return prodCategoryCode;
    }
    public void setProdCategoryCode(String prodCategoryCode) {
        this.prodCategoryCode = prodCategoryCode;
    }
    public String getMrktgMsg() {
        return mrktgMsg;
    }
    public void setMrktgMsg(String mrktgMsg) {
        this.mrktgMsg = mrktgMsg;
    }
    /**
     * Codes are mostly single letters, but "cs" and "commonn" are longer. Compare the whole
     * string, not just the first character.
     */
    public String getProdTypeCd() {
        return prodTypeCd;
    }
    public void setProdTypeCd(String prodTypeCd) {
        this.prodTypeCd = prodTypeCd;
    }
    /**
     * Like themeId, filled from themeEndDT, basicOfferEndDT or beEndDT, with the last key read
     * winning.
     */
    public String getThemeEndDT() {
        return themeEndDT;
    }
    public void setThemeEndDT(String endDT) {
        themeEndDT = endDT;
    }
    public String getCpnNm() {
        return cpnNm;
    }
    public void setCpnNm(String cpnNm) {
        this.cpnNm = cpnNm;
    }
    public String getCpnImgRep() {
        return cpnImgRep;
    }
    public void setCpnImgRep(String cpnImgRep) {
        this.cpnImgRep = cpnImgRep;
    }
    public String getBrandNm() {
        return brandNm;
    }
    public void setBrandNm(String brandNm) {
        this.brandNm = brandNm;
    }
    public String getCpnUseEndDay() {
        return cpnUseEndDay;
    }
    public void setCpnUseEndDay(String cpnUseEndDay) {
        this.cpnUseEndDay = cpnUseEndDay;
    }
    public String getCpnTag() {
        return cpnTag;
    }
    public void setCpnTag(String cpnTag) {
        this.cpnTag = cpnTag;
    }
    public String getCpnId() {
        return cpnId;
    }
    public void setCpnId(String cpnId) {
        this.cpnId = cpnId;
    }

    /**
     * Kept separate from cpnId, so a membership coupon can carry both ids.
     */
    public String getMsCpnId() {
        return msCpnId;
    }
    public void setMsCpnId(String msCpnId) {
        this.msCpnId = msCpnId;
    }

    /**
     * Unlike the string fields, this defaults to null rather than empty. Check for null before
     * reading it.
     */
    public CpnStatusInfo getCpnStatus() {
        return cpnStatus;
    }
    public void setCpnStatus(CpnStatusInfo cpnStatus) {
        this.cpnStatus = cpnStatus;
    }
    
}
