/*
 * Presenter for the purchase box list. At construction it builds one category per
 * EPurchaseboxInquireType constant. Selecting a category, or loadData for the current selection,
 * sends a PurchaseboxList request. A successful reply replaces the inherited items and notifies
 * the count change. Tapping a row opens a ticket detail page for that purchase's benefit id.
 */
package com.skt.tlife.ui.fragment.purchase;

import com.skt.common.log.Logger;
import com.skt.core.errorcode.ServiceResult;
import com.skt.core.serverinterface.a.d.mybox.PurchaseboxList;
import com.skt.core.serverinterface.data.main.CommonCategoryListInfo;
import com.skt.core.serverinterface.data.my.box.PurchaseboxListData;
import com.skt.core.serverinterface.data.my.common.EInquireTypeCode;
import com.skt.core.serverinterface.data.my.common.EPurchaseboxInquireType;
import com.skt.tlife.analytics.AnalyticsTracker;
import com.skt.tlife.ui.args.LaunchArgs;
import com.skt.tlife.ui.args.RequestHandler;
import com.skt.tlife.ui.fragment.my.benefitbox.BenefitBoxType;
import com.skt.tlife.ui.fragment.my.benefitbox.BenefitBoxPresenter;

import java.util.ArrayList;
import java.util.List;

public class PurchaseBoxList extends BenefitBoxPresenter<PurchaseboxListData.PurchaseListInfo> {

    /**
     * Holds one entry per purchase inquire-type constant, in declaration order; getCategoryList
     * hands out this same list.
     */
    private List<CommonCategoryListInfo> categories = new ArrayList<>();

    // ---------------------------------------------------------------------------------------------
    // Initialize
    // ---------------------------------------------------------------------------------------------

    /**
     * 구매함 화면 Presenter 객체를 생성한다
     */
    public PurchaseBoxList() {
        loadCategories();
    }

    /**
     * Sets the tab type and then rebuilds the list from scratch; the clear keeps repeated calls
     * from adding duplicates.
     */
    private void loadCategories() {
        setTabType(BenefitBoxType.PurchaseBox);
        categories.clear();
        for (EPurchaseboxInquireType type : EPurchaseboxInquireType.values()) {
            CommonCategoryListInfo item = new CommonCategoryListInfo();
            item.setCategoryId(type.toString());
            item.setCategoryNm(type.getLabel());
            categories.add(item);
        }
    }

    @Override
    protected void onCategorySelected(CommonCategoryListInfo categoryInfo, int position) {
        Logger.verbose(">> onLoadPurchaseBoxData()");

        // 구매함 리스트 요청
        RequestHandler requestHandler = new RequestHandler(getBaseActivity());
        // Ids are built from EPurchaseboxInquireType names but parsed with
        // EInquireTypeCode.valueOf, so each id must match an EInquireTypeCode constant name, or
        // valueOf throws IllegalArgumentException before the request.
        requestHandler.request(new PurchaseboxList(EInquireTypeCode.valueOf(categoryInfo.getCategoryId())),
                RequestHandler.PopupMode.TRUE,
                new RequestHandler.ErrorCallback<PurchaseboxListData>() {

                    @Override
                    public void onSuccess(PurchaseboxListData resultData) {

                        Logger.verbose(">> onLoadPurchaseBoxData() onSuccess()");

                        // A null purchase list keeps the previous items. The count is notified
                        // either way.
                        if (null != resultData.getPrchsList()) {
                            items.clear();
                            items.addAll(resultData.getPrchsList());
                        }
                        notifyItemCountChanged();
                    }

                    @Override
                    public void onError(ServiceResult result) {
                        // On error only handleError runs; the items and the item count are left as
                        // they were.
                        Logger.info(">> onError() ErrorCode: " + result.getCode());
                        handleError(result);
                    }
                }
        );
    }

    @Override
    protected void loadData() {
        // Reloads the selected category; getSelectedPosition must index into categories.
        onCategorySelected(categories.get(getSelectedPosition()), 0);
    }

    @Override
    public List<CommonCategoryListInfo> getCategoryList() {
        return categories;
    }

    @Override
    protected void onItemSelected(int position) {
        // A null item at the position stops here without tracking or navigation.
        PurchaseboxListData.PurchaseListInfo listItemInfo = (PurchaseboxListData.PurchaseListInfo) getItem(position);
        if (null == listItemInfo) {
            Logger.info("-- doGoDetailPage() ContentsListInfo is null");
            return;
        }

        AnalyticsTracker.trackActionEvent("나의_혜택", "구매내역_선택", listItemInfo.getBenefitId());

        // Only the benefit id is passed; the second ticket argument is always null for purchases.
        openDetailPage(LaunchArgs.createTicketArgs(
                listItemInfo.getBenefitId(),
                null));
    }

}
