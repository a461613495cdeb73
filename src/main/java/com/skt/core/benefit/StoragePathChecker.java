/*
 * Classifies a file path against the external storage root as 0, 1 or 2. validateStoragePath
 * returns that code and, only for 1, calls ServerInterface.sendFileDeleteBroadcast with the path.
 * checkStoragePath returns 0 below API 19, for an empty path or root, and for paths outside the
 * root.
 */
package com.skt.core.benefit;

import android.content.Context;
import android.text.TextUtils;

import com.skt.common.utility.DeviceInfo;
import com.skt.core.serverinterface.ServerInterface;

public class StoragePathChecker
{
	private static int checkStoragePath(Context oContext, String path)
	{
		int result = 0;

		if(!DeviceInfo.isApiLevelAtLeast19())
		{
			return result;
		}
		
		String secondaryStoragePath = DeviceInfo.getExternalRootMemoryPath(oContext);
		String tstorePath = secondaryStoragePath + "/Tstore";

		if(!TextUtils.isEmpty(path) && !TextUtils.isEmpty(secondaryStoragePath))
		{
			result = 1;
			// Android 4.4 이상에서 uaf sdcard 경로를 이용,
			if(DeviceInfo.isApiLevelAtLeast19() && path.startsWith(secondaryStoragePath))
			{
				// A path under root/Tstore without the uafield file keeps result 1. Other paths
				// under the root become 0 if they contain the app's files/Tstore folder, 2 if
				// DeviceInfo.isSkafVersionSupported is false, and stay 1 otherwise.
				if(DeviceInfo.isUafieldFilePresent() || !path.startsWith(tstorePath))
				{
					if(path.contains("Android/data/com.skt.tgift/files/Tstore"))
					{
						result = 0;
					}
					else if(!DeviceInfo.isSkafVersionSupported(oContext))
					{
						result = 2;
					}
				}
			}
			else
			{
				result = 0;
			}
		}
		
		return result;
	}

	public static int validateStoragePath(Context oContext, String oUri, String path, int taskType)
	{
		int result = checkStoragePath(oContext, path);
		switch(result)
		{
			case 1:
				ServerInterface.sendFileDeleteBroadcast(oContext, path);
				break;
			default:
				break;
		}

		return result;
	}
}
