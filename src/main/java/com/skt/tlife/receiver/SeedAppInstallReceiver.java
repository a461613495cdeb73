/*
 * Runs a caller-supplied callback when the package named by "app_package" in the
 * "SHARED_PREF_NAME_APP_INFO" store is installed. The callback is fixed at construction.
 */
package com.skt.tlife.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.skt.common.log.Logger;
import com.skt.common.prefs.PrefsStore;

public class SeedAppInstallReceiver extends BroadcastReceiver {
	private Runnable installCallback;

	public SeedAppInstallReceiver(Runnable installCallback) {
		super();
		this.installCallback = installCallback;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		Logger.verbose(">> onReceive()");

		try {
			Uri uri = intent.getData();
			// A package broadcast's data Uri has the form "package:<name>", so the scheme-specific
			// part is the package name. Any failure, such as a null Uri or action, is logged and
			// the callback does not run.
			String appName = uri.getSchemeSpecificPart();
			String intentName = intent.getAction();

			PrefsStore mPrefsApp = PrefsStore.getNamedInstance(context, "SHARED_PREF_NAME_APP_INFO");
			String seedApp = mPrefsApp.getString("app_package", "");
			// The action and the exact package name must both match; any other package event is
			// ignored.
			if (intentName.equals(Intent.ACTION_PACKAGE_ADDED) && appName.equals(seedApp)) {
				installCallback.run();
			}
		} catch (Exception e) {
			Logger.error(e);
		}
	}

}
