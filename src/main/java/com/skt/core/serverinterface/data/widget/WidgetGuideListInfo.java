/*
 * Plain holder for one guide entry: four string fields with setters and getters, no checks, all
 * null until set. regdt is stored as text and never parsed here, so its format is whatever the
 * caller supplied.
 */
package com.skt.core.serverinterface.data.widget;

public class WidgetGuideListInfo {

    private String guideSeq;
    private String guideType;
    private String guideTitle;
    private String regdt;

    public String getGuideSeq() {
        return guideSeq;
    }

    public void setGuideSeq(String guideSeq) {
        this.guideSeq = guideSeq;
    }

    public String getGuideType() {
        return guideType;
    }

    public void setGuideType(String guideType) {
        this.guideType = guideType;
    }

    public String getGuideTitle() {
        return guideTitle;
    }

    public void setGuideTitle(String guideTitle) {
        this.guideTitle = guideTitle;
    }

    public String getRegdt() {
        return regdt;
    }

    public void setRegdt(String regdt) {
        this.regdt = regdt;
    }

}
