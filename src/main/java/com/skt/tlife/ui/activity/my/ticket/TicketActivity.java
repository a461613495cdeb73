/*
 * Shows the ticket history screen as a tab bar over a pager of TicketListFragment pages, one page
 * per entry of the my_ticket string array, with a total ticket count above them. onCreate binds
 * the layout and builds the tabs and pager. It then picks the starting tab from the HOME_PANEL
 * intent extra. Each tab change goes through tabListener to dispatchTabState, which tells the
 * fragment at that position that it was selected or unselected and moves the pager to it.
 * Fragments report the total back through setTotalCount.
 */
package com.skt.tlife.ui.activity.my.ticket;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.skt.common.log.Logger;
import com.skt.common.utility.FormatUtils;
import com.skt.tlife.R;
import com.skt.tlife.analytics.AnalyticsTracker;
import com.skt.tlife.databinding.ActivityMyTicketBinding;
import com.skt.tlife.dialog.UiUtil;
import com.skt.tlife.manager.PageRegistry;
import com.skt.tlife.ui.args.LaunchArgs;
import com.skt.tlife.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TicketActivity extends BaseActivity {
    private ActivityMyTicketBinding binding;

    private TicketPagerAdapter pagerAdapter;

    /**
     * Index of the selected tab. It is 0 unless the HOME_PANEL extra overrides it, and tabListener
     * then keeps it in step with each selection.
     */
    private int currentTab = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_ticket);
		binding.setActivity(this);
        initView();
        initData();
    }

    /**
	 * Initialize views
	 * 
	 */
	private void initView() {
		Logger.verbose(">> initView()");

        // Views must be built before the initial tab is chosen, because selectInitialTab looks up
        // tabs that exist only once the pager has its adapter.
        setupViews();
        selectInitialTab();
	}

	/**
	 * Init data
	 * 
	 */
    private void initData() {
        Logger.verbose(">> initData()");
    }

    private void setupViews() {
        // setupTabs creates pagerAdapter, so it has to run before the adapter is handed to the
        // pager on the next line.
        setupTabs();
        binding.pager.setAdapter(pagerAdapter);
        // Keeps up to three pages on each side of the current one alive, so a fragment and the
        // list it loaded survive switching tabs.
        binding.pager.setOffscreenPageLimit(3);
        binding.pager.setPagingEnabled(false);

        // Runs after the adapter is set, when the tab layout holds one tab per page title. Each
        // default tab view is replaced by a view_custom_tab TextView showing the same text.
        for (int i = 0; i < binding.tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = binding.tabLayout.getTabAt(i);
            if (tab != null) {
                TextView v = (TextView)getLayoutInflater().inflate(R.layout.view_custom_tab, null);
                v.setText(tab.getText());
                tab.setCustomView(v);
            }
        }
    }

    private void setupTabs() {
        List<String> titles = Arrays.asList(getResources().getStringArray(R.array.my_ticket));

        List<Fragment> fragments = new ArrayList<>();
        // One fragment per title, each created with its own index so it can later tell whether a
        // selection is meant for it.
        for (int i = 0; i < titles.size(); i++) {
            fragments.add(TicketListFragment.newInstance(i));
        }

        // Links the tabs to the pager before the pager has an adapter. The listener added next
        // receives every later tab change.
        binding.tabLayout.setupWithViewPager(binding.pager);
        binding.tabLayout.addOnTabSelectedListener(tabListener);

        pagerAdapter = new TicketPagerAdapter(getSupportFragmentManager(), fragments, titles);
    }

    private void selectInitialTab() {
        Intent i;
        if (getIntent() != null && (i = getIntent()) != null) {
            final Bundle extras;
            if ((extras = i.getExtras()) != null) {
                // Falls back to the current value (0) when the extra is absent. An index with no
                // tab leaves the selection unchanged, because getTabAt returns null for it.
                currentTab = extras.getInt("HOME_PANEL", currentTab);
            }
        }

        TabLayout.Tab tab = binding.tabLayout.getTabAt(currentTab);
        if (tab != null) {
            // Selecting a tab that isn't already selected fires tabListener.onTabSelected, which
            // routes the choice to the fragment and the pager.
            tab.select();
        }
    }

    private TabLayout.OnTabSelectedListener tabListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            Logger.verbose(">> onTabSelected() Tab: " + tab);
            // Stored before dispatch so currentTab matches the page about to be shown.
            currentTab = tab.getPosition();
            dispatchTabState(tab, true);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            Logger.verbose(">> onTabUnselected() Tab: " + tab);
            dispatchTabState(tab, false);
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
            if (tab != null) {
                Logger.verbose(">> onTabReselected() TabPosition: " + tab.getPosition());
            }
        }
    };

    /**
     * When selected, the fragment at that position is told first, then the pager jumps to it
     * without smooth scrolling. When unselected, only the fragment is told, so it can clear its
     * own selection state.
     */
    private void dispatchTabState(TabLayout.Tab tab, boolean selected) {
        if (tab != null) {
            int tabIndex = tab.getPosition();

            TicketListFragment f = getFragmentAt(tabIndex);

            if (selected) {
                if (f != null) {
                    f.onTabSelected(tabIndex);
                }
                if (binding.pager != null) {
                    binding.pager.setCurrentItem(tabIndex, false);
                }
            } else {
                if (f != null) {
                    f.onTabUnselected(tabIndex);
                }
            }
        }
    }

    /**
     * Returns the instance the adapter holds at position, or null when there is no adapter yet or
     * the item is not a TicketListFragment.
     */
    private TicketListFragment getFragmentAt(int position) {
        TicketListFragment f = null;
        if (pagerAdapter != null) {
            Fragment temp = pagerAdapter.getItem(position);
            if (temp != null && temp instanceof TicketListFragment) {
                f = (TicketListFragment)temp;
            }
        }
        return f;
    }

    public void onSavingClick(View v) {
	    // Ignores rapid repeat taps, then records an analytics action and opens the landing page
	    // through PageRegistry.
	    if (UiUtil.isDoubleClick()) {
            return;
        }

        AnalyticsTracker.trackActionEvent("나의_티켓", "적립하러가기","-");

        PageRegistry.getInstance().launchPage(getContext(), LaunchArgs.createLandingArgs(130));
    }

	public void setTotalCount(String totalTicketCount) {
        // A null or empty count leaves the previous text in place. Otherwise the count is
        // formatted by FormatUtils before display.
        if (!TextUtils.isEmpty(totalTicketCount)) {

            String convertNumberSpace = FormatUtils.formatNumber(totalTicketCount);
            binding.totalTicketCountText.setText(convertNumberSpace);
        }
    }
}
