/*
 * Fills the taken-benefit layer of a benefit detail screen by choosing which view stub to inflate
 * from the benefit's category and status. bindData needs onBindingCreated to have stored the layer
 * binding in layoutBinding first. It then shows or hides the whole layer and names one stub:
 * multimedia, emoticon, purchase guide or barcode. bindBenefitData receives a data binding and
 * routes it by concrete type to one bind method. bindBarcodeLayer in turn inflates nested stubs
 * for the barcode and, for membership-only coupons, for the membership notice and card. The bind
 * methods read coupon, multimedia and download data through getBenefitCardData and membership data
 * from PolicyManager.
 */
package com.skt.tlife.ui.activity.benefit.viewholder;

import android.app.Activity;
import android.content.Context;
import android.databinding.ViewDataBinding;
import android.os.Build;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.skt.common.log.Logger;
import com.skt.common.utility.barcode.BarCode;
import com.skt.common.utility.FormatUtils;
import com.skt.common.utility.StringUtil;
import com.skt.common.utility.ViewUtil;
import com.skt.core.downloader.data.DownloadState;
import com.skt.core.downloader.download.data.DownloadData;
import com.skt.core.policy.PolicyManager;
import com.skt.core.policy.info.PolicyInfo;
import com.skt.core.benefit.BenefitUtils;
import com.skt.core.serverinterface.data.benefit.BenefitDetailData;
import com.skt.core.serverinterface.data.common.BenefitCardData;
import com.skt.core.serverinterface.data.common.BenefitInfo;
import com.skt.core.serverinterface.data.common.CommonBeCpnObInfo;
import com.skt.core.serverinterface.data.common.CommonMultiMediaObInfo;
import com.skt.core.serverinterface.data.common.EPaymentStautsCode;
import com.skt.core.serverinterface.data.my.common.EUseStatusCode;
import com.skt.tlife.R;
import com.skt.tlife.analytics.AnalyticsTracker;
import com.skt.tlife.databinding.BenefitLayerTakenInfoBinding;
import com.skt.tlife.databinding.BenefitTakenBarcodeBinding;
import com.skt.tlife.databinding.BenefitTakenKakaotalkBinding;
import com.skt.tlife.databinding.BenefitTakenMultimediaBinding;
import com.skt.tlife.databinding.BenefitTakenPurchaseGuideBinding;
import com.skt.tlife.databinding.BenefitTipMembershipBinding;
import com.skt.tlife.databinding.ViewBenefitTlifeBarcodeBinding;
import com.skt.tlife.databinding.ViewBenefitMembershipBinding;
import com.skt.tlife.dialog.DialogUtils;
import com.skt.tlife.manager.ActivityStack;
import com.skt.tlife.ui.activity.benefit.BenefitDetailActivity;
import com.skt.tlife.ui.args.DownloadController;
import com.skt.tlife.ui.args.ImageManager;
import com.skt.tlife.ui.benefit.card.DownloadButtonHelper;

import java.util.Locale;

/**
 * View Holder by ViewStub
 *
 */
public class BenefitDetailBindingHolder extends BenefitViewHolder {

    /**
     * Binding of the whole taken-benefit layer, assigned only in onBindingCreated. bindData and
     * setLayerVisibility dereference it, so it must be set before bindData runs with non-null
     * data.
     */
    private BenefitLayerTakenInfoBinding layoutBinding;     // Layer Binding

    /**
     * @param view          Adapter Item View
     */
    public BenefitDetailBindingHolder(View view) {
        super(view);
    }

    /**
     * Picks at most one child stub of layoutBinding to inflate. The category checks come before
     * the approval-status check, so a digital-content or emoticon benefit never reaches the
     * purchase guide even when pending or failed. Anything that matches no earlier branch falls
     * through to the barcode stub. With null data or a null benefit, nothing changes except the
     * log.
     */
    @Override
    public void bindData(final BenefitDetailData data) {

        Logger.verbose(">> onBindViewHolderWithData()");

        if (data != null && data.getBenefit() != null) {
            // Each bind starts from VISIBLE, so a layer hidden by an earlier call is shown again;
            // the branches below switch it back to GONE where needed.
            this.setLayerVisibility(View.VISIBLE);

            // 미획득 혜택은 이 레이어를 숨긴다.
            if (BenefitUtils.isTakenBenefit(data.getBenefit()) == false) {
                Logger.info("-- onBindViewHolderWithData() 혜택을 미획득 상태라 이 Layer는 숨김 처리한다.");
                this.setLayerVisibility(View.GONE);
            } else {
                final BenefitInfo benefitInfo = data.getBenefit();

                if (BenefitUtils.isDigitalContents(benefitInfo.getCategoryId())) {
                    // The multimedia data may be null; a null here skips the series test and still
                    // inflates the multimedia stub.
                    final CommonMultiMediaObInfo multiMediaInfo = this.getBenefitCardData(data).getTakenMultiMediaContentData();
                    // 연재물이고 완결이 아닌 경우 표시하지 않는다.
                    if (multiMediaInfo != null && multiMediaInfo.getSeriesYn() == true && multiMediaInfo.getFinYn() == false) {
                        Logger.info("-- onBindViewHolderWithData() 멀티미디어 중 시리즈 물은 이 영역을 노출하지 않는다.");
                        this.setLayerVisibility(View.GONE);
                    } else {
                        this.inflateViewStub(this.layoutBinding.multimediaLayer, data);
                    }
                } else if (BenefitUtils.isEmoticon(benefitInfo.getCategoryId())) {
                    // 이모티콘
                    this.inflateViewStub(this.layoutBinding.emoticonLayer, data);
                } else if (BenefitUtils.isApprovalPendingOrFailed(benefitInfo)) {
                    // 승인대기 또는 승인실패 일 경우 결제 정보를 표시하는 영역을 노출한다.
                    this.inflateViewStub(this.layoutBinding.purchaseGuideLayer, data);
                } else {
                    // 기타 바코드 영역
                    this.inflateViewStub(this.layoutBinding.barcodeLayer, data);
                }
            }
        } else {
            Logger.info("-- onBindViewHolderWithData() BenefitDetailData is null");
        }
    }

    /**
     * Keeps only a BenefitLayerTakenInfoBinding; any other binding type passed here is ignored and
     * leaves layoutBinding as it was.
     */
    @Override
    public void onBindingCreated(ViewDataBinding dataBinding) {
        if (dataBinding instanceof BenefitLayerTakenInfoBinding) {
            this.layoutBinding = (BenefitLayerTakenInfoBinding)dataBinding;
        }
    }

    /**
     * Routes a binding by its concrete generated type, and a type not listed here is ignored. Only
     * bindNoticeLayer works without the detail data.
     */
    @Override
    protected void bindBenefitData(ViewDataBinding dataBinding, BenefitDetailData data) {

        if (dataBinding instanceof BenefitTakenMultimediaBinding) {
            // 디지털 콘텐츠 영역
            this.bindDigitalContent((BenefitTakenMultimediaBinding)dataBinding, data);
        } else if (dataBinding instanceof BenefitTakenKakaotalkBinding) {
            // 이모티콘 쿠폰
            this.bindEmoticonCoupon((BenefitTakenKakaotalkBinding)dataBinding, data);
        } else if (dataBinding instanceof BenefitTakenPurchaseGuideBinding) {
            // 결제 가이드 영역
            this.bindPurchaseGuide((BenefitTakenPurchaseGuideBinding)dataBinding, data);
        } else if (dataBinding instanceof BenefitTakenBarcodeBinding) {
            // 획득 레이어 - 바코드 영역
            this.bindBarcodeLayer((BenefitTakenBarcodeBinding)dataBinding, data);
        } else if (dataBinding instanceof ViewBenefitTlifeBarcodeBinding) {
            // 획득 레이어 - Tlife 바코드
            this.bindTlifeBarcode((ViewBenefitTlifeBarcodeBinding)dataBinding, data);
        } else if (dataBinding instanceof BenefitTipMembershipBinding) {
            // 알아두세요! 공통 및 멤버십(T멤버십 or T'ple)
            this.bindNoticeLayer((BenefitTipMembershipBinding)dataBinding);
        } else if (dataBinding instanceof ViewBenefitMembershipBinding) {
            // 해당 영역은 TMembership Layer 영역이다.
            this.bindTMembership((ViewBenefitMembershipBinding)dataBinding, data);
        }
    }

    /**
     * 디지털 콘텐츠 Layer 노출
     * @param digitalContentBinding             Layer Binding Instance
     * @param data                              혜택 상세 데이터
     */
    private void bindDigitalContent(final BenefitTakenMultimediaBinding digitalContentBinding, BenefitDetailData data) {

        // Both areas start hidden and are shown only through the branches below, so with no end
        // date and no pending download neither appears.
        int serviceDescVisibility = View.GONE;
        int downloadButtonVisibility = View.GONE;

        final BenefitCardData cardData = this.getBenefitCardData(data);
        final CommonMultiMediaObInfo multiMediaInfo = cardData.getTakenMultiMediaContentData();
        // With no taken multimedia data neither visibility is applied, and both views keep their
        // previous state.
        if (multiMediaInfo != null) {

            final String endDate = cardData.getDigitalContentServiceEndDate();
            if (TextUtils.isEmpty(endDate) == false) {
                // The format arguments are the category's use app and the end date, and the result
                // is set as HTML.
                final String serviceEndDateText = digitalContentBinding.serviceEndDateText.getContext().getString(R.string.benefit_do_viewer_download_content
                    , cardData.getCategoryId().getUseApp()
                    , endDate);
                ViewUtil.setHtmlText(digitalContentBinding.serviceEndDateText, serviceEndDateText);
                serviceDescVisibility = View.VISIBLE;
            }

            // Download state is checked only for non-series comics and e-books; the content id
            // comes from getSeriesContentId with index 0.
            if (BenefitUtils.isComicOrEbook(cardData.getCategoryId()) && multiMediaInfo.getSeriesYn() == false) {
                // 다운로드 영역 표시 처리
                final String contentId = DownloadController.getInstance().getSeriesContentId(multiMediaInfo, 0);
                final DownloadData downloadData = DownloadController.getInstance().getDownloadData(contentId);

                // A finished download, or no download record, keeps the end-date text. A record in
                // any other state, including a null status, replaces it with the download button.
                // Example: an end date is set and the status is not COMPLETED, which gives end
                // date GONE and download VISIBLE.
                if (downloadData != null && DownloadState.COMPLETED != downloadData.getStatus()) {
                    DownloadButtonHelper.getInstance().displayDownloadLayer(
                        digitalContentBinding.downloadButton, downloadData
                    );

                    // The status can be null here, so its description is read only after this
                    // check.
                    if (downloadData.getStatus() != null) {
                        Logger.info("++ fittingMultiMedia() 다운로드 상태: " + downloadData.getStatus().getDescription());
                    }

                    // 다운로드 영역을 노출하는 경우 서비스 종료일은 숨긴다.
                    serviceDescVisibility = View.GONE;
                    downloadButtonVisibility = View.VISIBLE;
                }
            }

            ViewUtil.setVisibility(digitalContentBinding.serviceEndDateText, serviceDescVisibility);                     // 콘텐츠 서비스 종료일
            ViewUtil.setVisibility(digitalContentBinding.downloadLayout, downloadButtonVisibility);    // 디지털 콘텐츠 다운로드 영역
        }
    }

    /**
     * 혜택 획득 레이어 자체를 숨기거나 나타낸다.
     * @param visibility        숨김 또는 노출 여부 값
     */
    private void setLayerVisibility(final int visibility) {
        Logger.verbose(">> fittingDisplayThisLayer() 혜택 획득 레이어 숨김/노출 처리 Value: " + visibility);
        // Only takenLayer is toggled; the inflated child stubs keep their own visibility.
        ViewUtil.setVisibility(this.layoutBinding.takenLayer, visibility);
    }

    /**
     * 카카오 이모티콘 쿠폰 노출 처리
     * @param emoticonBinding       Layer Binding Instance
     * @param data                  혜택 상세 데이터
     */
    private void bindEmoticonCoupon(final BenefitTakenKakaotalkBinding emoticonBinding, BenefitDetailData data) {
        // When the coupon is null nothing is bound or reset, so the number text and copy button
        // keep their earlier state.
        final CommonBeCpnObInfo couponInfo = this.getBenefitCardData(data).getTakenCouponData();

        if (couponInfo == null) {
            Logger.info("-- fittingEmoticon() CommonBeCpnObInfo is null");
        } else {
            // The barcode field holds the emoticon number. It is captured here for the click
            // listener, so a click copies the value seen at bind time.
            final String barcode = couponInfo.getBarcode();
            ViewUtil.setText(emoticonBinding.emoticonNumberText, barcode);

            ViewUtil.setClickListener(emoticonBinding.copyButton, new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // An empty number shows a message dialog on the top activity instead of
                    // copying; without a top activity the click only logs.
                    if (TextUtils.isEmpty(barcode)) {
                        final Activity activity = ActivityStack.getInstance().getTopActivity();
                        if (activity != null) {
                            DialogUtils.showMessageWithTitleById(activity, R.string.popup_title_confirm, R.string.popup_message_be_de_p50);
                        } else {
                            Logger.info("++ onClick() 액티비티 콘텍스가 존재하지 않는다.");
                        }
                    } else {
                        // The analytics event is sent before the copy, so it is recorded even when
                        // copying fails.
                        AnalyticsTracker.trackActionEvent("나의_혜택", "복사", "-");

                        final Context context = v.getContext();
                        // The toast appears only when copyToClipboard reports success.
                        if (StringUtil.copyToClipboard(context, barcode) == true) {
                            Toast.makeText(context, R.string.benefit_copy_emoticon_number, Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            });
        }
    }

    /**
     * 결제 가이드 노출
     * @param pruchaseGuideBinding      Layer Binding Instance
     * @param data                      혜택 상세 데이터
     */
    private void bindPurchaseGuide(final BenefitTakenPurchaseGuideBinding pruchaseGuideBinding, BenefitDetailData data) {
        // Returns early on a null benefit, leaving every view of the guide untouched.
        final BenefitInfo benefit = data.getBenefit();
        if (benefit == null) {
            Logger.info("-- fittingPurchaseGuide() BenefitInfo is null");
            return;
        }

        // Guide and message both start hidden. A use status other than the three cases below
        // leaves both hidden and sets no message text.
        int purchaseGuideVisibility = View.GONE;
        int purchaseFailVisibility = View.GONE;

        // Zero means no message was chosen. The later check for a value above zero keeps the
        // approval-before case from setting any text resource.
        int purchaseMessageResId = 0;
        boolean isHtmlText = false;

        switch (benefit.getUseStatusCd()) {
            case USE_STATUS_APPROVAL_CANCEL: {
                // 결제 취소 상태
                purchaseMessageResId = R.string.benefit_charge_guide_cancel;
                // The cancel message is flagged as HTML, so it goes through setHtmlText below
                // rather than setTextResource.
                isHtmlText = true;
                purchaseFailVisibility = View.VISIBLE;
            }
            break;

            case USE_STATUS_APPROVAL_FAIL: {
                // 결제 차감 실패
                purchaseMessageResId = R.string.benefit_charge_guide_fail;
                purchaseFailVisibility = View.VISIBLE;
            }
            break;

            case USE_STATUS_APPROVAL_BEFORE: {
                // 결제 가이드 영역 표시
                final CommonBeCpnObInfo commonBeObInfo = this.getBenefitCardData(data).getTakenCouponData();

                if (commonBeObInfo != null) {
                    // The formatted list price gets the won suffix appended directly. The sale
                    // price is instead placed into the benefit_purchase_dc_price format string.
                    final String cpnPrice = FormatUtils.formatNumber(commonBeObInfo.getCpnPrice()) + "원";
                    ViewUtil.setText(pruchaseGuideBinding.priceText, cpnPrice);

                    final String salePrice = FormatUtils.formatNumber(commonBeObInfo.getCpnSalePrice());
                    String salePriceText = StringUtil.formatWithLocale(pruchaseGuideBinding.salePriceText.getResources().getString(R.string.benefit_purchase_dc_price), salePrice);
                    ViewUtil.setText(pruchaseGuideBinding.salePriceText, salePriceText);
                }

                purchaseGuideVisibility = View.VISIBLE;
            }
            break;
        }

        ViewUtil.setVisibility(pruchaseGuideBinding.purchaseGuideLayout, purchaseGuideVisibility);               // 결제 가이드 영역
        // The HTML path needs a string, so the resource is resolved first; the failure case takes
        // the plain resource path.
        if (isHtmlText == true) {
            // 결제 취소 상태의 경우 텍스트를 HTML Text 처리해야 한다.
            String message = pruchaseGuideBinding.messageText.getContext().getString(purchaseMessageResId);
            ViewUtil.setHtmlText(pruchaseGuideBinding.messageText, message);
        } else if (purchaseMessageResId > 0) {
            ViewUtil.setTextResource(pruchaseGuideBinding.messageText, purchaseMessageResId);     // 결제 실패 및 결제 취소 메세지 처리
        }

        // The message text is shown only for cancel and fail, so the approval-before case hides
        // any text left by an earlier bind.
        ViewUtil.setVisibility(pruchaseGuideBinding.messageText, purchaseFailVisibility);   // 결제 실패 및 결제 취소
    }

    /**
     * 바코드 레이어 노출 처리
     * @param barcodeLayerBinding           Bindinf Layer Instance
     * @param data                          혜택 상세 데이터
     */
    private void bindBarcodeLayer(final BenefitTakenBarcodeBinding barcodeLayerBinding, BenefitDetailData data) {

        // With no coupon nothing is inflated, so neither the barcode stub nor the membership stubs
        // appear.
        final CommonBeCpnObInfo couponInfo = this.getBenefitCardData(data).getTakenCouponData();

        if (couponInfo == null) {
            Logger.info("-- fittingBarcodeLayer() CommonBeCpnObInfo is null");
        } else {

            // The barcode stub is always inflated first. The membership notice and card stubs
            // follow only for membership-only coupons.
            this.inflateViewStub(barcodeLayerBinding.barcodeLayer, data);

            // 쿠폰이 T멤버십 쿠폰인 경우 멤버십 영역 노출
            if (BenefitUtils.isTMbsOnly(couponInfo) == true) {
                this.inflateViewStub(barcodeLayerBinding.membershipNoticeLayer, data);
                this.inflateViewStub(barcodeLayerBinding.membershipLayer, data);
            }
        }
    }

    /**
     * Tlife 즉시 사용하기 바코드 영역 노출
     * @param barcodeBinding            View Instance
     * @param data                      상세 혜택 데이터
     */
    private void bindTlifeBarcode(final ViewBenefitTlifeBarcodeBinding barcodeBinding, BenefitDetailData data) {

        Logger.verbose(">> fittingTlifeBarcode()");

        final BenefitInfo benefitInfo = data.getBenefit();
        final CommonBeCpnObInfo couponInfo = this.getBenefitCardData(data).getTakenCouponData();
        if (couponInfo == null) {
            Logger.info("-- fittingTlifeBarcode() CommonBeCpnObInfo is null");
        } else {

            final ImageView barcodeImage = barcodeBinding.barcodeImage;
            // These are the defaults for the usable case: guide hidden and a white image
            // background. The unusable branch replaces both.
            int guideVisibility = View.GONE;
            int colorResId = R.color.color_white;

            // isUsable splits the method: usable benefits draw the coupon and title, while
            // unusable ones show a guide message and placeholder instead.
            if (BenefitUtils.isUsable(benefitInfo) == true) {
                // For coupon code CP10302 the barcode field is passed to bindCouponImage as an
                // image URL rather than encoded as a barcode.
                if ("CP10302".equals(couponInfo.getCpnCodeCd()) == true) {
                    // 이미지형 쿠폰
                    this.bindCouponImage(barcodeImage, couponInfo.getBarcode());
                } else {
                    Logger.info("++ fittingTlifeBarcode() 바코드 이미지 노출 Barcode Number: " + couponInfo.getBarcode());
                    this.bindBarcodeView(barcodeBinding.barcodeImage, barcodeBinding.barcodeNumberText, couponInfo.getBarcode());

                    // Dimming applies only to the isDp20302 product case. The barcode fades to
                    // alpha 0.15 and its number turns grey when use is complete, or when the
                    // payment status is anything other than NONE or ORDER_COMPLETE. Example: use
                    // not complete with ORDER_COMPLETE payment leaves the barcode undimmed.
                    if (BenefitUtils.isDp20302(benefitInfo.getProdCaseCd()) == true) {
                        final EUseStatusCode useStatusCode = benefitInfo.getUseStatusCd();
                        final EPaymentStautsCode paymentStatusCode = benefitInfo.getPaymentStatusCd();

                        if (EUseStatusCode.USE_STATUS_COMPLETE == useStatusCode ||
                            (EPaymentStautsCode.PAYMENT_STATUS_CODE_NONE != paymentStatusCode && EPaymentStautsCode.PAYMENT_STATUS_ORDER_COMPLETE != paymentStatusCode)) {
                            // 사용완료 또는 결제 상태가 변경된 경우 바코드를 흐리게 표시한다.
                            Logger.info("++ fittingTlifeBarcode() 결제 완료하고, 사용완료 또는 결제 취소 한 경우바코드 영역을 딤처리함.");
                            barcodeBinding.barcodeImage.setAlpha(0.15f);

                            // 바코드 번호는 회색 처리
                            ViewUtil.setTextColor(barcodeBinding.barcodeNumberText, R.color.color_999999);
                        }
                    }
                }
                // 바코드 타이틀 표시
                final BenefitCardData cardData = this.getBenefitCardData(data);
                this.bindBarcodeTitle(cardData, barcodeBinding.barcodeTitleText);
            } else {
                // 사용 불가 표시
                colorResId = R.drawable.co_img_barcode;
                int messageId = R.string.benefit_barcode_guide;

                // Image coupons switch to the image guide message and the dimmed coupon drawable;
                // other coupons keep the barcode guide and barcode placeholder.
                if ("CP10302".equals(couponInfo.getCpnCodeCd()) == true) {
                    // 이미지형 쿠폰
                    messageId = R.string.benefit_image_guide;
                    colorResId = R.drawable.co_img_coupon_dimmed;
                }

                ViewUtil.setHtmlText(barcodeBinding.guideText, barcodeBinding.guideText.getContext().getString(messageId));
                guideVisibility = View.VISIBLE;
            }

            // Runs for both branches: white behind a drawn barcode or image, or the placeholder
            // drawable when unusable.
            ViewUtil.setBackgroundRes(barcodeImage, colorResId);    // 바코드 이미지 배경 처리
            ViewUtil.setVisibility(barcodeBinding.guideText, guideVisibility);   // 바코드 뷰 미노출 경우 안내까이드 메세지 처리
        }
    }

    /**
     * 이미지 쿠폰 형태의 이미지 처리를 위한 함수
     * @param barcodeImageView          이미지 뷰
     * @param imageUrl                  이미지 URL 주소
     */
    private void bindCouponImage(final ImageView barcodeImageView, final String imageUrl) {

        Logger.info(">> fittingImageCoupone()");

        // An empty URL shows the bundled default coupon image instead of loading anything.
        if (TextUtils.isEmpty(imageUrl) == true) {
            Logger.info("++ fittingImageCoupone() 기본 이미지 형 쿠폰");
            ViewUtil.setImageOrClear(barcodeImageView, R.drawable.co_img_coupon_normal);
        } else {
            Logger.info("++ fittingImageCoupone() 서버 이미지 형 쿠폰 URL: %s", imageUrl);

            final ImageManager imageManager = ImageManager.getInstance(barcodeImageView.getContext());
            // The image is loaded through ImageManager, scaled to fit the view width.
            imageManager.displayImageFitWidth(barcodeImageView, imageUrl);
        }
    }

    /**
     * 1차원 바코드와 바코드 번호를 표시한다.
     * @param frontImageView        바코드 이미지 뷰
     * @param backTextView          바코드 번호 텍스트 뷰
     * @param barcodeNumber         바코드 번호
     */
    private void bindBarcodeView(final ImageView frontImageView, final TextView backTextView, final String barcodeNumber) {

        // Shared by coupon barcodes and the membership card number. It draws the barcode, writes
        // the same number to the text view and forces the image visible, so an image hidden
        // earlier is shown again.
        Logger.verbose(">> displayBarcode() ##### ");

        // 전면부 1차원 바코드 노출
        BarCode.makeBarCode(frontImageView, barcodeNumber);
        // A white background is set here. In the T life barcode case, fittingTlifeBarcode sets it
        // again from colorResId, which is also white on this path.
        ViewUtil.setBackgroundRes(frontImageView, R.color.color_white);

        // 후면부 바코드에도 근거 숫자를 삽입한다.
        ViewUtil.setText(backTextView, barcodeNumber);

        // Barcode Layout Visibility 표시 처리
        ViewUtil.setVisibility(frontImageView, View.VISIBLE);
    }

    /**
     * 바코드 타이틀 표시 함수
     * @param backTextView          뒷면 바코드 근거 텍스트 뷰
     */
    private void bindBarcodeTitle(final BenefitCardData cardData, final TextView backTextView) {

        Logger.verbose(">> displayBarcodeTitle()");

        // The title is empty by default. Only launch source 10 combined with deal type 10203 reads
        // the taken price info.
        String title = "";
        if (10 == cardData.getLaunchSource()) {
            if (BenefitUtils.isDealType10203(cardData.getCpnDealType()) == true) {
                title = cardData.getTakenPriceInfo();
            }
        }

        // Skipping the set on an empty title keeps whatever text the view already had rather than
        // blanking it.
        if (TextUtils.isEmpty(title) == false) {
            Logger.info("++ displayBarcodeTitle() Title: " + title);
            ViewUtil.setText(backTextView, title);
        }
    }

    /**
     * T카드 발급 여부에 따라 유의사항 또는 결제 정보 영역을 노출한다.
     * @param noticeLayerBinding    Layer Binding Instance
     */
    private void bindNoticeLayer(final BenefitTipMembershipBinding noticeLayerBinding) {

        // Exactly one of the two areas is shown: the notice when no T card is issued, the payment
        // info when one is.
        int noticeVisibility, payInfoVisibility;

        if (false == BenefitUtils.hasTcardIssued()) {
            noticeVisibility = View.VISIBLE;
            payInfoVisibility = View.GONE;
        } else {
            noticeVisibility = View.GONE;
            payInfoVisibility = View.VISIBLE;
        }

        ViewUtil.setVisibility(noticeLayerBinding.payInfoLayout, payInfoVisibility);            // 결제 정보 영역
        ViewUtil.setVisibility(noticeLayerBinding.noticeLayout, noticeVisibility);             // 유의사항 영역
    }

    /**
     * T멤버십 카드 정보 노출
     * @param tMSLayerBinding           Layer Binding Instance
     * @param data                      혜택 데이터
     */
    private void bindTMembership(final ViewBenefitMembershipBinding tMSLayerBinding, final BenefitDetailData data) {

        // The layer needs both an issued T card and membership info. getTMembershipInfo returns
        // null on an access failure, and that hides the layer.
        final PolicyInfo info = this.getTMembershipInfo();
        int layerVisibility;

        if (BenefitUtils.hasTcardIssued() && info != null) {
            this.bindBarcodeView(tMSLayerBinding.barcodeImage, tMSLayerBinding.barcodeNumberText, info.getTcardNo());

            // remainAmt is turned into a string before formatting. Type codes 3 and 4 show points
            // only; every other type also shows the grade name, which is empty for an unknown or
            // missing grade code.
            final String point = FormatUtils.formatNumber(String.valueOf(info.getRemainAmt()));
            String pointText;
            if (3 != info.getTypeCd() && 4 != info.getTypeCd()) {
                final String gradeName = this.getTMembershipGradeName(info.getGradeCd());
                pointText = tMSLayerBinding.pointText.getContext().getString(R.string.benefit_tmembership_point, gradeName, point);
            } else {
                // T'PLE, COUPLE 은 포인트만 표시한다.
                pointText = tMSLayerBinding.pointText.getContext().getString(R.string.benefit_tmembership_point_point_only, point);
            }
            ViewUtil.setHtmlText(tMSLayerBinding.pointText, pointText);

            final String userName = info.getCustNm();
            // A non-empty name gets the T membership suffix; a null or empty name is passed on
            // unchanged.
            final String userNameText = !TextUtils.isEmpty(userName) ? userName + "님의 T멤버십" : userName;
            ViewUtil.setText(tMSLayerBinding.memberNameText, userNameText);

            // The raw number is the fallback and is kept when it is empty or when formatting
            // throws. API 21 and later format with the default locale's country code; older
            // versions use the single-argument formatNumber.
            String phoneNumber = info.getSvcMdn();
            if (!TextUtils.isEmpty(info.getSvcMdn())) {
                try {
                    phoneNumber = Build.VERSION.SDK_INT >= 21
                        ? PhoneNumberUtils.formatNumber(info.getSvcMdn(), Locale.getDefault().getCountry())
                        : PhoneNumberUtils.formatNumber(info.getSvcMdn());
                } catch (Exception e) {
                    Logger.error(e);
                }
            }
            ViewUtil.setText(tMSLayerBinding.phoneNumberText, phoneNumber);

            ViewUtil.setText(tMSLayerBinding.membershipLabelText, this.getTMembershipLabel(info.getTypeCd()));
            ViewUtil.setBackgroundRes(tMSLayerBinding.cardImage, this.getCardImageResource(info));

            // The presenter is bound only when the top activity is a BenefitDetailActivity with a
            // presenter; otherwise the binding's presenter is left as it was.
            final Activity activity = ActivityStack.getInstance().getTopActivity();
            if (activity instanceof BenefitDetailActivity && ((BenefitDetailActivity) activity).getPresenter() != null) {
                tMSLayerBinding.setPresenter(((BenefitDetailActivity) activity).getPresenter());
            }

            // The membership layout is shown only on this path; the else branch hides it, so a
            // missing card or missing info leaves no stale card visible.
            layerVisibility = View.VISIBLE;
        } else {
            Logger.info("-- fittingTMemberShipBarcode() TMemberShipInfo is null");
            layerVisibility = View.GONE;
        }

        ViewUtil.setVisibility(tMSLayerBinding.membershipLayout, layerVisibility);
    }

    /**
     * T멤버십 정보를 조회한다.
     * @return              조회 실패 시 null
     */
    private PolicyInfo getTMembershipInfo() {
        // The PolicyManager call chain may throw IllegalAccessException. It is logged and null is
        // returned, so callers must handle null.
        PolicyInfo info = null;
        try {
            info = PolicyManager.getExistingInstance().getTcardInfo();
        } catch (IllegalAccessException e) {
            Logger.error(e);
        }

        return info;
    }

    /**
     * T멤버십 또는 T'PLE 회원 등급 이름 추출 함수
     TcardInfo.getGradeCd()

     | 코드 | 등급
     +------+----------
     | O    | 일반
     | V    | VIP
     | G    | 골드
     | S    | 실버
     *
     * @param gradeCd       등급 코드
     * @return
     */
    private String getTMembershipGradeName(final String gradeCd) {
        // An empty code, or any code other than O, S, G or V, gives an empty string. O maps to a
        // Korean label, while the others use English names.
        String rtnValue = "";
        if (TextUtils.isEmpty(gradeCd)) {
            Logger.info("-- getTMemberShipGradeName() T맴버십 등급 정보가 없다.");
        } else {
            switch(gradeCd) {
                case "O":
                    rtnValue = "일반";
                break;

                case "S":
                    rtnValue = "Silver";
                break;

                case "G":
                    rtnValue = "Gold";
                break;

                case "V":
                    rtnValue = "VIP";
                break;
            }
        }

        return rtnValue;
    }

    /**
     * 멤버십 이름을 추출하여 반환한다.
     * @param typeCd
     * @return
     */
    private String getTMembershipLabel(int typeCd) {
        // Unlisted type codes, such as 2 or 6, give an empty label. Codes 1 and 9 share Ting, and
        // 5 and 7 share T membership.
        String rtnValue = "";
        switch (typeCd) {
            case 0: // 리더스클럽
                rtnValue = "Leaders Club";
            break;

            case 1:
            case 9:
                rtnValue = "Ting";
            break;

            case 3:
                rtnValue = "T’PLE";
            break;

            case 4:
                rtnValue = "COUPLE";
            break;

            case 5:
            case 7:
                rtnValue = "T membership";
            break;

            case 8:
                rtnValue = "TTL";
            break;
        }

        return rtnValue;
    }

    /**
     * Types 3 and 4 get their own card images whatever the grade. Every other type shows the VIP
     * card for grade V and the red card otherwise. Example: type 5 with grade G gives the red
     * card.
     */
    private int getCardImageResource(final PolicyInfo policyInfo) {
        int resId = R.drawable.cp_img_card_red;

        switch (policyInfo.getTypeCd()) {
            case 3:
                // T'PLE
                resId = R.drawable.cp_img_card_tple;
            break;

            case 4:
                // C'OUPLE
                resId = R.drawable.cp_img_card_couple;
            break;

            default:
                // 나머지는 VIP와 일반으로만 구분한다.
                if ("V".equals(policyInfo.getGradeCd())) {
                    resId = R.drawable.cp_img_card_vip;
                }
            break;
        }

        return resId;
    }

}
