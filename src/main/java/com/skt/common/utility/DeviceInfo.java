/*
 * Collects static helpers that read device, SIM, network, storage and build state on Android and
 * turn them into plain strings, numbers and flags. A UA profile string feeds getUACode, and that
 * code in turn steers the sub-memory, external-memory, MDN and SD-card-path checks, so most
 * storage queries re-read the profile on each call. The profile is picked by model substring, read
 * from a system file, or fetched by reflection. When AppConfig.mockMode is set, the profile, UA
 * code, MDN and phone-state paths return Constants values or a fixed in-service state instead of
 * querying the device. requestPhoneState is asynchronous: it registers a one-shot listener that
 * writes the shared lastPhoneState field before invoking the caller's callback.
 */
package com.skt.common.utility;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.telephony.PhoneStateListener;
import android.telephony.ServiceState;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.Display;
import android.view.WindowManager;

import com.scottyab.rootbeer.RootBeer;
import com.skt.common.callback.ResultCallback;
import com.skt.common.config.AppConfig;
import com.skt.common.config.Constants;
import com.skt.common.log.Logger;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * 단말 정보와 관련된 기능을 구현 한 Class.
 *
 */
@TargetApi(8)
public class DeviceInfo {

    /**
     * Maps model names to UA codes. put replaces any earlier value for the same key, so a model
     * entered twice keeps only its last code. Both the raw and the underscored spellings of the
     * Nexus 4 and 5 models are keys, so Build.MODEL and the getAdminModelName result both
     * resolve.
     */
    private static final HashMap<String, String> modelCodeMap = new HashMap<String, String>();

    // 단말 상태: 0 정상, 1 서비스 불가, 2 긴급 통화만, 3 비행기 모드, 4 MDN 없음, 6 가입 만료 또는 유심 상실, 7 로밍
    private static int lastPhoneState = 1;

    /**
     * Fixed array of seven model-name strings; the trailing comma before the closing brace adds no
     * element.
     */
    private static final String[] excludedModels = {
            "SHV-E140S",
            "SHV-E150S",
            "SHV-E230S",
            "SM-P605S",
            "SHV-E230K",
            "SM-T805S",
            "SM-P555S",

    };

    /**
     * Fixed, ordered table of four-character strings; several positions hold the same value, so a
     * lookup by value cannot recover a unique position.
     */
    private static final String[] errorCodes = {
            "0000", "0000", "0000", "0000",
            "0000", "0000", "0000", "0000", "0000", "0000", "0000", "0000",
            "0000", "0000", "0000", "0000", "0000", "0000", "0000", "0000",
            "1720", "1721", "1141", "1142", "1143", "1708", "1709", "1170",
            "1171", "1722", "1723", "1724", "1705", "1706", "1707", "0115",
            "0116", "0117", "0118", "1725", "1726", "1727", "1133", "1134",
            "1135", "0175", "0176", "0177", "0178", "1728", "1729", "1700",
            "0112", "0113", "0114", "1144", "1145", "1146", "1147", "1701",
            "1702", "1703", "0172", "0173", "0174", "1136", "1137", "1138",
            "1140", "1704", "0000", "0110", "1174", "1175", "1176", "1154",
            "1155", "1156", "0000", "1158", "1148", "1150", "1151", "1152",
            "1153", "1195", "1196", "1197", "1198", "0109", "1190", "0101",
            "0102", "0103", "0104", "1177", "1178", "1130", "1131", "1132"
    };

    // 모델별 UA 코드
    static {
        // Runs once at class load. Several codes are shared by two keys, for example ZZAL and SSO0
        // each appear twice, so mapping a code back to a model is not one-to-one.
        modelCodeMap.put("LG-F400K", "LGGM");
        modelCodeMap.put("LG-F400L", "LGGK");
        modelCodeMap.put("IM-A910K", "SKZ1");
        modelCodeMap.put("IM-A910L", "SKZ0");
        modelCodeMap.put("LG-D329", "LGGH");
        modelCodeMap.put("LG-F370K", "LGGL");
        modelCodeMap.put("IM-A720L", "SKX0");
        modelCodeMap.put("LG-KU5900", "LGEY");
        modelCodeMap.put("LG-LU6800", "LGEZ");
        modelCodeMap.put("IM-A780L", "SKY2");
        modelCodeMap.put("IM-A725L", "SKY1");
        modelCodeMap.put("IM-A770K", "SKX3");
        modelCodeMap.put("LG-KU5400", "LGFF");
        modelCodeMap.put("SHW-M340L", "T004");
        modelCodeMap.put("SHW-M340K", "SP09");
        modelCodeMap.put("LG-LU5400", "LGFI");
        modelCodeMap.put("IM-A820L", "SKY7");
        modelCodeMap.put("XT910K", "MT63");
        modelCodeMap.put("IM-A775C", "SKY6");
        modelCodeMap.put("KM-S220H", "KKWJ");
        modelCodeMap.put("I-L1", "T003");
        modelCodeMap.put("KM-S300", "KKWK");
        modelCodeMap.put("SHW-M380K", "T007");
        modelCodeMap.put("EV-S100", "T008");
        modelCodeMap.put("KM-S120", "T009");
        modelCodeMap.put("KM-S200", "T010");
        modelCodeMap.put("KM-S220", "T011");
        modelCodeMap.put("KM-S330", "T012");
        modelCodeMap.put("SHV-E170L", "T017");
        modelCodeMap.put("IM-A830L", "T014");
        modelCodeMap.put("IM-A830K", "T013");
        modelCodeMap.put("SHV-E210K", "SP0A");
        modelCodeMap.put("LG-F160L", "T016");
        modelCodeMap.put("LG-F160K", "T015");
        modelCodeMap.put("LG-F200L", "T022");
        modelCodeMap.put("SHV-E230K", "T023");
        modelCodeMap.put("SHV-E230L", "T024");
        modelCodeMap.put("LG-LU6500", "LGFJ");
        modelCodeMap.put("LG-F180K", "LGFS");
        modelCodeMap.put("LG-F200K", "LGFT");
        modelCodeMap.put("IM-A850K", "SKY8");
        modelCodeMap.put("IM-A850L", "T020");
        modelCodeMap.put("LG-F180L", "T021");
        modelCodeMap.put("IM-A860L", "T027");
        modelCodeMap.put("SHV-E270K", "KSXN");
        modelCodeMap.put("SHV-E270L", "T028");
        modelCodeMap.put("SHW-M480K", "SP0C");
        modelCodeMap.put("KM-E100", "KKWL");
        modelCodeMap.put("SHV-E210L", "T018");
        modelCodeMap.put("EK-KC120K", "T025");
        modelCodeMap.put("IM-A860K", "KPWN");
        modelCodeMap.put("HTC_X315E", "HT22");
        modelCodeMap.put("LG-F100L", "LGFY");
        modelCodeMap.put("LG-F120L", "LGFL");
        modelCodeMap.put("LG-F120K", "LGFG");
        modelCodeMap.put("SHV-E140L", "T005");
        modelCodeMap.put("SHV-E140K", "T006");
        modelCodeMap.put("SHV-E170K", "SP0B");
        modelCodeMap.put("SHV-E250K", "SP0D");
        modelCodeMap.put("SHV-E250L", "T019");
        modelCodeMap.put("LG-F240K", "LGFU");
        modelCodeMap.put("LG-F240L", "T029");
        modelCodeMap.put("LG-F320K", "LGG0");
        modelCodeMap.put("LG-F320L", "T033");
        modelCodeMap.put("SHV-E310K", "SP0G");
        modelCodeMap.put("SHV-E310L", "T034");
        modelCodeMap.put("SM-N900K", "SP0I");
        modelCodeMap.put("SM-N900L", "SP0H");
        modelCodeMap.put("LG-F300L", "LGFX");
        modelCodeMap.put("LG-F220K", "LGFW");
        modelCodeMap.put("SM-C105K", "SP0L");
        modelCodeMap.put("IM-A890K", "SKYB");
        modelCodeMap.put("IM-A890L", "SKYC");
        modelCodeMap.put("SHV-E370K", "SP0J");
        modelCodeMap.put("IM-A900K", "SKYD");
        modelCodeMap.put("IM-A900L", "SKYE");
        modelCodeMap.put("SHV-E300K", "SP0E");
        modelCodeMap.put("SHV-E300L", "T031");
        modelCodeMap.put("IM-A870K", "SKY9");
        modelCodeMap.put("IM-A870L", "T032");
        modelCodeMap.put("LG-F300K", "LGG1");
        modelCodeMap.put("SHV-E330K", "SP0F");
        modelCodeMap.put("SHV-E330L", "T035");
        modelCodeMap.put("CA-201L", "CA01");
        modelCodeMap.put("SHV-E400K", "SP0K");
        modelCodeMap.put("LG-F350L", "LGGA");
        modelCodeMap.put("LG-F340K", "LGG5");
        modelCodeMap.put("(KT)IM-A630K", "KPWB");
        modelCodeMap.put("(KT)NEXUS-ONE", "KTW1");
        modelCodeMap.put("SHW-M130K", "KSWS");
        modelCodeMap.put("SHW-M130L", "ZZAJ");
        modelCodeMap.put("LG-KU3700", "LGEM");
        modelCodeMap.put("LG-LU3700", "LGEN");
        modelCodeMap.put("LG-F340L", "LGG6");
        modelCodeMap.put("SM-G710K", "SP0R");
        modelCodeMap.put("SM-G710L", "SP0P");
        modelCodeMap.put("SM-G900K", "SP0S");
        modelCodeMap.put("SM-G900L", "SP0Q");
        modelCodeMap.put("SM-N750K", "SP0N");
        modelCodeMap.put("SM-N750L", "SP0O");
        modelCodeMap.put("LG-F350K", "LGG9");
        modelCodeMap.put("LG-F310L", "LGG7");
        modelCodeMap.put("MB861", "MT60");
        modelCodeMap.put("IM-A750K", "SKX2");
        modelCodeMap.put("SHW-M220L", "ZZAW");
        modelCodeMap.put("IM-A690L", "SKY0");
        modelCodeMap.put("LG-LU3100", "LGFC");
        modelCodeMap.put("LG-LU3000", "LGFB");
        modelCodeMap.put("LG-F370L", "LGGJ");
        modelCodeMap.put("HTC_X515E", "KTW5");
        modelCodeMap.put("SHV-E120K", "SP07");
        modelCodeMap.put("IM-A810K", "SKY4");
        modelCodeMap.put("SHW-M250K", "SP01");
        modelCodeMap.put("IM-T100K", "SKY3");
        modelCodeMap.put("HTC-S710E", "HT21");
        modelCodeMap.put("SHV-E160K", "SP06");
        modelCodeMap.put("SHW-M420K", "SP05");
        modelCodeMap.put("SHW-M180L", "ZZAL");
        modelCodeMap.put("SHW-M200K", "SSNU");
        modelCodeMap.put("SHV-E120L", "T001");
        modelCodeMap.put("LG-LU6200", "LGFD");
        modelCodeMap.put("SHW-M290K", "SP04");
        modelCodeMap.put("A9191", "KTW4");
        modelCodeMap.put("SHV-E160L", "T002");
        modelCodeMap.put("SHW-M180LSO", "ZZAL");
        modelCodeMap.put("SHW-M250L", "SP02");
        modelCodeMap.put("IM-A710K", "SKX1");
        modelCodeMap.put("Galaxy Nexus", "SSO0");
        modelCodeMap.put("SHW-M420S", "SSO0");
        modelCodeMap.put("Nexus 5", "0004");
        modelCodeMap.put("Nexus_5", "0004");
        modelCodeMap.put("Nexus 4", "0003");
        modelCodeMap.put("Nexus_4", "0003");
        modelCodeMap.put("SM-G906K", "SP0V");
        modelCodeMap.put("SM-G906L", "SP0W");
        modelCodeMap.put("LG-F470K", "LGGE");
        modelCodeMap.put("LG-F470L", "LGGF");
        modelCodeMap.put("D6503", "0006");
        modelCodeMap.put("D6653", "0007");
        modelCodeMap.put("D5833", "0008");
        modelCodeMap.put("LG-F460K", "LGGU");
        modelCodeMap.put("SM-N9005", "9999");
    }

    /**
     * su binary 체크
     */
    @SuppressLint("SdCardPath")
    public static boolean hasSuBinary() {
        // Starts false and becomes true only through the early return below; with
        // AppConfig.rootCheckEnabled off, the directory scan is skipped entirely.
        boolean bResult = false;
        if (AppConfig.rootCheckEnabled) {
            String[] binaryDirs = {
                    "/sbin/", "/system/bin/", "/system/xbin/", "/data/local/xbin/",
                    "/data/local/bin/", "/system/sd/xbin/", "/system/bin/failsafe/", "/data/local/"
            };
            for (String path : binaryDirs) {
                // Each candidate is the directory with su appended, e.g. /system/xbin/ gives
                // /system/xbin/su. exists() tests presence only, so a file with any permissions
                // counts, and the first hit ends the scan.
                File f = new File(path + "su");
                if (f.exists()) {
                    return true;
                }
            }
        }

        return bResult;
    }

    /**
     * 단말의 루팅 여부를 체크한다.
     *
     * @return errCode
     */
    public static String getRootingStatus(Context context) {
        Logger.verbose(">> getRootingCheck");

        // An empty result covers two cases, checks disabled and nothing detected, and callers
        // cannot tell them apart.
        String errCode = "";

        if (!AppConfig.rootCheckEnabled) {
            return errCode;
        } else {
            // The RootBeer instance is built before the Build tests, so it is created even when an
            // earlier emulator test ends the chain.
            RootBeer rootBeer = new RootBeer(context);
            // The branches are tried in order and only the first match sets the code: 01 to 08
            // come from Build fields, 09 to 17 from RootBeer checks. The library checks therefore
            // run only when no Build test matched, and a device that is both an emulator and
            // rooted reports its Build code.
            if (Build.FINGERPRINT.startsWith("generic")) {
                errCode = "01";
            } else if (Build.FINGERPRINT.startsWith("unknown")) {
                errCode = "02";
            } else if (Build.MODEL.contains("google_sdk")) {
                errCode = "03";
            } else if (Build.MODEL.contains("Emulator")) {
                errCode = "04";
            } else if (Build.MODEL.contains("Android SDK built for x86")) {
                errCode = "05";
            } else if (Build.MANUFACTURER.contains("Genymotion")) {
                errCode = "06";
            } else if (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic")) {
                errCode = "07";
            } else if ("google_sdk".equals(Build.PRODUCT)) {
                errCode = "08";
            } else if (rootBeer.detectRootManagementApps()) {
                errCode = "09";
            } else if (rootBeer.detectPotentiallyDangerousApps()) {
                errCode = "10";
            } else if (rootBeer.checkForBinary("su")) {
                errCode = "11";
            } else if (rootBeer.checkForBinary("busybox")) {
                errCode = "12";
            } else if (rootBeer.checkForDangerousProps()) {
                errCode = "13";
            } else if (rootBeer.checkForRWPaths()) {
                errCode = "14";
            } else if (rootBeer.detectTestKeys()) {
                errCode = "15";
            } else if (rootBeer.checkSuExists()) {
                errCode = "16";
            } else if (rootBeer.checkForRootNative()) {
                errCode = "17";
            } else {
                Logger.verbose(">> No Rooting / Emulating Phone");
                return errCode;
            }
        }
        return errCode;
    }

    /**
     * 단말의 현재 단말 상태가 무엇인지 확인한다.(심 인식 여부 등)
     */
    public static void requestPhoneState(final Context context, final ResultCallback phoneStateChangeListener) {
        Logger.verbose(">> requestPhoneState( phoneStateChangeListener = %d )", phoneStateChangeListener);

        // In mock mode the state is forced to 0 and reported synchronously; no TelephonyManager is
        // touched and no listener is registered.
        if (AppConfig.mockMode) {
            lastPhoneState = 0;
            if (null != phoneStateChangeListener) {
                phoneStateChangeListener.onResult(lastPhoneState);
            }

            return;
        }

        final TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        if (!AppConfig.mockMode) {
            // A missing SIM or blank MDN is reported at once, because getRedefinedPhoneState maps
            // STATE_OUT_OF_SERVICE to 1. The return sits inside the callback null check, so with a
            // null callback the method goes on to register the listener below. getMdn calls
            // getUACode, which re-reads the UA profile.
            if (TelephonyManager.SIM_STATE_ABSENT == telephonyManager.getSimState() || StringUtil.isBlank(getMdn(context))) {
                lastPhoneState = getRedefinedPhoneState(context, ServiceState.STATE_OUT_OF_SERVICE);
                if (null != phoneStateChangeListener) {
                    phoneStateChangeListener.onResult(lastPhoneState);
                    return;
                }
            }
        }

        PhoneStateListener phoneStateListener = null;
        // The listener handles only the first service-state delivery. It updates lastPhoneState,
        // invokes the callback, then unregisters itself with LISTEN_NONE, so this path gives at
        // most one callback per requestPhoneState call.
        phoneStateListener = new PhoneStateListener() {
            @Override
            public void onServiceStateChanged(ServiceState serviceState) {
                Logger.verbose(">> onServiceStateChanged( serviceState.getState() = %d )", serviceState.getState());
                // The mock flag is read again at delivery time, so changing AppConfig.mockMode
                // between registration and the callback changes what is reported.
                if (AppConfig.mockMode) {
                    lastPhoneState = 0;
                } else {
                    lastPhoneState = getRedefinedPhoneState(context, serviceState.getState());
                }
                if (null != phoneStateChangeListener) {
                    phoneStateChangeListener.onResult(lastPhoneState);
                }
                if (telephonyManager != null) {
                    telephonyManager.listen(this, PhoneStateListener.LISTEN_NONE);
                }
            }
        };

        // Registration asks only for LISTEN_SERVICE_STATE. When no TelephonyManager is available,
        // lastPhoneState falls back to 1 and the callback is never invoked.
        if (null != telephonyManager && null != phoneStateListener) {
            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_SERVICE_STATE);
        } else {
            if (!AppConfig.mockMode) {
                lastPhoneState = 1;
            }
        }
    }

    /**
     * Translates a ServiceState constant into the app's state codes listed on lastPhoneState; only
     * the in-service case consults roaming and the MDN.
     */
    private static int getRedefinedPhoneState(Context context, int nNativePhoneState) {
        Logger.verbose(">> getRedefinedPhoneState( nNativePhoneState = %d )", nNativePhoneState);
        int nNewServiceState = 1;
        // The chain is ordered. Out of service keeps the default 1, emergency-only gives 2,
        // power-off gives 3, and any other value that is not STATE_IN_SERVICE gives 6. Only
        // STATE_IN_SERVICE reaches the roaming test.
        if (ServiceState.STATE_OUT_OF_SERVICE == nNativePhoneState) {
            Logger.info("-- return ( out of service )");
        } else if (ServiceState.STATE_EMERGENCY_ONLY == nNativePhoneState) {
            nNewServiceState = 2;
            Logger.info("-- return ( emergency only )");
        } else if (ServiceState.STATE_POWER_OFF == nNativePhoneState) {
            nNewServiceState = 3;
            Logger.info("-- return ( airplane mode )");
        } else if (ServiceState.STATE_IN_SERVICE != nNativePhoneState) {
            // TODO : 가입정보 만료 혹은 유심 상실 이후의 예외 처리 고민.
            nNewServiceState = 6;
            Logger.info("-- return ( expired or lose usim )");
        } else if (!isRoaming(context)) {
            // In service and not roaming, a blank MDN gives 4 and a present one gives 0. A roaming
            // device gets 7 without an MDN check; because isRoaming answers true for a null
            // context, a null context in service also yields 7.
            if (StringUtil.isBlank(getMdn(context))) {
                nNewServiceState = 4;
                Logger.info("-- return ( no mdn )");
            } else {
                nNewServiceState = 0;
                Logger.info("-- return ( DeviceConsts.DEVICE_STATE_IN_SERVICE )");
            }
        } else {
            nNewServiceState = 7;
            Logger.info("-- return ( this is a roadming device. ) ");
        }

        return nNewServiceState;
    }

    /**
     * OS 버전을 얻는 기능을 제공한다. 최대 앞 3자리(0.0 형태)로 return 한다.
     *
     * @return OS Version
     */
    public static String getOSVersion() {
        Logger.verbose(">> getOSVersion()");

        String strVer = Build.VERSION.RELEASE;
        Logger.info("++ strVer : " + strVer);

        // Null or empty releases are returned unchanged. Anything of three or more characters is
        // cut to its first three, e.g. 4.4.2 becomes 4.4 and 7.1.1 becomes 7.1, while a
        // two-character value such as 10 passes through as is.
        if (!TextUtils.isEmpty(strVer)) {
            if (3 <= strVer.length()) {
                strVer = strVer.substring(0, 3);
            }
        }

        Logger.info("-- return( strVer=%s )", strVer);
        return strVer;
    }

    /**
     * 단말의 모델명을 반환한다.
     *
     * @return Model Name
     */
    public static String getModelName() {
        Logger.verbose(">> getModelName() = " + Build.MODEL);
        return Build.MODEL;
    }

    /**
     * 어드민 단말 식별용 모델명을 반환한다.
     *
     * @return ModelName
     */
    public static String getAdminModelName(Context context) {
        Logger.verbose(">> getAdminModelName()");
        String strModelName = getModelName();
        // A null model yields an empty string rather than an exception further down.
        if (null == strModelName) {
            Logger.debug("-- Trace.getAdminModelName() strModelName is null");
            return "";
        }

        // Each test uses contains, so a model with extra prefix or suffix text still matches and
        // is replaced wholesale by the fixed spelling. Branches run in order and only the first
        // match applies; a model that matches none is returned as is.
        if (strModelName.contains("IM-A600S")) {
            strModelName = "IM-A600S";
        } else if (strModelName.contains("IM-A630K")) {
            strModelName = "(KT)IM-A630K";
        } else if (strModelName.contains("IM-A650S")) {
            strModelName = "IM-A650S";
        } else if (strModelName.contains("IM-A650S")) {
            strModelName = "IM-A650S";
        } else if (strModelName.contains("HTC Sensation Z710e")) {
            strModelName = "HTC_Sensation_Z710e";
        } else if (strModelName.contains("HTC Raider X710e")) {
            strModelName = "HTC_Raider_X710e";
        } else if (strModelName.contains("HTC Desire")) {
            // Within this branch the HD marker picks between the two spellings, and it is searched
            // anywhere in the model string.
            if (strModelName.contains("HD")) {
                strModelName = "A9191";
            } else {
                strModelName = "DESIRE";
            }
        } else if (strModelName.contains("Nexus S")) {
            // When the carrier matches neither label, the raw model name is returned unchanged.
            // getCarrier queries the SIM again for each comparison.
            if ("SKT".equals(getCarrier(context))) {
                strModelName = "SHW-M200S";
            } else if ("KTF".equals(getCarrier(context))) {
                strModelName = "SHW-M200K";
            }
        } else if (strModelName.contains("LT15i")) {
            strModelName = "ARC";
        } else if (strModelName.contains("ST18i")) {
            strModelName = "RAY";
        } else if (strModelName.contains("Nexus One")) {
            if ("SKT".equals(getCarrier(context))) {
                strModelName = "NEXUS-ONE";
            } else if ("KTF".equals(getCarrier(context))) {
                strModelName = "(KT)NEXUS-ONE";
            }
        } else if (strModelName.contains("Galaxy Nexus")) {
            if ("SKT".equals(getCarrier(context))) {
                strModelName = "SHW-M420S";
            } else if ("KTF".equals(getCarrier(context))) {
                strModelName = "SHW-M420K";
            }
        } else if (strModelName.contains("HTC_S710E")) {
            strModelName = "HTC-S710E";
        } else if (strModelName.contains("HTC-X315E")) {
            strModelName = "HTC_X315E";
        } else if (strModelName.contains("SU950")) {
            strModelName = "LG-SU950";
        } else if (strModelName.contains("Nexus 4")) {
            strModelName = "Nexus_4";
        } else if (strModelName.contains("Nexus 5")) {
            strModelName = "Nexus_5";
        } else if (strModelName.contains("Nexus 7")) {
            strModelName = "Nexus_7";
        } else if (strModelName.contains("Nexus 9")) {
            strModelName = "Nexus_9";
        }

        Logger.debug("-- Trace.getAdminModelName(" + strModelName + ")");
        return strModelName;
    }

    /**
     * API Level 반환한다.
     */
    public static int getApiLevelNumber() {
        Logger.verbose(">> getAPILevelNumber() = " + Build.VERSION.SDK_INT);
        return Build.VERSION.SDK_INT;
    }

    public static Object[] getEnvironmentKeys() {
        // Returns only the names of the process environment variables, not their values. The
        // key-set order is not defined, so positions in the array carry no meaning.
        Map<String, String> map = System.getenv();
        return map.keySet().toArray();
    }

    /**
     * 모델에 해당되는 보조 메모리의 root 경로를 return 한다.
     *
     * @return 보조 메모리의 root 경로를 return
     */
    public static String getExternalRootMemoryPath(Context context) {
        Logger.verbose(">> getExternalRootMemoryPath()");

        String strPath = "";
        // There are three routes. Devices without a sub memory get the primary external directory.
        // API 19 and above derive the secondary volume root from the app's files directory. Older
        // levels try manufacturer environment variables, then scan /proc/mounts.
        if (true == isSupportSubMemory(context)) {
            if (true == isApiLevelAtLeast19()) {
                try {
                    // Index 1 is the first secondary volume. Cutting at /Android/data turns e.g.
                    // /storage/sdcard1/Android/data/pkg/files into /storage/sdcard1. With no
                    // second volume the path is empty, indexOf gives -1 and strPath stays empty.
                    String strFilesDirPath = getExternalFilesDirPath(context, 1);
                    int pos = strFilesDirPath.indexOf("/Android/data");
                    if (pos >= 0) {
                        strPath = strFilesDirPath.substring(0, pos);
                    }
                } catch (Exception e) {
                    Logger.error(e);
                }
            } else {
                // getSecondaryStorageEnvPath may return null when the variable is unset.
                // TextUtils.isEmpty treats that like empty, so the mount scan runs and receives
                // the current value as its default result.
                strPath = getSecondaryStorageEnvPath();
                if (TextUtils.isEmpty(strPath)) {
                    strPath = findVoldMountPath(strPath);
                }
            }
        } else {
            // When sub memory is unsupported, the primary external storage directory is returned
            // whatever its mount state.
            File path = Environment.getExternalStorageDirectory();
            strPath = path.getPath();
        }

        Logger.info("-- return( strPath = %s )", strPath);
        return strPath;
    }

    /**
     * Returns the mount point of the first writable vold block device that is not the primary
     * storage, /mnt, or an asec or secure mount. If no line qualifies or reading fails, the
     * argument comes back unchanged apart from the media_rw rewrite.
     */
    private static String findVoldMountPath(String strPath) {
        FileInputStream fstream = null;
        InputStreamReader in = null;
        BufferedReader br = null;
        try {
            String strSelfPath = Environment.getExternalStorageDirectory().getAbsolutePath();

            fstream = new FileInputStream("/proc/mounts");
            in = new InputStreamReader(fstream);
            br = new BufferedReader(in);
            String strLine;
            while ((strLine = br.readLine()) != null) {
                // Lines follow the /proc/mounts layout and are split on spaces and commas. Index 0
                // is the device, 1 the mount point, 2 the filesystem type and 3 the first mount
                // option; e.g. /dev/block/vold/1:2 /mnt/sdcard2 vfat rw,dirsync gives rw at index
                // 3.
                String[] strBuffers = strLine.split(" |,");
                // tmpfs mounts are skipped before the device test.
                if (strBuffers[2].equals("tmpfs"))
                    continue;

                // Both the single-slash and the doubled-slash spelling of the vold device prefix
                // are accepted, and only mounts whose first option is rw qualify.
                if ((strBuffers[0].contains("/dev/block/vold") || strBuffers[0].contains("/dev/block//vold")) && strBuffers[3].equals("rw")) {
                    // The primary storage path and /mnt are excluded by exact match, asec and
                    // secure by substring. The first surviving line wins through the break.
                    if (!(strBuffers[1].equals(strSelfPath) || strBuffers[1].equals("/mnt")) && !strBuffers[1].contains("asec")
                            && !strBuffers[1].contains("secure")) {
                        strPath = strBuffers[1];
                        break;
                    }
                }
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Readers are closed outermost wrapper first; one IOException stops the remaining
            // closes in this block.
            try {
                if (br != null)
                    br.close();
                if (in != null)
                    in.close();
                if (fstream != null)
                    fstream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // This runs even after a failure, so the default argument is rewritten too:
            // /mnt/media_rw/sdcard1 becomes /storage/sdcard1.
            if (strPath != null && strPath.contains("/mnt/media_rw")) {
                strPath = strPath.replace("/mnt/media_rw", "/storage");
            }
        }

        return strPath;
    }

    /**
     * Picks an environment variable by manufacturer, comparing Build.MANUFACTURER
     * case-insensitively with four fixed names. The keys string joins every variable name with
     * newlines only to search and log it. System.getenv returns null for an unset variable, so the
     * result can be null as well as empty.
     */
    private static String getSecondaryStorageEnvPath() {
        String strPath = "";
        String manufacturer = Build.MANUFACTURER;
        String keys = "";

        Object[] keyList = getEnvironmentKeys();
        for (int i = 0; i < keyList.length; i++) {
            String key = keyList[i].toString();
            keys += key + "\n";
        }
        int sdkLevel = getApiLevelNumber();

        Logger.info("++ Manufacturer = " + manufacturer);
        Logger.info("++ Envs = " + keys);
        Logger.info("++ SDK Level = " + sdkLevel);

        // 제조사별 환경 변수로 보조 메모리 경로를 구한다.
        if ("samsung".equalsIgnoreCase(manufacturer)) {
            // indexOf on the joined names matches any variable whose name contains
            // SECONDARY_STORAGE, not only an exact name.
            if (keys.indexOf("SECONDARY_STORAGE") != -1) {
                strPath = System.getenv("SECONDARY_STORAGE");
                // A colon-separated list keeps its first entry, e.g.
                // /storage/extSdCard:/storage/usb gives /storage/extSdCard; a single entry is kept
                // as is.
                String[] strBuffers = strPath.split(":");
                if (strBuffers.length > 1) {
                    strPath = strBuffers[0];
                }
            } else {
                // The fallback variable is read first and then discarded for one fixed model. That
                // model gets null, so the caller falls back to the mount scan.
                strPath = System.getenv("EXTERNAL_STORAGE2");
                if ("SHV-E150S".equalsIgnoreCase(getModelName())) {
                    strPath = null;
                }
            }
        } else if ("PANTECH".equalsIgnoreCase(manufacturer)) {
            strPath = System.getenv("SECONDARY_STORAGE");
        } else if ("lge".equalsIgnoreCase(manufacturer)) {
            strPath = System.getenv("EXTERNAL_ADD_STORAGE");
        } else if ("KTTech".equalsIgnoreCase(manufacturer)) {
            strPath = System.getenv("EXTERNAL_STORAGE_EXT");
        } else {
            // An unlisted manufacturer gets an empty string, which also sends callers to the mount
            // scan.
            strPath = "";
        }

        return strPath;
    }

    /**
     * 보조 메모리의 PATH 위치를 Return한다.
     *
     * @return 보조 메모리의 PATH 위치
     */
    public static String getExternalMemoryPath(Context context) {
        Logger.verbose(">> getExternalMemoryPath()");

        String strPath = "";

        if (true == isSupportSubMemory(context)) {
            if (true == isApiLevelAtLeast19()) {
                // On API 19 and above this returns the app's own files directory on the secondary
                // volume, not the volume root that getExternalRootMemoryPath returns. It is ""
                // when there is no second volume.
                strPath = getExternalFilesDirPath(context, 1);
            } else {
                strPath = getSecondaryStorageEnvPath();
                // Here null and empty are tested explicitly instead of through TextUtils.isEmpty;
                // the effect is the same.
                if (null == strPath || strPath.length() < 1) {
                    strPath = findVoldMountPath(strPath);
                }
            }
        } else {
            File path = Environment.getExternalStorageDirectory();
            strPath = path.getPath();
        }

        Logger.info("-- return( strPath = %s )", strPath);
        return strPath;
    }

    /**
     * 보조 메모리가 존재하는지를 리턴한다.
     *
     * @return 보조 메모리가 존재하는지 리턴
     */
    public static boolean isSupportExternalMemory(Context context) {
        Logger.verbose(">> isSupportExternalMemory()");

        String strSDPath = "";
        boolean bRetVal = false;
        File path = null;

        try {
            // The method returns true on this branch only when a secondary root exists and its
            // free space qualifies. Any exception in the block, such as StatFs rejecting a bad
            // path, yields false.
            if (true == isSupportSubMemory(context)) {
                long lRetVal = -1;
                long lRetValSD = -1;

                // 메모리 root 경로 획득
                path = Environment.getExternalStorageDirectory();
                Logger.info("++ path.getPath()=" + path.getPath());

                // The root path, not the files directory, is measured, so the comparison is
                // between volume roots.
                strSDPath = getExternalRootMemoryPath(context);
                if (TextUtils.isEmpty(strSDPath)) {
                    Logger.info("-- getExternalMemoryPath() is null");
                    return bRetVal;
                }
                Logger.info("++ strSDPath=" + strSDPath);

                File fileSD = new File(strSDPath + "/");
                try {
                    // A missing directory is logged but does not end the check. On API 19 and
                    // above, getExternalFilesDir(null) asks the platform to create the app's
                    // primary external files directory, and its result is discarded.
                    if (!fileSD.exists()) {
                        Logger.info("-- DeviceWrapper.isSupportExternalMemory(false)");
                        if (isApiLevelAtLeast19()) {
                            context.getExternalFilesDir(null);
                        }
                    }
                } catch (Exception ex) {
                    Logger.error(ex);
                    return bRetVal;
                }

                // MT58, MT62 는 보조 메모리의 가용 용량으로 판단하고,
                // 그 외 단말은 기본 메모리와 보조 메모리의 가용 용량 비교로 판단
                lRetVal = getAvailableStorageBytes(path.getPath());
                // Both sizes come from StatFs. On a path that does not exist StatFs throws, which
                // the outer catch turns into false.
                lRetValSD = getAvailableStorageBytes(strSDPath);

                Logger.info("++ lRetVal = %d, lRetValSD = %d", lRetVal, lRetValSD);

                // For these two UA codes, any positive free space on the secondary path is enough.
                // Each getUACode call reads the UA profile again.
                if (getUACode(context).equals("MT58") || getUACode(context).equals("MT62")) {
                    Logger.info("++ lRetValSD = " + lRetValSD);
                    if (lRetValSD > 0) {
                        bRetVal = true;
                    } else {
                        bRetVal = false;
                    }
                } else {
                    // For other UA codes, secondary counts only when it reports nonzero free space
                    // that differs from primary, since equal values suggest both paths sit on the
                    // same volume. For example, 4,000,000,000 free on each gives false, while
                    // 4,000,000,000 and 900,000,000 give true.
                    if (lRetValSD != 0 && lRetVal != lRetValSD) {
                        Logger.info("++ lRetVal != lRetValSD");
                        bRetVal = true;
                    } else {
                        bRetVal = false;
                    }
                }
            } else {
                Logger.info("++ It's not support a sub memory.");
                // 보조메모리가 존재하지 않는 기기에 대해서는 외부저장소 상태를 통해 판단한다.
                bRetVal = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
            }
        } catch (Exception e) {
            e.printStackTrace();
            bRetVal = false;
        }

        Logger.info("-- return( bRetVal = %d )", bRetVal);
        return bRetVal;
    }

    /**
     * 모델에 해당되는 보조 메모리가 존재 여/불여 boolean 값을 return한다.
     *
     * @return 모델에 해당되는 보조 메모리가 존재 여/불여 boolean 값을 return한다.
     */
    public static boolean isSupportSubMemory(Context context) {
        Logger.verbose(">> isSupportSubMemory()");

        boolean bRetVal = true;
        String strUACode = getUACode(context);
        // A blank UA code, as when no profile is found, defaults to true, so sub memory is
        // assumed.
        if (StringUtil.isBlank(strUACode)) {
            return bRetVal;
        }

        // Any listed UA code means the device has no separate sub memory; every other non-blank
        // code gives true. Matching is exact and case-sensitive.
        if (strUACode.equals("MT49") || strUACode.equals("SSMD") || strUACode.equals("SK97") || strUACode.equals("LGDE") || strUACode.equals("SKB1")
                || strUACode.equals("MT51") || strUACode.equals("XXC3") || strUACode.equals("SKB2") || strUACode.equals("LGED") || strUACode.equals("SKB3")
                || strUACode.equals("SSNP") || strUACode.equals("SKB6") || strUACode.equals("XXC7") || strUACode.equals("SSNR") || strUACode.equals("HT17")
                || strUACode.equals("HT14") || strUACode.equals("MT55") || strUACode.equals("SE02") || strUACode.equals("HT11") || strUACode.equals("MT57")
                || strUACode.equals("MT56") || strUACode.equals("SE06") || strUACode.equals("SE07") || strUACode.equals("KTW1") || strUACode.equals("KPWB")
                || strUACode.equals("KSWS") || strUACode.equals("ZZAJ") || strUACode.equals("SKX1") || strUACode.equals("LGEM") || strUACode.equals("SKX0")
                || strUACode.equals("LGEN") || strUACode.equals("SP04") || strUACode.equals("SKX2") || strUACode.equals("KTW4") || strUACode.equals("ZZAW")
                || strUACode.equals("LGFB") || strUACode.equals("LGFC") || strUACode.equals("SKY0") || strUACode.equals("SKY1") || strUACode.equals("KTW5")
                || strUACode.equals("HT21") || strUACode.equals("LGEP") || strUACode.equals("LGFD") || strUACode.equals("T009") || strUACode.equals("T008")
                || strUACode.equals("T003")) {
            bRetVal = false;
        } else {
            bRetVal = true;
        }

        Logger.info("-- return( bRetVal=%b )", bRetVal);

        return bRetVal;
    }

    /**
     * 사용 가능한 내부 메모리 용량을 return 한다.
     *
     * @return 사용 가능한 내부 메모리 용량을 return 한다.
     */
    public static long getAvailableInternalMemorySize() {
        Logger.verbose(">> getAvailableInternalMemorySize()");
        long lRetVal;
        File path;
        path = Environment.getDataDirectory();
        // 시스템 예약 영역 10MB 를 제외한다.
        lRetVal = getAvailableStorageBytes(path.getPath()) - 10485760L;
        // Clamped at zero so a nearly full partition never reports a negative size: 50,000,000
        // free bytes gives 39,514,240, while 8,000,000 gives 0.
        if (lRetVal < 0) {
            lRetVal = 0;
        }
        Logger.info("-- return( lRetVal=%l )", lRetVal);
        return lRetVal;
    }

    /**
     * 보조 메모리를 지원하는 단말에서 외부 저장소의 사용 가능한 용량을 return 한다.
     *
     * @return 사용가능한 외부 메모리 용량
     */
    public static long getAvailableSubMemorySize(Context context) {
        Logger.verbose(">> getAvailableSubMemorySize()");
        // Stays -1 when sub memory is unsupported or StatFs fails. When sub memory is supported,
        // the measured path is the primary external storage directory, not the secondary path from
        // getExternalMemoryPath.
        long lRetVal = -1;

        try {
            if (true == isSupportSubMemory(context)) {
                File path = Environment.getExternalStorageDirectory();
                lRetVal = getAvailableStorageBytes(path.getPath());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        Logger.info("-- return( available sub memory size. lRetVal=%l )", lRetVal);
        return lRetVal;
    }

    /**
     * 사용가능한 보조 메모리 용량을 return 한다.
     *
     * @return 사용가능한 보조 메모리 용량
     */
    public static long getAvailableExternalMemorySize(Context context) {
        Logger.verbose(">> getAvailableExternalMemorySize()");
        long lRetVal = -1;

        // isSupportExternalMemory and getExternalMemoryPath each look up the UA code again, so one
        // call re-reads the UA profile several times.
        if (true == isSupportExternalMemory(context)) {
            // Stays -1 whenever isSupportExternalMemory answers false.
            lRetVal = getAvailableStorageBytes(getExternalMemoryPath(context));
        }

        Logger.info("-- return( available external memory size. lRetVal=%l )", lRetVal);
        return lRetVal;
    }

    @TargetApi(18)
    private static long getAvailableStorageBytes(String path) {
        long lSize = 0;
        long lBlockSize = 0;
        StatFs fs = new StatFs(path);

        // The long-returning StatFs methods exist from API 18; below that the int getters are
        // used. Because lBlockSize is a long, the int block count is widened before multiplying,
        // so 1,000,000 blocks of 4,096 bytes give 4,096,000,000 without int overflow.
        if (18 <= getApiLevelNumber()) {
            lBlockSize = fs.getBlockSizeLong();
            lSize = fs.getAvailableBlocksLong() * lBlockSize;
        } else {
            lBlockSize = fs.getBlockSize();
            lSize = fs.getAvailableBlocks() * lBlockSize;
        }

        return lSize;
    }

    /**
     * 사용자 UA PROFILE DATA를 return한다.
     *
     * @return 사용자 UA PROFILE DATA
     */
    public static String getUAProfileData(Context context) {
        Logger.verbose(">> getUAProfileData()");
        String strUAProfile = "";

        // In mock mode the method returns Constants.serviceKey at once, before any model lookup.
        if (AppConfig.mockMode) {
            if ("".equals("")) {
                return Constants.serviceKey;
            }
        }

        // Model substrings are tested in order and the first match picks a fixed 25-character
        // profile, so order matters when a model contains more than one listed substring. Models
        // matching none fall through to the system file and then to reflection.
        String strModelName = getModelName();
        Logger.info("++ strModelName=" + strModelName);

        // The HD check uses lastIndexOf but tests only for presence, so its position does not
        // matter.
        if (strModelName.indexOf("Desire") != -1) {
            if (strModelName.lastIndexOf("HD") != -1) {
                strUAProfile = "0106CKTW45009480800447716";
            } else {
                strUAProfile = "0106CHT145009480800447716";
            }
        } else if (strModelName.indexOf("A853") != -1) {
            strUAProfile = "0106CMT555009480800447716";
        } else if (strModelName.indexOf("XT720") != -1) {
            strUAProfile = "01062MT494511480854221124";
        } else if (strModelName.indexOf("SU310") != -1) {
            strUAProfile = "0108CLGEC4511320480483316";
        } else if (strModelName.indexOf("MB525") != -1) {
            strUAProfile = "01062MT574511480854221124";
        } else if (strModelName.indexOf("X10i") != -1) {
            strUAProfile = "0106CSE0245AD480800447716";
        } else if (strModelName.indexOf("MB501") != -1) {
            strUAProfile = "01067MT5645AD320480221124";
        } else if (strModelName.indexOf("SU370") != -1) {
            strUAProfile = "01083LGED4511320480483316";
        } else if (strModelName.indexOf("Nexus S") != -1) {
            // These two branches choose by carrier. isOtherCarrier is true only for the second and
            // third carrier labels; a blank or first-label carrier takes the else branch.
            if (isOtherCarrier(context)) {
                strUAProfile = "0108CSSNU50AD480800230016";
            } else {
                strUAProfile = "0108CSSNL50AD480800230016";
            }
        } else if (strModelName.indexOf("LT15i") != -1) {
            strUAProfile = "0108CSE0650AD480854230016";
        } else if (strModelName.indexOf("Sensation") != -1) {
            strUAProfile = "0108CHT1750AD540960230016";
        } else if (strModelName.indexOf("Nexus One") != -1) {
            if (isOtherCarrier(context)) {
                strUAProfile = "0106CKTW124AD480800220016";
            } else {
                strUAProfile = "0106CHT1124AD480800220016";
            }
        } else if (strModelName.indexOf("A630K") != -1) {
            strUAProfile = "0106CKPWB24AD480800210016";
        } else if (strModelName.indexOf("M130K") != -1) {
            strUAProfile = "0106CKSWS24AD480800220016";
        } else if (strModelName.indexOf("M130L") != -1) {
            strUAProfile = "0106CZZAJ24AD480800210016";
        } else if (strModelName.indexOf("M180L") != -1) {
            strUAProfile = "0106CZZAL27AD600986220016";
        } else if (strModelName.indexOf("M250K") != -1) {
            strUAProfile = "0106CSP014611480754442216";
        } else if (strModelName.indexOf("A710K") != -1) {
            strUAProfile = "0106CSKX14611480754442216";
        } else if (strModelName.indexOf("KU3700") != -1) {
            strUAProfile = "01083LGEM4511320480483316";
        } else if (strModelName.indexOf("M250L") != -1) {
            strUAProfile = "0106CSP024611480754442216";
        } else if (strModelName.indexOf("A720L") != -1) {
            strUAProfile = "0106CSKX04611480754442216";
        } else if (strModelName.indexOf("LU3700") != -1) {
            strUAProfile = "01083LGEN4511320480483316";
        } else if (strModelName.indexOf("HTC Raider") != -1) {
            strUAProfile = "0106CHT1824AD480800220016";
        } else if (strModelName.indexOf("ST18i") != -1) {
            strUAProfile = "01083SE074511320480483316";
        } else if (strModelName.indexOf("MB861") != -1) {
            strUAProfile = "0106CMT604611480854221124";
        } else if (strModelName.indexOf("KU5900") != -1) {
            strUAProfile = "0108CLGEY4511320480483316";
        } else if (strModelName.indexOf("LU6800") != -1) {
            strUAProfile = "0108CLGEZ4511320480483316";
        } else if (strModelName.indexOf("LU3000") != -1) {
            strUAProfile = "0108CLGFB4511320480483316";
        } else if (strModelName.indexOf("A780L") != -1) {
            strUAProfile = "0106CSKY24611480754442216";
        } else if (strModelName.indexOf("A725L") != -1) {
            strUAProfile = "0106CSKY14611480754442216";
        } else if (strModelName.indexOf("A770K") != -1) {
            strUAProfile = "0106CSKX34611480754442216";
        } else if (strModelName.indexOf("A750K") != -1) {
            strUAProfile = "0106CSKX24611480754442216";
        } else if (strModelName.indexOf("M290K") != -1) {
            strUAProfile = "01083SP044511320480483316";
        } else if (strModelName.indexOf("M220L") != -1) {
            strUAProfile = "0106CZZAW24AD480800220016";
        } else if (strModelName.indexOf("LU3100") != -1) {
            strUAProfile = "01083LGFC4511320480483316";
        } else if (strModelName.indexOf("A690L") != -1) {
            strUAProfile = "01083SKY04511320480483316";
        } else if (strModelName.indexOf("Galaxy Nexus") != -1) {
            strUAProfile = "0108CSSO050AD720280230016";
        } else if (strModelName.indexOf("Nexus 5") != -1) {
            strUAProfile = "01062000450AD720280230016";
        } else if (strModelName.indexOf("Nexus 4") != -1) {
            strUAProfile = "01062000350AD720280230016";
        } else if (strModelName.indexOf("SM-N900K") != -1) {
            strUAProfile = "01062SP0I50AD720280230016";
        } else if (strModelName.indexOf("SM-N900L") != -1) {
            strUAProfile = "01062SP0H50AD720280230016";
        } else if (strModelName.indexOf("LG-F350K") != -1) {
            strUAProfile = "01062LGG950AD720280230016";
        } else if (strModelName.indexOf("LG-F350L") != -1) {
            strUAProfile = "01062LGGA50AD720280230016";
        } else if (strModelName.indexOf("LG-F200K") != -1) {
            strUAProfile = "01062LGFT50AD720280230016";
        } else if (strModelName.indexOf("LG-F200L") != -1) {
            strUAProfile = "01062T02250AD720280230016";
        } else if (strModelName.indexOf("SHV-E210K") != -1) {
            strUAProfile = "01062SP0A50AD720280230016";
        } else if (strModelName.indexOf("SHV-E210L") != -1) {
            strUAProfile = "01062T01850AD720280230016";
        } else if (strModelName.indexOf("SHV-E300K") != -1) {
            strUAProfile = "01062SP0E50AD720280230016";
        } else if (strModelName.indexOf("SHV-E300L") != -1) {
            strUAProfile = "01062T03150AD720280230016";
        } else if (strModelName.indexOf("SHV-E330K") != -1) {
            strUAProfile = "01062SP0F50AD720280230016";
        } else if (strModelName.indexOf("SHV-E330L") != -1) {
            strUAProfile = "01062T03550AD720280230016";
        } else if (strModelName.indexOf("M280S") != -1) {
            strUAProfile = "0108CSSNV50AD480800230016";
        } else if (strModelName.indexOf("SU690") != -1) {
            strUAProfile = "01083LGEF4511480800483316";
        } else if (strModelName.indexOf("MZ601") != -1) {
            strUAProfile = "01062MT594511480854221124";
        } else {

            // Fallback for unlisted models: the profile is read from a fixed system file, the same
            // one isUafieldFilePresent checks.
            File file = new File("/system/skt/ua/uafield.dat");
            if (file != null) {
                BufferedReader bufferRead = null;
                FileReader reader = null;
                try {
                    reader = new FileReader(file);
                    if (null != reader) {
                        bufferRead = new BufferedReader(reader);

                        if (null != bufferRead) {
                            // UA 프로파일은 25자
                            char[] chBuff = new char[25];

                            int nBuffSize = 25;
                            // Only a read that returns exactly 25 characters is accepted. A
                            // shorter file leaves the profile empty, so the reflection step runs
                            // next.
                            if (nBuffSize == bufferRead.read(chBuff, 0, 25)) {
                                strUAProfile = String.valueOf(chBuff);
                            }
                        }
                    }
                } catch (FileNotFoundException e) {
                    Logger.error(e);
                } catch (IOException e) {
                    Logger.error(e);
                } catch (Exception e) {
                    Logger.error(e);
                } finally {
                    // Both readers are closed. Closing the BufferedReader also closes the
                    // FileReader, and a second close on a closed reader has no effect.
                    if (null != bufferRead) {
                        try {
                            bufferRead.close();
                        } catch (IOException iox) {
                            iox.printStackTrace();
                        }
                    }
                    if (null != reader) {
                        try {
                            reader.close();
                        } catch (IOException iox) {
                            iox.printStackTrace();
                        }
                    }
                }
            }
        }

        // Reached when no model matched and the file gave nothing. TelephonyManager is searched by
        // reflection for a public no-argument method named getUAField and invoked with a null
        // receiver, which works only if the method is static. A missing method or any invocation
        // failure leaves an empty string.
        if (null == strUAProfile || 0 == strUAProfile.length()) {

            String className = "android.telephony.TelephonyManager";
            String methodName = "getUAField";
            Method m;
            try {
                Class targetClass = Class.forName(className);
                m = targetClass.getMethod(methodName);
                strUAProfile = (String) m.invoke(null);
            } catch (Exception e) {
                Logger.error(e);
                strUAProfile = "";
            }
        }

        Logger.info("-- return ( strUAProfile : " + strUAProfile + " )");
        return strUAProfile;
    }

    /**
     * UA 프로파일 데이터에서 단말의 UA 코드(인덱스 5~8 의 4 문자)를 얻는다.
     */
    public static String getUACode(Context context) {
        Logger.verbose(">> getUACode()");
        String strUACD = "";

        if (AppConfig.mockMode) {
            // Mock mode skips the profile entirely and returns Constants.serviceCode.
            strUACD = Constants.serviceCode;
        } else {
            String strUAProfile = getUAProfileData(context);
            // A profile shorter than nine characters makes substring throw. The exception is
            // caught and the code becomes empty, just as it does for an empty profile.
            if (null != strUAProfile && strUAProfile.length() > 0) {
                try {
                    strUACD = strUAProfile.substring(5, 9);
                } catch (Exception e) {
                    Logger.error(e);
                    strUACD = "";
                }
            }
        }

        Logger.info("-- return( strUACode = %s )", strUACD);
        return strUACD;
    }

    public static int getLcdWidth(Context context) {
        Logger.verbose("++ DeviceWrappergetLCDWidth()");

        WindowManager wm;
        Display display = null;
        int lWidth = 0;

        // A null context, or any failure while reading the default display, returns 0.
        if (null != context) {
            try {
                wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                display = wm.getDefaultDisplay();
                lWidth = display.getWidth();
            } catch (Exception e) {
                e.printStackTrace();
                lWidth = 0;
            }
        }

        Logger.info("-- DeviceWrappergetLCDWidth(" + lWidth + ")");
        return lWidth;
    }

    /**
     * 가입된 전화번호를 얻는다
     *
     * @return String MDN
     */
    public static String getMdn(Context context) {
        Logger.verbose(">> getMDN()");
        String strMDN = "";
        int simState = -1;

        // Mock mode returns Constants.phoneNumber, which is trimmed below if it is non-empty.
        if (AppConfig.mockMode) {
            strMDN = Constants.phoneNumber;
        } else if (null != context) {
            try {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                if (null != tm) {
                    simState = tm.getSimState();

                    // "MT62" 모델에서 SIM 이 없으면 null 을 반환한다.
                    if (getUACode(context).equals("MT62") && TelephonyManager.SIM_STATE_ABSENT == simState) {
                        Logger.info("-- return( null, simState=%d )", simState);
                        return null;
                    }
                    strMDN = tm.getLine1Number();
                    Logger.info("++ strMDN = %s", strMDN);

                    if (strMDN != null && strMDN.length() > 0) {
                        // Every occurrence of +82 becomes 0, e.g. +821012345 becomes 01012345;
                        // numbers without that prefix are unchanged.
                        strMDN = strMDN.replace("+82", "0");
                    }
                }
            } catch (Exception e) {
                // Any exception, such as a permission failure on getLine1Number, is printed and
                // leaves strMDN at its last assigned value, normally empty.
                e.printStackTrace();
            }
        }

        // Trimming runs after both the mock path and the device path, so surrounding spaces never
        // reach callers.
        if (strMDN != null && strMDN.length() > 0) {
            strMDN = strMDN.trim();
        }

        Logger.info("-- return( strMDN=%s )", strMDN);
        return strMDN;
    }

    /**
     * 현재 사용의 이동통신 사업자의 코드를 얻는다
     * <p/>
     *
     * @return 사업자 코드(SIM 사업자 번호로 판단), 그 외는 빈 문자열
     */
    public static String getCarrier(Context context) {
        Logger.verbose(">> getCarrier()");

        // Mock mode overrides the SIM only when Constants.carrierName is not blank; otherwise the
        // device is queried even in mock mode.
        if (AppConfig.mockMode && !StringUtil.isBlank(Constants.carrierName)) {
            Logger.info("-- return ( %s )", Constants.carrierName);
            return Constants.carrierName;
        }

        String strCarrier = "";

        if (null != context) {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (null != tm) {
                // getSimOperator gives the SIM's MCC and MNC digits; an empty value leaves the
                // carrier empty.
                String strNetworkOperator = tm.getSimOperator();
                Logger.info("++ strNetworkOperator = %s", strNetworkOperator);

                if (!StringUtil.isBlank(strNetworkOperator)) {
                    // indexOf searches the whole digit string, not only the network code, and the
                    // tests run in order. 45005 gives the first label, 45002, 45004 or 45008 the
                    // second, 45006 the third, and any other value an empty string.
                    if (strNetworkOperator.indexOf("05") != -1) {
                        strCarrier = "SKT";
                    } else if (strNetworkOperator.indexOf("02") != -1 || strNetworkOperator.indexOf("04") != -1 || strNetworkOperator.indexOf("08") != -1) {
                        strCarrier = "KTF";
                    } else if (strNetworkOperator.indexOf("06") != -1) {
                        strCarrier = "LGT";
                    }
                }
            }
        }
        Logger.info("-- return ( %s )", strCarrier);

        return strCarrier;
    }

    /**
     * 현재 사업자 코드가 KTF 또는 LGT 인지 여부를 얻는다
     * <p/>
     *
     * @return KTF 또는 LGT 이면 true
     */
    public static boolean isOtherCarrier(Context context) {
        Logger.verbose(">> isOtherCarrier()");
        boolean bRet = false;
        // In mock mode with a non-blank Constants.carrierName, that name is the one compared.
        String strCarrier = getCarrier(context);
        Logger.info("++ strCarrier = %s", strCarrier);

        // Only the second and third labels from getCarrier count. An unknown or blank carrier
        // gives false.
        bRet = !StringUtil.isBlank(strCarrier) && (strCarrier.equals("KTF") || strCarrier.equals("LGT")) ? true : false;

        Logger.info("-- return ( " + bRet + " )");
        return bRet;
    }

    /**
     * 모바일 데이터망이 연결(또는 연결 중) 상태인가를 리턴한다.
     *
     * @return boolean
     */
    public static boolean isUsingMobile(Context context) {
        Logger.verbose(">> isUsingMobile()");
        boolean bRet = false;

        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (null != cm) {
                // getNetworkInfo returns null when the device has no mobile network type. The
                // resulting NullPointerException lands in the catch, and the result is false. A
                // connecting state counts as using mobile.
                bRet = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).isConnectedOrConnecting();
            }
        } catch (Exception e) {
            e.printStackTrace();
            bRet = false;
        }
        Logger.info("-- return( isUsingMobile=%b )  : ", bRet);

        return bRet;
    }

    /**
     * 와이파이가 켜져 있고 SSID 가 있는 AP 에 연결되어 있는지 확인
     */
    public static boolean isEnableWifi(Context context) {
        Logger.verbose(">> isEnableWifi()");
        boolean bEnabled = false;
        // The WifiManager is fetched outside the try, so a null context throws out of the method
        // rather than returning false.
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        try {
            WifiInfo wInfo = wifiManager.getConnectionInfo();
            ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mWifi = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            boolean isConnected = mWifi.isConnected();

            String name = wInfo.getSSID();
            // All four conditions must hold: the radio is enabled, the SSID is non-null and
            // non-empty, and the Wi-Fi NetworkInfo reports connected.
            if (wifiManager.getWifiState() == WifiManager.WIFI_STATE_ENABLED && name != null && !name.equals("") && isConnected) {
                bEnabled = true;
            } else {
                bEnabled = false;
            }

            Logger.info("-- return( bEnabled=" + bEnabled + " )");
        } catch (NullPointerException e) {
            e.printStackTrace();
            Logger.info("-- return( bEnabled=false )");
            bEnabled = false;
        }

        return bEnabled;
    }

    /**
     * Method to check whether Network is Available
     *
     * @param context
     * @return boolean
     */
    public static boolean isNetworkAvailable(Context context) {
        boolean isAvailable = false;
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

            // No active network gives false; otherwise both connected and connecting count. Any
            // exception, including one from a null context, yields false.
            isAvailable = connectivityManager.getActiveNetworkInfo() != null ? connectivityManager.getActiveNetworkInfo().isConnectedOrConnecting() : false;
        } catch (Exception ex) {
            isAvailable = false;
        }

        return isAvailable;
    }

    /**
     * ConnectivityManager를 이용하여 WIFI 및 모바일 데이터망 등을 통해 망 연결 상태를 체크한다.
     *
     * @return WIFI 또는 모바일 데이터망이 연결된 경우 true 반환.
     */
    public static boolean isValidNetworkState(Context context) {
        boolean bRet = false;

        Logger.verbose(">> isValidNetworkState()");

        if (null == context) {
            Logger.info("-- return( false, getActivity() is null )");
            return bRet;
        }

        ConnectivityManager cnnMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (null != cnnMgr) {
            // Either Wi-Fi or mobile must be fully connected; unlike isNetworkAvailable and
            // isUsingMobile, a connecting state does not count. Each null check covers devices
            // that lack that network type.
            if ((null != cnnMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI) && true == cnnMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnected()) ||
                    (null != cnnMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) && true == cnnMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).isConnected())) {
                bRet = true;
                Logger.verbose("-- isValidNetworkState() true");
            } else {
                Logger.verbose("-- isValidNetworkState() false");
            }
        } else {
            Logger.info("-- return( false, ConnectivityManager is null )");
        }

        return bRet;
    }

    /**
     * 로밍 상태 여부를 얻는다.
     */
    public static boolean isRoaming(Context context) {
        Logger.verbose(">> isRoaming()");
        boolean bRet = false;

        // Every failure to obtain information is treated as roaming: a null context, a null
        // manager, a null array and an empty array all return true.
        if (null == context) {
            Logger.info("-- return ( true, context is null )");
            return true;
        }

        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (null == cm) {
            Logger.info("-- return ( true, fail to get a current connect mgr. )");
            return true;
        }
        NetworkInfo[] netInfo = cm.getAllNetworkInfo();
        if (null == netInfo) {
            Logger.info("-- return ( true, fail to get current network's info. )");
            return true;
        }
        int nNetInfoCount = netInfo.length;
        Logger.info("++ nNetInfoCount = %d", nNetInfoCount);
        if (nNetInfoCount >= 1) {
            for (int i = 0; i < nNetInfoCount; i++) {
                if (null != netInfo[i]) {
                    // A single roaming network is enough to return true. Null entries are skipped,
                    // and the result is false only when every entry has been checked without a
                    // hit.
                    if (netInfo[i].isRoaming()) {
                        bRet = true;
                        Logger.info("-- return ( true, all nework is Roaming state. )");
                        return bRet;
                    }
                }
            }
            bRet = false;
            Logger.info("-- return ( false )");
        } else {
            bRet = true;
            Logger.info("-- return ( true, current network's info count is less than 1. )");
        }

        return bRet;
    }

    /**
     * SD 카드 경로가 잘못 보이는 단말인지 UA 코드로 판단한다.
     */
    public static boolean hasInvalidSDCardPath(Context context) {
        Logger.verbose(">> hasInvalidSDCardPath()");
        boolean bResult = false;

        String strUACD = getUACode(context);
        if (null == strUACD) {
            Logger.error("strUACD is null");
        } else {
            // The three UA codes are compared case-insensitively; any other code, including an
            // empty one, gives false.
            if (strUACD.equalsIgnoreCase("SKBA") || strUACD.equalsIgnoreCase("HT18") || strUACD.equalsIgnoreCase("SSR7")) {
                bResult = true;
            }
        }

        return bResult;
    }

    /**
     * 단말에 설치된 안드로이드 버전이 파라미터로 넘겨준 버전보다 높은지 판단한다.
     *
     * @param compareVersion 비교할 버전
     * @return boolean 설치된 버전이 더 높으면 return true, 아니면 return false
     */
    public static boolean isOSVersionUpper(String compareVersion) {
        Logger.verbose(">> TDUtility::isUpperVersion()");
        Logger.info("++ strCompareVersion=" + compareVersion);
        String strOSVersion = getOSVersion();
        if (strOSVersion == null || compareVersion == null) {
            Logger.info("-- return false");
            return false;
        }
        Logger.info("++ strOSVersion=" + strOSVersion);

        // A release of M is mapped to 6.0 before parsing.
        if ("M".equalsIgnoreCase(strOSVersion)) {
            strOSVersion = "6.0";
        }
        // A release made of digits only, such as "10", is compared as "10.0".
        if (strOSVersion.matches("\\d+")) {
            strOSVersion = strOSVersion + ".0";
        }
        int nOsDotPos = strOSVersion.indexOf('.');
        int nCompareDotPos = compareVersion.indexOf('.');

        // If either version still has no dot, the result is false.
        if ((nCompareDotPos <= -1) || (nOsDotPos <= -1)) {
            Logger.info("-- return false");
            return false;
        }

        // Parsing needs digits on both sides of the first dot, so compareVersion must have exactly
        // one dot. A value such as 4.4.2 leaves the rear part 4.2, which Integer.valueOf rejects
        // with an uncaught NumberFormatException.
        int nOSFront = Integer.valueOf(strOSVersion.substring(0, nOsDotPos));
        int nOSRear = Integer.valueOf(strOSVersion.substring(nOsDotPos + 1, strOSVersion.length()));

        Logger.info("++ nOSFront=" + nOSFront);
        Logger.info("++ nOSRear=" + nOSRear);

        int nCompareFront = Integer.valueOf(compareVersion.substring(0, nCompareDotPos));
        int nCompareRear = Integer.valueOf(compareVersion.substring(nCompareDotPos + 1, compareVersion.length()));

        Logger.info("++ nCompareFront=" + nCompareFront);
        Logger.info("++ nCompareRear=" + nCompareRear);

        // The OS version must be strictly greater. OS 4.4 against 4.3 gives true because the
        // fronts match and 4 > 3; against 4.4 or 5.0 it gives false. Rears compare as integers, so
        // OS 4.4 against 4.10 gives false because 4 < 10.
        if (nOSFront > nCompareFront) {
            Logger.info("-- return true");
            return true;
        } else if (nOSFront == nCompareFront) {
            if (nOSRear > nCompareRear) {
                Logger.info("-- return true");
                return true;
            }
        }

        Logger.info("-- return false");
        return false;
    }

    public static int getStatusBarHeight(Context context) {
        Logger.verbose(">> getStatusBarHeight()");
        int result = -1;
        // Only an Activity context reads the platform status_bar_height dimension. A missing
        // resource, or any other kind of context, leaves -1 and triggers the estimate.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                result = activity.getResources().getDimensionPixelSize(resourceId);
            }
        }

        if (result < 0) {
            float density = context.getResources().getDisplayMetrics().density;
            // The estimate is 25 density-independent pixels rounded up, e.g. density 2.75 gives
            // 68.75 and then 69. A resource that resolves to 0 px is kept, because only negative
            // values trigger the estimate.
            result = (int) Math.ceil(density * 25);
        }

        return result;
    }

    /**
     * Context 의 package명을 얻는다
     *
     * @return Application's package name
     */
    public static String getAppPackageName(Context context) {
        Logger.verbose(">> getPackageName()");
        String strPackageName = "";
        // A null context yields an empty string instead of an exception.
        if (null == context) {
            return strPackageName;
        }
        strPackageName = context.getPackageName();
        return strPackageName;
    }

    /**
     * 패키지명을 이용하여 APK의 버전코드를 반환한다.
     *
     * @param strPackageName
     * @return 버전코드, 설치되지 않은 경우 -1
     */
    public static int getAppVersionCode(Context context, String strPackageName) {
        Logger.debug(">> getAppVersionCode(%s)", strPackageName);
        // -1 is kept when the package is not installed; the NameNotFoundException is logged, not
        // rethrown.
        int nAppVersionCode = -1;
        try {
            PackageManager packageMgr = context.getPackageManager();
            // Flags 0 requests only the basic PackageInfo fields, and versionCode is among them.
            PackageInfo info = packageMgr.getPackageInfo(strPackageName, 0);
            nAppVersionCode = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            Logger.error(e);
        }

        Logger.debug("-- return( nAppVersionCode=%d )", nAppVersionCode);
        return nAppVersionCode;
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getAppVersionName(Context context, String strPackageName) {
        // An uninstalled package yields an empty string. For an installed package the result is
        // whatever versionName holds, which can be null.
        String appVersionName = "";
        try {
            PackageManager packageMgr = context.getPackageManager();
            PackageInfo info = packageMgr.getPackageInfo(strPackageName, 0);
            appVersionName = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {

        }
        return appVersionName;
    }

    /**
     * Uafield.dat file Path, /system/skt/ua/
     */
    public static boolean isUafieldFilePresent() {
        // This is the same file that getUAProfileData reads as its fallback.
        File strUAProfile = new File("/system/skt/ua/uafield.dat");
        return (strUAProfile != null) && strUAProfile.exists();
    }

    public static boolean isApiLevelAtLeast12() {
        return DeviceInfo.getApiLevelNumber() >= 12;
    }

    public static boolean isApiLevelAtLeast19() {
        // Also true for a pre-release build whose codename matches the given string
        // case-insensitively, even if SDK_INT is still below 19.
        return getApiLevelNumber() >= 19 || Build.VERSION.CODENAME.equalsIgnoreCase("keylimepie");
    }

    public static boolean isSkafVersionSupported(Context context) {
        boolean bSkafVersionSupport = false;
        // Reads the installed version name of a fixed package; an uninstalled package or an empty
        // name leaves the result false.
        String strAppVersionName = DeviceInfo.getAppVersionName(context, "com.skt.skaf.A000Z00040");
        if (strAppVersionName != null && !strAppVersionName.equals("")) {

            // Only the first two dot-separated parts are compared numerically, against 4 and 38.
            // 4.40 and 5.0 pass, while 4.37 fails and so does 4.5, because 5 < 38. A name with no
            // dot throws ArrayIndexOutOfBoundsException and a non-numeric part throws
            // NumberFormatException; neither is caught.
            String[] strAppVersion = strAppVersionName.split("[.]");
            String[] strSpecVersion = "4.38".split("[.]");

            int nAppFVersion = Integer.parseInt(strAppVersion[0]);
            int nAppRVersion = Integer.parseInt(strAppVersion[1]);
            int nSpecFVersion = Integer.parseInt(strSpecVersion[0]);
            int nSpecRVersion = Integer.parseInt(strSpecVersion[1]);

            if (nAppFVersion > nSpecFVersion) {
                bSkafVersionSupport = true;
            } else if (nAppFVersion == nSpecFVersion) {
                if (nAppRVersion >= nSpecRVersion) {
                    bSkafVersionSupport = true;
                } else {
                    bSkafVersionSupport = false;
                }
            } else {
                bSkafVersionSupport = false;
            }
        }
        return bSkafVersionSupport;
    }

    private static String getExternalFilesDirPath(Context context, int index) {
        String strPath = "";
        File path;
        // select external storage
        File[] externalFilesDirs = ContextCompat.getExternalFilesDirs(context, "");
        // An index past the end or a null entry gives an empty string, which callers read as no
        // secondary storage.
        if (externalFilesDirs != null && index < externalFilesDirs.length) {
            path = externalFilesDirs[index];
            if (path != null) {
                strPath = path.getPath();
            }
        }
        return strPath;
    }

    public static String getAndroidId(Context context) {
        Logger.verbose(">> getAndroidID()");

        // The value is read from the secure settings provider on each call and is not cached here.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
