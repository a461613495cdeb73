/*
 * Shows the additional-info screen: onCreate binds the layout, creates an InterestPresenter,
 * attaches this activity as its view and hands the presenter to the layout as its member item.
 * onDestroy detaches the presenter's view before the superclass runs. initData only logs.
 */
package com.skt.tlife.ui.activity.my.mymembermanage;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.skt.common.log.Logger;
import com.skt.tlife.R;
import com.skt.tlife.databinding.AddInfoBinding;
import com.skt.tlife.ui.activity.my.mymembermanage.presenter.InterestPresenter;
import com.skt.tlife.ui.base.BaseActivity;
import com.skt.tlife.ui.base.BaseView;

public class AddInfoActivity extends BaseActivity implements BaseView {

    private AddInfoBinding binding;
    private InterestPresenter viewModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView( this, R.layout.activity_addinfo );
        viewModel = new InterestPresenter( );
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
        // The layout reads its member item from the presenter, so this binding has to run after
        // onCreate has created the presenter and attached the view.
        binding.setMemberItem( viewModel );
    }

    private void initData(){
        Logger.verbose( ">> initData()" );
    }
}
