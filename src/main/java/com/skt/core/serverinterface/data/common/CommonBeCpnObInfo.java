/*
 * Holds one coupon's details as a Gson-mapped bean: prices, counts, codes, barcode, order data and
 * status-change data, each under the JSON key of its field name. Some getters normalize on read.
 * The use status, category and discount type getters give NONE constants for null, and several
 * string getters return "". getCpnBoxSeq parses the stored string into an int. orderTrId and the
 * change fields have no setter here, so only field-level deserialization fills them.
 */
package com.skt.core.serverinterface.data.common;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.skt.core.serverinterface.data.my.common.EDiscountTypeCode;
import com.skt.core.serverinterface.data.my.common.EUseStatusCode;

import java.util.List;

/**
 * 쿠폰 혜택 부가정보를 가지는 Object
 *
 */
public class CommonBeCpnObInfo {
    private int applicantCnt;

    /**
     * Defaults to true, so it reads true when the input omits it, unlike the other boolean flags
     * here, which default to false.
     */
    private boolean tlife2CpnYn = true;

    /**
     * 쿠폰 상태 코드
     */
    private EUseStatusCode useStatusCd;

    private boolean allcmpyYn;

    private boolean periodExtnePosbYn;

    private String prodExchgDays;

    /**
     * 할인율(％)
     */
    private int cpnDcRate;

    /**
     * Filled from "keywordNmList" or "keyWordNmList". If both appear, the last one read wins.
     */
    @SerializedName(value = "keywordNmList", alternate = "keyWordNmList")
    private List<String> keywordNmList;

    private List<String> paymentMeansList;

    private String orderDt;

    private String orderTrId;

    /**
     * Gson maps the key "pTid", taken from the field name, not from the getpTid and setpTid
     * accessor names.
     */
    private String pTid;

    /**
     * Kept as the raw string from input. getCpnBoxSeq converts it to an int on every call.
     */
    private String cpnBoxSeq;

    private String cpnId;

    private String cpnNm;

    private String categoryNm;

    private EMainCategory categoryId;

    private int cpnRegQty;

    private int cpnUseCnt;

    private String cpnUseEndDay;

    private String allcmpyId;

    private String allcmpyNm;

    private String brandNm;

    /**
     * Gson uses the key "tMbsYn". Its accessors are named getTMbsYn and settMbsYn.
     */
    private boolean tMbsYn;

    private String cpnImgRep;

    /**
     * The field name keeps the is prefix, so the JSON key is "isCpnIssued".
     */
    private boolean isCpnIssued;

    private String paymentMeansCd;

    /**
     * 할인금액
     */
    private int cpnDcPrice;

    /**
     * 쿠폰 정가
     */
    private int cpnPrice;

    /**
     * 쿠폰 판매금액
     */
    private int cpnSalePrice;

    private String cpnDtlInfo;

    private String cpnImgDtl;

    private EDiscountTypeCode cpnCdType;

    private String cpnCodeCd;

    private String cpnCode;

    private String barcode;

    private String barcodeImg;

    /**
     * 변경전 상태코드
     */
    private String preChgStatusCd;

    /**
     * 변경상태
     */
    private String chgStatusCd;

    /**
     * 변경상태 변경 요청된 시간
     */
    private String chgDt;

    /**
     * 변경전 시간
     */
    private String preChgDt;

    /**
     * 변경 사유
     */
    private String chgReason;

    /**
     * 결제금액
     */
    private String paymentAmt;


    public List<String> getKeywordNmList() {
        return keywordNmList;
    }

    public void setKeywordNmList(List<String> keywordNmList) {
        this.keywordNmList = keywordNmList;
    }


    public boolean isTlife2CpnYn() {
        return tlife2CpnYn;
    }

    public void setTlife2CpnYn(boolean tlife2CpnYn) {
        this.tlife2CpnYn = tlife2CpnYn;
    }

    /**
     * 쿠폰 상태 코드
     * @return EUseStatusCode
     */
    public EUseStatusCode getUseStatusCd() {
        // A null status is replaced by USE_STATUS_NONE and stored, so repeated calls return the
        // same non-null value.
        if (useStatusCd == null) {
            useStatusCd = EUseStatusCode.USE_STATUS_NONE;
        }
        return useStatusCd;
    }

    public void setUseStatusCd(EUseStatusCode useStatusCd) {
        this.useStatusCd = useStatusCd;
    }

    /**
     * 특정 업체예외 제외 적용 유무
     * @return boolean
     */
    public boolean isAllcmpyYn() {
        return allcmpyYn;
    }

    public void setAllcmpyYn(boolean allcmpyYn) {
        this.allcmpyYn = allcmpyYn;
    }

    /**
     * 기간 연장 가능 여부
     * @return boolean
     */
    public boolean isPeriodExtnePosbYn() {
        return periodExtnePosbYn;
    }

    public void setPeriodExtnePosbYn(boolean periodExtnePosbYn) {
        this.periodExtnePosbYn = periodExtnePosbYn;
    }

    public String getProdExchgDays() {
        return prodExchgDays;
    }

    /**
     * Stores the value unparsed. The days count stays a string.
     */
    public void setProdExchgDays(String prodexchgDays) {
        this.prodExchgDays = prodexchgDays;
    }

    /**
     * 응모자 수
     */
    public int getApplicantCnt() {
        return applicantCnt;
    }

    public void setApplicantCnt(int applicantCnt) {
        this.applicantCnt = applicantCnt;
    }

    /**
     * 할인율(％)
     * @return int
     */
    public int getCpnDcRate() {
        return cpnDcRate;
    }

    public void setCpnDcRate(int cpnDcRate) {
        this.cpnDcRate = cpnDcRate;
    }

    public List<String> getPaymentMeansList() {
        return paymentMeansList;
    }

    public void setPaymentMeansList(List<String> paymentMeansList) {
        this.paymentMeansList = paymentMeansList;
    }


    /**
     * 주문 일자
     * @return String
     */
    public String getOrderDt() {
        return orderDt;
    }

    public void setOrderDt(String orderDt) {
        this.orderDt = orderDt;
    }

    public String getpTid() {
        return pTid;
    }

    public void setpTid(String pTid) {
        this.pTid = pTid;
    }

    /**
     * 주문트랜젝션Id (주문번호)
     * @return String
     */
    public String getOrderTrId() {
        // No setter exists for this field. It is only filled by deserialization.
        return orderTrId;
    }

    /**
     * 결제금액
     * @return String
     */
    public String getPaymentAmt() {
        // Kept as a string, unlike the int price fields.
        return paymentAmt;
    }

    public void setPaymentAmt(String paymentAmt) {
        this.paymentAmt = paymentAmt;
    }

    /**
     * 변경 요청된 쿠폰 상태 값
     * @return String
     */
    public String getChgStatusCd() {
        // Returns "" rather than null when no change status was received.
        return chgStatusCd == null ? "" : chgStatusCd;
    }

    public void setChgStatusCd(String chgStatusCd) {
        this.chgStatusCd = chgStatusCd;
    }

    /**
     * 주문쿠폰 Id
     * @return int
     */
    public int getCpnBoxSeq() {
        // Parses on every call. "12" gives 12, null or "" gives 0, and text that is not an int,
        // such as "1A" or a number beyond the int range, throws NumberFormatException.
        return TextUtils.isEmpty(cpnBoxSeq) ? 0 : Integer.parseInt(cpnBoxSeq);
    }

    public void setCpnBoxSeq(String cpnBoxSeq) {
        this.cpnBoxSeq = cpnBoxSeq;
    }

    /**
     * 쿠폰 ID
     * @return String
     */
    public String getCpnId() {
        return cpnId;
    }

    public void setCpnId(String cpnId) {
        this.cpnId = cpnId;
    }

    /**
     * 쿠폰 명
     * @return String
     */
    public String getCpnNm() {
        return cpnNm;
    }

    public void setCpnNm(String cpnNm) {
        this.cpnNm = cpnNm;
    }

    /**
     * 카테고리
     * @return String
     */
    public String getCategoryNm() {
        return categoryNm;
    }

    public void setCategoryNm(String categoryNm) {
        this.categoryNm = categoryNm;
    }

    /**
     * 카테고리Id
     * @return EMainCategory
     */
    public EMainCategory getCategoryId() {
        // Returns NONE for null without storing it, unlike getUseStatusCd, which writes the
        // default back into the field.
        return categoryId == null ? EMainCategory.NONE : categoryId;
    }

    public void setCategoryId(EMainCategory categoryId) {
        this.categoryId = categoryId;
    }

    /**
     * 쿠폰 보유 수량.
     * @return int
     */
    public int getCpnRegQty() {
        return cpnRegQty;
    }

    public void setCpnRegQty(int cpnRegQty) {
        this.cpnRegQty = cpnRegQty;
    }

    /**
     * 쿠폰 사용 횟수
     * @return int
     */
    public int getCpnUseCnt() {
        return cpnUseCnt;
    }

    public void setCpnUseCnt(int cpnUseCnt) {
        this.cpnUseCnt = cpnUseCnt;
    }

    /**
     * 쿠폰 사용기한 종료 날짜
     * @return String
     */
    public String getCpnUseEndDay() {
        return cpnUseEndDay;
    }

    public void setCpnUseEndDay(String cpnUseEndDay) {
        this.cpnUseEndDay = cpnUseEndDay;
    }

    /**
     * 업체ID
     * @return String
     */
    public String getAllcmpyId() {
        return allcmpyId;
    }

    public void setAllcmpyId(String allcmpyId) {
        this.allcmpyId = allcmpyId;
    }

    /**
     * 업체명
     * @return String
     */
    public String getAllcmpyNm() {
        return allcmpyNm;
    }

    public void setAllcmpyNm(String allcmpyNm) {
        this.allcmpyNm = allcmpyNm;
    }

    /**
     * 브랜드명
     * @return String
     */
    public String getBrandNm() {
        return brandNm;
    }

    public void setBrandNm(String brandNm) {
        this.brandNm = brandNm;
    }

    /**
     * T멤버십 여부
     * @return boolean
     */
    public boolean getTMbsYn() {
        return tMbsYn;
    }

    public void settMbsYn(boolean tMbsYn) {
        this.tMbsYn = tMbsYn;
    }

    /**
     * 쿠폰 썸네일 이미지
     * @return String
     */
    public String getCpnImgRep() {
        return cpnImgRep;
    }

    public void setCpnImgRep(String cpnImgRep) {
        this.cpnImgRep = cpnImgRep;
    }

    /**
     * 쿠폰 상세 이미지
     * @return String
     */
    public String getCpnImgDtl() {
        return cpnImgDtl;
    }

    public void setCpnImgDtl(String cpnImgDtl) {
        this.cpnImgDtl = cpnImgDtl;
    }

    /**
     * 쿠폰 상세 정보
     * @return String
     */
    public String getCpnDtlInfo() {
        return cpnDtlInfo;
    }

    public void setCpnDtlInfo(String cpnDtlInfo) {
        this.cpnDtlInfo = cpnDtlInfo;
    }

    /**
     * 할인방식 타입코드
     * @return EDiscountTypeCode
     */
    public EDiscountTypeCode getCpnCdType() {
        // Null maps to DISCOUNT_TYPE_CODE_NONE on each call, and the field stays null.
        return cpnCdType == null ? EDiscountTypeCode.DISCOUNT_TYPE_CODE_NONE : cpnCdType;
    }

    public void setCpnCdType(EDiscountTypeCode cpnCdType) {
        this.cpnCdType = cpnCdType;
    }

    /**
     * 할인금액
     * @return int
     */
    public int getCpnDcPrice() {
        return cpnDcPrice;
    }

    public void setCpnDcPrice(int cpnDcPrice) {
        this.cpnDcPrice = cpnDcPrice;
    }

    /**
     * 쿠폰 정가
     * @return int
     */
    public int getCpnPrice() {
        return cpnPrice;
    }

    public void setCpnPrice(int cpnPrice) {
        this.cpnPrice = cpnPrice;
    }

    /**
     * 쿠폰 판매금액
     * @return int
     */
    public int getCpnSalePrice() {
        return cpnSalePrice;
    }

    public void setCpnSalePrice(int cpnSalePrice) {
        this.cpnSalePrice = cpnSalePrice;
    }

    /**
     * 결제수단 코드
     * @return String
     */
    public String getPaymentMeansCd() {
        return paymentMeansCd;
    }

    public void setPaymentMeansCd(String paymentMeansCd) {
        this.paymentMeansCd = paymentMeansCd;
    }
    /**
     * 공통코드
     * @return String
     */
    public String getCpnCodeCd() {
        return cpnCodeCd;
    }

    public void setCpnCodeCd(String cpnCodeCd) {
        this.cpnCodeCd = cpnCodeCd;
    }

    /**
     * 쿠폰번호
     * @return String
     */
    public String getCpnCode() {
        return cpnCode;
    }

    public void setCpnCode(String cpnCode) {
        this.cpnCode = cpnCode;
    }

    /**
     * 쿠폰 바코드 번호
     * @return String
     */
    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    /**
     * 쿠폰 바코드 이미지
     * @return String
     */
    public String getBarcodeImg() {
        return barcodeImg;
    }

    public void setBarcodeImg(String barcodeImg) {
        this.barcodeImg = barcodeImg;
    }

    /**
     * 쿠폰 발급 상태
     * @return boolean
     */
    public boolean isCpnIssued() {
        return isCpnIssued;
    }

    public void setCpnIssued(boolean cpnIssued) {
        this.isCpnIssued = cpnIssued;
    }

    /**
     * 변경전 상태코드
     */
    public String getPreChgStatusCd() {
        // Has no setter and may return null, unlike getChgStatusCd, which maps null to "".
        return preChgStatusCd;
    }

    /**
     * 변경 요청된 상태값이 반영된 시간
     */
    public String getChgDt() {
        // Has no setter, so only deserialization fills it.
        return chgDt;
    }

    /**
     * 변경 요청된 상태값이 반영되기 전 시간
     */
    public String getPreChgDt() {
        // Read-only here like the other change fields, and null when the input lacks it.
        return preChgDt;
    }

    /**
     * 변경 요청시에 설정된 사유 메세지
     * @return String
     */
    public String getChgReason() {
        // Null becomes "" so a missing reason can be shown directly.
        return chgReason == null ? "" : chgReason;
    }
}
