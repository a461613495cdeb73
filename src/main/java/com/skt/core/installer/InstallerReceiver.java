/*
 * Reacts to a package being added or replaced. It deletes the content file recorded in the static
 * fields and broadcasts an installed notice carrying the package name, the recorded product id and
 * content type, the current time and a download state of 6. The static path, product id and type
 * are shared by every receiver instance. They must be set before the package broadcast arrives,
 * and they are cleared after every handled add or replace broadcast.
 */
package com.skt.core.installer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.skt.common.log.Logger;
import com.skt.common.utility.DeviceInfo;
import com.skt.common.utility.FileUtil;
import com.skt.common.utility.StringUtil;
import com.skt.core.downloader.install.InstallUtils;

public class InstallerReceiver extends BroadcastReceiver
{
	private static String contentFilePath = "";
	private static String episodeProductId = "";
	private static int contentType = 0;

	public InstallerReceiver()
	{
	}

	@Override
	public void onReceive(Context context, Intent intent)
	{
		Logger.verbose(">> onReceive");
		
		String strAction = intent.getAction();
		
		if (Intent.ACTION_PACKAGE_ADDED.equals(strAction) ||
			Intent.ACTION_PACKAGE_REPLACED.equals(strAction))
		{
			try
			{
				Logger.debug("++ m_strContentFilePath = [%s]", contentFilePath);
				
				Uri uri = intent.getData();
				
				String strPackage = uri.getSchemeSpecificPart();

				// When this check returns true nothing more is done here, though the finally block
				// below still clears the recorded state.
				if (InstallUtils.isAbleToInstall(context))
				{
					Logger.debug(">> InstallerReceiver - No operation. seed service is running now");
                    return;
				}
				
				// A blank path means no content file is pending, so neither the delete nor the
				// installed broadcast happens.
				if (StringUtil.isBlank(contentFilePath) == false)
				{
					// remove apk
					FileUtil.removeFile(context, contentFilePath);
					
					Logger.info("content apk file is removed.");
					
					// initailize path
					contentFilePath = null;
					
					Intent installIntent = new Intent("com.skt.tlife.downloader.INSTALLED");
					
					installIntent.putExtra("episodeProductId", episodeProductId);
					installIntent.putExtra("packageName", strPackage);
					installIntent.putExtra("time", System.currentTimeMillis());
					installIntent.putExtra("contentType", contentType);
					installIntent.putExtra("downloadState", 6);
					
					if (DeviceInfo.isOSVersionUpper("3.1") == true)
					{
				        // also deliver to packages that are in the stopped state
				        installIntent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
					}
					
					InstallUtils.sendBroadcastWithLog(context, installIntent);
					
					Logger.debug(">> onReceive() - content install complete.");
				}
			}
			catch (Exception e)
			{
				Logger.error(e);
			}
			finally
			{
				// initailize path
				contentFilePath = "";
				episodeProductId = "";
				contentType = 0;
			}
		}
	}
}
