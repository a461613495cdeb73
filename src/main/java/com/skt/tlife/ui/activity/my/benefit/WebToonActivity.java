/*
 * Displays one webtoon episode in a WebView, using a BenefitSeriesPresenter as both data source
 * and binding model. onCreate attaches the view, records a page view, hides the bottom bar and
 * turns off the WebView cache. initData then has the presenter read the intent and load the first
 * page. The presenter answers through the WebToonView methods, which fill the title, the text and
 * the HTML and set the previous and next button backgrounds.
 */
package com.skt.tlife.ui.activity.my.benefit;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.Toast;

import com.skt.common.config.AppConfig;
import com.skt.common.log.Logger;
import com.skt.tlife.R;
import com.skt.tlife.analytics.AnalyticsTracker;
import com.skt.tlife.databinding.WebtoonActivityBinding;
import com.skt.tlife.ui.base.BaseActivity;

public class WebToonActivity extends BaseActivity implements WebToonView {
    String thumbnailBaseUrl;

    private WebtoonActivityBinding binding;
    private BenefitSeriesPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.webtoon_activity);

        presenter = new BenefitSeriesPresenter();
        // The view is set before initData, so the presenter has a view to report to when
        // loadInitialPage runs.
        presenter.setView(this);

        binding.setBenefit(presenter);

        AnalyticsTracker.trackPageView(112);

        initView();
        initData();
    }

    private void initView() {
        Logger.verbose(">> initView()");

        binding.webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        binding.webView.setHorizontalScrollBarEnabled(true);
        // The bottom bar stays hidden until showToonInfo receives non-empty HTML.
        binding.mBottomRL.setVisibility(View.GONE);
    }

    private void initData() {
        Logger.verbose(">> initData()");

        presenter.readIntent(getIntent());
        presenter.loadInitialPage();

        thumbnailBaseUrl = "http://thumbnail.example/thumbnail?url=";

        // AppConfig.USE_DEV_SERVER switches the thumbnail base.
        if (AppConfig.USE_DEV_SERVER) {
            thumbnailBaseUrl = "http://203.0.113.10:8080/thumbnail?url=";
        }
    }

    @Override
    public void showToonInfo(final String html, String title, String writerName, String publishTime) {
        // Null or empty HTML only shows a toast and leaves the page blank.
        if ( TextUtils.isEmpty(html) )
        {
            Toast.makeText(getApplicationContext(), "URL 정보 없습니다.", Toast.LENGTH_LONG).show();
        }
        else
        {
            binding.mBottomRL.setVisibility(View.VISIBLE);

            binding.titleBar.setTitle(title);
            // Writer and time are joined with no separator.
            binding.mTimeTV.setText(writerName + publishTime);
            // Posting queues the load on the WebView's message queue instead of running it inline.
            binding.webView.post(new Runnable() {
                @Override
                public void run() {
                    // The android_res drawable base URL lets relative image references in the HTML
                    // resolve to app drawables.
                    binding.webView.loadDataWithBaseURL("file:///android_res/drawable/", html, "text/html", "UTF-8", null);
                }
            });
        }
    }

    @Override
    public void setPrevButtonEnabled(boolean enabled)
    {
        if( enabled )
        {
            binding.mSecondaryButton.setBackgroundResource(R.drawable.be_btn_left_d);
        }
        else
        {
            binding.mSecondaryButton.setBackgroundResource(R.drawable.be_btn_left_selector);
        }
    }

    @Override
    public void showCompleted(boolean lastEpisode)
    {
        if( lastEpisode )
        {
            binding.mPrimaryButton.setBackgroundResource(R.drawable.be_btn_right_d);
        }
        else
        {
            binding.mPrimaryButton.setBackgroundResource(R.drawable.be_btn_right_selector);
        }
    }
}
