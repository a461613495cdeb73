/*
 * Customer-center screen showing the installed version, a push channel ID with a copy button, and
 * an update row whose label depends on a server version check. It creates a
 * CustomerCenterPresenter, registers itself as the version listener and binds the presenter as the
 * layout's click handler. Debug builds also show the channel ID and build time, while release
 * builds hide them. The presenter is detached in onDestroy.
 */
package com.skt.tlife.ui.activity.my.customercenter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.skt.common.config.AppConfig;
import com.skt.common.log.Logger;
import com.skt.common.utility.DeviceInfo;
import com.skt.core.benefit.AppHelper;
import com.skt.tlife.R;
import com.skt.tlife.databinding.MyCustomerCenterBinding;
import com.skt.tlife.ui.base.BaseActivity;
import com.urbanairship.UAirship;

public class MyCustomerCenterActivity extends BaseActivity implements View.OnClickListener, VersionCheckListener {

    private MyCustomerCenterBinding binding;
    private CustomerCenterPresenter presenter;
    /**
     * Kept after initView for the displayed version name.
     */
    private PackageInfo packageInfo;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_mycustomercenter);
        presenter = new CustomerCenterPresenter();
        presenter.setListener(this);
        // Layout click bindings go to the presenter, while the copy button is handled by this
        // activity's onClick.
        binding.setCustomerCenterHandler(presenter);

        initView();
        initData();

        // Runs the check at once with whatever version name the presenter holds, so the row is
        // labelled before the asynchronous lookup completes; the presenter calls it again on
        // success.
        onVersionChecked();
    }

private void initView() {

    Logger.verbose(">> initView()");


    //버전명
    try {
        // A failure to read package info is only printed, and the version text keeps its layout
        // default.
        packageInfo = getApplicationContext().getPackageManager().getPackageInfo(getApplicationContext().getPackageName(), 0);
        binding.versionInfoText.setText("Ver " + packageInfo.versionName);

    } catch (Exception e) {
        e.printStackTrace();
    }

    //채널ID
    String channelId = UAirship.shared().getPushManager().getChannelId();
    binding.channelIdText.setText(channelId);
    binding.copyButton.setOnClickListener(this);

}

    private void initData() {
        Logger.verbose(">> initData()");

        presenter.loadLatestVersion();

        if (AppConfig.isRelease) {
            binding.urbanAirshipLayout.setVisibility(View.GONE);
            binding.buildTimeLayout.setVisibility(View.GONE);
        } else {
            String channelId = UAirship.shared().getPushManager().getChannelId();
            binding.urbanAirshipText.setText(channelId);
            binding.urbanAirshipLayout.setVisibility(View.VISIBLE);


            binding.buildTimeText.setText(AppConfig.buildTime);
            binding.buildTimeLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    public void onVersionChecked() {
        // Any result other than 1 from AppHelper.checkVersion labels the row for update and
        // enables the presenter's upgrade tap; a result of 1 shows the latest-version label and
        // disables it.
        if (AppHelper.checkVersion(getContext(), presenter.getLatestVersionName()) != 1) {
            binding.updateText.setText("업데이트");
            presenter.loadLoginTidData(true);
        } else {
            binding.updateText.setText("최신버전");
            presenter.loadLoginTidData(false);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mcopyBT: { // 복사버튼
                try {
                    // API 11 and above use the ClipData clipboard and show a toast; older levels
                    // use the legacy text clipboard without a toast.
                    if( DeviceInfo.getApiLevelNumber() >=11 ){
                        ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData clip = ClipData.newPlainText("label", binding.channelIdText.getText());
                        clipboard.setPrimaryClip(clip);
                        getBaseActivity().showToast("채널ID가 저장되었습니다.");
                    } else {
                        android.text.ClipboardManager clipboard = (android.text.ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                        clipboard.setText( binding.channelIdText.getText() );
                    }
                } catch( Exception e) {
                    Logger.error(e);
                }
                break;
            }
        }
    }
}
