/*
 * Shows purchase-box rows in a RecyclerView: onCreateViewHolder inflates the purchase item layout
 * into a PurchaseViewHolder, and onBindViewHolder fills it from the presenter's purchase entry at
 * the position. A bind sets the thumbnail, a payment-status icon, the company and product names,
 * the exchange end date and the payment amount. It then decides whether the D-day label is shown
 * and what text it carries. The D-day text depends on the status icon's visibility set earlier in
 * the same bind, so those two steps must stay in that order. Each row gets the presenter's shared
 * click listener and its position as tag.
 */
package com.skt.tlife.ui.fragment.purchase;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.skt.common.log.Logger;
import com.skt.common.utility.DateUtil;
import com.skt.common.utility.FormatUtils;
import com.skt.common.utility.ViewUtil;
import com.skt.core.session.SessionState;
import com.skt.core.serverinterface.data.common.EPaymentStautsCode;
import com.skt.core.serverinterface.data.my.box.PurchaseboxListData;
import com.skt.tlife.R;
import com.skt.tlife.databinding.ViewBenefitBoxListItemPurchaseBinding;
import com.skt.tlife.ui.type.PaymentStatus;
import com.skt.tlife.ui.fragment.my.benefitbox.BenefitBoxListAdapter;
import com.skt.tlife.ui.fragment.my.benefitbox.BenefitBoxPresenter;

public class PurchaseAdapter extends BenefitBoxListAdapter {

    public PurchaseAdapter(BenefitBoxPresenter adapterPresenter) {
        super(adapterPresenter);
    }

    // ---------------------------------------------------------------------------------------------
    // RecyclerView Implementation
    // ---------------------------------------------------------------------------------------------

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses the purchase layout and holder.
        return new PurchaseViewHolder(inflateView(parent.getContext(), R.layout.view_benefitbox_list_item_purchase));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // When there are no items or the holder is null, the method returns without binding, and
        // the recycled row keeps its earlier content.
        final int itemCount = getItemCount();
        if (itemCount == 0) {
            Logger.verbose("-- onBindViewHolder() Item size is 0");
            return;
        }
        if (holder == null) {
            Logger.verbose("-- onBindViewHolder() holder is null");
            return;
        }

        // The cast holds because onCreateViewHolder only creates PurchaseViewHolder instances; the
        // item cast below needs the presenter's item to be a PurchaseListInfo.
        PurchaseViewHolder viewHolder = (PurchaseViewHolder) holder;
        ViewBenefitBoxListItemPurchaseBinding binding = viewHolder.binding;
        PurchaseboxListData.PurchaseListInfo itemInfo = (PurchaseboxListData.PurchaseListInfo) getPresenter().getItem(position);

        // 이미지 설정
        bindThumbnail(binding.thumbnailLayout.thumbnailImage, itemInfo.getRepImgUrl(), true, false);

        // 구매 내역 상태 설정
        final PaymentStatus paymentStatus = PaymentStatus.fromCode(itemInfo.getPaymentStatusCd());
        // PAYMENT_STATUS_NONE hides the icon. Any other status shows its icon, and that visibility
        // later controls whether the D-day text is computed.
        if (PaymentStatus.PAYMENT_STATUS_NONE != paymentStatus) {
            binding.thumbnailLayout.statusIcon.setBackgroundResource(paymentStatus.getIconRes());
            ViewUtil.setVisibility(binding.thumbnailLayout.statusIcon, View.VISIBLE);
        } else {
            ViewUtil.setVisibility(binding.thumbnailLayout.statusIcon, View.GONE);
        }

        ViewUtil.setText(binding.companyNameText, itemInfo.getAllicmpyNm());
        ViewUtil.setHtmlText(binding.productNameText, itemInfo.getProdNm());
        // With no exchange end date, dateText is cleared in this bind.
        if (!TextUtils.isEmpty(itemInfo.getExchgEndDt())) {
            ViewUtil.setText(binding.dateText, DateUtil.convertDate(10, itemInfo.getExchgEndDt(), 11) + "까지");
        } else {
            ViewUtil.setText(binding.dateText, "");
        }

        // The amount is formatted and shown with "원" with no empty check, unlike the optional date
        // above.
        ViewUtil.setText(binding.paymentAmountText, FormatUtils.formatNumber(itemInfo.getPaymentAmt()) + "원");

        // 결재 완료시 D-day 표시해야 함
        int dDayVisibility = View.VISIBLE;
        // dDayText is shown only when the payment means code equals
        // PAYMENT_STATUS_PAYMENT_COMPLETE; every other value hides it.
        if (itemInfo.getPaymentMeansCd() != EPaymentStautsCode.PAYMENT_STATUS_PAYMENT_COMPLETE) {
            dDayVisibility = View.GONE;
        }
        ViewUtil.setVisibility(binding.dDayText, dDayVisibility);
        // The D-day text is computed whenever the status icon is visible, independent of whether
        // dDayText itself is shown. For example, 3 days left until the end date gives "D-3".
        if (binding.thumbnailLayout.statusIcon.getVisibility() == View.VISIBLE) {
            // Both dates are converted with the same format argument, so diffDay compares two
            // strings of the same shape. The current time comes from the session's server clock,
            // not the device clock.
            String finishTime = DateUtil.convertDate(10, itemInfo.getExchgEndDt(), 1);
            String currentTime = DateUtil.formatTime(1, SessionState.getInstance().getServerTimeMillis());
            ViewUtil.setText(binding.dDayText, "D-" + DateUtil.diffDay(currentTime, finishTime));
        }

        // The click listener and position tag are reset on every bind because holders are reused
        // for other rows.
        ViewUtil.setClickListener(binding.itemLayout, getPresenter().onClickListener);
        binding.itemLayout.setTag(position);

    }

    // ---------------------------------------------------------------------------------------------
    // ViewHolder
    // ---------------------------------------------------------------------------------------------

    /**
     * Purchase Box List Item ViewHolder
     */
    class PurchaseViewHolder extends RecyclerView.ViewHolder {

        // 리스트 아이템 뷰 바인딩 객체
        ViewBenefitBoxListItemPurchaseBinding binding;

        /**
         * The data binding is created once per holder, and each bind reuses it.
         */
        public PurchaseViewHolder(View view) {
            super(view);
            Logger.verbose(">> PurchaseBoxViewHolder()");

            // ViewHolder 내 모든 데이터 바인딩 객체들 생성 및 초기화
            binding = DataBindingUtil.bind(view);
        }

    }

}
