/*
 * Holds static helpers for the SSO library: device identifiers (telephony id, Android id, a hash
 * built from it, Bluetooth or model name), the signing-certificate hash of a package, query-string
 * to JSON conversion, date parsing and formatting, and splitting of the SDK version. getDeviceId
 * depends on isPhoneStateDenied and keeps its result in a static cache shared by all callers.
 * getEncodedDeviceName builds on getDeviceName, and getDeviceHash builds on getAndroidId. Several
 * lookups catch the platform exception, log a warning and return null instead of passing the error
 * on.
 */
package tid.sktelecom.ssolib.common;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;

import java.io.ByteArrayInputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

import tid.sktelecom.ssolib.SSOInterface;

public class CommonUtil {

	/**
	 * Process-wide cache for getDeviceId; a null or empty value makes the next call query the
	 * platform again.
	 */
	private static String deviceIdCache = null;

	public enum VersionPart {
		MAJOR, MINOR, BUILD
	}

	/**
	 * Uses the default locale and time zone; dateString must match the pattern from its start, or
	 * ParseException is thrown.
	 */
	public static long parseTimeMillis(String dateFormat, String dateString) throws ParseException {
		SimpleDateFormat format = new SimpleDateFormat(dateFormat);
		Date date = format.parse(dateString);
		return date.getTime();
	}

	public static String generateUuid() {
		return UUID.randomUUID().toString();
	}
	
	public static String getDeviceId(Context context) {
		// With no telephony feature, the text "null" is cached and the platform is not asked
		// again. When READ_PHONE_STATE is denied, "null" is returned but not cached, so granting
		// the permission later takes effect on the next call.
		if(deviceIdCache == null || deviceIdCache.length() <= 0) {
			// Telephony Check
			boolean hasTelephony = context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY);
			SsoLogger.logInfoWithTag(SsoLogger.getLogTag(), "hasTelephony=" + hasTelephony);

			if (hasTelephony) {
				// returned without caching
				if (isPhoneStateDenied(context)) {
					return "null";
				}

				TelephonyManager teleManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
				// If the service is unavailable, the cache stays null and null is returned, so a
				// later call retries.
				if (teleManager != null) {
					deviceIdCache = teleManager.getDeviceId();
				}
			} else {
				deviceIdCache = "null";
			}
		}
		return deviceIdCache;
	}

	public static String getPackageNameForUid(Context context, int uid) {
		// Stays null if the lookup throws; only a warning is logged.
		String name = null;

		try {
			name = context.getPackageManager().getNameForUid(uid);

		} catch (Exception e) {
			SsoLogger.logWarning(e.toString());
		}

		return name;
	}

	/**
	 * Each key and value is decoded once after splitting, so an encoded & or = stays in its value.
	 * For example, "a=1&b" gives {"a":"1","b":""}, and a null query gives "".
	 */
	public static String queryToJson(String query) {
		StringBuilder param = new StringBuilder();
		boolean isFirstParam = true;

		if (query != null) {
			param.append("{");

			// An empty query splits into one empty piece and yields {"":""}; an empty piece
			// between two & adds the same "":"" entry.
			String[] paramList = query.split("&");

			for (String keyAndValue : paramList) {
				int separatorIdx = keyAndValue.indexOf("=");

				// A piece with no = becomes a key with an empty value.
				if (separatorIdx < 0) {
					try {
						if (!isFirstParam) {
							param.append(",");
						}

						param.append("\"" + escapeJson(URLDecoder.decode(keyAndValue, "UTF-8")) + "\"");
						param.append(":");
						param.append("\"" + "" + "\"");
						isFirstParam = false;

					} catch (UnsupportedEncodingException e) {
						SsoLogger.logError(e.getMessage());
					}
				} else {
					// Only the first = splits the pair, so "a=b=c" maps a to "b=c".
					String key = keyAndValue.substring(0, separatorIdx);
					String value = keyAndValue.substring(separatorIdx + 1);

					if ((key != null) && (value != null)) {
						try {
							if (!isFirstParam) {
								param.append(",");
							}

							param.append("\"" + escapeJson(URLDecoder.decode(key, "UTF-8")) + "\"");
							param.append(":");
							param.append("\"" + escapeJson(URLDecoder.decode(value, "UTF-8")) + "\"");
							isFirstParam = false;

						} catch (UnsupportedEncodingException e) {
							SsoLogger.logError(e.getMessage());
						}
					}
				}
			}

			param.append("}");
		}

		return param.toString();
	}

	// escapes backslashes and quotes so the text stays inside a JSON string
	private static String escapeJson(String text) {
		return text.replace("\\", "\\\\").replace("\"", "\\\"");
	}

	/**
	 * milli is passed as a Long, which SimpleDateFormat formats as epoch milliseconds in the
	 * default time zone.
	 */
	public static String formatDate(String dateFormat, long milli) throws ParseException {
		SimpleDateFormat format = new SimpleDateFormat(dateFormat);
		String output = format.format(milli);
		return output;
	}

	public static String getVersionPart(VersionPart part) {
		String version = null;
		// The version needs at least as many dot-separated parts as the requested position:
		// "1.2.3" gives "2" for MINOR, while a two-part version makes BUILD throw
		// ArrayIndexOutOfBoundsException.
		String[] versions = SsoConstants.sdkVersion.split("\\.");
		switch (part) {
		case MAJOR:
			version = versions[0];
			break;

		case MINOR:
			version = versions[1];
			break;

		case BUILD:
			version = versions[2];
			break;
		}
		return version;
	}

	public static byte[] getSignatureHash(Context context,String packageName) {
		
		ByteArrayInputStream bais = null;
		PackageInfo info = null;
		X509Certificate cert = null;
		MessageDigest md = null;
		byte[] signHash = null;
		
		// A null context falls back to the one held by SSOInterface.
		if (context == null){
			context = SSOInterface.getContext();
		}
		
		try {
			
			info = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
			if ( info == null ) {
    			SsoLogger.logWarning("packageInfo is null!");
				return signHash;
			}
			
			// Only the first signer's certificate is hashed.
			byte[] rawCert = info.signatures[0].toByteArray();
			bais = new ByteArrayInputStream(rawCert);
		} catch(Exception e) {
			SsoLogger.logWarning("PackageInfo:" + e.toString());
		}
		
		CertificateFactory cf = null;
		
		try {
		    cf = CertificateFactory.getInstance("X509");
		} catch(Exception e) {
			SsoLogger.logWarning("CertificateFactory:" + e.toString());
		}
		
		
		try {
		    cert = (X509Certificate) cf.generateCertificate(bais);
		} catch(Exception e) {
			SsoLogger.logWarning("X509Certificate:" + e.toString());
		}
		
		// The result is the 32-byte SHA-256 digest of the encoded certificate. If an earlier step
		// failed, cert is null, this call throws, and null is returned.
		try {
			md = MessageDigest.getInstance("SHA256");
			signHash = md.digest(cert.getEncoded());
		} catch(Exception e) {
			SsoLogger.logWarning("SIGNATURE:" + e.toString());
		}
		
		return signHash;
	}

	public static Boolean isPhoneStateDenied(Context context) {

		PackageManager pm = context.getPackageManager();
		boolean hasTelephony;
		Boolean bDenied;

		hasTelephony = pm.hasSystemFeature(PackageManager.FEATURE_TELEPHONY);
		if (!hasTelephony) {
			bDenied = false;
		} else {

			// Below API 23, dangerous permissions are granted at install time, so only newer
			// versions check at runtime. A device without telephony never counts as denied.
			if (Build.VERSION.SDK_INT >= 23) {

				if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
					SsoLogger.logDebug("READ_PHONE_STATE permission is denied.");
					bDenied = true;
				} else {
					bDenied = false;
				}
			} else {
				bDenied = false;
			}
		}

		return bDenied;
	}

	public static String getDeviceModel() {

		return Build.MODEL;
	}

	public static String getAndroidId(Context context) {

		String android_id = null;

		try {
			android_id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		} catch (Exception e) {
			SsoLogger.logWarning(e.getMessage());
		}

		return android_id;
	}

	public static String getDeviceHash(Context context) {

		// The id is joined to a fixed suffix and cut to 32 characters; a null id becomes the text
		// "null". With a 16-character id, the key is that id plus the first 16 suffix characters,
		// and its 32 ASCII bytes encode to 44 Base64 characters.
		String deviceId = getAndroidId(context);
		String deviceIdkey = deviceId + "ACME_TID_APP_SDK_DO_NOT_CHANGE_THIS_SENTENSE";
		String firstKey = deviceIdkey.substring(0, 32);
		String deviceHash = new String(org.apache.commons.codec.binary.Base64.encodeBase64(firstKey.getBytes()));

		return deviceHash;
	}

	/**
	 * Uses the Bluetooth name, falling back to the device model.
	 */
	public static String getDeviceName(Context context) {

		// The adapter is null where Bluetooth is absent; then, or when it reports no name, the
		// model is used.
		BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
		String btName = null;

		if (mBluetoothAdapter != null) {
			btName = mBluetoothAdapter.getName();
		}

		if (btName == null) {
			btName = getDeviceModel();
		}

		return btName;
	}

	/**
	 * The device name, URL-encoded. For example, "My Phone" becomes "My+Phone".
	 */
	public static String getEncodedDeviceName(Context context) {

		String btName = getDeviceName(context);
		String deviceName = null;

		try {
			// Form encoding; the result stays null, with a logged warning, if encoding throws.
			deviceName = URLEncoder.encode(btName, "utf-8");
		} catch (Exception e) {
			SsoLogger.logWarning(e.getMessage());
		}

		return deviceName;
	}
	
	public static String getGoogleAccountName(Context context) {
		String gEmail = "";
		
		AccountManager accountManager = AccountManager.get(context);
        Account[] accounts = accountManager.getAccounts();
		
        // The first account of type com.google wins; with none, the empty string is returned.
        for (Account account : accounts) {
            if (account.type.equals("com.google")) {
            	gEmail = account.name;
                break;
            }
        }
		
		return gEmail;
	}



}
