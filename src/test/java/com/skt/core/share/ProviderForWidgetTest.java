/*
 * Registers the app's ProviderForWidget and checks that an insert on its login URI answers through
 * the returned URI's last segment: N while the widget prefs have no signup flag, and Y once
 * app_signup_yn is true.
 */
package com.skt.core.share;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.net.Uri;

import com.skt.common.prefs.PrefsStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The widget asks the app's provider, declared in the manifest, whether a member has signed up. */
@RunWith(RobolectricTestRunner.class)
public class ProviderForWidgetTest {

    private static final Uri LOGIN_GET = Uri.parse("content://com.skt.tlife.ProviderForWidget.IS_APP_LOGIN/APP_LOGIN_GET");

    @Test
    public void answersTheSignupFlagFromTheWidgetPrefs() {
        Robolectric.setupContentProvider(ProviderForWidget.class, LOGIN_GET.getAuthority());
        android.content.ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();

        // The flag has not been set yet, so the answer is N; the values passed are empty, and the
        // URI alone selects the answer.
        assertEquals("N", resolver.insert(LOGIN_GET, new ContentValues()).getLastPathSegment());

        // The flag is written to the same named prefs the provider answers from, so the next
        // insert returns Y.
        PrefsStore.getNamedInstance(RuntimeEnvironment.getApplication(), "SHARED_PREF_NAME_WIDGET")
                .putBoolean("app_signup_yn", true);
        assertEquals("Y", resolver.insert(LOGIN_GET, new ContentValues()).getLastPathSegment());
    }
}
