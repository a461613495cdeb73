/*
 * Bundles a mission detail into one base section, msBase, and eight more section fields, two of
 * them lists. Each section type is a non-static inner class, so Java code builds one through an
 * enclosing instance. Gson annotations on two fields change the JSON keys they map to. No section
 * defaults to an empty object, so callers must null-check any section that may be absent; only
 * three getters, for case and status enums, supply non-null defaults.
 */
package com.skt.core.serverinterface.data.mission;

import com.google.gson.annotations.SerializedName;
import com.skt.core.serverinterface.data.TlifeInterfaceData;
import com.skt.core.serverinterface.data.common.EBenefitStatusCode;
import com.skt.core.serverinterface.data.common.EMissionStatusCode;
import com.skt.core.serverinterface.data.mission.common.CommonInputListInfo;
import com.skt.core.serverinterface.data.mission.common.CommonMissionBasicInfo;
import com.skt.core.serverinterface.data.mission.common.EMissionCase;

import java.util.List;

public class MissionDetailViewData extends TlifeInterfaceData {

	private MsBaseInfo msBase;
	private VisitInfo visitOb;
	private AppInfo appOb;
	/**
	 * Uses the shared CommonInputListInfo element type, as do the lists in InterestCtgrInfo and
	 * InfoInsInfo.
	 */
	private List<CommonInputListInfo> interestListOb;
	private InterestCtgrInfo interestCtgrOb;
	private InfoInsInfo infoInsOb;
	private List<CatalogListInfo> catalogListOb;
	private LinkInfo linkOb;
	private FriendInfo friendOb;

	public MsBaseInfo getMsBase() {
		return msBase;
	}
	public void setMsBase(MsBaseInfo msBase) {
		this.msBase = msBase;
	}
	public VisitInfo getVisitOb() {
		return visitOb;
	}
	public void setVisitOb(VisitInfo visitOb) {
		this.visitOb = visitOb;
	}
	public AppInfo getAppOb() {
		return appOb;
	}
	public void setAppOb(AppInfo appOb) {
		this.appOb = appOb;
	}
	public List<CommonInputListInfo> getInterestListOb() {
		return interestListOb;
	}
	public void setInterestListOb(List<CommonInputListInfo> interestListOb) {
		this.interestListOb = interestListOb;
	}
	public InterestCtgrInfo getInterestCtgrOb() {
		return interestCtgrOb;
	}
	public void setInterestCtgrOb(InterestCtgrInfo interestCtgrOb) {
		this.interestCtgrOb = interestCtgrOb;
	}
	public InfoInsInfo getInfoInsOb() {
		return infoInsOb;
	}
	public void setInfoInsOb(InfoInsInfo infoInsOb) {
		this.infoInsOb = infoInsOb;
	}
	public List<CatalogListInfo> getCatalogListOb() {
		return catalogListOb;
	}
	public void setCatalogListOb(List<CatalogListInfo> catalogListOb) {
		this.catalogListOb = catalogListOb;
	}
	public LinkInfo getLinkOb() {
		return linkOb;
	}
	public void setLinkOb(LinkInfo linkOb) {
		this.linkOb = linkOb;
	}
	public FriendInfo getFriendOb() {
		return friendOb;
	}
	public void setFriendOb(FriendInfo friendOb) {
		this.friendOb = friendOb;
	}


	/**
	 * The accessors below read and write only this class's private fields.
	 */
	public class MsBaseInfo extends CommonMissionBasicInfo {

		/**
		 * Every field here except msCase is a String, so dates such as dpStartDt and counts such
		 * as ticketCnt reach callers unparsed.
		 */
		private String msKind;
		private String msImg;
		private String mktMassage;
		/**
		 * Stays null until set; getMsCase hides that from callers.
		 */
		private EMissionCase msCase;
		private String addDesc;
		private String useGuid;
		private String usrOsType;
		/**
		 * Gson reads and writes this field under the key tiketCnt, not ticketCnt, so renaming the
		 * field keeps the JSON key while changing the annotation value breaks the mapping.
		 */
		@SerializedName(value = "tiketCnt")
		private String ticketCnt;
		private String dpStartDt;
		private String dpEndDt;
		private String usrSelectSeq;
		/**
		 * FriendInfo has its own msRoomSeq, msDoneStartDt, dpEndDt and usrSelectSeq; nothing here
		 * copies values between the two sections.
		 */
		private String msRoomSeq;
		private String msSktYn;
		private String msDoneStartDt;
		private String upMsCase;

		public String getUpMsCase() {
			return upMsCase;
		}
		public void setUpMsCase(String upMsCase) {
			this.upMsCase = upMsCase;
		}
		public String getMsDoneStartDt() {
			return msDoneStartDt;
		}
		public void setMsDoneStartDt(String msDoneStartDt) {
			this.msDoneStartDt = msDoneStartDt;
		}
		/**
		 * Unlike the FriendInfo getters, this writes MISSION_CASE_NONE back into the field, so a
		 * later Gson write includes msCase where a null would by default have been left out.
		 */
		public EMissionCase getMsCase() {
			if (msCase == null) {
				msCase = EMissionCase.MISSION_CASE_NONE;
			}
			return msCase;
		}
		public void setMsCase(EMissionCase msCase) {
			this.msCase = msCase;
		}
		public String getAddDesc() {
			return addDesc;
		}
		public void setAddDesc(String addDesc) {
			this.addDesc = addDesc;
		}
		public String getUseGuid() {
			return useGuid;
		}
		public void setUseGuid(String useGuid) {
			this.useGuid = useGuid;
		}
		public String getUsrOsType() {
			return usrOsType;
		}
		public void setUsrOsType(String usrOsType) {
			this.usrOsType = usrOsType;
		}
		public String getMsKind() {
			return msKind;
		}
		public void setMsKind(String msKind) {
			this.msKind = msKind;
		}
		public String getMsImg() {
			return msImg;
		}
		public void setMsImg(String msImg) {
			this.msImg = msImg;
		}
		public String getMktMassage() {
			return mktMassage;
		}
		public void setMktMassage(String mktMassage) {
			this.mktMassage = mktMassage;
		}
		public String getTicketCnt() {
			return ticketCnt;
		}
		public void setTicketCnt(String ticketCnt) {
			this.ticketCnt = ticketCnt;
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
		public String getUsrSelectSeq() {
			return usrSelectSeq;
		}
		public void setUsrSelectSeq(String usrSelectSeq) {
			this.usrSelectSeq = usrSelectSeq;
		}
		public String getMsRoomSeq() {
			return msRoomSeq;
		}
		public void setMsRoomSeq(String msRoomSeq) {
			this.msRoomSeq = msRoomSeq;
		}
		public String getMsSktYn() {
			return msSktYn;
		}
		public void setMsSktYn(String msSktYn) {
			this.msSktYn = msSktYn;
		}


	}

	/**
	 * Counts read 0 and lists null when never set; each list getter returns the same reference the
	 * setter stored, so a caller editing it changes this object.
	 */
	public class VisitInfo {
		private int monthTicketCnt;		//방문 이번달 시도
		private int agoMonTicketCnt;	//방문 저번달 시도
		private int ago2MonTicketCnt;	//방문 저저번달 시도

		private List<String> monAtdDt;		//출석 이번달
		private List<String> agoMonAtdDt;	//출석 저번달
		private List<String> ago2MonAtdDt;	//출석 저저번달

		public int getMonthTicketCnt() {
			return monthTicketCnt;
		}
		public void setMonthTicketCnt(int monthTicketCnt) {
			this.monthTicketCnt = monthTicketCnt;
		}
		public int getAgoMonTicketCnt() {
			return agoMonTicketCnt;
		}
		public void setAgoMonTicketCnt(int agoMonTicketCnt) {
			this.agoMonTicketCnt = agoMonTicketCnt;
		}
		public int getAgo2MonTicketCnt() {
			return ago2MonTicketCnt;
		}
		public void setAgo2MonTicketCnt(int ago2MonTicketCnt) {
			this.ago2MonTicketCnt = ago2MonTicketCnt;
		}
		public List<String> getMonAtdDt() {
			return monAtdDt;
		}
		public void setMonAtdDt(List<String> monAtdDt) {
			this.monAtdDt = monAtdDt;
		}
		public List<String> getAgoMonAtdDt() {
			return agoMonAtdDt;
		}
		public void setAgoMonAtdDt(List<String> agoMonAtdDt) {
			this.agoMonAtdDt = agoMonAtdDt;
		}
		public List<String> getAgo2MonAtdDt() {
			return ago2MonAtdDt;
		}
		public void setAgo2MonAtdDt(List<String> ago2MonAtdDt) {
			this.ago2MonAtdDt = ago2MonAtdDt;
		}

	}

	/**
	 * Keeps the URL and the id as separate pairs suffixed And and Ios; appOsType is a plain
	 * string, and nothing here picks a pair from it.
	 */
	public class AppInfo {
		private String appNm;
		private String appUrlAnd;
		private String appUrlIos;
		private String appIdAnd;
		private String appIdIos;
		private String appOsType;

		public String getAppNm() {
			return appNm;
		}
		public void setAppNm(String appNm) {
			this.appNm = appNm;
		}
		public String getAppUrlAnd() {
			return appUrlAnd;
		}
		public void setAppUrlAnd(String appUrlAnd) {
			this.appUrlAnd = appUrlAnd;
		}
		public String getAppUrlIos() {
			return appUrlIos;
		}
		public void setAppUrlIos(String appUrlIos) {
			this.appUrlIos = appUrlIos;
		}
		public String getAppIdAnd() {
			return appIdAnd;
		}
		public void setAppIdAnd(String appIdAnd) {
			this.appIdAnd = appIdAnd;
		}
		public String getAppIdIos() {
			return appIdIos;
		}
		public void setAppIdIos(String appIdIos) {
			this.appIdIos = appIdIos;
		}
		public String getAppOsType() {
			return appOsType;
		}
		public void setAppOsType(String appOsType) {
			this.appOsType = appOsType;
		}

	}

	/**
	 * Holds two independent lists, either of which can be null when not set.
	 */
	public class InterestCtgrInfo {
		private List<CommonInputListInfo> cpnList;
		private List<CommonInputListInfo> contentList;

		public List<CommonInputListInfo> getCpnList() {
			return cpnList;
		}
		public void setCpnList(List<CommonInputListInfo> cpnList) {
			this.cpnList = cpnList;
		}
		public List<CommonInputListInfo> getContentList() {
			return contentList;
		}
		public void setContentList(List<CommonInputListInfo> contentList) {
			this.contentList = contentList;
		}
	}

	/**
	 * qustNo is a String here but an int in InputInfoData, so matching an answer to this question
	 * needs a parse or format step, and a non-numeric value would fail to parse.
	 */
	public class InfoInsInfo {
		private String qustNo;
		private String qust;
		private List<CommonInputListInfo> multifulList;

		/**
		 * Both values are kept as text with no checks here.
		 */
		private String banwordCntlYn;
		private String ansWordCn;

		public String getAnsWordCn() {
			return ansWordCn;
		}
		public void setAnsWordCn(String ansWordCn) {
			this.ansWordCn = ansWordCn;
		}
		public String getBanwordCntlYn() {
			return banwordCntlYn;
		}
		public void setBanwordCntlYn(String banwordCntlYn) {
			this.banwordCntlYn = banwordCntlYn;
		}
		public String getQustNo() {
			return qustNo;
		}
		public void setQustNo(String qustNo) {
			this.qustNo = qustNo;
		}
		public String getQust() {
			return qust;
		}
		public void setQust(String qust) {
			this.qust = qust;
		}
		public List<CommonInputListInfo> getMultifulList() {
			return multifulList;
		}
		public void setMultifulList(List<CommonInputListInfo> multifulList) {
			this.multifulList = multifulList;
		}
	}

	/**
	 * seq reads 0 when never set, so 0 cannot be told apart from a missing sequence.
	 */
	public class CatalogListInfo {
		private int seq;
		private String imgUrl;
		public int getSeq() {
			return seq;
		}
		public void setSeq(int seq) {
			this.seq = seq;
		}
		public String getImgUrl() {
			return imgUrl;
		}
		public void setImgUrl(String imgUrl) {
			this.imgUrl = imgUrl;
		}
	}

	/**
	 * The accessors are named LinkImgUrl but wrap the field linkImg; Gson maps by field name, so
	 * the JSON key is linkImg.
	 */
	public class LinkInfo {
		private String linkImg;
		private String linkUrl;
		public String getLinkImgUrl() {
			return linkImg;
		}
		public void setLinkImgUrl(String linkImg) {
			this.linkImg = linkImg;
		}
		public String getLinkUrl() {
			return linkUrl;
		}
		public void setLinkUrl(String linkUrl) {
			this.linkUrl = linkUrl;
		}
	}

	/**
	 * Repeats several names from MsBaseInfo as independent fields, and its two enum getters
	 * default without storing the default.
	 */
	public class FriendInfo {
		private String beId;
		private String beNm;
		private String msRoomSeq;
		private String msDoneStartDt;
		private String dpEndDt;
		/**
		 * Int fields such as goalCnt, limitTime, cpnUseCnt and inviteCnt read 0 when never set.
		 */
		private int goalCnt;
		private int limitTime;
		private String setRank;
		private String msDoneYn;
		private EMissionStatusCode msStatCd;
		/**
		 * On read Gson accepts either benefitStatusCd or beStatCd, and if both keys appear the
		 * later one wins; on write only benefitStatusCd is emitted.
		 */
		@SerializedName(value = "benefitStatusCd", alternate = "beStatCd")
		private EBenefitStatusCode benefitStatusCd;
		private String cpnId;
		private String allcmpyNm;
		private String cpnNm;
		private int cpnUseCnt;
		private String cpnUseEndDay;
		/**
		 * Reached through getUsrOpenNo and setUsrOpenNo, whose word order differs from the field
		 * name.
		 */
		private String openUsrNo;
		/**
		 * Reached through getUseSelectSeq and setUseSelectSeq, not accessors named after the
		 * field.
		 */
		private String usrSelectSeq;
		private int inviteCnt;
		private String categoryId;
		private String svcPeriod;

		public String getBeNm() {
			return beNm;
		}
		public void setBeNm(String beNm) {
			this.beNm = beNm;
		}
		public String getMsDoneYn() {
			return msDoneYn;
		}
		public void setMsDoneYn(String msDoneYn) {
			this.msDoneYn = msDoneYn;
		}
		public String getCpnId() {
			return cpnId;
		}
		public void setCpnId(String cpnId) {
			this.cpnId = cpnId;
		}
		public String getAllcmpyNm() {
			return allcmpyNm;
		}
		public void setAllcmpyNm(String allcmpyNm) {
			this.allcmpyNm = allcmpyNm;
		}
		public String getCpnNm() {
			return cpnNm;
		}
		public void setCpnNm(String cpnNm) {
			this.cpnNm = cpnNm;
		}
		public int getCpnUseCnt() {
			return cpnUseCnt;
		}
		public void setCpnUseCnt(int cpnUseCnt) {
			this.cpnUseCnt = cpnUseCnt;
		}
		public String getCpnUseEndDay() {
			return cpnUseEndDay;
		}
		public void setCpnUseEndDay(String cpnUseEndDay) {
			this.cpnUseEndDay = cpnUseEndDay;
		}
		public String getBeId() {
			return beId;
		}
		public void setBeId(String beId) {
			this.beId = beId;
		}
		public String getSetRank() {
			return setRank;
		}
		public void setSetRank(String setRank) {
			this.setRank = setRank;
		}
		public int getGoalCnt() {
			return goalCnt;
		}
		public void setGoalCnt(int goalCnt) {
			this.goalCnt = goalCnt;
		}
		public int getLimitTime() {
			return limitTime;
		}
		public void setLimitTime(int limitTime) {
			this.limitTime = limitTime;
		}
		public int getInviteCnt() {
			return inviteCnt;
		}
		public void setInviteCnt(int inviteCnt) {
			this.inviteCnt = inviteCnt;
		}
		public String getMsRoomSeq() {
			return msRoomSeq;
		}
		public void setMsRoomSeq(String msRoomSeq) {
			this.msRoomSeq = msRoomSeq;
		}
		public String getMsDoneStartDt() {
			return msDoneStartDt;
		}
		public void setMsDoneStartDt(String msDoneStartDt) {
			this.msDoneStartDt = msDoneStartDt;
		}
		public String getDpEndDt() {
			return dpEndDt;
		}
		public void setDpEndDt(String dpEndDt) {
			this.dpEndDt = dpEndDt;
		}
		/**
		 * Returns MISSION_STATUS_CODE_NONE for null without storing it, so the field stays null
		 * and a Gson write still leaves it out; compare MsBaseInfo.getMsCase.
		 */
		public EMissionStatusCode getMsStatCd() {
			return msStatCd == null ? EMissionStatusCode.MISSION_STATUS_CODE_NONE : msStatCd;
		}
		public void setMsStatCd(EMissionStatusCode msStatCd) {
			this.msStatCd = msStatCd;
		}
		public String getUsrOpenNo() {
			return openUsrNo;
		}
		public void setUsrOpenNo(String openUsrNo) {
			this.openUsrNo = openUsrNo;
		}
		public String getUseSelectSeq() {
			return usrSelectSeq;
		}
		public void setUseSelectSeq(String usrSelectSeq) {
			this.usrSelectSeq = usrSelectSeq;
		}
		/**
		 * Same non-storing default, BENEFIT_STATUS_CODE_BEFORE, that MissionCpnStatData.getBeStat
		 * uses, though that getter writes its default back.
		 */
		public EBenefitStatusCode getBenefitStatusCd() {
			return benefitStatusCd == null ? EBenefitStatusCode.BENEFIT_STATUS_CODE_BEFORE : benefitStatusCd;
		}
		public void setBenefitStatusCd(EBenefitStatusCode benefitStatusCd) {
			this.benefitStatusCd = benefitStatusCd;
		}
		public String getCategoryId() {
			return categoryId;
		}
		public void setCategoryId(String categoryId) {
			this.categoryId = categoryId;
		}
		public String getSvcPeriod() {
			return svcPeriod;
		}
		public void setSvcPeriod(String svcPeriod) {
			this.svcPeriod = svcPeriod;
		}
	}
}
