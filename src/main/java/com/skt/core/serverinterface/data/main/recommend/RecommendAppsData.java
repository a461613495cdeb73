/*
 * Holds a recommended apps response made of banners, category entries and apps, and looks up one
 * app by package name or by service sequence. Both lookups scan appList from the start and return
 * the first match, so duplicate keys resolve to the earliest entry. All three lists start null and
 * are stored and returned as given, without copying.
 */
package com.skt.core.serverinterface.data.main.recommend;

import android.text.TextUtils;

import com.skt.core.serverinterface.data.common.CommonInterfaceData;
import com.skt.core.serverinterface.data.main.CommonCategoryListInfo;

import java.util.List;

public class RecommendAppsData extends CommonInterfaceData
{
    /**
     * 배너 리스트
     */
    protected List<BannerList> bannerList = null;

    public List<BannerList> getBannerList()
    {
        return bannerList;
    }

    public void setBannerList(List<BannerList> bannerList)
    {
        this.bannerList = bannerList;
    }

    /**
     * Category list accessors, named after the element type; the field they use is declared below
     * them.
     */
    public List<CommonCategoryListInfo> getCommonCategoryListInfo()
    {
        return categoryList;
    }

    public void setCommonCategoryListInfo(List<CommonCategoryListInfo> categoryList)
    {
        this.categoryList = categoryList;
    }

    /**
     * 카테고리 리스트
     */
    protected List<CommonCategoryListInfo> categoryList = null;

    /**
     * App list accessors; getAppInfoPKG and getAppInfoSEQ read the list through getAppListInfo, so
     * both lookups see whatever was last set here.
     */
    public List<AppListInfo> getAppListInfo()
    {
        return appList;
    }

    public void setAppListInfo(List<AppListInfo> appList)
    {
        this.appList = appList;
    }

    /**
     * 앱 리스트
     */
    protected List<AppListInfo> appList = null;


    ////// 배너 리스트
    public class BannerList
    {
        /**
         * 배너 타이틀
         */
        protected String bannerTitle = "";
        public String getBannerTitle() {
            return bannerTitle;
        }

        public void setBannerTitle(String bannerTitle) {
            this.bannerTitle = bannerTitle;
        }


        /**
         * 배너 서브 타이틀
         */
        protected String bannerSubTitle = "";
        public String getBannerSubTitle() {
            return bannerSubTitle;
        }

        public void setBannerSubTitle(String bannerSubTitle) {
            this.bannerSubTitle = bannerSubTitle;
        }

        /**
         * 배너 이미지 URL
         */
        protected String bannerImg = "";
        public String getBannerImg() {
            return bannerImg;
        }

        public void setBannerImg(String bannerImg) {
            this.bannerImg = bannerImg;
        }

        /**
         * 배너를 선택했을 때 Landing APP ID
         */
        protected String randingAppId = "";

        public String getRandingAppId() {
            return randingAppId;
        }

        public void setRandingAppId(String randingAppId) {
            this.randingAppId = randingAppId;
        }
    }

    /**
     * Returns the app whose pkgNm equals pkgNm, or null when appList is null, pkgNm is null or
     * empty, or no app matches. With apps whose package names are "a", "b", "b", asking for "b"
     * returns the second app.
     */
    public AppListInfo getAppInfoPKG(String pkgNm)
    {
        if (getAppListInfo() != null)
        {
            if (!TextUtils.isEmpty(pkgNm))
            {
                for (AppListInfo item : getAppListInfo())
                {
                    if (pkgNm.equals(item.getPkgNm()))
                    {
                        return item;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Same scan keyed on tSvcSeq; the argument is the receiver of equals, so apps whose tSvcSeq
     * was never set (null) are skipped rather than throwing.
     */
    public AppListInfo getAppInfoSEQ(String tSvcSeq)
    {
        if (getAppListInfo() != null)
        {
            if (!TextUtils.isEmpty(tSvcSeq))
            {
                for (AppListInfo item : getAppListInfo())
                {
                    if (tSvcSeq.equals(item.gettSvcSeq()))
                    {
                        return item;
                    }
                }
            }
        }
        return null;
    }

}
