/*
 * Sends a JSON-encoded POST to a host-relative URL and blocks the caller until the result is in.
 * setUrl and putParams fill the url and params fields. execute resets the shared ServiceEntry to
 * FAIL, starts a RequestTask on a background thread and waits on lock. performRequest writes OK,
 * FAIL or SSL_VERIFY_FAIL into that entry, notifies lock, and then cleanup clears url, params and
 * connection, so each request needs setUrl called again.
 */
package tid.sktelecom.ssolib.http;

import android.content.Context;
import android.os.AsyncTask;

import com.google.gson.Gson;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.security.cert.CertificateException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

import tid.sktelecom.ssolib.common.JsonUtil;
import tid.sktelecom.ssolib.common.SsoConstants;
import tid.sktelecom.ssolib.common.SsoLogger;
import tid.sktelecom.ssolib.manager.ServerKeyTrustManager;
import tid.sktelecom.ssolib.model.ServiceEntry;

public class ApiRequest {

	private ServiceEntry result = null;
    /**
     * Used in milliseconds as both the connect timeout and the read timeout of each connection.
     */
    private final int timeoutMs = 18000;
    private String url = null;
    private Context context = null;
    private URLConnection connection = null;
    private HashMap<String,Object> params = null;
    /**
     * Monitor shared by execute, which waits on it, and by performRequest's finally block, which
     * notifies it.
     */
    private Object lock = new Object();
    
    public ApiRequest(Context context) {
    	this.context = context;
    }
    
    private String buildParamsJson() {
    	Gson gson = new Gson();
    	
    	return gson.toJson(this.params);
    }
    
	private String getUserAgent() {
		String userAgent ="";
		
		if(context!=null) {
		}
		
		SsoLogger.logDebug("user-agent="+userAgent);
		
		return userAgent;
	}
	
	
	/**
	 * Runs performRequest off the calling thread. Its finally block wakes the thread waiting in
	 * execute.
	 */
	private class RequestTask extends AsyncTask {

		/**
		 * Drops the connection, params and url after each request. Until setUrl is called
		 * again, a later execute returns FAIL at once because url is null.
		 */
		private synchronized void cleanup() {
			try {
				if(connection!=null) {
					if(connection instanceof HttpsURLConnection) {
						((HttpsURLConnection)connection).disconnect();
					}
					else {
						((HttpURLConnection)connection).disconnect();
					}
					connection = null;
				}
				
				if(params!=null) {
					params.clear();
					params = null;
				}
				
				if(url!=null) {
					url = null;
				}
			} catch(Exception de) {
				SsoLogger.logDebug("disconnect exception="+de.toString());
			}
		}
		
		/**
		 * Expects exactly two strings, the full URL and the POST body; with any other count it
		 * returns null and leaves result untouched. Callers of execute read the outcome from
		 * result, not from this return value.
		 */
		protected String performRequest(String... paramStr) {
	    	
	    	String serverResponse = null;
	    	
	    	if(paramStr.length==2) {
		        String strUrl = paramStr[0];
		        String postBody = paramStr[1];
		        
		        serverResponse = "";
		        
			    try {
			    	
					
			        URL url = new URL(strUrl);
			        
			        URLConnection uc = url.openConnection();
			        uc.setConnectTimeout(timeoutMs);
			        uc.setReadTimeout(timeoutMs);
			        uc.setRequestProperty("Accept", "application/json");
			        uc.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");
			        uc.setRequestProperty("User-Agent", getUserAgent());
			        uc.setUseCaches(false);
			        
			        // For https the connection gets a TLS context whose only trust manager is
			        // ServerKeyTrustManager; the cast relies on openConnection returning an
			        // HttpsURLConnection for an https URL.
			        if(strUrl.startsWith("https://")) {
			             
				        TrustManager[] manager = new TrustManager[]{new ServerKeyTrustManager()};
			             
				        SSLContext sCon = SSLContext.getInstance("TLS");
				        sCon.init(null, manager, null);
			             
				        HttpsURLConnection conn = (HttpsURLConnection)uc;
				        conn.setSSLSocketFactory(sCon.getSocketFactory());
				        conn.setRequestMethod("POST");
				        
				        connection = conn;
				        
			        }
			        else {
			
				        HttpURLConnection conn = (HttpURLConnection)uc;
				        conn.setRequestMethod("POST");
				        
				        connection = conn;
			        }
			        // Replaces the 18000 ms connect timeout set above with 15000 ms; the read
			        // timeout stays at 18000 ms.
			        connection.setConnectTimeout(15000);
			        
			        if(connection==null) {
			        	result.setKey("FAIL");
			        	return serverResponse;
			        }
			        
			        if(postBody!=null) {
				        SsoLogger.logDebug(postBody);
			        	connection.setRequestProperty("Content-Length", String.valueOf(postBody.getBytes().length));
			        	connection.setDoOutput(true); 
			        	
				        BufferedOutputStream os = new BufferedOutputStream(connection.getOutputStream());
				        
				        os.write(postBody.getBytes("UTF-8"));
				        
				        os.close();
			        }
			        else {
			        	SsoLogger.logDebug("read prepare...setDoInput");
			        	connection.setDoInput(true);
			        }
			        
			        // Lines are joined without separators, so a body arriving as "{"a":" and "1}"
			        // becomes "{"a":1}".
			        BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream(),"utf-8"));
			        
			        String nextLine = null;
			        while((nextLine=in.readLine())!=null) {
			        	serverResponse += nextLine;
			        }
			        
			    	in.close();
			    	
			    	SsoLogger.logInfo("requestChatMessage strUrl="+strUrl+", serverResponse="+serverResponse);
			    	
			    	serverResponse = serverResponse.trim();
			    	
			    	SsoLogger.logDebug("API Result = "+serverResponse);
			    	
			    	if(serverResponse!=null) {
			    		// Only a trimmed body framed by braces counts as success: "{"k":"v"} is
			    		// stored as OK with that text as value, while an HTML page yields FAIL and
			    		// sets no value.
			    		if(serverResponse.startsWith("{") && serverResponse.endsWith("}")) {
			    		}
			    		else {
			    			result.setKey("FAIL");
			    			return serverResponse;
			    		}
			    	}
			    	result.setKey("OK");
			    	result.setValue(serverResponse);
			    }
			    catch(Exception e) {
			    	// SSL_VERIFY_FAIL is reported only when the direct cause is exactly
			    	// CertificateException, not a subclass; other errors, timeouts included,
			    	// become FAIL.
			    	if(e.getCause()!=null && CertificateException.class!=null && e.getCause().getClass().equals(CertificateException.class)) {
			    		SsoLogger.logError("server ssl check fail");
			    		result.setKey("SSL_VERIFY_FAIL");
			    	}
			    	else {
			    		result.setKey("FAIL");
			    	}
			    }
			    finally {
			    	
			    	// Wakes execute on every path, including errors, before cleanup runs.
			    	synchronized(lock) {
			    		lock.notifyAll();
			    	}
			    	
			    	cleanup();
			    }
			    
	    	}
	    	
	    	return serverResponse;
	    	
	    }
	    
	    
		
		@Override
		protected Object doInBackground(Object[] params) {
			// The cast works because execute passes a String[] as the whole varargs array.
			return this.performRequest((String[]) params);
		}
	}
	
	
	/**
	 * Returns OK with the response as value, or FAIL or SSL_VERIFY_FAIL; without a url it returns
	 * FAIL at once and starts no task.
	 */
	public ServiceEntry execute() {
		
		result = new ServiceEntry();
		result.setKey("FAIL");
		
		if(url==null) {
			return result;
		}
		
		RequestTask task = new RequestTask();
		
		// The lock is held while the task starts so its completion signal cannot arrive before the wait.
		try {
			synchronized(lock) {
				task.execute(new String[]{url,buildParamsJson()});
				lock.wait();
			}
		} catch(InterruptedException ie) {
			// An interrupt ends the wait early, so the returned entry may still hold the initial
			// FAIL.
			ie.printStackTrace();
		}
		
		return result;
		
	}
	
	
	
	/**
	 * Merges the top-level entries of a JSON object into params, creating the map on first use;
	 * putting {"a":"x"} and then {"a":"y"} sends a=y.
	 */
	public void putParams(String params) {

		
		Map m = JsonUtil.fromJson(params,Map.class);
		
		Set keys = m.keySet();
		
		if(this.params==null) {
			this.params = new HashMap<String,Object>();
		}
		
		for(String key : (Set<String>)keys) {
			this.params.put(key, m.get(key));
		}
	}
	
	/**
	 * Prefixes the path with SsoConstants.getHostUrl(); it has to be called again before each
	 * execute because cleanup clears url.
	 */
	public void setUrl(String url) {
		this.url = SsoConstants.getHostUrl()+url;
	}

}
