/*
 * Drives one mission detail screen. It loads the mission from the server, picks a view builder and
 * a title from the mission kind code, and turns the confirm button into the action for that kind:
 * sharing, installing or launching an app, saving chosen answers, opening a link, or the
 * friend-invite state machine. The view is attached with setDetailView and released with
 * clearDetailView. loadMissionDetail copies its arguments into fields so that refreshView can
 * replay the same request after any later step. Server calls run through RequestHandler with
 * anonymous callbacks that chain into one another, for example postInput, then saveTicket or
 * saveBenefit, then a result dialog, then refreshView. A package receiver registered at runtime, a
 * stored package name and a 30-minute window decide whether an app install completes the install
 * mission.
 */
package com.skt.tlife.ui.activity.mission;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;

import com.skt.common.log.Logger;
import com.skt.common.prefs.PrefsStore;
import com.skt.common.utility.AppUtils;
import com.skt.common.utility.DateUtil;
import com.skt.common.utility.DeviceInfo;
import com.skt.common.utility.ViewUtil;
import com.skt.core.benefit.BenefitUtils;
import com.skt.core.errorcode.ServiceResult;
import com.skt.core.session.SessionState;
import com.skt.core.serverinterface.command.benefit.BenefitSaveRequest;
import com.skt.core.serverinterface.command.mission.CpnStatRequest;
import com.skt.core.serverinterface.command.mission.FriendJoinRequest;
import com.skt.core.serverinterface.command.mission.MissionChallengeRequest;
import com.skt.core.serverinterface.command.mission.MissionDetailRequest;
import com.skt.core.serverinterface.command.mission.PostInputRequest;
import com.skt.core.serverinterface.command.mission.AttendanceCheckRequest;
import com.skt.core.serverinterface.data.TlifeInterfaceData;
import com.skt.core.serverinterface.data.benefit.BenefitSaveData;
import com.skt.core.serverinterface.data.common.CommonInterfaceData;
import com.skt.core.serverinterface.data.common.EBenefitStatusCode;
import com.skt.core.serverinterface.data.common.EMissionStatusCode;
import com.skt.core.serverinterface.data.common.ESelectDealCode;
import com.skt.core.serverinterface.data.mission.InputInfoData;
import com.skt.core.serverinterface.data.mission.MissionCpnStatData;
import com.skt.core.serverinterface.data.mission.MissionDetailViewData;
import com.skt.core.serverinterface.data.mission.MissionFriendJoinData;
import com.skt.core.serverinterface.data.mission.common.CommonInputListInfo;
import com.skt.core.serverinterface.data.mission.common.EMissionCase;
import com.skt.core.serverinterface.data.mission.common.MissionChallengeData;
import com.skt.core.serverinterface.data.my.mission.EMissionTypeCode;
import com.skt.core.serverinterface.data.service.LoginOidcVerifyData;
import com.skt.tlife.R;
import com.skt.tlife.analytics.AnalyticsTracker;
import com.skt.tlife.dialog.DialogUtils;
import com.skt.tlife.dialog.UiUtil;
import com.skt.tlife.manager.PageRegistry;
import com.skt.tlife.receiver.SeedAppInstallReceiver;
import com.skt.tlife.ui.args.BusProvider;
import com.skt.tlife.ui.args.LaunchArgs;
import com.skt.tlife.ui.args.RequestHandler;
import com.skt.tlife.ui.base.BasePresenter;
import com.skt.tlife.ui.base.BaseView;
import com.skt.tlife.ui.permission.ViralMessageSender;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter with mutable per-screen state. Fields are written by loadMissionDetail, by its success
 * callback and by the share callbacks, and they are read later by click and dialog handlers. Most
 * handlers reach into detailData, which is assigned only once a detail request has answered.
 */
public class MissionDetailPresenter2 extends BasePresenter {

    /**
     * Set by setDetailView and cleared last in clearDetailView. refreshView and showTicketPopup
     * return early while it is null.
     */
    private MissionActivityView detailView;

    private String msId; // 미션ID
    /**
     * Kind code taken from the last successful detail response. It selects the builder in
     * renderMission, the branch in onConfirmClick, the title in setTitle and the answer of
     * isActionable.
     */
    private String msKind;
    private String ticketMsId; // 티켓 미션ID
    private String benefitId; // 혜택의 BeID
    private String cpnId; // 혜택의 ProdID
    private String rank; // 혜택의 순서
    /**
     * When true, loadMissionDetail also sends usrSelectSeq and msRoomSeq. In that case saveBenefit
     * and postCouponDown do not mark the mission as succeeded in SessionState.
     */
    private boolean isSavedSelection;
    /**
     * Replayed by refreshView. Challenge callbacks overwrite it with the sequence the server
     * returns, and their onConfirm handlers reset it to an empty string.
     */
    private String usrSelectSeq;
    /**
     * themeName and benefitName only feed ViralMessageSender.createMission when a share request is
     * built. benefitName is also overwritten from the friend info in the invite branch of
     * onConfirmClick.
     */
    private String themeName;
    private String benefitName;
    /**
     * Mission room sequence. It is sent with the detail request only when isSavedSelection is
     * true.
     */
    private String msRoomSeq;
    /**
     * Forwarded to buildInviteFriendViews and replayed by refreshView.
     */
    private int launchSource;

    /**
     * Last detail response. It is assigned even when the response carries a failure code, so any
     * later reload replaces it.
     */
    private MissionDetailViewData detailData;
    /**
     * These four tags tell the getBenefitCpnStat callback what to do after the coupon status
     * check. A final String initialised with a literal is a constant variable, which is what lets
     * the switch in that callback use them as case labels.
     */
    private final String reqTypeBeforeChallenge = "reqTypeMissionBeforeChallenge";
    private final String reqTypeBeforeJoin = "reqTypeMissionBeforeJoin";
    private final String reqTypeProgress = "reqTypeMissionProgress";
    private final String reqTypeComplete = "reqTypeMissionComplete";

    private static final int ONE_MINUTE = 1000 * 60;
    /**
     * 60,000 × 30 = 1,800,000 ms. isAppCheckWithinLimit compares elapsed-realtime differences
     * against it.
     */
    private static final int THIRTY_MINUTES = ONE_MINUTE * 30;

    /**
     * Set true just before the receiver is created and set false on unregister. While it is true,
     * isActionable treats the install kind MS00221 as actionable.
     */
    private boolean isReceiverRegistered = false;
    /**
     * A non-null value means a receiver is registered. registerInstallReceiver checks it so that a
     * second confirm tap does not register a second receiver.
     */
    private SeedAppInstallReceiver installReceiver = null;
    /**
     * Milliseconds of SystemClock.elapsedRealtime at the last stamp. 0 means no stamp has been
     * taken yet, and isAppCheckWithinLimit treats that as expired.
     */
    private long lastAppCheckTime = 0;

    /**
     * App 설치 시 앱 패키지를 저장한다.
     */
    private String installPackageName = "";

    //==============================================================================================
    // super
    //==============================================================================================
    @Override
    public BaseView getView() {
        // Returns null after clearDetailView.
        return getDetailView();
    }

    //==============================================================================================
    // action
    //==============================================================================================
    public void setDetailView(final MissionActivityView view) {
        // Attach point for the screen. Each call registers this presenter on the bus, so it must
        // be balanced by exactly one clearDetailView.
        this.detailView = view;

        // Registration lets onEventFormLoginResult receive LoginOidcVerifyData posted on the
        // shared bus. Without the matching unregister, the bus would keep delivering to a detached
        // presenter.
        BusProvider.getBus().register(this);

        AnalyticsTracker.trackPageView(this.getActivityId());     // 스크린 뷰 계측
        AnalyticsTracker.trackActionEvent("Detail", "-", ""); // 새로운뷰 발현 로그 날림

    }

    /**
     * Releases the bus subscription and the install receiver before dropping the view. Anything
     * that arrives afterwards meets a null detailView, which refreshView checks for.
     */
    public void clearDetailView() {
        BusProvider.getBus().unregister(this);

        // Done here so that a receiver registered during an install flow does not outlive the
        // screen.
        unregisterInstallReceiver();

        AnalyticsTracker.trackActionEvent("Detail", "이전", "-");

        // ---> 반드시 마지막에 할 것!!!
        detailView = null;
    }

    public MissionActivityView getDetailView() {
        return this.detailView;
    }

    /**
     * 화면을 새로고침한다.
     */
    public void refresh() {
        // Public reload that reuses the arguments stored by the last loadMissionDetail call.
        refreshView();
    }

    @Subscribe
    public void onEventFormLoginResult(final LoginOidcVerifyData data) {
        Logger.verbose(">> onEventFormLoginResult()");
        if (getBaseActivity().isPaused()) {
            return;
        }

        // --> 리프레쉬 하여 다시 가져온다.
        refresh();

    }

    // 미션 완료 안내 후 이전 화면으로 돌아간다.
    private void showCompleteDialog() {
        // The listener ignores which button was pressed, so any dismissal through a button returns
        // to the previous screen through detailView.onBackPressed.
        DialogUtils.showConfirmById(getBaseActivity(), R.string.popup_mission_complete_msg, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                detailView.onBackPressed();
            }
        });
    }

    // 미션 렌더링을 한다.
    private void renderMission() {
        // Renders the last response. Kinds matched by no branch leave clickable null; it is still
        // passed to setClickableViews, and setTitle leaves the title unchanged for them.
        View[] clickable = null;
        // Shared views helper. onConfirmClick fetches the same instance and reads the user's
        // selections back from it.
        MissionDetailViews missionDetailViews = MissionDetailViews.getInstance(getBaseActivity());
        EMissionStatusCode eMissionStatCd = EMissionStatusCode.MISSION_STATUS_CODE_PATICIPATE_BEFORE;

        // Each branch builds the views for one kind code and returns the views that should react
        // to clicks.
        if ("MS00231".equals(msKind)) {
            clickable = missionDetailViews.buildShareViews(detailData, msKind);

        } else if ("MS00221".equals(msKind)
                || "MS00222".equals(msKind)) {
            // MS00221 and MS00222 share one builder; the kind code tells it which variant to draw.
            clickable = missionDetailViews.buildProfitViews(detailData, msKind);

        } else if ("MS00224".equals(msKind)) {
            // MS00224 is never shown here. finishWithResult opens the ticket page and closes this
            // activity, and the return skips setTitle and showDetail.
            finishWithResult(detailData);
            return;

        } else if ("MS00228".equals(msKind)) {
            // For the input kinds, onSelect does nothing. onConfirm shows the completion dialog,
            // which leaves the screen.
            final MissionCallback callback = new MissionCallback() {
                @Override
                public void onSelect(String usrSelectSeq) {
                    // Nothing to do
                }

                @Override
                public void onConfirm() {
                    Logger.verbose(">> callbackComplete()");
                    showCompleteDialog();
                }
            };
            // MS00228 and MS00227 share buildInterestViews with identical callbacks. The lists
            // they fill are read back later by getCategoryList, getContentList and
            // getInterestList.
            clickable = missionDetailViews.buildInterestViews(detailData, msKind, callback);

        } else if ("MS00227".equals(msKind)) {
            final MissionCallback callback = new MissionCallback() {
                @Override
                public void onSelect(String usrSelectSeq) {
                    // Nothing to do
                }

                @Override
                public void onConfirm() {
                    Logger.verbose(">> callbackComplete()");
                    showCompleteDialog();
                }
            };
            clickable = missionDetailViews.buildInterestViews(detailData, msKind, callback);

        } else if ("MS00229".equals(msKind)) {
            final MissionCallback callback = new MissionCallback() {
                @Override
                public void onSelect(String usrSelectSeq) {
                    // Nothing to do
                }

                @Override
                public void onConfirm() {
                    Logger.verbose(">> callbackComplete()");
                    showCompleteDialog();
                }
            };
            // MS00229 and MS00230 share buildSurveyViews. Their answers come back through
            // getMultifulList and getAnswerList.
            clickable = missionDetailViews.buildSurveyViews(detailData, msKind, callback);

        } else if ("MS00230".equals(msKind)) {
            final MissionCallback callback = new MissionCallback() {
                @Override
                public void onSelect(String usrSelectSeq) {
                    // Nothing to do
                }

                @Override
                public void onConfirm() {
                    Logger.verbose(">> callbackComplete()");
                    showCompleteDialog();
                }
            };
            clickable = missionDetailViews.buildSurveyViews(detailData, msKind, callback);

        } else if ("MS00226".equals(msKind)) {
            // The link kind's callback repeats the confirm flow in full: double-tap guard, login
            // gate, issue-time check, then opening the link and saving a ticket or a benefit.
            final MissionCallback callback = new MissionCallback() {
                @Override
                public void onSelect(String usrSelectSeq) {
                    Logger.verbose(">> callbackComplete()");
                    Logger.info("++ strUsrSelectSeq : " + usrSelectSeq);
                }

                @Override
                public void onConfirm() {
                    Logger.verbose(">> callbackComplete()");

                    // Drops a second tap that arrives within UiUtil's double-click window, so a
                    // fast double tap cannot send two save requests.
                    if (UiUtil.isDoubleClick()) {
                        Logger.info("-- onClick() 짧은 시간에 연타되어서 중단한다.");
                        return;
                    }

                    // When ensureReady returns false it has already started a login flow, so
                    // nothing is saved now.
                    if (!ensureReady()) {
                        return;
                    }

                    // 티켓 발행 가능 여부 판단 및 처리
                    if (isIssueTimeClosed()) {
                        // Issue time is over. Only the positive button opens the page built by
                        // createLogoutArgs; any other button leaves the screen as it is.
                        DialogUtils.showConfirmById(getBaseActivity(), R.string.popup_message_mi_be_p08, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (which == DialogInterface.BUTTON_POSITIVE) {
                                    final Bundle args = LaunchArgs.createLogoutArgs(getActivityId(), false);
                                    PageRegistry.getInstance().launchPage(getContext(), args);
                                }

                            }
                        });
                    } else {
                        // 결과 콜백 처리
                        final String msId = detailData.getMsBase().getMsId();
                        // A non-empty ticket mission id sends the save down the ticket path.
                        // Otherwise saveBenefit runs with the benefitId, rank and cpnId fields
                        // from the last loadMissionDetail call, not with values from detailData.
                        final String ticketMissionId = detailData.getMsBase().getTicketMsId();
                        MissionDetailViewData.LinkInfo oLinkInfo = detailData.getLinkOb();
                        // The link is opened before saving, and a missing link object does not
                        // stop the save.
                        if (oLinkInfo != null) {
                            MissionDetailViews missionDetailViews = MissionDetailViews.getInstance(getBaseActivity());
                            String strLinkUrl = oLinkInfo.getLinkUrl();
                            missionDetailViews.goPlay(getContext(), strLinkUrl);
                        }

                        if (!TextUtils.isEmpty(ticketMissionId)) {
                            saveTicket(msId, ticketMissionId);
                        } else {
                            saveBenefit(msId, benefitId, rank, cpnId);
                        }
                    }
                }
            };
            clickable = missionDetailViews.buildLinkViews(detailData, msKind, callback);

        } else if ("MS00225".equals(msKind)) {
            // The catalog kind uses the same flow as the link kind, except that no link is opened
            // before saving.
            final MissionCallback callback = new MissionCallback() {
                @Override
                public void onSelect(String strUsrSelectSeq) {
                    Logger.verbose(">> callbackComplete()");
                    Logger.info("++ strUsrSelectSeq : " + strUsrSelectSeq);

                }

                @Override
                public void onConfirm() {
                    Logger.verbose(">> callbackComplete()");

                    if (UiUtil.isDoubleClick()) {
                        Logger.info("-- onClick() 짧은 시간에 연타되어서 중단한다.");
                        return;
                    }

                    if (!ensureReady()) {
                        return;
                    }

                    // 티켓 발행 가능 여부 판단 및 처리
                    if (isIssueTimeClosed()) {
                        DialogUtils.showConfirmById(getBaseActivity(), R.string.popup_message_mi_be_p08, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (which == DialogInterface.BUTTON_POSITIVE) {
                                    final Bundle args = LaunchArgs.createLogoutArgs(getActivityId(), false);
                                    PageRegistry.getInstance().launchPage(getContext(), args);
                                }

                            }
                        });
                    } else {
                        // 결과 콜백 처리
                        final String strMsId = detailData.getMsBase().getMsId();
                        final String strTicketMsId = detailData.getMsBase().getTicketMsId();

                        if (!TextUtils.isEmpty(strTicketMsId)) {
                            saveTicket(strMsId, strTicketMsId);
                        } else {
                            saveBenefit(strMsId, benefitId, rank, cpnId);
                        }
                    }
                }
            };

            clickable = missionDetailViews.buildCatalogViews(detailData, msKind, callback);

        } else if ("MS00223".equals(msKind)) {
            // The invite kind takes launchSource instead of a callback. Its confirm tap is handled
            // entirely by onConfirmClick.
            clickable = missionDetailViews.buildInviteFriendViews(detailData, msKind, launchSource);
        }

        setTitle(msKind);

        // The clickable views must be set before showDetail.
        detailView.setClickableViews(clickable);
        detailView.showDetail(detailData, msKind);
    }

    /**
     * Returns true only while MDN login holds. Every other path stops the caller: it offers the
     * TID transfer when auto login is available, and the login dialog otherwise.
     */
    private boolean ensureReady() {
        if (isMdnLoggedIn()) {
            return true;
        }
        if (isAutoLoginAvailable()) {
            doTransTid();
            return false;
        }
        doLogin();
        return false;
    }

    /**
     * Only the confirm button is handled. The double-tap guard runs before the id check, so it
     * applies to every view routed here.
     */
    public void onClick(final View v) {

        if (UiUtil.isDoubleClick()) {
            Logger.info("-- onClick() 짧은 시간에 연타되어서 중단한다.");
            return;
        }

        switch (v.getId()) {
            case R.id.missionDetailConfirmBT:
                onConfirmClick();
                break;
            default:
                break;
        }
    }

    /**
     * Confirm handler. It first passes the login gate, then the flag check and the issue-time
     * check, and then branches on msKind. Each branch either opens a dialog whose listener does
     * the work or starts a request directly.
     */
    private void onConfirmClick() {
        Logger.verbose(">> confirmButtonclickEvent()");

        if (!ensureReady()) {
            return;
        }

        boolean isSktOnly = false;
        boolean isSKTUser = false;

        // Any exception here, for example from missing detail data, is logged and leaves both
        // flags false. The flow then goes on to the else branch.
        try {
            if ("Y".equals(detailData.getMsBase().getMsSktYn())) {
                isSktOnly = true;
            } else {
                isSktOnly = false;
            }

            isSKTUser = isMdnLoggedIn();
            Logger.info("++ isSktOnly : " + isSktOnly + " , isSKTUser : " + isSKTUser);
        } catch (Exception e) {
            Logger.error(e);
        }

        // isSktOnly : SK 고객만 혜택이 있다.
        if (isSktOnly && !isSKTUser) {
            DialogUtils.showConfirmById(getBaseActivity(),
                    R.string.popup_mission_skt_only_msg,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                detailView.setConfirmEnabled(true);
                            }
                        }

                    });
        } else {
            MissionDetailViews missionDetailViews = MissionDetailViews.getInstance(getBaseActivity());

            // 티켓 발행 가능 여부 판단 및 처리
            if (isIssueTimeClosed()) {
                DialogUtils.showConfirmById(getBaseActivity(),
                        R.string.popup_message_mi_be_p08,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (which == DialogInterface.BUTTON_POSITIVE) {
                                    final Bundle args = LaunchArgs.createLogoutArgs(getActivityId(), false);
                                    PageRegistry.getInstance().launchPage(getContext(), args);
                                }
                            }
                        });

            } else if ("MS00231".equals(msKind)) {
                AnalyticsTracker.trackActionEvent("Detail", "소개하기", "-"); // OK버튼 클릭 액션로그 날림

                // An empty selection sequence means the user has not challenged yet. The share
                // buttons then call challengeMission first to obtain a sequence. A non-empty
                // sequence lets the buttons share immediately.
                final String selectSeq = detailData.getMsBase().getUsrSelectSeq();
                final boolean isPostData = TextUtils.isEmpty(selectSeq);

                if (isPostData) {
                    // In this listener, which carries the id of the pressed view (smsBT or
                    // kakaoBT) rather than a DialogInterface button constant.
                    ViralMessageSender.showInstallDialog(getBaseActivity(), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            switch (which) {
                                case R.id.smsBT: {
                                    // The text-message share callback stores the returned sequence
                                    // in the field and copies it into the friend info. It then
                                    // calls sendViralShare with no mission request and true as its
                                    // last argument.
                                    final MissionCallback callback = new MissionCallback() {
                                        @Override
                                        public void onSelect(String usrSelectSeq) {
                                            Logger.verbose(">> callbackComplete()");
                                            Logger.info("++ strUsrSelectSeq : " + usrSelectSeq);
                                            // The outer-class qualifier is needed because the
                                            // parameter has the same name as the field.
                                            MissionDetailPresenter2.this.usrSelectSeq = usrSelectSeq;

                                            // With an empty sequence nothing is shared. The field
                                            // has already been overwritten with that empty value,
                                            // though, so the next refreshView sends none.
                                            if (TextUtils.isEmpty(usrSelectSeq)) {
                                                Logger.info("-- callbackComplete() strUsrSelectSeq is Null ");
                                                return;
                                            }

                                            if (detailData == null) {
                                                Logger.info("-- callbackComplete() mDetailData is Null ");
                                            } else if (detailData.getFriendOb() == null) {
                                                Logger.info("-- callbackComplete() mDetailData.getMsBase() is Null ");
                                            } else {
                                                detailData.getFriendOb().setUseSelectSeq(usrSelectSeq);
                                            }

                                            ViralMessageSender.sendViralShare(getBaseActivity(), usrSelectSeq, null, true);
                                        }

                                        @Override
                                        public void onConfirm() {
                                            Logger.verbose(">> callbackComplete()");
                                            MissionDetailPresenter2.this.usrSelectSeq = "";
                                        }


                                    };
                                    // The ids come from the fields set by loadMissionDetail.
                                    // Sharing happens only in onSelect, after the challenge
                                    // request succeeds.
                                    challengeMission(msId, benefitId, cpnId, ticketMsId, rank, callback);
                                    break;
                                }

                                case R.id.kakaoBT: {
                                    // The false and true passed to showKakaoChoice in different
                                    // branches select its variant. In this listener, which is a
                                    // standard dialog button constant.
                                    ViralMessageSender.showKakaoChoice(getBaseActivity(), false, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                                // 카카오톡 연결 : 예

                                                AnalyticsTracker.trackActionEvent("카카오톡_연결_알림", "예", "-"); // OK버튼 클릭 액션로그 날림

                                                // Same steps as the text-message callback. The
                                                // difference is that it builds a
                                                // MissionDetailRequest with createMission and passes
                                                // it to sendViralShare with false as the last
                                                // argument.
                                                final MissionCallback callback = new MissionCallback() {
                                                    @Override
                                                    public void onSelect(String strUsrSelectSeq) {
                                                        Logger.verbose(">> callbackComplete()");
                                                        Logger.info("++ strUsrSelectSeq : " + strUsrSelectSeq);
                                                        usrSelectSeq = strUsrSelectSeq;

                                                        if (TextUtils.isEmpty(strUsrSelectSeq)) {
                                                            Logger.info("-- callbackComplete() strUsrSelectSeq is Null ");
                                                            return;
                                                        }

                                                        if (detailData == null) {
                                                            Logger.info("-- callbackComplete() mDetailData is Null ");
                                                        } else if (detailData.getFriendOb() == null) {
                                                            Logger.info("-- callbackComplete() mDetailData.getMsBase() is Null ");
                                                        } else {
                                                            detailData.getFriendOb().setUseSelectSeq(strUsrSelectSeq);
                                                        }

                                                        // usrSelectSeq here is the field, which the line
                                                        // above has just set to the same value as
                                                        // strUsrSelectSeq.
                                                        MissionDetailRequest missionData = ViralMessageSender.createMission(
                                                                msId, benefitId, cpnId, rank, usrSelectSeq, themeName, benefitName);
                                                        ViralMessageSender.sendViralShare(getBaseActivity(), strUsrSelectSeq, missionData, false);
                                                    }

                                                    @Override
                                                    public void onConfirm() {
                                                        Logger.verbose(">> callbackComplete()");
                                                        usrSelectSeq = "";
                                                    }
                                                };
                                                challengeMission(msId, benefitId, cpnId, ticketMsId, rank, callback);

                                            } else if (which == DialogInterface.BUTTON_NEGATIVE) {
                                                // 카카오톡 연결 : 아니요
                                                AnalyticsTracker.trackActionEvent("카카오톡_연결_알림", "아니요", "-"); // 아니오 버튼 클릭 액션로그 날림
                                            }
                                        }
                                    });

                                    break;
                                }

                                default:
                                    break;
                            }
                        }
                    });
                } else {
                    // The user has already challenged, so both buttons share right away with the
                    // existing sequence and no challengeMission call is made.
                    ViralMessageSender.showInstallDialog(getBaseActivity(), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            switch (which) {
                                case R.id.smsBT: {
                                    ViralMessageSender.sendViralShare(getBaseActivity(), selectSeq, null, true);
                                    break;
                                }

                                case R.id.kakaoBT: {
                                    ViralMessageSender.showKakaoChoice(getBaseActivity(), false, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                                // 카카오톡 연결 : 예
                                                AnalyticsTracker.trackActionEvent("카카오톡_연결_알림", "예", "-"); // OK버튼 클릭 액션로그 날림
                                                // The request carries the usrSelectSeq field, while
                                                // sendViralShare receives selectSeq read from the
                                                // detail data. The two come from different sources.
                                                final MissionDetailRequest missionData = ViralMessageSender.createMission(
                                                        msId, benefitId, cpnId, rank, usrSelectSeq, themeName, benefitName);
                                                ViralMessageSender.sendViralShare(getBaseActivity(), selectSeq, missionData, false);

                                            } else if (which == DialogInterface.BUTTON_NEGATIVE) {
                                                // 카카오톡 연결 : 아니요
                                                AnalyticsTracker.trackActionEvent("카카오톡_연결_알림", "아니요", "-"); // 아니오 버튼 클릭 액션로그 날림
                                            }
                                        }
                                    });

                                    break;
                                }

                                default:
                                    break;
                            }
                        }
                    });
                }

            } else if ("MS00221".equals(msKind)) {
                // App install kind. The store URL and package id come from the app object's
                // Android fields.
                AnalyticsTracker.trackActionEvent("Detail", "설치하기", "-"); // OK버튼 클릭 액션로그 날림

                final String msId = detailData.getMsBase().getMsId();
                final String ticketMissionId = detailData.getMsBase().getTicketMsId();
                final String appUrl = detailData.getAppOb().getAppUrlAnd();
                final String appId = detailData.getAppOb().getAppIdAnd();

                // The OS type CM10203 leads to showNotIosPopup, which leaves the screen after its
                // button.
                if ("CM10203".equals(detailData.getAppOb().getAppOsType())) {
                    showNotIosPopup();
                } else {
                    // An app that is already installed gets only a notice; no ticket or benefit is
                    // saved on that path.
                    if (!isPackageInstalled(getContext(), appId)) {
                        DialogUtils.showYesNoWithTitleById(getBaseActivity(),
                                R.string.popup_title_confirm,
                                R.string.popup_mission_move_google_play_store_msg,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        if (DialogInterface.BUTTON_POSITIVE == which) {
                                            // App 설치가 되기 전에 즉각적으로 Package Name을 저장해야 한다.
                                            // 그리고 설치가 되면 Receiver가 동작을 해서 저장해 놓은 PackageName으로 유무를 판단 한다.
                                            registerInstallReceiver();
                                            // The return value is ignored. The call matters only
                                            // because it stamps lastAppCheckTime, which starts the
                                            // window that onSeedAppInstalled checks. Example: this
                                            // first call stamps the time and returns false; an
                                            // install broadcast 5 minutes later sees a difference
                                            // of 300,000 ms and gets true.
                                            isAppCheckWithinLimit();
                                            // The field and the preference both hold appId.
                                            // onSeedAppInstalled goes on only when both are
                                            // non-empty and equal.
                                            installPackageName = appId;
                                            PrefsStore.getNamedInstance(getContext(), "SHARED_PREF_NAME_APP_INFO").putString("app_package", appId);

                                            // The receiver is registered and the name stored
                                            // before the store opens, so a fast install is not
                                            // missed.
                                            openUrl(getContext(), appUrl);

                                            AnalyticsTracker.trackActionEvent("google_play_연결_알림", "예", "-"); // OK버튼 클릭 액션로그 날림

                                        } else if (DialogInterface.BUTTON_NEGATIVE == which) {
                                            AnalyticsTracker.trackActionEvent("google_play_연결_알림", "아니요", "-"); // 아니오 버튼 클릭 액션로그 날림

                                        }
                                    }

                                });

                    } else {
                        DialogUtils.showConfirmById(getBaseActivity(),
                                R.string.popup_mission_same_installed_app_msg,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        AnalyticsTracker.trackActionEvent("동일_App_설치_안내", "확인", "-"); // 확인 버튼 클릭 액션로그 날림
                                    }
                                });
                    }
                }

            } else if ("MS00222".equals(msKind)) {
                // App launch kind. An installed app is launched and the save starts at once,
                // without waiting for any result from the launched app.
                AnalyticsTracker.trackActionEvent("Detail", "실행하기", "-"); // OK버튼 클릭 액션로그 날림

                final String msId = detailData.getMsBase().getMsId();
                final String ticketMissionId = detailData.getMsBase().getTicketMsId();
                final String appUrl = detailData.getAppOb().getAppUrlAnd();
                final String appPackage = detailData.getAppOb().getAppIdAnd();

                if ("CM10203".equals(detailData.getAppOb().getAppOsType())) {
                    showNotIosPopup();
                    return;
                }

                // The app is not installed, so the user is only offered the store link. Nothing is
                // saved, and a later confirm tap with the app installed is needed.
                if (!isPackageInstalled(getContext(), appPackage)) {
                    DialogUtils.showYesNoWithTitleById(getBaseActivity(),
                            R.string.popup_title_confirm,
                            R.string.popup_mission_move_google_play_store_msg,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if (which == DialogInterface.BUTTON_POSITIVE) {
                                        openUrl(getContext(), appUrl);
                                    }
                                }
                            });

                } else {
                    launchApp(getContext(), appPackage);

                    if (!TextUtils.isEmpty(ticketMissionId)) {
                        saveTicket(msId, ticketMissionId);
                    } else {
                        saveBenefit(msId, benefitId, rank, cpnId);
                    }
                }

            } else if ("MS00228".equals(msKind)) {
                // The selection is read from the views when the tap happens, before the save
                // dialog opens. Changes made while the dialog is up are not included.
                final InputInfoData inputInfo = buildInputInfo(
                        msKind, missionDetailViews.getCategoryList(), missionDetailViews.getContentList());

                // 사용 선택 정보 저장 여부를 얻는다
                DialogUtils.showYesNoWithTitleById(getBaseActivity(),
                        R.string.popup_title_confirm,
                        R.string.popup_mission_input_save_msg,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (DialogInterface.BUTTON_POSITIVE == which) {
                                    // 선택 정보 입력 확인.
                                    if (inputInfo == null || inputInfo.getCategories() == null || inputInfo.getCategories().length() <= 0) {
                                        DialogUtils.showConfirmById(getBaseActivity(),
                                                R.string.popup_mission_not_input_txt_msg,
                                                new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        AnalyticsTracker.trackActionEvent("정보_입력_오류_알림", "확인", "-"); // 글자 입력 하라는 안내창 확인 버튼 클릭 액션로그 날림
                                                    }

                                                });
                                        return;
                                    } else {
                                        AnalyticsTracker.trackActionEvent("정보_저장_확인_알림", "예", "-"); // 사용자 선택 정보 저장 확인창 '예' 버튼 클릭 액션 로그 날림
                                        // 선택한 정보를 저장한다
                                        postInput(detailData, inputInfo);
                                    }

                                } else if (DialogInterface.BUTTON_NEGATIVE == which) {
                                    AnalyticsTracker.trackActionEvent("정보_저장_확인_알림", "아니요", "-"); // 사용자 선택 정보 저장 확인창 '아니요' 버튼 클릭 액션 로그 날림
                                }
                            }

                        });

            } else if ("MS00227".equals(msKind)) {
                // Interest kind. Only the interest list is joined, because null is passed as the
                // content list.
                final InputInfoData inputInfo = buildInputInfo(msKind, missionDetailViews.getInterestList(), null);

                // 사용 선택 정보 저장 여부를 얻는다
                DialogUtils.showYesNoWithTitleById(getBaseActivity(),
                        R.string.popup_title_confirm,
                        R.string.popup_mission_input_save_msg,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (DialogInterface.BUTTON_POSITIVE == which) {
                                    // 선택 정보 입력 확인.
                                    if (inputInfo == null || inputInfo.getInterests() == null || inputInfo.getInterests().length() <= 0) {
                                        DialogUtils.showConfirmById(getBaseActivity(),
                                                R.string.popup_mission_not_input_txt_msg,
                                                new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        AnalyticsTracker.trackActionEvent("정보_입력_오류_알림", "확인", "-"); // 글자 입력 하라는 안내창 확인 버튼 클릭 액션로그 날림
                                                    }

                                                });
                                        return;
                                    } else {
                                        AnalyticsTracker.trackActionEvent("정보_저장_확인_알림", "예", "-"); // 사용자 선택 정보 저장 확인창 '예' 버튼 클릭 액션 로그 날림
                                        // 선택한 정보를 저장한다
                                        postInput(detailData, inputInfo);
                                    }

                                } else if (DialogInterface.BUTTON_NEGATIVE == which) {
                                    AnalyticsTracker.trackActionEvent("정보_저장_확인_알림", "아니요", "-"); // 사용자 선택 정보 저장 확인창 '아니요' 버튼 클릭 액션 로그 날림
                                }
                            }

                        });

            } else if ("MS00229".equals(msKind)) {
                // Single-choice survey. buildInputInfo leaves -1 in the question number or the
                // choice number when it cannot read them.
                final InputInfoData inputInfo = buildInputInfo(msKind, missionDetailViews.getMultifulList(), null);

                // 사용 선택 정보 저장 여부를 얻는다
                DialogUtils.showYesNoWithTitleById(getBaseActivity(),
                        R.string.popup_title_confirm,
                        R.string.popup_mission_input_save_msg,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (DialogInterface.BUTTON_POSITIVE == which) {
                                    // 선택 정보 입력 확인.
                                    if (inputInfo == null || inputInfo.getMultiChoice() == null) {
                                        DialogUtils.showConfirmById(getBaseActivity(),
                                                R.string.popup_mission_not_input_txt_msg,
                                                new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        AnalyticsTracker.trackActionEvent("정보_입력_오류_알림", "확인", "-"); // 글자 입력 하라는 안내창 확인 버튼 클릭 액션로그 날림
                                                    }

                                                });
                                        return;
                                    }

                                    // A value of -1 in either field rejects the save. Example:
                                    // nothing chosen means an empty id string, so the choice
                                    // number stays -1 and the input-required dialog appears.
                                    if (inputInfo.getMultiChoice() != null && inputInfo.getMultiChoice().size() >= 0) {
                                        int nQustNo = inputInfo.getMultiChoice().get(0).getQustNo();
                                        int nQustNoNo = inputInfo.getMultiChoice().get(0).getQustNoNo();

                                        if (nQustNo < 0 || nQustNoNo < 0) {
                                            DialogUtils.showConfirmById(getBaseActivity(),
                                                    R.string.popup_mission_not_input_txt_msg,
                                                    new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            AnalyticsTracker.trackActionEvent("정보_입력_오류_알림", "확인", "-"); // 글자 입력 하라는 안내창 확인 버튼 클릭 액션로그 날림
                                                        }

                                                    });
                                            return;
                                        }
                                    }

                                    AnalyticsTracker.trackActionEvent("정보_저장_확인_알림", "예", "-"); // 사용자 선택 정보 저장 확인창 '예' 버튼 클릭 액션 로그 날림
                                    // 선택한 정보를 저장한다
                                    postInput(detailData, inputInfo);

                                } else if (DialogInterface.BUTTON_NEGATIVE == which) {
                                    AnalyticsTracker.trackActionEvent("정보_저장_확인_알림", "아니요", "-"); // 사용자 선택 정보 저장 확인창 '아니요' 버튼 클릭 액션 로그 날림
                                }
                            }

                        });

            } else if ("MS00230".equals(msKind)) {
                // Essay survey. Only the question number is checked, so an empty answer text is
                // still saved once the question number parsed.
                final InputInfoData inputInfo = buildInputInfo(msKind, missionDetailViews.getAnswerList(), null);

                // 사용 선택 정보 저장 여부를 얻는다
                DialogUtils.showYesNoWithTitleById(getBaseActivity(),
                        R.string.popup_title_confirm,
                        R.string.popup_mission_input_save_msg,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (DialogInterface.BUTTON_POSITIVE == which) {
                                    // 선택 정보 입력 확인.
                                    if (inputInfo == null || inputInfo.getEssay() == null) {
                                        DialogUtils.showConfirmById(getBaseActivity(),
                                                R.string.popup_mission_not_input_txt_msg,
                                                new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        AnalyticsTracker.trackActionEvent("정보_입력_오류_알림", "확인", "-"); // 글자 입력 하라는 안내창 확인 버튼 클릭 액션로그 날림
                                                    }

                                                });
                                        return;
                                    } else if (inputInfo.getEssay() != null && inputInfo.getEssay().size() >= 0) {
                                        int nQustNo = inputInfo.getEssay().get(0).getQustNo();

                                        if (nQustNo < 0) {
                                            DialogUtils.showConfirmById(getBaseActivity(),
                                                    R.string.popup_mission_not_input_txt_msg,
                                                    new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            AnalyticsTracker.trackActionEvent("정보_입력_오류_알림", "확인", "-"); // 글자 입력 하라는 안내창 확인 버튼 클릭 액션로그 날림
                                                        }

                                                    });
                                            return;
                                        }
                                    }

                                    AnalyticsTracker.trackActionEvent("정보_저장_확인_알림", "예", "-"); // 사용자 선택 정보 저장 확인창 '예' 버튼 클릭 액션 로그 날림
                                    // 선택한 정보를 저장한다
                                    postInput(detailData, inputInfo);

                                } else if (DialogInterface.BUTTON_NEGATIVE == which) {
                                    AnalyticsTracker.trackActionEvent("정보_저장_확인_알림", "아니요", "-"); // 사용자 선택 정보 저장 확인창 '아니요' 버튼 클릭 액션 로그 날림
                                }
                            }

                        });

            } else if ("MS00226".equals(msKind)) {
                // Same action as the link kind's callback in renderMission. The double-tap, login
                // and issue-time checks have already run at the top of onConfirmClick.
                AnalyticsTracker.trackActionEvent("Detail", "보러가기", "-"); // OK버튼 클릭 액션로그 날림

                final String msId = detailData.getMsBase().getMsId();
                final String ticketMissionId = detailData.getMsBase().getTicketMsId();
                MissionDetailViewData.LinkInfo linkInfo = detailData.getLinkOb();

                if (linkInfo != null) {
                    String strLinkUrl = linkInfo.getLinkUrl();
                    missionDetailViews.goPlay(getContext(), strLinkUrl);
                }

                if (!TextUtils.isEmpty(ticketMissionId)) {
                    saveTicket(msId, ticketMissionId);
                } else {
                    saveBenefit(msId, benefitId, rank, cpnId);
                }

            } else if ("MS00223".equals(msKind)) {
                // Invite-friend kind. The friend's mission status, my mission status, the two room
                // sequences and the friend's benefit status choose one of seven branches. Without
                // friend info the defaults are NONE, NONE and BEFORE, with empty strings.
                EMissionStatusCode eMissionStatusCode = EMissionStatusCode.MISSION_STATUS_CODE_NONE;
                EMissionStatusCode eTicketMissionStatusCode = EMissionStatusCode.MISSION_STATUS_CODE_NONE;
                EBenefitStatusCode eFriendMissionStatusCode = EBenefitStatusCode.BENEFIT_STATUS_CODE_BEFORE;

                final String msId = detailData.getMsBase().getMsId(); // 추천 미션ID
                final String ticketMsId = detailData.getMsBase().getTicketMsId();    // 티켓 미션ID
                // Declared final and assigned in both branches so that the listeners below can
                // capture them.
                final String beId;
                final String cpnId;
                final String rank;
                final int limitTime;
                EMissionStatusCode eBaseMissionStatusCode = detailData.getMsBase().getMsStat();
                String strBayseMissionRoomSeq = detailData.getMsBase().getMsRoomSeq();
                MissionDetailViewData.FriendInfo friendInfo = detailData.getFriendOb();

                String userSelectSeq = "";
                String userOpenNo = "";
                String friendMissionRoomSeq = "";
                String msDoneStartDt = "";
                String categortId = "";

                if (friendInfo != null) {
                    beId = friendInfo.getBeId();
                    cpnId = friendInfo.getCpnId();
                    rank = friendInfo.getSetRank();
                    userSelectSeq = friendInfo.getUseSelectSeq();
                    msDoneStartDt = friendInfo.getMsDoneStartDt();
                    limitTime = friendInfo.getLimitTime();
                    eMissionStatusCode = friendInfo.getMsStatCd();
                    friendMissionRoomSeq = friendInfo.getMsRoomSeq();
                    eFriendMissionStatusCode = friendInfo.getBenefitStatusCd();
                    userOpenNo = friendInfo.getUsrOpenNo();
                    // This overwrites the benefitName field, so later share requests and
                    // refreshView use the friend's benefit name.
                    benefitName = friendInfo.getBeNm();
                    categortId = friendInfo.getCategoryId();
                } else {
                    beId = "";
                    cpnId = "";
                    rank = "";
                    limitTime = 0;
                }

                // 미션도전 전
                if (EMissionStatusCode.MISSION_STATUS_CODE_NONE == eMissionStatusCode                       // 미션 대기
                        && "".equals(friendMissionRoomSeq)) {
                    getBenefitCpnStat(msId, beId, rank,
                            cpnId, "", ticketMsId, userSelectSeq, friendMissionRoomSeq, userOpenNo, reqTypeBeforeChallenge);

                } else if ((EMissionStatusCode.MISSION_STATUS_CODE_PATICIPATE_BEFORE == eMissionStatusCode              // 미션 참여 전
                        && EMissionStatusCode.MISSION_STATUS_CODE_NONE == eBaseMissionStatusCode                // 미션 대기
                        && strBayseMissionRoomSeq.equals(friendMissionRoomSeq))                                     // 나의 방과 친구의 방이 같은 경우
                        || (EMissionStatusCode.MISSION_STATUS_CODE_PATICIPATE_BEFORE == eMissionStatusCode          // 미션 참여 전
                        && !strBayseMissionRoomSeq.equals(friendMissionRoomSeq)                                     // 나의 방과 친구의 방이 같지 않은 경우
                        && EBenefitStatusCode.BENEFIT_STATUS_CODE_SUCCESS != eFriendMissionStatusCode)) {
                    AnalyticsTracker.trackActionEvent("Detail", "미션_참여하기", "-"); // OK버튼 클릭 액션로그 날림
                    getBenefitCpnStat(msId, beId, rank,
                            cpnId, "", ticketMsId, userSelectSeq, friendMissionRoomSeq, userOpenNo, reqTypeBeforeJoin);

                } else if (EMissionStatusCode.MISSION_STATUS_CODE_PATICIPATE_BEFORE == eMissionStatusCode // 미션 참여 전
                        && EMissionStatusCode.MISSION_STATUS_CODE_NONE != eBaseMissionStatusCode
                        && !TextUtils.isEmpty(friendMissionRoomSeq)
                        && strBayseMissionRoomSeq.equals(friendMissionRoomSeq)) {

                    // Same room and my mission has started. Once the friend's time limit has
                    // passed and the benefit is not yet won, this opens the page built by
                    // createLogoutArgs instead of acting.
                    if (BenefitUtils.isTimeOverAboutMission(
                            msDoneStartDt, limitTime)
                            && EBenefitStatusCode.BENEFIT_STATUS_CODE_SUCCESS != eFriendMissionStatusCode
                            && EBenefitStatusCode.BENEFIT_STATUS_CODE_SUCCESS_MISSION != eFriendMissionStatusCode) {
                        PageRegistry.getInstance().launchPage(getContext(), LaunchArgs.createLogoutArgs(getActivityId(), false));

                    } else {

                        // If a selection sequence exists, the status check continues the progress
                        // flow. Otherwise the user is offered to challenge and then share.
                        if (!TextUtils.isEmpty(userSelectSeq)) {
                            getBenefitCpnStat(msId, friendInfo.getBeId(), friendInfo.getSetRank(),
                                    friendInfo.getCpnId(), "", ticketMsId, userSelectSeq, friendMissionRoomSeq, userOpenNo, reqTypeProgress);

                        } else {
                            String strPeriodId = beId;
                            String strPeriodCpnId = cpnId;
                            String strPeriodRank = rank;

                            // 도전하고 카카오톡으로 초대한다.
                            ViralMessageSender.showKakaoChoice(getBaseActivity(), true, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if (which == DialogInterface.BUTTON_POSITIVE) {
                                        // 카카오톡 연결 : 예
                                        final MissionCallback callback = new MissionCallback() {
                                            @Override
                                            public void onSelect(String strUsrSelectSeq) {
                                                Logger.verbose(">> callbackComplete()");
                                                Logger.info("++ strUsrSelectSeq : " + strUsrSelectSeq);
                                                usrSelectSeq = strUsrSelectSeq;

                                                // 카카오톡으로 공유를 시킨다.
                                                AnalyticsTracker.trackActionEvent("Detail", "카카오톡_친구_초대하기", "-"); // OK버튼 클릭 액션로그 날림
                                                final MissionDetailRequest missionData = ViralMessageSender.createMission(
                                                        msId, strPeriodId, strPeriodCpnId, strPeriodRank, usrSelectSeq, themeName, benefitName);
                                                ViralMessageSender.shareMissionKakao(getBaseActivity(), missionData, true);
                                            }

                                            @Override
                                            public void onConfirm() {
                                                Logger.verbose(">> callbackComplete()");
                                                usrSelectSeq = "";
                                            }
                                        };
                                        challengeMission(msId, strPeriodId, strPeriodCpnId, ticketMsId, strPeriodRank, callback);
                                    }
                                }
                            });
                        }
                    }

                } else if (EMissionStatusCode.MISSION_STATUS_CODE_SUCCESS == eMissionStatusCode
                        && EBenefitStatusCode.BENEFIT_STATUS_CODE_SUCCESS_MISSION == eFriendMissionStatusCode) {
                    // isDigitalContents only chooses which analytics label is sent.
                    boolean isDigitalContents = missionDetailViews.isDigitalContents(categortId);
                    Logger.info("++ isDigitalContents : " + isDigitalContents);

                    if (isDigitalContents) {
                        AnalyticsTracker.trackActionEvent("Detail", "콘텐츠_받기", "-"); // 받기 버튼 클릭 액션로그 날림
                    } else {
                        AnalyticsTracker.trackActionEvent("Detail", "쿠폰_받기", "-"); // 받기 버튼 클릭 액션로그 날림
                    }

                    // 보유중인 혜택 받기 호출
                    postCouponDown(msId, beId, cpnId, rank);

                } else if (EMissionStatusCode.MISSION_STATUS_CODE_FAIL == eMissionStatusCode) {
                    PageRegistry.getInstance().launchPage(getContext(), LaunchArgs.createLogoutArgs(getActivityId(), false));

                } else if ((EMissionStatusCode.MISSION_STATUS_CODE_PATICIPATE_BEFORE == eMissionStatusCode  // 미션 참여 전
                        && EMissionStatusCode.MISSION_STATUS_CODE_SUCCESS == eBaseMissionStatusCode
                        && !strBayseMissionRoomSeq.equals(friendMissionRoomSeq)                       // 나의 방과 친구의 방이 같지 않은 경우
                        && EBenefitStatusCode.BENEFIT_STATUS_CODE_SUCCESS == eFriendMissionStatusCode)) {
                    joinFriendMission(msId, beId, cpnId, rank, userOpenNo, friendMissionRoomSeq);

                } else {
                    PageRegistry.getInstance().launchPage(getContext(), LaunchArgs.createLogoutArgs(getActivityId(), false));
                }
            }

        }

    }

    /**
     * Joins the chosen items of the category list, then of the content list, into comma-separated
     * id and name strings, and wraps them for the kind. Example: chosen ids 3 and 7 with 5
     * unchosen give "3,7". It returns null for an empty category list, for an unmatched kind, or
     * when an exception hits before any object is created.
     */
    private InputInfoData buildInputInfo(String msKind,
                                         List<CommonInputListInfo> listCategory,
                                         List<CommonInputListInfo> listContent) {

        InputInfoData oInputInfo = null;
        StringBuilder sbInterestId = new StringBuilder();
        StringBuilder sbInterestNm = new StringBuilder();

        try {
            int nCount = listCategory.size();
            // The content list is read only when the category list has items.
            if (nCount > 0) {
                for (int nIndex = 0; nIndex < nCount; ++nIndex) {
                    CommonInputListInfo item = listCategory.get(nIndex);

                    if (item.isChoice()) {
                        // The separator depends only on the id builder, so both builders get a
                        // comma at the same points.
                        if (!TextUtils.isEmpty(sbInterestId.toString())) {
                            sbInterestId.append(",");
                            sbInterestNm.append(",");
                        }
                        sbInterestId.append(item.getInterestId());
                        sbInterestNm.append(item.getInterestNm());
                    }
                }

                //==========================================================================================
                // 컨텐츠 정보 관심 주제를 조합한다.
                //==========================================================================================
                if (listContent != null) {
                    nCount = listContent.size();
                    for (int nIndex = 0; nIndex < nCount; ++nIndex) {
                        CommonInputListInfo item = listContent.get(nIndex);

                        if (item.isChoice()) {
                            if (!TextUtils.isEmpty(sbInterestId.toString())) {
                                sbInterestId.append(",");
                                sbInterestNm.append(",");
                            }
                            sbInterestId.append(item.getInterestId());
                            sbInterestNm.append(item.getInterestNm());
                        }
                    }
                }

                Logger.info("++ sbInterestId : " + sbInterestId.toString());
                Logger.info("++ sbInterestNm : " + sbInterestNm.toString());

                if ("MS00228".equals(msKind)) {
                    oInputInfo = new InputInfoData();
                    oInputInfo.setCategories(sbInterestId.toString());

                } else if ("MS00227".equals(msKind)) {
                    oInputInfo = new InputInfoData();
                    oInputInfo.setInterests(sbInterestId.toString());

                } else if ("MS00229".equals(msKind)) {
                    oInputInfo = new InputInfoData();
                    ArrayList<InputInfoData.MultiChoiceInfo> multiChoice = new ArrayList<>();
                    // MultiChoiceInfo is an inner class and needs an enclosing instance. A
                    // throwaway InputInfoData supplies it, not oInputInfo.
                    InputInfoData.MultiChoiceInfo newMultiChoiceInfo = new InputInfoData().new MultiChoiceInfo();

                    int nQustNo = -1;
                    try {
                        // The question number comes from the detail data's info object. A missing
                        // or non-numeric value leaves -1, which onConfirmClick rejects.
                        nQustNo = Integer.parseInt(detailData.getInfoInsOb().getQustNo());
                    } catch (Exception e) {
                        Logger.error(e);
                    }
                    int nChoiceNo = -1;
                    if (!TextUtils.isEmpty(sbInterestId.toString())) {
                        // With two or more chosen items, for example "2,4", parseInt throws. The
                        // outer catch ends the build and returns the object created above without
                        // a multi-choice list.
                        nChoiceNo = Integer.parseInt(sbInterestId.toString());
                    }

                    newMultiChoiceInfo.setQustNo(nQustNo);
                    newMultiChoiceInfo.setQustNoNo(nChoiceNo);
                    multiChoice.add(newMultiChoiceInfo);
                    oInputInfo.setMultiChoice(multiChoice);

                } else if ("MS00230".equals(msKind)) {
                    oInputInfo = new InputInfoData();
                    ArrayList<InputInfoData.EssayInfo> essayList = new ArrayList<>();
                    InputInfoData.EssayInfo newEssayInfo = new InputInfoData().new EssayInfo();
                    int nQustNo = -1;
                    try {
                        nQustNo = Integer.parseInt(detailData.getInfoInsOb().getQustNo());
                    } catch (Exception e) {
                        Logger.error(e);
                    }

                    newEssayInfo.setQustNo(nQustNo);
                    // The essay answer is the joined names string, not the ids.
                    newEssayInfo.setQuickRes(sbInterestNm.toString());

                    essayList.add(newEssayInfo);
                    oInputInfo.setEssay(essayList);
                }
            }
        } catch (Exception e) {
            Logger.error(e);
        }

        return oInputInfo;

    }

    /**
     * getLaunchIntentForPackage returns null when the package has no launchable activity.
     * startIntentSafely then does nothing.
     */
    private void launchApp(Context context, String packageName) {
        if (!TextUtils.isEmpty(packageName)) {
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
            startIntentSafely(context, intent);
        }
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK allows the start from a non-activity context. A SecurityException and
     * a missing handler each show a toast; any other exception is only printed.
     */
    private void openUrl(Context context, String url) {
        if (!TextUtils.isEmpty(url)) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(intent);
            } catch (SecurityException e) {
                e.printStackTrace();
                ViewUtil.showToastWithDuration(context, "SecurityException", false);

            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
                ViewUtil.showToast(context, context.getResources().getString(R.string.info_contents_not_active_application));

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A null intent is skipped. A missing activity shows the not-active toast, and other
     * exceptions are printed.
     */
    protected void startIntentSafely(Context context, Intent intent) {
        Logger.verbose(">> startIntent()");

        if (intent != null) {
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
                ViewUtil.showToast(context, context.getResources().getString(R.string.info_contents_not_active_application));

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Opens the ticket page for this mission and closes this screen. Without msBase nothing
     * happens and the screen stays open.
     */
    private void finishWithResult(MissionDetailViewData data) {
        Logger.verbose(">> ");
        if (data != null && data.getMsBase() != null) {
            goPage(LaunchArgs.createMissionTicketArgs(getActivityId(), data.getMsBase().getMsId(), data.getMsBase().getTicketMsId()));
            getBaseActivity().finish();
        }
    }

    /**
     * 설치된 application인지 판단한다.
     */
    public boolean isPackageInstalled(Context context, String packagename) {
        // An app counts as installed when AppUtils reports a version code above 0.
        return AppUtils.getAppVersionCode(context, packagename) > 0;
    }

    /**
     * '설치하기' 버튼에 대하여 iOS 제외 처리를 한다.
     */
    private void showNotIosPopup() {
        Logger.verbose(">> showNotIosPopup()");

        // The button both logs the event and leaves the screen, so the user cannot stay on an
        // install mission for this OS type.
        DialogUtils.showConfirmWithTitleById(getBaseActivity(),
                R.string.popup_not_ios_title,
                R.string.popup_mission_ios_msg,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        AnalyticsTracker.trackActionEvent("미션_OS_불일치_안내", "확인", "-"); // OK버튼 클릭 액션로그 날림
                        detailView.onBackPressed();
                    }
                });
    }

    /**
     * 티켓 적립 완료 메시지를 출력하고, 확인 시 화면을 갱신한다.
     */
    private void showTicketPopup(String strTicketCount) {
        // The count is read from detailData before the save, not from the save response.
        // Confirming reloads the screen.
        Logger.verbose(">> showTicketPopup()");

        if (getDetailView() != null) {
            final String strTicketMessage = getContext().getString(R.string.popup_mission_get_ticket_msg, strTicketCount);

            DialogUtils.showConfirm(getBaseActivity(),
                    strTicketMessage,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            AnalyticsTracker.trackActionEvent("티켓_적립_알림", "확인", "-"); // OK버튼 클릭 액션로그 날림
                            refreshView();
                        }
                    });
        }
    }

    /**
     * Returns silently, without an error, when the view is detached or both network checks are
     * false. Otherwise it hides the progress indicator and replays the stored request.
     */
    private void refreshView() {
        Logger.verbose(">> refreshView()");

        if (detailView == null) {
            return;
        }

        if (isNetworkUnavailable(getContext())) {
            return;
        }

        detailView.hideProgress();

        loadMissionDetail(isSavedSelection, msId, ticketMsId, benefitId, cpnId, rank, usrSelectSeq, themeName, benefitName, msRoomSeq, launchSource);
    }

    /**
     * 네트워크에 연결되어 있지 않으면 true를 반환한다.
     */
    private boolean isNetworkUnavailable(Context context) {
        boolean isEnableWifi = DeviceInfo.isEnableWifi(context);
        boolean isUsingMobile = DeviceInfo.isUsingMobile(context);
        Logger.info("++ isNotConnectNetwork() bIsEnableWifi : " + isEnableWifi + " , isUsingMobile : " + isUsingMobile);
        // True only when neither wifi nor mobile is reported. Example: wifi false and mobile true
        // gives true in the inner test and false as the result.
        return ((isEnableWifi || isUsingMobile) == true ? false : true);
    }

    /**
     * 현재 미션을 진행할 수 있는 상태인지 검사한다. 미션을 이미 달성한 경우
     * 또는 해당하지 않는 미션 종류이면 false를 반환한다.
     */
    public boolean isActionable() {
        // Any exception, such as detailData being null before the first load, ends in false.
        try {
            EMissionStatusCode eMissionStatusCode = detailData.getMsBase().getMsStat();

            if (EMissionStatusCode.MISSION_STATUS_CODE_SUCCESS.equals(eMissionStatusCode)
                    || EMissionStatusCode.MISSION_STATUS_CODE_GAIN_COMPLETE.equals(eMissionStatusCode)) {
                return false;

            } else if ("MS00221".equals(this.msKind) && isReceiverRegistered
                    || "MS00229".equals(this.msKind)
                    || "MS00230".equals(this.msKind)
                    || "MS00225".equals(this.msKind)
                    || "MS00226".equals(this.msKind)
                    || "MS00227".equals(this.msKind)
                    || "MS00228".equals(this.msKind)) {
                return true;
            }
        } catch (Exception e) {
            Logger.error(e);
        }
        return false;
    }

    /**
     * installReceiver를 동적으로 등록한다.(앱 설치 유무 확인용)
     */
    private void registerInstallReceiver() {
        // Registers at most one receiver. The flag is set before construction and registration, so
        // isActionable reports the install kind as actionable from this point.
        Logger.verbose(">> registerAppInstalledReceiver()");

        if (installReceiver != null) {
            Logger.info("-- registerAppInstalledReceiver() mSeedAppInstallReceiver가 이미 존재한다. ");

        } else {
            try {
                isReceiverRegistered = true;    // install receiver 가 등록된 상태이다.
                // The receiver runs this Runnable when a matching broadcast arrives, and that
                // hands control to onSeedAppInstalled.
                installReceiver = new SeedAppInstallReceiver(new Runnable() {
                    @Override
                    public void run() {
                        Logger.verbose(">> SeedAppInstallReceiver()::receiver()::run() ");
                        onSeedAppInstalled();
                    }
                });

                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
                intentFilter.addAction(Intent.ACTION_PACKAGE_REPLACED);
                // Package broadcasts carry a package: data URI. Without this scheme the filter
                // would not match ACTION_PACKAGE_ADDED or ACTION_PACKAGE_REPLACED.
                intentFilter.addDataScheme("package");

                getBaseActivity().registerReceiver(installReceiver, intentFilter);

            } catch (Exception e) {
                Logger.error(e);
            }
        }
    }

    /**
     * installReceiver를 동적으로 해제한다.(앱 설치 유무 확인용)
     */
    private void unregisterInstallReceiver() {
        Logger.verbose(">> unregisterAppInstalledReceiver()");

        // installReceiver is cleared only after unregisterReceiver returns. If it throws, the
        // reference stays set.
        if (installReceiver != null) {
            try {
                isReceiverRegistered = false;   // install receiver 가 해제된 상태이다.
                getBaseActivity().unregisterReceiver(installReceiver);
                installReceiver = null;
            } catch (Exception e) {
                Logger.error(e);
            }
        }
    }

    /**
     * App을 설치한 후, SaveBenefit을 진행할지 판단한다. : 앱 실행, 설치시만 구현한다.
     *
     * @return : true = Benefit Save 진행, false = 30분이 지남 (확인 시각을 갱신한다)
     */
    public boolean isAppCheckWithinLimit() {

        Logger.info("+++ SystemClock.elapsedRealtime() : " + SystemClock.elapsedRealtime());
        Logger.info("+++ mAppLastCheckTime : " + lastAppCheckTime);
        Logger.info("+++ (1000 * 60 * 30) : " + THIRTY_MINUTES);

        // elapsedRealtime counts from boot and includes deep sleep, so changing the wall clock
        // does not move this window. THIRTY_MINUTES is 60,000 × 30 = 1,800,000 ms. With
        // lastAppCheckTime at 0 and the device up for 2 hours (7,200,000 ms), the difference
        // exceeds the limit: the time is stamped and false is returned. A call 10 minutes later
        // (600,000 ms) returns true. The very first call, with lastAppCheckTime at 0, always
        // stamps the time and returns false, however long the device has been up.
        if (lastAppCheckTime == 0 || SystemClock.elapsedRealtime() - lastAppCheckTime > THIRTY_MINUTES) {
            lastAppCheckTime = SystemClock.elapsedRealtime();
            return false;
        }

        // The window is still open. Unlike the expired case, the stamp is not refreshed, so the 30
        // minutes still count from the earlier call.
        return true;
    }

    /**
     * Handles a package added or replaced while the receiver is registered. It compares the field
     * with the stored preference, both written from the same appId in onConfirmClick; the package
     * from the broadcast is not read here.
     */
    private void onSeedAppInstalled() {
        Logger.verbose(">> runFunctionAfterSeedAppInstalled()");

        // 저장해 놓은 PackageName을 가져온다.
        String strPackageName = PrefsStore.getNamedInstance(getContext(), "SHARED_PREF_NAME_APP_INFO").getString("app_package", "");

        Logger.info("++ mInstallPackageName : " + installPackageName);
        Logger.info("++ strPackageName : " + strPackageName);

        if (TextUtils.isEmpty(installPackageName) || TextUtils.isEmpty(strPackageName)) {
            Logger.info("-- return PackageName is Null");
            return;
        }

        if (!installPackageName.equals(strPackageName)) {
            Logger.info("-- return Do not match PackageName !!! mInstallPackageName : " + installPackageName + " , strPackageName : " + strPackageName);
            return;
        }

        // 1. 일정시간동안만 앱의 설치유무를 기억해 놓는다.
        boolean isAppInstalledTicketSavePossible = isAppCheckWithinLimit();
        Logger.info("++ isAppInstalledTicketSavePossible : " + isAppInstalledTicketSavePossible);

        if (isAppInstalledTicketSavePossible) {
            // 2. Receiver를 해제한다.
            unregisterInstallReceiver();

            // 3. 티켓 미션 Id가 있는 경우 해당 미션 진행 처리
            if (!TextUtils.isEmpty(ticketMsId)) {
                saveTicket(msId, ticketMsId);
            } else {
                saveBenefit(msId, benefitId, rank, cpnId);
            }
        }
    }

    /**
     * 티켓 or 쿠폰 발생을 위한 시간이 경과하였는지를 체크한다
     *
     * @return boolean
     */
    private boolean isIssueTimeClosed() {
        // Applies only to benefit missions, meaning a non-empty benefitId. On the last display day
        // (day difference below 1) it builds a remaining-time string from the server clock and the
        // display end time, and reports closed only when that string is "00:00". Any exception, or
        // one day or more left, gives false.
        int nDiffDay = 0;
        String strCheckTime = "";
        boolean bResult = true;

        if (!TextUtils.isEmpty(benefitId)) {
            try {
                // 현재 시간
                final String nowTime = DateUtil.formatNow(10);
                // 혜택 발급 마감 시간
                final String endTime = detailData.getMsBase().getDpEndDt();

                nDiffDay = DateUtil.diffDaysDpDate(nowTime, endTime);
                if (nDiffDay < 1) {
                    // The day difference uses the device clock from formatNow, but the remaining
                    // time uses the server time kept in SessionState.
                    final String remainTime = DateUtil.formatTime(10, SessionState.getInstance().getServerTimeMillis());
                    strCheckTime = DateUtil.getRemainingTimeString(remainTime, endTime, 10);
                }

                Logger.info("++ nDiffDay : " + nDiffDay);
                Logger.info("++ strCheckTime : " + strCheckTime);

                if ("00:00".equals(strCheckTime)) {
                    return bResult;
                }
            } catch (Exception e) {
                Logger.error(e);
            }
        }
        return false;
    }

    //############################################
    //
    //    Data layer 작업
    //
    // ############################################
    public void loadMissionDetail(
            final boolean isSavedSelection, final String msId, final String ticketMsId,
            final String benefitId, final String cpnId, final String rank, final String usrSelectSeq,
            final String themeName, final String benefitName, final String msRoomSeq, final int launchSource) {

        // Entry point for loading. Arguments are logged and stored first, then the request is
        // built.
        Logger.verbose(">> onLoadMissionDetailData()");

        Logger.info("++ strMsId : " + msId);
        Logger.info("++ strTicketMissionID : " + ticketMsId);
        Logger.info("++ strBenefitID : " + benefitId);
        Logger.info("++ strCpnID : " + cpnId);
        Logger.info("++ strRank : " + rank);
        Logger.info("++ strSelectSeq : " + usrSelectSeq);
        Logger.info("++ strThemeNm : " + themeName);
        Logger.info("++ strBenefitNm : " + benefitName);
        Logger.info("++ strMsRoomSeq : " + msRoomSeq);
        Logger.info("++ nLaunchSource : " + launchSource);

        // Every argument is stored so refreshView can replay the same request. Callers that
        // refresh later rely on these fields rather than on detailData.
        this.msId = msId;
        this.ticketMsId = ticketMsId;
        this.benefitId = benefitId;
        this.cpnId = cpnId;
        this.rank = rank;
        this.usrSelectSeq = usrSelectSeq;
        this.isSavedSelection = isSavedSelection;
        this.themeName = themeName;
        this.benefitName = benefitName;
        this.msRoomSeq = msRoomSeq;
        this.launchSource = launchSource;

        // With a ticket mission id only that id is sent. Otherwise the benefit id, coupon id and
        // rank go out, plus the saved selection when isSavedSelection is set.
        final MissionDetailRequest oRequestData = new MissionDetailRequest(this.msId);
        if (!TextUtils.isEmpty(this.ticketMsId)) {
            oRequestData.setTicketMsId(this.ticketMsId);
        } else {
            oRequestData.setBeId(benefitId);
            oRequestData.setCpnId(cpnId);
            oRequestData.setRank(rank);

            // 저장된 선택 정보가 있는 경우에만 선택 순번과 미션방 순번을 전송한다
            if (isSavedSelection) {
                if (!TextUtils.isEmpty(this.usrSelectSeq)) {
                    oRequestData.setUsrSelectSeq(this.usrSelectSeq);
                }
                if (!TextUtils.isEmpty(this.msRoomSeq)) {
                    oRequestData.setMsRoomSeq(this.msRoomSeq);
                }
            }
        }

        new RequestHandler(getBaseActivity()).request(
                oRequestData, RequestHandler.PopupMode.TRUE, new RequestHandler.ErrorCallback<MissionDetailViewData>() {
                    @Override
                    public void onError(final ServiceResult request) {
                        Logger.verbose(">> onLoadMissionDetailData() onError()");
                        // Every error callback in this class sets status code 2 on the result
                        // before handing it to showError.
                        request.setStatusCode(2);

                        detailView.showError(request);
                    }

                    @Override
                    public void onSuccess(MissionDetailViewData data) {
                        Logger.verbose(">> onLoadMissionDetailData() onSuccess()");
                        detailData = data;

                        if (detailData != null) {
                            String strErrorCode = detailData.getErrorCode();
                            int nResultCode = detailData.getResultCode();

                            // Either the success error code or a result code of 0 counts as
                            // success. Any other response assigns detailData but renders nothing.
                            if ("SUC_PROC_0000".equals(strErrorCode) || nResultCode == 0) {
                                // Without msBase, msId and msKind keep their previous values and
                                // nothing is rendered.
                                if (detailData.getMsBase() == null) {
                                    Logger.info("-- return msBase Object is null !!!");
                                    return;
                                }

                                // msId is replaced with the id the server returned, so later saves
                                // and refreshes use that id. msKind is set only here.
                                MissionDetailPresenter2.this.msId = detailData.getMsBase().getMsId();                  // UI사용
                                msKind = detailData.getMsBase().getMsKind();         // UI사용

                                //================================================================
                                //@미션 렌더링을 한다.
                                //================================================================
                                renderMission();
                            }
                        }
                    }
                });
    }

    /**
     * Saves the ticket. The mission is marked as succeeded only for the success code, but the
     * ticket popup appears for every response that reaches onSuccess, and its confirm reloads the
     * screen.
     */
    public void saveTicket(String msId, String strTicketMissionID) {
        Logger.verbose(">> goTicketSave()");

        final AttendanceCheckRequest oRequestData = new AttendanceCheckRequest(true);
        oRequestData.setMsId(msId);
        oRequestData.setTicketMsId(strTicketMissionID);

        new RequestHandler(getBaseActivity()).request(
                oRequestData, RequestHandler.PopupMode.TRUE, new RequestHandler.ErrorCallback<CommonInterfaceData>() {
                    @Override
                    public void onError(final ServiceResult request) {
                        Logger.verbose(">> goTicketSave() onError()");
                        request.setStatusCode(2);
                        detailView.showError(request);
                    }

                    @Override
                    public void onSuccess(CommonInterfaceData data) {
                        Logger.verbose(">> goTicketSave() onSuccess()");

                        int nResultCode = data.getResultCode();
                        String strResultMsg = data.getResultMsg();
                        String strErrorCode = data.getErrorCode();
                        String strTicketCount = detailData.getMsBase().getTicketCnt();

                        if (isSuccessCode(strErrorCode)) {
                            SessionState.getInstance().setMissionSuccess(msId);
                        }

                        showTicketPopup(strTicketCount);
                    }

                });
    }

    /**
     * 미션 도전하기를 처리하는 공통 함수
     *
     * @param strMsId       : 미션ID
     * @param strBeId       : 베네핏ID
     * @param strProdId     : 상품ID
     * @param strTicketMsId : 티켓 미션ID
     * @param strRank       : 베네핏Rank
     * @param callback
     */
    public void challengeMission(String strMsId, String strBeId, String strProdId, String strTicketMsId, String strRank, final MissionCallback callback) {
        // Sends the challenge as a ticket-type request when a ticket mission id exists and as a
        // pass-type request otherwise. In the pass case, the coupon id and rank are sent only when
        // they are non-empty.
        Logger.verbose(">> onChallenge()");

        Logger.info("++ strMsId : " + strMsId);
        Logger.info("++ strBeId : " + strBeId);
        Logger.info("++ strProdId : " + strProdId);
        Logger.info("++ strTicketMsId : " + strTicketMsId);
        Logger.info("++ strRank : " + strRank);


        EMissionTypeCode eMissionTypeCode = EMissionTypeCode.MISSION_TYPE_CODE_TICKET;
        if (TextUtils.isEmpty(strTicketMsId)) {
            eMissionTypeCode = EMissionTypeCode.MISSION_TYPE_CODE_PASS;
        }

        final MissionChallengeRequest oRequestData = new MissionChallengeRequest(eMissionTypeCode);
        oRequestData.setMsId(strMsId);

        if (!TextUtils.isEmpty(strTicketMsId)) {
            oRequestData.setTicketMsId(strTicketMsId);
        } else {
            oRequestData.setBeId(strBeId);
            if (!TextUtils.isEmpty(strProdId)) {
                oRequestData.setProdId(strProdId);
            }
            if (!TextUtils.isEmpty(strRank)) {
                oRequestData.setRank(strRank);
            }
        }

        new RequestHandler(getBaseActivity()).request(
                oRequestData, RequestHandler.PopupMode.FALSE, new RequestHandler.ErrorCallback<MissionChallengeData>() {
                    @Override
                    public void onError(final ServiceResult request) {
                        Logger.verbose(">> onChallenge() onError()");
                        request.setStatusCode(2);
                        detailView.showError(request);
                    }

                    @Override
                    public void onSuccess(MissionChallengeData data) {
                        Logger.verbose(">> onChallenge() onSuccess()");

                        int nResultCode = data.getResultCode();
                        String strResultMsg = data.getResultMsg();
                        String strErrorCode = data.getErrorCode();
                        String strUsrSelectSeq = data.getUsrSelectSeq();

                        Logger.info("++ strUsrSelectSeq : " + strUsrSelectSeq);

                        // The status update depends on the success code, but onSelect runs for
                        // every response that reaches onSuccess, possibly with an empty sequence.
                        // onConfirm is never called from here.
                        if (isSuccessCode(strErrorCode)) {
                            setMissionStatus(EMissionStatusCode.MISSION_STATUS_CODE_PATICIPATE_BEFORE);
                        }

                        if (callback != null) {
                            callback.onSelect(strUsrSelectSeq);
                        }

                    }

                });
    }

    /**
     * 친구 초대 미션 참여를 처리하는 함수
     *
     * @param strMsId        : 미션ID
     * @param strBeId        : 베네핏ID
     * @param strProdId      : 상품ID
     * @param strRank        : 베네핏Rank
     * @param strUsrOpneNo   : 단말번호
     * @param strMsRoomSeq   : 등록된 미션 방ID
     */
    public void joinFriendMission(String strMsId, String strBeId, String strProdId,
                                          String strRank, String strUsrOpneNo, String strMsRoomSeq) {
        // Joins a friend's mission room. The request error shows the error and then reloads.
        Logger.verbose(">> onFriendJoin()");

        Logger.info("++ strMsId : " + strMsId);
        Logger.info("++ strBeId : " + strBeId);
        Logger.info("++ strProdId : " + strProdId);
        Logger.info("++ strRank : " + strRank);
        Logger.info("++ strUsrOpneNo : " + strUsrOpneNo);
        Logger.info("++ strMsRoomSeq : " + strMsRoomSeq);

        final FriendJoinRequest oRequestData = new FriendJoinRequest(
                strMsId, strRank, strBeId, strProdId,
                strUsrOpneNo, strMsRoomSeq);

        new RequestHandler(getBaseActivity()).request(
                oRequestData, RequestHandler.PopupMode.TRUE, new RequestHandler.ErrorCallback<MissionFriendJoinData>() {
                    @Override
                    public void onError(final ServiceResult request) {
                        Logger.verbose(">> onFriendJoin() onError()");
                        request.setStatusCode(2);
                        detailView.showError(request);

                        refreshView();
                    }

                    @Override
                    public void onSuccess(MissionFriendJoinData data) {
                        Logger.verbose(">> onFriendJoin() onSuccess()");

                        int nResultCode = data.getResultCode();
                        String strResultMsg = data.getResultMsg();
                        String strErrorCode = data.getErrorCode();
                        String strSuccessType = data.getSuccessType();

                        Logger.info("++ nResultCode : " + nResultCode);
                        Logger.info("++ strResultMsg : " + strResultMsg);
                        Logger.info("++ strErrorCode : " + strErrorCode);
                        Logger.info("++ strSuccessType : " + strSuccessType);

                        String strTitle = getContext().getString(R.string.popup_default_title);
                        String strMessage = getContext().getString(R.string.popup_mission_complete);

                        // Success type A2 shows the invite message, and its button neither reloads
                        // nor updates the mission status. B1 and B2 show the coupon message; other
                        // types show the completion message. In both of those cases the button
                        // reloads the screen.
                        if ("A2".equals(strSuccessType)) {
                            strMessage = getContext().getString(R.string.mission_detail_invite_friend_be_p07);

                            DialogUtils.showConfirmWithTitle(getBaseActivity(),
                                    strTitle,
                                    strMessage,
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                        }
                                    });

                        } else {
                            if ("B1".equals(strSuccessType) || "B2".equals(strSuccessType)) {
                                strMessage = getContext().getString(R.string.popup_message_mi_be_p05);
                            }

                            if (isSuccessCode(strErrorCode)) {
                                setMissionStatus(EMissionStatusCode.MISSION_STATUS_CODE_PATICIPATE);
                            }

                            DialogUtils.showConfirmWithTitle(getBaseActivity(),
                                    strTitle,
                                    strMessage,
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            if ("B1".equals(strSuccessType) || "B2".equals(strSuccessType)) {
                                                AnalyticsTracker.trackActionEvent("쿠폰_획득_알림", "확인", "-"); // 확인 버튼 클릭 액션로그 날림
                                            } else {
                                                AnalyticsTracker.trackActionEvent("미션_참여_완료_알림", "확인", "-"); // OK버튼 클릭 액션로그 날림
                                            }

                                            refreshView();
                                        }
                                    });
                        }
                    }

                });
    }

    /**
     * 선택한 입력 정보를 저장한다.
     *
     * @param data
     * @param inputInfo
     */
    private void postInput(final MissionDetailViewData data, final InputInfoData inputInfo) {
        // Saves the chosen inputs. It needs detail data with msBase and a non-null input object,
        // and otherwise returns after logging. The benefit id and rank come from the friend info
        // when there is one.
        Logger.verbose(">> onPostInputApi()");

        if (data == null) {
            Logger.info("-- return oData is Null !!!");
            return;
        }

        if (data.getMsBase() == null) {
            Logger.info("-- return  oData.getMsBase is Null !!!");
            return;
        }

        if (inputInfo == null) {
            Logger.info("-- return oInputInfo is Null !!!");
            return;
        }

        String msIdData = data.getMsBase().getMsId();
        String ticketMissionIdData = data.getMsBase().getTicketMsId();
        String benefitIdData = "";
        String rankData = "";
        EMissionCase eMissionCase = data.getMsBase().getMsCase();

        MissionDetailViewData.FriendInfo friendInfo = data.getFriendOb();
        if (friendInfo != null) {
            benefitIdData = friendInfo.getBeId();
            rankData = friendInfo.getSetRank();
        }

        Logger.info("++ strMsId : " + msIdData);
        Logger.info("++ strTicketMsId : " + ticketMissionIdData);
        Logger.info("++ strBeId : " + benefitIdData);
        Logger.info("++ strRank : " + rankData);
        Logger.info("++ eMsCase : " + eMissionCase.name());
        Logger.info("++ oInputInfo : " + inputInfo);

        AnalyticsTracker.trackActionEvent("Detail", "저장하기", "-"); // 저장버튼 클릭 액션로그 날림

        final PostInputRequest oRequestData = new PostInputRequest(msIdData, eMissionCase, inputInfo);

        if (!TextUtils.isEmpty(ticketMissionIdData)) {
            oRequestData.setTicketMsId(ticketMissionIdData);
        } else {
            if (!TextUtils.isEmpty(benefitIdData)) {
                oRequestData.setBeId(benefitIdData);
            }
            if (!TextUtils.isEmpty(rankData)) {
                oRequestData.setRank(rankData);
            }
        }

        new RequestHandler(getBaseActivity()).request(
                oRequestData, RequestHandler.PopupMode.TRUE, new RequestHandler.ErrorCallback<TlifeInterfaceData>() {
                    @Override
                    public void onError(final ServiceResult request) {
                        Logger.verbose(">> onPostInputApi() onError()");

                        DialogUtils.showConfirmById(getBaseActivity(),
                                R.string.popup_mission_input_fail_msg,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        AnalyticsTracker.trackActionEvent("정보_저장_실패_알림", "확인", "-"); // 저장 실패 안내창 확인 버튼 클릭 액션로그 날림
                                    }

                                });
                        // The failure dialog opens and the reload starts at once; the reload does
                        // not wait for the dialog's button.
                        refreshView();
                    }

                    @Override
                    public void onSuccess(TlifeInterfaceData data) {
                        Logger.verbose(">> onPostInputApi() onSuccess()");

                        int nResultCode = data.getResultCode();
                        String strResultMsg = data.getResultMsg();
                        String strErrorCode = data.getErrorCode();

                        if ("SUC_PROC_0000".equals(strErrorCode)) {
                            if (!TextUtils.isEmpty(ticketMissionIdData)) {
                                saveTicket(msIdData, ticketMissionIdData);
                            } else {
                                // After a successful input save the ticket or benefit save uses
                                // the benefitId, rank and cpnId fields, not the friend-info values
                                // sent with the input request.
                                saveBenefit(msIdData, benefitId, rank, cpnId);
                            }
                        }
                    }
                });
    }

    /**
     * 보유중인 혜택(쿠폰)을 받는다.
     *
     * @param strMsId
     * @param strBeId
     * @param strProdId
     * @param strRank
     */
    private void postCouponDown(String strMsId, String strBeId, String strProdId, String strRank) {
        // Claims a benefit already held after the invite mission succeeded. The response handling
        // matches saveBenefit, except that a response without the success code shows no dialog.
        Logger.verbose(">> onPostCouponDown()");

        Logger.info("++ strMsId : " + strMsId);
        Logger.info("++ strBeId : " + strBeId);
        Logger.info("++ strProdId : " + strProdId);
        Logger.info("++ strRank : " + strRank);


        // The mission package's BenefitSaveRequest is fully qualified because the benefit
        // package's class of the same name is imported. Its constructor takes beId, msId, rank and
        // prodId in that order.
        final com.skt.core.serverinterface.command.mission.BenefitSaveRequest oRequestData = new com.skt.core.serverinterface.command.mission.BenefitSaveRequest(
                strBeId, strMsId, strRank, strProdId);

        new RequestHandler(getBaseActivity()).request(
                oRequestData, RequestHandler.PopupMode.TRUE, new RequestHandler.ErrorCallback<BenefitSaveData>() {
                    @Override
                    public void onError(final ServiceResult request) {
                        Logger.verbose(">> onPostCouponDown() onError()");
                        request.setStatusCode(2);

                        detailView.showError(request);
                    }

                    @Override
                    public void onSuccess(BenefitSaveData saveData) {
                        Logger.verbose(">> onPostCouponDown() onSuccess()");

                        int nResultCode = saveData.getResultCode();
                        String strResultMsg = saveData.getResultMsg();
                        String strErrorCode = saveData.getErrorCode();

                        if ("SUC_PROC_0000".equals(strErrorCode)) {

                            if (isSuccessCode(strErrorCode)) {
                                setBenefitStatus(saveData);

                                if (!TextUtils.isEmpty(msId) && !isSavedSelection) {
                                    SessionState.getInstance().setMissionSuccess(msId);
                                }
                            }

                            EBenefitStatusCode eBenefitTakenCode = saveData.getBeTakenStatusCd();
                            if (EBenefitStatusCode.BENEFIT_STATUS_CODE_AMOUNT_FAIL == eBenefitTakenCode) {
                                // 수량 초과일 때
                                DialogUtils.showConfirmById(getBaseActivity(),
                                        R.string.popup_message_mi_be_p09,
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                if (which == DialogInterface.BUTTON_POSITIVE) {
                                                    final Bundle args = LaunchArgs.createLogoutArgs(getActivityId(), false);
                                                    PageRegistry.getInstance().launchPage(getContext(), args);
                                                } else {
                                                    refreshView();
                                                }
                                            }
                                        });

                            } else {
                                // 쿠폰 or 콘텐츠만
                                DialogUtils.showConfirmById(getBaseActivity(),
                                        R.string.popup_message_mi_be_p10,
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                if (which == DialogInterface.BUTTON_POSITIVE) {
                                                    // 보유혜택페이지로 이동
                                                    Bundle args = LaunchArgs.createCouponArgs(benefitId, null, saveData.getUseStatusCd().getCode());
                                                    goPage(args);
                                                    finishActivity();
                                                } else {
                                                    refreshView();
                                                }
                                            }
                                        });
                            }
                        }
                    }
                });
    }

    /**
     * 미션 완료 후 혜택을 저장한다
     *
     * @param strMsId  : 미션Id
     * @param strBeId  : 베네필Id
     * @param strRank  : 혜택의 순서
     * @param strCpnId : 상품코드
     */
    public void saveBenefit(final String strMsId, final String strBeId, final String strRank, final String strCpnId) {
        // Saves the benefit after a mission action. Session state changes only for the success
        // code. One of the two dialogs is shown for every non-null response, and any button other
        // than positive reloads the screen.
        Logger.verbose(">> onPostBenefitSave()");

        Logger.info("++ strMsId : " + strMsId);
        Logger.info("++ strBeId : " + strBeId);
        Logger.info("++ strSetRank : " + strRank);
        Logger.info("++ strProdId : " + strCpnId);

        // This request takes the add-mission deal code, then the beId, coupon id and rank. The
        // mission id is attached only when it is non-empty.
        final BenefitSaveRequest oRequestData = new BenefitSaveRequest(
                ESelectDealCode.SELECT_DEAL_CODE_ADD_MISSION, strBeId, strCpnId, strRank);

        if (!TextUtils.isEmpty(strMsId)) {
            oRequestData.setMissionId(strMsId);
        }


        new RequestHandler(getBaseActivity()).request(
                oRequestData, RequestHandler.PopupMode.TRUE, new RequestHandler.ErrorCallback<BenefitSaveData>() {

                    @Override
                    public void onError(final ServiceResult request) {
                        Logger.verbose(">> onPostBenefitSave() onError()");
                        request.setStatusCode(2);
                        detailView.showError(request);
                    }

                    @Override
                    public void onSuccess(BenefitSaveData saveData) {
                        Logger.verbose(">> onPostBenefitSave() onSuccess()");

                        if (saveData == null) {
                            return;
                        }

                        String strErrorCode = saveData.getErrorCode();
                        int nResultCode = saveData.getResultCode();
                        String strResultMsg = saveData.getResultMsg();
                        Logger.info("++ strErrorCode : " + strErrorCode);
                        Logger.info("++ nResultCode : " + nResultCode);
                        Logger.info("++ strResultMsg : " + strResultMsg);
                        Logger.info("++ beTakenStatusCd : " + saveData.getBeTakenStatusCd());

                        if (isSuccessCode(strErrorCode)) {
                            setBenefitStatus(saveData);

                            if (!TextUtils.isEmpty(msId) && !isSavedSelection) {
                                SessionState.getInstance().setMissionSuccess(msId);
                            }
                        }

                        if (EBenefitStatusCode.BENEFIT_STATUS_CODE_AMOUNT_FAIL == saveData.getBeTakenStatusCd()) {
                            // 수량 초과일 때
                            DialogUtils.showConfirmById(getBaseActivity(),
                                    R.string.popup_message_mi_be_p09,
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                                final Bundle args = LaunchArgs.createLogoutArgs(getActivityId(), false);
                                                PageRegistry.getInstance().launchPage(getContext(), args);
                                            } else {
                                                refreshView();
                                            }
                                        }
                                    });

                        } else {
                            // 쿠폰 or 콘텐츠만
                            DialogUtils.showConfirmById(getBaseActivity(),
                                    R.string.popup_message_mi_be_p10,
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                                // 보유혜택페이지로 이동
                                                Bundle args = LaunchArgs.createCouponArgs(benefitId, null, saveData.getUseStatusCd().getCode());
                                                goPage(args);
                                                finishActivity();
                                            } else {
                                                refreshView();
                                            }
                                        }
                                    });
                        }
                    }
                });
    }

    /**
     * 베네핏에 대한 정보를 가져온다.
     *
     * @param strMsId           : 미션Id
     * @param strBeId           : 베네필Id
     * @param strRank           : 혜택의 순서
     * @param strCpnId          : 상품코드
     * @param strMsCpnId        : 미션에서 던진 상품코드
     * @param strTicketMsId     : 티켓 미션Id
     * @param strUsrSelectSeq   : 사용자 선택 순번
     * @param strMsRoomSeq      : 현재 저장하고 있는 미션방 순번
     * @param strUsrOpneNo      : 사용자 단말번호
     * @param strReqTypeMission : 미션 요청 타입
     */
    public void getBenefitCpnStat(String strMsId, String strBeId, String strRank,
                                          String strCpnId, String strMsCpnId, String strTicketMsId,
                                          String strUsrSelectSeq, String strMsRoomSeq,
                                          String strUsrOpneNo, String strReqTypeMission) {
        // Checks the coupon and mission status first, then continues according to
        // strReqTypeMission. Rank, ticket id, selection sequence and open number are not part of
        // this request; they are only passed on to the follow-up call. Callers in this class pass
        // "" as strMsCpnId.
        Logger.verbose(">> onBenefitGetCpnStat()");

        Logger.info("++ strMsId : " + strMsId);
        Logger.info("++ strBeId : " + strBeId);
        Logger.info("++ strSetRank : " + strRank);
        Logger.info("++ strCpnId : " + strCpnId);
        Logger.info("++ strMsCpnId : " + strMsCpnId);
        Logger.info("++ strMsRoomSeq : " + strMsRoomSeq);
        Logger.info("++ strUsrOpneNo : " + strUsrOpneNo);
        Logger.info("++ strReqTypeMission : " + strReqTypeMission);

        final CpnStatRequest oRequestData = new CpnStatRequest(strCpnId, strMsCpnId);

        if (!TextUtils.isEmpty(strMsId)) {
            oRequestData.setMsId(strMsId);
        }
        if (!TextUtils.isEmpty(strBeId)) {
            oRequestData.setBeId(strBeId);
        }
        if (!TextUtils.isEmpty(strMsRoomSeq)) {
            oRequestData.setMsRoomSeq(strMsRoomSeq);
        }

        new RequestHandler(getBaseActivity()).request(
                oRequestData, RequestHandler.PopupMode.TRUE, new RequestHandler.ErrorCallback<MissionCpnStatData>() {

                    @Override
                    public void onError(final ServiceResult request) {
                        Logger.verbose(">> onBenefitGetCpnStat() onError()");
                        request.setStatusCode(2);
                        detailView.showError(request);

                        refreshView();
                    }

                    @Override
                    public void onSuccess(MissionCpnStatData data) {
                        Logger.verbose(">> onBenefitGetCpnStat() onSuccess()");

                        if (data != null) {
                            String strErrorCode = data.getErrorCode();
                            int nResultCode = data.getResultCode();
                            String strResultMsg = data.getResultMsg();

                            Logger.info("++ strErrorCode : " + strErrorCode);
                            Logger.info("++ nResultCode : " + nResultCode);
                            Logger.info("++ strResultMsg : " + strResultMsg);

                            EBenefitStatusCode eBeStat = data.getBeStat();
                            EMissionStatusCode eMsStat = data.getMsStat();
                            Logger.info("++ beStat : " + eBeStat.getDesc());
                            Logger.info("++ msStat : " + eMsStat.getDesc());

                            // The checks run in order: sold out shows a dialog; a completed
                            // mission reloads, unless this is a join; a failed mission shows a
                            // dialog that finishes the activity; only otherwise does the request
                            // type decide.
                            if (EBenefitStatusCode.BENEFIT_STATUS_CODE_AMOUNT_FAIL == eBeStat) {
                                // 혜택의 수량이 모두 소진되었다.
                                DialogUtils.showConfirmById(getBaseActivity(),
                                        R.string.popup_message_mi_be_p09,
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                if (which == DialogInterface.BUTTON_POSITIVE) {
                                                    final Bundle args = LaunchArgs.createLogoutArgs(getActivityId(), false);
                                                    PageRegistry.getInstance().launchPage(getContext(), args);
                                                }
                                            }
                                        });

                            } else if (EMissionStatusCode.MISSION_STATUS_CODE_SUCCESS == eMsStat && !reqTypeBeforeJoin.equals(strReqTypeMission)) {
                                // 나의 미션이 완료가 되었다면 화면을 갱신한다.
                                refreshView();

                            } else if (EMissionStatusCode.MISSION_STATUS_CODE_FAIL == eMsStat) {
                                DialogUtils.showConfirmById(getBaseActivity(),
                                        R.string.popup_mission_join_disabled_msg,
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                AnalyticsTracker.trackActionEvent("Detail", "메인으로_가기", "-"); // 확인 버튼 클릭 액션로그 날림
                                                getBaseActivity().finish();
                                            }
                                        });
                            } else {
                                // 요청 타입에 따라서 동작을 한다.
                                switch (strReqTypeMission) {
                                    case reqTypeBeforeChallenge:    // 도전전 미션 도전 하기에서 쓰이는 타입
                                    case reqTypeProgress:         // 진행 중인 미션 타입
                                        // Before a challenge and while in progress, an empty
                                        // sequence means challenge first and then share. A
                                        // non-empty sequence shares directly with it.
                                        if (TextUtils.isEmpty(strUsrSelectSeq)) {
                                            final String strPeriodBenefitId = strBeId;
                                            final String strPeriodPeriodCpdId = strCpnId;
                                            final String strPeriodRank = strRank;

                                            // 도전하고 카카오톡 초대하기를 진행한다.
                                            ViralMessageSender.showKakaoChoice(getBaseActivity(), true, new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    if (which == DialogInterface.BUTTON_POSITIVE) {
                                                        // 카카오톡 연결 : 예
                                                        final MissionCallback callback = new MissionCallback() {
                                                            @Override
                                                            public void onSelect(String strUsrSelectSeq) {
                                                                Logger.verbose(">> callbackComplete()");
                                                                Logger.info("++ strUsrSelectSeq : " + strUsrSelectSeq);
                                                                usrSelectSeq = strUsrSelectSeq;

                                                                AnalyticsTracker.trackActionEvent("Detail", "카카오톡_친구_초대하기", "-"); // OK버튼 클릭 액션로그 날림
                                                                final MissionDetailRequest missionData = ViralMessageSender.createMission(
                                                                        strMsId, strPeriodBenefitId, strPeriodPeriodCpdId,
                                                                        strPeriodRank, usrSelectSeq, themeName, benefitName);
                                                                ViralMessageSender.shareMissionKakao(getBaseActivity(), missionData, true);
                                                            }

                                                            @Override
                                                            public void onConfirm() {
                                                                Logger.verbose(">> callbackComplete()");
                                                                usrSelectSeq = "";
                                                            }

                                                        };

                                                        challengeMission(strMsId, strPeriodBenefitId, strPeriodPeriodCpdId, strTicketMsId, strPeriodRank, callback);
                                                    }
                                                }
                                            });

                                        } else {

                                            ViralMessageSender.showKakaoChoice(getBaseActivity(), true, new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    if (which == DialogInterface.BUTTON_POSITIVE) {
                                                        // 카카오톡 연결 : 예
                                                        AnalyticsTracker.trackActionEvent("Detail", "카카오톡_친구_초대하기", "-"); // OK버튼 클릭 액션로그 날림
                                                        final MissionDetailRequest missionData = ViralMessageSender.createMission(
                                                                strMsId, strBeId, strCpnId,
                                                                strRank, strUsrSelectSeq, themeName, benefitName);
                                                        ViralMessageSender.shareMissionKakao(getBaseActivity(), missionData, true);
                                                    }
                                                }
                                            });
                                        }
                                        break;

                                    // The join tag leads straight to joinFriendMission with the
                                    // same ids, open number and room sequence.
                                    case reqTypeBeforeJoin:
                                        joinFriendMission(strMsId, strBeId, strCpnId, strRank, strUsrOpneNo, strMsRoomSeq);
                                        break;

                                    case reqTypeComplete:
                                        refreshView();
                                        break;
                                }
                            }
                        }
                    }
                });
    }

    //############################################
    //
    //    UI 작업
    //
    // ############################################

    private boolean isSuccessCode(String strErrorCode) {
        // Only this exact error code counts as success; result codes are not consulted.
        return ("SUC_PROC_0000".equals(strErrorCode));
    }

    /**
     * 혜택 미션이면 미션 상태를 세션에 반영한다
     */
    private void setMissionStatus(EMissionStatusCode eMissionStatusCode) {
        // Without a benefit id nothing is recorded. Otherwise the session stores the status under
        // the benefitId field.
        if (TextUtils.isEmpty(benefitId)) {
            Logger.info("-- doSetDataMsStatusForRefreshHome() 혜택 미션이 아니다.");
            return;
        }
        SessionState.getInstance().setMissionStatus(benefitId, eMissionStatusCode);
    }

    /**
     * 혜택 저장후, 혜택 상태를 변경한다
     *
     * @param saveData
     */
    private void setBenefitStatus(final BenefitSaveData saveData) {
        // Records the outcome of a save in the session under the benefitId field. A sold-out
        // result calls setSoldOut with false, NONE records nothing, and any other status is stored
        // along with the use status.
        if (TextUtils.isEmpty(this.benefitId) || saveData == null) {
            Logger.info("-- doSetDataForRefreshHome() 혜택 미션이 아니다. 또는 BenefitSaveData is null");
            return;
        }

        switch (saveData.getBeTakenStatusCd()) {
            case BENEFIT_STATUS_CODE_AMOUNT_FAIL:
                // 혜택개수가 소진된 상태이다.
                SessionState.getInstance().setSoldOut(this.benefitId, false);
                break;
            case BENEFIT_STATUS_CODE_NONE:
                Logger.info("-- doSetDataForRefreshHome() 혜택 상태 값이 없다.");
                break;

            default:
                // 다른 혜택 상태
                // --> 변경한다.
                SessionState.getInstance().setBenefitStatus(this.benefitId, saveData.getBeTakenStatusCd(), saveData.getUseStatusCd());
                break;
        }
    }

    /**
     * Maps the kind code to a title resource. MS00229 and MS00230 share one title, and an unknown
     * code leaves the current title in place.
     */
    private void setTitle(String kind) {

        int titleId;

        switch (kind) {
            case "MS00231":
                titleId = R.string.mission_detail_mission_title_tlife_intro;
                break;
            case "MS00221":
                titleId = R.string.mission_detail_mission_title_app_install;
                break;
            case "MS00222":
                titleId = R.string.mission_detail_mission_title_app_execute;
                break;
            case "MS00229":
            case "MS00230":
                titleId = R.string.mission_detail_mission_title_info_input;
                break;
            case "MS00227":
                titleId = R.string.mission_detail_mission_title_interest;
                break;
            case "MS00228":
                titleId = R.string.mission_detail_mission_title_prefer_category;
                break;
            case "MS00225":
                titleId = R.string.mission_detail_mission_title_link_catalog;
                break;
            case "MS00226":
                titleId = R.string.mission_detail_mission_title_link_video;
                break;
            case "MS00223":
                titleId = R.string.mission_detail_mission_invite_friend_title;
                break;
            default:
                titleId = -1;
                break;
        }

        if (titleId > -1) {
            detailView.setTitleText(titleId);
        }
    }
}
