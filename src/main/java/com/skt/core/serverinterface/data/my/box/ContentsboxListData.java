package com.skt.core.serverinterface.data.my.box;

import com.skt.core.serverinterface.data.TlifeInterfaceData;
import com.skt.core.serverinterface.data.main.CommonCategoryListInfo;
import com.skt.core.serverinterface.data.my.common.EUseStatusCode;

import java.util.List;

/**
 * 컨텐츠함 리스트 인터페이스
 */
public class ContentsboxListData extends TlifeInterfaceData {

    /** 전체 리스트 건수. */
    protected int listTotCnt;
    /** 이용가능한 컨텐츠 건수. */
    protected int availContentsCnt;
    /** 전체 컨텐츠 카테고리 리스트. */
    protected List<CommonCategoryListInfo> categoryList;
    /** 이용가능한 컨텐츠 + 이용기한이 끝난 컨텐츠. */
    protected List<ContentsListInfo> contentsList = null;


    /**
     * 리스트 전체 건수를 반환한다.<br>
     * 
     * @return 리스트 전체 건수
     */
    public int getListTotCnt() {
        // The two counts are plain ints set independently and are 0 when never set. Nothing keeps
        // them consistent with the size of contentsList.
        return listTotCnt;
    }

    /**
     * 리스트 전체 건수를 설정한다.<br>
     * 
     * @param listTotCnt 리스트 전체 건수
     */
    public void setListTotCnt(int listTotCnt) {
        this.listTotCnt = listTotCnt;
    }

    /**
     * 이용가능한 컨텐츠 건수를 반환한다.<br>
     * 
     * @return 이용가능한 컨텐츠 건수
     */
    public int getAvailContentsCnt() {
        return availContentsCnt;
    }

    /**
     * 이용가능한 컨텐츠 건수를 설정한다.<br>
     * 
     * @param availContentsCnt 이용가능한 컨텐츠 건수
     */
    public void setAvailContentsCnt(int availContentsCnt) {
        this.availContentsCnt = availContentsCnt;
    }

    /**
     * 3depth 카테고리 이하를 포함한 컨텐츠함의 모든 카테고리 정보인<br>
     * 컨텐츠 카테고리 리스트를 반환한다.<br>
     * 
     * @return 전체 컨텐츠 카테고리 리스트
     */
    public List<CommonCategoryListInfo> getCategoryList() {
        // Returns null until setCategoryList is called, because no empty list is created by
        // default.
        return categoryList;
    }

    /**
     * 3depth 카테고리 이하를 포함한 컨텐츠함의 모든 카테고리 정보인<br>
     * 컨텐츠 카테고리 리스트를 설정한다.<br>
     * 
     * @param categoryList 전체 컨텐츠 카테고리 리스트
     */
    public void setCategoryList(List<CommonCategoryListInfo> categoryList) {
        // Stores the caller's list reference itself, so later changes the caller makes to that
        // list are seen here.
        this.categoryList = categoryList;
    }

    /**
     * 응답한 컨텐츠함 리스트를 반환한다.<br>
     * 
     * @return 응답한 컨텐츠함 리스트
     */
    public List<ContentsListInfo> getContentsList() {
        // Starts as null, so callers must check before iterating. Elements are instances of the
        // non-static inner class ContentsListInfo. Each one holds a reference to an enclosing
        // ContentsboxListData, and constructing one outside this class needs outer.new
        // ContentsListInfo().
        return contentsList;
    }

    /**
     * 응답할 컨텐츠함 리스트를 설정한다.<br>
     * 
     * @param contentsList 응답할 컨텐츠함 리스트
     */
    public void setContentsList(List<ContentsListInfo> contentsList) {
        this.contentsList = contentsList;
    }

    /**
     * 쿠폰 리스트 응답 정보.
     */
    public class CpnListInfo {

    }

    /**
     * 컨텐츠 리스트 응답 정보.
     */
    public class ContentsListInfo {

        /** 카테고리 id. */
        protected String categoryId;
        /** 베네핏 id. */
        protected String benefitId;
        /** 컨텐츠 id. */
        protected String contentsId;
        /** 상위 컨텐츠 id. */
        protected String upContentsId;
        /** 컨텐츠 상태 코드. */
        protected EUseStatusCode useStatusCd;
        /** 상품 명. */
        protected String prodNm;
        /** 상품 이미지. */
        protected String prodImg;
        /** 만료일시. */
        protected String expiryDt;
        /** 시리즈여부. */
        protected boolean seriesYn;
        /** 전체시리즈 수. */
        protected int seriesTotalCnt;
        /** 보유시리즈 수. */
        protected int seriesOwnCnt;
        /** 19금여부. */
        protected boolean adultContentYn;
        /**
         * Defaults to false when never set.
         */
        protected boolean endYn;

        public boolean isEndYn() {
            return endYn;
        }

        public void setEndYn(boolean endYn) {
            this.endYn = endYn;
        }

        /**
         * 카테고리 ID를 반환한다.<br>
         *
         * @return 카테고리 ID
         */
        public String getCategoryId() {
            // A null ID is replaced with an empty string and stored back, so this getter changes
            // the field. The other ID getters in this class may still return null.
            if (categoryId == null)
                categoryId = "";
            return categoryId;
        }

        /**
         * 카테고리 ID를 설정한다.<br>
         *
         * @param categoryId 카테고리 ID
         */
        public void setCategoryId(String categoryId) {
            // Null is accepted; getCategoryId later turns it into an empty string.
            this.categoryId = categoryId;
        }

        /**
         * 컨텐츠 ID를 반환한다.<br>
         * 
         * @return 컨텐츠 ID
         */
        public String getContentsId() {
            return contentsId;
        }

        /**
         * 컨텐츠 ID를 설정한다.<br>
         * 
         * @param contentsId 컨텐츠 ID
         */
        public void setContentsId(String contentsId) {
            this.contentsId = contentsId;
        }

        /**
         * 상위 컨텐츠 ID를 반환한다.<br>
         * 
         * @return 상위 컨텐츠 ID
         */
        public String getUpContentsId() {
            return upContentsId;
        }

        /**
         * 상위 컨텐츠 ID를 설정한다.<br>
         * 
         * @param upContentsId 상위 컨텐츠 ID
         */
        public void setUpContentsId(String upContentsId) {
            this.upContentsId = upContentsId;
        }

        /**
         * Benefit ID를 반환한다.<br>
         * 
         * @return Benefit ID
         */
        public String getBenefitId() {
            return benefitId;
        }

        /**
         * Benefit ID를 설정한다.<br>
         * 
         * @param benefitId Benefit ID
         */
        public void setBenefitId(String benefitId) {
            this.benefitId = benefitId;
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
         * 상품 이미지 URL을 반환한다.<br>
         * 
         * @return 상품 이미지 URL
         */
        public String getProdImg() {
            return prodImg;
        }

        /**
         * 상품 이미지 URL을 설정한다.<br>
         * 
         * @param prodImg 상품 이미지 URL
         */
        public void setProdImg(String prodImg) {
            this.prodImg = prodImg;
        }

        /**
         * 만료일시를 반환한다.<br>
         * 
         * @return 만료일시
         */
        public String getExpiryDt() {
            // The expiry time is a plain string; it is not parsed or compared here.
            return expiryDt;
        }

        /**
         * 만료일시를 설정한다.<br>
         * 
         * @param expiryDt 만료일시
         */
        public void setExpiryDt(String expiryDt) {
            this.expiryDt = expiryDt;
        }

        /**
         * 시리즈 여부를 반환한다.<br>
         * 
         * @return 시리즈 여부
         */
        public boolean isSeriesYn() {
            return seriesYn;
        }

        /**
         * 시리즈 여부를 설정한다.<br>
         * 
         * @param seriesYn 시리즈 여부
         */
        public void setSeriesYn(boolean seriesYn) {
            this.seriesYn = seriesYn;
        }

        /**
         * 시리즈 전체 카운트를 반환한다.<br>
         * 
         * @return 시리즈 전체 카운트
         */
        public int getSeriesTotalCnt() {
            // The total and owned series counts are set separately and both read 0 when unset;
            // nothing here checks that the owned count stays at or below the total.
            return seriesTotalCnt;
        }

        /**
         * 시리즈 전체 카운트를 설정한다.<br>
         * 
         * @param seriesTotalCnt 시리즈 전체 카운트
         */
        public void setSeriesTotalCnt(int seriesTotalCnt) {
            this.seriesTotalCnt = seriesTotalCnt;
        }

        /**
         * 시리즈 보유 카운트를 반환한다.<br>
         * 
         * @return 시리즈 보유 카운트
         */
        public int getSeriesOwnCnt() {
            return seriesOwnCnt;
        }

        /**
         * 시리즈 보유 카운트를 설정한다.<br>
         * 
         * @param seriesOwnCnt 시리즈 보유 카운트
         */
        public void setSeriesOwnCnt(int seriesOwnCnt) {
            this.seriesOwnCnt = seriesOwnCnt;
        }

        /**
         * 19금 여부를 반환한다.<br>
         * 
         * @return 19금 여부
         */
        public boolean isAdultContentYn() {
            return adultContentYn;
        }

        /**
         * 19금 여부를 설정한다.<br>
         * 
         * @param adultContentYn 19금 여부
         */
        public void setAdultContentYn(boolean adultContentYn) {
            this.adultContentYn = adultContentYn;
        }

        /**
         * 사용상태 코드값을 반환한다.<br>
         * 
         * @return 사용상태 코드값
         */
        public EUseStatusCode getUseStatusCd() {
            // A null status is replaced with USE_STATUS_NONE and stored back, so callers never
            // receive null even after setUseStatusCd(null).
            if (useStatusCd == null)
                useStatusCd = EUseStatusCode.USE_STATUS_NONE;
            return useStatusCd;
        }

        /**
         * 사용상태 코드값을 설정한다.<br>
         * 
         * @param useStatus 사용상태 코드값
         */
        public void setUseStatusCd(EUseStatusCode useStatus) {
            this.useStatusCd = useStatus;
        }
    }
}
