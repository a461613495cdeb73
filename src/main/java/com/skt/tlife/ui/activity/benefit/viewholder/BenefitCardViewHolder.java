/*
 * Shows the title-and-card layer of a benefit detail screen and, for launch source 13, makes the
 * card title open the taken coupon. The base constructor binds the item view and passes the
 * binding to onBindingCreated, which keeps it in cardBinding; the constructor then builds the card
 * renderer. On bind, bindData hands that binding and the detail data to bindBenefitData, which
 * draws the card and attaches the click listener. The listener reads the BenefitInfo back from the
 * view tag, so the tag and the listener are set together.
 */
package com.skt.tlife.ui.activity.benefit.viewholder;

import android.app.Activity;
import android.content.Context;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.View;

import com.skt.common.log.Logger;
import com.skt.core.benefit.BenefitUtils;
import com.skt.core.serverinterface.data.benefit.BenefitDetailData;
import com.skt.core.serverinterface.data.common.BenefitCardData;
import com.skt.core.serverinterface.data.common.BenefitInfo;
import com.skt.core.serverinterface.data.common.CommonBeCpnObInfo;
import com.skt.core.serverinterface.data.common.EMainCategory;
import com.skt.core.serverinterface.data.my.common.EUseStatusCode;
import com.skt.tlife.R;
import com.skt.tlife.databinding.BenefitLayerCardBinding;
import com.skt.tlife.dialog.DialogUtils;
import com.skt.tlife.dialog.UiUtil;
import com.skt.tlife.manager.ActivityStack;
import com.skt.tlife.manager.PageRegistry;
import com.skt.tlife.ui.activity.benefit.BenefitDetailActivity;
import com.skt.tlife.ui.args.LaunchArgs;
import com.skt.tlife.ui.benefit.card.BenefitCardDisplayer;

/**
 * @description 혜택상세 화면 중 타이틀&카드 보여주는 레이어
 */

public class BenefitCardViewHolder extends BenefitViewHolder {

    // 카드 UI 지원
    private BenefitCardDisplayer cardRenderer;

    // 카드 데이터 바인드를 위한 바인딩 객체
    private BenefitLayerCardBinding cardBinding;

    /**
     * One listener serves every bind of this holder; it takes all its input from the clicked
     * view's tag, not from fields.
     */
    private View.OnClickListener couponClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            // Stops here when UiUtil.isDoubleClick reports a repeated tap.
            if (UiUtil.isDoubleClick()) {
                return;
            }

            // instanceof is false for a null tag as well, so a title with no tag set ends here.
            if (!(view.getTag() instanceof BenefitInfo)) {
                Logger.info("-- onClick() BenefitInfo is null");
                return;
            }

            BenefitInfo benefitInfo = (BenefitInfo) view.getTag();

            CommonBeCpnObInfo couponData = benefitInfo.getBenefitCardData().getTakenCouponData();
            if (couponData == null) {
                Logger.info("-- onClick() CommonBeCpnObInfo is null");
                return;
            }
            EUseStatusCode useStatusCd = benefitInfo.getUseStatusCd();
            String couponUseEndDay = couponData.getCpnUseEndDay();


            // 사용가능한 상태이면서 쿠폰 유효기간이 지나지 않은 경우에만 쿠폰 화면으로 이동
            if ((EUseStatusCode.USE_STATUS_COMPLETE == useStatusCd || EUseStatusCode.USE_STATUS_USE_BEFORE == useStatusCd)
                    && !BenefitUtils.isPastTimestamp(couponUseEndDay)) {
                Bundle args;

                // Welcome and TLIFE1 benefits open the coupon by coupon id with a null benefit id;
                // other categories pass the benefit id and a null coupon id. The last argument is
                // "Y" or "N" from isTlife2CpnYn.
                if (EMainCategory.WELCOME == benefitInfo.getCategoryId() || EMainCategory.TLIFE1 == benefitInfo.getCategoryId()) {
                    args = LaunchArgs.createCouponArgsWithYn(null, couponData.getCpnId(), useStatusCd.getCode() , couponData.isTlife2CpnYn()?"Y":"N");
                }
                else {
                    args = LaunchArgs.createCouponArgsWithYn(benefitInfo.getBeId(), null, useStatusCd.getCode(), couponData.isTlife2CpnYn()?"Y":"N");
                }

                PageRegistry.getInstance().launchPage(view.getContext(), args);

            } else {
                // When the status is neither complete nor use-before, or the coupon end day is
                // past, a message is shown only if the top activity is a BenefitDetailActivity;
                // otherwise the tap does nothing.
                Activity activity = ActivityStack.getInstance().getTopActivity();
                Logger.info("-- onClick() activity=" + activity);

                if (null != activity && activity instanceof BenefitDetailActivity) {
                    DialogUtils.showMessageById(activity, R.string.benefit_detail_purchase_state_error);
                }
            }
        }
    };


    /**
     * @description 새로운 데이터 바인드 처리를 위한 생성자
     */
    public BenefitCardViewHolder(View itemView) {
        // The super constructor already calls onBindingCreated, and cardBinding has no field
        // initializer, so the binding stored there is not reset once this constructor body runs.
        super(itemView);

        // 카드정보 보여주기 위한 초기화 설정.
        this.initRenderer(itemView.getContext());
    }

    /**
     * initRenderer
     */
    private void initRenderer(Context context) {
        this.cardRenderer = BenefitCardDisplayer.create(context, 110);
    }

    @Override
    public void bindData(BenefitDetailData benefitDetailData) {
        Logger.verbose(">> onBindViewHolderWithData()");

        // A null detail only logs, and the card keeps whatever it showed before.
        if (benefitDetailData == null) {
            Logger.info("-- onBindViewHolderWithData() BenefitDetailData is null");
        } else {
            this.bindBenefitData(this.cardBinding, benefitDetailData);
        }
    }

    /**
     * onBindingCreated
     *
     * @description data binding 정보 / set binding
     */
    @Override
    public void onBindingCreated(ViewDataBinding dataBinding) {
        if (dataBinding instanceof BenefitLayerCardBinding) {
            this.cardBinding = (BenefitLayerCardBinding) dataBinding;
        }
    }

    /**
     * bindBenefitData
     */
    @Override
    protected void bindBenefitData(ViewDataBinding dataBinding, BenefitDetailData benefitDetailData) {
        BenefitCardData cardData = getBenefitCardData(benefitDetailData);

        // 카드 정보를 보여주도록 한다.
        this.cardRenderer.displayCardLayer((BenefitLayerCardBinding)dataBinding, cardData);

        // Only launch source 13 cards get the coupon tag and click listener; when called from
        // bindData, cardBinding is the same object passed in as dataBinding.
        if (cardData.getLaunchSource() == 13) {
            // set coupon data.
            this.cardBinding.cardTitleTV.setTag(benefitDetailData.getBenefit());
            this.cardBinding.cardTitleTV.setOnClickListener(couponClickListener);
        }

    }

}
