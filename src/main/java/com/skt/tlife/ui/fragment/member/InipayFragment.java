/*
 * Shows a payment gateway page in a WebView and turns what the page does into app actions.
 * setPaymentInfo must run before the view is built: bindView and initView set the title and
 * WebView clients from the payment method, then onViewCreated builds a form-encoded packet from
 * the stored argument bundle and POSTs it to the card or phone endpoint. From there the page
 * drives the flow. InipayWebViewClient loads web schemes in place, hands other schemes to external
 * apps, and offers install dialogs through handleInstallRequest when no app answers.
 * InipayChromeClient reads JavaScript alerts shaped as id;code;msg, then reports success to the
 * OnPayClickListener or closes the host activity.
 */
package com.skt.tlife.ui.fragment.member;

import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.skt.common.config.AppConfig;
import com.skt.common.log.Logger;
import com.skt.common.utility.DeviceInfo;
import com.skt.core.policy.PolicyManager;
import com.skt.core.serverinterface.protocol.ServerHosts;
import com.skt.core.session.SessionState;
import com.skt.tlife.R;
import com.skt.tlife.analytics.AnalyticsTracker;
import com.skt.tlife.databinding.InipayBinding;
import com.skt.tlife.manager.PageRegistry;
import com.skt.tlife.ui.activity.member.PaymentActivity;
import com.skt.tlife.ui.base.BaseFragment;
import com.skt.tlife.ui.args.LaunchArgs;
import com.skt.tlife.dialog.DialogUtils;
import com.skt.tlife.dialog.UiUtil;

import java.net.URISyntaxException;
import java.net.URLEncoder;
import java.util.Hashtable;

/**
 * <pre>
 *
 *	INI Payment
 *  : customer intergration ini payment for mobile app
 * </pre>
 *
 */
public class InipayFragment extends BaseFragment {
    /**
     * 카드값 저장 변수
     */
    private static String cardCode = "";

    /**
     * click to payment listener
     */
    private OnPayClickListener onPayClickListener;

    /**
     * Set only by setPaymentInfo. Any value other than CARD, including null, takes the phone path
     * for the title, the endpoint and the extra packet field.
     */
    private PaymentActivity.PaymentMethod payMethod;
    /**
     * Purchase details read by loadPaymentPage. When null, the packet is sent with empty goods,
     * empty seq, empty name and phone number and an amount of 0.
     */
    private Bundle arguments;

    /**
     * Assigned in bindView. Every later use of the WebView and title bar goes through it, so it
     * must be bound before initView, loadPaymentPage or onDestroyView touch it.
     */
    private InipayBinding binding;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_inipay;
    }

    @Override
    public void bindView(View rootView) {
        // Binding comes first because initView reads binding straight away to set the title and
        // configure the WebView.
        binding = DataBindingUtil.bind(rootView);
        initView(rootView);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after bindView, so the WebView already has its clients and settings when the POST
        // below is issued.
        loadPaymentPage();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Any failure during teardown is swallowed so the fragment's view destruction still
        // completes.
        try {
            // reset cache
            binding.contentsWebView.clearCache(true);
            binding.contentsWebView.clearHistory();
            binding.contentsWebView.clearView();

            // reset cookie
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                CookieManager.getInstance().removeAllCookies(null);
            } else {
                CookieManager cookieManager = CookieManager.getInstance();
                cookieManager.removeSessionCookie();
                cookieManager.removeAllCookie();
            }
        } catch (Exception e) {

        }
    }

    private void initView(View rootView) {
        Logger.verbose(">> initView()");
        // Exposes this fragment to the layout's binding expressions, which is how the layout can
        // reach onClickToComplete.
        binding.setMember(this);

        // A null payMethod falls into the else branch and shows the phone title.
        if (payMethod == PaymentActivity.PaymentMethod.CARD) {
            binding.titleBar.setTitle(R.string.inipay_card_name);
        } else {
            binding.titleBar.setTitle(R.string.inipay_phone_name);
        }

        WebSettings webSettings = binding.contentsWebView.getSettings();
        // JavaScript must stay on because the page reports results through alert() and confirm(),
        // which InipayChromeClient intercepts.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportMultipleWindows(true);
        webSettings.setSavePassword(false);

        binding.contentsWebView.setWebViewClient(new InipayWebViewClient());
        binding.contentsWebView.setWebChromeClient(new InipayChromeClient());

        // Third-party cookie acceptance and the mixed-content mode are only set on API 21 and
        // above, where these calls exist.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            cookieManager.setAcceptThirdPartyCookies(binding.contentsWebView, true);

            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW); // disallow mixed mode
        }

        // The native pay button stays hidden. Completion is signalled by the page's "00" alert
        // instead.
        binding.payButton.setVisibility(View.GONE);
    }

    private void loadPaymentPage() {
        Logger.verbose(">> initData()");

        // The card endpoint is used only for CARD; every other method, null included, posts to the
        // phone endpoint.
        String postUrl = (payMethod == PaymentActivity.PaymentMethod.CARD)
                ? "https://mobile.inicis.com/smart/wcard/" : "https://mobile.inicis.com/smart/mobile/";

        String mid = "";
        String oid = "";
        String goods = "";
        int amt = 0;
        String mdn = "";
        String userName = "";
        String cpnBoxSeq = "";

        // Bundle.getString returns null for a missing key. A null then makes the URLEncoder call
        // below throw, and the catch skips the page load. A missing int key gives 0.
        if (arguments != null) {
            cpnBoxSeq = arguments.getString("PAY_CPN_BOX_SEQ");
            goods = arguments.getString("PAY_TITLE");
            amt = arguments.getInt("PAY_SALE_PRICE");

            mdn = DeviceInfo.getMdn(getContext());

            // If the name lookup throws or returns empty, the name falls back to the device phone
            // number so P_UNAME is never left blank while the bundle is present.
            try {
                userName = PolicyManager.getExistingInstance().getCustomerName();
            } catch (Exception e) {
            }

            if (TextUtils.isEmpty(userName)) {
                userName = mdn;
            }
        }

        String nextUrl = "";

        // The dev build uses the test merchant id; staging and production share the other merchant
        // id. All three return to the same path on their own host through P_NEXT_URL.
        if (AppConfig.isDevServer) { // 개발
            mid = "INIpayTest";
            nextUrl = "https://" + ServerHosts.devOnlineHost + "/mw/inipay/v1.0";
        } else {
            mid = "YOUR_INIPAY_MID";
            if (AppConfig.isStagingServer) { // 검증
                nextUrl = "https://" + ServerHosts.stgOnlineHost + "/mw/inipay/v1.0";
            } else { // 운영
                nextUrl = "https://" + ServerHosts.onlineHost + "/mw/inipay/v1.0";
            }
        }

        // The order id is merchant id, phone number and server time in milliseconds joined with no
        // separator. For example, mid "A", mdn "B" and time 123 give "AB123".
        oid = mid + mdn + SessionState.getInstance().getServerTimeMillis();

        Logger.debug("++ [INIPay] cpnBoxSeq=" + cpnBoxSeq);
        Logger.debug("++ [INIPay] goods=" + goods);
        Logger.debug("++ [INIPay] amt=" + amt);
        Logger.debug("++ [INIPay] mdn=" + mdn);
        Logger.debug("++ [INIPay] userName=" + userName);
        Logger.debug("++ [INIPay] oid=" + oid);
        // P_NOTI carries the coupon box seq and the order id as "cpnBoxSeq:<seq>;pOid:<oid>", so
        // the return endpoint can pair the result with the order.
        Logger.debug("++ [INIPay] P_NOTI=cpnBoxSeq:" + cpnBoxSeq + ";pOid:" + oid);
        Logger.debug("++ [INIPay] P_NEXT_URL=" + nextUrl);

        try {
            // Each value is percent-encoded in EUC-KR, so non-ASCII goods and names become %XX
            // bytes of that charset. An unsupported charset or null value throws into the catch
            // below.
            String senderPacket = "P_MID=" + URLEncoder.encode(mid, "EUC-KR");
            senderPacket += "&P_OID=" + URLEncoder.encode(oid, "EUC-KR");
            senderPacket += "&P_AMT=" + URLEncoder.encode(String.valueOf(amt), "EUC-KR");
            senderPacket += "&P_UNAME=" + URLEncoder.encode(userName, "EUC-KR");
            senderPacket += "&P_GOODS=" + URLEncoder.encode(goods, "EUC-KR");
            // The whole P_NOTI string is encoded as one value, so its ':' and ';' become %3A and
            // %3B and do not split the form fields.
            senderPacket += "&P_NOTI=" + URLEncoder.encode("cpnBoxSeq:" + cpnBoxSeq + ";pOid:" + oid, "EUC-KR");
            senderPacket += "&P_NEXT_URL=" + URLEncoder.encode(nextUrl, "EUC-KR");

            if (payMethod == PaymentActivity.PaymentMethod.CARD) {
                // The card options are themselves a query string. Encoding turns their '&' and '='
                // into %26 and %3D, so they travel as the single P_RESERVED field.
                senderPacket += "&P_RESERVED=" + URLEncoder.encode("block_isp=Y&twotrs_isp=Y&twotrs_isp_noti=N&apprun_check=Y", "EUC-KR");
            } else {
                // A fixed literal needs no encoding, so it is appended as is.
                senderPacket += "&P_HPP_METHOD=2";
            }

            // Every value above is percent-encoded ASCII, so the default-charset getBytes yields
            // the same bytes as the EUC-KR form body.
            binding.contentsWebView.postUrl(postUrl, senderPacket.getBytes());
        } catch (Exception e) {
            // On any failure the WebView is left without a page and only a stack trace is printed.
            e.printStackTrace();
        }
    }


    /**
     * getActivity() can be null once the fragment is detached. The resulting exception is caught
     * and logged instead of propagating from a dialog or WebView callback.
     */
    private void closeActivity() {
        try {
            getActivity().finish();
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    /**
     * Must be called before the view is bound, because initView and loadPaymentPage read both
     * values without checking them again.
     */
    public void setPaymentInfo(PaymentActivity.PaymentMethod payMethod, Bundle arguments) {
        this.payMethod = payMethod;
        this.arguments = arguments;
    }

    /**
     * set click to payment listener
     *
     * @param listener
     */
    public void setOnClickToPayListener(OnPayClickListener listener) {
        Logger.verbose(">> setOnClickToPayListener()");

        // A null listener is allowed; every call site checks it before calling onComplete.
        this.onPayClickListener = listener;
    }

    /**
     * called when click to payment
     *
     * @param v
     */
    public void onClickToComplete(View v) {
        // Rapid repeat taps are dropped so onComplete is not fired twice.
        if (UiUtil.isDoubleClick()) return;

        switch (v.getId()) {
            case R.id.completeBT: {
                Logger.verbose(">> onClickToComplete()");
                // Always reports success (true); this path never reports a failure.
                if (onPayClickListener != null) {
                    onPayClickListener.onComplete(true);
                }
            }
            break;
        }
    }

    /**
     * configurationが変更された場合処理
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }


    /**
     * Builds two tables keyed by card code: display names for the message and store links for the
     * install button. Callers pass the static cardCode, which handleUrl sets just before
     * requesting the dialog.
     */
    private void showCardInstallDialog(final String cardCode) {
        final Hashtable cardNames = new Hashtable();
        cardNames.put("HYUNDAE", "현대 앱카드");
        cardNames.put("SAMSUNG", "삼성 앱카드");
        cardNames.put("LOTTE", "롯데 앱카드");
        cardNames.put("SHINHAN", "신한 앱카드");
        cardNames.put("KB", "국민 앱카드");
        cardNames.put("HANASK", "하나SK 통합안심클릭");

        final Hashtable url = new Hashtable();
        url.put("HYUNDAE", "market://details?id=com.hyundaicard.appcard");
        url.put("SAMSUNG", "market://details?id=kr.co.samsungcard.mpocket");
        url.put("LOTTE", "market://details?id=com.lotte.lottesmartpay");
        url.put("LOTTEAPPCARD", "market://details?id=com.lcacApp");
        url.put("SHINHAN", "market://details?id=com.shcard.smartpay");
        url.put("KB", "market://details?id=com.kbcard.cxh.appcard");
        url.put("HANASK", "market://details?id=com.ilk.visa3d");

        // Install opens the store link for the code. Cancel shows a cancellation toast and closes
        // the host activity, ending the payment.
        DialogUtils.showCustomButtonsDefault(getActivity(), "알림", cardNames.get(cardCode) + " 어플리케이션이 설치되어 있지 않습니다. \n설치를 눌러 진행 해 주십시요.\n취소를 누르면 결제가 취소 됩니다.", "설치", "취소", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_POSITIVE) {

                    Uri apps = Uri.parse((String) url.get(cardCode));
                    final Intent intend = new Intent(Intent.ACTION_VIEW, apps);

                    Log.d("<INIPAYMOBILE>", "Call : " + apps.toString());
                    try {
                        // If no installed app handles the store link, a toast is shown and the
                        // dialog just closes, leaving the blank page.
                        startActivity(intend);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(getActivity(), cardNames.get(cardCode) + "설치 url이 올바르지 않습니다", Toast.LENGTH_SHORT).show();
                    }
                } else if (which == DialogInterface.BUTTON_NEGATIVE) { // cancel
                    Toast.makeText(getActivity(), "(-1)결제를 취소 하셨습니다.", Toast.LENGTH_SHORT).show();
                    closeActivity();
                }
            }
        });
    }

    /**
     * Request code 2 handles a missing mobile ISP app and 3 a missing card app; any other code
     * does nothing. Code 3 relies on cardCode having been set by the caller first.
     */
    protected void handleInstallRequest(int requestCode) {
        switch (requestCode) {
            case 2: {
                final String alertInstallUrl = "http://mobile.vpay.co.kr/jsp/MISP/andown.jsp";

                DialogUtils.showCustomButtonsDefault(getActivity(), "알림",
                        "모바일 ISP 어플리케이션이 설치되어 있지 않습니다. "
                                + "\n설치를 눌러 진행 해 주십시요."
                                + "\n취소를 누르면 결제가 취소 됩니다.", "설치", "취소", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (which == DialogInterface.BUTTON_POSITIVE) {
                                    // The installer page is loaded inside this WebView, so it
                                    // passes through handleUrl again and any store or intent link
                                    // it opens gets the same scheme handling.
                                    binding.contentsWebView.loadUrl(alertInstallUrl);
                                } else if (which == DialogInterface.BUTTON_NEGATIVE) { // cancel
                                    Toast.makeText(getActivity(), "(-1)결제를 취소 하셨습니다.", Toast.LENGTH_SHORT).show();
                                    closeActivity();
                                }
                            }
                        });

                break;
            }
            case 3:
                showCardInstallDialog(cardCode);
                break;
        }
    }

    /**
     * Forwards page load progress to the host activity and turns the page's JavaScript alert and
     * confirm calls into native dialogs.
     */
    private class InipayChromeClient extends WebChromeClient {
        public void onProgressChanged(WebView view, int newProgress) {
            try {
                // Skips the update when the activity is gone, since progress can arrive after the
                // fragment is detached.
                if (UiUtil.isActivityAlive(getActivity())) {
                    getActivity().setProgress(newProgress * 1000);
                }
            } catch (Exception e) {
                Logger.error(e);
            }
        }

        /**
         * Splits the alert text on ';' into id, code and message. For example, "X;01;cancelled"
         * gives code "01" and msg "cancelled". Fields after the third are ignored.
         */
        public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
            Logger.debug("++ [INIPay] message=" + message);

            try {
                // id;code;msg 로 구분해서 전달 오는것으로 보인다.
                // code : 건별로 다름 00 : 성공, 01 : 결제취소, 02 : 강제결제취소

                String[] getMsg = message.split(";");

                // With fewer than three parts, the raw message is shown as is and the activity
                // stays open.
                if (getMsg.length >= 3) {
                    final String code = getMsg[1];
                    String msg = getMsg[2];

                    // Success confirms the alert at once and reports true. Closing the screen is
                    // left to the listener.
                    if ("00".equalsIgnoreCase(code)) { // 결제 성공
                        result.confirm();

                        if (onPayClickListener != null) {
                            onPayClickListener.onComplete(true);
                        }
                    } else if ("03".equalsIgnoreCase(code)) { // 강제 결제 취소 실패
                        // Code "03" shows a single-button dialog. Tapping it confirms the alert,
                        // tracks the event, opens landing page 20702 and closes the activity.
                        DialogUtils.showConfirmWithButton(getActivity(), "알림", msg, "1:1 문의하기", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                result.confirm();
                                AnalyticsTracker.trackActionEvent("강제_결제_취소_실패_알림", "확인", "-");

                                PageRegistry.getInstance().launchPage(getContext(), LaunchArgs.createLandingArgs(20702));
                                closeActivity();
                            }
                        });
                    } else {
                        // Any other code, such as "01" or "02", shows the message and closes the
                        // activity once it is dismissed. Only 01 and 02 are tracked.
                        DialogUtils.showConfirm(getActivity(), msg, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                result.confirm();

                                if ("01".equalsIgnoreCase(code)) { // 결제취소 띄우기
                                    AnalyticsTracker.trackActionEvent("결제취소_알림", "확인", "-");
                                } else if ("02".equalsIgnoreCase(code)) { // 강제결제취소
                                    AnalyticsTracker.trackActionEvent("강제_결제_취소", "확인", "-");
                                }

                                closeActivity();
                            }
                        });
                    }
                } else {
                    DialogUtils.showConfirm(getActivity(), message, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            result.confirm();
                            AnalyticsTracker.trackActionEvent("결제_예외_Case_안내_알림", "확인", "-");
                        }
                    });
                }
            } catch (Exception e) {
                // The alert is confirmed here so the page's script is not left blocked waiting for
                // an answer.
                result.confirm();
                Logger.error(e);
            }

            // Returning true tells the WebView the alert is handled here. The JsResult is then
            // resolved only by the paths above, which is why every branch calls confirm.
            return true;
        }

        public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {

            try {
                // The positive button confirms. Every other button, and any other dismissal the
                // dialog reports, cancels, so the page's confirm() returns false.
                DialogUtils.showYesNoDefault(getActivity(), message, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            result.confirm();
                        } else {
                            result.cancel();
                        }
                    }
                });
            } catch (Exception e) {
                Logger.error(e);
            }

            return true;
        }
    }

    /**
     * Decides per URL whether the WebView or another app handles navigation, and swaps in a blank
     * or error page when an external app is missing or a load fails.
     */
    private class InipayWebViewClient extends WebViewClient {
        /**
         * 웹 페이지내에서의 이벤트 제어 : 특정 url 실행 및 intent 실행
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Older callback. It and the API 24 overload below both route to handleUrl, so the
            // scheme rules apply on every version.
            return handleUrl(view, Uri.parse(url));
        }

        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return handleUrl(view, request.getUrl());
        }

        /**
         * Returns true when the WebView should not load the URL itself: web schemes are loaded
         * through view.loadUrl and other schemes go to startActivity. It returns false for
         * unparsable URIs and for missing ISP or card apps.
         */
        private boolean handleUrl(WebView view, Uri uri) {
            boolean result = true;
            Logger.debug("++ [INIPay] shouldOverrideUrlLoading() url=" + uri);

            String scheme = uri.getScheme();
            Logger.debug("++ [INIPay] shouldOverrideUrlLoading() scheme=" + scheme);

            // startsWith("http") already matches "https". Web and javascript URLs are loaded
            // through view.loadUrl, and true stops the WebView loading them a second time.
            if (scheme.startsWith("http") || scheme.startsWith("https") || scheme.startsWith("javascript")) {
                view.loadUrl(uri.toString());
                result = true;
            } else {
                Intent intent = null;
                try {
                    // URI_INTENT_SCHEME parses intent: URIs into their data, package and extras. A
                    // plain custom scheme becomes an intent whose data string is the URI itself.
                    intent = Intent.parseUri(uri.toString(), Intent.URI_INTENT_SCHEME);
                    Logger.debug("++ [INIPay] shouldOverrideUrlLoading() intent getDataString=" + intent.getDataString());
                    Logger.debug("++ [INIPay] shouldOverrideUrlLoading() intent getPackage=" + intent.getPackage());
                } catch (URISyntaxException ex) {
                    Logger.debug("-- [INIPay] shouldOverrideUrlLoading() URI syntax error : " + uri + ":" + ex.getMessage());
                    return false;
                }

                // Only the parsed data string is kept. The new VIEW intent carries no package or
                // extras from the original URI.
                Uri google2 = Uri.parse(intent.getDataString());
                Intent intend2 = new Intent(Intent.ACTION_VIEW, google2);
                try {
                    startActivity(intend2);
                    // After an ispmobile app launches, the host activity closes and leaves the
                    // rest of the payment to that app.
                    if (scheme.startsWith("ispmobile"))
                        closeActivity();
                } catch (ActivityNotFoundException e) {
                    Logger.error("++ [INIPay] shouldOverrideUrlLoading() uri.getScheme()" + intend2.getDataString());
                    if (scheme.startsWith("ispmobile")) {
                        // ISP 앱이 설치되어있지 않을때
                        view.loadData("<html><body></body></html>", "text/html", "euc-kr");
                        handleInstallRequest(2);
                        result = false;
                    } else if (intend2.getDataString().startsWith("hdcardappcardansimclick://")) {
                        cardCode = "HYUNDAE";
                        Logger.info("++ [INIPay] shouldOverrideUrlLoading() 현대앱카드설치");
                        view.loadData("<html><body></body></html>", "text/html", "euc-kr");
                        handleInstallRequest(3);
                        result = false;
                    } else if (intend2.getDataString().startsWith("shinhan-sr-ansimclick://")) {
                        cardCode = "SHINHAN";
                        Logger.info("++ [INIPay] shouldOverrideUrlLoading() 신한카드앱설치");
                        view.loadData("<html><body></body></html>", "text/html", "euc-kr");
                        handleInstallRequest(3);
                        result = false;
                    } else if (intend2.getDataString().startsWith("mpocket.online.ansimclick://")) {
                        cardCode = "SAMSUNG";
                        Logger.info("++ [INIPay] shouldOverrideUrlLoading() 삼성카드앱설치");
                        view.loadData("<html><body></body></html>", "text/html", "euc-kr");
                        handleInstallRequest(3);
                        result = false;
                    } else if (intend2.getDataString().startsWith("lottesmartpay://")) {
                        cardCode = "LOTTE";
                        Logger.info("++ [INIPay] shouldOverrideUrlLoading() 롯데모바일결제 설치");
                        view.loadData("<html><body></body></html>", "text/html", "euc-kr");
                        handleInstallRequest(3);
                        result = false;
                    } else if (intend2.getDataString().startsWith("lotteappcard://")) {
                        cardCode = "LOTTEAPPCARD";
                        Logger.info("++ [INIPay] shouldOverrideUrlLoading() 롯데앱카드 설치");
                        view.loadData("<html><body></body></html>", "text/html", "euc-kr");

                        handleInstallRequest(3);
                        result = false;
                    } else if (intend2.getDataString().startsWith("kb-acp://")) {
                        cardCode = "KB";
                        Logger.info("++ [INIPay] shouldOverrideUrlLoading() KB카드앱 설치");
                        view.loadData("<html><body></body></html>", "text/html", "euc-kr");

                        handleInstallRequest(3);
                        result = false;
                    } else if (intend2.getDataString().startsWith("hanaansim://")) {
                        cardCode = "HANASK";
                        Logger.info("++ [INIPay] shouldOverrideUrlLoading() 하나카드앱 설치");
                        view.loadData("<html><body></body></html>", "text/html", "euc-kr");
                        handleInstallRequest(3);
                        result = false;
                    } else if (intend2.getDataString().startsWith("droidxantivirusweb")) {
                        Log.d("<INIPAYMOBILE>", "ActivityNotFoundException, droidxantivirusweb 문자열로 인입될시 마켓으로 이동되는 예외 처리: ");
                        Intent intentAnti = new Intent(Intent.ACTION_VIEW);
                        intentAnti.setData(Uri.parse("market://search?q=net.nshc.droidxantivirus"));
                        try {
                            startActivity(intentAnti);
                        } catch (ActivityNotFoundException ex) {
                            Logger.error(ex);
                        }
                    } else if (scheme.startsWith("intent")) {
                        /**
                         * Custom URL (intent://) 로 인입될시 마켓으로 이동되는 예외 처리:
                         *
                         * INTENT 로 인입시 Custom URL 에 대한 예외처리를 위해서는
                         *
                         * Exception 이 발생될시 마켓으로 이동시키도록 한다.
                         */

                        Logger.debug("++ [INIPay] shouldOverrideUrlLoading() Custom URL (intent://) 로 인입될시 마켓으로 이동되는 예외 처리: ");
                        Intent excepIntent;
                        try {
                            excepIntent = Intent.parseUri(uri.toString(), Intent.URI_INTENT_SCHEME);
                            String packageName = excepIntent.getPackage();
                            Logger.debug("++ [INIPay] shouldOverrideUrlLoading() excepIntent getPackage=" + packageName);
                            Intent marketIntent = new Intent(Intent.ACTION_VIEW);
                            marketIntent.setData(Uri.parse("market://search?q=" + packageName));
                            startActivity(marketIntent);
                        } catch (URISyntaxException ex) {
                            Logger.error("-- [INIPay] shouldOverrideUrlLoading() INTENT:// 인입될시 예외 처리  오류 : " + ex);
                        } catch (ActivityNotFoundException ex) {
                            Logger.error(ex);
                        }
                    }
                }
            }

            // Stays true unless a missing ISP or card app set it to false above.
            return result;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            Log.d("DEBUG", "@ onPageStarted URL =" + url);
            // Paired with closeProgress in onPageFinished, so each started load shows the
            // indicator until it finishes.
            showProgress(true, null);
        }

        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            Log.d("DEBUG", "@ onPageFinished URL =" + url);
            closeProgress();
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Replaces the page with an inline UTF-8 HTML message holding the error code and
            // description. For example, code -2 with "net error" shows "(-2)net error" after the
            // label.
            view.loadData("<html><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\"/>" + "</head><body>" + "요청실패 : (" + errorCode + ")" + description + "" + "</body></html>", "text/html", "utf-8");
        }
    }

    /**
     * payment listener
     */
    public static interface OnPayClickListener {
        /**
         * called when click to payment
         *
         * @param isSuccess payment success : true, failure : false
         */
        void onComplete(boolean isSuccess);
    }
}
