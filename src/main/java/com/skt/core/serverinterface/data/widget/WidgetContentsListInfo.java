/*
 * Describes one widget content item as fifteen string fields, including category, texts, link and
 * image URLs and coupon price values. It implements Parcelable so it can travel between Android
 * components. writeToParcel writes the fields in a fixed order, and CREATOR rebuilds an instance
 * through the private constructor and readFromParcel, which reads them back in that same order.
 * clone gives a field-by-field copy.
 */
package com.skt.core.serverinterface.data.widget;

import android.os.Parcel;
import android.os.Parcelable;

public class WidgetContentsListInfo implements Parcelable, Cloneable {

    private String categoryId;
    private String title;
    private String desc;
    private String movePathCd;
    private String moveDetailId;
    private String linkUrl;
    private String imgUrl;
    private String dealCd;
    private String cpnCdType;
    private String cpnDcPrice;
    private String cpnPrice;
    /**
     * Prices are kept as the strings received; nothing here parses them or checks that cpnDcPrice,
     * cpnPrice and cpnSalePrice agree.
     */
    private String cpnSalePrice; // 판매가
    private String dealOptionInfo;
    private String themeDpEndTime;
    private String prodCaseCd;


    /**
     * Leaves every field null; each stays null until its setter is called.
     */
    public WidgetContentsListInfo() {}

    public String getCpnSalePrice() {
        return cpnSalePrice;
    }

    public void setCpnSalePrice(String cpnSalePrice) {
        this.cpnSalePrice = cpnSalePrice;
    }

    public String getMoveDetailId() {
        return moveDetailId;
    }

    public void setMoveDetailId(String moveDetailId) {
        this.moveDetailId = moveDetailId;
    }

    public String getMovePathCd() {
        return movePathCd;
    }

    public void setMovePathCd(String movePathCd) {
        this.movePathCd = movePathCd;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getDealCd() {
        return dealCd;
    }

    public void setDealCd(String dealCd) {
        this.dealCd = dealCd;
    }

    public String getCpnCdType() {
        return cpnCdType;
    }

    public void setCpnCdType(String cpnCdType) {
        this.cpnCdType = cpnCdType;
    }

    public String getCpnDcPrice() {
        return cpnDcPrice;
    }

    public void setCpnDcPrice(String cpnDcPrice) {
        this.cpnDcPrice = cpnDcPrice;
    }

    public String getCpnPrice() {
        return cpnPrice;
    }

    public void setCpnPrice(String cpnPrice) {
        this.cpnPrice = cpnPrice;
    }

    public String getDealOptionInfo() {
        return dealOptionInfo;
    }

    public void setDealOptionInfo(String dealOptionInfo) {
        this.dealOptionInfo = dealOptionInfo;
    }

    public String getThemeDpEndTime() {
        return themeDpEndTime;
    }

    public void setThemeDpEndTime(String themeDpEndTime) {
        this.themeDpEndTime = themeDpEndTime;
    }

    public String getProdCaseCd() {
        return prodCaseCd;
    }

    public void setProdCaseCd(String prodCaseCd) {
        this.prodCaseCd = prodCaseCd;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * Used only by CREATOR; the parcel must have been written by writeToParcel.
     */
    private WidgetContentsListInfo(Parcel src) {
        readFromParcel(src);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(categoryId);
        dest.writeString(title);
        dest.writeString(desc);
        dest.writeString(movePathCd);
        dest.writeString(moveDetailId);
        dest.writeString(linkUrl);
        dest.writeString(imgUrl);
        dest.writeString(dealCd);
        dest.writeString(cpnCdType);
        dest.writeString(cpnDcPrice);
        dest.writeString(cpnPrice);
        dest.writeString(cpnSalePrice);
        dest.writeString(dealOptionInfo);
        dest.writeString(themeDpEndTime);
        dest.writeString(prodCaseCd);

    }

    /**
     * Protected so a subclass can extend the read. Each readString takes the next value, so one
     * skipped or swapped line shifts every field after it.
     */
    protected void readFromParcel(Parcel src) {
        categoryId = src.readString();
        title = src.readString();
        desc = src.readString();
        movePathCd = src.readString();
        moveDetailId = src.readString();
        linkUrl = src.readString();
        imgUrl = src.readString();
        dealCd = src.readString();
        cpnCdType = src.readString();
        cpnDcPrice = src.readString();
        cpnPrice = src.readString();
        cpnSalePrice = src.readString();
        dealOptionInfo = src.readString();
        themeDpEndTime = src.readString();
        prodCaseCd = src.readString();
    }

    /**
     * Android looks up this public static field by the name CREATOR when unparcelling, so it must
     * keep that name. newArray builds arrays of nulls for typed parcel arrays.
     */
    public static final Parcelable.Creator<WidgetContentsListInfo> CREATOR = new Parcelable.Creator<WidgetContentsListInfo>() {
        public WidgetContentsListInfo createFromParcel(Parcel src) {
            return new WidgetContentsListInfo(src);
        }

        public WidgetContentsListInfo[] newArray(int size) {
            return new WidgetContentsListInfo[size];
        }
    };
}
