/*
 * Defines two enums that pair short constants with display labels, one for where the app was
 * launched from and one for menu categories. Each label is kept in a private field, and this class
 * has no accessor for it.
 */
package com.skt.core.constants;

/**
 * 공통 카테고리 정의
 *
 */
public class Categories {
    public enum AppSource {
        NONE("T life"),
        MATE("Music Mate"),
        BTV("Btv"),
        MW("Mobile Web"),
        WIDGET("Widget"),
        VIEWER("XViewer"),
        TF("T freemium plus"),
        KKO("카카오톡"),
        TSERV("T 서비스"),
        PUSH("Urban Airship Push"),
        IAM("In App Msg");

        private String label = "";

        AppSource(String label) {
            this.label = label;
        }
    }

    // 메뉴 카테고리 타입
    public enum MenuCategory {
        NONE(""),
        MN("메인(오늘의 추천)"),
        CP("생활 쿠폰"),
        DC("디지털 콘텐츠"),
        MI("미션존"),
        MS("미션 현황"),
        BE("나의 혜택"),
        TI("나의 티켓"),
        AP("추천앱"),
        EV("이벤트"),
        NT("공지사항"),
        QA("문의내역"),
        MW("모바일 웹");

        private String label = "";

        MenuCategory(String label) {
            this.label = label;
        }
    }

}
