/*
 * Shows a three-page intro carousel with a row of dot indicators and a start button that appears
 * only on the last page. onCreate binds the layout and builds the pager and indicators in
 * initView, then logs a page view and an intro event. Swiping fires pageChangeListener, which
 * moves the checked dot and toggles the start button. Tapping start records that the intro was
 * seen, launches the next page and finishes. The page count of three appears in the adapter, the
 * indicator loop and the last-page check, and all three must agree.
 */
package com.skt.tlife.ui.activity.intro;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.skt.common.log.Logger;
import com.skt.common.prefs.PrefsStore;
import com.skt.tlife.R;
import com.skt.tlife.analytics.AnalyticsTracker;
import com.skt.tlife.databinding.ActivityIntroBinding;
import com.skt.tlife.dialog.UiUtil;
import com.skt.tlife.manager.PageRegistry;
import com.skt.tlife.ui.args.LaunchArgs;
import com.skt.tlife.ui.base.BaseActivity;
import com.skt.tlife.ui.fragment.intro.IntroFragment;

public class IntroActivity extends BaseActivity {
    private ActivityIntroBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_intro);

        initView();
        initData();

        AnalyticsTracker.trackPageView(getPageId());
        AnalyticsTracker.trackActionEvent("Intro", "-", "");
    }

    private void initView() {
        Logger.verbose(">> initView()");

        binding.introPager.setAdapter(new IntroPagerAdapter(getSupportFragmentManager()));
        binding.introPager.addOnPageChangeListener(pageChangeListener);

        int size = UiUtil.getDimenPixelSize(getContext(), R.dimen.dp6);
        int margin = UiUtil.getDimenPixelSize(getContext(), R.dimen.dp10);

        // One radio button is made per intro page, and each id equals its page index so that
        // check(position) in the page listener selects the matching dot.
        for (int i = 0; i < 3; i++) {
            RadioGroup.LayoutParams params;
            RadioButton button;

            params = new RadioGroup.LayoutParams(size, size);
            // Only dots after the first get a left margin, which spaces them apart without
            // indenting the row.
            if (i != 0) {
                params.leftMargin = margin;
            }

            button = new RadioButton(getContext());
            button.setLayoutParams(params);
            button.setId(i);
            button.setButtonDrawable(R.drawable.selector_intro_indicator);
            binding.indicatorGroup.addView(button);
        }
        binding.indicatorGroup.check(0);
    }

    private void initData() {
        Logger.verbose(">> initData()");
    }

    @Override
    public void onBackPressed() {
        Logger.verbose(">> onBackPressed()");
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.startTlifeBT:
                Logger.verbose(">> onClick(BUTTON)");

                AnalyticsTracker.trackActionEvent("이용안내", "시작하기", "-");

                // Marks the intro as seen in its own named preferences store before leaving;
                // finish() then removes this screen so back does not return to it.
                PrefsStore.getNamedInstance(getContext(), "SHARED_PREF_NAME_STORAGE_INTRO").putBoolean("intro_status", true);
                PageRegistry.getInstance().launchPage(getContext(), LaunchArgs.createLogoutArgs(getPageId(), false));
                finish();
                break;
        }
    }

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            binding.indicatorGroup.check(position);
            // Position 2 is the last of the three pages and the only one that shows the start
            // button.
            binding.startButton.setVisibility(position == 2 ? View.VISIBLE : View.GONE);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    public class IntroPagerAdapter extends FragmentStatePagerAdapter {

        public IntroPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return IntroFragment.newInstance(position);
        }

        @Override
        public int getCount() {
            return 3;
        }
    }
}
