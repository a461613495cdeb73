/*
 * Shows the use/purchase info table on a benefit detail screen. bindData logs the detail, then
 * inflates one of two table stubs according to the coupon deal type. bindBenefitData renders a
 * plain table binding through the inherited two-row display and treats any other binding as the
 * titled table. The titled table fills a first block from the basic coupon and a second from the
 * additional coupon, each with a display name, a ticket count text and the coupon info rows.
 */
package com.skt.tlife.ui.activity.benefit.viewholder;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.skt.common.log.Logger;
import com.skt.common.utility.ViewUtil;
import com.skt.core.benefit.BenefitUtils;
import com.skt.core.serverinterface.data.benefit.BenefitDetailData;
import com.skt.core.serverinterface.data.common.BenefitCardData;
import com.skt.core.serverinterface.data.common.CommonBeCpnObInfo;
import com.skt.tlife.databinding.BenefitLayerMainInfoBinding;
import com.skt.tlife.databinding.BenefitMainInfoBinding;
import com.skt.tlife.databinding.BenefitMainInfoTitleBinding;

/**
 * <p>
 * Benefit Tab 상세 화면 이용/구매 정보
 */


public class CouponMainViewHolder extends BenefitDetailHolder {

    /**
     * Main info layer binding whose two view stubs bindData chooses between; set by
     * onBindingCreated.
     */
    private BenefitLayerMainInfoBinding cardBinding;
    public CouponMainViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * 뷰바인딩 최초 생성후 설정처리
     * @param viewDataBinding
     */
    @Override
    public void onBindingCreated(ViewDataBinding viewDataBinding) {
        if(viewDataBinding instanceof  BenefitLayerMainInfoBinding){
            this.cardBinding = (BenefitLayerMainInfoBinding) viewDataBinding;
        }
    }

    /**
     * 데이터 바인딩 이후 화면에 표시할 데이터를 설정한다.
     * @param data
     */
    @Override
    public void bindData(BenefitDetailData data) {
        logBenefitDetail(data);

        // When BenefitUtils.isDealType10203 holds for the benefit's deal type, the titled stub is
        // inflated; it holds separate basic and additional coupon blocks. Any other deal type gets
        // the untitled table stub.
        inflateViewStub(BenefitUtils.isDealType10203(data.getBenefit().getCpnDealType()) ? cardBinding.benefitMainInfoTableIncTitleVS : cardBinding.benefitMainInfoTableVS, data);
    }

    /**
     * 데이터 바인딩한 이후 화면에 표시할 데이터를 설정한다.
     * @param viewDataBinding
     * @param data
     */
    @Override
    protected void bindBenefitData(ViewDataBinding viewDataBinding, BenefitDetailData data) {
        // Any binding that is not a BenefitMainInfoBinding is cast to BenefitMainInfoTitleBinding,
        // so only these two binding types may reach this method.
        if( viewDataBinding instanceof BenefitMainInfoBinding) {
            displayMainInfo((BenefitMainInfoBinding)viewDataBinding, data);
        } else {
            displayMainInfoWithTitle((BenefitMainInfoTitleBinding) viewDataBinding, data);
        }
    }

    /**
     * 이용/구매 정보 Display
     * @param data BenefitDetailData
     */
    private void displayMainInfo(BenefitMainInfoBinding mainInfoBinding, BenefitDetailData data) {
        Logger.verbose(">> displayMainInfo()");
        // Delegates entirely to the inherited first/second row display.
        displayFirstRowAndSecondRow(mainInfoBinding, data);
    }

    /**
     * 이용/구매 정보 Display
     * @param data BenefitDetailData
     */
    private void displayMainInfoWithTitle(final BenefitMainInfoTitleBinding mainInfoWithTitleBinding, BenefitDetailData data) {
        Logger.verbose(">> displayMainInfoWithTitle()");

        if ( null == data || data.getBenefit() == null || data.getBenefit().getBenefitCardData() == null) {
            Logger.info("-- displayMainInfoWithTitle() BenefitInfo is null");
            return;
        }

        // The card data supplies both coupons: getDealTypeCoupon(true) gives the basic coupon and
        // false gives the additional one. Each block is filled only when its coupon exists;
        // otherwise the block keeps its layout content and a log line is written.
        final BenefitCardData benefitCardData = getBenefitCardData(data);

        //###################################################
        // 기본 쿠폰 설정
        //###################################################
        CommonBeCpnObInfo basicCoupon = benefitCardData.getDealTypeCoupon( true );
        if ( basicCoupon != null ) {
            ViewUtil.setText(mainInfoWithTitleBinding.benefitMainInfoTitleDefaultTV, BenefitUtils.getCouponDisplayName(basicCoupon));

            //티켓갯수
            String numTicket = getTicketWithTakeMethod(data, true);
            ViewUtil.setText(mainInfoWithTitleBinding.firstMainInfo.mainInfo2RowDescTV, numTicket);

            // The sub text passed to displayCouponInfo is filterSubText applied to the benefit and
            // this coupon's exchange days.
            displayCouponInfo(mainInfoWithTitleBinding.firstMainInfo, basicCoupon, benefitCardData, filterSubText(data.getBenefit(), basicCoupon.getProdExchgDays()));
        } else {
            Logger.info("++ displayMainInfoWithTitle() Basic Coupon Data가 존재하지 않는다. ");
        }

        //###################################################
        // 부가 쿠폰 설정
        //###################################################
        CommonBeCpnObInfo additionCoupon = benefitCardData.getDealTypeCoupon( false );
        if ( additionCoupon != null ) {
            ViewUtil.setText(mainInfoWithTitleBinding.benefitMainInfoTitleAddedTV, BenefitUtils.getCouponDisplayName(additionCoupon));

            //티켓갯수
            String numTicket = getTicketWithTakeMethod(data, false);
            // The additional coupon mirrors the basic block, passing false for the ticket text and
            // using its own exchange days.
            ViewUtil.setText(mainInfoWithTitleBinding.secondMainInfo.mainInfo2RowDescTV, numTicket);

            displayCouponInfo(mainInfoWithTitleBinding.secondMainInfo, additionCoupon, benefitCardData, filterSubText(data.getBenefit(), additionCoupon.getProdExchgDays()));
        } else {
            Logger.info("++ displayMainInfoWithTitle() Addition Coupon Data가 존재하지 않는다. ");
        }
    }
}
