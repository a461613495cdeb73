/*
 * Runs the terms-agreement step with two term checkboxes, a master checkbox kept in sync with
 * them, and buttons whose view ids go to the host's TermsListener. A term link reports at once.
 * Confirm reports only when both terms are checked and otherwise shows a notice dialog.
 * checkedListener, isAllChecked and the click handlers all read checkbox state through the
 * binding, so they depend on bindView having assigned it.
 */
package com.skt.tlife.ui.fragment.member;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import com.skt.common.log.Logger;
import com.skt.tlife.R;
import com.skt.tlife.analytics.AnalyticsTracker;
import com.skt.tlife.databinding.TermsFragmentBinding;
import com.skt.tlife.dialog.DialogUtils;
import com.skt.tlife.dialog.UiUtil;
import com.skt.tlife.ui.base.BaseFragment;

public class TermsFragment extends BaseFragment {
    /**
     * action is the clicked view's id, so a single callback serves every term link and the confirm
     * button.
     */
    public interface TermsListener {
        void onTermsAction(int action);
    }

    private TermsFragmentBinding binding;
    private TermsListener termsListener;

    public static TermsFragment newInstance() {
        return new TermsFragment();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_terms;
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

        binding.setViewModel(this);

        // All three boxes share one listener, which acts according to the id of the box that
        // changed.
        binding.allTermsCheckBox.setOnCheckedChangeListener(checkedListener);
        binding.oneTermsCheckBox.setOnCheckedChangeListener(checkedListener);
        binding.twoTermsCheckBox.setOnCheckedChangeListener(checkedListener);
    }

    private void initData() {
        Logger.verbose(">> initData()");
    }

    /**
     * Keeps the master box equal to "both terms checked". CompoundButton.setChecked fires only on
     * a real change, which ends the chain of callbacks. For example, checking the master with both
     * terms off checks term one, and that callback briefly unchecks the master. Checking term two
     * then re-checks the master, and its callback stops because isChecked equals all.
     */
    private CompoundButton.OnCheckedChangeListener checkedListener = new CompoundButton.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            boolean all = isAllChecked();
            switch (buttonView.getId()) {
                case R.id.allTermsCB:
                    // The guard skips the cascade when a term's callback set the master, since the
                    // master then already matches isAllChecked.
                    if (isChecked != all) {
                        binding.allTermsCheckBox.setChecked(isChecked);
                        binding.oneTermsCheckBox.setChecked(isChecked);
                        binding.twoTermsCheckBox.setChecked(isChecked);
                    }
                    break;
                case R.id.oneTermsCB:
                case R.id.twoTermsCB:
                    // Term changes only update the master and never touch the other term.
                    binding.allTermsCheckBox.setChecked(all);
                    break;
            }
        }
    };

    /**
     * Only the two term boxes count here; the master box's own state is ignored.
     */
    private boolean isAllChecked() {
        return binding.oneTermsCheckBox.isChecked() && binding.twoTermsCheckBox.isChecked();
    }

    public void setTermsListener(TermsListener termsListener) {
        this.termsListener = termsListener;
    }

    public void onTermClick(View view) {
        if (!UiUtil.isDoubleClick()) {
            if (termsListener != null) {
                termsListener.onTermsAction(view.getId());
            }
        }
    }

    /**
     * Unlike onTermClick, confirm reaches the listener only once both terms are checked. The
     * notice dialog only logs an analytics event and leaves the boxes unchanged.
     */
    public void onConfirmClick(View view) {
        if (!UiUtil.isDoubleClick()) {
            if (!isAllChecked()) {
                DialogUtils.showConfirmWithTitleById(getActivity(), R.string.popup_mdn_signup_check_title,
                        R.string.popup_mdn_signup_check_msg, new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                AnalyticsTracker.trackActionEvent("약관_동의_안내_알림", "확인", "-");
                            }
                        });

            } else {
                if (termsListener != null) {
                    termsListener.onTermsAction(view.getId());
                }
            }
        }
    }

}
