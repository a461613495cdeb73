/*
 * Holds the coupon tab's selected category, its category list and the accumulated benefits, and
 * loads them page by page. Category clicks and the fragment's refresh and paging all call
 * loadListData. Its success callback clears state on the first page, fills the category list once,
 * records the category and appends the page before calling notifyDataSetChanged and updateList on
 * the view. attachView must come before loading, because loadListData and bindView call the view
 * directly.
 */
package com.skt.tlife.ui.fragment.livingcoupon;

import android.text.TextUtils;
import android.view.View;

import com.skt.common.log.Logger;
import com.skt.core.errorcode.ServiceResult;
import com.skt.core.serverinterface.data.common.BenefitInfo;
import com.skt.core.serverinterface.data.common.EMainCategory;
import com.skt.core.serverinterface.data.main.CommonCategoryListInfo;
import com.skt.core.serverinterface.data.main.contents.ContentsMainData;
import com.skt.core.serverinterface.command.main.feed.ContentsMainRequest;
import com.skt.tlife.analytics.AnalyticsTracker;
import com.skt.tlife.dialog.DialogUtils;
import com.skt.tlife.dialog.UiUtil;
import com.skt.tlife.ui.args.RequestHandler;
import com.skt.tlife.ui.base.BasePresenter;
import com.skt.tlife.ui.base.BaseView;
import com.skt.tlife.ui.fragment.main.CategoryDataSource;

import java.util.ArrayList;
import java.util.List;

public class LivingCouponPresenter extends BasePresenter implements CategoryDataSource {

    private CouponView view = null;

    /**
     * Filled once, from the first successful response with a category list, ALL first; entries
     * with no id or no matching EMainCategory are skipped.
     */
    List<EMainCategory> categories = new ArrayList<>();
    private List<BenefitInfo> benefits = new ArrayList<>();

    /**
     * Set when a load succeeds, or to ALL by the fragment when its tab is not selected.
     */
    private EMainCategory category = EMainCategory.ALL;

    public BaseView getBaseView() {
        return getView();
    }

    public void attachView(CouponView view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
    }

    public CouponView getView() {
        return this.view;
    }

    public List<BenefitInfo> getBenefits() {
        return benefits;
    }

    /**
     * List.get throws IndexOutOfBoundsException for pos outside benefits; callers must pass
     * positions below getBenefits().size().
     */
    public BenefitInfo getBenefit(int pos) {
        return benefits.get(pos);
    }

    @Override
    public List<EMainCategory> getCategories() {
        return categories;
    }

    @Override
    public EMainCategory getSelectedCategory() {
        return category;
    }

    public void setCategory(EMainCategory category) {
        this.category = category;
    }

    /**
     * Category click handler; the tag must be an EMainCategory, and repeated taps or taps on the
     * current category are ignored.
     */
    @Override
    public void bindView(View view) {
        if (UiUtil.isDoubleClick()) return;

        Logger.verbose(">> onClickToCategory()");

        final EMainCategory eCategory = (EMainCategory) view.getTag();
        Logger.debug("++ eCategory=" + eCategory);
        if (getSelectedCategory() == eCategory) return;

        AnalyticsTracker.trackActionEvent("생활쿠폰", "카테고리", eCategory.getName());

        // 리스트 제거
        this.view.setListVisibility(View.GONE);
        loadListData(eCategory, 0, true, true);
    }

    /**
     * offset 0 requests page 1 and may show the loading state; other offsets are sent as the page
     * number, so offset 3 sends page 3. Pages hold 30 items.
     */
    public void loadListData(final EMainCategory category, final int offset, boolean loading, boolean animated) {
        final int page;

        // offset 0 reloads the list from the first page
        if (offset == 0) {
            page = offset + 1;
            if (loading) this.view.showLoading(animated);
        } else {
            page = offset;
        }

        Logger.verbose(">> onLoadListData() categoryId=" + category + ", page=" + offset);

        ContentsMainRequest request = new ContentsMainRequest(page, 30, EMainCategory.COUPON_PRODUCT);
        request.setSubCategory(category);
        new RequestHandler(getBaseActivity()).request(request, RequestHandler.PopupMode.FALSE, new RequestHandler.ErrorCallback<ContentsMainData>() {
            @Override
            public void onSuccess(ContentsMainData data) {
                Logger.verbose(">> onLoadListData() onSuccess()");
                // Responses arriving after detachView are dropped.
                if (getView() == null) return;

                if (offset == 0) {
                    Logger.debug("++ container.getTotCnt()=" + data.getTotCnt());
                    // 페이징 버튼 설정
                    getView().clearBenefitStatusMap();
                    getView().setPaging(data.getTotCnt(), 30);

                    // 새로고침시 리스트 초기화
                    benefits.clear();

                    if (categories.size() == 0 && data.getCategoryList() != null) {
                        categories.clear();
                        categories.add(EMainCategory.ALL);
                        for (CommonCategoryListInfo categoryInfo : data.getCategoryList()) {
                            if (categoryInfo != null && !TextUtils.isEmpty(categoryInfo.getCategoryId())) {
                                EMainCategory category = EMainCategory.getMainCategory(categoryInfo.getCategoryId(), categoryInfo.getCategoryNm());
                                if (category != null) categories.add(category);
                            }
                        }
                    }
                }

                // 현재 카테고리 설정
                setCategory(category);

                // 헤더 업데이트
                getView().notifyDataSetChanged();

                // 데이터 업데이트
                if (data.getBeList() != null) {
                    benefits.addAll(data.getBeList());
                }

                // Only this page is passed; the fragment reads the accumulated list from
                // getBenefits.
                getView().updateList(data.getBeList());
            }

            @Override
            public void onError(ServiceResult result) {
                Logger.verbose(">> onLoadListData() onError()");
                if (getView() == null) return;

                // Only a failed reload hides loading and clears paging; a failed later page keeps
                // the loaded cards. The category is left unchanged either way.
                if (offset == 0) {
                    getView().hideLoading();
                    getView().setPaging(0, 30);
                }

                DialogUtils.showServerError(getBaseActivity(), result);
            }
        });
    }
}
