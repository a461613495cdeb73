/*
 * Keeps expert test items in one static SparseArray keyed by test ID and shared by every caller,
 * including ExpertModule. loadDatabase rebuilds the cache from the content provider, and
 * updateExpertTestData changes existing entries in place. checkBooleanExpertTest and
 * checkStringExpertTest turn an item's data string into a value for the caller. Both return the
 * caller's default unless the test feature flag is on and the item is enabled.
 */
package com.skt.core.experttest;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;
import android.util.SparseArray;

import com.skt.common.config.AppConfig;
import com.skt.common.log.Logger;

/**
 * Provider 에서 읽은 Expert 테스트 항목을 보관하고, 항목 ID 별로 테스트 값을 적용한다.
 */
public class ExpertTestStore {

    // ===========================================================================
    // Private Static variable.
    // ===========================================================================
    private static SparseArray<ExpertTestItem> cache = new SparseArray<>();

    // ===========================================================================
    // Private Static Method.
    // ===========================================================================
    public static void loadDatabase(Context context) {

        Logger.verbose(">> loadDatabase() EXPERT");
        // The cache is cleared first, so a reload replaces every item: a null cursor leaves it
        // empty, and an exception while reading keeps only the rows read before it.
        cache.clear();

        Cursor oCursor = null;
        try {
            ContentResolver oResolver = context.getContentResolver();
            String[] strColumas = {"*"};
            oCursor = oResolver.query(ExpertContract.ExpertTestUri.contentUri,
                    strColumas, null, null, null);

            if (oCursor == null) {
                // Returning here still runs the finally block but skips logCache.
                return;
            }

            int nColCnt = oCursor.getColumnCount();

            oCursor.getCount();
            // Columns are matched by name on every row, so their order in the provider does not
            // matter, and any other columns are ignored.
            while (oCursor.moveToNext() && !oCursor.isClosed()) {
                ExpertTestItem oItem = new ExpertTestItem();
                for (int nIdx = 0; nIdx < nColCnt; nIdx++) {
                    String strColumnName = oCursor.getColumnName(nIdx);

                    if ("TEST_ID".equals(strColumnName)) {
                        oItem.setId(oCursor.getInt(nIdx));
                    } else if ("TEST_NAME".equals(strColumnName)) {
                        oItem.setName(oCursor.getString(nIdx));
                    } else if ("TEST_DATA".equals(strColumnName)) {
                        oItem.setData(oCursor.getString(nIdx));
                    }
                }
                // Rows with non-empty TEST_DATA are enabled. A row without a TEST_ID column keeps
                // ID -1 and is dropped by addExpertTestData. A later row with the same ID replaces
                // the earlier one.
                markActive(oItem);
                addExpertTestData(oItem);
            }

        } catch (Exception e) {
            Logger.error(e);
        } finally {
            if (oCursor != null) {
                oCursor.close();
                oCursor = null;
            }
        }
        logCache();
    }

    // 데이터가 존재하면 활성화 함.
    protected static void markActive(ExpertTestItem oItem) {
        // TextUtils.isEmpty treats null and "" alike, so neither enables the item; this method
        // never sets enabled back to false.
        if(!TextUtils.isEmpty(oItem.getData())) {
            oItem.setEnabled(true);
        }
    }

    protected static void addExpertTestData(ExpertTestItem oExpertTestData) {
        if (oExpertTestData == null) {
            Logger.info("-- addExpertTestData() EXPERT oExpertTestData is null");
            return;
        }

        int nIndex = oExpertTestData.getId();
        // Negative IDs, including the constructor default of -1, are never cached.
        if (nIndex < 0) {
            Logger.info("-- addExpertTestData() EXPERT nIndex is " + nIndex);
            return;
        }

        // SparseArray.put replaces any item already stored under this ID.
        cache.put(nIndex,oExpertTestData);
    }

    protected static ExpertTestItem getExpertTestData(int nIndex) {

        Logger.verbose("++ getExpertTestData() EXPERT nIndex is " + nIndex);

        ExpertTestItem oData = getCachedItem(nIndex);
        logExpertTestData(oData);
        return oData;
    }

    private static ExpertTestItem getCachedItem(int nIndex) {
        // SparseArray.get returns null when no item has this ID, and callers treat null as "no
        // test".
        return cache.get(nIndex);
    }

    protected static boolean isItemEnabled(ExpertTestItem oItem) {

        // 실제 Receiver 정보로부터 들어오는 값을 가지고 동작 제어한다.
        if (!AppConfig.SUPPORT_FREEMIUMTEST_APP_USE) {
            return false;
        }

        return (oItem != null && oItem.isEnabled()) ? true:false;
    }


    protected static int getSize() {
        return cache.size();
    }

    protected static void updateExpertTestData(ExpertTestItem oExpertTestData) {

        if (oExpertTestData == null) {
            Logger.info("++ EXPERT oExpertTestData is null");
            return;
        }

        int nIndex = oExpertTestData.getId();
        if (nIndex < 0) {
            Logger.info("++ EXPERT oExpertTestData.getTestId() -1 이하이다. ");
            return;
        }
        ExpertTestItem oData = getExpertTestData(nIndex);

        // An ID not in the cache is ignored. The cached object is changed in place and only its
        // enabled flag and data are copied, so its name keeps the value loaded from the provider.
        if (oData != null) {
            // 1021 항목은 같은 값이 다시 들어오면 "false" 로 바꾼다.
            if(1021 == nIndex) {
                // Example: cached "true" and incoming "true" store "false", so sending the same
                // value twice turns the test off. Enabled was already set from the non-empty
                // incoming data, so checkBooleanExpertTest then returns false for 1021. The
                // incoming item is also modified.
                if (TextUtils.equals(oData.getData(), oExpertTestData.getData())) {
                    oExpertTestData.setData("false");
                }
            }
            oData.setEnabled(oExpertTestData.isEnabled());
            oData.setData(oExpertTestData.getData());
            logExpertTestData(oData);
        }
    }

    protected static void logExpertTestData(ExpertTestItem oExpertTestData) {

        // Debug logging only; returns at once when DEBUG_MODE is off.
        if (!AppConfig.DEBUG_MODE) {
            return;
        }

        if (oExpertTestData == null) {
            Logger.info("++ EXPERT oExpertTestData is null");
            return;
        }

        String strLog = " ID: " + oExpertTestData.getId() + ", NAME: " + oExpertTestData.getName()
                + ", DATA: " + oExpertTestData.getData();

        Logger.debug("++ EXPERT " + strLog);

    }

    protected static void logCache() {
        if (!AppConfig.DEBUG_MODE) {
            return;
        }
        Logger.debug("++ EXPERT Size: " + getSize());


        int nSize = cache.size();
        // SparseArray keeps keys in ascending order, so items are logged by increasing test ID.
        for(int nIndex = 0; nIndex < nSize; nIndex++) {
            int key = cache.keyAt(nIndex);
            ExpertTestItem istest = cache.get(key);
            logExpertTestData(istest);
        }
    }

    // ===========================================================================
    // Public Method.
    // ===========================================================================

    // 기기명 테스트 항목 (ID: 1005)
    public static String checkNotSupportDeviceName(String strDefaultValue) {
        Logger.verbose(">> checkNotSupportDeviceName() EXPERT");
        return checkStringExpertTest(1005, strDefaultValue);
    }

    // 스토어 타입 테스트 항목 (ID: 1012)
    public static String checkStoreType(String strDefaultValue) {
        Logger.verbose(">> checkStoreType() EXPERT");

        return checkStringExpertTest(1012, strDefaultValue);
    }

    /**
     * Maps the data string onto the default bCache case by case, and IDs not listed keep the
     * default. Example: ID 1002 returns false for "true", true for "false", and the default for
     * any other text.
     */
    protected static boolean checkBooleanExpertTest(int nCacheItem, boolean bCache) {

        boolean bIsData = bCache;
        // With the feature off, no lookup or logging happens and the default is returned
        // unchanged.
        if (AppConfig.SUPPORT_FREEMIUMTEST_APP_USE) {
            ExpertTestItem oItem = getExpertTestData(nCacheItem);
            if (isItemEnabled(oItem)) {

                Logger.info("++ checkBooleanExpertTest() EXPERT ItemName: %s, Data: %s: ", oItem.getName(), oItem.getData());

                // The switch uses the item's own ID, which equals nCacheItem because items are
                // stored only under their own ID and updates never change it.
                switch (oItem.getId()) {
                    // "true" 이면 true
                    case 1000:
                    case 1018:
                    case 1019:
                        // Only the exact lowercase string "true" matches; "TRUE" or "1" leaves the
                        // default.
                        if ("true".equals(oItem.getData())) {
                            bIsData = true;
                        }
                        break;
                    // "true"/"false" 그대로 적용
                    case 1001:
                    case 1008:
                    case 1021:
                        if ("true".equals(oItem.getData())) {
                            bIsData = true;
                        } else if ( "false".equals(oItem.getData())) {
                            bIsData = false;
                        }
                        break;
                    // "true"/"false" 반대로 적용
                    case 1002:
                    case 1020:
                        if ("true".equals(oItem.getData())) {
                            bIsData = false;
                        } else if ( "false".equals(oItem.getData())) {
                            bIsData = true;
                        }
                        break;
                    // "true" 이면 false
                    case 1003:
                    case 1004:
                        if ("true".equals(oItem.getData())) {
                            bIsData = false;
                        }
                        break;
                    default:
                        break;
                }
            }
            Logger.verbose("-- checkBooleanExpertTest() EXPERT Index: %d,  bIsData : %d", nCacheItem, bIsData);
        }
        return bIsData;

    }

    /**
     * Replaces the default only when the data string passes the check for its ID. Empty data, data
     * that fails the check, or an unlisted ID leaves strDefaultValue.
     */
    protected static String checkStringExpertTest(int nCacheItem, String strDefaultValue) {

        String strData = strDefaultValue;
        if (AppConfig.SUPPORT_FREEMIUMTEST_APP_USE) {
            ExpertTestItem oItem = getExpertTestData(nCacheItem);
            if (isItemEnabled(oItem)) {
                Logger.info("++ checkStringExpertTest() EXPERT ItemName: %s, Data: %s: ", oItem.getName(), oItem.getData());

                String strValue = oItem.getData();
                if (!TextUtils.isEmpty(strValue)) {
                    switch (oItem.getId()) {
                        // 14자리 숫자
                        case 1001:
                        case 1006:
                        case 1007:
                            // Example: "12345678901234" passes. A 13-digit value, or one
                            // containing '-', keeps the default.
                            if (NumberValidator.isNumeric(strValue) && strValue.length() == 14) {
                                strData = strValue;
                            }
                            break;
                        // 8자리 숫자
                        case 1002:
                        case 1022:
                            if (NumberValidator.isNumeric(strValue) && strValue.length() == 8) {
                                strData = strValue;
                            }
                            break;
                        // 특수문자 처리.
                        case 1005:
                            try {
                                // Replaces / : * ? " < > | with underscores, and every space is
                                // replaced next. Example: "A/B C" becomes "A_B_C".
                                String strModel = strValue.replaceAll("[\\/:*?\"<>|]", "_");
                                if (strModel.contains(" ")) {
                                    strModel = strModel.replace(" ", "_");
                                }
                                Logger.verbose("++ checkStringExpertTest() EXPERT 모델명 ORG: %s, 변경: %s", strData, strModel);
                                strData = strModel;
                            } catch (Exception e) {
                                Logger.error(e);
                            }
                            break;
                        case 1009:
                        case 1010:
                        case 1017:
                            strData = strValue;
                            break;
                        // 스토어 타입
                        case 1012:
                            // Prefix match: data starting with "tstore" yields "tstore", data
                            // starting with "google" yields "google_play", and anything else keeps
                            // the default.
                            if (strValue.startsWith("tstore")) {
                                strData = "tstore";
                            } else if (strValue.startsWith("google")) {
                                strData = "google_play";
                            }
                            break;
                        // 숫자
                        case 1013:
                            // Digits of any length are accepted; a sign, space or decimal point
                            // keeps the default.
                            if (NumberValidator.isNumeric(strValue)) {
                                strData = strValue;
                            }
                            break;
                        default:
                            break;
                    }
                }

            }
            Logger.verbose("-- checkStringExpertTest() EXPERT Index: %d,  nData : %d", nCacheItem, strData);
        }
        return strData;


    }
}
