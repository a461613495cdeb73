/*
 * Collects a birth date for the legal-guardian consent step and routes the user by age.
 * onBirthdayClick opens a date picker capped at the session's server time. It stores the picked
 * year, month and day in fields and shows them in titleText. onCertifyClick reads those fields and
 * computes an age. It then either asks a user aged 14 or over to confirm the login path, or sends
 * a younger user to certification through the MdnSignUpPresenter listener. A birthYear of 0 means
 * no date has been chosen yet, and the reset path writes 0 back so the check starts over.
 */
package com.skt.tlife.ui.fragment.member;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.DatePicker;

import com.skt.common.log.Logger;
import com.skt.common.utility.DateUtil;
import com.skt.core.benefit.AppHelper;
import com.skt.core.session.SessionState;
import com.skt.tlife.R;
import com.skt.tlife.analytics.AnalyticsTracker;
import com.skt.tlife.databinding.AgentAgreeBinding;
import com.skt.tlife.dialog.DialogUtils;
import com.skt.tlife.dialog.UiUtil;
import com.skt.tlife.ui.activity.member.MdnSignUpPresenter;
import com.skt.tlife.ui.base.BaseFragment;

import java.util.Calendar;

/**
 * 법정대리인 동의 Fragment
 */

public class AgentAgreeFragment extends BaseFragment {

    // UI
    private AgentAgreeBinding binding;

    /**
     * Takes no arguments: the birth fields start at zero, and the listener must be supplied
     * separately through setListener.
     */
    public static AgentAgreeFragment newInstance() {
        return new AgentAgreeFragment();
    }

    // [생년월일]

    private int birthYear, birthMonth, birthDay;


    @Override
    public int getLayoutResId() {
        return R.layout.fragment_agent_agree;
    }

    @Override
    public void bindView(View fragmentView) {
        // The binding must exist before initView and before any click handler runs, because every
        // handler writes through it.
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

        // Makes this fragment available to the layout as its member variable, so layout
        // expressions can reach the public click methods.
        binding.setMember(this);
    }

    private void initData() {
        Logger.verbose(">> initData()");

    }

    // [Listener]
    
    private MdnSignUpPresenter listener;
    
    /**
     * Stays null until set. Each use below is guarded, so with no listener a click ends after its
     * dialog or analytics event.
     */
    public void setListener(MdnSignUpPresenter listener) {
        this.listener = listener;
    }

    public void onCertifyClick(View view) {
        if (!UiUtil.isDoubleClick()) {
            if (view.getId() == R.id.phoneBT) {
                Logger.verbose(">> onClickToCertification()");

                // Zero is the unset marker. The picker never stores year 0, so only a fresh
                // fragment or the reset in the 14-or-older dialog lands here.
                if (birthYear == 0) {
                    DialogUtils.showConfirmWithTitleById(getActivity(), R.string.popup_agent_agree_title, R.string.popup_agent_agree_birthday_msg, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            AnalyticsTracker.trackActionEvent("생년월일_미입력_알림", "확인", "-");
                        }
                    });

                } else {

                    // Both dates come from the session's server time rather than the device clock,
                    // the same source that caps the picker. The birth string is the year plus
                    // zero-padded month and day, so 2010, 3, 7 gives 20100307.
                    String current = DateUtil.formatTime(1, SessionState.getInstance().getServerTimeMillis());
                    String birth = String.format("%d%02d%02d", birthYear, birthMonth, birthDay);

                    int age = AppHelper.calculateAge(birth, current);
                    Logger.debug("++ age=" + age);

                    // At 14 or older, a yes/no dialog asks whether to continue to
                    // loadLoginTidData(false). Under 14, the flow goes straight to
                    // goCertification.
                    if (14 <= age) {
                        DialogUtils.showYesNoWithTitleById(getActivity(), R.string.popup_title_confirm, R.string.popup_age_over_14_msg, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (which == DialogInterface.BUTTON_POSITIVE) {
                                    if (listener != null) {
                                        AnalyticsTracker.trackActionEvent("14세_이상_알림", "예", "-");
                                        listener.loadLoginTidData(false);

                                    }

                                } else if (which == DialogInterface.BUTTON_NEGATIVE) {
                                    AnalyticsTracker.trackActionEvent("14세_이상_알림", "아니요", "-");
                                    // Answering no clears the date back to the unset state and
                                    // restores the hint. The next certify click then shows the
                                    // missing-birthday dialog again until a new date is picked.
                                    birthYear = 0;
                                    birthMonth = 0;
                                    birthDay = 0;
                                    binding.titleText.setText(R.string.agent_agree_birthday_hint);
                                }
                            }
                        });

                    } else {
                        AnalyticsTracker.trackActionEvent("법정대리인_동의", "휴대폰_인증", "-");

                        if (listener != null) {
                            listener.goCertification();


                        }

                    }

                }

            }
        }
    }

    public void onBirthdayClick(View view) {
        if (!UiUtil.isDoubleClick()) {
            if (view.getId() == R.id.dateTV) {
                Logger.verbose(">> onClickToDatePicker()");

                AnalyticsTracker.trackActionEvent("법정대리인_동의", "생년월일_선택", "-");

                Calendar calendar;
                calendar = Calendar.getInstance();
                // The picker opens on the server-time date, and this same calendar value later
                // caps the selectable range.
                calendar.setTimeInMillis(SessionState.getInstance().getServerTimeMillis());

                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);
                int day = calendar.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog dialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        birthYear = year;
                        // DatePicker months are zero-based, so one is added here. The stored month
                        // runs from 1 to 12, which the birth string in onCertifyClick relies on.
                        birthMonth = month + 1;
                        birthDay = dayOfMonth;

                        String text = String.format("%d.%02d.%02d", birthYear, birthMonth, birthDay);

                        // 생년월일 안내 문구 자리에 선택한 날짜를 표시함.
                        binding.titleText.setText(text);

                    }
                }, year, month, day);
                // Forbids dates after the server-time now, so a future birth date and a negative
                // age cannot be chosen.
                dialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
                dialog.setTitle("날짜 설정");
                dialog.show();
            }
        }
    }
}
