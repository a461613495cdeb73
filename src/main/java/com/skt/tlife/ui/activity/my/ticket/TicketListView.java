/*
 * Callbacks that TicketPresenter uses to show loaded tickets, show an empty state, and check
 * whether its tab is selected.
 */
package com.skt.tlife.ui.activity.my.ticket;

import com.skt.core.serverinterface.data.my.etc.TicketboxData;
import com.skt.tlife.ui.base.BaseView;

public interface TicketListView extends BaseView {

    void showTicketList(TicketboxData data);

    void showEmpty();

    boolean isTabSelected();
}
