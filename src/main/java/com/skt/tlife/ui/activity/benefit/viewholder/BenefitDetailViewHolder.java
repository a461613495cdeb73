/*
 * Fills the benefit detail deal area from a BenefitDetailData, using ViewStubs that are inflated
 * only when a deal needs them. bindData picks the stubs of the outer layout held in binding2, and
 * nested stubs are inflated the same way by the base-deal step. bindBenefitData takes whatever
 * binding it is handed and sends it, by class, to the display method that fills it from the same
 * data. onBindingCreated must store binding2 before bindData runs, because bindData reads stub
 * fields from it without a null check. Date checks compare against the server clock from
 * SessionState rather than the device clock.
 */
package com.skt.tlife.ui.activity.benefit.viewholder;

import android.app.Activity;
import android.databinding.ViewDataBinding;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.skt.common.log.Logger;
import com.skt.common.utility.DateUtil;
import com.skt.common.utility.FormatUtils;
import com.skt.common.utility.StringUtil;
import com.skt.common.utility.ViewUtil;
import com.skt.core.benefit.BenefitUtils;
import com.skt.core.serverinterface.data.benefit.BenefitDetailData;
import com.skt.core.serverinterface.data.common.BenefitCardData;
import com.skt.core.serverinterface.data.common.BenefitInfo;
import com.skt.core.serverinterface.data.common.CommonBeCpnObInfo;
import com.skt.core.serverinterface.data.common.CommonMissionInfo;
import com.skt.core.serverinterface.data.common.ThemeVoInfo;
import com.skt.core.serverinterface.data.my.common.EUseStatusCode;
import com.skt.core.session.SessionState;
import com.skt.tlife.R;
import com.skt.tlife.databinding.ApplyGuideBinding;
import com.skt.tlife.databinding.BenefitBaseDealBinding;
import com.skt.tlife.databinding.DealType1Binding;
import com.skt.tlife.databinding.BenefitDealType2Binding;
import com.skt.tlife.databinding.BenefitDealType3Binding;
import com.skt.tlife.databinding.BenefitDealType4Binding;
import com.skt.tlife.databinding.BenefitDealType5MissionBinding;
import com.skt.tlife.databinding.BenefitDisTimeOfferBinding;
import com.skt.tlife.databinding.FailInfoTextBinding;
import com.skt.tlife.databinding.BenefitLayerDisDealBinding;
import com.skt.tlife.manager.ActivityStack;
import com.skt.tlife.ui.activity.benefit.BenefitDetailActivity;

public class BenefitDetailViewHolder extends BenefitViewHolder {

    /**
     * Outer deal layout whose stubs bindData inflates; it stays null until onBindingCreated
     * receives a binding of that class.
     */
    private BenefitLayerDisDealBinding binding2;

    public BenefitDetailViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void onBindingCreated(ViewDataBinding binder) {
        // Other binding classes are ignored here, so a later call with an unrelated binding leaves
        // the stored layout unchanged.
        if (binder instanceof BenefitLayerDisDealBinding) {
            binding2 = (BenefitLayerDisDealBinding)binder;
        }
    }

    @Override
    public void bindData(BenefitDetailData data) {
        // A missing category id is treated like missing data, so nothing is inflated and every
        // stub stays collapsed.
        if (data == null || data.getBenefit() == null || data.getBenefit().getCategoryId()  == null) {
            Logger.debug("-- onBindViewHolderWithData() data is null");
            return;
        }

        // Only one of the two deal-info stubs is inflated per benefit; DP type 20103 uses the
        // alternative layout.
        if (BenefitUtils.isDpType20103(data.getBenefit())) {
            inflateViewStub(binding2.altDealInfoStub, data);
        } else {
            inflateViewStub(binding2.dealInfoStub, data);
        }
        // The extra deal stub applies only while the benefit is not yet taken and its deal code
        // passes isDealType20202Or20204.
        if (!BenefitUtils.isTakenBenefit(data.getBenefit())) {
            if (BenefitUtils.isDealType20202Or20204(data.getBenefit().getDealCd())) {
                inflateViewStub(binding2.extraDealStub, data);
            }
        }
    }

    /**
     * Shows the base deal container only if at least one step below makes something visible;
     * varVisibility starts at GONE and is applied once at the end. A taken non-coupon benefit
     * skips both the deal switch and the theme block, so the container ends GONE.
     */
    private void displayBaseDealVS(BenefitBaseDealBinding binding , BenefitDetailData data) {
        BenefitInfo oBenefitInfo = data.getBenefit();
        if (oBenefitInfo == null) {
            Logger.debug("-- displayBenefitBaseDealVS() oBenefitInfo is null");
            return;
        }
        
        boolean isTaken = BenefitUtils.isTakenBenefit(oBenefitInfo);
        boolean isCouponDeal = BenefitUtils.isDealType10201(oBenefitInfo.getCpnDealType());
        int varVisibility = View.GONE;
        // The deal section is built for every untaken benefit, and for a taken one only when it is
        // a 10201 coupon deal.
        if (!isTaken || (isTaken && isCouponDeal)) {
            String strDealCode = oBenefitInfo.getDealCd();
            String strEndDate = null;

            switch (strDealCode) {
                case "DP20201":
                case "DP20204":
                    if (isCouponDeal) {
                        displayCouponLayout(binding, data);
                    } else {
                        inflateViewStub(binding.countDealStub, data);
                    }
                    varVisibility = View.VISIBLE;
                    break;
                case "DP20202":
                    inflateViewStub(binding.applyDealStub, data);
                    varVisibility = View.VISIBLE;
                    break;
                case "DP20203":
                    if (isCouponDeal) {
                        displayCouponLayout(binding, data);
                        varVisibility = View.VISIBLE;
                    } else {
                        // A DP20203 non-coupon deal shows a countdown only when isBeforeNow is
                        // false and the end date does not pass isExpired; when isBeforeNow is
                        // true, visibility stays GONE.
                        strEndDate = oBenefitInfo.getDpEndDt();
                        if (!BenefitUtils.isBeforeNow(oBenefitInfo)) {
                            if (isExpired(strEndDate)) {
                                varVisibility = View.GONE;
                            } else {
                                inflateViewStub(binding.endDateStub, data);
                                varVisibility = View.VISIBLE;
                            }
                            // This intermediate setting is overwritten by the final setVisibility
                            // call, which also takes the theme and mission results into account.
                            ViewUtil.setVisibility(binding.dealContainer, varVisibility);
                        }
                    }
                    break;
                default:
                    Logger.error("++ displayBenefitBaseDealVS() \uB51C \uC601\uC5ED \uB178\uCD9C\uD560\uAC8C \uC5C6\uB2E4.");
                    varVisibility = View.GONE;
                    break;
            }

            // DP20203 deals get no action layout or presenter binding; all other codes, including
            // the default branch, do.
            if (!"DP20203".equals(oBenefitInfo.getDealCd())) {
                bindActivityData(binding);
            }
        }

        // Theme
        if (!isTaken) {
            if (oBenefitInfo.getTheme() != null) {
                inflateViewStub(binding.themeStub, data);
                varVisibility = View.VISIBLE;
            }
            if (BenefitUtils.isFriendInviteMissionTrying(oBenefitInfo)) {
                Logger.debug("++ displayBenefitBaseDealVS() \uBBF8\uC158 \uB3C4\uC804\uC911. \uC778\uC6D0 \uB178\uCD9C \uCC98\uB9AC");
                inflateViewStub(binding.missionStub, data);
                varVisibility = View.VISIBLE;
            } else if (binding.missionStub.getParent() == null) {
                View handerActivityVS = findChildView(binding.missionStub.getInflatedId());
                if (handerActivityVS != null) {
                    handerActivityVS.setVisibility(View.GONE);
                }
            }
        }

        ViewUtil.setVisibility(binding.dealContainer, varVisibility);
    }

    /**
     * For a taken coupon, the header views are hidden and the content margins are set to zero
     * before the coupon stub is inflated; the coupon stub is inflated in either case.
     */
    private void displayCouponLayout(BenefitBaseDealBinding binding , BenefitDetailData data) {
        boolean benefitIsTaken = BenefitUtils.isTakenBenefit(data.getBenefit());
        if (benefitIsTaken) {
            try {
                // The cast fails if the content layout does not sit in a RelativeLayout; the
                // exception is only logged, and the stub is still inflated below.
                RelativeLayout.LayoutParams lparams = (RelativeLayout.LayoutParams) binding.dealContentLayout.getLayoutParams();
                lparams.setMargins(0, 0 , 0, 0);
                ViewUtil.setVisibility(binding.headerView, View.GONE);
                ViewUtil.setVisibility(binding.headerSubView, View.GONE);
            } catch (Exception e) {
                Logger.error(e);
            }
        }
        inflateViewStub(binding.couponDealStub, data);
    }

    /**
     * Makes the action row visible and binds the presenter only when the top activity is a
     * BenefitDetailActivity with a non-null presenter; otherwise the binding's benefit variable
     * keeps its previous value.
     */
    private void bindActivityData(BenefitBaseDealBinding binding) {
        ViewUtil.setVisibility(binding.actionLayout, View.VISIBLE);

        Activity topMostActivity = ActivityStack.getInstance().getTopActivity();

        if (topMostActivity instanceof BenefitDetailActivity) {
            if (((BenefitDetailActivity) topMostActivity).getPresenter() != null) {
                binding.setBenefit(((BenefitDetailActivity) topMostActivity).getPresenter());
            }
        }
    }

    private void displayThemeEndDate(BenefitDisTimeOfferBinding binding, ThemeVoInfo oThemeVoInfo) {
        binding.timeoffClockCV.setViewType(110);
        binding.timeoffClockCV.setEndDate(oThemeVoInfo.getDpEndTime());
    }

    /**
     * The bar runs from 0 up to cpnRegQty, with cpnUseCnt as progress. For example, 1000
     * registered and 250 used fill a quarter of the bar, and the used-count label repeats the same
     * text as usedCountText.
     */
    private void displayCouponProgress(DealType1Binding binding, BenefitDetailData data) {
        CommonBeCpnObInfo oCpnData = getBenefitCardData(data).getCouponData();
        // getBenefitCardData is inherited; a missing coupon leaves every text and the bar
        // untouched.
        if (oCpnData == null) {
            Logger.debug("--fittingDealType1VS() CommonBeCpnObInfo is null");
            return;
        }

        int cpnRegQty = oCpnData.getCpnRegQty();
        int cpnUseCnt = oCpnData.getCpnUseCnt();

        String useCntText = FormatUtils.formatNumber(cpnUseCnt) + "개";
        String regQtyText = FormatUtils.formatNumber(cpnRegQty);

        ViewUtil.setText(binding.totalCountText, regQtyText);
        ViewUtil.setText(binding.usedCountText, useCntText);

        ProgressBar progressBar = binding.usageProgress;
        progressBar.setMax(cpnRegQty);
        progressBar.setProgress(cpnUseCnt);

        TextView alignToTextView = binding.progressLabel;
        ViewUtil.setText(alignToTextView, useCntText);

        alignLabelToProgress(progressBar, alignToTextView);
    }

    /**
     * The apply status view appears only when isParticipatedDeal is true. An applicant count of 0
     * or less inserts an empty string into the current-applicant format text.
     */
    private void displayApplicantCount(BenefitDealType3Binding binding, BenefitDetailData data) {
        int visibility;
        boolean isWaitingForApproval = BenefitUtils.isParticipatedDeal(data.getBenefit());
        visibility = isWaitingForApproval ? View.VISIBLE : View.GONE;
        ViewUtil.setVisibility(binding.applyStatusView, visibility);

        int applicantCnt = data.getBenefit().getApplicantCnt();
        String applicantCntText = applicantCnt > 0 ? FormatUtils.formatNumber(applicantCnt) : "";
        String applicantText = binding.currentApplicantText.getResources().getString(R.string.benefit_apply_deal_current);
        ViewUtil.setText(binding.currentApplicantText, StringUtil.formatWithLocale(applicantText, applicantCntText));

        CommonBeCpnObInfo oCommonBeCpnObInfo = null;

        // The chained getters may return null partway, and the exception from that is caught, so a
        // missing addition deal is handled like a missing coupon.
        try {
            oCommonBeCpnObInfo = data.getBenefit().getAdditionDealOb().getBeCpnOb();
        } catch (Exception e) {
            Logger.error(e);
        }

        if (oCommonBeCpnObInfo == null) {
            Logger.debug("-- fittingDealType3VS() CommonBeCpnObInfo is null");
            return;
        }

        int cpnRegQty = oCommonBeCpnObInfo.getCpnRegQty();
        // A registered quantity of 0 or less shows the fixed label in place of a formatted count.
        String totalCnt = (cpnRegQty > 0) ? FormatUtils.formatNumber(cpnRegQty) + "개" : "매진";

        String totalText =  binding.totalCountText.getResources().getString(R.string.benefit_apply_deal_total);
        ViewUtil.setText(binding.totalCountText, StringUtil.formatWithLocale(totalText, totalCnt));
    }

    /**
     * The display end date is shifted by one hour through DateUtil.addOneHour with the given
     * pattern before it is inserted into the guide string, which is rendered as HTML.
     */
    private void displayApplyGuide(ApplyGuideBinding binding, BenefitDetailData data) {
        String endDate = data.getBenefit().getDpEndDt();
        endDate = DateUtil.addOneHour(endDate, "yyyy-MM-dd HH:mm");
        String applyGuideText = binding.guideText.getResources().getString(R.string.benefit_apply_deal_guide, endDate);

        ViewUtil.setHtmlText(binding.guideText, applyGuideText);
    }

    private void displayEndDate(BenefitDealType4Binding binding, BenefitDetailData data) {
        String endDate = data.getBenefit().getDpEndDt();

        // When isExpired is true, the countdown view is not given an end date, so it keeps its
        // previous state.
        if (!isExpired(endDate)) {
            binding.ddayView.setViewType(110);
            binding.ddayView.setEndDate(endDate);
        }
    }

    /**
     * Writes the basic row (true) and then the addition row (false). The arrow is hidden only when
     * both rows count as handled: taken, or backed by a coupon whose cpnUseCnt is 0. For example,
     * a taken basic row plus an addition coupon with cpnUseCnt 0 hides the arrow, while an untaken
     * addition row with no coupon keeps it.
     */
    private void displayDealPrice(BenefitDealType2Binding binding, BenefitDetailData data) {
        if (data.getBenefit() == null || data.getBenefit().getBenefitCardData() == null) {
            Logger.debug("-- fittingDealType2VS() BenefitInfo is null");
            return;
        }

        if (BenefitUtils.isTakenBenefit(data.getBenefit())) {
            ViewUtil.setBackgroundRes(binding.dealPriceLayout, R.color.color_white);
        }

        BenefitInfo benefit = data.getBenefit();
        BenefitCardData benefitCardData =  getBenefitCardData(data);

        // 기본 혜택
        displayDealPriceItem(binding, benefit, true);

        // 추가 혜택
        displayDealPriceItem(binding, benefit, false);

        boolean basicDealHandled = benefit.getBasicTakenYn() ||
                (benefitCardData.getDealTypeCoupon(true) != null &&
                        benefitCardData.getDealTypeCoupon(true).getCpnUseCnt() == 0);

        boolean additionDealHandled = (!TextUtils.isEmpty(benefit.getAdditionTakenCd())) ||
                (benefitCardData.getDealTypeCoupon(false) != null &&
                        benefitCardData.getDealTypeCoupon(false).getCpnUseCnt() == 0);

        // 둘다 처리 상태일 경우 화살표 View 를 제거시킨다.
        if (basicDealHandled && additionDealHandled) {
            ViewUtil.setVisibility(binding.arrowView, View.GONE);
        }
    }

    /**
     * The flag selects the coupon, the two text views and the taken test for one row; the basic
     * row uses getBasicTakenYn and the addition row uses a non-empty getAdditionTakenCd. A null
     * coupon leaves that row's texts as they were.
     */
    private void displayDealPriceItem(BenefitDealType2Binding binding, BenefitInfo benefit, boolean showForTrtMthdCd1) {
        if (benefit == null || benefit.getBenefitCardData() == null) {
            Logger.debug("-- doDealPriceInfo() BenefitInfo is null");
            return;
        }

        TextView dpNmTextView;
        TextView dpPriceTextView;

        BenefitCardData benefitCardData = benefit.getBenefitCardData();
        CommonBeCpnObInfo oCommonBeCpnObInfo;
        boolean takenBenefit;

        if (showForTrtMthdCd1) {
            oCommonBeCpnObInfo = benefitCardData.getDealTypeCoupon(true);
            dpNmTextView = binding.basicDealNameText;
            dpPriceTextView = binding.basicDealPriceText;
            takenBenefit = benefit.getBasicTakenYn();
        } else {
            oCommonBeCpnObInfo = benefitCardData.getDealTypeCoupon(false);
            dpNmTextView = binding.additionDealNameText;
            dpPriceTextView = binding.additionDealPriceText;
            takenBenefit = !TextUtils.isEmpty(benefit.getAdditionTakenCd());
        }

        if (oCommonBeCpnObInfo == null) {
            Logger.debug("-- doDealPriceInfo() CommonBeCpnObInfo is null ");
            return;
        }

        setCouponVisibility(dpNmTextView, oCommonBeCpnObInfo);
        setPriceText(dpPriceTextView, takenBenefit, benefit, oCommonBeCpnObInfo.getCpnUseCnt(), showForTrtMthdCd1);
    }

    /**
     * Despite its name, this only writes the coupon display name into the label; it does not
     * change visibility.
     */
    private void setCouponVisibility(TextView labelTextView, CommonBeCpnObInfo oCommonBeCpnObInfo) {
        String dealTypeNm = BenefitUtils.getCouponDisplayName(oCommonBeCpnObInfo);
        ViewUtil.setText(labelTextView, dealTypeNm);
    }

    /**
     * The price text starts as "-" with color_1c5ee3, and each branch below replaces one or both.
     * A taken benefit shows a taken label, or a use-complete label when the use status is
     * complete, both in color_f41623. Untaken non-SKT-limited rows keep the default color.
     */
    private void setPriceText(TextView amountTextView, boolean takenBenefit, BenefitInfo benefit, int cpnUseCnt, boolean showForTrtMthdCd1) {

        int priceFontColor = R.color.color_1c5ee3;
        String dealPrice = "-";

        if (takenBenefit) {
            priceFontColor = R.color.color_f41623;
            dealPrice = "획득";
            if (EUseStatusCode.USE_STATUS_COMPLETE == benefit.getUseStatusCd()) {
                dealPrice = "사용 완료";
            }
        } else {
            if(BenefitUtils.isNonSktUserLimited(benefit, showForTrtMthdCd1)) {
                dealPrice = "SKT Only";
            } else {
                switch (benefit.getDealCd()) {
                    case "DP20201":
                    case "DP20204":

                        // cpnUseCnt is shown here as the remaining count. For example, 1200 gives
                        // the formatted number followed by the remaining suffix in color_000000,
                        // and 0 switches to the fixed label in the default color.
                        if (cpnUseCnt == 0) {
                            dealPrice = "매진";
                        } else {

                            String remainCpnCnt = FormatUtils.formatNumber(cpnUseCnt);

                            dealPrice = remainCpnCnt + "개 남음";
                            priceFontColor = R.color.color_000000;
                        }

                        break;
                    case "DP20202":
                        int applicantCnt = benefit.getApplicantCnt();

                        // The applicant count is concatenated raw, without FormatUtils, unlike the
                        // coupon counts.
                        dealPrice = applicantCnt + "명 응모 중";
                        priceFontColor = R.color.color_000000;
                        break;
                    case "DP20203":
                        dealPrice = "무제한";
                        priceFontColor = R.color.color_000000;
                        break;
                    // Unknown deal codes keep the "-" text but switch to color_000000.
                    default:
                        priceFontColor = R.color.color_000000;
                        break;
                }
            }
        }

        ViewUtil.setText(amountTextView, dealPrice);
        ViewUtil.setTextColor(amountTextView, amountTextView.getResources().getColor(priceFontColor));

    }

    /**
     * Only a mission in progress of type MS00223 is displayed. Any other mission, or none, leaves
     * the views unchanged.
     */
    private void displayMissionProgress(BenefitDealType5MissionBinding binding, BenefitDetailData data) {
        final CommonMissionInfo missionInfo = BenefitUtils.getTryingMission(data.getBenefit());

        if (missionInfo == null) {
            Logger.debug("--fittingDealType5VS() 수행중인 미션이 존재하지 않는다.");
            return;
        }

        if (!"MS00223".equals(missionInfo.getMsType())) {
            return;
        }

        int allowCnt = missionInfo.getGoalCnt();
        int inviteCnt = missionInfo.getInviteCnt();

        // The invite count is capped at the goal when the goal is non-zero. For example, goal 5
        // with 7 invites shows 5 and 5, with 0 remaining, while goal 5 with 2 invites leaves 3
        // remaining.
        if (allowCnt != 0 && allowCnt < inviteCnt) {
            inviteCnt = allowCnt;
        }

        ViewUtil.setText(binding.goalCountText, allowCnt + "명");
        ViewUtil.setText(binding.inviteCountText, inviteCnt + "명");

        String remain = binding.remainGuideText.getResources().getString(R.string.benefit_try_mission_guide, allowCnt - inviteCnt);
        ViewUtil.setText(binding.remainGuideText, remain);

        Logger.debug("++ () 목표: %s, 초대인원: %s, 남은인원: %s", allowCnt, inviteCnt, remain);
    }

    /**
     * The listener is never removed, so the label is repositioned on every layout pass of the bar.
     * x = barWidth × progress / max + barX − labelWidth / 2. For example, a 400px bar at x 20,
     * progress 250 of 1000 and a 60px label gives 100 + 20 − 30 = 90. A max of 0 forces the ratio
     * to 0, which avoids division by zero and centers the label on the bar's left edge.
     */
    private void alignLabelToProgress(final ProgressBar progressBar, final TextView labelTextView) {
        progressBar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int width = labelTextView.getWidth();
                float ratio = progressBar.getMax() > 0 ? (float) progressBar.getProgress() / progressBar.getMax() : 0f;
                float viewScrollX = progressBar.getWidth() * ratio + progressBar.getX() - width / 2.0f;
                labelTextView.setX(viewScrollX);
            }
        });
    }

    /**
     * Checks run in priority order. Participation decides first, choosing between the fail text
     * and the in-progress apply text. Next comes the display-ended text, then a DP20201-specific
     * text, and finally the generic popup message.
     */
    private void displayStatusText(FailInfoTextBinding binding, BenefitDetailData data) {
        int txtRsrcId;
        BenefitInfo oBenefitInfo = data.getBenefit();

        if (BenefitUtils.isParticipatedDeal(oBenefitInfo)) {
            if (BenefitUtils.isDisplayEndedNotTaken(oBenefitInfo)) {
                txtRsrcId = R.string.benefit_fail_apply;
            } else {
                txtRsrcId = R.string.benefit_trying_apply;
            }
        } else if (BenefitUtils.isBenefitDisplayEnd(oBenefitInfo)) {
            txtRsrcId = R.string.benefit_fail_end_display;
        } else if ("DP20201".equals(data.getBenefit().getDealCd())) {
            txtRsrcId = R.string.benefit_fail_zero_first;
        } else {
            txtRsrcId = R.string.popup_message_be_de_p06_body;
        }

        String txt = binding.failInfoText.getContext().getResources().getString(txtRsrcId);

        ViewUtil.setText(binding.failInfoText, txt);
    }

    @Override
    protected void bindBenefitData(ViewDataBinding binder, BenefitDetailData data) {
        Logger.verbose(">> doDisplay() viewDataBinding: " + binder);
        if (binder instanceof FailInfoTextBinding) {
            displayStatusText((FailInfoTextBinding) binder, data);
        } else if (binder instanceof DealType1Binding) {
            displayCouponProgress((DealType1Binding) binder, data);
        } else if (binder instanceof BenefitDealType5MissionBinding) {
            displayMissionProgress((BenefitDealType5MissionBinding) binder, data);
        } else if (binder instanceof BenefitDealType3Binding) {
            displayApplicantCount((BenefitDealType3Binding) binder, data);
        } else if (binder instanceof ApplyGuideBinding) {
            displayApplyGuide((ApplyGuideBinding) binder, data);
        } else if (binder instanceof BenefitDealType4Binding) {
            displayEndDate((BenefitDealType4Binding) binder, data);
        } else if (binder instanceof BenefitDealType2Binding) {
            displayDealPrice((BenefitDealType2Binding) binder, data);
        } else if (binder instanceof BenefitDisTimeOfferBinding) {
            // The theme object is passed straight through, so displayThemeEndDate reads its end
            // time with no null check of its own.
            displayThemeEndDate((BenefitDisTimeOfferBinding) binder, data.getBenefit().getTheme());
        } else if (binder instanceof BenefitBaseDealBinding) {
            displayBaseDealVS((BenefitBaseDealBinding) binder, data);
        }
    }

    /**
     * Delegates to DateUtil.isOver7Day, comparing the server clock in milliseconds with the end
     * date string.
     */
    private boolean isExpired(String endDateTime){
        long currentDate = SessionState.getInstance().getServerTimeMillis();
        return DateUtil.isOver7Day(currentDate, endDateTime);
    }
}
