/*
 * Shows one terms document in a WebView: it reads LANDING_URL and CLAUSE_TITLE from the launching
 * intent, sets the title bar and loads the URL with JavaScript and wide-viewport overview mode
 * turned on. A null intent finishes the activity.
 */
package com.skt.tlife.ui.activity.my.clause;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;

import com.skt.common.log.Logger;
import com.skt.tlife.R;
import com.skt.tlife.databinding.ClauseDetailActivityBinding;
import com.skt.tlife.ui.base.BaseActivity;
import com.skt.tlife.ui.base.BaseView;

public class ClauseDetailActivity extends BaseActivity implements BaseView {
    private ClauseDetailActivityBinding binding;
    private String url;
    private String title;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_clausedetail);

        initView();
        initData();

    }

    private void initView() {
        Logger.verbose(">> initView()");
        Intent data = getIntent();

        if (data == null) {
            Logger.info("--return Intent is Null!!!");
            // finish() does not stop onCreate, which still calls initData; that method only logs.
            finish();
        } else {
            Bundle b = data.getExtras();

            url = b.getString("LANDING_URL");
            title = b.getString("CLAUSE_TITLE");

            binding.titleBar.setTitle(title);
            binding.webView.loadUrl(url);

            WebSettings ws = binding.webView.getSettings();
            ws.setJavaScriptEnabled(true);
            ws.setLoadWithOverviewMode(true);
            ws.setUseWideViewPort(true);

            binding.webView.getSettings().setJavaScriptEnabled(true);
            // A plain WebViewClient keeps link navigation inside this WebView instead of handing
            // it to another app.
            binding.webView.setWebViewClient(new WebViewClient());
            binding.webView.setVerticalScrollBarEnabled(true);
        }
    }

    private void initData() {
        Logger.verbose(">> initData()");
    }
}
