/*
 * Hosts the mission-status screen, with two tabs for in-progress and successful missions, each
 * backed by a MissionSituationFragment in a pager. onCreate binds the layout and then builds the
 * tabs, the pager adapter and the initial selection in a fixed order. A tab selection recolors the
 * custom tab labels, logs an analytics event and moves the pager. Counts reach the tab labels
 * through the MissionCountListener methods, and this activity registers itself on the pager
 * adapter as that listener.
 */
package com.skt.tlife.ui.activity.my.missionsituation;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;

import com.skt.common.log.Logger;
import com.skt.tlife.R;
import com.skt.tlife.analytics.AnalyticsTracker;
import com.skt.tlife.databinding.ActivityMissionSituationBinding;
import com.skt.tlife.databinding.CustomTabviewBinding;
import com.skt.tlife.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 미션현황 화면
 */
public class MissionSituationActivity extends BaseActivity implements MissionCountListener {

    /**
     * Static, so the last selected tab outlives this activity instance and serves as the default
     * when the launch intent carries no HOME_PANEL extra.
     */
    public static int selectedTabPosition = 0;

    private int inProgressCount = 0;
    private int successCount = 0;


    private ActivityMissionSituationBinding binding;
    /**
     * A single binding inflated without a parent. It holds both tab custom views, oneLayout for
     * tab 0 and twoLayout for tab 1, so one tab's texts and the other's are recolored in one
     * place.
     */
    private CustomTabviewBinding tabBinding;

    private MissionPagerAdapter pagerAdapter;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_missionsituation);

        initView();
        initData();
    }

    /**
     * 화면 Layout 설정
     */
    private void initView() {
        Logger.verbose(">> initView()");
        // tabBinding must exist before any tab selection, since onTabSelected and the count
        // setters write into it.
        tabBinding = DataBindingUtil.bind(getLayoutInflater().inflate(R.layout.view_custom_tabview, null));

        setupViewPager();
        selectInitialTab();
    }

    /**
     * ViewPager & Tabs Layout 생성
     */
    private void setupViewPager() {
        // setupTabs creates pagerAdapter, so it must run before setAdapter; reversing the two
        // would give the pager a null adapter.
        setupTabs();
        binding.pager.setAdapter(pagerAdapter);
        binding.pager.setOffscreenPageLimit(1);
        binding.pager.setPagingEnabled(false);
    }

    /**
     * Tabs 설정
     */
    private void setupTabs() {
        List<String> tabs = new ArrayList<>();
        List<Fragment> fragmentList = new ArrayList<>();
        // Exactly two fragments and two tabs, positions 0 and 1, matching the two titles and the
        // two branches in onTabSelected.
        for (int i = 0; i < 2; i++) {
            fragmentList.add(MissionSituationFragment.newInstance(i));
            binding.tabLayout.addTab(binding.tabLayout.newTab());
        }

        tabs.add("진행중 미션 0건");
        tabs.add("성공한 미션 0건");

        binding.tabLayout.setupWithViewPager(binding.pager);
        binding.tabLayout.addOnTabSelectedListener(tabSelectedListener);

        pagerAdapter = new MissionPagerAdapter(getSupportFragmentManager(), fragmentList, tabs);
        // The adapter now holds this activity as its MissionCountListener.
        pagerAdapter.setCountListener(this);
    }

    /**
     * 초기 Tab 선택
     */
    private void selectInitialTab() {
        if (getIntent() != null && getIntent().getExtras() != null) {
            // The extra is read with the current static value as its default, so a missing key
            // keeps the previous selection.
            selectedTabPosition = getIntent().getExtras().getInt("HOME_PANEL", selectedTabPosition);
        }

        TabLayout.Tab initialTab = binding.tabLayout.getTabAt(selectedTabPosition);
        // getTabAt returns null for a position outside the two tabs; in that case no tab is
        // selected here.
        if (initialTab != null) {
            initialTab.select();
        }
    }

    /**
     * 화면 Data 설정
     */
    private void initData() {
        Logger.verbose(">> initData()");
    }


    /**
     * Tab이 선택 또는 비선택 상태가 된 경우 Fragment의 상태를 업데이트한다.
     *
     * @param tab         Tab
     * @param isSelection true: 선택으로 변경, false: 비선택으로 변경
     */
    private void updateTab(TabLayout.Tab tab, boolean isSelection) {
        if (tab != null) {
            int tabPosition = tab.getPosition();
            MissionSituationFragment fragment = findFragment(tabPosition);

            if (isSelection) {
                // Fragment가 있으면 선택 상태가 되었음을 알린다.
                if (fragment != null) {
                    fragment.onTabSelected(tabPosition);
                }

                // ViewPager를 업데이트한다.
                if (binding.pager != null) {
                    // false skips the smooth-scroll animation when jumping to the tab's page.
                    binding.pager.setCurrentItem(tabPosition, false);
                }
            } else {
                if (fragment != null) {
                    // Fragment가 있다면 더이상 선택 상태가 아니게 됨을 알리고, Tab 정리한다.
                    fragment.clearTab(tabPosition);
                }
            }
        }
    }

    private TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            Logger.verbose(">> onTabSelected() Tab: " + tab);

            // Stored before recoloring, so the static reflects the latest choice even for
            // positions other than 0 and 1, which skip both recolor branches.
            selectedTabPosition = tab.getPosition();

            // Tab 0 highlights the in-progress texts (black title, red count) and greys the
            // success texts; tab 1 does the reverse.
            if (selectedTabPosition == 0) {
                tabBinding.customCount.setTextColor(getContext().getResources().getColor(R.color.color_666666));
                tabBinding.customTitle.setTextColor(getContext().getResources().getColor(R.color.color_666666));
                tabBinding.suText.setTextColor(getContext().getResources().getColor(R.color.color_666666));
                tabBinding.customTitleText.setTextColor(getContext().getResources().getColor(R.color.color_black));
                tabBinding.customCountText.setTextColor(getContext().getResources().getColor(R.color.color_ff3a48));
                tabBinding.ingText.setTextColor(getContext().getResources().getColor(R.color.color_black));


                //AnalyticsTracker
                AnalyticsTracker.trackActionEvent("미션현황", "진행중_미션Tab","-");
            }else if (selectedTabPosition == 1) {
                tabBinding. customCountText.setTextColor(getContext().getResources().getColor(R.color.color_666666));
                tabBinding.customTitleText.setTextColor(getContext().getResources().getColor(R.color.color_666666));
                tabBinding.ingText.setTextColor(getContext().getResources().getColor(R.color.color_666666));
                tabBinding.customTitle.setTextColor(getContext().getResources().getColor(R.color.color_black));
                tabBinding.customCount.setTextColor(getContext().getResources().getColor(R.color.color_ff3a48));
                tabBinding.suText.setTextColor(getContext().getResources().getColor(R.color.color_black));


                //AnalyticsTracker
                AnalyticsTracker.trackActionEvent("미션현황", "성공한_미션Tab","-");

            }

            updateTab(tab, true);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            Logger.verbose(">> onTabUnselected() Tab: " + tab);
            updateTab(tab, false);
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
            if (tab != null) {
                Logger.verbose(">> onTabReselected() TabPosition: " + tab.getPosition());
            }
        }
    };

    /**
     * 주어진 위치의 Tab에 대한 Fragment를 찾아 반환한다.
     *
     * @param position Fragment의 위치
     * @return 위치에 대한 Fragment
     */
    private MissionSituationFragment findFragment(int position) {
        // Returns null before the adapter exists, or when getItem yields something other than a
        // MissionSituationFragment.
        if (pagerAdapter != null) {
            Fragment fragment = pagerAdapter.getItem(position);

            if (fragment != null && fragment instanceof MissionSituationFragment) {
                return (MissionSituationFragment) fragment;
            }
        }

        return null;
    }

    @Override
    public void setInProgressCount(int count) {
        // The leading space separates the number from the label, e.g. count 3 shows " 3"; the
        // custom view is set on tab 0 again on each call.
        tabBinding.customCountText.setText(" " + count);
        // Requires the tabs from setupTabs to exist, since the result of getTabAt(0) is used
        // directly.
        binding.tabLayout.getTabAt(0).setCustomView(tabBinding.oneLayout);
        inProgressCount = count;
    }

    @Override
    public void setSuccessCount(int count) {
        tabBinding.customCount.setText(" " + count);
        // Mirror of setInProgressCount for tab 1: writes the success count and installs twoLayout.
        binding.tabLayout.getTabAt(1).setCustomView(tabBinding.twoLayout);
        successCount = count;
    }
}
