/*
 * Keeps SSO tokens and package names in a SQLite file with three tables, encrypting user IDs,
 * session IDs, tokens and package names with an AesCipher keyed by the device hash. Each public
 * method takes the instance lock and then the static syncObj, opens the database with a new
 * helper, does its work and closes it again. Opening at the current schema number can run
 * onUpgrade, which sets PREF_IS_DB_UPGRADE; checkUpgradeDb reads that flag and, when it is set,
 * migrateLegacyData re-encrypts rows that were written under the older device-ID key. Lookups by
 * user ID or package name compare ciphertexts, so they depend on encrypt giving the same output
 * for the same input and key.
 */
package tid.sktelecom.ssolib.repository;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

import tid.sktelecom.ssolib.common.AesCipher;
import tid.sktelecom.ssolib.common.CommonUtil;
import tid.sktelecom.ssolib.common.SsoLogger;
import tid.sktelecom.ssolib.model.SessionData;

/**
 * <pre>
 * SSO 정보를 보관하는 Sqlite3 를 관리합니다.
 * </pre>
 */
public class SsoDatabase {
    /**
     * Static and reassigned by every openDatabase call. It is only valid between an openDatabase
     * and a closeDatabase made under syncObj, which is why every access sits inside that block.
     */
    private static SQLiteDatabase database;
    private TokenDatabaseHelper   dbHelper;
    private Context               mContext;
    /**
     * Held by checkUpgradeDb around the flag check and the migration, so two callers cannot
     * migrate at once; syncObj alone guards each open/close cycle.
     */
    private static Object         syncObj_Upgrade = new Object();
    private static Object         syncObj         = new Object();

    public SsoDatabase(Context context) {
        this.mContext = context;
    }

    /**
     * 이전 버전 데이터 암복호화시 사용하는 키생성
     */
    private String deriveKey(Context context) {
        // Key for rows from the older schema: the device ID is padded with a fixed string, cut to
        // its first 32 characters and Base64-encoded. For example, a 15-character ID gives 45
        // characters, of which the first 32 are kept. The same device ID always yields the same
        // key, and that is what lets the legacy export methods read the old rows.
        String imei = CommonUtil.getDeviceId(context);
        String sEK = imei + "123456789012345678901234567890";
        sEK = sEK.substring(0, 32);
        byte[] raw = new String(sEK).getBytes();
        raw = org.apache.commons.codec.binary.Base64.encodeBase64(raw);
        return new String(raw);

    }

    /**
     * Deletes the Packages row whose name was encrypted with the legacy key and returns true when
     * at least one row was removed. Only the migration calls it, and only after the copy under the
     * new key has been saved.
     */
    private synchronized boolean removePackage(String pkgName) {
        int i = 0;
        AesCipher en = null;
        try {
            en = new AesCipher(deriveKey(this.mContext));
        } catch (NoSuchAlgorithmException e) {
            SsoLogger.logError(e.getMessage());
        }
        if (en != null) {
            synchronized (syncObj) {
                openDatabase();
                try {
                    i = database.delete("Packages", "name=?", new String[] { en.encrypt(pkgName) });
                } catch (Exception e) {
                    SsoLogger.logError(e.getMessage());
                }
                closeDatabase();
            }
        }

        return i > 0;
    }

    /**
     * Deletes the TokenTank row whose userID was encrypted with the legacy key and returns true
     * when at least one row was removed; only the migration uses it.
     */
    private synchronized boolean removeTokenEntry(String userID) {
        int i = 0;
        AesCipher en = null;
        try {
            en = new AesCipher(deriveKey(this.mContext));
        } catch (NoSuchAlgorithmException e) {
            SsoLogger.logError(e.getMessage());
        }
        if (en != null) {
            synchronized (syncObj) {
                openDatabase();
                try {
                    i = database.delete("TokenTank", "userID=?", new String[] { en.encrypt(userID) });
                } catch (Exception e) {
                    SsoLogger.logError(e.getMessage());
                }
                closeDatabase();
            }
        }
        return i > 0;
    }

    /**
     * Moves every Packages and TokenTank row from the legacy key to the device-hash key. It
     * exports the rows as plain text, saves each one under the new key and then deletes the old
     * row. It returns -1 without the phone-state permission and -2 without a device ID, because
     * deriveKey needs that ID. Otherwise it returns 0 even when some rows failed; in that case the
     * flag stays set, so the next checkUpgradeDb runs the migration again.
     */
    private int migrateLegacyData() {
        SsoLogger.logDebug("_SSO_MIG_");
        if (CommonUtil.isPhoneStateDenied(this.mContext)) {
            //해당 권한이 없을 때
            SsoLogger.logDebug("_SSO_MIG_, needReadPhoneStatePermission");
            return -1;
        }
        String imei = CommonUtil.getDeviceId(this.mContext);
        if (imei == null) {
            SsoLogger.logDebug("_SSO_MIG_, imei is null");
            return -2;
        }
        String pkgInfo = exportLegacyPackages();
        String[] array;
        // The export has the form "name:version|name:version|". String.split drops the trailing
        // empty piece, so "a:1|b:2|" gives two entries, and an empty export gives none.
        if (pkgInfo != null && pkgInfo.length() > 0) {
            array = pkgInfo.split("\\|");
        } else {
            array = null;
        }

        // Becomes false when any save or legacy delete reports failure, and that keeps
        // PREF_IS_DB_UPGRADE set.
        boolean allMoved = true;
        if (array != null) {
            for (String str : array) {
                String[] _strArray = str.split(":");

                // An entry without a colon has no version; it is skipped and does not clear
                // allMoved.
                if (_strArray.length < 2) {
                    continue;
                }
                SsoLogger.logDebug("_SSO_MIG_, put=" + _strArray[0] + ", " + _strArray[1]);
                // Delete the legacy-key row only after the new one is written. The two ciphertexts of the
                // same name differ, so the UNIQUE name column would not make replace remove the
                // old row.
                if (!savePackage(_strArray[0], _strArray[1]) || !removePackage(_strArray[0])) {
                    allMoved = false;
                }
                SsoLogger.logDebug("_SSO_MIG_, delete old=" + _strArray[0]);
            }
        }

        // Tokens come back newest first, one "userID:sessionID:token:realYn:createDate|" entry per
        // row that decrypted.
        String exportToken = exportLegacyTokens();
        String[] _strArray = null;

        if (exportToken != null && exportToken.length() > 0) {
            _strArray = exportToken.split("\\|");
        }

        if (_strArray != null) {
            for (String str : _strArray) {
                try {
                    String[] sArray = str.split(":");
                    if (sArray == null || sArray.length <= 0) {
                        continue;
                    }
                    // Needs five fields: userID:sessionID:token:realYn:createDate. A short entry
                    // or a non-numeric date throws and the catch below deletes that entry. Migrated
                    // tokens always go to TokenTank.
                    if (!saveToken(sArray[0], sArray[1], sArray[2], sArray[3], Long.parseLong(sArray[4]), false) || !removeTokenEntry(sArray[0])) {
                        allMoved = false;
                    }
                    SsoLogger.logDebug("_SSO_MIG_, delete old=" + sArray[0]);
                    SsoLogger.logDebug("_SSO_MIG_, put new=" + sArray[0] + ", " + sArray[3] + ", " + sArray[4]);

                } catch (Exception e) {
                    // The result of removeTokenEntry is ignored here, so a row that throws never
                    // clears allMoved.
                    removeTokenEntry(str.split(":")[0]);
                }
            }
        }

        PreferenceStore store = new PreferenceStore(this.mContext);
        // The flag is cleared only here, after every row of both tables has been moved.
        if (allMoved) {
            store.putPlain("PREF_IS_DB_UPGRADE", "false");
        }

        return 0;
    }

    /**
     * Creates a new helper on every call. getWritableDatabase runs onCreate on a new file, or runs
     * onUpgrade when the file's stored version is older than 20160130.
     */
    private SsoDatabase openDatabase() {
        dbHelper = new TokenDatabaseHelper(mContext, "_SSO.db", null, 20160130);
        database = dbHelper.getWritableDatabase();
        return this;
    }

    private void closeDatabase() {
        database.close();
    }

    /**
     * Cipher for current rows, keyed by the device hash. When it is null, callers skip the table
     * work but still open and close the database.
     */
    private AesCipher newDeviceCipher() {
        AesCipher en = null;
        try {
            en = new AesCipher(CommonUtil.getDeviceHash(this.mContext));
        } catch (NoSuchAlgorithmException e) {
            SsoLogger.logError(e.getMessage());
        }
        return en;
    }

    /**
     * Produces the same format as exportPackages but decrypts names with the legacy key. Rows that
     * fail to decrypt are logged and left out, and a missing cipher gives an empty string.
     */
    private synchronized String exportLegacyPackages() {
        StringBuilder strBuf = new StringBuilder();

        AesCipher en = null;
        try {
            en = new AesCipher(deriveKey(this.mContext));
        } catch (NoSuchAlgorithmException e) {
            SsoLogger.logError(e.getMessage());
        }

        synchronized (syncObj) {
            openDatabase();
            if (en != null) {
                try {
                    Cursor cur = database.query("Packages", new String[] { "name", "version" }, null, null, null, null, null);
                    if (cur.moveToFirst()) {
                        do {
                            try {
                                String temp = cur.getString(cur.getColumnIndex("name"));
                                strBuf.append(en.decrypt(temp) + ":" + cur.getString(cur.getColumnIndex("version")));
                                strBuf.append("|");
                                SsoLogger.logDebug("_SSO_MIG_, result=" + strBuf);
                            } catch (Exception e) {
                                SsoLogger.logError(e.getMessage());
                                SsoLogger.logDebug("_SSO_MIG_, exception=" + e.getMessage());
                            }
                        } while (cur.moveToNext());
                    }
                    cur.close();
                } catch (Exception e) {
                    SsoLogger.logError(e.getMessage());
                }
            }
            closeDatabase();
        }

        return strBuf.toString();
    }

    /**
     * Legacy counterpart of exportTokens, ordered newest first. realYn and createDate are stored
     * unencrypted and are copied as they are.
     */
    private synchronized String exportLegacyTokens() {
        StringBuilder strBuf = new StringBuilder();

        AesCipher en = null;
        try {
            en = new AesCipher(deriveKey(this.mContext));
        } catch (NoSuchAlgorithmException e) {
            SsoLogger.logError(e.getMessage());
        }

        synchronized (syncObj) {
            openDatabase();
            if (en != null) {
                Cursor cur = database.query("TokenTank", new String[] { "userID", "sessionID", "token", "realYn", "createDate" }, null, null, null, null, "createDate DESC");
                if (cur.moveToFirst()) {
                    do {
                        try {
                            String userID = cur.getString(cur.getColumnIndex("userID"));
                            String sesID = cur.getString(cur.getColumnIndex("sessionID"));
                            String token = cur.getString(cur.getColumnIndex("token"));
                            String realYn = cur.getString(cur.getColumnIndex("realYn"));
                            String createDate = cur.getString(cur.getColumnIndex("createDate"));

                            strBuf.append(en.decrypt(userID) + ":" + en.decrypt(sesID) + ":" + en.decrypt(token) + ":" + realYn + ":" + createDate);
                            strBuf.append("|");
                            SsoLogger.logDebug("_SSO_MIG_, result length=" + strBuf.length());

                        } catch (Exception e) {
                            SsoLogger.logError(e.getMessage());
                            SsoLogger.logDebug("_SSO_MIG_, excption=" + e.getMessage());
                        }
                    } while (cur.moveToNext());
                }
                cur.close();
            }
            closeDatabase();
        }

        return strBuf.toString();
    }

    /**
     * DB 업그레이드가 필요한지에 대한 하는 확인해 주는 함수
     * 
     * @return 0 - 정상, 그 외는 에러
     */
    public int checkUpgradeDb() {
        int returnCode;
        SsoLogger.logDebug("_SSO_MIG_, checkUpgradeDB()");
        synchronized (syncObj_Upgrade) {
            synchronized (syncObj) {
                // Opening and closing once is what triggers onUpgrade, so the flag read below
                // already reflects this database file.
                openDatabase();
                closeDatabase();
            }

            PreferenceStore store = new PreferenceStore(mContext);
            // A missing flag reads as "false"; only the text "true", in any letter case, starts
            // the migration.
            boolean mUpgradeDB = "true".equalsIgnoreCase(store.getPlain("PREF_IS_DB_UPGRADE", "false"));
            SsoLogger.logDebug("_SSO_MIG_, mUpgradeDB=" + mUpgradeDB);
            if (mUpgradeDB) {
                // Passes on the migration's code: 0 on completion, -1 or -2 when the permission or
                // the device ID is missing.
                int code = this.migrateLegacyData();
                returnCode = code;
            } else {
                returnCode = 0;
            }
        }
        return returnCode;
    }

    /**
     * Each entry must be "userID:sessionID:token:realYn:createDate". An entry with fewer fields
     * throws inside the loop and is skipped. The method returns how many rows replace accepted,
     * and returns 0 when the cipher is null. Unlike saveToken, it does not check for a newer
     * stored createDate.
     */
    public synchronized int insertTokens(String[] tokens) {
        int count = 0;

        AesCipher en = newDeviceCipher();
        synchronized (syncObj) {
            openDatabase();
            if (en != null) {
                for (String token : tokens) {
                    try {
                        String[] item = token.split(":");
                        ContentValues cv = new ContentValues();
                        cv.put("userID", en.encrypt(item[0].trim()));
                        cv.put("sessionID", en.encrypt(item[1].trim()));
                        cv.put("token", en.encrypt(item[2].trim()));
                        cv.put("realYn", item[3].trim());
                        cv.put("createDate", item[4]);
                        cv.put("encryptedType", 1001);

                        // replace returns -1 on failure. Because userID is UNIQUE, an existing row
                        // for the same user is replaced rather than duplicated.
                        if (database.replace("TokenTank", null, cv) > -1) {
                            count++;
                        }
                    } catch (Exception e) {
                        SsoLogger.logError(e.getMessage());
                    }
                }
            }
            closeDatabase();
        }
        return count;
    }

    /**
     * Returns the decrypted token for userID. It returns null when no row matches, when the cipher
     * is missing, or when a null userID or a failed decryption throws.
     */
    public synchronized String getToken(String userID) {
        String result = null;
        AesCipher en = newDeviceCipher();
        synchronized (syncObj) {
            openDatabase();
            if (en != null) {
                try {
                    Cursor cur = database.query("TokenTank", new String[] { "token" }, "userID=?", new String[] { en.encrypt(userID.trim()) }, null, null, null);
                    if (cur.moveToFirst()) {
                        result = en.decrypt(cur.getString(cur.getColumnIndex("token")));
                    }
                    cur.close();
                } catch (Exception e) {
                    SsoLogger.logError(e.getMessage());
                }
            }
            closeDatabase();
        }
        return result;
    }

    /**
     * Fills a SessionData from one row of TokenTank or LocalTokenTank. The decrypted userID,
     * sessionID and token go into the sessionToken, sessionKey and userKey fields, and realYn and
     * createDate go into deviceToken and serviceKey. saveToken relies on serviceKey holding
     * createDate. The method returns null when no row matches.
     */
    public synchronized SessionData getTokenInfo(String userID, boolean isLocalTank) {
        SessionData result = null;
        String sessionTank = "TokenTank";
        if (isLocalTank) {
            sessionTank = "LocalTokenTank";
        }

        AesCipher en = newDeviceCipher();
        synchronized (syncObj) {
            openDatabase();
            if (en != null) {
                try {
                    Cursor cur = database.query(sessionTank, new String[] { "userID", "sessionID", "token", "realYn", "createDate" }, "userID=?",
                            new String[] { en.encrypt(userID.trim()) }, null, null, null);
                    if (cur.moveToFirst()) {
                        result = new SessionData();
                        result.setSessionToken(en.decrypt(cur.getString(cur.getColumnIndex("userID"))));
                        result.setSessionKey(en.decrypt(cur.getString(cur.getColumnIndex("sessionID"))));
                        result.setUserKey(en.decrypt(cur.getString(cur.getColumnIndex("token"))));
                        result.setDeviceToken(cur.getString(cur.getColumnIndex("realYn")));
                        result.setServiceKey(cur.getString(cur.getColumnIndex("createDate")));

                    }
                    cur.close();
                } catch (Exception e) {
                    SsoLogger.logError(e.getMessage());
                }
            }
            closeDatabase();
        }
        return result;
    }

    /**
     * Stores one package name, encrypted with the device-hash key, together with its version.
     * Because name is UNIQUE, saving an existing name replaces its version. Returns true when
     * replace yields a row id.
     */
    public synchronized boolean savePackage(String name, String version) {
        boolean result = false;
        synchronized (syncObj) {
            AesCipher en = newDeviceCipher();
            openDatabase();
            try {
                name = en.encrypt(name.trim());
                if (en != null) {
                    ContentValues cv = new ContentValues();
                    cv.put("name", name);
                    cv.put("version", version.trim());
                    cv.put("encryptedType", 1001);

                    if (database.replace("Packages", null, cv) > -1) {
                        result = true;
                    }
                }

            } catch (Exception e) {
                SsoLogger.logError(e.getMessage());
            }
            closeDatabase();
        }
        return result;
    }

    /**
     * 저장된 항목이 더 최근이면 덮어쓰지 않고 true 를 반환
     */
    public synchronized boolean saveToken(String userID, String sessionID, String token, String realYn, long createDate, boolean isLocal) {
        String sessionTank = "TokenTank";
        if (isLocal) {
            sessionTank = "LocalTokenTank";
        }

        // Looks up the stored row first. If its createDate, kept in serviceKey, is larger than the
        // incoming createDate, nothing is written and true is returned. For example, a stored 200
        // against an incoming 100 keeps the stored row, while 100 against 200, or equal values,
        // overwrite it. A failed lookup or a non-numeric stored date is logged, and the write goes
        // ahead.
        try {
            SessionData savedSession = getTokenInfo(userID, isLocal);
            if ((savedSession != null) && (savedSession.getServiceKey() != null)) {
                if (Long.parseLong(savedSession.getServiceKey()) > createDate) {
                    return true;
                }
            }
        } catch (Exception e) {
            SsoLogger.logDebug(e.getMessage());
        }

        boolean result = false;
        AesCipher en = newDeviceCipher();
        synchronized (syncObj) {
            openDatabase();
            if (en != null) {
                try {
                    ContentValues cv = new ContentValues();
                    cv.put("userID", en.encrypt(userID.trim()));
                    cv.put("sessionID", en.encrypt(sessionID.trim()));
                    cv.put("token", en.encrypt(token.trim()));
                    cv.put("realYn", realYn.trim());
                    // Stored as a number, which the "createDate DESC" orderings in the export and
                    // list methods sort by.
                    cv.put("createDate", createDate);
                    cv.put("encryptedType", 1001);

                    if (database.replace(sessionTank, null, cv) > -1) {
                        result = true;
                    }
                    cv.clear();
                } catch (Exception e) {
                    SsoLogger.logError(e.getMessage());
                }
            }
            closeDatabase();
        }
        return result;
    }

    /**
     * Writes each non-empty name with the same version, replacing rows that have the same name. It
     * stops at the first failing replace or exception and returns false; rows already written
     * stay, because no transaction wraps the loop. With null packages or no cipher, nothing is
     * written and true is returned.
     */
    public synchronized boolean updatePackages(String version, String[] packages) {
        boolean result = false;

        synchronized (syncObj) {
            openDatabase();
            
            AesCipher en = newDeviceCipher();
            if (packages != null && en != null) {
                int packageLength = packages.length;
                for (int i = 0; i < packageLength; i++) {
                    if (packages[i] == null || packages[i].length() <= 0) {
                        continue;
                    }
                    try {
                        ContentValues cv = new ContentValues();
                        cv.put("version", version.trim());
                        cv.put("name", en.encrypt(packages[i].trim()));
                        cv.put("encryptedType", 1001);
                        if (database.replace("Packages", null, cv) != -1) {
                            cv.clear();
                        } else {
                            result = false;
                            closeDatabase();
                            return result;
                        }
                    } catch (Exception e) {
                        closeDatabase();
                        return result;
                    }
                }
            }
            closeDatabase();
            result = true;
        }
        return result;
    }

    /**
     * Deletes the row for userID in TokenTank or LocalTokenTank by its encrypted value and returns
     * true when a row was removed. userID is encrypted without trimming, and saveToken stores
     * trimmed IDs, so callers must pass the ID already trimmed.
     */
    public synchronized boolean deleteToken(String userID, boolean isLocalTank) {
        int i = 0;
        String sessionTank = "TokenTank";
        if (isLocalTank) {
            sessionTank = "LocalTokenTank";
        }

        AesCipher en = newDeviceCipher();
        if (en != null) {
            synchronized (syncObj) {
                openDatabase();
                try {
                    i = database.delete(sessionTank, "userID=?", new String[] { en.encrypt(userID) });
                } catch (Exception e) {
                    SsoLogger.logError(e.getMessage());
                }
                closeDatabase();
            }
        }
        return i > 0;
    }

    /**
     * Sizes the array to the row count. Names that decrypt to null or fail to decrypt are skipped
     * without advancing i, so the trailing slots stay null. Returns null when the table is empty
     * or the cipher is missing.
     */
    public synchronized String[] getPackageNames() {
        String[] results = null;
        synchronized (syncObj) {
            openDatabase();
            AesCipher en = newDeviceCipher();
            if (en != null) {
                int arraySize = 0;
                Cursor cur = database.query("Packages", new String[] { "name" }, null, null, null, null, null);
                if (cur.moveToFirst()) {
                    arraySize = cur.getCount();
                    results = new String[arraySize];

                    int i = 0;
                    do {
                        String packName = null;
                        String encryptedPackageName = null;
                        try {
                            encryptedPackageName = cur.getString(cur.getColumnIndex("name"));

                            packName = en.decrypt(encryptedPackageName);

                            if (packName == null)
                                continue;
                            results[i] = packName;
                            i++;
                        } catch (Exception e) {
                            SsoLogger.logError("encryptedPackageName=" + encryptedPackageName + ":" + e.getMessage());
                        }
                    } while (cur.moveToNext());
                }
                cur.close();
            }
            closeDatabase();
        }
        return results;
    }

    /**
     * Writes one "name:version|" entry per readable row, with a trailing "|", the same format as
     * exportLegacyPackages. It returns an empty string when there are no rows or no cipher, or
     * when every row fails to decrypt.
     */
    public synchronized String exportPackages() {
        StringBuilder strBuf = new StringBuilder();

        AesCipher en = newDeviceCipher();
        synchronized (syncObj) {
            openDatabase();
            if (en != null) {
                try {
                    Cursor cur = database.query("Packages", new String[] { "name", "version" }, null, null, null, null, null);
                    if (cur.moveToFirst()) {
                        do {
                            try {
                                String temp = cur.getString(cur.getColumnIndex("name"));
                                strBuf.append(en.decrypt(temp) + ":" + cur.getString(cur.getColumnIndex("version")));
                                strBuf.append("|");
                            } catch (Exception e) {
                                SsoLogger.logError(e.getMessage());
                            }
                        } while (cur.moveToNext());
                    }
                    cur.close();
                } catch (Exception e) {
                    SsoLogger.logError(e.getMessage());
                }
            }
            closeDatabase();
        }

        return strBuf.toString();
    }

    /**
     * Writes one "userID:sessionID:token:realYn:createDate|" entry per readable TokenTank row,
     * newest first. encryptedType is queried but not written out, and LocalTokenTank is not read.
     */
    public synchronized String exportTokens() {
        StringBuilder strBuf = new StringBuilder();
        AesCipher en = newDeviceCipher();
        synchronized (syncObj) {
            openDatabase();
            if (en != null) {
                Cursor cur = database.query("TokenTank", new String[] { "userID", "sessionID", "token", "realYn", "encryptedType", "createDate" }, null, null, null, null,
                        "createDate DESC");
                if (cur.moveToFirst()) {
                    do {
                        try {
                            String userID = cur.getString(cur.getColumnIndex("userID"));
                            String sesID = cur.getString(cur.getColumnIndex("sessionID"));
                            String token = cur.getString(cur.getColumnIndex("token"));
                            String realYn = cur.getString(cur.getColumnIndex("realYn"));
                            String createDate = cur.getString(cur.getColumnIndex("createDate"));

                            strBuf.append(en.decrypt(userID) + ":" + en.decrypt(sesID) + ":" + en.decrypt(token) + ":" + realYn + ":" + createDate);
                            strBuf.append("|");
                        } catch (Exception e) {
                            SsoLogger.logError(e.getMessage());
                        }
                    } while (cur.moveToNext());
                }
                cur.close();
            }
            closeDatabase();
        }

        return strBuf.toString();
    }

    /**
     * Uses the same field mapping as getTokenInfo for every TokenTank row, newest first. Rows that
     * fail to decrypt are left out, and the list is empty rather than null when nothing is read.
     */
    public synchronized ArrayList<SessionData> getAllTokens() {
        ArrayList<SessionData> list = new ArrayList<SessionData>();

        AesCipher en = newDeviceCipher();
        synchronized (syncObj) {
            openDatabase();
            if (en != null) {
                Cursor cur = database.query("TokenTank", new String[] { "userID", "sessionID", "token", "realYn", "createDate" }, null, null, null, null, "createDate DESC");
                if (cur.moveToFirst()) {
                    do {
                        try {
                            SessionData entry = new SessionData();
                            entry.setSessionToken(en.decrypt(cur.getString(cur.getColumnIndex("userID"))));
                            entry.setSessionKey(en.decrypt(cur.getString(cur.getColumnIndex("sessionID"))));
                            entry.setUserKey(en.decrypt(cur.getString(cur.getColumnIndex("token"))));
                            entry.setDeviceToken(cur.getString(cur.getColumnIndex("realYn")));
                            entry.setServiceKey(cur.getString(cur.getColumnIndex("createDate")));
                            list.add(entry);
                        } catch (Exception e) {
                            SsoLogger.logError(e.getMessage());
                        }
                    } while (cur.moveToNext());
                }
                cur.close();
            }
            closeDatabase();
        }

        return list;
    }

    /**
     * Counts TokenTank rows only and decrypts nothing, so rows that the current key cannot read
     * are counted too.
     */
    public synchronized int getTokenCount() {
        int count = 0;
        synchronized (syncObj) {
            openDatabase();
            Cursor cur = null;
            cur = database.query("TokenTank", new String[] { "COUNT(*)" }, null, null, null, null, null);
            if (cur.moveToFirst()) {
                count = cur.getInt(0);
            }

            cur.close();
            closeDatabase();
        }

        return count;
    }

    /**
     * A non-static inner class, so onUpgrade can reach the outer mContext to write preferences.
     */
    private class TokenDatabaseHelper extends SQLiteOpenHelper {
        public TokenDatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
            super(context, name, factory, version);

        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // A fresh file gets all three tables at the current schema. onCreate never sets
            // PREF_IS_DB_UPGRADE, so no migration follows a fresh install.
            SsoLogger.logDebug("_SSO_MIG_, DB Create");
            // The UNIQUE userID column is what makes every replace call act as an update-or-insert
            // for each user; Packages does the same with name.
            db.execSQL("CREATE TABLE TokenTank (_ID INTEGER PRIMARY KEY AUTOINCREMENT, userID VARCHAR(200) NOT NULL UNIQUE, " + "sessionID VARCHAR(100) NOT NULL, "
                    + "token VARCHAR(300) NOT NULL, " + "realYn VARCHAR(5) NOT NULL, " + "encryptedType INTEGER DEFAULT 0, " + "createDate INTEGER" + ");");

            db.execSQL("CREATE TABLE LocalTokenTank (_ID INTEGER PRIMARY KEY AUTOINCREMENT, userID VARCHAR(200) NOT NULL UNIQUE, " + "sessionID VARCHAR(100) NOT NULL, "
                    + "token VARCHAR(300) NOT NULL, " + "realYn VARCHAR(5) NOT NULL, " + "encryptedType INTEGER DEFAULT 0, " + "createDate INTEGER" + ");");

            db.execSQL("CREATE TABLE Packages (_ID INTEGER PRIMARY KEY AUTOINCREMENT, " + "version VARCHAR(20), " + "encryptedType INTEGER DEFAULT 0, "
                    + "name VARCHAR(100) NOT NULL UNIQUE" + ");");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int i, int j) {
            SsoLogger.logDebug("_SSO_MIG_, DB Upgrade, old=" + i + ", new=" + j);
            // Only a file at schema 20150912 gets the column changes and the migration flag; other
            // older versions only get PREF_IS_FIRST_TIME_V3 below.
            if (i == 20150912) {
                try {
                    db.beginTransaction();

                    boolean isTokenTankAltered = true, isPackagesAltered = true;
                    try {
                        db.execSQL("ALTER TABLE TokenTank ADD COLUMN encryptedType INTEGER DEFAULT 0;");
                    } catch (Exception e) {
                        SsoLogger.logWarning(e.getMessage());
                        isTokenTankAltered = false;
                    }

                    try {
                        db.execSQL("ALTER TABLE Packages ADD COLUMN encryptedType INTEGER DEFAULT 0;");
                    } catch (Exception e) {
                        SsoLogger.logWarning(e.getMessage());
                        isPackagesAltered = false;
                    }

                    try {
                        db.execSQL("CREATE TABLE LocalTokenTank (_ID INTEGER PRIMARY KEY AUTOINCREMENT, userID VARCHAR(200) NOT NULL UNIQUE, " + "sessionID VARCHAR(100) NOT NULL, "
                                + "token VARCHAR(300) NOT NULL, " + "realYn VARCHAR(5) NOT NULL, " + "encryptedType INTEGER DEFAULT 0, " + "createDate INTEGER" + ");");
                    } catch (Exception e) {
                        SsoLogger.logWarning(e.getMessage());
                    }

                    // The transaction is committed and the flag set only when both ALTER
                    // statements succeeded. Otherwise endTransaction rolls back all three
                    // statements, including the LocalTokenTank creation.
                    if (isTokenTankAltered && isPackagesAltered) {
                        db.setTransactionSuccessful();

                        PreferenceStore store = new PreferenceStore(mContext);
                        store.putPlain("PREF_IS_DB_UPGRADE", "true");
                        SsoLogger.logDebug("_SSO_MIG_, upgradeDB");
                    }
                    db.endTransaction();

                    SsoLogger.logDebug("_SSO_MIG_, ALTER Table OK");
                } catch (Exception e) {
                    SsoLogger.logWarning(e.getMessage());
                    SsoLogger.logDebug("_SSO_MIG_, " + e.getMessage());
                }
            }

            // Runs on every upgrade, whatever the old version was.
            try {
                PreferenceStore store = new PreferenceStore(mContext);
                store.putPlain("PREF_IS_FIRST_TIME_V3", "true");
            } catch (Exception e) {
                SsoLogger.logWarning(e.getMessage());
            }
        }
    }
}
