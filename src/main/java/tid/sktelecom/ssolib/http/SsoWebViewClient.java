/*
 * Tracks page loads for SSOWebView. onPageStarted shows its progress bar. Page finish, load errors
 * and SSL errors remove the pending timeoutTask from its handler and hide the bar. Load errors
 * and, outside debug mode, SSL errors report to the callback, clear it so the report happens once,
 * and stop loading. Views of other types get the default WebViewClient behavior.
 */
package tid.sktelecom.ssolib.http;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.View;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import tid.sktelecom.ssolib.common.SsoConstants;
import tid.sktelecom.ssolib.common.SsoLogger;

class SsoWebViewClient extends WebViewClient {
	
	
	@Override
	public void onLoadResource(WebView view, String url) {
		super.onLoadResource(view, url);
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		
		if(view instanceof SSOWebView) {
			SSOWebView v = (SSOWebView)view;
			
			if(v.handler!=null) {
				SsoLogger.logDebug("remove handler runnable");
				
				// Removing the pending timeout here stops ReadTimeoutTask from reporting an error
				// for a page that did load.
				v.handler.removeCallbacks(v.timeoutTask);
			}
			
			if(v.progressBar!=null) {
				v.progressBar.setProgress(0);
				v.progressBar.setVisibility(View.INVISIBLE);
			}
			
		}
		
		// Passing true clears the disk cache files as well as the in-memory cache after every
		// page.
		view.clearCache(true);
		
		super.onPageFinished(view, url);
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		
		if(view instanceof SSOWebView) {
			SSOWebView v = (SSOWebView)view;
		
			if(v.progressBar!=null)
				v.progressBar.setVisibility(View.VISIBLE);
		}
		
		super.onPageStarted(view, url, favicon);

	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		
		if(view instanceof SSOWebView) {
			SSOWebView v = (SSOWebView)view;
		
			if(v.handler!=null) {
				SsoLogger.logDebug("remove handler runnable");
				
				v.handler.removeCallbacks(v.timeoutTask);
			}
			
			if(v.progressBar!=null) {
				v.progressBar.setVisibility(View.INVISIBLE);
			}
			
			// stopLoading runs only while a callback is set, so after the first reported error
			// later errors are only logged.
			if(v.callback!=null) {
				v.callback.onEvent(SsoConstants.WebViewEvent.WEBVIEW_MAIN_CONNECTION_ERROR, null);
				
				v.callback = null;
				view.stopLoading();
			}
		}
		
		super.onReceivedError(view, errorCode, description, failingUrl);
		
		SsoLogger.logDebug("errorCode="+errorCode+", description="+description+", failingUrl="+failingUrl);

	}

	@Override
	public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
		super.onReceivedHttpAuthRequest(view, handler, host, realm);
	}

	@Override
	public void onReceivedLoginRequest(WebView view, String realm, String account, String args) {
		super.onReceivedLoginRequest(view, realm, account, args);
	}

	@Override
	public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
		if(view instanceof SSOWebView) {
			SSOWebView v = (SSOWebView)view;
		
			if(v.handler!=null) {
				SsoLogger.logDebug("remove handler runnable");
				
				v.handler.removeCallbacks(v.timeoutTask);
			}
			
			if(v.progressBar!=null) {
				v.progressBar.setVisibility(View.INVISIBLE);
			}
			
			if(SsoConstants.debugEnabled) {
				handler.proceed();
			}
			else {
				
				if(v.callback!=null) {
					v.callback.onEvent(SsoConstants.WebViewEvent.WEBVIEW_MAIN_SSL_VERIFY_FAIL, null);
				}
				
				// Clearing the callback stops ReadTimeoutTask and onReceivedError from reporting
				// this failed load a second time.
				v.callback = null;
				view.stopLoading();
			}
		}
		else {
			super.onReceivedSslError(view, handler, error);
		}
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		
		
		
		return super.shouldOverrideUrlLoading(view, url);
	}

	
	
}
