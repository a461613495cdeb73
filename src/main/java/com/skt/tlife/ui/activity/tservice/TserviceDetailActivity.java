/*
 * Shows the detail screen for one app: initData picks the app from the launch extras and asks the
 * presenter to load it, then updateAll fills the screenshot pager, indicator dots, header row,
 * text fields and optional intro web page, finishing with onUpdateView. onUpdateView recomputes
 * the install button label and ticket tag from the current install and participation state, and
 * onResume reruns it when isActive() is false. A page-change listener keeps the indicator radio
 * group aligned with the pager, and onBackPressed may ask for confirmation before leaving.
 */
package com.skt.tlife.ui.activity.tservice;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.skt.common.log.Logger;
import com.skt.common.utility.AppUtils;
import com.skt.common.utility.DateUtil;
import com.skt.core.serverinterface.data.main.recommend.AppListInfo;
import com.skt.tlife.R;
import com.skt.tlife.analytics.AnalyticsTracker;
import com.skt.tlife.databinding.TserviceDetailBinding;
import com.skt.tlife.dialog.DialogUtils;
import com.skt.tlife.dialog.UiUtil;
import com.skt.tlife.ui.args.ImageManager;
import com.skt.tlife.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class TserviceDetailActivity extends BaseActivity implements TserviceDetailView {
    private TserviceDetailBinding binding;
    private TServiceDetailPresenter presenter;
    private ImagePagerAdapter imageAdapter;
    /**
     * Width passed to the image loader for each screenshot page; set in initView, which runs
     * before any page is built.
     */
    private int imageWidth;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_tservice_detail);
        presenter = new TServiceDetailPresenter();
        presenter.attach(this);
        initView();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!isActive()) {
            onUpdateView();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The web view is destroyed here so it is released together with the screen.
        binding.serviceWebView.destroy();
        presenter.detachView();
    }

    private void initView() {
        Logger.verbose(">> initView()");

        binding.setViewModel(presenter);

        int screenWith = AppUtils.getDisplayWidth(getContext());
        // Screen width minus a dp12 inset on each side; if dp12 resolves to 36 px, a 1080 px
        // screen gives 1008 px.
        imageWidth = screenWith - UiUtil.getDimenPixelSize(getContext(), R.dimen.dp12) * 2;
        // Pager height is half the screen width: 1080 * 168 / 336 = 540 px.
        int scaleHeight = (screenWith * 168 / 336) ;

        binding.viewPagerLayout.getLayoutParams().height = scaleHeight;
        // Expanding is one-way: the toggle hides itself after removing the ellipsis and line
        // limit.
        binding.buttonToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.expandableText.setEllipsize(null);
                binding.expandableText.setMaxLines(Integer.MAX_VALUE);
                binding.buttonToggle.setVisibility(View.GONE);
            }
        });
    }


    private void initData() {
        Logger.verbose(">> initData()");
        Intent intent = getIntent();
        // Without an intent, or with neither extra present, the screen closes since there is
        // nothing to load.
        if (intent == null) {
            Logger.info("--return Intent is Null!!!");
            finish();
        } else {
            Bundle bundle = intent.getExtras();
            if (bundle == null || (bundle.getString("APP_PACKAGE_NAME"
            ) == null && bundle.getString("APP_TSVC_SEQ") == null)) {
                getBaseActivity().finish();
            } else {
                // A non-empty package name takes precedence; otherwise the sequence extra is
                // passed on as is.
                if (!TextUtils.isEmpty(bundle.getString("APP_PACKAGE_NAME"))) {
                    String packageName = bundle.getString("APP_PACKAGE_NAME");
                    presenter.loadByPkgName(packageName);
                } else {
                    String tseqNum = bundle.getString("APP_TSVC_SEQ");
                    presenter.loadByTSvcSeq(tseqNum);
                }
            }
        }
    }

    @Override
    public void updateAll() {
        Logger.error(">> updateAll()");
        AppListInfo info = presenter.getAppInfo();
        // Without app info or an image list the screen closes, because the pager and indicators
        // below both need the list.
        if (info == null || info.getAppImgList() == null) {
            Logger.error("--AppListInfo is null");
            getBaseActivity().finishActivity();
            return;
        }
        /* 이미지 리스트 세팅*/
        imageAdapter = new ImagePagerAdapter(this, info.getAppImgList());
        binding.viewPager.setAdapter(imageAdapter);
        binding.viewPager.addOnPageChangeListener(pageChangeListener);
        binding.toolbar.setTitle(info.getAppCategoryNm());

        ImageManager.getInstance(getContext())
                .displayImage(binding.includedItem.appIconView, info.getAppIconUrl(), UiUtil.getDimenPixelSize(getContext(), R.dimen.tservice_icon_size));

        binding.includedItem.titleView.setText(info.getAppTitle());
        binding.includedItem.descriptionView.setText(info.getAppSubTitle());
        binding.includedItem.skyOnlyTagView.setVisibility(info.isSktOnlyYn() ? View.VISIBLE: View.GONE);
        // A zero reward hides the ticket tag; onUpdateView, called at the end, keeps it hidden.
        if (info.getRewardTicketAmt() == 0) {
            binding.includedItem.rewardTicketView.setVisibility(View.GONE);
        } else {
            binding.includedItem.rewardTicketView.setText(presenter.getContext().getString(R.string.mission_get_ticket, String.valueOf(info.getRewardTicketAmt())));
            binding.includedItem.rewardTicketView.setVisibility(View.VISIBLE);
        }

        int indicatorSize = UiUtil.getDimenPixelSize(getContext(), R.dimen.dp6);
        int indicatorMargin = UiUtil.getDimenPixelSize(getContext(), R.dimen.dp6);
        // One indicator per image, with ids 0 to n-1 matching page positions so onPageSelected can
        // check(position) directly.
        for (int i = 0; i < info.getAppImgList().size(); i++) {
            RadioGroup.LayoutParams radioParams = new RadioGroup.LayoutParams(indicatorSize, indicatorSize);
            radioParams.rightMargin = indicatorMargin;
            RadioButton indicatorView = new RadioButton(getContext());
            indicatorView.setLayoutParams(radioParams);
            indicatorView.setId(i);
            indicatorView.setButtonDrawable(R.drawable.selector_tservice_indicator);
            binding.indicatorGroup.addView(indicatorView);

        }

        // Initialize
        binding.indicatorGroup.check(0);

        binding.introText.setText(info.getAppIntroMsg());
        binding.expandableText.setText(info.getAppDesc());

        // An empty or missing date, version or size each shows "-"; a size of 12 is shown as
        // "12M".
        if (TextUtils.isEmpty(info.getAppUpdDate())) {
            binding.updateDateText.setText("-");

        } else {
            String date = DateUtil.convertDate(10, info.getAppUpdDate(), 6);
            binding.updateDateText.setText(date);
        }
        if (TextUtils.isEmpty(info.getAppVer())) {
            binding.appVersionText.setText("-");
        } else {
            binding.appVersionText.setText(info.getAppVer());
        }
        if (TextUtils.isEmpty(info.getAppSize())) {
            binding.appSizeText.setText("-");
        } else {
            String appSize = info.getAppSize()+"M";
            binding.appSizeText.setText(appSize);
        }

        // The intro web section is shown only when a URL exists; setting a WebViewClient keeps
        // page navigation inside the view instead of handing it to a browser.
        if (TextUtils.isEmpty(info.getAppIntorUrl())) {
            binding.introLayout.setVisibility(View.GONE);
        } else {
            binding.introLayout.setVisibility(View.VISIBLE);
            binding.serviceWebView.getSettings().setJavaScriptEnabled(true);
            binding.serviceWebView.loadUrl(info.getAppIntorUrl());
            binding.serviceWebView.setWebViewClient(new WebViewClient());
            binding.serviceWebView.setVerticalScrollBarEnabled(true);
        }

        // Button and ticket state are set last so they reflect the install check made at that
        // moment.
        onUpdateView();
    }

    @Override
    public void onUpdateView() {
        Logger.error(">> onUpdateView()");
        AppListInfo item = presenter.getAppInfo();
        if (item == null) {
            Logger.error("-- onUpdateView() item is null");
            return;
        }
        // Same rule as the list row: installable only if not participated and the package is
        // absent, rechecked on every call so the screen follows whether the package is installed
        // at call time.
        boolean isInstallable = !item.isParticipateYn()
                && !AppUtils.isAppInstalled(presenter.getContext(), item.getPkgNm());

        binding.button.setVisibility(View.VISIBLE);
        // For example an installable app with amount 100 gets the first label built with 100;
        // anything else gets the second, fixed label.
        binding.button.setText(isInstallable ?
                "App 설치하고 " + item.getRewardTicketAmt() + "티켓 받기" : "App 실행하기");
        binding.includedItem.rewardTicketView.setVisibility(
                isInstallable && item.getRewardTicketAmt() != 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onBackPressed() {
        // No prompt when the ticket is already ready, when info is missing, or when the user
        // already participated; only otherwise does a yes/no dialog appear.
        boolean showAlert = true;
        if (presenter.isTicketReady()) {
            showAlert = false;
        } else if (presenter.getAppInfo() == null || presenter.getAppInfo().isParticipateYn()) {
            showAlert = false;
        }
        if (!showAlert) {
            finish();
        } else {
            DialogUtils.showYesNoWithTitleById(getBaseActivity(), R.string.popup_title_confirm, R.string.popup_mission_exit_msg, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    switch (which) {
                        case DialogInterface.BUTTON_POSITIVE:
                            // Confirming unregisters the presenter's install receiver before
                            // finishing; declining only records the choice and stays on the
                            // screen.
                            presenter.unregisterAppInstalledReceiver();
                            AnalyticsTracker.trackActionEvent("화면_이탈_확인_알림", "예", "-");
                            finish();
                            break;
                        case DialogInterface.BUTTON_NEGATIVE:
                            AnalyticsTracker.trackActionEvent("화면_이탈_확인_알림", "아니요", "-");
                            break;
                        default:
                            break;
                    }
                }
            });
        }
    }


    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            binding.indicatorGroup.check(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    /**
     * Supplies one screenshot page per URL, holding the given list directly rather than a copy.
     */
    public class ImagePagerAdapter extends PagerAdapter {
        LayoutInflater inflater;
        Context context;
        private List<String> imageUrls = new ArrayList<String>();

        public ImagePagerAdapter(Context context, List<String> urlList) {
            this.context = context;
            this.imageUrls = urlList;
        }

        @Override
        public int getCount() {
            return imageUrls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View rootView = inflater.inflate(R.layout.view_tservice_img, container, false);
            ImageView imgView = (ImageView) rootView.findViewById(R.id.mTserviceDetailIV);
            ImageManager.getInstance(getContext()).displayImage(imgView, imageUrls.get(position), imageWidth);
            container.addView(rootView);
            return rootView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The cast requires the image layout's root to be a RelativeLayout; any other root
            // would throw ClassCastException.
            container.removeView((RelativeLayout) object);
        }
    }

}
