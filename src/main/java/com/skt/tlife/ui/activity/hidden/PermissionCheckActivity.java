/*
 * Re-dispatches an action string carried in the launch intent's extras, but only after a
 * permission check. onCreate runs initView, initData and checkPermission in that order. initData
 * keeps the launch extras. checkPermission registers performAction as PermissionChecker's pending
 * runnable and then starts the check. onRequestPermissionsResult passes the system's answer back
 * to the same PermissionChecker singleton. performAction builds a new Intent from the saved
 * extras, sends the download, file-delete and book-list actions to ContentRequestHandler, and
 * finishes the activity.
 */
package com.skt.tlife.ui.activity.hidden;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;

import com.skt.common.log.Logger;
import com.skt.tlife.R;
import com.skt.tlife.linkage.ContentRequestHandler;
import com.skt.tlife.ui.base.BaseActivity;
import com.skt.tlife.ui.permission.PermissionChecker;

public class PermissionCheckActivity extends BaseActivity implements ActivityCompat.OnRequestPermissionsResultCallback {

    /**
     * Launch extras saved by initData. This stays null when no intent is available, and in that
     * case performAction neither dispatches nor finishes.
     */
    private Bundle      extras = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_fragment);

        initView();
        initData();
        checkPermission();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initView(){
        Logger.verbose(">> initView()");
    }

    private void initData() {
        Logger.verbose(">> initData()");
        if (getIntent() == null) {
            finishActivity();
            Logger.info("-- loadBundle() intent is null");
            return;
        }
        extras = getIntent().getExtras();
    }

    private void checkPermission() {
        Logger.info(">> PermissionCheckActivity - checkPermission()");
        // The runnable is registered before checkPermission is called, so it is already in place
        // when the checker starts handling request code 1 for this activity.
        PermissionChecker.getInstance().setPendingRunnable(new Runnable() {
            @Override
            public void run() {
                performAction();
            }
        });
        PermissionChecker.getInstance().checkPermission(this, 1);
    }

    private void performAction() {
        Logger.verbose(">> performAction()");
        if (extras != null) {
            String action = extras.getString("action");
            // The new Intent gets every original extra, including the "action" key itself, so the
            // handler sees the same bundle the activity was launched with.
            Intent intent = new Intent(action);
            intent.putExtras(extras);
            // Any other action is not dispatched, but the activity still finishes on the line
            // below.
            if ("com.skt.tlife.DOWNLOAD.START".equals(action)
                    || "com.skt.tlife.DOWNLOAD.STOP".equals(action)
                    || "com.skt.tlife.REQUEST_FILE_DELETED".equals(action)
                    || "com.skt.tlife.REQUEST_BOOK_LIST".equals(action) ) {
                // 권한 처리가 필요한 Action
                ContentRequestHandler.create().handleIntent(getContext(), intent);
            }
            finishActivity();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        PermissionChecker.getInstance().handlePermissionResult(this, requestCode, permissions, grantResults );
    }

}
