/*
 * Edits a nickname either during sign-up or from the member info screen, chosen by the IS_SIGNUP
 * argument that onCreate reads into signUp. initView switches titles, visible sections and buttons
 * by that flag. initData prefills the field from the session: the part of the login id before '@'
 * when signing up, otherwise the stored nickname. An optional referral code must pass through two
 * dialogs before it is kept in a field. onConfirmClick validates the trimmed nickname and hands
 * it, together with that code or null, to the NickNameListener.
 */
package com.skt.tlife.ui.fragment.member;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.view.View;

import com.skt.common.log.Logger;
import com.skt.common.utility.ViewUtil;
import com.skt.core.session.SessionState;
import com.skt.tlife.R;
import com.skt.tlife.analytics.AnalyticsTracker;
import com.skt.tlife.databinding.NickNameBinding;
import com.skt.tlife.dialog.DialogUtils;
import com.skt.tlife.dialog.UiUtil;
import com.skt.tlife.ui.base.BasePresenter;
import com.skt.tlife.ui.base.BaseActivity;
import com.skt.tlife.ui.base.BaseFragment;
import com.skt.tlife.ui.dialog.CommonDialog;

/**
 * 회원정보 > 닉네임 변경 Fragment
 */
public class NickNameFragment extends BaseFragment {

    private NickNameBinding binding;
    private boolean signUp;
    private String referralCode;

    public interface NickNameListener{
        void onJoin(@NonNull String nickname, @Nullable String referralCode);
    }
    private NickNameListener listener;

    /**
     * The flag travels in the arguments bundle so it survives recreation of the fragment by the
     * system.
     */
    public static NickNameFragment newInstance(boolean signUp){
        NickNameFragment fragment = new NickNameFragment();
        Bundle args = new Bundle();
        args.putBoolean("IS_SIGNUP", signUp);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = this.getArguments();
        if (args != null) {
            // getBoolean returns false when the key is absent, and a null bundle leaves signUp
            // false as well, so either case falls back to edit mode.
            this.signUp = args.getBoolean("IS_SIGNUP");
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_nickname;
    }

    @Override
    public void bindView(View fragmentView) {
        binding = DataBindingUtil.bind(fragmentView);

        initView(fragmentView);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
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

    private void initView(@NonNull View view) {
        Logger.verbose(">> initView()");

        binding.setFragment(this);

        // Tapping the title bar hides the soft keyboard. hideKeyboard ignores taps that UiUtil
        // counts as double clicks.
        binding.titleBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard(binding.titleBar);
            }
        });

        if (signUp) {
            binding.titleBar.setTitle(R.string.member_join_name);
            // The back button is reached through the title bar's own binding. Any exception here
            // is only logged: the back button goes without this handler, while the rest of the
            // sign-up setup still runs.
            try {
                binding.titleBar.getBinding().backButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogUtils.showYesNoWithTitleById(getActivity(), R.string.popup_member_join_Incomplete_title, R.string.popup_member_join_Incomplete_msg, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                // Yes logs out and returns to login through logoutAndGoLogin. The
                                // cast requires the host activity to be a BaseActivity. No only
                                // records the choice.
                                if (which == DialogInterface.BUTTON_POSITIVE) {
                                    // 첫 화면으로.
                                    BasePresenter.logoutAndGoLogin((BaseActivity) getActivity());
                                    AnalyticsTracker.trackActionEvent("가입절차_미완료_안내", "예", "-");


                                } else if (which == DialogInterface.BUTTON_NEGATIVE) {
                                    // 본 화면 유지.
                                    AnalyticsTracker.trackActionEvent("가입절차_미완료_안내", "아니요", "-");

                                }
                            }
                        });
                        // Recorded when the dialog opens, regardless of which answer is given
                        // later.
                        AnalyticsTracker.trackActionEvent("회원정보_입력", "이전", "-");

                    }
                });
            }catch (Exception e){
                Logger.error(e);
            }


            // Sign-up shows the description, the referral code row and cancelBT, and hides
            // checkBT. Edit mode below is the exact inverse.
            binding.descriptionTV.setVisibility(View.VISIBLE);
            binding.recommendedCodeRL.setVisibility(View.VISIBLE);

            binding.cancelBT.setVisibility(View.VISIBLE);
            binding.checkBT.setVisibility(View.GONE);


        } else {
            binding.titleBar.setTitle(R.string.my_nickname);

            binding.descriptionTV.setVisibility(View.GONE);
            binding.recommendedCodeRL.setVisibility(View.GONE);

            binding.cancelBT.setVisibility(View.GONE);
            binding.checkBT.setVisibility(View.VISIBLE);

        }
    }

    private void initData() {
        Logger.verbose(">> initData()");

        if (signUp) {
            String tidLoginId = SessionState.getInstance().getTidLoginId();

            // For example, a login id of name@domain prefills name. An empty or null id leaves the
            // field blank.
            if (!TextUtils.isEmpty(tidLoginId)) {
                // tid@ 이 포함된 닉네임이므로, 이 부분은 잘라냄.
                String nickname = tidLoginId.split("@")[0];
                binding.nicknameET.setText(nickname);
            }
        } else {
            // Edit mode prefills the current nickname, so the user edits it rather than retyping
            // it.
            String nickname = SessionState.getInstance().getNickname();

            if (!TextUtils.isEmpty(nickname)) {
                binding.nicknameET.setText(nickname);
            }
        }

        Editable etext = binding.nicknameET.getText();
        // Puts the caret after the last character, so typing appends to the prefilled text.
        Selection.setSelection(etext, etext.length());
    }

    private void showReferralCodePopup() {
        Logger.verbose(">> showRecomCodePopup()");

        // Opens the code input with an empty initial value. Only the positive button moves on, to
        // a second confirmation; neutral just closes.
        DialogUtils.showRecomCode(getActivity(), "", new CommonDialog.TextClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int buttonId, String referralCode) {

                if (buttonId == DialogInterface.BUTTON_POSITIVE) {
                    AnalyticsTracker.trackActionEvent("추천인코드_입력", "확인", "-");

                    showReferralCodeConfirmPopup(referralCode);

                } else if (buttonId == DialogInterface.BUTTON_NEUTRAL) {
                    AnalyticsTracker.trackActionEvent("추천인코드_입력", "닫기", "-");

                }

            }
        });
    }

    private void showReferralCodeConfirmPopup(String referralCode) {
        Logger.verbose(">> showRecomCodeConfirmPopup()");

        DialogUtils.showChoiceById(getActivity(), R.string.popup_title_confirm, R.string.popup_referral_code_confirm_msg, R.string.popup_referral_code_confirm_sub_msg, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    AnalyticsTracker.trackActionEvent("추천인코드_적용_안내", "예", "-");

                    // Only confirming here stores the code, which is then sent with the nickname
                    // on the next valid confirm. Until that happens referralCode stays null, and a
                    // later confirmation replaces an earlier one.
                    NickNameFragment.this.referralCode = referralCode;

                } else if (which == DialogInterface.BUTTON_NEGATIVE) {
                    AnalyticsTracker.trackActionEvent("추천인코드_적용_안내", "아니요", "-");

                }
            }
        });
    }

    public void setListener(NickNameListener listener) {
        Logger.verbose(">> setOnClickToConfirmListener()");
        this.listener = listener;
    }

    public void onClearClick(View view) {
        if (!UiUtil.isDoubleClick()) {
            if (view.getId() == R.id.clearEditRL) {
                Logger.verbose(">> onClickToClearEdit()");

                // Clears only the text; referralCode and signUp are left untouched.
                binding.nicknameET.setText("");
            }
        }
    }

    public void onConfirmClick(View view) {
        if (!UiUtil.isDoubleClick()) {
            // Either confirm button runs the same validation.
            if (view.getId() == R.id.confirmBT1 || view.getId() == R.id.confirmBT2) {
                Logger.verbose(">> onClickToConfirm()");

                // Leading and trailing spaces are trimmed before any check, so "  ab " counts as
                // two characters and fails the minimum length.
                String nickname = binding.nicknameET.getText().toString().trim();

                // Checks run in this order: empty, fewer than 3 characters, more than 30 bytes,
                // then allowed characters. The first failure shows its toast and stops.
                if (TextUtils.isEmpty(nickname)) {
                    showToastById(R.string.member_nickname_empty);

                } else if (nickname.length() < 3) {
                    showToastById(R.string.member_nickname_length_low);

                } else {
                    byte[] bytes = new byte[0];
                    try {
                        // The length limit counts bytes in the platform default charset, UTF-8 on
                        // Android. There a Hangul syllable takes 3 bytes and a digit or Latin
                        // letter takes 1, so ten syllables make 30 bytes and pass, while eleven
                        // make 33 and fail.
                        bytes = nickname.getBytes();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    Logger.debug("++ length=" + bytes.length);

                    if (bytes.length > 30) {
                        showToastById(R.string.member_nickname_length_over);

                    } else {
                        // Allows only digits, Latin letters, Hangul jamo and syllables in the 가-힝
                        // range. Inner spaces, punctuation and emoji fail. An empty name was
                        // already rejected above, so the * cannot match empty here.
                        if (!nickname.matches("[0-9a-zA-Zㄱ-ㅎㅏ-ㅣ가-힝]*")) {
                            showToastById(R.string.member_nickname_fail_text);

                        } else {
                            if (listener != null) {
                                // Nothing is sent without a listener. A null referralCode means no
                                // code was confirmed.
                                listener.onJoin(nickname, referralCode);
                            }
                        }
                    }
                }
            }
        }
    }

    public void hideKeyboard(View view){
        if(!UiUtil.isDoubleClick()){
            // Always targets nicknameET, whatever view is passed in.
            ViewUtil.toggleSoftInput(getContext(),binding.nicknameET,false);

        }
    }

    public void onReferralCodeClick(View view) {
        if (!UiUtil.isDoubleClick()) {
            if (view.getId() == R.id.referralCodeBT) {
                Logger.verbose(">> onClickToReferralCode()");

                showReferralCodePopup();
                AnalyticsTracker.trackActionEvent("회원정보_입력", "추천인코드_입력", "-");

            }
        }
    }
}
