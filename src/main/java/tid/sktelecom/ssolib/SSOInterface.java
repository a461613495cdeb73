/*
 * Runs the Android side of a single sign-on SDK. Static state saved by initializeSDK (context,
 * client id, flags, database handler) is shared by every public entry point. Each entry point
 * turns the call away while `ready` is false, checks its arguments and sets `ready` to false. It
 * then calls a request helper, which makes sure the SDK is initialized, finds the stored token and
 * calls fetchRsaKeysAsync to fetch and cache the server's RSA key before handing control to an
 * AuthListener for that flow. Failures found before any asynchronous step are kept in lastResult
 * and sent by sendPendingResult, which also resets `ready` and pendingListener. Screens open in
 * SSOActivity, with pendingListener holding their callback.
 */
package tid.sktelecom.ssolib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.security.PublicKey;
import java.util.ArrayList;
import java.util.HashMap;

import tid.sktelecom.ssolib.common.AesCipher;
import tid.sktelecom.ssolib.common.CommonUtil;
import tid.sktelecom.ssolib.common.ResultCode;
import tid.sktelecom.ssolib.common.RsaUtil;
import tid.sktelecom.ssolib.common.SsoConstants;
import tid.sktelecom.ssolib.common.SsoLogger;
import tid.sktelecom.ssolib.http.ApiRequest;
import tid.sktelecom.ssolib.http.HttpRequestTask;
import tid.sktelecom.ssolib.manager.PackageSyncManager;
import tid.sktelecom.ssolib.model.AuthResponse;
import tid.sktelecom.ssolib.model.LoginRequest;
import tid.sktelecom.ssolib.model.ServiceEntry;
import tid.sktelecom.ssolib.model.SessionData;
import tid.sktelecom.ssolib.repository.PreferenceStore;
import tid.sktelecom.ssolib.repository.SsoDatabase;

public class SSOInterface {
	/**
	 * Receives the outcome of a step as a key and a value. fetchRsaKeysAsync calls
	 * onAuthResult("OK", null) itself when a key is already cached, so an implementation must
	 * accept a null value.
	 */
	protected interface AuthListener {
		public void onAuthResult(String key, String value);
	}

	/**
	 * Gets the final result map for the host app. Maps built in this class always carry "error"
	 * and "error_description" entries when they reach it.
	 */
	public interface ResultCallback {
		public void onResult(final HashMap<String, String> resultMap);
	}

	/**
	 * Becomes true only at the end of the locked block in initializeSDK. While it is false, every
	 * request helper reruns initializeSDK and then still returns an error for that call, so the
	 * caller must try again.
	 */
	private static boolean initialized = false;
	/**
	 * Holds the listener for a screen opened in SSOActivity. While it is non-null,
	 * showAccountSelector and openWebView refuse a second screen. sendPendingResult sets it back
	 * to null.
	 */
	protected static AuthListener pendingListener = null;
	/**
	 * Busy flag checked by the public entry points. They lower it before starting work. It is
	 * raised again by sendPendingResult, by the end of ssoValidateSync, or by showAccountSelector
	 * and openWebView once a screen is about to open.
	 */
	private static boolean ready = true;
	/**
	 * Last key request started by fetchRsaKeysAsync, kept so cancelHttpRequest can stop it. A
	 * newer fetch replaces it.
	 */
	static HttpRequestTask httpClient;
	/**
	 * Result code of the request in progress. sendPendingResult passes it to SendResultTask and
	 * then clears it.
	 */
	static ResultCode lastResult;
	/**
	 * Extra entries for the pending result. The request helpers set it to null at the start, and
	 * sendPendingResult replaces a null map with an empty one before sending.
	 */
	static HashMap<String, String> resultMap;
	static String packageName = null;
	/**
	 * Replaced with the caller's context by nearly every public entry point, so the helpers and
	 * listeners that run later use the most recent one.
	 */
	static Context context;
	/**
	 * Created once by getDBHandler and shared by all callers.
	 */
	private static SsoDatabase dbHandler;
	private static PackageSyncManager manager;
	private static boolean isChannelLogin;
	private static boolean isRealName;
	/**
	 * Set when checkUpgradeDb returns -1. While set, the helpers report
	 * COMMON_ERROR_READ_PHONE_STATE instead of COMMON_ERROR_NOT_INITAILIZE.
	 */
	private static boolean readPhoneStateError = false;
	/**
	 * Saved by initializeSDK together with appName so the helpers can rerun initialization on
	 * their own when `initialized` is still false.
	 */
	private static String clientId;
	private static String appName;
	
	// guards the one-time SDK initialization
	private static final Object lock = new Object();

	/**
	 * Finishes a pending result and delivers it. doInBackground adds default error entries on a
	 * worker thread, and onPostExecute hands the map to the callback on the main thread.
	 */
	private static class SendResultTask extends AsyncTask<Object, Void, Boolean> {
		private Context context;
		private HashMap<String, String> resultMap;
		private ResultCode result;
		private ResultCallback callback;
				
		@Override
		public Boolean doInBackground(Object... params) {
			SsoLogger.logDebug("SendResultTask::doInBackground");
			
			// The arguments come by position as (Context, HashMap, ResultCode, ResultCallback),
			// matching the execute call in sendPendingResult. A different order would make these
			// casts throw ClassCastException.
			this.context = (Context) params[0];
			this.resultMap = (HashMap<String, String>) params[1];			
			this.result = (ResultCode) params[2];
			this.callback = (ResultCallback) params[3];
			
			if (this.resultMap==null) { this.resultMap = new HashMap<String, String>(); } 
			
			// An error already in the map wins. Only a missing or empty "error" is replaced by the
			// ResultCode's code and message. For example, a map holding a server error stays
			// unchanged, while an empty map gets lastResult's code.
			if (this.resultMap.get("error")==null || "".equals(this.resultMap.get("error"))) {
				SsoLogger.logDebug("error=" + this.result.getCode());
				SsoLogger.logDebug("error_description=" + this.result.getMessage());
				
				this.resultMap.put("error", this.result.getCode());
				this.resultMap.put("error_description", this.result.getMessage());
			}			
			return true;
		}

		@Override
		public void onPostExecute(Boolean  result) {
			super.onPostExecute(result);
			if( this.callback!=null ) {
				SsoLogger.logDebug("Send result : " + this.resultMap);
				SsoLogger.logPerformance(SsoConstants.perfLogTag, "SDK send result", "success", packageName, "SendResultTask");
				
				this.callback.onResult(this.resultMap);
			}
		}	
	}
	

	
	/**
	 * Logout path. Needs an initialized SDK and a stored token for loginId under the deviceAll
	 * flag, otherwise it returns COMMON_ERROR_NO_TOKENS. The preference store and database come
	 * from the static context, while context2 goes only to LogoutPrepCallback.
	 */
	protected static ResultCode requestWithToken(Context context2, final HashMap<String, String> params, String loginId, boolean autoLogin, boolean deviceAll, final ResultCallback callback) {
		ResultCode resultCode = ResultCode.COMMON_SUCCESS;
		final PreferenceStore pref = new PreferenceStore(context);
		
		// If a context and client id were saved earlier, initialization is retried here, but this
		// call still fails with READ_PHONE_STATE or NOT_INITAILIZE. The same block recurs in each
		// helper.
		if (!initialized) {
			// Initialize logic
			if (context!=null && clientId!=null) {
				initializeSDK(context, clientId, appName, isChannelLogin, isRealName);
			}
			
			if (readPhoneStateError) {
				resultCode = ResultCode.COMMON_ERROR_READ_PHONE_STATE;
			} else {
				resultCode = ResultCode.COMMON_ERROR_NOT_INITAILIZE;
			}
			
			return resultCode;
		}
		
		SsoDatabase db = getDBHandler(context);
		final SessionData tokenInfo = db.getTokenInfo(loginId, deviceAll);
		if (tokenInfo == null) {
			return ResultCode.COMMON_ERROR_NO_TOKENS;
		}
		
		final LoginRequest request = new LoginRequest();
		request.setOidc(params);
		
		// The returned code only shows whether the key fetch started. The logout outcome itself
		// comes later through LogoutPrepCallback and the callback.
		lastResult = fetchRsaKeysAsync(request, false, new LogoutPrepCallback(autoLogin, callback, context2, pref, tokenInfo, request, deviceAll, loginId));
		
		return lastResult;
	}

	/**
	 * Token login for a known loginId. Its autoLogin argument is the flag passed to getTokenInfo,
	 * and every other argument is passed on to SsoLoginRequestHandler unchanged.
	 */
	final ResultCode requestWithAccount(final HashMap<String, String> params, String loginId, final String type, final String visibleType, final boolean retry, final boolean realNameYN, final boolean register, final boolean autoLogin, final boolean freshYn, final ResultCallback callback) {
		lastResult = ResultCode.COMMON_SUCCESS;
		// Clears leftover extra entries, so that an early failure reports only lastResult.
		resultMap = null;
		ResultCode resultCode = ResultCode.COMMON_SUCCESS;
		
		if (!initialized) {
			// Initialize logic
			if (context!=null && clientId!=null) {
				initializeSDK(context, clientId, appName, isChannelLogin, isRealName);
			}
						
			if (readPhoneStateError) {
				resultCode = ResultCode.COMMON_ERROR_READ_PHONE_STATE;
			} else {
				resultCode = ResultCode.COMMON_ERROR_NOT_INITAILIZE;
			}
			
			return resultCode;
		}
		
		final PreferenceStore pref = new PreferenceStore(context);
		
		// A null or empty loginId is rejected before any database lookup.
		if (loginId == null || "".equals(loginId)) {
			return ResultCode.COMMON_ERROR_INVAILD_PARAM;
		}
		
		// get the token information associated with the login id
		SsoDatabase db = getDBHandler(context);
		final SessionData tokenInfo = db.getTokenInfo(loginId, autoLogin);
		if (tokenInfo == null) {
			return ResultCode.COMMON_ERROR_NO_TOKENS;
		}
		
		// make request parameters
		final LoginRequest request = new LoginRequest();
		request.setOidc(params);
		
		// Keeps the busy flag down while the key fetch and the login that follows run
		// asynchronously.
		ready = false;
		lastResult = fetchRsaKeysAsync(request, false, new SsoLoginRequestHandler(SSOInterface.this, callback, pref, tokenInfo, request, autoLogin, realNameYN, freshYn, type, visibleType, register, loginId, params, retry));
		return lastResult;
	}

	/**
	 * Login with an external access token and a kauth value instead of a stored token. params,
	 * callback, the token and kauth must all be non-null, or COMMON_ERROR_INVAILD_PARAM is
	 * returned without any request.
	 */
	ResultCode requestWithIds(final HashMap<String, String> params, final String tworldAccessToken, final String kauth, final boolean freshYn, final boolean register, final ResultCallback callback) {
		lastResult = ResultCode.COMMON_SUCCESS;
		resultMap = null;
		ResultCode resultCode = ResultCode.COMMON_SUCCESS;
		
		if (!initialized) {
			// Initialize logic
			if (context!=null && clientId!=null) {
				initializeSDK(context, clientId, appName, isChannelLogin, isRealName);
			}
			
			if (readPhoneStateError) {
				resultCode = ResultCode.COMMON_ERROR_READ_PHONE_STATE;
			} else {
				resultCode = ResultCode.COMMON_ERROR_NOT_INITAILIZE;
			}
			
			return resultCode;
		}
		
		final PreferenceStore pref = new PreferenceStore(context);
		
		// Checked only after initialization, so an uninitialized SDK reports that error even for
		// bad arguments.
		if (params == null || callback == null || tworldAccessToken == null || kauth == null) {
			return ResultCode.COMMON_ERROR_INVAILD_PARAM;
		}
		
		// make request parameters
		final LoginRequest request = new LoginRequest();
		request.setOidc(params);		

		lastResult = fetchRsaKeysAsync(request, false, new WorldLoginKeyListener(SSOInterface.this, callback, pref, tworldAccessToken, kauth, request, register, params, freshYn));	

		return lastResult;
	}
	
	/**
	 * Shared path for most flows. It does no token lookup of its own, unlike requestWithAccount
	 * and requestWithToken. It passes the type code, loginId (which may be null), visibleType and
	 * retry to AuthorizeKeyCallback once the key is ready.
	 */
	final ResultCode requestWithSession(final HashMap<String, String> params, final String type, final boolean retry, String loginId, final String visibleType, final boolean register, final boolean autoLogin, final ResultCallback callback) {

		lastResult = ResultCode.COMMON_SUCCESS;
		resultMap = null;
		ResultCode resultCode = ResultCode.COMMON_SUCCESS;
		
		if (!initialized) {
			// Initialize logic
			if (context!=null && clientId!=null) {
				initializeSDK(context, clientId, appName, isChannelLogin, isRealName);
			}
			
			if (readPhoneStateError) {
				resultCode = ResultCode.COMMON_ERROR_READ_PHONE_STATE;
			} else {
				resultCode = ResultCode.COMMON_ERROR_NOT_INITAILIZE;
			}
			
			return resultCode;
		}
		
		final PreferenceStore pref = new PreferenceStore(context);

		// make request parameters
		final LoginRequest request = new LoginRequest();
		request.setOidc(params);	
		
		lastResult = fetchRsaKeysAsync(request, false, new AuthorizeKeyCallback(SSOInterface.this, callback, loginId, autoLogin, pref, params, request, type, retry, visibleType));
	
		return lastResult;
	}

	/**
	 * 계정선택화면 출력 처리
	 *
	 * @param params
	 * @param register
	 * @param retry
	 * @param visibleType
	 * @param callback
	 */
	private ResultCode showAccountSelector(final HashMap<String, String> params, final boolean register, final boolean retry, final String visibleType, ResultCallback callback) {
		
		// Opens the account selection screen. It returns COMMON_SUCCESS in both outcomes, so the
		// caller never calls sendPendingResult for it.
		lastResult = ResultCode.COMMON_SUCCESS;
		ResultCode resultCode = ResultCode.COMMON_SUCCESS;
		
		final PreferenceStore pref = new PreferenceStore(context);
		
		// A screen is already pending, so the error goes straight to the callback through
		// sendResult. Returning SUCCESS keeps the caller from calling sendPendingResult, which
		// would set to null the pendingListener that still belongs to the open screen.
		if (pendingListener != null) {
			ready = true;
			sendResult(context, callback, ResultCode.COMMON_ERROR_PREVIOUS_REQEUST_NOT_COMPLETED);
			return ResultCode.COMMON_SUCCESS;
		}
				
		// LoginResultCallback becomes the pending listener. `ready` goes back to true here, so
		// from now on pendingListener, not the busy flag, blocks a second screen.
		pendingListener = new LoginResultCallback(SSOInterface.this, register, params, visibleType, callback);
		ready = true;
		
		// A context that is not an Activity starts the screen with FLAG_ACTIVITY_NEW_TASK.
		Intent i = new Intent(context, SSOActivity.class);
		if (!(context instanceof Activity)) {
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		i.putExtra("app_name", appName);
		i.putExtra("layout", SSOActivity.LayoutType.SELECT_ACCOUNT.getCode());
		
		// The caller's visibleType travels under "mergeLoginID", while the stored
		// PREF_VISIBLE_TYPE value travels under "visiableType". The retry flag is sent as
		// "isIdPwLogin".
		i.putExtra("mergeLoginID", visibleType);
		i.putExtra("visiableType", pref.getEncrypted("PREF_VISIBLE_TYPE", ""));
		i.putExtra("isRealName", isRealName);
		i.putExtra("isIdPwLogin", retry);
		i.putExtra("isChannelLogin", isChannelLogin);
		i.putExtra("param", params);
		
		context.startActivity(i);
		
		return resultCode;
	}
	
	/**
	 * Blocking form of the key fetch, used by ssoValidateSync. When no key id is cached, it posts
	 * to the keys endpoint on the calling thread and stores kid, modulus and exponent as encrypted
	 * preferences. With a cached kid it returns SUCCESS without any network call.
	 */
	private static ResultCode fetchRsaKeys(LoginRequest request) {
		ResultCode result = ResultCode.COMMON_SUCCESS;
		
		if (!initialized) {
			// Initialize logic
			if (context!=null && clientId!=null) {
				initializeSDK(context, clientId, appName, isChannelLogin, isRealName);
			}
			
			if (readPhoneStateError) {
				result = ResultCode.COMMON_ERROR_READ_PHONE_STATE;
			} else {
				result = ResultCode.COMMON_ERROR_NOT_INITAILIZE;
			}
			
			return result;
		}
		
		final PreferenceStore pref = new PreferenceStore(context);
		// The default "" stands for no cached key. initializeSDK clears these entries each time it
		// gets past the database check, so the first request after it always fetches a key.
		if ("".equals(pref.getEncrypted("PREF_RSA_KID", ""))) {
			LoginRequest keyReq = (LoginRequest) request.clone();
			keyReq.setClientType("ANDROID");
			keyReq.getDeviceInfo().setDeviceId(CommonUtil.getDeviceId(context));
			keyReq.getDeviceInfo().setAppName(CommonUtil.getAndroidId(context));
			keyReq.getDeviceInfo().setPackageName(packageName);
			keyReq.getBodyData().setRequestType("API");
			
			// "2003" matches neither group in validateParams, so this only checks that the request
			// and its client type are non-null. The client type was set just above.
			boolean isValid = validateParams(keyReq, "2003");
			if (isValid) {

				boolean isSuccess = false;
				
				ApiRequest apiRequest = new ApiRequest(context);
				apiRequest.setUrl("/auth/api/v1/keys.do");
				apiRequest.putParams(keyReq.toJson());
				
				long milliSec = System.currentTimeMillis();
				
				ServiceEntry entry = apiRequest.execute();
				
				// Only an "OK" key with a parsable body and a null or empty error counts as
				// success. A JSON syntax error leaves authResponse null, and like any other key it
				// ends as COMMON_ERROR_NETWORK_ERROR.
				if ("OK".equals(entry.getKey())) {
					
					try {
						Gson gson = new Gson();
						AuthResponse authResponse = null;
						try {
							authResponse = gson.fromJson(entry.getValue(), AuthResponse.class);
						} catch (JsonSyntaxException e) {
							SsoLogger.logError(e.getMessage());
						}
						
						if (authResponse != null && (authResponse.getError() == null || "".equals(authResponse.getError()))) {
							pref.putEncrypted("PREF_RSA_KID", authResponse.getKid());
							pref.putEncrypted("PREF_RSA_MODULUS", authResponse.getModulus());
							pref.putEncrypted("PREF_RSA_EXPONENT", authResponse.getPublicExponent());
						
							isSuccess = true;
						}
					} catch (NullPointerException e) {
						SsoLogger.logError(e.getMessage());
					}
					
				}
				
				if (isSuccess == true) {
					// Elapsed milliseconds follow the path in the log text. For example, a start
					// at 1000 and an end at 1250 logs "/auth/api/v1/keys.do,250".
					SsoLogger.logPerformance(SsoConstants.perfLogTag, "API Call", "success", packageName, "/auth/api/v1/keys.do,"+(System.currentTimeMillis() - milliSec));
					result = ResultCode.COMMON_SUCCESS;
				} else  {
					SsoLogger.logPerformance(SsoConstants.perfLogTag, "API Call", "fail", packageName, "/auth/api/v1/keys.do,"+(System.currentTimeMillis() - milliSec));
					result = ResultCode.COMMON_ERROR_NETWORK_ERROR;
				}
			} else {
				result = ResultCode.COMMON_ERROR_INVAILD_PARAM;
			}
		}
		
		return result;
	}

	/**
	 * Opens the web page screen for path, passing the request as a query string. The listener is
	 * wrapped in ClearingCallback and kept as pendingListener until the screen reports back.
	 */
	ResultCode openWebView(LoginRequest request, String path, AuthListener listener) {
		
		if (!initialized) {
			// Initialize logic
			if (context!=null && clientId!=null) {
				initializeSDK(context, clientId, appName, isChannelLogin, isRealName);
			}
			
			if (readPhoneStateError) {
				return ResultCode.COMMON_ERROR_READ_PHONE_STATE;
			} else {
				return ResultCode.COMMON_ERROR_NOT_INITAILIZE;
			}
		}
		
		final PreferenceStore pref = new PreferenceStore(context);
		// Only one screen flow at a time. The caller sees this code and decides how to report it.
		if (pendingListener != null) {
			return ResultCode.COMMON_ERROR_PREVIOUS_REQEUST_NOT_COMPLETED;
		}
		
		// The listener is claimed before the launch. If building or starting the intent throws, it
		// is cleared again so later screen requests are not blocked.
		pendingListener = new ClearingCallback(SSOInterface.this, listener);
		
		try {
			if(path != null && !"".equals(path)){
				String urlRet = path;
				ready = true;
				
				Intent i = new Intent(context, SSOActivity.class);
				
				i.putExtra("url", urlRet);
		      	i.putExtra("parameter", request.toQueryString());
		      	i.putExtra("layout", SSOActivity.LayoutType.WEBVIEW.getCode());
		      	i.putExtra("app_name", packageName);
		      	
		      	// setFlags replaces any flags with FLAG_ACTIVITY_NEW_TASK, which lets the static
		      	// context start the screen even when it is not an Activity.
		      	i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		      	context.startActivity(i);
			}
		} catch (Exception e) { 
			SsoLogger.logWarning(e.getMessage());
			pendingListener = null;
			return ResultCode.COMMON_ERROR_UNKNOWN;
		}
		return ResultCode.COMMON_SUCCESS;
	}

	/**
	 * Asynchronous key step in front of every token flow. The listener runs after the key is
	 * available: at once on the calling thread when a kid is cached, or through KeyFetchCallback
	 * when the HTTP request ends. retry only switches the loading indicator. SUCCESS means the
	 * work started, and later failures must reach the caller through the listener.
	 */
	private static ResultCode fetchRsaKeysAsync(final LoginRequest request, final boolean retry, final AuthListener listener) {
		ResultCode result = ResultCode.COMMON_SUCCESS;
		if (!initialized) {
			// Initialize logic
			if (context!=null && clientId!=null) {
				initializeSDK(context, clientId, appName, isChannelLogin, isRealName);
			}
			
			if (readPhoneStateError) {
				result = ResultCode.COMMON_ERROR_READ_PHONE_STATE;
			} else {
				result = ResultCode.COMMON_ERROR_NOT_INITAILIZE;
			}
			
			return result;
		}
		
		final PreferenceStore pref = new PreferenceStore(context);
		if ("".equals(pref.getEncrypted("PREF_RSA_KID", ""))) {

			LoginRequest keyReq = (LoginRequest) request.clone();
			keyReq.setClientType("ANDROID");
			keyReq.getDeviceInfo().setDeviceId(CommonUtil.getDeviceId(context));
			keyReq.getDeviceInfo().setAppName(CommonUtil.getAndroidId(context));
			keyReq.getDeviceInfo().setPackageName(packageName);
			keyReq.getBodyData().setRequestType("API");
			
			// As in fetchRsaKeys, "2003" only needs a non-null request and client type.
			boolean isValid = validateParams(keyReq, "2003");
			if (isValid) 
			{
				HttpRequestTask client = new HttpRequestTask(context);
				client.setShowLoading(retry);
				String jsonData = keyReq.toJson();
				client.putParams(jsonData);

				final long milliSec = System.currentTimeMillis();
				// KeyFetchCallback gets the preference store, the start time for the performance
				// log and the listener to continue with. start does not wait for the response.
				client.start("/auth/api/v1/keys.do", HttpRequestTask.SendType.SEND_TYPE_JSON, new tid.sktelecom.ssolib.http.ResultDispatcher(new KeyFetchCallback(pref, milliSec, listener)));
				httpClient = client;
			}
			else
			{
				return ResultCode.COMMON_ERROR_INVAILD_PARAM;
			}
		} else {
			// Here the listener runs before this method returns, and the caller then stores the
			// returned SUCCESS in lastResult after the listener's work.
			listener.onAuthResult("OK", null);
		}
		
		result = ResultCode.COMMON_SUCCESS;
		return result;
	}
	
	/**
	 * Creates the shared PackageSyncManager on first use. At that point, if the database holds no
	 * package names, the manager saves its package list. Later calls return the same instance and
	 * ignore their context.
	 */
	protected static PackageSyncManager getManager(Context context) {
		if (manager == null) {
			manager = new PackageSyncManager(context, new ChoiceLogger());
			
			SsoDatabase db = getDBHandler(context);
			String originString[] = db.getPackageNames();
			
			if (originString != null && originString.length > 0) {
				// do nothing
		
			} else {
				manager.savePackageList();
			}
		}
		return manager;
	}
	
	/**
	 * Stops and forgets the last key request. Does nothing when there is none.
	 */
	static void cancelHttpRequest() {
		if (httpClient != null) {
			httpClient.stop();
			httpClient = null;
		}
	}	
	
	/**
	 * Sends an error at once without touching lastResult, resultMap, ready or pendingListener.
	 * With an Activity context the callback runs on the main thread through ResultDispatcher,
	 * otherwise on the current thread. A null result sends nothing.
	 */
	static void sendResult(Context context, ResultCallback callback, ResultCode result) {
		SsoLogger.logPerformance(SsoConstants.perfLogTag, "SDK send Result", "success", packageName, "sendResult");
		
		HashMap<String, String> result_map = new HashMap<String, String>();
		
		if (result != null) {
			result_map.put("error", result.getCode());
			result_map.put("error_description", result.getMessage());
			
			if (context instanceof Activity) {
				((Activity) context).runOnUiThread(new ResultDispatcher(callback, result_map));	
			} else {
				if (callback!=null) {
					callback.onResult(result_map);
				}
			}
		}
	}
	
	/**
	 * Reports lastResult and resultMap through SendResultTask, then resets all request state so
	 * the next public call is accepted. The current values are passed to execute before the fields
	 * are cleared, so the task holds its own references.
	 */
	static void sendPendingResult(ResultCallback callback) {
		if(resultMap==null) {
			resultMap = new HashMap<String, String>();
		}
		
		new SendResultTask().execute(context, resultMap, lastResult, callback);
		lastResult = null;
		resultMap = null;
		pendingListener = null;
		ready = true;
	}
	
	/**
	 * Checks the required fields for an auth type code and logs the first one missing. It returns
	 * false at the first gap, or when the request or its client type is null. Codes in neither
	 * group, such as "2002", "2003", "2004" and "70", pass with only those two checks.
	 */
	static boolean validateParams(LoginRequest request, String authType) {
		boolean result = false;

		if (request != null && request.getClientType() != null) {
			// OIDC group: these ten codes need client_id, client_secret, redirect_uri, scope,
			// response_type, state and nonce in the oidc map, checked in that order.
			if ("10".equals(authType)
					|| "11".equals(authType)
					|| "12".equals(authType)
					|| "20".equals(authType)
					|| "21".equals(authType)
					|| "40".equals(authType)
					|| "24".equals(authType)
					|| "30".equals(authType)
					|| "31".equals(authType)
					|| "13".equals(authType)) {
				if (request.getOidc().get("client_id") == null) {
					SsoLogger.logError("invalid parameter [" + "client_id" + "]");
					return result;
				} else if (request.getOidc().get("client_secret") == null) {
					SsoLogger.logError("invalid parameter [" + "client_secret" + "]");
					return result;
				} else if (request.getOidc().get("redirect_uri") == null) {
					SsoLogger.logError("invalid parameter [" + "redirect_uri" + "]");
					return result;
				} else if (request.getOidc().get("scope") == null) {
					SsoLogger.logError("invalid parameter [" + "scope" + "]");
					return result;
				} else if (request.getOidc().get("response_type") == null) {
					SsoLogger.logError("invalid parameter [" + "response_type" + "]");
					return result;
				} else if (request.getOidc().get("state") == null) {
					SsoLogger.logError("invalid parameter [" + "state" + "]");
					return result;
				} else if (request.getOidc().get("nonce") == null) {
					SsoLogger.logError("invalid parameter [" + "nonce" + "]");
					return result;
				} 				
			}
			
			// Second check, specific to the code, on body and device fields. For example, "11",
			// "12" and "31" also need sso_session_id, sso_token and session_key, and "13" needs
			// session_key and kid.
			if ("10".equals(authType)) {
				if (request.getBodyData() == null) {
					SsoLogger.logError("invalid parameter [" + "body_data" + "]");
					return result;
				} else if (request.getDeviceInfo().getDeviceId() == null) {
					SsoLogger.logError("invalid parameter [" + "device_id" + "]");
					return result;
				} else if (request.getDeviceInfo().getAppName() == null) {
					SsoLogger.logError("invalid parameter [" + "app_name" + "]");
					return result;
				}  else if (request.getBodyData().getUserDeviceName() == null) {
					SsoLogger.logError("invalid parameter [" + "user_device_name" + "]");
					return result;
				}
			} else if ("11".equals(authType) || "12".equals(authType)) {
				if (request.getBodyData() == null) {
					SsoLogger.logError("invalid parameter [" + "body_data" + "]");
					return result;
				} else if (request.getDeviceInfo().getDeviceId() == null) {
					SsoLogger.logError("invalid parameter [" + "device_id" + "]");
					return result;
				} else if (request.getDeviceInfo().getAppName() == null) {
					SsoLogger.logError("invalid parameter [" + "app_name" + "]");
					return result;
				} else if (request.getBodyData().getSsoSessionId() == null) {
					SsoLogger.logError("invalid parameter [" + "sso_session_id" + "]");
					return result;
				} else if (request.getBodyData().getSsoToken() == null) {
					SsoLogger.logError("invalid parameter [" + "sso_token" + "]");
					return result;
				} else if (request.getBodyData().getSessionKey() == null) {
					SsoLogger.logError("invalid parameter [" + "session_key" + "]");
					return result;
				}
			} else if ("20".equals(authType)) {
				if (request.getDeviceInfo().getDeviceId() == null) {
					SsoLogger.logError("invalid parameter [" + "device_id" + "]");
					return result;
				} else if (request.getDeviceInfo().getAppName() == null) {
					SsoLogger.logError("invalid parameter [" + "app_name" + "]");
					return result;
				}
			} else if ("30".equals(authType)) {
				if (request.getBodyData() == null) {
					SsoLogger.logError("invalid parameter [" + "body_data" + "]");
					return result;
				} else if (request.getDeviceInfo().getDeviceId() == null) {
					SsoLogger.logError("invalid parameter [" + "device_id" + "]");
					return result;
				} else if (request.getDeviceInfo().getAppName() == null) {
					SsoLogger.logError("invalid parameter [" + "app_name" + "]");
					return result;
				} else if (request.getBodyData().getSsoLoginId() == null) {
					SsoLogger.logError("invalid parameter [" + "sso_login_id" + "]");
					return result;
				}
			} else if ("31".equals(authType)) {
				if (request.getBodyData() == null) {
					SsoLogger.logError("invalid parameter [" + "body_data" + "]");
					return result;
				} else if (request.getDeviceInfo().getDeviceId() == null) {
					SsoLogger.logError("invalid parameter [" + "device_id" + "]");
					return result;
				} else if (request.getDeviceInfo().getAppName() == null) {
					SsoLogger.logError("invalid parameter [" + "app_name" + "]");
					return result;
				} else if (request.getBodyData().getSsoSessionId() == null) {
					SsoLogger.logError("invalid parameter [" + "sso_session_id" + "]");
					return result;
				} else if (request.getBodyData().getSsoToken() == null) {
					SsoLogger.logError("invalid parameter [" + "sso_token" + "]");
					return result;
				} else if (request.getBodyData().getSessionKey() == null) {
					SsoLogger.logError("invalid parameter [" + "session_key" + "]");
					return result;
				}
			} else if ("40".equals(authType)
					|| "24".equals(authType)
					|| "21".equals(authType)) {
				if (request.getBodyData() == null) {
					SsoLogger.logError("invalid parameter [" + "body_data" + "]");
					return result;
				} else if (request.getDeviceInfo().getDeviceId() == null) {
					SsoLogger.logError("invalid parameter [" + "device_id" + "]");
					return result;
				} else if (request.getDeviceInfo().getAppName() == null) {
					SsoLogger.logError("invalid parameter [" + "app_name" + "]");
					return result;
				} else if (request.getBodyData().getSessionKey() == null) {
					SsoLogger.logError("invalid parameter [" + "session_key" + "]");
					return result;
				}
			} else if ("13".equals(authType)) {
				if (request.getBodyData() == null) {
					SsoLogger.logError("invalid parameter [" + "body_data" + "]");
					return result;
				} else if (request.getDeviceInfo().getDeviceId() == null) {
					SsoLogger.logError("invalid parameter [" + "device_id" + "]");
					return result;
				} else if (request.getDeviceInfo().getAppName() == null) {
					SsoLogger.logError("invalid parameter [" + "app_name" + "]");
					return result;
				} else if (request.getBodyData().getSessionKey() == null) {
					SsoLogger.logError("invalid parameter [" + "session_key" + "]");
					return result;
				} else if (request.getBodyData().getKid() == null) {
					SsoLogger.logError("invalid parameter [" + "kid" + "]");
					return result;
				}
			}
			
			// Reached only when every check that applies has passed.
			result = true;
		}
		return result;
	}
	
	/**
	 * 저장된 토큰 목록을 동기화 관리자에 전달하고 동기화를 시작한다.
	 */
	synchronized static void syncTokenList() {
		// The method is static synchronized, so a second call waits until the token export and
		// sync start of the first are done.
		SsoDatabase db = getDBHandler(context);
		String tokenCheckString = db.exportTokens();
		PackageSyncManager manager = getManager(context);
		manager.parsePackageList(tokenCheckString);
		// Passed to startSync unchanged. ssoValidateSync passes { 2, loginId } instead after
		// deleting a token.
		Object[] params = { Integer.valueOf(0), "" };
		manager.startSync(params);
	}
	
	/**
	 * Returns the last context saved by initializeSDK or by an entry point. It is null before
	 * either has run.
	 */
	public static Context getContext() {
		return context;
	}
	
	/**
	 * One SsoDatabase is created from the first context given, and the context arguments of later
	 * calls are ignored.
	 */
	public static SsoDatabase getDBHandler(Context context) {
		if (dbHandler == null) {
			dbHandler = new SsoDatabase(context);
		}
		return dbHandler;
	}

	
	/**
	 * Splits the exported package string on '|', so "a|b" gives ["a", "b"]. A null or empty export
	 * gives null, not an empty array.
	 */
	public static String[] getPackageInfoList(Context context) {
		SsoDatabase db = getDBHandler(context);
		String originString = db.exportPackages();
		String packages[] = null;
		
		if (originString != null && originString.length() > 0) {
			packages = originString.split("\\|");
		} 
		return packages;
	}	

	public static String getPackageListVersion () {
		return JNIModule.getPackageListVersion();
	}
	
	public static String getSDKVersion() {
		return SsoConstants.sdkVersion;
	}
	
	/**
	 * Same splitting for the exported token string, with the same null result for an empty export.
	 */
	public static String[] getTokenInfoList(Context context) {
		SsoDatabase db = getDBHandler(context);
		String originString = db.exportTokens();
		String tokens[] = null;
		
		if (originString != null && originString.length() > 0) {
			tokens = originString.split("\\|");
		}
		return tokens;
	}	
	
	/**
	 * SDK 초기화 수행
	 * 
	 * @param _context
	 * @param _clientId
	 * @param _clientName
	 * @param _isLinkage
	 * @param _isCert
	 */
	public static void initializeSDK(Context _context, String _clientId, String _clientName, boolean _isLinkage, boolean _isCert) {
	        
		// Logged before the null check, so even a call with bad arguments shows its version and
		// flags.
		Log.i(SsoLogger.getLogTag(), "SDKVersion : " + SsoConstants.sdkVersion + ", build type=production, clientName=" + _clientName + ", isChnlLogin=" + _isLinkage + ", realNameYN=" + _isCert);
		
		if ("production".equalsIgnoreCase("debug")) {
			SsoLogger.setEnabled(true);
			
		} else if ("production".equalsIgnoreCase("release")) {
			SsoLogger.setEnabled(false);
			SsoLogger.setFileLogging(false);			
			SsoLogger.deleteLogFile();
		}
		
		// check parameter
		if (_context == null || _clientId == null) {
			// Without a context or client id nothing is saved, so the helpers cannot retry and
			// keep failing with NOT_INITAILIZE.
			return;
		}
		
		context = _context;
		clientId = _clientId;
		
		isRealName = _isCert;
		appName = _clientName;
		isChannelLogin = _isLinkage;
		// The package name comes from the given context and is sent with every device info block
		// and performance log.
		packageName = context.getApplicationInfo().packageName;			
		
		// Cleared on each attempt, so a -1 from an earlier check does not remain once the upgrade
		// check passes.
		readPhoneStateError = false;
		
		SsoDatabase db = getDBHandler(_context);
		
		// -1 sets readPhoneStateError and -2 stops without a flag. In both cases `initialized`
		// stays false and the next request retries. Any other value goes on to the locked block.
		int resultCode = db.checkUpgradeDb();
		
		if (resultCode == -1) {
			readPhoneStateError = true;
			SsoLogger.logDebug("_SSO_MIG_, change key fail!");
			
			return;
		} 
		else if (resultCode == -2) {
			return;
		}
		
		synchronized(lock) {
			PreferenceStore pref = new PreferenceStore(context);
			// The cached key entries are cleared on every run that gets this far, even when
			// already initialized, so the next token request fetches a new key.
			pref.putEncrypted("PREF_RSA_KID", null);
			pref.putEncrypted("PREF_RSA_MODULUS", null);
			pref.putEncrypted("PREF_RSA_EXPONENT", null);
			
			if (initialized == false) {
			
				// The update runs when the plain preference reads "true" (its default when absent)
				// or when the package table is empty.
				boolean isSended = "true".equalsIgnoreCase(pref.getPlain("PREF_IS_FIRST_TIME_V3", "true"));
				
				SsoDatabase db2 = getDBHandler(context);
				String originString[] = db2.getPackageNames();
				
				if (originString != null && originString.length > 0) {
					// do nothing
					
				} else {
					isSended = true;
				}
				
				if (isSended) {
					// change package list
					String[] packages = JNIModule.getPackageList().split("\\|");
					String version = JNIModule.getPackageListVersion();
		
					if (packages != null && packages.length > 0) {
						db2.updatePackages(version, packages);
						syncTokenList();
					}
					
					// report the app package name, client id and device id
					final LoginRequest authReq = new LoginRequest();
					HashMap<String, String> oidcTemp = new HashMap<String, String>();
					oidcTemp.put("client_id", _clientId);
					authReq.setClientType("ANDROID");
					authReq.setOidc(oidcTemp);					
					authReq.getDeviceInfo().setDeviceId(CommonUtil.getDeviceId(context));
					authReq.getDeviceInfo().setAppName(CommonUtil.getAndroidId(context));
					authReq.getDeviceInfo().setPackageName(packageName);
		
					final LoginRequest request = (LoginRequest) authReq.clone();
					
					// "2002" is in neither group of validateParams, so only the client type set
					// above is checked.
					boolean isValid = validateParams(authReq, "2002");
					
					if (isValid)
					{
						HttpRequestTask client = new HttpRequestTask(context);
						client.putParams(request.toJson());
						
						long milliSec = System.currentTimeMillis();
						// The app list response goes to AppListCallback with the preference store
						// and start time. Nothing waits for it, and `initialized` becomes true
						// whatever it returns.
						client.start("/sso/api/v1/applist.do", HttpRequestTask.SendType.SEND_TYPE_JSON, new tid.sktelecom.ssolib.http.ResultDispatcher(new AppListCallback(pref, milliSec)));
					}
				}
			}
			// Set even when the update block is skipped, so later requests go past the
			// initialization check.
			initialized = true;
		}
	}

	
	/**
	 * 로그 출력 설정 (개발용 SDK에서만 허용)
	 *
	 * @param status
	 */
	public static void setLogEnable(Boolean status)
	{
		// Outside development and debug builds the call is turned down: a toast is shown when a
		// context is saved, and a log line is written.
		if(!"production".equalsIgnoreCase("development") && !"production".equalsIgnoreCase("debug"))
		{
			if (context != null) {
				Toast.makeText(context, "SSOInterface.setLogEnable is NOT allowed on PRODUCTION SDK", Toast.LENGTH_SHORT).show();
			}
			
			Log.d("ssolib", "SSOInterface.setLogEnable is NOT allowed on PRODUCTION SDK");
			return;
		}
		
		SsoLogger.setEnabled(status);
	}
		


	/**
	 * 개발서버에 한해서 서버 URL 변경 수행
	 *
	 * @param serServerURL
	 * @return
	 */
	public static boolean setServerURL(String serServerURL) {
		boolean status = false;
		
		// Same build check as setLogEnable. A refused call returns false and leaves the host URL
		// as it was.
		if(!"production".equalsIgnoreCase("development") && !"production".equalsIgnoreCase("debug"))
		{
			if (context != null) {
				Toast.makeText(context, "SSOInterface.setServerURL is NOT allowed on PRODUCTION SDK", Toast.LENGTH_SHORT).show();
			}
			
			Log.d("ssolib", "SSOInterface.setServerURL is NOT allowed on PRODUCTION SDK");
			return status;
		}
		
		SsoLogger.logDebug("set host url : " + serServerURL);
		SsoConstants.hostUrlOverride = serServerURL;	
		status = true;
		
		return status;
	}
	
	
	/**
	 * 패스워드 인증 수행 
	 * 
	 * @param _context
	 * @param oidcParameter
	 * @param userId
	 * @param callback
	 */
	public void authPassword(Context _context, HashMap<String, String> oidcParameter, String userId, final ResultCallback callback) {
		
		SsoLogger.logPerformance(SsoConstants.perfLogTag, "SDK Call", "success", packageName, "authPassword");
		
		// Shared pattern of the entry points. A busy SDK answers at once through sendResult and
		// leaves lastResult and ready alone. Otherwise a bad argument or a synchronous helper
		// failure is left in lastResult and sent by sendPendingResult. SUCCESS means the answer
		// comes later through the listener chain.
		if (!ready) {
			sendResult(_context, callback, ResultCode.COMMON_ERROR_PREVIOUS_REQEUST_NOT_COMPLETED);
		} 
		else {
			if (_context == null || oidcParameter == null || callback == null || userId == null) {
				lastResult = ResultCode.COMMON_ERROR_INVAILD_PARAM; 
			} else {
				ready = false;
				context = _context;
				boolean retry = false;
				// Type "40" with the user id as loginId, no visible type, and register and
				// autoLogin both false.
				lastResult = requestWithSession(oidcParameter, "40", retry, userId, null, false, false, callback);
			}
			
			if(lastResult != ResultCode.COMMON_SUCCESS)
			{
				sendPendingResult(callback);
			}
		}
	}

	/**
	 * 패스워드 변경 수행
	 * 
	 * @param _context
	 * @param oidcParameter
	 * @param userId
	 * @param callback
	 */
	public void changePassword(Context _context, HashMap<String, String> oidcParameter, String userId, final ResultCallback callback) {
		SsoLogger.logPerformance(SsoConstants.perfLogTag, "SDK Call", "success", packageName, "changePassword");

		if (!ready) {
			sendResult(_context, callback, ResultCode.COMMON_ERROR_PREVIOUS_REQEUST_NOT_COMPLETED);
		} 
		else {
			if (_context == null || oidcParameter == null || callback == null || userId == null) {
				lastResult = ResultCode.COMMON_ERROR_INVAILD_PARAM; 
			} else {
				ready = false;
				context = _context;
				boolean retry = false;
				// Type "24" with the user id as loginId. The rest matches authPassword.
				lastResult = requestWithSession(oidcParameter, "24", retry, userId, null, false, false, callback);
			}

			if(lastResult != ResultCode.COMMON_SUCCESS)
			{
				sendPendingResult(callback);
			}
		}
	}	
	
	
	/**
	 * 회원가입 수행  
	 * 
	 * @param _context
	 * @param oidcParameter
	 * @param callback
	 */
	public void joinMember(Context _context, HashMap<String, String> oidcParameter, final ResultCallback callback) {
		SsoLogger.logPerformance(SsoConstants.perfLogTag, "SDK Call", "success", packageName, "joinMember");

		if (!ready) {
			sendResult(_context, callback, ResultCode.COMMON_ERROR_PREVIOUS_REQEUST_NOT_COMPLETED);
		} 
		else {
			if (_context == null || oidcParameter == null || callback == null) {
				lastResult = ResultCode.COMMON_ERROR_INVAILD_PARAM; 
			} else {
				ready = false;
				context = _context;		
				boolean retry = false;
				// Type "20" without a login id, since no account exists yet.
				lastResult = requestWithSession(oidcParameter, "20", retry, null, null, false, false, callback);
			}

			if(lastResult != ResultCode.COMMON_SUCCESS)
			{
				sendPendingResult(callback);
			}
		}
	}

	
	/**
	 * 일반 로그인 수행  
	 * 
	 * @param _context
	 * @param oidcParameter
	 * @param callback
	 */
	public void login(Context _context, HashMap<String, String> oidcParameter, final ResultCallback callback) {
		SsoLogger.logPerformance(SsoConstants.perfLogTag, "SDK Call", "success", packageName, "login");

		if (!ready) {
			sendResult(_context, callback, ResultCode.COMMON_ERROR_PREVIOUS_REQEUST_NOT_COMPLETED);
		} 
		else {
			if (_context == null || oidcParameter == null || callback == null) {
				lastResult = ResultCode.COMMON_ERROR_INVAILD_PARAM; 
			} else {
				context = _context;
				ready = false;
				boolean retry = false;
				
				// Three or more stored tokens open the account selector with retry true, passed as
				// "isIdPwLogin". Fewer start a type "10" request. For example, 2 tokens give "10"
				// and 3 give the selector.
				if (getDBHandler(context).getTokenCount() >= 3) {
					retry = true;
					lastResult=showAccountSelector(oidcParameter, false, retry, null, callback);				
					
				} else {
					lastResult = requestWithSession(oidcParameter, "10", retry, null, null, false, false, callback);
				}
			}

			if(lastResult != ResultCode.COMMON_SUCCESS)
			{
				sendPendingResult(callback);
			}
		}
	}		

	/**
	 * 계정이관 수행 
	 * 
	 * @param _context
	 * @param oidcParameter
	 * @param visibleType
	 * @param callback
	 */
	public void mergeLogin(Context _context, HashMap<String, String> oidcParameter, String visibleType, final ResultCallback callback) {
		SsoLogger.logPerformance(SsoConstants.perfLogTag, "SDK Call", "success", packageName, "mergeLogin");
		
		if (!ready) {
			sendResult(_context, callback, ResultCode.COMMON_ERROR_PREVIOUS_REQEUST_NOT_COMPLETED);
		} 
		else {
			if (_context == null || oidcParameter == null || callback == null || visibleType == null) {
				lastResult = ResultCode.COMMON_ERROR_INVAILD_PARAM; 
			} else {
				ready = false;
				context = _context;
	
				if (getDBHandler(context).getTokenCount() >= 3) {
					// Same threshold as login. The selector opens with register and retry both
					// true, and otherwise a type "30" request carries visibleType.
					lastResult = showAccountSelector(oidcParameter, true, true, visibleType, callback);
				} else {
					lastResult = requestWithSession(oidcParameter, "30", false, null, visibleType, false, false, callback);
				}
			}

			if(lastResult != ResultCode.COMMON_SUCCESS)
			{
				sendPendingResult(callback);
			}
		}
	}	
	
	/**
	 * 패스워드 리셋 처리 
	 * 
	 * @param _context
	 * @param oidcParameter
	 * @param callback
	 */
	public void resetPassword(Context _context, HashMap<String, String> oidcParameter, final ResultCallback callback) {
		SsoLogger.logPerformance(SsoConstants.perfLogTag, "SDK Call", "success", packageName, "resetPassword");

		if (!ready) {
			sendResult(_context, callback, ResultCode.COMMON_ERROR_PREVIOUS_REQEUST_NOT_COMPLETED);
		} 
		else {
			if (_context == null || oidcParameter == null || callback == null) {
				lastResult = ResultCode.COMMON_ERROR_INVAILD_PARAM; 
			} else {
				ready = false;
				context = _context;				
				boolean retry = false;
				// Type "23" without a login id. It goes straight to AuthorizeKeyCallback like the
				// other session flows.
				lastResult = requestWithSession(oidcParameter, "23", retry, null, null, false, false, callback);
			}

			if(lastResult != ResultCode.COMMON_SUCCESS)
			{
				sendPendingResult(callback);
			}
		}
	}	

	/**
	 * SSO 자동로그인 수행  
	 *
	 * @param _context
	 * @param oidcParameter
	 * @param userId
	 * @param freshYn
	 * @param deviceAll
	 * @param validation
	 * @param callback
	 */
	public void ssoAutoLogin(Context _context, HashMap<String, String> oidcParameter, String userId, boolean freshYn, boolean deviceAll, boolean validation, final ResultCallback callback) {
		SsoLogger.logPerformance(SsoConstants.perfLogTag, "SDK Call", "success", packageName, "ssoAutoLogin");
				
		if (!ready) {
			sendResult(_context, callback, ResultCode.COMMON_ERROR_PREVIOUS_REQEUST_NOT_COMPLETED);
		} 
		else {
			if (_context == null || oidcParameter == null || callback == null || userId == null) {
				lastResult = ResultCode.COMMON_ERROR_INVAILD_PARAM; 
			} else {
				ready = false;
				context = _context;
				
				boolean retry = false;
				
				SsoDatabase db = getDBHandler(context);		
				// The token is looked up with deviceAll as the flag. requestWithAccount repeats
				// the lookup with the same value, passed as its autoLogin.
				final SessionData tokenInfo = db.getTokenInfo(userId, deviceAll);
	
				if (tokenInfo == null) {
					// The database works before initialization, so a missing token is reported as
					// the initialization error while uninitialized, and as NO_TOKENS otherwise.
					if (!initialized) {
						// Initialize logic
						if (context!=null && clientId!=null) {
							initializeSDK(context, clientId, appName, isChannelLogin, isRealName);
						}
	
						if (readPhoneStateError) {
							lastResult = ResultCode.COMMON_ERROR_READ_PHONE_STATE;
						} else {
							lastResult = ResultCode.COMMON_ERROR_NOT_INITAILIZE;
						}
					} else {
						lastResult = ResultCode.COMMON_ERROR_NO_TOKENS;
					}
					
				} else {
					// By position, freshYn becomes realNameYN, deviceAll becomes autoLogin and
					// validation becomes freshYn. The type is "12" and register is false.
					lastResult = requestWithAccount(oidcParameter, userId, "12", null, retry, freshYn, false, deviceAll, validation, callback);
				}
			}

			if(lastResult != ResultCode.COMMON_SUCCESS)
			{
				sendPendingResult(callback);
			}
		}
	}
	
	/**
	 * SSO 서비스 로그인 수행     
	 * 
	 * @param _context
	 * @param oidcParameter
	 * @param callback
	 */
	public void ssoLogin(Context _context, HashMap<String, String> oidcParameter, final ResultCallback callback) {
		SsoLogger.logPerformance(SsoConstants.perfLogTag, "SDK Call", "success", packageName, "ssoLogin");
				
		if (!ready) {
			sendResult(_context, callback, ResultCode.COMMON_ERROR_PREVIOUS_REQEUST_NOT_COMPLETED);
		} 
		else {
			if (_context == null || oidcParameter == null || callback == null) {
				lastResult = ResultCode.COMMON_ERROR_INVAILD_PARAM; 
			} else {
				context = _context;
				ready = false;
				boolean retry = false;
				
				boolean isLogin = true;
				// Any stored token opens the selector. With none, the call fails with NO_TOKENS or
				// an initialization error, and no request is started here.
				ArrayList<SessionData> sessionList = getDBHandler(context).getAllTokens();
				if (sessionList == null) {
					isLogin = false;
				} else {
					if (sessionList.size() == 0) {
						isLogin = false;
					}
				}
	
				if (isLogin){
					lastResult = showAccountSelector(oidcParameter, false, false, null, callback);				
				} else {
					if (!initialized) {
						// Initialize logic
						if (context!=null && clientId!=null) {
							initializeSDK(context, clientId, appName, isChannelLogin, isRealName);
						}
							
						if (readPhoneStateError) {
							lastResult = ResultCode.COMMON_ERROR_READ_PHONE_STATE;
						} else {
							lastResult = ResultCode.COMMON_ERROR_NOT_INITAILIZE;							
						}
					} else {
						lastResult = ResultCode.COMMON_ERROR_NO_TOKENS;
					}
				}
			}

			if(lastResult != ResultCode.COMMON_SUCCESS)
			{
				sendPendingResult(callback);
			}
		}
	}	
	
	
	/**
	 * SSO 로그아웃 수행
	 * 
	 * @param _context
	 * @param oidcParameter
	 * @param loginId
	 * @param deviceAll
	 * @param callback
	 */
	public void ssoLogout(Context _context, HashMap<String, String> oidcParameter, String loginId, boolean deviceAll, final ResultCallback callback) {
		SsoLogger.logPerformance(SsoConstants.perfLogTag, "SDK Call", "success", packageName, "ssoLogout");

		if (!ready) {
			sendResult(_context, callback, ResultCode.COMMON_ERROR_PREVIOUS_REQEUST_NOT_COMPLETED);
		} 
		else {
			// Unlike most entry points, this one calls sendPendingResult inside each branch, so a
			// busy SDK still answers only through sendResult.
			if (_context == null || oidcParameter == null || callback == null || loginId == null) {
				lastResult = ResultCode.COMMON_ERROR_INVAILD_PARAM;
				sendPendingResult(callback);
			} else {
				ready = false;
				context = _context;
				
				// autoLogin is always true on this path and is passed on to LogoutPrepCallback.
				lastResult = requestWithToken(_context, oidcParameter, loginId, true, deviceAll, callback);
				if(lastResult != ResultCode.COMMON_SUCCESS)
				{
					sendPendingResult(callback);
				}
			}
		}
	}	

	/**
	 * SSO 계정이관 수행  
	 * 
	 * @param _context
	 * @param oidcParameter
	 * @param visibleType
	 * @param callback
	 */
	public void ssoMergeLogin(Context _context, HashMap<String, String> oidcParameter, String visibleType, final ResultCallback callback) {
		SsoLogger.logPerformance(SsoConstants.perfLogTag, "SDK Call", "success", packageName, "ssoMergeLogin");

		if (!ready) {
			sendResult(_context, callback, ResultCode.COMMON_ERROR_PREVIOUS_REQEUST_NOT_COMPLETED);
		} 
		else {
			if (_context == null || oidcParameter == null || callback == null || visibleType == null) {
				lastResult = ResultCode.COMMON_ERROR_INVAILD_PARAM;
			} else {
				ready = false;
				context = _context;
		
				// At least one stored token is needed. The selector then opens with register true
				// and retry false.
				ArrayList<SessionData> sessionList = getDBHandler(context).getAllTokens();
				if (sessionList == null) {
					lastResult = ResultCode.COMMON_ERROR_NO_TOKENS;
				} else {
					if (sessionList.size() == 0) {
						lastResult = ResultCode.COMMON_ERROR_NO_TOKENS;
					} else {
						lastResult=showAccountSelector(oidcParameter, true, false, visibleType, callback);				
					}
				}
			}

			if(lastResult != ResultCode.COMMON_SUCCESS)
			{
				sendPendingResult(callback);
			}
		}
	}	

	/**
	 * SSO Token 유효성 검증 요청 처리
	 * 
	 * @param _context
	 * @param oidcParameter
	 * @param loginId
	 * @param deviceOnly
	 * @param callback
	 */
	public void ssoValidate(Context _context, HashMap<String, String> oidcParameter, String loginId, boolean deviceOnly, final ResultCallback callback) {
		SsoLogger.logPerformance(SsoConstants.perfLogTag, "SDK Call", "success", packageName, "ssoValidate");

		if (!ready) {
            sendResult(_context, callback, ResultCode.COMMON_ERROR_PREVIOUS_REQEUST_NOT_COMPLETED);

        } else {
			if (_context == null || oidcParameter == null || callback == null || loginId == null) {
				lastResult = ResultCode.COMMON_ERROR_INVAILD_PARAM;
				sendPendingResult(callback);
            } else {
				ready = false;
				context = _context;
				final PreferenceStore pref = new PreferenceStore(context);
			
				// An initialization failure is sent here and the method returns, because nothing
				// below should run.
				if (!initialized) {
					// Initialize logic
					if (context != null && clientId != null) {
						initializeSDK(context, clientId, appName, isChannelLogin, isRealName);
					}
					
					if (readPhoneStateError) {
						lastResult = ResultCode.COMMON_ERROR_READ_PHONE_STATE;
						sendPendingResult(callback);
					} else {
						lastResult = ResultCode.COMMON_ERROR_NOT_INITAILIZE;
						sendPendingResult(callback);
					}
					
					return;
				}
				
				// check if session exists
				SsoDatabase db = getDBHandler(_context);
				final SessionData tokenInfo = db.getTokenInfo(loginId, deviceOnly);
				if (tokenInfo == null) {
					lastResult = ResultCode.COMMON_ERROR_NO_TOKENS;
                    sendPendingResult(callback);
				} else {
					final LoginRequest request = new LoginRequest();
					request.setOidc(oidcParameter);
		           
					final long milliSec = System.currentTimeMillis();	
					
					// ValidateKeyCallback gets the start time, so its performance log covers both
					// the key fetch and the validation.
					lastResult = fetchRsaKeysAsync(request, false, new ValidateKeyCallback(SSOInterface.this, callback, pref, tokenInfo, request, deviceOnly, milliSec, loginId));				
					if(lastResult != ResultCode.COMMON_SUCCESS)
					{
						sendPendingResult(callback);
						
						// Logged only when the key step failed at once. The code goes in brackets,
						// followed by the elapsed milliseconds.
						SsoLogger.logPerformance(SsoConstants.perfLogTag, "API Call", "fail", packageName, "/sso/api/v1/ssovalidate.do ["+lastResult.getCode()+"],"+(System.currentTimeMillis() - milliSec));
					}
				}
			}
		}
	}
	
	/**
	 * SSO Token 유효성 검증 요청 처리(동기)
	 * 
	 * @param _context
	 * @param oidcParameter
	 * @param loginId
	 * @param deviceOnly
	 * @return
	 */	
	public HashMap<String, String> ssoValidateSync(Context _context, HashMap<String, String> oidcParameter, String loginId, boolean deviceOnly) {
		SsoLogger.logPerformance(SsoConstants.perfLogTag, "SDK Call", "success", packageName, "ssoValidateSync");

		// Validates a token on the calling thread and returns the result map instead of calling
		// back. Both API calls go through blocking execute calls. Every path that gets past the
		// argument check restores `ready` before returning.
		HashMap<String, String> result = new HashMap<String, String>();
		// A busy SDK gets an error map and `ready` stays unchanged.
		if (!ready) {
			result.put("error", ResultCode.COMMON_ERROR_PREVIOUS_REQEUST_NOT_COMPLETED.getCode());
			result.put("error_description", ResultCode.COMMON_ERROR_PREVIOUS_REQEUST_NOT_COMPLETED.getMessage());

		} else 
		{
			if (_context == null || oidcParameter == null || loginId == null) {
				result.put("error", ResultCode.COMMON_ERROR_INVAILD_PARAM.getCode());
				result.put("error_description", ResultCode.COMMON_ERROR_INVAILD_PARAM.getMessage());
            } else {
				ready = false;
				context = _context;
				
				ResultCode errorCode = ResultCode.COMMON_SUCCESS;
				
				final PreferenceStore pref = new PreferenceStore(context);

				final long milliSec = System.currentTimeMillis();	
				if (!initialized) {

					if (context != null && clientId != null) {
						initializeSDK(context, clientId, appName, isChannelLogin, isRealName);
					}
					
					if (readPhoneStateError) {
						errorCode = ResultCode.COMMON_ERROR_READ_PHONE_STATE;
					} else {
						errorCode = ResultCode.COMMON_ERROR_NOT_INITAILIZE;
					}
				} 
				else {
					// check if session exists
					SsoDatabase db = getDBHandler(_context);
					final SessionData tokenInfo = db.getTokenInfo(loginId, deviceOnly);
					if (tokenInfo == null) {
						errorCode = ResultCode.COMMON_ERROR_NO_TOKENS;
						
					} else {
						final LoginRequest request = new LoginRequest();
						request.setOidc(oidcParameter);
			           
						errorCode = fetchRsaKeys(request);
						if (errorCode== ResultCode.COMMON_SUCCESS) 
						{
							
							String encryptedSsoToken = null;
							String encryptedSessionKey = null;
							try {
								// This AesCipher encrypts the token's user key, and its key from
								// getKey() is RSA-encrypted with the cached modulus and exponent.
								// The two ciphertexts go out as sso_token and session_key.
								AesCipher aes = new AesCipher(null);
								
								PublicKey key = RsaUtil.createPublicKey(pref.getEncrypted("PREF_RSA_MODULUS", ""), pref.getEncrypted("PREF_RSA_EXPONENT", ""));
								if (tokenInfo != null) {
									encryptedSsoToken = aes.encrypt(tokenInfo.getUserKey());
								}
								encryptedSessionKey = RsaUtil.encrypt(aes.getKey(), key);
								
							} catch (Exception e) {
								SsoLogger.logError(e.getMessage());
								
								result.put("error", ResultCode.COMMON_ERROR_ENCRYPT_FAIL.getCode());
								result.put("error_description", ResultCode.COMMON_ERROR_ENCRYPT_FAIL.getMessage());								
								ready = true;
								return result;
							}
							
							request.setClientType("ANDROID");
							request.getDeviceInfo().setDeviceId(CommonUtil.getDeviceId(context));
							request.getDeviceInfo().setAppName(CommonUtil.getAndroidId(context));
							request.getDeviceInfo().setPackageName(packageName);
							
							request.getBodyData().setSsoSessionId(tokenInfo.getSessionKey());
							request.getBodyData().setSsoToken(encryptedSsoToken);
							request.getBodyData().setSessionKey(encryptedSessionKey);
							request.getBodyData().setKid(pref.getEncrypted("PREF_RSA_KID", null));
							// deviceOnly is sent as "Y" or "N".
							request.getBodyData().setLocalAutoLoginYn(deviceOnly? "Y" : "N");
							
							// "2004" is in neither group of validateParams, so only the client
							// type is checked.
							boolean isValid = SSOInterface.validateParams(request, "2004");
							
							if (isValid)
							{
								ApiRequest apiRequest = new ApiRequest(context);
								apiRequest.setUrl("/sso/api/v1/ssovalidate.do");
								apiRequest.putParams(request.toJson());
								
								ServiceEntry serviceEntry = apiRequest.execute();
								
								if ("OK".equals(serviceEntry.getKey())) {
									
									SsoLogger.logPerformance(SsoConstants.perfLogTag, "API Call", "success", packageName, "/sso/api/v1/ssovalidate.do,"+(System.currentTimeMillis() - milliSec));	
									
									Gson gson = new Gson();
									
									// An OK reply with a null or empty body counts as
									// COMMON_ERROR_RESULT_TYPE_ERROR.
									if (serviceEntry.getValue() == null || "".equals(serviceEntry.getValue())) {
										errorCode = ResultCode.COMMON_ERROR_RESULT_TYPE_ERROR;
										
									} else {
										AuthResponse authResponse = null;
										try {
											authResponse = gson.fromJson(serviceEntry.getValue(), AuthResponse.class);	
											
											// On a server error, the channel data map becomes the
											// result and takes the server's error and description,
											// so the generic entries below are not added.
											if (authResponse.getError() != null && !"".equals(authResponse.getError())) {
												errorCode = ResultCode.COMMON_ERROR_SERVER_RESULT_ERROR;
												
												authResponse.getChannelData().put("error", authResponse.getError());
												authResponse.getChannelData().put("error_description", authResponse.getErrorDescription());								
												result = authResponse.getChannelData();
												
											} else {
												// When validate_yn is "N", the token is deleted with
												// the local flag from the response's token set. When
												// that flag is not "Y", startSync also receives { 2,
												// loginId } to spread the deletion.
												authResponse.getChannelData().put("validate_yn", authResponse.getValidateYn());
												
												if ("N".equalsIgnoreCase(authResponse.getValidateYn())) {
													// remove token
													boolean local_validation = "Y".equalsIgnoreCase(authResponse.getSsoTokenSet().getLocalAutoLoginYn());
													getDBHandler(context).deleteToken(loginId, local_validation);
													
													if (!local_validation) {
														Object[] params = { Integer.valueOf(2), loginId };
														getManager(context).startSync(params);
													}													
												}
												
												errorCode = ResultCode.COMMON_SUCCESS;							
												result = authResponse.getChannelData();
												
												// A visible type in the reply is kept as the
												// encrypted preference that showAccountSelector
												// later reads.
												if (authResponse.getVisibleType() != null) {
													pref.putEncrypted("PREF_VISIBLE_TYPE", authResponse.getVisibleType());
												}
											}
											
										} catch (JsonSyntaxException e) {
											SsoLogger.logError(e.getMessage());	
											
											errorCode = ResultCode.COMMON_ERROR_JSON_PARSE;
										}
									}                    
									
								} else if ("SSL_VERIFY_FAIL".equals(serviceEntry.getKey())) {
									// A failed SSL check gets its own code, and any other key
									// counts as a network error.
									errorCode = ResultCode.COMMON_ERROR_SSL_VERIFY_ERROR;
								} else  {
									errorCode = ResultCode.COMMON_ERROR_NETWORK_ERROR;
								}
								
							} else {
								errorCode = ResultCode.COMMON_ERROR_INVAILD_PARAM;
							}
						}
					}
					
				}
				

				
				if (errorCode != ResultCode.COMMON_SUCCESS) {
					SsoLogger.logPerformance(SsoConstants.perfLogTag, "API Call", "fail", packageName, "/sso/api/v1/ssovalidate.do ["+errorCode.getMessage()+"],"+(System.currentTimeMillis() - milliSec));
				}
				
				// Generic entries are added only when the server gave none. On success this adds
				// the success code, so a valid token returns validate_yn plus the success code and
				// message.
				if (!result.containsKey("error")) {
					SsoLogger.logDebug("error=" + errorCode.getCode());
					SsoLogger.logDebug("error_description=" + errorCode.getMessage());
					result.put("error", errorCode.getCode());
					result.put("error_description", errorCode.getMessage());
				}
				
				ready = true;
				
				SsoLogger.logPerformance(SsoConstants.perfLogTag, "SDK send result", "success", packageName, "ssoValidateSync");
			}
		}
		
		return result;

	}	

	/**
	 * tworld 연동 로그인 처리
	 * 
	 * @param _context
	 * @param oidcParameter
	 * @param accessToken
	 * @param kauth
	 * @param kauthYN
	 * @param callback
	 */	
	public void tworldLogin(Context _context, HashMap<String, String> oidcParameter, String accessToken, String kauth, boolean kauthYN, final ResultCallback callback) {
		SsoLogger.logPerformance(SsoConstants.perfLogTag, "SDK Call", "success", packageName, "tworldLogin");

		if (!ready) {
			sendResult(_context, callback, ResultCode.COMMON_ERROR_PREVIOUS_REQEUST_NOT_COMPLETED);
		} 
		else {
			if (_context == null || oidcParameter == null || callback == null || accessToken == null || kauth == null) {
				lastResult = ResultCode.COMMON_ERROR_INVAILD_PARAM; 
			} else {
				ready = false;
				context = _context;
	
				boolean isLogin = true;
				// The access token serves as the login id for the lookup. With no stored token, a
				// new login goes through requestWithIds unless three or more tokens are stored,
				// which gives LIMIT_TOKENS. A stored token leads to a type "12"
				// requestWithAccount.
				SessionData session = getDBHandler(_context).getTokenInfo(accessToken, false);
				if (session == null) {
					isLogin = false;
					
					if (getDBHandler(_context).getTokenCount() >= 3) {
						lastResult = ResultCode.COMMON_ERROR_LIMIT_TOKENS;
					} else {
						// freshYn is false and kauthYN is passed as register.
						lastResult = requestWithIds(oidcParameter, accessToken, kauth, false, kauthYN, callback );
					}
					
				}
				
				if (isLogin){
					// kauthYN is passed as realNameYN. The token lookup inside uses autoLogin
					// false, the same flag as the check above.
					lastResult = requestWithAccount(oidcParameter, accessToken, "12", null, false, kauthYN, false, false, false, callback);				
				}
			}

			if(lastResult != ResultCode.COMMON_SUCCESS)
			{
				sendPendingResult(callback);
			}
		}
	}	

	/**
	 * 회원정보 보기 
	 * 
	 * @param _context
	 * @param oidcParameter
	 * @param loginId
	 * @param callback
	 */	
	public void viewMember(Context _context, HashMap<String, String> oidcParameter, String loginId, final ResultCallback callback) {
		SsoLogger.logPerformance(SsoConstants.perfLogTag, "SDK Call", "success", packageName, "viewMember");

		if (!ready) {
			sendResult(_context, callback, ResultCode.COMMON_ERROR_PREVIOUS_REQEUST_NOT_COMPLETED);
		} 
		else {
			if (_context == null || oidcParameter == null || callback == null || loginId == null) {
				lastResult = ResultCode.COMMON_ERROR_INVAILD_PARAM; 
			} else {
				ready = false;
				context = _context;		
				boolean retry = false;
				// Type "21" with the caller's login id.
				lastResult = requestWithSession(oidcParameter, "21", retry, loginId, null, false, false, callback);
			}

			if(lastResult != ResultCode.COMMON_SUCCESS)
			{
				sendPendingResult(callback);
			}
		}
	}	

	/**
	 * 웹페이지 보기 
	 * 
	 * @param _context
	 * @param oidcParameter
	 * @param parameter
	 * @param callback
	 */	
	public void viewWebPage(Context _context, HashMap<String, String> oidcParameter, String parameter, final ResultCallback callback) {
		SsoLogger.logPerformance(SsoConstants.perfLogTag, "SDK Call", "success", packageName, "viewWebPage");

		if (!ready) {
			sendResult(_context, callback, ResultCode.COMMON_ERROR_PREVIOUS_REQEUST_NOT_COMPLETED);
		} 
		else {
			if (_context == null || oidcParameter == null || callback == null) { 
				lastResult = ResultCode.COMMON_ERROR_INVAILD_PARAM;
				sendPendingResult(callback);
			} else {
				ready = false;
				context = _context;
				final PreferenceStore pref = new PreferenceStore(context);
	
				final LoginRequest request = new LoginRequest();
				request.setOidc(oidcParameter);
	
				request.setClientType("ANDROID");
				request.getDeviceInfo().setDeviceId(CommonUtil.getDeviceId(context));
				request.getDeviceInfo().setAppName(CommonUtil.getAndroidId(context));
				request.getDeviceInfo().setPackageName(packageName);
				// The page parameter travels as the body's sso login id, and "70" in
				// validateParams checks only the client type set above.
				request.getBodyData().setSsoLoginId(parameter);
				
				boolean isValid = validateParams(request, "70");
 				if (!isValid) 
				{ 
					lastResult = ResultCode.COMMON_ERROR_INVAILD_PARAM;
					sendPendingResult(callback);
				}
				else
				{
					HttpRequestTask client = new HttpRequestTask(context);
					String jsonData = request.toJson();
					client.putParams(jsonData);
					
					// AuthResultCallback receives the screen's result once the page closes.
					lastResult = openWebView(request, "/auth/viewwebpage.do", new AuthResultCallback(SSOInterface.this, callback));
					// A pending screen is reported through sendResult after raising `ready`.
					// sendPendingResult is not used because it would set to null the
					// pendingListener of the screen that is still open.
					if (lastResult == ResultCode.COMMON_ERROR_PREVIOUS_REQEUST_NOT_COMPLETED) {
						ready = true;
						sendResult(context, callback, lastResult);
					} else if(lastResult != ResultCode.COMMON_SUCCESS)
					{
						sendPendingResult(callback);
					}
				}
			}
		}
	}
	
		
}
