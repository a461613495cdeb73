/*
 * Stand-in for the Kakao link SDK (com.kakao.kakaolink), which no registry serves. A message built
 * with KakaoTalkLinkMessageBuilder is handed to the KakaoTalk app as a plain-text share Intent.
 */
package com.kakao.kakaolink;

import android.content.Context;
import android.content.Intent;

import com.kakao.util.KakaoParameterException;

public class KakaoLink {

    public static final String KAKAOTALK_PACKAGE = "com.kakao.talk";

    private KakaoLink() {
    }

    public static KakaoLink getKakaoLink(Context context) {
        return new KakaoLink();
    }

    public KakaoTalkLinkMessageBuilder createKakaoTalkLinkMessageBuilder() {
        return new KakaoTalkLinkMessageBuilder();
    }

    /**
     * Starts KakaoTalk with the message; android.content.ActivityNotFoundException when it is not
     * installed.
     */
    public void sendMessage(KakaoTalkLinkMessageBuilder builder, Context context) throws KakaoParameterException {
        Intent intent = new Intent(Intent.ACTION_SEND)
                .setPackage(KAKAOTALK_PACKAGE)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, builder.build());
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
