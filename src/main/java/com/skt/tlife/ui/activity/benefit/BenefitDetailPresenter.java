/*
 * Loads one benefit's detail from the server and hands it to the attached BenefitActivity for
 * display. The ids, entry source and flags come from the launching intent. loadDisplayData first
 * checks whether adult content needs certification and only then calls requestBenefitDetail, whose
 * callbacks go to handleResponse or handleFailResponse. handleResponse builds a BenefitInfo from a
 * bare coupon when needed, may restart the screen with a use-complete bundle, updates the session
 * status cache and redraws. attachView must run before any request or series click because it
 * registers on the bus and builds seriesNavigator; detachView and onDestroy undo that registration
 * and the DownloadController observer.
 */
package com.skt.tlife.ui.activity.benefit;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.skt.status.StatusInfo;
import com.skt.common.config.AppConfig;
import com.skt.common.log.Logger;
import com.skt.common.utility.FormatUtils;
import com.skt.core.benefit.BenefitUtils;
import com.skt.core.policy.PolicyManager;
import com.skt.core.policy.info.PolicyInfo;
import com.skt.core.errorcode.ServiceResult;
import com.skt.core.serverinterface.command.Commands;
import com.skt.core.serverinterface.command.benefit.BenefitDetailRequest;
import com.skt.core.serverinterface.a.d.etc.Points;
import com.skt.core.serverinterface.data.benefit.BenefitDetailData;
import com.skt.core.serverinterface.data.benefit.CommonSeriesListInfo;
import com.skt.core.serverinterface.data.common.BasicDealInfo;
import com.skt.core.serverinterface.data.common.BenefitCardData;
import com.skt.core.serverinterface.data.common.BenefitInfo;
import com.skt.core.serverinterface.data.common.CommonBeCpnObInfo;
import com.skt.core.serverinterface.data.common.CommonMultiMediaObInfo;
import com.skt.core.serverinterface.data.common.EBenefitStatusCode;
import com.skt.core.serverinterface.data.common.EMainCategory;
import com.skt.core.serverinterface.data.my.common.EUseStatusCode;
import com.skt.core.serverinterface.data.my.etc.PointsData;
import com.skt.core.serverinterface.data.service.LoginOidcVerifyData;
import com.skt.core.session.SessionState;
import com.skt.tlife.R;
import com.skt.tlife.analytics.AnalyticsTracker;
import com.skt.tlife.dialog.DialogUtils;
import com.skt.tlife.ui.args.BusProvider;
import com.skt.tlife.ui.args.DownloadController;
import com.skt.tlife.ui.args.LaunchArgs;
import com.skt.tlife.ui.args.RequestHandler;
import com.skt.tlife.ui.args.TimerObservable;
import com.skt.tlife.ui.base.BasePresenter;
import com.skt.tlife.ui.base.BaseView;
import com.skt.tlife.ui.benefit.card.BenefitDetailController;
import com.squareup.otto.Subscribe;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * Implements Observer so that DownloadController can push content ids; registerObserver adds it
 * only for comic or ebook categories.
 */
public class BenefitDetailPresenter extends BasePresenter implements Observer {

    /**
     * 19금 성인인증 단계
     */
    private int adultCheckStep = 0;

    /**
     * -1 means not computed; updateEndDateType sets 1 for themes, 2 for discount-rate or other
     * deals, 0 for a date deal not before now, and leaves -1 otherwise, so such a deal is
     * reevaluated on the next response.
     */
    private int endDateType = -1;


    /**
     * Set through setPopupPending and consumed by checkPaymentCancel at the start of every success
     * or failure handler, so the payment-cancel message is shown at most once however many
     * responses arrive.
     */
    private boolean popupPending; //응답이 2개 이상일경우 팝업 요청이 쌓일때 제한한다.

    /**
     * Comes from the REFRESH extra, which createUseStatusBundle always sets true; attachView reads
     * it once to skip the transition animation and then clears it.
     */
    private boolean refresh = false; // 새로 고침 인지 여부 체크

    /**
     * Last successful detail response; stays null until the first success, and most getters return
     * an empty, zero or null value while it or its benefit is null.
     */
    private BenefitDetailData benefitDetailData;

    /**
     * Built in attachView and cleared in detachView; onSeriesItemOnClick uses it without a null
     * check, so series clicks must happen while the view is attached.
     */
    private BenefitDetailController seriesNavigator;

    /**
     * 10 is the default when the extra is missing, 11 is downgraded to 10 when logged out, and 13
     * is treated as purchase history in several checks.
     */
    private int launchSource;
    private String benefitId;
    private String timeOfferId;
    private String couponId;
    private String useStatusCd;

    /**
     * Starts from the intent extra and is overwritten in handleResponse by the adult flag of the
     * multimedia data for digital content.
     */
    private boolean adultContents; //* 성인콘텐츠

    /**
     * Empty or "Y" sends subscribed=true in requestBenefitDetail, any other value sends false; it
     * is also copied into restart bundles.
     */
    private String tlife2CpnYn;

    private BenefitActivity view;

    @Override
    public BaseView getView() { return this.getBenefitActivity(); }



    public BenefitDetailPresenter(Intent intent) {
        Logger.verbose(">> BenefitDetailPresenter()");

        // A missing LAUNCH_SOURCE extra falls back to 10, the plain detail entry.
        this.launchSource = intent.getIntExtra("LAUNCH_SOURCE", 10);

        this.benefitId = intent.getStringExtra("beId");
        this.timeOfferId = intent.getStringExtra("timeofferId");
        this.couponId = intent.getStringExtra("cpnId");
        this.useStatusCd = intent.getStringExtra("useStatusCd");

        this.adultContents = intent.getBooleanExtra("IS_ADULT_CONTENTS", false);

        this.tlife2CpnYn = intent.getStringExtra("tlife2CpnYn");

        // True only when this screen was restarted through createUseStatusBundle.
        this.refresh = intent.getBooleanExtra("REFRESH", false);

        // 진입 경로 11은 로그인이 필요하므로, 비로그인 시 상세 진입(10)으로 처리한다.
        if(11 == this.launchSource && !isLoggedIn()){
            this.launchSource = 10;
        }

        Logger.info("++ BenefitDetailPresenter() beId: %s, timeOfferId: %s, CouponId: %s, mUseStatusCd: %s"
                , this.benefitId, this.timeOfferId, this.couponId, this.useStatusCd);

        // Entry source 10 reports one page-view id and every other source reports the other.
        if (10 == this.launchSource) {
            AnalyticsTracker.trackPageView(110);
        } else {
            AnalyticsTracker.trackPageView(200);
        }
    }

    /**
     * Registers on the bus first so onEventFormLoginResult can receive login results, then stores
     * the view that later showResult and showMessage calls use.
     */
    public void attachView(BenefitActivity activity) {
        BusProvider.getBus().register(this);
        this.view = activity;

        // The loading indicator stays up until the view shows a result or the user dismisses the
        // not-found dialog.
        this.getBenefitActivity().showLoading();

        // 새로고침으로 왔기 때문에 화면 전환 애니메이션을 주지 않고 넘어 간다.
        if (this.refresh) {
            this.getBaseActivity().overridePendingTransition(0, 0);
            this.refresh = false;
        }

        // The controller is tied to this activity's id and is replaced on each attach.
        this.seriesNavigator = new BenefitDetailController(this.getActivityId());
    }

    /**
     * After this, updateUI3 skips redraws and handleFailResponse only logs, because
     * getBenefitActivity returns null.
     */
    public void detachView() {
        BusProvider.getBus().unregister(this);
        this.view = null;
        this.seriesNavigator = null;
    }

    /**
     * 연결된 View 객체를 리턴한다.
     *
     * @return BenefitActivity
     */
    public BenefitActivity getBenefitActivity() {
        return this.view;
    }

    /**
     * 새로고침 버튼 구현
     */
    public void onRefreshButton(View v) {
        Logger.verbose(">> onRefreshButton()");
        sendUATag("Refresh", "혜택상세 Refresh", null);

        // GA 이벤트 : "새로고침"
        if (null != this.benefitDetailData && null != this.benefitDetailData.getBenefit()) {
            BenefitInfo benefit = this.benefitDetailData.getBenefit();
            // The label depends only on whether the category counts as digital content; every
            // other category is reported as a coupon.
            String label = BenefitUtils.isDigitalContents(benefit.getCategoryId()) ? "디지털콘텐츠" : "생활쿠폰";

            String action = "새로고침";
            AnalyticsTracker.trackActionEvent(label, action, "");
        }

        this.doRefresh("onRefreshButton()");
    }

    /**
     * TMS 잔여 포인트 새로고침 버튼 구현
     */
    public void onTMSPointRefreshButton(View v) {
        Logger.verbose(">> onTMSPointRefreshButton()");
        this.doTMSPointRefresh("onTMSPointRefreshButton()");
    }

    @Subscribe
    public void onEventFormLoginResult(LoginOidcVerifyData loginOidcVerifyData) {
        Logger.verbose(">> onEventFormLoginResult()");

        //로그인 결과 수신 시 상세 정보 재요청
        this.doRefresh("onEventFormLoginResult");
    }

    @Override
    public void update(Observable observable, Object data) {
        Logger.verbose(">> update()");

        if (null == this.benefitDetailData || null == this.benefitDetailData.getBenefit()) {
            Logger.info("--update() BenefitInfo is null");
            return;
        }

        BenefitInfo benefit = this.benefitDetailData.getBenefit();
        CommonMultiMediaObInfo multimediaData = benefit.getBenefitCardData().getTakenMultiMediaContentData();

        if (null == multimediaData) {
            Logger.info("--update() CommonMultiMediaObInfo is null");
            return;
        }

        if (data instanceof String && data.equals(multimediaData.getContentId())) {
            Logger.info("--update() CommonMultiMediaObInfo is null");
            this.updateUI3();
        }
    }

    /**
     * 액티비티의 onResume() 시 호출
     */
    public void onResume() {
        Logger.verbose(">> onResume()");

        // The first resume, before the activity was ever paused, skips the refresh: the detail is
        // loading already.
        if (!this.getBaseActivity().isActive()) {
            this.doRefresh("onResume()");
        }
    }

    /**
     * Removes the DownloadController observer, which detachView does not do.
     */
    public void onDestroy() {
        unregisterObserver();
    }

    public int getEndDateType() {
        return endDateType;
    }

    /**
     * Builds the status label: a discount-rate display type gives the rate plus " 할인"; DP20201 and
     * DP20204 give the remaining coupon count or "매진" when that count is zero or less; DP20202
     * gives the applicant count; any other deal code or missing coupon data gives "".
     */
    public String getStatusText() {
        String statusText = "";
        if (null == this.benefitDetailData || null == this.benefitDetailData.getBenefit() || null == this.benefitDetailData.getBenefit().getBenefitCardData()) {
            return statusText;
        }

        BenefitCardData cardData = this.getBenefitCardData();

        int remainCount = 0;

        if (BenefitUtils.isDpType20103(cardData.getBenefitInfo())) {
            statusText = cardData.getDiscountRate() + " 할인";

        } else {
            switch (cardData.getDealCode()) {

                case "DP20201": //선착순 쿠폰 (남은 수량)
                    CommonBeCpnObInfo beCpnOb = cardData.getCouponData();
                    if (null == beCpnOb) {
                        return statusText;
                    }
                    remainCount = beCpnOb.getCpnUseCnt();
                    statusText = FormatUtils.formatNumber(remainCount) + "개 남음";

                    // A negative remaining count is shown as sold out too, never as a negative
                    // number.
                    if (remainCount <= 0) {
                        statusText = "매진";
                    }
                    break;

                case "DP20204": //선착순 쿠폰 (남은 수량)
                    CommonBeCpnObInfo beCpnOb2 = cardData.getCouponData();
                    if (null == beCpnOb2) {
                        return statusText;
                    }
                    remainCount = beCpnOb2.getCpnUseCnt();
                    statusText = FormatUtils.formatNumber(remainCount) + "개 남음";

                    if (remainCount <= 0) {
                        statusText = "매진";
                    }
                    break;

                case "DP20202": // 응모형 쿠폰
                    statusText = FormatUtils.formatNumber(cardData.getBenefitInfo().getApplicantCnt()) + "명 응모";
                    break;

                default:
                    break;
            }
        }

        return statusText;
    }

    /**
     * 시리즈 아이템 개수
     */
    public int getSeriesCount() {
        int seriesCount = 0;

        if (null == this.benefitDetailData || null == this.benefitDetailData.getBenefit()) {
            return seriesCount;
        }

        BenefitInfo benefit = this.benefitDetailData.getBenefit();
        BenefitCardData cardData = benefit.getBenefitCardData();
        EMainCategory categoryId = benefit.getCategoryId();

        if (!BenefitUtils.isWebtoonOrNovel(categoryId) && !BenefitUtils.isComicOrEbook(categoryId)) {
            return seriesCount;
        }

        CommonMultiMediaObInfo multimediaData;

        if (BenefitUtils.isTakenBenefit(benefit)) {
            multimediaData = cardData.getTakenMultiMediaContentData();
        } else {
            multimediaData = cardData.getMultimediaData();
        }

        if (null == multimediaData || !multimediaData.getSeriesYn()) return seriesCount;

        List<CommonSeriesListInfo> seriesList = multimediaData.getBeConList();

        if (null == seriesList) return seriesCount;
        else seriesCount = seriesList.size();

        return seriesCount;
    }


    /**
     * 상세혜택 사용완료 여부
     */
    public boolean isUseStatusComplete() {
        return EUseStatusCode.USE_STATUS_COMPLETE.getCode().equals(this.useStatusCd);
    }


    /**
     * 사용 상태 코드를 담은 화면 번들 생성
     * @param isSuccess : true 이면 사용 완료 상태로 생성
     */
    public Bundle loadLoginTidData(boolean isSuccess) {
        String useStatusCode = isSuccess ? EUseStatusCode.USE_STATUS_COMPLETE.getCode() : this.useStatusCd;
        return this.createUseStatusBundle(useStatusCode);
    }

    /**
     * Returns true when either the taken status or the use status in the loaded data differs from
     * the caller's old codes, and false when no data is loaded.
     */
    public boolean hasStatusChanged(String oldBenefitStatuCode, String oldUseStatusCode) {
        boolean isChange = false;

        if (null == this.benefitDetailData || null == this.benefitDetailData.getBenefit()) {
            Logger.info("-- isNewLayoutChangeBenefitStatus() mBenefitDetailData is null");
        } else {

            BenefitInfo benefit = this.benefitDetailData.getBenefit();
            if (!benefit.getBeTakenStatusCd().getCode().equals(oldBenefitStatuCode) || !benefit.getUseStatusCd().getCode().equals(oldUseStatusCode)) {
                isChange = true;
                Logger.info("++ () 기존 상태 코드와 다르다. BT: %s, AT: %s  BC: %s, AC: %s", oldBenefitStatuCode, benefit.getBeTakenStatusCd().getCode(), oldUseStatusCode, benefit.getUseStatusCd().getCode());
            }
        }

        return isChange;
    }


    /**
     * 구매이력  여부
     */
    public boolean isPurchaseHistory() {
        return 13 == this.launchSource;
    }

    public void setPopupPending(boolean popupPending) {
        this.popupPending = popupPending;
    }

    /**
     * 상세혜택 API 요청 전 처리
     */
    public void loadDisplayData() {
        Logger.verbose(">> getDisplayData()");

        if (this.isAdultAuthRequired()) { //성인상품
            if (this.adultCheckStep > 0) {
                Logger.info("++ getDisplayData() 성인인증 필요 + 성인인증 실패 할게 없다. ");

            } else {
                this.showPopup(89);
            }

        } else { //일반상품

            if (this.adultCheckStep == 0 || 2 == this.adultCheckStep) {
                this.requestBenefitDetail();
            }
        }
    }

    /**
     * 성인인증후 처리
     *
     * @param result 인증 화면 결과 코드 (-1: RESULT_OK)
     */
    public void onAuthResult(int result) {
        this.setAdultCheckStep(1); //성인 1

        this.showPopup(result == -1 ? 90 : 91);
    }

    /**
     * 해당 시리즈 아이템을 선택 했을때
     * 웹툰, 웹소설, 코믹, 이북
     *
     * @param target 아이템 위치를 태그로 가진 뷰
     */
    public void onSeriesItemOnClick(View target) {

        if (null == target.getTag()) {
            Logger.info("-- onSeriesItemOnClick() Tag is null");
            return;
        }

        if (null == this.benefitDetailData || null == this.benefitDetailData.getBenefit()) {
            Logger.info("-- onSeriesItemOnClick() BenefitInfo is null");
            return;
        }

        int position = (int) target.getTag();
        BenefitInfo benefitInfo = this.benefitDetailData.getBenefit();

        this.seriesNavigator.setCardData(benefitInfo.getBenefitCardData());
        this.seriesNavigator.setSeriesItemPosition(position);
        this.seriesNavigator.loadLoginTidData(true);
    }

    /**
     * True when endDateType is 1 (theme) or when the deal is DP20203 and isBeforeNow returns
     * false; for example, a discount-rate benefit with a non-date deal gives false.
     */
    public boolean needsEndDateDisplay() {
        Logger.verbose(">> getDisplayEndDate()");
        boolean needs = false;

        if(null == this.benefitDetailData || null == this.benefitDetailData.getBenefit()) {
            return needs;
        }

        BenefitInfo benefitInfo = this.benefitDetailData.getBenefit();

        int dateType = 0;
        if (BenefitUtils.isDealType20203(benefitInfo.getDealCd())) {
            dateType = BenefitUtils.isBeforeNow(benefitInfo) ? 0 : 1;
        }

        if (1 == this.endDateType || dateType != 0) {
            needs = true;
        }

        return needs;
    }

    /**
     * 혜택 종료 시간 문자열 가져오기
     *
     * @return 종료 시간
     */
    public String getDisplayEndDate() {
        Logger.verbose(">> getDisplayEndDate()");
        String endDateString = "";
        if(null == this.benefitDetailData || null == this.benefitDetailData.getBenefit()) {
            return endDateString;
        }

        // The text comes from BenefitUtils and is empty when no benefit is loaded.
        endDateString = BenefitUtils.getEndDateTime(this.benefitDetailData.getBenefit());
        return endDateString;
    }

    /**
     * 19금 혜택 체크
     */
    private boolean isAdultAuthRequired() {
        return isLoginValid(this.adultContents);
    }

    /**
     * 상세혜택 데이터 새로 보기
     *
     * @param status 호출 위치 (로그용)
     */
    private void doRefresh(String status) {
        Logger.verbose(">> doRefresh()  status: " + status);
        this.loadDisplayData();
    }

    private void doTMSPointRefresh(String status) {
        Logger.verbose(">> doTMSPointRefresh()  status: " + status);
        this.requestPointsRefresh();
    }

    @Override
    protected void handleResponse(Object response) {
        this.checkPaymentCancel();

        if (response instanceof BenefitDetailData) {

            this.benefitDetailData = (BenefitDetailData) response;

            if (null == this.benefitDetailData.getBenefit() && null != this.benefitDetailData.getCouponOb()) { // 이달에 쿠폰, 웰컴 쿠폰, tlife1.0 의 경우 Benefit 객체가 없으므로 여기에서 만들어 준다.
                // Cannot return null here, because this branch already checked that the coupon is
                // present.
                BenefitInfo benefitInfoFromCoupon = this.generateBenefitInfoFromCoupon(this.benefitDetailData);

                Logger.info("++ onSuccessApiResponse() 이달의쿠폰/웰컴쿠폰/tlife1.0 객체를 혜택객체화 했다. ");

                this.benefitDetailData.setBenefit(benefitInfoFromCoupon);
            }

            // The barcode check comes before the adult checks and the redraw, so a newly issued
            // barcode restarts the screen in use-complete state; the restarted screen's
            // useStatusCd is then complete, so hasBarcodeWhenRefresh returns false and no restart
            // loop occurs.
            if (this.hasBarcodeWhenRefresh(this.benefitDetailData.getBenefit())) {

                Logger.info("++ onSuccessApiResponse() 쿠폰 사용하기 상태이다. 액티비티를 리셋한다");

                this.resetActivity(this.createUseStatusBundle(EUseStatusCode.USE_STATUS_COMPLETE.getCode()));

            } else if (null != this.benefitDetailData.getBenefit()) {

                BenefitInfo benefitInfo = this.benefitDetailData.getBenefit();

                // Step 2 means the user already confirmed successful certification, so the adult
                // checks are skipped and the data is drawn.
                if (BenefitUtils.isDigitalContents(benefitInfo.getCategoryId())
                        && 2 != this.adultCheckStep) {

                    final CommonMultiMediaObInfo multimediaObInfo = benefitInfo.getBenefitCardData().getMultimediaData();
                    if (null != multimediaObInfo) {

                        // Later loadDisplayData calls use this server flag instead of the intent
                        // extra.
                        this.adultContents = multimediaObInfo.isAdultYn();

                        //19금 상품
                        if (this.adultContents) {

                            if (!this.isLoggedIn()) { //19금 이나 비 로그인 --> 로그인 유도

                                Logger.info("++ onSuccessApiResponse() 성인상품 + 비로그인");
                                // The login result comes back through onEventFormLoginResult,
                                // which reloads the detail.
                                this.doLogin();

                                return;
                            }

                            if (this.isAdultAuthRequired()) { //19금 이나 성인인증 필요 --> 인증 팝업

                                Logger.info("++ onSuccessApiResponse() 성인상품 + 성인인증 필요 ");

                                // Returning here leaves the screen undrawn; certification
                                // continues through onAuthResult and popups 90 or 91.
                                this.showPopup(89);
                                return;
                            }
                        }
                    }
                }

                // The card data carries the entry source so that the view can vary by entry path.
                benefitInfo.getBenefitCardData().setLaunchSource(this.launchSource);

                // 디지털콘텐츠(대분류)는 딜코드 20203 세팅
                if(BenefitUtils.isDigitalContents(benefitInfo.getCategoryId())) {
                    // Because this runs before updateEndDateType, digital content is always judged
                    // by the date-deal rules there and in needsEndDateDisplay.
                    benefitInfo.setDealCd("DP20203");
                }

                // 종료 일시 날짜 타입 설정
                if (-1 == this.endDateType && 10 == this.launchSource) {  // 상세 화면(10)으로 진입한 경우에만 설정한다.
                    // endDateType is set only for entry source 10, and only while it is still -1.
                    this.updateEndDateType(this.benefitDetailData);
                }

                // Called on every response; java.util.Observable does not add the same observer
                // twice.
                this.registerObserver(); // 관찰자 등록

                this.updateBenefitStatusCache(benefitInfo);

                // 테마가 없으면 타이머 상태 변경
                if (benefitInfo.getTheme() == null)
                    TimerObservable.pauseForState(110);

                // Redraws last, after the deal code, launch source and status cache have been
                // updated.
                this.updateUI3();

            } else if (null != this.benefitDetailData.getCouponOb()) {
                // 이달에 쿠폰, 웰컴 쿠폰인 경우는 BenefitInfo 객체 정보가 없다.
                Logger.error("-- onSuccessApiResponse() BenefitInfo Data가 없다. 이달의 쿠폰이나, 웰컴 쿠폰이다. ");
            } else {
                // Shown when the response has neither a benefit nor a coupon; the loading
                // indicator stays until the user presses the button.
                DialogUtils.showConfirm(this.getBaseActivity(), "혜택 상세 데이터가 존재하지 않습니다.", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        BenefitDetailPresenter.this.getBenefitActivity().hideLoading();
                    }
                });
            }
        }
    }

    /**
     * 캐시에 있는 해당 혜택의 상태값을 응답 받은 혜택 정보로 갱신한다.
     *
     * @param benefit 응답 받은 혜택 정보
     */
    private void updateBenefitStatusCache(BenefitInfo benefit) {
        Logger.verbose(">> updateCacheManagerIfHas() #PART_REFRESH");

        if (null == benefit || TextUtils.isEmpty(benefit.getBeId())) {
            Logger.info("-- updateCacheManagerIfHas() #PART_REFRESH info/BeId is null");
            return;
        }

        StatusInfo status = SessionState.getInstance().getBenefitStatus(benefit.getBeId());

        if (null == status) {
            Logger.info("-- updateCacheManagerIfHas() #PART_REFRESH BenefitStatus is null");
            return;
        }

        status.setBenefitStatus(benefit.getBeTakenStatusCd());
        status.setUseStatus(benefit.getUseStatusCd());

        if (BenefitUtils.isCoupon(benefit.getCategoryId())) {

            CommonBeCpnObInfo basicDealCoupon = benefit.getBenefitCardData().getDealTypeCoupon(true);
            if (null != basicDealCoupon && basicDealCoupon.getCpnUseCnt() == 0) { //기본 딜 쿠폰 수가 0 이면 소진 상태

                Logger.info("++ updateCacheManagerIfHas() #PART_REFRESH 기본딜 쿠폰 소진 상태");
                status.setVisible(true);
            }

            CommonBeCpnObInfo addedCoupon = benefit.getBenefitCardData().getDealTypeCoupon(false);
            if (null != addedCoupon && addedCoupon.getCpnUseCnt() == 0) { // 추가 딜 쿠폰 수가 0 이면 소진 상태
                Logger.info("++ updateCacheManagerIfHas() #PART_REFRESH 추가딜 쿠폰 소진 상태");
                status.setEnabled(true);
            }
        }
    }

    /**
     * 새로 받은 혜택 정보의 쿠폰에 바코드가 있어
     * 사용하기 화면으로 넘어가야 하는지 확인한다.
     *
     * @param benefit 응답 받은 혜택 정보
     * @return 사용하기 상태로 바뀌었으면 true
     */
    private boolean hasBarcodeWhenRefresh(BenefitInfo benefit) {
        boolean isChangeUseStatus = false;
        if (null == benefit) {

            Logger.info("-- hasBarcodeNumberWhenRefresh() BenefitInfo is null");

            //구매이력 조회에서 온 경우 바코드가 없다.
        } else if (13 == this.launchSource) {

            Logger.info("-- hasBarcodeNumberWhenRefresh() 구매이력 조회 화면이라 바코드가 없다. false");
            isChangeUseStatus = false;

        } else if (EUseStatusCode.USE_STATUS_COMPLETE.getCode().equals(this.useStatusCd)) {

            Logger.info("-- hasBarcodeNumberWhenRefresh() 이미 바코드가 존재했다. false");
            isChangeUseStatus = false;

        } else {

            CommonBeCpnObInfo beCpnOb = benefit.getBenefitCardData().getTakenCouponData();
            if (null != beCpnOb && !TextUtils.isEmpty(beCpnOb.getBarcode())) {

                Logger.info("-- hasBarcodeNumberWhenRefresh() 새로운 바코드가 존재한다. true");
                isChangeUseStatus = true;

            } else {
                Logger.info("-- hasBarcodeNumberWhenRefresh() 특이 사항이 없다. false");
                isChangeUseStatus = false;
            }
        }

        return isChangeUseStatus;
    }

    /**
     * Opens a fresh detail screen with the bundle, suppresses the transition animation and
     * finishes this one; the new presenter reads REFRESH=true from the bundle.
     */
    public void resetActivity(Bundle bundle) {

        Logger.info("++ resetActivity() 혜택 화면(액티비티)을 리셋한다");

        //현재 액티비티를 새로운 정보로 새로 교체한다.
        this.goPage(bundle);
        this.getBaseActivity().overridePendingTransition(0, 0);
        this.getBaseActivity().finishActivity();
    }

    @Override
    protected void handleFailResponse(Object response) {
        this.checkPaymentCancel();

        Logger.verbose(">> onFailApiResponse()");
        if (response instanceof ServiceResult) { //서버 응답 실패시

            ServiceResult result = ((ServiceResult) response);

            Logger.verbose("++ onFailApiResponse() ErrorCode:  " + result.getCode());

            if (null == this.getBenefitActivity()) {

                Logger.error("-- onFailApiResponse() getView() is null");

            } else if ("ERR_REQ_9999".equals(result.getCode())) {

                this.getBenefitActivity().showMessage(result.getCode(), result.getMessage());
                Logger.error("-- onFailApiResponse() ERR_REQ_9999 정보 조회 불가 노출 ");

            } else {

                if (Commands.Command.TLIFE_BENEFIT_DETAIL == result.getServerResult()) {
                    result.setStatusCode(2);
                }

                this.getBenefitActivity().showBenefitDetail((ServiceResult) response);
            }
        }
    }

    /**
     * 노출 날짜 타입 설정
     *
     * @param info 상세혜택 데이터
     */
    private void updateEndDateType(BenefitDetailData info) {

        BenefitInfo benefitInfo = info.getBenefit();

        if (null != info.getBenefit().getTheme()) { // 테마 혜택
            this.endDateType = 1;
        } else if (BenefitUtils.isDpType20103(benefitInfo)) { // 할인율 노출 상품
            this.endDateType = 2;
        } else if (BenefitUtils.isDealType20203(benefitInfo.getDealCd())) { // 날짜 딜

            if (BenefitUtils.isBeforeNow(info.getBenefit())) {
                this.endDateType = -1;
            } else {
                this.endDateType = 0;
            }
        } else {
            this.endDateType = 2;
        }
    }

    /**
     * 이달에 쿠폰, 웰컴 쿠폰, tlife1.0 쿠폰 경우 딜 코드에 대한 데이터 없이 쿠폰만 옴. Benefit 은 없음 따라서 Benefit 을 대신해줄 Object 구성.
     *
     * @return Benefit 대용 BenefitInfo 객체
     */
    private BenefitInfo generateBenefitInfoFromCoupon(BenefitDetailData detailData) {

        BenefitInfo benefitInfo = new BenefitInfo();

        //쿠폰제품 이다
        CommonBeCpnObInfo beCpnOb = detailData.getCouponOb();

        if (beCpnOb == null) {
            Logger.info("-- generatorBenefitInfoFromCouponData() 이달의쿠폰,웰컴쿠폰,tlife1.0 쿠폰 데이터가 없다.");
            return null;
        }

        EMainCategory categoryId;

        try {
            categoryId = beCpnOb.isTlife2CpnYn() ? beCpnOb.getCategoryId() : EMainCategory.TLIFE1;
        } catch (Exception e) {
            Logger.error(e);
            categoryId = EMainCategory.WELCOME; // 기존 Default 값 유지
        }

        benefitInfo.setCategoryId(categoryId);
        benefitInfo.setProdCaseCd("DP20301");
        benefitInfo.setDpType("DP20101");
        benefitInfo.setCpnDealType("DP10201");
        benefitInfo.setDealCd("DP20203");
        benefitInfo.setBeTakenStatusCd(EBenefitStatusCode.BENEFIT_STATUS_CODE_SUCCESS);
        benefitInfo.setBasicTakenCd("DP20901");
        benefitInfo.setBasicDeal(new BasicDealInfo());

        String categoryNm = beCpnOb.getCategoryNm();
        if (categoryNm == null) {

            // An empty name is stored instead of null.
            categoryNm = "";
        }

        benefitInfo.setCategoryNm(categoryNm);

        if (!TextUtils.isEmpty(beCpnOb.getBarcode())) {
            benefitInfo.setUseStatusCd(EUseStatusCode.USE_STATUS_COMPLETE);
        } else {
            benefitInfo.setUseStatusCd(beCpnOb.getUseStatusCd());
        }

        // The coupon is attached as the basic deal's coupon.
        benefitInfo.getBasicDeal().setBeCpnOb(beCpnOb);

        return benefitInfo;
    }

    /**
     * 상세혜택 정보 요청
     */
    public void requestBenefitDetail() {
        this.logApiParams();

        BenefitDetailRequest request = new BenefitDetailRequest();

        if (!TextUtils.isEmpty(this.timeOfferId)) {
            request.setProductName(timeOfferId);
        }

        if (!TextUtils.isEmpty(this.benefitId)) {
            request.setBenefitId(benefitId);
        }

        if (!TextUtils.isEmpty(this.couponId)) {
            request.setCouponCode(couponId);
        }

        /* 고객 구분(tlife1, tlife2) */
        if (TextUtils.isEmpty(tlife2CpnYn)) {
            // An empty or null flag is treated the same as "Y".
            request.setSubscribed(true);
        } else {
            if ("Y".equals(tlife2CpnYn))
                request.setSubscribed(true);
            else
                request.setSubscribed(false);
        }

        request.setPage(200);

        new RequestHandler(getBaseActivity()).request(request, RequestHandler.PopupMode.TRUE, new RequestHandler.ErrorCallback<BenefitDetailData>() {
            @Override
            public void onSuccess(BenefitDetailData responseData) {
                BenefitDetailPresenter.this.handleResponse(responseData);
            }

            @Override
            public void onError(ServiceResult error) {
                BenefitDetailPresenter.this.handleFailResponse(error);
            }
        });
    }

    /**
     * Updates the stored remaining points only when the response code is SUC_PROC_0000, the amount
     * is 0 or more, and policy info exists with the card issued; for example, remainAmt 500 with
     * an issued card stores 500 and redraws, while -1 changes nothing.
     */
    public void requestPointsRefresh() {

        this.logApiParams();

        Points request = new Points();

        new RequestHandler(getBaseActivity()).request(request, RequestHandler.PopupMode.TRUE, new RequestHandler.ErrorCallback<PointsData>() {

            @Override
            public void onSuccess(PointsData pointsData) {

                if (null == pointsData) {
                    return;
                }

                if (!"SUC_PROC_0000".equals(pointsData.getErrorCode())) {
                    // 정상 응답이 아니면 포인트를 갱신하지 않음.
                    return;
                }

                int pointsRemain = pointsData.getRemainAmt();
                if (pointsRemain < 0) {
                    // 포인트가 0 미만 일 경우
                    return;
                }

                // Errors from the policy lookup or the redraw are logged and the points are left
                // as they were.
                try {
                    PolicyInfo policyInfo = PolicyManager.getExistingInstance().getTcardInfo();
                    if (null == policyInfo || !policyInfo.isTcardIssueYn()) {
                        return;
                    }

                    policyInfo.setRemainAmt(pointsRemain);

                    BenefitDetailPresenter.this.updateUI3(); // 포인트 갱신 후 ui 갱신
                } catch (Exception ex) {
                    Logger.error(ex);
                }
            }

            @Override
            public void onError(ServiceResult error) {
                BenefitDetailPresenter.this.handleFailResponse(error);
            }
        });
    }

    public BenefitCardData getBenefitCardData() {
        if (null == this.benefitDetailData || null == this.benefitDetailData.getBenefit()) {
            return null;
        }

        return this.benefitDetailData.getBenefit().getBenefitCardData();
    }

    public BenefitDetailData getBenefitDetailData() {
        return this.benefitDetailData;
    }

    /**
     * Only comic and ebook categories listen for download updates.
     */
    private void registerObserver() {
        if (null == this.benefitDetailData || null == this.benefitDetailData.getBenefit()) {
            return;
        }


        if (BenefitUtils.isComicOrEbook(this.benefitDetailData.getBenefit().getCategoryId())) {
            DownloadController.getInstance().addObserver(this);
        }
    }

    /**
     * With no data loaded the observer is removed unconditionally; removing an observer that was
     * never added does nothing in java.util.Observable.
     */
    private void unregisterObserver() {
        if (null == this.benefitDetailData || null == this.benefitDetailData.getBenefit()) {
            DownloadController.getInstance().deleteObserver(this);
            return;
        }

        if (BenefitUtils.isComicOrEbook(this.benefitDetailData.getBenefit().getCategoryId())) {
            DownloadController.getInstance().deleteObserver(this);
        }
    }

    /**
     * 다음 페이지로 이동할 인텐트 번들 데이터 생성
     *
     * @param status     사용 상태값
     * @return 번들
     */
    private Bundle createUseStatusBundle(String status) {

        Bundle bundle = LaunchArgs.createBeArgs(
                this.launchSource, this.benefitId, this.timeOfferId, this.couponId, status
        );

        // tlife2 쿠폰 여부
        bundle.putString("tlife2CpnYn", this.tlife2CpnYn);

        // 새로고침으로 진입함을 표시하는 플래그
        bundle.putBoolean("REFRESH", true);
        return bundle;
    }

    /**
     * 디테일 화면의 상품 정보에 대한 처리
     */
    private void updateUI3() {

        //혜택 정보가 없으면 화면을 갱신하지 않는다.
        if (null == this.benefitDetailData) {
            Logger.info("-- updateUI() mBenefitDetailData is null");
            return;
        }

        //화면 객체가 없으면 갱신하지 않는다.
        if (null == this.getBenefitActivity()) {
            Logger.info("-- updateUI() getView() is null");
            return;
        }

        this.getBenefitActivity().showResult(this.benefitDetailData);
    }

    /**
     * 보류된 결제 취소 팝업 처리
     */
    private void checkPaymentCancel() {

        if (this.popupPending) { // 팝업 요청이 보류되어 있으면
            this.popupPending = false;

            DialogUtils.showMessageById(this.getBaseActivity(), R.string.popup_payment_cancel);
        }
    }

    /**
     * 성인 인증 관련 스텝
     *
     * @param step int
     */
    private void setAdultCheckStep(int step) {
        Logger.verbose(">> setAdultCheck() step: " + step);

        this.adultCheckStep = step;
    }

    /**
     * 상세혜택 API Request 파라미터 로그
     */
    private void logApiParams() {

        if (AppConfig.DEBUG) {
            Logger.info("##### BenefitDetail API Param 혜택ID   :" + this.benefitId);
            Logger.info("##### BenefitDetail API Param 테마ID   :" + this.timeOfferId);
            Logger.info("##### BenefitDetail API Param 쿠폰ID   :" + this.couponId);
            Logger.info("##### BenefitDetail API Param tlife2.0   :" + this.tlife2CpnYn);
            Logger.info("##### BenefitDetail API Param mUseStatusCd   :" + this.useStatusCd);
            Logger.info("##### BenefitDetail API Param 구매이력 :" + (13 == this.launchSource));
        }
    }

    /**
     * 해당되는 팝업 노출
     *
     * @param popupId int
     */
    private void showPopup(final int popupId) {

        Logger.verbose(">> showPopup() PopupId: " + popupId);

        switch (popupId) {
            case 89:   // 19금 성인 인증 진행
                this.doAdultCertification(true);
                break;

            case 90:  // 확인 후 상세 정보 재요청
                DialogUtils.showConfirmWithTitleById(this.getBaseActivity(), R.string.popup_title_confirm, R.string.popup_message_be_de_p04, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Setting step 2 first lets loadDisplayData send the request and makes
                        // handleResponse skip the adult checks.
                        setAdultCheckStep(2);
                        loadDisplayData(); //혜택 상세 디스플레이 요청하기
                    }
                });
                break;

            case 91:  // 연령 제한 팝업 후 화면 종료

                DialogUtils.showLimitAge(this.getBaseActivity(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // Closes the screen only while the base activity still exists.
                        if (null != getBaseActivity()) {
                            finishActivity();
                        }
                    }
                });
                break;

            default:
                break;
        }
    }


    @Override
    public void sendUATag(String action, String scheme, List list) {
        Logger.verbose(">> sendUATag() action: %s, 설명: UA-%s", action, scheme);
        super.sendUATag(action, scheme, list);

        switch (action) {
            case "Back":
                this.trackUATag("이전", "-");
                break;

            case "Refresh":
                this.trackUATag("새로고침", "-");
                break;
        }
    }

    /**
     * Nothing is sent until card data is loaded. For entry source 10 the category is "생활쿠폰" or
     * "디지털콘텐츠" depending on whether the category is a coupon; every other source uses "나의_혜택".
     */
    private void trackUATag(String action, String label) {
        if(null == this.getBenefitCardData()) return;
        AnalyticsTracker.trackActionEvent(
                (10 == this.launchSource) ? (BenefitUtils.isCoupon(this.getBenefitCardData().getCategoryId()) ? "생활쿠폰" : "디지털콘텐츠") : "나의_혜택", action, label);
    }

}
