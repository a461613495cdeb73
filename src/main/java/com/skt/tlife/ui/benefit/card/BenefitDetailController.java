/*
 * Drives the action buttons of one benefit card. A click picks the basic or the additional deal,
 * then runs a chain of integer step codes that checks login, taken, mission and category state.
 * The chain ends in a popup, a page launch, an external app or a server request.
 * dispatchPerformStep hands each code to dispatchMainPerformStep, whose handler returns the next
 * code, until 999 (done), -1 (silent stop) or -99 (error toast). Server replies come back through
 * handleResponse and handleFailResponse, which update the SessionState cache and benefitInfo and
 * show result popups. setCardData or setCardDataAndMusicId must run before any click, because
 * nearly every step reads cardData, benefitInfo and the shared fields basicBenefit,
 * seriesItemPosition and musicId.
 */
package com.skt.tlife.ui.benefit.card;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.skt.common.config.AppConfig;
import com.skt.common.log.Logger;
import com.skt.common.utility.DateUtil;
import com.skt.common.utility.DeviceInfo;
import com.skt.core.errorcode.ServiceResult;
import com.skt.core.benefit.BenefitUtils;
import com.skt.core.serverinterface.command.Commands;
import com.skt.core.serverinterface.command.benefit.BenefitSaveRequest;
import com.skt.core.serverinterface.a.d.mybox.CouponboxUse;
import com.skt.core.serverinterface.command.mission.MissionDetailRequest;
import com.skt.core.serverinterface.data.InterfaceData;
import com.skt.core.serverinterface.data.benefit.BenefitSaveData;
import com.skt.core.serverinterface.data.benefit.CommonSeriesListInfo;
import com.skt.core.serverinterface.data.common.AdditionDealInfo;
import com.skt.core.serverinterface.data.common.BenefitCardData;
import com.skt.core.serverinterface.data.common.BenefitInfo;
import com.skt.core.serverinterface.data.common.CommonBeCpnObInfo;
import com.skt.core.serverinterface.data.common.CommonMissionInfo;
import com.skt.core.serverinterface.data.common.CommonMultiMediaObInfo;
import com.skt.core.serverinterface.data.common.EBenefitStatusCode;
import com.skt.core.serverinterface.data.common.EMainCategory;
import com.skt.core.serverinterface.data.common.EMissionStatusCode;
import com.skt.core.serverinterface.data.common.ESelectDealCode;
import com.skt.core.serverinterface.data.common.EmoticonInfo;
import com.skt.core.serverinterface.data.my.box.CouponboxUseData;
import com.skt.core.serverinterface.data.my.common.EUseStatusCode;
import com.skt.core.session.SessionState;
import com.skt.status.StatusInfo;
import com.skt.tlife.R;
import com.skt.tlife.analytics.AnalyticsSupport;
import com.skt.tlife.analytics.AnalyticsTracker;
import com.skt.tlife.dialog.ClipboardHelper;
import com.skt.tlife.dialog.DialogUtils;
import com.skt.tlife.dialog.UiUtil;
import com.skt.tlife.manager.ExternalAppLauncher;
import com.skt.tlife.ui.args.DownloadController;
import com.skt.tlife.ui.args.LaunchArgs;
import com.skt.tlife.ui.args.RequestHandler;
import com.skt.tlife.ui.base.BaseActivity;
import com.skt.tlife.ui.base.BaseView;
import com.skt.tlife.ui.permission.ViralMessageSender;
import com.skt.tlife.ui.dialog.CommonDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter bound to a BenefitCardBinder; getView returns that binder. One instance serves one
 * card at a time and keeps per-click state in fields, so the card data, the deal choice and the
 * series position are shared by every step, request builder and analytics call below.
 */
public class BenefitDetailController extends BenefitBasePresenter implements AnalyticsSupport {

    /**
     * Becomes true only in setSeriesItemPosition and is cleared by resetSeriesItemData.
     * openMultiMediaViewer reads it to decide between downloading the chosen series item and
     * downloading the whole taken content.
     */
    private boolean seriesItemSelected;
    /**
     * Series item index, -1 when none is chosen. A negative value makes
     * checkSeriesItemTakenBenefit return -99, makes goWebToonViewer fall back to 0, and makes
     * createBenefitSaveCommandSet skip the series content id.
     */
    private int seriesItemPosition;

    /**
     * Passed to the music app launch in launchOtherApplication. An empty value also picks the
     * other analytics label there. Only setCardDataAndMusicId sets it; every series reset puts
     * back "".
     */
    private String musicId;

    /**
     * Which deal the running chain acts on: true for basic, false for additional. loadLoginTidData
     * sets it before the first step. It picks the coupon or multimedia object, the set rank, the
     * ticket count, the deal code, the sold-out cache key and the log page name.
     */
    private boolean basicBenefit;

    /**
     * Copied from cardData when a card is set. successSaveBenefit later writes the new taken and
     * use status into this same object, so checks made after a save on this screen see the updated
     * state.
     */
    private BenefitInfo benefitInfo;
    /**
     * Keywords of the chosen deal, captured at click time by keepKeywordList. getKeywordListForLog
     * uses them as its default when the benefit is not yet taken.
     */
    private List<String> keywordList = null;

    private BenefitCardData cardData;

    /**
     * Set only through takeBenefit and kept until replaced. shouldHandleError passes every
     * ServiceResult failure to onError. onSuccess is called only from the save-result dialog
     * handler or its catch fallback in successSaveBenefit.
     */
    private RequestHandler.ErrorCallback<BenefitSaveData> saveCallback;

    private BenefitCardBinder benefitView;

    @Override
    public BaseView getView() {
        return getBenefitView();
    }

    /**
     * Stores sourcePage as the launch mode. getLogSourceName later compares it with 110 and 202,
     * and openWebToonOrNovelViewer compares it with 112.
     */
    public BenefitDetailController(int sourcePage) {
        this.seriesItemPosition = -1;
        this.keywordList = null;
        setLaunchMode(sourcePage);
    }

    /**
     * benefitInfo is replaced only when card is non-null. The series position, the selection flag
     * and musicId are reset afterwards, so a caller must call setSeriesItemPosition after this
     * method, not before.
     */
    public void setCardData(BenefitCardData card) {
        this.cardData = card;
        if (cardData != null) {
            this.benefitInfo = card.getBenefitInfo();
        }
        resetMemberData();
    }

    /**
     * Does not check position against any list. The readers do that: openMultiMediaViewer checks
     * the range, and getSeriesItemInfo and createBenefitSaveCommandSet require position >= 0.
     */
    public void setSeriesItemPosition(int position) {
        Logger.verbose(">> setSeriesItemPosition()");
        this.seriesItemPosition = position;
        this.seriesItemSelected = true;
    }

    /**
     * Returns the series and music state to "nothing chosen": position -1, flag false, musicId
     * empty.
     */
    private void resetSeriesItemData() {
        Logger.verbose(">> initSeriesItemMemberData()");
        this.seriesItemPosition = -1;
        this.seriesItemSelected = false;
        this.musicId = "";
    }

    private void resetMemberData() {
        Logger.verbose(">> initMemberData()");
        resetSeriesItemData();
    }

    /**
     * Resets first and assigns musicId last, so unlike setCardData the id given here survives. The
     * series position is still cleared.
     */
    public void setCardDataAndMusicId(BenefitCardData card, String musicId) {
        resetSeriesItemData();

        this.cardData = card;
        if (cardData != null) {
            this.benefitInfo = card.getBenefitInfo();
        }
        this.musicId = musicId;
    }

    /**
     * cardDealBT1 starts the basic path and cardDealBT2 the additional one; any other view id does
     * nothing. synchronized only serializes calls on this instance; repeated taps are filtered by
     * UiUtil.isDoubleClick inside loadLoginTidData.
     */
    public synchronized void onDealButtonClick(View v) {

        Logger.verbose(">> onDealButtonClick() Tage: " + v.getTag());

        switch (v.getId()) {

            case R.id.cardDealBT1:

                loadLoginTidData(true);
                break;

            case R.id.cardDealBT2:

                loadLoginTidData(false);
                break;

        }

    }

    /**
     * Stores the callback before starting the chain, so that a failure or a save result produced
     * by this run reaches it.
     */
    public void takeBenefit(boolean basic, RequestHandler.ErrorCallback<BenefitSaveData> saveBenefitCallback) {

        this.saveCallback = saveBenefitCallback;
        loadLoginTidData(basic);

    }

    /**
     * Entry point of every click. A call that UiUtil.isDoubleClick flags as too soon after the
     * previous one does nothing at all. Otherwise it fixes basicBenefit, snapshots the keywords,
     * and runs the chain from step 99. cardData must be set before a basic selection, because that
     * path reads its coupon deal type.
     */
    public void loadLoginTidData(boolean basicDealSelect) {

        if (UiUtil.isDoubleClick()) {

            Logger.info("-- doClickButton() 짧은 시간에 연타되어서 중단한다.");

        } else {

            if (basicDealSelect) {

                // A basic request can still become the additional path. Example: basicDealSelect
                // is true and isDealType10202 returns true for the card's coupon deal type, so
                // basicBenefit becomes false.
                this.basicBenefit = !BenefitUtils.isDealType10202(cardData.getCpnDealType());

            } else {

                this.basicBenefit = basicDealSelect;

            }

            // Must come after basicBenefit is set, because getKeywordList picks the coupon or
            // multimedia object by that flag.
            keepKeywordList();

            dispatchFirstStep();

        }

    }

    /**
     * When the card or benefitInfo is missing, the previous keywordList is left in place rather
     * than cleared.
     */
    private void keepKeywordList() {

        Logger.verbose(">> keepKeyWordListForUA()");

        if (cardData == null || benefitInfo == null) {

            Logger.info("-- keepKeyWordListForUA() BenefitInfo is null");

        } else {

            this.keywordList = this.getKeywordList(this.basicBenefit);

        }

    }

    /**
     * Coupon categories read the keyword names from the deal's coupon object, and every other
     * category reads them from the deal's multimedia object. The result is null when the matching
     * object is absent. benefitInfo must be non-null here.
     */
    private List<String> getKeywordList(boolean isBasicBenefit) {

        List<String> keywordList = null;

        EMainCategory categoryId = benefitInfo.getCategoryId();

        if (BenefitUtils.isCoupon(categoryId)) {

            CommonBeCpnObInfo beCpnObInfo = cardData.getDealTypeCoupon(isBasicBenefit);
            if (beCpnObInfo != null) {

                keywordList = beCpnObInfo.getKeywordNmList();

            }

        } else {

            CommonMultiMediaObInfo multiMediaObInfo = cardData.getDealTypeMultiMedia(isBasicBenefit);
            if (multiMediaObInfo != null) {

                keywordList = multiMediaObInfo.getKeywordNmList();

            }

        }

        return keywordList;

    }

    private void dispatchFirstStep() {

        // 99 is the first step code; dispatchMainPerformStep maps it to checkTakenBenefit.
        dispatchPerformStep(99);

    }

    /**
     * Recurses once per step: it runs the handler for the code, then calls itself with the
     * returned code. Only 999, -1 and -99 stop it. -99 also shows a toast, while -1 and 999 only
     * log. Example: a logged-out coupon user goes 99 → checkTakenBenefit → 130 → performLogin →
     * 999, then stops.
     */
    private void dispatchPerformStep(int clickButtonCode) {

        int nextStep = -1;

        switch (clickButtonCode) {

            case -99:
                Logger.info("-- doDispatchPerformStep() Error 가 발생해서 다음 단계 진행을 못함.");

                // The toast needs a context; without one the error is only logged.
                if (this.getContext() != null) {

                    Toast.makeText(this.getContext(), "정보가 존재하지 않습니다", Toast.LENGTH_SHORT).show();

                }

                break;

            case 999:
                Logger.info("-- doDispatchPerformStep() 모든 처리를 완료했다.");
                break;

            case -1:
                Logger.info("-- doDispatchPerformStep() 다음 스텝을 알 수 없다.");
                break;

            // Every other code goes to the handler table. A code the table does not know comes
            // back as -1, which stops the chain on the next call.
            default:

                nextStep = dispatchMainPerformStep(clickButtonCode);
                dispatchPerformStep(nextStep);

        }

    }

    /**
     * Maps step codes to handlers. 99 and 100 check state, 101 and 102 handle missions, 120 to 124
     * handle taken benefits, 130 and 131 handle login, and 140 to 144 take a benefit. Both 142 and
     * 144 run performActionTakeMultiMedia. Unknown codes leave nextStep at -1.
     */
    private int dispatchMainPerformStep(int currentStep) {

        int nextStep = -1;

        switch (currentStep) {

            case 99:

                Logger.info("++ dispatchMainPerformStep() 혜택 획득 상태 확인");

                nextStep = checkTakenBenefit();
                break;

            case 100:

                Logger.info("++ dispatchMainPerformStep() 연재물 혜택 획득 상태 확인");

                nextStep = checkSeriesItemTakenBenefit();
                break;

            case 101:

                Logger.info("++ dispatchMainPerformStep() 상세 화면 미션 수행중");

                nextStep = performTryingMission();
                break;

            case 102:

                Logger.info("++ dispatchMainPerformStep() 상세 화면 미션 성공");

                nextStep = performSuccessMission();
                break;

            case 120:

                Logger.info("++ dispatchMainPerformStep() 혜택 획득 상태로 카테고리별 처리");

                nextStep = performDoTakenCategory();
                break;

            case 121:
                Logger.info("++ dispatchMainPerformStep() 획득된 쿠폰 처리 (이모티콘 제외)");

                nextStep = performTakenCoupon();
                break;

            case 122:

                Logger.info("++ dispatchMainPerformStep() 획득된 코믹,이북,웹툰,웹소설 처리");

                nextStep = performTakenMultiMedia();
                break;

            case 123:

                Logger.info("++ dispatchMainPerformStep() 획득된 쿠폰 사용하기");

                nextStep = performUseTakenCoupon();
                break;

            case 124:

                Logger.info("++ dispatchMainPerformStep() 획득된 유료 쿠폰 결제하기");

                nextStep = performPayTakenCoupon();
                break;

            case 130:

                Logger.info("++ dispatchMainPerformStep() 로그인 수행");

                nextStep = performLogin();
                break;

            case 131:

                Logger.info("++ dispatchMainPerformStep() MDN회원으로 TID회원 전환 수행");

                nextStep = performTransTIDMember();
                break;

            case 140:

                Logger.info("++ dispatchMainPerformStep() 상품 카테고리 구분");

                nextStep = checkCategory();
                break;

            case 141:

                Logger.info("++ dispatchMainPerformStep() 쿠폰 혜택 획득 수행");

                nextStep = performActionTakeCoupon();
                break;

            case 142:

                Logger.info("++ dispatchMainPerformStep() 디지털콘텐츠 혜택 획득 수행");

                nextStep = performActionTakeMultiMedia();
                break;

            case 143:

                Logger.info("++ dispatchMainPerformStep() MUSIC 혜택 획득 수행");

                nextStep = performActionTakeMusic();
                break;

            case 144:

                Logger.info("++ dispatchMainPerformStep() 웹툰 혜택 획득 수행");

                nextStep = performActionTakeMultiMedia();
                break;

        }

        Logger.info("-- clickButton() CurrentStep: %d, NextStep: %d", currentStep, nextStep);

        return nextStep;

    }

    /**
     * The checks run in a fixed order and the first match wins. Not logged in (except VOD/TV) →
     * 130. Unfinished series → 100. Taken, or VOD/TV → 120. Participated → 999. Trying mission →
     * 101. Succeeded mission → 102. Anything else → 140 for category handling. Steps 100 to 102,
     * 120 and 999 first pass through checkHomeWhenTryOrTakenBenefit, which may end the chain on
     * the detail page.
     */
    private int checkTakenBenefit() {

        int nextStep;

        // VOD and TV benefits skip the login requirement and go on to the state checks.
        if (!isLoggedIn() && !BenefitUtils.isVodOrTv(benefitInfo.getCategoryId())) {

            Logger.info("-- checkTakenBenefit() VOD, TV제외하고, 로그인되어 로그인 시도하다. ");
            nextStep = 130;

        } else {

            CommonMultiMediaObInfo multiMediaObInfo = cardData.getMultimediaData();

            // An unfinished series goes to the per-item check (100) even when the benefit is
            // already taken, because this test comes before the taken test.
            if (multiMediaObInfo != null && multiMediaObInfo.getSeriesYn() && !multiMediaObInfo.getFinYn()) {

                Logger.info("-- checkTakenBenefit() 디지털콘텐츠 & 시리즈 & 연재 ");
                nextStep = checkHomeWhenTryOrTakenBenefit(100, cardData.getCategoryId());

            } else if (BenefitUtils.isTakenBenefit(benefitInfo, isDefaultMode()) || BenefitUtils.isVodOrTv(benefitInfo.getCategoryId())) {

                Logger.info("-- checkTakenBenefit() 혜택 획득 상태 ");
                nextStep = checkHomeWhenTryOrTakenBenefit(120, cardData.getCategoryId());

            } else if (BenefitUtils.isParticipatedDeal(benefitInfo)) {

                Logger.info("-- checkTakenBenefit() 응모중 ");
                nextStep = checkHomeWhenTryOrTakenBenefit(999, cardData.getCategoryId());

            } else if (BenefitUtils.isTryMission(benefitInfo, isDefaultMode())) {

                Logger.info("-- checkTakenBenefit() 미션 수행중 ");
                nextStep = checkHomeWhenTryOrTakenBenefit(101, cardData.getCategoryId());

            } else if (BenefitUtils.isSuccessMission(benefitInfo)) {

                Logger.info("-- checkTakenBenefit() 미션 성공 ");
                nextStep = checkHomeWhenTryOrTakenBenefit(102, cardData.getCategoryId());

            } else {

                Logger.info("-- checkTakenBenefit() 카테고리를 체크한다.");
                nextStep = 140;

            }

        }

        return nextStep;

    }

    /**
     * Every guard that fails leaves -99, so the chain ends with the error toast. Example:
     * seriesItemPosition is still -1 after setCardData, so the result is -99.
     */
    private int checkSeriesItemTakenBenefit() {

        int nextStep = -99;

        if (benefitInfo == null) {

            Logger.info("-- checkSeriesItemTakenBenefit() BenefitInfo is null");

        } else if (seriesItemPosition < 0) {

            Logger.info("-- checkSeriesItemTakenBenefit() 시리즈 포지션 정보가 존재 하지 않는다. ");

        } else if (getSeriesItemInfo() == null) {

            Logger.info("-- checkSeriesItemTakenBenefit() 멀티미디어 시리즈 아이템이 존재 하지 않는다. ");

        } else {

            // An item already taken at this position opens its viewer (122); otherwise it is taken
            // as multimedia (142).
            nextStep = BenefitUtils.isTakenBenefitForSeries(benefitInfo, seriesItemPosition) ? 122 : 142;

        }

        return nextStep;

    }

    // 홈 화면에서 VOD, TV, Music 이 아니면 상세 화면으로 이동한다.
    private int checkHomeWhenTryOrTakenBenefit(int nextStep, EMainCategory categoryId) {

        // Only in default mode and only for categories other than VOD, TV and music does the chain
        // end here (999) after the detail logging, opening the detail page (the adult form for
        // adult content). In every other case the step passed in is returned unchanged. The
        // adult check reads cardData.getMultimediaData() only after isDealType10201 passes, so
        // that data must be present for those categories.
        if (isDefaultMode()) {

            if (!BenefitUtils.isVodTvMusic(categoryId)) {

                Logger.info("-- checkHomeWhenTryOrTakenBenefit() 홈화면에서 혜택획득 또는 미션, 응모중이면 상세화면이동한다.");

                sendActionLogWithList("More", "메인화면 자세히보기");
                sendActionLog(getTimeOfferLabel(), "자세히보기");

                nextStep = 999;

                if (BenefitUtils.isBookContents(categoryId) && isLoginValid(cardData.getMultimediaData().isAdultYn())) {

                    goBenefitDetailPageWhenAdultContent(benefitInfo, 10);

                } else {

                    goBenefitDetailPage(benefitInfo, 10);

                }

            }

        }

        return nextStep;

    }

    // 이것은 획득이나 응모가 이미 된 경우이고, 어떤 버튼의 행동을 할지를 결정하는 로직이다.
    private int performDoTakenCategory() {

        // Runs only for a taken benefit or a VOD/TV benefit and returns -99 in any other state. It
        // switches on cardData's category, not on benefitInfo's.
        int nextStep = -99;

        if (cardData == null || benefitInfo == null) {

            Logger.info("-- performDoTakenCategory() BenefitInfo is null");

        } else if (BenefitUtils.isTakenBenefit(benefitInfo) || BenefitUtils.isVodOrTv(benefitInfo.getCategoryId())) {

            EMainCategory categoryId = cardData.getCategoryId();

            // VOD, TV and MUSIC show the launch popup (123, then 999). Book-type categories open
            // the viewer (122). NONE leaves -99. Emoticons and every other category fall through
            // to coupon handling (121) unless the emoticon is already used.
            switch (categoryId) {

                case VOD:
                case TV:
                case MUSIC:

                    nextStep = goOksusuOrMusicMateApp();
                    break;

                case EBOOK:
                case COMIC:
                case WEBTOON:
                case NOVEL:

                    nextStep = 122;
                    break;

                case EMOTICON:

                    // An emoticon benefit not yet used is handled as an ordinary taken coupon
                    // (121).
                    if (BenefitUtils.isCompletedUseCoupon(benefitInfo)) {

                        nextStep = goKakaoTalkForEmoticon();

                    } else {

                        nextStep = 121;

                    }

                    break;

                case NONE:

                    Logger.info("-- performDoTakenCategory() 카테고리 정보가 유효하지 않다.");
                    break;

                default:

                    nextStep = 121;
                    break;

            }

        } else {

            Logger.info("-- performDoTakenCategory() 혜택 처리 메서드인데, 혜택 획득 상태가 아니다.");

        }

        return nextStep;

    }

    /**
     * Opens the viewer that fits benefitInfo's category and finishes with 999. A category outside
     * comic, ebook, webtoon, novel and music returns -99.
     */
    private int performTakenMultiMedia() {

        int nextStep = -99;

        if (cardData == null || benefitInfo == null) {

            Logger.info("-- performTakenMultiMedia() BenefitInfo is null");

        } else {

            EMainCategory categoryId = benefitInfo.getCategoryId();

            if (BenefitUtils.isComicOrEbook(categoryId)) {

                Logger.info("-- performTakenMultiMedia() 이북,코믹이다. ");

                openMultiMediaViewer();

            } else if (BenefitUtils.isWebtoonOrNovel(categoryId)) {

                Logger.info("-- performTakenMultiMedia() 웹툰,웹소설이다.");

                openWebToonOrNovelViewer();

            } else if (BenefitUtils.isMusic(categoryId)) {

                Logger.info("-- performTakenMultiMedia() 뮤직 메이트 이다.");

                // Only the popup is wanted here; the 999 this call returns is ignored and nextStep
                // is set to 999 below anyway.
                goOksusuOrMusicMateApp();

            } else {

                Logger.info("-- performTakenMultiMedia() 카테고리가 이북,코믹,웹툰,웹소설이 아니다.");
                return nextStep;

            }

            nextStep = 999;

        }

        return nextStep;
    }

    private int performTakenCoupon() {

        int nextStep = -99;

        // Missing card data, or a taken coupon whose data is absent, both return -99, which shows
        // the error toast.
        if (cardData == null || benefitInfo == null) {

            Logger.info("-- performTakenCoupon() BenefitInfo is null");

        } else {

            // Payment takes precedence: a coupon waiting for its payment goes to step 124 even when
            // taken coupon data exists.
            if (BenefitUtils.isApprovalBefore(benefitInfo)) {

                Logger.info("-- performTakenCoupon() 유료쿠폰이고, 미결제 상태이다. ");

                nextStep = 124;

            } else if (cardData.getTakenCouponData() == null) {

                Logger.info("-- performTakenCoupon() CommonBeCpnObInfo is null");

            } else {

                Logger.info("-- performTakenCoupon() 쿠폰 획득 상태이다. ");

                nextStep = 123;

            }

        }

        return nextStep;

    }

    /**
     * Three gates must pass: the mission status is participating, usrSelectSeq is non-empty, and
     * the time limit has not run out from the mission start date. A failure on the first two
     * returns -99. A timeout shows popup 140 and ends with 999.
     */
    private int performTryingMission() {

        int nextStep = -99;

        if (cardData == null || benefitInfo == null) {

            Logger.info("-- performTryingMission() BenefitInfo is null");

        } else {

            CommonMissionInfo commonMissionInfo = BenefitUtils.getTryingMission(benefitInfo);

            // 미션상태 정보가 유효하지 않을 경우 처리
            if (!BenefitUtils.isMissionParticipating(commonMissionInfo.getMsStatCd())) {

                Logger.info("-- performTryingMission() 미션도전, 미션참여자가 아니다.");

            } else if (TextUtils.isEmpty(commonMissionInfo.getUsrSelectSeq())) {

                Logger.info("-- performTryingMission() UsrSelectSeq 값이 유효하지 않다. UsrSelectSeq" + commonMissionInfo.getUsrSelectSeq());

            } else if (BenefitUtils.isTimeOverAboutMission(commonMissionInfo.getMsDoneStartDt(), commonMissionInfo.getLimitTime())) {

                Logger.info("-- performTryingMission() 미션 시간이 종료 되었습니다. (MI_BE_P03) ");

                this.dispatchPopupWarringMessage(140, 0);

                nextStep = 999;

            } else {

                // The product id is the coupon id when coupon data exists, otherwise the
                // multimedia content id, otherwise an empty string. Only the MS00223 branch uses
                // it.
                String productId = "";
                if (cardData.getCouponData() != null) {

                    productId = cardData.getCouponData().getCpnId();

                } else if (cardData.getMultimediaData() != null) {

                    productId = cardData.getMultimediaData().getContentId();

                }

                // MS00223 builds a mission request from the benefit, product, rank and theme and
                // shares it. MS00231 shares only usrSelectSeq. Any other type returns -99 and so
                // ends with the error toast.
                switch (commonMissionInfo.getMsType()) {

                    case "MS00223": {

                        // 친구초대
                        String themeNm = "";
                        if (benefitInfo.getTheme() != null) {

                            themeNm = benefitInfo.getTheme().getName();

                        }

                        sendActionLogWithList("Invite", "혜택 상세 친구초대");
                        sendActionLog("친구초대");

                        MissionDetailRequest commandSet = createMissionCommandSet(commonMissionInfo.getMsId(), benefitInfo.getBeId(), productId, commonMissionInfo.getSetRank(), commonMissionInfo.getUsrSelectSeq(), themeNm, benefitInfo.getBeNm());
                        ViralMessageSender.shareMission(getBaseActivity(), commandSet);

                        break;

                    }

                    case "MS00231": {

                        // T life소개
                        ViralMessageSender.shareViral(getBaseActivity(), commonMissionInfo.getUsrSelectSeq());

                        break;

                    }

                    default:
                        Logger.info("-- performTryingMission() 친구초대미션 또는 T life 소개 미션이 아니라서 처리할게 없다.");
                        return nextStep;

                }

                nextStep = 999;

            }

        }

        return nextStep;

    }

    /**
     * Needs the friend-invite mission from benefitInfo. A display end date in the past marks the
     * benefit ended in the SessionState cache and shows popup 141. Otherwise it checks the coupon
     * stock, resolves a product id and sends the mission download request, whose reply arrives in
     * onMissionCouponDown.
     */
    private int performSuccessMission() {

        int nextStep;

        if (cardData == null || benefitInfo == null) {

            Logger.info("-- performSuccessMission() BenefitInfo is null");

            nextStep = -99;

        } else {

            CommonMissionInfo commonMissionInfo = BenefitUtils.getFriendInviteMission(benefitInfo);

            if (commonMissionInfo == null) {

                Logger.info("-- performSuccessMission() CommonMissionInfo is null");

                nextStep = -99;

            } else if (BenefitUtils.isPastDate(cardData.getDisplayEndDate())) {

                Logger.info("-- performSuccessMission() 혜택 운영 종료 안내");

                setBenefitStatus(benefitInfo.getBeId(), EBenefitStatusCode.BENEFIT_STATUS_CODE_END, benefitInfo.getUseStatusCd());

                dispatchPopupWarringMessage(141, 0);

                nextStep = 999;

            } else {

                // The stock check always reads the additional-deal coupon
                // (getDealTypeCoupon(false)), whatever basicBenefit holds. Example: cpnUseCnt 0
                // shows popup 142 and ends with 999.
                if (BenefitUtils.isCoupon(cardData.getCategoryId())) {

                    CommonBeCpnObInfo beCpnObInfo = cardData.getDealTypeCoupon(false);

                    if (beCpnObInfo == null) {

                        Logger.info("-- performSuccessMission() CommonBeCpnObInfo is null");

                        nextStep = -99;
                        return nextStep;

                    }

                    if (beCpnObInfo.getCpnUseCnt() <= 0) {

                        Logger.info("-- performSuccessMission() 쿠폰 수량 부족으로 혜택 획득 실패 안내");

                        dispatchPopupWarringMessage(142, 0);

                        nextStep = 999;
                        return nextStep;

                    }

                } else {

                    Logger.info("++ performSuccessMission() 디지텰콘텐츠 남은 수량 카운트해야 하나?");

                }


                // The product id also comes from the additional deal: the coupon id for coupon
                // categories, the content id otherwise. Empty or null ends with -99.
                String productId = null;
                if (BenefitUtils.isCoupon(benefitInfo.getCategoryId())) {

                    CommonBeCpnObInfo beCpnObInfo = cardData.getDealTypeCoupon(false);

                    if (beCpnObInfo != null) {

                        productId = beCpnObInfo.getCpnId();

                    }

                } else {

                    CommonMultiMediaObInfo multiMediaObInfo = cardData.getDealTypeMultiMedia(false);

                    if (multiMediaObInfo != null) {

                        productId = multiMediaObInfo.getContentId();

                    }

                }

                if (TextUtils.isEmpty(productId)) {

                    Logger.info("-- performSuccessMission() ProductId(쿠폰ID/콘텐츠ID) is null");
                    nextStep = -99;
                    return nextStep;

                }

                // This is the mission-package BenefitSaveRequest, not the benefit one.
                // handleResponse routes its reply by the TLIFE_MISSION_COUPON_DOWN request id.
                com.skt.core.serverinterface.command.mission.BenefitSaveRequest commandSet = new com.skt.core.serverinterface.command.mission.BenefitSaveRequest(benefitInfo.getBeId(), commonMissionInfo.getMsId(), commonMissionInfo.getSetRank(), productId);
                requestReceiveProduct(commandSet);

                nextStep = 999;

            }

        }

        return nextStep;

    }

    /**
     * Picks the take action by benefitInfo's category: VOD, TV and MUSIC → 143; book-type → 142
     * when multimedia data exists, else -99; every other category → 141 (coupon). Missing card
     * data returns -1, so this error ends the chain without the toast that -99 would show.
     */
    private int checkCategory() {

        int nextStep;

        if (cardData == null || benefitInfo == null) {

            Logger.error("-- checkCategory() BenefitInfo is null");

            nextStep = -1;

        } else {

            EMainCategory categoryId = benefitInfo.getCategoryId();

            switch (categoryId) {

                case VOD:
                case TV:
                case MUSIC:
                    nextStep = 143;
                    break;

                case EBOOK:
                case COMIC:
                case WEBTOON:
                case NOVEL:
                    CommonMultiMediaObInfo multimediaData = cardData.getMultimediaData();

                    if (multimediaData == null) {

                        Logger.error("-- checkCategory() CommonMultiMediaObInfo is null");
                        nextStep = -99;
                        break;

                    } else {

                        nextStep = 142;
                        break;

                    }

                default:
                    nextStep = 141;
                    break;

            }

        }

        return nextStep;

    }

    /**
     * The payment window is judged on SessionState's server time, not on the device clock. Outside
     * the window, popup 125 is shown and the chain ends.
     */
    private int performPayTakenCoupon() {

        int nextStep;

        if (cardData == null || benefitInfo == null) {

            Logger.info("-- performPayTakenCoupon() BenefitInfo is null");

            nextStep = -99;

        } else if (!DateUtil.isNotNearMidnight(SessionState.getInstance().getServerTimeMillis())) {

            nextStep = 999;

            dispatchPopupWarringMessage(125, 0);

            Logger.info("-- performPayTakenCoupon() 23:30 ~ 00:30 이라서 결제할 수 없다.");

        } else {

            nextStep = goPaymentPage();

        }

        return nextStep;

    }

    /**
     * The analytics labels depend on the mode. Always returns 999, so the chain stops here;
     * nothing in this class resumes the chain after doLogin.
     */
    private int performLogin() {

        Logger.verbose(">> performLogin()");

        if (isDefaultMode()) {

            sendActionLogWithList("Use", "메인화면 이용하기");
            sendActionLog(getTimeOfferLabel(), "이용하기");

        } else {

            sendActionLogWithList("Use", "혜택상세화면 이용하기");
            sendActionLog("이용하기");

        }

        doLogin();

        return 999;

    }

    /**
     * Book-type and VOD/TV categories get the notice popup 130 instead of doTransTid. Either way
     * the result is 999.
     */
    private int performTransTIDMember() {

        Logger.verbose(">> performTransTIDMember()");

        if (!BenefitUtils.isBookContents(cardData.getCategoryId()) && !BenefitUtils.isVodOrTv(cardData.getCategoryId())) {

            doTransTid();

        } else {

            this.dispatchPopupWarringMessage(130, 0);

        }

        return 999;

    }

    /**
     * A missing taken coupon returns -99. A use end day in the past shows popup 105. Otherwise the
     * use request is built but sent only when the user confirms popup 107; its reply arrives in
     * successUseCoupon.
     */
    private int performUseTakenCoupon() {

        int nextStep = -99;

        if (cardData == null || benefitInfo == null) {

            Logger.info("-- performUseTakenCoupon() BenefitInfo is null");

        } else {

            CommonBeCpnObInfo beCpnObInfo = cardData.getTakenCouponData();

            if (beCpnObInfo == null) {

                Logger.info("-- performUseTakenCoupon() CommonBeCpnObInfo is null ");

            } else if (BenefitUtils.isPastDate(beCpnObInfo.getCpnUseEndDay())) {

                Logger.info("-- performUseTakenCoupon() 유효기간이 만료 되었다. EndDate: " + beCpnObInfo.getCpnUseEndDay());

                dispatchPopupWarringMessage(105, 0);

                nextStep = 999;

            } else {

                // The box sequence goes in as its decimal string. Example: cpnBoxSeq 57 becomes
                // the password "57".
                CouponboxUse couponRequest = createCouponBoxUseCommandSet(beCpnObInfo.getCpnId(), beCpnObInfo.isTlife2CpnYn(), beCpnObInfo.getCpnBoxSeq());

                Logger.info("-- performUseTakenCoupon() 이미지 쿠폰이다 사용안내 한다.. EndDate: " + beCpnObInfo.getCpnUseEndDay());

                dispatchPopupTakenGuide(couponRequest, 107, this.getContext().getString(R.string.popup_message_be_de_p27), "");

                nextStep = 999;

            }

        }

        return nextStep;

    }

    private int performActionTakeCoupon() {

        // Starts at 131, so the two auto-login branches below need no assignment: both send the
        // chain to the member conversion step.
        int nextStep = 131;

        if (cardData == null || benefitInfo == null) {

            Logger.info("-- performActionTakeCoupon() BenefitInfo is null");

            nextStep = -99;

        } else if (isAutoLoginAvailable() && !BenefitUtils.isVodOrTv(cardData.getCategoryId())) {

            Logger.info("-- performActionTakeCoupon() 현재 MDN회원이라 TID회원 전환 요청 ");

        } else if (isAutoLoginAvailable() && BenefitUtils.isTicketUsable(benefitInfo, basicBenefit)) {

            // Given the first check failed, this branch is reached with auto-login available only
            // for VOD or TV categories, and it also needs isTicketUsable for the current deal.
            Logger.info("-- performActionTakeCoupon() 현재 MDN회원이라 TID회원 전환 요청 ");

        } else {

            String timeOfferEndDate = cardData.getTimeOfferEndDate();

            // An empty time-offer end date skips this check. A past date shows popup 124, which
            // finishes or refreshes the screen on confirm.
            if (!TextUtils.isEmpty(timeOfferEndDate) && BenefitUtils.isPastDate(timeOfferEndDate)) {

                Logger.info("-- performActionTakeCoupon() TimeOffer 시간이 초과 되었다. ");

                dispatchPopupWarringMessage(124, 0);

                nextStep = 999;

            } else {

                CommonBeCpnObInfo beCommonCouponObInfo = cardData.getDealTypeCoupon(basicBenefit);

                if (beCommonCouponObInfo == null) {

                    Logger.info("-- performActionTakeCoupon() 쿠폰 객체가 없다. ");

                    nextStep = -99;

                } else if (BenefitUtils.isDealType20201(cardData.getDealCode()) && beCommonCouponObInfo.getCpnUseCnt() <= 0) {

                    // The stock check applies only when isDealType20201 holds for the card's deal
                    // code. Example: cpnUseCnt 0 shows popup 100, whose close refreshes the view.
                    Logger.info("-- performActionTakeCoupon() 선착순 쿠폰 수량 모두 소진 안내(BE_DE_P06)");

                    dispatchPopupWarringMessage(100, 0);

                    nextStep = 999;

                } else {

                    String productId = beCommonCouponObInfo.getCpnId();
                    nextStep = doRequestTakeBenefit(productId);

                }

            }

        }

        return nextStep;

    }

    /**
     * Shared by the coupon and multimedia take paths. It first applies the SKT-only limit, then
     * settles a taken-way code. MS00601 goes straight to the ticket question popup. Otherwise it
     * gathers open missions and either shows the confirm popup 103 or the mission/ticket choice
     * dialog.
     */
    private int doRequestTakeBenefit(String productId) {

        int nextStep;
        int ticketCount = 0;

        if (cardData.isNonSktUserLimitYn(basicBenefit) && !isTidLoggedIn()) {

            Logger.info("-- doRequestTakeBenefit() SKT전용 상품인데, SKT사용자가 아니다. 진행 중단.");

            dispatchPopupWarringMessage(121, 0);

            nextStep = 999;

        } else {

            String takenWay;

            AdditionDealInfo additionDealInfo = benefitInfo.getAdditionDealOb();

            // How the taken way is chosen. The basic deal is always MS00601. A book-type
            // additional deal whose addition object has ticketUseYn false is also MS00601.
            // Otherwise default mode reads the addition object's means (missing object → -99), and
            // other modes read benefitInfo's means.
            if (basicBenefit) { //기본혜택일때

                takenWay = "MS00601";

            } else if (BenefitUtils.isBookContents(benefitInfo.getCategoryId()) && additionDealInfo != null && !additionDealInfo.isTicketUseYn()) {

                takenWay = "MS00601";

            } else if (isDefaultMode()) {

                if (additionDealInfo == null) {

                    Logger.info("-- doRequestTakeBenefit() 추가딜 객체가 존재 하지 않는다. ");
                    return -99;

                }

                takenWay = additionDealInfo.getAdditionTakenMeans();

            } else {

                takenWay = benefitInfo.getAdditionTakenMeans();

            }

            // Ticket count for the current deal. It is passed to the popups and, for ways other
            // than MS00602, to the choice dialog.
            int useableTkCnt = cardData.getDealTypeUseableTkCnt(basicBenefit);

            if ("MS00601".equals(takenWay)) {

                nextStep = requestSaveBenefitWithQuestionPopup(productId, useableTkCnt);

            } else if (!basicBenefit && !isValidAdditionTakenMeans()) { // 기본딜인 경우 무조건 MS00601

                // Reached only for additional deals whose means are empty, because the basic deal
                // always took the MS00601 branch above. Popup 122 is shown.
                Logger.info("-- doRequestTakeBenefit() 추가딜인데, 획득 방법 정의값이 없다. 진행 중단.");

                dispatchPopupWarringMessage(122, 0);

                nextStep = 999;

            } else {

                List<CommonMissionInfo> missionInfoArrayList = BenefitUtils.getMissionList(benefitInfo);

                if (missionInfoArrayList == null) {

                    Logger.info("-- doRequestTakeBenefit() 미션 객체가 null이다. ");
                    nextStep = -99;

                } else {

                    List<CommonMissionInfo> tempMissionList = new ArrayList<>();
                    SessionState sessionState = SessionState.getInstance();
                    String[] missionsArray = null;

                    ArrayList<String> missionArrayList = new ArrayList<>();

                    // Keeps missions flagged done or overlap whose SessionState status for the
                    // mission id is not success. Each kept mission adds its info and its name at
                    // the same position, so a dialog index picks the matching entry of
                    // tempMissionList.
                    for (CommonMissionInfo info : missionInfoArrayList) {

                        if (info != null && (info.getMsDoneYn() || info.getOberlapYn())) {
                            StatusInfo missionStatus = sessionState.getBenefitStatus(info.getMsId());
                            boolean succesMission = missionStatus != null && EMissionStatusCode.MISSION_STATUS_CODE_SUCCESS == missionStatus.getMissionStatus();
                            Logger.info("++ doRequestTakeBenefit() #PART_REFRESH 성공한 미션이 존재한다.");
                            if (!succesMission) {

                                tempMissionList.add(info);
                                missionArrayList.add(info.getMsNm());

                            }
                        }
                    }

                    // missionsArray stays null when no mission was kept; the MS00602 branch relies
                    // on that.
                    if (missionArrayList.size() > 0) missionsArray = missionArrayList.toArray(new String[missionArrayList.size()]);

                    // For MS00602 with no open mission, an additional-ticket save is offered
                    // through popup 103. With open missions, ticketCount stays 0. Any other way
                    // passes useableTkCnt. Example: three flagged missions, one already success in
                    // session, gives two names and ticket count 0.
                    if ("MS00602".equals(takenWay)) {

                        if (missionsArray == null) {

                            String title = this.getBaseActivity().getString(R.string.popup_message_be_de_p13, useableTkCnt);
                            ESelectDealCode dealCode = ESelectDealCode.SELECT_DEAL_CODE_ADD_TICKET;
                            BenefitSaveRequest commandSet = createBenefitSaveCommandSet(dealCode, productId, cardData.getSetRank(basicBenefit), null);
                            dispatchPopupTakenGuide(commandSet, 103, title, "");
                            nextStep = 999;

                            return nextStep;
                        }

                    } else {

                        ticketCount = useableTkCnt;

                    }

                    showSelectPopup(tempMissionList, productId, ticketCount, missionsArray);

                    nextStep = 999;

                }

            }

        }

        return nextStep;

    }

    /**
     * Uses the same mode rule as doRequestTakeBenefit for choosing the means source, but it
     * requires the addition object in both modes. A null or empty means string counts as invalid.
     */
    private boolean isValidAdditionTakenMeans() {

        boolean validAdditionTakenMeans = false;

        if (benefitInfo == null || benefitInfo.getAdditionDealOb() == null) {

            Logger.info("-- isValidAdditionTakenMeans() 추가딜 객체가 존재 하지 않는다. ");

        } else {

            AdditionDealInfo additionDealInfo = benefitInfo.getAdditionDealOb();
            String takenWay;

            takenWay = isDefaultMode() ? additionDealInfo.getAdditionTakenMeans() : benefitInfo.getAdditionTakenMeans();

            validAdditionTakenMeans = takenWay != null && !TextUtils.isEmpty(takenWay);

        }

        return validAdditionTakenMeans;

    }

    /**
     * Returns the series item at seriesItemPosition from the current deal's multimedia list. Null
     * when the object or the list is missing or empty, or when the position is negative.
     */
    private CommonSeriesListInfo getSeriesItemInfo() {

        CommonMultiMediaObInfo multiMediaObInfo = cardData.getDealTypeMultiMedia(basicBenefit);
        CommonSeriesListInfo seriesItemInfo;

        if (multiMediaObInfo != null && multiMediaObInfo.getBeConList() != null && multiMediaObInfo.getBeConList().size() != 0 && seriesItemPosition >= 0) {

            seriesItemInfo = multiMediaObInfo.getBeConList().get(seriesItemPosition);

        } else {

            Logger.info("-- checkSeriesItemTakenBenefit() 멀티미디어 객체가 존재 하지 않는다. ");
            seriesItemInfo = null;

        }

        return seriesItemInfo;

    }

    /**
     * Checks, in order: the phone number from DeviceInfo is present (else a toast and 999); the
     * deal's multimedia object exists (else -99); the member conversion case (131); the adult
     * case; the set rank exists. Only then does it request the take with the content id.
     */
    private int performActionTakeMultiMedia() {

        int nextStep;

        if (cardData == null || benefitInfo == null) {

            Logger.info("-- performActionTakeMultiMedia() BenefitInfo is null");
            nextStep = -99;

        } else {

            if (TextUtils.isEmpty(DeviceInfo.getMdn(this.getContext()))) {

                Logger.info("-- performActionTakeMultiMedia() USIM(MDN) 인식 불가 진행 중단. MM_MM_P07 팝업 노출");

                Toast.makeText(this.getContext(), "SKT 전용 상품입니다.", Toast.LENGTH_SHORT).show();

                nextStep = 999;

            } else {

                CommonMultiMediaObInfo multiMediaObInfo = cardData.getDealTypeMultiMedia(basicBenefit);

                if (multiMediaObInfo == null) {

                    Logger.info("-- performActionTakeMultiMedia() CommonMultiMediaObInfo is null");
                    return -99;

                }

                if (isAutoLoginAvailable() && BenefitUtils.isTicketUsable(cardData.getBenefitInfo(), basicBenefit)) {

                    Logger.info("++ performActionTakeMultiMedia() MDN회원으로 TID회원 전환 수행");

                    nextStep = 131;

                } else if (isLoginValid(multiMediaObInfo.isAdultYn())) {

                    // Entered when isLoginValid returns true for the item's adult flag. The chain
                    // stops with 999 after the detail page or the adult verification starts.
                    Logger.info("-- performActionTakeMultiMedia() 19세 상품인데, 성인이 아니다.");

                    // In default mode the adult case opens the detail page in its adult form
                    // instead of starting adult verification.
                    if (isDefaultMode()) {

                        goBenefitDetailPageWhenAdultContent(benefitInfo, 10);

                    } else {

                        goAdultVerify();

                    }

                    nextStep = 999;

                } else if (cardData.getSetRank(basicBenefit) == null) {

                    // Only a null rank stops here; an empty string goes on, unlike
                    // performActionTakeMusic, which tests with isEmpty.
                    Logger.info("-- performActionTakeMultiMedia() SKT전용 상품인데, SKT사용자가 아니다. 진행 중단.");

                    dispatchPopupWarringMessage(122, 0);

                    nextStep = 999;

                } else {

                    nextStep = doRequestTakeBenefit(multiMediaObInfo.getContentId());

                }

            }

        }

        return nextStep;

    }

    /**
     * Reached through step 143, so it serves VOD and TV as well as MUSIC. It needs a TID login
     * (else popup 121) and a non-empty set rank (else popup 122), then asks the ticket question
     * with the multimedia content id.
     */
    private int performActionTakeMusic() {

        int nextStep;

        if (cardData == null || benefitInfo == null) {

            Logger.info("-- performActionTakeMusic() BenefitInfo is null");
            nextStep = -99;

        } else if (!isTidLoggedIn()) {

            Logger.info("-- performActionTakeMusic() SKT 사용자가 아니다.");

            dispatchPopupWarringMessage(121, 0);

            nextStep = 999;

        } else if (TextUtils.isEmpty(cardData.getSetRank(basicBenefit))) {

            Logger.info("-- performActionTakeMusic() SetRank is null");

            dispatchPopupWarringMessage(122, 0);

            nextStep = 999;

        } else {

            CommonMultiMediaObInfo multiMediaObInfo = cardData.getDealTypeMultiMedia(basicBenefit);

            if (multiMediaObInfo == null) {

                Logger.info("-- performActionTakeMusic() CommonMultiMediaObInfo is null");
                nextStep = -99;

            } else {

                int useableTkCnt = cardData.getDealTypeUseableTkCnt(basicBenefit);
                nextStep = requestSaveBenefitWithQuestionPopup(multiMediaObInfo.getContentId(), useableTkCnt);

            }

        }

        return nextStep;

    }

    /**
     * Only the positive button acts. An index below 0 means the ticket option and leads to the
     * ticket question popup. Index 0 or more picks tempMissionList at that index, builds an
     * additional-mission save request carrying the mission id, and opens the mission detail page.
     * The analytics label depends on whether useableTkCnt is 0.
     */
    private void showSelectPopup(final List<CommonMissionInfo> tempMissionList, final String beId, final int useableTkCnt, final String[] missionArray) {

        DialogUtils.showMissionChallenge(getBaseActivity(), useableTkCnt, missionArray, new CommonDialog.IndexClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which, int index) {

                switch (which) {

                    case DialogInterface.BUTTON_POSITIVE:

                        if (index < 0) {

                            sendActionLogWithLabel("티켓_소진_OR_미션_도전_선택_팝업", "티켓사용선택");
                            requestSaveBenefitWithQuestionPopup(beId, useableTkCnt);

                        } else {

                            CommonMissionInfo commonMissionInfo = tempMissionList.get(index);

                            BenefitSaveRequest saveRequest = createBenefitSaveCommandSet(ESelectDealCode.SELECT_DEAL_CODE_ADD_MISSION, beId, cardData.getSetRank(basicBenefit), commonMissionInfo.getMsId());

                            goMissionDetailPage(saveRequest, commonMissionInfo.getMsType());

                            if (useableTkCnt == 0) {

                                sendActionLogWithLabel("미션_도전_팝업", "미션선택", commonMissionInfo.getMsId());

                            } else {

                                sendActionLogWithLabel("티켓_소진_OR_미션_도전_선택_팝업", "미션선택", commonMissionInfo.getMsId());

                            }

                        }

                        break;
                }

            }

        });

    }

    /**
     * Works out the ticket cost, checks it against the member's tickets, picks the popup text and
     * deal code, and shows popup 101, whose confirm sends the save. The result arrives in
     * successSaveBenefit.
     */
    private int requestSaveBenefitWithQuestionPopup(String productId, int useableTkCnt) {

        Logger.info(">> requestSaveBenefitWithQuestionPopup() 선착순,응모형 쿠폰 요청한다. ");

        int nextStep;

        if (cardData == null || benefitInfo == null) {

            Logger.info("-- requestSaveBenefitWithQuestionPopup() BenefitInfo is null");
            nextStep = -99;

        } else {

            boolean freeTicketUse = false;

            // Book-type content is free when the deal has no usable ticket or isPolicyDp21801
            // holds. Forcing the count to 0 also lets it pass the ticket check below.
            if (BenefitUtils.isBookContents(cardData.getCategoryId()) && (!BenefitUtils.isTicketUsable(cardData.getBenefitInfo(), basicBenefit) || BenefitUtils.isPolicyDp21801(cardData, basicBenefit, seriesItemPosition))) {

                freeTicketUse = true;
                useableTkCnt = 0;

            }

            if (useableTkCnt < 0) {

                Logger.info("-- performSaveBenefitWithUseTicket() 티켓 사용딜인데, useableTkCnt -1 이다, 진행 중단.");
                dispatchPopupWarringMessage(122, 0);

                nextStep = 999;

            } else if (getMemberTicketCount() < useableTkCnt) {

                // The popup is given the shortfall. Example: cost 3 with 1 ticket held shows popup
                // 128 with 2.
                int insufficiency = useableTkCnt - getMemberTicketCount();
                Logger.info("-- performSaveBenefitWithUseTicket() 티켓 수량이 부족 N: %d R: %s", insufficiency, getMemberTicketCount());
                dispatchPopupWarringMessage(128, insufficiency);

                nextStep = 999;

            } else {

                String title = "";
                String logTitle = "";

                // Text choice: an unfinished series uses the free or the paid ticket text; deal
                // codes 20202/20204 use the entry text with the count; otherwise the free text
                // applies only when the count is 0 and the deal has no usable ticket.
                if (BenefitUtils.isSeriesNotFinished(cardData, basicBenefit)) {

                    if (freeTicketUse) {

                        title = this.getContext().getResources().getString(R.string.popup_message_be_de_p51);
                        logTitle = "Free_티켓_사용_여부_확인";

                    } else {

                        title = this.getContext().getResources().getString(R.string.popup_message_be_de_p53, useableTkCnt);
                        logTitle = "티켓_사용_여부_확인";

                    }

                } else if (BenefitUtils.isDealType20202Or20204(cardData.getDealCode())) {

                    logTitle = "혜택_응모_확인_팝업";
                    title = this.getContext().getResources().getString(R.string.popup_message_be_de_p28, useableTkCnt);

                } else {

                    boolean missionTicketUsed = BenefitUtils.isTicketUsable(benefitInfo, basicBenefit);

                    if (useableTkCnt == 0 && !missionTicketUsed) {

                        title = this.getContext().getResources().getString(R.string.popup_message_be_de_p51);
                        logTitle = "Free_티켓_사용_여부_확인";

                    } else {

                        title = this.getContext().getResources().getString(R.string.popup_message_be_de_p53, useableTkCnt);
                        logTitle = "티켓_사용_여부_확인";

                    }

                }

                ESelectDealCode dealCode;

                // A basic deal with cost 0 still uses the basic-ticket code when hasTicketUse
                // holds. A basic deal with any cost uses the basic-ticket code. Every additional
                // deal uses the additional-ticket code.
                if (basicBenefit) {

                    if (useableTkCnt == 0) {

                        dealCode = BenefitUtils.hasTicketUse(benefitInfo) ? ESelectDealCode.SELECT_DEAL_CODE_BASIC_TICKET : ESelectDealCode.SELECT_DEAL_CODE_BASIC;

                    } else {

                        dealCode = ESelectDealCode.SELECT_DEAL_CODE_BASIC_TICKET;

                    }

                } else {

                    dealCode = ESelectDealCode.SELECT_DEAL_CODE_ADD_TICKET;

                }

                BenefitSaveRequest commandSet = createBenefitSaveCommandSet(dealCode, productId, cardData.getSetRank(basicBenefit), null);

                Logger.info("++ requestSaveBenefitWithQuestionPopup() 생활쿠폰, 디지털컨텐츠 혜택 적립 안내 팝업 노출");
                dispatchPopupTakenGuide(commandSet, 101, title, logTitle);

                nextStep = 999;

            }

        }

        return nextStep;

    }

    private void goMissionZonePage() {

        Logger.verbose(">> goMissionZonePage()");

        // Landing code 130 opens the mission zone; it is reached from the banner of the
        // ticket-shortage popup 128.
        goPage(LaunchArgs.createLandingArgs(130));

    }

    /**
     * Builds rank arguments from the save request's fields (100 in default mode, 110 otherwise).
     * For mission code MS00223 it adds the theme name when present, the benefit name and the
     * friend-invite flag.
     */
    private void goMissionDetailPage(BenefitSaveRequest saveRequest, String missionCode) {

        Logger.verbose(">> goMissionDetailPage()");

        if (saveRequest == null) {

            Logger.info("-- goMissionDetailPage() CommonMissionInfo is null ");

        } else {

            boolean bFriendInviteMission = "MS00223".equals(missionCode);
            Bundle linkBundle = LaunchArgs.createRankArgs(isDefaultMode() ? 100 : 110, saveRequest.getGiftMessage(), saveRequest.getProductId(), saveRequest.getUserId(), saveRequest.getMemo());
            if (bFriendInviteMission) {

                if (benefitInfo.getTheme() != null) {

                    linkBundle.putString("THEME_NM", this.benefitInfo.getTheme().getName());

                }

                linkBundle.putString("BENEFIT_NM", this.benefitInfo.getBeNm());
                linkBundle.putBoolean("FRIEND_INVITE_MISSION", true);

            }

            goPage(linkBundle);

        }

    }

    /**
     * Does not launch anything itself. It shows popup 123, and only that popup's positive button
     * launches the category's app through launchOtherAppFromPopup. Always returns 999.
     */
    private int goOksusuOrMusicMateApp() {

        Logger.info("-- goOksusuAppORMusiMateApp() 획득 상태로 해당 앱으로 런칭한다. ");

        dispatchPopupWarringMessage(123, 0);

        return 999;

    }

    private void launchOtherAppFromPopup() {
        // Reads the category when the button is pressed, so it uses whatever card is set at that
        // moment.
        launchOtherApplication(cardData.getCategoryId());

    }

    /**
     * Needs a taken coupon with a non-empty barcode; otherwise it returns -99 and the chain shows
     * the error toast.
     */
    private int goKakaoTalkForEmoticon() {

        CommonBeCpnObInfo beInfo = cardData.getTakenCouponData();

        if (beInfo != null && !TextUtils.isEmpty(beInfo.getBarcode())) {

            EmoticonInfo smoticonInfo = new EmoticonInfo();
            // The coupon number is attached only when the clipboard does not already hold the
            // barcode; otherwise an EmoticonInfo without a number is launched.
            if (!beInfo.getBarcode().equals(ClipboardHelper.getClipboardText(this.getContext()))) {

                smoticonInfo.setCouponNo(beInfo.getBarcode());

            }
            Logger.info("-- goKakaoTalkForEmoticon() 이모티콘 번호 등록하러 카카오톡으로 이동한다. ");
            ExternalAppLauncher.getInstance().launchEmoticonApp(getBaseActivity(), smoticonInfo);

            sendActionLogWithList("Kakaoshortcut", "카카오톡등록하러가기");
            sendActionLog("카카오톡_등록하러_가기");
            return 999;

        }

        Logger.info("-- goKakaoTalkForEmoticon() CommonBeCpnObInfo is null");
        return -99;

    }

    /**
     * Reads the accepted payment codes from the taken coupon and passes them to the pay page as
     * two flags with the coupon's price, names, image and ids. Example: a list of PR00201 and
     * PR00202 sets both flags; a null list leaves both false.
     */
    private int goPaymentPage() {

        int nextStep;

        CommonBeCpnObInfo takenCouponData = cardData.getTakenCouponData();
        if (takenCouponData == null) {

            Logger.info("-- goPaymentPage() CommonBeCpnObInfo is null");
            nextStep = -99;

        } else {

            List<String> payMeans = takenCouponData.getPaymentMeansList();

            boolean bPrePaid = false;
            boolean bCreditCard = false;

            if (payMeans != null) {

                for (String mean : payMeans) {

                    switch (mean) {

                        case "PR00202":
                            bCreditCard = true;
                            break;

                        case "PR00201":
                            bPrePaid = true;
                            break;

                    }

                }
            }

            sendActionLogWithList("Payment", "결제하기");
            sendActionLog("결제하기");

            Bundle bundle = LaunchArgs.createPayArgs(getActivityId(), benefitInfo.getBeId(), takenCouponData.getCpnId(), takenCouponData.getCpnNm(), takenCouponData.getCpnUseEndDay(), takenCouponData.getBrandNm(), takenCouponData.getCpnImgRep(), takenCouponData.getCpnPrice(), takenCouponData.getCpnSalePrice(), takenCouponData.getpTid(), takenCouponData.getCpnBoxSeq(), bCreditCard, bPrePaid, takenCouponData.isTlife2CpnYn());

            goPage(bundle);

            Logger.info("-- goPaymentPage() 결제 페이지로 이동한다. ");
            nextStep = 999;

        }

        return nextStep;

    }

    private void goAdultVerify() {

        Logger.verbose(">> goAdultVerify() 성인 인증하러 간다.BE_DE_P03 안내 한다.");

        // Passes true to doAdultCertification.
        doAdultCertification(true);

    }

    /**
     * Returns without navigating when no taken multimedia content exists or its list is empty. A
     * series passes the whole list and a start position; a single item passes its content ids.
     */
    private void goWebToonViewer() {

        Logger.verbose(">> goWebToonViewer()");

        CommonMultiMediaObInfo takenMultiMediaObInfo = cardData.getTakenMultiMediaContentData();

        if (takenMultiMediaObInfo == null || takenMultiMediaObInfo.getBeConList() == null || takenMultiMediaObInfo.getBeConList().size() == 0) {

            Logger.info("-- goWebToonViewer() 획득된 디지털 콘텐츠 데이터가 없다.");
            return;

        }

        Bundle linkBundle = LaunchArgs.createLandingArgs(112);

        if (takenMultiMediaObInfo.getSeriesYn() && takenMultiMediaObInfo.getBeConList() != null) {

            // A negative position opens the series at item 0.
            int position = seriesItemPosition < 0 ? 0 : seriesItemPosition;
            linkBundle.putInt("VIEW_POSITION", position);
            linkBundle.putParcelableArrayList("CONTENT_LIST", (ArrayList) takenMultiMediaObInfo.getBeConList());
            linkBundle.putBoolean("IS_SERIES", true);

            if (!takenMultiMediaObInfo.getFinYn()) {

                linkBundle.putString("FIN_YN", "N");
                // For an unfinished series the viewer is told FIN_YN "N", and the current
                // benefitInfo is stored in SessionState before the page opens.
                SessionState.getInstance().setBenefitInfo(this.benefitInfo);

            }

        } else {

            // Not a series, so only the first list entry is shown. A null entry aborts without
            // navigating.
            CommonSeriesListInfo contentInfo = takenMultiMediaObInfo.getBeConList().get(0);

            if (contentInfo == null) {

                Logger.info("-- goWebToonViewer() 획득된 디지털 콘텐츠 CommonSeriesListInfo is null");
                return;

            }

            linkBundle.putString("upContentId", contentInfo.getUpContentId());
            linkBundle.putString("contentId", contentInfo.getContentId());
            linkBundle.putBoolean("IS_SERIES", false);

        }

        sendActionLogWithList("Viewing", "웹툰/웹소설 바로보기");

        goPage(linkBundle);

    }

    /**
     * Maps a popup code to one dialog. intParam matters only for 128 (the missing ticket count)
     * and for 143/144 (a string resource id). Codes not listed show nothing. The codes share
     * numbers with step codes but are a separate set: popup 100 is not step 100.
     */
    private void dispatchPopupWarringMessage(int nextStep, int intParam) {

        Logger.verbose(">> dispatchPopupWarringMessage()");

        switch (nextStep) {

            case 100:
                DialogUtils.showConfirmById(getBaseActivity(), R.string.popup_message_be_de_p06,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                if (which == DialogInterface.BUTTON_POSITIVE) {

                                    sendActionLogWithLabel("쿠폰_매진_안내", "확인");
                                    Logger.info("++ dispatchPopupWarringMessage::onClick() 쿠폰 매진 안내 팝업 확인");

                                }

                                // Runs for any button, not only the positive one, so closing the
                                // sold-out notice always refreshes.
                                doRefresh("혜택획득/쿠폰받기 후 수량 조절 실패 화면 갱신", false);
                            }
                        });

                break;

            case 105:
                DialogUtils.showConfirmById(getBaseActivity(), R.string.popup_message_be_de_p25,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                if (which == DialogInterface.BUTTON_POSITIVE) {

                                    sendActionLogWithLabel("쿠폰_유효기간_만료_안내", "확인");
                                    Logger.info("++ dispatchPopupWarringMessage::onClick() 쿠폰 사용 기간 초과");

                                }

                            }
                        });

                break;

            case 108:
                DialogUtils.showConfirmById(getBaseActivity(), R.string.popup_message_be_de_p30,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                if (which == DialogInterface.BUTTON_POSITIVE) {

                                    Logger.info("++ dispatchPopupWarringMessage::onClick() 미당첨 알림 팝업");

                                }

                            }
                        });
                break;

            case 121:
            case 122:

                // 121 and 122 share one dialog and differ only in the message resource.
                int commentRCode = 121 == nextStep ? R.string.popup_message_be_de_p39 : R.string.popup_message_be_de_p40;

                DialogUtils.showConfirmWithTitleById(getBaseActivity(), R.string.popup_title_not_use, commentRCode,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                if (which == DialogInterface.BUTTON_POSITIVE) {

                                    sendActionLogWithLabel("이용불가_그룹_알림", "확인");
                                    Logger.info("++ dispatchPopupWarringMessage::onClick() NON-SKT/특정그룹근으로 이용 불가 안내 팝업 확인");

                                }

                            }
                        });

                break;

            case 123:

                // The message comes from the category, and only the positive button launches the
                // external app.
                DialogUtils.showYesNoWithTitleById(getBaseActivity(), R.string.popup_title_confirm, getCategoryPopupMessage(cardData.getCategoryId()),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                if (which == DialogInterface.BUTTON_POSITIVE) {

                                    Logger.info("++ dispatchPopupWarringMessage::onClick() 시청,감상,보기 안내 팝업 확인");

                                    launchOtherAppFromPopup();

                                }

                            }
                        });

                break;

            case 124:

                DialogUtils.showConfirmById(getBaseActivity(), R.string.popup_message_be_de_p44,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                if (which == DialogInterface.BUTTON_POSITIVE) {

                                    sendActionLogWithLabel("전시기간_만료_안내", "확인");
                                    Logger.info("++ dispatchPopupWarringMessage::onClick() 전시기간 종료 Benefit 상세 화면 종료");

                                    // Closing is done through finishOrRefresh, which refreshes
                                    // instead of finishing in default mode.
                                    if (getBaseActivity() instanceof Activity) {

                                        Logger.info("-- dispatchPopupWarringMessage::onClick() 액티비티 종료");
                                        finishOrRefresh();

                                    }

                                }
                            }
                        });

                break;

            case 125:

                DialogUtils.showConfirmById(getBaseActivity(), R.string.popup_message_be_de_p46,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                if (which == DialogInterface.BUTTON_POSITIVE) {

                                    Logger.info("++ dispatchPopupWarringMessage::onClick() 결제시간이 아니다.");
                                }

                            }
                        });

                break;

            case 126:

                DialogUtils.showConfirmWithButtonById(getBaseActivity(), R.string.popup_default_title, R.string.popup_message_be_de_p48, R.string.popup_button_musicmate, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        if (DialogInterface.BUTTON_POSITIVE == which) {

                            Logger.info("++ dispatchPopupWarringMessage::onClick() 뮤직 메이트로 이동한다.");

                            ExternalAppLauncher.getInstance().launchMusicMateApp(getBaseActivity(), "");

                        }
                    }
                });

                break;

            case 128:
                DialogUtils.showTicketChargeStation(getBaseActivity(), intParam, null, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // The ticket-charge dialog reports a banner tap by passing the banner's
                        // view id as which; only that tap leads to the mission zone.
                        if (R.id.bannerIV == which) {

                            sendActionLogWithLabel("미션_홈_이동_확인", "미션홈이동");
                            goMissionZonePage();

                        }

                    }

                });
                break;

            case 130:
                DialogUtils.showMessageWithTitleById(getBaseActivity(), R.string.popup_default_title, R.string.popup_message_be_de_p70);
                break;

            case 140:

                DialogUtils.showConfirmById(getBaseActivity(), R.string.popup_message_mi_be_p03, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        if (which == DialogInterface.BUTTON_POSITIVE) {

                            Logger.info("++ dispatchPopupWarringMessage::onClick() MI_BE_P03 미션이 종료되었습니다.");

                        }

                    }
                });
                break;

            case 141:
                DialogUtils.showConfirmById(getBaseActivity(), R.string.popup_message_mi_be_p08, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        if (which == DialogInterface.BUTTON_POSITIVE) {

                            sendActionLogWithLabel("미션_참여_불가_안내", "확인");
                            Logger.info("++ dispatchPopupWarringMessage::onClick() 미션 수행 중 혜택 운영 종료 안내");

                            if (getBaseActivity() instanceof Activity) {

                                Logger.info("++ dispatchPopupWarringMessage::onClick() 혜택 화면을 종료 한다.");
                                finishOrRefresh();

                            }

                        }

                    }
                });

                break;

            case 142:
                DialogUtils.showConfirmById(getBaseActivity(), R.string.popup_message_mi_be_p09, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        if (which == DialogInterface.BUTTON_POSITIVE) {

                            Logger.info("++ dispatchPopupWarringMessage::onClick() 미션 수행 중 혜택 운영 종료 안내");
                            sendActionLogWithLabel("쿠폰_소진_안내", "확인");

                            if (getBaseActivity() instanceof Activity) {

                                Logger.info("++ dispatchPopupWarringMessage::onClick() 혜택 화면을 종료 한다.");
                                finishOrRefresh();

                            }

                        }

                    }

                });
                break;

            case 143:
            case 144:

                // intParam is used as the message resource id, set by onMissionCouponDown. The
                // view refreshes whichever button is pressed.
                DialogUtils.showConfirmById(getBaseActivity(), intParam, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        if (which == DialogInterface.BUTTON_POSITIVE) {

                            sendActionLogWithLabel("쿠폰_획득_알림", "확인");
                            Logger.info("++ dispatchPopupWarringMessage::onClick() 미션 성공 + 혜택 획득 안내");

                        }

                        doRefresh("쿠폰받기 후 화면 갱신", false);

                    }
                });

                break;

            default:
                break;

        }

    }

    /**
     * The command object is typed Object. 101 and 103 expect a BenefitSaveRequest and 107 a
     * CouponboxUse; requestSaveBenefit and requestUseCoupon check the type and only log on a
     * mismatch. Each positive press is guarded against double clicks; a negative press only logs.
     */
    private void dispatchPopupTakenGuide(final Object takenGuideCommandSet, final int dealCode, String message, final String logName) {

        String title = this.getContext().getString(R.string.popup_title_confirm);

        switch (dealCode) {

            case 101:

                DialogUtils.showYesNoWithTitleDefault(getBaseActivity(), title, message, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        if (which == DialogInterface.BUTTON_POSITIVE) {

                            if (UiUtil.isDoubleClick()) {

                                Logger.info("-- onClick() 짧은 시간에 연타되어서 중단한다.");

                            } else {

                                Logger.info(">> dispatchPopupTakenGuide::onClick() 혜택 적립을 진행한다.");

                                requestSaveBenefit(takenGuideCommandSet);

                                sendActionLogWithLabel(logName, "예");

                            }

                        } else if (which == DialogInterface.BUTTON_NEGATIVE) {

                            sendActionLogWithLabel(logName, "아니요");

                        }

                    }
                });

                break;

            case 103:

                DialogUtils.showYesNoWithTitleDefault(getBaseActivity(), title, message, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        if (which == DialogInterface.BUTTON_POSITIVE) {

                            if (UiUtil.isDoubleClick()) {

                                Logger.info("-- onClick() 짧은 시간에 연타되어서 중단한다.");

                            } else {

                                Logger.info(">> dispatchPopupTakenGuide::onClick() 혜택 적립을 진행한다.");

                                requestSaveBenefit(takenGuideCommandSet);

                                sendActionLogWithLabel("미션_도전_불가", "예");

                            }

                        } else if (which == DialogInterface.BUTTON_NEGATIVE) {

                            sendActionLogWithLabel("미션_도전_불가", "아니요");

                        }

                    }
                });

                break;

            case 107:

                DialogUtils.showCustomButtonsDefault(
                        getBaseActivity(),
                        title,
                        message,
                        this.getContext().getString(R.string.button_confirm),
                        this.getContext().getString(R.string.popup_button_cancel),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                if (which == DialogInterface.BUTTON_POSITIVE) {

                                    if (UiUtil.isDoubleClick()) {

                                        Logger.info("-- onClick() 짧은 시간에 연타되어서 중단한다.");

                                    } else {

                                        Logger.info("++ dispatchPopupTakenGuide::onClick() 쿠폰 사용 안내");
                                        requestUseCoupon(takenGuideCommandSet);

                                        sendActionLogWithLabel("쿠폰_사용_안내", "예");

                                    }

                                } else if (which == DialogInterface.BUTTON_NEGATIVE) {

                                    sendActionLogWithLabel("쿠폰_사용_안내", "아니요");

                                }

                            }
                        }
                );

                break;

        }

    }

    /**
     * Returns 0 for categories other than VOD, TV and MUSIC. Its only caller, popup 123, is opened
     * from paths that handle those three categories.
     */
    private int getCategoryPopupMessage(EMainCategory mainCategory) {

        int resourceString = 0;

        switch (mainCategory) {

            case VOD:
                resourceString = R.string.popup_message_be_de_p42;
                break;

            case TV:
                resourceString = R.string.popup_message_be_de_p41;
                break;

            case MUSIC:
                resourceString = R.string.popup_message_be_de_p43;
                break;

        }

        return resourceString;

    }

    /**
     * themeName goes into setMissionType and stockId into setUsrSelectSeq; the caller passes
     * usrSelectSeq there.
     */
    private MissionDetailRequest createMissionCommandSet(String missionId, String benefitId, String productId, String setRank, String stockId, String themeName, String beNM) {

        MissionDetailRequest commandSet = new MissionDetailRequest(missionId);
        commandSet.setBeId(benefitId);
        commandSet.setCpnId(productId);
        commandSet.setRank(setRank);
        commandSet.setUsrSelectSeq(stockId);
        commandSet.setMissionType(themeName);
        commandSet.setTitle(beNM);

        return commandSet;

    }

    /**
     * The benefit id always comes from cardData. The mission id is set only when non-empty. A
     * series content id is added when the current deal's multimedia is unfinished, the position is
     * 0 or more, and the entry at that position is non-null.
     */
    private BenefitSaveRequest createBenefitSaveCommandSet(ESelectDealCode dealCode, String productId, String setRank, String missionId) {

        Logger.verbose(">> createBenefitSaveCommandSet() ");

        BenefitSaveRequest commandSet = new BenefitSaveRequest(dealCode, cardData.getBenefitId(), productId, setRank);

        if (!TextUtils.isEmpty(missionId)) {

            commandSet.setMissionId(missionId);

        }

        CommonMultiMediaObInfo multiMediaObInfo = cardData.getDealTypeMultiMedia(basicBenefit);

        if (multiMediaObInfo != null && !multiMediaObInfo.getFinYn() && multiMediaObInfo.getBeConList() != null
                && multiMediaObInfo.getBeConList().size() > 0 && seriesItemPosition >= 0
                && multiMediaObInfo.getBeConList().get(seriesItemPosition) != null) {

            CommonSeriesListInfo seriesItemInfo = multiMediaObInfo.getBeConList().get(seriesItemPosition);

            if (!TextUtils.isEmpty(seriesItemInfo.getContentId())) {

                commandSet.setSeriesContentId(seriesItemInfo.getContentId());

            }

        }

        return commandSet;

    }

    /**
     * Writes the save result into the SessionState cache. A quantity failure marks this benefit
     * and deal sold out. NONE writes nothing. Any other status stores the taken and use status. A
     * null result or a null status is ignored.
     */
    private void doCacheUpdateForBenefitStatus(BenefitSaveData data) {

        if (data == null || data.getBeTakenStatusCd() == null) {

            Logger.info("-- doCacheUpdateForBenefitStatus() #PART_REFRESH BenefitSaveData is null");
            return;

        }

        switch (data.getBeTakenStatusCd()) {

            case BENEFIT_STATUS_CODE_AMOUNT_FAIL:
                SessionState.getInstance().setSoldOut(benefitInfo.getBeId(), basicBenefit);
                break;

            case BENEFIT_STATUS_CODE_NONE:
                Logger.info("-- doCacheUpdateForBenefitStatus() #PART_REFRESH 혜택 상태 값이 없다.");
                break;

            default:

                Logger.info("-- doCacheUpdateForBenefitStatus() #PART_REFRESH 획득해서 값 셋팅");
                setBenefitStatus(benefitInfo.getBeId(), data.getBeTakenStatusCd(), data.getUseStatusCd());
                break;

        }

    }

    public void setBenefitView(BenefitCardBinder benefitView) {
        this.benefitView = benefitView;
    }

    public BenefitCardBinder getBenefitView() {

        return benefitView;

    }

    /**
     * Returns without launching when there is no activity. Only VOD, TV and MUSIC launch an app;
     * other categories just log.
     */
    private void launchOtherApplication(EMainCategory mainCategory) {

        Logger.verbose(">> launchOtherApplication()");

        if (getBaseActivity() == null) {

            Logger.info("-- launchOtherApplication() Activity is null");
            return;

        }

        switch (mainCategory) {

            case VOD:

                sendActionLogWithList("Shortcut", "VOD 바로가기");
                sendActionLog(this.getTimeOfferLabel(), "바로가기");

                ExternalAppLauncher.getInstance().launchOksusuAppToVod(getBaseActivity());

                break;

            case TV:

                sendActionLogWithList("Shortcut", "TV 바로가기");
                sendActionLog(this.getTimeOfferLabel(), "바로가기");

                ExternalAppLauncher.getInstance().launchOksusuAppToTvRecommend(getBaseActivity());

                break;

            case MUSIC:

                sendActionLogWithList("Basicbenefit", "음악듣기");

                // Only the analytics label depends on musicId; the app is launched with it either
                // way, empty or not.
                if (TextUtils.isEmpty(musicId)) {

                    sendActionLog(this.getTimeOfferLabel(), "바로가기");

                } else {

                    sendActionLog("바로보기");

                }

                ExternalAppLauncher.getInstance().launchMusicMateApp(getBaseActivity(), musicId);

                break;

            default:

                Logger.info("++ performLaunchApp() 해당 카테고리 런칭할 수 없습니다.");
                break;

        }


    }

    /**
     * DownloadController gets the log page info before the download starts. With a selected series
     * item, the download runs only when the position is inside the benefit's series list.
     */
    private void openMultiMediaViewer() {

        DownloadController.getInstance().setPageInfo(getLogSourceName(), getLogPageName(), getKeywordListForLog());

        if (seriesItemSelected) {

            List<CommonSeriesListInfo> seriesList = BenefitUtils.getSeriesList(benefitInfo);
            if (seriesList != null && (seriesItemPosition >= 0 && seriesItemPosition < seriesList.size())) {

                DownloadController.getInstance().doDownload(getBaseActivity(), seriesList.get(seriesItemPosition));

            }

        } else {

            DownloadController.getInstance().doDownload(getBaseActivity(), cardData.getTakenMultiMediaContentData());

        }

    }

    /**
     * Launch mode 112 is the same landing code goWebToonViewer opens, so a viewer screen running
     * this presenter does not open another viewer.
     */
    private void openWebToonOrNovelViewer() {

        //이미 실행이 되어있다면 추가적인 처리를 하지 않습니다
        if (112 == getLaunchMode()) {

            Logger.info("-- doViewerForWebToonOrWebNobel() 웹툰액티비티에서 다시 실행하면 안됨.");
            return;

        }
        goWebToonViewer();

    }

    /**
     * Does nothing unless AppConfig.DEBUG is set. Each request type prints its own getters.
     */
    private void logCommandSet(Object o) {

        if (!AppConfig.DEBUG) return;

        if (o instanceof CouponboxUse) {

            CouponboxUse cmd = (CouponboxUse) o;
            Logger.info("++ requestCommandSet() #####  getCpnBoxSeq: " + cmd.getCouponPassword());
            Logger.info("++ requestCommandSet() #####  getCouponId: " + cmd.getCouponCode());
            Logger.info("++ requestCommandSet() #####  isTlife2Cpn: " + cmd.isUseFlag());

        } else if (o instanceof BenefitSaveRequest) {

            BenefitSaveRequest cmd = (BenefitSaveRequest) o;
            Logger.info("++ requestCommandSet() #####  beId: " + cmd.getProductId());
            Logger.info("++ requestCommandSet() #####  getDealCase: " + cmd.getDealCode());
            Logger.info("++ requestCommandSet() #####  getProdId: " + cmd.getUserId());
            Logger.info("++ requestCommandSet() #####  getSetRank: " + cmd.getMemo());
            Logger.info("++ requestCommandSet() #####  getMissionId: " + cmd.getGiftMessage());
            Logger.info("++ requestCommandSet() #####  getProdId2: " + cmd.getReceiverId());

        } else if (o instanceof com.skt.core.serverinterface.command.mission.BenefitSaveRequest) {

            com.skt.core.serverinterface.command.mission.BenefitSaveRequest cmd = (com.skt.core.serverinterface.command.mission.BenefitSaveRequest) o;
            Logger.info("++ requestCommandSet() #####  getMissionId: " + cmd.getMsId());
            Logger.info("++ requestCommandSet() #####  getBenefitId: " + cmd.getBeId());
            Logger.info("++ requestCommandSet() #####  getProductId: " + cmd.getProdId());
            Logger.info("++ requestCommandSet() #####  getSetRank: " + cmd.getSetRank());

        }

    }

    /**
     * The message is only logged; isActionAfterDone becomes the flag refreshView passes on.
     */
    private void doRefresh(String msg, boolean isActionAfterDone) {

        Logger.verbose(">> doRefresh() Reason Message: " + msg);

        refreshView(isActionAfterDone);

    }

    /**
     * Sends the analytics events, then the request. handleResponse routes the reply by the
     * TLIFE_BENEFIT_SAVE request id to successSaveBenefit.
     */
    private void requestSaveBenefit(Object commandSet) {

        if (commandSet instanceof BenefitSaveRequest) {

            sendActionLogWithList(getLogPageName(), "기본/추가 혜택 요청");

            if (isDefaultMode()) {

                sendActionLog(getTimeOfferLabel(), basicBenefit ? "기본혜택요청" : "추가혜택요청");

            } else {

                sendActionLog(basicBenefit ? "기본혜택" : "추가혜택");

            }

            logCommandSet(commandSet);

            loadSaveBenefitData((BenefitSaveRequest) commandSet);

        } else {

            Logger.info("-- requestSaveBenefit() BenefitSaveCommandSet 아니다. " + commandSet);

        }

    }

    private CouponboxUse createCouponBoxUseCommandSet(String cpnId, boolean to2Cpn, int cpnBoxSeq) {

        Logger.verbose(">> createCouponBoxUseCommandSet() ");

        CouponboxUse commandSet = new CouponboxUse(cpnId, to2Cpn);
        commandSet.setCouponPassword(String.valueOf(cpnBoxSeq));

        return commandSet;

    }

    /**
     * The analytics label depends on isDp20302 for the product case code. The reply arrives as
     * CouponboxUseData in successUseCoupon.
     */
    private void requestUseCoupon(Object commandSet) {

        if (commandSet instanceof CouponboxUse) {

            sendActionLogWithList("Take", "쿠폰 사용하기");

            if (BenefitUtils.isDp20302(benefitInfo.getProdCaseCd())) {

                sendActionLog("쿠폰_사용하기");

            } else {

                sendActionLog("사용하기");

            }

            logCommandSet(commandSet);

            loadCouponUse((CouponboxUse) commandSet);

        } else {

            Logger.info("-- requestUseCoupone() CouponboxUseCommandSet 아니다. " + commandSet);

        }

    }

    /**
     * Only the analytics label depends on whether the category is coupon or content; the request
     * goes to loadCouponDownData either way.
     */
    private void requestReceiveProduct(com.skt.core.serverinterface.command.mission.BenefitSaveRequest commandSet) {

        Logger.verbose(">> requestReceiveProduct()");

        sendActionLogWithList("Couponget", "쿠폰받기");

        if (BenefitUtils.isCoupon(benefitInfo.getCategoryId())) {

            sendActionLog("쿠폰_받기");

        } else {

            sendActionLog("콘텐츠_받기");

        }

        logCommandSet(commandSet);

        loadCouponDownData(commandSet);

    }

    /**
     * Acts only on InterfaceData whose error code is SUC_PROC_0000. Coupon-use replies go to
     * successUseCoupon. Save replies are split by request id between the mission download and the
     * benefit save; any other request id is ignored.
     */
    @Override
    protected void handleResponse(Object response) {

        if (!(response instanceof InterfaceData)) {

            return;

        }

        InterfaceData data = (InterfaceData) response;

        if ("SUC_PROC_0000".equals(data.getErrorCode())) {

            if (response instanceof CouponboxUseData) {

                successUseCoupon((CouponboxUseData) response);

            } else if (response instanceof BenefitSaveData) {

                final BenefitSaveData benefitSaveData = (BenefitSaveData) response;

                if (Commands.Command.TLIFE_MISSION_COUPON_DOWN.getCommandId() == benefitSaveData.getRequestID()) {

                    onMissionCouponDown(benefitSaveData);

                } else if (Commands.Command.TLIFE_BENEFIT_SAVE.getCommandId() == benefitSaveData.getRequestID()) {

                    successSaveBenefit(benefitSaveData);

                }

            } else {

                Logger.info("-- onSuccessApiResponse() 서버 응답값이 요청한 것이 아니다. ");

            }

        } else {

            Logger.info("-- onSuccessApiResponse() 서버 응답이 성공이지만,SUC_PROC_0000 값이 아니다.");

        }

    }

    /**
     * Order matters. A NONE status returns before any cache or benefitInfo update. Otherwise the
     * cache and benefitInfo are updated first, then the message is chosen and shown. A quantity
     * failure returns after popup 100, so saveCallback is not called on that path.
     */
    private void successSaveBenefit(final BenefitSaveData data) {

        Logger.verbose(">> successSaveBenefit()");

        if (data == null) {

            Logger.info("-- successSaveBenefit() BenefitSaveData is null");
            Toast.makeText(this.getContext(), "혜택 적립 요청 했지만, 결과 확인을 해 주세요.", Toast.LENGTH_SHORT).show();
            return;

        }
        final EMainCategory mainCategory = cardData.getCategoryId();
        final EBenefitStatusCode codeStatusCode = data.getBeTakenStatusCd();

        if (EBenefitStatusCode.BENEFIT_STATUS_CODE_NONE == codeStatusCode) {

            Logger.info("-- successSaveBenefit() 혜택 적립 결과가 이상하다. Error: " + data.getErrorCode());
            Toast.makeText(this.getContext(), "혜택 적립을 하였습니다. 1", Toast.LENGTH_SHORT).show();

            return;

        }

        doCacheUpdateForBenefitStatus(data);

        if (EUseStatusCode.USE_STATUS_NONE != data.getUseStatusCd()) {

            benefitInfo.setUseStatusCd(data.getUseStatusCd());

        }
        benefitInfo.setBeTakenStatusCd(data.getBeTakenStatusCd());

        // Default mode records only which deal was taken. Other modes store codes: the basic deal
        // gets DP20901 when remainTicketAmt is negative and DP20904 otherwise; the additional deal
        // gets DP20902.
        if (isDefaultMode()) {

            if (basicBenefit) {

                benefitInfo.setBasicTakenYn(true);

            } else {

                benefitInfo.setAdditionTakenYn(true);

            }

        } else {

            if (basicBenefit) {

                String basicTakenCode = data.getRemainTicketAmt() < 0 ? "DP20901" : "DP20904";
                benefitInfo.setBasicTakenCd(basicTakenCode);

            } else {

                benefitInfo.setAdditionTakenCd("DP20902");

            }

        }

        String popupMessage = "";

        switch (codeStatusCode) {

            case BENEFIT_STATUS_CODE_AMOUNT_FAIL:
            {

                Logger.info("-- successSaveBenefit() 혜택 적립 수량제한실패. Error: " + data.getErrorCode());
                dispatchPopupWarringMessage(100, 0);
                return;

            }
            case BENEFIT_STATUS_CODE_PATICIPATE:

                popupMessage = this.getContext().getString(R.string.popup_message_be_de_p29);

                break;

            case BENEFIT_STATUS_CODE_SUCCESS:

                // VOD, TV and MUSIC show a long toast and leave popupMessage empty. The
                // empty-message branch below then adds a short toast and refreshes, and
                // saveCallback is not called.
                if (BenefitUtils.isVodTvMusic(mainCategory)) {

                    Logger.info("-- successSaveBenefit() VOD, TV, Music 혜택 획득 완료");
                    String popupMessage2 = this.getContext().getString(R.string.toast_taken_benefit_vod_tv_music);
                    Toast.makeText(this.getContext(), popupMessage2, Toast.LENGTH_LONG).show();

                } else if ("DP20204".equals(cardData.getDealCode())) {

                    popupMessage = this.getContext().getString(R.string.popup_message_be_de_p31);

                    break;

                } else {

                    int useableTkCnt = cardData.getDealTypeUseableTkCnt(basicBenefit);

                    Logger.info("++ successSaveBenefit() useableTkCnt: " + useableTkCnt);

                    boolean isTicketUsableable = false;
                    boolean isTicketInsufficient = false;

                    // For book-type content, the ticket text is used only when the deal has a
                    // usable ticket and isPolicyDp21801 does not hold; otherwise the free text is
                    // used and the count is set to 0.
                    if (BenefitUtils.isBookContents(cardData.getCategoryId())) {

                        if (BenefitUtils.isTicketUsable(cardData.getBenefitInfo(), basicBenefit) && !BenefitUtils.isPolicyDp21801(cardData, basicBenefit, seriesItemPosition)) {

                            isTicketUsableable = true;

                        } else {

                            isTicketInsufficient = true;
                            useableTkCnt = 0;

                        }

                    } else {

                        // For other categories the ticket text needs a count of 0 together with a
                        // usable ticket for the deal.
                        isTicketUsableable = (useableTkCnt == 0 && BenefitUtils.isTicketUsable(benefitInfo, basicBenefit));

                    }

                    boolean isEbookOrComic = BenefitUtils.isComicOrEbook(mainCategory);

                    if (isTicketUsableable && !isTicketInsufficient) {

                        // The remaining count comes from the server when it is 0 or more.
                        // Otherwise it is estimated and then floored at 0. Example:
                        // remainTicketAmt -1, 5 member tickets, cost 2 gives 3; with 1 member
                        // ticket it gives -1 and then 0.
                        int usableTicketCount = data.getRemainTicketAmt();

                        if (usableTicketCount < 0) {

                            usableTicketCount = getMemberTicketCount() - useableTkCnt;

                        }

                        if (usableTicketCount < 0) { // 잔여 티켓 수량이 마이너스인 경우 0으로 세팅하기

                            usableTicketCount = 0;

                        }

                        if (isEbookOrComic) {

                            popupMessage = this.getContext().getString(R.string.popup_message_be_de_p54_download, useableTkCnt, usableTicketCount);

                        } else {

                            popupMessage = this.getContext().getString(R.string.popup_message_be_de_p54, useableTkCnt, usableTicketCount);

                        }

                    } else {

                        popupMessage = this.getContext().getString(R.string.popup_message_be_de_p52);

                        if (isEbookOrComic) {

                            popupMessage = popupMessage + this.getContext().getString(R.string.popup_message_be_de_p08);

                        }

                    }

                }

                break;

            case BENEFIT_STATUS_CODE_FAIL:

                if ("DP20204".equals(cardData.getDealCode())) {

                    popupMessage = this.getContext().getString(R.string.popup_message_be_de_p30);

                }

                break;

        }

        // No message means no dialog: a short toast and a refresh instead.
        if (TextUtils.isEmpty(popupMessage)) {

            Logger.info("++ successSaveBenefit() 획득 축하 메시지가 없다. popupMessage: " + popupMessage);
            Toast.makeText(this.getContext(), "혜택 적립을 완료했습니다.", Toast.LENGTH_SHORT).show();
            doRefresh("혜택획득/쿠폰받기 후 팝업매시지 없음 화면 갱신", false);

        } else {

            try {

                DialogUtils.showConfirm(
                        getBaseActivity(),
                        popupMessage,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                Logger.info(">> successSaveBenefit::onClick() 혜택 적립 처리를 했습니다.");

                                boolean isHomeToRefresh = false;

                                if (data != null) {

                                    // Success and participation count as a reason to leave for the
                                    // detail page; a failure, or any other status, only refreshes.
                                    switch (data.getBeTakenStatusCd()) {

                                        case BENEFIT_STATUS_CODE_SUCCESS:
                                            isHomeToRefresh = true;

                                            if ("DP20204".equals(cardData.getDealCode())) {

                                                sendActionLogWithLabel("당첨_알림_팝업", "확인");

                                            } else {

                                                sendActionLogWithLabel("Free_티켓_사용_완료", "확인");

                                                if (cardData.getDealTypeUseableTkCnt(basicBenefit) > 0) {

                                                    sendActionLogWithLabel("티켓_사용_완료", "확인");


                                                }

                                            }
                                            break;

                                        case BENEFIT_STATUS_CODE_PATICIPATE:
                                            isHomeToRefresh = true;

                                            sendActionLogWithLabel("혜택_응모_완료_팝업", "확인");

                                            break;

                                        case BENEFIT_STATUS_CODE_FAIL:

                                            sendActionLogWithLabel("미당첨_알림_팝업", "확인");
                                            isHomeToRefresh = false;

                                            break;

                                    }

                                }

                                // In default mode, a success or participation opens the detail page
                                // instead of refreshing; a failure refreshes.
                                if (isDefaultMode() && isHomeToRefresh) {

                                    goBenefitDetailPage(benefitInfo, 10);

                                } else {

                                    doRefresh("혜택획득/쿠폰받기 후 화면 갱신", false);

                                }

                                if (saveCallback != null) {

                                    saveCallback.onSuccess(data);

                                }

                            }
                        }
                );

            } catch (Exception e) {

                // If the dialog cannot be shown, the message becomes a toast and the same
                // navigation and callback steps run, so the caller is still notified.
                Logger.error(e);

                //팝업창을 띄우지 못한 경우에 한해서 Toast를 실행
                if (getContext() != null && !TextUtils.isEmpty(popupMessage)) {

                    Toast.makeText(getContext(), popupMessage, Toast.LENGTH_LONG).show();

                }

                // The fallback opens the detail page in default mode whatever the status, unlike
                // the popup handler.
                if (isDefaultMode()) {

                    goBenefitDetailPage(benefitInfo, 10);

                } else {

                    doRefresh("혜택획득/쿠폰받기 후 화면 갱신", false);

                }
                if (saveCallback != null) {

                    saveCallback.onSuccess(data);

                }

            }

        }

    }

    /**
     * Marks the use status complete in SessionState when benefitInfo exists. It then refreshes,
     * passing whether the reply holds a non-empty barcode. A null reply does nothing.
     */
    private void successUseCoupon(CouponboxUseData data) {

        Logger.verbose(">> successUseCoupon()");

        boolean hasBarcode = false;

        if (data == null) {

            Logger.info("-- successUseCoupon() CouponboxUseData is null");

        } else {

            if (benefitInfo != null) {

                setBenefitStatus(benefitInfo.getBeId(), benefitInfo.getBeTakenStatusCd(), EUseStatusCode.USE_STATUS_COMPLETE);

            }

            // 바코드 응답값 검사
            if (!TextUtils.isEmpty(data.getBarCode())) {

                hasBarcode = true;

            }

            doRefresh("쿠폰 사용하기 후 화면 갱신", hasBarcode);

        }

    }

    /**
     * Updates the cache only when benefitInfo exists. Success shows popup 143 with the coupon
     * message or 144 with the content message, passing the message resource id as intParam. A
     * quantity failure shows popup 100. Other statuses do nothing.
     */
    private void onMissionCouponDown(BenefitSaveData data) {

        if (data != null) {

            if (benefitInfo != null) {

                doCacheUpdateForBenefitStatus(data);

            }

            switch (data.getBeTakenStatusCd()) {

                case BENEFIT_STATUS_CODE_SUCCESS:

                    int stringRCode;
                    int resultAction;

                    if (BenefitUtils.isCoupon(cardData.getCategoryId())) {

                        stringRCode = R.string.popup_message_mi_be_p10;
                        resultAction = 143;

                    } else {

                        stringRCode = R.string.popup_message_mi_be_p11;
                        resultAction = 144;

                    }

                    dispatchPopupWarringMessage(resultAction, stringRCode);
                    break;

                case BENEFIT_STATUS_CODE_AMOUNT_FAIL:

                    Logger.info("-- successSaveBenefit() 혜택 적립 수량제한실패. Error: " + data.getErrorCode());
                    dispatchPopupWarringMessage(100, 0);

                    break;

                default:
                    break;

            }

        }

    }

    /**
     * Acts only when the activity is a BaseActivity. Default mode always passes false; other modes
     * pass the barcode flag.
     */
    private void refreshView(boolean hasBarcode) {

        Logger.verbose(">> refreshView()");

        if (getBaseActivity() instanceof BaseActivity) {

            getBaseActivity().onResumeChanged(isDefaultMode() ? false : hasBarcode);

        }

    }

    /**
     * A ServiceResult goes through shouldHandleError first. Any other failure object goes straight
     * to the base handling.
     */
    @Override
    protected void handleFailResponse(Object response) {

        boolean shouldHandleError = true;

        if (response instanceof ServiceResult) {

            shouldHandleError = this.shouldHandleError((ServiceResult) response);

        }

        if (shouldHandleError) {

            super.handleFailResponse(response);

        }

    }

    /**
     * Every ServiceResult reaches saveCallback.onError first, when a callback is set. Only
     * failures of the TLIFE_BENEFIT_SAVE command with code TLS_BNM_0008 (popup 108) or
     * ESI_MUS_0001 (popup 126) are handled here and skip the base handling.
     */
    private boolean shouldHandleError(ServiceResult serviceResult) {

        boolean shouldHandleError = false;

        if (saveCallback != null) saveCallback.onError(serviceResult);

        if (Commands.Command.TLIFE_BENEFIT_SAVE == serviceResult.getServerResult()) {

            switch (serviceResult.getCode()) {

                case "TLS_BNM_0008": {

                    dispatchPopupWarringMessage(108, 0);
                    break;

                }

                case "ESI_MUS_0001": {

                    dispatchPopupWarringMessage(126, 0);
                    break;

                }

                default: {

                    shouldHandleError = true;

                    break;

                }
            }

        } else {

            shouldHandleError = true;

        }

        return shouldHandleError;

    }

    /**
     * A label is produced only when the card's launch source is 10 and benefitInfo exists.
     * Example: home tab 100 gives the time-offer label, any other tab gives the plain one, and any
     * other source gives "".
     */
    private String getTimeOfferLabel() {

        String label = "";
        if (10 == cardData.getLaunchSource() && benefitInfo != null) {

            label = 100 == benefitInfo.getHomeTabId() ? "TimeOffer혜택" : "혜택";

        }

        return label;

    }

    /**
     * Launch mode 110 uses the category label when the card's launch source is 10 and the
     * my-benefit label otherwise. Mode 202 always uses the my-benefit label. Every other mode uses
     * the home tab name.
     */
    private String getLogSourceName() {

        int activityCode = getLaunchMode();
        String sourceName;

        switch (activityCode) {

            case 110:
                sourceName = 10 == cardData.getLaunchSource() ? (BenefitUtils.isCoupon(benefitInfo.getCategoryId()) ? "생활쿠폰" : "디지털콘텐츠") : "나의_혜택";
                break;

            case 202:
                sourceName = "나의_혜택";
                break;

            default:
                sourceName = getHomeTabName();
                break;

        }

        return sourceName;

    }

    private String getHomeTabName() {

        // Tabs 102 and 103 have their own labels; every other tab id falls back to the default
        // label.
        int homeTabId = benefitInfo.getHomeTabId();
        String homeTabName;

        switch (homeTabId) {

            case 102:
                homeTabName = "생활쿠폰";
                break;

            case 103:
                homeTabName = "디지털콘텐츠";
                break;

            default:
                homeTabName = "오늘의추천";
                break;

        }

        return homeTabName;

    }

    /**
     * The category comes from getLogSourceName. One argument sets only the action id; two set the
     * id and the detail. No arguments, or more than two, leave both as "-".
     */
    private void sendActionLog(String... actions) {

        final String category = getLogSourceName();
        String actionId = "-";
        String actionDetail = "-";

        if (actions == null) {

            // Skip

        } else if (1 == actions.length) {

            actionId = actions[0];

        } else if (2 == actions.length) {

            actionId = actions[0];
            actionDetail = actions[1];

        }

        // The benefit id is looked up from the detail, not the action id. Example:
        // sendActionLog("이용하기") leaves the detail at "-", so no value is attached; the
        // two-argument form with that word as its second argument attaches it.
        final String actionValue = getBeIdForAction(actionDetail);

        if (TextUtils.isEmpty(actionValue)) {

            AnalyticsTracker.trackActionEvent(category, actionId, actionDetail);

        } else {

            AnalyticsTracker.trackActionEventWithValue(category, actionId, actionDetail, actionValue);

        }

    }

    /**
     * Two fields set the category and action; three also set the label. Any other count leaves the
     * category null and the action and label as "-".
     */
    private void sendActionLogWithLabel(String... fields) {

        String category = null;
        String action = "-";
        String label = "-";

        if (fields == null) {

            // Skip

        } else if (2 == fields.length) {

            category = fields[0];
            action = fields[1];

        } else if (3 == fields.length) {

            category = fields[0];
            action = fields[1];
            label = fields[2];

        }

        final String actionValue = getBeIdForAction(label);

        if (TextUtils.isEmpty(actionValue)) {

            AnalyticsTracker.trackActionEvent(category, action, label);

        } else {

            AnalyticsTracker.trackActionEventWithValue(category, action, label, actionValue);

        }

    }

    /**
     * Only the five listed labels carry the benefit id, and only when benefitInfo has a non-empty
     * id; every other label yields "", which makes the callers send the event without a value.
     */
    private String getBeIdForAction(String action) {

        String actionValue;

        switch (action) {

            case "이용하기":
            case "기본혜택요청":
            case "추가혜택요청":
            case "자세히보기":
            case "바로가기":

                if (null != benefitInfo && !TextUtils.isEmpty(benefitInfo.getBeId())) {

                    actionValue = benefitInfo.getBeId();

                } else {

                    actionValue = "";

                }

                break;

            default:
                actionValue = "";
                break;

        }

        return actionValue;

    }

    /**
     * An empty action sends nothing. Invite and Couponget always use the additional-deal keywords;
     * other actions use getKeywordListForLog.
     */
    private void sendActionLogWithList(String action, String diffKeyword) {

        if (TextUtils.isEmpty(action)) {

            return;

        }

        List<String> list;

        switch (action) {

            case "Invite":
            case "Couponget":

                list = getKeywordList(false);
                break;

            default:

                list = getKeywordListForLog();
                break;

        }

        sendUATag(action, diffKeyword, list);

    }

    /**
     * Starts from the click-time snapshot. Once the benefit is taken, it switches to the deal that
     * was taken: default mode reads basicTakenYn, other modes test whether basicTakenCd is
     * non-empty. An exception is logged and the list is returned as it stood at that point.
     */
    private List<String> getKeywordListForLog() {

        List<String> list = this.keywordList;

        if (benefitInfo != null && BenefitUtils.isTakenBenefit(benefitInfo)) {

            try {

                if (isDefaultMode()) {

                    list = benefitInfo.getBasicTakenYn() ? getKeywordList(true) : getKeywordList(false);

                } else {

                    list = !TextUtils.isEmpty(benefitInfo.getBasicTakenCd()) ? getKeywordList(true) : getKeywordList(false);

                }

            } catch (Exception e) {

                Logger.error(e);

            }

        }

        return list;

    }

    private String getLogPageName() {

        return basicBenefit ? "Basicbenefit" : "Addbenefit";

    }

    /**
     * Writes to the SessionState cache that doRequestTakeBenefit and doCacheUpdateForBenefitStatus
     * also use.
     */
    private void setBenefitStatus(String beId, EBenefitStatusCode statusCode, EUseStatusCode useStatusCode) {

        SessionState.getInstance().setBenefitStatus(beId, statusCode, useStatusCode);

    }

    /**
     * Default mode refreshes the view without the barcode flag; other modes finish the activity.
     */
    private void finishOrRefresh() {

        if (isDefaultMode()) {

            refreshView(false);

        } else {

            getBaseActivity().finish();

        }

    }


}
