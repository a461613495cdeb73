/*
 * Hosts the main screen: a tabbed ViewPager of panels, a side navigation drawer holding
 * MyHomeFragment, and handlers for push launches, logout, card banners and the top button.
 * MainPresenter is attached in onCreate and detached in onDestroy, and it handles GNB loading,
 * login state, page launching and exit checks. panelPosition is the shared record of the visible
 * panel. initData, the page listener and banner clicks write it, while refresh, top-button and
 * title logic read it. pushCategory carries a category from a push launch until the pager next
 * settles, when every panel loads it once.
 */
package com.skt.tlife.ui.activity.main;

import android.annotation.TargetApi;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.skt.common.config.AppConfig;
import com.skt.common.log.Logger;
import com.skt.common.utility.AppUtils;
import com.skt.core.benefit.BenefitUtils;
import com.skt.core.serverinterface.data.common.EMainCategory;
import com.skt.core.serverinterface.data.main.gnb.GnbData;
import com.skt.core.session.SessionState;
import com.skt.tlife.R;
import com.skt.tlife.analytics.AnalyticsSupport;
import com.skt.tlife.analytics.AnalyticsTracker;
import com.skt.tlife.app.TLifeApplication;
import com.skt.tlife.databinding.ActivityMainBinding;
import com.skt.tlife.dialog.UiUtil;
import com.skt.tlife.ui.activity.my.MyHomeFragment;
import com.skt.tlife.ui.args.BusProvider;
import com.skt.tlife.ui.args.TimerObservable;
import com.skt.tlife.ui.base.BaseActivity;

public class HomeActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener, AnalyticsSupport, MainView, TabListener {
    private ActivityMainBinding binding;

    /**
     * Stays at -1 until initData picks a panel. A first push launch with HOME_PANEL 0 therefore
     * differs from -1 and moves the pager.
     */
    private int panelPosition = -1;
    private MainPagerAdapter panelAdapter;

    /**
     * NONE means no push category is pending. Any other value also stops onResume from refreshing
     * the current panel until the pager settles and consumes it.
     */
    private EMainCategory pushCategory = EMainCategory.NONE;

    private MainPresenter presenter;

    /**
     * Set once the startup time has been shown, so the toast appears at most once per activity
     * instance.
     */
    boolean hasLoggedStartup = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with setCrashReported(false) in onDestroy, so this activity turns the flag on
        // when created and off when destroyed.
        getTLifeApplication().setCrashReported(true);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);

        presenter = new MainPresenter();
        // The presenter has to be attached before initData, which calls presenter.loadGnbData().
        presenter.attach(this);

        initView();
        // pageBundle comes from the base class, and onNewIntent reuses the same initData for later
        // intents.
        initData(pageBundle);

        showInAppMessage();

        if (presenter.shouldShowMarketingPopup()) {
            presenter.loadMarketingPopup();
        }

        initNSwitch();
    }

    private void initNSwitch() {
        Logger.verbose(">> initNSwitch()");

        // Any exception from the tracker session setup is logged and swallowed so that startup
        // continues.
        try {
            com.telriza.nswitch.sdk.Tracker nSwitchTracker = com.telriza.nswitch.sdk.Tracker.getInstance();
            com.telriza.nswitch.sdk.Session mSession = nSwitchTracker.newSession(this, "32711");
            mSession.trackConversion("NSW_CONVERSION");
            mSession.setTsmdEnabled(false);
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // While isActive() reports true, all of the resume work, including the GNB reload, is
        // skipped.
        if (isActive() == true) {
            return;
        }

        // Refreshes only when the drawer is closed and no push category is waiting; a pending
        // category is loaded once the pager settles.
        if (!isDrawerOpen() && pushCategory == EMainCategory.NONE) {

            Logger.debug("++ [PUSH] HomeActivity onResume() mCurrentPanelPosition="+panelPosition);

            // Both checks cover the case where no panel fragment exists yet for panelPosition.
            if (panelAdapter != null) {
                if (panelAdapter.getFragment(panelPosition) != null) {
                    refreshCurrentPanel();
                }
            }
        }

        presenter.loadGnbData();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        Logger.verbose(">> onNewIntent()");

        boolean isLogout = false;

        if (intent != null) {
            isLogout = intent.getBooleanExtra("IS_LOGOUT", false);
            // getExtras() may be null, and initData treats a null bundle like a non-push launch
            // that selects panel 1.
            initData(intent.getExtras());
        }

        // On logout the drawer is closed, the current panel reloads with no category, an empty
        // GnbData is posted to bus subscribers, and the drawer's MyHomeFragment refreshes.
        if (isLogout) {
            if (isDrawerOpen()) {
                closeDrawer();
            }

            panelAdapter.getFragment(panelPosition).loadData(EMainCategory.NONE);
            BusProvider.getBus().post(new GnbData());

            // If MyHomeFragment has not been added, the lookup yields null and the call throws;
            // the catch logs it and keeps the activity running.
            try {
                ((MyHomeFragment) getBaseActivity().getSupportFragmentManager().findFragmentByTag(MyHomeFragment.class.getName())).refreshData();
            } catch (Exception e) {
                Logger.error(e);
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (isDrawerOpen()) {
            closeDrawer();
        } else {
            // The presenter decides whether this press really exits; when it returns false the
            // press is consumed.
            if (presenter.checkExitApp()) {
                super.onBackPressed();
            }
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Example: if the app started at 1000 ms and first focus arrives at 2500 ms, the toast
        // shows "1500ms".
        if (AppConfig.ENABLE_FEATURES_LOG_TIME_STARTUP && !hasLoggedStartup && hasFocus) {
            long startupTime = System.currentTimeMillis() - ((TLifeApplication) getApplication()).getStartTime();
            showToast(startupTime + "ms");
            hasLoggedStartup = true;
        }
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        getTLifeApplication().setCrashReported(false);

        presenter.detachView();
        TimerObservable.reset();
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void initView() {
        Logger.verbose(">> initView()");

        // Locked closed so it cannot be swiped open; only menuBT opens it, and the drawer listener
        // switches the lock while it is shown.
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        binding.drawerLayout.addDrawerListener(drawerListener);
        binding.drawerLayout.setScrimColor(ContextCompat.getColor(getContext(), R.color.color_black80));

        // The navigation view takes the full display width, so the open drawer covers the whole
        // screen.
        binding.navigationView.getLayoutParams().width = AppUtils.getDisplayWidth(getBaseActivity());
        binding.navigationView.setNavigationItemSelectedListener(this);

        panelAdapter = new MainPagerAdapter(getSupportFragmentManager());
        panelAdapter.setTabListener(this);

        binding.mainDeal.viewPager.setAdapter(panelAdapter);
        // Keeps up to three pages on each side of the current one alive while the user switches
        // tabs.
        binding.mainDeal.viewPager.setOffscreenPageLimit(3);
        binding.mainDeal.viewPager.addOnPageChangeListener(pageChangeListener);
        binding.mainDeal.setTabListener(this);

        // setupWithViewPager creates one tab per adapter page, which is why the custom views are
        // attached only after it runs.
        binding.mainDeal.tabLayout.setupWithViewPager(binding.mainDeal.viewPager);
        for (int i = 0; i < binding.mainDeal.tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = binding.mainDeal.tabLayout.getTabAt(i);
            if (tab != null) {
                // Each tab gets an inflated TextView that carries the tab's own title text.
                TextView title = (TextView) getLayoutInflater().inflate(R.layout.view_custom_tab, null);
                title.setText(tab.getText());
                tab.setCustomView(title);
            }
        }
    }

    private void initData(Bundle bundle) {
        Logger.verbose(">> initData()");

        boolean isPush = false;

        if (bundle != null) {
            isPush = bundle.getBoolean("IS_PUSH");
        }

        Logger.debug("++ [PUSH] HomeActivity initData() isPush="+isPush);

        // For a push, HOME_PANEL picks the panel and HOME_CATEGORY the category. If that panel is
        // already showing, the category is not updated either.
        if (isPush) {
            int page = bundle.getInt("HOME_PANEL");
            if (panelPosition != page) {
                panelPosition = page;

                Logger.debug("++ [PUSH] HomeActivity initData() IntentConsts.HOME_CATEGORY="+bundle.getString("HOME_CATEGORY"));
                pushCategory = EMainCategory.getMainCategory(bundle.getString("HOME_CATEGORY"), "");
                Logger.debug("++ [PUSH] HomeActivity initData() mPushCategory="+pushCategory);

                binding.mainDeal.viewPager.setCurrentItem(panelPosition);

                Logger.debug("++ [PUSH] HomeActivity initData() setCurrentItem() mCurrentPanelPosition="+panelPosition);
            }
        } else {
            // Any non-push start, including a null bundle, shows panel 1.
            panelPosition = 1;
            binding.mainDeal.viewPager.setCurrentItem(panelPosition);
        }

        // Runs on every initData call, so onNewIntent also reloads the GNB.
        presenter.loadGnbData();
    }

    private String getPanelTitle() {
        String title;

        // Panel 1 and any other value, including the initial -1, fall to the default title.
        switch (getCurrentPage()) {
            case 2:
                title = "디지털콘텐츠";
                break;
            case 0:
                title = "생활쿠폰";
                break;
            default:
                title = "오늘의추천";
                break;
        }

        return title;
    }

    public void onClick(View view) {
        if (UiUtil.isDoubleClick()) {
            return;
        }

        switch (view.getId()) {
            case R.id.menuBT:
                Logger.debug(">> onClick(TITLEBAR_MENU)");
                // MyHomeFragment is cleared before the drawer opens; if the fragment is missing,
                // only an error is logged.
                try {
                    ((MyHomeFragment) getSupportFragmentManager().findFragmentByTag(MyHomeFragment.class.getName())).showEmptyData();
                } catch (Exception e) {
                    Logger.error(e);
                }
                binding.drawerLayout.openDrawer(binding.navigationView);
                break;

            case R.id.myMenuCloseBT:
                Logger.debug(">> onClick(MY_MENU_CLOSE)");
                closeDrawer();
                break;
        }
    }

    public void onClickToTop(View view) {
        if (UiUtil.isDoubleClick()) {
            return;
        }

        if (view.getId() == R.id.topBT) {
            Logger.debug(">> onClick(GO_TO_TOP)");
            AnalyticsTracker.trackActionEvent(getPanelTitle(), "Top", "-");
            binding.mainDeal.appBarLayout.setExpanded(true, false);
            panelAdapter.getFragment(panelPosition).moveListTop();
            // Passes View.GONE as a visibility value to hide the top button after jumping to the
            // top.
            onPageSelected(View.GONE);
        }
    }

    public void onClickToCardBanner(View view) {
        Logger.verbose(">> onCardBannerClick()");

        if (view.getTag() instanceof Bundle) {
            Bundle data = (Bundle) view.getTag();

            AnalyticsTracker.trackActionEventWithValue(getPanelTitle(), "혜택", "Card", data.getString("beId"));
            EMainCategory category = (EMainCategory) data.get("CATEGORY_ID");

            // Categories for which BenefitUtils.isVodTvMusic is true are shown in panel 2 instead
            // of a detail page. The pager moves only if panel 2 is not already current, and then
            // that panel loads the category.
            if (BenefitUtils.isVodTvMusic(category)) {
                if (binding.mainDeal.viewPager.getCurrentItem() != 2) {
                    panelPosition = 2;
                    binding.mainDeal.viewPager.setCurrentItem(panelPosition);
                }

                panelAdapter.getFragment(panelPosition).loadData(category);
            } else {
                // Adult content while the presenter reports no login leads to login; otherwise the
                // detail page opens through the presenter.
                boolean isAdult = data.getBoolean("IS_ADULT_CONTENTS", false);

                // 성인컨텐츠이면서 로그아웃 상태이면 로그인하러가자
                if (isAdult && presenter != null && !presenter.isLoggedIn()) {
                    Logger.info("-- onCardBannerClick() 성인콘텐츠 & 미로그인 상태 ==> 로그인하러가자.");
                    presenter.doLogin();
                } else {
                    goBenefitDetailPage(data);
                }
            }
        } else {
            Logger.info("-- onCardBannerClick() Bundle is null ");
        }
    }

    @Override
    public void onResumeChanged(boolean immediately) {
        Logger.verbose(">> onRefreshView()");
        refreshCurrentPanel();
    }

    private void goBenefitDetailPage(Bundle data) {
        Logger.verbose(">> goBenefitDetailPage()");
        presenter.goPage(data);
    }

    public boolean isDrawerOpen() {
        return binding.drawerLayout.isDrawerOpen(binding.navigationView);
    }

    public void closeDrawer() {
        binding.drawerLayout.closeDrawer(binding.navigationView);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Returning false leaves the tapped menu item unselected in the navigation view.
        return false;
    }

    @Override
    public int getCurrentPage() {
        // Reports panelPosition, which is -1 before initData runs.
        return panelPosition;
    }

    @Override
    public void onPageSelected(int visibility) {
        binding.mainDeal.topButton.setVisibility(visibility);
    }

    @Override
    public void refreshAfterLogin() {
        Logger.debug("++ [PUSH] HomeActivity updateAll() mCurrentPanelPosition="+panelPosition);
        panelAdapter.getFragment(panelPosition).loadData(EMainCategory.NONE);
    }

    public void refreshCurrentPanel() {
        // Panel 1 always refreshes, and other panels only when SessionState flags a pending home
        // refresh. Example: on panel 0 with the flag unset nothing happens; with it set, the flag
        // is cleared and panel 0 refreshes.
        boolean refresh = (panelPosition == 1 ? true : false);

        if (!refresh) {
            refresh = SessionState.getInstance().isRefreshHome();
        }

        if (refresh) {
            // The flag is cleared before refreshing, so one flag triggers one refresh.
            SessionState.getInstance().clearRefreshHome();
            panelAdapter.getFragment(panelPosition).refreshPart();
        }
    }

    private DrawerLayout.DrawerListener drawerListener = new DrawerLayout.DrawerListener() {

        @Override
        public void onDrawerSlide(View drawerView, float slideOffset) {

        }

        @Override
        public void onDrawerOpened(View drawerView) {
            // Locking open keeps a swipe from closing the drawer; myMenuCloseBT or back closes it,
            // and onDrawerClosed relocks it closed.
            binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_OPEN);

            AnalyticsTracker.trackPageView(200);
            AnalyticsTracker.trackActionEvent("Home", "-", "");

            try {
                ((MyHomeFragment) getSupportFragmentManager().findFragmentByTag(MyHomeFragment.class.getName())).loadData();
            } catch (Exception e) {
                Logger.error(e);
            }
        }

        @Override
        public void onDrawerClosed(View drawerView) {
            binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            // On close, the page view for this activity is logged again after the drawer's own
            // page view.
            AnalyticsTracker.trackPageView(getPageId());
        }

        @Override
        public void onDrawerStateChanged(int newState) {

        }
    };

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

        // Holds the panel that was current when a drag began, or -1 when no drag is being tracked.
        private int dragPosition = -1;

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Keeps panelPosition in step with the pager before the title is read for the event.
            panelPosition = position;
            AnalyticsTracker.trackActionEvent(getPanelTitle(), "-", "");
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            switch (state) {
                case ViewPager.SCROLL_STATE_IDLE:
                    // 드레그전후로 패널이 동일해서 할 것이 없다.
                    int currentPage = binding.mainDeal.viewPager.getCurrentItem();
                    // a drag that ends right on a page settles before onPageSelected names it
                    panelPosition = currentPage;
                    // Example: a drag that starts on panel 1 and settles back on 1 returns true
                    // and stops here; one that settles on 2 goes on to reload.
                    if (checkDragonPosition(currentPage)) {
                        Logger.info("-- onPageScrollStateChanged() 드레그 전후 패널일 동일해서 할 것이 없다.");
                        break;
                    }

                    // Panel 2 shows the top button only when ALLOW_TOP_BUTTON_PANEL3 is set.
                    if (!AppConfig.ALLOW_TOP_BUTTON_PANEL3 && currentPage == 2) {
                        binding.mainDeal.topButton.setVisibility(View.GONE);
                    } else {
                        binding.mainDeal.topButton.setVisibility(View.VISIBLE);
                    }

                    EMainCategory eCategory = pushCategory;

                    Logger.debug("++ [PUSH] HomeActivity onPageScrollStateChanged() mCurrentPanelPosition="+panelPosition+", eCategory="+pushCategory);

                    // A null pending category falls back to ALL, while NONE is passed on
                    // unchanged.
                    if (eCategory == null) {
                        eCategory = EMainCategory.ALL;
                    }

                    // Cleared before loading so that a push category is applied on one settle
                    // only.
                    pushCategory = EMainCategory.NONE;

                    // Every panel, not just the visible one, loads the same category.
                    for (int i = 0; i < panelAdapter.getCount(); i++) {
                        panelAdapter.getFragment(i).loadData(eCategory);
                    }
                    HomeActivity.this.onPageSelected(View.GONE);
                    break;

                case ViewPager.SCROLL_STATE_DRAGGING:
                    // 드레그전후 패널을 비교한다.
                    dragPosition = binding.mainDeal.viewPager.getCurrentItem();
                    break;
            }
        }

        private boolean checkDragonPosition(int currentPanelPosition) {
            boolean repeat = false;

            // With no recorded drag, as after setCurrentItem from code, the result is false and
            // the panels reload.
            if (dragPosition >= 0) {
                if (currentPanelPosition == dragPosition) {
                    repeat = true;
                }
            }

            // Reset on each call, so each drag is compared against a single settle.
            dragPosition = -1;
            return repeat;
        }
    };
}
