/*
 * Sets up process-wide state when the application starts: it stores itself in a static field so
 * any code can get an application Context, sets the logger tag, starts the error code collector,
 * and initializes the SSO SDK. Staging builds point SSO at a separate server with SDK logging on
 * before initializing it.
 */
package com.skt.core.app;

import android.content.Context;
import android.support.multidex.MultiDexApplication;

import com.skt.common.config.AppConfig;
import com.skt.common.log.Logger;
import com.skt.core.errorcode.ErrorUtil;
import com.skt.core.sso.SsoManager;

import java.util.regex.PatternSyntaxException;

import tid.sktelecom.ssolib.SSOInterface;

public class ApplicationCore extends MultiDexApplication {

    private static ApplicationCore instance;

    @Override
    public void onCreate() {
        super.onCreate();
        // Must run before the SSO setup below, which gets its Context through getContext().
        instance = this;
        // init Logger tag as app name temporarily
        try {
            // replaceAll treats its first argument as a regex, so the catch covers a malformed
            // pattern; here spaces are removed to give "TLife", and the tag is set again from
            // AppConfig on the next line.
            Logger.setTag("T Life".replaceAll(" ", ""));
        } catch (PatternSyntaxException e) {
            e.printStackTrace();
        }
        Logger.setTag(AppConfig.logTag);

        // initialize Error code collector
        ErrorUtil.initErrorCodeCollector(this);

        // Any exception from SSO setup is printed and swallowed, so onCreate still finishes.
        try {
            // SSO 초기화
            if (AppConfig.isStaging) {
                // The server URL and logging are set before initializeSDK2 so that initialization
                // uses them.
                SSOInterface.setServerURL("https://auth-stg.login.example");
                SSOInterface.setLogEnable(true);
                new SsoManager().initializeSDK2(ApplicationCore.getContext(), "YOUR_STAGING_SSO_CLIENT_ID", "T-Life", false, false);
            } else {
                new SsoManager().initializeSDK2(ApplicationCore.getContext(), "YOUR_SSO_CLIENT_ID", "T-Life", false, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * app context 리턴
     */
    public static Context getContext() {
        // Returns null if called before onCreate has run.
        return instance;
    }

}
