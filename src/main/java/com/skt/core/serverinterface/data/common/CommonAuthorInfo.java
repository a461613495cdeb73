/*
 * Carries a maker type name, a maker name and a count of other makers, and moves them across an
 * Android Parcel or copies them with clone. writeToParcel and readFromParcel must handle the three
 * fields in the same order: two strings, then the int.
 */
package com.skt.core.serverinterface.data.common;

import android.os.Parcel;
import android.os.Parcelable;

public class CommonAuthorInfo implements android.os.Parcelable, Cloneable {
    protected String makerTypeNm;

    protected String makerNm;

    protected int  etcMakerCnt;

    public CommonAuthorInfo() {}

    /**
     * 제작자 타입
     * @return String
     */
    public String getMakerTypeNm() {
        return makerTypeNm;
    }

    public void setMakerTypeNm(String makerTypeNm) {
        this.makerTypeNm = makerTypeNm;
    }

    /**
     * 제작자
     * @return String
     */
    public String getMakerNm() {
        return makerNm;
    }

    public void setMakerNm(String makerNm) {
        this.makerNm = makerNm;
    }

    /**
     * 기타 참여 제작진 카운트
     * @return int
     */
    public int getEtcMakerCnt() {
        return etcMakerCnt;
    }

    public void setEtcMakerCnt(int etcMakerCnt) {
        this.etcMakerCnt = etcMakerCnt;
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
     * Android uses this creator to rebuild instances. createFromParcel goes through the private
     * Parcel constructor, which reads the fields back.
     */
    public static final android.os.Parcelable.Creator<CommonAuthorInfo> CREATOR = new android.os.Parcelable.Creator<CommonAuthorInfo>() {
        public CommonAuthorInfo createFromParcel(Parcel in) { return new CommonAuthorInfo(in); }
        public CommonAuthorInfo[] newArray(int size) { return new CommonAuthorInfo[size]; }
    };
    private CommonAuthorInfo(Parcel in) {
        readFromParcel(in);
    }
    /**
     * Writes makerTypeNm, makerNm, etcMakerCnt in that order. readFromParcel must read in the same
     * order, or values land in the wrong fields and the int read fails to match.
     */
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(makerTypeNm);
        out.writeString(makerNm);
        out.writeInt(etcMakerCnt);
    }
    protected void readFromParcel(Parcel in) {
        makerTypeNm = in.readString();
        makerNm = in.readString();
        etcMakerCnt = in.readInt();
    }
}
