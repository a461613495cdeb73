/*
 * Deserializes JSON into the requested class with a new Gson instance. An AbstractTask result is
 * run before it is returned, and any exception, from parsing or from run, is logged and yields
 * null.
 */
package tid.sktelecom.ssolib.common;

import com.google.gson.Gson;

import tid.sktelecom.ssolib.model.AbstractTask;

public class JsonUtil {
	
	private static String successCode = "0";
	private static String noResultCode = "NO_RESULT";
	
	public static <T> T fromJson(String json, Class<T> cls) {
		T gsonResult = null;
		try {
			Gson gson = new Gson();
			gsonResult = gson.fromJson(json, cls);
			
			if(gsonResult instanceof AbstractTask) {
				((AbstractTask) gsonResult).run();
			}
		} catch (Exception e) {
			SsoLogger.logWarning(e.getMessage());
			gsonResult = null;
		}
		return gsonResult;
	}
}
