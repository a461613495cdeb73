/*
 * Shows the payment and usage status of a taken coupon on a benefit detail screen.
 * onBindingCreated keeps the purchase info binding. bindData checks the data and goes through
 * bindBenefitData to displayPurchaseInfo, which uses that stored binding. displayPurchaseInfo
 * fills the payment type and amount, then derives a status icon, a date text and its color from
 * the benefit's use status and, for cancellations, from the coupon's change status code. Dates are
 * reformatted to yyyy.MM.dd by formatDate.
 */
package com.skt.tlife.ui.activity.benefit.viewholder;

import android.databinding.ViewDataBinding;
import android.text.TextUtils;
import android.view.View;

import com.skt.common.log.Logger;
import com.skt.common.utility.DateUtil;
import com.skt.common.utility.FormatUtils;
import com.skt.common.utility.ViewUtil;
import com.skt.core.benefit.BenefitUtils;
import com.skt.core.serverinterface.data.benefit.BenefitDetailData;
import com.skt.core.serverinterface.data.common.CommonBeCpnObInfo;
import com.skt.core.serverinterface.data.my.common.EUseStatusCode;
import com.skt.tlife.R;
import com.skt.tlife.databinding.BenefitPurchaseInfoBinding;

/**
 * <p>
 * 이용/구매 정보 관련 viewholder
 */


public class PurchaseInfoViewHolder extends BenefitViewHolder {

    /**
     * Set by onBindingCreated. bindBenefitData ignores its binding argument and renders into this
     * field.
     */
    private BenefitPurchaseInfoBinding couponBinding;
    public PurchaseInfoViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * 데이터 바인링 이후 데이터를 설정한다.
     * @param data
     */
    @Override
    public void bindData(BenefitDetailData data) {
        Logger.verbose(">> onBindViewHolderWithData()");

        if ( null == data ) {
            Logger.info("-- onBindViewHolderWithData() BenefitDetailData is null");
            return;
        }
        bindBenefitData(couponBinding, data);
    }



    /**
     * ViewDataBinding 설정 후 바인딩 자원을 설정한다.
     * @param viewDataBinding
     */
    @Override
    public void onBindingCreated(ViewDataBinding viewDataBinding) {
        if (viewDataBinding instanceof BenefitPurchaseInfoBinding){
            couponBinding = (BenefitPurchaseInfoBinding) viewDataBinding;
        }
    }

    /**
     * 전달받은 데이터를 바인딩 주입한다.
     * @param viewDataBinding
     * @param data
     */
    @Override
    protected void bindBenefitData(ViewDataBinding viewDataBinding, BenefitDetailData data) {
        displayPurchaseInfo(couponBinding, data);
    }

    /**
     * 이용/구매 정책 표시한다.
     * @param data
     */
    private void displayPurchaseInfo(BenefitPurchaseInfoBinding purchaseInfoBinding,BenefitDetailData data) {
        if ( null == data || data.getBenefit() == null) {
            Logger.info("-- displayPurchaseOrderInfo() BenefitDetailData is null");
            return;
        }
        // The displayed coupon is the card's taken coupon; without it no view is changed.
        final CommonBeCpnObInfo couponData = data.getBenefit().getBenefitCardData().getTakenCouponData();
        if ( null == couponData ) {
            Logger.info("-- displayPurchaseInfo() CommonBeCpnObInfo is null");
            return;
        }
        final EUseStatusCode useStatusCd = data.getBenefit().getUseStatusCd();

        // Only the two payment means codes below produce a label. Any other code leaves the
        // payment type view as it was.
        String paymentType = "";
        // 결제수단코드
        if ("PR00201".equals(couponData.getPaymentMeansCd())) {
            paymentType = "신용카드";

        } else if ("PR00202".equals(couponData.getPaymentMeansCd())) {
            paymentType = "휴대폰";
        }

        if (!TextUtils.isEmpty(paymentType)) {
            ViewUtil.setText(purchaseInfoBinding.paymentTypeTV, paymentType);
        }

        // The amount is formatted with FormatUtils and suffixed with 원. A formatting exception is
        // logged and, like an empty result, leaves the price view unchanged.
        if (!TextUtils.isEmpty(couponData.getPaymentAmt())) {
            String price = "";

            try {
                price = FormatUtils.formatNumber(couponData.getPaymentAmt());
            } catch (Exception ex) {
                Logger.error(ex);
            }

            if (!TextUtils.isEmpty(price)) {
                ViewUtil.setText(purchaseInfoBinding.paymentPriceTV, price + "원");
            }
        }

        // chgDt, nResId and nTextColor are filled by the status switch below. An nResId of 0 means
        // no icon was chosen, and the text color defaults to the color_666666 resource.
        String chgDt = "";

        int nResId = 0;
        int nTextColor = R.color.color_666666;

        String chgStatusCd = couponData.getChgStatusCd();

        //구매상태
        switch (useStatusCd) {

            // 사용기간전
            case USE_STATUS_USE_BEFORE:
                // Before the use period, the date text comes from getUsageStatusText and may be
                // empty.
                nResId = R.drawable.co_img_label_01;
                chgDt = getUsageStatusText(useStatusCd, couponData);
                nTextColor = R.color.color_8644ea;
                break;

            // 사용완료
            case USE_STATUS_COMPLETE:
                // A completed use shows the change date in parentheses, with the default color.
                nResId = R.drawable.co_img_label_02;
                if (!TextUtils.isEmpty(couponData.getChgDt())) {
                    chgDt = "(" + formatDate(couponData.getChgDt()) + ")";
                }
                break;

            // 사용기간 만료 또는 취소
            case USE_STATUS_APPROVAL_CANCEL:

                // The change status code is first mapped to an index from 0 to 7, and the indices
                // are grouped below. 0–1 is cancelled after expiry, 2–3 is cancellation done, 4–6
                // is refund done and 7 is refund requested. An unlisted code keeps -1, so no icon
                // or date is set.
                int nChgStatusType = -1;

                switch (chgStatusCd) {
                    case "PR00105":
                        nChgStatusType = 0;
                        break;

                    case "PR00117":
                        nChgStatusType = 1;
                        break;

                    case "PR00111":
                        nChgStatusType = 2;
                        break;

                    case "PR00103":
                        nChgStatusType = 3;
                        break;

                    case "PR00104":
                        nChgStatusType = 4;
                        break;

                    case "PR00115":
                        nChgStatusType = 5;
                        break;

                    case "PR00114":
                        nChgStatusType = 6;
                        break;

                    case "PR00106":
                        nChgStatusType = 7;
                        break;
                }

                switch(nChgStatusType){
                    case 0:
                    case 1:
                        //기간만료 (취소) 일때
                        nResId = R.drawable.co_img_label_04;
                        if (!TextUtils.isEmpty(couponData.getChgDt())) {
                            chgDt = "(" + formatDate(couponData.getChgDt()) + ")";
                        }

                        // When both dates exist they are joined with " | ", for example "(D1) |
                        // (취소접수 : D2)", where D1 is the change date and D2 the earlier change
                        // date. With only the earlier date, the text starts at "(취소접수".
                        if (!TextUtils.isEmpty(couponData.getPreChgDt())) {
                            if (!TextUtils.isEmpty(chgDt)) {
                                chgDt += " | ";
                            }

                            chgDt += "(취소접수 : " + formatDate(couponData.getPreChgDt()) + ")";
                        }
                        nTextColor = R.color.color_666666;

                        break;
                    case 2:
                    case 3:
                        //취소완료
                        if (!TextUtils.isEmpty(couponData.getChgDt())) {
                            chgDt = "(" + formatDate(couponData.getChgDt()) + ")";
                        }
                        nResId = R.drawable.co_img_label_03;
                        nTextColor = R.color.color_8644ea;
                        break;

                    case 4:
                    case 5:
                    case 6:
                        //환불완료
                        if (!TextUtils.isEmpty(couponData.getChgDt())) {
                            chgDt = "(" + formatDate(couponData.getChgDt()) + ")";
                        }

                        // The refund reason frame is shown only for code PR00114 with a non-empty
                        // reason; every other refund code hides it. The icon and color are the
                        // same in both branches.
                        if ("PR00114".equals(chgStatusCd) && !TextUtils.isEmpty(couponData.getChgReason())) {
                            ViewUtil.setVisibility(purchaseInfoBinding.returnPaymentReportFL, View.VISIBLE);
                            ViewUtil.setText(purchaseInfoBinding.chgReasonTV, couponData.getChgReason());

                            nResId = R.drawable.co_img_label_05;
                            nTextColor = R.color.color_8644ea;
                        } else {
                            ViewUtil.setVisibility(purchaseInfoBinding.returnPaymentReportFL, View.GONE);
                            nResId = R.drawable.co_img_label_05;
                            nTextColor = R.color.color_8644ea;
                        }
                        break;

                    case 7:
                        //환불신청
                        nResId = R.drawable.co_img_label_06;
                        if (!TextUtils.isEmpty(couponData.getChgDt())) {
                            chgDt = "(" + formatDate(couponData.getChgDt()) + ")";
                        }

                        // Uses the same joining as the expiry case, with the 환불신청 prefix for the
                        // earlier date.
                        if (!TextUtils.isEmpty(couponData.getPreChgDt())) {
                            if (!TextUtils.isEmpty(chgDt)) {
                                chgDt += " | ";
                            }

                            chgDt += "(환불신청 : " + formatDate(couponData.getPreChgDt()) + ")";
                        }
                        nTextColor = R.color.color_666666;

                        break;

                }

                break;

            // Other use statuses set nothing, so the date text is hidden and the icon is left as
            // it was.
            default:
                Logger.info("++ displayPurchaseInfo() ");
                break;
        }

        // 이용 Icon
        if (nResId > 0) {
            Logger.info("++ displayPurchaseInfo() 기본 이미지 형 쿠폰 nResId: %s", nResId);
            ViewUtil.setImageOrClear(purchaseInfoBinding.paymentUseStateIV, nResId);
        }

        // 이용일 상태
        if (!TextUtils.isEmpty(chgDt)) {
            ViewUtil.setText(purchaseInfoBinding.cancelDateTV, chgDt);
            ViewUtil.setTextColor(purchaseInfoBinding.cancelDateTV, nTextColor);
            ViewUtil.setVisibility(purchaseInfoBinding.cancelDateTV, View.VISIBLE);

        } else {
            ViewUtil.setVisibility(purchaseInfoBinding.cancelDateTV, View.GONE);
        }

        // 이용 Icon
        if (nResId > 0) {
            Logger.info("++ displayPurchaseInfo() 기본 이미지 형 쿠폰 nResId: %s", nResId);
            ViewUtil.setImageOrClear(purchaseInfoBinding.paymentUseStateIV, nResId);
        }
    }

    /**
     * Returns "(기한만료: d)", built from the coupon's formatted use end day, only when
     * getPaymentButtonStatus returns 200 or 300. Any other result, or an empty end day, yields an
     * empty string.
     */
    private String getUsageStatusText(EUseStatusCode useStatusCode, CommonBeCpnObInfo couponData) {
        int nResId = BenefitUtils.getPaymentButtonStatus(useStatusCode, couponData);

        String chgDt = formatDate(couponData.getCpnUseEndDay());
        if (!TextUtils.isEmpty(chgDt)) {
            chgDt = "(기한만료: " + chgDt + ")";
        }

        switch (nResId) {
            case 200:
            case 300:
                break;
            default:
                chgDt = "";
                break;
        }
        return chgDt;
    }

    /**
     * Empty input returns an empty string without calling DateUtil. Otherwise the date is parsed
     * with DateUtil.getPattern(10) and rewritten as yyyy.MM.dd.
     */
    private String formatDate(String date) {
        return TextUtils.isEmpty(date) ? "" : DateUtil.convertDateFormat(DateUtil.getPattern(10), date, "yyyy.MM.dd");
    }
}
