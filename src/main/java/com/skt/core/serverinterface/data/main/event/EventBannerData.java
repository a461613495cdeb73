/*
 * Holds the event banner list from a response and finds one banner by its event id. Each banner is
 * an inner EventListInfo, so building one needs an enclosing EventBannerData instance. Most of its
 * string fields start empty, so their getters return empty text rather than null until a setter
 * stores null.
 */
package com.skt.core.serverinterface.data.main.event;

import android.text.TextUtils;

import com.skt.core.serverinterface.data.common.CommonInterfaceData;

import java.util.List;

public class EventBannerData extends CommonInterfaceData
{

    /**
     * 이벤트 배너 목록
     */
    protected List<EventListInfo> eventList = null;

    public List<EventListInfo> getEventList()
    {
        return eventList;
    }

    public void setEventList(List<EventListInfo> eventList)
    {
        this.eventList = eventList;
    }


    /**
     * Linear search that returns the first banner whose event id equals id, or null when the list
     * is null, id is null or empty, or nothing matches. For banners with ids "A", "B", "B", asking
     * for "B" returns the second entry, and asking for "" returns null without scanning.
     */
    public EventListInfo getEventInfo(String id)
    {
        if (getEventList() != null)
        {
            if (!TextUtils.isEmpty(id))
            {
                for (EventListInfo item : getEventList())
                {
                    // id is known to be non-empty here and is the receiver of equals, so a banner
                    // whose event id is null simply fails to match.
                    if (id.equals(item.getEventId()))
                    {
                        return item;
                    }
                }
            }
        }
        return null;
    }

    /////// EventList
    public class EventListInfo
    {
        /**
         * 이벤트 아이디
         */
        protected String eventId = "";

        /**
         * 이벤트 타이틀
         */
        protected String eventTitle = "";

        /**
         * 이벤트 서브 타이틀
         */
        protected String eventSubTitle = "";

        /**
         * 이벤트 이미지 URL
         */
        protected String eventImgUrl = "";

        /**
         * 이벤트 구분
         */
        protected String eventType = "";

        /**
         * 호출URL
         */
        protected String randingPage = "";

        /**
         * Unlike the other banner fields it has no initializer, so it stays null until assigned.
         */
        protected String webviewDscr;


        public String getEventId()
        {
            return eventId;
        }

        public void setEventId(String eventId)
        {
            this.eventId = eventId;
        }

        public String getEventTitle()
        {
            return eventTitle;
        }

        public void setEventTitle(String eventTitle)
        {
            this.eventTitle = eventTitle;
        }

        public String getEventSubTitle()
        {
            return eventSubTitle;
        }

        public void setEventSubTitle(String eventSubTitle)
        {
            this.eventSubTitle = eventSubTitle;
        }

        public String getEventImgUrl()
        {
            return eventImgUrl;
        }

        public void setEventImgUrl(String eventImgUrl)
        {
            this.eventImgUrl = eventImgUrl;
        }

        public String getEventType()
        {
            return eventType;
        }

        public void setEventType(String eventType)
        {
            this.eventType = eventType;
        }

        public String getRandingPage()
        {
            return randingPage;
        }

        public void setRandingPage(String randingPage)
        {
            this.randingPage = randingPage;
        }
    }
}
