/*
 * Hosts the inquiry screen as tabbed pages in a non-swipeable pager, with titles from a string
 * array drawn through custom tab views. Tab selection moves the pager without animation. Selecting
 * the page at position 1 marks its fragment selected and refreshes it, and leaving that page marks
 * it unselected. The selected position is kept in a static field.
 */
package com.skt.tlife.ui.activity.my.customercenter;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.widget.TextView;

import com.skt.common.log.Logger;
import com.skt.tlife.R;
import com.skt.tlife.databinding.MyInquireBinding2;
import com.skt.tlife.ui.activity.my.customercenter.presenter.InquirePresenter;
import com.skt.tlife.ui.base.BaseActivity;
import com.skt.tlife.ui.base.BaseView;

import java.util.Arrays;
import java.util.List;

public class MyInquireActivity extends BaseActivity implements BaseView {

    /**
     * Static, so all instances share it; updated on every tab selection.
     */
    public static int selectedTabPosition = 0;

    private MyInquireBinding2 binding;

    private InquirePagerAdapter pagerAdapter;
    private InquirePresenter inquireModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_inquire);
        inquireModel = new InquirePresenter();

        // Swiping is turned off, so pages change only through tab selection or selectPage.
        binding.viewPager.setPagingEnabled(false);

        List<String> titles = Arrays.asList(getResources().getStringArray(R.array.my_inquire));
        pagerAdapter = new InquirePagerAdapter(getSupportFragmentManager(), titles);
        pagerAdapter.setActivity(this);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        binding.tabLayout.addOnTabSelectedListener(tabListener);

        binding.viewPager.setAdapter(pagerAdapter);
        binding.viewPager.setOffscreenPageLimit(0);

        // Runs after setAdapter so the tabs created from the adapter's titles exist; each gets a
        // custom TextView carrying the tab's text.
        for (int index = 0; index < binding.tabLayout.getTabCount(); ++index) {
            TabLayout.Tab tab = binding.tabLayout.getTabAt(index);
            if (tab == null) {
                continue;
            }
            TextView tvCustomTab = (TextView) getLayoutInflater().inflate(R.layout.view_custom_tab, null);
            tvCustomTab.setText(tab.getText());
            tab.setCustomView(tvCustomTab);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private TabLayout.OnTabSelectedListener tabListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            Logger.verbose(">> onTabSelected() Tab: " + tab);
            MyInquireActivity.selectedTabPosition = tab.getPosition();
            updateTabState(tab, true);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            Logger.verbose(">> onTabUnselected() Tab: " + tab);
            updateTabState(tab, false);
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
            // Reselecting only logs the position; no reload happens.
            if (tab == null) {
                return;
            }
            int position = tab.getPosition();
            Logger.verbose(">> onTabReselected() TabPosition: " + position);
        }
    };

    private void updateTabState(TabLayout.Tab tab, boolean selected) {
        if (tab == null) {
            return;
        }

        int position = tab.getPosition();

        if (selected) {
            // The fragment is marked selected before it is refreshed.
            if (position == 1) {
                pagerAdapter.getFragment(1).setSelected(true);
                pagerAdapter.getFragment(position).refresh();
            }
            if (binding.viewPager != null) {
                binding.viewPager.setCurrentItem(position, false);//false : 뷰페이저 스크롤애니매이션 제거.
            }
        } else {

            // Leaving position 1 marks its fragment unselected; other positions need no
            // bookkeeping.
            if (position == 1) {
                pagerAdapter.getFragment(1).setSelected(false);
            }
        }
    }

    /**
     * Uses the pager's default, animated page change.
     */
    public void selectPage(int index) {
        binding.viewPager.setCurrentItem(index);
    }
}
