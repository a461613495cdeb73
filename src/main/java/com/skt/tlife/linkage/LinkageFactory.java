/*
 * Maps each LinkageType to a new instance of its Linkage subclass. The method returns a raw
 * Linkage, so callers must pass setInfo the type that subclass expects: TvChannelListInfo for
 * OKSUSU, String for MUSIC_MATE and XVIEWER, and EmoticonInfo for EMOTICON.
 */
package com.skt.tlife.linkage;

public class LinkageFactory {

    public enum LinkageType {

        /** 오수수 앱 연동 */
        OKSUSU,
        /** 뮤직메이트 앱 연동 */
        MUSIC_MATE,
        /** XVIEWER 앱 연동 */
        XVIEWER,
        /** 카카오톡 다운로드 및 실행 관련 */
        EMOTICON
    }


    public static Linkage create(LinkageType oType) {
        Linkage oLinkage = null;
        // A null type throws NullPointerException at this switch; each of the four constants has
        // its own case.
        switch (oType) {
            case OKSUSU:
                oLinkage = new OksusuLinkage();
                break;

            case MUSIC_MATE:
                oLinkage = new MusicMateLinkage();
                break;

            case XVIEWER:
                oLinkage = new XViewerLinkage();
                break;

            case EMOTICON:
                oLinkage = new KakaoTalkLinkage();
                break;
        }
        return oLinkage;
    }

}
