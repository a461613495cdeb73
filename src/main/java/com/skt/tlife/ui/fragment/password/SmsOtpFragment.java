/*
 * Takes a phone number and an SMS one-time code and reports both to an SmsOtpListener. onSendClick
 * checks the number against a mobile-number pattern and asks the listener to send, with a flag
 * saying whether a resend was requested. onConfirmClick passes the number and code on once both
 * are non-empty. When the host calls onResendRequested, a java.util.Timer counts down three
 * minutes on a background thread. Each remaining second is posted to timerHandler, which updates
 * the text on the thread that created the handler. stopTimer cancels the count and drops pending
 * messages, and onDestroyView calls it.
 */
package com.skt.tlife.ui.fragment.password;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.skt.common.log.Logger;
import com.skt.tlife.R;
import com.skt.tlife.databinding.SmsOtpFragmentBinding;
import com.skt.tlife.dialog.DialogUtils;
import com.skt.tlife.dialog.UiUtil;
import com.skt.tlife.ui.base.BaseFragment;

import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Pattern;

public class SmsOtpFragment extends BaseFragment {

    // UI
    private SmsOtpFragmentBinding binding;

    /**
     * False until onResendRequested runs; after that every send reports resend as true, and
     * nothing here sets it back.
     */
    private boolean resendRequested = false;

    // [Listener]

    private SmsOtpListener listener;

    public interface SmsOtpListener {
        void onSend(boolean resend, String phone);
        void onConfirm(String phone, String otp);
    }

    // XXX: 요청시 시간 남은것 타이머 체크
    private Handler timerHandler = new Handler() {
        // Built with the no-argument constructor, so it delivers on the looper of the thread that
        // created the fragment. This lets ticks from the Timer thread update views there.
        @Override
        public void handleMessage(Message msg) {
            // Message 0 carries the remaining seconds in arg1, split into minutes and seconds, so
            // 125 gives 2 and 5. Message -1 marks the end: the phone field is enabled again and
            // the timer stopped.
            switch (msg.what) {
                case 0: {
                    int min = msg.arg1 / 60;
                    int sec = msg.arg1 % 60;

                    String remainTimeText = getContext().getString(R.string.sms_otp_remain_time, min, sec);
                    binding.remainTimeText.setText(remainTimeText);
                    break;
                }

                case -1: {
                    binding.phoneEditText.setEnabled(true);
                    stopTimer();
                    break;
                }
            }

        }
    };

    public static SmsOtpFragment newInstance() {
        return new SmsOtpFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_sms_otp;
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
        stopTimer();
        super.onDestroyView();
    }

    private void initView(@NonNull View view) {
        Logger.verbose(">> initView()");

        binding.setViewModel(this);
    }

    private void initData() {
        Logger.verbose(">> initData()");

        // Shows the full three minutes before any countdown has started, matching the first tick
        // of startTimer.
        String remainTimeText = getContext().getString(R.string.sms_otp_remain_time, 3, 0);
        binding.remainTimeText.setText(remainTimeText);
    }

    // [Listener Helper]

    public void setListener(SmsOtpListener listener) {
        this.listener = listener;
    }

    public void onResendRequested() {
        // Stops first so that a running countdown is replaced by a fresh three minutes. Otherwise
        // startTimer's null check would ignore the new start.
        resendRequested = true;

        binding.resendButton.setText(R.string.sms_otp_resend_number_btn);
        stopTimer();
        startTimer();
    }

    public void onSendClick(View v) {
        if (!UiUtil.isDoubleClick()) {
            if (v.getId() == R.id.sendOtpNumBT) {
                String phone = binding.phoneEditText.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    DialogUtils.showMessageById(getActivity(), R.string.popup_empty_phone_number);

                } else if (!isValidPhone(phone)) {
                    // A number that fails the pattern gets the same message as an empty one.
                    DialogUtils.showMessageById(getActivity(), R.string.popup_empty_phone_number);

                } else {
                    // The code field is enabled as soon as a valid number is submitted, before the
                    // listener is called.
                    binding.otpNumberEditText.setEnabled(true);

                    if (listener != null) {
                        listener.onSend(resendRequested, phone);
                    }
                }
            }
        }
    }

    public void onConfirmClick(View v) {
        if (!UiUtil.isDoubleClick()) {
            if (v.getId() == R.id.confirmBT) {
                String phone = binding.phoneEditText.getText().toString();
                String otp = binding.otpNumberEditText.getText().toString();

                if (TextUtils.isEmpty(phone)) {
                    DialogUtils.showMessageById(getActivity(), R.string.popup_empty_phone_number);

                } else if (TextUtils.isEmpty(otp)) {
                    DialogUtils.showMessageById(getActivity(), R.string.popup_empty_otp_number);

                } else {
                    if (listener != null) {
                        // The values are read again from the fields. With no listener, the click
                        // does nothing further.
                        listener.onConfirm(binding.phoneEditText.getText().toString(), binding.otpNumberEditText.getText().toString());
                    }
                }
            }
        }
    }

    // [Timer]

    int remainingSeconds;
    private Timer timer;

    private static boolean isValidPhone(String phone){
        // For example, 010-1234-5678, 011 123 4567 and 0101234567 (with a 3-digit middle group)
        // all match. A prefix outside 010 to 019 or any other separator fails, while surrounding
        // whitespace is allowed.
        String regex = "^\\s*(010|011|012|013|014|015|016|017|018|019)(-|\\)|\\s)*(\\d{3,4})(-|\\s)*(\\d{4})\\s*$";
        return Pattern.compile(regex).matcher(phone).matches();
    }

    private void startTimer() {
        // The null check makes a second start a no-op while a countdown is running.
        if (timer == null) {
            // Fires at once and then every 1000 ms. The ticks show 3:00 down to 0:00, and with the
            // 0:00 tick -1 is sent.
            remainingSeconds = 60 * 3;

            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // arg1 takes remainingSeconds as read when the message is built, before the
                    // decrement below.
                    timerHandler.sendMessage(timerHandler.obtainMessage(0, remainingSeconds, 0));

                    remainingSeconds--;

                    if (remainingSeconds < 0) {
                        // 시간 종료.
                        timerHandler.sendEmptyMessage(-1);
                    }
                }
            }, 0, 1000);
        }
    }

    private void stopTimer() {
        if (timer != null) {
            // cancel stops future runs. Removing queued messages keeps a late tick or end message
            // from reaching the views after a stop or after the view is destroyed.
            timer.cancel();
            timer = null;
            timerHandler.removeCallbacksAndMessages(null);
        }
    }

}
