/*
 * Runs the withdrawal screen. onClick handles the withdraw button and the agreement checkbox by
 * view id, and only asks the MemberOutPresenter to withdraw when the checkbox is checked. Without
 * the check it shows a confirmation dialog instead, and pressing that dialog's button logs an
 * analytics event. onDestroy detaches the presenter's view.
 */
package com.skt.tlife.ui.activity.my.mymembermanage;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.skt.common.log.Logger;
import com.skt.tlife.R;
import com.skt.tlife.analytics.AnalyticsTracker;
import com.skt.tlife.databinding.MyMemberOutBinding;
import com.skt.tlife.dialog.DialogUtils;
import com.skt.tlife.dialog.UiUtil;
import com.skt.tlife.ui.activity.my.mymembermanage.presenter.MemberOutPresenter;
import com.skt.tlife.ui.base.BaseActivity;
import com.skt.tlife.ui.base.BaseView;

public class MemberOutActivity extends BaseActivity implements BaseView {

    private MyMemberOutBinding binding;

    private MemberOutPresenter viewModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView( this, R.layout.activity_my_memberout );
        viewModel = new MemberOutPresenter();
        viewModel.setView( this );
        initView();
        initData();
    }

    private void initView(){
        Logger.verbose( ">> initView()" );
    }

    private void initData(){
        Logger.verbose( ">> initData()" );

    }

    @Override
    protected void onDestroy() {
        viewModel.detachView( );
        super.onDestroy();
    }

    /**
     * Public with a View parameter so it can serve as the click handler for both ids; any other id
     * falls through the switch and does nothing.
     */
    public void onClick(View view) {
        Logger.verbose( ">> onClick()" );
        // A tap that UiUtil reports as a double click is dropped before any branch runs, so a
        // quick second tap cannot repeat the withdraw request.
        if( UiUtil.isDoubleClick( ) ) {
            return;
        }
        switch( view.getId( ) ) {
            case R.id.mMemberoutBT:
                // The checkbox is read at click time rather than tracked in a field, so the
                // decision follows its current state.
                if(binding.memberOutCheckBox.isChecked( )) {
                    viewModel.requestWithdraw( );
                } else {
                    DialogUtils.showConfirmById( getBaseActivity( ), R.string.not_check, new DialogInterface.OnClickListener( ) {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            AnalyticsTracker.trackActionEvent( "정보_삭제_동의_체크_확인_알림", "확인", "-" );
                        }
                    } );
                }
                break;
            case R.id.mMemberoutCB:
                // Logged only when the tap leaves the box checked; unchecking logs nothing.
                if(binding.memberOutCheckBox.isChecked( )) {
                    AnalyticsTracker.trackActionEvent( "회원정보_관리", "탈퇴체크", "-" );
                }
                break;
        }
    }
}
