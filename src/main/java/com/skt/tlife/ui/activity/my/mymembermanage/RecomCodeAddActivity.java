/*
 * Collects a referral code. onClick either clears the input field or, on confirm, checks the text
 * and opens a confirmation dialog, and only that dialog's positive button makes the
 * NicknamePresenter save the code. A code passes only when it is 6 to 10 ASCII letters or digits;
 * anything else shows a failure dialog and stops. Both confirmation buttons log an analytics
 * event.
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
import com.skt.tlife.databinding.RecomCodeBinding;
import com.skt.tlife.dialog.DialogUtils;
import com.skt.tlife.dialog.UiUtil;
import com.skt.tlife.ui.activity.my.mymembermanage.presenter.NicknamePresenter;
import com.skt.tlife.ui.base.BaseActivity;
import com.skt.tlife.ui.base.BaseView;

public class RecomCodeAddActivity extends BaseActivity implements BaseView {

    private RecomCodeBinding binding;
    private NicknamePresenter viewModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView( this, R.layout.activity_recomcode );
        // Starting with RESULT_CANCELED means that backing out without saving reports a cancel to
        // the calling screen.
        setResult( RESULT_CANCELED );
        binding.setMemberManageData( viewModel );
        viewModel = new NicknamePresenter();
        viewModel.setView( this );
        binding.setMemberManageData( viewModel );
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        viewModel.detachView( );
        super.onDestroy();
    }

    private void initView(){
        Logger.verbose( ">> initView()" );
    }

    private void initData(){
        Logger.verbose( ">> initData()" );

    }

    public void onClick(View view) {

        // A tap that UiUtil reports as a double click is ignored, so one quick double tap cannot
        // open two dialogs.
        if( UiUtil.isDoubleClick( ) ) {
            return;
        }

        switch( view.getId( ) ) {
            case R.id.clearEditRL:
                binding.nicknameEdit.setText( "" );
                break;
            case R.id.confirmBT1:
                final String referralCode = binding.nicknameEdit.getText( ).toString( );
                // Worked cases: "abc123" (length 6) passes, "abc12" fails on length, "abc-123"
                // fails the pattern, and an empty field matches the pattern through * yet fails
                // because 0 is below 6.
                if( !referralCode.matches( "[0-9a-zA-Z]*" ) || 6 > referralCode.length( ) || 10 < referralCode.length( )) {
                    DialogUtils.showConfirmById( getBaseActivity( ), R.string.popup_referral_code_fail_msg, new DialogInterface.OnClickListener( ) {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            AnalyticsTracker.trackActionEvent( "로그아웃_확인_알림", "확인", "-" );
                        }
                    } );
                    return;
                }

                // Nothing is saved here; saving happens only from the confirmation dialog.
                showReferralCodeConfirmPopup( referralCode );
                break;
        }
    }
    /**
     * referralCode is final so the anonymous dialog listener can capture it.
     */
    private void showReferralCodeConfirmPopup(final String referralCode) {
        Logger.verbose( ">> showReferralCodeConfirmPopup()" );

        DialogUtils.showChoiceById( getBaseActivity( ), R.string.popup_title_confirm, R.string.popup_referral_code_confirm_msg, R.string.popup_referral_code_confirm_sub_msg, new DialogInterface.OnClickListener( ) {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // A button value other than positive or negative falls through both checks and
                // does nothing.
                if( which == DialogInterface.BUTTON_POSITIVE ) {
                    viewModel.saveRecomCode( referralCode );
                    AnalyticsTracker.trackActionEvent( "로그아웃_확인_알림", "확인", "-" );
                } else if( which == DialogInterface.BUTTON_NEGATIVE ) {
                    AnalyticsTracker.trackActionEvent( "로그아웃_확인_알림", "취소", "-" );
                }
            }
        } );
    }

}
