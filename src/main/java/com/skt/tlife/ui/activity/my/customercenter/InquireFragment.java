/*
 * Shows a customer-inquiry form with a category picker, a title field and a content field. The
 * content field is prefilled with a template holding the masked phone number, device model and app
 * version code. onCreate builds an InquireSubmitPresenter with this fragment as its listener,
 * onActivityCreated binds the view and builds the form, and onDestroyView detaches the presenter
 * and clears the static content reference. The submit button checks category, title and content in
 * that order, asks for confirmation, then calls presenter.submitInquiry. onInquireSubmitted resets
 * the form and switches the host activity to page 1.
 */
package com.skt.tlife.ui.activity.my.customercenter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import com.skt.common.log.Logger;
import com.skt.common.utility.AppUtils;
import com.skt.core.serverinterface.data.my.common.EQuestionCategoryCode;
import com.skt.tlife.R;
import com.skt.tlife.analytics.AnalyticsTracker;
import com.skt.tlife.databinding.MyInquireBinding;
import com.skt.tlife.dialog.DialogUtils;
import com.skt.tlife.dialog.UiUtil;
import com.skt.tlife.ui.dialog.CommonDialog;

import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class InquireFragment extends BaseInquireFragment implements View.OnClickListener, InquireSubmitListener {
    TelephonyManager telephonyManager;
    int selectedIndex;
    String phoneNumber;
    static EditText contentEdit;
    private MyInquireBinding binding;
    MyInquireActivity activity;
    private int position;
    PackageInfo packageInfo = null;

    /**
     * Stores the pager position under "POSITION" so onCreate can read it back; InquirePagerAdapter
     * uses this for position 0.
     */
    public static BaseInquireFragment newInstance(int position) {
        InquireFragment fragment = new InquireFragment();
        Bundle args = new Bundle();
        args.putInt("POSITION", position);
        fragment.setArguments(args);
        return fragment;
    }

    private InquireSubmitPresenter presenter = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getArguments() is dereferenced directly, so the fragment has to be created through
        // newInstance or this throws.
        position = getArguments().getInt("POSITION");

        presenter = new InquireSubmitPresenter();
        presenter.setListener(this);

    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_my_inquire;
    }

    @Override
    public void bindView(View v) {
        activity = new MyInquireActivity();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Every later step here, including initContentView and the click handlers, uses binding,
        // so it must be created first.
        binding = DataBindingUtil.bind(getView());
        binding.inquireSelectTV.setOnClickListener(this);
        binding.myInquireBT.setOnClickListener(this);

        // Keeps the keyboard hidden when the screen opens and pans the window instead of resizing
        // it when the keyboard appears.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        initContentView(getView());
        // Covers the case where onDestroyView nulled the presenter and the view is rebuilt without
        // a new onCreate.
        if (null == presenter) {
            presenter = new InquireSubmitPresenter();
            presenter.setListener(this);
        }
    }

    @Override
    public void onDestroyView() {
        if (null != presenter) {
            presenter.detachView();
            presenter = null;
        }
        // contentEdit is static and shared by every instance, so it is cleared here to drop the
        // reference to the destroyed view.
        contentEdit = null;
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void initContentView(View view) {
        Logger.verbose(">> initView()");
        contentEdit = (EditText) view.findViewById(R.id.mContentEV);
        telephonyManager = (TelephonyManager) getContext().getSystemService(Context.TELEPHONY_SERVICE);
        // Height scales with screen width at 250/360. A 1080-pixel-wide display gives 1080 * 250 /
        // 360 = 750 pixels, and multiplying before dividing keeps integer precision.
        int height = (AppUtils.getDisplayWidth(getContext()) * 250) / 360;
        contentEdit.getLayoutParams().height = height;
        // getLine1Number can give null or an empty string; formatPhoneNumber turns both into "".
        phoneNumber = telephonyManager.getLine1Number();
        try {
            packageInfo = getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The watcher is attached before setText, so the prefilled template also passes through
        // the byte limit.
        binding.contentEV.addTextChangedListener(contentWatcher);
        // The template leaves the name and carrier lines for the user to fill in. It shows the
        // masked phone number, device model and app version code.
        binding.contentEV.setText("이름:" + "\n" + "휴대폰 번호: " + formatPhoneNumber(phoneNumber) + "\n" + "단말모델명: " + Build.MODEL + "\n" + "APP버전: " + packageInfo.versionCode + "\n" + "이통사구분(SKT/KT/LG유플러스/기타): ");
        binding.contentEV.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // While the content field is touched, the parent is told not to intercept, so the
                // field scrolls its own text. ACTION_UP hands scrolling back to the parent.
                // Returning false lets the EditText still handle the event.
                if (view.getId() == R.id.mContentEV) {
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                    switch (motionEvent.getAction() & MotionEvent.ACTION_MASK) {
                        case MotionEvent.ACTION_UP:
                            view.getParent().requestDisallowInterceptTouchEvent(false);
                            break;
                    }
                }
                return false;
            }
        });
    }

    // Masks the middle digits of a mobile number with '*'.
    private static String formatPhoneNumber(String phoneNumber) {
        try {
            // Group 1 is a 010/011/016/017/018/019 prefix, group 2 the three or four middle
            // digits, and four digits must end the string. For "01012345678", group 2 is "1234",
            // giving "010****5678". A +82 form such as "+821012345678" has no such prefix and is
            // not masked.
            Matcher matcher = Pattern.compile("(01[016789])(\\d{3,4})\\d{4}$").matcher(phoneNumber);
            if (matcher.find()) {
                String replaceTarget = matcher.group(2);
                char[] c = new char[replaceTarget.length()];
                Arrays.fill(c, '*');
                // replace swaps every occurrence of the middle digits in the string, not only the
                // matched span.
                return phoneNumber.replace(replaceTarget, String.valueOf(c));
            }
        } catch (Exception e) {
            Logger.verbose(e);
        }
        // A null or empty number gives "" because Pattern throws on null and the catch falls
        // through. Any unmatched number is returned unchanged.
        return (TextUtils.isEmpty(phoneNumber)) ? "" : phoneNumber;
    }

    /**
     * Labels shown in the dialog. sortCodes is shifted by one because index 0 is
     * QUESTION_CODE_NONE, so label i maps to sortCodes[i + 1].
     */
    private String[] sortLabels = {EQuestionCategoryCode.QUESTION_CODE_ACCOUNT_SIGNUP.getQuestionDesc(), EQuestionCategoryCode.QUESTION_CODE_APP_INSTALL.getQuestionDesc(),
            EQuestionCategoryCode.QUESTION_CODE_COUPON_USE.getQuestionDesc(), EQuestionCategoryCode.QUESTION_CODE_SERVICE_ERROR.getQuestionDesc(),
            EQuestionCategoryCode.QUESTION_CODE_ETC.getQuestionDesc()};

    EQuestionCategoryCode[] sortCodes = {EQuestionCategoryCode.QUESTION_CODE_NONE, EQuestionCategoryCode.QUESTION_CODE_ACCOUNT_SIGNUP,
            EQuestionCategoryCode.QUESTION_CODE_APP_INSTALL, EQuestionCategoryCode.QUESTION_CODE_COUPON_USE,
            EQuestionCategoryCode.QUESTION_CODE_SERVICE_ERROR, EQuestionCategoryCode.QUESTION_CODE_ETC};

    /**
     * Stays NONE until a category is confirmed in the dialog, and the submit button refuses to
     * send while it is NONE.
     */
    private EQuestionCategoryCode selectedCategory = EQuestionCategoryCode.QUESTION_CODE_NONE;

    @Override
    public void onClick(View v) {
        // Taps that isDoubleClick flags as repeated are ignored, so neither dialog opens twice.
        if (!UiUtil.isDoubleClick()) {
            switch (v.getId()) {
                case R.id.mInquireSelectTV:
                    AnalyticsTracker.trackActionEvent("고객센터", "문의종류선택", "문의종류선택팝업");
                    // selectedIndex preselects the last confirmed choice; it starts at 0, so the
                    // first label is highlighted initially.
                    DialogUtils.showListChoice(getActivity(), R.string.my_inquire_sort_popup, sortLabels, selectedIndex,
                            new CommonDialog.IndexClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which, int clickedPosition) {
                                    switch (which) {
                                        case DialogInterface.BUTTON_POSITIVE:
                                            // Only the positive button commits the choice. For
                                            // example, clickedPosition 2 shows sortLabels[2] and
                                            // sets the category to sortCodes[3], both coupon use.
                                            binding.inquireSelectTV.setText(sortLabels[clickedPosition]);
                                            selectedIndex = clickedPosition;
                                            selectedCategory = sortCodes[selectedIndex + 1];
                                            break;
                                        case DialogInterface.BUTTON_NEGATIVE:
                                            break;
                                    }
                                }
                            });

                    break;
                case R.id.mMyinquireBT:
                    // The first failing check shows a one-button notice and stops. Tapping that
                    // notice's button only logs an analytics event.
                    if (selectedCategory.getQuestionCode().equals(EQuestionCategoryCode.QUESTION_CODE_NONE.getQuestionCode())) {
                        DialogUtils.showConfirm(getActivity(), getString(R.string.my_inquire_sort_select), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                AnalyticsTracker.trackActionEvent("문의_종류_입력_확인_알림", "확인", "-");
                            }
                        });
                    } else if (binding.titleET.getText().toString().length() == 0) {
                        DialogUtils.showConfirm(getActivity(), getString(R.string.my_inquire_title_input),new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                AnalyticsTracker.trackActionEvent("제목_입력_확인_알림", "확인", "-");
                            }
                        });
                    } else if (contentEdit.getText().toString().length() == 0) {
                        DialogUtils.showConfirm(getActivity(), getString(R.string.my_inquire_content_input),new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                AnalyticsTracker.trackActionEvent("내용_입력_확인_알림", "확인", "-");
                            }
                        });
                    } else {
                        // sortCodes[selectedIndex + 1] below equals selectedCategory, since the
                        // dialog updates both together.
                        DialogUtils.showYesNoWithTitleByIdFlag(getActivity(), R.string.popup_title_confirm, R.string.my_inquire_enrollment, true,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        switch (which) {
                                            case DialogInterface.BUTTON_POSITIVE:
                                                presenter.submitInquiry(sortCodes[selectedIndex + 1], binding.titleET.getText().toString(),
                                                        contentEdit.getText().toString());
                                                AnalyticsTracker.trackActionEvent("문의하기_등록", "확인", "-");
                                                break;
                                            case DialogInterface.BUTTON_NEGATIVE:
                                                AnalyticsTracker.trackActionEvent("문의하기_등록", "취소", "-");
                                                break;
                                        }
                                    }
                                });
                    }
                    break;
            }
        }
    }

    @Override
    public void refresh() {

    }

    @Override
    public void setSelected(boolean selected) {

    }

    @Override
    public void onInquireSubmitted() {
        // Restores the initial state: the label from my_inquire_acc, category NONE, index 0, the
        // template re-applied and the title cleared.
        binding.inquireSelectTV.setText(getString(R.string.my_inquire_acc));
        selectedCategory = EQuestionCategoryCode.QUESTION_CODE_NONE;
        selectedIndex = 0;
        contentEdit.setText("이름:" + "\n" + "휴대폰 번호: " + formatPhoneNumber(phoneNumber) + "\n" + "단말모델명: " + Build.MODEL + "\n" + "APP버전: " + packageInfo.versionCode + "\n" + "이통사구분(SKT/KT/LG유플러스/기타): ");
        binding.titleET.setText("");
        // inquireActivity is supplied by InquirePagerAdapter.instantiateItem, and in that adapter
        // page 1 is InquireBreakdownFragment.
        if (inquireActivity != null) {
            inquireActivity.selectPage(1);
        }
    }

    // Keeps the content within 1000 bytes in KSC5601 by restoring the previous text.
    private TextWatcher contentWatcher = new TextWatcher() {
        // Holds the full text from before each edit, so an edit that breaks the limit can be
        // rolled back in afterTextChanged.
        String previousText;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            previousText = s.toString();
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if(contentEdit.isFocusable()){
                try {
                    contentEdit.getText().toString().getBytes("KSC5601");
                } catch (Exception e) {
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            String str = s.toString();
            try {
                // In KSC5601 a Hangul syllable takes 2 bytes and ASCII takes 1, so the cap is
                // about 500 syllables or 1000 ASCII characters. The rollback's setText runs the
                // watcher again, and that pass changes nothing when the earlier text fits. If the
                // encoding throws, the text is left unchecked.
                if( str.getBytes("KSC5601").length > 1000 ){
                    contentEdit.setText(previousText);
                    // Puts the cursor at the end, since setText would otherwise leave it at the
                    // start.
                    contentEdit.setSelection(contentEdit.getText().length());
                }
            } catch (Exception e) {
            }

        }


    };
}
