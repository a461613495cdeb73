/*
 * Shows the member-management screen. onCreate binds the layout to a MemberInfoPresenter as its
 * handler, then initView fills the rows. initView takes the text colors, the divider backgrounds
 * and the tid text from the presenter, and the nickname and referral code from the SessionState
 * singleton. When a launched screen returns a result other than RESULT_CANCELED for either of two
 * request codes, initView runs again so the rows show the current session values. onDestroy calls
 * the presenter's loadTidManage before the superclass runs.
 */
package com.skt.tlife.ui.activity.my.mymembermanage;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.skt.common.log.Logger;
import com.skt.core.session.SessionState;
import com.skt.tlife.R;
import com.skt.tlife.databinding.MyMemberManageBinding;
import com.skt.tlife.ui.activity.my.mymembermanage.presenter.MemberInfoPresenter;
import com.skt.tlife.ui.base.BaseActivity;
import com.skt.tlife.ui.base.BaseView;

public class MemberManageActivity extends BaseActivity implements BaseView {


    private MyMemberManageBinding binding;



    private MemberInfoPresenter viewModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView( this, R.layout.activity_my_membermanage );
        viewModel = new MemberInfoPresenter();
        viewModel.setView( this );
        binding.setMemberManageHandler( viewModel );
        initView();
        initData();
    }

    @Override
    public void onResume() {
        super.onResume( );
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Logger.debug( "resultCode=" + resultCode + ", requestCode=" + requestCode );
        // An activity that finishes without setting another result returns RESULT_CANCELED, so
        // backing out of a sub-screen redraws nothing.
        if( resultCode == RESULT_CANCELED ) {
            return ;
        }
        switch (requestCode){
            // Only these two request codes redraw the rows; any other code is ignored.
            case 20501:
            case 20505:
                initView();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        viewModel.loadTidManage( );
        super.onDestroy( );
    }

    private void initView(){
        Logger.verbose( ">> initView()" );
        binding.tidTitleText.setTextColor( viewModel.getNameColor() );
        binding.tidText.setTextColor( viewModel.getSubColor() );
        binding.tidSubText.setTextColor( viewModel.getSubColor() );
        // The same drawable from the presenter becomes the background of all three dividers.
        binding.tidDivider.setBackgroundResource( viewModel.getArrowIcon() );
        binding.addInfoDivider.setBackgroundResource( viewModel.getArrowIcon() );
        binding.nicknameDivider.setBackgroundResource( viewModel.getArrowIcon() );

        binding.memberIdText.setTextColor( viewModel.getNameColor() );
        binding.addInfoText.setTextColor( viewModel.getNameColor() );
        binding.memberCodeText.setTextColor( viewModel.getNameColor() );

        binding.tidText.setText( viewModel.getTidId() );
        // Nickname and referral code are read from the session each time initView runs, which is
        // why the rerun in onActivityResult picks up changed values.
        String nickName = SessionState.getInstance( ).getNickname();
        binding.nicknameText.setText( nickName );

        String referralCode = SessionState.getInstance().getRecomCode();
        // TextUtils.isEmpty is true for null as well as "", so a missing code clears the text and
        // shows the divider, while a present code is shown with its divider hidden.
        if( !TextUtils.isEmpty(referralCode) ) {
            binding.codeText.setText( referralCode );
            binding.codeDivider.setVisibility( View.GONE );
        } else {
            binding.codeText.setText( "" );
            binding.codeDivider.setVisibility( View.VISIBLE );
        }
    }

    private void initData(){
        Logger.verbose( ">> initData()" );

    }



}
