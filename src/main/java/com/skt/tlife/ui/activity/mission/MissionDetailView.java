/*
 * Lists what MissionDetailPresenter calls on its screen: loading state, ticket count, month
 * header, use guide and completion state.
 */
package com.skt.tlife.ui.activity.mission;

import com.skt.tlife.ui.base.BaseView;

public interface MissionDetailView extends BaseView {

    void showLoading();

    void showTicketCount(int ticketCount);

    void showYearMonth(String yearMonth);

    void hideLoading();

    void showUseGuid(String guid);

    void showCompleted(boolean isSuccess);
}
