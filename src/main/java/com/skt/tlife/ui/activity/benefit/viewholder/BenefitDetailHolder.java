package com.skt.tlife.ui.activity.benefit.viewholder;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.skt.common.config.AppConfig;
import com.skt.common.log.Logger;
import com.skt.common.utility.DateUtil;
import com.skt.common.utility.ViewUtil;
import com.skt.core.benefit.BenefitUtils;
import com.skt.core.policy.PolicyManager;
import com.skt.core.serverinterface.data.benefit.BenefitDetailData;
import com.skt.core.serverinterface.data.common.BenefitCardData;
import com.skt.core.serverinterface.data.common.BenefitInfo;
import com.skt.core.serverinterface.data.common.CommonBeCpnObInfo;
import com.skt.core.serverinterface.data.common.CommonDealInfo;
import com.skt.core.serverinterface.data.common.CommonMultiMediaObInfo;
import com.skt.core.serverinterface.data.common.EMainCategory;
import com.skt.tlife.databinding.BenefitLayerTakenMainInfoBinding;
import com.skt.tlife.databinding.BenefitMainInfoBinding;

import java.util.Locale;

/**
 * Benefit 상세 화면의 메인 정보 ViewHolder <br>
 * {@code BenefitLayerTakenMainInfoBinding} 에 포함된 {@code BenefitMainInfoBinding} 에 혜택 데이터를 표현한다.
 */
public class BenefitDetailHolder extends BenefitViewHolder {

    /**
     * Stays null until onBindingCreated receives a BenefitLayerTakenMainInfoBinding, and bindData
     * draws nothing until then.
     */
    private BenefitLayerTakenMainInfoBinding binding3;

    /**
     * Constructor
     *
     * @param itemView Item View 가 제공된다.
     */
    public BenefitDetailHolder(View itemView) {
        super(itemView);
    }

    /**
     * {@code BenefitViewHolder#bindData(BenefitDetailData)} 의 구현 메소드
     *
     * @param detailData 데이터가 공급된다.
     */
    @Override
    public void bindData(BenefitDetailData detailData) {
        Logger.verbose(">> onBindViewHolderWithData()");
        // Later steps read the benefit without null checks, so both the data and its benefit must
        // be present here.
        if (detailData == null || detailData.getBenefit() == null) {
            Logger.info("-- onBindViewHolderWithData() BenefitDetailData is null");
            return;
        }
        // onBindingCreated must have stored a matching binding before bindData can do anything.
        if (binding3 == null) {
            Logger.info("-- onBindViewHolderWithData() mViewBinding is null");
            return;
        }

        bindBenefitData(binding3.mainInfo, detailData);
    }

    /**
     * ViewHolder 의 binding 이 전달된다.
     *
     * @param binding {@code BenefitLayerTakenMainInfoBinding} 인 경우에만 보관한다.
     */
    @Override
    public void onBindingCreated(ViewDataBinding binding) {
        // Other binding types are ignored, and any binding stored earlier is kept.
        if (binding instanceof BenefitLayerTakenMainInfoBinding) {
            binding3 = (BenefitLayerTakenMainInfoBinding) binding;
        }
    }

    @Override
    protected void bindBenefitData(ViewDataBinding binding, BenefitDetailData data) {
        // Only BenefitMainInfoBinding is rendered. Any other binding is silently skipped.
        if (binding instanceof BenefitMainInfoBinding) {
            displayMainInfo((BenefitMainInfoBinding) binding, data);
            return;
        }
    }

    /**
     * Benefit 데이터를 View 에 매핑해주는 역할을 수행한다.
     *
     * @param binding ViewHolder 의 binding 이 전달된다.
     * @param data  혜택 데이터가 전달 된다.
     */
    private void displayMainInfo(@NonNull BenefitMainInfoBinding binding, @NonNull BenefitDetailData data) {
        Logger.verbose(">> displayMainInfo()");

        BenefitInfo benefit = data.getBenefit();
        if (benefit == null) {
            Logger.info("-- displayMainInfo() BenefitInfo is null");
            return;
        }

        // 1. 혜택 ID 가 없으면 컨텐츠 항목 영역을 가린다.
        boolean isHide = TextUtils.isEmpty(benefit.getBeId());
        // Hides subInfoLayout and imageListLayout when the benefit id is empty. For multimedia
        // benefits, step 3 runs afterwards and sets subInfoLayout again by category, so this hide
        // does not last for them.
        setContentVisibility(binding, isHide);

        // 2. 멀티미디어 카테고리가 아닌 경우에만 혜택이름 보이기
        if (!BenefitUtils.isDigitalContents(benefit.getCategoryId())) {
            // Multimedia benefits skip this because series categories write the usage end date
            // into benefitNameText in fittingMultiMediaInfo.
            showBenefitName(binding, benefit);
        }

        // 3. 쿠폰 or 멀티미디어 정보와 획득방법 보이기
        displayFirstRowAndSecondRow(binding, data);
    }

    private void showBenefitName(@NonNull BenefitMainInfoBinding binding, @NonNull BenefitInfo benefit) {
        ViewUtil.setText(binding.benefitNameText, benefit.getBeNm());
    }

    private void setContentVisibility(@NonNull BenefitMainInfoBinding binding, boolean isRequireHide) {
        int visibility = isRequireHide ? View.GONE : View.VISIBLE;

        ViewUtil.setVisibility(binding.subInfoLayout, visibility);

        ViewUtil.setVisibility(binding.imageListLayout, visibility);
    }

    protected void displayFirstRowAndSecondRow(@NonNull BenefitMainInfoBinding binding, @NonNull BenefitDetailData data) {
        BenefitInfo benefit = data.getBenefit();
        BenefitCardData cardData = getBenefitCardData(data);
        boolean isTaken = BenefitUtils.isTakenBenefit(benefit);

        if (BenefitUtils.isDigitalContents(benefit.getCategoryId())) {
            // Taken benefits show the taken content or coupon, and others show the offered one.
            CommonMultiMediaObInfo multiMediaObInfo = isTaken ? cardData.getTakenMultiMediaContentData() : cardData.getMultimediaData();
            fittingMultiMediaInfo(binding, multiMediaObInfo, benefit.getCategoryId(), benefit.getDpEndDt());
        } else {
            CommonBeCpnObInfo couponObInfo = isTaken ? cardData.getTakenCouponData() : cardData.getCouponData();
            if (couponObInfo == null) {
                Logger.info("-- displayFirstRowAndSecondRow() CommonBeCpnObInfo is null");
                // Returning here also leaves takeMethodText unset.
                return;
            }
            String subText = filterSubText(benefit, couponObInfo.getProdExchgDays());
            displayCouponInfo(binding, couponObInfo, cardData, subText);
        }

        // Taken benefits decide the additional-deal flag with hasAdditionTaken, and others
        // use the coupon deal type. getTicketWithTakeMethod takes the basic-deal flag (its isTaken
        // parameter), which selects the deal info and set rank and turns off the mission suffix.
        boolean isAdditionalDeal = isTaken ? BenefitUtils.hasAdditionTaken(benefit) : BenefitUtils.isDealType10202(benefit.getCpnDealType());
        String ticketWithTakeMethod = getTicketWithTakeMethod(data, !isAdditionalDeal);
        ViewUtil.setText(binding.mainInfo2RowDescTV, ticketWithTakeMethod);
    }

    /**
     * 쿠폰 항목의 세부 정보를 사양에 맞게 필터링하는 역할을 수행한다.
     *
     * @param benefit 혜택 데이터
     * @param subText 원천 서브 항목
     * @return 처리된 항목 데이터
     */
    protected String filterSubText(BenefitInfo benefit, String subText) {

        // Non-exchange products never show the sub text. Taken exchange products keep it only in
        // the two approval statuses below. Untaken exchange products keep it unchanged.
        if (!BenefitUtils.isDp20302(benefit.getProdCaseCd())) {

            // 서브 항목 미노출
            subText = null;
        } else if (BenefitUtils.isTakenBenefit(benefit)) {

            // 서브 항목을 예외적으로 노출하는 케이스가 존재한다.
            switch (benefit.getUseStatusCd()) {

                // These statuses fall through to keep subText, and every other status clears it.
                case USE_STATUS_APPROVAL_BEFORE:
                case USE_STATUS_APPROVAL_FAIL:

                    break;
                default:

                    // 서브 항목 미노출
                    subText = null;
            }
        }

        return subText;
    }

    protected void displayCouponInfo(@NonNull BenefitMainInfoBinding binding, @NonNull CommonBeCpnObInfo couponInfo, @NonNull BenefitCardData cardData,
                                     @Nullable String subText) {
        fittingCouponInfo(binding, couponInfo, cardData, subText);
    }

    /**
     * 쿠폰 데이터에 따른 UI 적용을 위한 항목별 데이터를 매핑한다.
     *
     * @param binding      {@code BenefitMainInfoBinding}
     * @param couponInfo   {@code CommonBeCpnObInfo}
     * @param cardData     {@code BenefitCardData}
     * @param sctProdDesc2 {@code String} 옵션 데이터
     */
    protected void fittingCouponInfo(@NonNull BenefitMainInfoBinding binding, @Nullable CommonBeCpnObInfo couponInfo, @NonNull BenefitCardData cardData,
                                      @Nullable String sctProdDesc2) {

        // Stops before drawing when the card has no BenefitInfo, even if a coupon is given.
        if (couponInfo == null || cardData.getBenefitInfo() == null) {
            Logger.info("-- fittingCouponInfo() CommonBeCpnObInfo is null");
            return;
        }
        /* 쿠폰 타입 */
        String useEndDate;
        // A day count replaces the end date, e.g. "30" gives "구매 후 30일 까지". Otherwise the coupon
        // end day is converted from pattern 10 to pattern 11.
        if (!TextUtils.isEmpty(sctProdDesc2)) {
            useEndDate = "구매 후 " + sctProdDesc2 + "일";
        } else {
            String cpnUseEndDate = couponInfo.getCpnUseEndDay();
            useEndDate = DateUtil.convertDateFormat(DateUtil.getPattern(10), cpnUseEndDate, DateUtil.getPattern(11));
        }
        String useEndDateWithText = useEndDate + " 까지";
        ViewUtil.setText(binding.infoValueText, useEndDateWithText);

        /* 브랜드명 */
        String brandNmWithoutBrackets = couponInfo.getBrandNm();
        ViewUtil.setText(binding.brandNameText, brandNmWithoutBrackets);
    }

    protected void fittingMultiMediaInfo(@NonNull BenefitMainInfoBinding binding, @Nullable CommonMultiMediaObInfo multiMediaData, @NonNull EMainCategory category, String dpEndDt) {

        if (multiMediaData == null) {
            Logger.info("-- fittingMultiMediaInfo() multiMediaInfo is null");
            return;
        }

        // subInfoLayout is shown for series and hidden otherwise. This overrides the visibility
        // set from the benefit id.
        int visibilityThirdRow = View.VISIBLE;
        String versusText;
        String versusDesc;

        if (BenefitUtils.isBookContents(category)) {

            ViewUtil.setText(binding.periodLabelText, "이용기간");
            // benefitNameText is reused to show dpEndDt plus 15 days, formatted as yyyy.MM.dd.
            ViewUtil.setText(binding.benefitNameText, DateUtil.addDays(dpEndDt, "yyyy.MM.dd", 15) + " 까지");

            versusText = "완결여부";

            if (multiMediaData.getFinYn()) {

                // 완결 텍스트
                versusDesc = "완결";

            } else {

                // 연재중 텍스트
                String dayOfWeek = "";
                String seriesWeek = multiMediaData.getSeriesWeek();

                if (!TextUtils.isEmpty(seriesWeek)) {
                    // A comma-separated week value goes to the multi-day helper, and a single
                    // value to the single-day helper. An empty result gives plain "연재중".
                    if (seriesWeek.contains(",")) {
                        dayOfWeek = BenefitUtils.dayNamesFromCodes(seriesWeek);
                    } else {
                        dayOfWeek = BenefitUtils.dayOfWeekName(seriesWeek);
                    }
                }

                versusDesc = TextUtils.isEmpty(dayOfWeek) ? "연재중" : "연재중(매주 " + dayOfWeek + " 업데이트)";
            }

        } else {

            versusText = "대여기간";
            // For example, a service period of 7 gives "최초 획득 시점으로부터 7일".
            versusDesc = String.format(Locale.KOREA, "최초 획득 시점으로부터 %s일", multiMediaData.getSvcPeriod());

            visibilityThirdRow = View.GONE;
        }

        ViewUtil.setVisibility(binding.subInfoLayout, visibilityThirdRow);

        ViewUtil.setText(binding.infoLabelText, versusText);

        ViewUtil.setText(binding.infoValueText, versusDesc);

        // 브랜드명 표시
        ViewUtil.setText(binding.brandNameText, BenefitUtils.getUseAppName(category));
    }

    /**
     * The checks run in this order: login, benefit and card data, deal info, the terms-user
     * branch, ticket count, then mission text. Each early return skips every later step.
     */
    protected String getTicketWithTakeMethod(@NonNull BenefitDetailData data, boolean isTaken) {

        // 로그인 유저 혹은 T약관 유저가 아니면 획득할 수 없다.
        if (!isLoginUser()) {
            return "로그인 후 획득 가능";
        }

        String text = "획득불가";
        BenefitInfo benefitInfo = data.getBenefit();

        if (benefitInfo == null || getBenefitCardData(data) == null) {
            Logger.info("-- getTicketWithTakeMethod() BenefitInfo is null");
            return "획득불가";
        }

        BenefitCardData benefitCardData = getBenefitCardData(data);
        CommonDealInfo dealInfo = benefitCardData.getDealTypeDealInfo(isTaken);

        if (dealInfo == null) {
            Logger.info("-- getTicketWithTakeMethod() CommonDealInfo is null");
            return "획득불가";
        }

        // T약관 유저 분기 처리
        if (isTermsUser()) {
            // Terms users must have a set rank for the chosen deal, or the benefit shows as not
            // obtainable.
            if (TextUtils.isEmpty(benefitCardData.getSetRank(isTaken))) {
                Logger.info("-- getTicketWithTakeMethod() SetRank is null");
                return "획득불가";
            }

            // T약관 유저
            if ("DP20303".equals(benefitInfo.getProdCaseCd())) {
                text = dealInfo.isTicketUseYn() ? "T아이디 전환 후 획득 가능" : "무료";
            } else {
                text = "T아이디 전환 후 획득 가능";
            }

            return text;
        }

        int tkCount = dealInfo.getUseableTkCnt();

        // A negative count keeps "획득불가", which the mission rules below may replace or extend.
        if (tkCount < 0) {
            // Pass
        } else {
            String infiniteOrGratis = "무료";

            String strTicket;
            if (BenefitUtils.isDigitalContents(benefitInfo.getCategoryId())) {
                // Multimedia benefits rely on the ticket-use flag alone, so ticket use with 0
                // shows "0 티켓". Other benefits are free only when there is no ticket use and the
                // count is 0. No ticket use with a count of 2 still shows "2 티켓".
                strTicket = dealInfo.isTicketUseYn() ? (tkCount + " 티켓") : infiniteOrGratis;
            } else {
                // 티켓을 사용하지 않고 티켓갯수가 0개인 경우 무료로 표현한다.
                strTicket = (!dealInfo.isTicketUseYn() && tkCount == 0) ? infiniteOrGratis : (tkCount + " 티켓");
            }

            text = strTicket;
        }

        // Mission text is added only when the passed flag is false.
        if (!isTaken) {

            // Launch source 11 checks only the addition-taken code. Other sources check the means:
            // MS00602 replaces the text, and MS00603 appends to it. For example, "1 티켓" becomes "1
            // 티켓 or 미션 수행", and a negative count gives "획득불가 or 미션 수행".
            if (11 == benefitCardData.getLaunchSource()) {
                if ("DP20903".equals(benefitInfo.getAdditionTakenCd())) {
                    text = "미션 수행";
                }
            } else {
                switch (benefitInfo.getAdditionTakenMeans()) {

                    case "MS00602":

                        text = "미션 수행";
                        break;
                    case "MS00603":

                        if (!TextUtils.isEmpty(text)) {
                            text += " or ";
                        }
                        text += "미션 수행";

                        break;
                    default:
                        break;
                }
            }
        }

        Logger.info("++ getTicketWithTakeMethod() 획득방법: " + text);
        return text;
    }

    protected void logBenefitDetail(BenefitDetailData benefitDetailData) {
        // Runs only in debug mode. Any exception, such as missing card data, is logged and never
        // reaches the caller.
        if (!AppConfig.debugMode) return;
        try {
            BenefitInfo benefit = benefitDetailData.getBenefit();
            Logger.info("++ Benefit 상세화면 데이터 #### 혜택 형태(기본, 추가): " + benefit.getCpnDealType());
            Logger.info("++ Benefit 상세화면 데이터 #### 세부카테고리 종류(웹툰..): " + benefit.getCategoryId());
            Logger.info("++ Benefit 상세화면 데이터 #### 딜 종류(선착순, 응모, 무제한, 당첨): " + getBenefitCardData(benefitDetailData).getDealCode());
            Logger.info("++ Benefit 상세화면 데이터 #### 혜택함으로부터 실행여부: " + getBenefitCardData(benefitDetailData).getLaunchSource());
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    /**
     * MDN 유저 여부로 T약관 유저인지 판별한다.
     *
     * @return T약관 유저 여부
     */
    public boolean isTermsUser() {
        boolean isMdnUser = false;

        // T약관 유저 판별에 MDN 유저 여부를 체크한다.
        try {
            // If the policy instance cannot be obtained, the user counts as not MDN. A terms user
            // also requires termsUserEnabled.
            isMdnUser = PolicyManager.getExistingInstance().isMdnUser();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return AppConfig.termsUserEnabled && isMdnUser;
    }

    /**
     * PolicyManager 의 로그인 여부
     *
     * @return 로그인 여부
     */
    public boolean isLoggedIn() {
        boolean isLoggedIn = false;
        try {
            // If the policy instance cannot be obtained, the user counts as logged out.
            isLoggedIn = PolicyManager.getExistingInstance().isLoggedIn();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return isLoggedIn;
    }

    /**
     * 로그인 유저 혹은 T약관 유저 여부
     *
     * @return 유저 로그인 판별 여부
     */
    public boolean isLoginUser() {
        // Terms users count as logged in for take-method text, even without a login.
        return isLoggedIn() || isTermsUser();
    }
}
