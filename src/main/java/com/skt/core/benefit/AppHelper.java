package com.skt.core.benefit;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.skt.common.config.AppConfig;
import com.skt.common.log.Logger;
import com.skt.common.utility.AppUtils;
import com.skt.common.utility.DateUtil;
import com.skt.common.utility.StringUtil;
import com.skt.common.utility.XmlLogUtil;
import com.skt.core.experttest.ExpertTestStore;

import java.util.ArrayList;

public class AppHelper
{
    private static String serviceCode;
    private static int versionCheckResult;
    private static int reserved;
    private static int reservedFlag;
    private static int reservedValue;
    private static int reservedState;
    private static int upgradeState;
    private static int ageState;
    private static int ageCheckState;
    private static int minAge;
    private static ArrayList<Object> history;
    private static String statusMessage;

    static {
        // A value of -1 means "not yet determined"; ageCheckState is the only counter that starts
        // at 0, and history starts out null.
        serviceCode = "TF";
        versionCheckResult = -1;
        statusMessage = "";
        reserved = -1;
        reservedFlag = -1;
        reservedValue = -1;
        reservedState = -1;
        upgradeState = -1;
        ageState = -1;
        ageCheckState = 0;
        minAge = -1;
        history = null;
    }

    public AppHelper() {
        super();
    }

    public static int getVersionCheckResult() {
        return AppHelper.versionCheckResult;
    }

    public static int getUpgradeState() {
        return AppHelper.upgradeState;
    }

    public static void setUpgradeState(int v) {
        AppHelper.upgradeState = v;
    }

    public static int getAgeState() {
        return AppHelper.ageState;
    }

    public static void setAgeState(int v) {
        AppHelper.ageState = v;
    }

    /**
     * Begins with a rough age of elapsed days divided by 365. When both strings have at least
     * eight characters, it replaces that with the calendar age: the year difference, minus one if
     * the birth month and day have not yet come in the base year. Birth 20000615 with base
     * 20240614 gives 24 - 1 = 23, and with base 20240615 gives 24. An empty birthday returns -1
     * before DateUtil is called.
     */
    public static int calculateAge(String strBirthDay, String strBaseDate) {
        int nAge = -1;
        Logger.verbose(">> changeToAge()");
        Logger.info("++ strBirthDay=%s", new Object[]{strBirthDay});
        if(TextUtils.isEmpty(strBirthDay)) {
            return nAge;
        }

        int nDiffDay = DateUtil.diffDay(strBirthDay, strBaseDate);
        Logger.info(">> nDiffDay=%d, strBirthDay=%s", new Object[]{Integer.valueOf(nDiffDay), strBirthDay});
        // This rough value is kept only when either date is empty or shorter than eight
        // characters; for example, 9000 days gives 24.
        nAge = nDiffDay / 365;
        if(!TextUtils.isEmpty(strBaseDate) && !TextUtils.isEmpty(strBirthDay) && strBaseDate.length() >= 8 && strBirthDay.length() >= 8) {
            // Date parts that are not numbers parse to 0 through parseOrZero instead of throwing,
            // so a malformed date gives a skewed age rather than an exception.
            int nBaseYear = AppHelper.parseOrZero(strBaseDate.substring(0, 4));
            int nBaseMonth = AppHelper.parseOrZero(strBaseDate.substring(4, 6));
            int nBaseDay = AppHelper.parseOrZero(strBaseDate.substring(6, 8));
            int nBirthYear = AppHelper.parseOrZero(strBirthDay.substring(0, 4));
            int nBirthMonth = AppHelper.parseOrZero(strBirthDay.substring(4, 6));
            int nBirthay = AppHelper.parseOrZero(strBirthDay.substring(6, 8));
            int nAgeYear = nBaseYear - nBirthYear;
            nAge = nAgeYear;
            if(nBaseMonth < nBirthMonth) {
                nAge = nAgeYear - 1;
            } else if(nBaseMonth == nBirthMonth && nBaseDay < nBirthay) {
                nAge = nAgeYear - 1;
            }
        }

        Logger.info(">> nAge=%d", new Object[]{Integer.valueOf(nAge)});
        return nAge;
    }

    /**
     * A null context throws IllegalArgumentException. The latest version string goes to
     * StringUtil.parseIntOrDefault with a default of 1, and the method returns 3 when
     * XmlLogUtil.compareMinorVersion reports true for the installed and latest codes, otherwise 1.
     */
    public static int checkVersion(Context oContext, String strLatestVersion) {
        Logger.verbose(">> checkVersion()");
        if(oContext == null) {
            Logger.info("-- return( false, oContext is null )");
            throw new IllegalArgumentException("Context is Null");
        }

        String strPackageName = oContext.getPackageName();
        Logger.info("++ strPackageName = %s", new Object[]{strPackageName});
        int nCurrentVersion = AppUtils.getAppVersionCode(oContext, strPackageName);
        int nLatestVersion = StringUtil.parseIntOrDefault(strLatestVersion, 1);
        boolean bCompareVersion = XmlLogUtil.compareMinorVersion(nCurrentVersion, nLatestVersion);
        return (!bCompareVersion ? 1 : 3);
    }

    /**
     * Does nothing when the activity is null. The product ID in the URI depends on
     * AppConfig.usePrimaryProductIds and on whether getVersionCheckResult() is 0. When
     * AppVersionChecker.isVersionSupported is true, the path is wrapped in a request command that
     * carries a ref parameter.
     */
    public static void upgrade(Activity oActivity) {
        Logger.verbose(">> upgrade()");
        if(oActivity == null) {
            Logger.info("-- return( oActivity is null )");
            return;
        }

        String strTstoreIds = null;
        if(AppConfig.usePrimaryProductIds) {
            if(AppHelper.getVersionCheckResult() == 0) {
                strTstoreIds = "0000062641";
            }
            else {
                strTstoreIds = "0000280484";
            }
        }
        else if(AppHelper.getVersionCheckResult() == 0) {
            strTstoreIds = "0000360358";
        }
        else {
            strTstoreIds = "0000280484";
        }

        String strUriString = "PRODUCT_VIEW/" + strTstoreIds + "/0/PAYMENT";
        if(AppVersionChecker.isVersionSupported(oActivity.getApplicationContext())) {
            strUriString = "tstoreclient/request?cmd=" + strUriString + "&ref=com.skt.tgift/6";
        }

        // Only the two store type values handled below start an activity; for any other value the
        // method returns and the user stays where they are.
        String strStoreType = ExpertTestStore.checkStoreType("google_play");
        if("tstore".equals(strStoreType)) {
            Intent oIntent = new Intent();
            if(oIntent != null) {
                oIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                oIntent.setClassName("com.skt.skaf.A000Z00040", "com.skt.skaf.A000Z00040.A000Z00040");
                oIntent.setAction("COLLAB_ACTION");
                // The URI is passed as a byte array from getBytes(), not as a String extra.
                oIntent.putExtra("com.skt.skaf.COL.URI", strUriString.getBytes());
                oIntent.putExtra("com.skt.skaf.COL.REQUESTER", "A000Z00040");
                try {
                    // finish() runs only if startActivity succeeds; if the component is missing,
                    // ActivityNotFoundException is printed and the current screen stays open.
                    oActivity.startActivity(oIntent);
                    oActivity.finish();
                }
                catch(ActivityNotFoundException ex) {
                    ex.printStackTrace();
                }
            }
        }
        else if("google_play".equals(strStoreType)) {
            Uri oUri = Uri.parse("market://details?id=" + "com.skt.tlife");
            Intent oIntent = new Intent("android.intent.action.VIEW", oUri);
            try {
                oActivity.startActivity(oIntent);
                oActivity.finish();
            }
            catch(ActivityNotFoundException ex) {
                ex.printStackTrace();
            }
        }

        return;
    }

    /**
     * Trims the text before parsing; null, empty or non-numeric input returns 0, and a
     * NumberFormatException is logged.
     */
    private static int parseOrZero(String strTemp) {
        int nTemp = 0;
        if(strTemp != null && strTemp.length() > 0) {
            try {
                nTemp = Integer.parseInt(strTemp.trim());
            }
            catch(NumberFormatException nfe) {
                Logger.error(new Object[]{">> NumberFormatException"});
            }
        }

        return nTemp;
    }

}
