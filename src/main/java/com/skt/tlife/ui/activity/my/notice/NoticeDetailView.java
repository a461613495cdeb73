/*
 * Callback the detail presenter uses once a notice is loaded and ready to display.
 */
package com.skt.tlife.ui.activity.my.notice;

import com.skt.tlife.ui.base.BaseView;

public interface NoticeDetailView extends BaseView {

    void showDetail();
}
