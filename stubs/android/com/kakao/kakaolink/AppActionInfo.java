/*
 * Stand-in for a Kakao link app action entry: the OS it is for, the parameter passed to the app
 * when it runs and the one passed to the market when it must be installed first.
 */
package com.kakao.kakaolink;

public class AppActionInfo {

    static final String OS_ANDROID = "android";
    static final String OS_IOS = "ios";

    private final String os;
    private final String executeParam;
    private final String marketParam;

    AppActionInfo(String os, String executeParam, String marketParam) {
        this.os = os;
        this.executeParam = executeParam;
        this.marketParam = marketParam;
    }

    String getOs() {
        return os;
    }

    String getExecuteParam() {
        return executeParam;
    }

}
