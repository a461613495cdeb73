/*
 * Drives four-digit PIN entry for the benefit box in one of four modes, passed in as the UI_TYPE
 * argument. Digits go into a hidden EditText whose TextWatcher mirrors them as asterisks in four
 * TextViews and acts when the fourth digit arrives. DISABLE sends the PIN at once. CHANGE and
 * CONFIRM send it for checking until the host calls onAuthResult(true). A new PIN must be entered
 * twice and is sent when both entries match. initData rewrites the texts for the current mode and
 * stage and always empties the input, which is how each stage starts over.
 */
package com.skt.tlife.ui.fragment.password;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.skt.common.log.Logger;
import com.skt.common.utility.ViewUtil;
import com.skt.core.serverinterface.data.my.box.EPasswordSetType;
import com.skt.tlife.R;
import com.skt.tlife.analytics.AnalyticsTracker;
import com.skt.tlife.databinding.PasswordBinding;
import com.skt.tlife.dialog.UiUtil;
import com.skt.tlife.ui.base.BaseFragment;

/**
 * 혜택함 비밀번호 설정 Fragment
 */
public class PasswordFragment extends BaseFragment {

    /**
     * The mode selects both the texts shown in initData and the branch taken in the TextWatcher.
     */
    public enum UiType {SETTING, CHANGE, DISABLE, CONFIRM}

    private UiType uiType;
    private PasswordBinding binding;

    /**
     * Becomes true only through onAuthResult(true) and is never reset in this class. In CHANGE and
     * CONFIRM it decides whether a complete PIN is sent for checking or taken as a new PIN.
     */
    private boolean verified = false;
    /**
     * Holds the first entry of a new PIN and stays empty until then. Once it is set, each
     * four-digit entry is compared against it.
     */
    private String firstPassword;

    private TextView[] pinDots;

    // [UI Event Listener]

    private PasswordListener listener;

    public interface PasswordListener {
        void onPasswordSet(UiType uiType, EPasswordSetType setType, String password);

        void onResetPassword();
    }

    // [End of Listener]

    public static PasswordFragment newInstance(UiType uiType) {
        PasswordFragment fragment = new PasswordFragment();

        Bundle args = new Bundle();
        // The enum is stored by name and rebuilt with valueOf in onCreate, so uiType must not be
        // null here.
        args.putString("UI_TYPE", uiType.name());
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = this.getArguments();
        if (args != null) {
            // The arguments are required. Without them uiType stays null, and the switch in
            // initData throws on a null value.
            uiType = UiType.valueOf(args.getString("UI_TYPE"));
            Logger.debug("++ UIType=" + uiType);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_password;
    }

    @Override
    public void bindView(View fragmentView) {
        binding = DataBindingUtil.bind(fragmentView);

        initView(fragmentView);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Every mode starts at its first-entry stage.
        initData(false);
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

        binding.setViewModel(this);

        // The array is fixed at four entries, matching the length that triggers the check in the
        // TextWatcher.
        pinDots = new TextView[4];
        pinDots[0] = binding.firstTV;
        pinDots[1] = binding.secondTV;
        pinDots[2] = binding.thirdTV;
        pinDots[3] = binding.forthTV;

        // The EditText is hidden; onInputClick opens the keyboard for it, and its text is the only
        // source of the PIN.
        binding.hiddenET.addTextChangedListener(textWatcher);

        if (!UiUtil.isTabletLayout(getActivity())) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.titleTV.getLayoutParams();
            // XXX: 하드코딩으로 위치를 조절함.
            layoutParams.topMargin = UiUtil.getDimenPixelSize(getContext(), R.dimen.dp50);
        }
    }

    private void initData(boolean isConfirm) {
        Logger.verbose(">> initData()");

        switch (uiType) {
            case SETTING:
                binding.titleBar.setTitle(R.string.benefitbox_password_setting_name);

                // isConfirm switches to the re-enter texts once the first PIN has been taken.
                if (!isConfirm) {
                    binding.titleTV.setText(R.string.benefitbox_password_setting_title);
                    binding.descriptionTV.setText(R.string.benefitbox_password_setting_description);

                } else {
                    binding.titleTV.setText(R.string.benefitbox_password_confirm_title);
                    binding.descriptionTV.setText(R.string.benefitbox_password_confirm_description);
                }

                binding.confirmBT.setVisibility(View.GONE);
                break;
            case CHANGE:
                binding.titleBar.setTitle(R.string.benefitbox_password_change_name);

                // Before verification, CHANGE asks for the current PIN and shows confirmBT. After
                // onAuthResult(true) it asks for the new PIN and then for its confirmation.
                if (!verified) {
                    binding.titleTV.setText(R.string.benefitbox_password_setting_title);
                    binding.descriptionTV.setText(R.string.benefitbox_password_setting_description);
                    binding.confirmBT.setVisibility(View.VISIBLE);

                } else {
                    if (!isConfirm) {
                        binding.titleTV.setText(R.string.benefitbox_password_change_title);
                        binding.descriptionTV.setText(R.string.benefitbox_password_change_description);

                    } else {
                        binding.titleTV.setText(R.string.benefitbox_password_change_confirm_title);
                        binding.descriptionTV.setText(R.string.benefitbox_password_confirm_description);
                    }

                    binding.confirmBT.setVisibility(View.GONE);
                }
                break;
            case DISABLE:
                binding.titleBar.setTitle(R.string.benefitbox_password_disable_name);

                binding.titleTV.setText(R.string.benefitbox_password_setting_title);
                binding.descriptionTV.setText(R.string.benefitbox_password_disable_description);
                binding.confirmBT.setVisibility(View.GONE);
                break;

            case CONFIRM:
                binding.titleBar.setTitle(R.string.setting_benefit_password);

                binding.titleTV.setText(R.string.benefitbox_password_setting_title);
                binding.descriptionTV.setText(R.string.benefitbox_password_setting_description);
                binding.confirmBT.setVisibility(View.VISIBLE);
                break;

        }

        // Clearing the input fires the TextWatcher with empty text, which blanks all four dots, so
        // each stage starts from zero digits.
        binding.hiddenET.setText("");
    }

    public void setListener(PasswordListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the host's answer to a C request. Success marks the fragment verified and redraws
     * the stage, so the next entry counts as a new PIN. Failure only empties the input, and if the
     * error code is TLS_MNM_1022 before any new PIN was taken, it also shows the error
     * description.
     */
    public void onAuthResult(boolean success, String errorCode) {

        if (success) {
            verified = true;

            initData(false);

        } else {
            if (TextUtils.isEmpty(firstPassword) && "TLS_MNM_1022".equals(errorCode)) {
                ViewUtil.setHtmlText(binding.descriptionTV, getContext().getString(R.string.benefitbox_password_confirm_error_description));
            }

            binding.hiddenET.setText("");
        }
    }

    public void onInputClick(View view) {
        if (!UiUtil.isDoubleClick()) {
            if (view.getId() == R.id.inputPasswordLL) {
                ViewUtil.toggleSoftInput(getContext(), binding.hiddenET, true);
            }
        }
    }

    public void onResetClick(View view) {
        if (!UiUtil.isDoubleClick()) {
            if (view.getId() == R.id.resetPasswordBT) {
                if (listener != null) {
                    listener.onResetPassword();
                    AnalyticsTracker.trackActionEvent("혜택함_비밀번호", "비밀번호_초기화_하기", "");

                }
            }
        }
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            // For example, with 2 characters entered, dots 0 and 1 show * and dots 2 and 3 are
            // blank.
            for (int i = 0; i < pinDots.length; i++) {
                if (i < charSequence.length()) {
                    pinDots[i].setText("*");

                } else {
                    pinDots[i].setText("");
                }
            }

            // Acts only when exactly four characters are present; any other length only updates
            // the dots.
            if (charSequence.length() == 4) {
                String password = binding.hiddenET.getText().toString();

                if (TextUtils.isEmpty(firstPassword)) {
                    // && binds tighter than ||, so this reads as (not CHANGE and not CONFIRM) or
                    // verified. SETTING and DISABLE always pass; CHANGE and CONFIRM pass only
                    // after verification.
                    if (uiType != UiType.CHANGE && uiType != UiType.CONFIRM || verified) {
                        if (uiType == UiType.DISABLE) {
                            if (listener != null) {
                                listener.onPasswordSet(uiType, EPasswordSetType.D, password);
                            }
                        } else {
                            // Keeps the first entry and moves to the confirm stage. initData then
                            // clears the field for the second entry.
                            firstPassword = password;
                            initData(true);
                        }
                    } else {
                        if (listener != null) {
                            // Unverified CHANGE or CONFIRM sends the entry with C for checking,
                            // and the result comes back through onAuthResult.
                            listener.onPasswordSet(uiType, EPasswordSetType.C, password);
                        }
                    }
                } else {
                    // A mismatched second entry sends nothing and stays in the field. Only the
                    // description set below shows the mismatch.
                    if (firstPassword.equals(password)) {
                        ViewUtil.toggleSoftInput(getContext(), binding.hiddenET, false);

                        if (listener != null) {
                            // Sends the first entry, which at this point equals the second, with
                            // S.
                            listener.onPasswordSet(uiType, EPasswordSetType.S, firstPassword);
                        }
                    }
                }
            }

            if (charSequence.length() > 0 && !TextUtils.isEmpty(firstPassword)) {
                // While re-entering, the typed text is checked as a prefix of the first PIN. With
                // 1234 stored, 12 keeps the normal description and 13 shows the error text.
                if (firstPassword.startsWith(binding.hiddenET.getText().toString())) {
                    binding.descriptionTV.setText(R.string.benefitbox_password_confirm_description);
                } else {
                    ViewUtil.setHtmlText(binding.descriptionTV, getContext().getString(R.string.benefitbox_password_confirm_error_description));
                }
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }
    };
}
