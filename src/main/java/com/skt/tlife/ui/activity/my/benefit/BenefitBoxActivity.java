/*
 * Shows the benefit box screen: a tab strip over a pager holding one BenefitBoxFragment per
 * BenefitBoxType. When the session's OIDC data asks for a box password, onCreate opens the
 * password page and defers setup until onActivityResult reports a non-cancelled result; otherwise
 * setup runs at once. Tab selection flows through tabSelectedListener to onTabSelectionChanged,
 * which notifies the fragment, binds its presenter to the header sort button, records analytics
 * and moves the pager. updateTabTitle recomputes the header count line and whether the tab strip
 * may scroll away; fragments can also trigger it through onCategoryUpdate.
 */
package com.skt.tlife.ui.activity.my.benefit;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.skt.common.log.Logger;
import com.skt.common.utility.ViewUtil;
import com.skt.core.serverinterface.data.main.CommonCategoryListInfo;
import com.skt.core.session.SessionState;
import com.skt.tlife.R;
import com.skt.tlife.analytics.AnalyticsSupport;
import com.skt.tlife.analytics.AnalyticsTracker;
import com.skt.tlife.databinding.ActivityBenefitBoxBinding;
import com.skt.tlife.manager.PageRegistry;
import com.skt.tlife.ui.args.LaunchArgs;
import com.skt.tlife.ui.base.BaseActivity;
import com.skt.tlife.ui.base.BaseView;
import com.skt.tlife.ui.fragment.my.benefitbox.BenefitBoxFragment;
import com.skt.tlife.ui.fragment.my.benefitbox.BenefitBoxPresenter;
import com.skt.tlife.ui.fragment.my.benefitbox.BenefitBoxType;
import com.skt.tlife.ui.fragment.password.PasswordFragment;

import java.util.ArrayList;
import java.util.List;

public class BenefitBoxActivity extends BaseActivity implements AnalyticsSupport, BaseView
{
    /**
     * Defines tab order: position i in the pager, in the tab strip and in this array all refer to
     * the same type, which updateTabTitle relies on when indexing it.
     */
    private static final BenefitBoxType[] types = BenefitBoxType.getTypes();

    private ActivityBenefitBoxBinding binding;
    /**
     * Index of the tab to open, 0 unless the launch intent carries HOME_PANEL.
     */
    private int selectedTab = 0;
    private BenefitBoxPagerAdapter pagerAdapter;
    /**
     * Scroll flags of the tab strip, saved before they are cleared; -1 means nothing has been
     * saved yet.
     */
    private int savedScrollFlags = -1;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_benefit_box);

        // Both checks are needed because the verify data may be absent. Absent data or a false
        // flag skips the password step.
        if (SessionState.getInstance().getOidcVerifyData() != null && SessionState.getInstance().getOidcVerifyData().isBoxPwYn()) {
            PageRegistry.getInstance().launchPage(getBaseActivity(), LaunchArgs.createPasswordArgs(getPageId(), PasswordFragment.UiType.CONFIRM));
        } else {
            initView();
            initData();
        }
    }

    @Override
    public void onBackPressed()
    {
        AnalyticsTracker.trackActionEvent("나의_혜택", "이전", "-");

        super.onBackPressed();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (isActive()) return;

        Logger.debug("resultCode="+resultCode+", requestCode="+requestCode);

        // A cancelled result for 20401 closes the screen. Any other result for it runs the setup
        // that onCreate skipped.
        if (requestCode == 20401) {
            // 비밀번호 확인 팝업을 취소하고 나가면 종료
            if (resultCode == RESULT_CANCELED) {
                finishActivity();
                return;
            }

            initView();
            initData();
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    private void initView()
    {
        Logger.verbose(">> initView()");

        setupTabs();
        selectInitialTab();
    }

    private void setupTabs()
    {
        // setupFragments must run first because it creates the adapter installed next.
        setupFragments();

        binding.benefitBoxVP.setAdapter(pagerAdapter);
        binding.benefitBoxVP.setOffscreenPageLimit(3);
        binding.benefitBoxVP.setPagingEnabled(false);

        // Each tab's text, which comes from the adapter titles, is moved into an inflated custom
        // TextView so the custom layout styles it.
        for( int tabPos=0; tabPos<binding.tabHeaderTL.getTabCount(); tabPos++ )
        {
            TabLayout.Tab tab = binding.tabHeaderTL.getTabAt(tabPos);

            if( tab != null )
            {
                TextView customTabView = (TextView) getLayoutInflater().inflate(R.layout.view_custom_tab, null);
                customTabView.setText(tab.getText());

                tab.setCustomView(customTabView);
            }
        }
    }

    private void setupFragments()
    {
        Fragment fragment;
        List<String> titles = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();

        // Fragments and titles are built in types order, so both lists share the same index for
        // each type.
        for( BenefitBoxType type : types )
        {
            fragment = BenefitBoxFragment.newInstance(type.getTabIndex());
            fragments.add(fragment);

            titles.add(getResources().getString(type.getTitleRes()));
        }

        binding.tabHeaderTL.setupWithViewPager(binding.benefitBoxVP);
        binding.tabHeaderTL.addOnTabSelectedListener(tabSelectedListener);

        pagerAdapter = new BenefitBoxPagerAdapter(getSupportFragmentManager(), fragments, titles);
    }

    private void selectInitialTab()
    {
        if ( getIntent() != null && getIntent().getExtras() != null) {
            // A missing extra keeps the current value as the default.
            selectedTab = getIntent().getExtras().getInt("HOME_PANEL", selectedTab);
        }

        TabLayout.Tab tab = binding.tabHeaderTL.getTabAt(selectedTab);
        // getTabAt returns null for an index outside the tab count, so an unknown HOME_PANEL value
        // selects nothing.
        if( tab != null )
        {
            tab.select();
        }
    }

    private void initData()
    {
        Logger.verbose(">> initData()");
        AnalyticsTracker.trackPageView(202);
    }

    public void onCategoryUpdate(int tabPosition, BenefitBoxPresenter presenter)
    {
        Logger.verbose(">> onUpdate() tabPosition: "+tabPosition);

        updateTabTitle(tabPosition);

        // presenter must be non-null here. A null category leaves the title text unchanged.
        if( presenter.getCategoryInfo() != null )
            setCategoryTitle(presenter.getCategoryInfo().getCategoryNm());

    }

    public void setSortClickListener(BenefitBoxPresenter presenter)
    {
        Logger.verbose(">> onSetClickListenerForCategorySortButton()");

        // On null a warning is logged, and any sort listener bound for an earlier tab stays in
        // place.
        if( presenter == null )
        {
            Logger.warn("-- onSetClickListenerForCategorySortButton() BenefitBoxPresenter is null");
        }
        else
        {
            binding.headerLayer.setSortClickListener(presenter);
        }
    }

    private void onTabSelectionChanged(TabLayout.Tab tab, boolean isSelected)
    {
        if( tab != null )
        {
            final int tabPosition = tab.getPosition();
            BenefitBoxFragment fragment = getFragmentAt(tabPosition);

            if( isSelected )
            {
                if( fragment != null )
                {
                    fragment.onTabSelected(tabPosition);
                    setSortClickListener(fragment.getPresenter());
                    trackTabSelected(BenefitBoxType.fromIndex(tabPosition));
                }

                // Runs even when the fragment is missing, in which case the header shows a zero
                // count.
                updateTabTitle(tabPosition);

                if( binding.benefitBoxVP != null )
                {
                    // Passing false switches pages without the scroll animation.
                    binding.benefitBoxVP.setCurrentItem(tabPosition, false);
                }
            }
            else
            {
                if( fragment != null )
                {
                    fragment.onTabUnselected(tabPosition);
                }
            }
        }
    }


    private void updateTabTitle(int tabPosition)
    {
        String categoryName = "";
        int viewCount = 0;

        BenefitBoxFragment fragment = getFragmentAt(tabPosition);

        // Without a fragment or a box type, the header shows count 0 and an empty category.
        if( fragment != null && fragment.hasBoxType() )
        {
            viewCount = fragment.getItemCount();
            CommonCategoryListInfo categoryInfo = fragment.getCategoryInfo();
            if( categoryInfo != null )
            {
                categoryName = categoryInfo.getCategoryNm();
            }
        }

        // The contents box header format takes only the count. The others take the category name
        // and then the count, for example "" and 0 when the fragment has no data. An index outside
        // types throws.
        if (BenefitBoxType.ContentsBox == types[tabPosition]) {
            ViewUtil.setHtmlText(binding.headerLayer.countText, getContext().getString(types[tabPosition].getHeaderRes(), viewCount));
        } else {
            ViewUtil.setHtmlText(binding.headerLayer.countText, getContext().getString(types[tabPosition].getHeaderRes(), categoryName, viewCount));
        }

        // A zero count also stops the tab strip from scrolling away.
        setScrollEnabled(viewCount);
    }

    private void setScrollEnabled(int count) {

        Logger.verbose(">> controlScrollRecyclerView()");

        AppBarLayout.LayoutParams toolbarLayoutParams = (AppBarLayout.LayoutParams) binding.tabHeaderTL.getLayoutParams();

        // Example: on the first empty tab the current flags F are saved and cleared to 0, and a
        // later non-empty tab restores F. Saving only while nothing is saved keeps F from being
        // overwritten by the 0 set here.
        if (count == 0) {

            //SAVE
            if (this.savedScrollFlags < 0) {
                this.savedScrollFlags = toolbarLayoutParams.getScrollFlags();
            }

            //FLAG 해제
            toolbarLayoutParams.setScrollFlags(0);
            Logger.verbose("++ controlScrollRecyclerView() 스크롤 동작을 막는다. ");
        } else {
            // If the saved value is 0, or nothing was saved, the flags stay as they are.
            if (this.savedScrollFlags > 0) {
                toolbarLayoutParams.setScrollFlags(this.savedScrollFlags);
                Logger.verbose("++ controlScrollRecyclerView() 스크롤 동작이 가능하게 한다.");
            }
        }
    }

    private void setCategoryTitle(String categoryName )
    {
        ViewUtil.setText(binding.headerLayer.titleText, categoryName);
    }

    private BenefitBoxFragment getFragmentAt(int tabPosition)
    {
        // Returns null until setupFragments has built the adapter, which happens only after the
        // password step passes.
        if( pagerAdapter != null )
        {
            Fragment fragment = pagerAdapter.getItem(tabPosition);

            if( fragment != null && fragment instanceof BenefitBoxFragment )
            {
                return (BenefitBoxFragment)fragment;
            }
        }

        return null;
    }

    private TabLayout.OnTabSelectedListener tabSelectedListener
            = new TabLayout.OnTabSelectedListener()
    {
        @Override
        public void onTabSelected(TabLayout.Tab tab)
        {
            Logger.verbose(">> onTabSelected() Tab: "+tab);
            onTabSelectionChanged(tab, true);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab)
        {
            Logger.verbose(">> onTabUnselected() Tab: "+tab);
            onTabSelectionChanged(tab, false);
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab)
        {
            // Reselection only logs; nothing is refreshed.
            if( tab != null )
            {
                Logger.verbose(">> onTabReselected() TabPosition: "+tab.getPosition());
            }
        }
    };

    private void trackTabSelected(BenefitBoxType type)
    {
        if( type == null )
        {
            Logger.warn("-- sendGATabSelect() BenefitBoxItem is null");
        }
        else
        {
            // Starts with the coupon label, so a type no case matches still tracks a value.
            String trackingTitle = "쿠폰함Tab";

            switch( type )
            {
                case CouponBox: trackingTitle = "쿠폰함Tab"; break;
                case ContentsBox: trackingTitle = "콘텐츠함Tab"; break;
                case PurchaseBox: trackingTitle = "구매이력Tab"; break;
                default: break;
            }

            AnalyticsTracker.trackActionEvent("나의_혜택", trackingTitle, "-");
        }
    }
}
