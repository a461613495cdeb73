/*
 * Reads developer settings from a content provider once per singleton instance and copies them
 * into static fields of AppConfig, Constants and ServerHosts. The constructor performs the load,
 * so getInstance hands back an instance only after those static values are already applied.
 * loadSettings queries the provider with settingKeys as the projection, reads only the first row,
 * and maps each returned column by case-insensitive name to its target field. clearInstance drops
 * the singleton so the next getInstance reloads; a field is only assigned when its column is
 * present, so anything absent keeps its earlier value.
 */
package com.skt.core.share;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.skt.common.config.AppConfig;
import com.skt.common.config.Constants;
import com.skt.common.log.Logger;
import com.skt.core.serverinterface.protocol.ServerHosts;

/**
 * <pre>
 * ConfigLoader.java - 앱 설정정보를 담당한다.
 *   com.skt.TLifeProvider 에 저장된 개발자 설정값을 읽어서 AppConfig 에 반영한다.
 */
public class ConfigLoader {

    /**
     * Kept from the first getInstance call only; it is used to resolve the provider, compare
     * signatures and open the content resolver.
     */
    private Context context;
    /**
     * Authority of the settings provider; loadSettings resolves it through PackageManager before
     * it queries anything.
     */
    public Uri settingsUri = Uri.parse("content://com.skt.TLifeProvider");
    /**
     * Passed as the query projection. SERVER_OP_MODE and SERVER_IP_MODE are listed before
     * SERVER_IP_NAME, which depends on both having been read earlier in the column loop.
     */
    public String[] settingKeys = {"EMUL", "SHOW_LOG", "DATA_THREAD_LOG", "DEVELOPER", "UPDATE_CHECK", "BROWSING_TEST_MODE", "TGIFT_STAGING_SERVER", "TSTORE_STAGING_SERVER",
            "BROWSING_STAGING_SERVER", "AGREEMENT_BROWSING_STAGING_SERVER", "ADV_VDS", "SERVICE_CHECK", "WIDGET_SERVER", "VOD_PLAYER_LOG", "CONTINUEALLY_DOWN", "TSTORE_VOD_PLAYER",
            "SKT_INSTALLER", "FORGROUND_SERVICE", "CHECK_INTALLABLE_MEMORY", "UAPROFILE", "DOWN_COMPLETE_NOTIFICATION", "OTHER_CARRIER", "SSL_EXCEPTION_DOWN", "MEDIA_SCANNING",
            "EMUL_MDN", "EMUL_CARRIER", "EMUL_UACD", "EMUL_UACD_DATA", "SERVER_OP_MODE", "SERVER_IP_MODE", "SERVER_IP_NAME", "AUTH_CHECKING_NAME", "AUTH_AGENT_APPROVAL", "AUTH_GENDER",
            "AUTH_BIRTH_DATE", "MDN_LOGIN", "DIGITAL_CONTENTS", "BUILD_RELEASE"};

    /**
     * Use {@link #getInstance(Context)} instead.
     *
     * @param context
     */
    private ConfigLoader(Context context) {
        this.context = context;
        // Loading here means every new instance, including one built after clearInstance,
        // re-applies the provider values to the static configuration.
        loadSettings();
    }

    /**
     * volatile so that the outer null test in getInstance sees a fully constructed instance
     * written by another thread.
     */
    private static volatile ConfigLoader instance = null;

    /**
     * Returns the singleton instance of this ConfigLoader.
     *
     * @param context
     * @return ConfigLoader
     */
    public static ConfigLoader getInstance(Context context) {
        // Double-checked locking: the outer test skips the lock once the instance exists, and the
        // inner test stops two threads that both saw null from loading twice. A context passed
        // after the first build is ignored.
        if (instance == null) {
            synchronized (ConfigLoader.class) {
                if (instance == null) {
                    instance = new ConfigLoader(context);
                }
            }
        }

        return instance;
    }

    private void loadSettings() {
        Cursor cur = null;
        try {
            // Settings are read only from a provider signed with the same certificate as this app.
            PackageManager pm = context.getPackageManager();
            ProviderInfo providerInfo = pm.resolveContentProvider(settingsUri.getAuthority(), 0);
            // A missing provider or a signature that does not match ends the load before any
            // query, leaving every static setting as it was.
            if (providerInfo == null
                    || pm.checkSignatures(context.getPackageName(), providerInfo.packageName) != PackageManager.SIGNATURE_MATCH) {
                return;
            }
            cur = context.getContentResolver().query(settingsUri, settingKeys, null, null, null);
            // A null cursor also leaves all settings untouched.
            if (cur == null) {
                return;
            }
            // Only the first row is read; an empty cursor skips the loop entirely.
            if (cur.moveToFirst()) {
                Logger.info("cur.getColumnCount()==>" + cur.getColumnCount());

                // SERVER_IP_NAME 처리 시 참조하는 서버 호출 방식 설정값
                int serverIpMode = 0;
                // Both start at 0, so if their columns are absent SERVER_IP_NAME is never applied.
                int serverOpMode = 0;

                // Columns are matched by name rather than position, so a provider that returns
                // fewer columns still maps each one it returns to the right field.
                for (int i = 0; i < cur.getColumnCount(); i++) {
                    String key = cur.getColumnName(i);

                    if ("EMUL".equalsIgnoreCase(key)) {
                        // Each boolean flag is true only when the column holds exactly 1; 0, 2 or
                        // any other integer gives false.
                        AppConfig.emul = (cur.getInt(i) == 1) ? true : false;
                    }
                    else if ("SHOW_LOG".equalsIgnoreCase(key)) {
                        AppConfig.showLog = (cur.getInt(i) == 1) ? true : false;
                    }
                    else if ("DATA_THREAD_LOG".equalsIgnoreCase(key)) {
                        AppConfig.dataThreadLog = (cur.getInt(i) == 1) ? true : false;
                    }
                    else if ("DEVELOPER".equalsIgnoreCase(key)) {
                        AppConfig.developer = (cur.getInt(i) == 1) ? true : false;
                    }
                    else if ("UPDATE_CHECK".equalsIgnoreCase(key)) {
                        AppConfig.updateCheck = (cur.getInt(i) == 1) ? true : false;
                    }
                    else if ("TGIFT_STAGING_SERVER".equalsIgnoreCase(key)) {
                        AppConfig.tgiftStagingServer = (cur.getInt(i) == 1) ? true : false;
                    }
                    else if ("TSTORE_STAGING_SERVER".equalsIgnoreCase(key)) {
                        AppConfig.tstoreStagingServer = (cur.getInt(i) == 1) ? true : false;
                    }
                    else if ("SERVICE_CHECK".equalsIgnoreCase(key)) {
                        AppConfig.serviceCheck = (cur.getInt(i) == 1) ? true : false;
                    }
                    else if ("WIDGET_SERVER".equalsIgnoreCase(key)) {
                        AppConfig.widgetServer = (cur.getInt(i) == 1) ? true : false;
                    }
                    else if ("AGREEMENT_BROWSING_STAGING_SERVER".equalsIgnoreCase(key)) {
                        AppConfig.agreementBrowsingStagingServer = (cur.getInt(i) == 1) ? true : false;
                    }
                    else if ("EMUL_MDN".equalsIgnoreCase(key)) {
                        Constants.phoneNumber = cur.getString(i);
                    }
                    else if ("EMUL_CARRIER".equalsIgnoreCase(key)) {
                        Constants.carrierName = cur.getString(i);
                    }
                    else if ("EMUL_UACD".equalsIgnoreCase(key)) {
                        Constants.serviceCode = cur.getString(i);
                    }
                    else if ("EMUL_UACD_DATA".equalsIgnoreCase(key)) {
                        Constants.serviceKey = cur.getString(i);
                    }
                    else if ("SERVER_OP_MODE".equalsIgnoreCase(key)) {
                        // When the value is 1 the staging and mode flags are forced true. If
                        // columns arrive in projection order, this comes after
                        // TGIFT_STAGING_SERVER, TSTORE_STAGING_SERVER and
                        // AGREEMENT_BROWSING_STAGING_SERVER and overrides their values; any other
                        // mode leaves them as read.
                        serverOpMode = cur.getInt(i);
                        if (serverOpMode == 1) { // 1:개발
                            AppConfig.tgiftStagingServer = true;
                            AppConfig.tstoreStagingServer = true;
                            AppConfig.opModeFlagP = true;
                            AppConfig.opModeFlagZ = true;
                            AppConfig.agreementBrowsingStagingServer = true;
                        }
                    }
                    else if ("SERVER_IP_MODE".equalsIgnoreCase(key)) {
                        // The raw integer is also kept in the local, because the SERVER_IP_NAME
                        // branch tests it rather than AppConfig.
                        serverIpMode = cur.getInt(i);
                        AppConfig.serverIpMode = (serverIpMode == 1) ? true : false; // 1: ip
                    }
                    else if ("SERVER_IP_NAME".equalsIgnoreCase(key)) {
                        // Example: with SERVER_OP_MODE 0, SERVER_IP_MODE 1 and a non-empty name,
                        // defaultHost becomes that name; with SERVER_OP_MODE 1, IP mode 0 or an
                        // empty name, defaultHost keeps its prior value.
                        String serverIp = cur.getString(i);
                        // IP 모드이고 서버 운영 모드가 설정되지 않았으면 해당 IP로 셋팅한다.
                        if (serverIpMode == 1 && serverOpMode == 0 && !TextUtils.isEmpty(serverIp)) {
                            ServerHosts.defaultHost = cur.getString(i);
                        }
                    }
                    else if ("AUTH_CHECKING_NAME".equalsIgnoreCase(key)) {
                        AppConfig.authCheckingName = (cur.getInt(i) == 1) ? true : false;
                    }
                    else if ("AUTH_AGENT_APPROVAL".equalsIgnoreCase(key)) {
                        AppConfig.authAgentApproval = (cur.getInt(i) == 1) ? true : false;
                    }
                    else if ("AUTH_GENDER".equalsIgnoreCase(key)) {
                        AppConfig.authGender = cur.getString(i);
                    }
                    else if ("AUTH_BIRTH_DATE".equalsIgnoreCase(key)) {
                        AppConfig.authBirthDate = cur.getString(i);
                    }
                    else if ("MDN_LOGIN".equalsIgnoreCase(key)) {
                        AppConfig.mdnLogin = (cur.getInt(i) == 1) ? true : false;
                    }
                    else if ("DIGITAL_CONTENTS".equalsIgnoreCase(key)) {
                        AppConfig.digitalContents = (cur.getInt(i) == 1) ? true : false;
                    }
                    else if ("BUILD_RELEASE".equalsIgnoreCase(key)) {
                        AppConfig.buildRelease = (cur.getInt(i) == 1) ? true : false;
                    }

                }
            }
        } catch (Exception e) {
            // Failures are only logged; columns already processed stay applied, so a load can end
            // partway.
            Logger.error(e);
        } finally {
            // Closes the cursor on every exit, including an exception thrown partway through the
            // loop.
            if (cur != null) {
                cur.close();
            }
        }
    }

    /**
     * clearInstance - 설정값 중 개발자 값을 변경하였을때 호출하면 재로딩해서 값을 가져가도록 한다.
     */
    public static void clearInstance() {
        // Only drops the reference; the static fields keep their current values until the next
        // getInstance constructs a new instance and reloads.
        instance = null;
    }
}
