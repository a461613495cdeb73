/*
 * Lets MainPresenter ask the main screen to refresh after a login result arrives.
 */
package com.skt.tlife.ui.activity.main;

import com.skt.tlife.ui.base.BaseView;

public interface MainView extends BaseView {

    void refreshAfterLogin();
}
