/*
 * Shows a purchase screen in one of two modes, chosen by the IS_COMPLETE argument. Before payment
 * it inflates a panel with prices and payment methods; after payment it inflates an order summary
 * panel. newInstance stores the mode and a pay-info Bundle as arguments, and onCreate reads them
 * back. bindView sets the titles, buttons and stub for the chosen mode, and onViewCreated fills
 * the shared banner, title, period and company fields. Button clicks go through onClickButton to a
 * PaymentListener set by the host, and each listener call is skipped while none is set.
 */
package com.skt.tlife.ui.fragment.member;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.ViewStubCompat;
import android.view.View;

import com.skt.common.log.Logger;
import com.skt.common.utility.AppUtils;
import com.skt.common.utility.DateUtil;
import com.skt.common.utility.FormatUtils;
import com.skt.common.utility.ViewUtil;
import com.skt.core.session.SessionState;
import com.skt.tlife.R;
import com.skt.tlife.analytics.AnalyticsTracker;
import com.skt.tlife.databinding.PaymentBinding;
import com.skt.tlife.databinding.PaymentCompleteInfoBinding;
import com.skt.tlife.databinding.PaymentInfoBinding;
import com.skt.tlife.dialog.DialogUtils;
import com.skt.tlife.dialog.UiUtil;
import com.skt.tlife.ui.activity.member.PaymentActivity;
import com.skt.tlife.ui.args.ImageManager;
import com.skt.tlife.ui.base.BaseFragment;

public class PaymentFragment extends BaseFragment {

    /**
     * Callbacks the host receives from onClickButton. onPaymentMethodSelected carries CARD when
     * the card radio is checked and PHONE otherwise.
     */
    public interface PaymentListener {
        void onBlackButtonClick();
        void onPaymentMethodSelected(PaymentActivity.PaymentMethod paymentMethod);
        void onCompleteConfirm();
    }

    private PaymentBinding binding;

    private PaymentListener paymentListener;

    /**
     * These bindings stay null until inflateListener binds the inflated panel. setupView inflates
     * only the stub for the current mode, so only one of the two is ever set.
     */
    private PaymentInfoBinding paymentInfoBinding = null;
    private PaymentCompleteInfoBinding paymentCompleteBinding = null;

    /**
     * Read once in onCreate. It selects the title, the stub, the button labels and what the red
     * button does.
     */
    private boolean isComplete;
    /**
     * Display data for both modes. Every read is guarded by a null check, and missing keys fall
     * back to the Bundle defaults of null, 0 or false.
     */
    private Bundle payInfo;

    /**
     * Packs the mode flag and the pay-info Bundle into fragment arguments, so onCreate can read
     * them again when the system recreates the fragment.
     */
    public static PaymentFragment newInstance(boolean isComplete, Bundle payInfo) {
        PaymentFragment fragment = new PaymentFragment();
        Bundle args = new Bundle();
        args.putBoolean("IS_COMPLETE", isComplete);
        args.putBundle("PAY_INFO", payInfo);

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments, isComplete stays false and payInfo stays null, which gives the
        // payment-entry mode with no data filled in.
        if (getArguments() != null) {
            isComplete = getArguments().getBoolean("IS_COMPLETE");
            payInfo = getArguments().getBundle("PAY_INFO");
        }

    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_payment;
    }

    @Override
    public void bindView(View view) {
        // initData later writes through this binding, so it depends on this assignment having run
        // first.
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

        if (!isComplete) {
            binding.titleBar.setTitle(R.string.payment_name);
            // A stub leaves its parent once inflated and cannot be inflated again, so the parent
            // check skips a stub that was already replaced. The listener is attached before
            // inflate() so that onInflate sees the new panel.
            if (binding.paymentInfoVS != null && binding.paymentInfoVS.getParent() != null) {
                binding.paymentInfoVS.setOnInflateListener(inflateListener);
                binding.paymentInfoVS.inflate();
            }
            binding.payCancelBT.setText(R.string.payment_name);
            // In the entry mode payBT is hidden, leaving payCancelBT labelled with the payment
            // title.
            binding.payBT.setVisibility(View.GONE);
        } else {
            binding.titleBar.setTitle(R.string.payment_complete_name);
            if (binding.paymentCompleteVS != null && binding.paymentCompleteVS.getParent() != null) {
                binding.paymentCompleteVS.setOnInflateListener(inflateListener);
                binding.paymentCompleteVS.inflate();
            }
            binding.payBT.setText(R.string.payment_purchase_list);
            binding.payCancelBT.setText(R.string.payment_coupon_use);
            // The completed mode shows both buttons, labelled for the purchase list and for coupon
            // use.
            binding.payBT.setVisibility(View.VISIBLE);
        }

        // The banner width is the display width minus a dp12 margin on each side, and its height
        // is half that width. For example, a 1080 px display with 36 px margins gives a width of
        // 1008 and a height of 504; integer division drops any odd pixel.
        int width = AppUtils.getDisplayWidth(getActivity()) - UiUtil.getDimenPixelSize(getContext(), R.dimen.dp12) * 2;
        binding.bannerIV.getLayoutParams().height = width * 168 / 336;
        // Gives the layout's data-binding variable this fragment.
        binding.setFragment(this);
    }

    private void initData() {
        Logger.verbose(">> initData()");

        // With no payInfo, the banner, title, period and company fields keep their layout
        // defaults. The period text wraps the raw PAY_DATE string in a formatted resource string.
        if (payInfo != null) {
            // Display
            String imgUrl = payInfo.getString("PAY_IMG_URL");
            String title = payInfo.getString("PAY_TITLE");
            String date = payInfo.getString("PAY_DATE");
            String companyName = payInfo.getString("PAY_ALL_CMPY_NM");

            ImageManager.getInstance(getContext()).displayImageFitWidth(binding.bannerIV, imgUrl);
            ViewUtil.setText(binding.titleTV, title);
            ViewUtil.setText(binding.periodTV, getContext().getString(R.string.payment_period, date));
            ViewUtil.setText(binding.companyNameTV, companyName);
        }
    }

    /**
     * Chooses the panel by the inflated root's id, binds it and fills it from payInfo. The stub
     * calls this from inside inflate(), so it has run by the time setupView returns.
     */
    private ViewStubCompat.OnInflateListener inflateListener = new ViewStubCompat.OnInflateListener() {

        @Override
        public void onInflate(ViewStubCompat stub, View inflated) {
            switch (inflated.getId()) {
                case R.id.paymentInfoLL: {
                    paymentInfoBinding = DataBindingUtil.bind(inflated);
                    if (payInfo != null) {
                        // PAY_SALE_PRICE is the amount charged, and the discount line is the
                        // difference. For example, a price of 10000 and a sale price of 8000 show
                        // 10000, 2000 and 8000.
                        int price = payInfo.getInt("PAY_PRICE");
                        int salePrice = payInfo.getInt("PAY_SALE_PRICE");
                        boolean isMobile = payInfo.getBoolean("PAY_MOBILE");
                        boolean isCreditCard = payInfo.getBoolean("PAY_CREDIT_CARD");

                        ViewUtil.setText(paymentInfoBinding.prodPrice, FormatUtils.formatNumber(price));
                        ViewUtil.setText(paymentInfoBinding.salePrice, FormatUtils.formatNumber(price - salePrice));
                        ViewUtil.setText(paymentInfoBinding.paymentPrice, FormatUtils.formatNumber(salePrice));
                        // Each method radio is visible only when its flag is true. A missing flag
                        // reads as false and hides that radio, so with neither flag no method can
                        // be picked.
                        paymentInfoBinding.phoneRadio.setVisibility(isMobile ? View.VISIBLE : View.GONE);
                        paymentInfoBinding.cardRadio.setVisibility(isCreditCard ? View.VISIBLE : View.GONE);
                    }
                }
                break;
                case R.id.paymentCompleteRL: {
                    paymentCompleteBinding = DataBindingUtil.bind(inflated);
                    if (payInfo != null) {
                        String orderDt = payInfo.getString("PAY_ORDER_DT");
                        String amount = payInfo.getString("PAY_AMT");
                        String ptid = payInfo.getString("PAY_PTID");
                        String payType = payInfo.getString("PAY_TYPE");

                        ViewUtil.setText(paymentCompleteBinding.period, orderDt + " 까지");
                        ViewUtil.setText(paymentCompleteBinding.orderNum, ptid);
                        // Only these two type codes set a label. Any other value leaves
                        // paymentType with its layout text.
                        if ("PR00201".equals(payType)) {
                            ViewUtil.setText(paymentCompleteBinding.paymentType, "신용카드");
                        } else if ("PR00202".equals(payType)) {
                            ViewUtil.setText(paymentCompleteBinding.paymentType, "휴대폰");
                        }
                        ViewUtil.setText(paymentCompleteBinding.paymentPrice, FormatUtils.formatDecimal(amount));
                    }
                }
                break;
            }
        }
    };

    public void setPaymentListener(PaymentListener paymentListener) {
        Logger.verbose(">> setOnClickToPaymentListener()");
        this.paymentListener = paymentListener;
    }

    /**
     * Single click handler for this screen's buttons, and clicks that UiUtil.isDoubleClick reports
     * are dropped. The black button always goes to onBlackButtonClick. The red button depends on
     * the mode: before payment it checks the time window and the method choice, and after payment
     * it calls onCompleteConfirm.
     */
    public void onClickButton(View view) {
        if (!UiUtil.isDoubleClick()) {
            Logger.verbose(">> onClickToButton()");
            switch (view.getId()) {
                case R.id.paymentBlackBT:
                    if (paymentListener != null) {
                        paymentListener.onBlackButtonClick();
                    }
                    break;
                case R.id.paymentRedBT:
                    if (!isComplete) {
                        // Near midnight (23:30 to 00:30 server time) only this popup appears and
                        // the click stops here; its positive button only logs.
                        if(!DateUtil.isNotNearMidnight(SessionState.getInstance().getServerTimeMillis())) {
                            DialogUtils.showConfirmById(getActivity(), R.string.popup_message_be_de_p46, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if (which == DialogInterface.BUTTON_POSITIVE) {
                                        Logger.info("++ onClickToButton::onClick() 결제시간이 아니다.");
                                    }
                                }
                            });
                            break;
                        }
                        // This path reads paymentInfoBinding, which is set only when the info stub
                        // was inflated in the entry mode. Card wins if it is checked; otherwise
                        // PHONE is reported, because one of the two radios must be checked to get
                        // here.
                        if (paymentInfoBinding.phoneRadio.isChecked() || paymentInfoBinding.cardRadio.isChecked()) {
                            if (paymentListener != null) {
                                paymentListener.onPaymentMethodSelected(paymentInfoBinding.cardRadio.isChecked() ? PaymentActivity.PaymentMethod.CARD : PaymentActivity.PaymentMethod.PHONE);
                            }
                        } else {
                            // With no method chosen, this dialog's listener checks the first
                            // visible radio, phone before card, whichever button closes the
                            // dialog. It does not go on with the payment, so the user has to press
                            // the button again.
                            DialogUtils.showConfirmById(getActivity(), R.string.toast_payment_select_type, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    AnalyticsTracker.trackActionEvent("결제_정보_선택_요청", "확인", "-");
                                    if (paymentInfoBinding.phoneRadio.getVisibility() == View.VISIBLE) {
                                        paymentInfoBinding.phoneRadio.setChecked(true);
                                    } else if (paymentInfoBinding.cardRadio.getVisibility() == View.VISIBLE) {
                                        paymentInfoBinding.cardRadio.setChecked(true);
                                    }
                                }
                            });
                        }
                    } else {
                        // In the completed mode the red button only confirms; no time or method
                        // checks apply.
                        if (paymentListener != null) {
                            paymentListener.onCompleteConfirm();
                        }
                    }
                    break;
            }

        }

    }

}
