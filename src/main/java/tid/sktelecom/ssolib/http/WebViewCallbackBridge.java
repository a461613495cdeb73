/*
 * Forwards both WebViewInterface.Callback calls to the SSOWebView.Callback given at construction,
 * so one callback serves both interfaces.
 */
package tid.sktelecom.ssolib.http;

import tid.sktelecom.ssolib.common.SsoConstants;

class WebViewCallbackBridge implements WebViewInterface.Callback {
    final SSOWebView webView;
    final SSOWebView.Callback callback;

    WebViewCallbackBridge(SSOWebView view, SSOWebView.Callback cb) {
        webView = view;
        callback = cb;
    }

    @Override
    public String getResponse(SsoConstants.WebViewEvent event) {
        // Returns the wrapped callback's answer unchanged.
        return callback.getResponse(event);
    }

    @Override
    public void onEvent(SsoConstants.WebViewEvent event, String data) {
        callback.onEvent(event, data);
    }
}
