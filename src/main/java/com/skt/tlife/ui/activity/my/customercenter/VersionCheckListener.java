package com.skt.tlife.ui.activity.my.customercenter;

import com.skt.tlife.ui.base.BaseView;

/**
 * Called by CustomerCenterPresenter after the latest app version has loaded.
 */
public interface VersionCheckListener extends BaseView {

    void onVersionChecked();
}
