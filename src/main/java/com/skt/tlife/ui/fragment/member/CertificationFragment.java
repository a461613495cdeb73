/*
 * Shows a certification web page in a WebView and reports the result to a listener. newInstance
 * stores the certification type in the arguments and onCreate reads it back. bindView sets up the
 * WebView with JavaScript, multiple windows, a navigation client, a chrome client and a script
 * bridge named "android". onViewCreated then builds the certify URL and loads it with custom
 * headers. The page reports its outcome through JavaScript alerts that carry a code: "0000" counts
 * as success, while any other code shows a dialog, reports failure and reloads the page. Popup
 * windows opened by the page are nested inside the main WebView and tracked in popupWebView, which
 * onBackPress closes before allowing exit.
 */
package com.skt.tlife.ui.fragment.member;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import com.skt.common.config.AppConfig;
import com.skt.common.log.Logger;
import com.skt.common.utility.DeviceInfo;
import com.skt.core.benefit.HttpHeaders;
import com.skt.core.policy.PolicyManager;
import com.skt.core.serverinterface.protocol.ServerHosts;
import com.skt.core.session.SessionState;
import com.skt.tlife.R;
import com.skt.tlife.databinding.ImpayBinding;
import com.skt.tlife.dialog.DialogUtils;
import com.skt.tlife.dialog.ViralShare;
import com.skt.tlife.ui.base.BaseFragment;

import java.util.HashMap;
import java.util.Map;

public class CertificationFragment extends BaseFragment {
    private ImpayBinding binding;

    // 팝업(새 창)으로 열린 웹뷰
    private WebView popupWebView;

    /**
     * Receives the outcome: true only when an alert carries the code "0000", false when the user
     * dismisses the dialog for any other code.
     */
    public interface OnConfirmListener {
        void onConfirm(boolean isCert);
    }

    private OnConfirmListener confirmListener;

    /**
     * The code becomes the F query parameter of the certify URL and the title is shown in the
     * title bar.
     */
    public enum CertificationType {
        ADUIT("a", "성인인증"),
        PARENT("p", "휴대폰 인증");

        String code;
        String title;

        CertificationType(String code, String title) {
            this.code = code;
            this.title = title;
        }

        public String getCode() {
            return code;
        }

        public String getTitle() {
            return title;
        }
    }

    private CertificationType certificationType;

    public static CertificationFragment newInstance(CertificationType type) {
        CertificationFragment fragment = new CertificationFragment();
        Bundle args = new Bundle();
        // Stored by constant name so that onCreate can restore it with valueOf.
        args.putString("CERTIFICATION_TYPE", type.name());
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            String type = getArguments().getString("CERTIFICATION_TYPE");
            // An empty or missing type finishes the host activity. A name that matches no constant
            // makes valueOf throw IllegalArgumentException.
            if (TextUtils.isEmpty(type)) {
                closeActivity();
            } else {
                this.certificationType = CertificationType.valueOf(type);
            }
        }
    }


    @Override
    public int getLayoutResId() {
        return R.layout.fragment_impay;
    }

    @Override
    public void bindView(View rootView) {
        binding = DataBindingUtil.bind(rootView);

        initView(rootView);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    
        // initData writes to the title bar and WebView through binding, so it runs only after the
        // view exists.
        initData();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void initView(View rootView) {
        Logger.verbose(">> initView()");

        WebSettings settings = binding.contentsWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        // With multiple windows enabled, window.open in the page calls onCreateWindow instead of
        // replacing the current page.
        settings.setSupportMultipleWindows(true);

        binding.contentsWebView.setWebViewClient(new CertWebViewClient());
        binding.contentsWebView.setWebChromeClient(new CertChromeClient());
        // Exposes JsBridge to page script as window.android, so the page can call
        // android.webview_close().
        binding.contentsWebView.addJavascriptInterface(new JsBridge(getContext()), "android");
    }

    private void initData() {
        Logger.verbose(">> initData()");

        binding.titleBar.setTitle(certificationType.getTitle());

        String url;

        // The dev flag is checked before the staging flag, and production is the fallback. Every
        // branch ends with "?" so the parameters below can be appended directly.
        if (AppConfig.isDev) {
            url = "https://" + ServerHosts.devOnlineHost + "/mw/certify?";
        } else if (AppConfig.isStg) {
            url = "https://" + ServerHosts.stgOnlineHost + "/mw/certify?";
        } else {
            url = "https://" + ServerHosts.onlineHost + "/mw/certify?";
        }

        String encMdn = "";
        // If the MDN is missing or not numeric, the parse exception is logged and M is sent empty,
        // giving "M=&".
        try {
			encMdn = ViralShare.encodeBase62(Long.parseLong(DeviceInfo.getMdn(getContext())));
        } catch (Exception e) {
            Logger.error(e);
        }

        url += "M=" + encMdn + "&";
        // For PARENT the URL ends in "/mw/certify?M=<encoded>&F=p", and no further parameters are
        // added.
        url += "F=" + certificationType.getCode();

        // 성인인증 할 때는 로그인 상태면 T 값으로 TID로그인ID2를 보낸다
        if (certificationType != null && certificationType == CertificationType.ADUIT){
        	PolicyManager policyManager;
            try {
                policyManager = PolicyManager.getExistingInstance();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
                Logger.verbose("-- policyManager is Null!");
                return;
            }

            if (policyManager.isLoggedIn()) {
                String tidLoginId2 = SessionState.getInstance().getTidLoginId();
                url += "&T=" + tidLoginId2;
            }
        }

        Logger.info("url=" + url);
        // These headers go only with this top-level request, not with later requests the page
        // makes.
        binding.contentsWebView.loadUrl(url, getHeaderForTlifeServer());

    }
    /**
     * webView 공통으로 쓰는 헤더 정보
     */
    private Map<String, String> getHeaderForTlifeServer() {
        Logger.verbose(">> getHeaderForTlifeServer()");
        // A new map is built on every call, so callers can change it freely.
        Map<String, String> headers = new HashMap<>();
        headers.put("Accept", HttpHeaders.getJsonContentType());
        headers.put("Content-Type", HttpHeaders.getJsonContentTypeUtf8());
        headers.put("User-Agent", HttpHeaders.getUserAgentHeader(getContext()));
        headers.put("tlf2-device-identity", HttpHeaders.getUuidHeader(getContext()));
        headers.put("tlf2-device-info", HttpHeaders.getModelInfoHeader(getContext()));
        headers.put("tlf2-network-info", HttpHeaders.getOperatorHeader(getContext()));
        return headers;
    }

    private class JsBridge {
        Context context;

        JsBridge(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public void webview_close() {
            closeActivity();
        }
        
    }

    private void closeActivity() {
        try {
            // Exceptions, such as a null activity once the fragment is detached, are logged
            // instead of thrown.
            getActivity().finish();
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    private class CertWebViewClient extends WebViewClient {
        @SuppressWarnings("deprecation") // From API 24 onwards, this method is called instead
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Older platform versions call this String overload, and newer ones call the
            // WebResourceRequest overload below. Both route to handleUri.
            return handleUri(Uri.parse(url));
        }

        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return handleUri(request.getUrl());
        }

        private boolean handleUri(final Uri uri) {
            // Returning true tells the WebView the app has handled every link, so the WebView does
            // not load it itself.
            return true;
        }
        
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            Logger.debug("++ onPageStarted() url=" + url);
            // A spinner is shown at each page start and closed in onPageFinished, so redirects
            // show and hide it again.
            showProgress(true, null);

            super.onPageStarted(view, url, favicon);
        }
        
        @Override
        public void onPageFinished(WebView view, String url) {
            Logger.debug("++ onPageFinished() url=" + url);
            closeProgress();
            
            super.onPageFinished(view, url);
        }
        
    }

    private class CertChromeClient extends WebChromeClient {
        @Override
        public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
            try {
                Logger.debug("++ onJsAlert() message=" + message);

                // The code is taken from field 1 and the text from field 2, and any later fields
                // are ignored. For example, "x;0000;done" counts as success. "x;E12;Bad" shows
                // "Bad\n[E12]". "oops", with fewer than three fields, is shown as is.
                final String[] msgArr = message.split(";");

                // ...;error code;message
                int numIdx = 3;

                if (msgArr.length >= numIdx) {
                    final String errNum = msgArr[numIdx - 2];
                    String msg = msgArr[numIdx - 1];

                    if ("0000".equalsIgnoreCase(errNum)) {
                        // "0000" 성공
                        result.confirm();

                        // 성공 결과 전달 isCert => true
                        onConfirmComplete(true);
                    } else {
                        // 0000 외의 다른  결과값
                        // error code 값이 있을 경우
                        msg += "\n[" + errNum + "]";

                        DialogUtils.showConfirm(getActivity(), msg, (dialog, which) -> {
                            result.confirm();

                            // 결과값 전달 isCert => false
                            onConfirmComplete(false);
                        });
                    }
                } else {
                    // javascript 에 error code 조차 리턴 받을수 없는 상태
                    DialogUtils.showConfirm(getActivity(), message, (dialog, which) -> result.confirm());
                }
            } catch (Exception e) {
                Logger.error(e);
            }
            // Returning true means the app handles the alert itself, so the WebView does not show
            // its own dialog.
            return true;
        }
        @Override
        public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
            try {
                // Only the positive button confirms. Any other button cancels, so the page's
                // confirm() returns false.
                DialogUtils.showYesNoDefault(getActivity(), message, (dialog, which) -> {
                    if (which == DialogInterface.BUTTON_POSITIVE)
                        result.confirm();
                    else result.cancel();
                });
            } catch (Exception e) {
                Logger.error(e);
            }
            return true;
        }

        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
            Logger.verbose(">> onCreateWindow() isDialog=" + isDialog + ", isUserGesture=" + isUserGesture + ", resultMsg=" + resultMsg);

            // The popup is a child view inside the main WebView, filling it. It gets a
            // CertChromeClient so its alerts are handled the same way, and a plain WebViewClient
            // so its own links load normally.
            popupWebView = new WebView(view.getContext());
            popupWebView.setLayoutParams(new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT));

            WebSettings setting = popupWebView.getSettings();
            setting.setJavaScriptEnabled(true);

            popupWebView.setWebViewClient(new WebViewClient());
            popupWebView.setWebChromeClient(new CertChromeClient());

            binding.contentsWebView.addView(popupWebView);

            // The transport in resultMsg.obj hands the new WebView to the page that opened it, and
            // sendToTarget completes window.open. Without this, the popup never receives content.
            WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
            transport.setWebView(popupWebView);
            resultMsg.sendToTarget();

            return true;
        }

        @Override
        public void onCloseWindow(WebView view) {
            Logger.verbose(">> onCloseWindow()");
            super.onCloseWindow(view);
            // Runs when the popup's script calls window.close. Removing and destroying the view,
            // then clearing popupWebView, lets the next back press exit.
            binding.contentsWebView.removeView(view);
            view.destroy();
            popupWebView = null;
        }
    }

    /**
     * Only one listener is kept, and a later call replaces it.
     */
    public void setOnConfirmListener(OnConfirmListener listener) {
        Logger.verbose(">> setOnClickToConfirmListener()");
        confirmListener = listener;
    }

    /**
     * 인증 결과 전달
     * isCert : 성공일때만 true
     */
    private void onConfirmComplete(boolean isCert) {
        Logger.verbose(">> onClickToComplete()");

        if (confirmListener != null) {
            // The listener is called before any reload, for both success and failure.
            confirmListener.onConfirm(isCert);
        }

        // On failure, initData rebuilds the URL and reloads the certify page so the user can try
        // again.
        if (!isCert) {
            // 실패시 웹뷰 다시 로드
            initData();
        }
    }

    /**
	 * 종료
     */
	public boolean onBackPress() {
    	Logger.verbose(">> onBackPress()");
    	boolean exit = false;
        // While a popup is open, back runs self.close() in the popup, which leads to
        // onCloseWindow, and returns false. With no popup it returns true.
        if (popupWebView != null) {
                popupWebView.loadUrl("javascript:self.close()");
        } else {
            exit = true;
        }
        
        return exit;
    }

}
