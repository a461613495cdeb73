/*
 * Stand-in for the Kakao SDK's parameter exception: thrown when a KakaoTalk link message is
 * given an empty or missing part.
 */
package com.kakao.util;

public class KakaoParameterException extends Exception {

    public KakaoParameterException(String message) {
        super(message);
    }
}
