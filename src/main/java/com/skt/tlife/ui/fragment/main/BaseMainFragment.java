/*
 * Base for the main tab fragments: holds the TabListener set by the host, asks it whether this
 * fragment's position is the current page, and tells it to show or hide its panel as the list
 * scrolls. It also ties a swipe-refresh layout to a list's scroll position. Subclasses supply
 * refreshPart, loadData and moveListTop.
 */
package com.skt.tlife.ui.fragment.main;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.skt.common.log.Logger;
import com.skt.core.serverinterface.data.common.EMainCategory;
import com.skt.core.session.SessionState;
import com.skt.tlife.ui.activity.main.TabListener;
import com.skt.tlife.ui.base.BaseFragment;
import com.skt.tlife.ui.customview.CommonRecyclerView;

public abstract class BaseMainFragment extends BaseFragment {

    /**
     * Stays null until setPanelListener is called; until then onPageSelected returns false and
     * scroll changes are only logged.
     */
    protected TabListener panelListener;

    public void setPanelListener(TabListener param) {
        panelListener = param;
    }

    protected CommonRecyclerView.OnUpAndDownScrollListener upAndDownListener = new CommonRecyclerView.OnUpAndDownScrollListener() {
        @Override
        public void onScrollDirectionChanged(boolean topAndDown, int dY) {
            if (panelListener == null) {
                Logger.debug("-- onUpAndDown() mPanelParentListener is null");
            } else {
                // A change of 4 or more shows the panel; a dY of 3, 0 or any negative value hides
                // it.
                if (4 <= dY) {
                    panelListener.onPageSelected(View.VISIBLE);
                } else {
                    panelListener.onPageSelected(View.GONE);
                }
            }
        }
    };

    /**
     * 선택된 tab 인지 여부.
     *
     * @param pos  the pos
     * @return the boolean
     */
    public boolean onPageSelected(int pos) {
        // False when no listener is set, so no tab counts as selected before the host wires it.
        return (panelListener != null && panelListener.getCurrentPage() == pos);
    }

    /**
     * Set ListView visibility.
     *
     * @param flag the flag
     */
    public void setListVisibility(int flag) {
        if (panelListener != null) {
            panelListener.onPageSelected(flag);
        }
    }

    protected void bindRefreshLayout(CommonRecyclerView recyclerView, final SwipeRefreshLayout refreshLayout) {
        recyclerView.setEnableRefreshListener(new CommonRecyclerView.OnRefreshPositionListener() {
            @Override
            public void onPositionChanged(int y, int x) {
                // Enabled only at offset (0, 0); scrolling away also stops a refresh already in
                // progress.
                boolean enabled = (y == 0 && x == 0);
                if (!enabled && refreshLayout.isRefreshing()) {
                    refreshLayout.setRefreshing(false);
                }
                refreshLayout.setEnabled(enabled);
            }
        });
    }

    /**
     * Clears the session's benefit status map.
     */
    public void clearBenefitStatusMap() {
        SessionState.getInstance().clearBenefitStatusMap();
    }

    public abstract void refreshPart();

    public abstract void loadData(EMainCategory category);

    public abstract void moveListTop();
}
