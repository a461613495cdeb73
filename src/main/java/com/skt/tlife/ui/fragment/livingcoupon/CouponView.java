/*
 * Screen contract driven by LivingCouponPresenter; updateList gets only the latest page, while the
 * presenter's getBenefits holds the accumulated list.
 */
package com.skt.tlife.ui.fragment.livingcoupon;

import com.skt.core.serverinterface.data.common.BenefitInfo;
import com.skt.tlife.ui.base.BaseView;

import java.util.List;

public interface CouponView extends BaseView {
    void clearBenefitStatusMap();

    void setPaging(int totCnt, int pageSize);

    void setListVisibility(int visibility);

    void showLoading(boolean animated);

    void hideLoading();

    void notifyDataSetChanged();

    void updateList(List<BenefitInfo> tvList);
}
