/*
 * Stand-in for the Kakao link app action entry builder. The market parameter has no place in the
 * shared text (see KakaoTalkLinkMessageBuilder), so it is not kept.
 */
package com.kakao.kakaolink;

public class AppActionInfoBuilder {

    private final String os;
    private String executeParam;

    private AppActionInfoBuilder(String os) {
        this.os = os;
    }

    public static AppActionInfoBuilder createAndroidActionInfoBuilder() {
        return new AppActionInfoBuilder(AppActionInfo.OS_ANDROID);
    }

    public static AppActionInfoBuilder createiOSActionInfoBuilder() {
        return new AppActionInfoBuilder(AppActionInfo.OS_IOS);
    }

    public AppActionInfoBuilder setExecuteParam(String executeParam) {
        this.executeParam = executeParam;
        return this;
    }

    public AppActionInfoBuilder setMarketParam(String marketParam) {
        return this;
    }

    public AppActionInfo build() {
        return new AppActionInfo(os, executeParam);
    }
}
