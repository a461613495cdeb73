/*
 * Holds one benefit box's item list, its category (sort) choice and the view it reports to. The
 * fragment attaches itself with loadCouponUse. Subclasses supply the category list, load data in
 * onCategorySelected and loadData, and call notifyItemCountChanged, which leads to
 * BenefitBoxView.onDataUpdated. The sort dialog and tab resets change selectedPosition, and
 * getCategoryInfo turns that index back into a category for the next request. Row clicks arrive
 * through the shared onClickListener, dispatched by the tag each row view carries.
 */
package com.skt.tlife.ui.fragment.my.benefitbox;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.skt.common.log.Logger;
import com.skt.core.errorcode.ServiceResult;
import com.skt.core.serverinterface.data.main.CommonCategoryListInfo;
import com.skt.tlife.R;
import com.skt.tlife.analytics.AnalyticsTracker;
import com.skt.tlife.dialog.DialogUtils;
import com.skt.tlife.dialog.UiUtil;
import com.skt.tlife.ui.base.BasePresenter;
import com.skt.tlife.ui.base.BaseView;
import com.skt.tlife.ui.dialog.CommonDialog;
import com.skt.tlife.ui.fragment.contentsbox.ContentStatus;

import java.util.ArrayList;
import java.util.List;

public abstract class BenefitBoxPresenter<T> extends BasePresenter {

    private BenefitBoxView view;
    private BenefitBoxType tabType;
    /**
     * Index into getCategoryList(); it starts at 0 and is reset to 0 by resetSelection.
     */
    private int selectedPosition;

    protected List<T> items = new ArrayList<>();

    public View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            Object blob = v.getTag();
            if (blob == null) {
                Logger.info("-- onClick() 포지션 정보가 없다.");
                return;
            }

            // A ContentStatus tag gets the clicked view's id stamped on it, so one handler can
            // tell apart several buttons in the same row.
            if (blob instanceof ContentStatus) {
                ContentStatus status = (ContentStatus) blob;
                status.viewId = v.getId();
                onItemClick(status);
            } else {
                // Any other non-null tag must be an Integer row position; another type throws
                // ClassCastException.
                int currentPosition = (Integer) blob;
                onItemSelected(currentPosition);
            }
        }
    };

    @Override
    public BaseView getView() {
        return getBenefitBoxView();
    }

    /**
     * Stores the view that notifyItemCountChanged and handleError call. This must happen before
     * any data is delivered.
     */
    public void loadCouponUse(BenefitBoxView view) {
        this.view = view;
    }

    public BenefitBoxView getBenefitBoxView() {
        return this.view;
    }

    public void detachView() {
    }

    public abstract List<CommonCategoryListInfo> getCategoryList();

    /**
     * Returns null when the list is null or empty, or when the index is past the end. For example,
     * with 3 categories and selectedPosition 3, the result is null.
     */
    public CommonCategoryListInfo getCategoryInfo() {
        CommonCategoryListInfo categoryInfo = null;

        List<CommonCategoryListInfo> categoryItems = getCategoryList();
        if (categoryItems == null) {
            Logger.info("-- getCategoryInfo() categoryItems is null");
        } else {
            final int N = categoryItems.size();
            if (N > 0 && selectedPosition < N) {
                categoryInfo = categoryItems.get(selectedPosition);
            } else {
                Logger.info("-- getCategoryInfo() 선택한 포지션이 유효하지 않다. SelectPosition: " + selectedPosition);
            }
        }
        return categoryInfo;
    }

    /**
     * 정렬 방식 변경 버튼 클릭시
     */
    public void onSortClick(View v) {
        // Rapid repeated taps are dropped; only the sortSpinnerTV id opens the dialog.
        if (UiUtil.isDoubleClick()) {
            return;
        }

        int id = v.getId();
        switch (id) {
            case R.id.sortSpinnerTV:
                onClickToSortBox();
                break;
        }
    }

    private void onClickToSortBox() {
        Logger.verbose(">> onClickToSortBox()");
        final List<CommonCategoryListInfo> categories = getCategoryList();
        if (categories == null) {
            Logger.info("-- onClickToSortBox() categoryItems is null");
            return;
        }

        // The dialog shows category names in list order, so the chosen index maps directly onto
        // categories.
        String[] items = new String[categories.size()];
        for (int i = 0; i < categories.size(); i++) {
            items[i] = categories.get(i).getCategoryNm();
        }

        int titleRes = getBenefitBoxView().getBoxType().getSortTitleRes();

        // The current selection is pre-checked. The callback uses the category list captured when
        // the dialog opened.
        DialogUtils.showListChoice(getBaseActivity(), titleRes, items, selectedPosition,
                new CommonDialog.IndexClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which, int position) {
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            // Choosing the already selected entry does nothing. A new choice
                            // records the index, sends the analytics event and requests page 0 of
                            // that category.
                            if (selectedPosition != position) {
                                selectedPosition = position;
                                setupTexts(tabType);

                                onCategorySelected(categories.get(position), 0);
                            }
                        }
                    }
                });
    }

    public int getItemCount() {
        return items.size();
    }

    public T getItem(int position) {
        // Returns null for any index outside the list instead of throwing.
        return getItemCount() == 0 || position < 0 || getItemCount() <= position ? null : items.get(position);
    }

    protected abstract void onCategorySelected(CommonCategoryListInfo category, int pageNo);

    protected abstract void loadData();

    /**
     * 리스트 선택상태를 초기화 한다.
     */
    public void resetSelection() {
        this.selectedPosition = 0;
    }

    protected void handleError(ServiceResult ret) {

        // Errors are surfaced only while a tab is recorded as selected. For "ERR_REQ_9999", the
        // list is also emptied and the view is told, so it shows the empty message.
        if (getBenefitBoxView().isTabSelected()) {
            if ("ERR_REQ_9999".equals(ret.getCode())) {
                items.clear();
                notifyItemCountChanged();
            }

            DialogUtils.showServerError(getBaseActivity(), ret);
        }
    }

    /**
     * 데이터 변경을 통지한다.
     */
    protected void notifyItemCountChanged() {
        // The view re-reads getItemCount itself; this size is passed for logging.
        int size = (items == null) ? 0 : items.size();
        view.onDataUpdated(size);
    }

    /**
     * BenefitDetail 화면을 연다.
     */
    protected void openDetailPage(Bundle bundle) {
        Logger.verbose(">> goBenefitDetailPage()");
        goPage(bundle);
    }

    protected void onItemSelected(int position) {}

    protected void onItemClick(ContentStatus contentStatus) {}

    /**
     * tab이 선택되었으면 데이터를 load한다.
     */
    public void loadLoginTidData(boolean bCurrentTap) {
        Logger.verbose(">> onResume() bCurrentTab: " + bCurrentTap);

        // Loads only when a tab is current, an activity is attached and that activity's isActive()
        // returns false.
        if (bCurrentTap && getBaseActivity() != null && !getBaseActivity().isActive()) {
            loadData();
        }
    }

    public void onPause() {
        Logger.verbose(">> onPause()");
    }

    protected int getSelectedPosition() {
        return selectedPosition;
    }

    private void setupTexts(BenefitBoxType tabType) {

        String popupHead = "쿠폰함정렬조건선택";
        String popup = "쿠폰상태선택팝업";

        // When no tab type has been set, the coupon-box labels from the defaults are sent.
        if (null != tabType) {
            switch (tabType) {
                case CouponBox:
                    popupHead = "쿠폰함정렬조건선택";
                    popup = "쿠폰상태선택팝업";
                    break;

                case ContentsBox:
                    popupHead = "콘텐츠별종류선택";
                    popup = "콘텐츠별종류선택팝업";
                    break;

                case PurchaseBox:
                    popupHead = "구매내역_선택";
                    popup = "구매이력상태선택팝업";
                    break;
            }
        }

        AnalyticsTracker.trackActionEvent("나의_혜택", popupHead, popup);
    }

    /**
     * setupTexts reads the type given here; without a call, the type stays null.
     */
    protected void setTabType(BenefitBoxType tabType) {
        this.tabType = tabType;
    }

}
