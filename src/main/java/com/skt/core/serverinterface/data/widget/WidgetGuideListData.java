/*
 * Holds a guide list from the caller; guideList stays null until setGuideList runs, and the same
 * list reference is stored and returned.
 */
package com.skt.core.serverinterface.data.widget;

import com.skt.core.serverinterface.data.InterfaceData;

import java.util.List;

public class WidgetGuideListData extends InterfaceData {

    private List<WidgetGuideListInfo> guideList;

    public WidgetGuideListData() {
    }

    public void setGuideList(List<WidgetGuideListInfo> list) {
        guideList = list;
    }

    public List<WidgetGuideListInfo> getGuideList() {
        return guideList;
    }
}
