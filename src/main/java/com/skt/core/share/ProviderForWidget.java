package com.skt.core.share;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.support.annotation.Nullable;

import com.skt.common.prefs.PrefsStore;

import java.util.List;

/**
 * 
 * ProviderForWidget.java - 위젯에서 가입 상태 여부를 판단할수 있도록 공유하는 ContentProvider.
 * 가입 여부에 따라 Y/N 값을 uri에 붙여 돌려주어 위젯에서 상태를 알 수 있다
 */
public class ProviderForWidget extends ContentProvider {

	private static final String CONTENT_URI = "content://com.skt.tlife.ProviderForWidget";	//  content provider 의 authority 값
	private static final String APP_LOGIN_GET = "APP_LOGIN_GET"; // APP_LOGIN_GET 라는 키 값으로 데이터 요청
	public static final Uri loginStateUri = Uri.parse(CONTENT_URI + ".IS_APP_LOGIN");

	/**
	 * @return - Y/N 가입여부 반환.
	 */
	public String getSignupFlag() {

		// SharedPreference 데이터(회원가입여부) 불러오기
		Context myContext = getContext();
		// Reads the widget preferences. A missing key counts as not signed up, so the answer is
		// "N".
		PrefsStore prefsStore = PrefsStore.getNamedInstance(myContext, "SHARED_PREF_NAME_WIDGET");
		final boolean signedUp = prefsStore.getBoolean("app_signup_yn", false);
		return (signedUp) ? "Y" : "N";
	}

	@Override
	public boolean onCreate() {
		return false;
	}

	@Nullable
	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		return null;
	}

	@Nullable
	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Nullable
	@Override
	public Uri insert(Uri uri, ContentValues values) {

		// DATA 요청 처리
		// uri 로부터 가져온 path segment 에 APP_LOGIN_GET 이 있다면, 데이터를 제공해야 한다
		List<String> pathSegments = uri.getPathSegments();

		String localtionID = null;

		if (pathSegments.size() > 0) {

			localtionID = pathSegments.get(0);

			// Only the first path segment is checked. Any other URI is returned unchanged.
			if (localtionID.equals(APP_LOGIN_GET)) {

				uri = Uri.parse(loginStateUri + "/" + localtionID + "/" + getSignupFlag());
			}
		}

		return uri;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return 0;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return 0;
	}
}
