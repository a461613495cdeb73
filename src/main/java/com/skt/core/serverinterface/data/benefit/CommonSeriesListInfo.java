package com.skt.core.serverinterface.data.benefit;

import android.os.Parcel;
import android.os.Parcelable;

import com.skt.core.serverinterface.data.common.CommonAuthorInfo;
import com.skt.core.serverinterface.data.common.EMainCategory;

import java.util.List;

/**
 * Only upContentId, contentId, contentNm and takenDt travel through a Parcel. After a round trip
 * every other field is at its Java default: strings and author are null, booleans are false, and
 * time is 0. categoryId is null, which getCategoryId reports as NONE.
 */
public class CommonSeriesListInfo implements Parcelable {
	
	protected String upContentId;
	protected String contentId;
	protected String contentNm;
	protected String contentSeq;
	protected String takenDt;
	protected String dpPolicyCd;
	protected boolean downYn;
	protected String valadDt;
	protected String thumImg;
	protected boolean adultYn;
	protected String upContentNm;
	protected String svcPeriod;
	protected String serviceEnDt;
	/**
	 * The setter keeps the caller's list reference, so changes made to that list afterwards show
	 * here too.
	 */
	protected List<CommonAuthorInfo> author;
	protected String publisher;
	protected String fileSize;
	protected String produceDt;
	protected String downUrl;
	protected EMainCategory categoryId;
	protected int time;
	protected String unitDivCd;
	protected String fileNum;
	
	/**
	 * @return the fileSize
	 */
	public String getFileSize() {
		return fileSize;
	}
	/**
	 * @param fileSize the fileSize to set
	 */
	public void setFileSize(String fileSize) {
		this.fileSize = fileSize;
	}
	/**
	 * @return the dpPolicyCd
	 */
	public String getDpPolicyCd() {
		return dpPolicyCd;
	}
	/**
	 * @param dpPolicyCd the dpPolicyCd to set
	 */
	public void setDpPolicyCd(String dpPolicyCd) {
		this.dpPolicyCd = dpPolicyCd;
	}
	/**
	 * @return the upContentNm
	 */
	public String getUpContentNm() {
		return upContentNm;
	}
	/**
	 * @param upContentNm the upContentNm to set
	 */
	public void setUpContentNm(String upContentNm) {
		this.upContentNm = upContentNm;
	}
	/**
	 * @return the svcPeriod
	 */
	public String getSvcPeriod() {
		return svcPeriod;
	}
	/**
	 * @param svcPeriod the svcPeriod to set
	 */
	public void setSvcPeriod(String svcPeriod) {
		this.svcPeriod = svcPeriod;
	}
	/**
	 * @return the serviceEnDt
	 */
	public String getServiceEnDt() {
		return serviceEnDt;
	}
	/**
	 * @param serviceEnDt the serviceEnDt to set
	 */
	public void setServiceEnDt(String serviceEnDt) {
		this.serviceEnDt = serviceEnDt;
	}
	/**
	 * @return the author
	 */
	public List<CommonAuthorInfo> getAuthor() {
		return author;
	}
	/**
	 * @param author the author to set
	 */
	public void setAuthor(List<CommonAuthorInfo> author) {
		this.author = author;
	}
	/**
	 * @return the publisher
	 */
	public String getPublisher() {
		return publisher;
	}
	/**
	 * @param publisher the publisher to set
	 */
	public void setPublisher(String publisher) {
		this.publisher = publisher;
	}
	/**
	 * @return the produceDt
	 */
	public String getProduceDt() {
		return produceDt;
	}
	/**
	 * @param produceDt the produceDt to set
	 */
	public void setProduceDt(String produceDt) {
		this.produceDt = produceDt;
	}
	/**
	 * @return the downUrl
	 */
	public String getDownUrl() {
		return downUrl;
	}
	/**
	 * @param downUrl the downUrl to set
	 */
	public void setDownUrl(String downUrl) {
		this.downUrl = downUrl;
	}
	/**
	 * @return the categoryId
	 */
	public EMainCategory getCategoryId() {
		// Null becomes NONE and is stored back, so this getter never returns null. That holds even
		// after setCategoryId(null) or after unparceling, which leaves categoryId unset.
		if(categoryId == null){
			categoryId = EMainCategory.NONE;
		}
		return categoryId;
	}
	/**
	 * @param categoryId the categoryId to set
	 */
	public void setCategoryId(EMainCategory categoryId) {
		this.categoryId = categoryId;
	}
	/**
	 * @return the takenDt
	 */
	public String getTakenDt() {
		return takenDt;
	}
	/**
	 * @param takenDt the takenDt to set
	 */
	public void setTakenDt(String takenDt) {
		this.takenDt = takenDt;
	}
	/**
	 * @return the fileNum
	 */
	public String getFileNum() {
		return fileNum;
	}
	/**
	 * @param fileNum the fileNum to set
	 */
	public void setFileNum(String fileNum) {
		this.fileNum = fileNum;
	}
	/**
	 * @return the unitDivCd
	 */
	public String getUnitDivCd() {
		return unitDivCd;
	}
	/**
	 * @param unitDivCd the unitDivCd to set
	 */
	public void setUnitDivCd(String unitDivCd) {
		this.unitDivCd = unitDivCd;
	}

	/**
	 * @return the adultYn
	 */
	public boolean getAdultYn() {
		return adultYn;
	}
	/**
	 * @param adultYn the adultYn to set
	 */
	public void setAdultYn(boolean adultYn) {
		this.adultYn = adultYn;
	}
	/**
	 * @return the contentSeq
	 */
	public String getContentSeq() {
		return contentSeq;
	}
	/**
	 * @param contentSeq the contentSeq to set
	 */
	public void setContentSeq(String contentSeq) {
		this.contentSeq = contentSeq;
	}
	/**
	 * @return the contentId
	 */
	public String getContentId() {
		return contentId;
	}
	/**
	 * @param contentId the contentId to set
	 */
	public void setContentId(String contentId) {
		this.contentId = contentId;
	}
	/**
	 * @return the contentNm
	 */
	public String getContentNm() {
		return contentNm;
	}
	/**
	 * @param contentNm the contentNm to set
	 */
	public void setContentNm(String contentNm) {
		this.contentNm = contentNm;
	}
	/**
	 * @return the thumImg
	 */
	public String getThumImg() {
		return thumImg;
	}
	/**
	 * @param thumImg the thumImg to set
	 */
	public void setThumImg(String thumImg) {
		this.thumImg = thumImg;
	}
	/**
	 * @return the time
	 */
	public int getTime() {
		return time;
	}
	/**
	 * @param time the time to set
	 */
	public void setTime(int time) {
		this.time = time;
	}
	/**
	 * @return the downYn
	 */
	public boolean getDownYn() {
		return downYn;
	}
	/**
	 * @param downYn the downYn to set
	 */
	public void setDownYn(boolean downYn) {
		this.downYn = downYn;
	}
	/**
	 * @return the valadDt
	 */
	public String getValadDt() {
		return valadDt;
	}
	/**
	 * @param valadDt the valadDt to set
	 */
	public void setValadDt(String valadDt) {
		this.valadDt = valadDt;
	}
	
	/**
	 * @return the upContentId
	 */
	public String getUpContentId() {
		return upContentId;
	}
	/**
	 * @param upContentId the upContentId to set
	 */
	public void setUpContentId(String upContentId) {
		this.upContentId = upContentId;
	}
	/**
	 * This leaves every field at its default and does not reach the Parcel constructor below.
	 */
	public CommonSeriesListInfo(){}
	/**
	 * Returning 0 means the flattened contents hold no file descriptors.
	 */
	public int describeContents() { return 0; } 
	/**
	 * The write order must match the read order in CommonSeriesListInfo(Parcel). Swapping two
	 * lines would silently swap field values, since all four are strings. flags is ignored.
	 */
	public void writeToParcel(Parcel out, int flags) { 
		out.writeString(upContentId);
		out.writeString(contentId);
		out.writeString(contentNm);
		out.writeString(takenDt);
		}
	/**
	 * Android looks this field up by the exact name CREATOR, so it must stay public static final.
	 * newArray returns an array of nulls.
	 */
	public static final Parcelable.Creator<CommonSeriesListInfo> CREATOR = new Parcelable.Creator<CommonSeriesListInfo>() { 
														public CommonSeriesListInfo createFromParcel(Parcel in) { return new CommonSeriesListInfo(in); } 
														public CommonSeriesListInfo[] newArray(int size) { return new CommonSeriesListInfo[size]; } }; 

	/**
	 * This is private and reached only through CREATOR. It reads the four strings in write order;
	 * a null written comes back as null.
	 */
	private CommonSeriesListInfo(Parcel in) {
		upContentId = in.readString();
		contentId = in.readString();
		contentNm = in.readString();
		takenDt = in.readString();
		}
}
