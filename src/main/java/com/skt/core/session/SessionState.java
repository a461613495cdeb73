/*
 * Holds process-wide session data in one lazily created instance. This includes TID and OIDC login
 * values, a server-clock base, several counters, profile strings and a map of per-id status
 * entries. Each status mutator with a non-empty id sets refreshHome, and clearRefreshHome or reset
 * clears it. reset clears only the counters, profile strings, map and flag. Only getInstance is
 * synchronized. The status map is a ConcurrentHashMap, while the plain fields have no locking of
 * their own.
 */
package com.skt.core.session;

import android.os.SystemClock;
import android.text.TextUtils;

import com.skt.common.log.Logger;
import com.skt.core.serverinterface.data.common.BenefitInfo;
import com.skt.core.serverinterface.data.common.EBenefitStatusCode;
import com.skt.core.serverinterface.data.common.EMissionStatusCode;
import com.skt.core.serverinterface.data.my.common.EUseStatusCode;
import com.skt.core.serverinterface.data.service.LoginOidcVerifyData;
import com.skt.core.serverinterface.data.service.tid.OidcResponseData;
import com.skt.status.StatusInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;

public class SessionState {

	private static SessionState instance = null;

	/**
	 * Protected rather than private, so subclasses and same-package code can construct instances
	 * besides the one getInstance shares.
	 */
	protected SessionState ()
	{

	}

	/**
	 * Synchronized so that concurrent first calls cannot create two instances.
	 */
	public static synchronized SessionState getInstance() {
		if ( instance == null ) {
			instance = new SessionState();
		}
		return instance;
	}

	/**
	 * Clears the counters, nickname, recommender code, status map and refresh flag; TID fields,
	 * OIDC data, benefitInfo and the server-time base are kept.
	 */
	public void reset() {
		setBenefitCount(0);
		setMissionCount(0);
		setTicketCount(0);
		setNickname("");
		setRecomCode("");
		clearBenefitStatusMap();
		clearRefreshHome();
	}

	// TID
	private String  tidServiceId 			= "";
	private String  tidSeqNo 				= "";
	private String  tidDeviceId 			= "";
	private String  tidSessionValue 		= "";
	private String  tidAuthValue 			= "";
	private String  tidLoginType 			= "";
	private OidcResponseData mOidcResponseData = null;
	private LoginOidcVerifyData oidcVerifyData	= null;

	private String lastSubscriberId			= "";

	/**
	 * A missing value is logged as an error, but null is still returned, so callers must check for
	 * it.
	 */
	public OidcResponseData getOidcResponseData () {

		if (mOidcResponseData == null) {
			Logger.error (new Object[] { ">> mOidcResponseData is Null" });
		}

		return mOidcResponseData;
	}

	public void setOidcResponseData (OidcResponseData model) {

		this.mOidcResponseData = model;
	}

	public void clearOidcResponseData () {

		if (mOidcResponseData != null) {
			mOidcResponseData = null;
		}
	}

	/**
	 * Returns "" when no OIDC data is set. Otherwise it prefers the SSO login id and falls back to
	 * the plain login id when that is null or empty.
	 */
	public String getTidLoginId () {
		Logger.verbose(">> getTidLoginId()");
		String strResultId = "";

		if (mOidcResponseData == null) {
			Logger.error (new Object[] { ">> mOidcResponseData is Null" });
		}
		else {
			String ssoLoginId = mOidcResponseData.getSsoLoginId ();

			if (TextUtils.isEmpty (ssoLoginId)) {
				strResultId = mOidcResponseData.getLoginId ();
			}
			else {
				strResultId = ssoLoginId;
			}
		}

		return strResultId;
	}

	public String getTidSeqNo()
	{
		return tidSeqNo;
	}

	public void setTidSeqNo (String tidSeqNo)
	{
		this.tidSeqNo = tidSeqNo;
	}

	public String getTidDeviceId()
	{
		return tidDeviceId;
	}

	public void setTidDeviceId (String tidDeviceId)
	{
		this.tidDeviceId = tidDeviceId;
	}

	public LoginOidcVerifyData getOidcVerifyData ()
	{
		return oidcVerifyData;
	}

	public void setOidcVerifyData (LoginOidcVerifyData oidcVerifyData)
	{
		this.oidcVerifyData = oidcVerifyData;
	}

	public String getTidLoginType() {
		return this.tidLoginType;
	}

	public String getTidSessionValue() {
		return tidSessionValue;
	}

	public String getTidAuthValue() {
		return tidAuthValue;
	}

	/**
	 * Arguments arrive in the order type, session, auth; all three fields are replaced together.
	 */
	public void setTidLoginInfo (String tidLoginType, String tidSessionValue, String tidAuthValue) {

		this.tidAuthValue = tidAuthValue;
		this.tidSessionValue = tidSessionValue;
		this.tidLoginType = tidLoginType;
	}

	public String getLastSubscriberId ()
	{
		return lastSubscriberId;
	}

	public void setLastSubscriberId (String lastSubscriberId)
	{
		this.lastSubscriberId = lastSubscriberId;
	}

	// 서버 시간과 그 시점의 elapsedRealtime 을 기준으로 현재 서버 시간을 계산한다.
	private long baseTimeMillis;
	private long baseElapsedRealtime;

	/**
	 * Only the first call takes effect: once baseTimeMillis is positive, later server times are
	 * ignored until the field is reset. If parsing fails, the calendar keeps the device's current
	 * time and that becomes the base. The pattern is parsed in the default time zone.
	 */
	public void setServerTime(String serverTime) {

		if (baseTimeMillis <= 0) {

			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.KOREAN);

			Calendar cal = Calendar.getInstance();
			try {
				cal.setTime(format.parse(serverTime));
			} catch (ParseException e) {
				e.printStackTrace();
			}

			baseTimeMillis = cal.getTimeInMillis();
			baseElapsedRealtime = SystemClock.elapsedRealtime();
		}
	}

	/**
	 * Adds the time elapsed since the base was taken. For example, a base elapsedRealtime of 1000
	 * and a current value of 6000 give baseTimeMillis + 5000. If setServerTime was never called,
	 * both bases are 0 and this returns elapsedRealtime itself.
	 */
	public long getServerTimeMillis() {

		return baseTimeMillis + (SystemClock.elapsedRealtime() - baseElapsedRealtime);
	}


	// 미션 카운트
	private int missionCount;

	public void setMissionCount(int count){
		missionCount = count;
	}

	public int getMissionCount(){
		return missionCount;
	}

	// 혜택 카운트
	private int benefitCount;

	public void setBenefitCount(int count){
		benefitCount = count;
	}

	public int getBenefitCount(){
		return benefitCount;
	}

	// 티켓 카운트
	private int ticketCount;

	/**
	 * Negative counts are logged and ignored, so the previous value stays.
	 */
	public void setTicketCount(int count){

		Logger.verbose(">> setMyTicketCount() count: " + count);

		if (count < 0) {
			Logger.info("-- setMyTicketCount() 남은 티켓슈량 값이 유효하지 않다. 티켓수:  " + count);
		} else {
			ticketCount = count;
		}
	}

	public int getTicketCount(){
		return ticketCount;
	}

	// 마이 홈에서 받은 닉네임
	private String	nickname;

	public void setNickname(String nickname){
		this.nickname = nickname;
	}

	public String getNickname(){
		return nickname;
	}

	// 마이 홈에서 받은 추천인 코드
	private String	recomCode;

	public void setRecomCode(String recomCode){
		this.recomCode = recomCode;
	}

	public String getRecomCode(){
		return recomCode;
	}

	//	BenefitInfo
	private BenefitInfo	benefitInfo;

	// 리스트 갱신 여부
	private boolean refreshHome;

	public boolean isRefreshHome() {
		return refreshHome;
	}

	public void clearRefreshHome() {
		Logger.verbose(">> clearRefreshHome()");
		refreshHome = false;
	}

	/**
	 * A new entry takes both codes as given. For an existing entry, a null benefit code leaves the
	 * old one in place, but the use status is always overwritten, even with null.
	 */
	public void setBenefitStatus(String beId, EBenefitStatusCode benefitStatusCode, EUseStatusCode useStatusCode) {
		Logger.verbose(">> setBenefitStatus() beId: " + beId);

		if (TextUtils.isEmpty(beId)) {
			Logger.info("-- setBenefitStatus() beId is null");
		} else {
			refreshHome = true;
			StatusInfo statusInfo = getBenefitStatus(beId);
			if (statusInfo == null) {
				putBenefitStatus(beId, new StatusInfo(benefitStatusCode, useStatusCode));
			} else {
				if (benefitStatusCode != null) {
					statusInfo.setBenefitStatus(benefitStatusCode);
				}
				statusInfo.setUseStatus(useStatusCode);
			}
		}
	}

	/**
	 * Creates an entry when none exists and always stores it back through putBenefitStatus.
	 */
	public void setSoldOut (String beId, boolean bSoldOut) {
		Logger.verbose(">> setSoldOut() beId: " + beId);

		if (TextUtils.isEmpty(beId)) {
			Logger.info("-- setSoldOut() beId is null");
		} else {
			refreshHome = true;
			StatusInfo statusInfo = getBenefitStatus(beId);
			if (statusInfo == null) {
				statusInfo = new StatusInfo();
			}
			if (bSoldOut) {
				statusInfo.setVisible(true);
			} else {
				statusInfo.setEnabled(true);
			}
			putBenefitStatus(beId, statusInfo);
		}
	}

	/**
	 * Adds an entry only when the id has none; an existing entry is left unchanged, although
	 * refreshHome is still set.
	 */
	public void setTserviceStatus (String tSvcSeq, boolean bmiGuide) {
		Logger.verbose(">> setTserviceStatus() tSvcSeq: " + tSvcSeq);

		if (TextUtils.isEmpty(tSvcSeq)) {
			Logger.info("-- setTserviceStatus() tSvcSeq is null");
		} else {
			refreshHome = true;
			StatusInfo statusInfo = getBenefitStatus(tSvcSeq);
			if (statusInfo == null) {
				putBenefitStatus(tSvcSeq, new StatusInfo(bmiGuide));
			}
		}
	}

	/**
	 * Marks success only for ids with no entry yet. An existing entry keeps its current mission
	 * status, unlike setMissionStatus, which overwrites it.
	 */
	public void setMissionSuccess (String msId) {

		Logger.verbose(">> setMissionStatus() msId: " + msId);

		if (TextUtils.isEmpty(msId)) {
			Logger.info("-- setMissionStatus() participateYn is null");
		} else {
			refreshHome = true;
			StatusInfo statusInfo = getBenefitStatus(msId);
			if (statusInfo == null) {
				statusInfo = new StatusInfo();
				statusInfo.setMissionStatus(EMissionStatusCode.MISSION_STATUS_CODE_SUCCESS);
				putBenefitStatus(msId, statusInfo);
			}
		}
	}

	public void setMissionStatus(String beId, EMissionStatusCode statusCode) {
		Logger.verbose(">> setMissionStatus() beId: " + beId);

		if (TextUtils.isEmpty(beId)) {
			Logger.info("-- setMissionStatus() beId is null");
		} else {
			refreshHome = true;
			StatusInfo statusInfo = getBenefitStatus(beId);
			if (statusInfo == null) {
				statusInfo = new StatusInfo();
				statusInfo.setMissionStatus(statusCode);
				putBenefitStatus(beId, statusInfo);
			} else {
				statusInfo.setMissionStatus(statusCode);
			}
		}
	}

	/**
	 * Does not recreate a released map; it only logs in that case.
	 */
	public void removeBenefitStatus(String beId) {
		if (benefitStatusMap == null) {
			Logger.info("-- removeIfBenefitStatus() mBenefitStatusMap is null");
		} else if (TextUtils.isEmpty(beId)) {
			Logger.info("-- removeIfBenefitStatus() beId is null");
		} else {
			if (benefitStatusMap.containsKey(beId)) {
				benefitStatusMap.remove(beId);
			}
		}
	}

	/**
	 * Benefit ids, service sequences and mission ids share this one map, so equal strings of
	 * different kinds address the same entry. releaseBenefitStatusMap sets it to null;
	 * getBenefitStatus and putBenefitStatus recreate it, while remove and clear only log.
	 */
	private ConcurrentHashMap<String, StatusInfo> benefitStatusMap = new ConcurrentHashMap<String, StatusInfo>();

	public void setRefreshHome()
	{
		refreshHome = true;
	}

	public void clearBenefitStatusMap() {
		if (benefitStatusMap == null) {
			Logger.info("-- clearBenefitStatusMap() mBenefitStatusMap is null");
		} else {
			benefitStatusMap.clear();
		}
	}

	/**
	 * Clears the map before dropping it, so any other reference to the old map also sees it empty.
	 */
	public void releaseBenefitStatusMap() {
		clearBenefitStatusMap();
		benefitStatusMap = null;
	}

	/**
	 * Returns null for an empty id or an unknown id. As a side effect, it creates an empty map if
	 * the map was released.
	 */
	public StatusInfo getBenefitStatus (String beId) {
		StatusInfo info = null;

		if (TextUtils.isEmpty(beId)) {
			Logger.info("-- getBenefitStatus() beId is null");
		} else {
			if (benefitStatusMap == null) {
				benefitStatusMap = new ConcurrentHashMap<>();
			}

			if (benefitStatusMap.containsKey(beId)) {
				info = benefitStatusMap.get(beId);
			}
		}
		return info;
	}

	/**
	 * Removes any old entry before putting the new one. Exceptions from the map, such as a null
	 * value, are caught and logged, so the entry is then simply absent.
	 */
	private void putBenefitStatus (String beId, StatusInfo statusInfo) {
		if (TextUtils.isEmpty(beId)) {
			Logger.info("-- putBenefitStatus() beId is null");
		} else {
			if (benefitStatusMap == null) {
				benefitStatusMap = new ConcurrentHashMap<>();
			}
			try {
				removeBenefitStatus(beId);
				benefitStatusMap.put(beId, statusInfo);
			} catch (Exception e) {
				Logger.error(new Object[] { e });
			}
		}
	}

	public BenefitInfo getBenefitInfo() {
		return benefitInfo;
	}

	public void setBenefitInfo(BenefitInfo benefitInfo) {
		this.benefitInfo = benefitInfo;
	}
}
