package com.skt.tlife.ui.activity.mission;

import com.skt.tlife.ui.base.BaseView;

public interface MissionDetailView extends BaseView {

    void showLoading();

    /**
     * The int is a ticket count, despite the name pos.
     */
    void showTicketCount(int pos);

    void showYearMonth(String yearMonth);

    void hideLoading();

    void showUseGuid(String guid);

    void showCompleted(boolean isSuccess);
}
