/*
 * Callbacks for the main screen: data loaded, header title and displayed app list.
 */
package com.skt.tlife.ui.activity.tservice;

import com.skt.core.serverinterface.data.main.recommend.AppListInfo;
import com.skt.tlife.ui.base.BaseView;

import java.util.List;

public interface TserviceView extends BaseView {
    void onDataLoaded();
    void showTitle(String title);
    void showAppList(List<AppListInfo> appList);
}
