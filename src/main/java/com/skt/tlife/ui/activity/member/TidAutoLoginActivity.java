/*
 * Finishes itself in onCreate right after setting its layout; initView and initData still run in
 * the same call, since finish only schedules the close, and they just log.
 */
package com.skt.tlife.ui.activity.member;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.skt.common.log.Logger;
import com.skt.tlife.R;
import com.skt.tlife.ui.base.BaseActivity;

public class TidAutoLoginActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_fragment);

        Logger.debug(">> XYZ_MISSION TidAutoLoginActivity onCreate()");
        finish();
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initView() {
        Logger.verbose(">> initView()");
    }

    private void initData() {
        Logger.verbose(">> initData()");
    }
}
