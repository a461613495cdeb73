/*
 * Builds the panel views of a mission detail screen from server mission data and keeps the user's
 * choices between rebuilds. Each public build method reads the base info and whatever block it
 * needs (friend, link, catalog, survey or interest lists). It picks panels by mission type and
 * status and returns them as an ordered View array, or null from the builders that skip an
 * unhandled type. The private create methods each inflate one panel through a shared inflater that
 * is created lazily from the bound activity. Selection lists, the answer box and the adapters live
 * in fields; the get…List methods copy the current list reference into a snapshot field, which a
 * later rebuild of a completed mission reads back, and the builder falls back to server data and
 * calls the callback's onConfirm when no snapshot exists. updateButton and getButtonText label and
 * enable the action button using largely the same invite-friend rules as buildInviteFriendViews.
 */
package com.skt.tlife.ui.activity.mission;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.skt.common.log.Logger;
import com.skt.common.utility.AppUtils;
import com.skt.common.utility.DateUtil;
import com.skt.common.utility.ViewUtil;
import com.skt.core.benefit.BenefitUtils;
import com.skt.core.serverinterface.data.common.EBenefitStatusCode;
import com.skt.core.serverinterface.data.common.EMissionStatusCode;
import com.skt.core.serverinterface.data.mission.MissionDetailViewData;
import com.skt.core.serverinterface.data.mission.common.CommonInputListInfo;
import com.skt.core.session.SessionState;
import com.skt.tlife.R;
import com.skt.tlife.analytics.AnalyticsTracker;
import com.skt.tlife.dialog.DialogUtils;
import com.skt.tlife.dialog.UiUtil;
import com.skt.tlife.manager.PageRegistry;
import com.skt.tlife.ui.args.ImageManager;
import com.skt.tlife.ui.args.LaunchArgs;
import com.skt.tlife.ui.customview.ViewPagerNoSwipe;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds per-screen state (lists, snapshots, adapters, the answer box), so one instance serves one
 * bound activity at a time; getInstance rebinds it when the activity changes.
 */
public class MissionDetailViews {

	
	/**
	 * Shared instance handed out by getInstance; the constructor is public as well, and any
	 * separately constructed instance keeps its own lists and snapshots.
	 */
	private static MissionDetailViews sInstance;

	// 디지털 콘텐츠로 취급하는 카테고리 ID
	private final String[] digitalCategoryIds = new String[]{"13", "14", "15", "16"};

	/**
	 * Shared by every create method, which creates it from the given context on first use;
	 * getInstance sets it back to null on rebind so the next panel is inflated for the new
	 * activity. SurveyOptionAdapter also inflates its rows with this field.
	 */
	private LayoutInflater inflater;

	/**
	 * Lazily created once; later calls return the same instance, bound to the activity passed in.
	 */
	public static MissionDetailViews getInstance(Activity activity) {
		if (sInstance == null) {
			sInstance = new MissionDetailViews(activity);
		} else if (sInstance.activity != activity) {
			sInstance.activity = activity;
			sInstance.inflater = null;
		}
		
		return sInstance;
	}

	/**
	 * Used for string lookups, display width and dialogs; a rebind through getInstance changes it
	 * for every later build and create call.
	 */
	private Activity activity;
	
	public MissionDetailViews(Activity activity) {
		this.activity = activity;
	}
	
	/**
	 * Returns three panels in this order: top image with supported-OS icons, remaining period, and
	 * the title/ticket/guide panel. data must not be null because getMsBase is called on it
	 * unchecked; missing base or app info leaves the empty-string and NONE defaults in place.
	 */
	public View[] buildProfitViews(MissionDetailViewData data, String missionType) { 
		MissionDetailViewData.MsBaseInfo baseInfo = data.getMsBase();
		MissionDetailViewData.AppInfo appInfo = data.getAppOb();
	
		// 기본 정보 세팅 
		EMissionStatusCode missionStatStatus = EMissionStatusCode.MISSION_STATUS_CODE_NONE; // 미션상태코드
		String useGuid   = "";
		String imgUrl    = "";		// 미션이미지
		String mktMsg    = "";		// 마케팅문구
		String msTitle   = "";		// 미션명
		String svcDesc   = "";		// 미션부가설명
		String endDay    = "";		// 미션유효일자
		String startDay  = "";		// 미션시작일자
		String availOs   = "";		// 지원OS
		String ticketCnt = "";		// 티켓 개수
		int benefitCount = 0;
		if(baseInfo != null) {
			imgUrl       = baseInfo.getMsImg();
			useGuid      = baseInfo.getUseGuid();
			missionStatStatus = baseInfo.getMsStat();		// 미션상태코드
			mktMsg       = baseInfo.getMktMassage();		// 마케팅문구
			msTitle      = baseInfo.getMsNm();		    	// 미션명
			svcDesc      = baseInfo.getAddDesc();	    // 미션부가설명
			startDay     = baseInfo.getDpStartDt();		// 미션시작일자
			endDay       = baseInfo.getDpEndDt();		// 미션유효일자
			ticketCnt    = baseInfo.getTicketCnt();
		}
		if(appInfo != null) 
		{
			availOs  = appInfo.getAppOsType();		// 지원OS
		}
		
		// ticketCnt must be a decimal integer string, e.g. "3" gives benefitCount 3, which the
		// html panel shows because it is above zero; a non-numeric value throws
		// NumberFormatException out of this method.
		if(!TextUtils.isEmpty(ticketCnt)) {
			benefitCount = Integer.parseInt(ticketCnt);
		}
		
		// 상단패널
		View topPanel = this.createTopPanel(activity, imgUrl, availOs, missionStatStatus);
		// 날짜패널
		View periodPanel = this.createPeriodPanel(activity, startDay, endDay);
		// 타이틀 및 티켓 패널
		View htmlPanel = this.createInfoHtmlPanel(activity, missionType, msTitle, svcDesc, benefitCount, useGuid);
		return new View[] {topPanel, periodPanel, htmlPanel};
	}
	

	// MS00231 미션일 때만 화면을 구성한다.
	public View[] buildShareViews(MissionDetailViewData data, String missionType) { 
		MissionDetailViewData.MsBaseInfo baseInfo = data.getMsBase();
		// 기본 정보 세팅
		EMissionStatusCode missionStatStatus = EMissionStatusCode.MISSION_STATUS_CODE_NONE; // 미션상태코드
		String useGuid   = "";
		String imgUrl    = "";		// 미션이미지
		String mktMsg    = "";		// 마케팅문구
		String msTitle   = "";		// 미션명
		String svcDesc   = "";		// 미션부가설명
		String endDay    = "";		// 미션유효일자
		String startDay  = "";		// 미션시작일자
		String ticketCnt = "";		// 티켓 개수
		int benefitCount = 0;
		
		if(baseInfo != null) {
			imgUrl       = baseInfo.getMsImg();
			mktMsg       = baseInfo.getMktMassage();		// 마케팅문구
			msTitle      = baseInfo.getMsNm();		    	// 미션명
			svcDesc      = baseInfo.getAddDesc();	    // 미션부가설명
			startDay     = baseInfo.getDpStartDt();		// 미션시작일자
			endDay       = baseInfo.getDpEndDt();		// 미션유효일자
			missionStatStatus = baseInfo.getMsStat(); // 미션상태코드
			useGuid      = baseInfo.getUseGuid();		// 소구점
			ticketCnt    = baseInfo.getTicketCnt();
		}
		
		if(!TextUtils.isEmpty(ticketCnt)) {
			benefitCount = Integer.parseInt(ticketCnt);
		}
		
		View[] views = null;
		// Only this mission type gets panels; for any other type views stays null and the caller
		// receives null.
		if("MS00231".equals(missionType)) {
			
			// 미션이미지 및 마케팅문구 패널
			View imagePanel = this.createImagePanel(activity, missionType, imgUrl, mktMsg, missionStatStatus);
			// 날짜패널
			View periodPanel = this.createPeriodPanel(activity, startDay, endDay);
			// 타이틀 및 티켓 패널
			View htmlPanel = this.createInfoHtmlPanel(activity, missionType, msTitle, svcDesc, benefitCount, useGuid);
			
			views = new View[] {imagePanel, periodPanel, htmlPanel};
		}
		
		
		return views; 
	}
	
	                    
	// 친구초대 미션 화면 구성
	public View[] buildInviteFriendViews(MissionDetailViewData data, String missionType, int volState) {
		// friendInfo drives almost every branch below; when it is absent the friend status stays
		// NONE, the benefit stays BEFORE and the friend room number stays "".
		MissionDetailViewData.MsBaseInfo    baseInfo     = data.getMsBase();
		MissionDetailViewData.FriendInfo    friendInfo   = data.getFriendOb();
		EMissionStatusCode missionStatStatus      = EMissionStatusCode.MISSION_STATUS_CODE_NONE;
		EMissionStatusCode friendsMissionStatStatus = EMissionStatusCode.MISSION_STATUS_CODE_NONE;
		EBenefitStatusCode friendsBenefitStatStatus = EBenefitStatusCode.BENEFIT_STATUS_CODE_BEFORE;
		String useGuid 			  = "";
		String mktMsg			  = "";		// 마케팅문구
		String imgUrl 			  = "";		// 미션이미지
		String msTitle			  = "";		// 미션명
		String svcDesc			  = "";		// 미션부가설명
		String rollState		  = "";

		// 사용처 
		String cpnUseNm 		  = ""; 	// 상호명
		// 상품명
		String cpnNm 			  = "";		// 쿠폰명
		// 사용갯수
		int cpnUseCnt 			  = -1;
		// 유효종료일자
		String endDay 			  = "";
		// 서비스 기간
		String cpnUseEndDay 	  = "";
		// 미션 적립제한시간
		int limitTime 			  = 0;
		// 미션유지시작일자
		String missionStartDay 	  = "";
		// -1 marks a count missing when friend info is absent; the participation text concatenates
		// these values exactly as they are.
		int monitorCount 		  = -1;
		
		int inviteCount 		  = -1;
		
		String myMsRoomSeq    	  = "";
		String friendMsRoomSeq 	  = "";
		
		String categoryId 		  = "";
				
		if (baseInfo != null) {
			imgUrl       	  = baseInfo.getMsImg();			// 미션이미지
			mktMsg       	  = baseInfo.getMktMassage();		// 마케팅문구
			msTitle      	  = baseInfo.getMsNm();		    	// 미션명
			svcDesc      	  = baseInfo.getAddDesc();	    	// 미션부가설명
			useGuid		 	  = baseInfo.getUseGuid();	    	// 소구점
			missionStatStatus = baseInfo.getMsStat(); 			// 미션상태코드
			myMsRoomSeq    	  = baseInfo.getMsRoomSeq();		// 나의 방번호 				
		}
		
		if(friendInfo != null) { 
			cpnUseNm	   	   = friendInfo.getAllcmpyNm();		// 상호
			cpnNm 		       = friendInfo.getCpnNm();			// 쿠폰명
			cpnUseCnt          = friendInfo.getCpnUseCnt();		// 사용갯수
			// formatDate reformats the coupon end date and appends "까지"; this text fills the
			// period row for coupon (non-digital) missions.
			endDay             = this.formatDate(friendInfo.getCpnUseEndDay());	    // 유효종료일자
			// Built from the limit minutes, e.g. a limit of 60 gives "최초 친구 초대 후 60분"; only the
			// not-yet-joined branch shows it in the bottom panel.
			rollState 		   = "최초 친구 초대 후 " + friendInfo.getLimitTime() + "분";
			monitorCount 	   = friendInfo.getGoalCnt();		// 목표인원
			inviteCount 	   = friendInfo.getInviteCnt();		// 초대 참여중인 인원                   
			missionStartDay    = friendInfo.getMsDoneStartDt();	// 미션유지시작일자
			limitTime 	       = friendInfo.getLimitTime();		// 미션 적립제한시간
			friendsMissionStatStatus = friendInfo.getMsStatCd(); 		// 미션상태코드
			friendMsRoomSeq    = friendInfo.getMsRoomSeq();			// 방번호
			friendsBenefitStatStatus = friendInfo.getBenefitStatusCd();	// 혜택상태코드   
			categoryId 			= friendInfo.getCategoryId();
			cpnUseEndDay 		= friendInfo.getSvcPeriod();
		}
		
		Logger.info("++ 내 상태값 : " + missionStatStatus.getCode());
		Logger.info("++ 방의 상태값 : " + friendsMissionStatStatus.getCode());
		Logger.info("++ 내 방 번호 : " + myMsRoomSeq);
		Logger.info("++ 방의 번호 : " + friendMsRoomSeq);
		
		// 미션의 시간을 체크 한다.
		boolean flage = BenefitUtils.isTimeOverAboutMission(missionStartDay, limitTime);
		
		// isTimeOverAboutMission compares the friend's start time plus limit minutes against now;
		// getButtonText repeats the same override, so both must change together or the button
		// label will disagree with the panels.
		Logger.info("++ 미션 시간 초과 체크 여부 (true : 시간 초과됨) : " + flage); 
		
		// A timed-out mission is forced to FAIL unless the friend's benefit already succeeded; the
		// inner check exempts the one case the success branch further down handles (friend
		// success, me participating, same non-empty room, benefit BEFORE).
		if(flage
				&& EBenefitStatusCode.BENEFIT_STATUS_CODE_SUCCESS != friendsBenefitStatStatus
				&& EBenefitStatusCode.BENEFIT_STATUS_CODE_SUCCESS_MISSION != friendsBenefitStatStatus ) { 
			// 예외 케이스: 친구 미션 성공, 나는 참여중이고 방번호가 같으며 혜택 처리 전인 경우
			if(EMissionStatusCode.MISSION_STATUS_CODE_SUCCESS == friendsMissionStatStatus
					&& EMissionStatusCode.MISSION_STATUS_CODE_PATICIPATE == missionStatStatus
					&& !TextUtils.isEmpty(myMsRoomSeq)
					&& !TextUtils.isEmpty(friendMsRoomSeq)
					&& myMsRoomSeq.equals(friendMsRoomSeq)
					&& EBenefitStatusCode.BENEFIT_STATUS_CODE_BEFORE == friendsBenefitStatStatus) {
				Logger.info("++ 예외케이스 일 경우 시간체크 하지 않음");
			}else { 
				// Overwriting the friend status is what routes the chain below into the FAIL
				// branch, which shows the failure dialog and failure panels.
				friendsMissionStatStatus = EMissionStatusCode.MISSION_STATUS_CODE_FAIL;
				Logger.info("++ 미션시간이 초과 되어 실패 화면 보여준다.");
				
			}			
		}
			
		View[] views = null;
		// Not-yet-joined case: the friend status is NONE and the friend room number is exactly ""
		// (the default when friend info is absent). It yields five panels, all rendered with
		// status NONE, without the progress panel.
		if (EMissionStatusCode.MISSION_STATUS_CODE_NONE == friendsMissionStatStatus && "".equals(friendMsRoomSeq)) { 

			// For example a goal of 5 with 2 invited gives "총 5명중 2명 참여중"; the bottom panel shows
			// it in its join-count row.
			String monitorCountTXT = "총 " + monitorCount + "명중 " + inviteCount + "명 참여중"; 
			EMissionStatusCode misiionStatus = EMissionStatusCode.MISSION_STATUS_CODE_NONE ;
			
			// Slot order matters to the caller, which places the array as given: image, info,
			// coupon/contents, bottom mission info, guide.
			views = new View[5];
			// 미션이미지 및 마케팅문구 패널
			views[0] = this.createImagePanel(activity, missionType, imgUrl, mktMsg, misiionStatus);
			// 미션 설명 타이틀 패널
			views[1] = this.createInfoPanel(activity, msTitle, svcDesc, -1);
			
			// 쿠폰정보 패널
			boolean isDigital = isDigitalContents(categoryId);
			Logger.info("++ isDigitalContents : " + isDigital);
			// Digital categories show the service period (cpnUseEndDay) in the count row; coupons
			// show the formatted end date (endDay) in the period row instead.
			if(isDigital) { 
				
				// The outer string takes the label as its format argument, so the same title
				// resource serves both the contents and coupon wording.
				String contentsLabel  =  this.activity.getString(R.string.mission_detail_invite_friend_info_title_contents); 
				String titleContents  =  this.activity.getString(R.string.mission_detail_invite_friend_info_title, contentsLabel );
				views[2] = this.createMissionTopPanel(activity, titleContents, cpnUseNm, cpnNm, cpnUseCnt, cpnUseEndDay, misiionStatus, isDigital);	
				
			}else { 
				String couponLabel    =  this.activity.getString(R.string.mission_detail_invite_friend_info_title_coupon);
				String titleCoupon    =  this.activity.getString(R.string.mission_detail_invite_friend_info_title, couponLabel );
				views[2] = this.createMissionTopPanel(activity, titleCoupon, cpnUseNm, cpnNm, cpnUseCnt, endDay, misiionStatus, isDigital);
				
			}
			
		
			// 하단 미션정보 패널 
			views[3] = this.createMissionBottomPanel(activity, rollState, monitorCountTXT, misiionStatus, isDigital );
			// 타이틀 및 티켓 패널
			views[4] = this.createInfoHtmlPanel(activity, missionType, "", "", -1, useGuid);

			
		} else if (EMissionStatusCode.MISSION_STATUS_CODE_PATICIPATE_BEFORE == friendsMissionStatStatus 
				&& EMissionStatusCode.MISSION_STATUS_CODE_NONE == missionStatStatus	&& myMsRoomSeq.equals(friendMsRoomSeq)
				
				|| EMissionStatusCode.MISSION_STATUS_CODE_PATICIPATE_BEFORE == friendsMissionStatStatus			// 친구가 미션중이면서
				&& !myMsRoomSeq.equals(friendMsRoomSeq) 										// 방번호가 다른것이고 
				&& EBenefitStatusCode.BENEFIT_STATUS_CODE_SUCCESS != friendsBenefitStatStatus 	// 혜택상태값이 성공이 아닌 케이스 
			) {	
			
			// 하단 미션정보 패널
			String monitorCountTXT = "총 " + monitorCount + "명중 " + inviteCount + "명 참여중";
			// Participating case reached by either of two conditions, since && binds tighter than
			// ||: friend PATICIPATE_BEFORE with me NONE in the same room, or friend
			// PATICIPATE_BEFORE in a different room whose benefit is not SUCCESS. The limit row
			// shows the computed end time rather than the rule text.
			String limitTimeTXT    = this.formatEndDate(missionStartDay, limitTime);
			EMissionStatusCode misiionStatus = EMissionStatusCode.MISSION_STATUS_CODE_PATICIPATE;
			
			// Six slots, because this branch adds the progress panel at index 3 between the coupon
			// panel and the bottom panel.
			views = new View[6];
			// 미션이미지 및 마케팅문구 패널
			views[0] = this.createImagePanel(activity, missionType, imgUrl, mktMsg, misiionStatus);
			// 미션 설명 타이틀 패널
			views[1] = this.createInfoPanel(activity, msTitle, svcDesc, -1);
			
			// 쿠폰정보 패널
			boolean isDigital = isDigitalContents(categoryId);  
			Logger.info("++ isDigitalContents : " + isDigital);
			if(isDigital) { 
				String contentsLabel  =  this.activity.getString(R.string.mission_detail_invite_friend_info_title_contents); 
				String titleContents  =  this.activity.getString(R.string.mission_detail_invite_friend_info_title, contentsLabel );
				views[2] = this.createMissionTopPanel(activity, titleContents, cpnUseNm, cpnNm, cpnUseCnt, cpnUseEndDay, misiionStatus, isDigital);	
				
			}else { 
				String couponLabel    =  this.activity.getString(R.string.mission_detail_invite_friend_info_title_coupon);
				String titleCoupon    =  this.activity.getString(R.string.mission_detail_invite_friend_info_title, couponLabel );
				views[2] = this.createMissionTopPanel(activity, titleCoupon, cpnUseNm, cpnNm, cpnUseCnt, endDay, misiionStatus, isDigital);
				
			}
			
			// Shows how many more invitations are needed, computed in createTryMissionPanel as
			// goal minus invited.
			views[3] = this.createTryMissionPanel(activity, monitorCount, inviteCount);
			// 하단 미션정보 패널 
			views[4] = this.createMissionBottomPanel(activity, limitTimeTXT, monitorCountTXT, misiionStatus, isDigital);
			// 타이틀 및 티켓 패널
			views[5] = this.createInfoHtmlPanel(activity, missionType, "", "", -1, useGuid);
			
		} else if(EMissionStatusCode.MISSION_STATUS_CODE_PATICIPATE_BEFORE == friendsMissionStatStatus 				// 친구가 최초 참여중이고
				&& EMissionStatusCode.MISSION_STATUS_CODE_NONE != missionStatStatus 										// 나는 참여전이 아니고
				&& !TextUtils.isEmpty(friendMsRoomSeq)																		// 방번호 존제하고
				&& myMsRoomSeq.equals(friendMsRoomSeq)    
			){

			// 하단 미션정보 패널
			String monitorCountTXT = "총 " + monitorCount + "명중 " + inviteCount + "명 참여중";
			// Participating case for a user who already has a status in the friend's room; it
			// needs a non-empty friend room number that equals mine and builds the same six panels
			// as the branch above.
			String limitTimeTXT    = this.formatEndDate(missionStartDay, limitTime);
			
			EMissionStatusCode misiionStatus = EMissionStatusCode.MISSION_STATUS_CODE_PATICIPATE;
			
			views = new View[6];
			// 미션이미지 및 마케팅문구 패널
			views[0] = this.createImagePanel(activity, missionType, imgUrl, mktMsg, misiionStatus);
			// 미션 설명 타이틀 패널
			views[1] = this.createInfoPanel(activity, msTitle, svcDesc, -1);
			
			// 쿠폰정보 패널
			boolean isDigital = isDigitalContents(categoryId);  
			Logger.info("++ isDigitalContents : " + isDigital);
			if(isDigital) { 
				String contentsLabel  =  this.activity.getString(R.string.mission_detail_invite_friend_info_title_contents); 
				String titleContents  =  this.activity.getString(R.string.mission_detail_invite_friend_info_title, contentsLabel );
				views[2] = this.createMissionTopPanel(activity, titleContents, cpnUseNm, cpnNm, cpnUseCnt, cpnUseEndDay, misiionStatus, isDigital);	
				
			}else { 
				String couponLabel    =  this.activity.getString(R.string.mission_detail_invite_friend_info_title_coupon);
				String titleCoupon    =  this.activity.getString(R.string.mission_detail_invite_friend_info_title, couponLabel );
				views[2] = this.createMissionTopPanel(activity, titleCoupon, cpnUseNm, cpnNm, cpnUseCnt, endDay, misiionStatus, isDigital);
				
			}
			
			
			views[3] = this.createTryMissionPanel(activity, monitorCount, inviteCount);
			// 하단 미션정보 패널 
			views[4] = this.createMissionBottomPanel(activity, limitTimeTXT, monitorCountTXT, misiionStatus, isDigital );
			// 타이틀 및 티켓 패널
			views[5] = this.createInfoHtmlPanel(activity, missionType, "", "", -1, useGuid);
			
		} 
		else if (EMissionStatusCode.MISSION_STATUS_CODE_SUCCESS == friendsMissionStatStatus
				&& (EBenefitStatusCode.BENEFIT_STATUS_CODE_SUCCESS == friendsBenefitStatStatus
				|| EBenefitStatusCode.BENEFIT_STATUS_CODE_SUCCESS_MISSION == friendsBenefitStatStatus) ) {
			
			// 혜택상태값이 성공인 경우 이므로 성공페이지를 노출 시킨다.
			EMissionStatusCode misiionStatus = EMissionStatusCode.MISSION_STATUS_CODE_SUCCESS ;
			
			// Success page when the friend succeeded and the benefit is SUCCESS or
			// SUCCESS_MISSION; the bottom panel gets empty texts because the success state shows
			// only a result message.
			views = new View[5];
			// 미션이미지 및 마케팅문구 패널
			views[0] = this.createImagePanel(activity, missionType, imgUrl, mktMsg, misiionStatus);
			// 미션 설명 타이틀 패널
			views[1] = this.createInfoPanel(activity, msTitle, svcDesc, -1);
			// 쿠폰정보 패널
			boolean isDigital = isDigitalContents(categoryId);  
			Logger.info("++ isDigitalContents : " + isDigital);
			if(isDigital) { 
				String contentsLabel  =  this.activity.getString(R.string.mission_detail_invite_friend_info_title_contents); 
				String titleContents  =  this.activity.getString(R.string.mission_detail_invite_friend_info_title, contentsLabel );
				views[2] = this.createMissionTopPanel(activity, titleContents, cpnUseNm, cpnNm, cpnUseCnt, cpnUseEndDay, misiionStatus, isDigital);	
				
			}else { 
				String couponLabel    =  this.activity.getString(R.string.mission_detail_invite_friend_info_title_coupon);
				String titleCoupon    =  this.activity.getString(R.string.mission_detail_invite_friend_info_title, couponLabel );
				views[2] = this.createMissionTopPanel(activity, titleCoupon, cpnUseNm, cpnNm, cpnUseCnt, endDay, misiionStatus, isDigital);
				
			}
			
			
		
			// 하단 미션정보 패널 
			views[3] = this.createMissionBottomPanel(activity, "", "", misiionStatus, isDigital );
			// 타이틀 및 티켓 패널
			views[4] = this.createInfoHtmlPanel(activity, missionType, "", "", -1, useGuid);
			
		} 
		else if (EMissionStatusCode.MISSION_STATUS_CODE_FAIL == friendsMissionStatStatus) { 
			// 실패 팝업 노출
			DialogUtils.showConfirmIfNotDismissing(this.activity,  R.string.popup_message_mi_be_p03, 
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							
							// Only the positive button acts; it launches the page described by
							// createLogoutArgs. The dialog is raised during the build, before the
							// returned views are attached.
							if (which == DialogInterface.BUTTON_POSITIVE) {
								PageRegistry.getInstance().launchPage(activity, LaunchArgs.createLogoutArgs(13001, false));
							}
						}
					});
			// 실패 
			EMissionStatusCode misiionStatus = EMissionStatusCode.MISSION_STATUS_CODE_FAIL;
			
			// Failure panels are still returned, so the screen renders behind the dialog.
			views = new View[5];
			// 미션이미지 및 마케팅문구 패널
			views[0] = this.createImagePanel(activity, missionType, imgUrl, mktMsg, misiionStatus);
			// 미션 설명 타이틀 패널
			views[1] = this.createInfoPanel(activity, msTitle, svcDesc, -1);
			// 쿠폰정보 패널
			boolean isDigital = isDigitalContents(categoryId);  
			Logger.info("++ isDigitalContents : " + isDigital);
			if(isDigital) { 
				String contentsLabel  =  this.activity.getString(R.string.mission_detail_invite_friend_info_title_contents); 
				String titleContents  =  this.activity.getString(R.string.mission_detail_invite_friend_info_title, contentsLabel );
				views[2] = this.createMissionTopPanel(activity, titleContents, cpnUseNm, cpnNm, cpnUseCnt, cpnUseEndDay, misiionStatus, isDigital);	
				
			}else { 
				String couponLabel    =  this.activity.getString(R.string.mission_detail_invite_friend_info_title_coupon);
				String titleCoupon    =  this.activity.getString(R.string.mission_detail_invite_friend_info_title, couponLabel );
				views[2] = this.createMissionTopPanel(activity, titleCoupon, cpnUseNm, cpnNm, cpnUseCnt, endDay, misiionStatus, isDigital);
				
			}
			
			
		
			// 하단 미션정보 패널 
			views[3] = this.createMissionBottomPanel(activity, "", "", misiionStatus, isDigital);
			// 타이틀 및 티켓 패널
			views[4] = this.createInfoHtmlPanel(activity, missionType, "", "", -1, useGuid);
				
			
		} 
		else if (EMissionStatusCode.MISSION_STATUS_CODE_SUCCESS == friendsMissionStatStatus				// 친구가 성공인 상태면서
				&& EMissionStatusCode.MISSION_STATUS_CODE_PATICIPATE == missionStatStatus					// 나는 참여중
				&& !TextUtils.isEmpty(myMsRoomSeq)
				&& !TextUtils.isEmpty(friendMsRoomSeq)
				&& myMsRoomSeq.equals(friendMsRoomSeq) 														// 방번호가 같음
				&& EBenefitStatusCode.BENEFIT_STATUS_CODE_BEFORE == friendsBenefitStatStatus
		) { 
				
			// Reached only for the combination that the time-over override exempts, so this
			// success page appears even after the limit time has passed.
			EMissionStatusCode misiionStatus = EMissionStatusCode.MISSION_STATUS_CODE_SUCCESS ;
			
			views = new View[5];
			// 미션이미지 및 마케팅문구 패널
			views[0] = this.createImagePanel(activity, missionType, imgUrl, mktMsg, misiionStatus);
			// 미션 설명 타이틀 패널
			views[1] = this.createInfoPanel(activity, msTitle, svcDesc, -1);
			// 쿠폰정보 패널
			boolean isDigital = isDigitalContents(categoryId);  
			Logger.info("++ isDigitalContents : " + isDigital);
			if(isDigital) { 
				String contentsLabel  =  this.activity.getString(R.string.mission_detail_invite_friend_info_title_contents); 
				String titleContents  =  this.activity.getString(R.string.mission_detail_invite_friend_info_title, contentsLabel );
				views[2] = this.createMissionTopPanel(activity, titleContents, cpnUseNm, cpnNm, cpnUseCnt, cpnUseEndDay, misiionStatus, isDigital);	
				
			}else { 
				String couponLabel    =  this.activity.getString(R.string.mission_detail_invite_friend_info_title_coupon);
				String titleCoupon    =  this.activity.getString(R.string.mission_detail_invite_friend_info_title, couponLabel );
				views[2] = this.createMissionTopPanel(activity, titleCoupon, cpnUseNm, cpnNm, cpnUseCnt, endDay, misiionStatus, isDigital);
				
			}
			
			
		
			// 하단 미션정보 패널 
			views[3] = this.createMissionBottomPanel(activity, "", "", misiionStatus, isDigital);
			// 타이틀 및 티켓 패널
			views[4] = this.createInfoHtmlPanel(activity, missionType, "", "", -1, useGuid);
		
		} else{	
			
			if(!TextUtils.isEmpty(myMsRoomSeq)
					&& !TextUtils.isEmpty(friendMsRoomSeq)
					&& myMsRoomSeq.equals(friendMsRoomSeq)) {
				DialogUtils.showConfirmIfNotDismissing(this.activity,  R.string.popup_message_mi_be_p03, 
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog, int which) {
								
								if (which == DialogInterface.BUTTON_POSITIVE) {
									PageRegistry.getInstance().launchPage(activity, LaunchArgs.createLogoutArgs(13001, false));
								}
							}
						});
			} else if(EMissionStatusCode.MISSION_STATUS_CODE_SUCCESS == friendsMissionStatStatus
					&& EMissionStatusCode.MISSION_STATUS_CODE_NONE == missionStatStatus
					&& TextUtils.isEmpty(myMsRoomSeq)
					&& !TextUtils.isEmpty(friendMsRoomSeq)) {
				DialogUtils.showConfirmIfNotDismissing(this.activity,  R.string.popup_message_mi_be_p03, 
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog, int which) {
								
								if (which == DialogInterface.BUTTON_POSITIVE) {
									PageRegistry.getInstance().launchPage(activity, LaunchArgs.createLogoutArgs(13001, false));
								}
							}
						});
			}
			
			// 실패화면 노출 
			EMissionStatusCode misiionStatus = EMissionStatusCode.MISSION_STATUS_CODE_FAIL;
			views = new View[5];
			// 미션이미지 및 마케팅문구 패널
			views[0] = this.createImagePanel(activity, missionType, imgUrl, mktMsg, misiionStatus);
			// 미션 설명 타이틀 패널
			views[1] = this.createInfoPanel(activity, msTitle, svcDesc, -1);
			// 쿠폰정보 패널
			boolean isDigital = isDigitalContents(categoryId);  
			Logger.info("++ isDigitalContents : " + isDigital);
			if(isDigital) { 
				String contentsLabel  =  this.activity.getString(R.string.mission_detail_invite_friend_info_title_contents); 
				String titleContents  =  this.activity.getString(R.string.mission_detail_invite_friend_info_title, contentsLabel );
				views[2] = this.createMissionTopPanel(activity, titleContents, cpnUseNm, cpnNm, cpnUseCnt, cpnUseEndDay, misiionStatus, isDigital);	
				
			}else { 
				String couponLabel    =  this.activity.getString(R.string.mission_detail_invite_friend_info_title_coupon);
				String titleCoupon    =  this.activity.getString(R.string.mission_detail_invite_friend_info_title, couponLabel );
				views[2] = this.createMissionTopPanel(activity, titleCoupon, cpnUseNm, cpnNm, cpnUseCnt, endDay, misiionStatus, isDigital);
				
			}
			
			
		
			// 하단 미션정보 패널 
			views[3] = this.createMissionBottomPanel(activity, "", "", misiionStatus, isDigital);
			// 타이틀 및 티켓 패널
			views[4] = this.createInfoHtmlPanel(activity, missionType, "", "", -1, useGuid);
		}
		
		
		// Every branch above assigns views, so this method never returns null.
		return views;
	}
	
	
	// 관심사 선택 미션 화면 구성 (MS00227, MS00228)
	public View[] buildInterestViews(MissionDetailViewData data, String missionType, MissionCallback callback) {
		// 기본 정보 세팅 
		MissionDetailViewData.MsBaseInfo msBase = data.getMsBase();
		String mktMsg			  = "";			// 마케팅문구
		String imgUrl 			  = "";			// 미션이미지
		String msTitle			  = "";			// 미션명
		String svcDesc			  = "";			// 미션부가설명
		String endDay 			  = "";			// 미션종료일자
		String startDay 		  = "";			// 미션시작일자
		String useGuid = "";
		EMissionStatusCode missionStatStatus = EMissionStatusCode.MISSION_STATUS_CODE_NONE; // 미션상태코드

		String ticketCnt = "";						// 티켓 개수
		int benefitCount = 0;

		if(msBase != null) {
			imgUrl       = msBase.getMsImg();
			mktMsg       = msBase.getMktMassage(); 	// 마케팅문구
			startDay     = msBase.getDpStartDt();	// 미션시작일자
			endDay       = msBase.getDpEndDt();		// 미션유효일자
			msTitle      = msBase.getMsNm();		// 미션명
			svcDesc      = msBase.getAddDesc();		// 미션부가설명
			ticketCnt    = msBase.getTicketCnt();		// 티켓개수
			missionStatStatus = msBase.getMsStat();		// 미션상태코드
			useGuid      = msBase.getUseGuid();
		}

		// Same parsing rule as the other builders: a non-numeric ticket count throws
		// NumberFormatException.
		if(!TextUtils.isEmpty(ticketCnt)) {
			benefitCount = Integer.parseInt(ticketCnt);
		}

		View[] views = null;
		// Single grid type. clickEnabled is captured once at build time, so a completed mission
		// builds a read-only grid until the next rebuild.
		if ("MS00227".equals(missionType)) { // 관심사 선택 
			final boolean clickEnabled = !isCompleted(missionStatStatus);

			if (isCompleted(missionStatStatus)) {

				// 미션 완료 상태일때는 갖고 있는 리스트를 가져온다.
				interestList = getInterestSnapshot();
				// A completed mission first reuses the list saved by getInterestList; if nothing
				// was saved, it falls back to the server list (or an empty one) and calls
				// callback.onConfirm().
				if(interestList == null) {

					if(data != null && data.getInterestListOb() != null) {
						interestList = data.getInterestListOb();
					}else {
						interestList = new ArrayList<CommonInputListInfo>();
					}

					callback.onConfirm();
				}

			} else {

				// An open mission always starts from the server list, so choices made before a
				// rebuild are not carried over unless the server list itself holds them.
				if(data != null && data.getInterestListOb() != null) {
					interestList = data.getInterestListOb();
				}else {
					interestList = new ArrayList<CommonInputListInfo>();
				}
			}


			int size = interestList.size();


			views = new View[5];
			// 미션이미지 및 마케팅문구 
			views[0] = this.createImagePanel(activity, missionType, imgUrl, mktMsg, missionStatStatus);
			// 날짜패널
			views[1] = this.createPeriodPanel(activity, startDay, endDay);
			// 미션 설명 타이틀 패널
			views[2] = this.createInfoPanel(activity, msTitle, svcDesc, benefitCount);
			// 관심사를 걸러서 보여주는 패널

			interestAdapter = new MissionGridAdapter(activity, interestList);

			// White background, no top margin and a dp33 bottom margin; the item count sets the
			// grid height in createInterestPanel.
			views[3] = this.createInterestPanel(activity, interestAdapter, 
					"관심사설정", size, R.color.color_ffffff, -1, R.dimen.dp33, 
					new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent,
						View view, int position, long id) {
					// Taps only toggle the tapped item's choice flag in the shared list; analytics
					// fire only when an item becomes selected, and notifyDataSetChanged repaints
					// the colours.
					if(!clickEnabled) return;
					if(interestList != null) {
						if(interestList.size() >= position) {
							CommonInputListInfo item = interestList.get(position);
							item.setChoice(!item.isChoice());
							if(item.isChoice()) {
								AnalyticsTracker.trackActionEvent("Detail", "관심사_선택", item.getInterestId());
							}
							interestAdapter.notifyDataSetChanged();
						}
					}
				}
			});

			// Null title and description with ticket count 0 hide everything in this panel except
			// the guide text.
			views[4] = this.createInfoHtmlPanel(activity, missionType, null, null, 0, useGuid);

		} else if("MS00228".equals(missionType)) { // 생활쿠폰과 디지털 콘텐츠 관심사를 선택하는 케이스
			// 생활쿠폰 
			if (isCompleted(missionStatStatus)) {

				// 미션 완료 상태일때는 갖고 있는 리스트를 가져온다.
				categoryList = getCategorySnapshot();
				// The two-list type handles the everyday-coupon list and the digital-contents list
				// independently, each with its own snapshot and fallback.
				if(categoryList == null) {

					if(data != null && data.getInterestCtgrOb() != null
							&& data.getInterestCtgrOb().getCpnList() != null) {
						categoryList = data.getInterestCtgrOb().getCpnList();
					}else {
						categoryList = new ArrayList<CommonInputListInfo>();	
					}

					callback.onConfirm();
				}

			} else {

				if(data != null && data.getInterestCtgrOb() != null
						&& data.getInterestCtgrOb().getCpnList() != null) {
					categoryList = data.getInterestCtgrOb().getCpnList();
				}else {
					categoryList = new ArrayList<CommonInputListInfo>();		
				}				
			}
			int categorySize = categoryList.size();

			// 컨텐츠 쿠폰 
			if (isCompleted(missionStatStatus)) {

				// 미션 완료 상태일때는 갖고 있는 리스트를 가져온다.
				contentList = getContentSnapshot();
				if(contentList == null) {

					if(data != null && data.getInterestCtgrOb() != null
							&& data.getInterestCtgrOb().getContentList() != null) {
						contentList = data.getInterestCtgrOb().getContentList();
					}else {
						contentList = new ArrayList<CommonInputListInfo>();	
					}


					// Because each list runs its own fallback, onConfirm runs once per missing
					// snapshot, so twice when both are missing.
					callback.onConfirm();
				}

			} else {

				if(data != null && data.getInterestCtgrOb() != null
						&& data.getInterestCtgrOb().getContentList() != null) {
					contentList = data.getInterestCtgrOb().getContentList();
				}else {
					contentList = new ArrayList<CommonInputListInfo>();		
				}
			}

			int contentsSize = contentList.size();

			final boolean clickEnabled = !isCompleted(missionStatStatus);

			views = new View[6];
			// 미션이미지 및 마케팅문구 
			views[0] = this.createImagePanel(activity, missionType, imgUrl, mktMsg, missionStatStatus);
			// 날짜패널
			views[1] = this.createPeriodPanel(activity, startDay, endDay);
			// 미션 설명 타이틀 패널
			views[2] = this.createInfoPanel(activity, msTitle, svcDesc, benefitCount);
			// 생활쿠폰 관심사를 걸러서 보여주는 패널
			categoryAdapter = new MissionGridAdapter(activity, categoryList);
			// Both grids here use the light grey background with dp15 top and bottom margins,
			// unlike the single-grid layout above.
			views[3] = this.createInterestPanel(activity, categoryAdapter, 
					"생활쿠폰", categorySize, R.color.color_f8f8f8, 
					R.dimen.dp15, R.dimen.dp15, new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent,
						View view, int position, long id) {
					if(!clickEnabled) return;
					if(categoryList != null) {
						if(categoryList.size() >=  position) {
							CommonInputListInfo item = categoryList.get(position);
							item.setChoice(!item.isChoice());
							if(item.isChoice()) {
								AnalyticsTracker.trackActionEvent("Detail", "카테고리_선택", item.getInterestId());
							}
							categoryAdapter.notifyDataSetChanged();
						}
					}
				}
			});

			// 컨텐츠 쿠폰 관심사를 걸러서 보여주는 패널
			contentAdapter = new MissionGridAdapter(activity, contentList);
			views[4] = this.createInterestPanel(activity, contentAdapter, 
					"디지털 콘텐츠", contentsSize, R.color.color_f8f8f8, 
					R.dimen.dp15, R.dimen.dp15, new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent,
						View view, int position, long id) {
					if(!clickEnabled) return;
					if(contentList != null) {
						if(contentList.size() >= position) {
							CommonInputListInfo item = contentList.get(position);
							item.setChoice(!item.isChoice());
							if(item.isChoice()) {
								AnalyticsTracker.trackActionEvent("Detail", "카테고리_선택", item.getInterestId());
							}
							contentAdapter.notifyDataSetChanged();
						}
					}
				}
			});
			// 타이틀 및 티켓 패널
			views[5] = this.createInfoHtmlPanel(activity, missionType, null, null, 0, useGuid);
		} 

		// Any mission type other than the two handled here leaves views null.
		return views;
	}
	
	
	// 설문 미션 화면 구성 (객관식 MS00229, 주관식 MS00230, 웹뷰)
	public View[] buildSurveyViews(MissionDetailViewData data, String missionType, MissionCallback callback) {
	
		// 기본 정보 세팅 
		String useGuid = "";
		MissionDetailViewData.MsBaseInfo msBase = data.getMsBase();
		MissionDetailViewData.InfoInsInfo infoIns = data.getInfoInsOb();
		EMissionStatusCode missionStatStatus = EMissionStatusCode.MISSION_STATUS_CODE_NONE; // 미션상태코드
		String imgUrl = "";			// 미션이미지
		String mktMsg = "";			// 마케팅문구
		String msTitle = "";		// 미션명
		String svcDesc = "";		// 미션부가설명
		String endDay = "";			// 미션종료일자
		String startDay = "";		// 미션시작일자
		String questionNum = "";
		String question = "";		// 질문문구
		String ticketCnt = "";		// 티켓 개수

		if(msBase != null) {
			imgUrl       = msBase.getMsImg();
			mktMsg       = msBase.getMktMassage(); 	// 마케팅문구
			startDay     = msBase.getDpStartDt();	// 미션시작일자
			endDay       = msBase.getDpEndDt();		// 미션유효일자
			msTitle      = msBase.getMsNm();     // 미션명
			svcDesc      = msBase.getAddDesc();		// 미션부가설명
			useGuid      = msBase.getUseGuid();
			ticketCnt    = msBase.getTicketCnt();		// 티켓개수
			missionStatStatus = msBase.getMsStat();			// 미션상태코드
		}
		
		if(infoIns != null) {
            questionNum = infoIns.getQustNo();
            question    = infoIns.getQust();   // 질문문구
        }
		
		int benefitCount = 0;
		if(!TextUtils.isEmpty(ticketCnt)) {
			benefitCount = Integer.parseInt(ticketCnt);
		}
		
		// For example a ticket count of 3 gives "3티켓 획득"; only the web-view layout shows this
		// text.
		String ticketCountTitle = benefitCount + "티켓 획득";
		
		// Captured by the option click listener below; completed missions ignore taps, and the
		// adapter also disables the radio buttons.
		boolean clickEnabled = !isCompleted(missionStatStatus);
		View[] views = null;
		
		// 객관식
		if ("MS00229".equals(missionType)) {
			if (isCompleted(missionStatStatus)) {

				// 미션 완료 상태일때는 갖고 있는 리스트를 가져온다.
				multifulList = getSavedMultifulList();
				// Restores the list saved by getMultifulList for a completed mission; without a
				// saved list it falls back to the server options and calls callback.onConfirm().
				if(multifulList == null) {

					if(infoIns != null && infoIns.getMultifulList() != null) {
						multifulList = infoIns.getMultifulList();
					}else {
						multifulList = new ArrayList<CommonInputListInfo>();
					}

					callback.onConfirm();
				}

			} else {

				if(infoIns != null && infoIns.getMultifulList() != null) {
					multifulList = infoIns.getMultifulList();
				}else {
					multifulList = new ArrayList<CommonInputListInfo>();
				}
			}
			
			// Five panels: image, period, info, the survey list at index 3, and the guide panel.
			views = new View[5];
			// 미션 이미지 패널
			views[0] = this.createImagePanel(activity, missionType, imgUrl, mktMsg, missionStatStatus);
			// 날짜패널
			views[1] = this.createPeriodPanel(activity, startDay, endDay);
			// 미션 설명 타이틀 패널
			views[2] = this.createInfoPanel(activity, msTitle, svcDesc, benefitCount);
			// 설문 타입
			views[3] = this.createSurveySelectPanel(activity, missionStatStatus, missionType, null, question, multifulList, null, new View.OnClickListener() {
				
				@Override
				public void onClick(View view) {
					if(!clickEnabled) return;
					// The tag is the row position written by SurveyOptionAdapter.getView, which
					// lets one listener serve every row.
					int position = (Integer) view.getTag();
					if(position > -1) {
						if(multifulList != null && multifulList.size() >= position) {
							CommonInputListInfo item = multifulList.get(position);
							// markSelected matches by option name, so options sharing a name would
							// all become selected.
							markSelected(multifulList, item.getInterestNm());
							AnalyticsTracker.trackActionEvent("Detail", "객관식_항목", item.getInterestId());
						}
					}
				}
			});

			views[4] = this.createInfoHtmlPanel(activity, missionType, null, null, 0, useGuid);
							
		} else if("MS00230".equals(missionType)) {
			// 주관식
			String selectedInterestNm = ""; 
			// A completed free-text mission restores the answer saved by getAnswerList; if it is
			// empty, onConfirm runs and the answer box stays editable because
			// createSurveySelectPanel only locks a non-empty saved answer.
			if(isCompleted(missionStatStatus)) {
				selectedInterestNm = getSelectedInterestName();
				if(TextUtils.isEmpty(selectedInterestNm)) {
					callback.onConfirm();
				}
			}
			
			// questionNum becomes the EditText tag, which getAnswerList later uses as the answer
			// id.
			views = new View[5];
			// 미션 이미지 패널
			views[0] = this.createImagePanel(activity, missionType, imgUrl, mktMsg, missionStatStatus);
			// 날짜패널
			views[1] = this.createPeriodPanel(activity, startDay, endDay);
			// 미션 설명 타이틀 패널
			views[2] = this.createInfoPanel(activity, msTitle, svcDesc, benefitCount);
			// 주관식 타입
			views[3] = this.createSurveySelectPanel(activity, missionStatStatus, missionType, questionNum, question, null, selectedInterestNm, null);

			
			views[4] = this.createInfoHtmlPanel(activity, missionType, null, null, 0,  useGuid);
			
			
		} else if("웹뷰".equals(missionType)) {
			// Three panels only; the web panel is loaded with an empty URL string.
			views = new View[3];
			// 미션 이미지 패널
			views[0] = this.createImagePanel(activity, missionType, imgUrl, mktMsg, missionStatStatus);
			// 미션 내용 패널
			views[1] = this.createTextPanel(activity, msTitle, svcDesc, ticketCountTitle, missionStatStatus);
			// 하단 웹뷰
			views[2] = this.createHtmlPanel(activity, "");
			
		}

		return views;
	}
	

	// 카탈로그 미션 화면 구성
	public View[] buildCatalogViews(MissionDetailViewData data, String missionType, MissionCallback callback) {
	
		// 기본 정보 세팅 
		MissionDetailViewData.MsBaseInfo msBase = data.getMsBase();
		List<MissionDetailViewData.CatalogListInfo> catalogList = data.getCatalogListOb();
		EMissionStatusCode missionStat = EMissionStatusCode.MISSION_STATUS_CODE_NONE;
		String svcDesc   = "";		// 설명
		String missionNm = "";		// 미션명
		String mktMsg 	 = "";		// 마케팅문구
		String imgUrl 	 = "";		// 이미지 URL
		String startDay  = "";
		String endDay    = "";
		String ticketCnt = "";
		String useGuid   = "";
		if(msBase != null) {
			imgUrl 		= msBase.getMsImg();
			mktMsg 		= msBase.getMktMassage();
			missionNm 	= msBase.getMsNm();
			svcDesc 	= msBase.getAddDesc();
			ticketCnt   = msBase.getTicketCnt();
			startDay    = msBase.getDpStartDt();
			endDay      = msBase.getDpEndDt();
			missionStat = msBase.getMsStat();
			useGuid     = msBase.getUseGuid();
		}
		
		String ticketCntTitle = "";
		int benefitCount = 0;
		if(!TextUtils.isEmpty(ticketCnt)) {
			benefitCount = Integer.parseInt(ticketCnt);
		}
		ticketCntTitle = benefitCount + "티켓 획득";
		
		// Always five panels: image, period, text with ticket title, the catalog pager and the
		// guide panel. The catalog panel is null when the server sent no catalog list.
		View[] views = new View[5];

		// 미션 이미지 패널
		views[0] = this.createImagePanel(activity, "MS00225", imgUrl, mktMsg, missionStat);
		// 날짜패널
		views[1] = this.createPeriodPanel(activity, startDay, endDay);
		// Title info Panel 
		views[2] = this.createTextPanel(activity, missionNm, svcDesc, ticketCntTitle, missionStat);
		// Gallery Slide Panel 
		views[3] = this.createCatalogPanel(activity, catalogList, missionStat, callback);
		// Basic Info Panel 
		views[4] = this.createInfoHtmlPanel(activity, missionType, "", "", -1, useGuid);
		
		return views;
	}
	
	
	// 링크 미션 화면 구성
	public View[] buildLinkViews(MissionDetailViewData data, String missionType, MissionCallback callback) {
		
		// 기본 정보 세팅 
		MissionDetailViewData.MsBaseInfo msBase = data.getMsBase();
		MissionDetailViewData.LinkInfo linkInfo = data.getLinkOb();
		EMissionStatusCode missionStat = EMissionStatusCode.MISSION_STATUS_CODE_NONE;
		String imgUrl 	 = "";		// 이미지 URL
		String mktMsg 	 = "";		// 마케팅문구
		String missionNm = "";		// 미션명
		String svcDesc   = "";		// 설명
		String startDay  = "";
		String endDay    = "";
		String ticketCnt = "";
		String useGuid   = "";
		if(msBase != null) {
			imgUrl 		= msBase.getMsImg();
			mktMsg 		= msBase.getMktMassage();
			missionNm 	= msBase.getMsNm();
			svcDesc 	= msBase.getAddDesc();
			startDay    = msBase.getDpStartDt();
			endDay      = msBase.getDpEndDt();
			ticketCnt   = msBase.getTicketCnt();
			missionStat = msBase.getMsStat();
			useGuid     = msBase.getUseGuid();
		}
		
		String linkImgUrl = "";
		String linkUrl    = "";
		if(linkInfo != null) {
			linkImgUrl = linkInfo.getLinkImgUrl();
			linkUrl    = linkInfo.getLinkUrl();
		}
		
		int benefitCount = 0;
		if(!TextUtils.isEmpty(ticketCnt)) {
			benefitCount = Integer.parseInt(ticketCnt);
		}
		// The ticket title is built even when no count was sent, e.g. "0티켓 획득".
		String ticketCntTitle = benefitCount + "티켓 획득";
		
		// Five panels; the link panel at index 3 runs callback.onConfirm when its play button is
		// tapped, unless the mission is completed.
		View[] views = new View[5];
		
		// 미션 이미지 패널
		views[0] = this.createImagePanel(activity, missionType, imgUrl, mktMsg, missionStat);
		// 날짜패널
		views[1] = this.createPeriodPanel(activity, startDay, endDay);
		// Title info Panel 
		views[2] = this.createTextPanel(activity, missionNm, svcDesc, ticketCntTitle, missionStat);
		// Link Panel 
		views[3] = this.createLinkPanel(activity, linkImgUrl, linkUrl, missionStat, callback);
		// Basic Info Panel 
		views[4] = this.createInfoHtmlPanel(activity, missionType, "", "", -1, useGuid);
		
		return views;
	}
	

	/**
	 * Button 영역 버튼텍스트 설정한다. 미션 별로 
	 * Button 을 미션status 별로 제어한다.
	 */
	public void updateButton(Button button, MissionDetailViewData data, String missionType) {
		// The button starts hidden, so types whose text is null (MS00224, MS00225 or unknown
		// types) keep it hidden.
		button.setVisibility(View.GONE);
		String buttonText = getButtonText(this.activity, data, missionType);
		// 1. 버튼 텍스트 
		if(!TextUtils.isEmpty(buttonText)) {
			button.setVisibility(View.VISIBLE);
			button.setText(buttonText);
			// 2. 버튼 활성화 여부
			if(data.getMsBase() != null
					&& data.getMsBase().getMsStat() != null) {
				// Enablement is checked only when a base status exists; otherwise the button keeps
				// whatever enabled state it already had.
				EMissionStatusCode stat = data.getMsBase().getMsStat();
				
				EMissionStatusCode friendsMissionStatStatus = EMissionStatusCode.MISSION_STATUS_CODE_NONE;
				EBenefitStatusCode friendsBenefitStatStatus = EBenefitStatusCode.BENEFIT_STATUS_CODE_BEFORE;
				String myMsRoomSeq    	  = data.getMsBase().getMsRoomSeq();
				String friendMsRoomSeq 	  = "";
				if(data.getFriendOb() != null){
					friendsMissionStatStatus = data.getFriendOb().getMsStatCd();
					friendsBenefitStatStatus = data.getFriendOb().getBenefitStatusCd();
					friendsMissionStatStatus = data.getFriendOb().getMsStatCd();
					friendMsRoomSeq = data.getFriendOb().getMsRoomSeq();
				}
				
				// A succeeded mission disables the button for every type except the invite type,
				// whose enablement depends on the friend's room as well.
				if (EMissionStatusCode.MISSION_STATUS_CODE_SUCCESS == stat && !"MS00223".equals(missionType)) {
					button.setEnabled(false);				
				}else if (EBenefitStatusCode.BENEFIT_STATUS_CODE_SUCCESS == friendsBenefitStatStatus
						&& "MS00223".equals(missionType)	// 친구초대 미션타입
						&& friendMsRoomSeq.equals(myMsRoomSeq)
						&& EMissionStatusCode.MISSION_STATUS_CODE_SUCCESS == friendsMissionStatStatus) { 
					// The invite button is disabled once the friend succeeded with a SUCCESS
					// benefit in my room; friendMsRoomSeq must not be null here because equals is
					// called on it. This check does not apply the time-over override that
					// getButtonText uses.
					button.setEnabled(false);
				}else { 
					button.setEnabled(true);
				}			
			}
		}
	}
	
	/**
	 * ================================
	 * 선택되었던 객관식 정보를 변경 하기전 가져온다.
	 * ================================
	 *
	 */
	public List<CommonInputListInfo> getMultifulList() {
		
		// Saving here is what later lets buildSurveyViews restore a completed multiple-choice
		// survey; the saved field holds the same list object, so later toggles also show in it.
		savedMultifulList = multifulList;
		
		return multifulList;
	}

	
	/**
	 * Replaced by each createSurveySelectPanel call, so it always refers to the answer box of the
	 * most recently built survey panel.
	 */
	EditText  answerEdit;
	/**
	 * Keeps its previous value when getAnswerList finds no input, so an old answer (or null) can
	 * be returned again.
	 */
	private List<CommonInputListInfo> answerList;
	/**
	 * Read back by getSelectedInterestName to prefill a completed free-text survey.
	 */
	private List<CommonInputListInfo> answerSnapshot;
	/**
	 * ================================
	 * 주관식 입력 정보를 가져온다.
	 * ================================
	 *
	 */
	public List<CommonInputListInfo> getAnswerList() {
		try {
			
			String answerId = "";
			String answerText = "";
			
			if(answerEdit != null) {				
				// The tag is the question number set in createSurveySelectPanel; the cast fails if
				// another tag type was stored, and the catch below logs it.
				answerId = (String)answerEdit.getTag();
				answerText = answerEdit.getText().toString();
			}
			
			// An empty id or text leaves answerList untouched rather than clearing it.
			if(TextUtils.isEmpty(answerId) || TextUtils.isEmpty(answerText)) {
				// 아무것도 입력된게 없음
				
			}else {
				// A fresh single-item list holds the typed text as a chosen entry whose id is the
				// question number.
				answerList = new ArrayList<CommonInputListInfo>();
				CommonInputListInfo answer = new CommonInputListInfo();
				answer.setInterestId(answerId);
				answer.setInterestNm(answerText);
				answer.setChoice(true);
				answerList.add(answer);
			}
			
			// The snapshot is taken on every call, including when nothing was typed.
			answerSnapshot = answerList;
		}catch (Exception e) {
			Logger.error(e);
			
		}
		return answerList;
	}

	
	/*========================= 관심사 선택 정보 파악 ================================*/
	private List<CommonInputListInfo> interestList;
	/**
	 * Set by getInterestList and read by buildInterestViews when the mission is completed; it is
	 * null until the first save.
	 */
	private List<CommonInputListInfo> interestSnapshot;
	/**
	 * Kept in a field so the item-click listener can repaint the grid after toggling a choice.
	 */
	MissionGridAdapter interestAdapter;
	// 관심사 선택
	public List<CommonInputListInfo> getInterestList() {
	
		// Same save-then-restore contract as the other list getters: call it before rebuilding so
		// a completed screen can show these choices.
		interestSnapshot = interestList;
		
		return interestList;
	}

	/**
	 * ================================
	 * Grid View Adapter
	 * ================================
	 *
	 */
	private class MissionGridAdapter extends BaseAdapter {

		private Context context;
		private LayoutInflater inflater;
		private List<CommonInputListInfo> interests;
		private int selectedPosition = -1;

		/**
		 * Takes the list by reference, so the click listeners' toggles on the shared field show up
		 * on the next repaint.
		 */
		public MissionGridAdapter(Context context, List<CommonInputListInfo> result) {

			this.context = context;
			this.interests  = result;
			// Each adapter holds its own inflater from the context it was given, separate from the
			// outer field.
			inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public int getCount() {
			// The list must not be null; every builder substitutes an empty list when the server
			// sent none.
			return interests.size();
		}

		@Override
		public Object getItem(int position) {
			return interests.get(position);
		}

		@Override
		public long getItemId(int position) {
			// Items have no stable id; positions are the only key the click listeners use.
			return 0;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {

			CommonInputListInfo interestInfo = interests.get(position);
			if(interestInfo != null) {
				GridItemHolder holder;

				// Recycled cells reuse the holder stored in the tag, so lookups happen only when a
				// cell is first inflated.
				if (convertView == null) {
					convertView = inflater.inflate( R.layout.view_mission_detail_interest_list_item, parent, false);
					holder = new GridItemHolder();
					holder.rootLayout = (RelativeLayout)convertView.findViewById(R.id.missionDetailInterestListItemRL);
					holder.titleText  = (TextView)convertView.findViewById(R.id.missionDetailInterestListItemTV);

					convertView.setTag(holder);

				} else {
					holder = (GridItemHolder) convertView.getTag(); 
				}
				//구분값 
				String interestTitle = interestInfo.getInterestNm();
				boolean isChoice     = interestInfo.isChoice();
				
				// Colours are reset to the unselected pair on every bind; without this a recycled
				// cell would keep the previous item's selected colours.
				holder.rootLayout.setBackgroundResource(R.color.color_e2e2e2);
				holder.titleText.setTextColor(context.getResources().getColor(R.color.color_666666));
				// Selected items use the color_ff3a48 resource for both the cell background and
				// the text colour.
				if(isChoice) {
					holder.rootLayout.setBackgroundResource(R.color.color_ff3a48);
					holder.titleText.setTextColor(context.getResources().getColor(R.color.color_ff3a48));					
				}

				holder.titleText.setText(interestTitle);
			}
			return convertView;
		}

		private class GridItemHolder {
			RelativeLayout rootLayout;
			TextView titleText;
		}
	}

	/*========================== 생활쿠폰 정보 파악 ===================================*/
	private List<CommonInputListInfo> categoryList;
	/**
	 * Filled by getCategoryList and read by the two-list interest layout when the mission is
	 * completed.
	 */
	private List<CommonInputListInfo> categorySnapshot;
	MissionGridAdapter categoryAdapter;
	// 생활쿠폰
	public List<CommonInputListInfo> getCategoryList() {
		
		// Saves the everyday-coupon choices for restoring after a rebuild.
		categorySnapshot = categoryList;
		
		return categoryList;
	}

	/*========================== 디지털 컨텐츠 정보 파악 ===================================*/
	private List<CommonInputListInfo> contentList;
	/**
	 * Filled by getContentList and read back the same way as the category snapshot.
	 */
	private List<CommonInputListInfo> contentSnapshot;
	MissionGridAdapter contentAdapter;
	// 디지털 컨텐츠
	public List<CommonInputListInfo> getContentList() {

		// Saves the digital-contents choices; the saved field holds the same list object.
		contentSnapshot = contentList;
		
		return contentList;
	}
	/*========================== 객관식 설문 정보 파악 ===================================*/
	private List<CommonInputListInfo> multifulList;
	/**
	 * Filled only by getMultifulList; null until that has been called.
	 */
	private List<CommonInputListInfo> savedMultifulList;
	
	public List<CommonInputListInfo> getSavedMultifulList() {
		return savedMultifulList;
	}
	// 저장된 주관식 답변
	public String getSelectedInterestName() {
		String answer = "";
		try {
			// A missing snapshot or an empty list throws here; the catch logs it and the method
			// returns "".
			CommonInputListInfo info = answerSnapshot.get(0);
			answer = info.getInterestNm();
		}catch (Exception e) {
			Logger.error(e);
		}
		
		return answer;
	}
	public List<CommonInputListInfo> getInterestSnapshot() {
		return interestSnapshot;
	}
	public List<CommonInputListInfo> getCategorySnapshot() {
		return categorySnapshot;
	}
	public List<CommonInputListInfo> getContentSnapshot() {
		return contentSnapshot;
	}
	
	private View createCatalogPanel(Context context, List<MissionDetailViewData.CatalogListInfo> catalogList, EMissionStatusCode missionStatus, MissionCallback callback) {
		
		// With no catalog list this returns null, which buildCatalogViews places in slot 3 of its
		// result as is.
		if(catalogList == null) return null;
		View result = null;
		
		final int count = catalogList.size();
		
		if (inflater == null) {
			inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}
		View uiView = inflater.inflate(R.layout.view_mission_detail_catalog_pannel, null, false);
		ViewPagerNoSwipe viewPager = (ViewPagerNoSwipe) uiView.findViewById(R.id.missionDetailCatalogPannelImgVP);
		final RadioGroup paginationGroup = (RadioGroup) uiView.findViewById(R.id.missionDetailCatalogPannelPagenationRG);
		View dimmedView = uiView.findViewById(R.id.missionDetailCatalogPannelDimmedV);
		final Button prevButton = (Button) uiView.findViewById(R.id.missionDetailCatalogPannelPrevBT);
		final Button nextButton = (Button) uiView.findViewById(R.id.missionDetailCatalogPannelNextBT);
		
		// Height follows screen width at 417:360, e.g. a 1080-pixel-wide display gives 417 * 1080
		// / 360 = 1251 pixels; the dimmed overlay gets the same height so it covers the pager.
		int imageHeight = 417 * AppUtils.getDisplayWidth(this.activity) / 360;
		viewPager.getLayoutParams().height  = imageHeight;
		dimmedView.getLayoutParams().height = imageHeight;
		
		// The overlay is shown only for completed missions (SUCCESS or GAIN_COMPLETE).
		dimmedView.setVisibility(View.GONE);
		if(this.isCompleted(missionStatus)) {
			dimmedView.setVisibility(View.VISIBLE);
		} 
		
		CatalogPagerAdapter pagerAdapter = new CatalogPagerAdapter(context);
		pagerAdapter.setItems(catalogList);
		viewPager.setAdapter(pagerAdapter);
		viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			
			@Override
			public void onPageSelected(int position) {
				
				// Works because each indicator RadioButton's id equals its page index.
				paginationGroup.check(position);
				int lastIndex = count - 1;
				// Fires every time the last page becomes selected, so onConfirm can run more than
				// once if the user comes back to it.
				if (lastIndex == position) {
					callback.onConfirm();
				}
				
				Logger.info("++ position : " + position);
				
				// Button visibility changes only in this listener, so before the first page change
				// both buttons keep the visibility set in the layout.
				if (position == 0) { // 첫 페이지가 되면 이전 버튼을 안보여준다.
					ViewUtil.setVisibility(prevButton, View.GONE);
				} else {
					ViewUtil.setVisibility(prevButton, View.VISIBLE);
				}
				
				
				if (position == lastIndex) { // 마지막 페이지가 되면 다음 버튼을 안보여준다.
					ViewUtil.setVisibility(nextButton, View.GONE);
				} else {
					ViewUtil.setVisibility(nextButton, View.VISIBLE);
				}
				
			}
			
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				
			}
			
			@Override
			public void onPageScrollStateChanged(int arg0) {
				
			}
		});
		
		
		// Both values are pixel sizes resolved from dimension resources.
		int size = UiUtil.getDimenPixelSize(context, R.dimen.mission_detail_indicator_size);
		int margin = UiUtil.getDimenPixelSize(context, R.dimen.dp6);
		
		for (int i = 0; i < count; i++) {
			RadioButton rb = new RadioButton(context);
			rb.setLayoutParams(new ViewGroup.LayoutParams(size, size));
			// Ids 0..count-1 give each indicator the same index as its page; check(0) below
			// selects the first.
			rb.setId(i);
			rb.setButtonDrawable(R.drawable.selector_drawable_catalog_navi);
			
			try {
				// The final layout params are wrap-content with the dp6 left margin, which spaces
				// the indicators apart.
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				lp.leftMargin = margin;
				rb.setLayoutParams(lp);
			}catch (Exception e) {
				Logger.error(e);
			}
			
			paginationGroup.addView(rb);
		}
		
		paginationGroup.check(0);
		
		prevButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// 이전
				AnalyticsTracker.trackActionEvent("Detail", "이전", "-");
				
				// Clamped at 0, so tapping prev on the first page stays on the first page.
				int prevIndex = viewPager.getCurrentItem() - 1;
				if (prevIndex <= 0) {
					prevIndex = 0;
				}
				viewPager.setCurrentItem(prevIndex);
			}
		});
		
		nextButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// 다음				
				AnalyticsTracker.trackActionEvent("Detail", "다음", "-");
				// On the last page nextIndex equals count, which triggers onConfirm before the
				// pager is asked to move.
				int nextIndex = viewPager.getCurrentItem() + 1;
				
				if (nextIndex > count) {
					nextIndex = count;
				}else if (nextIndex == count) {
					callback.onConfirm();
				}
				
				viewPager.setCurrentItem(nextIndex);
				
			}
		});
		
		// Completed missions lock navigation: both buttons are disabled and ViewPagerNoSwipe
		// paging is turned off.
		if(this.isCompleted(missionStatus)) {
			prevButton.setEnabled(false);
			nextButton.setEnabled(false);
			viewPager.setPagingEnabled(false);
		} 
		
		result = uiView;
		
		return result;
	}
	
	/**
	 * 페이저 어댑터
	 *
	 */
	private class CatalogPagerAdapter extends PagerAdapter {
		/**
		 * The device's display width, used as the load width and as the base for scaling each
		 * page's height.
		 */
		private int imageWidth;
		private LayoutInflater inflater;
		List<MissionDetailViewData.CatalogListInfo> items;
		
		Context context;
		@Override
		public int getCount() {
			return items.size();
		}
		
		public CatalogPagerAdapter (Context context) {
			super();
			
			this.inflater = LayoutInflater.from(context);
			this.imageWidth = AppUtils.getDisplayWidth(context);
			this.context = context;
		}
		
		public void setItems(List<MissionDetailViewData.CatalogListInfo> items) { 
			this.items = items;
		}
		
		@Override
		public boolean isViewFromObject(View container, Object object) {
			// instantiateItem returns the page view itself, so identity is the right match.
			return container == object;
		}
		
		@Override
		public Object instantiateItem(View container, int position) {
			// Inflated without attaching; the page is added to the pager explicitly a few lines
			// below.
			final View pagerView = inflater.inflate(R.layout.view_mission_detail_catalog_pannel_item, (ViewGroup) container, false);
			final ImageView image = (ImageView) pagerView.findViewById(R.id.missionDetailCatalogPannelItemIV);
			
			// Positions past the list get an empty page with no image load.
			if(this.items != null && this.items.size() > position) {
				MissionDetailViewData.CatalogListInfo item = this.items.get(position);
				
				ImageManager.getInstance(context).loadImageScaled(item.getImgUrl(), imageWidth,
						(ImageLoadingListener) new SimpleImageLoadingListener() {
							@Override
							public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
								try {
									int bitmapWidth = bitmap.getWidth();
									int bitmapHeight = bitmap.getHeight();
									// Keeps the bitmap's aspect ratio at full width, e.g. an
									// 800x600 bitmap on a 1080-pixel display gets 600 * 1080 / 800
									// = 810 pixels; a null bitmap or zero width throws and is
									// logged.
									image.getLayoutParams().height = bitmapHeight * imageWidth / bitmapWidth;
									image.setImageBitmap(bitmap);
								}catch (Exception e) {
									Logger.error(e);
								}
							}
				});
			}
			
			ViewPager viewPager = (ViewPager) container;
			viewPager.addView(pagerView);
			return pagerView;
		}
		
		@Override
		public void destroyItem (View container, int position, Object object) {
			ViewPager viewPager = (ViewPager) container;
			// Removes the view returned by instantiateItem for that position.
			viewPager.removeView((View) object);
		}
		
		@Override
		public void startUpdate (View container) {
			
		}
		
		@Override
		public void finishUpdate (View container) {
			
		}
		
		@Override
		public Parcelable saveState() {
			// No pager state is saved.
			return null;
		} 
	}
	

	/**
	 * ======================================================
	 * 상단 이미지 및 title영역 
	 * ======================================================
	 *
	 */
	private View createTopPanel(Context context, String imgUrl, String availOs, EMissionStatusCode missionStatus) {
		
		if (inflater == null) {
			inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}
		View uiView = inflater.inflate(R.layout.view_mission_detail_profit_top_pannel, null, false);
		
		ImageView img = (ImageView) uiView.findViewById(R.id.missionDetailProfitTopPannelImgIV);
		View finishedV = uiView.findViewById(R.id.missionDetailProfitTopPannelFinishedV);
		View dimmedV   = uiView.findViewById(R.id.missionDetailProfitTopPannelDimmedV);
		View iosSign = uiView.findViewById(R.id.missionDetailProfitTopPannelIosIconV);
		View aosSign = uiView.findViewById(R.id.missionDetailProfitTopPannelAndroidIconV);
		
		int imgWidth = AppUtils.getDisplayWidth(activity);
		// 228:360 ratio, e.g. a 1080-pixel-wide display gives 228 * 1080 / 360 = 684 pixels; the
		// dimmed overlay gets the same height.
		int imgHeight = 228 * imgWidth / 360;
		img.getLayoutParams().height  	 = imgHeight;
		dimmedV.getLayoutParams().height = imgHeight;
		
		
		// Loaded asynchronously by ImageManager at the display width.
		ImageManager.getInstance(context).displayImage(img, imgUrl, imgWidth);
		
		// 미션 완료 상태 아닌때는 딤 처리를 하지 않는다.
		dimmedV.setVisibility(View.GONE);
		if(this.isCompleted(missionStatus)) {
			dimmedV.setVisibility(View.VISIBLE);
			// Completed missions also get the completion badge drawn over the image.
			finishedV.setBackgroundResource(R.drawable.mi_badge_comp);
		}
		
		// IOS / AOS : CM10201, Android : CM10202, IOS   : CM10203
		
		boolean isAOS = false;
		boolean isIOS = false;
		
		// CM10201 turns on both icons, CM10202 only the Android icon, CM10203 only the iOS icon;
		// any other value, or an empty one, shows neither.
		if ("CM10201".equals(availOs)) {
			isAOS = true;
			isIOS = true;
		} else if ("CM10202".equals(availOs)) {
			isAOS = true;
		} else if ("CM10203".equals(availOs)) {
			isIOS = true;
		}
	
		
		// Both icons start hidden and are shown only by the flags above.
		iosSign.setVisibility(View.GONE);
		aosSign.setVisibility(View.GONE);
		if (isIOS) {
			iosSign.setVisibility(View.VISIBLE);
		}
		
		if (isAOS) {
			aosSign.setVisibility(View.VISIBLE);
		}

		return uiView;
	}
	
	/**
	 * ===============================================================
	 *  미션 이미지 및 마케팅문구 레이아웃
	 * ===============================================================
	 * 
	 */
	private View createImagePanel(Context context, String missionType, String imgUrl, String mktMsg, EMissionStatusCode missionStatStatus) {
		if (inflater == null) {
			inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}
		View uiView = inflater.inflate(R.layout.view_mission_detail_image_pannel, null, false);
		
		ImageView img = (ImageView) uiView.findViewById(R.id.missionDetailImagePannelImgIV);
		View finishedV = uiView.findViewById(R.id.missionDetailImagePannelFinishedV);
		TextView title = (TextView) uiView.findViewById(R.id.missionDetailImagePannelTitleTV);
		View dimmedV   = uiView.findViewById(R.id.missionDetailImagePannelDimmedV);
		
		int imgWidth = AppUtils.getDisplayWidth(activity);
		// Same 228:360 sizing and completion dimming as the top panel, but with the marketing text
		// instead of OS icons.
		int imgHeight = 228 * imgWidth / 360;
		img.getLayoutParams().height  	 = imgHeight;
		dimmedV.getLayoutParams().height = imgHeight;
		
		ImageManager.getInstance(context).displayImage(img, imgUrl,  imgWidth);
		
		dimmedV.setVisibility(View.GONE);
		if(this.isCompleted(missionStatStatus)) {
			dimmedV.setVisibility(View.VISIBLE);
			finishedV.setBackgroundResource(R.drawable.mi_badge_comp);
		}
		
		// Shown as given; null or empty leaves the title empty.
		title.setText(mktMsg);
		
		return uiView;
	}
	
	/**
	 * Fills title, description and ticket text only; the status argument does not change this
	 * panel, and its overlay is always hidden.
	 */
	private View createTextPanel(Context context, String title, String contents, String ticketCnt, EMissionStatusCode missionStatStatus) {
		if (inflater == null) {
			inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}
		View uiView = inflater.inflate(R.layout.view_mission_detail_text_pannel, null, false);
		
		TextView titleTV = (TextView) uiView.findViewById(R.id.missionDetailTextPannelTitleTV);
		TextView contTV = (TextView) uiView.findViewById(R.id.missionDetailTextPannelDescTV);
		TextView ticketCntTV = (TextView) uiView.findViewById(R.id.missionDetailTextPannelTicketTV);
		ImageView finishedV = (ImageView) uiView.findViewById(R.id.missionDetailTextPannelFinishedIV);		
		View dimmedV   = uiView.findViewById(R.id.missionDetailTextPannelDimmedV);		
		titleTV.setText(title);
		contTV.setText(contents);
		// 티켓개수 
		ticketCntTV.setText(ticketCnt);
		
		dimmedV.setVisibility(View.GONE);
		
		
		return uiView;
	}
	
	
	/**
	 * 기간 스킨
	 * @param context
	 * @param startDayString
	 * @param endDayString
	 * @return
	 */
	private View createPeriodPanel(Context context, String startDayString, String endDayString) {
		if (inflater == null) {
			inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}
		View uiView = inflater.inflate(R.layout.view_mission_detail_period_pannel, null, false);
		
		RelativeLayout bgArea =  (RelativeLayout) uiView.findViewById(R.id.missionDetailPeriodPannelRL);
		TextView periodTV = (TextView) uiView.findViewById(R.id.missionDetailPeriodPannelPeriodTV);
		
		bgArea.setBackgroundResource(R.color.color_f9f9f9);
		// The text comes from formatPeriod and the size from isLongPeriod; both count the
		// remaining days separately from today's date.
		String resultPeriod =  this.formatPeriod(endDayString);
		periodTV.setText(resultPeriod);
		
		// 배너 사이즈가 몇일 남았냐에 따라 변한다.
		if(isLongPeriod(endDayString)) { // 3일 초과일때 폰트 사이즈를 15로 변경한다.
			// More than three days left gives the smaller dp15 text for the end-date wording;
			// three days or less gives dp18.
			int SizePX = UiUtil.getDimenPixelSize(context, R.dimen.dp15);
			periodTV.setTextSize(TypedValue.COMPLEX_UNIT_PX, SizePX);
		}else { 	
			int SizePX = UiUtil.getDimenPixelSize(context, R.dimen.dp18);
			periodTV.setTextSize(TypedValue.COMPLEX_UNIT_PX, SizePX);
		}
		
		return uiView;
	}
	
	/**
	 * Wraps a WebView in a bare LinearLayout so it can be returned like the other panels.
	 */
	private View createHtmlPanel(Context context, String htmlTxt) {
		LinearLayout emptyLayout = new LinearLayout(context);
		WebView webView = new WebView(context);
		emptyLayout.addView(webView);
		
		webView.loadUrl(htmlTxt);
		
		return emptyLayout;
	}
	
	/**
	 * 미션 설명 타이틀 패널
	 * @param context
	 * @param title
	 * @param desc
	 * @param ticketCnt
	 * @return
	 */
	private View createInfoPanel(Context context, String title, String desc, int ticketCnt) {		
		if (inflater == null) {
			inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}
		View uiView = inflater.inflate(R.layout.view_mission_detail_info_pannel, null, false);
		
		TextView titleTV = (TextView) uiView.findViewById(R.id.missionDetailInfoPannelTitleTV);
		TextView descTV =  (TextView) uiView.findViewById(R.id.missionDetailInfoPannelDescTV);
		TextView ticketTV =  (TextView) uiView.findViewById(R.id.missionDetailInfoPannelTicketTV);
		
		// Title and description are shown only when both are non-empty; otherwise both stay
		// hidden.
		titleTV.setVisibility(View.GONE);
		descTV.setVisibility(View.GONE);
		
		if(!TextUtils.isEmpty(title) && !TextUtils.isEmpty(desc)) { 
			titleTV.setVisibility(View.VISIBLE);
			titleTV.setText(title);
			descTV.setVisibility(View.VISIBLE);
			descTV.setText(desc);
		}
		
		ticketTV.setVisibility(View.GONE);
		// Callers pass -1 to hide the ticket line, e.g. every invite-friend panel.
		if(ticketCnt > 0) {
			ticketTV.setVisibility(View.VISIBLE);
			ticketTV.setText(context.getString(R.string.mission_get_ticket,  "" + ticketCnt));
		}
		
		return uiView;
	}
	

	/**
	 * 타이틀, 티켓 및 소구점 패널
	 * @param context
	 * @param missionType
	 * @param title
	 * @param desc
	 * @param ticketCnt
	 * @param mime
	 * @return
	 */
	private View createInfoHtmlPanel(Context context, String missionType, String title, String desc, int ticketCnt, String mime) {
		if (inflater == null) {
			inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}
		View uiView = inflater.inflate(R.layout.view_mission_detail_info_html_pannel, null, false);
		
		TextView titleTV = (TextView) uiView.findViewById(R.id.missionDetailInfoPannelTitleTV);
		TextView descTV =  (TextView) uiView.findViewById(R.id.missionDetailInfoPannelDescTV);
		TextView ticketTV =  (TextView) uiView.findViewById(R.id.missionDetailInfoPannelTicketTV);
		TextView mimeTV =  (TextView) uiView.findViewById(R.id.missionDetailInfoPannelCheckDescTV);
		RelativeLayout mimeAreaRL = (RelativeLayout) uiView.findViewById(R.id.missionDetailInfoPannelCheckDescRL);
		
		titleTV.setVisibility(View.GONE);
		descTV.setVisibility(View.GONE);
		
		if(!TextUtils.isEmpty(title) && !TextUtils.isEmpty(desc)) { 
			titleTV.setVisibility(View.VISIBLE);
			titleTV.setText(title);
			descTV.setVisibility(View.VISIBLE);
			descTV.setText(desc);
		}
		
		ticketTV.setVisibility(View.GONE);
		if(ticketCnt > 0) {
			ticketTV.setVisibility(View.VISIBLE);
			ticketTV.setText(context.getString(R.string.mission_get_ticket, "" + ticketCnt));	
		}
		
		// The guide text (useGuid) controls the whole checklist area, which is hidden when the
		// text is empty.
		if(!TextUtils.isEmpty(mime)) {
			mimeAreaRL.setVisibility(View.VISIBLE);
			mimeTV.setText(mime);		
			int marginResId = this.getPanelMarginRes(missionType);
			// getPanelMarginRes returns -1 for types that get no extra margin, e.g. MS00225 or any
			// unlisted type; -1 as the top id leaves the top margin alone.
			if(marginResId > 0) {
				// 하단 마진만 준다.
				this.applyMargins(context, mimeAreaRL, -1, marginResId);
			}	
		}else { 
			mimeAreaRL.setVisibility(View.GONE);
		}
		
		return uiView;
	}
	
	
	/**
	 * 친구초대 미션 쿠폰/콘텐츠 정보 패널
	 */
	private View createMissionTopPanel(Context context, String title, String cpnUseNm, String cpnNm, int cpnUseCnt, String usePeriodDate, EMissionStatusCode missionStatStatus, boolean isDigil) {
		if (inflater == null) {
			inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}
		View uiView = inflater.inflate(R.layout.view_mission_detail_mission_info_top_pannel, null, false);
		
		TextView titleTV   	 = (TextView) uiView.findViewById(R.id.missionDetaiMissionlInfoPannelTitleTV);
		
		TextView cpnUseNmNameTV   	 = (TextView) uiView.findViewById(R.id.missionDetaiMissionlInfoPannelCpnUseNameTV);
		TextView cpnUseNmValueTV   = (TextView) uiView.findViewById(R.id.missionDetaiMissionlInfoPannelCpnUseValueTV);
		
		TextView cpnNmNameTV		 = (TextView) uiView.findViewById(R.id.missionDetaiMissionlInfoPannelCpnNameNameTV);
		TextView cpnNmValueTV      = (TextView) uiView.findViewById(R.id.missionDetaiMissionlInfoPannelCpnNameValueTV);
		
		TextView cpnUseCntNameTV   = (TextView) uiView.findViewById(R.id.missionDetaiMissionlInfoPannelRemainCntNameTV);
		TextView cpnUseCntValueTV   = (TextView) uiView.findViewById(R.id.missionDetaiMissionlInfoPannelRemainCntValueTV);
		
		RelativeLayout usePeriodRL = (RelativeLayout) uiView.findViewById(R.id.missionDetaiMissionlInfoPannelExpPeriodRL);
		TextView usePeriodTV  	 = (TextView) uiView.findViewById(R.id.missionDetaiMissionlInfoPannelExpPeriodValueTV);
		
		
		titleTV.setText(title);	
		
		
		cpnUseNmValueTV.setText(cpnUseNm);
		
		cpnNmValueTV.setText(cpnNm);
	
		// For digital contents the period row is hidden and the count row shows the period
		// instead, e.g. a period of 30 gives "최초 획득 시점으로부터 30일".
		if(isDigil) {
			ViewUtil.setVisibility(usePeriodRL , View.GONE);
			cpnUseNmNameTV.setText(context.getString(R.string.mission_detail_mission_cpnuse_name));
			cpnNmNameTV.setText(context.getString(R.string.mission_detail_mission_contents_name));
			cpnUseCntNameTV.setText(context.getString(R.string.benefit_main_info_rent_date));
			cpnUseCntValueTV.setText("최초 획득 시점으로부터 " + usePeriodDate + "일");
		}else { 
			ViewUtil.setVisibility(usePeriodRL , View.VISIBLE);
			cpnUseNmNameTV.setText(context.getString(R.string.mission_detail_mission_cpnuse_name));
			cpnNmNameTV.setText(context.getString(R.string.mission_detail_mission_cpn_name));
			cpnUseCntNameTV.setText(context.getString(R.string.mission_detail_mission_remain_cnt_name));
			// -1 (no friend info) leaves the count value as laid out; 0 or more shows it with "장",
			// e.g. 2 gives "2장".
			if(cpnUseCnt > -1) {
				cpnUseCntValueTV.setText(cpnUseCnt + "장");
			}
			// Coupons show the already formatted end date ending in "까지".
			usePeriodTV.setText(usePeriodDate);
			
		}
		
		return uiView;
	}
	
	
	
	private View createTryMissionPanel(Context context, int monitorCount, int joinCount) {
		if (inflater == null) {
			inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}
		View uiView = inflater.inflate(R.layout.view_benefit_deal_type5_mission, null, false);
		
		TextView successGoalCntTV 		         = (TextView) uiView.findViewById(R.id.tryMissionSuccessGoalCntTV);
		TextView monitorCountTV 		         = (TextView) uiView.findViewById(R.id.tryMissionGoalTotalCntTV);
		TextView joinCountTV 	                 = (TextView) uiView.findViewById(R.id.tryMissionInviteCntTV);
		
		
		// Remaining invitations, e.g. a goal of 5 with 2 joined gives 3; the value is not clamped,
		// so more joins than the goal gives a negative number.
		int number = monitorCount - joinCount;
		
		successGoalCntTV.setText(context.getString(R.string.benefit_try_mission_guide, number));
		monitorCountTV.setText(context.getString(R.string.benefit_try_mission_goal_total_count, Integer.toString(monitorCount)));
		joinCountTV.setText(context.getString(R.string.benefit_try_mission_invite_count, Integer.toString(joinCount)));	
		
		return uiView;
	}
	
	
	
	/**
	 * 미션상태에 따른 하단영역에 타이틀을 정의한다.
	 */
	private View createMissionBottomPanel(Context context, String limitTime, String joinCount, EMissionStatusCode missionStatStatus, boolean isDigital) {
		if (inflater == null) {
			inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}
		View uiView = inflater.inflate(R.layout.view_mission_detail_mission_info_bottom_pannel, null, false);
		
		TextView subTitleTV   	 	 = (TextView) uiView.findViewById(R.id.missionDetaiMissionlInfoPannelMissionAreaSubTitleTV);
		TextView limitTimeTV        = (TextView) uiView.findViewById(R.id.missionDetaiMissionlInfoPannelMissionAreaLimitTimeValueTV);
		TextView joinCountTV        = (TextView) uiView.findViewById(R.id.missionDetaiMissionlInfoPannelMissionAreaJoinCntValueTV);
		
		TextView resultMissionAreaTV=  (TextView) uiView.findViewById(R.id.missionDetaiMissionlInfoPannelResultMissionAreaDescTV);
		
		RelativeLayout missionAreaRL     = (RelativeLayout) uiView.findViewById(R.id.missionDetaiMissionlInfoPannelMissionAreaRL);
		RelativeLayout resultMissionRL   = (RelativeLayout) uiView.findViewById(R.id.missionDetaiMissionlInfoPannelResultMissionAreaRL);
		
		
		// Both areas start hidden; the status picks which one to show, and any status not listed
		// below leaves both hidden.
		missionAreaRL.setVisibility(View.GONE);
		resultMissionRL.setVisibility(View.GONE);
		// 미션상태에 따라 다르게 설정한다.
		if(EMissionStatusCode.MISSION_STATUS_CODE_NONE.equals(missionStatStatus)) { // 미션참여 전
			missionAreaRL.setVisibility(View.VISIBLE);
			subTitleTV.setText("미션정보");
			limitTimeTV.setText(limitTime);		
			joinCountTV.setText(joinCount);
			
		} else if(EMissionStatusCode.MISSION_STATUS_CODE_PATICIPATE.equals(missionStatStatus)) { // 미션진행중
			// Participating uses the same rows as NONE with a different subtitle; the caller
			// passes the end-time text instead of the rule text.
			missionAreaRL.setVisibility(View.VISIBLE);
			subTitleTV.setText("미션 진행 정보");
			limitTimeTV.setText(limitTime);
			joinCountTV.setText(joinCount);
			
		} else if(EMissionStatusCode.MISSION_STATUS_CODE_SUCCESS.equals(missionStatStatus)) { // 미션 성공
			// The success message depends on whether the category counts as digital contents.
			resultMissionRL.setVisibility(View.VISIBLE);
			if(isDigital) { 
				resultMissionAreaTV.setText(context.getString(R.string.mission_detail_invite_friend_complete_info_desc_contents));
				
			}else { 
				resultMissionAreaTV.setText(context.getString(R.string.mission_detail_invite_friend_complete_info_desc_coupon));	
			}
					
		} else if(EMissionStatusCode.MISSION_STATUS_CODE_FAIL.equals(missionStatStatus)) { // 미션실패
			// Failure shows one fixed message whatever the category.
			resultMissionRL.setVisibility(View.VISIBLE);	
			resultMissionAreaTV.setText(context.getString(R.string.mission_detail_mission_info_desc_fail));		
		}
		
		
		return uiView;
	}
	
	
	/**
	 * 링크 이미지 및 재생 버튼 패널
	 */
	private View createLinkPanel(Context context, String linkImgUrl, String linkUrl, EMissionStatusCode missionStatus, final MissionCallback callback) {
		if (inflater == null) {
			inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}
		View uiView = inflater.inflate(R.layout.view_mission_detail_link_pannel, null, false);
		
		ImageView backImg = (ImageView) uiView.findViewById(R.id.missionDetailLinkPannelBackImgIV);
		Button playButton = (Button) uiView.findViewById(R.id.missionDetailLinkPannelPlayBT);
		View dimmedV      = uiView.findViewById(R.id.missionDetailLinkPannelDimmedV);
		
		int imgWidth = AppUtils.getDisplayWidth(activity);
		// 240:360 ratio, e.g. a 1080-pixel-wide display gives 720 pixels.
		int imgHeight = imgWidth * 240 / 360;
		backImg.getLayoutParams().height = imgHeight;
		dimmedV.getLayoutParams().height = imgHeight;
		
		ImageManager.getInstance(context).displayImage(backImg, linkImgUrl, imgWidth);
		
		// The URL is kept on the button's tag; opening it is left to the callback, and goPlay can
		// open it with ACTION_VIEW.
		playButton.setTag(linkUrl);
		// 완료된 미션은 재생 버튼을 동작시키지 않는다.
		if(!this.isCompleted(missionStatus)) {
			// Completed missions attach no listener, so the button does nothing; the callback's
			// exceptions are logged rather than thrown.
			playButton.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					try {
						callback.onConfirm();
					}catch (Exception e) {
						Logger.error(e);
					}
				}
			});
		}
		
		dimmedV.setVisibility(View.GONE);
		if(this.isCompleted(missionStatus)) {
			dimmedV.setVisibility(View.VISIBLE);
		}
		
		return uiView;
	}
	
	
	
	/**
	 * 설문조사(선택) 전송되는 정보 패널 
	 * @param context
	 * @param missionType
	 * @param confirmListener
	 * @return
	 */
	private View createSurveySelectPanel(Context context, EMissionStatusCode missionStatus, String missionType,  String questionNum, String questionNumString, List<CommonInputListInfo> options, String savedAnswerString, View.OnClickListener confirmListener) {
		if (inflater == null) {
			inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}
		View uiView = inflater.inflate(R.layout.view_mission_detail_survey_select_pannel, null, false);
		
		// 설문조사 문구 
		TextView questionTV   = (TextView) uiView.findViewById(R.id.missionDetailSurveySelectPannelQuestionTV);	
		
		// 설문조사 선택(객관식) 
		ListView optionListLV = (ListView) uiView.findViewById(R.id.missionDetailSurveySelectPannelQuestionsLV);
		
		// 설문조사 입력(주관식)
		answerEdit = (EditText) uiView.findViewById(R.id.missionDetailSurveySelectPannelAnswerET);		
		
		// 질문문구
		questionTV.setText(questionNumString);
		
		// Both inputs start hidden; the mission type shows exactly one of them, and other types
		// show only the question.
		optionListLV.setVisibility(View.GONE);
		answerEdit.setVisibility(View.GONE);
		
		// 타입 여부 파악
		if("MS00229".equals(missionType)) {
			// 객관식
			optionListLV.setVisibility(View.VISIBLE);
			try {
				// The list is not scrollable at its own height, so it is sized to hold every
				// option at dp45 per row, e.g. 4 options take 4 * dp45; null options throw here
				// and are logged, leaving the layout height.
				int cnt = options.size();
				int itemHeight = UiUtil.getDimenPixelSize(context, R.dimen.dp45);
				optionListLV.getLayoutParams().height = cnt * itemHeight;
			}catch (Exception e) { 
				Logger.error(e);
			}
		
			
			// Stored in a field so markSelected can refresh it after a tap.
			surveyAdapter = new SurveyOptionAdapter(context, confirmListener);
			surveyAdapter.setItems(options);
			
			// A completed survey keeps its rows visible but disables them.
			if(this.isCompleted(missionStatus)) { 
				surveyAdapter.setDisabled(true);
			}
			optionListLV.setAdapter(surveyAdapter);
			
			
			
		}else if("MS00230".equals(missionType)) {
			// 주관식
			answerEdit.setVisibility(View.VISIBLE);
			
			// A saved answer is shown and locked; with no saved answer the box stays editable.
			if(!TextUtils.isEmpty(savedAnswerString)) {
				answerEdit.setText(savedAnswerString);
				answerEdit.setEnabled(false);
			}
			
			// getAnswerList reads this tag as the answer id.
			answerEdit.setTag(questionNum);
		}
		
			
		
		return uiView;
	}
	
	
	/**
	 * 관심사 그리드 패널 (한 줄에 3개)
	 */
	private View createInterestPanel(Context context, MissionGridAdapter adapter, String title, int itemCount, int bgColorRes, int topMarginRes, int bottomMarginRes, AdapterView.OnItemClickListener listener) {
		if (inflater == null) {
			inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}
		View uiView = inflater.inflate(R.layout.view_mission_detail_interest_pannel, null, false);
		
		RelativeLayout gridAreaRL   = (RelativeLayout) uiView.findViewById(R.id.missionDetailInterestPannelgridArea);
		RelativeLayout marginTopRL  = (RelativeLayout) uiView.findViewById(R.id.missionDetailInterestPannelgridAreaMarginTop);
		RelativeLayout marginBottomRL = (RelativeLayout) uiView.findViewById(R.id.missionDetailInterestPannelgridAreaMarginBottom);
		TextView titleTV            = (TextView) uiView.findViewById(R.id.missionDetailInterestPannelTitleTV);
		GridView gridGV             = (GridView) uiView.findViewById(R.id.missionDetailInterestPannelgridGV);
		
		if(bgColorRes > 0) {
			gridAreaRL.setBackgroundResource(bgColorRes);
		}
		
		titleTV.setText(title);
		
		int spacing   = UiUtil.getDimenPixelSize(context, R.dimen.dp6);
		int rowHeight = UiUtil.getDimenPixelSize(context, R.dimen.dp40);
		// Rows of three rounded up, e.g. 7 items give 1 + 2 = 3 rows.
		int rowCount  = (itemCount % 3 > 0 ? 1 : 0) + itemCount / 3;
		// Row heights plus the gaps between rows, e.g. 3 rows give 3 * dp40 + 2 * dp6; the grid is
		// sized to show every row without scrolling.
		gridGV.getLayoutParams().height = rowCount * rowHeight + spacing * (rowCount - 1);
		
		// A resource id of 0 or less means no extra margin, e.g. the single-grid layout passes -1
		// for the top.
		if(topMarginRes > 0) {
			this.applyMargins(context, marginTopRL, topMarginRes, -1);
		}
		if(bottomMarginRes > 0) {
			this.applyMargins(context, marginBottomRL, -1, bottomMarginRes);
		}
		
		gridGV.setAdapter(adapter);
		gridGV.setOnItemClickListener(listener);
		
		return uiView;
	}
	
	/**
	 * Replaced by each multiple-choice survey panel; markSelected refreshes whichever adapter was
	 * built last.
	 */
	SurveyOptionAdapter surveyAdapter;
	private class SurveyOptionAdapter extends BaseAdapter {

		View.OnClickListener confirmListener;
		Context context;
		List<CommonInputListInfo> items;
		/**
		 * When true, every radio button is disabled on bind.
		 */
		boolean disabled;

		public SurveyOptionAdapter(Context context, View.OnClickListener confirmListener) {
			this.context = context;
			this.confirmListener = confirmListener;
			this.disabled = false;
		}

		public void setItems(List<CommonInputListInfo>items) { 
			this.items = items;
		}
		
		public void setDisabled(boolean disable) { 
			this.disabled = disable;
		}
		
		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public Object getItem(int position) {
			return items.get(position);
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			final CommonInputListInfo item = (CommonInputListInfo) getItem(position);
			OptionHolder holder = null;
			if (convertView == null) { 
				// Rows are inflated with the enclosing class's inflater, which
				// createSurveySelectPanel has ensured is set before building the list.
				convertView = inflater.inflate(R.layout.view_mission_detail_survey_select_list_item, parent, false);
				
				holder = new OptionHolder();
				
				holder.radioButton = (RadioButton) convertView.findViewById(R.id.missionDetailSurveySelectListItemRB);
				
				
				convertView.setTag(holder);
				
			}else { 
				holder = (OptionHolder) convertView.getTag();
			}
			// The checked state comes from the model on every bind, so recycled rows never keep a
			// stale check.
			holder.radioButton.setChecked(item.isChoice());
			holder.radioButton.setOnClickListener(confirmListener);
			holder.radioButton.setText(item.getInterestNm());
			// The position tag is what the shared click listener reads to find the tapped option.
			holder.radioButton.setTag(position);
			holder.radioButton.setEnabled(!this.disabled);
			
			return convertView;
		}

		private class OptionHolder {
			RadioButton radioButton;
		}


	}

	/**
	 * 
	 * 주어진 URL을 ACTION_VIEW 인텐트로 연다.
	 * 
	 *
	 */
	public void goPlay(Context activity, String url) {
		
		Logger.verbose(">> goPlay()");
		
		try {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			// NEW_TASK is needed because the given Context may not be an activity.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.setData(Uri.parse(url));
			
			activity.startActivity(intent);			

		} catch (Exception e) {
			// Failures such as a missing handler or a bad URL are only logged; the caller gets no
			// signal.
			Logger.error(e);
		}		
		
	}

	/**======= Util Method ============**/


	/**
	 * ====================================
	 * 기간 표현 포맷을 규칙에 맞게 포맷한다.
	 * 남은 일수가 3일 초과면 종료일, 1일 초과면 남은 일수, 그 외에는 남은 시간을 표기한다.
	 * ====================================
	 */
	private String formatPeriod(String endDay) {
		// 현재시간 - 종료시간 = 몇일 남았냐
		long millis = SessionState.getInstance().getServerTimeMillis();
		// Today's date string is compared with the end day to get whole days left.
		String todayString  = DateUtil.formatNow(10);
		int remainingDays   = DateUtil.diffDaysDpDate(todayString, endDay);
		
		
		String result = "";
		// More than three days shows the end date, two or three days shows the count (e.g. 3), and
		// one day or less falls through to a remaining-time string built from the server time.
		if(remainingDays > 3) {
			result = activity.getString(R.string.mission_detail_info_join_enddate, DateUtil.formatDate(endDay, 10));
		} else if(remainingDays > 1) {
			result = activity.getString(R.string.mission_detail_info_ramain_startdate, ""+remainingDays);
		}else {
			result = DateUtil.getRemainingTimeString(DateUtil.formatTime(10, millis), endDay, 10);
		}

		return result;
	}
	
	
	/**
	 * Uses the same more-than-three-days rule as formatPeriod, so text size and wording switch
	 * together.
	 */
	private boolean isLongPeriod(String endDay) {
		
		String todayString  = DateUtil.formatNow(10);
		
		int remainingDays   = DateUtil.diffDaysDpDate(todayString, endDay);
		boolean result = false;
		
		if(remainingDays > 3) {
			result = true;	
		} 
		
		return result;
	}
	
	private int getPanelMarginRes(String missionType) {
		int result = R.dimen.dp33;
		
		// Input types (interest and survey) get dp24; MS00224 gets dp55; MS00225 and unlisted
		// types get -1, which means no margin; the remaining listed types get dp33.
		if(isInputType(missionType)) {
			result = R.dimen.dp24;
		}else if ("MS00221".equals(missionType)) {
			result = R.dimen.dp33;
		}else if ("MS00222".equals(missionType)) {
			result = R.dimen.dp33;
		} else if ("MS00224".equals(missionType)) {
			result = R.dimen.dp55;
		} else if ("MS00225".equals(missionType)) {
			result = -1;
		} else if ("MS00226".equals(missionType)) {
			result = R.dimen.dp33;
		} else if ("MS00231".equals(missionType)) {
			result = R.dimen.dp33;
		} else {
			result = -1;
		}
		return result;
	}

	/**
	 * A margin id of 0 or less is skipped, so callers pass -1 to set only the top or only the
	 * bottom.
	 */
	private void applyMargins(Context context, View view, int topMarginId, int bottomMarginId) {
		// The view's layout params must match its parent's type; these casts assume RelativeLayout
		// or LinearLayout params and throw otherwise.
		if(view instanceof RelativeLayout) {
			RelativeLayout.LayoutParams rp = (RelativeLayout.LayoutParams) view.getLayoutParams();
			if(topMarginId > 0) {
				int topMargin = UiUtil.getDimenPixelSize(context, topMarginId);
				rp.topMargin   = topMargin;
			}
			if(bottomMarginId > 0) {
				int bottomMargin = UiUtil.getDimenPixelSize(context,
						bottomMarginId);
				rp.bottomMargin   = bottomMargin;
			}
			view.setLayoutParams(rp);
		}
		// Checked separately, so a view type matched by neither check is left unchanged.
		if(view instanceof LinearLayout) {
			LinearLayout.LayoutParams rp = (LinearLayout.LayoutParams) view.getLayoutParams();
			if(topMarginId > 0) {
				int topMargin = UiUtil.getDimenPixelSize(context, topMarginId);
				rp.topMargin   = topMargin;
			}
			if(bottomMarginId > 0) {
				int bottomMargin = UiUtil.getDimenPixelSize(context,
						bottomMarginId);
				rp.bottomMargin   = bottomMargin;
			}
			view.setLayoutParams(rp);
		}
	}
	
	/**
	 * 버튼의 문구를 정한다 
	 * @param activity
	 * @param data
	 * @param missionType
	 * @return
	 */
	public String getButtonText(Context activity, MissionDetailViewData data, String missionType) {
		String result = null;
		
		// Fixed labels for most types; MS00224 and MS00225 return null, which makes updateButton
		// hide the button, and unknown types also return null.
		if("MS00221".equals(missionType)) {
			result = activity.getResources().getString(R.string.mission_detail_button_install);
		}else if ("MS00222".equals(missionType)) {
			result = activity.getResources().getString(R.string.mission_detail_button_execute);
		}else if ("MS00231".equals(missionType)) {
			result = activity.getResources().getString(R.string.mission_detail_button_share);
		}else if (isInputType(missionType)) {
			result = activity.getResources().getString(R.string.mission_detail_button_input);
		}else if ("MS00224".equals(missionType)) {
			result = null;
		}else if ("MS00225".equals(missionType)) {
			result = null;
		}else if ("MS00226".equals(missionType)) {
			result = activity.getResources().getString(R.string.mission_detail_button_play);
		}else if ("MS00223".equals(missionType)) {
			
			
			// Defaults match buildInviteFriendViews, so a missing friend block leads to the
			// not-yet-joined label.
			EMissionStatusCode myMissionStatStatus = EMissionStatusCode.MISSION_STATUS_CODE_NONE;			
			EMissionStatusCode friendsMissionStatStatus = EMissionStatusCode.MISSION_STATUS_CODE_NONE;
			EBenefitStatusCode friendsBenefitStatStatus = EBenefitStatusCode.BENEFIT_STATUS_CODE_BEFORE;
			String myMsRoomSeq    = "";
			String friendMsRoomSeq = "";
			
			// 미션 정보
			String missionStartDay = "";
			int limitTime = 0;
			String categoryId = "";
		
			
			if(data != null) {
       	        
				// 내 상태값 셋팅
				MissionDetailViewData.MsBaseInfo info = data.getMsBase();
				if(info != null) {
					myMissionStatStatus = info.getMsStat();
					myMsRoomSeq 		 = info.getMsRoomSeq();
				}

				if(data.getFriendOb() != null){
					friendsMissionStatStatus = data.getFriendOb().getMsStatCd();
					friendMsRoomSeq = data.getFriendOb().getMsRoomSeq();
					friendsBenefitStatStatus = data.getFriendOb().getBenefitStatusCd();

					missionStartDay   = data.getFriendOb().getMsDoneStartDt();
					limitTime 		  = data.getFriendOb().getLimitTime();
					categoryId   	  = data.getFriendOb().getCategoryId();
				}
      	    }
			
			boolean isDigital = isDigitalContents(categoryId);
	    	Logger.info("++ isDigitalContents : " + isDigital);
			
			
			// 미션의 시간을 체크 한다.
			boolean flage = BenefitUtils.isTimeOverAboutMission(missionStartDay, limitTime);
			
			Logger.info("++ 미션 시간 초과 체크 여부 (true : 시간 초과됨) : " + flage);
			
			// Same time-over override as buildInviteFriendViews: a timeout forces FAIL unless the
			// benefit already succeeded or the same-room success case applies.
			if(flage
					&& EBenefitStatusCode.BENEFIT_STATUS_CODE_SUCCESS != friendsBenefitStatStatus
					&& EBenefitStatusCode.BENEFIT_STATUS_CODE_SUCCESS_MISSION != friendsBenefitStatStatus ) { 
				// 예외 케이스: 친구 미션 성공, 나는 참여중이고 방번호가 같으며 혜택 처리 전인 경우
				if(EMissionStatusCode.MISSION_STATUS_CODE_SUCCESS == friendsMissionStatStatus
						&& EMissionStatusCode.MISSION_STATUS_CODE_PATICIPATE == myMissionStatStatus
						&& !TextUtils.isEmpty(myMsRoomSeq)
						&& !TextUtils.isEmpty(friendMsRoomSeq)
						&& myMsRoomSeq.equals(friendMsRoomSeq)
						&& EBenefitStatusCode.BENEFIT_STATUS_CODE_BEFORE == friendsBenefitStatStatus) {
			
					Logger.info("++ 예외케이스 일 경우 시간체크 하지 않음");
				}else { 
					friendsMissionStatStatus = EMissionStatusCode.MISSION_STATUS_CODE_FAIL;
					Logger.info("++ 미션시간이 초과 되어 실패 화면 보여준다.");
					
				}			
			}
			
		
			
			
			
			// Branches run in the same order as the view builder, except for one extra branch
			// before the final else; keep both chains aligned when changing either.
			if (EMissionStatusCode.MISSION_STATUS_CODE_NONE == friendsMissionStatStatus && "".equals(friendMsRoomSeq)) { 
				// 참여하기 
				result = activity.getResources().getString(R.string.mission_detail_mission_button_participation);
				
			} else if (EMissionStatusCode.MISSION_STATUS_CODE_PATICIPATE_BEFORE == friendsMissionStatStatus 
					&& EMissionStatusCode.MISSION_STATUS_CODE_NONE == myMissionStatStatus	&& myMsRoomSeq.equals(friendMsRoomSeq)
					
					|| EMissionStatusCode.MISSION_STATUS_CODE_PATICIPATE_BEFORE == friendsMissionStatStatus			// 친구가 미션중이면서
					&& !myMsRoomSeq.equals(friendMsRoomSeq) 										// 방번호가 다른것이고 
					&& EBenefitStatusCode.BENEFIT_STATUS_CODE_SUCCESS != friendsBenefitStatStatus 	// 혜택상태값이 성공이 아닌 케이스 
				) {
		
				// 참여하기 
				result = activity.getResources().getString(R.string.mission_detail_button_participation);
				
			} else if(EMissionStatusCode.MISSION_STATUS_CODE_PATICIPATE_BEFORE == friendsMissionStatStatus 		// 친구가 최초 참여중이고
					&& EMissionStatusCode.MISSION_STATUS_CODE_NONE != myMissionStatStatus 								// 나는 참여전이 아니고
					&& !TextUtils.isEmpty(friendMsRoomSeq)																		// 방번호 존제하고
					&& myMsRoomSeq.equals(friendMsRoomSeq)    
				){
				
				// 미션 진행중 
				result = activity.getResources().getString(R.string.mission_detail_mission_button_participation); 
				
			}  else if (EMissionStatusCode.MISSION_STATUS_CODE_SUCCESS == friendsMissionStatStatus
					&& (EBenefitStatusCode.BENEFIT_STATUS_CODE_SUCCESS == friendsBenefitStatStatus
					|| EBenefitStatusCode.BENEFIT_STATUS_CODE_SUCCESS_MISSION == friendsBenefitStatStatus) ) {
				
				// 혜택상태값이 성공인 경우
				// 성공 
				if(isDigital) { 
					// Success wording differs for digital contents, matching the success message
					// in the bottom panel.
					result = activity.getResources().getString(R.string.mission_detail_mission_button_participation_success_contents);
					
				}else { 
					result = activity.getResources().getString(R.string.mission_detail_mission_button_participation_success);
					
				}
				
			} else if (EMissionStatusCode.MISSION_STATUS_CODE_FAIL == friendsMissionStatStatus) { 
				// 실패 
				result = activity.getResources().getString(R.string.mission_detail_mission_button_participation_fail);
				
			} 
			else if (EMissionStatusCode.MISSION_STATUS_CODE_SUCCESS == friendsMissionStatStatus				// 친구가 성공인 상태면서
					&& EMissionStatusCode.MISSION_STATUS_CODE_PATICIPATE == myMissionStatStatus					// 나는 참여중
					&& !TextUtils.isEmpty(myMsRoomSeq)
					&& !TextUtils.isEmpty(friendMsRoomSeq)
					&& myMsRoomSeq.equals(friendMsRoomSeq) 														// 방번호가 같음
					&& EBenefitStatusCode.BENEFIT_STATUS_CODE_BEFORE == friendsBenefitStatStatus
			) { 
					
				// 성공 
				if(isDigital) { 
					result = activity.getResources().getString(R.string.mission_detail_mission_button_participation_success_contents);
					
				}else { 
					result = activity.getResources().getString(R.string.mission_detail_mission_button_participation_success);
					
				}
			
			} else if(EMissionStatusCode.MISSION_STATUS_CODE_PATICIPATE_BEFORE == friendsMissionStatStatus				// 친구가 최초 참여중이면서 
					&& EMissionStatusCode.MISSION_STATUS_CODE_SUCCESS == myMissionStatStatus								// 본인은 미션 성공 
					&& !myMsRoomSeq.equals(friendMsRoomSeq)    																	// 방번호가 다른 케이스이고		
					&& EBenefitStatusCode.BENEFIT_STATUS_CODE_SUCCESS == friendsBenefitStatStatus) {							// 혜택처리 완료 
				
				// Extra case not in the view builder: friend PATICIPATE_BEFORE in another room, my
				// mission succeeded, and the friend benefit is SUCCESS; it shows the plain
				// participate label instead of the failure text.
				result = activity.getResources().getString(R.string.mission_detail_button_participation);
				
			} else { 
				// 실패 
				result = activity.getResources().getString(R.string.mission_detail_mission_button_participation_fail);
				
			}
			
			
			
		} 
		
		
		// Null here makes updateButton hide the button.
		return result;
	}
	

	/**
	 * The four input types share one button label and the dp24 guide margin.
	 */
	private boolean isInputType(String missionType) { 
		return "MS00228".equals(missionType)
				|| "MS00227".equals(missionType)
				|| "MS00229".equals(missionType)
				|| "MS00230".equals(missionType);
	}
	

	// 완료상태 체크
	private boolean isCompleted(EMissionStatusCode code) {
		// Called with the constant first, so a null code gives false and the mission counts as
		// open.
		return EMissionStatusCode.MISSION_STATUS_CODE_SUCCESS.equals(code) 
				|| EMissionStatusCode.MISSION_STATUS_CODE_GAIN_COMPLETE.equals(code);
	}
	
	
	/**
	 * MS00229 일 경우 선택된 항목만 선택 상태로 만든다.
	 *
	 */
	private void markSelected(List<CommonInputListInfo> source, String interestNm) {
		// Single-choice rule: every item is reset, and only items whose name equals the tapped one
		// stay chosen.
		for (CommonInputListInfo item : source) {
			if (item.getInterestNm().equals(interestNm)) {
				item.setChoice(true);
			} else {
				item.setChoice(false);
			}
		}
		// Refreshes the survey adapter stored in the field, so the list and the adapter must come
		// from the same build.
		surveyAdapter.setItems(source);
		surveyAdapter.notifyDataSetChanged();
	}
	
	/**
	 * 시작일시에 제한시간(분)을 더한 종료일시를 "까지" 문구와 함께 돌려준다.
	 * @param startDate
	 * @param limitTime
	 * @return
	 */
	private String formatEndDate(String startDate, int limitTime) { 
		String endDate = startDate;
		
		try { 
			// Adds the limit minutes to the start time, e.g. a start of 10:00 with a 90-minute
			// limit ends at 11:30, then reformats to "yyyy.MM.dd HH:mm".
			String sAddEndTime = DateUtil.addMinutes(startDate, "yyyy-MM-dd HH:mm:ss", limitTime);
			endDate = DateUtil.convertDateFormat(DateUtil.getPattern(10), sAddEndTime, "yyyy.MM.dd HH:mm");			
			
		}catch (Exception e) { 
			Logger.error(e);
		}
		
		
		// On a parse failure the raw start string is kept, so the text still ends in "까지".
		endDate +="까지";
		
		return endDate;
	}
	
	private String formatDate(String endDate) {
		
		try {

			// Same output pattern as formatEndDate; on failure the input is kept as it is.
			endDate = DateUtil.convertDateFormat(DateUtil.getPattern(10), endDate, "yyyy.MM.dd HH:mm");
		}catch (Exception e) {
			Logger.error(e);
		}
		endDate += "까지";
		return endDate;
	}
	
	
	/**
	 * Membership check against digitalCategoryIds; a null or unknown id returns false.
	 */
	public boolean isDigitalContents(String CategoryId){
		Logger.verbose(">> isDigitalContents()");
		Logger.info("++ strCategoryId : " + CategoryId);
		
		boolean result = false;
		
		for(String id : digitalCategoryIds) { 
			if(id.equals(CategoryId)) {
				result = true;
				break;
			}
		}
		
		return result;
	}

}
