/*
 * Display callbacks MyHomePresenter uses to redraw the My home panel.
 */
package com.skt.tlife.ui.activity.my;

import com.skt.tlife.ui.base.BaseView;

public interface MyHomeView extends BaseView
{
    void showEmptyData();
    void showData();
    void refreshData();
}
