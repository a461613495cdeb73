/*
 * Shows coupon-box rows in a RecyclerView: onCreateViewHolder inflates the coupon item layout into
 * a CouponViewHolder, which creates its data binding once, and onBindViewHolder fills that binding
 * from the presenter's item at the given position. A bind sets, in order, the thumbnail, an
 * optional tag badge chosen by the coupon tag code, a use-status icon, the company and product
 * names, a deadline date and the price block from bindPriceInfo. Each optional view is set shown
 * or hidden in both branches, so a recycled holder never keeps a badge, icon or price from an
 * earlier row. Every row's item layout gets the presenter's shared click listener and its position
 * as tag, which lets the presenter find the tapped item.
 */
package com.skt.tlife.ui.fragment.coupon;

import android.databinding.DataBindingUtil;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.skt.common.log.Logger;
import com.skt.common.utility.DateUtil;
import com.skt.common.utility.FormatUtils;
import com.skt.common.utility.ViewUtil;
import com.skt.core.serverinterface.data.my.box.CouponboxListData;
import com.skt.core.serverinterface.data.my.common.EDiscountTypeCode;
import com.skt.core.serverinterface.data.my.common.EUseStatusCode;
import com.skt.tlife.R;
import com.skt.tlife.databinding.PriceInfoBinding;
import com.skt.tlife.databinding.ViewBenefitBoxListItemCouponBinding;
import com.skt.tlife.dialog.UiUtil;
import com.skt.tlife.ui.type.UseStatus;
import com.skt.tlife.ui.fragment.my.benefitbox.BenefitBoxListAdapter;
import com.skt.tlife.ui.fragment.my.benefitbox.BenefitBoxPresenter;

/**
 * 쿠폰 리스트 아이템 뷰를 담당하는 클래스
 */
public class CouponAdapter extends BenefitBoxListAdapter {

    /**
     * The presenter passed to the base class is what getPresenter returns later, and it supplies
     * the items, the context and the shared click listener.
     */
    public CouponAdapter(BenefitBoxPresenter adapterPresenter) {
        super(adapterPresenter);
    }

    // ---------------------------------------------------------------------------------------------
    // RecyclerView Implementation
    // ---------------------------------------------------------------------------------------------

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is not checked, so every row uses the same coupon layout and holder type.
        return new CouponViewHolder(inflateView(parent.getContext(), R.layout.view_benefitbox_list_item_coupon));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // When the presenter has no items or the holder is null, the method returns before
        // binding, and the row keeps whatever it showed before.
        final int itemCount = getItemCount();
        if (itemCount == 0) {
            Logger.verbose("-- onBindViewHolder() Item size is 0");
            return;
        }
        if (holder == null) {
            Logger.verbose("-- onBindViewHolder() holder is null");
            return;
        }

        // This cast holds because onCreateViewHolder only ever creates CouponViewHolder instances.
        CouponViewHolder viewHolder = (CouponViewHolder) holder;
        ViewBenefitBoxListItemCouponBinding binding = viewHolder.binding;
        // The presenter's item must be a coupon entry; an item of another type throws
        // ClassCastException here.
        CouponboxListData.CpnListInfo itemInfo = (CouponboxListData.CpnListInfo) getPresenter().getItem(position);

        bindThumbnail(binding.thumbnailLayout.thumbnailImage, itemInfo.getRepImgUrl(), true, false);

        // -1 means "no tag". Each matched case sets all three ids together, so checking only
        // tagBgId below is enough.
        int tagStringId = -1, tagColorId = -1, tagBgId = -1;

        // The null check is needed because a switch on a null enum throws NullPointerException;
        // unknown codes fall to default and leave the tag hidden.
        if (itemInfo.getCpnTagCd() != null) {
            switch (itemInfo.getCpnTagCd()) {
                case COUPON_TAG_CODE_WELCOME:
                    tagStringId = R.string.couponbox_welcome;
                    tagColorId = R.color.color_24ac00;
                    tagBgId = R.drawable.co_icon_small_thumbnail_01;
                    break;
                case COUPON_TAG_CODE_THIS_MONTH:
                    tagStringId = R.string.couponbox_this_month_cooupon;
                    tagColorId = R.color.color_1f80bd;
                    tagBgId = R.drawable.co_icon_small_thumbnail_02;
                    break;
                default:
                    break;
            }
        }

        if (tagBgId != -1) {
            ViewUtil.setTextResource(binding.thumbnailLayout.tagText, tagStringId);
            binding.thumbnailLayout.tagText.setTextColor(ContextCompat.getColor(getPresenter().getContext(), tagColorId));
            binding.thumbnailLayout.tagText.setBackgroundResource(tagBgId);
            ViewUtil.setVisibility(binding.thumbnailLayout.tagText, View.VISIBLE);
        } else {
            ViewUtil.setVisibility(binding.thumbnailLayout.tagText, View.GONE);
        }

        // A status that maps to USE_STATUS_NONE hides the icon; any other status shows the icon
        // resource it supplies.
        final UseStatus useStatus = UseStatus.fromCode(itemInfo.getUseStatusCd());
        if (UseStatus.USE_STATUS_NONE != useStatus) {
            binding.thumbnailLayout.statusIcon.setBackgroundResource(useStatus.getIconRes());
            ViewUtil.setVisibility(binding.thumbnailLayout.statusIcon, View.VISIBLE);
        } else {
            ViewUtil.setVisibility(binding.thumbnailLayout.statusIcon, View.GONE);
        }

        ViewUtil.setText(binding.companyNameText, itemInfo.getAllicmpyNm());
        ViewUtil.setHtmlText(binding.productNameText, itemInfo.getProdNm());

        // A coupon still waiting for approval shows its payment deadline with " 까지 결제 가능"; every
        // other status shows the product's use end date with " 까지".
        String dateTitle = " 까지";
        String dateTime = null;
        EUseStatusCode useStatusCode = itemInfo.getUseStatusCd();
        if (EUseStatusCode.USE_STATUS_APPROVAL_BEFORE == useStatusCode) {
            dateTitle = " 까지 결제 가능";
            dateTime = itemInfo.getPaymentExpireDt();
        } else {
            dateTime = itemInfo.getProdUseEndDt();
        }
        // INVISIBLE rather than GONE keeps the layout space. The visibility set here is read back
        // on the next line, so conversion only runs on a non-empty date, and the old text stays
        // behind while the view is hidden.
        ViewUtil.setVisibility(binding.dateText, TextUtils.isEmpty(dateTime) ? View.INVISIBLE : View.VISIBLE);
        if (binding.dateText.getVisibility() == View.VISIBLE) {
            dateTime = DateUtil.convertDate(10, dateTime, 11);
            ViewUtil.setText(binding.dateText, dateTime + dateTitle);
        }

        bindPriceInfo(binding.priceInfo, itemInfo);

        // The click listener and tag are set again on each bind because holders are reused for
        // other positions.
        ViewUtil.setClickListener(binding.itemLayout, getPresenter().onClickListener);
        binding.itemLayout.setTag(position);

    }

    /**
     * Fills the shared price block: the original price only when it is present, then an
     * always-visible coupon price. The "0"/empty rule and the rate suffix combine, so a sale price
     * of "0" with a fixed-rate type and rate 10 shows "무료 (10%)".
     */
    private void bindPriceInfo(PriceInfoBinding binding, CouponboxListData.CpnListInfo itemInfo) {
        if (TextUtils.isEmpty(itemInfo.getCpnPrice())) {
            ViewUtil.setVisibility(binding.price, View.GONE);
        } else {
            ViewUtil.setVisibility(binding.price, View.VISIBLE);
            ViewUtil.setText(binding.price, FormatUtils.formatNumber(itemInfo.getCpnPrice()) + "원");
        }

        // Coupon rows never use the extra price line, so it is hidden on every bind.
        ViewUtil.setVisibility(binding.extraPriceText, View.GONE);

        String couponPrice = "무료";
        if (!TextUtils.isEmpty(itemInfo.getCpnSalePrice()) && !"0".equals(itemInfo.getCpnSalePrice())) {
            couponPrice = FormatUtils.formatNumber(itemInfo.getCpnSalePrice()) + "원";
        }

        if (EDiscountTypeCode.DISCOUNT_TYPE_CODE_FIXED_RATE == itemInfo.getProdDcTypeCd()) {
            couponPrice = couponPrice + " (" + itemInfo.getProdDcRate() + "%)";
        }

        ViewUtil.setVisibility(binding.discountPrice, View.VISIBLE);
        ViewUtil.setText(binding.discountPrice, couponPrice);
    }

    // ---------------------------------------------------------------------------------------------
    // ViewHolder
    // ---------------------------------------------------------------------------------------------

    /**
     * Coupon Box List Item ViewHolder
     */
    class CouponViewHolder extends RecyclerView.ViewHolder {

        // 리스트 아이템 뷰 바인딩 객체
        ViewBenefitBoxListItemCouponBinding binding;

        /**
         * The holder is an inner class, so it can call the adapter's getPresenter() to read
         * dimension resources through the presenter's context.
         */
        public CouponViewHolder(View view) {
            super(view);
            Logger.verbose(">> ViewHolder()");

            // ViewHolder 내 모든 데이터 바인딩 객체들 생성 및 초기화
            binding = DataBindingUtil.bind(view);

            // The tag badge size is fixed once per holder, so each bind only has to change its
            // text, color and background.
            binding.thumbnailLayout.tagText.setMinWidth(UiUtil.getDimenPixelSize(getPresenter().getContext(), R.dimen.dp46));
            binding.thumbnailLayout.tagText.setHeight(UiUtil.getDimenPixelSize(getPresenter().getContext(), R.dimen.dp19));
        }

    }

}
