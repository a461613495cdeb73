/*
 * Presenter for the coupon box list. At construction it builds one category per
 * ECouponboxInquireType constant. Selecting a category, or loadData for the current selection,
 * sends a CouponboxList request through RequestHandler. A successful reply replaces the inherited
 * items and notifies the count change. Tapping a row picks the ids and status code to pass and
 * opens the coupon detail page with them.
 */
package com.skt.tlife.ui.fragment.coupon;

import android.text.TextUtils;

import com.skt.common.log.Logger;
import com.skt.core.errorcode.ServiceResult;
import com.skt.core.serverinterface.a.d.mybox.CouponboxList;
import com.skt.core.serverinterface.data.main.CommonCategoryListInfo;
import com.skt.core.serverinterface.data.my.box.CouponboxListData;
import com.skt.core.serverinterface.data.my.common.ECouponboxInquireType;
import com.skt.core.serverinterface.data.my.common.EUseStatusCode;
import com.skt.tlife.analytics.AnalyticsTracker;
import com.skt.tlife.ui.args.LaunchArgs;
import com.skt.tlife.ui.args.RequestHandler;
import com.skt.tlife.ui.fragment.my.benefitbox.BenefitBoxType;
import com.skt.tlife.ui.fragment.my.benefitbox.BenefitBoxPresenter;

import java.util.ArrayList;
import java.util.List;

public class CouponBoxList extends BenefitBoxPresenter<CouponboxListData.CpnListInfo> {

    /**
     * Holds one entry per inquire-type constant, in declaration order. getCategoryList returns
     * this same list, so callers see any later change to it.
     */
    private List<CommonCategoryListInfo> categories = new ArrayList<>();

    // ---------------------------------------------------------------------------------------------
    // Initialize
    // ---------------------------------------------------------------------------------------------

    /**
     * 쿠폰함 화면 Presenter 객체를 생성한다
     */
    public CouponBoxList() {
        loadCategories();
    }

    /**
     * Clearing first means a second call rebuilds the list instead of adding duplicates.
     */
    private void loadCategories() {
        categories.clear();
        setTabType(BenefitBoxType.CouponBox);
        for (ECouponboxInquireType type : ECouponboxInquireType.values()) {
            CommonCategoryListInfo item = new CommonCategoryListInfo();
            // The id stores the constant's toString(); onCategorySelected parses it back with
            // valueOf, which only works while that toString returns the constant's name.
            item.setCategoryId(type.toString());
            item.setCategoryNm(type.getLabel());
            categories.add(item);
        }
    }

    @Override
    protected void onCategorySelected(CommonCategoryListInfo categoryInfo, int position) {
        Logger.verbose(">> onLoadCouponBoxData()");

        // 쿠폰함 리스트 요청
        RequestHandler requestHandler = new RequestHandler(getBaseActivity());
        // The category id is turned back into the inquire type here; an id that matches no
        // constant makes valueOf throw IllegalArgumentException before any request is sent.
        requestHandler.request(new CouponboxList(ECouponboxInquireType.valueOf(categoryInfo.getCategoryId())),
                RequestHandler.PopupMode.TRUE,
                new RequestHandler.ErrorCallback<CouponboxListData>() {

                    @Override
                    public void onSuccess(CouponboxListData resultData) {

                        Logger.verbose(">> onLoadCouponBoxData() onSuccess()");

                        // A null coupon list leaves the previous items in place. An empty list
                        // clears them. The count is notified in both cases.
                        if (null != resultData.getCpnList()) {
                            items.clear();
                            items.addAll(resultData.getCpnList());
                        }
                        notifyItemCountChanged();
                    }

                    @Override
                    public void onError(ServiceResult result) {
                        Logger.info(">> onError() ErrorCode: " + result.getCode());
                        // The count is notified before handleError, so the list is redrawn with
                        // its current items when an error is shown.
                        notifyItemCountChanged();
                        handleError(result);
                    }
                }
        );
    }

    @Override
    protected void loadData() {
        // Reloads the selected category. getSelectedPosition must be a valid index into
        // categories, or get throws IndexOutOfBoundsException.
        onCategorySelected(categories.get(getSelectedPosition()), 0);
    }

    @Override
    public List<CommonCategoryListInfo> getCategoryList() {
        return categories;
    }

    @Override
    protected void onItemSelected(int position) {
        CouponboxListData.CpnListInfo listItemInfo = (CouponboxListData.CpnListInfo) getItem(position);
        if (null == listItemInfo) {
            Logger.info("-- doGoDetailPage() ContentsListInfo is null");
            return;
        }

        // cpnId is filled only when the benefit id is empty. The analytics label uses whichever id
        // is present, and the detail args get a null cpnId whenever a benefit id exists.
        String cpnId = null;
        if (TextUtils.isEmpty(listItemInfo.getBenefitId())) {
            cpnId = listItemInfo.getCpnId();
            AnalyticsTracker.trackActionEvent("나의_혜택", "쿠폰내역_선택", cpnId);
        } else {
            AnalyticsTracker.trackActionEvent("나의_혜택", "쿠폰내역_선택", listItemInfo.getBenefitId());
        }

        String tlife2CpnYn = "Y";
        // getUseStatusCd() must not be null here, because getCode() and the switch below are
        // called on it directly.
        String useStatusCd = listItemInfo.getUseStatusCd().getCode();
        if (!listItemInfo.isTlife2CpnYn()) {
            tlife2CpnYn = "N";
        }

        // 무료 쿠폰이 사용 전 또는 사용 완료 상태이면 사용 완료 코드로 넘긴다
        if (listItemInfo.isFreeYn()) {
            // Statuses other than the two listed, and every coupon that is not free, pass their
            // own status code through unchanged.
            switch (listItemInfo.getUseStatusCd()) {
                case USE_STATUS_USE_BEFORE:
                case USE_STATUS_COMPLETE:
                    useStatusCd = EUseStatusCode.USE_STATUS_COMPLETE.getCode();
                    break;
                default:
                    Logger.info("++ doGoDetailPage() 유료 쿠폰이며 바코드 미 노출 상태이다. ");
                    break;
            }

        }
        // tlife2CpnYn is passed as the string "Y" or "N", not as a boolean.
        openDetailPage(LaunchArgs.createCouponArgsWithYn(
                listItemInfo.getBenefitId(),
                cpnId,
                useStatusCd,
                tlife2CpnYn));
    }

}
