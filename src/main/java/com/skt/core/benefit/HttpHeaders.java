/*
 * Builds the string values of custom HTTP request headers that describe the client: content types,
 * a user agent, a hashed device identifier, device and app details, and the current network and
 * carrier. getOperatorHeader asks TelephonyManager for the radio network type. When that type is
 * not one of the listed cellular ones, it falls back to ConnectivityManager for Wi-Fi or Ethernet,
 * and it formats operator codes as MCC/MNC pairs. Each method reads device state again on every
 * call; nothing is cached.
 */
package com.skt.core.benefit;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.skt.common.utility.DeviceInfo;

public class HttpHeaders
{
	public static final String getJsonContentType() {
        return "application/json";
    }

	public static final String getJsonContentTypeUtf8() {
        return "application/json; charset=UTF-8";
    }

	public static final String getUserAgentHeader(Context oContext) {
        return UserAgentProvider.buildUserAgent(oContext, "Tlife");
    }

	/**
	 * A non-empty Android ID is replaced by its 64-character SHA-256 hex from AesCipher.sha256Hex,
	 * and an empty one produces just "uuid:".
	 */
	public static final String getUuidHeader(Context oContext) {
        String androidId = DeviceInfo.getAndroidId(oContext);
        if (TextUtils.isEmpty(androidId))
        {
        	androidId = "";
        }
        else {
        	androidId = AesCipher.sha256Hex(androidId);
        }
        return "uuid:" + androidId;
    }

	/**
	 * Builds comma-separated key=value pairs in a fixed order, e.g.
	 * "model=X,fwVersion=Y,pkgVersion=pkg/code,rootDetection=no,isWifiOnly=no,manufacturer=Z".
	 * rootDetection follows DeviceInfo.hasSuBinary(), and isWifiOnly is yes when the device lacks
	 * the telephony feature.
	 */
	public static final String getModelInfoHeader(Context oContext) {
        StringBuilder modelInfo = new StringBuilder(256);
        modelInfo
        	.append("model=")
        	.append(DeviceInfo.getModelName())
        	.append(",");
        modelInfo
        	.append("fwVersion=")
        	.append(DeviceInfo.getOSVersion())
        	.append(",");
        modelInfo
        	.append("pkgVersion=")
        	.append(DeviceInfo.getAppPackageName(oContext) + "/" + DeviceInfo.getAppVersionCode(oContext, DeviceInfo.getAppPackageName(oContext)))
        	.append(",");
        modelInfo
        	.append("rootDetection=")
        	.append(DeviceInfo.hasSuBinary() ? "yes" : "no")
        	.append(",");
        modelInfo
        	.append("isWifiOnly=")
        	.append(HttpHeaders.lacksTelephony(oContext) ? "yes" : "no")
        	.append(",");
        modelInfo
        	.append("manufacturer=")
        	.append(DeviceInfo.getManufacturer());

        return modelInfo.toString();
    }

	/**
	 * Produces text such as "lte";operator="123/45",sim-operator="123/45", with the network name
	 * in quotes first, then the network operator and the SIM operator.
	 */
	public static final String getOperatorHeader(Context oContext) {
        TelephonyManager telephonyManager =
                (TelephonyManager) oContext.getSystemService(Context.TELEPHONY_SERVICE);
        return String.format("\"%s\";operator=\"%s\",sim-operator=\"%s\"",
                HttpHeaders.getNetworkTypeName(telephonyManager.getNetworkType(), oContext),
                HttpHeaders.formatOperator(telephonyManager.getNetworkOperator()),
                HttpHeaders.formatOperator(telephonyManager.getSimOperator()));
    }

    /**
     * The absence of the telephony system feature is what the model header reports as Wi-Fi-only.
     */
    private static boolean lacksTelephony(Context oContext) {
        PackageManager packageManager = oContext.getPackageManager();
        return !packageManager.hasSystemFeature(PackageManager.FEATURE_TELEPHONY);
    }

    /**
     * Maps the listed cellular network type constants to lowercase names; any other value, such as
     * NETWORK_TYPE_UNKNOWN or a newer radio type, falls through to the active connection type.
     */
    private static String getNetworkTypeName(int natworkType, Context oContext) {
        switch (natworkType) {
        case android.telephony.TelephonyManager.NETWORK_TYPE_1xRTT:
            return "1xrtt";
        case android.telephony.TelephonyManager.NETWORK_TYPE_CDMA:
            return "cdma";
        case android.telephony.TelephonyManager.NETWORK_TYPE_EDGE:
            return "edge";
        case android.telephony.TelephonyManager.NETWORK_TYPE_EHRPD:
            return "ehrpd";
        case android.telephony.TelephonyManager.NETWORK_TYPE_EVDO_0:
            return "evdo_0";
        case android.telephony.TelephonyManager.NETWORK_TYPE_EVDO_A:
            return "evdo_a";
        case android.telephony.TelephonyManager.NETWORK_TYPE_EVDO_B:
            return "evdo_b";
        case android.telephony.TelephonyManager.NETWORK_TYPE_GPRS:
            return "gprs";
        case android.telephony.TelephonyManager.NETWORK_TYPE_HSDPA:
            return "hsdpa";
        case android.telephony.TelephonyManager.NETWORK_TYPE_HSPA:
            return "hspa";
        case android.telephony.TelephonyManager.NETWORK_TYPE_HSPAP:
            return "hspa+";
        case android.telephony.TelephonyManager.NETWORK_TYPE_HSUPA:
            return "hsupa";
        case android.telephony.TelephonyManager.NETWORK_TYPE_IDEN:
            return "iden";
        case android.telephony.TelephonyManager.NETWORK_TYPE_LTE:
            return "lte";
        case android.telephony.TelephonyManager.NETWORK_TYPE_UMTS:
            return "umts";
        default:
            break;
        }

        return getActiveNetworkType(oContext);
    }

    /**
     * Returns "unknown" when there is no active network, or when the active network is neither
     * Ethernet nor Wi-Fi, for example a mobile connection whose radio type was not in the list
     * above.
     */
    private static String getActiveNetworkType(Context oContext) {
        ConnectivityManager cm =
                (ConnectivityManager) oContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (activeNetwork == null) {
            return "unknown";
        }
        switch (activeNetwork.getType()) {
        case ConnectivityManager.TYPE_ETHERNET:
            return "ethernet";
        case ConnectivityManager.TYPE_WIFI:
            return "wifi";
        default:
            break;
        }

        return "unknown";
    }

    /**
     * Formats an operator code (MCC followed by MNC) as "MCC/MNC".
     * A missing MCC or MNC is sent as "unknown".
     */
    private static String formatOperator(String operatorCode) {
        // A code shorter than three characters cannot hold an MCC, so "12" gives
        // "unknown/unknown".
        if (TextUtils.isEmpty(operatorCode) || operatorCode.length() < 3) {
            return "unknown/unknown";
        }
        if (operatorCode.length() == 3) {
            return operatorCode + "/unknown";
        }
        // The first three characters form the MCC and the rest the MNC, so "12345" becomes
        // "123/45" and "123456" becomes "123/456".
        return TextUtils.join("/",
                new String[] { operatorCode.substring(0, 3), operatorCode.substring(3) });
    }

}
