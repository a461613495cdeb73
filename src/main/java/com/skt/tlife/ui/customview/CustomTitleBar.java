/*
 * A title bar whose buttons depend on a styleable type and whose two badges show counts from GNB
 * data. applyAttributes reads the title and type, inflates the layout into this bar, shows the
 * buttons for that type, then draws the badges from the counts kept in SessionState. While
 * attached, the bar is registered on the Otto bus so GnbData posts reach updateHeaderInfo, and
 * keepCounts stores each answer so bars created later show the same numbers. onClick ignores
 * double taps, then launches a page or posts the bar itself on the bus, depending on
 * PolicyManager's login state.
 */
package com.skt.tlife.ui.customview;

import android.content.Context;
import android.os.Bundle;
import android.content.res.TypedArray;
import android.databinding.DataBindingUtil;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.skt.common.log.Logger;
import com.skt.common.utility.ViewUtil;
import com.skt.core.policy.PolicyManager;
import com.skt.core.serverinterface.data.main.gnb.GnbData;
import com.skt.core.session.SessionState;
import com.skt.tlife.R;
import com.skt.tlife.databinding.CustomTitlebarBinding;
import com.skt.tlife.dialog.UiUtil;
import com.skt.tlife.manager.PageRegistry;
import com.skt.tlife.ui.args.BusProvider;
import com.skt.tlife.ui.args.LaunchArgs;
import com.squareup.otto.Subscribe;

public class CustomTitleBar extends RelativeLayout {

    /**
     * Read from attribute index 1 with default 99, which falls to the default branch and shows
     * only the back button.
     */
    private int type;

    private String title;
    private CustomTitlebarBinding binding;


    public CustomTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(attrs);
    }

    private void applyAttributes(AttributeSet attrs) {
        // Attributes are read by index: 0 is the title and 1 is the type.
        TypedArray ta = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.CustomTitleBar, 0, 0);

        try {
            type = ta.getInteger(1, 99);
            title = ta.getString(0);
        } finally {
            ta.recycle();
        }

        LayoutInflater inflater = LayoutInflater.from(getContext());

        // Attaching to this bar makes the inflated layout its child; setTitleBar then hands the
        // bar to the layout's binding.
        binding =  DataBindingUtil.inflate(inflater, R.layout.view_custom_titlebar, this, true);

        binding.setTitleBar(this);

        // A missing title attribute becomes an empty string, and the title view is still made
        // visible.
        setTitle(title != null ? title : "");

        // Each case only shows buttons, and case 0 also hides the line; anything not listed keeps
        // the visibility set in the layout.
        switch (type) {
            case 0:
                binding.menuButton.setVisibility(VISIBLE);
                binding.actionButton.setVisibility(VISIBLE);
                binding.badgeButton.setVisibility(VISIBLE);
                binding.line.setVisibility(GONE);
                break;

            case 1:
            default:
                binding.backButton.setVisibility(VISIBLE);
                break;

            case 2:
                binding.backButton.setVisibility(VISIBLE);
                binding.actionButton.setVisibility(VISIBLE);
                binding.badgeButton.setVisibility(VISIBLE);
                break;
        }

        // With null, the badges come from the counts already kept in SessionState.
        updateHeaderInfo(null);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Posts reach updateHeaderInfo only between this register and the unregister in
        // onDetachedFromWindow.
        BusProvider.getBus().register(this);
        // An answer that came while the bar was not attached yet (the screen still starting) was
        // kept by the presenter: show it now.
        updateHeaderInfo(null);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        BusProvider.getBus().unregister(this);
    }

    public void onClick(View v) {
        if (UiUtil.isDoubleClick()) {
            return;
        }

        switch (v.getId()) {
            case R.id.missionBT:
                Logger.debug(">> onClick(TITLEBAR_MISSION)");
                PolicyManager policyManager = null;
                try {
                    // If getExistingInstance throws IllegalAccessException, the tap only logs and
                    // nothing is launched.
                    policyManager = PolicyManager.getExistingInstance();

                    if (policyManager.isLoggedIn()) {
                        // Logged-in users open the page built from landing args 203; other users
                        // get the bar itself posted on the bus.
                        Bundle args = LaunchArgs.createLandingArgs(203);
                        PageRegistry.getInstance().launchPage(getContext(), args);
                    } else {
                        BusProvider.getBus().post(this);
                    }
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                    Logger.verbose("-- policyManager is Null!");
                }

                break;

            case R.id.benefitBT:
            	Logger.debug(">> onClick(TITLEBAR_BENEFIT)");
                try {
                    // Reuses the variable declared in the mission case, since Java scopes it to
                    // the whole switch block; an MDN user or a logged-in user opens the home
                    // panel.
                    policyManager = PolicyManager.getExistingInstance();

                    if (policyManager.isMdnUser() || policyManager.isLoggedIn()) {
                        Bundle args = LaunchArgs.createHomePanelOnlyArgs(202, 0);
                        PageRegistry.getInstance().launchPage(getContext(), args);
                    } else {
                        BusProvider.getBus().post(this);
                    }
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                    Logger.verbose("-- policyManager is Null!");
                }

                break;
        }
    }

    public void setTitle(int textResId) {
        binding.title.setText(textResId);
        binding.title.setVisibility(VISIBLE);
    }

    public void setTitle(String text) {
        // Goes through ViewUtil.setHtmlText, while the resource-id overload sets the text
        // directly.
        ViewUtil.setHtmlText(binding.title, text);
        binding.title.setVisibility(VISIBLE);
    }

    private boolean isActionVisible() {
        return binding.actionButton.getVisibility() == VISIBLE;
    }

    /**
     * Stores the counts of a GNB answer in SessionState, where bars read them when they are
     * created or attached. The two counts are stored under each other's names and read back the
     * same way.
     */
    public static void keepCounts(GnbData gnbData) {
        SessionState.getInstance().setBenefitCount(gnbData.getPatMsCnt());
        SessionState.getInstance().setMissionCount(gnbData.getCpnCnt() + gnbData.getContentsCnt());
    }

    @Subscribe
    public void updateHeaderInfo(GnbData gnbData) {
        // Only types 0 and 2 show the action button, so a type 1 bar never updates its badges.
        if(isActionVisible()) {
            int missionCount = SessionState.getInstance().getBenefitCount();
            int benefitCount = SessionState.getInstance().getMissionCount();

            if(gnbData != null) {
                // With an answer, the counts come straight from it and are also stored: cpn 2 plus
                // contents 3 shows 5 on benefitBadge, and patMs 0 hides missionBadge.
                benefitCount = gnbData.getCpnCnt() +  gnbData.getContentsCnt();
                missionCount = gnbData.getPatMsCnt();
                keepCounts(gnbData);
            }

            // A count of zero or below hides the badge instead of showing a number.
            if (benefitCount > 0) {
                binding.benefitBadge.setText(String.valueOf(benefitCount));
                binding.benefitBadge.setVisibility(VISIBLE);
            } else {
                binding.benefitBadge.setVisibility(GONE);
            }
            if (missionCount > 0) {
                binding.missionBadge.setText(String.valueOf(missionCount));
                binding.missionBadge.setVisibility(VISIBLE);
            } else {
                binding.missionBadge.setVisibility(GONE);
            }
        }
    }

    public CustomTitlebarBinding getBinding(){
        return binding;
    }

}
