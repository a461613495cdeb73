package com.skt.core.serverinterface.data.common;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 이모티콘 상품 정보
 */
public class EmoticonInfo {
    /*
     * <dtVo> <purchaseId>구매 ID</purchaseId> <usePeriod>사용 기간</usePeriod>
     * <remainCount>잔여 사용 가능 횟수(999 이면 무제한)</remainCount>
     * <invokeUrl>앱 실행 URL</invokeUrl>
     * <couponNo>쿠폰 번호</couponNo> <imageList>
     * <imageVo>이미지 URL</imageVo>
     * </imageList> </dtVo>
     */

    private String mPurchaseId = ""; // 구매 ID
    private String mUsePeriod = ""; // 사용기간
    private String mRemainCount = ""; // 잔여 사용가능 횟수 (999:무제한)
    private String mInvokeUrl = ""; // 앱 실행 URL
    private String mCouponNo = ""; // 쿠폰 번호
    /**
     * Starts null, but the constructor always replaces it with an empty list, so objects made
     * through it never return null here.
     */
    private List<String> mImageUrl = null;

    public EmoticonInfo() {
        mImageUrl = new ArrayList<String>();
    }

    /**
     * Returns the live list, not a copy, so a caller that changes it changes this object.
     */
    public List<String> getImageUrl() {
        return mImageUrl;
    }

    /**
     * Appends rather than replaces, so repeated calls add up and duplicates are kept. Null or
     * empty URLs are dropped.
     */
    public void setImageUrl(String imageUrl) {
        if (TextUtils.isEmpty(imageUrl) == false) {
            mImageUrl.add(imageUrl);
        }
    }

    public String getPurchaseId() {
        return mPurchaseId;
    }

    public void setPurchaseId(String purchaseId) {
        this.mPurchaseId = purchaseId;
    }

    public String getUsePeriod() {
        return mUsePeriod;
    }

    public void setUsePeriod(String usePeriod) {
        this.mUsePeriod = usePeriod;
    }

    public String getRemainCount() {
        return mRemainCount;
    }

    /**
     * Kept as text. 999 means unlimited, so treat it specially before using it as a count.
     */
    public void setRemainCount(String remainCount) {
        this.mRemainCount = remainCount;
    }

    public String getInvokeUrl() {
        return mInvokeUrl;
    }

    public void setInvokeUrl(String invokeUrl) {
        this.mInvokeUrl = invokeUrl;
    }

    public String getCouponNo() {
        return mCouponNo;
    }

    public void setCouponNo(String couponNo) {
        this.mCouponNo = couponNo;
    }
}
