/*
 * Hosts a NickNameFragment for registering or changing the nickname. initView finds the fragment
 * by its class-name tag and installs a listener whose onJoin passes only the entered nickname to a
 * NicknamePresenter to save.
 */
package com.skt.tlife.ui.activity.my.mymembermanage;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.skt.common.log.Logger;
import com.skt.tlife.R;
import com.skt.tlife.ui.activity.my.mymembermanage.presenter.NicknamePresenter;
import com.skt.tlife.ui.base.BaseActivity;
import com.skt.tlife.ui.base.BaseView;
import com.skt.tlife.ui.fragment.member.NickNameFragment;

//**************************************
// 닉네임 등록/변경(회원정보)
//**************************************
public class NicknameSettingActivity extends BaseActivity implements BaseView {


    private NicknamePresenter viewModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_my_nickname );
        // Set first so that leaving without saving reports RESULT_CANCELED, which
        // MemberManageActivity ignores when deciding whether to redraw.
        setResult( RESULT_CANCELED );
        viewModel = new NicknamePresenter( );
        viewModel.setView( this );
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        viewModel.detachView( );
        super.onDestroy( );
    }

    private void initView(){
        Logger.verbose( ">> initView()" );
        // The fragment must already be added under its class name once setContentView returns;
        // otherwise findFragmentByTag returns null and setListener throws.
        NickNameFragment fragment = (NickNameFragment) getSupportFragmentManager( ).findFragmentByTag( NickNameFragment.class.getName( ) );
        fragment.setListener( nicknameListener );
    }

    private void initData(){
        Logger.verbose( ">> initData()" );
    }

    private NickNameFragment.NickNameListener nicknameListener = new NickNameFragment.NickNameListener( ) {
        @Override
        public void onJoin(String nickName, String code) {
            Logger.verbose( ">> onClickToConfirm( nickName=%s )", nickName );

            viewModel.saveNickname( nickName );
        }
    };
}
