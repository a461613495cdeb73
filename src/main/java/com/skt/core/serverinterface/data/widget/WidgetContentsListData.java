/*
 * Groups widget content items by category. Items are put into contentsList, then
 * requestSortingData copies each one into one of three lists by its categoryId. The other lists
 * are filled only through that sort, their setters and their add methods, so the sort must run
 * after contentsList is complete.
 */
package com.skt.core.serverinterface.data.widget;

import com.skt.core.serverinterface.data.TlifeInterfaceData;

import java.util.ArrayList;
import java.util.List;

public class WidgetContentsListData extends TlifeInterfaceData {

    private List<WidgetContentsListInfo> contentsList;

    private List<WidgetContentsListInfo> mWelcomKitList;
    private List<WidgetContentsListInfo> mEventList;
    private List<WidgetContentsListInfo> mRecommendList;

    /**
     * All four lists start empty, so add and size calls work without null checks until a setter
     * passes null.
     */
    public WidgetContentsListData() {
        mWelcomKitList = new ArrayList<>();
        mEventList = new ArrayList<>();
        mRecommendList = new ArrayList<>();
        contentsList = new ArrayList<>();
    }

    public List<WidgetContentsListInfo> getWelcomKitList() {
        return mWelcomKitList;
    }

    public void setWelcomKitList(List<WidgetContentsListInfo> welcomKitList) {
        mWelcomKitList = welcomKitList;
    }

    public void addWelcomKit(WidgetContentsListInfo welcomKit) {
        mWelcomKitList.add(welcomKit);
    }

    public int getWelcomKitSize() {
        return mWelcomKitList.size();
    }

    public List<WidgetContentsListInfo> getEventList() {
        return mEventList;
    }

    public void setEventList(List<WidgetContentsListInfo> eventList) {
        mEventList = eventList;
    }

    public void addEventList(WidgetContentsListInfo event) {
        mEventList.add(event);
    }

    public int getEventListSize() {
        return mEventList.size();
    }

    public List<WidgetContentsListInfo> getRecommendList() {
        return mRecommendList;
    }

    public void setRecommendList(List<WidgetContentsListInfo> recommendList) {
        mRecommendList = recommendList;
    }

    public void addRecommendList(WidgetContentsListInfo recommend) {
        mRecommendList.add(recommend);
    }

    public int getRecommendListSize() {
        return mRecommendList.size();
    }

    /**
     * Matching is case-insensitive against three fixed codes. Items with any other categoryId, or
     * a null one, are skipped, and order within each list follows contentsList. Lists are appended
     * to, not cleared, so a second call adds every matched item again. A null element in
     * contentsList would throw NullPointerException.
     */
    public void requestSortingData() {
        if(getContentsList() != null) {
            for(WidgetContentsListInfo info : getContentsList()) {
                if("EV10501".equalsIgnoreCase(info.getCategoryId())) {
                    addWelcomKit(info);
                } else if("EV10502".equalsIgnoreCase(info.getCategoryId())) {
                    addEventList(info);
                } else if("EV10503".equalsIgnoreCase(info.getCategoryId())) {
                    addRecommendList(info);
                }
            }
        }
    }

    public List<WidgetContentsListInfo> getContentsList() {
        return contentsList;
    }

    public void setContentsList(List<WidgetContentsListInfo> contentsList) {
        this.contentsList = contentsList;
    }
}
