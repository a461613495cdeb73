/*
 * Callbacks for the detail screen: full rebind and install-state refresh.
 */
package com.skt.tlife.ui.activity.tservice;

import com.skt.tlife.ui.base.BaseView;

public interface TserviceDetailView extends BaseView {
    void updateAll();
    void onUpdateView();
}
