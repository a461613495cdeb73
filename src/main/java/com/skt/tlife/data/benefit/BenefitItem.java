package com.skt.tlife.data.benefit;

import com.skt.core.serverinterface.data.common.BenefitInfo;

/**
 * One list item of a benefit with generic display fields. The time-offer pager uses one per
 * benefit of an offer (see RecommendFragment for what each field carries).
 */
public class BenefitItem {
    private String title;
    private String url;
    private int index;
    private String label;
    private String description;
    private BenefitInfo info;

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public BenefitInfo getInfo() {
        return info;
    }

    public void setInfo(BenefitInfo info) {
        this.info = info;
    }
}
