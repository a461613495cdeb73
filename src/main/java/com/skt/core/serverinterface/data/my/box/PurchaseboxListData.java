/*
 * Holds one page of purchase-box results: a total count and a list of PurchaseListInfo rows, each
 * a flat set of strings and code enums for one purchase. Gson's @SerializedName drives the enum
 * codes, and Gson reads and writes fields rather than getters, so the field names act as the JSON
 * keys. Most string fields start as empty strings, most enum fields start at their NONE constant,
 * and every enum getter turns a null back into NONE. The list itself and allicmpyNm have no such
 * default and can be null.
 */
package com.skt.core.serverinterface.data.my.box;

import com.skt.core.serverinterface.data.TlifeInterfaceData;
import com.skt.core.serverinterface.data.common.EPaymentStautsCode;
import com.skt.core.serverinterface.data.my.common.EDiscountTypeCode;
import com.skt.core.serverinterface.data.my.common.ESelectCaseCode;
import com.skt.core.serverinterface.data.my.common.EUseStatusCode;

import java.util.List;

public class PurchaseboxListData extends TlifeInterfaceData {

    /**
     * Stays 0 when it is never set or is absent from the incoming data.
     */
    protected int totPrchsCount = 0;
    /**
     * Null, not an empty list, until setPrchsList or deserialization fills it, so callers must
     * check for null. The accessors are named PrchsList, but a field-based serializer sees the key
     * purchaseList.
     */
    protected List<PurchaseListInfo> purchaseList = null;

    /**
     * 전체 count
     */
    public int getTotPrchsCount() {
        return totPrchsCount;
    }

    /**
     * 전체 count
     */
    public void setTotPrchsCount(int totPrchsCount) {
        this.totPrchsCount = totPrchsCount;
    }

    /**
     * 구매함 구매 목록 데이터
     */
    public List<PurchaseListInfo> getPrchsList() {
        return purchaseList;
    }

    public void setPrchsList(List<PurchaseListInfo> purchaseList) {
        this.purchaseList = purchaseList;
    }

    /**
     * Non-static inner class, so every instance is bound to an enclosing PurchaseboxListData and
     * code outside it must create one through an outer instance (outer.new PurchaseListInfo()).
     */
    public class PurchaseListInfo{
        protected String prchsBoxSeq = "";
        protected String usrNo  = "";
        protected String benefitId = "";
        protected String cpnId = "";
        /**
         * selectDealCd has no initializer and starts null, unlike the other enum fields;
         * getSelectDealCd covers that case.
         */
        protected ESelectCaseCode selectDealCd;
        protected String orderNo = "";
        protected String orderDt = "";
        /**
         * paymentMeansCd is typed with the payment status enum, so its default is
         * PAYMENT_STATUS_CODE_NONE as well.
         */
        protected EPaymentStautsCode paymentMeansCd = EPaymentStautsCode.PAYMENT_STATUS_CODE_NONE;
        /**
         * Amounts and prices are carried as strings, so a caller needs to parse them before any
         * arithmetic.
         */
        protected String paymentAmt = "";
        protected EUseStatusCode useStatusCd = EUseStatusCode.USE_STATUS_NONE;
        protected EPaymentStautsCode paymentStatusCd = EPaymentStautsCode.PAYMENT_STATUS_CODE_NONE;
        protected String repImgUrl = "";
        protected String prodNm = "";
        protected EDiscountTypeCode prodDcTypeCd = EDiscountTypeCode.DISCOUNT_TYPE_CODE_NONE;
        protected String prodDcPrice = "";
        protected String exchgEndDt = "";
        /**
         * allicmpyNm has no initializer and can be null, unlike the other strings; freeYn defaults
         * to false.
         */
        protected String allicmpyNm;
        protected boolean freeYn;

        protected String benefitNm = "";

        /**
         * Lazily repairs a null value, whether it was stored by setPaymentStatusCd or left by
         * deserialization. It writes PAYMENT_STATUS_CODE_NONE back into the field, so later direct
         * reads of the field also see NONE.
         */
        public EPaymentStautsCode getPaymentStatusCd() {
            if(paymentStatusCd == null) {
                paymentStatusCd = EPaymentStautsCode.PAYMENT_STATUS_CODE_NONE;
            }
            return paymentStatusCd;
        }

        public void setPaymentStatusCd(EPaymentStautsCode paymentStatusCd) {
            this.paymentStatusCd = paymentStatusCd;
        }

        /**
         * Unlike the other enum getters, this substitutes DISCOUNT_TYPE_CODE_NONE only in the
         * returned value and leaves a null field null.
         */
        public EDiscountTypeCode getProdDcTypeCd() {
            return prodDcTypeCd == null ? EDiscountTypeCode.DISCOUNT_TYPE_CODE_NONE : prodDcTypeCd;
        }

        public void setProdDcTypeCd(EDiscountTypeCode prodDcTypeCd) {
            this.prodDcTypeCd = prodDcTypeCd;
        }

        public boolean isFreeYn() {
            return freeYn;
        }

        public void setFreeYn(boolean freeYn) {
            this.freeYn = freeYn;
        }

        public String getAllicmpyNm() {
            return allicmpyNm;
        }

        public void setAllicmpyNm(String allicmpyNm) {
            this.allicmpyNm = allicmpyNm;
        }

        public String getExchgEndDt() {
            return exchgEndDt;
        }

        public void setExchgEndDt(String exchgEndDt) {
            this.exchgEndDt = exchgEndDt;
        }

        /**
         * prchsBoxSeq
         */
        public String getPrchsBoxSeq() {
            return prchsBoxSeq;
        }

        /**
         * prchsBoxSeq
         */
        public void setPrchsBoxSeq(String prchsBoxSeq) {
            this.prchsBoxSeq = prchsBoxSeq;
        }

        /**
         * usrNo
         */
        public String getUsrNo() {
            return usrNo;
        }

        /**
         * usrNo
         */
        public void setUsrNo(String usrNo) {
            this.usrNo = usrNo;
        }

        /**
         * benefitId
         */
        public String getBenefitId() {
            return benefitId;
        }

        /**
         * benefitId
         */
        public void setBenefitId(String benefitId) {
            this.benefitId = benefitId;
        }

        /**
         * cpnId
         */
        public String getCpnId() {
            return cpnId;
        }

        /**
         * cpnId
         */
        public void setCpnId(String cpnId) {
            this.cpnId = cpnId;
        }

        /**
         * selectDealCd
         */
        public ESelectCaseCode getSelectDealCd() {
            // The first call on a fresh row stores SELECT_DEAL_NONE in the field, because the
            // field starts null.
            if(selectDealCd == null) {
                selectDealCd = ESelectCaseCode.SELECT_DEAL_NONE;
            }
            return selectDealCd;
        }

        /**
         * selectDealCd
         */
        public void setSelectDealCd(ESelectCaseCode selectDealCd) {
            this.selectDealCd = selectDealCd;
        }

        /**
         * orderNo
         */
        public String getOrderNo() {
            return orderNo;
        }

        /**
         * orderNo
         */
        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        /**
         * orderDt
         */
        public String getOrderDt() {
            return orderDt;
        }

        /**
         * orderDt
         */
        public void setOrderDt(String orderDt) {
            this.orderDt = orderDt;
        }

        /**
         * paymentMeansCd
         */
        public EPaymentStautsCode getPaymentMeansCd() {
            // Applies the same null-to-NONE repair as getPaymentStatusCd and keeps the default in
            // the field.
            if(paymentMeansCd == null) {
                paymentMeansCd = EPaymentStautsCode.PAYMENT_STATUS_CODE_NONE;
            }
            return paymentMeansCd;
        }

        /**
         * paymentMeansCd
         */
        public void setPaymentMeansCd(EPaymentStautsCode paymentMeansCd) {
            this.paymentMeansCd = paymentMeansCd;
        }

        /**
         * paymentAmt
         */
        public String getPaymentAmt() {
            return paymentAmt;
        }

        /**
         * paymentAmt
         */
        public void setPaymentAmt(String paymentAmt) {
            this.paymentAmt = paymentAmt;
        }

        /**
         * useStatusCd
         */
        public EUseStatusCode getUseStatusCd() {
            // Stores USE_STATUS_NONE back into the field when it is null, so repeated calls return
            // the same constant.
            if(useStatusCd == null) {
                useStatusCd = EUseStatusCode.USE_STATUS_NONE;
            }
            return useStatusCd;
        }

        /**
         * useStatusCd
         */
        public void setUseStatusCd(EUseStatusCode useStatusCd) {
            this.useStatusCd = useStatusCd;
        }

        /**
         * prodNm
         */
        public String getProdNm() {
            return prodNm;
        }

        /**
         * prodNm
         */
        public void setProdNm(String prodNm) {
            this.prodNm = prodNm;
        }

        /**
         * repImgUrl
         */
        public String getRepImgUrl() {
            return repImgUrl;
        }

        /**
         * repImgUrl
         */
        public void setRepImgUrl(String repImgUrl) {
            this.repImgUrl = repImgUrl;
        }

        /**
         * prodDcPrice
         */
        public String getProdDcPrice() {
            return prodDcPrice;
        }

        /**
         * prodDcPrice
         */
        public void setProdDcPrice(String prodDcPrice) {
            this.prodDcPrice = prodDcPrice;
        }

        /**
         * No null guard, so passing null makes getBenefitNm return null instead of the
         * empty-string default.
         */
        public void setBenefitNm(String benefitNm){
            this.benefitNm = benefitNm;
        }
        /**
         * 혜택명
         */
        public String getBenefitNm(){
            return this.benefitNm;
        }
    }
}
