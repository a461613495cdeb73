/*
 * Drives the two payment buttons on a benefit detail screen, covering cancellation, period
 * extension and refund of a coupon that has already been taken. A click recomputes the button
 * status from the stored detail and maps it to one of the three actions. It first checks whether
 * the coupon is already used, then shows a popup chosen through dispatchPopup. On confirmation, a
 * PurchaseboxSet request is sent with type C, P, R or E, and the reply either refreshes the screen
 * with a toast or shows a failure popup. The activity must be stored by loadSaveBenefitData and
 * the current detail by setBenefitDetail before any click, since both are read without being
 * passed in.
 */
package com.skt.tlife.ui.benefit.card;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.skt.common.log.Logger;
import com.skt.core.errorcode.ServiceResult;
import com.skt.core.benefit.BenefitUtils;
import com.skt.core.serverinterface.a.d.mybox.PurchaseboxSet;
import com.skt.core.serverinterface.data.TlifeInterfaceData;
import com.skt.core.serverinterface.data.benefit.BenefitDetailData;
import com.skt.core.serverinterface.data.common.BenefitCardData;
import com.skt.core.serverinterface.data.common.BenefitInfo;
import com.skt.core.serverinterface.data.common.CommonBeCpnObInfo;
import com.skt.core.serverinterface.data.my.box.EPurchaseType;
import com.skt.core.serverinterface.data.my.common.EUseStatusCode;
import com.skt.core.session.SessionState;
import com.skt.tlife.R;
import com.skt.tlife.analytics.AnalyticsTracker;
import com.skt.tlife.dialog.DialogUtils;
import com.skt.tlife.ui.activity.benefit.BenefitActivity;
import com.skt.tlife.ui.args.LaunchArgs;
import com.skt.tlife.ui.args.RequestHandler;
import com.skt.tlife.ui.base.BaseView;
import com.skt.tlife.ui.dialog.CommonDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 혜택 결제 관련 동작을 구현한다.
 */
public class BenefitPaymentPresenter extends BenefitBasePresenter {
    /**
     * Set by loadSaveBenefitData and returned by getView and getBenefitView; refreshView uses it
     * without a null check, so it must be set before any payment flow runs.
     */
    private BenefitActivity benefitView;
    /**
     * Holds the detail the button status is computed from; null until setBenefitDetail runs, in
     * which case every payment path only logs and returns.
     */
    private BenefitDetailData benefitDetail;

    /**
     * Returns the same activity as getBenefitView, so it is null until loadSaveBenefitData has
     * been called.
     */
    @Override
    public BaseView getView() {
        return getBenefitView();
    }
    /**
     * Only stores the activity reference; no data is fetched here.
     */
    public void loadSaveBenefitData(BenefitActivity view) {
        this.benefitView = view;
    }
    public BenefitActivity getBenefitView() {
        return benefitView;
    }


    /**
     * 결제 버튼 처리를 담당한다.
     * 서버와 결제버튼 상태는 다를 수 있으므로, 요청 전에는 반드시 확인되어야 한다. ( 화면이 갱신시 반드시 최신 상태를 유지 )
     *
     * @param view  결제 버튼
     */
    public void onPaymentButtonClick(View view) {
        Logger.verbose(">> onPaymentButtonClick()");

        // A missing detail or benefit ignores the click with just a log line, so no popup or
        // refresh happens.
        if (this.benefitDetail == null || this.benefitDetail.getBenefit() == null) {
            Logger.info("-- onPaymentButtonClick() BenefitInfo is null");
            return;
        }

        BenefitCardData cardData = this.benefitDetail.getBenefit().getBenefitCardData();
        // The status is recomputed from the current detail on every click rather than taken from
        // the button. 100 is cancel, 200 extension and 300 refund, matching the cases in
        // doPerformPayment.
        int bothButtonsType = BenefitUtils.getPaymentButtonStatus(this.benefitDetail.getBenefit().getUseStatusCd(), cardData.getTakenCouponData());

        // Any view id other than the two payment buttons falls through with no action.
        switch (view.getId()) {
            case R.id.paymentButton1BT: // 쿠폰 발급받음 + 첫번째 버튼
                // The first button acts only in the extension state; any other status means the
                // screen is stale, so it is refreshed instead of sending a request.
                if (200 == bothButtonsType) {
                    doPerformPayment(bothButtonsType);
                } else {
                    String strMessage = "기한연장 상태가 아니라서 화면을 새로고침합니다.";
                    refreshView(strMessage);
                }
                break;
            case R.id.paymentButton2BT: // 쿠폰 발급받음 + 두번째  버튼
                // 기한연장 상태에서 선택되면, 결제취소로 변경.
                if (200 == bothButtonsType) {
                    // The value 100 then takes the cancel case below, which leads to
                    // performPaymentCancel.
                    bothButtonsType = 100;
                }

                // Traced cases: status 200 on button 2 becomes 100 and reaches
                // performPaymentCancel; status 300 reaches performRefuseRequest; any other value,
                // such as 0, only refreshes with a toast.
                switch (bothButtonsType) {
                    case 100: // 결제 취소 요청
                    case 300: // 환불 신청
                        doPerformPayment(bothButtonsType);
                        break;
                    default:
                        String strMessage = "결제취소, 환불신청 상태가 아니라서 화면을 새로고침합니다.";
                        refreshView(strMessage);
                        break;
                }
                break;
        }
    }

    /**
     * Replaces the stored reference; it should be called with fresh data whenever the screen
     * reloads, since the next click reads the status from it.
     */
    public void setBenefitDetail(BenefitDetailData benefitDetail) {
        this.benefitDetail = benefitDetail;
    }

    /**
     * 화면을 갱신한다.
     * @param strMessage 메시지
     */
    private void refreshView(String strMessage) {
        Logger.info("-- doRefreshView() " + strMessage);

        // An empty message skips the toast, which is how the response handlers refresh without
        // extra text; a null context also skips it.
        if (this.getContext() != null && !TextUtils.isEmpty(strMessage)) {
            Toast.makeText(this.getContext(), strMessage, Toast.LENGTH_SHORT).show();
        }

        // Needs benefitView set by loadSaveBenefitData, as it is dereferenced directly.
        getBenefitView().refresh();
    }

    /**
     * 결제 버튼 이벤트를 처리한다.
     * @param buttonType 버튼 타입
     */
    private void doPerformPayment(int buttonType) {
        Logger.verbose(">> doPerformPayment()");

        // This guard only logs; with no detail nothing is shown to the user.
        if (this.benefitDetail == null || this.benefitDetail.getBenefit() == null) {
            Logger.info("-- doPerformPayment() BenefitDetailData is null");

        } else {
            // 쿠폰 사용완료 했는지 체크하자.
            if (checkUsedCoupon()) {
                // checkUsedCoupon has already shown popup 106 when it returns true, so the
                // requested action is dropped here.
                Logger.info("-- doPerformPayment() 쿠폰이 이미 사용중입니다. ");
                return;
            }

            // 타입에 따라서 처리하자.
            CommonBeCpnObInfo couponInfo = benefitDetail.getBenefit().getBenefitCardData().getTakenCouponData();
            // With no taken coupon there is nothing to cancel, extend or refund, so the click ends
            // after this log.
            if (couponInfo == null) {
                Logger.info("-- doPerformPayment() CommonBeCpnObInfo is null");
            } else {
                // Any value besides 100, 200 and 300 is ignored by the default branch.
                switch (buttonType) {
                    case 100: // 결제 취소 요청
                        this.performPaymentCancel(couponInfo);
                        break;
                    case 200: // 기한 연장 요청
                        this.performPeriodExtension(couponInfo);
                        break;
                    case 300: // 환불 요청
                        this.performRefuseRequest(couponInfo);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * 기한 연장을 실행한다.
     */
    private void performPeriodExtension(CommonBeCpnObInfo couponInfo) {
        Logger.verbose(">> performPeriodExtention()");

        // 기한 연장 불가인지 먼저 체크하자.
        if (!couponInfo.isPeriodExtnePosbYn()) {
            Logger.info("-- performPeriodExtention() 기한 연장 불가 MY_BE_03_01_P06");
            // A coupon flagged as not extendable gets the notice popup 105, which has no request
            // behind it; otherwise popup 102 asks for confirmation and can send an E request.
            dispatchPopup(105, couponInfo);
        } else {
            Logger.info("-- performPeriodExtention() 기한 연장 요청 MY_BE_03_01_P03");
            dispatchPopup(102, couponInfo);
        }
    }

    private void performPaymentCancel(CommonBeCpnObInfo couponInfo) {
        Logger.verbose(">> performPaymentCancel()");

        // Passing true selects the cancellation branch of performPayment.
        this.performPayment(couponInfo, true);
    }

    private void performRefuseRequest(CommonBeCpnObInfo couponInfo) {
        Logger.verbose(">> performRefuseRequest()");

        // Passing false selects the refund branch, which always uses popup 101.
        this.performPayment(couponInfo, false);
    }

    /**
     * 결제 처리 팝업을 노출한다.
     *
     * @param includePhoneNumber true: 결제 취소, false: 환불 신청
     */
    private void performPayment(CommonBeCpnObInfo couponInfo, boolean includePhoneNumber) {
        Logger.verbose(">> performPayment()");

        // 취소일 때는 팝업이 2개가 가능하다.
        if (includePhoneNumber) {
            // Cancellation has two popups: a phone payment ordered in an earlier month leads to
            // popup 104 and type P, and every other case to popup 100 and type C.
            boolean bPaymentFromPreviousMonth = isPaymentFromPreviousMonth(couponInfo);
            if (bPaymentFromPreviousMonth) {
                // 결제취소 2에 대한 팝업처리를 하자.
                Logger.info("-- performPayment() 결제 취소 처리 팝업 노출 MY_BE_03_01_P05");
                dispatchPopup(104, couponInfo);
            } else {
                // 결제취소 1에 대한 팝업 처리
                Logger.info("-- performPayment() 결제 취소 처리 팝업 노출 MY_BE_03_01_P01");
                dispatchPopup(100, couponInfo);
            }
        } else {
            // 환불 신청
            Logger.info("-- performPayment() 환불 신청 처리 팝업 노출 MY_BE_03_01_P02");
            // Popup 101 collects input and sends a type R request once it is non-empty.
            dispatchPopup(101, couponInfo);
        }
    }

    /**
     * 이미 사용 완료된 쿠폰인지 여부를 체크한다.
     */
    private boolean checkUsedCoupon() {
        Logger.verbose(">> checkUsedCoupon()");

        // Returning false here lets doPerformPayment continue, though its own guard has already
        // handled this case.
        if (this.benefitDetail == null || this.benefitDetail.getBenefit() == null) {
            Logger.info("-- checkUsedCoupon() BenefitDetailData is null");
            return false;
        }

        BenefitInfo info = this.benefitDetail.getBenefit();
        boolean doUsed = false;

        // 이미 사용완료된 쿠폰이면 사용완료 팝업 호출해야 함
        if (EUseStatusCode.USE_STATUS_COMPLETE == info.getUseStatusCd()) {
            // Even when the status is complete, a null coupon makes this return false, so
            // doPerformPayment goes on and stops at its own null check without a popup.
            CommonBeCpnObInfo cpnObjInfo = info.getBenefitCardData().getTakenCouponData();
            if (cpnObjInfo == null) {
                Logger.info("-- checkUsedCoupon() CommonBeCpnObInfo is null");
            } else {
                doUsed = true;
                // The popup is shown here as a side effect; the caller uses the return value only
                // to stop.
                dispatchPopup(106, cpnObjInfo);
            }
        }

        return doUsed;
    }

    /**
     * 팝업 종류에 따라 팝업을 노출한다.
     *
     * @param popupId 팝업종류
     */
    private void dispatchPopup(final int popupId, final CommonBeCpnObInfo couponInfo) {
        Logger.verbose(">> dispatchPopup() PopupId: " + popupId);
        // Ids 100, 101 and 104 take input, 102 confirms an extension, 105 and 106 are notices, and
        // 103 reports a failed cancellation; any other id shows nothing.
        switch (popupId) {
            case 100: { // 결제 취소 요청 (입력)
                // 팝업
                DialogUtils.showPayment(this.getBaseActivity(),
                        couponInfo, popupId,
                        new CommonDialog.TextClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which, String inputString) {
                                // Unlike popups 101 and 104, the input is not checked here, so an
                                // empty string reaches createPurchaseRequest, which then leaves
                                // the confirm number unset.
                                switch (which) {
                                    case DialogInterface.BUTTON_POSITIVE: // "예"
                                        AnalyticsTracker.trackActionEvent("결제_당월_이후_결제취소_알림", "예", "-");
                                        requestCancelPayment(EPurchaseType.C, couponInfo, inputString);
                                        break;
                                    case DialogInterface.BUTTON_NEGATIVE: // "아니요"
                                        AnalyticsTracker.trackActionEvent("결제_당월_이후_결제취소_알림", "아니요", "-");
                                        break;
                                }
                            }
                        }
                );
                break;
            }
            case 101: {  // 환불 신청(입력)
                // 팝업
                DialogUtils.showPayment(this.getBaseActivity(),
                        couponInfo, popupId,
                        new CommonDialog.TextClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which, String inputString) {
                                boolean bError;
                                switch (which) {
                                    case DialogInterface.BUTTON_POSITIVE: // "예"
                                        bError = TextUtils.isEmpty(inputString);
                                        // Empty input shows a toast and opens the same popup
                                        // again, so the dialog repeats until text is entered or
                                        // the user declines.
                                        if (bError) {
                                            showToast(R.string.toast_payment_input_phone_number);
                                            dispatchPopup(popupId, couponInfo);
                                        } else {
                                            AnalyticsTracker.trackActionEvent("환불신청_알림", "예", "-");
                                            // 환불인 경우, 결제 취소와 작업이 동일하니까, 이렇게 보내자.
                                            requestRefundPayment(couponInfo, inputString);
                                        }
                                        break;
                                    case DialogInterface.BUTTON_NEGATIVE: // "아니요"
                                        AnalyticsTracker.trackActionEvent("환불신청_알림", "아니요", "-");
                                        break;
                                }
                            }
                        }
                );
                break;
            }

            case 102: { // 기한 연장 요청 (else)
                // 팝업을 보여준다.
                DialogUtils.showPayment(this.getBaseActivity(),
                        couponInfo, popupId,
                        new CommonDialog.TextClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which, String inputString) {
                                switch (which) {
                                    case DialogInterface.BUTTON_POSITIVE: // "예"
                                        // The extension request carries no input, so the request
                                        // gets no confirm number.
                                        requestExtendPayment(couponInfo);

                                        AnalyticsTracker.trackActionEvent("기한연장_알림", "예", "-");
                                        break;
                                    case DialogInterface.BUTTON_NEGATIVE: // "아니요"
                                        AnalyticsTracker.trackActionEvent("기한연장_알림", "아니요", "-");
                                        break;
                                }
                            }
                        }
                );
                break;
            }

            case 106: { // 이미 사용된 쿠폰
                // 팝업
                DialogUtils.showPayment(this.getBaseActivity(),
                        couponInfo, popupId,
                        new CommonDialog.TextClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which, String inputString) {
                                // Any button press here is only tracked; the notice has no
                                // follow-up action.
                                AnalyticsTracker.trackActionEvent("사용완료_알림", "확인", "-");
                            }
                        }
                );
                break;
            }

            case 105: { // 기한 연장 불가 (else)
                // 팝업
                DialogUtils.showPayment(this.getBaseActivity(),
                        couponInfo, popupId,
                        new CommonDialog.TextClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which, String inputString) {
                                AnalyticsTracker.trackActionEvent("기한연장_불가_알림", "확인", "-");
                            }
                        }
                );
                break;
            }
            case 103: {  // 결제 취소 요청 실패 (else)
                // 팝업을 보여준다.

                final String title = getContext().getString(R.string.popup_default_title);
                // All four strings are read from resources before the dialog is built, which needs
                // a non-null context.
                final String message = getContext().getString(R.string.popup_payment_my_be_03_01_p04_msg);
                final String confirmString = getContext().getString(R.string.button_confirm);
                final String inquiryString = getContext().getString(R.string.popup_payment_my_be_03_01_p04_button);

                // This popup is built with explicit button labels rather than showPayment, and
                // its negative button carries the 1:1 inquiry action.
                DialogUtils.showCustomButtonsDefault(this.getBaseActivity(), title, message, confirmString, inquiryString,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Only the negative button leaves the screen, opening the inquiry
                                // page; the positive button is only tracked.
                                switch (which) {
                                    case DialogInterface.BUTTON_NEGATIVE: // button2, "1:1 문의하기"
                                        Logger.info("-- dispatchPopup::onClick() 1:1 문의하기로 이동");
                                        AnalyticsTracker.trackActionEvent("결제취소_요청_실패_알림", "1:1문의하기", "-");
                                        goInquirePage(); // 결제 취소 요청 실패
                                        break;
                                    case DialogInterface.BUTTON_POSITIVE:
                                        AnalyticsTracker.trackActionEvent("결제취소_요청_실패_알림", "확인", "-");
                                        break;
                                }
                            }
                        }
                );
                break;
            }

            case 104: { // 결제 취소 요청(매월 결제 이후) (입력)
                // 팝업
                DialogUtils.showPayment(this.getBaseActivity(),
                        couponInfo, popupId,
                        new CommonDialog.TextClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which, String inputString) {
                                boolean bError;
                                switch (which) {
                                    case DialogInterface.BUTTON_POSITIVE: // "예"
                                        bError = TextUtils.isEmpty(inputString);
                                        if (bError) {
                                            showToast(R.string.toast_payment_input_phone_number);
                                            // As in popup 101, an empty entry toasts and reopens
                                            // this popup instead of sending the request.
                                            dispatchPopup(popupId, couponInfo);
                                        } else {
                                            AnalyticsTracker.trackActionEvent("결제취소", "예", "-");
                                            // Type P marks a cancellation of a phone payment
                                            // ordered in an earlier month, while popup 100 sends
                                            // type C.
                                            requestCancelPayment(EPurchaseType.P, couponInfo, inputString);
                                        }
                                        break;
                                    case DialogInterface.BUTTON_NEGATIVE: // "아니요"
                                        AnalyticsTracker.trackActionEvent("결제취소", "아니요", "-");
                                        break;
                                }
                            }
                        }
                );
                break;
            }
            default:
                break;
        }
    }

    /**
     * 결제 취소를 요청한다.
     */
    private void requestCancelPayment(EPurchaseType purchaseType, CommonBeCpnObInfo couponInfo, String inputString) {
        Logger.verbose(">> requestCancelPayment()");

        // C and P requests go through the same purchase call; only the type differs.
        this.loadPurchaseBoxSet(purchaseType, couponInfo, inputString);
    }

    /**
     * 환불을 요청한다.
     */
    private void requestRefundPayment(CommonBeCpnObInfo couponInfo, String inputString) {
        Logger.verbose(">> requestRefundPayment()");

        // The refund reuses the purchase call with type R and the entered text as the confirm
        // number.
        this.loadPurchaseBoxSet(EPurchaseType.R, couponInfo, inputString);
    }

    /**
     * 기한연장을 신청한다.
     */
    private void requestExtendPayment(CommonBeCpnObInfo couponInfo) {
        Logger.verbose(">> requestExtendPayment()");

        // A null input makes createPurchaseRequest skip the confirm number.
        this.loadPurchaseBoxSet(EPurchaseType.E, couponInfo, null);
    }

    /**
     * 해당 결제가 이전 월의 구매건인지 여부를 체크한다.
     *
     * @param couponInfo 쿠폰 정보
     * @return 결제 방법이 휴대폰이고, 다음달인지 여부
     */
    private boolean isPaymentFromPreviousMonth(CommonBeCpnObInfo couponInfo) {
        // Returns true only when the payment method code matches the phone code, the order date
        // parses, and its year and month are earlier than those of the server time; every other
        // case returns false.
        boolean ret = false;
        final String PAYMENT_METHOD_CODE_PHONE = "PR00202"; // 결제방법 - 휴대폰

        String strPayMethod = couponInfo.getPaymentMeansCd(); // 결제방법
        boolean isPhoneAboutPayMethod = PAYMENT_METHOD_CODE_PHONE.equals(strPayMethod);
        if (isPhoneAboutPayMethod) {
            String strOrderDT = couponInfo.getOrderDt(); // 주문일

            if (TextUtils.isEmpty(strOrderDT)) {
                Logger.info("-- isPhoneAboutPayMethodAndNextMonth() 주문일이 존재하지 않는다. ");
            } else {
                // Order dates must match this full date-time pattern; any other format throws and
                // is caught below, leaving the result false.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.KOREA);
                Calendar cal = Calendar.getInstance();
                int nOrderDateYear = 0, nOrderDateMonth = 0, nCurrentDateYear = 0, nCurrentDateMonth = 0;
                try {
                    // 주문일의 년, 월 체크
                    Date orderDate = simpleDateFormat.parse(strOrderDT);
                    cal.setTime(orderDate);
                    nOrderDateYear = cal.get(Calendar.YEAR);
                    nOrderDateMonth = cal.get(Calendar.MONTH);

                    // 현재일의 년, 월 체크
                    long serverTimeMillis = SessionState.getInstance().getServerTimeMillis();
                    // The current month comes from the session's server time rather than the
                    // device clock, and both values are read through the same default-time-zone
                    // Calendar.
                    cal.setTimeInMillis(serverTimeMillis);
                    nCurrentDateYear = cal.get(Calendar.YEAR);
                    nCurrentDateMonth = cal.get(Calendar.MONTH);

                    //  주문한 달보다 현재 달이 크다면..
                    if ((nOrderDateYear < nCurrentDateYear)
                            || (nOrderDateYear == nCurrentDateYear && nOrderDateMonth < nCurrentDateMonth)) {
                        // Calendar months are zero-based, but only comparisons are made: an order
                        // in month 11 of one year against month 0 of the next is true through the
                        // year test, while the same year and month gives false.
                        Logger.info("-- isPhoneAboutPayMethodAndNextMonth() 주문한 달보다 현재 달이 크다. OD: %d, CD: %d", nOrderDateMonth, nCurrentDateMonth);
                        ret = true;
                    }
                } catch (Exception e) {
                    // Any failure while parsing or reading the calendar is logged and leaves ret
                    // false, so the cancellation falls back to popup 100.
                    Logger.error(e);
                }
            }
        }
        return ret;
    }

    /* =====================================================================
     *   1:1 문의 페이지 처리
     * =====================================================================*/

    /**
     * 1:1 문의페이지 이동한다.
     */
    private void goInquirePage() {
        Logger.verbose(">> goInquirePage()");
        // Navigation is handed to the inherited goPage with landing args built from this fixed id.
        goPage(LaunchArgs.createLandingArgs(20702));
    }

    /**
     * 토스트를 노출한다.
     *
     * @param nMessageId 표시할 메시지 ID. R.string.~ 값으로 사용한다.
     */
    private void showToast(int nMessageId) {
        // A missing context or a non-positive resource id shows nothing.
        if (this.getContext() == null || nMessageId <= 0)
            return;

        String strMessage = this.getContext().getString(nMessageId);
        Logger.info("++ showToast() Toast Message: " + strMessage);
        Toast.makeText(this.getContext(), strMessage, Toast.LENGTH_SHORT).show();
    }

    /**
     * 서버에 결제 정보를 전송하기 위한 동작을 처리하는 객체 생성한다.
     */
    private PurchaseboxSet createPurchaseRequest(EPurchaseType purchaseType, CommonBeCpnObInfo couponInfo, String inputPhoneNumber) {
        // The coupon box sequence is sent as a string together with the coupon id, for every
        // purchase type.
        PurchaseboxSet req = new PurchaseboxSet(purchaseType, String.valueOf(couponInfo.getCpnBoxSeq()), couponInfo.getCpnId());
        // A null or empty input leaves the confirm number unset, which covers extension requests
        // and empty input from popup 100.
        if (!TextUtils.isEmpty(inputPhoneNumber)) {
            req.setConfirmNumber(inputPhoneNumber);
        }
        return req;
    }

    /**
     * 쿠폰 구매 처리 API를 호출한다.
     * 결제 취소, 환불, 기한 연장 요청에 사용된다.
     */
    private void loadPurchaseBoxSet(final EPurchaseType purchaseType, final CommonBeCpnObInfo couponInfo, String inputPhoneNumber) {
        Logger.info(">> onLoadPurchaseBoxSet()");

        // A new handler is created for each request, bound to the current base activity.
        final RequestHandler requestHandler = new RequestHandler(getBaseActivity());
        requestHandler.request(createPurchaseRequest(purchaseType, couponInfo, inputPhoneNumber), RequestHandler.PopupMode.TRUE, new RequestHandler.ErrorCallback<TlifeInterfaceData>() {
            @Override
            public void onSuccess(TlifeInterfaceData response) {
                Logger.info(">> onLoadPurchaseBoxSet::onSuccess()");
                handleSuccessResponse(response, purchaseType);
            }
            @Override
            public void onError(ServiceResult code) {
                Logger.info(">> onLoadPurchaseBoxSet::onError()");
                // The inherited one-argument handler runs first, then the three-argument version
                // below, which refreshes and may show a popup.
                handleFailResponse(code);
                handleFailResponse(code, purchaseType, couponInfo);
            }
        });
    }

    /**
     * API 호출 성공시 처리
     *
     * @param response 응답 데이터
     */
    private void handleSuccessResponse(TlifeInterfaceData response, EPurchaseType purchaseType) {
        Logger.info(">> successApiResponse()");

        // The refresh runs before the response is inspected, so the screen reloads even for a null
        // response.
        refreshView(""); // 갱신
        if (response == null) {
            Logger.info("-- successApiResponse() TlifeInterfaceData is null");
        } else {
            // A toast appears only for this success code; any other code just refreshes silently.
            if ("SUC_PROC_0000".equals(response.getErrorCode())) {
                // C and P share one toast, since both are cancellations; R and E each have their
                // own.
                switch (purchaseType) {
                    case C:
                    case P:
                        showToast(R.string.toast_payment_my_be_03_01_p01);
                        break;
                    case R:
                        showToast(R.string.toast_payment_my_be_03_01_p02);
                        break;
                    case E:
                        showToast(R.string.toast_payment_my_be_03_01_p03);
                        break;
                    default:
                        Logger.info("-- successApiResponse() 잘못된 Purchase Type 입니다.");
                        break;
                }
            }
        }
    }

    /**
     * API 호출 실패시 처리
     *
     * @param container 오류 정보
     * @param purchaseType 구매 타입. 팝업 처리시 사용.
     * @param couponInfo 쿠폰 정보
     */
    private void handleFailResponse(ServiceResult container, EPurchaseType purchaseType, CommonBeCpnObInfo couponInfo) {
        Logger.info(">> failApiResponse()");
        // The screen refreshes on every failure, before the error code is inspected.
        refreshView(""); // 갱신

        // A null result or empty code ends here after the refresh, with no popup.
        if (container == null || TextUtils.isEmpty(container.getCode())) {
            Logger.info("-- failApiResponse() ErrorContainer is null");
            return;
        }

        // Known codes map to notice popups: 0010 to used coupon (106), 0011 to cancellation
        // failure (103), 0009 to extension refused (105); unknown codes show 103 for C or P, and
        // for R or E they go to the inherited one-argument handler.
        switch (container.getCode()) {
            case "ESI_CCM_0010": // 이미 사용 완료된 쿠폰 (else)
                Logger.info("-- failApiResponse() 결제 실패 사용 완료된 쿠폰입니다. MY_BE_03_01_P07");
                dispatchPopup(106, couponInfo);
                break;
            case "ESI_CCM_0011": // 결제취소 요청 실패
                Logger.info("-- failApiResponse() 결제취소 요청 실패 알림 MY_BE_03_01_P04");
                dispatchPopup(103, couponInfo);
                break;
            case "ESI_CCM_0009": // 기한연장 불가
                Logger.info("-- failApiResponse() 기한연장 불가 알림 MY_BE_03_01_P06");
                dispatchPopup(105, couponInfo);
                break;
            default:
                if (EPurchaseType.C == purchaseType || EPurchaseType.P == purchaseType) {
                    Logger.info("-- failApiResponse() 결제취소 요청 실패 알림 MY_BE_03_01_P04");
                    dispatchPopup(103, couponInfo);
                } else {
                    Logger.info("-- failApiResponse() 기타 결제 취소, 환불중 오류 발생.");
                    handleFailResponse(container);
                }
                break;
        }
    }
}
