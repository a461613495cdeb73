/*
 * Exercises SsoDatabase on the Robolectric application: it saves shared and local sessions, then
 * checks their order, lookup, replacement by time and deletion. Finally it opens the _SSO.db file
 * directly to check that ids and tokens are not stored in plain text.
 */
package tid.sktelecom.ssolib.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import tid.sktelecom.ssolib.model.SessionData;

/** The sign-in library keeps the shared sessions in its own encrypted SQLite file. */
@RunWith(RobolectricTestRunner.class)
public class SsoDatabaseTest {

    @Test
    public void savesSelectsAndDeletesSessions() {
        Context context = RuntimeEnvironment.getApplication();
        SsoDatabase db = new SsoDatabase(context);

        assertTrue(db.saveToken("alice", "sess-a", "token-a", "Y", 1000L, false));
        assertTrue(db.saveToken("bob", "sess-b", "token-b", "N", 2000L, false));
        assertTrue(db.saveToken("carol", "sess-c", "token-c", "N", 3000L, true));

        // the shared tank lists newest first; a local (auto-login) session stays apart
        ArrayList<SessionData> accounts = db.getAllTokens();
        // carol was saved with the last argument true, as a local session, so only bob and alice
        // are listed, bob first because 2000 is newer than 1000.
        assertEquals(2, accounts.size());
        // The getters don't match the saved arguments by name: getSessionToken gives the id,
        // getSessionKey the second argument, getUserKey the third and getDeviceToken the fourth.
        assertEquals("bob", accounts.get(0).getSessionToken());
        assertEquals("alice", accounts.get(1).getSessionToken());
        SessionData alice = db.getTokenInfo("alice", false);
        assertEquals("sess-a", alice.getSessionKey());
        assertEquals("token-a", alice.getUserKey());
        assertEquals("Y", alice.getDeviceToken());
        assertNull(db.getTokenInfo("carol", false));
        assertEquals("token-c", db.getTokenInfo("carol", true).getUserKey());

        // an older session does not replace a newer one
        assertTrue(db.saveToken("alice", "sess-old", "token-old", "Y", 500L, false));
        assertEquals("sess-a", db.getTokenInfo("alice", false).getSessionKey());

        assertTrue(db.deleteToken("alice", false));
        assertNull(db.getTokenInfo("alice", false));
        // bob and carol both remain, yet the count is 1, so carol's local session is not counted.
        assertEquals(1, db.getTokenCount());
        assertFalse(db.deleteToken("alice", false));

        // ids and tokens are stored encrypted
        SQLiteDatabase raw = SQLiteDatabase.openDatabase(context.getDatabasePath("_SSO.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
        Cursor cur = raw.rawQuery("SELECT userID, token FROM TokenTank", null);
        // Only the first row returned is checked.
        assertTrue(cur.moveToFirst());
        assertFalse(cur.getString(0).contains("bob"));
        assertFalse(cur.getString(1).contains("token-b"));
        cur.close();
        raw.close();
    }
}
