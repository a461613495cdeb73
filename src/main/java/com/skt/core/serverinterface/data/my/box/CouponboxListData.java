package com.skt.core.serverinterface.data.my.box;

import com.skt.core.serverinterface.data.TlifeInterfaceData;
import com.skt.core.serverinterface.data.my.common.EDiscountTypeCode;
import com.skt.core.serverinterface.data.my.common.EUseStatusCode;

import java.util.List;

/**
 * 쿠폰함 리스트 인터페이스
 */
public class CouponboxListData extends TlifeInterfaceData {

    /** 장바구니 전체 수. */
    protected int totCpnCount = 0;
    /** 장바구니 리스트. */
    protected List<CpnListInfo> cpnList = null;


    /**
     * 쿠폰함의 전체 쿠폰 개수<br>
     *
     * @return 장바구니에 담은 전체 쿠폰 개수
     */
    public int getTotCpnCount() {
        // Starts at 0 and is set independently of cpnList, so it may differ from the list size.
        return totCpnCount;
    }

    /**
     * 장바구니에 담은 전체 쿠폰개수<br>
     *
     * @param totalCount 장바구니에 담은 전체 쿠폰 개수
     */
    public void setTotCpnCount(int totalCount) {
        this.totCpnCount = totalCount;
    }

    /**
     * 장바구니 쿠폰 리스트<br>
     *
     * @return 쿠폰 리스트
     */
    public List<CpnListInfo> getCpnList() {
        // Starts as null, so callers must check before iterating. The element type is the inner
        // CouponboxListData.CpnListInfo. It is a different class from the empty
        // ContentsboxListData.CpnListInfo of the same simple name, so imports must name the right
        // outer class.
        return cpnList;
    }

    /**
     * 장바구니 쿠폰 리스트 설정<br>
     *
     * @param couponList 쿠폰 리스트
     */
    public void setCpnList(List<CpnListInfo> couponList) {
        // Stores the caller's list reference itself, not a copy.
        this.cpnList = couponList;
    }

    /**
     * 쿠폰 리스트를 담은 Inner class.
     */
    public class CpnListInfo {

        /** 예약 가능 여부. */
        protected boolean tlife2CpnYn = true;
        /** 무료 여부 - 무료 일 경우 true */
        protected boolean freeYn = false;
        /** 장바구니 순번. */
        protected int cpnBoxSeq;
        /** 버네핏 아이디. */
        protected String benefitId = "";
        /** 쿠폰 아이디.. */
        protected String cpnId = "";
        /** 사용자 번호. */
        protected String usrNo = "";
        /** 미션 아이디. */
        protected String missionId = "";
        /** 전시할 제휴회사명. */
        protected String allicmpyNm = "";
        /** 상품명. */
        protected String prodNm = "";
        /** 상품 할인 가격. */
        protected String prodDcPrice = "";
        /** 상품 할인 비율. */
        protected String prodDcRate = "";
        /** 티켓 필요 가격. */
        protected String cpnPrice = "";
        /** 정가. */
        protected String cpnSalePrice = "";
        /** 상품 할인 구분 코드 */
        protected EDiscountTypeCode prodDcTypeCd = EDiscountTypeCode.DISCOUNT_TYPE_CODE_NONE;
        /** T이용종료일자. */
        protected String exchgEndDt = "";
        /** 쿠폰 이미지. */
        protected String repImgUrl = "";
        /** 사용상태코드. */
        protected EUseStatusCode useStatusCd = EUseStatusCode.USE_STATUS_NONE;
        /** 쿠폰 태그 코드. */
        protected ECouponTagCode cpnTagCd = ECouponTagCode.COUPON_TAG_CODE_NONE;
        /** 혜택명. */
        protected String benefitNm = "";
        /** 쿠폰만료일시 */
        protected String paymentExpireDt = "";


        /**
         * 예약 가능 여부<br>
         *
         * @return true - 예약 가능<br> false - 예약 불가능
         */
        public boolean isTlife2CpnYn() {
            // Unlike the other flags, this one starts true, so a coupon that never has it set
            // reads as reservable.
            return tlife2CpnYn;
        }

        /**
         * 예약 가능 여부 설정<br>
         *
         * @param tlife2CpnYn true - 예약 가능<br> false - 예약 불가능
         */
        public void setTlife2CpnYn(boolean tlife2CpnYn) {
            this.tlife2CpnYn = tlife2CpnYn;
        }

        /**
         * 장바구니 순번<br>
         * 
         * @return 장바구니 순번
         */
        public int getCpnBoxSeq() {
            // Reads 0 when never set.
            return cpnBoxSeq;
        }

        /**
         * 장바구니 순번 설정<br>
         * 
         * @param cpnBoxSeq 장바구니 순번
         */
        public void setCpnBoxSeq(int cpnBoxSeq) {
            this.cpnBoxSeq = cpnBoxSeq;
        }

        /**
         * 쿠폰 혜택 아이디<br>
         * 
         * @return 쿠폰 혜택 아이디
         */
        public String getBenefitId() {
            return benefitId;
        }

        /**
         * 쿠폰 혜택 아이디 설정<br>
         * 
         * @param benefitId 쿠폰 혜택 아이디
         */
        public void setBenefitId(String benefitId) {
            this.benefitId = benefitId;
        }

        /**
         * 쿠폰 아이디<br>
         * 
         * @return 쿠폰 아이디
         */
        public String getCpnId() {
            return cpnId;
        }

        /**
         * 쿠폰 아이디 설정<br>
         * 
         * @param cpnId 쿠폰 아이디
         */
        public void setCpnId(String cpnId) {
            this.cpnId = cpnId;
        }

        /**
         * 사용자 번호<br>
         * 
         * @return 사용자 번호
         */
        public String getUsrNo() {
            return usrNo;
        }

        /**
         * 사용자 번호 설정<br>
         * 
         * @param usrNo 사용자 번호
         */
        public void setUsrNo(String usrNo) {
            this.usrNo = usrNo;
        }

        /**
         * 미션 아이디 반환<br>
         * 
         * @return 미션 아이디
         */
        public String getMissionId() {
            return missionId;
        }

        /**
         * 미션 아이디 설정<br>
         * 
         * @param missionId 미션 아이디
         */
        public void setMissionId(String missionId) {
            this.missionId = missionId;
        }

        /**
         * 제휴사명을 반환한다.<br>
         * 
         * @return 제휴사명
         */
        public String getAllicmpyNm() {
            return allicmpyNm;
        }

        /**
         * 제휴사명을 설정한다.<br>
         * 
         * @param allicmpyNm 제휴사명
         */
        public void setAllicmpyNm(String allicmpyNm) {
            this.allicmpyNm = allicmpyNm;
        }

        /**
         * 상품명을 반환한다.<br>
         * 
         * @return 상품명
         */
        public String getProdNm() {
            return prodNm;
        }

        /**
         * 상품명을 설정한다.<br>
         * 
         * @param prodNm 상품명
         */
        public void setProdNm(String prodNm) {
            this.prodNm = prodNm;
        }

        /**
         * 할인가격(티켓포함된 가격)을 반환한다.
         *
         * @return 할인가격
         */
        public String getProdDcPrice() {
            // Prices and rates are kept as strings that default to an empty string; nothing here
            // parses them as numbers. A price read as an empty string must not be treated as zero
            // without a check.
            return prodDcPrice;
        }

        /**
         * 할인가격(티켓포함된 가격)을 설정한다.
         *
         * @param prodDcPrice 할인가격
         */
        public void setProdDcPrice(String prodDcPrice) {
            this.prodDcPrice = prodDcPrice;
        }

        /**
         * 상품 할인율을 반환한다.
         *
         * @return 상품 할인율
         */
        public String getProdDcRate() {
            return prodDcRate;
        }

        /**
         * 상품 할인율을 설정한다.
         *
         * @param prodDcRate 상품 할인율
         */
        public void setProdDcRate(String prodDcRate) {
            this.prodDcRate = prodDcRate;
        }

        /**
         * 쿠폰 가격을 반환한다.<br>
         * 상품 구매시 최종 결제 가격.<br>
         *     - 정상가격 -> 금액 - ex. 10000원<br>
         *     - 할인 금액 -> 금액 - ex. 1000원<br>
         *     - 할인 율 -> 비율 값 포함 - ex. 쿠폰가격 30%<br>
         *
         * @return 쿠폰 가격
         */
        public String getCpnPrice() {
            // cpnPrice and cpnSalePrice have no setters in this class. They keep an empty string
            // unless code with access to the protected fields assigns them.
            return cpnPrice;
        }

        /**
         * 정가를 반환한다.<br>
         * 
         * @return 정가
         */
        public String getCpnSalePrice() {
            return cpnSalePrice;
        }


        /**
         * 상품 할인 구분 코드 반환<br>
         *
         * @return 상품 할인 구분 코드
         */
        public EDiscountTypeCode getProdDcTypeCd() {
            // This getter substitutes the default without storing it, unlike getUseStatusCd and
            // getCpnTagCd, which write the default back. The setter accepts null.
            return prodDcTypeCd == null ? EDiscountTypeCode.DISCOUNT_TYPE_CODE_NONE : prodDcTypeCd;
        }

        /**
         * 상품 할인 구분 코드 설정<br>
         *
         * @param prodDcTypeCd 상품 할인 구분 코드
         */
        public void setProdDcTypeCd(EDiscountTypeCode prodDcTypeCd) {
            this.prodDcTypeCd = prodDcTypeCd;
        }

        /**
         * 상품 이용종료일자를 반환한다.<br>
         * 
         * @return 상품 이용종료일자
         */
        public String getProdUseEndDt() {
            // The accessor is named ProdUseEndDt, but it reads and writes the field exchgEndDt.
            // Search by the field name when tracing this value.
            return exchgEndDt;
        }

        /**
         * 상품 이용종료일을 설정한다.<br>
         * 
         * @param exchgEndDt 상품 이용종료일
         */
        public void setProdUseEndDt(String exchgEndDt) {
            this.exchgEndDt = exchgEndDt;
        }

        /**
         * 쿠폰 썸네일 이미지<br>
         * 
         * @return 쿠폰 썸네일 이미지
         */
        public String getRepImgUrl() {
            return repImgUrl;
        }

        /**
         * 쿠폰 썸네일 이미지 설정<br>
         * 
         * @param repImgUrl 쿠폰 썸네일 이미지
         */
        public void setRepImgUrl(String repImgUrl) {
            this.repImgUrl = repImgUrl;
        }

        /**
         * 쿠폰 사용상태 값 반환한다.<br>
         * 
         * @return 사용상태 코드
         */
        public EUseStatusCode getUseStatusCd() {
            // A null status is replaced with USE_STATUS_NONE and stored back, so this getter
            // changes the field.
            if (useStatusCd == null)
                useStatusCd = EUseStatusCode.USE_STATUS_NONE;
            return useStatusCd;
        }

        /**
         * 쿠폰 사용상태 값 설정한다.<br>
         * 
         * @param useStatusCd 사용상태 코드
         */
        public void setUseStatusCd(EUseStatusCode useStatusCd) {
            this.useStatusCd = useStatusCd;
        }

        /**
         * 쿠폰 태그 코드 반환<br>
         *
         * @return 쿠폰 태그 코드
         */
        public ECouponTagCode getCpnTagCd() {
            // A null tag is replaced with COUPON_TAG_CODE_NONE and stored back, so callers never
            // receive null.
            if (cpnTagCd == null)
                cpnTagCd = ECouponTagCode.COUPON_TAG_CODE_NONE;
            return cpnTagCd;
        }

        /**
         * 쿠폰 태그 코드 설정<br>
         *
         * @param cpnTagCd 쿠폰 태그 코드
         */
        public void setCpnTagCd(ECouponTagCode cpnTagCd) {
            this.cpnTagCd = cpnTagCd;
        }

        /**
         * 쿠폰 혜택명<br>
         * 
         * @return 쿠폰 혜택명
         */
        public String getBenefitNm() {
            return benefitNm;
        }

        /**
         * 쿠폰 혜택명 설정<br>
         * 
         * @param benefitNm 쿠폰 혜택명
         */
        public void setBenefitNm(String benefitNm) {
            this.benefitNm = benefitNm;
        }

        /**
         * 무료 쿠폰 여부<br>
         *
         * @return 무료인 경우 - true
         */
        public boolean isFreeYn() {
            return freeYn;
        }

        /**
         * 무료 쿠폰 여부 설정<br>
         *
         * @param freeYn 무료인 경우 - true
         */
        public void setFreeYn(boolean freeYn) {
            this.freeYn = freeYn;
        }

        /**
         * 결제(쿠폰)만료일시 조회
         * @return paymentExpireDt 쿠폰만료일시
         */
        public String getPaymentExpireDt() {
            // This time is kept separate from exchgEndDt; both are unparsed strings that default
            // to empty.
            return paymentExpireDt;
        }

        /**
         * 결제(쿠폰)만료일시 설정
         * @param paymentExpireDt 쿠폰만료일시
         */
        public void setPaymentExpireDt(String paymentExpireDt) {
            this.paymentExpireDt = paymentExpireDt;
        }
    }
}
