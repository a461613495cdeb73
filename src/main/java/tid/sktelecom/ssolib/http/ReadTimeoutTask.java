/*
 * A runnable that, once it runs, reports a main connection error to the web view's callback and
 * stops the page load.
 */
package tid.sktelecom.ssolib.http;

import tid.sktelecom.ssolib.common.SsoConstants;
import tid.sktelecom.ssolib.common.SsoLogger;

class ReadTimeoutTask implements Runnable {
    final SSOWebView webView;

    ReadTimeoutTask(SSOWebView view) {
        webView = view;
    }

    @Override
    public void run() {

        try {
            SsoLogger.logDebug("read timeout");
            
            // Unlike onReceivedError, this keeps the callback, so later errors are reported too.
            if(webView.callback!=null) {
                webView.callback.onEvent(SsoConstants.WebViewEvent.WEBVIEW_MAIN_CONNECTION_ERROR, null);
            }
            
            webView.stopLoading();
        } catch(Exception de) {
            SsoLogger.logError(de.getMessage());
        }

    }
}
