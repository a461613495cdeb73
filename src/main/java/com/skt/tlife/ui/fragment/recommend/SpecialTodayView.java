/*
 * Callbacks the presenter calls on the list screen: loading and empty states, row and quick-link
 * refreshes, and paging information.
 */
package com.skt.tlife.ui.fragment.recommend;

import com.skt.core.serverinterface.data.common.BenefitInfo;
import com.skt.tlife.ui.base.BaseView;

import java.util.List;

public interface SpecialTodayView extends BaseView {
    void clearBenefitStatusMap();

    void showList();

    void updateQuickLink();

    void updateList(List<BenefitInfo> list);

    void showEmptyView();

    void updateRange(int curPage, int lastPage);
}
