/*
 * Static helpers that read the app's data directory, the screen size and package details from
 * Android system services, logging entry and result through Logger. Failures turn into sentinel
 * results (an empty string, -1 or false). Most package lookups catch every exception rather than
 * letting it escape.
 */
package com.skt.common.utility;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.skt.common.log.Logger;

/**
 * <pre>
 * App과 관련된 함수 모음 
 * </pre>
 * 
 *
 */
public class AppUtils
{
	private static int cachedWidth = 0;
	private static int cachedHeight = 0;
	private static int cachedFlags = 0;
	
	/**
	 * 어플리케이션의 path 반환
     *
	 * @param oContext
	 * @return app의 dir path
	 */
	public static String getAppPath( Context oContext ) {
		
		Logger.verbose(">> getAppPath()");

		if ( null == oContext )
		{
			Logger.info("-- return( null, oContext == null )");
			// A null context and a null ApplicationInfo both return an empty string rather than
			// null.
			return "";
		}

		if ( null == oContext.getApplicationInfo() )
		{
			Logger.info("-- return( null, oContext.getApplicationInfo() == null )");
			return "";
		}

		String strRetVal = oContext.getApplicationInfo().dataDir;

		return strRetVal;
	}
	
	
	/**
	 * 현재 단말기 화면의 Height 반환. 반드시 Activity를 입력받아야 한다.
	 * 
	 * @param oActivity
	 * @return 단말기 디스플레이 높이 ( Pixels )
	 */
	public static int getDisplayHeight( Activity oActivity) {
		
		Logger.verbose(">> getDisplayHeight()");
		
		if ( null == oActivity )
		{
			Logger.info("-- return( -1, oActivity is null )");
			return -1;
		}
		
		DisplayMetrics oMetrics = new DisplayMetrics();
		// Reads heightPixels from the display metrics of the Activity window's default display, so
		// the value is in pixels.
		oActivity.getWindowManager().getDefaultDisplay().getMetrics(oMetrics);
		
		int nHeight = oMetrics.heightPixels;
		
		Logger.info("-- return( nHeight=%d )", nHeight );

		return nHeight;
	}
	
	
	/**
	 * 현재 단말기 화면의 Width를 반환
	 * 
	 * @param oContext (generally Activity)
	 * @return 단말기 디스플레이 너비 ( Pixels )
	 */
	@SuppressWarnings("deprecation")
	public static int getDisplayWidth( Context oContext )
	{
		Logger.verbose(">> getDisplayWidth()");
		
		if ( null == oContext )
		{
			Logger.info("-- return( -1, oContext is null )");
			return -1;
		}
		
		// Looks up the window service from any Context, so no Activity is needed. It uses the
		// deprecated Display.getWidth, which is why the warning is suppressed.
		int nWidth = ( (WindowManager)oContext.getSystemService(Context.WINDOW_SERVICE) ).
				getDefaultDisplay().getWidth();
		
		Logger.info("-- return( nWidth=%d )", nWidth );
		
		return nWidth;
	}
	


	/**
	 * This overload is chosen when the argument's static type is Activity. It takes widthPixels
	 * from the display metrics, and oActivity must not be null here.
	 */
	public static int getDisplayWidth( Activity oActivity) {
		
		Logger.verbose(">> getDisplayWidth()");
		
		DisplayMetrics oMetrics = new DisplayMetrics();
		oActivity.getWindowManager().getDefaultDisplay().getMetrics(oMetrics);
		
		int nWidth = oMetrics.widthPixels;
		
		Logger.info("-- return( nWidth=%d )", nWidth );

		return nWidth;
	}
	

	/**
	 * App이 설치되었는지 여부를 반환
     *
	 * @param oContext
	 * @param strPackageName
	 * @return 설치 여부
	 */
	public static boolean isAppInstalled( Context oContext, String strPackageName )
	{
		Logger.verbose(">> isInstallApp(%s)", strPackageName );
		
		try
		{
			// Installation is inferred from getPackageInfo succeeding. A package that is not
			// found, or any other exception (such as a null context), returns false.
			PackageInfo oPackageInfo = oContext.getPackageManager().getPackageInfo( strPackageName , 0 );
		}
		catch (Exception e) {
			
			Logger.info("-- return( false )");
			
			return false;
		}
		
		Logger.info("-- return( true )");
		
		return true;
	}
	

	
	/**
	 * 어플리케이션의 버젼을 반환.
     *
	 * @param oContext
	 * @param strPackageName
	 * @return app 버젼
	 */
	public static String getApplicationVersion( Context oContext, String strPackageName ) {
		
		Logger.verbose(">> getApplicationVersion(%s)", strPackageName);

		if ( null == oContext )
		{
			Logger.info("-- return( null, oContext == null )");
			return "";
		}

		if ( null == oContext.getPackageManager() )
		{
			Logger.info("-- return( null, oContext.getPackageManager() == null )");
			return "";
		}
		
		String strRetVal = "";

		try {
			// A lookup failure is caught and printed, leaving strRetVal empty. A null versionName
			// is returned as is.
			PackageInfo oPackageInfo = oContext.getPackageManager().getPackageInfo(strPackageName, 0);
			
			if ( null == oPackageInfo )
			{
				Logger.info("-- return( null, oPackageInfo == null )");
				return "";
			}
			
			strRetVal = oPackageInfo.versionName;
			
		} catch (Exception e) {
			
			e.printStackTrace();
		}

		Logger.info("-- return( strRetVal == %s )", strRetVal );
		
		return strRetVal ;
		
	}
	
	
	/**
	 * Application의 VersionCode 반환
	 * 
	 * @param oContext
	 * @param strPkgName
	 * @return VersionCode, 실패시 -1
	 */
	public static int getAppVersionCode( Context oContext, String strPkgName )
	{
		//VERSION_CODE
		Logger.debug(">> getAppVersionCode(%s)", strPkgName );
		
		// The result stays -1 when the package is not found or any other exception occurs; for
		// example, an unknown package name returns -1.
		int nAppVersionCode = -1;
		
		try
		{
			PackageInfo oPkgInfo = oContext.getPackageManager().getPackageInfo( strPkgName, 0 );
			nAppVersionCode = oPkgInfo.versionCode;
		}
		catch (PackageManager.NameNotFoundException e1)
		{
			Logger.error(e1);
		}
		catch (Exception e1)
		{
			Logger.error(e1);
		}
		
		Logger.debug("-- return( nAppVersionCode=%d )", nAppVersionCode );
		return nAppVersionCode;
	}

	/**
	 * Application의 VersionName 반환
	 * 
	 * @param oContext
	 * @param strPkgName
	 * @return VersionName, 실패시 빈 문자열
	 */
	public static String getAppVersionName( Context oContext, String strPkgName )
	{
		Logger.debug(">> getAppVersionCode(%s)", strPkgName );
		
		// nAppVersionCode holds versionName here and stays "" when the lookup fails.
		String nAppVersionCode = "";
		
		try
		{
			PackageInfo oPkgInfo = oContext.getPackageManager().getPackageInfo( strPkgName, 0 );
			nAppVersionCode = oPkgInfo.versionName;
		}
		catch (PackageManager.NameNotFoundException e1)
		{
			Logger.error(e1);
		}
		catch (Exception e1)
		{
			Logger.error(e1);
		}
		
		Logger.debug("-- return( nAppVersionCode=%s )", nAppVersionCode );
		return nAppVersionCode;
	}

	public static boolean isSystemApp(Context context, String strPackageName) {
		Logger.verbose(">> isSystemApplication() PackageName: %s", strPackageName);

		boolean isSystemApp;
		try {
			// Masking with FLAG_SYSTEM tests only that one bit of the flags. For example, flags
			// 0x81 masked with 0x1 give 1, so the result is true.
			isSystemApp = (context.getPackageManager().getPackageInfo(strPackageName, 0).applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
			Logger.verbose("-- isSystemApplication() Result: %d", isSystemApp);
			return isSystemApp;
		} catch (PackageManager.NameNotFoundException e1) {
			e1.printStackTrace();
			Logger.error(e1);
		} catch (Exception e1) {
			Logger.error(e1);
		}
		Logger.verbose("-- isSystemApplication() Result: %d", false);		
		// Reached only when the lookup throws, so an unknown package reports false rather than an
		// error.
		return false;
	}
	
}
