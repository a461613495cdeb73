/*
 * Shares content through KakaoTalk via the KakaoLink SDK, with handleKakaoLinkIntent as the entry
 * point. It checks that the KakaoTalk package is installed, then that its version code meets the
 * minimum. Only then does it send either a plain message with a web button or an invite message
 * with an app button. Otherwise it shows a dialog whose positive button opens the market page
 * through installKakaoTalk. Failures while sending are printed and not rethrown, so callers are
 * not told that a message was not sent.
 */
package com.skt.tlife.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import com.kakao.kakaolink.AppActionBuilder;
import com.kakao.kakaolink.AppActionInfoBuilder;
import com.kakao.kakaolink.KakaoLink;
import com.kakao.kakaolink.KakaoTalkLinkMessageBuilder;
import com.kakao.util.KakaoParameterException;
import com.skt.common.log.Logger;
import com.skt.common.utility.AppUtils;
import com.skt.tlife.R;
import com.skt.tlife.linkage.AppLinkage;

import java.net.URLEncoder;

public class KakaoLinkHelper {

    public void sendKakaoLinkMessage(Activity context, String strMsg, String strButtonUrl) {

        Logger.verbose(">> sendKakaoLinkMessage()");

        Logger.info("++ strMsg : " + strMsg);
        Logger.info("++ strButtonUrl : " + strButtonUrl);

        try {
            KakaoLink kakaoLink = KakaoLink.getKakaoLink(context);

            KakaoTalkLinkMessageBuilder kakaoTalkBuilder = kakaoLink.createKakaoTalkLinkMessageBuilder();

            // strButtonUrl becomes the target of the web button. The button label comes from a
            // string resource.
            kakaoTalkBuilder
                    .addText(strMsg)
                    .addWebButton(context.getString(R.string.kakaolink_button_text), strButtonUrl)
                    .build();

            kakaoLink.sendMessage(kakaoTalkBuilder, context);

        } catch (KakaoParameterException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void sendKakaoLinkInviteMessage(Activity context, String strMsg, String strSchemeUrl, boolean isInviteFriendMission) {

        Logger.verbose(">> sendKakaoLinkMessage()");

        Logger.info("++ strMsg : " + strMsg);
        Logger.info("++ strSchemeUrl : " + strSchemeUrl);
        Logger.info("++ isInviteFriendMission : " + isInviteFriendMission);

        try {
            KakaoLink kakaoLink = KakaoLink.getKakaoLink(context);

            KakaoTalkLinkMessageBuilder kakaoTalkBuilder = kakaoLink.createKakaoTalkLinkMessageBuilder();

            // 안드로이드용 앱 실행 정보
            AppActionBuilder appActionBuilder = new AppActionBuilder();
            if (isInviteFriendMission) {
                // 친구 초대 미션의 경우, 마켓 referrer 로 인코딩된 scheme url 전달
                String encodedStrSchemeUrl = URLEncoder.encode(strSchemeUrl, "UTF-8");
                String strMarketParamAddValue = encodedStrSchemeUrl;
                Logger.info("++ strMarketParamAddValue : " + strMarketParamAddValue);
                appActionBuilder.addActionInfo(AppActionInfoBuilder.createAndroidActionInfoBuilder()
                        .setExecuteParam(strSchemeUrl)
                        .setMarketParam("referrer=" + strMarketParamAddValue)
                        .build());
            } else {
                // Outside the invite mission, Android gets only the execute parameter and no
                // market referrer.
                appActionBuilder.addActionInfo(AppActionInfoBuilder.createAndroidActionInfoBuilder()
                        .setExecuteParam(strSchemeUrl)
                        .build());
            }


            // 아이폰용 앱 실행 정보
            appActionBuilder.addActionInfo(AppActionInfoBuilder.createiOSActionInfoBuilder()
                    .setExecuteParam(strSchemeUrl)
                    .build());

            // Add Botton
            kakaoTalkBuilder.addText(strMsg)
                    .addAppButton(context.getString(R.string.kakaolink_button_invite_friend_text),
                            appActionBuilder.build());

            // Both the Android and iOS action infos receive the unencoded scheme URL as their
            // execute parameter.
            kakaoLink.sendMessage(kakaoTalkBuilder, context);
        } catch (KakaoParameterException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean isKakaoTalkCompatible(Context context) {

        Logger.verbose(">> isCheckBackwardCompatibility()");

        boolean result = false;

        String packageName = "com.kakao.talk";

        final int checkVersion = 139; // 카카오톡 최소 요구사항

        int strAppVersion = -1;
        strAppVersion = AppUtils.getAppVersionCode(context, packageName);

        // A negative version code and any code below 139 both give false, e.g. 138 gives false and
        // 139 gives true.
        if (strAppVersion < 0) {
            Logger.debug("strAppVersion is Null!!!");
            result = false;

        } else if (strAppVersion < checkVersion) {
            result = false;

        } else {
            result = true;
        }
        return result;
    }

    /**
     * 카카오톡 설치 여부 체크
     */
    public boolean isKakaoTalkInstalled(Context context) {
        boolean result = false;

        Logger.verbose(">> checkInstalled()");

        String strPackageName = "com.kakao.talk";
        // This checks the same package name as the version check, so both look at the same app.
        result = AppUtils.isAppInstalled(context, strPackageName);

        return result;
    }

    /**
     * 카카오톡 설치
     *
     * @param context
     */
    public void installKakaoTalk(Context context) {
        Logger.verbose(">> installApp()");

        try {
            // The market URI is handed to AppLinkage, and any exception it throws is logged and
            // swallowed.
            String url = "market://details?id=com.kakao.talk";
            AppLinkage.openUrl(context, url);

        } catch (Exception e) {
            Logger.error(e);
        }
    }

    /**
     * 카카오링크 메시지 전송
     *
     * @param activity      Activity
     * @param intentExtra   메시지 내용(EXTRA_CONTENT)과 링크(EXTRA_DATA)
     * @param popupExtra    카카오톡 미설치 시 보여줄 팝업 관련 Extras
     * @param isFriendMissionInvite 친구 초대 미션 여부
     */
    public void handleKakaoLinkIntent(
            final Activity activity,
            final Bundle intentExtra,
            final Bundle popupExtra,
            final boolean isFriendMissionInvite) {
        // The application context is kept for the install listeners, while the dialogs themselves
        // are shown on the activity.
        final Context context = activity.getApplicationContext();
        if (isKakaoTalkInstalled(context)) {
            // An installed but too-old KakaoTalk gets a fixed, resource-based install prompt;
            // popupExtra is not read on this path.
            if (!isKakaoTalkCompatible(context)) {
                DialogUtils.showConfirmWithButtonById(activity,
                        R.string.popup_default_title,
                        R.string.popup_kakaotalk_app_install_guide_2,
                        R.string.popup_app_install_btn,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (which == DialogInterface.BUTTON_POSITIVE) {
                                    installKakaoTalk(context);
                                }
                            }
                        });
            } else {
                // EXTRA_DATA serves as the web-button URL for a plain message and as the scheme
                // URL for an invite. intentExtra is read only on this path, and popupExtra only
                // when KakaoTalk is missing.
                if (isFriendMissionInvite) {
                    sendKakaoLinkInviteMessage(activity, intentExtra.getString("EXTRA_CONTENT"), intentExtra.getString("EXTRA_DATA"), isFriendMissionInvite);

                } else {
                    sendKakaoLinkMessage(activity, intentExtra.getString("EXTRA_CONTENT"), intentExtra.getString("EXTRA_DATA"));
                }
            }
        } else {

            // Only the positive button starts the install; other buttons trigger nothing here.
            DialogUtils.showConfirmWithButton(activity,
                    popupExtra.getString("EXTRA_POPUP_TITLE"),
                    popupExtra.getString("EXTRA_POPUP_MESSAGE"),
                    popupExtra.getString("EXTRA_POPUP_OK"),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                installKakaoTalk(context);
                            }
                        }
                    });
        }
    }
}
