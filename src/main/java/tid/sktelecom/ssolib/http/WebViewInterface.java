/*
 * Object exposed to page JavaScript through the WebView bridge; Android calls its annotated
 * methods on a WebView background thread, not the UI thread. All methods but openBrowser() map the
 * page call to one WebViewEvent and pass it, with the page's argument, to the callback. Without a
 * callback they are only logged.
 */
package tid.sktelecom.ssolib.http;

import android.content.Intent;
import android.net.Uri;

import tid.sktelecom.ssolib.SSOInterface;
import tid.sktelecom.ssolib.common.SsoConstants;
import tid.sktelecom.ssolib.common.SsoLogger;

public class WebViewInterface {

	public interface Callback {
		String getResponse(SsoConstants.WebViewEvent event);
		void onEvent(SsoConstants.WebViewEvent event, String result);
	}
	
	private Callback callback = null;
	
	public WebViewInterface(Callback mCallback) {
		this.callback = mCallback;
	}

	@android.webkit.JavascriptInterface
	public String getGoogleAccount() {
		SsoLogger.logDebug("getGoogleAccount");

		String result = "";

		// Without a callback the page receives an empty string.
		if (callback != null) {
			result = callback.getResponse(SsoConstants.WebViewEvent.WEBVIEW_MAIN_GET_GOOGLE_ACCOUNT);
		}
		return result;
	}
	
	@android.webkit.JavascriptInterface
	public void loginResult(String result) {
		SsoLogger.logDebug(result);

		if (callback != null) {
			callback.onEvent(SsoConstants.WebViewEvent.WEBVIEW_MAIN_LOGIN_RESULT, result);
		}
	}
	
	@android.webkit.JavascriptInterface
	public void sendResult(String result) {
		SsoLogger.logDebug("result = " + result);
		
		if (callback != null) {
			callback.onEvent(SsoConstants.WebViewEvent.WEBVIEW_MAIN_PROCSS, result);
		}
	}

	@android.webkit.JavascriptInterface
	public void popupResult(String result) {
		SsoLogger.logDebug("popup result = " + result);
		
		if (callback != null) {
			callback.onEvent(SsoConstants.WebViewEvent.WEBVIEW_POPUP_RESULT, result);
		}
	}
	
	@android.webkit.JavascriptInterface
	public void openPopup(String url) {
		SsoLogger.logDebug("url=" + url);

		if (callback != null) {
			callback.onEvent(SsoConstants.WebViewEvent.WEBVIEW_POPUP_OPEN, url);
		}
	}

	@android.webkit.JavascriptInterface
	public void closePopup() {
		SsoLogger.logDebug("closePopup");

		if (callback != null) {
			// Close events carry no payload, so onEvent receives null as the result.
			callback.onEvent(SsoConstants.WebViewEvent.WEBVIEW_POPUP_CLOSE, null);
		}
	}
	
	@android.webkit.JavascriptInterface
	public void closeWebView() {
		SsoLogger.logDebug("closeWebView");

		if (callback != null) {
			callback.onEvent(SsoConstants.WebViewEvent.WEBVIEW_MAIN_CLOSE, null);
		}
	}

	@android.webkit.JavascriptInterface
	public void openDialogPopup(String param) {
		SsoLogger.logDebug("openDialogPopup::result=" + param);

		if (callback != null) {
			callback.onEvent(SsoConstants.WebViewEvent.WEBVIEW_DIALOG_POPUP_OPEN, param);
		}
	}
	
	@android.webkit.JavascriptInterface
	public void openBrowser(String url) {
		SsoLogger.logDebug("url=" + url);

		try{
			// Unlike the other methods, this does not use the callback; it opens the URL with an
			// ACTION_VIEW intent through SSOInterface's context. A malformed URL or a missing
			// handling activity is only logged.
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			SSOInterface.getContext().startActivity(intent);
		} catch (Exception e) {
			SsoLogger.logWarning(e.getMessage());
		}
	}

	@android.webkit.JavascriptInterface
	public void checkTokenResult(String result) {
		SsoLogger.logDebug(result);

		if (callback != null) {
			// sendResult() and checkTokenResult() both report WEBVIEW_MAIN_PROCSS, so the callback
			// cannot tell them apart by event.
			callback.onEvent(SsoConstants.WebViewEvent.WEBVIEW_MAIN_PROCSS, result);
		}
	}
}
