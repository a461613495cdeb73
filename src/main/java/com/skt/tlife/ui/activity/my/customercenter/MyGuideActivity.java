/*
 * Shows the usage guide as an expandable list where opening one entry closes the one opened
 * before, and each entry's body comes from the same item as its title. A UseGuidePresenter loads
 * the guide and calls showUseGuide, which builds the adapter. The expand indicator is pinned near
 * the right edge once the window has focus and its width is known.
 */
package com.skt.tlife.ui.activity.my.customercenter;

import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ExpandableListView;

import com.skt.common.log.Logger;
import com.skt.core.serverinterface.data.my.noti.UseGuideData;
import com.skt.tlife.R;
import com.skt.tlife.analytics.AnalyticsTracker;
import com.skt.tlife.databinding.ActivityMyGuideBinding;
import com.skt.tlife.ui.activity.my.customercenter.presenter.UseGuidePresenter;
import com.skt.tlife.ui.activity.my.customercenter.view.UseGuideView;
import com.skt.tlife.ui.base.BaseActivity;

public class MyGuideActivity extends BaseActivity implements UseGuideView {


    private ActivityMyGuideBinding binding;
    private ExpandableListView guideList;
    private GuideExpandableAdapter adapter;
    private UseGuidePresenter guidePresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_guide);

        initView();
        initData();
    }

    private void initView() {
        Logger.verbose(">> initView()");

        guideList = (ExpandableListView) findViewById(R.id.expandableList);

        guideList.setChildDivider(getResources().getDrawable(R.color.color_f9f9f9));
        guideList.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            // Remembers the last opened group across callbacks; -1 means none has been opened yet.
            int lastExpandedGroup = -1;

            @Override
            public void onGroupExpand(int groupPosition) {
                //리스트를 펼치면 기존에 펼쳐진 항목을 닫는다.
                if (lastExpandedGroup != -1 && groupPosition != lastExpandedGroup) {
                    // Collapsing the previous group keeps at most one entry open; re-expanding the
                    // same group skips this.
                    guideList.collapseGroup(lastExpandedGroup);
                }
                lastExpandedGroup = groupPosition;

                AnalyticsTracker.trackActionEvent("고객센터", "이용안내내역", "-");

            }

        });
        guideList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View view, int groupPosition, int childPosition, long id) {
                // Returning false leaves child clicks unhandled.
                return false;
            }
        });
    }

    public int dpToPx(float dp) {
        float px = dp * getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: at density 1.5, 5 dp gives 7.5
        // + 0.5 = 8.
        return (int) (px + 0.5f);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Example: a width of 1080 at density 3 puts the indicator between 975 and 1065 px; API 18
        // and later use the relative variant that respects layout direction.
        int width = metrics.widthPixels;

        if (Build.VERSION.SDK_INT < 18)
            guideList.setIndicatorBounds(width - dpToPx(35), width - dpToPx(5));
        else
            guideList.setIndicatorBoundsRelative(width - dpToPx(35), width - dpToPx(5));

    }
    private void initData() {
        Logger.verbose(">> initData()");

        guidePresenter = new UseGuidePresenter();
        guidePresenter.attachView(this);
        guidePresenter.loadUseGuide();
    }

    @Override
    public void showUseGuide(UseGuideData data) {
        // The same list serves as groups and children, so each group's single child shows that
        // item's description.
        adapter = new GuideExpandableAdapter(this, data.getUseGuidList(),data.getUseGuidList());
        guideList.setAdapter(adapter);

    }

}
