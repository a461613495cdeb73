/*
 * Adapter for the coupon card list. Each row is one card, bound by position from the presenter's
 * benefits and drawn by a BenefitCardDisplayer created with 100. The row count follows the
 * presenter's benefit list, so it changes only when the presenter appends or clears.
 */
package com.skt.tlife.ui.fragment.livingcoupon;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.skt.core.serverinterface.data.common.BenefitInfo;
import com.skt.tlife.R;
import com.skt.tlife.databinding.MainListItemBinding;
import com.skt.tlife.ui.activity.main.HomeActivity;
import com.skt.tlife.ui.args.BaseRecyclerAdapter;
import com.skt.tlife.ui.args.BaseViewHolder;
import com.skt.tlife.ui.benefit.card.BenefitCardDisplayer;

public class CouponListAdapter extends BaseRecyclerAdapter {

    private BenefitCardDisplayer cachePool;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    CouponListAdapter(LivingCouponPresenter presenter) {
        super(presenter);
        this.cachePool = BenefitCardDisplayer.create(getContext(), 100);
    }

    @Override
    public int getItemCount() {
        return ((LivingCouponPresenter) this.presenter).getBenefits().size();
    }

    /**
     * viewType is ignored; one layout serves every row.
     */
    public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new CouponViewHolder(parent);
    }

    private class CouponViewHolder extends BaseViewHolder {
        private final MainListItemBinding binding;

        /**
         * The binding receives the presenter's activity, which must be a HomeActivity or the cast
         * throws.
         */
        CouponViewHolder(ViewGroup parent) {
            super(parent, R.layout.view_main_list_item);
            this.binding = DataBindingUtil.bind(itemView);

            this.binding.setHomeActivity((HomeActivity) ((LivingCouponPresenter) presenter).getBaseActivity());
        }

        @Override
        public void bind(int position) {
            // getBenefit throws for a position outside the list, so the row count must match the
            // presenter's list when rows bind.
            BenefitInfo item = ((LivingCouponPresenter) presenter).getBenefit(position);
            if (item != null) {
                if (item != null) {
                    // Sets home tab id 102 on the item before its card is drawn.
                    item.setHomeTabId(102);
                }
                cachePool.displayCard(position, binding, item.getBenefitCardData());
                cachePool.setBundleToView(binding.cardView, item);
            }
        }
    }
}
