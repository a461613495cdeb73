/*
 * Callback through which the list presenter hands each successfully loaded page of notices to the
 * screen.
 */
package com.skt.tlife.ui.activity.my.notice;

import com.skt.core.serverinterface.data.my.noti.NoticeListData;
import com.skt.tlife.ui.base.BaseView;

public interface NoticeListView extends BaseView {

    void onNoticeListLoaded(NoticeListData itemList);
}
