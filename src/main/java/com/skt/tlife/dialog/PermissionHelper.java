/*
 * Wraps runtime permission checks. Below Marshmallow, and not on the MNC preview build, every
 * permission is treated as granted. In that case hasPermission and hasAllPermissions return true
 * and getDeniedPermissions returns null.
 */
package com.skt.tlife.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.skt.common.log.Logger;

public class PermissionHelper {

	public static String[] getDeniedPermissions(Context context, String[] permissions) {

		if (isPreMarshmallow() || permissions == null || permissions.length == 0)
			return null;

		boolean hasAllPermission = true;

		String[] deniedPermissions = null;

		// Denied names are joined with "/" and split afterwards. For example, {A, B, C} with B and
		// C denied becomes "B/C" and then {"B", "C"}. With none denied, the result stays null.
		StringBuilder sb = new StringBuilder();

		// An exception inside the loop is swallowed, and only the names collected before it are
		// kept.
		try {
			for (String permission : permissions) {
				hasAllPermission = hasPermission(context, permission);
				if (!hasAllPermission) {
					if (sb.length() > 0) {
						sb.append("/");
					}

					sb.append(permission);
				}
			}
		} catch (Exception e) {

		}

		if (sb.length() > 0) {
			try {
				deniedPermissions = sb.toString().split("/");
			} catch (Exception e) {
				Logger.error(e);
			}
		}

		return deniedPermissions;
	}

	// 거부되었고 다시 묻지 않도록 설정된 권한이 있거나 grantResults 가 null 이면 true
	public static boolean shouldShowRationale(Activity activity, String permissions[], int[] grantResults) {
	    boolean shouldShowRationale = true;

		if (grantResults != null) {
			shouldShowRationale = false;
			// permissions is indexed in step with grantResults, so it must be at least as long. An
			// empty grantResults gives false.
			for (int i=0, size=grantResults.length; i<size; i++) {
				if (PackageManager.PERMISSION_DENIED == grantResults[i]
						&& !ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i])) {
					shouldShowRationale = true;
					break;
				}
			}
		}

		return shouldShowRationale;
	}

	public static boolean isAllGranted(int[] grantResults) {
	    boolean isAllGranted = false;

		// An empty array is a cancelled request and counts as not granted; a null array throws.
		if (grantResults.length == 0) {
			return isAllGranted;
		}

		for (int r : grantResults) {
			if (r != PackageManager.PERMISSION_GRANTED) {
				return isAllGranted;
			}
		}

		isAllGranted = true;

		return isAllGranted;
	}

	public static boolean hasAllPermissions(Context context, String[] permissions) {

		// A null array counts as all granted, and so does an empty one, since the loop never runs.
		// Null entries pass too, because hasPermission treats null as granted.
		if (isPreMarshmallow() || permissions == null)
			return true;
		
		boolean hasAllPermission = false;
		
		for (String permission: permissions) {
			hasAllPermission = hasPermission(context, permission);
			if (!hasAllPermission) {
				return hasAllPermission;
			}
		}

		hasAllPermission = true;
				
		return hasAllPermission;
	}
	
	public static boolean hasPermission(Context context, String permission) {
		boolean hasPermission = false;
		
		if (isPreMarshmallow() || permission == null) {
			hasPermission = true;
			return hasPermission;
		}
	
		hasPermission = (ContextCompat.checkSelfPermission(context, permission) 
				== PackageManager.PERMISSION_GRANTED);
		 
		return hasPermission;
	}
	
	private static boolean isMncPreview() {
		return "MNC".equals(Build.VERSION.CODENAME);
	}

	public static boolean isPreMarshmallow() {
		// SDK 22 or lower counts as pre-Marshmallow unless the codename is "MNC".
		return Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1 && !isMncPreview();
	}
}
