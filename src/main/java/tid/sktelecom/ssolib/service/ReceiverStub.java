/*
 * Server side of the cross-app token sync. Every method follows the same sequence: log the call,
 * open the database and run checkUpgradeDb, resolve the caller's package, then pass through
 * updateDbDate as an authorization gate. After that it reads, writes or deletes tokens and writes
 * a "Sync" performance line with the result and the elapsed milliseconds. Method names do not
 * describe the work done; the code bodies show what each one actually does.
 */
package tid.sktelecom.ssolib.service;

import android.content.Context;
import android.os.Binder;

import tid.sktelecom.ssolib.BindServiceInterface;
import tid.sktelecom.ssolib.SSOInterface;
import tid.sktelecom.ssolib.common.SsoConstants;
import tid.sktelecom.ssolib.common.SsoLogger;
import tid.sktelecom.ssolib.repository.SsoDatabase;

class ReceiverStub extends BindServiceInterface.Stub {
	/**
	 * Owning service; it supplies the application context and the updateDbDate gate that every
	 * call depends on.
	 */
	final ReceiverService service;

	ReceiverStub(ReceiverService service) {
		this.service = service;
	}

	@Override
	public String getServiceVersion() {
		// Clients compare the major part of this version with their own before they issue any
		// further calls.
		return SsoConstants.sdkVersion;
	}
	
	@Override
	public String getAppInfo(int choice, String values) {
		SsoLogger.logDebug("ssoSyncToken");
		return null;
	}

	@Override
	public String requestToken(String account, String appVersion) {
		SsoLogger.logDebugWithTag("ssoGetTokenInfo", "account=" + account + ", sdkVersion=" + appVersion);
		long st = System.currentTimeMillis();
		Context cont = this.service.getApplicationContext();
		SsoDatabase dbHandler = SSOInterface.getDBHandler(cont);
		// The schema upgrade check runs before any read or write on every call, because any method
		// may be the first one to touch the database.
		dbHandler.checkUpgradeDb();
		int appUid = Binder.getCallingUid();
		String packageName = tid.sktelecom.ssolib.common.CommonUtil.getPackageNameForUid(cont, appUid);
		// A null package becomes empty so that the performance line reads "_getTokenInfo,12"
		// instead of starting with "null".
		if (packageName == null) {
			packageName = "";
		}
		int res = this.service.updateDbDate(appVersion);
		String ret = null;
		// Only -1 (caller failed AuthCheck) blocks the read. A 0 from a failed savePackage still
		// counts as a pass and the token is returned.
		if (res < 0) {
			SsoLogger.logPerformance(SsoConstants.perfLogTag, "Sync", "fail", this.service.getApplicationContext().getApplicationInfo().packageName,
					packageName + "_getTokenInfo," + (System.currentTimeMillis() - st));
		} else {
			SsoLogger.logPerformance(SsoConstants.perfLogTag, "Sync", "success", this.service.getApplicationContext().getApplicationInfo().packageName,
					packageName + "_getTokenInfo," + (System.currentTimeMillis() - st));
			// Returns the token stored for the given account. On failure the method returns null.
			ret = dbHandler.getToken(account);
		}
		return ret;
	}

	@Override
	public String[] getPackageNames(String appVersion) {
		SsoLogger.logDebugWithTag("ssoGetTokenInfoAll", "sdkVersion=" + appVersion);
		long st = System.currentTimeMillis();
		Context cont = this.service.getApplicationContext();
		SsoDatabase dbHandler = SSOInterface.getDBHandler(cont);
		dbHandler.checkUpgradeDb();
		int appUid = Binder.getCallingUid();
		String packageName = tid.sktelecom.ssolib.common.CommonUtil.getPackageNameForUid(cont, appUid);
		if (packageName == null) {
			packageName = "";
		}
		int errNum = this.service.updateDbDate(appVersion);
		if (errNum < 0) {
			SsoLogger.logPerformance(SsoConstants.perfLogTag, "Sync", "fail", this.service.getApplicationContext().getApplicationInfo().packageName,
					packageName + "_getTokenInfoAll," + (System.currentTimeMillis() - st));
			return null;
		}
		// exportTokens yields one string joined with '|'. For example, "a|b|c" splits into three
		// entries.
		String tokensStr = dbHandler.exportTokens();
		String[] null1 = null;
		// An empty or null export is logged as success but returns null rather than an empty
		// array.
		if ((tokensStr == null) || (tokensStr.length() <= 0)) {
			SsoLogger.logPerformance(SsoConstants.perfLogTag, "Sync", "success", this.service.getApplicationContext().getApplicationInfo().packageName,
					packageName + "_getTokenInfoAll," + (System.currentTimeMillis() - st));
			return null1;
		}
		String[] tokens = tokensStr.split("\\|");
		SsoLogger.logPerformance(SsoConstants.perfLogTag, "Sync", "success", this.service.getApplicationContext().getApplicationInfo().packageName,
				packageName + "_getTokenInfoAll," + (System.currentTimeMillis() - st));
		return tokens;
	}

	@Override
	public String[] filterPackageNames(String[] tokens, String appVersion) {
		SsoLogger.logDebugWithTag("ssoPutTokenInfoAll", "sdkVersion=" + appVersion);
		long st = System.currentTimeMillis();
		Context cont = this.service.getApplicationContext();
		SsoDatabase dbHandler = SSOInterface.getDBHandler(cont);
		dbHandler.checkUpgradeDb();
		int appUid = Binder.getCallingUid();
		String packageName = tid.sktelecom.ssolib.common.CommonUtil.getPackageNameForUid(cont, appUid);
		if (packageName == null) {
			packageName = "";
		}
		int error_code = this.service.updateDbDate(appVersion);
		if (error_code < 0) {
			SsoLogger.logPerformance(SsoConstants.perfLogTag, "Sync", "fail", this.service.getApplicationContext().getApplicationInfo().packageName,
					packageName + "_putTokenInfoAll," + (System.currentTimeMillis() - st));
		} else {
			// A count above zero is logged as success. Either way, the caller receives null from
			// every path, so the outcome shows only in the log.
			int errNum = dbHandler.insertTokens(tokens);
			if (errNum > 0) {
				SsoLogger.logPerformance(SsoConstants.perfLogTag, "Sync", "success", this.service.getApplicationContext().getApplicationInfo().packageName,
						packageName + "_putTokenInfoAll," + (System.currentTimeMillis() - st));
			} else {
				SsoLogger.logPerformance(SsoConstants.perfLogTag, "Sync", "fail", this.service.getApplicationContext().getApplicationInfo().packageName,
						packageName + "_putTokenInfoAll," + (System.currentTimeMillis() - st));
			}
		}
		return null;
	}

	@Override
	public boolean isAuthorized(String appVersion) {
		boolean ret = true;
		SsoLogger.logDebug("ssoRegPackage : sdkVersion=" + appVersion);
		long st = System.currentTimeMillis();
		Context cont = this.service.getApplicationContext();
		SsoDatabase dbHandler = SSOInterface.getDBHandler(cont);
		dbHandler.checkUpgradeDb();
		int appUid = Binder.getCallingUid();
		String packageName = tid.sktelecom.ssolib.common.CommonUtil.getPackageNameForUid(cont, appUid);
		if (packageName == null) {
			packageName = "";
		}
		int res = this.service.updateDbDate(appVersion);
		// Unlike the other methods, this one requires exactly 1, so a savePackage failure (0) also
		// returns false.
		if (res != 1) {
			ret = false;
		}
		if (ret) {
			SsoLogger.logPerformance(SsoConstants.perfLogTag, "Sync", "success", this.service.getApplicationContext().getApplicationInfo().packageName,
					packageName + "_registPackageName," + (System.currentTimeMillis() - st));
		} else {
			SsoLogger.logPerformance(SsoConstants.perfLogTag, "Sync", "fail", this.service.getApplicationContext().getApplicationInfo().packageName,
					packageName + "_registPackageName," + (System.currentTimeMillis() - st));
		}
		return ret;
	}

	@Override
	public boolean isSignatureValid(String tokenInfo, String appVersion) {
		boolean ret = false;
		SsoLogger.logDebugWithTag("ssoPutTokenInfo", "sdkVersion=" + appVersion);
		long st = System.currentTimeMillis();
		Context cont = this.service.getApplicationContext();
		SsoDatabase dbHandler = SSOInterface.getDBHandler(cont);
		dbHandler.checkUpgradeDb();
		int appUid = Binder.getCallingUid();
		String packageName = tid.sktelecom.ssolib.common.CommonUtil.getPackageNameForUid(cont, appUid);
		if (packageName == null) {
			packageName = "";
		}
		int res = this.service.updateDbDate(appVersion);
		if (res < 0) {
			SsoLogger.logPerformance(SsoConstants.perfLogTag, "Sync", "fail", this.service.getApplicationContext().getApplicationInfo().packageName,
					packageName + "_putTokenInfo," + (System.currentTimeMillis() - st));
		} else {
			try {
				// tokenInfo must contain at least five colon-separated fields. For example,
				// "a:b:c:d:100" becomes saveToken("a","b","c","d",100,false). The fifth field is
				// not trimmed, so a space in it makes Long.valueOf throw.
				String[] args = tokenInfo.split(":");
				ret = dbHandler.saveToken(args[0].trim(), 
										   args[1].trim(),
										   args[2].trim(), 
										   args[3].trim(),
										   Long.valueOf(args[4]).longValue(), 
										   false);
				if (ret) {
					SsoLogger.logPerformance(SsoConstants.perfLogTag, "Sync", "success", this.service
									.getApplicationContext().getApplicationInfo().packageName,
									packageName + "_putTokenInfo," + (System.currentTimeMillis() - st));
				} else {
					SsoLogger.logPerformance(SsoConstants.perfLogTag, "Sync", "fail", this.service
									.getApplicationContext().getApplicationInfo().packageName,
									packageName + "_putTokenInfo," + (System.currentTimeMillis() - st));
				}
			} catch (Exception ex) {
				// A null tokenInfo, too few fields or a non-numeric fifth field lands here. The
				// result stays false and no performance line is written.
				SsoLogger.logWarning(ex.getMessage());
			}
		}
		return ret;
	}

	@Override
	public boolean verifyCredential(String account, String appVersion) {
		boolean ret = false;
		SsoLogger.logDebugWithTag("ssoDeleteAccount", "tokenInfo=" + account + ", sdkVersion=" + appVersion);
		long st = System.currentTimeMillis();
		Context cont = this.service.getApplicationContext();
		SsoDatabase dbHandler = SSOInterface.getDBHandler(cont);
		dbHandler.checkUpgradeDb();
		int appUid = Binder.getCallingUid();
		String packageName = tid.sktelecom.ssolib.common.CommonUtil.getPackageNameForUid(cont, appUid);
		if (packageName == null) {
			packageName = "";
		}
		int res = this.service.updateDbDate(appVersion);
		if (res < 0) {
			SsoLogger.logPerformance(SsoConstants.perfLogTag, "Sync", "fail", this.service.getApplicationContext().getApplicationInfo().packageName,
					packageName + "_deleteToken," + (System.currentTimeMillis() - st));
		} else {
			// Removes the stored token for the account string the client passes in.
			ret = dbHandler.deleteToken(account, false);
			if (ret) {
				SsoLogger.logPerformance(SsoConstants.perfLogTag, "Sync", "success", this.service.getApplicationContext().getApplicationInfo().packageName,
						packageName + "_deleteToken," + (System.currentTimeMillis() - st));
			} else {
				SsoLogger.logPerformance(SsoConstants.perfLogTag, "Sync", "fail", this.service.getApplicationContext().getApplicationInfo().packageName,
						packageName + "_deleteToken," + (System.currentTimeMillis() - st));
			}
		}
		return ret;
	}
}
