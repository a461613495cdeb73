package com.skt.core.serverinterface.data.main;

/**
 * 각 메뉴 별 공통 멤버십 혜택 정보 또는 공통 쿠폰 혜택 정보
 */
public class CommonBenefitInfo {
	// 가입 중 상품 ID
	protected String prodSvcCd = "";// (prodSvcCd)

	// 공통 쿠폰 가격 ( 예: 5천원 )
	protected String cpnPrice = "";// (cpnPrice)

	// 제공기관별(멤버십){멤버십ID}
	protected String msId = "";// (msId)

	// 제공기관별(멤버십)멤버십유형
	protected String msType = "";// (msType)

	// 제공기관별앱아이디
	protected String appId = "";// (appId)

	// 제공기관별(어플 노출이름)
	protected String appName = "";// (appName)

	// 제공기관별(어플 다운로드링크)
	protected String appDownUrl = "";// (appDownUrl)

	// 공통 쿠폰(멤버십포함) 최고가(POC제외)
	protected String bestDcPrice = "";// (bestDcPrice)

	// 쿠폰(멤버십포함) 할인 타입
	protected String cpnDcType = "";// (cpnDcType)

	// 공통 쿠폰 할인 금액
	protected String cpndcprice = "";// (cpndcprice)

	// 공통 쿠폰 상품수
	protected String cpnCnt = "";// (cpnCnt)

	// 공통 멤버십 쿠폰 할인타입
	protected String msCpndctype = "";// (msCpndctype)

	// 공통 멤버십 쿠폰 할인금액
	protected String msCpndcprice = "";// (msCpndcprice)

	// 공통 멤버십 쿠폰 상품수
	protected String msCpnCnt = "";// (msCpnCnt)

	// 멤버십 제한시간
	protected String msPaticLimitTm = "";// (msPaticLimitTm)

	// 멤버십 제한수
	protected String msPaticLimitCnt = "";// (msPaticLimitCnt)

	// 멤버십 현재구매자(멤버십인 비율)
	protected String msCurrParticipant = "";// (msCurrParticipant)

	// 멤버십 종료일자(00/00/00 00)
	protected String msEndDT = "";// (msEndDT)

	// 멤버십연동구분"00" - skt회원만"01" - ?" -일반회원 모두
	protected String msSktUserLimt = "";// (msSktUserLimt)

	// T Membership 제휴 중 여부
	protected boolean tMembershipJongYn = false;

	/**
	 * Prices, counts and limits are all held as strings that default to "". Callers must parse
	 * them and handle "" as no value.
	 */
	public String getProdSvcCd() {
		return prodSvcCd;
	}

	public void setProdSvcCd(String prodSvcCd) {
		this.prodSvcCd = prodSvcCd;
	}

	public String getCpnPrice() {
		return cpnPrice;
	}

	public void setCpnPrice(String cpnPrice) {
		this.cpnPrice = cpnPrice;
	}

	public String getMsId() {
		return msId;
	}

	public void setMsId(String msId) {
		this.msId = msId;
	}

	public String getMsType() {
		return msType;
	}

	public void setMsType(String msType) {
		this.msType = msType;
	}

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public String getAppName() {
		return appName;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

	public String getAppDownUrl() {
		return appDownUrl;
	}

	public void setAppDownUrl(String appDownUrl) {
		this.appDownUrl = appDownUrl;
	}

	public String getBestDcPrice() {
		return bestDcPrice;
	}

	public void setBestDcPrice(String bestDcPrice) {
		this.bestDcPrice = bestDcPrice;
	}

	public String getCpnDcType() {
		return cpnDcType;
	}

	public void setCpnDcType(String cpnDcType) {
		this.cpnDcType = cpnDcType;
	}

	public String getCpndcprice() {
		return cpndcprice;
	}

	public void setCpndcprice(String cpndcprice) {
		this.cpndcprice = cpndcprice;
	}

	public String getCpnCnt() {
		return cpnCnt;
	}

	public void setCpnCnt(String cpnCnt) {
		this.cpnCnt = cpnCnt;
	}

	/**
	 * Same rule as cpndcprice: "msCpndctype" must match the key exactly, unlike the camel case of
	 * cpnDcType.
	 */
	public String getMsCpndctype() {
		return msCpndctype;
	}

	public void setMsCpndctype(String msCpndctype) {
		this.msCpndctype = msCpndctype;
	}

	public String getMsCpndcprice() {
		return msCpndcprice;
	}

	public void setMsCpndcprice(String msCpndcprice) {
		this.msCpndcprice = msCpndcprice;
	}

	public String getMsCpnCnt() {
		return msCpnCnt;
	}

	public void setMsCpnCnt(String msCpnCnt) {
		this.msCpnCnt = msCpnCnt;
	}

	public String getMsPaticLimitTm() {
		return msPaticLimitTm;
	}

	public void setMsPaticLimitTm(String msPaticLimitTm) {
		this.msPaticLimitTm = msPaticLimitTm;
	}

	public String getMsPaticLimitCnt() {
		return msPaticLimitCnt;
	}

	public void setMsPaticLimitCnt(String msPaticLimitCnt) {
		this.msPaticLimitCnt = msPaticLimitCnt;
	}

	public String getMsCurrParticipant() {
		return msCurrParticipant;
	}

	public void setMsCurrParticipant(String msCurrParticipant) {
		this.msCurrParticipant = msCurrParticipant;
	}

	/**
	 * Raw date text in the 00/00/00 00 form noted on the field. It is not parsed here, and ""
	 * means no end date was received.
	 */
	public String getMsEndDT() {
		return msEndDT;
	}

	public void setMsEndDT(String msEndDT) {
		this.msEndDT = msEndDT;
	}

	/**
	 * The field spelling "Limt" is the key, so do not correct it. Code "00" limits the membership
	 * to SKT members only.
	 */
	public String getMsSktUserLimt() {
		return msSktUserLimt;
	}

	public void setMsSktUserLimt(String msSktUserLimt) {
		this.msSktUserLimt = msSktUserLimt;
	}

	/**
	 * Plain boolean that defaults to false, so a missing value reads as not affiliated. Note that
	 * the getter and setter differ in letter case.
	 */
	public boolean isTMembershipJongYn() {
		return tMembershipJongYn;
	}

	public void settMembershipJongYn(boolean tMembershipJongYn) {
		this.tMembershipJongYn = tMembershipJongYn;
	}

}
