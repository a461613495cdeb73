/*
 * Entry point for the expert test mode. startExpertModule obtains the config loader, sets logging,
 * and loads stored test items only when the test-app feature flag is on. Broadcast updates pass
 * through updateFromBroadcast into the static cache inherited from ExpertTestStore. The check
 * methods read that cache by test ID and fall back to the caller's default whenever the feature is
 * off or the item is disabled.
 */
package com.skt.core.experttest;

import android.content.Context;

import com.skt.common.config.AppConfig;
import com.skt.common.log.Logger;
import com.skt.core.share.ConfigLoader;

public class ExpertModule extends ExpertTestStore {
    public static void startExpertModule(Context context) {
        Logger.verbose(">> startExpertModule()");

        ConfigLoader.getInstance(context);

        Logger.setDebugEnabled(AppConfig.DEBUG_MODE);

        if (AppConfig.SUPPORT_FREEMIUMTEST_APP_USE) {// TF+ 채널 테스트 모드
            Logger.error("++ onCreate() EXPERT");
            loadDatabase(context);
        }
    }

    public static void updateFromBroadcast(ExpertTestItem oItem) {
        Logger.verbose(">> updateExpertDataFromBC() EXPERT");

        if (oItem == null) {
            Logger.info("-- updateExpertDataFromBC() EXPERT oItem is null");
            return;
        }
        ExpertModule.updateExpertData(oItem);
        Logger.verbose("-- updateExpertDataFromBC() EXPERT");
    }

    private static void updateExpertData(ExpertTestItem oItem) {
        Logger.verbose(">> updateExperData() EXPERT");

        if (oItem == null) {
            Logger.info("-- updateExperData() EXPERT oItem is null");
            return;
        }

        // Only IDs already loaded from the provider can be updated; an ID absent from the cache is
        // logged and dropped, so a broadcast never adds a new item.
        ExpertTestItem oData = getExpertTestData(oItem.getId());

        if (oData == null) {
            Logger.info("-- updateExperData() EXPERT oItem이 존재하지 않습니다. IndexName: " + oItem.getName());
            return;
        }

        // markActive sets enabled only for non-empty data, and updateExpertTestData copies this
        // flag onto the cached item, so sending empty data leaves the constructor's false in place
        // and disables that cached item.
        markActive(oItem);

        ExpertModule.updateExpertTestData(oItem);
    }

    // 업그레이드 테스트 항목 (ID: 1013)
    public static String checkUpgrade(String strDefaultValue) {
        Logger.verbose(">> checkUpgrade() EXPERT");

        String strData = ExpertModule.checkStringExpertTest(1013, strDefaultValue);
        return strData;
    }

    // 로밍 테스트 항목 (ID: 1000): true 이면 로밍 상태(7)를 돌려준다.
    public static int checkRoamingState(int nDefaultValue) {
        Logger.verbose(">> checkRoamingState(Login) EXPERT");

        boolean bRoamingTest = ExpertModule.checkBooleanExpertTest(1000, false);
        if (bRoamingTest) {
            return 7;
        } else {
            return nDefaultValue;
        }
    }

    public static boolean isShowToastChannel() {
        Logger.verbose(">> checkShowToastChannelType() EXPERT");

        return ExpertModule.checkBooleanExpertTest(1018, false);
    }
}
