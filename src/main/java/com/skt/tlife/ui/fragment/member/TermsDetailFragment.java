/*
 * Displays one of two terms documents in a WebView, chosen by the TYPE argument that newInstance
 * stores and onCreate reads. bindView configures the WebView settings and client first.
 * onViewCreated then sets the matching title and loads a page under the online host's upload path.
 */
package com.skt.tlife.ui.fragment.member;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;

import com.skt.common.log.Logger;
import com.skt.core.serverinterface.protocol.ServerHosts;
import com.skt.tlife.R;
import com.skt.tlife.databinding.TermsDetailFragmentBinding;
import com.skt.tlife.ui.base.BaseFragment;

public class TermsDetailFragment extends BaseFragment {

    private TermsDetailFragmentBinding binding;

    /**
     * A value of 1 selects the first document. Any other value, including 0 when no arguments
     * exist, selects the second.
     */
    private int termsType;

    public static TermsDetailFragment newInstance(int type) {
        TermsDetailFragment fragment = new TermsDetailFragment();
        Bundle args = new Bundle();
        args.putInt("TYPE", type);

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            termsType = getArguments().getInt("TYPE");
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_terms_detail;
    }

    @Override
    public void bindView(View view) {
        binding = DataBindingUtil.bind(view);
        setupView(view);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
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

    private void setupView(View view) {
        Logger.verbose(">> initView()");

        // Overview mode together with a wide viewport lets the page lay out at its own declared
        // width and then zoom out to fit the screen. JavaScript is enabled for the loaded page.
        WebSettings webSetting = binding.contentsWebView.getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setUseWideViewPort(true);
        // A plain WebViewClient keeps link navigation inside this WebView rather than handing it
        // to another app.
        binding.contentsWebView.setWebViewClient(new WebViewClient());
    }

    private void initData() {
        Logger.verbose(">> initData()");

        String path;
        if (termsType == 1) {
            binding.titleBar.setTitle(R.string.mdn_signup_terms_detail_1);

            path = "20161110/854550352.html";
        } else {
            binding.titleBar.setTitle(R.string.mdn_signup_terms_detail_2);

            path = "20161102/1412718144.html";
        }

        // The host is read from ServerHosts.onlineHost when the page loads, so the page follows
        // whatever that field holds at that moment.
        String url = "https://" + ServerHosts.onlineHost + "/ad/upload/" + path;
        binding.contentsWebView.loadUrl(url);
    }

}
