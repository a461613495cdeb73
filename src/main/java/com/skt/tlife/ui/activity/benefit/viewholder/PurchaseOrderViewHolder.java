/*
 * Fills the order information section of a benefit screen from the coupon taken with the benefit:
 * the order date and time, the order number, and the coupon's use end date with a label.
 * onBindingCreated stores the binding. bindData forwards to bindBenefitData, which passes the
 * stored binding4 to displayPurchaseOrderInfo and ignores its own binding argument. Each field is
 * written only when its source value is non-empty, so an empty value leaves that view's earlier
 * text in place.
 */
package com.skt.tlife.ui.activity.benefit.viewholder;

import android.databinding.ViewDataBinding;
import android.text.TextUtils;
import android.view.View;

import com.skt.common.log.Logger;
import com.skt.common.utility.DateUtil;
import com.skt.common.utility.ViewUtil;
import com.skt.core.serverinterface.data.benefit.BenefitDetailData;
import com.skt.core.serverinterface.data.common.CommonBeCpnObInfo;
import com.skt.tlife.R;
import com.skt.tlife.databinding.BenefitPurchaseOrderInfoBinding;

/**
 *  혜택 화면의 주문 정보 영역 처리를 위한 ViewHolder
 */
public class PurchaseOrderViewHolder extends BenefitViewHolder {
    /**
     * Assigned only for a BenefitPurchaseOrderInfoBinding; it is the binding that
     * displayPurchaseOrderInfo always writes to.
     */
    private BenefitPurchaseOrderInfoBinding binding4;

    public PurchaseOrderViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindData(BenefitDetailData data)
    {
        Logger.verbose(">> onBindViewHolderWithData()");
        if (data == null) {
            Logger.info("-- onBindViewHolderWithData() BenefitDetailData is null");
            return;
        }
        else
        {
            bindBenefitData(binding4, data);
        }
    }

    @Override
    public void onBindingCreated(final ViewDataBinding binding) {

        if (binding instanceof BenefitPurchaseOrderInfoBinding)
            binding4 = (BenefitPurchaseOrderInfoBinding)binding;


    }

    @Override
    protected void bindBenefitData(final ViewDataBinding binding, BenefitDetailData data) {
      // The binding parameter is not used; the view that gets updated is always the stored
      // binding4.
      displayPurchaseOrderInfo(binding4, data);
    }

    /** 혜택의 주문 정보 표시 */
    private void displayPurchaseOrderInfo(BenefitPurchaseOrderInfoBinding binding, BenefitDetailData data) {
        if (data == null || data.getBenefit() == null) {
            Logger.info("-- displayPurchaseOrderInfo() BenefitDetailData is null");
            return;
        }
        CommonBeCpnObInfo commonBeCpnObInfo = data.getBenefit().getBenefitCardData().getTakenCouponData();
        // Without taken coupon data nothing is written and none of the three fields is cleared.
        if (commonBeCpnObInfo == null) {
            Logger.info("-- displayPurchaseOrderInfo() CommonBeCpnObInfo is null");
            return;
        }

        if (!TextUtils.isEmpty(commonBeCpnObInfo.getOrderDt())) {     // 03. 주문기간 날짜 설정
            // The order date is reparsed from DateUtil pattern 10 into yyyy.MM.dd HH:mm before
            // display.
            String period = DateUtil.convertDateFormat(DateUtil.getPattern(10), commonBeCpnObInfo.getOrderDt(), "yyyy.MM.dd HH:mm");
            ViewUtil.setText(binding.periodTV, period);
        }

        if (!TextUtils.isEmpty(commonBeCpnObInfo.getOrderTrId())) {     // 04. 주문번호 설정
            ViewUtil.setText(binding.orderNumTV, commonBeCpnObInfo.getOrderTrId());
        }

        if (!TextUtils.isEmpty(commonBeCpnObInfo.getCpnUseEndDay())) {
            // 05 - 1. 사용만료일 문구 설정
            String cpnValidDate = DateUtil.convertDateFormat(DateUtil.getPattern(10), commonBeCpnObInfo.getCpnUseEndDay(), "yyyy.MM.dd");
            // The end date, shown as yyyy.MM.dd, is followed by the payment_valid_date_label
            // string to form one line of text.
            cpnValidDate += binding.orderValidDateTV.getContext().getString(R.string.payment_valid_date_label);
            ViewUtil.setText(binding.orderValidDateTV, cpnValidDate);     // 05 - 1. 사용만료일 설정
        }
    }
}
