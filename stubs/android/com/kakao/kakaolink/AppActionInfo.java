/*
 * Stand-in for a Kakao link app action entry: the OS it is for and the parameter passed to the app
 * when it runs.
 */
package com.kakao.kakaolink;

public class AppActionInfo {

    static final String OS_ANDROID = "android";
    static final String OS_IOS = "ios";

    private final String os;
    private final String executeParam;

    AppActionInfo(String os, String executeParam) {
        this.os = os;
        this.executeParam = executeParam;
    }

    String getOs() {
        return os;
    }

    String getExecuteParam() {
        return executeParam;
    }

}
