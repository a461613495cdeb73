/*
 * Carries a benefit's detail payload: the benefit itself, an adult-certification flag with its
 * date string, and a coupon object, each stored and returned as given by plain accessors on top of
 * CommonInterfaceData. The four inner classes ProductObInfo, ProductInfo, UserInfo and
 * MusicMateObInfo are further holders with the same get/set pattern, and none of the outer class's
 * fields uses them. Because they are non-static inner classes, each instance can only be created
 * through an enclosing BenefitDetailData.
 */
package com.skt.core.serverinterface.data.benefit;

import com.skt.core.serverinterface.data.common.BenefitInfo;
import com.skt.core.serverinterface.data.common.CommonBeCpnObInfo;
import com.skt.core.serverinterface.data.common.CommonInterfaceData;
import com.skt.core.serverinterface.data.common.CommonMissionInfo;
import com.skt.core.serverinterface.data.common.CommonMultiMediaObInfo;

import java.util.List;

public class BenefitDetailData extends CommonInterfaceData{
	
	private BenefitInfo benefit;
	/**
	 * Reads false until setAdultCerYn is called. Its accessor uses the is prefix, while the
	 * boolean accessors in the inner classes use get.
	 */
	private boolean adultCerYn;
	/**
	 * Kept as a raw string with no parsing or format check here, and it stays null unless set.
	 */
	private String adultCerDt;
	private CommonBeCpnObInfo couponOb;

	
	public boolean isAdultCerYn() {
		return adultCerYn;
	}
	public void setAdultCerYn(boolean adultCerYn) {
		this.adultCerYn = adultCerYn;
	}
	public String getAdultCerDt() {
		return adultCerDt;
	}
	public void setAdultCerDt(String adultCerDt) {
		this.adultCerDt = adultCerDt;
	}
	public BenefitInfo getBenefit() {
		return benefit;
	}
	public void setBenefit(BenefitInfo benefit) {
		this.benefit = benefit;
	}
	public CommonBeCpnObInfo getCouponOb() {
		return couponOb;
	}
	public void setCouponOb(CommonBeCpnObInfo couponOb) {
		this.couponOb = couponOb;
	}
	
	/**
	 * The accessors named MultiMediaOb read and write the field beContentOb, so there is no
	 * multiMediaOb field in this class, unlike ProductInfo.
	 */
	public class ProductObInfo {
		private CommonBeCpnObInfo beCpnOb;
		private CommonMultiMediaObInfo beContentOb;	
		private String msStatCd;
		/**
		 * The list reference is stored and returned as is, so changes made through the caller's
		 * list or the returned one show up in this object.
		 */
		private List<CommonMissionInfo> mission;
		
		public CommonBeCpnObInfo getBeCpnOb() {
			return beCpnOb;
		}

		public void setBeCpnOb(CommonBeCpnObInfo beCpnOb) {
			this.beCpnOb = beCpnOb;
		}

		public CommonMultiMediaObInfo getMultiMediaOb() {
			return beContentOb;
		}

		public void setMultiMediaOb(CommonMultiMediaObInfo beContentOb) {
			this.beContentOb = beContentOb;
		}
		public String getMsStatCd() {
			return msStatCd;
		}

		public void setMsStatCd(String msStatCd) {
			this.msStatCd = msStatCd;
		}
		public List<CommonMissionInfo> getMission() {
			return mission;
		}

		public void setMission(List<CommonMissionInfo> mission) {
			this.mission = mission;
		}
	}
	
	/**
	 * Holds the same coupon and multimedia pair as ProductObInfo, without the status code and
	 * mission list. Here the multimedia field name matches its accessors.
	 */
	public class ProductInfo {
		private CommonBeCpnObInfo beCpnOb;
		private CommonMultiMediaObInfo multiMediaOb;
		
		public CommonBeCpnObInfo getBeCpnOb() {
			return beCpnOb;
		}

		public void setBeCpnOb(CommonBeCpnObInfo beCpnOb) {
			this.beCpnOb = beCpnOb;
		}

		public CommonMultiMediaObInfo getMultiMediaOb() {
			return multiMediaOb;
		}

		public void setMultiMediaOb(CommonMultiMediaObInfo multiMediaOb) {
			this.multiMediaOb = multiMediaOb;
		}
	}

	public class UserInfo {
		private boolean adultYn;
		/**
		 * A primitive count that reads 0 until set. The setter accepts any int, negatives
		 * included.
		 */
		private int availTicketCount;
		private boolean freePassGroupYn;
		
		public boolean getFreePassGroupYn() {
			return freePassGroupYn;
		}

		public void setFreePassGroupYn(boolean freePassGroupYn) {
			this.freePassGroupYn = freePassGroupYn;
		}

		public int getAvailTicketCount() {
			return availTicketCount;
		}

		public void setAvailTicketCount(int availTicketCount) {
			this.availTicketCount = availTicketCount;
		}

		public boolean getAdultYn() {
			return adultYn;
		}

		public void setAdultYn(boolean adultYn) {
			this.adultYn = adultYn;
		}
	}
	
	/**
	 * Ten string fields with matching accessors. Dates such as valadDt and serviceEnDt are plain
	 * strings with no parsing here.
	 */
	public class MusicMateObInfo{
		private String mmtId;
		private String mmtNm;
		private String thumImg;
		private String mmtImg;
		private String mmtDesc;
		private String mmtTag;
		private String categoryId;
		private String categoryNm;
		private String valadDt;
		private String serviceEnDt;
		
		public String getMmtId() {
			return mmtId;
		}
		public void setMmtId(String mmtId) {
			this.mmtId = mmtId;
		}
		public String getMmtNm() {
			return mmtNm;
		}
		public void setMmtNm(String mmtNm) {
			this.mmtNm = mmtNm;
		}
		public String getThumImg() {
			return thumImg;
		}
		public void setThumImg(String thumImg) {
			this.thumImg = thumImg;
		}
		public String getMmtImg() {
			return mmtImg;
		}
		public void setMmtImg(String mmtImg) {
			this.mmtImg = mmtImg;
		}
		public String getMmtDesc() {
			return mmtDesc;
		}
		public void setMmtDesc(String mmtDesc) {
			this.mmtDesc = mmtDesc;
		}
		public String getMmtTag() {
			return mmtTag;
		}
		public void setMmtTag(String mmtTag) {
			this.mmtTag = mmtTag;
		}
		public String getCategoryId() {
			return categoryId;
		}
		public void setCategoryId(String categoryId) {
			this.categoryId = categoryId;
		}
		public String getCategoryNm() {
			return categoryNm;
		}
		public void setCategoryNm(String categoryNm) {
			this.categoryNm = categoryNm;
		}
		public String getValadDt() {
			return valadDt;
		}
		public void setValadDt(String valadDt) {
			this.valadDt = valadDt;
		}
		public String getServiceEnDt() {
			return serviceEnDt;
		}
		public void setServiceEnDt(String serviceEnDt) {
			this.serviceEnDt = serviceEnDt;
		}
		
	}
	
}
