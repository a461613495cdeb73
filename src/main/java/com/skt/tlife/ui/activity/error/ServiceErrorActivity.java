package com.skt.tlife.ui.activity.error;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;

import com.skt.common.log.Logger;
import com.skt.tlife.R;
import com.skt.tlife.analytics.AnalyticsTracker;
import com.skt.tlife.databinding.ServiceErrorBinding;
import com.skt.tlife.dialog.DialogUtils;
import com.skt.tlife.ui.base.BaseActivity;

public class ServiceErrorActivity extends BaseActivity implements ErrorView {

    private ErrorPresenter presenter = null;

    private ServiceErrorBinding binding;

    /**
     * This default is overwritten whenever an intent exists. A missing extra makes errorCode null,
     * so no branch in initView matches and the layout defaults stay.
     */
    private String errorCode = "SUC_PROC_4000";
    private String errorMessage;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_service_error);
        this.presenter = new ErrorPresenter();
        this.presenter.setView(this);

        // 던져지는 인텐트 속성값에 따라 UI 처리한다.
        Intent intent = getIntent();
        if (intent != null) {
            this.errorCode = intent.getStringExtra("ERROR_CODE");
            this.errorMessage = intent.getStringExtra("ERROR_MSG");
        }

        // View 초기화
        initView();

        // Data 초기화
        initData();
    }

    /**
     * Back does not close this screen. It asks to exit the app. Only the positive button exits,
     * and both buttons are tracked.
     */
    @Override
    public void onBackPressed() {
        // 앱 종료 안내 팝업을 띄운다.
        DialogUtils.showConfirmWithTitleById(getBaseActivity(), R.string.popup_title_confirm, R.string.popup_tlife_exit_msg,
                (dialog, which) -> {
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        AnalyticsTracker.trackActionEvent("App 종료_안내", "예", "-");
                        exitApp();
                    } else if (which == DialogInterface.BUTTON_NEGATIVE) {
                        AnalyticsTracker.trackActionEvent("App 종료_안내", "아니요", "-");
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the presenter's reference so it does not keep the destroyed activity.
        this.presenter.detachView();
    }

    //region View, Data 초기화
    private void initView() {
        Logger.verbose(">> initView()");

        // 오류 상태에 대해서 한 화면에서 dynamic 하개 걸리도록 구현되어 있다.
        if ("SUC_PROC_4000".equals(this.errorCode)) {
            // 현재 서비스 점검중인 상태를 표현하는 UI
            // TOPBAR 타이틀 설정
            this.binding.titleBar.setTitle(R.string.error_service_check_title);

            // 메세지 설정
            this.binding.msgText.setText(R.string.error_service_check_msg);
            this.binding.subMsgText.setText(R.string.error_service_check_sub_msg);

            // 상세 메세지는 HTML 로 WebView 에 표시한다.
            if (!TextUtils.isEmpty(this.errorMessage)) {
                WebSettings webSettings = this.binding.detailWebView.getSettings();
                webSettings.setJavaScriptEnabled(false);
                webSettings.setDefaultTextEncodingName("EUC-KR");
                this.binding.detailWebView.setVerticalScrollBarEnabled(false);
                this.binding.detailWebView.setHorizontalScrollBarEnabled(false);
                this.binding.detailWebView.setWebViewClient(new WebViewClient());
                this.binding.detailWebView.loadData(this.errorMessage, "text/html; charset=utf-8", "UTF-8");
                this.binding.detailWebView.setVisibility(View.VISIBLE);
            }
        } else if (String.valueOf("ERR_SEC_0001").equals(this.errorCode)
                || String.valueOf("ERR_SYS_0001").equals(this.errorCode)
                || String.valueOf("ERR_SYS_0002").equals(this.errorCode)
                || String.valueOf("ERR_SYS_9999").equals(this.errorCode)) {
            // 서비스 오류를 표현하는 UI
            // TOPBAR 타이틀 설정
            this.binding.titleBar.setTitle(R.string.error_service_failure_title);

            // 메세지 설정
            this.binding.msgText.setText(R.string.error_service_failure_msg);
            this.binding.subMsgText.setText(R.string.error_service_failure_sub_msg);
        }
    }

    private void initData() {
        Logger.verbose(">> initData()");
    }
    //endregion
}
