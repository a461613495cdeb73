/*
 * Static helpers for the downloader's install flow. They report free space for one of three
 * storage types, classify result and state codes, and decide whether a required helper app is
 * installed at version 2.14 or later. They also send broadcasts and, in debug builds, log the call
 * site and every extra. isAbleToInstall depends on isExistInstalledSeed, which depends on
 * isUpgrade. No method here reads or writes the static fields.
 */
package com.skt.core.downloader.install;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.PowerManager;

import com.skt.common.config.AppConfig;
import com.skt.common.log.Logger;
import com.skt.common.utility.AppUtils;
import com.skt.common.utility.DeviceInfo;
import com.skt.common.utility.StringUtil;
import com.skt.core.downloader.error.DownloadException;
import com.skt.core.result.ResultCode;

import java.util.Set;

public class InstallUtils
{
	private static PowerManager.WakeLock wakeLock = null;
	private static WifiManager.WifiLock wifiLock = null;

	/**
	 * MyStorage(보관함) 에 대한 Uri
	 */
	private static final Uri myStorageUri = Uri.parse("content://com.skt.skaf.A000VODBOX/MyStorage");

	/**
	 * Type 0 never throws. Types 1 and 2 throw when DeviceInfo returns a negative size, which the
	 * code treats as "storage not present". Any other type throws with code -2. Each exception
	 * takes its default message from ResultCode for the same code.
	 */
	public static long getAvailableSize (Context context, int type) throws DownloadException
	{
		long lResult = 0;

		switch (type)
		{
		case 0: // 내부 저장소
			lResult = DeviceInfo.getAvailableInternalMemorySize();
			break;

		case 1: // Sub 저장소
			lResult = DeviceInfo.getAvailableSubMemorySize(context);
			if (lResult < 0)
			{
				Logger.debug("getAvailableSize - not support Sub.");
				// The same code goes into both the message lookup and the exception, so callers
				// can match on the code alone.
				String defaultMessage = ResultCode.fromCode(57668).getMessage();
				throw new DownloadException(57668, defaultMessage);
			}
			break;

		case 2: // SD 카드
			lResult = DeviceInfo.getAvailableExternalMemorySize(context);
			if (lResult < 0)
			{
				Logger.debug("getAvailableSize - not support sd card.");
				String defaultMessage = ResultCode.fromCode(58385).getMessage();
				throw new DownloadException(58385, defaultMessage);
			}
			break;

		default:
			Logger.debug("getAvailableSize - wrong argument.");
			String defaultMessage = ResultCode.fromCode(-2).getMessage();
			throw new DownloadException(-2, defaultMessage);
		}

		return lResult;
	}

	/**
	 * Only the four codes 16, 14, 101 and 10 return true; every other value, including 0 and
	 * negatives, returns false.
	 */
	public static boolean isFailureCode (int nResultCode)
	{
		if (nResultCode == 16 ||
			nResultCode == 14 ||
			nResultCode == 101 ||
			nResultCode == 10)
		{
			return true;
		}

		return false;
	}

	/**
	 * Only states 7 and 8 count as install states; the switch falls through from 7 to 8.
	 */
	public static boolean isInstallState (int nState)
	{
		boolean bResult = false;
		switch (nState)
		{
		case 7:
		case 8:
			bResult = true;
			break;
		default:
			break;
		}
		return bResult;
	}

	/**
	 * Install is allowed only when isExistInstalledSeed reports a seed of the required version.
	 */
	public static boolean isAbleToInstall (Context context)
	{
		boolean bResult = true;
		Logger.verbose(">> isAbleToInstall()");

		if (isExistInstalledSeed(context)) // Seed 설치 여부 체크
		{
			Logger.debug("-- return( true )");
		}
		else
		{
			Logger.debug("-- return( false )");
			bResult = false;
		}

		return bResult;
	}

	/**
	 * Returns false when the package is not installed at all; the version check runs only when it
	 * is.
	 */
	public static boolean isExistInstalledSeed (Context context)
	{
		boolean isResult = false;
		Logger.verbose(">> isExistInstalledSeed()");

		// 설치된 Seed 가 있는지 확인한다.
		if (AppUtils.isAppInstalled(context, "com.skt.skaf.Z0000TSEED"))
		{
			// A blank version string makes isUpgrade return true, so this method then returns
			// false.
			String strInstallSeed2Version = AppUtils.getApplicationVersion(context, "com.skt.skaf.Z0000TSEED");

			// 설치되어 있는 seed 버전이 요구 버전(2.14)보다 낮은지 확인한다.
			isResult = isUpgrade(strInstallSeed2Version, 2, 14);
			// isUpgrade answers "older than 2.14", so its result is inverted here. For example,
			// "2.9" gives true from isUpgrade and false from this method.
			if (isResult == false)
			{
				isResult = true;
			}
			else
			{
				isResult = false;
			}

			Logger.info("-- return isResult = [%s]", isResult);
		}

		return isResult;
	}

	/**
	 * 버전 업그레이드 여부를 판단한다.
	 * 
	 * @param strInstallAppVersion
	 *            설치되어 있는 버전 정보 (5.5, 5.2.8 등)
	 * @param nMinMajor
	 *            체크하고자 하는 Major version
	 * @param nMinMinor
	 *            체크하고자 하는 Minor version
	 * @return [boolean] 인자로 넘어 온 nMinMajor, nMinMinor 보다 strInstallAppVersion 의 값이 작거나 버전 정보가 없으면 true,
	 *         그 외에는 false를 return 한다.
	 */
	public static boolean isUpgrade (String strInstallAppVersion, int nMinMajor, int nMinMinor)
	{
		boolean isResult = false;
		Logger.verbose(">> isUpgrade( installedVersion = %s, nMajor = %d, nMinor = %d )", strInstallAppVersion, nMinMajor,
					   nMinMinor);

		if (StringUtil.isBlank(strInstallAppVersion))
		{
			Logger.verbose("-- return true..!!");
			isResult = true;
		}
		else
		{
			// Example: "5.2.8" splits into three parts, nSize is capped at 2, and only "5" and "2"
			// are compared. Against a minimum of 5.3, the majors are equal and 2 < 3, so the
			// result is true.
			String[] arrVersion = strInstallAppVersion.split("\\.");
			int nSize = 0;
			if (arrVersion.length > 2)
			{
				nSize = 2;
			}
			else
			{
				nSize = arrVersion.length;
			}
			Logger.info("++ nSize = %d", nSize);

			// String.split drops trailing empty strings, so input made only of dots gives an empty
			// array and counts as outdated.
			if (nSize == 0)
			{
				Logger.info("-- return nSize is 0..!!");
				isResult = true;
			}
			else
			{
				// A non-numeric part is read as 0 because 0 is passed as the fallback. "x.20"
				// against 2.14 therefore compares major 0 < 2 and returns true.
				int nInstallMajor = StringUtil.parseIntOrDefault(arrVersion[0], 0);
				Logger.info("++ nInstallMajor = %d", nInstallMajor);

				if (nInstallMajor < nMinMajor)
				{
					Logger.info("-- return MAJOR_VERSION..!!");
					isResult = true;
				}
				else if (nInstallMajor == nMinMajor)
				{
					// Minor 버전이 없으면 0 으로 본다.
					int nInstallMinor = (nSize > 1) ? StringUtil.parseIntOrDefault(arrVersion[1], 0) : 0;
					Logger.info("++ nInstallMinor = %d", nInstallMinor);

					if (nInstallMinor < nMinMinor)
					{
						Logger.info("-- return MINOR_VERSION..!!");
						isResult = true;
					}
					else
					{
						Logger.verbose("-- return false..!!");
					}
				}
				else
				{
					Logger.verbose("-- return false..!!");
				}
			}
		}

		return isResult;
	}

	/**
	 * A null intent is only logged and nothing is sent. The detailed logging runs after the
	 * broadcast and only when AppConfig.debugEnabled is set.
	 */
	public static void sendBroadcastWithLog (Context context, Intent objIntent)
	{
		Logger.verbose(">> sendBroadcast()");

		if (objIntent == null)
		{
			Logger.error(new Object[] { "-- reuturn objIntent is NULL...!!" });
		}
		else
		{
			context.sendBroadcast(objIntent);

			if (AppConfig.debugEnabled)
			{
				String strClassName = null;
				int nLine = 0;
				Thread thrCurrent = Thread.currentThread();

				try
				{
					// Reads a frame further up the current stack to label the log with the file
					// and line it was called from. On a shorter stack it falls back to the next
					// frame down.
					strClassName = thrCurrent.getStackTrace()[4].getFileName();
					nLine = thrCurrent.getStackTrace()[4].getLineNumber();
				}
				catch (ArrayIndexOutOfBoundsException e)
				{
					strClassName = thrCurrent.getStackTrace()[3].getFileName();
					nLine = thrCurrent.getStackTrace()[3].getLineNumber();
				}

				// File names longer than 30 characters are cut to their first 30 so the log header
				// stays short.
				if (strClassName.length() > 30)
				{
					strClassName = strClassName.substring(0, 30);
				}

				Bundle objBundle = objIntent.getExtras();
				Logger.debug("[S] ==== Call Info [%s:%d]", strClassName, nLine);

				Logger.debug("++ ACTION = [%s]", objIntent.getAction());

				if (null != objBundle)
				{
					Set<String> names = objBundle.keySet();
					if (names != null)
					{
						// Logs each non-null extra key once; a null value is printed as the text
						// "null".
						Object[] ary = names.toArray();

						for (int i = 0; i < ary.length; i++)
						{
							if (ary[i] != null)
							{
								String strTag = ary[i].toString();
								Object objValue = objBundle.get(strTag);

								Logger.debug("++ %s = [%s]", strTag, (objValue == null) ? "null" : objValue.toString());
							}
						}
					}
				}
				Logger.debug("[E] ==== Call Info [%s:%d]", strClassName, nLine);
			}
		}
	}
}
