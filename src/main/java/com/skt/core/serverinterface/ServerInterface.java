/*
 * Routes server requests through one shared object. Each request method builds a Protocol, usually
 * a dedicated subclass, bound to the caller's ResultListener and the application context. It fills
 * that protocol through setters and passes it to requestNetwork. requestNetwork drops null input,
 * reports an error progress code when no context exists, lets cacheable commands be answered
 * early, and otherwise wraps the protocol in an InterfaceRunnable queued on an
 * InterfaceNetworkManager thread. That thread is started by the constructor with a main-looper
 * Handler and the NetworkResponseHandler, and is started again if the field is ever null.
 */
package com.skt.core.serverinterface;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.skt.common.log.Logger;
import com.skt.common.utility.DeviceInfo;
import com.skt.common.utility.FileUtil;
import com.skt.core.benefit.ProtocolNames;
import com.skt.core.callback.ResultListener;
import com.skt.core.serverinterface.data.InterfaceData;
import com.skt.core.serverinterface.data.common.EMainCategory;
import com.skt.core.serverinterface.data.common.ESelectDealCode;
import com.skt.core.serverinterface.data.mission.InputInfoData;
import com.skt.core.serverinterface.data.mission.common.EMissionCase;
import com.skt.core.serverinterface.data.mission.common.EMissionSortTypeCode;
import com.skt.core.serverinterface.data.my.box.EPasswordSetType;
import com.skt.core.serverinterface.data.my.box.EPurchaseType;
import com.skt.core.serverinterface.data.my.box.ESmsRequestType;
import com.skt.core.serverinterface.data.my.common.ECouponboxInquireType;
import com.skt.core.serverinterface.data.my.common.EInquireTypeCode;
import com.skt.core.serverinterface.data.my.common.EQuestionCategoryCode;
import com.skt.core.serverinterface.data.my.etc.SelectListData;
import com.skt.core.serverinterface.data.my.mission.EMissionDetailTypeCode;
import com.skt.core.serverinterface.data.my.mission.EMissionInquireTypeCode;
import com.skt.core.serverinterface.data.my.mission.EMissionTypeCode;
import com.skt.core.serverinterface.data.my.setting.SettingViewData;
import com.skt.core.serverinterface.data.service.tid.OidcRequestData;
import com.skt.core.serverinterface.data.widget.WidgetMiscellaneousData;
import com.skt.core.serverinterface.protocol.Protocol;
import com.skt.core.serverinterface.protocol.benefit.BenefitDetailProtocol;
import com.skt.core.serverinterface.protocol.benefit.BenefitSaveProtocol;
import com.skt.core.serverinterface.protocol.benefit.BenefitSeriesProtocol;
import com.skt.core.serverinterface.protocol.benefit.DownloadUrlProtocol;
import com.skt.core.serverinterface.protocol.main2.ProtocolEventBanner;
import com.skt.core.serverinterface.protocol.main2.ProtocolGnb;
import com.skt.core.serverinterface.protocol.main2.ProtocolMarketingView;
import com.skt.core.serverinterface.protocol.main2.ProtocolRecommendApps;
import com.skt.core.serverinterface.protocol.main.CardViewProtocol;
import com.skt.core.serverinterface.protocol.main.ContentsMainProtocol;
import com.skt.core.serverinterface.protocol.main.RecommendMainProtocol;
import com.skt.core.serverinterface.protocol.mission.MissionFriendJoinProtocol;
import com.skt.core.serverinterface.protocol.mission.MissionInputProtocol;
import com.skt.core.serverinterface.protocol.mission.MissionMainProtocol;
import com.skt.core.serverinterface.protocol.mission.MissionOperationProtocol;
import com.skt.core.serverinterface.protocol.mission.ProtocolCouponDown;
import com.skt.core.serverinterface.protocol.mission.ProtocolMissionCard;
import com.skt.core.serverinterface.protocol.mission.ProtocolMissionChallenge;
import com.skt.core.serverinterface.protocol.mission.ProtocolMissionCouponState;
import com.skt.core.serverinterface.protocol.mission.ProtocolMissionDetailView;
import com.skt.core.serverinterface.protocol.mission.TicketSaveProtocol;
import com.skt.core.serverinterface.protocol.d.LatestAppVersionProtocol;
import com.skt.core.serverinterface.protocol.d.a.BenefitPasswordCertificationProtocol;
import com.skt.core.serverinterface.protocol.d.a.BenefitPasswordProtocol;
import com.skt.core.serverinterface.protocol.d.a.ContentsboxListProtocol;
import com.skt.core.serverinterface.protocol.d.a.CouponboxListProtocol;
import com.skt.core.serverinterface.protocol.d.a.CouponboxUseProtocol;
import com.skt.core.serverinterface.protocol.d.a.PurchaseboxListProtocol;
import com.skt.core.serverinterface.protocol.d.a.PurchaseboxSetProtocol;
import com.skt.core.serverinterface.protocol.d.a.TicketboxListProtocol;
import com.skt.core.serverinterface.protocol.myetc.ContentsDownloadFinProtocol;
import com.skt.core.serverinterface.protocol.myetc.ContentsListProtocol;
import com.skt.core.serverinterface.protocol.myetc.PointsProtocol;
import com.skt.core.serverinterface.protocol.myetc.SelectListProtocol;
import com.skt.core.serverinterface.protocol.myetc.SelectSettingProtocol;
import com.skt.core.serverinterface.protocol.myhome.MyHomeProtocol;
import com.skt.core.serverinterface.protocol.account.ProtocolClause;
import com.skt.core.serverinterface.protocol.account.ProtocolNickname;
import com.skt.core.serverinterface.protocol.account.ProtocolRecommendCode;
import com.skt.core.serverinterface.protocol.mission2.ProtocolMissionStateList;
import com.skt.core.serverinterface.protocol.setting.ProtocolSettingUpdateNoti;
import com.skt.core.serverinterface.protocol.setting.ProtocolSettingView;
import com.skt.core.serverinterface.protocol.support.ProtocolNoticeDetail;
import com.skt.core.serverinterface.protocol.support.ProtocolNoticeList;
import com.skt.core.serverinterface.protocol.support.ProtocolQuestion;
import com.skt.core.serverinterface.protocol.support.ProtocolQuestionCategories;
import com.skt.core.serverinterface.protocol.support.ProtocolQuestionDetail;
import com.skt.core.serverinterface.protocol.support.ProtocolQuestionList;
import com.skt.core.serverinterface.protocol.support.ProtocolUseguide;
import com.skt.core.serverinterface.protocol.user.ProtocolAccountLogout;
import com.skt.core.serverinterface.protocol.user.ProtocolAccountWithdraw;
import com.skt.core.serverinterface.protocol.user.ProtocolNoticePlanDown;
import com.skt.core.serverinterface.protocol.user.ProtocolSignup;
import com.skt.core.serverinterface.protocol.user.account.ProtocolCheckMdn;
import com.skt.core.serverinterface.protocol.user.account.ProtocolLoginMdn;
import com.skt.core.serverinterface.protocol.user.oidc.ProtocolOidcIssue;
import com.skt.core.serverinterface.protocol.user.oidc.ProtocolOidcVerify;
import com.skt.core.serverinterface.protocol.widget.ProtocolWidgetContentsList;
import com.skt.core.serverinterface.protocol.widget.ProtocolWidgetGuideList;
import com.skt.core.serverinterface.protocol.widget.ProtocolWidgetMiscellaneousEncrypt;
import com.skt.core.serverinterface.protocol.widget.ProtocolWidgetRemainData;

import java.util.List;

/**
 * Besides the request helpers, the class has a static broadcast helper, sendFileDeleteBroadcast,
 * that needs no instance.
 */
public class ServerInterface {
	/**
	 * Shared object handed out by getInstance; it is replaced whenever it is null or its stored
	 * context is null.
	 */
	private static ServerInterface instance = null;
	/**
	 * Worker thread that receives every queued InterfaceRunnable; requestNetwork starts a new one
	 * if this is null.
	 */
	private InterfaceNetworkManager networkManager = null;
	/**
	 * Handler bound to the main looper, passed to the network manager so it holds a handle on the
	 * UI thread.
	 */
	private Handler mainHandler = null;
	/**
	 * Application-scoped context given to every protocol; holding the application context rather
	 * than the caller's context keeps an Activity from being retained by this long-lived object.
	 */
	private Context appContext = null;

	/**
	 * Constructor
	 */
	public ServerInterface(Context context) {
		// Looper.getMainLooper makes the handler target the UI thread even when the constructor
		// runs on a background thread.
		mainHandler = new Handler(Looper.getMainLooper());
		// Must be set before prepareNetworkManagerThread, which passes appContext to both the
		// network manager and NetworkResponseHandler.getInstance.
		appContext = context.getApplicationContext();
		// Each construction starts its own worker thread, so callers that want one shared queue
		// should go through getInstance rather than the public constructor.
		prepareNetworkManagerThread();
	}
	
	/**
	 * SingleTon Handling...
	 */
	public static synchronized ServerInterface getInstance(Context context) {

		// The method is synchronized on the class, so two threads calling it at once cannot both
		// see null and build two instances.
		Logger.verbose( ">> getInstance()" );
		
		// A missing context also forces a rebuild, because requestNetwork refuses to queue
		// anything while appContext is null.
		if(instance == null || instance.getAppContext() == null){
			
			// instance
			instance = new ServerInterface(context);
		}
		
		// Later calls return the same object even if they pass a different context; only the first
		// context (as its application context) is kept.
		return instance;
	}
	
	/**
	 * Application Context
	 */
	public Context getAppContext() {
		return appContext;
	}
	
	/**
	 * Creates and starts the worker thread; called from the constructor and again from
	 * requestNetwork when networkManager is null.
	 */
	private void prepareNetworkManagerThread() {
		
		Logger.verbose( ">> prepareNetworkMangerThread()" );

		// The response handler is fetched as a shared instance keyed on the application context,
		// so responses from all requests go to the same handler.
		networkManager = new InterfaceNetworkManager(mainHandler, NetworkResponseHandler.getInstance(appContext), appContext);
		// A daemon thread does not keep the process's JVM alive on its own, and it must be marked
		// before start or Thread.setDaemon throws.
		networkManager.setDaemon( true );
		// start runs the manager's own thread; requests queued after this point are processed
		// there rather than on the caller's thread.
		networkManager.start();
	}


	/**
	 * 
	 * @param oProtocol
	 */
	public synchronized void requestNetwork( Protocol oProtocol ) {
		
		// Synchronized on this instance, so concurrent callers pass the checks and enqueue one at
		// a time, and the null-manager restart cannot race with itself.
		Logger.verbose( ">> requestNetwork()" );
		
		// A null protocol or a null listener is logged and dropped; nothing is queued, and since
		// results only come back through the listener, a caller passing null gets no callback at
		// all.
		if ( oProtocol == null ) {
			Logger.error( "-- return( oProtocol is null )"  );
			return;
		} else if ( oProtocol.getListener() == null ) {
			Logger.error( "-- return( oProtocol.getDataChangeListener() is null )" );
			return;
		}
		
		// Without a context the listener is told through onProgress with the protocol's command id
		// and the code 57364, and nothing is queued.
		if ( appContext == null ) {
			Logger.error( "m_oApplicationContext is null" );
			if ( oProtocol.getListener() != null )
				oProtocol.getListener().onProgress( oProtocol.getCommandId(), 57364 );
			Logger.info( "-- return" );
			return;
		}

		// Only commands that ProtocolNames lists as cacheable take this path; all others go
		// straight to the network queue.
		if ( ProtocolNames.isCacheProtocol( oProtocol.getCommandId() ) ) {
			// A true result means the listener has already been answered, so returning here avoids
			// a second, network-based callback for the same request.
			if ( isLatestInterfaceData( oProtocol ) ) {
				Logger.info( "-- return ( this is a latest interface data. )" );
				return;
			} else {
				// Runs only for cacheable commands that were not answered early; any failure
				// inside is logged and swallowed, so the request still goes out.
				deleteCacheFile( oProtocol );
			}
		}

		// Wrapping happens after all checks so that rejected or cache-answered protocols never
		// reach the worker thread.
		InterfaceRunnable oInterfaceRunnable = new InterfaceRunnable( oProtocol );
		
		// Restarts the worker if the field was cleared; the new thread gets the same handler and
		// context as the constructor's.
		if ( networkManager == null ) {
			Logger.error( "m_oInterfaceNetworkManager is null" );
			prepareNetworkManagerThread();
		}
		// Hands the runnable to the worker thread; the caller returns immediately and the result
		// arrives later through the protocol's listener.
		networkManager.requestInterfaceData( oInterfaceRunnable );				
	}

	
	/**
	 * Returns true only after it has already delivered an InterfaceData to the listener's onResult
	 * with the command id, which is why requestNetwork may return without queuing; false means the
	 * request must go to the network.
	 */
	private boolean isLatestInterfaceData( Protocol oProtocol ) {

		Logger.verbose( ">> readGlobalData()" );
		boolean bIsLatest = false;

		InterfaceData oCachedCommonData = null;

		int iCommandId = oProtocol.getCommandId();

		oCachedCommonData = null;
		if ( oCachedCommonData != null ) {
			oCachedCommonData.dumpAllField();
			oProtocol.getListener().onResult( oCachedCommonData, oProtocol.getCommandId() );
			bIsLatest = true;
		}

		return bIsLatest;
	}

	
	/**
	 * 
	 * @param oProtocol
	 */
	private void deleteCacheFile( Protocol oProtocol ) {
		
		// Builds the cache path from the command id, so command id 12 gives
		// "cache/interface/12.dat", relative to whatever base FileUtil uses for the context.
		Logger.verbose( ">> readCache()" );

		// Any exception from the read, such as a missing file, is printed and logged, then the
		// method returns normally so requestNetwork continues.
		try {
			String filePath = "cache/interface/" + oProtocol.getCommandId() + ".dat";
			FileUtil.readString( appContext, filePath );
		} catch ( Exception e ) {
			e.printStackTrace();
			Logger.info( "-- return ( fail to read a cache file )" );
			return;
		}

		oProtocol.getCommandId();
	}

	/**
	 * 
	 * @param context
	 * @param sFilePath
	 */
	public static void sendFileDeleteBroadcast( Context context, String sFilePath ) {

		// Static so it can be called without an instance; the Intent carries a fixed action plus
		// the file path and a fixed package name as extras.
		Logger.verbose( ">> executeFileDelete()" );
		
		Intent oIntent = null;
		
		oIntent = new Intent();
		oIntent.setAction( "com.cysanix.tstore.intent.FILE_DELETE" );

		// Intent.FLAG_INCLUDE_STOPPED_PACKAGES only exists from API level 12.
		// Without it, a receiver in a package that has never been started is skipped.
		if ( DeviceInfo.isApiLevelAtLeast12() )
			oIntent.setFlags( Intent.FLAG_INCLUDE_STOPPED_PACKAGES );

		// Receivers read the path under the key FILE_PATH and the sending package under
		// PACKAGE_NAME; both keys must match on the receiving side.
		oIntent.putExtra( "FILE_PATH", sFilePath );
		oIntent.putExtra( "PACKAGE_NAME", "com.skt.tgift" );

		// Both catch blocks only log, so a failed broadcast never propagates to the caller and the
		// caller cannot tell it failed.
		try {
			context.sendBroadcast( oIntent );
		} catch ( ActivityNotFoundException e ) {
			Logger.error( "++ [ERROR] ActivityNotFoundException=" + e.getMessage() );
			e.printStackTrace();
		} catch ( Exception e ) {
			e.printStackTrace();
		}
	}
	
	
	
	/**
	 *  OID 기기발급
	 */
	public void requestOidcIssue( ResultListener oResultListener, OidcRequestData.EOidcRequestType eRequestType ) {
		// The request type is set before requestNetwork because the protocol is handed over as is;
		// the cast is needed only because the variable is typed as the base Protocol.
		Logger.verbose( ">> requestOidcIssueProtocol()" );
		
		Protocol oProtocol = new ProtocolOidcIssue( oResultListener, getAppContext() );
		((ProtocolOidcIssue) oProtocol).setRequestType( eRequestType );

		requestNetwork( oProtocol );
	}
	
	
	/**
	 * OID 검증
	 */
	public void requestOidcVerify( ResultListener oResultListener ) {
		// Only the listener and application context are supplied, so the protocol is sent with
		// nothing but what its constructor received.
		Logger.verbose( ">> requestOidcVerifyProtocol()" );

		Protocol oProtocol = new ProtocolOidcVerify( oResultListener, getAppContext() );
		requestNetwork( oProtocol );

	}	
	
	
	/**
	 * 회원 로그아웃
	 */
	public void requestAccountLogout( ResultListener oResultListener ) {
		// Like the other argument-less requests, this shares requestNetwork's checks, so a null
		// listener means the logout request is never sent.
		Logger.verbose( ">> requestAccoutLogoutProtocol()" );
		
		Protocol oProtocol = new ProtocolAccountLogout( oResultListener, getAppContext() );
		requestNetwork( oProtocol );

	}		
	
	
	/**
	 * 회원가입
	 */
	public void requestSignup( ResultListener oResultListener, String sNickname, String sRecommender, boolean bTransYn ) {
		// Nickname, recommender and the boolean flag are copied onto the signup protocol
		// unchanged; no validation happens here, so null or empty strings reach the protocol as
		// given.
		Logger.verbose( ">> requestAccoutLogoutProtocol()" );

		Protocol oProtocol = new ProtocolSignup( oResultListener, getAppContext() );
		((ProtocolSignup) oProtocol).setNickname( sNickname );
		((ProtocolSignup) oProtocol).setRecommender( sRecommender );
		((ProtocolSignup) oProtocol).setTransYn( bTransYn );
		requestNetwork( oProtocol );

	}
	
	
	
	/**
	 * 회원탈퇴
	 */
	public void requestAccountWithdraw( ResultListener oResultListener ) {
		// Builds the withdraw protocol and queues it; the result, success or failure, arrives only
		// through the listener.
		Logger.verbose( ">> requestAccoutWithdrawProtocol()" );
		
		Protocol oProtocol = new ProtocolAccountWithdraw( oResultListener, getAppContext() );
		requestNetwork( oProtocol );

	}
	
	
	
	
	/**
	 *  어플 최신버전 정보 요청 Protocol
	 * @param oResultListener
	 */
	public void requestMyLatestAppVersion( ResultListener oResultListener ) {
		// Constructs and queues in one step since no setters are needed; the listener receives the
		// version result asynchronously.
		Logger.verbose( ">> requestMyLatestAppVersionProtocol()" );
		
		requestNetwork( new LatestAppVersionProtocol( oResultListener, getAppContext() ) );
		
	}
	
	
	/**
	 *  자신용 카드추천 조회 Protocol
	 * @param oResultListener
	 * @param iRowNum
	 */
	public void requestRecommendMain( ResultListener oResultListener, int iRowNum ) {
		// The row count is passed through unchanged, so a caller wanting 10 items passes 10 and
		// the protocol carries 10; no bounds check is done here.
		Logger.verbose( ">> requestRecommendMainProtocol()" );
		
		Protocol oProtocol = new RecommendMainProtocol( oResultListener, getAppContext() );
		((RecommendMainProtocol) oProtocol).setRowNum( iRowNum );

		requestNetwork( oProtocol );
		
	}


	/**
	 * MDN 체크
	 */
	public void requestCheckMdn( ResultListener oResultListener ) {
		// No parameters besides the listener; the check is performed entirely by the protocol and
		// the server response.
		Logger.verbose( ">> requestCheckMdnProtocol()" );
		
		Protocol oProtocol = new ProtocolCheckMdn( oResultListener, getAppContext() );
		requestNetwork( oProtocol );

	}
	
	
	/**
	 * 서비스 내부 회원 mdn 체크
	 */
	public void requestLoginMdn( ResultListener oResultListener, String sReqType, boolean bAthMinor ) {
		// Both the minor-authentication flag and the request type string are set before queuing;
		// the order of the two setters does not matter because the protocol is sent only after
		// both.
		Logger.verbose( ">> requestLoginMdnProtocol()" );
		
		Protocol oProtocol = new ProtocolLoginMdn( oResultListener, getAppContext() );
		((ProtocolLoginMdn) oProtocol).setAuthMinor( bAthMinor );
		((ProtocolLoginMdn) oProtocol).setReqType( sReqType );
		requestNetwork( oProtocol );

	}

	
	
	/**
	 * 닉네임 확인
	 */
	public void requestNickname( ResultListener oResultListener, String sNickname ) {
		// The nickname is forwarded as is; checking it is left to the protocol and server, so this
		// method never rejects a value itself.
		Logger.verbose( ">> requestNicknameProtocol()" );

		Protocol oProtocol = new ProtocolNickname( oResultListener, getAppContext() );
		((ProtocolNickname) oProtocol).setNickname( sNickname );
		requestNetwork( oProtocol );

	}
	

	/**
	 * 공지사항 목록
	 */
	public void requestNoticeList( ResultListener oResultListener, int iPageNo, int iRowNum ) {
		// Page number and row count are passed through unchanged, e.g. page 2 with 20 rows sets
		// exactly those values on the protocol.
		Logger.verbose( ">> requestNoticeListProtocol()" );
		
		Protocol oProtocol = new ProtocolNoticeList( oResultListener, getAppContext() );
		((ProtocolNoticeList) oProtocol).setPageNo( iPageNo );
		((ProtocolNoticeList) oProtocol).setRowNum( iRowNum );
		requestNetwork( oProtocol );

	}

	
	
	/**
	 * 공지사항 상세
	 */
	public void requestNoticeDetail( ResultListener oResultListener, int iNoticeSeq ) {
		// The notice sequence number selects which notice the protocol asks for; it is forwarded
		// without range checks.
		Logger.verbose( ">> requestNoticeDetailProtocol()" );
		
		Protocol oProtocol = new ProtocolNoticeDetail( oResultListener, getAppContext() );
		((ProtocolNoticeDetail) oProtocol).setNoticeSeq( iNoticeSeq );
		requestNetwork( oProtocol );
	}
	
	
	/**
	 * 이용안내
	 */
	public void requestUseguide( ResultListener oResultListener ) {
		// Queues a parameterless protocol; like every request here, it is dropped if the listener
		// is null.
		Logger.verbose( ">> requestUseguideProtocol()" );

		Protocol oProtocol = new ProtocolUseguide( oResultListener, getAppContext() );
		requestNetwork( oProtocol );
	}
	

	/**
	 * FAQ/1:1 문의 종류
	 */
	public void requestQuestionCategories( ResultListener oResultListener ) {
		// The categories returned here are what callers typically map to an EQuestionCategoryCode
		// for requestQuestion.
		Logger.verbose( ">> requestQuestionCategoriesProtocol()" );

		Protocol oProtocol = new ProtocolQuestionCategories( oResultListener, getAppContext() );
		requestNetwork( oProtocol );
	}
	
	
	/**
	 * 1:1 문의
	 */
	public void requestQuestion( ResultListener oResultListener, EQuestionCategoryCode eQuestionCategoryCode, String sTitle, String sDescription ) {
		// Category, title and description are all set before requestNetwork, so the queued
		// protocol already carries the full inquiry.
		Logger.verbose( ">> requestQuestionProtocol()" );

		Protocol oProtocol = new ProtocolQuestion( oResultListener, getAppContext() );
		((ProtocolQuestion) oProtocol).setCategoryCode( eQuestionCategoryCode );
		((ProtocolQuestion) oProtocol).setTitle( sTitle );
		((ProtocolQuestion) oProtocol).setDescription( sDescription );
		requestNetwork( oProtocol );
	}
	
	
	/**
	 * 1:1 문의 목록
	 */
	public void requestQuestionList( ResultListener oResultListener, int iPageNo, int iRowNum ) {
		// Same paging pair as requestNoticeList, forwarded unchanged to the question list
		// protocol.
		Logger.verbose( ">> requestQuestionListProtocol()" );

		Protocol oProtocol = new ProtocolQuestionList( oResultListener, getAppContext() );
		((ProtocolQuestionList) oProtocol).setPageNo( iPageNo );
		((ProtocolQuestionList) oProtocol).setRowNum( iRowNum );

		requestNetwork( oProtocol );

	}
	
	
	
	/**
	 * 1:1 문의 상세
	 */
	public void requestQuestionDetail( ResultListener oResultListener, int iInquirySeq ) {
		// The inquiry sequence picks a single inquiry; it is forwarded as given.
		Logger.verbose( ">> requestQuestionDetailProtocol()" );

		Protocol oProtocol = new ProtocolQuestionDetail( oResultListener, getAppContext() );
		((ProtocolQuestionDetail) oProtocol).setInquirySeq( iInquirySeq );

		requestNetwork( oProtocol );

	}
	
	
	
	
	/**
	 * Queues the clause protocol with no extra fields; the result comes back through the listener.
	 */
	public void requestClause( ResultListener oResultListener ) {
		Logger.verbose( ">> requestClauseProtocol()" );

		Protocol oProtocol = new ProtocolClause( oResultListener, getAppContext() );
		requestNetwork( oProtocol );

	}
	
	
	
	
	/**
	 * 포인트 조회
	 */
	public void requestPoints( ResultListener oResultListener ) {
		// Points are fetched through a parameterless protocol; the caller learns the value only in
		// the listener callback.
		Logger.verbose( ">> requestPointsProtocol()" );
		
		Protocol oProtocol = new PointsProtocol( oResultListener, getAppContext() );
		requestNetwork( oProtocol );

	}
	
	
	
	
	/**
	 * 추천인코드 유효성 검증
	 */
	public void requestRecommendCode( ResultListener oResultListener, String sRecomCode ) {
		// The recommender code is checked by the protocol and server, not here; any string,
		// including null, is forwarded.
		Logger.verbose( ">> requestRecommendCodeProtocol()" );

		Protocol oProtocol = new ProtocolRecommendCode( oResultListener, getAppContext() );
		((ProtocolRecommendCode) oProtocol).setRecomCode( sRecomCode );

		requestNetwork( oProtocol );

	}
	
	
	
	/**
	 * 마이홈
	 */
	public void requestMyHome( ResultListener oResultListener ) {
		// Builds and queues the my-home protocol with only the listener and context.
		Logger.verbose( ">> requestMyHomeProtocol()" );

		Protocol oProtocol = new MyHomeProtocol( oResultListener, getAppContext() );
		requestNetwork( oProtocol );
	}
	
	
	
	/**
	 * 보관함 > 무료이용권함
	 */
	public void requestTicketboxList( ResultListener oResultListener, EInquireTypeCode eInquiryType, int iPageNo, int iRowNum ) {
		// Page, row count and inquiry type are all forwarded; the enum selects which subset of the
		// ticket box the protocol requests.
		Logger.verbose( ">> requestTicketboxListProtocol()" );

		Protocol oProtocol = new TicketboxListProtocol( oResultListener, getAppContext() );
		((TicketboxListProtocol) oProtocol).setPageNo( iPageNo );
		((TicketboxListProtocol) oProtocol).setRowNum( iRowNum );
		((TicketboxListProtocol) oProtocol).setInquiryType( eInquiryType );

		requestNetwork( oProtocol );

	}

	
	
	/**
	 * 구매형 > 비밀번호 입력
	 */
	public void requestBenefitPassword( ResultListener oResultListener, EPasswordSetType ePasswordSetType, String sPassword ) {
		// The set type and password are stored on the protocol in that order before queuing; the
		// password string is passed through untouched.
		Logger.verbose( ">> requestBenefitPasswordProtocol()" );

		Protocol oProtocol = new BenefitPasswordProtocol( oResultListener, getAppContext() );
		((BenefitPasswordProtocol) oProtocol).setPasswordSetType( ePasswordSetType );
		((BenefitPasswordProtocol) oProtocol).setPassword( sPassword );
		requestNetwork( oProtocol );

	}
	

	
	/**
	 * 쿠폰함
	 */
	public void requestCouponboxList( ResultListener oResultListener, ECouponboxInquireType eCouponboxInquireType ) {
		// The enum value alone decides which coupon box view the protocol requests.
		Logger.verbose( ">> requestCouponboxListProtocol()" );

		Protocol oProtocol = new CouponboxListProtocol( oResultListener, getAppContext() );
		((CouponboxListProtocol) oProtocol).setInquiryType( eCouponboxInquireType );
		requestNetwork( oProtocol );
	}
	
	
	/**
	 * 쿠폰함 > 쿠폰 사용하기
	 */
	public void requestCouponboxUse( ResultListener oResultListener, String sCouponId, String sCouponBoxSeq, boolean bTlife2CpnYn ) {
		// Box sequence, coupon id and the boolean flag are all set on the protocol before it is
		// queued, so the use request is complete when the worker thread picks it up.
		Logger.verbose( ">> requestCouponboxUseProtocol()" );

		Protocol oProtocol = new CouponboxUseProtocol( oResultListener, getAppContext() );
		((CouponboxUseProtocol) oProtocol).setCouponBoxSeq( sCouponBoxSeq );
		((CouponboxUseProtocol) oProtocol).setCouponId( sCouponId );
		((CouponboxUseProtocol) oProtocol).setTlife2CpnYn( bTlife2CpnYn );

		requestNetwork( oProtocol );

	}
	
	
	/**
	 * 보관함 > 구매형
	 */
	public void requestPurchaseboxList( ResultListener oResultListener, EInquireTypeCode eInquiryType ) {
		// Uses the same EInquireTypeCode as the ticket box list, here without paging parameters.
		Logger.verbose( ">> requestPurchaseboxListProtocol()" );

		Protocol oProtocol = new PurchaseboxListProtocol( oResultListener, getAppContext() );
		((PurchaseboxListProtocol) oProtocol).setInquiryType( eInquiryType );

		requestNetwork( oProtocol );
	}

	
	

	/**
	 * 미션 전용
	 */
	public void requestMissionStateList( ResultListener oResultListener, EMissionInquireTypeCode eMissionInquireTypeCode, EMissionDetailTypeCode eMissionDetailTypeCode, int iPageNo, int iRowNum  ) {
		// Two enum filters plus the paging pair are copied onto the protocol; all four must be set
		// before requestNetwork because the object is queued immediately after.
		Logger.verbose( ">> requestMissionStateListProtocol()" );

		Protocol oProtocol = new ProtocolMissionStateList( oResultListener, getAppContext() );
		
		((ProtocolMissionStateList) oProtocol).setInquireTypeCode( eMissionInquireTypeCode );
		((ProtocolMissionStateList) oProtocol).setDetailTypeCode( eMissionDetailTypeCode );
		((ProtocolMissionStateList) oProtocol).setPageNo( iPageNo );
		((ProtocolMissionStateList) oProtocol).setRowNum( iRowNum );

		requestNetwork( oProtocol );

	}
	
	
	
	/**
	 * 컨텐츠 
	 */
	public void requestContentsboxList(  ResultListener oResultListener, EMainCategory eMainCategory, int iPageNo, int iRowNum  ) {
		// The category enum chooses the content group and the paging pair the slice; all are
		// forwarded unchanged.
		Logger.verbose( ">> requestContentsboxListProtocol()" );

		Protocol oProtocol = new ContentsboxListProtocol( oResultListener, getAppContext() );
		((ContentsboxListProtocol) oProtocol).setMainCategory( eMainCategory );
		((ContentsboxListProtocol) oProtocol).setPageNo( iPageNo );
		((ContentsboxListProtocol) oProtocol).setRowNum( iRowNum );

		requestNetwork( oProtocol );

	}
	
	
	/**
	 * 보관함 > 구매형 SET상세화면
	 */
	public void requestPurchaseboxSet( ResultListener oResultListener, EPurchaseType ePurchaseType, String sCouponBoxSeq, String sCouponId, String sRefundTelNo  ) {
		// Purchase type, coupon id, box sequence and refund number are forwarded; the refund
		// number is passed as a string without formatting or checks.
		Logger.verbose( ">> requestPurchaseboxSetProtocol()" );

		Protocol oProtocol = new PurchaseboxSetProtocol( oResultListener, getAppContext() );
		((PurchaseboxSetProtocol) oProtocol).setPurchaseType( ePurchaseType );
		((PurchaseboxSetProtocol) oProtocol).setCouponId( sCouponId );
		((PurchaseboxSetProtocol) oProtocol).setCouponBoxSeq( sCouponBoxSeq );
		((PurchaseboxSetProtocol) oProtocol).setRefundTelNo( sRefundTelNo );
		requestNetwork( oProtocol );

	}
	
	
	/**
	 * 설정
	 */
	public void requestSettingView( ResultListener oResultListener ) {
		// Reads current settings; its result is the SettingViewData whose NotificationListInfo
		// type is what requestSettingUpdateNoti takes.
		Logger.verbose( ">> requestSettingViewProtocol()" );

		Protocol oProtocol = new ProtocolSettingView( oResultListener, getAppContext() );
		requestNetwork( oProtocol );
	}
	
	
	
	
	/**
	 * 설정
	 */
	public void requestSettingUpdateNoti( ResultListener oResultListener, SettingViewData.NotificationListInfo oNotiInfo ) {
		// The notification info object is attached by reference and read when the protocol is
		// processed, so a caller that changes it after this call may affect what is sent.
		Logger.verbose( ">> requestSettingUpdateNotiProtocol()" );

		Protocol oProtocol = new ProtocolSettingUpdateNoti( oResultListener, getAppContext() );
		((ProtocolSettingUpdateNoti) oProtocol).setNotiInfo( oNotiInfo );
		requestNetwork( oProtocol );
	}
	
	
	
	
	/**
	 * 메인화면 > GNB
	 */
	public void requestGnb( ResultListener oResultListener ) {
		// Builds and queues the GNB protocol with no extra parameters.
		Logger.verbose( ">> requestGnbProtocol()" );

		Protocol oProtocol = new ProtocolGnb( oResultListener, getAppContext() );
		requestNetwork( oProtocol );
	}
	
	
	
	
	/**
	 * 메인화면 > 카드 영역
	 */
	public void requestCardsView( ResultListener oResultListener, int iPageNo, int iRowNum ) {
		// Page and row count go straight to the card view protocol; no defaults are applied here
		// for zero or negative values.
		Logger.verbose( ">> requestCardsViewProtocol()" );
		
		Protocol oProtocol = new CardViewProtocol( oResultListener, getAppContext() );
		((CardViewProtocol) oProtocol).setPageNo( iPageNo );
		((CardViewProtocol) oProtocol).setRowNum( iRowNum );

		requestNetwork( oProtocol );
	}
			
	/**
	 * 메인화면 > 컨텐츠 영역
	 */
	public void requestContentsMain( ResultListener oResultListener, EMainCategory eCategoryDepth1, EMainCategory eCategoryDepth2, int iPageNo, int iRowNum ) {
		// Two category levels and the paging pair are forwarded; the second level may differ from
		// the first, and neither is checked against the other.
		Logger.verbose( ">> requestContentsMainProtocol()" );
		
		Protocol oProtocol = new ContentsMainProtocol( oResultListener, getAppContext() );
		((ContentsMainProtocol) oProtocol).setCategoryDepth1( eCategoryDepth1 );
		((ContentsMainProtocol) oProtocol).setCategoryDepth2( eCategoryDepth2 );
		((ContentsMainProtocol) oProtocol).setPageNo( iPageNo );
		((ContentsMainProtocol) oProtocol).setRowNum( iRowNum );

		requestNetwork( oProtocol );
	}
	
	
	
	/**
	 * 메인화면 > 추천앱
	 */
	public void requestRecommendApps( ResultListener oResultListener ) {
		// Queues the recommended-apps protocol; the log text names a different protocol, so log
		// lines alone cannot tell these two requests apart.
		Logger.verbose( ">> requestContentsMainProtocol()" );
		
		Protocol oProtocol = new ProtocolRecommendApps( oResultListener, getAppContext() );
		requestNetwork( oProtocol );
	}
			
	
	/**
	 * 메인화면 > 마케팅동적영역  
	 */
	public void requestMarketingView( ResultListener oResultListener ) {
		// Queues the marketing view protocol with only the listener and context.
		Logger.verbose( ">> requestMarketingViewProtocol()" );
		
		Protocol oProtocol = new ProtocolMarketingView( oResultListener, getAppContext() );
		requestNetwork( oProtocol );
	}
	
	
	/**
	 * 메인화면 > 이벤트/배너 영역
	 */
	public void requestEventBanner( ResultListener oResultListener ) {
		// Queues the event banner protocol with only the listener and context.
		Logger.verbose( ">> requestEventBannerProtocol()" );
		
		Protocol oProtocol = new ProtocolEventBanner( oResultListener, getAppContext() );
		requestNetwork( oProtocol );
	}
	
	

	/**
	 * 혜택 상세
	 */
	public void requestBenefitDetail( ResultListener oResultListener, String sBeId, String sTimeofferId, int iRowNum, String sCpnId, boolean bPaymentYn, boolean bTlife2CpnYn ) {
		// Six values are copied onto the detail protocol, two of them booleans; the setter order
		// has no effect since nothing is sent until requestNetwork.
		Logger.verbose( ">> requestBenefitDetailProtocol()" );
		
		Protocol oProtocol = new BenefitDetailProtocol( oResultListener, getAppContext() );
		((BenefitDetailProtocol) oProtocol).setRowNum( iRowNum );
		((BenefitDetailProtocol) oProtocol).setBeId( sBeId );
		((BenefitDetailProtocol) oProtocol).setTimeofferId( sTimeofferId );
		((BenefitDetailProtocol) oProtocol).setCpnId( sCpnId );
		((BenefitDetailProtocol) oProtocol).setPaymentYn( bPaymentYn );
		((BenefitDetailProtocol) oProtocol).setTlife2CpnYn( bTlife2CpnYn );

		requestNetwork( oProtocol );
	}	
	
	

			
	/**
	 * 혜택 시리즈 목록 조회
	 */
	public void requestBenefitSeries( ResultListener oResultListener, String sContentId, int iPageNo, int iRowNum ) {
		// Content id plus paging pair; for example content id "A1", page 1, 10 rows sets exactly
		// those three values.
		Logger.verbose( ">> requestBenefitSeriesProtocol()" );
		
		Protocol oProtocol = new BenefitSeriesProtocol( oResultListener, getAppContext() );
		((BenefitSeriesProtocol) oProtocol).setRowNum( iRowNum );
		((BenefitSeriesProtocol) oProtocol).setContentId( sContentId );
		((BenefitSeriesProtocol) oProtocol).setPageNo( iPageNo );

		requestNetwork( oProtocol );
	}
				
	

	/**
	 * 혜택 저장
	 */
	public void requestBenefitSave( ResultListener oResultListener, ESelectDealCode eSelectDealCode, String sBeId, String sSetRank, String sMsId, String sProdId, String sProdId2 ) {
		// The deal code enum and five id strings are all forwarded; null ids are not replaced or
		// rejected here.
		Logger.verbose( ">> requestBenefitSaveProtocol()" );
		
		Protocol oProtocol = new BenefitSaveProtocol( oResultListener, getAppContext() );
		((BenefitSaveProtocol) oProtocol).setDealCode( eSelectDealCode );
		((BenefitSaveProtocol) oProtocol).setBeId( sBeId );
		((BenefitSaveProtocol) oProtocol).setMsId( sMsId );
		((BenefitSaveProtocol) oProtocol).setSetRank( sSetRank );
		((BenefitSaveProtocol) oProtocol).setProdId( sProdId );
		((BenefitSaveProtocol) oProtocol).setProdId2( sProdId2 );

		requestNetwork( oProtocol );
	}
			

	/**
	 * 혜택  다운로드 URL 요청
	 */
	public void requestDownloadUrl( ResultListener oResultListener, String sContentId, boolean bSeriesYn, String sUpContentId ) {
		// The series flag travels with both the content id and the parent content id, so the
		// protocol receives all three together.
		Logger.verbose( ">> requestDownloadUrlProtocol()" );
		
		Protocol oProtocol = new DownloadUrlProtocol( oResultListener, getAppContext() );
		((DownloadUrlProtocol) oProtocol).setContentId( sContentId );
		((DownloadUrlProtocol) oProtocol).setSeriesYn( bSeriesYn );
		((DownloadUrlProtocol) oProtocol).setUpContentId( sUpContentId );

		requestNetwork( oProtocol );
	}	
	
	

	/**
	 * 미션 메인 화면
	 */
	public void requestMissionMain( ResultListener oResultListener, int iRowNum, EMissionSortTypeCode eMissionSortTypeCode ) {
		// Row count and sort enum only; unlike requestMissionCard there is no page number.
		Logger.verbose( ">> requestMissionMainProtocol()" );
		
		Protocol oProtocol = new MissionMainProtocol( oResultListener, getAppContext() );
		((MissionMainProtocol) oProtocol).setRowNum( iRowNum );
		((MissionMainProtocol) oProtocol).setSortType( eMissionSortTypeCode );

		requestNetwork( oProtocol );
	}
	
	
	/**
	 * 응모  
	 */
	public void requestMissionCard( ResultListener oResultListener, int iPageNo, int iRowNum, EMissionSortTypeCode eMissionSortTypeCode ) {
		// Adds a page number to the row count and sort type used by requestMissionMain.
		Logger.verbose( ">> requestMissionCardProtocol()" );
		
		Protocol oProtocol = new ProtocolMissionCard( oResultListener, getAppContext() );
		((ProtocolMissionCard) oProtocol).setRowNum( iRowNum );
		((ProtocolMissionCard) oProtocol).setPageNo( iPageNo );
		((ProtocolMissionCard) oProtocol).setSortType( eMissionSortTypeCode );

		requestNetwork( oProtocol );
	}		
	
	
	/**
	 * 응모 상세 
	 */
	public void requestMissionDetail( ResultListener oResultListener, String sMsId, String sTicketMsId, String sBeId, String sCpnId, String sSetRank, String sUsrSelectSeq, String sMsRoomSeq ) {
		// Seven identifiers are forwarded unchanged; the method does no cross-checking between
		// them, leaving that to the protocol and server.
		Logger.verbose( ">> requestMissionDetailProtocol()" );
		
		Protocol oProtocol = new ProtocolMissionDetailView( oResultListener, getAppContext() );
		((ProtocolMissionDetailView) oProtocol).setMsId( sMsId );
		((ProtocolMissionDetailView) oProtocol).setBeId( sBeId );
		((ProtocolMissionDetailView) oProtocol).setCpnId( sCpnId );
		((ProtocolMissionDetailView) oProtocol).setSetRank( sSetRank );
		((ProtocolMissionDetailView) oProtocol).setTicketMsId( sTicketMsId );
		((ProtocolMissionDetailView) oProtocol).setUsrSelectSeq( sUsrSelectSeq );
		((ProtocolMissionDetailView) oProtocol).setMsRoomSeq( sMsRoomSeq );

		requestNetwork( oProtocol );
	}			

	
	
	/**
	 * 티켓 저장 
	 */
	public void requestTicketSave( ResultListener oResultListener, String sTicketSaveType, String sMsId, String sTicketMsId, String sTSvcSeq ) {
		// The save type is a plain string, not an enum, so any value the caller passes is sent as
		// is.
		Logger.verbose( ">> requestTicketSaveProtocol()" );
		
		Protocol oProtocol = new TicketSaveProtocol( oResultListener, getAppContext() );
		((TicketSaveProtocol) oProtocol).setTicketSaveType( sTicketSaveType );
		((TicketSaveProtocol) oProtocol).setMsId( sMsId );
		((TicketSaveProtocol) oProtocol).setTicketMsId( sTicketMsId );
		((TicketSaveProtocol) oProtocol).setTSvcSeq( sTSvcSeq );

		requestNetwork( oProtocol );
	}
		
	
	
	/**
	 * 미션 데이터 입력
	 */
	public void requestMissionInput( ResultListener oResultListener, String sMsId, String sRank, String sBeId, String sTicketMsId, EMissionCase oMissionCase, InputInfoData oInputInfo ) {
		// Besides the ids, the mission case enum and the InputInfoData object are attached; the
		// object is stored on the protocol and read when the request is processed.
		Logger.verbose( ">> requestMissionInputProtocol()" );
		
		Protocol oProtocol = new MissionInputProtocol( oResultListener, getAppContext() );
		((MissionInputProtocol) oProtocol).setBeId( sBeId );
		((MissionInputProtocol) oProtocol).setMsId( sMsId );
		((MissionInputProtocol) oProtocol).setRank( sRank );
		((MissionInputProtocol) oProtocol).setInputInfo( oInputInfo );
		((MissionInputProtocol) oProtocol).setCase( oMissionCase );
		((MissionInputProtocol) oProtocol).setTicketMsId( sTicketMsId );

		requestNetwork( oProtocol );
	}	
	
	
	/**
	 * 미션 데이터 입력
	 */
	public void requestMissionOperation( ResultListener oResultListener, String sBeId ) {
		// Takes only the benefit id; the log text matches requestMissionInput, so logs do not
		// distinguish the two calls.
		Logger.verbose( ">> requestMissionInputProtocol()" );
		
		Protocol oProtocol = new MissionOperationProtocol( oResultListener, getAppContext() );
		((MissionOperationProtocol) oProtocol).setBeId( sBeId );

		requestNetwork( oProtocol );
	}		
	
	
	/**
	 * 응모상태 
	 * 응모 상태 체크API
	 */
	public void requestMissionCouponState( ResultListener oResultListener, String sCpnId, String sMsCpnId, String sMsId, String sBeId, String sSetRank, String sMsRoomSeq ) {
		// Six ids are set on the state protocol before queuing; any may be null, and none is
		// checked here.
		Logger.verbose( ">> requestMissionCouponStateProtocol()" );
		
		Protocol oProtocol = new ProtocolMissionCouponState( oResultListener, getAppContext() );
		((ProtocolMissionCouponState) oProtocol).setBeId( sBeId );
		((ProtocolMissionCouponState) oProtocol).setSetRank( sSetRank );
		((ProtocolMissionCouponState) oProtocol).setCpnId( sCpnId );
		((ProtocolMissionCouponState) oProtocol).setMsCpnId( sMsCpnId );
		((ProtocolMissionCouponState) oProtocol).setMsId( sMsId );
		((ProtocolMissionCouponState) oProtocol).setMsRoomSeq( sMsRoomSeq );

		requestNetwork( oProtocol );
	}	
	
	
	
	
	/**
	 * 미션 응모하기
	 */
	public void requestMissionChallenge( ResultListener oResultListener, EMissionTypeCode eMsType, String sBeId, String sSetRank, String sMsId, String sTicketMsId, String sProdId ) {
		// The mission type enum is set alongside five id strings before queuing.
		Logger.verbose( ">> requestMissionChallengeProtocol()" );
		
		Protocol oProtocol = new ProtocolMissionChallenge( oResultListener, getAppContext() );
		((ProtocolMissionChallenge) oProtocol).setBeId( sBeId );
		((ProtocolMissionChallenge) oProtocol).setSetRank( sSetRank );
		((ProtocolMissionChallenge) oProtocol).setMsId( sMsId );
		((ProtocolMissionChallenge) oProtocol).setTicketMsId( sTicketMsId );
		((ProtocolMissionChallenge) oProtocol).setMsType( eMsType );
		((ProtocolMissionChallenge) oProtocol).setProdId( sProdId );

		requestNetwork( oProtocol );
	}
		
	
	/**
	 * 친구초대 참여
	 */
	public void requestMissionFriendJoin( ResultListener oResultListener, String sBeId, String sRank, String sMsId, String sProdId, String sOpenUsrNo, String sMsRoomSeq ) {
		// Forwards the inviting user's number and the room sequence with the other ids; all are
		// strings passed through unchanged.
		Logger.verbose( ">> requestMissionFriendJoinProtocol()" );
		
		Protocol oProtocol = new MissionFriendJoinProtocol( oResultListener, getAppContext() );
		((MissionFriendJoinProtocol) oProtocol).setBeId( sBeId );
		((MissionFriendJoinProtocol) oProtocol).setRank( sRank );
		((MissionFriendJoinProtocol) oProtocol).setMsId( sMsId );
		((MissionFriendJoinProtocol) oProtocol).setProdId( sProdId );
		((MissionFriendJoinProtocol) oProtocol).setOpenUsrNo( sOpenUsrNo );
		((MissionFriendJoinProtocol) oProtocol).setMsRoomSeq( sMsRoomSeq );

		requestNetwork( oProtocol );
	}	
	
	
	
	
	/**
	 * 설정 메뉴
	 */
	public void requestSelectList( ResultListener oResultListener, String sType ) {
		// The type string selects which list the protocol requests; it is forwarded without
		// checks.
		Logger.verbose( ">> requestSelectListProtocol()" );
		
		Protocol oProtocol = new SelectListProtocol( oResultListener, getAppContext() );
		((SelectListProtocol) oProtocol).setType( sType );

		requestNetwork( oProtocol );
	}
	
	
	
	/**
	 * 설정 메뉴 고정 
	 */
	public void requestSelectSetting( ResultListener oResultListener, String sType, List<SelectListData.SelectListInfo> mlSelectListInfo ) {
		// The list object is attached by reference along with the type string; later changes by
		// the caller to that list may be visible when the protocol is processed.
		Logger.verbose( ">> requestSelectSettingProtocol()" );
		
		Protocol oProtocol = new SelectSettingProtocol( oResultListener, getAppContext() );
		((SelectSettingProtocol) oProtocol).setSelectList( mlSelectListInfo );
		((SelectSettingProtocol) oProtocol).setType( sType );

		requestNetwork( oProtocol );
	}
	
	
	
	
	
	/**
	 * 쿠폰함 다운로드
	 */
	public void requestCouponDown( ResultListener oResultListener, String sMsId, String sBeId, String sSetRank, String sProdId  ) {
		// Four ids are copied onto the coupon-down protocol; setter order does not matter since
		// the object is only queued at the end.
		Logger.verbose( ">> requestCouponDownProtocol()" );
		
		Protocol oProtocol = new ProtocolCouponDown( oResultListener, getAppContext() );
		((ProtocolCouponDown) oProtocol).setBeId( sBeId );
		((ProtocolCouponDown) oProtocol).setMsId( sMsId );
		((ProtocolCouponDown) oProtocol).setProdId( sProdId );
		((ProtocolCouponDown) oProtocol).setSetRank( sSetRank );

		requestNetwork( oProtocol );
	}
		
	
	/**
	 * 서비스 비밀번호 생성 및 변경 OTP인증
	 */
	public void requestBenefitPasswordCertification( ResultListener oResultListener, ESmsRequestType eSmsRequestType, String sOtpKey, String sOtpValue, String sMdn  ) {
		// The SMS request type, the OTP key and value, and the phone number are all set before
		// queuing; none is validated here.
		Logger.verbose( ">> requestBenefitPasswordCertificationProtocol()" );
		
		Protocol oProtocol = new BenefitPasswordCertificationProtocol( oResultListener, getAppContext() );
		((BenefitPasswordCertificationProtocol) oProtocol).setSmsRequestType( eSmsRequestType );
		((BenefitPasswordCertificationProtocol) oProtocol).setOtpKey( sOtpKey );
		((BenefitPasswordCertificationProtocol) oProtocol).setOtpValue( sOtpValue );
		((BenefitPasswordCertificationProtocol) oProtocol).setMdn( sMdn );

		requestNetwork( oProtocol );
	}

	/**
	 * Builds and queues the widget contents protocol; the widget helpers skip the verbose log used
	 * by the other request methods.
	 */
	public void requestWidgetContentsList( ResultListener oResultListener ) {

		Protocol oProtocol = new ProtocolWidgetContentsList( oResultListener, getAppContext() );
		requestNetwork( oProtocol );
	}


	/**
	 * Same shape as requestWidgetContentsList, for the guide list protocol.
	 */
	public void requestWidgetGuideList( ResultListener oResultListener ) {

		Protocol oProtocol = new ProtocolWidgetGuideList( oResultListener, getAppContext() );
		requestNetwork( oProtocol );
	}


	/**
	 * Declared with the concrete type, so setMiscData needs no cast; it still passes through the
	 * base requestNetwork checks.
	 */
	public void requestWidgetRemainData( ResultListener oResultListener, WidgetMiscellaneousData oMiscData ) {

		ProtocolWidgetRemainData oProtocol = new ProtocolWidgetRemainData( oResultListener, getAppContext() );
		oProtocol.setMiscData( oMiscData );
		requestNetwork( oProtocol );
	}	

	/**
	 * Builds and queues the widget encrypt protocol with only the listener and context.
	 */
	public void requestWidgetMiscellaneousEncrypt( ResultListener oResultListener ) {

		Protocol oProtocol = new ProtocolWidgetMiscellaneousEncrypt( oResultListener, getAppContext() );
		requestNetwork( oProtocol );
	}


	/**
	 * 혜택 알림 신청, 쿠폰 결제: 전용 프로토콜이 없어 기본 Protocol 로 요청되며,
	 * 서버 URL 이 없으므로 리스너는 onProgress 로 57360(URL 없음)을 받는다.
	 */
	public void requestTlifeInterface( ResultListener oResultListener ) {

		// The plain protocol still goes through the same null, context, cache and queue steps as
		// every other request.
		requestNetwork( new Protocol( oResultListener, getAppContext() ) );
	}


	/**
	 * Builds and queues the notice plan protocol with only the listener and context.
	 */
	public void requestNoticePlanDown( ResultListener oResultListener ) {

		Protocol oProtocol = new ProtocolNoticePlanDown( oResultListener, getAppContext() );
		requestNetwork( oProtocol );
	}
	
	
	public void requestContentsDownloadFin( ResultListener oResultListener, String sContentId, String sUpContentId ) {
		// Content id and parent content id are forwarded; the log text reuses another request's
		// name, so this call is not distinguishable in logs by that line.
		Logger.verbose( ">> requestQuestionProtocol()" );

		Protocol oProtocol = new ContentsDownloadFinProtocol( oResultListener, getAppContext() );
		((ContentsDownloadFinProtocol) oProtocol).setContentId( sContentId );
		((ContentsDownloadFinProtocol) oProtocol).setUpContentId( sUpContentId );
		requestNetwork( oProtocol );
	}	
	
	
	/**
	 * 컨텐츠 상세
	 * @param oResultListener 
	 */
	public void requestContentsList( ResultListener oResultListener, List<String> mlContentIds ) {
		// The id list is attached by reference; an empty list is forwarded as is, and what it
		// yields is up to the protocol and server.
		Logger.verbose( ">> requestContentsListProtocol()" );

		Protocol oProtocol = new ContentsListProtocol( oResultListener, getAppContext() );
		((ContentsListProtocol) oProtocol).setContentIds( mlContentIds );
		requestNetwork( oProtocol );

	}
	
}
