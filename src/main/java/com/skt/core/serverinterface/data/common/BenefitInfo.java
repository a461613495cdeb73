/*
 * Holds one benefit entry as a Gson-mapped bean. Each field takes the JSON key of its own name,
 * and two fields also accept an alternate key; plain getters and setters expose them. Reading
 * applies a few normalizations. The four enum getters replace a null status or category with its
 * NONE constant and write it back. Three string getters return "" for null. getBasicTakenYn lets a
 * non-empty basicTakenCd override the stored flag. getBenefitCardData wraps this object in a
 * BenefitCardData on the first call and returns that cached instance afterwards.
 */
package com.skt.core.serverinterface.data.common;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.skt.core.serverinterface.data.my.common.EUseStatusCode;

/**
 * BenefitInfo : 혜택 데이터 object
 */
public class BenefitInfo {

    private String beTag;

    private boolean msIsNew;

    private boolean participateYn;

    private boolean msIsSktOnly;

    private String eventType;

    private String webviewDscr;

    private String randingPage;

    private EPaymentStautsCode paymentStatusCd;

    /**
     * Starts as NONE so an object whose input lacks this key still reports a status. The getter
     * guards null again because the deserializer or setBeTakenStatusCd can still store null.
     */
    private EBenefitStatusCode beTakenStatusCd = EBenefitStatusCode.BENEFIT_STATUS_CODE_NONE;

    private EUseStatusCode useStatusCd;

    /**
     * Defaults to true, unlike the other boolean flags here, which default to false. When the key
     * is absent, the object therefore reports true.
     */
    private boolean remnQtyIndcYn = true;

    private String pkgNm;

    private String prodCaseCd;

    private String cardType;

    private String subTitle;

    private boolean sktOnlyYn;

    private String prodId;

    private String msProdId;

    /**
     * 사용자의 성별정보
     */
    private String personalTagGender;
    /**
     * 사용자의 나이대
     */
    private String personalTagAge;
    /**
     * 사용자의 관심사
     */
    private String personalTagInterest;
    /**
     * 사용자의 카테고리
     */
    private String personalTagCategory;

    /**
     * 추가 혜택 - 부가 발급 수단.
     */
    private String additionTakenMeans;

    public String getEventType() {
        return eventType;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public String getRandingPage() {
        return randingPage;
    }

    public void setRandingPage(String randingPage) {
        this.randingPage = randingPage;
    }

    public String getWebviewDscr() {
        return webviewDscr;
    }

    public void setWebviewDscr(String webviewDscr) {
        this.webviewDscr = webviewDscr;
    }

    public String getProdId() {
        return prodId;
    }

    public void setProdId(String prodId) {
        this.prodId = prodId;
    }

    public String getMsProdId() {
        return msProdId;
    }

    public void setMsProdId(String msProdId) {
        this.msProdId = msProdId;
    }

    /**
     * Returns "" for a null field so callers can compare or display without a null check. The
     * field itself stays null.
     */
    public String getAdditionTakenMeans() {
        return additionTakenMeans == null ? "" : additionTakenMeans;
    }

    public void setAdditionTakenMeans(String additionTakenMeans) {
        this.additionTakenMeans = additionTakenMeans;
    }

    public boolean isMsIsNew() {
        return msIsNew;
    }

    public void setMsIsNew(boolean msIsNew) {
        this.msIsNew = msIsNew;
    }

    public boolean isMsIsSktOnly() {
        return msIsSktOnly;
    }

    public void setMsIsSktOnly(boolean msIsSktOnly) {
        this.msIsSktOnly = msIsSktOnly;
    }

    public boolean isParticipateYn() {
        return participateYn;
    }

    public void setParticipateYn(boolean participateYn) {
        this.participateYn = participateYn;
    }

    public String getPersonalTagGender() {
        return personalTagGender;
    }

    public void setPersonalTagGender(String personalTagGender) {
        this.personalTagGender = personalTagGender;
    }

    public String getPersonalTagAge() {
        return personalTagAge;
    }

    public void setPersonalTagAge(String personalTagAge) {
        this.personalTagAge = personalTagAge;
    }

    public String getPersonalTagInterest() {
        return personalTagInterest;
    }

    public void setPersonalTagInterest(String personalTagInterest) {
        this.personalTagInterest = personalTagInterest;
    }

    public String getPersonalTagCategory() {
        return personalTagCategory;
    }

    public void setPersonalTagCategory(String personalTagCategory) {
        this.personalTagCategory = personalTagCategory;
    }

    public String getProdCaseCd() {
        return prodCaseCd;
    }

    public void setProdCaseCd(String prodCaseCd) {
        this.prodCaseCd = prodCaseCd;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public boolean isSktOnlyYn() {
        return sktOnlyYn;
    }

    public void setSktOnlyYn(boolean sktOnlyYn) {
        this.sktOnlyYn = sktOnlyYn;
    }

    public String getPkgNm() {
        return pkgNm;
    }

    public void setPkgNm(String pkgNm) {
        this.pkgNm = pkgNm;
    }

    private String thumbImg;


    /**
     * An int field, so it reads 0 when the input carries no value.
     */
    public int getRewardTkAmt() {
        return rewardTkAmt;
    }

    public void setRewardTkAmt(int rewardTkAmt) {
        this.rewardTkAmt = rewardTkAmt;
    }

    private int rewardTkAmt;


    public String getThumbImg() {
        return thumbImg;
    }

    public void setThumbImg(String thumbImg) {
        this.thumbImg = thumbImg;
    }

    private BasicDealInfo basicDeal;

    private String beId;

    private String beNm;

    /**
     * Gson fills this from either "msTicketId" or "ticketMsId". If both keys appear, the last one
     * read wins.
     */
    @SerializedName(value = "msTicketId", alternate = "ticketMsId")
    private String msTicketId;

    private String appCategoryId;
    /**
     * Starts as NONE, and getCategoryId also guards a later null, so callers never receive a null
     * category.
     */
    private EMainCategory categoryId = EMainCategory.NONE;
    private String categoryNm;

    private ThemeVoInfo theme;

    /**
     * Filled from either "additionDeal" or "additionDealOb". Its accessors are named
     * getAdditionDealOb and setAdditionDealOb.
     */
    @SerializedName(value = "additionDeal", alternate = "additionDealOb")
    private AdditionDealInfo additionDeal;

    private String dpType;
    private String dpStartDt;
    private String dpEndDt;
    private String dealCd;
    private boolean oneWonYn;
    private int applicantCnt;
    private String cpnDealType;
    private boolean additionTakenYn;
    /**
     * Only consulted by getBasicTakenYn while basicTakenCd is null or empty.
     */
    private boolean basicTakenYn;
    /**
     * When non-empty, this code alone decides getBasicTakenYn and the basicTakenYn flag is
     * ignored.
     */
    private String basicTakenCd;
    private String additionTakenCd;
    /**
     * Cache for getBenefitCardData. It stays null until the first call and has no setter.
     */
    private BenefitCardData mBenefitCardData;
    /**
     * Set through setHomeTabId; nothing in this class derives it.
     */
    private int mHomeTabId;

    /**
     * Swaps a null field for PAYMENT_STATUS_CODE_NONE and stores it, so later calls and direct
     * field readers see the same non-null value.
     */
    public EPaymentStautsCode getPaymentStatusCd() {
        if (paymentStatusCd == null) {
            paymentStatusCd = EPaymentStautsCode.PAYMENT_STATUS_CODE_NONE;
        }
        return paymentStatusCd;
    }

    public void setPaymentStatusCd(EPaymentStautsCode paymentStatusCd) {
        this.paymentStatusCd = paymentStatusCd;
    }

    /**
     * Same null-to-NONE write-back as the payment status, keeping the non-null default the field
     * initializer gives.
     */
    public EBenefitStatusCode getBeTakenStatusCd() {
        if (beTakenStatusCd == null) {
            beTakenStatusCd = EBenefitStatusCode.BENEFIT_STATUS_CODE_NONE;
        }
        return beTakenStatusCd;
    }

    public void setBeTakenStatusCd(EBenefitStatusCode beTakenStatusCd) {
        this.beTakenStatusCd = beTakenStatusCd;
    }

    /**
     * A null use status becomes USE_STATUS_NONE and is stored back, so the getter never returns
     * null.
     */
    public EUseStatusCode getUseStatusCd() {
        if (useStatusCd == null) {
            useStatusCd = EUseStatusCode.USE_STATUS_NONE;
        }
        return useStatusCd;
    }

    public void setUseStatusCd(EUseStatusCode useStatusCd) {
        this.useStatusCd = useStatusCd;
    }

    public boolean isRemnQtyIndcYn() {
        return remnQtyIndcYn;
    }

    public void setRemnQtyIndcYn(boolean remnQtyIndcYn) {
        this.remnQtyIndcYn = remnQtyIndcYn;
    }

    public ThemeVoInfo getTheme() {
        return theme;
    }

    public void setTheme(ThemeVoInfo theme) {
        this.theme = theme;
    }

    /**
     * Replaces a null category with NONE and stores it, for example after setCategoryId(null).
     */
    public EMainCategory getCategoryId() {
        if (categoryId == null) {
            categoryId = EMainCategory.NONE;
        }
        return categoryId;
    }

    public void setCategoryId(EMainCategory categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryNm() {
        return categoryNm;
    }

    public void setCategoryNm(String categoryNm) {
        this.categoryNm = categoryNm;
    }

    public String getBeId() {
        return beId;
    }

    public void setBeId(String beId) {
        this.beId = beId;
    }

    public String getBeNm() {
        return beNm;
    }

    public void setBeNm(String beNm) {
        this.beNm = beNm;
    }

    public String getMsTicketId() {
        return msTicketId;
    }

    public void setMsTicketId(String msTicketId) {
        this.msTicketId = msTicketId;
    }

    public String getAppCategoryId() {
        return appCategoryId;
    }

    public void setAppCategoryId(String appCategoryId) {
        this.appCategoryId = appCategoryId;
    }

    public String getBeTag() {
        return beTag;
    }

    public void setBeTag(String beTag) {
        this.beTag = beTag;
    }

    public String getDpType() {
        return dpType;
    }

    public void setDpType(String dpType) {
        this.dpType = dpType;
    }

    public String getDpStartDt() {
        return dpStartDt;
    }

    public void setDpStartDt(String dpStartDt) {
        this.dpStartDt = dpStartDt;
    }

    public String getDpEndDt() {
        return dpEndDt;
    }

    public void setDpEndDt(String dpEndDt) {
        this.dpEndDt = dpEndDt;
    }

    public String getDealCd() {
        return dealCd;
    }

    public void setDealCd(String dealCd) {
        this.dealCd = dealCd;
    }

    /**
     * Uses a get prefix rather than is for this boolean, unlike isSktOnlyYn and similar accessors.
     */
    public boolean getOneWonYn() {
        return oneWonYn;
    }

    public void setOneWonYn(boolean oneWonYn) {
        this.oneWonYn = oneWonYn;
    }

    public int getApplicantCnt() {
        return applicantCnt;
    }

    public void setApplicantCnt(int applicantCnt) {
        this.applicantCnt = applicantCnt;
    }

    public String getCpnDealType() {
        // Returns "" instead of null, so a missing deal type can be compared with equals directly.
        return cpnDealType == null ? "" : cpnDealType;
    }

    public void setCpnDealType(String cpnDealType) {
        this.cpnDealType = cpnDealType;
    }

    /**
     * The code takes precedence over the flag. "DP20901" or "DP20904" give true, and any other
     * non-empty code such as "DP20902" gives false even if basicTakenYn is true. A null or "" code
     * falls back to basicTakenYn.
     */
    public boolean getBasicTakenYn() {
        if (!TextUtils.isEmpty(basicTakenCd)) {
            return "DP20901".equals(basicTakenCd) || "DP20904".equals(basicTakenCd);
        } else {
            return basicTakenYn;
        }
    }

    /**
     * Only affects getBasicTakenYn while basicTakenCd is null or empty.
     */
    public void setBasicTakenYn(boolean basicTakenYn) {
        this.basicTakenYn = basicTakenYn;
    }

    public String getBasicTakenCd() {
        return basicTakenCd;
    }

    public void setBasicTakenCd(String basicTakenCd) {
        this.basicTakenCd = basicTakenCd;
    }

    /**
     * Returns the stored flag as is. Unlike the basic case, additionTakenCd is not consulted.
     */
    public boolean getAdditionTakenYn() {
        return additionTakenYn;
    }

    public void setAdditionTakenYn(boolean additionTakenYn) {
        this.additionTakenYn = additionTakenYn;
    }

    public String getAdditionTakenCd() {
        // Null becomes "", so callers can compare the code without a null check.
        return additionTakenCd == null ? "" : additionTakenCd;
    }

    public void setAdditionTakenCd(String additionTakenCd) {
        this.additionTakenCd = additionTakenCd;
    }

    public BasicDealInfo getBasicDeal() {
        return basicDeal;
    }

    public void setBasicDeal(BasicDealInfo deal) {
        this.basicDeal = deal;
    }

    /**
     * Reads the additionDeal field despite the Ob suffix in the name.
     */
    public AdditionDealInfo getAdditionDealOb() {
        return additionDeal;
    }

    public void setAdditionDealOb(AdditionDealInfo deal) {
        this.additionDeal = deal;
    }

    /**
     * Builds the card once, passing this object, and caches it. Later calls return the same
     * instance even after fields here change through setters.
     */
    public BenefitCardData getBenefitCardData() {
        if (mBenefitCardData == null) {
            mBenefitCardData = new BenefitCardData(this);
        }
        return mBenefitCardData;
    }

    public int getHomeTabId() {
        return mHomeTabId;
    }

    public void setHomeTabId(int homeTabId) {
        this.mHomeTabId = homeTabId;
    }
}
