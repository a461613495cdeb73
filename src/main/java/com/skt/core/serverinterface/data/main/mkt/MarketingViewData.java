/*
 * Holds the marketing popup list from a response; each popup carries a type, link type, title,
 * image URL and landing URL, read and written through plain accessors. The list starts null, so
 * callers must check it before iterating.
 */
package com.skt.core.serverinterface.data.main.mkt;

import com.skt.core.serverinterface.data.TlifeInterfaceData;

import java.util.List;

public class MarketingViewData extends TlifeInterfaceData
{

    private List<MarketingPopupListInfo> mPopupList = null;

    public List<MarketingPopupListInfo> getmPopupList() {
        return mPopupList;
    }

    public void setmPopupList(List<MarketingPopupListInfo> mPopupList) {
        this.mPopupList = mPopupList;
    }


    /**
     * A non-static inner class, so creating one needs an enclosing MarketingViewData instance.
     */
    public class MarketingPopupListInfo
    {

        /**
         * 팝업 타입
         */
        private String mpType;

        public String getMpType() {
            return mpType;
        }

        public void setMpType(String mpType) {
            this.mpType = mpType;
        }

        /**
         * 링크 타입
         */
        private String linkType = "CM10401";

        /**
         * linkType is the only popup field with a preset value: until setLinkType runs it returns
         * that fixed code, while the other four fields stay null.
         */
        public String getLinkType() {
            return linkType;
        }

        public void setLinkType(String linkType) {
            this.linkType = linkType;
        }

        /**
         * 팝업 제목
         */
        private String mpTitle;

        public String getMpTitle() {
            return mpTitle;
        }

        public void setMpTitle(String mpTitle) {
            this.mpTitle = mpTitle;
        }


        /**
         * 팝업  이미지 URL
         */
        private String mpImgUrl;

        public String getMpImgUrl() {
            return mpImgUrl;
        }

        public void setMpImgUrl(String mpImgUrl) {
            this.mpImgUrl = mpImgUrl;
        }

        /**
         * 팝업  Landing URL
         */
        private String mpUrl;

        public String getMpUrl() {
            return mpUrl;
        }

        public void setMpUrl(String mpUrl) {
            this.mpUrl = mpUrl;
        }
    }

}
