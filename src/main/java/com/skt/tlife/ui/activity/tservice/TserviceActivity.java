/*
 * Hosts the main app-list screen: a ListView whose header holds a banner pager, rows of category
 * buttons, a title and an empty-state view, followed by app rows. onCreate attaches a presenter,
 * builds the header and adapters, then asks the presenter to load; onDataLoaded fills banners,
 * rebuilds the category rows, highlights the selected category and shows that category's filtered
 * apps. Tapping a category repeats the highlight-and-filter steps for the tapped id, and
 * onClickToBannerArrow moves the pager one page either way within its bounds.
 */
package com.skt.tlife.ui.activity.tservice;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.util.SparseArrayCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.skt.common.log.Logger;
import com.skt.common.utility.AppUtils;
import com.skt.core.serverinterface.data.main.CommonCategoryListInfo;
import com.skt.core.serverinterface.data.main.recommend.AppListInfo;
import com.skt.tlife.R;
import com.skt.tlife.analytics.AnalyticsTracker;
import com.skt.tlife.databinding.TserviceBinding;
import com.skt.tlife.databinding.TserviceHeaderBinding;
import com.skt.tlife.dialog.UiUtil;
import com.skt.tlife.ui.base.BaseActivity;

import java.util.List;

public class TserviceActivity extends BaseActivity implements TserviceView {

    private TserviceBinding binding;
    private TserviceHeaderBinding headerBinding;
    private BannerPagerAdapter categoryAdapter;
    private AppListAdapter appListAdapter;
    private TServiceMainPresenter presenter;

    /**
     * Each category TextView carries its category id as its tag, set in renderCategories, so this
     * one listener serves every item.
     */
    private View.OnClickListener categoryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String categoryId = (String) v.getTag();
            AnalyticsTracker.trackActionEvent("Main", "카테고리", categoryId);
            highlightCategory(categoryId);
            showAppList(presenter.filterApps(categoryId));
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_tservice);
        // The presenter is attached before initView because the header and both adapters receive
        // it there, and loading starts last so rendering in onDataLoaded finds those views and
        // adapters in place.
        presenter = new TServiceMainPresenter();
        presenter.attach(this);
        initView();
        loadData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads whenever isActive() reports false on resume; otherwise the data from the earlier
        // load is kept.
        if(!isActive()){
            loadData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    private void initView(){
        Logger.verbose(">> initView()");

        // Passing the list as parent gives the header proper layout params, while attachToRoot
        // false leaves the adding to addHeaderView.
        headerBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.view_tservice_header, binding.listView, false);
        headerBinding.setHeader(presenter);

        categoryAdapter = new BannerPagerAdapter(getContext(), presenter);
        headerBinding.bannerViewPager.setPagingEnabled(true);
        headerBinding.bannerViewPager.setAdapter(categoryAdapter);

        // The header is added before setAdapter, an order ListView requires on older platform
        // versions.
        binding.listView.addHeaderView(headerBinding.getRoot());

        /*Banner 비율 360:228 Scale로 맞춤*/
        int displayWidth = AppUtils.getDisplayWidth(getContext());

        // Integer arithmetic: a 1080 px wide display gives 1080 * 228 / 360 = 684 px.
        int scaleHeight = displayWidth * 228 / 360;
        headerBinding.bannerLayout.getLayoutParams().height = scaleHeight;
        appListAdapter = new AppListAdapter(this, presenter);
        binding.listView.setAdapter(appListAdapter);
    }

    private void loadData() {
        presenter.loadData();
        presenter.loadGnbData();
    }

    private void bindBanners() {
        categoryAdapter.setBanners(presenter.getBanners());
    }

    private void renderCategories() {
        // Pages are read with get(i), so the presenter must key them 0 to size-1; a missing key
        // returns null and rows.size() would throw.
        SparseArrayCompat<List<CommonCategoryListInfo>> pages = presenter.buildCategoryPages();

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        int categoryItemHeight = UiUtil.getDimenPixelSize(getContext(), R.dimen.dp45);
        int categoryItemMargin = UiUtil.getDimenPixelSize(getContext(), R.dimen.dp5);
        int categorySeparatorHeight = UiUtil.getDimenPixelSize(getContext(), R.dimen.dp11);

        // Clearing first keeps repeated onDataLoaded calls from stacking duplicate rows.
        headerBinding.categoryLayout.removeAllViews();// Dynamic category rendering
        for (int i = 0; i < pages.size(); i++) {
            List<CommonCategoryListInfo> rows = pages.get(i); // get row category data from category page data
            // Each page becomes one horizontal row of fixed item height.
            LinearLayout rootView = new LinearLayout(getBaseActivity());
            rootView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, categoryItemHeight));
            rootView.setOrientation(LinearLayout.HORIZONTAL);
            rootView.setGravity(Gravity.CENTER_VERTICAL);
            rootView.setBackgroundResource(R.xml.background_white_and_underline);
            headerBinding.categoryLayout.addView(rootView);
            boolean isLastPage = i == pages.size() - 1;
            int rowSize = rows.size();
            LinearLayout.LayoutParams tempParams;
            for (int j = 0; j < rowSize; j++) {
                CommonCategoryListInfo info = rows.get(j);
                // Every item after the first is preceded by a 1 px separator flanked by two spacer
                // views, so a row of three items holds nine children: item, spacer, separator,
                // spacer, item, and so on.
                if (j != 0) {
                    // On the last page, when the presenter reports that row as sparse, the spacers
                    // take the fixed item margin width instead of the weighted widths used in
                    // every other row.
                    if (isLastPage && presenter.isLastRowSparse()) {
                        View leftMargin = new View(getContext());
                        leftMargin.setLayoutParams(new LinearLayout.LayoutParams(categoryItemMargin, 1));
                        rootView.addView(leftMargin);
                        View separator = new View(getContext());
                        separator.setLayoutParams(new LinearLayout.LayoutParams(1, categorySeparatorHeight));
                        separator.setBackgroundResource(R.color.color_line);
                        rootView.addView(separator);
                        View rightMargin = new View(getContext());
                        rightMargin.setLayoutParams(new LinearLayout.LayoutParams(categoryItemMargin, 1));
                        rootView.addView(rightMargin);
                    } else {
                        View leftPadding = new View(getContext());
                        // Zero width with weight 1: this spacer shares the row's leftover width
                        // with the other weighted views.
                        leftPadding.setLayoutParams(new LinearLayout.LayoutParams(0, 1, 1));
                        rootView.addView(leftPadding);
                        View separator = new View(getContext());
                        separator.setLayoutParams(new LinearLayout.LayoutParams(1, categorySeparatorHeight));
                        separator.setBackgroundResource(R.color.color_line);
                        rootView.addView(separator);
                        View rightPadding = new View(getContext());
                        rightPadding.setLayoutParams(new LinearLayout.LayoutParams(0, 1, 1));
                        rootView.addView(rightPadding);
                    }
                }

                TextView itemView = (TextView) inflater.inflate(R.layout.view_tservice_category_item, rootView, false);
                itemView.setTag(info.getCategoryId());
                itemView.setText(info.getCategoryNm());
                // The first item gets the left edge margin and the last the right one; a
                // single-item row gets only the left margin because the else-if is skipped when j
                // is 0.
                if (j == 0) {
                    tempParams = (LinearLayout.LayoutParams) itemView.getLayoutParams();
                    tempParams.leftMargin = categoryItemMargin;
                } else if (j == (rowSize - 1)) {
                    tempParams = (LinearLayout.LayoutParams) itemView.getLayoutParams();
                    tempParams.rightMargin = categoryItemMargin;
                }
                itemView.setOnClickListener(categoryClickListener);
                rootView.addView(itemView);
            }
        }

    }

    public void onClickToBannerArrow(View view) {
        if (!UiUtil.isDoubleClick()) {
            switch (view.getId()) {
                case R.id.preBT:
                    // Example: on page 0 the previous index is -1 and nothing moves; with 3
                    // banners on page 2 the next index 3 is not below the count, so nothing moves
                    // either.
                    int pageIndexPrev = headerBinding.bannerViewPager.getCurrentItem() - 1;
                    if (pageIndexPrev >= 0) {
                        headerBinding.bannerViewPager.setCurrentItem(pageIndexPrev, true);
                    }
                    break;

                case R.id.netBT:
                    int pageIndexNext = headerBinding.bannerViewPager.getCurrentItem() + 1;
                    if (categoryAdapter.getCount() > pageIndexNext)
                        headerBinding.bannerViewPager.setCurrentItem(pageIndexNext, true);
                    break;
            }
        }
    }

    /**
     * Marks as selected only the TextViews whose tag equals the id and clears all others;
     * categoryId must be non-null since equals is called on it.
     */
    private void highlightCategory(String categoryId) {
        LinearLayout linearLayout;
        View view;
        // All rows
        for (int i = 0; i < headerBinding.categoryLayout.getChildCount(); i++) {
            linearLayout = (LinearLayout) headerBinding.categoryLayout.getChildAt(i);
            // All items in the row
            for (int j = 0; j < linearLayout.getChildCount(); j++) {
                view = linearLayout.getChildAt(j);
                if (view instanceof TextView) { // Skip separator views
                    view.setSelected(categoryId.equals((String) view.getTag())); // Set view's state
                }
            }
        }
    }

    @Override
    public void onDataLoaded() {
        // Categories must be rendered before highlightCategory, which walks the rows
        // renderCategories just built.
        bindBanners();
        renderCategories();
        highlightCategory(presenter.getSelectedCategoryId());
        showTitle(presenter.getSortLabel());
        showAppList(presenter.filterApps(presenter.getSelectedCategoryId()));
    }

    @Override
    public void showTitle(String title) {
        headerBinding.titleText.setText(title);
    }

    @Override
    public void showAppList(final List<AppListInfo> tServiceEntryInfoArrayList) {

        // Both branches replace the adapter contents; an empty list also reveals the header's
        // empty view, which stays on screen because the header belongs to the list. A null list
        // would throw at size().
        if(tServiceEntryInfoArrayList.size() == 0) {
            appListAdapter.clear();
            appListAdapter.addItems(tServiceEntryInfoArrayList);
            appListAdapter.notifyDataSetChanged();
            headerBinding.emptyView.setVisibility(View.VISIBLE);
        }else{
            headerBinding.emptyView.setVisibility(View.GONE);
            binding.listView.setVisibility(View.VISIBLE);

            appListAdapter.clear();
            appListAdapter.addItems(tServiceEntryInfoArrayList);
            appListAdapter.notifyDataSetChanged();
        }
    }
}
