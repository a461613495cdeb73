/*
 * A thin layer over the SSO library's SSOInterface. initializeSDK2 forwards to the static SDK
 * initializer, and every other method logs, creates a new SSOInterface and passes its arguments
 * straight through. Results come back through the ResultCallback the caller supplies. The class
 * keeps no state of its own between calls.
 */
package com.skt.core.sso;

import android.content.Context;

import com.skt.common.log.Logger;
import com.skt.common.utility.JsonUtil;

import java.util.HashMap;

import tid.sktelecom.ssolib.SSOInterface;

/**
 * SSO Manager 
 *
 */
public class SsoManager
{	
	/**
	 * SSO 초기화를 위한 호출 
	 * @param context
	 * @param clientId
	 * @param deviceId
	 * @param isServerRealPhase
	 * @param isProtocolHttps
	 */
	public void initializeSDK2(Context context, String clientId, String deviceId, boolean isServerRealPhase, boolean isProtocolHttps)
	{
		Logger.verbose("initializeSDK()");
		SSOInterface.initializeSDK(context, clientId, deviceId, isServerRealPhase, isProtocolHttps);
	}
	
	public void loginIdPass(Context context, HashMap<String, String> hashMap, SSOInterface.ResultCallback resultCallback)
	{
		Logger.verbose("loginIdPass()");
		// A fresh SSOInterface is created for each call and dropped afterwards, so nothing carries
		// over from one request to the next.
		SSOInterface ssoInterface = new SSOInterface();
		ssoInterface.login(context, hashMap, resultCallback);
	}
	
	public void ssoLogin(Context context, HashMap<String, String> hashMap, SSOInterface.ResultCallback resultCallback)
	{
		Logger.verbose("ssoLogin()");
		SSOInterface ssoInterface = new SSOInterface();
		ssoInterface.ssoLogin(context, hashMap, resultCallback);
	}
	
	public void ssoAutoLogin(Context context, HashMap<String, String> hashMap, String targetSsoLoginId, boolean isLocalAutoLogin, SSOInterface.ResultCallback resultCallback)
	{		
		Logger.verbose("ssoAutoLogin() : " + targetSsoLoginId + " isLocalAutoLogin : " + isLocalAutoLogin);
		SSOInterface ssoInterface = new SSOInterface();
		// Two of the library's boolean parameters are fixed at false here, so callers can only
		// choose isLocalAutoLogin.
		ssoInterface.ssoAutoLogin(context, hashMap, targetSsoLoginId, false, isLocalAutoLogin, false, resultCallback);
	}
	
	public void ssoLogout(Context context, HashMap<String, String> hashMap, String targetSsoLoginId, boolean isLocalLogout, SSOInterface.ResultCallback resultCallback)
	{	
		// Unlike the other methods, this one logs the whole request map converted to JSON at info
		// level, together with the target login ID, instead of a verbose marker.
		Logger.info("HashMap : " + JsonUtil.mapToJson(new HashMap<String, Object>(hashMap)) + " ssoLoginID : " + targetSsoLoginId);
		SSOInterface ssoInterface = new SSOInterface();
		ssoInterface.ssoLogout(context, hashMap, targetSsoLoginId, isLocalLogout, resultCallback);
	}
	
	public void ssoValidate(Context context, HashMap<String, String> hashMap, String targetSsoLoginId, boolean isDeviceProvisioning, SSOInterface.ResultCallback resultCallback)
	{
		Logger.verbose("ssoValidate() : " + targetSsoLoginId + " isLocalAutoLogin : " + isDeviceProvisioning);
		SSOInterface ssoInterface = new SSOInterface();
		ssoInterface.ssoValidate(context, hashMap, targetSsoLoginId, isDeviceProvisioning, resultCallback);
	}
	
	public void viewMember(Context context, HashMap<String, String> hashMap,  String targetSsoLoginId, SSOInterface.ResultCallback resultCallback)
	{				
		// Passes the target login ID and callback straight through, without logging.
		SSOInterface ssoInterface = new SSOInterface();
		ssoInterface.viewMember(context, hashMap, targetSsoLoginId,  resultCallback);
	}

}
