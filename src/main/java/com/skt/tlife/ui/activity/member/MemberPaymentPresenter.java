/*
 * Runs a payment flow inside one activity container: it shows a PaymentFragment, swaps in an
 * InipayFragment when a payment method is picked, and after a successful payment fetches the
 * benefit detail and shows the PaymentFragment again in its completed state. The arguments Bundle
 * is shared state: it is handed to both fragments, and the benefit lookup writes the taken
 * coupon's payment fields into it before the completed screen is built. onLoadBenefitData reads
 * the Bundle directly, so setArguments has to be called first. A failed payment, a missing coupon
 * or a request error finishes the activity.
 */
package com.skt.tlife.ui.activity.member;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.skt.common.log.Logger;
import com.skt.core.errorcode.ServiceResult;
import com.skt.core.serverinterface.command.benefit.BenefitDetailRequest;
import com.skt.core.serverinterface.data.benefit.BenefitDetailData;
import com.skt.core.serverinterface.data.common.CommonBeCpnObInfo;
import com.skt.tlife.R;
import com.skt.tlife.dialog.DialogUtils;
import com.skt.tlife.ui.args.LaunchArgs;
import com.skt.tlife.ui.args.RequestHandler;
import com.skt.tlife.ui.base.BasePresenter;
import com.skt.tlife.ui.base.BaseView;
import com.skt.tlife.ui.fragment.member.InipayFragment;
import com.skt.tlife.ui.fragment.member.PaymentFragment;

public class MemberPaymentPresenter extends BasePresenter {

    /**
     * Set by attachView and cleared by detachView, so getView returns null before attach and after
     * detach.
     */
    private PaymentView paymentView;
    /**
     * Read by every screen step and updated by onLoadBenefitData, so each fragment created later
     * sees the PAY_* values added here.
     */
    private Bundle arguments;

    /**
     * Handed to each PaymentFragment built in loadLoginTidData, so it serves both the info state
     * and the completed state of that fragment.
     */
    private PaymentFragment.PaymentListener paymentInfoListener = new PaymentFragment.PaymentListener() {
        @Override
        public void onBlackButtonClick() {
            // 회원정보 Fragment Back(X)버튼 선택
            goPage(LaunchArgs.createHomePanelOnlyArgs(getActivityId(), 2));
            finishActivity();
        }

        @Override
        public void onPaymentMethodSelected(PaymentActivity.PaymentMethod paymentMethod) {
            // 결제수단 선택
            goPayment(paymentMethod);
        }

        @Override
        public void onCompleteConfirm() {
            // 닫기버튼 선택
            finishActivity();
        }
    };

    /**
     * Given to the InipayFragment in goPayment; a true result starts the benefit lookup that leads
     * to the completed screen, and a false result closes the activity.
     */
    private InipayFragment.OnPayClickListener paymentListener = new InipayFragment.OnPayClickListener() {
        @Override
        public void onComplete(boolean isCorrect) {
            Logger.verbose(">> onResultPayment()");

            if(isCorrect) {
                onLoadBenefitData();
            } else {
                finishActivity();
            }
        }
    };

    @Override
    public BaseView getView() {
        return getPaymentView();
    }

    public void attachView(PaymentView view) {
        this.paymentView = view;
    }

    public void detachView() {
        paymentView = null;
    }

    public PaymentView getPaymentView() {
        return paymentView;
    }

    public void setArguments(Bundle arg) {
        this.arguments = arg;
    }

    public void loadLoginTidData(boolean isComplete) {
        Logger.verbose(">> goPaymentInfo()");

        // isComplete picks between the payment-info state and the completed state of the same
        // fragment class, and both states get the shared Bundle.
        PaymentFragment paymentFragment = PaymentFragment.newInstance(isComplete, arguments);
        paymentFragment.setPaymentListener(paymentInfoListener);

        FragmentManager manager = getBaseActivity().getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.conteinerFL, paymentFragment);
        // The back-stack entry name follows the state, so the info screen is "PAYMENT_INFO" and
        // the completed screen is "PAYMENT_COMPLETE".
        transaction.addToBackStack(isComplete ? "PAYMENT_COMPLETE" : "PAYMENT_INFO");
        transaction.commit();
    }

    /*
    *  내역을 기초로 결제 수단 별 결제
    */
    public void goPayment(PaymentActivity.PaymentMethod paymentMethod) {
        Logger.verbose(">> goPayment()");

        InipayFragment inipayFragment = new InipayFragment();
        // The chosen method and the shared Bundle go to the fragment before it is shown, so it has
        // everything it needs when it attaches.
        inipayFragment.setPaymentInfo(paymentMethod, arguments);
        inipayFragment.setOnClickToPayListener(paymentListener);

        FragmentManager manager = getBaseActivity().getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.conteinerFL, inipayFragment);
        // Naming the entry after the fragment class lets Back return to the PaymentFragment that
        // was shown before it.
        transaction.addToBackStack(inipayFragment.getClass().getName());
        transaction.commit();
    }

    /*
    * 혜택 상세 조회
    */
    public void onLoadBenefitData() {
        Logger.verbose(">> onLoadBenefitData()");

        BenefitDetailRequest request = new BenefitDetailRequest();
        // The benefit id and the coupon flag come from the Bundle under "beId" and "tlife2CpnYn";
        // getBoolean yields false if the flag is absent.
        request.setBenefitId(arguments.getString("beId"));
        request.setSubscribed(arguments.getBoolean("tlife2CpnYn")); // Tlife2 쿠폰 여부

        Logger.debug("++ onLoadBenefitData() " + "BENEFIT_ID=" + arguments.getString("beId"));
        Logger.debug("++ onLoadBenefitData() " + "IS_TLIE2_CPN=" + arguments.getBoolean("tlife2CpnYn"));

        RequestHandler handler = new RequestHandler(getBaseActivity());
        handler.request(request, RequestHandler.PopupMode.TRUE, new RequestHandler.ErrorCallback<BenefitDetailData>() {
            @Override
            public void onSuccess(BenefitDetailData resultData) {
                Logger.verbose(">> onLoadBenefitData() onSuccess");

                // The completed screen is shown only when both the benefit and its taken coupon
                // are present; otherwise the activity ends.
                if (resultData.getBenefit() != null &&
                        resultData.getBenefit().getBenefitCardData().getTakenCouponData() != null) {
                    CommonBeCpnObInfo takenCouponData = resultData.getBenefit().getBenefitCardData().getTakenCouponData();
                    if (takenCouponData == null) {
                        Logger.info("-- onSuccess() CommonBeCpnObInfo is null");
                    } else {
                        // These keys go into the same Bundle that loadLoginTidData passes on, so
                        // the completed PaymentFragment can read the order and payment data.
                        arguments.putString("PAY_PTID", takenCouponData.getpTid());
                        arguments.putString("PAY_TYPE" ,takenCouponData.getPaymentMeansCd());
                        arguments.putString("PAY_ORDER_DT", takenCouponData.getOrderDt());
                        arguments.putString("PAY_AMT", takenCouponData.getPaymentAmt());

                        // Re-enters loadLoginTidData with true, which replaces the container with
                        // the completed-state PaymentFragment.
                        loadLoginTidData(true);
                    }
                } else {
                    Logger.debug("-- onLoadBenefitData() data.getCouponOb() is null!");
                    getBaseActivity().finishActivity();
                }
            }

            @Override
            public void onError(ServiceResult serviceResult) {
                Logger.verbose(">> onLoadBenefitData() onError");
                // The error dialog's button finishes the activity, so a failed lookup never leaves
                // the user on the payment screen.
                DialogUtils.showResponseErrorMsg(getBaseActivity(), serviceResult, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        finishActivity();
                    }
                });
            }
        });
    }
}
