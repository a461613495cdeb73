/*
 * Receives test-app broadcasts. An unlock action turns the test feature flag on at runtime and
 * restarts ExpertModule; data-update and recommend actions are honored only once that flag is on.
 * A data update becomes an ExpertTestItem handed to ExpertModule.updateFromBroadcast, except test
 * ID 1023, whose data is rebroadcast to the app's own package as bytes. Results are reported to
 * the tester through toasts.
 */
package com.skt.core.experttest;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.skt.common.config.AppConfig;
import com.skt.common.log.Logger;
import com.skt.common.utility.ViewUtil;
import com.skt.core.share.ConfigLoader;

/**
 * 테스트 앱에서 보낸 Broadcast 로 Expert 테스트 기능을 켜거나 테스트 설정값을 갱신하는 Receiver.
 */
public class ExpertReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, final Intent oIntent) {
        Logger.verbose(">> onReceive() EXPERT");
        if (oIntent == null) {
            Logger.info("-- onReceive() EXPERT oIntent is null");
            return;
        }

        String strAction = oIntent.getAction();
        Logger.info("++ onReceive() EXPERT Action: "+strAction);

        // The unlock action is checked without the feature flag, because it is the only branch
        // here that can turn the flag on.
        if ("com.skt.tgift.UNLOCK_TEST_FEATURE".equals(strAction)) {
            performUnlockFeature(context, oIntent);
        } else if (AppConfig.SUPPORT_FREEMIUMTEST_APP_USE && "com.skt.tgift.ACTION_RECOMMEND_CONTENT".equals(strAction)) {
            dispatchRecommendContentTest(context, oIntent);
        } else if (AppConfig.SUPPORT_FREEMIUMTEST_APP_USE && "com.skt.tgift.UPDATE_EXPERT_DATA".equals(strAction)) {
            dispatchExpertTest(context, oIntent);
        }
    }

    // 로그만 남기고 별도 처리는 하지 않는다.
    private void dispatchRecommendContentTest(Context context, Intent oIntent) {
        Logger.verbose(">> dispatchRecommendContentTestAction() EXPERT");
    }

    // 테스트 앱 연동을 켜거나, 이미 켜져 있으면 설정값을 다시 읽는다.
    private void performUnlockFeature(Context context, Intent oIntent) {
        Logger.verbose(">> perforUnlockFeature() EXPERT");

        // A missing "unlock" extra reads as false, so the intent does nothing unless it explicitly
        // carries true.
        boolean bFlag = oIntent.getBooleanExtra("unlock", false);
        if ( bFlag )  { // 사용상태변경여부값이 전달될 경우.

            String strMsg = "이제부터 TF+앱과 테스트앱간 연동이 가능합니다.";
            if (!AppConfig.SUPPORT_FREEMIUMTEST_APP_USE) {
                AppConfig.SUPPORT_FREEMIUMTEST_APP_USE = true;
                Logger.info("-- onReceive() EXPERT Change Feature SUPPORT_FREEMIUMTEST_APP_USE: "+AppConfig.SUPPORT_FREEMIUMTEST_APP_USE);
            } else {
                strMsg = "TF+와 테스트 앱이 연동 상태이고\nFeature 및 테스트 설정값을 다시 읽어 옵니다.";
                // When the flag is already on, the loader instance is cleared first;
                // startExpertModule then calls getInstance again and reloads the test database
                // from the provider.
                ConfigLoader.clearInstance();
            }
            ExpertModule.startExpertModule(context);
            Toast.makeText(context, strMsg, Toast.LENGTH_LONG).show();
        }
    }

    // Broadcast 로 전달받은 테스트 항목을 반영한다.
    private void dispatchExpertTest(Context context,Intent oIntent) {
        Logger.verbose(">> dispatchExpertTestAction() EXPERT");

        int nVersionCode = oIntent.getIntExtra("version_code", -1);
        int nIndex = oIntent.getIntExtra("TEST_ID", -1);
        String strIndexName = oIntent.getStringExtra("TEST_NAME");
        String strData = oIntent.getStringExtra("TEST_DATA");
        // A version mismatch only shows a warning toast; processing continues with the received
        // values.
        if(4 != nVersionCode) {
            Toast.makeText(context, "[EXPERT] Test 시나리오 버전이 다름.\n[TF+:4 TEST: " + nVersionCode
                    + "\n항목ID: " +  oIntent.getStringExtra("TEST_NAME"), Toast.LENGTH_LONG).show();
        }
        Logger.debug("++ dispatchExpertTestAction() EXPERT "+ " ID: " + nIndex + ", NAME: " + strIndexName + ", DATA: " + strData + ", VER: " + nVersionCode);

        String strMsg = "사용하지 않는 테스트 ID("+nIndex+") 입니다.";
        // Nothing is applied unless ViewUtil.isClickAllowed returns true; in that case strMsg
        // keeps its unused-ID text, and it is only written to the final log line.
        if(ViewUtil.isClickAllowed()) {
            // P&P 메시지 테스트는 별도 Broadcast 로 전달한다.
            if(nIndex == 1023) {
                sendPPMessageBroadcast(context,strData);
            } else {
                // A missing TEST_ID extra leaves the ID at -1, which is never in the cache, so
                // updateFromBroadcast drops it; missing name or data extras leave null.
                ExpertTestItem oItem = new ExpertTestItem();
                oItem.setId(nIndex);
                oItem.setName(strIndexName);
                oItem.setData(strData);

                ExpertModule.updateFromBroadcast(oItem);
            }
            Toast.makeText(context, "[EXPERT] 정상적으로 데이터가 수신됨.\n항목ID: " + strIndexName + "\nData:" + strData, Toast.LENGTH_LONG).show();
            strMsg = "ID("+nIndex+") 항목을 정상적으로 업데이트 했습니다. ";
        }

        Logger.debug("-- dispatchExpertTestAction() EXPERT "+strMsg);
    }

    private void sendPPMessageBroadcast(Context context, String strData) {
        Logger.verbose(">> sendPPMessageBroadcast()");
        try {
            // A null TEST_DATA throws here, and the exception is caught and logged below, so no
            // broadcast is sent; the bytes use the platform default charset.
            byte[] oMessageData = strData.getBytes();

            Intent oIntent = new Intent();
            // Setting the package limits delivery of this broadcast to that single package.
            oIntent.setPackage("com.skt.tgift");
            oIntent.setAction("com.skt.tgift.externalinterface.EXPERT_PP_TEST");
            oIntent.putExtra("message_byte", oMessageData);
            oIntent.putExtra("needAck", false);
            oIntent.putExtra("transactionId", 0);

            context.sendBroadcast(oIntent);

        } catch (Exception e) {
            Logger.error(e.getMessage());
        }
    }

}
