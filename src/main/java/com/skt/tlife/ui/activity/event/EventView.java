package com.skt.tlife.ui.activity.event;

import com.skt.core.serverinterface.data.main.event.EventBannerData;
import com.skt.tlife.ui.base.BaseView;

/**
 * Implemented by both event screens. Each one leaves empty the callback it does not use.
 */
public interface EventView extends BaseView{

	//============================================================
	// Define the interface action
	//============================================================
	void showEventList(EventBannerData data);
	void showEventInfo(EventBannerData.EventListInfo data);
}
