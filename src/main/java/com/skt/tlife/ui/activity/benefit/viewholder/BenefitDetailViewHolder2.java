/*
 * Draws the detail-info section of a benefit detail screen from a BenefitDetailData.
 * onBindingCreated keeps the layer binding, and bindData then inflates its view stubs: an optional
 * personal target tag block, plus either the digital content block or the coupon detail block,
 * chosen by category. bindBenefitData receives a block binding and picks the coupon or digital
 * renderer by the binding's type. The coupon renderer loads a width-scaled image asynchronously,
 * and once the image has loaded it opens a full image page when tapped. The digital renderer fills
 * the author, publisher, genre, series and synopsis rows and wires a two-line collapse/expand
 * toggle for the synopsis.
 */
package com.skt.tlife.ui.activity.benefit.viewholder;

import android.annotation.TargetApi;
import android.content.Context;
import android.databinding.ViewDataBinding;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.skt.common.log.Logger;
import com.skt.common.utility.DeviceInfo;
import com.skt.common.utility.ViewUtil;
import com.skt.core.benefit.BenefitUtils;
import com.skt.core.serverinterface.data.benefit.BenefitDetailData;
import com.skt.core.serverinterface.data.common.CommonAuthorInfo;
import com.skt.core.serverinterface.data.common.CommonBeCpnObInfo;
import com.skt.core.serverinterface.data.common.CommonMultiMediaObInfo;
import com.skt.tlife.R;
import com.skt.tlife.analytics.AnalyticsTracker;
import com.skt.tlife.databinding.BenefitDetailInfoCouponBinding;
import com.skt.tlife.databinding.BenefitDetailInfoDigitalBinding;
import com.skt.tlife.databinding.BenefitDetailTargetTagBinding;
import com.skt.tlife.databinding.BenefitLayerDetailInfoBinding;
import com.skt.tlife.dialog.UiUtil;
import com.skt.tlife.manager.PageRegistry;
import com.skt.tlife.ui.args.ImageManager;

import java.util.List;

/**
 * <p>
 * Benefit 상세 정보 영역 관련 ViewHolder
 */


public class BenefitDetailViewHolder2 extends BenefitViewHolder {



    /**
     * Layer binding captured in onBindingCreated. bindData reads its view stubs, so
     * onBindingCreated must have received a BenefitLayerDetailInfoBinding before bindData runs.
     */
    private BenefitLayerDetailInfoBinding detailBinding;
    public BenefitDetailViewHolder2(View itemView) {
        super(itemView);
    }

    /**
     * ViewHolder에서 dataBinding이 생성 될 때 데이터 바인딩 자원을 설정한다.
     *
     * @param viewDataBinding
     */
    @Override
    public void onBindingCreated(ViewDataBinding viewDataBinding) {
        // Bindings of any other type are ignored and leave detailBinding unchanged.
        if(viewDataBinding instanceof BenefitLayerDetailInfoBinding){
            detailBinding = (BenefitLayerDetailInfoBinding) viewDataBinding;
        }
    }
    /**
     * 데이터를 View Display 하거나 추가적인 로직처리를 해야할 경우 사용
     * @param data
     */
    @Override
    public void bindData(final BenefitDetailData data) {
        // The category id is required because it picks which detail block is inflated below.
        // Missing data, benefit or category id leaves every stub uninflated.
        if (null == data || data.getBenefit() == null || data.getBenefit().getCategoryId() == null){
            Logger.info("-- onBindViewHolderWithData() data is null");
            return;
        }

        // The target tag stub is inflated only when the card has non-empty personal tags.
        if (!TextUtils.isEmpty(getBenefitCardData(data).getPersonalTags())) {
            inflateViewStub(detailBinding.targetTagLayerVS, data);
        }
        // Digital content gets the digital content block. Every other category gets the coupon
        // detail block, so exactly one of the two is inflated.
        inflateViewStub(BenefitUtils.isDigitalContents(data.getBenefit().getCategoryId()) ? detailBinding.digitalDetailInfoLayerVS : detailBinding.couponDetailInfoLayerVS, data);
    }

    /**
     * 데이터 바인딩 타입을 분석하여 뷰를 그린다.
     *
     * @param viewDataBinding
     * @param data
     */
    @Override
    protected void bindBenefitData(ViewDataBinding viewDataBinding, BenefitDetailData data) {
        // A null binding is logged and skipped. Otherwise the binding's concrete type picks the
        // renderer: target tag text, coupon detail or digital content detail. Any other type is
        // only logged as an error.
        if ( null == viewDataBinding ) {
            Logger.info("-- doDisplay() viewDataBinding is null");
            return;
        }

        // The tag block shows the card's personal tags as plain text.
        if (viewDataBinding instanceof BenefitDetailTargetTagBinding){
            BenefitDetailTargetTagBinding binding = (BenefitDetailTargetTagBinding) viewDataBinding;
            ViewUtil.setText(binding.targetTagTV, getBenefitCardData(data).getPersonalTags());
        }
        else if (viewDataBinding instanceof BenefitDetailInfoCouponBinding) {
            displayCouponDetailInfo((BenefitDetailInfoCouponBinding) viewDataBinding, data);
        }
        else if (viewDataBinding instanceof BenefitDetailInfoDigitalBinding) {
            displayMultiMediaDetailInfo((BenefitDetailInfoDigitalBinding) viewDataBinding, data);
        }
        else {
            Logger.error("++ doDisplay() 해당하는 ViewDataBinding 이 없음.");
        }
    }


    /**
     * 쿠폰 상세 정보 Display
     * @param data BenefitDetailData
     */
    @TargetApi(Build.VERSION_CODES.N)
    private void displayCouponDetailInfo(BenefitDetailInfoCouponBinding detailInfoCouponBinding, BenefitDetailData data) {
        // Fills the coupon detail text and image from the card's coupon data. Without coupon data
        // nothing in the block is touched.
        Logger.verbose(">> displayCouponDetailInfo()");

        final CommonBeCpnObInfo commonBeCpnObInfo = getBenefitCardData(data).getCouponData();
        if ( null == commonBeCpnObInfo) {
            Logger.info("-- displayCouponDetailInfo() CommonBeCpnObInfo is null");
            return;
        }

        String contentsHtml = commonBeCpnObInfo.getCpnDtlInfo();

        // The detail text is rendered as HTML markup only when the benefit's product case code
        // equals this literal. Every other code, including null, shows it as plain text, because
        // the literal is on the left of equals.
        if ( "DP20301".equals(data.getBenefit().getProdCaseCd()) ) {

            ViewUtil.setHtmlText(detailInfoCouponBinding.couponDetailInfoTV, contentsHtml);
        } else {
            ViewUtil.setText(detailInfoCouponBinding.couponDetailInfoTV, contentsHtml);
        }
        //이미지 Display 영역
        final ImageView imageView = detailInfoCouponBinding.couponDetailInfoImageIB;
        final String imageUrl = commonBeCpnObInfo.getCpnImgDtl();
        // Visibility is decided in two stages. Synchronously below, the image view is shown only
        // when a URL exists. Later, the load listener shows or hides the image's parent depending
        // on whether the load succeeded.
        if (imageView != null) {
            //이미지 Display
            if (TextUtils.isEmpty(imageUrl)) {
                // An empty URL clears any bitmap previously set on the view and starts no load.
                imageView.setImageBitmap(null);
            } else {

                // The target width is the screen width minus the dp25 margin on both sides.
                // Example: a 1080 px screen where dp25 resolves to 75 px gives 1080 - 150 = 930
                // px.
                final int targetWidth = DeviceInfo.getLcdWidth(imageView.getContext()) - UiUtil.getDimenPixelSize(imageView.getContext(), R.dimen.dp25) * 2;

                ImageManager.getInstance(imageView.getContext()).loadImageScaled(imageUrl, targetWidth, new SimpleImageLoadingListener() {
                    // A failed load hides the image's parent container so no empty frame remains.
                    @Override
                    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                        Logger.verbose(">> onLoadingFailed() imageUri: " + imageUri);
                        // 이미지 로딩에 실패하면 해당 Parent View를 숨긴다.
                        if (imageView.getParent() != null) {
                            ViewUtil.setVisibility((View) imageView.getParent(), View.GONE);
                        }
                    }

                    // On success the view is resized to keep the bitmap's aspect ratio at
                    // targetWidth, made clickable, and its parent is shown.
                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        Logger.verbose(">> onLoadingComplete() imageUri: " + imageUri);

                        if (null == loadedImage) {
                            Logger.info("++ onLoadingComplete() loadedImage is null  imageUri: " + imageUri);
                            return;
                        }

                        try {
                            int width = loadedImage.getWidth();
                            int height = loadedImage.getHeight();
                            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                            // The height is scaled by targetWidth / width in integer math,
                            // multiplying first. Example: a 600 x 900 bitmap with targetWidth 930
                            // gives 900 * 930 / 600 = 1395 px. A zero width throws
                            // ArithmeticException, which the catch below logs.
                            layoutParams.height = height * targetWidth / width;
                            imageView.setImageBitmap(loadedImage);
                            // The click handler is attached only here, after a non-null bitmap has
                            // arrived.
                            imageView.setClickable(true);
                            imageView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Logger.verbose(">> displayCouponDetailInfo::onClick()");
                                    if (view == null || view.getContext() == null) {
                                        return;
                                    }

                                    goBenefitDetailImagePage(view.getContext(), imageUrl);
                                }
                            });
                        } catch (Exception ex) {
                            // variable out of range 방어 처리
                            Logger.error(ex);
                        }

                        // 이미지 로딩에 성공하면 해당 Parent View를 가시처리한다.
                        if (imageView.getParent() != null) {
                            // This runs even when the try block threw, so the parent is shown
                            // whenever a non-null bitmap arrived.
                            ViewUtil.setVisibility((View) imageView.getParent(), View.VISIBLE);
                        }
                    }

                    // Cancellation is only logged; the parent's visibility is left as it was.
                    @Override
                    public void onLoadingCancelled(String imageUri, View view) {
                        Logger.verbose(">> onLoadingCancelled() imageUri: " + imageUri);
                    }
                });
            }
            // This runs synchronously, before any load callback. The parent container's visibility
            // is handled separately by the callbacks.
            ViewUtil.setVisibility(imageView, TextUtils.isEmpty(imageUrl) ?  View.GONE : View.VISIBLE);
        }
    }

    /**
     * 디지털 콘텐츠 상세 정보(저자, 발행사, 장르, 연재 정보, 줄거리) Display
     * @param data BenefitDetailData
     */
    private void displayMultiMediaDetailInfo(BenefitDetailInfoDigitalBinding contentDetailInfoDigitalBinding, BenefitDetailData data) {
        // If the data or its multimedia info is missing, the block is left untouched.
        Logger.verbose(">> displayMultiMediaDetailInfo()");

        if ( null == data ) {
            Logger.info("-- displayMultiMediaDetailInfo() BenefitDetailData is null");
            return;
        }

        final CommonMultiMediaObInfo commonMultiMediaObInfo = getBenefitCardData(data).getMultimediaData();
        if ( null == commonMultiMediaObInfo ) {
            Logger.info("-- displayMultiMediaDetailInfo() CommonMultiMediaObInfo is null");
            return;
        }

        //저자
        List<CommonAuthorInfo> listAuthor = commonMultiMediaObInfo.getAuthor();
        // The author rows depend on the list size. One entry fills the writer row and hides the
        // translator row. Two entries show both rows, with index 1 as writer and index 0 as
        // translator. An empty list, or three or more entries, sets no author text and hides the
        // translator row. A null list changes nothing.
        if ( null != listAuthor ) {
            int nVisible = View.GONE;
            switch (listAuthor.size()) {
                case 1:
                    displayAuthor(contentDetailInfoDigitalBinding.digitalWriterLabelTV, contentDetailInfoDigitalBinding.digitalWriterTV, listAuthor.get(0));
                    break;
                case 2 :
                    nVisible = View.VISIBLE;
                    displayAuthor(contentDetailInfoDigitalBinding.digitalWriterLabelTV, contentDetailInfoDigitalBinding.digitalWriterTV, listAuthor.get(1));
                    displayAuthor(contentDetailInfoDigitalBinding.digitalTranslatorLabelTV, contentDetailInfoDigitalBinding.digitalTranslatorTV, listAuthor.get(0));
                    break;
                default :
                    break;
            }

            ViewUtil.setVisibility(contentDetailInfoDigitalBinding.translatorLayerLL, nVisible);
        }

        //발행사
        if (BenefitUtils.isWebtoonOrNovel(data.getBenefit().getCategoryId())) {
            ViewUtil.setVisibility(contentDetailInfoDigitalBinding.publisherLL, View.GONE);
        }
        else {
            ViewUtil.setText(contentDetailInfoDigitalBinding.digitalPublisherTV, commonMultiMediaObInfo.getPublisher());
        }

        //장르
        ViewUtil.setText(contentDetailInfoDigitalBinding.digitalContentCategoryTV, commonMultiMediaObInfo.getmCategoryNm());

        //연재여부
        if (commonMultiMediaObInfo.getSeriesYn()) {
            //연재물인 경우
            ViewUtil.setVisibility(contentDetailInfoDigitalBinding.completedLayerLL, View.VISIBLE);
            // The series text combines the finish state with the total count. Example: finished
            // with finTime 12 gives "완결 (총 12권)". For non-series content the completed row's
            // visibility is not changed here.
            String finishYn = commonMultiMediaObInfo.getFinYn() ? "완결" : "미완결";
            int finishTime = commonMultiMediaObInfo.getFinTime();
            String seriseInfo = finishYn + " (총 " + finishTime + "권)";
            ViewUtil.setText(contentDetailInfoDigitalBinding.digitalCompletedTV, seriseInfo);
        }
        //줄거리
        //디지털컨텐츠 Details > 디지털컨텐츠 Detail > 줄거리
        ViewUtil.setText(contentDetailInfoDigitalBinding.digitalContentDescriptionTV, commonMultiMediaObInfo.getAbout());

        // The series title row follows the same series flag as the completed row above.
        boolean visible = commonMultiMediaObInfo.getSeriesYn();

        ViewUtil.setVisibility(contentDetailInfoDigitalBinding.seriseInfoTitleTV, visible ? View.VISIBLE : View.GONE);
        ViewUtil.setVisibility(contentDetailInfoDigitalBinding.bottomMarginViewV, View.GONE);
        // The more button starts INVISIBLE, which keeps its layout space. updateExpandButton
        // reveals it later only for long synopses.
        ViewUtil.setVisibility(contentDetailInfoDigitalBinding.moreButtonLayerRL, View.INVISIBLE);

        // The toggle is wired only for a non-empty synopsis, so an empty one keeps the button
        // hidden.
        if (!TextUtils.isEmpty(commonMultiMediaObInfo.getAbout())) {
            final TextView descriptionView = contentDetailInfoDigitalBinding.digitalContentDescriptionTV;
            final TextView moreLabel = contentDetailInfoDigitalBinding.moreLabelTV;
            // The button's tag holds the toggle state as an Integer: 0 is collapsed and 1 is
            // expanded. It must be set before the first click because onClick casts the tag to
            // int.
            contentDetailInfoDigitalBinding.moreViewButtonBT.setTag(0);
            ViewUtil.setClickListener(contentDetailInfoDigitalBinding.moreViewButtonBT,new View.OnClickListener() {
                // Each click logs an analytics event and flips the state. From 0 it expands the
                // synopsis to up to 100 lines, shows the close label and disables the label. From
                // 1 it collapses back to 2 lines, shows the open label and re-enables it.
                @Override
                public void onClick(View v) {
                    Logger.verbose(">> displayMultiMediaDetailInfo::onClic()");
                    AnalyticsTracker.trackActionEvent("디지털콘텐츠","책소개_더보기","-");

                    int expend = (int) v.getTag();
                    int textRes = R.string.benefit_content_detail_book_info_close;
                    int maxLines = 100;
                    if (expend == 0) {
                        textRes = R.string.benefit_content_detail_book_info_close;
                        maxLines = 100;
                        moreLabel.setEnabled(false);
                    } else {
                        textRes = R.string.benefit_content_detail_book_info_open;
                        maxLines = 2;
                        moreLabel.setEnabled(true);

                    }

                    moreLabel.setText(textRes);
                    // Flipping the tag after reading it makes the next click take the opposite
                    // branch.
                    v.setTag(expend == 0 ? 1 : 0);
                    descriptionView.setMaxLines(maxLines);
                    descriptionView.invalidate();
                }
            });

            updateExpandButton(descriptionView, contentDetailInfoDigitalBinding.moreButtonLayerRL);
        }
    }

    /**
     * Line counts are known only after layout, so the check runs 300 ms after being posted to the
     * text view. If the text has more than two lines, it is clamped to two and the more button is
     * shown. Otherwise the button stays INVISIBLE and the text keeps its full height.
     */
    private void updateExpandButton(final TextView textView, final View view) {
        textView.postDelayed(new Runnable() {
            @Override
            public void run() {
                Logger.verbose(">> run()");
                int visibility = View.VISIBLE;
                if (2 < textView.getLineCount()) {
                    textView.setMaxLines(2);
                } else {
                    visibility = View.INVISIBLE;
                }
                ViewUtil.setVisibility(view, visibility);
            }
        }, 300);
    }

    /**
     * Builds the label as the maker type name plus " :". Builds the value as the maker name plus a
     * " 외  N명" suffix when the extra maker count is positive. Example: a count of 2 appends " 외
     * 2명"; a count of 0 or less appends nothing.
     */
    private void displayAuthor(TextView labelTV, TextView valueTV, CommonAuthorInfo authorInfo){
        ViewUtil.setText(labelTV , authorInfo.getMakerTypeNm() + " :");
        String etcCount = "";
        if ( authorInfo.getEtcMakerCnt() > 0 ) {
            etcCount = " 외  " + authorInfo.getEtcMakerCnt() + "명";
        }
        String authorText = authorInfo.getMakerNm() + etcCount;
        ViewUtil.setText(valueTV, authorText);
    }

    /**
     * Opens the full image page for the given URL after sending the UA tag and an analytics event.
     * The bundle carries the landing page and launch source ids as fixed integers, plus the URL
     * under image_url, and PageRegistry launches from it. An empty URL does nothing.
     */
    private void goBenefitDetailImagePage(Context context, String urlImg) {
        Logger.verbose(">> goBenefitDetailInfoImagePage() urlImg: " + urlImg);

        if ( TextUtils.isEmpty(urlImg)) {
            Logger.info("-- goBenefitDetailInfoImagePage() urlImg is null");
            return;
        }

        sendUATag("More", "쿠폰 상세 설명 이미지 자세히 보기 More", null);
        AnalyticsTracker.trackActionEvent("생활쿠폰","이미지","자세히보기");

        Bundle bundle = new Bundle();
        bundle.putInt("LANDING_PAGE", 111);
        bundle.putInt("LAUNCH_SOURCE", 110);
        bundle.putString("image_url", urlImg);

        PageRegistry.getInstance().launchPage(context, bundle);
    }
}
