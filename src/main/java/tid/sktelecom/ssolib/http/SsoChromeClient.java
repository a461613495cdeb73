/*
 * Keeps default JavaScript dialog handling and mirrors page-load progress onto an SSOWebView's
 * progress bar.
 */
package tid.sktelecom.ssolib.http;

import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class SsoChromeClient extends WebChromeClient {

	@Override
	public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
		
    	
		return super.onJsAlert(view, url, message, result);

	}
	@Override
	public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
		

		return super.onJsConfirm(view, url, message, result);
	}
	@Override
	public boolean onJsPrompt(WebView view, String url, String message,	String defaultValue, JsPromptResult result) {
		

		return super.onJsPrompt(view, url, message, defaultValue, result);
	}

	

	
	/**
	 * Scales the 0 to 100 progress by 100 before passing it to the bar and to the superclass, so
	 * 45 becomes 4500.
	 */
	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		if(view instanceof SSOWebView) {
			SSOWebView v = (SSOWebView)view;
			
			if(v.progressBar!=null)
				v.progressBar.setProgress(newProgress*100);
		}
		
		super.onProgressChanged(view, newProgress*100);
	}

	
}
