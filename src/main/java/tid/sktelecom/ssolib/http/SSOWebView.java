/*
 * WebView for the SSO pages that starts from a cleared state. Each constructor wipes history, form
 * data and cache, turns off caching and form saving, and on API 21 and later accepts third-party
 * cookies. JavaScript and the AndroidAppSSO bridge are switched on only once a callback is set,
 * through the callback constructor or setCallback(). setCallback() also schedules a
 * ReadTimeoutTask 30 seconds later.
 */
package tid.sktelecom.ssolib.http;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewDatabase;
import android.widget.ProgressBar;

import tid.sktelecom.ssolib.common.SsoConstants;
import tid.sktelecom.ssolib.common.SsoLogger;

public class SSOWebView extends WebView {
    public interface Callback {
        String getResponse(SsoConstants.WebViewEvent event);
        void onEvent(SsoConstants.WebViewEvent event, String result);
    }
    protected Callback callback = null;
    protected Handler handler = null;
    protected Runnable timeoutTask = null;

    public SSOWebView(Context context) {
        super(context);
        init(context, null);
    }

    public SSOWebView(Context context, AttributeSet AttributeSet) {
        super(context, AttributeSet);
        init(context, null);
    }

    public SSOWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, null);
    }

    public SSOWebView(Context context, Callback cb) {
        super(context);
        init(context, cb);
    }

    protected ProgressBar progressBar = null;

    public void setProgressBar(ProgressBar pb) {
        progressBar = pb;
    }

    private void init(Context context, Callback cb) {
        setWebViewClient(new SsoWebViewClient());
        setWebChromeClient(new SsoChromeClient());
        // Any failure while clearing is only logged, and the callback is still attached below.
        try {
            clearHistory();
            clearFormData();
            clearCache(true);
            getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            getSettings().setSaveFormData(false);
            WebViewDatabase.getInstance(context).clearFormData();
            if (Build.VERSION.SDK_INT >= 21) {
                CookieManager.getInstance().setAcceptThirdPartyCookies(this, true);
            }
        } catch (Exception e) {
            SsoLogger.logDebug(e.getMessage());
        }
        if (cb != null) {
            setCallback(cb);
        }
    }

    public void setCallback(Callback cb) {
        callback = cb;
        // new Handler() binds to the calling thread's looper, so setCallback() must run on a
        // thread that has one, such as the UI thread.
        handler = new Handler();
        timeoutTask = new ReadTimeoutTask(this);
        handler.postDelayed(timeoutTask, 1000 * 30);
        getSettings().setJavaScriptEnabled(true);
        // Page script reaches WebViewInterface under the name AndroidAppSSO, with the callback
        // wrapped in a WebViewCallbackBridge that also holds this view.
        addJavascriptInterface(new WebViewInterface(new WebViewCallbackBridge(this, cb)), "AndroidAppSSO");
    }
}
