/*
 * A bound service that gives other apps in the group access to the shared token store through a
 * single ReceiverStub. Each stub call first goes through updateDbDate, which checks the calling
 * package and records it in the database with today's date.
 */
package tid.sktelecom.ssolib.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import java.text.ParseException;

import tid.sktelecom.ssolib.BindServiceInterface;
import tid.sktelecom.ssolib.JNIModule;
import tid.sktelecom.ssolib.SSOInterface;
import tid.sktelecom.ssolib.common.CommonUtil;
import tid.sktelecom.ssolib.common.SsoLogger;

public class ReceiverService extends Service {
	/**
	 * One stub instance is created per service object, and onBind hands out that same instance to
	 * every client.
	 */
	BindServiceInterface.Stub binder = new ReceiverStub(this);

	/**
	 * Returns -1 when the calling package fails AuthCheck, and otherwise 1 or 0 depending on
	 * whether savePackage succeeds. Binder.getCallingUid names the remote app only while this runs
	 * on the binder thread that is serving the stub call.
	 */
	final int updateDbDate(String value) {
		int res = -1;
		Context cont = this.getApplicationContext();
		int appUid = Binder.getCallingUid();
		String packageName = tid.sktelecom.ssolib.common.CommonUtil.getPackageNameForUid(cont, appUid);
		if (JNIModule.AuthCheck(cont, packageName) != 1) {
			SsoLogger.logDebug("Auth fail:" + packageName);
			return res;
		}
		String shortDate = "";
		try {
			// The date is the current day as eight digits in yyyyMMdd form. If formatting throws,
			// shortDate keeps its initial value and the package is still saved.
			shortDate = CommonUtil.formatDate("yyyyMMdd", System.currentTimeMillis());
		} catch (ParseException ex) {
			SsoLogger.logError(ex.getMessage());
		}
		SsoLogger.logDebug("do update");
		res = SSOInterface.getDBHandler(this).savePackage(packageName, shortDate) ? 1 : 0;
		return res;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return this.binder;
	}

	@Override
	public void onCreate() {
		SsoLogger.logDebugWithTag("_ssolib_token_", "");
		super.onCreate();
	}

	@Override
	public void onDestroy() {
		SsoLogger.logDebug("end");
		super.onDestroy();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		SsoLogger.logDebugWithTag("_ssolib_token_", "intent=" + intent + ", flag=" + flags + ", startId=" + startId);
		if (this.binder != null) {
			BindServiceInterface.Stub.flushPendingCommands();
			BindServiceInterface.Stub.clearCallingIdentity();
		}
		// 2 is START_NOT_STICKY, so the system does not recreate the service after killing it
		// unless a new start intent arrives.
		return 2;
	}
}
