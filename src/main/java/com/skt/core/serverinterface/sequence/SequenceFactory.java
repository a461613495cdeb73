/*
 * Maps each server command to a newly built sequence object that follows that request's lifecycle.
 * createSequence is the only entry point: it switches on the Commands.Command value, builds one
 * InterfaceSequence subclass for it, and returns it typed as RequestLifecycleListener, so the
 * caller sees only onStart, onSuccess and onFailure. Every matched call builds a fresh instance
 * and the factory has no fields, so no sequence state carries over between requests through this
 * class. A command without a case yields null after an info log, and the caller has to handle
 * that.
 */
package com.skt.core.serverinterface.sequence;

import com.skt.common.log.Logger;
import com.skt.core.serverinterface.command.Commands;
import com.skt.core.serverinterface.listener.RequestLifecycleListener;
import com.skt.core.serverinterface.login.process.TidLoginProcessor;
import com.skt.core.serverinterface.login.process.LogoutInterface;
import com.skt.core.serverinterface.login.process.OidcIssueProcessor;
import com.skt.core.serverinterface.login.process.ServiceLogoutInterface;
import com.skt.core.serverinterface.login.process.TidLogoutProcessor;
import com.skt.core.serverinterface.login.process.TidLogoutInterface;
import com.skt.core.serverinterface.logout.mdn.MdnLoginInterface;
import com.skt.core.serverinterface.login.oidc.SsoLoginHandler;
import com.skt.core.serverinterface.login.oidc.OidcVerifyHandler;
import com.skt.core.serverinterface.login.oidc.AutoSsoLoginHandler;
import com.skt.core.serverinterface.login.oidc.MemberAutoLoginHandler;
import com.skt.core.serverinterface.login.oidc.TidIdPassLoginCommand;
import com.skt.core.serverinterface.login.oidc.TidLogoutCommand;
import com.skt.core.serverinterface.login.oidc.TidMemberSearchCommand;
import com.skt.core.serverinterface.login.oidc.TidSsoLoginCommand;
import com.skt.core.serverinterface.login.oidc.TidSsoValidateCommand;
import com.skt.core.serverinterface.dummy.TlifeInterfaceTask;
import com.skt.core.serverinterface.dummy.BenefitDetailTask;
import com.skt.core.serverinterface.dummy.BenefitSaveTask;
import com.skt.core.serverinterface.dummy.BenefitSeriesTask;
import com.skt.core.serverinterface.dummy.TlifeInterfaceTaskExtra;
import com.skt.core.serverinterface.dummy.DownloadUrlListTask;
import com.skt.core.serverinterface.cardsview.CardsViewController;
import com.skt.core.serverinterface.cardsview.ContentsMainDummyInterface;
import com.skt.core.serverinterface.cardsview.RecommendMainInterface;
import com.skt.core.serverinterface.dummy2.EventBannerHandler;
import com.skt.core.serverinterface.dummy2.GnbHandler;
import com.skt.core.serverinterface.dummy2.MarketingViewHandler;
import com.skt.core.serverinterface.dummy2.RecommendAppsHandler;
import com.skt.core.serverinterface.dummy3.MissionMainHandler;
import com.skt.core.serverinterface.dummy3.MissionChallengeHandler;
import com.skt.core.serverinterface.dummy3.BenefitSaveHandler;
import com.skt.core.serverinterface.dummy3.MissionCpnStatHandler;
import com.skt.core.serverinterface.dummy3.MissionDetailTask;
import com.skt.core.serverinterface.dummy3.MissionFriendJoinTask;
import com.skt.core.serverinterface.dummy3.MissionMainTask;
import com.skt.core.serverinterface.dummy3.CommonInterfaceTask;
import com.skt.core.serverinterface.dummy3.OperationTask;
import com.skt.core.serverinterface.dummy.response.BenefitPasswordCertTask;
import com.skt.core.serverinterface.dummy.response.ContentsboxListTask;
import com.skt.core.serverinterface.dummy.response.CouponboxListTask;
import com.skt.core.serverinterface.dummy.response.CouponboxUseTask;
import com.skt.core.serverinterface.dummy.response.PasswordSetTask;
import com.skt.core.serverinterface.dummy.response.PurchaseboxDummyHandler;
import com.skt.core.serverinterface.dummy.response.TlifeDummyHandler;
import com.skt.core.serverinterface.dummy.response.TicketboxDummyHandler;
import com.skt.core.serverinterface.myhome.MyHomeTask;
import com.skt.core.serverinterface.handler.TlifeRequestHandler;
import com.skt.core.serverinterface.handler.DownloadUrlListHandler;
import com.skt.core.serverinterface.handler.LatestAppVersionHandler;
import com.skt.core.serverinterface.handler.PointsHandler;
import com.skt.core.serverinterface.handler.SelectListHandler;
import com.skt.core.serverinterface.handler.TlifeResponseHandler;
import com.skt.core.serverinterface.terms.ClauseTask;
import com.skt.core.serverinterface.terms.TlifeTermsTask;
import com.skt.core.serverinterface.terms.TlifeAgreementTask;
import com.skt.core.serverinterface.mission.MissionStateTask;
import com.skt.core.serverinterface.pushsetting.PushSettingLoadTask;
import com.skt.core.serverinterface.pushsetting.PushSettingUpdateTask;
import com.skt.core.serverinterface.dummy4.NoticeDetailStub;
import com.skt.core.serverinterface.dummy4.NoticeListStub;
import com.skt.core.serverinterface.dummy4.QuestionCategoriesStub;
import com.skt.core.serverinterface.dummy4.QuestionDetailStub;
import com.skt.core.serverinterface.dummy4.QuestionListStub;
import com.skt.core.serverinterface.dummy4.TlifeInterfaceStub;
import com.skt.core.serverinterface.dummy4.UseGuideStub;
import com.skt.core.serverinterface.widget.WidgetContentsListHandler;
import com.skt.core.serverinterface.widget.WidgetGuideListHandler;
import com.skt.core.serverinterface.widget.WidgetMiscellaneousHandler;
import com.skt.core.serverinterface.widget.WidgetRemainHandler;

/**
 * Command 별로 처리할 Sequence 생성
 */
public class SequenceFactory {

	/**
	 * Returns a new sequence for cmd, or null when cmd has no case. Because the switch is on an
	 * enum, a null cmd throws NullPointerException before any case is tried. For example,
	 * TLIFE_WIDGET_REMAIN_DATA, the command that WidgetRemainDataRequest sets, returns a new
	 * WidgetRemainHandler.
	 */
	public static RequestLifecycleListener createSequence(Commands.Command cmd) {
		// Declared as InterfaceSequence rather than RequestLifecycleListener, so every case must
		// assign a subclass of the abstract base and so carries its shared error check, preference
		// and Gson helpers. The null start value is what the default branch returns.
		InterfaceSequence seq = null;
		// Each case ends in break. Without one, control would fall into the next case and
		// overwrite seq with a different sequence.
		switch (cmd) {
		//==============================================================================
		//  [본문]
		//==============================================================================
		///////////////////////////////////////////////////////////////////////////////////////////////
		// 로그인을 위한 Task
		case TLIFE_INITIALDRIVEN:
		// TLIFE_INITIALDRIVEN and the two relay variants fall through to one assignment, so a
		// TidLoginProcessor handles all three initial-driven commands.
		case TLIFE_RELAY_INITIALDRIVEN_NO_USIM:
		case TLIFE_RELAY_INITIALDRIVEN_NO_MINOR_UPDATE:
			// Every sequence here is built with a no-argument constructor, and the factory calls
			// neither makeInterfaceDataManager nor initGson. The inherited dataManager and gson
			// fields therefore stay null until something else sets them.
			seq = new TidLoginProcessor();
			break;
		case TLIFE_USR_OIDC_ISSUE:
			seq = new SsoLoginHandler();
			break;
		case TLIFE_TID_AUTO_LOGIN:
			seq = new AutoSsoLoginHandler();
			break;
		// The test variant of OIDC issue is routed to OidcIssueProcessor, not to the
		// SsoLoginHandler used for TLIFE_USR_OIDC_ISSUE.
		case TLIFE_USR_OIDC_ISSUE_TEST:
			seq = new OidcIssueProcessor();
			break;
		case TLIFE_TID_LOGIN_ID_PASS:
			seq = new TidIdPassLoginCommand();	
			break;
		// InterfaceSequence, which every class assigned here extends, provides
		// saveLoginOidcVerifyData and handleOidcVerifyError. These store an OIDC verify outcome in
		// PolicyManager and report the error code ERR_CUS_0013 to the request's ResultListener.
		case TLIFE_USR_OIDC_VERIFY:
			seq = new OidcVerifyHandler();
			break;
		case TLIFE_TID_LOGIN_SSO:
			seq = new TidSsoLoginCommand();	
			break;
		case TLIFE_TID_LOGIN_AUTO_SSO:
			seq = new MemberAutoLoginHandler();
			break;
		case TLIFE_TID_LOGOUT:
			seq = new TidLogoutCommand();	
			break;
		case TLIFE_TID_MEMBER_SEARCH:
			seq = new TidMemberSearchCommand();	
			break;
		case TLIFE_TID_SSO_VALIDATE:
			seq = new TidSsoValidateCommand();	
			break;
		// Account logout uses TidLogoutProcessor, while TLIFE_TID_LOGOUT above uses
		// TidLogoutCommand; these are distinct classes, so a change to one logout path does not
		// reach the other.
		case TLIFE_USR_ACCOUNT_LOGOUT:
			seq = new TidLogoutProcessor();
			break;
		case TLIFE_USR_ACCOUNT_SIGNUP:
			seq = new ServiceLogoutInterface();
			break;
		// Account withdrawal maps to TidLogoutInterface, which is separate again from both logout
		// classes above.
		case TLIFE_USR_ACCOUNT_WITHDRAW:
			// 계정 회원탈퇴
			seq = new TidLogoutInterface();
			break;
		// TLIFE_USR_ACCOUNT_LOGIN_MDN in the signup block also maps to MdnLoginInterface, but each
		// call still gets its own instance.
		case TLIFE_USR_ACCOUNT_CHECK_MDN:
			seq = new MdnLoginInterface();
			break;
				

		//==============================================================================
		//  [메인]
		//==============================================================================		
		case TLIFE_MAIN_GNB:
			// Each main-screen command maps one to one to its own class; none of these classes is
			// shared with another section.
			seq = new GnbHandler();
			break;
		case TLIFE_MAIN_RECOMMEND_MAIN:
			seq = new RecommendMainInterface();
			break;
		case TLIFE_MAIN_CARD_VIEW:
			seq = new CardsViewController();
			break;
		case TLIFE_MAIN_CONTENTS_MAIN:
			seq = new ContentsMainDummyInterface();
			break;
		case TLIFE_MAIN_RECOMMEND_APPS:
			seq = new RecommendAppsHandler();
			break;
		case TLIFE_MAIN_MARKETING_VIEW:
			seq = new MarketingViewHandler();
			break;
		case TLIFE_MAIN_EVENT_BANNER_LIST:
			seq = new EventBannerHandler();
			break;
			
		//==============================================================================
		//  [마이]
		//==============================================================================

	    case TLIFE_NOTICE_PLAN_DOWN:
			seq = new LogoutInterface();
	    	break;
	    	
		case TLIFE_MY_NICKNAME:
			seq = new TlifeTermsTask();
			break;
		case TLIFE_MY_NOTICE_LIST:
			// Notice / User guide/ Q&A _ TLIFE_MY_NOTICE_LIST
			seq = new NoticeListStub();
			break;
		case TLIFE_MY_NOTICE_DETAIL:
			// Notice / User guide/ Q&A _ TLIFE_MY_NOTICE_DETAIL
			seq = new NoticeDetailStub();
			break;
		case TLIFE_MY_USEGUIDE:
			// Notice / User guide/ Q&A _ TLIFE_MY_USEGUIDE
			seq = new UseGuideStub();
			break;
		case TLIFE_MY_QUESTION_CATEGORIES:
			// Notice / User guide/ Q&A _ TLIFE_MY_QUESTION_CATEGORIES
			seq = new QuestionCategoriesStub();
			break;
		// TLIFE_MY_QUESTION goes to TlifeInterfaceStub, while the other question commands use
		// their Question-named stubs.
		case TLIFE_MY_QUESTION:
			// Notice / User guide/ Q&A _ TLIFE_MY_QUESTION
			seq = new TlifeInterfaceStub();
			break;
		case TLIFE_MY_QUESTION_LIST:
			// Notice / User guide/ Q&A _ TLIFE_MY_QUESTION_LIST
			seq = new QuestionListStub();
			break;
		case TLIFE_MY_QUESTION_DETAIL:
			// Notice / User guide/ Q&A _ TLIFE_MY_QUESTION_DETAIL
			seq = new QuestionDetailStub();
			break;
		case TLIFE_MY_CLAUSE:
			// 약관 및 정책
			seq = new ClauseTask();
			break;
		case TLIFE_MY_LATESTAPPVERSION:
			// 최신버전 안내	
			seq = new LatestAppVersionHandler();
			break;
		// Points, select-list and select-put each use a class from the handler package; select-put
		// uses TlifeResponseHandler rather than a select-named class.
		case TLIFE_MY_POINTS:
			seq = new PointsHandler();
			break;
		case TLIFE_MY_RECOMCODE:
			seq = new TlifeAgreementTask();
			break;
		case TLIFE_MY_TICKETBOX_LIST:
			seq = new TicketboxDummyHandler();
			break;
		case TLIFE_MY_HOME:
			seq = new MyHomeTask();
			break;
		case TLIFE_MY_BENEFIT_PASSWORD:
			seq = new PasswordSetTask();
			break;
		case TLIFE_MY_COUPONBOX_LIST:
			seq = new CouponboxListTask();
			break;
		case TLIFE_MY_COUPONBOX_USE:
			// [쿠폰함 사용]
			seq = new CouponboxUseTask();
			break;
		case TLIFE_MY_PURCHASEBOX_LIST:
			seq = new PurchaseboxDummyHandler();
			break;
		case TLIFE_MY_MISSION_STATE_LIST:
			// [미션 진행 상태 조회]
			seq = new MissionStateTask();
			break;
		case TLIFE_MY_SELECT_LIST:
			seq = new SelectListHandler();
			break;
		case TLIFE_MY_SELECT_PUT:
			seq = new TlifeResponseHandler();
			break;
		case TLIFE_MY_BENEFIT_PASSWORD_CERTIFICATION:
			seq = new BenefitPasswordCertTask();
			break;
		case TLIFE_MY_CONTENTSBOX_LIST:
			// 컨텐츠 리스트 조회
			seq = new ContentsboxListTask();
			break;
		case TLIFE_MY_PURCHASEBOX_SET:
			seq = new TlifeDummyHandler();
			break;
		// Reading and changing notification settings use separate tasks, so a load and an update
		// never share one sequence object.
		case TLIFE_MY_SETTING_VIEW:
			// 환경 설정 조회
			seq = new PushSettingLoadTask();
			break;
		case TLIFE_MY_SETTING_UPDATE_NOTIF:
			// 환경 설정 변경
			seq = new PushSettingUpdateTask();
			break;
		case TLIFE_MY_CONTENTS_DOWNLOAD_FIN:
			seq = new TlifeRequestHandler();
			break;
		// TLIFE_MY_CONTENTS_LIST uses DownloadUrlListHandler from the handler package, while
		// TLIFE_BENEFIT_DOWNLOAD below uses DownloadUrlListTask from the dummy package; these are
		// different classes.
		case TLIFE_MY_CONTENTS_LIST:
			seq =  new DownloadUrlListHandler();
			break;
			
		//==============================================================================
		//  [혜택]
		//==============================================================================
		case TLIFE_BENEFIT_DETAIL:
			// [혜택 상세 정보]
			seq = new BenefitDetailTask();
			break;
		case TLIFE_BENEFIT_SERIES:
			// [시리즈 혜택 리스트 조회]
			seq = new BenefitSeriesTask();
			break;
		// TLIFE_BENEFIT_SAVE uses BenefitSaveTask from the dummy package, while
		// TLIFE_MISSION_COUPON_DOWN below uses BenefitSaveHandler from dummy3.
		case TLIFE_BENEFIT_SAVE:
			seq = new BenefitSaveTask();
			break;
		case TLIFE_BENEFIT_APPLICATION_ALARM:
			// This is the TlifeInterfaceTask imported from the dummy package. The mission input
			// case below reaches a dummy3 class with the same simple name through its full path.
			seq = new TlifeInterfaceTask();
			break;
		case TLIFE_BENEFIT_COUPON_PAY:
			seq = new TlifeInterfaceTaskExtra();
			break;
		case TLIFE_BENEFIT_DOWNLOAD:
			seq = new DownloadUrlListTask();
			break;
			
			
		//==============================================================================
		//  [미션]
		//==============================================================================
		case TLIFE_MISSION_MAIN:
			// TLIFE_MISSION_MAIN and TLIFE_MISSION_CARD go to different classes, MissionMainTask
			// and MissionMainHandler, so select them by command and not by the similar class
			// names.
			seq = new MissionMainTask();
			break;
			
		case TLIFE_MISSION_CARD:
			seq = new MissionMainHandler();
			break;
		case TLIFE_MISSION_DETAIL_VIEW:
			seq = new MissionDetailTask();
			break;
		case TLIFE_MISSION_TICKET_SAVE:
			seq = new CommonInterfaceTask();
			break;
		case TLIFE_MISSION_INPUT:
			// Fully qualified because the import list already binds the simple name
			// TlifeInterfaceTask to the dummy package class. Java rejects single-type imports of
			// two classes that share a simple name.
			seq = new com.skt.core.serverinterface.dummy3.TlifeInterfaceTask();
			break;
		case TLIFE_MISSION_COUPON_DOWN:
			seq = new BenefitSaveHandler();
			break;		
		case TLIFE_MISSION_OPERATION:
			seq = new OperationTask();
			break;
		case TLIFE_MISSION_CPNSTAT:
			seq = new MissionCpnStatHandler();	// 발급 쿠폰 현황
			break;
		case TLIFE_MISSION_CHALLENGE:
			seq = new MissionChallengeHandler();	// 사용자 미션 참여
			break;
		case TLIFE_MISSION_FRIEND_JOIN:
			seq = new MissionFriendJoinTask();	// 친구 초대 인입 여부
			break;
			
			
		//==============================================================================
		//  [SIGNUP]  Screen
		//==============================================================================		
		case TLIFE_USR_ACCOUNT_LOGIN_MDN:
			// TLIFE_USR_ACCOUNT_CHECK_MDN 과 같은 Sequence 사용
			seq = new MdnLoginInterface();
			break;
			
			
		//==============================================================================
		//  위젯용
		//==============================================================================
		case TLIFE_WIDGET_CONTENTS_LIST:
			// These four cases match the commands set by the four widget request constructors, one
			// handler for each command.
			seq = new WidgetContentsListHandler();
			break;
		case TLIFE_WIDGET_GUIDE_LIST:
			seq = new WidgetGuideListHandler();
			break;
		case TLIFE_WIDGET_REMAIN_DATA:
			seq = new WidgetRemainHandler();
			break;
		case TLIFE_WIDGET_MISCELLANEOUS_ENCRYPT:
			seq = new WidgetMiscellaneousHandler();
			break;
			
		// Any command without a case arrives here. The log prints cmd by its enum name and null is
		// returned, so the caller must check for null before calling onStart on the result.
		default:
			Logger.info("++ craeteSequence() 정의되지 않는 Command ID: " + cmd);
			seq = null;
			break;
		}
		// The single return gives every branch one exit point. The factory keeps no reference to
		// the object, so the caller alone holds the sequence from here on.
		return seq;
	}
}
