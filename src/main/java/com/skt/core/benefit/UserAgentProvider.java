/*
 * Builds a User-Agent value by adding the given product name, after a space, to the system
 * http.agent property.
 */
package com.skt.core.benefit;

import android.content.Context;

import com.skt.common.log.Logger;

public class UserAgentProvider
{
	public static final String buildUserAgent(Context context, String productName)
	{	
		Logger.verbose(">> getUserAgent()");
		String systemUa = System.getProperty("http.agent");
		return systemUa + " " + productName;
	}

}
