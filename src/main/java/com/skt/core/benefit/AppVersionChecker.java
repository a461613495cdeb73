/*
 * Reads the installed version of one fixed package and compares its first two dot-separated
 * numbers against 4.00, major number first and then minor.
 */
package com.skt.core.benefit;

import android.content.Context;

import com.skt.common.utility.AppUtils;

public class AppVersionChecker
{
    // True when the installed store app is version 4.00 or later.
    public static boolean isVersionSupported(Context context)
    {
        boolean bResult = true;
        String sAppVersion = AppUtils.getApplicationVersion(context, "com.skt.skaf.A000Z00040");

        // A missing or empty version string counts as unsupported without any parsing.
        if (sAppVersion == null || sAppVersion.equals(""))
        {
        	bResult = false;
        }
        else
        {
            String version = "4.00";
    		// The regex [.] splits on literal dots; the version needs at least two numeric parts,
    		// or the index or the parse throws to the caller.
    		String versions[] = sAppVersion.split("[.]");
    		String bases[] = version.split("[.]");

    		int nVersion = Integer.parseInt(versions[0]);
    		int nVersionMinor = Integer.parseInt(versions[1]);
    		int nBase = Integer.parseInt(bases[0]);
    		int nBaseMinor = Integer.parseInt(bases[1]);

    		if (nVersion > nBase)
    		{
    			bResult = true;
    		}
    		else if (nVersion < nBase)
    		{
    			bResult = false;
    		}
    		else
    		{
				// Minor parts compare as integers: 4.01 and 4.5 pass, and 3.99 already fails at
				// the major step.
				if (nVersionMinor >= nBaseMinor)
				{
					bResult = true;
				}
				else
				{
					bResult = false;
				}

    		}
        }

        return bResult;
    }
}
