/*
 * Shows the sign-up completion screen and forwards its start button to a StartTlifeListener set by
 * the host. bindView hands the fragment to the layout binding, and onViewCreated fills the
 * greeting from userName. initData reads the name only at that point, so setUserName must be
 * called before the view is created for the name to appear.
 */
package com.skt.tlife.ui.fragment.member;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.skt.common.log.Logger;
import com.skt.tlife.R;
import com.skt.tlife.databinding.SignUpCompleteBinding;
import com.skt.tlife.dialog.UiUtil;
import com.skt.tlife.ui.base.BaseFragment;

public class SignupCompleteFragment extends BaseFragment {

    public interface StartTlifeListener {
        void onStartTlifeClick();
    }

    private SignUpCompleteBinding binding;

    private StartTlifeListener startTlifeListener;

    /**
     * Read only in initData, so a later setUserName call does not update the greeting already
     * shown.
     */
    private String userName;

    public static SignupCompleteFragment newInstance() {
        SignupCompleteFragment fragment = new SignupCompleteFragment();
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_signup_complete;
    }

    @Override
    public void bindView(View view) {
        binding = DataBindingUtil.bind(view);
        setupView(view);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void setupView(View view) {
        Logger.verbose(">> initView()");

        binding.setFragment(this);
    }

    private void initData() {
        Logger.verbose(">> initData()");

        // TextUtils.isEmpty treats both null and "" as no name. In that case the message text
        // moves into the name view and the message view is hidden, so the greeting appears only
        // once. A real name gets a fixed suffix appended instead.
        if (TextUtils.isEmpty(userName)) {
            binding.nickNameTV.setText(binding.signUpMsgTV.getText());
            binding.signUpMsgTV.setVisibility(View.GONE);
        } else {
            binding.nickNameTV.setText(userName + "님");
        }

    }

    public void setStartTlifeListener(StartTlifeListener startTlifeListener) {
        Logger.verbose(">> setOnClickToStartTlifeListener()");
        this.startTlifeListener = startTlifeListener;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Clicks that isDoubleClick reports are ignored, and with no listener set the start button
     * does nothing.
     */
    public void onClickButton(View view) {
        if (!UiUtil.isDoubleClick()) {
            switch (view.getId()) {
                case R.id.startTlifeBT:
                    Logger.verbose(">> onClickToStartTlife()");
                    if (startTlifeListener != null) {
                        startTlifeListener.onStartTlifeClick();
                    }
                    break;
            }

        }

    }

}
