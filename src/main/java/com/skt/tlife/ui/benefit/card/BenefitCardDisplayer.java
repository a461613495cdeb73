/*
 * Renders benefit cards into data-bound list items. Each item has a card layer (banner image,
 * stickers, tags, title and price) and a button layer (deal buttons with labels, sub-info badges
 * and enabled, disabled or restricted states). displayCard drives both layers: fitCardLayer hides
 * optional parts, then runs fitBannerLayer before filling title and price, while
 * displayButtonLayer hands the card to a BenefitCardButtonPresenter, and bindCard is this class's
 * BenefitCardBinder side that fills buttons for given ids. A type of 100 selects the home layout,
 * which changes title lines, wide images, personal tags, stickers, badges and dimming rules. Views
 * are recycled, so fit steps hide optional parts before deciding what to show, and banner images
 * carry a URL-plus-id tag so an image already shown is not reloaded.
 */
package com.skt.tlife.ui.benefit.card;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.skt.common.log.Logger;
import com.skt.common.utility.AppUtils;
import com.skt.common.utility.ViewUtil;
import com.skt.core.benefit.BenefitUtils;
import com.skt.core.serverinterface.data.common.BenefitCardData;
import com.skt.core.serverinterface.data.common.BenefitInfo;
import com.skt.core.serverinterface.data.common.CommonMultiMediaObInfo;
import com.skt.core.serverinterface.data.common.EBenefitStatusCode;
import com.skt.core.serverinterface.data.common.EMissionStatusCode;
import com.skt.core.serverinterface.data.my.common.EUseStatusCode;
import com.skt.core.session.SessionState;
import com.skt.status.StatusInfo;
import com.skt.tlife.R;
import com.skt.tlife.databinding.BenefitLayerCardBinding;
import com.skt.tlife.databinding.CardBannerBinding;
import com.skt.tlife.databinding.CardButtonLayerBinding;
import com.skt.tlife.databinding.MainListItemBinding;
import com.skt.tlife.databinding.PriceInfoBinding;
import com.skt.tlife.dialog.UiUtil;
import com.skt.tlife.manager.ActivityStack;
import com.skt.tlife.ui.args.ImageManager;
import com.skt.tlife.ui.args.LaunchArgs;
import com.skt.tlife.ui.type.Badge;
import com.skt.tlife.ui.type.DownloadState;
import com.skt.tlife.ui.customview.DealButton;

/**
 * One instance serves many cards: its fields are set once in the constructor, and per-card state
 * lives on the views, in image tags and in the controllers stored on deal buttons.
 */
public class BenefitCardDisplayer implements BenefitCardBinder {

    /**
     * Kept as passed in; getContext returns its application context, while getHostActivity uses it
     * directly only when it is an Activity.
     */
    private Context context;
    /**
     * Screen type; 100 means the home layout, checked through isHomeType, and the same value is
     * handed to the button presenter and to each BenefitDetailController created for a deal
     * button.
     */
    private int type;
    /**
     * Pixel sizes computed once from the display width at construction, so later size changes of
     * the display are not picked up by this instance.
     */
    private int cardWidth;
    private int wideCardWidth;
    private int imageHeight;
    private int wideImageHeight;
    /**
     * Supplies button labels, badge labels and account checks; created in the constructor and
     * given this displayer through setPage.
     */
    private BenefitCardButtonPresenter buttonHelper;

    /**
     * The constructor is private, so instances come only from this factory.
     */
    public static BenefitCardDisplayer create(Context context, int type) {
        return new BenefitCardDisplayer(context,type);
    }

    private BenefitCardDisplayer(Context context, int type) {
        this.context = context;
        this.type = type;
        this.buttonHelper = new BenefitCardButtonPresenter(type);
        buttonHelper.setPage(this);

        int availableCardWidth = AppUtils.getDisplayWidth(getContext());
        // Normal cards leave a 12dp margin on each side and wide cards a 31dp margin; for example,
        // on a 1080 px wide display where dp12 resolves to 36 px, cardWidth is 1080 - 72 = 1008.
        cardWidth = availableCardWidth - UiUtil.getDimenPixelSize(getContext(), R.dimen.dp12) * 2;
        wideCardWidth = availableCardWidth - UiUtil.getDimenPixelSize(getContext(), R.dimen.dp31) * 2;
        // Integer math keeps a 336:168 (2:1) image box: 1008 * 168 / 336 = 504 px; wide cards use
        // 300:150, so if dp31 resolves to 93 px, wideCardWidth is 1080 - 186 = 894 and
        // wideImageHeight is 894 * 150 / 300 = 447.
        imageHeight = cardWidth * 168 / 336;
        wideImageHeight = wideCardWidth * 150 / 300;
    }

    /**
     * Fills both layers of one list item, card layer first; a null card is only logged and leaves
     * the item's views as they were.
     */
    public void displayCard(int position, MainListItemBinding listItemBinding, BenefitCardData data) {
        if (data == null) {
            Logger.info("-- displayCard() BenefitCardData is null");
            return;
        }

        displayCardLayer(listItemBinding.cardLayer, data);
        displayButtonLayer(listItemBinding.buttonLayer, data);
    }

    /**
     * Lets callers refresh the card layer without touching the buttons; null data is logged and
     * ignored.
     */
    public void displayCardLayer(BenefitLayerCardBinding benefitLayerCardBinding, BenefitCardData data) {
        if (data == null) {
            Logger.info("-- displayCardLayer() BenefitCardData is null");
            return;
        }

        // 카드 레이어
        fitCardLayer(benefitLayerCardBinding, data);

    }

    /**
     * Synchronized on this displayer, so concurrent calls run one after another. Returns early
     * when the card, its BenefitInfo or the presenter is missing, and outside the home type hides
     * the whole button area for a series in progress instead of asking the presenter for buttons.
     */
    public synchronized void displayButtonLayer(CardButtonLayerBinding buttonLayerBinding, BenefitCardData data) {

        if (data == null || data.getBenefitInfo() == null || buttonHelper == null) {
            Logger.info("-- displayButtonLayer() BenefitCardData is null");
            return;
        }

        if (!isHomeType() && buttonHelper.isSeriesInProgress(data.getBenefitInfo())) {
            Logger.info("-- displayButtonLayer() 시리즈 연재물로 버튼을 숨김 처리 한다.");
            // 시리즈 연재물로 버튼을 숨김 처리 한다.
            ViewUtil.setVisibility(buttonLayerBinding.buttonArea, View.GONE);
            return;
        }
        //buttons
        buttonHelper.showBenefitButton(buttonLayerBinding, data);
    }

    private void fitCardLayer(BenefitLayerCardBinding binding, BenefitCardData data) {

        // Reset comes first because views are recycled and some later steps only switch parts on;
        // fitPersonalTags, for one, never hides the tag, so without this a personal tag from the
        // previous card would stay visible.
        hideCardLayerParts(binding);

        // banner
        CardBannerBinding bannerBinding = binding.banner;
        fitBannerLayer(bannerBinding, data);

        // Price and bottom layer stay visible unless launch source 13 turns them off below.
        int priceLayerVisibility = View.VISIBLE;
        String cardTitle = "";
        // Launch source 11 picks the taken or the failed title from the benefit's taken status and
        // hides date and personal tag; source 13 uses the taken title with no price; any other
        // source uses the normal title and fills the date.
        switch (data.getLaunchSource()) {
            case 11:
                if (BenefitUtils.isTakenBenefit(data.getBenefitInfo())) {
                    cardTitle = data.getTakenCardTitle();
                } else {
                    cardTitle = data.getFailCardTitle();
                }
                ViewUtil.setVisibility(binding.info.displayDate, View.GONE);
                ViewUtil.setVisibility(binding.info.personalTag, View.GONE);
                break;
            case 13: // 구매 이력
                cardTitle = data.getTakenCardTitle();
                priceLayerVisibility = View.GONE;
                break;
            default:
                cardTitle = data.getCardTitle();
                fitDisplayDate(binding, data);
                break;
        }

        TextView textView = binding.cardTitleTV;
        ViewUtil.setHtmlText(textView, cardTitle);
        // Home cards get a single-line title that ends in an ellipsis when too long; other screens
        // allow two lines.
        if (isHomeType()) {
            textView.setMaxLines(1);
            textView.setSingleLine();
            textView.setEllipsize(TextUtils.TruncateAt.END);
        } else {
            textView.setMaxLines(2);
        }

        // 개인화 태그
        if (isHomeType()) {
            // Runs after the switch, so on the home type a non-empty tag string shows the personal
            // tag again even for launch source 11, which hid it above.
            fitPersonalTagLayer(binding, data);
        }

        // 가격
        if (priceLayerVisibility == View.VISIBLE) {
            // Fills the price info through fitPriceLayer without centering; skipped entirely when
            // launch source 13 set the bottom layer to hidden.
            fitMarketingTagLayer(binding, data);
        }

        // 하단 레이어
        ViewUtil.setVisibility(binding.info.bottomLayer, priceLayerVisibility);

        // The footer is hidden for every card this displayer fits.
        ViewUtil.setVisibility(binding.footer, View.GONE);
    }

    /**
     * Hides the parts of the card layer that later steps may switch on again, giving each recycled
     * view a clean starting state.
     */
    private void hideCardLayerParts(BenefitLayerCardBinding binding) {
        // 가격 배경 라인
        View priceLineView = binding.info.priceInfo.priceLine;
        ViewUtil.setVisibility(priceLineView, View.GONE);
        // 개인화태그
        ViewUtil.setVisibility(binding.info.personalTag, View.GONE);
    }

    /**
     * Banner counterpart of hideCardLayerParts; fitBannerLayer runs it before deciding on roulette
     * frame, marketing tag, sticker and big-deal rate.
     */
    private void hideBannerParts(CardBannerBinding binding) {
        ViewUtil.setVisibility(binding.rouletteFrame, View.GONE);
        // 마케팅 태그
        ViewUtil.setVisibility(binding.marketingTag, View.GONE);
        // 스티커
        ViewUtil.setVisibility(binding.sticker, View.GONE);
        ViewUtil.setVisibility(binding.stickerBackground, View.GONE);
        // BIG DEAL 할인율.
        ViewUtil.setVisibility(binding.bigDealRate, View.GONE);
    }

    /**
     * Shows the marketing tag image for the card's tag code. A card whose coupon use is completed
     * shows nothing unless ignoredTakenCardMarketingTag is true; otherwise an unknown code
     * (Badge.fromCode returns null) is logged, and a badge whose icon resource is 0 or less stays
     * hidden.
     */
    private void fitMarketingTag(ImageView view, BenefitCardData data, boolean ignoredTakenCardMarketingTag) {
        /**
         * 마케팅태그
         */
        boolean visibility = false;
        // - 사용 완료 상태에서 카드의 마케팅태그 비노출
        if (data.isCompletedUseCoupon() && !ignoredTakenCardMarketingTag) {
        } else {
            String marketingTagString = data.getMarketingTag();
            Badge badge = Badge.fromCode(marketingTagString);
            if (badge == null) {
                Logger.info("-- fittingMarketingTag() Marketing Tag is null" + " Tag: " + marketingTagString);
            } else if (badge.getIconRes() > 0) {
                view.setBackgroundResource(badge.getIconRes());
                visibility = true;
            }
        }
        ViewUtil.setVisibility(view, visibility ? View.VISIBLE : View.GONE);
    }

    /**
     * Sets the date text as given; in fitCardLayer only the default launch-source branch calls it,
     * while source 11 hides the field instead.
     */
    private void fitDisplayDate(BenefitLayerCardBinding binding, BenefitCardData data) {
        String displayDate = data.getDisplayDate();
        ViewUtil.setText(binding.info.displayDate, displayDate);
    }

    private void fitMarketingTagLayer(BenefitLayerCardBinding binding, BenefitCardData data) {
        fitPriceLayer(binding.info.priceInfo, data, false);
    }

    /**
     * Fills a price block. Digital-content categories show no list price and no line, only a free
     * label, and even that label is hidden when the category counts as VOD/TV/music. Other
     * categories show the price and the discount when their strings are non-empty.
     */
    public void fitPriceLayer(PriceInfoBinding binding, BenefitCardData data, boolean priceAnchorCenter) {
        // 가격
        if (BenefitUtils.isDigitalContents(data.getCategoryId())) {
            ViewUtil.setVisibility(binding.price, View.GONE);
            ViewUtil.setVisibility(binding.priceLine, View.GONE);
            boolean freeVisibility = false;
            if (!BenefitUtils.isVodTvMusic(data.getCategoryId())) {
                // Free image
                ViewUtil.setText(binding.discountPrice, "무료");
                freeVisibility = true;
            }
            ViewUtil.setVisibility(binding.discountPrice, freeVisibility ? View.VISIBLE : View.GONE);
        } else {
            if (TextUtils.isEmpty(data.getPrice())) {
                ViewUtil.setVisibility(binding.price, View.GONE);
            } else {
                ViewUtil.setVisibility(binding.price, View.VISIBLE);
                ViewUtil.setText(binding.price, data.getPrice());
            }

            // Price Background (Gray Line)
            if (11 == data.getLaunchSource() || 13 == data.getLaunchSource()) {
                ViewUtil.setVisibility(binding.priceLine, View.GONE);
            } else {
                ViewUtil.setVisibility(binding.priceLine, View.VISIBLE);
            }

            // Price Value
            if (TextUtils.isEmpty(data.getDiscountPrice())) {
                ViewUtil.setVisibility(binding.discountPrice, View.GONE);
            } else {
                String p = data.getDiscountPrice();
                // With the rate flag set the rate is appended in parentheses, so a discount price
                // of 9,000 with a rate of 10% is shown as 9,000 (10%).
                if (data.isDcRate()) {
                    p += " (" + data.getDiscountRate() + ")";
                }
                ViewUtil.setVisibility(binding.discountPrice, View.VISIBLE);
                ViewUtil.setText(binding.discountPrice, p);
            }
        }

        // linear price layer가 센터 기준이면 gravity 가운데로 설정한다.
        if (priceAnchorCenter) {
            binding.priceLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        }

        // The price layout itself is shown even when every field inside it was hidden above.
        ViewUtil.setVisibility(binding.priceLayout, View.VISIBLE);
    }

    /**
     * Fits the banner in a fixed order. On the home type the session's latest status is merged
     * into the BenefitInfo first, so the sticker chosen below reflects it. Then optional parts are
     * hidden, and the image, adult badge, marketing tag and sticker are fitted, with the big-deal
     * rate added only on the home type.
     */
    public void fitBannerLayer(CardBannerBinding bannerLayerBinding, BenefitCardData data) {

        if (data == null) {
            Logger.info("-- fittingBannerImage() BenefitCardData is null");
            return;
        }

        if (isHomeType()) {
            refreshBenefitStatus(data.getBenefitInfo());
        }

        hideBannerParts(bannerLayerBinding);

        // Image
        fitBannerImage(bannerLayerBinding, data);

        // 19금 이미지
        if (data.isAdultContent()) {
            ViewUtil.setVisibility(bannerLayerBinding.adultBadge, View.VISIBLE);
        } else {
            ViewUtil.setVisibility(bannerLayerBinding.adultBadge, View.GONE);
        }

        // 마케팅 태그
        fitMarketingTag(bannerLayerBinding.marketingTag, data, false);

        // 스티커 뱃지
        fitStickerBadge(bannerLayerBinding, data);

        // BIG DEAL 할인율.
        if (isHomeType()) {
            fitBigDealTag(bannerLayerBinding, data);
        }
    }

    private void fitBannerImage(CardBannerBinding bannerLayerBinding, BenefitCardData data) {

        BenefitInfo benefitInfo = data.getBenefitInfo();
        if (benefitInfo == null) {
            Logger.info("-- fittingImage() BenefitInfo is null");
            return;
        }

        // Digital-content categories use the roulette presentation unless they are book content,
        // which is shown as an ordinary banner image. The first check reads the category from
        // BenefitInfo, the second from the card data.
        boolean isRoulette = BenefitUtils.isDigitalContents(benefitInfo.getCategoryId());
        boolean showRouletteThemeImage = BenefitUtils.isBookContents(data.getCategoryId());
        boolean isAdult = data.isAdultContent();
        boolean isLoggedAdult = false;
        if (buttonHelper != null) {
            isLoggedAdult = buttonHelper.isAdultAccount();
        }

        // For an adult item viewed by an account that is not adult, only the cover shows: roulette
        // image and frame are hidden, and the load below is skipped as well.
        if (isRoulette && !showRouletteThemeImage) {
            // 성인 콘텐츠이고 성인 계정이 아니면 성인 이미지를 노출한다.
            if (isAdult && !isLoggedAdult) {
                bannerLayerBinding.adultCover.setVisibility(View.VISIBLE);
                bannerLayerBinding.rouletteImage.setVisibility(View.GONE);
                bannerLayerBinding.rouletteFrame.setVisibility(View.GONE);
            } else {
                bannerLayerBinding.adultCover.setVisibility(View.GONE);
                bannerLayerBinding.rouletteImage.setVisibility(View.VISIBLE);
                bannerLayerBinding.rouletteFrame.setVisibility(View.VISIBLE);
            }
        } else {
            bannerLayerBinding.adultCover.setVisibility(View.GONE);
            bannerLayerBinding.rouletteImage.setVisibility(View.GONE);
            bannerLayerBinding.rouletteFrame.setVisibility(View.GONE);
        }

        // 카드 이미지
        boolean isWideCard = false;
        // The wide layout applies only to themed benefits on the home type; it drops the image
        // border and sizes the container with wideImageHeight instead of imageHeight.
        if (data.getBenefitInfo().getTheme() != null && isHomeType()) {
            isWideCard = true;
        }

        if (isWideCard) {
            ViewUtil.setVisibility(bannerLayerBinding.imageBorder, View.GONE);
            bannerLayerBinding.imageContainer.getLayoutParams().height = wideImageHeight;
        } else {
            ViewUtil.setVisibility(bannerLayerBinding.imageBorder, View.VISIBLE);
            bannerLayerBinding.imageContainer.getLayoutParams().height = imageHeight;
        }

        String imageUrl = data.getBannerImageUrl();
        ImageView imageView = bannerLayerBinding.bannerImage;

        // The tag holds URL plus benefit id of the last image that finished loading into this
        // view. It is cleared for book content or a missing URL so the check below cannot match an
        // older image. Otherwise it is read back; a tag that is not a String throws
        // ClassCastException, which is logged, and the empty string is kept.
        String imageViewTag = "";
        if (showRouletteThemeImage || TextUtils.isEmpty(imageUrl)) {
            imageView.setTag(imageViewTag);
        } else {
            try {
                imageViewTag = (String) imageView.getTag();
            } catch (Exception e) {
                Logger.error(e);
            }
        }

        Logger.info("++ fittingBannerImage() #URLIMG: " + imageUrl);
        // When the completed load in this view has the same URL and benefit id, the image is kept
        // and the clear-and-reload below is skipped, since it would blank an image that is already
        // correct.
        if (buildImageTag(imageUrl, data.getBenefitId()).equals(imageViewTag)) {
            Logger.info("-- fittingImage() #URLIMG 이전 이미지 셋팅 결과와 동일" + " BeNm: " + benefitInfo.getBeNm());
            return;
        }

        // Clears the view to the placeholder colour before loading, so a recycled view does not
        // show the previous card's image while the new one arrives.
        ViewUtil.setImageOrClear(imageView, R.color.color_fafafa);

        // Width hint for the loader; it matches the card width that sized the container height
        // above.
        int width = cardWidth;
        if (isWideCard) {
            width = wideCardWidth;
        }

        // Roulette cards load into both the banner and the roulette view, but only when the adult
        // check passes; all other cards go through loadImage, with caching turned off for book
        // theme images.
        if (isRoulette && !showRouletteThemeImage) {
            if (!isAdult || (isAdult && isLoggedAdult)) {
                loadBannerImage(imageView, bannerLayerBinding.rouletteImage, imageUrl, data.getBenefitId());
            }
        } else {
            loadImage(imageView, imageUrl, width, data.getBenefitId(), !showRouletteThemeImage);
        }
    }

    /**
     * Joins URL and benefit id in the same form loadImage and loadBannerImage store when a load
     * completes; in Java concatenation a null part becomes the text null.
     */
    private String buildImageTag(String imageUrl, String beId) {
        String imgTag = imageUrl + beId;
        if (TextUtils.isEmpty(imgTag)) {
            imgTag = "";
        }
        return imgTag;
    }

    /**
     * Loads through ImageManager with fit-centre scaling. The tag is written only in
     * onLoadingComplete, so a load that never completes leaves the old tag, and the next bind
     * tries again.
     */
    private void loadImage(final ImageView imageView, final String imageUrl, final int width, final String beId, boolean useCache) {
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        ImageManager.getInstance(imageView.getContext()).displayImageCachedWithListener(imageView, imageUrl, width, useCache, new SimpleImageLoadingListener() {
            @Override public void onLoadingComplete(String imgUrl, View view, Bitmap loadedImage) {
                Logger.info(">> onLoadingComplete() #URLIMG URL: " + imgUrl);
                // Uses the captured imageUrl rather than the callback's imgUrl, so the stored tag
                // has exactly the form buildImageTag produces for this card.
                imageView.setTag(imageUrl + beId);
            }
        });
    }

    /**
     * Roulette variant: loads the same URL at the dp100 width into the second view (the roulette
     * image) without a listener, and into the banner with centre-crop, tagging only the banner on
     * completion.
     */
    private void loadBannerImage(final ImageView imageView, final ImageView adultImageView, final String imageUrl, final String beId){
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        int width = UiUtil.getDimenPixelSize(getContext(), R.dimen.dp100);
        ImageManager.getInstance(imageView.getContext()).displayImage(adultImageView, imageUrl, width);
        ImageManager.getInstance(imageView.getContext()).displayImageWithListener(imageView, imageUrl, width, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                imageView.setTag(imageUrl + beId);
            }
        });
    }

    private void fitPersonalTagLayer(BenefitLayerCardBinding binding, BenefitCardData data) {

        // 개인화 태그
        TextView personalTagTextView = binding.info.personalTag;
        fitPersonalTags(personalTagTextView, data);
    }

    /**
     * Only switches the tag on and sets its text. An empty string leaves the view as it was, which
     * through fitCardLayer means hidden, because hideCardLayerParts ran first.
     */
    public void fitPersonalTags(TextView view, BenefitCardData data) {
        String cardPersonalTagString = data.getPersonalTags();
        if (!TextUtils.isEmpty(cardPersonalTagString)) {
            ViewUtil.setVisibility(view, View.VISIBLE);
            ViewUtil.setText(view, cardPersonalTagString);
        }
    }

    /**
     * Home-only step: shows the discount rate when BenefitUtils.isDpType20103 accepts the benefit
     * and the rate is non-empty; in every other case the rate view is hidden.
     */
    private void fitBigDealTag(CardBannerBinding binding, BenefitCardData data) {
        // BIG DEAL 할인율

        boolean visibility = false;
        if (BenefitUtils.isDpType20103(data.getBenefitInfo())) {
            String discountRate = data.getDiscountRate();
            Logger.info("++ fittingBigDealTagForHomeOnly() Rate: " + discountRate);
            if (!TextUtils.isEmpty(discountRate)) {
                ViewUtil.setText(binding.bigDealRate, discountRate);
                visibility = true;
            }
        } else {
            Logger.info("++ fittingBigDealTagForHomeOnly() BigDeal Display Type이 아니다.");
        }

        ViewUtil.setVisibility(binding.bigDealRate, visibility ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows the sticker and its background together, using the drawable from getStickerResourceId,
     * and hides both when it returns 0. Missing data or BenefitInfo returns without touching the
     * views, which in the fitBannerLayer path hideBannerParts has already hidden.
     */
    private void fitStickerBadge(CardBannerBinding binding, BenefitCardData data) {
        if (data == null) {
            return;
        }

        BenefitInfo benefitInfo = data.getBenefitInfo();
        if (benefitInfo == null) {
            return;
        }

        boolean visible = false;
        int badgeResId = getStickerResourceId(data);
        if (badgeResId > 0) {
            visible = true;
            ViewUtil.setBackgroundRes(binding.sticker, badgeResId);
        }

        ViewUtil.setVisibility(binding.sticker, visible ? View.VISIBLE : View.GONE);
        setViewVisibility(binding.stickerBackground, visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Picks one sticker drawable, or 0 for none, and launch source 13 never gets one. A sold-out
     * card starts with the coupon badge, which later branches may replace. A taken benefit goes by
     * its use status. One not taken goes by participation and display end.
     */
    private int getStickerResourceId(BenefitCardData data) {
        // The home flag is passed on to BenefitUtils, so the taken check can differ between home
        // and other screens.
        boolean isTaken = BenefitUtils.isTakenBenefit(data.getBenefitInfo(), isHomeType());
        Logger.info("++ getStickerResourceID() #PART_REFRESH 획득 체크를 간소화 했다. bTakenBenefit: " + isTaken);

        BenefitInfo benefitInfo = data.getBenefitInfo();
        int resourceId = 0;
        if (13 == data.getLaunchSource()) {
            Logger.info("-- getStickerResourceID() 구매 이력에는 스티커가 없다. ");
            return resourceId;
        }

        if (data.isSellOutAll()) { // 쿠폰 매진
            Logger.info("-- getStickerResourceID() 쿠폰 매진 ");
            resourceId = R.drawable.mi_badge_coupon;
        }

        boolean rouletteType = BenefitUtils.isDigitalContents(benefitInfo.getCategoryId());

        if (isTaken) {

            EUseStatusCode useStatus = benefitInfo.getUseStatusCd();
            // Before use, approval cancelled and none all count as unused: roulette categories get
            // the in-use sticker, deal type 20202 the win sticker, and the rest the not-used
            // sticker. For example, a sold-out, taken, non-roulette coupon that is not yet used
            // ends with mi_badge_not_use, not the sold-out badge; statuses not listed keep the
            // earlier value.
            switch (useStatus) {
                case USE_STATUS_USE_BEFORE:
                case USE_STATUS_APPROVAL_CANCEL:
                case USE_STATUS_NONE:
                    if (rouletteType) {
                        Logger.info("-- getStickerResourceID() 획득 후 사용중 ");
                        resourceId = R.drawable.mi_badge_use;
                    } else if (BenefitUtils.isDealType20202(data.getDealCode())) {
                        Logger.info("-- getStickerResourceID() 당첨 ");
                        resourceId = R.drawable.mi_badge_win;
                    } else {
                        Logger.info("-- getStickerResourceID() 획득 후 미사용중 ");
                        resourceId = R.drawable.mi_badge_not_use;
                    }
                    break;

                case USE_STATUS_COMPLETE:
                    // 사용완료 스티커는 홈 모듈에서만 노출한다.
                    resourceId = 0;
                    // The 0 assigned above also drops a sold-out badge set earlier; only the home
                    // type gets the finish sticker back.
                    if (isHomeType()) {
                        Logger.info("-- getStickerResourceID() 쿠폰 사용완료 ");
                        resourceId = R.drawable.mi_badge_finish;
                    }
                    break;
            }
        } else {
            // Not taken: a participated deal shows lose once display ended without it being taken,
            // and entry otherwise. Else, an ended display shows the benefit-closed sticker. Else,
            // the sold-out value stays, if one was set.
            if (BenefitUtils.isParticipatedDeal(benefitInfo)) {
                if (BenefitUtils.isDisplayEndedNotTaken(benefitInfo)) {
                    Logger.info("-- getStickerResourceID() 미당첨 ");
                    resourceId = R.drawable.mi_badge_lose;
                } else {
                    Logger.info("-- getStickerResourceID() 응모중 ");
                    resourceId = R.drawable.mi_badge_entry;
                }

            } else if (BenefitUtils.isBenefitDisplayEnd(benefitInfo)) {
                Logger.info("-- getStickerResourceID() 전시 종료로 혜택 마감 ");
                resourceId = R.drawable.mi_badge_benefit;
            }
        }
        return resourceId;
    }

    /**
     * @return 0: 일반, 1: 비활성화, 2: 제한 상태
     */
    private int isDimmedButton(BenefitCardData data, int buttonId) {
        // Returns the code fitDimmedButton applies. Taken: home never dims; digital content dims
        // only while its taken multimedia is downloading; other taken benefits dim when usable and
        // not an emoticon category. Not taken and logged in: an ended display dims; ids 101 and
        // 102 dim when their deal is sold out and return 2 for a non-SKT-user limit; other ids dim
        // when all is sold out. Logged out always yields 0.
        boolean isTaken = isTakenBenefit(data);
        BenefitInfo benefitInfo = data.getBenefitInfo();

        if (isTaken) {
            if (isHomeType()) {
                // #DLM 홈화면의 획득 버튼은 막지 않는다.
                return 0;
            }

            if (BenefitUtils.isDigitalContents(benefitInfo.getCategoryId())) {
                // 다운로드 중 상태에 한정하여 비활성화 처리한다.
                CommonMultiMediaObInfo multimediaInfo = data.getTakenMultiMediaContentData();
                if (multimediaInfo != null) {
                    DownloadButtonHelper helper = DownloadButtonHelper.getInstance();
                    DownloadState state = helper.getButtonLabel(multimediaInfo);
                    if (DownloadState.DOWNLOADING == state) {
                        Logger.info("-- isDimmedButton() 다운로드 진행 상태 ");
                        return 1;
                    }
                }
                return 0;
            } else if (BenefitUtils.isUsable(benefitInfo) && !BenefitUtils.isEmoticon(benefitInfo.getCategoryId())) {
                Logger.info("-- isDimmedButton() 결제완료, 사용완료 Dimmed 상태 ");
                return 1;
            }
        } else {
            if (buttonHelper.isLoggedIn()) {
                if (BenefitUtils.isBenefitDisplayEnd(benefitInfo)) {
                    Logger.info("-- isDimmedButton() 전시기간 마감 Dimmed 상태 ");
                    return 1;
                } else if (101 == buttonId || 102 == buttonId) {
                    boolean isOptionButton = (101 == buttonId);
                    if (data.isSellOut(isOptionButton)) { // 쿠폰 매진
                        Logger.info("-- isDimmedButton() 쿠폰 매진 Dimmed 상태 ");
                        return 1;
                    } else if (BenefitUtils.isNonSktUserLimited(data.getBenefitInfo(), isOptionButton)) {
                        // 로그인 했고, SKT only 상품이나, SKT user가 아닌 경우
                        Logger.info("-- isDimmedButton() 로그인 했고, SKT only 상품이나, SKT user가 아니라 Dimmed 상태 ");
                        return 2;
                    }
                } else if (data.isSellOutAll()) { // 쿠폰 매진
                    Logger.info("-- isDimmedButton() 쿠폰 매진 Dimmed 상태 ");
                    return 1;
                }

                // Outside the home type a participated deal dims, and a mission accepted by
                // isTryMission returns 0 explicitly, the same value the method falls back to
                // anyway.
                if (!isHomeType()) {
                    if (BenefitUtils.isParticipatedDeal(benefitInfo)) {
                        Logger.info("-- isDimmedButton() 응모중 Dimmed 상태 ");
                        return 1;
                    } else if (BenefitUtils.isTryMission(data.getBenefitInfo(), isHomeType())) {
                        Logger.info("-- isDimmedButton() 미션수행중, 미션 성공 일반 상태 상태 ");
                        return 0;
                    }
                }
            }
        }

        return 0;
    }


    private void setViewVisibility(View view, int visibility) {
        ViewUtil.setVisibility(view, visibility);
    }

    /**
     * Stores the launch arguments for this benefit on the view as a Bundle tag: the args
     * LaunchArgs builds from 10 and the benefit id, the theme id when present, the use status
     * code, the category, the home tab id and, when multimedia data exists, its adult flag.
     */
    public void setBundleToView(View view, BenefitInfo benefitInfo) {
        Bundle bundle = LaunchArgs.createBeArgs(10, benefitInfo.getBeId(), null, null, null);
        if (benefitInfo.getTheme() != null && !TextUtils.isEmpty(benefitInfo.getTheme().getId())) {
            bundle.putString("timeofferId", benefitInfo.getTheme().getId());
        }

        String useStatusCdCode = benefitInfo.getUseStatusCd().getCode();

        // DP20302 상품은 사용 전/사용완료 상태를 사용완료로 전달한다.
        if ("DP20302".equals(benefitInfo.getProdCaseCd())) {
            switch (benefitInfo.getUseStatusCd()) {
                case USE_STATUS_COMPLETE:
                case USE_STATUS_USE_BEFORE:
                    useStatusCdCode = EUseStatusCode.USE_STATUS_COMPLETE.getCode();
                    break;
                default:
                    Logger.info("++ setBundleToView() 유료 쿠폰이며 바코드 미 노출 상태이다. ");
                    break;
            }
        }

        bundle.putString("useStatusCd", useStatusCdCode);

        bundle.putSerializable("CATEGORY_ID", benefitInfo.getCategoryId());
        bundle.putInt("GA_CATEGORY", benefitInfo.getHomeTabId());

        // 성인 콘텐츠 여부
        CommonMultiMediaObInfo multimediaObInfo = benefitInfo.getBenefitCardData().getMultimediaData();
        if (multimediaObInfo != null) {
            bundle.putBoolean("IS_ADULT_CONTENTS", multimediaObInfo.isAdultYn());
        }
        view.setTag(bundle);
    }

    /**
     * Merges the status SessionState holds for this benefit id into the BenefitInfo in place, so
     * later checks in the same pass, such as getStickerResourceId, see the new values. A NONE code
     * leaves that part unchanged. The visible and enabled flags zero the coupon use count of the
     * basic and the additional deal respectively. Any exception is logged, and the updates after
     * it are skipped.
     */
    private void refreshBenefitStatus(BenefitInfo benefitInfo) {

        Logger.verbose(">> checkStatusIfChangeBenefitData() #PART_REFRESH");

        // #PART_REFRESH
        if (benefitInfo == null) {
            Logger.info("-- checkStatusIfChangeBenefitData() #PART_REFRESH BenefitInfo is null");
            return;
        }

        try {
            StatusInfo benefitStatus = SessionState.getInstance().getBenefitStatus(benefitInfo.getBeId());
            if (benefitStatus == null) {
                // #PART_REFRESH 적용될 값이 없기 때문에 작업을 넘어간다.
                Logger.info("-- checkStatusIfChangeBenefitData() #PART_REFRESH benefitStatus is null beId: " + benefitInfo.getBeId());
                return;
            }

            Logger.info("++ checkStatusIfChangeBenefitData() #PART_REFRESH beId: " + benefitInfo.getBeId());
            if (EBenefitStatusCode.BENEFIT_STATUS_CODE_NONE != benefitStatus.getBenefitStatus()) {
                // 베네핏 획득 상태가 변경된 경우
                Logger.info("++ checkStatusIfChangeBenefitData() #PART_REFRESH 혜택 상태");
                benefitInfo.setBeTakenStatusCd(benefitStatus.getBenefitStatus());
            }
            if (EUseStatusCode.USE_STATUS_NONE != benefitStatus.getUseStatus()) {
                // 쿠폰 상태가 변경된 경우
                Logger.info("++ checkStatusIfChangeBenefitData() #PART_REFRESH 쿠폰 상태");
                benefitInfo.setUseStatusCd(benefitStatus.getUseStatus());
            }
            if (EMissionStatusCode.MISSION_STATUS_CODE_NONE != benefitStatus.getMissionStatus() && benefitInfo.getAdditionDealOb() != null) {
                // 미션 상태가 변경된 경우
                Logger.info("++ checkStatusIfChangeBenefitData() #PART_REFRESH 미션 상태");
                benefitInfo.getAdditionDealOb().setMsStatCd(benefitStatus.getMissionStatus());
            }
            if (benefitStatus.isVisible() && benefitInfo.getBasicDeal() != null && benefitInfo.getBasicDeal().getBeCpnOb() != null) {
                Logger.info("++ checkStatusIfChangeBenefitData() #PART_REFRESH 기본딜 쿠폰 수량 매진 처리 ");
                // 쿠폰 매진 상태 변경된 경우
                benefitInfo.getBasicDeal().getBeCpnOb().setCpnUseCnt(0);
            }
            if (benefitStatus.isEnabled() && benefitInfo.getAdditionDealOb() != null && benefitInfo.getAdditionDealOb().getBeCpnOb() != null) {
                Logger.info("++ checkStatusIfChangeBenefitData() #PART_REFRESH 추가딜 쿠폰 수량 매진 처리 ");
                // 쿠폰 매진 상태 변경된 경우
                benefitInfo.getAdditionDealOb().getBeCpnOb().setCpnUseCnt(0);
            }

        } catch (Exception e) {
            Logger.error(e);
        }

        Logger.info("-- checkStatusIfChangeBenefitData() #PART_REFRESH 변경할 BenefitStatus가 존재한다.");
    }

    /**
     * Home-only sub-info under the deal buttons, with one presenter label per id. For deal codes
     * 20202 or 20204 both stay empty; with a single id the option button's sub-info is set to the
     * empty string.
     */
    private void fitButtonBadge(CardButtonLayerBinding binding, BenefitCardData data, int... buttonId) {

        if (buttonId == null || buttonId.length == 0) {
            Logger.info("-- fittingButtonBadge() buttonIds is null ");
            return;
        }

        Logger.verbose(">> fittingButtonBadge()");

        String subInfo = "";
        String subInfo2 = "";

        String dealCode = data.getDealCode();
        if (!BenefitUtils.isDealType20202Or20204(dealCode)) {
            if (2 == buttonId.length) {
                subInfo2 = buttonHelper.getBadgeLabelForHomeOnly(data, buttonId[1]);
            }
            subInfo = buttonHelper.getBadgeLabelForHomeOnly(data, buttonId[0]);
        }

        binding.mainButton.setSubInfo(subInfo);
        binding.optionButton.setSubInfo(subInfo2);
    }

    /**
     * Fills the button layer for one or two ids. When a second id is present it drives the option
     * button and switches the main button to type 1. The main button is always shown; the option
     * button only with two ids. Home screens then get badges, while other screens hide the whole
     * area when no label has text. Dimmed states are applied last.
     */
    @Override
    public void bindCard(CardButtonLayerBinding buttonLayerBinding, BenefitCardData data, int... buttonId) {

        if (buttonId == null) {
            Logger.info("-- onShowButton() buttonIds is null");
            return;
        }

        if (data == null) {
            Logger.error("-- onShowButton() BenefitCardData is null");
            return;
        }

        boolean showOptionButton = false;
        boolean showOptionButton2 = false;
        int mainButtonType = 0;
        int optionButtonVisibility = View.GONE;

        // The option button is bound first. setType receives 0 for the option button and 1 for the
        // main button in a two-button layout, and 0 for a lone main button.
        if (2 == buttonId.length) {
            showOptionButton2 = showButtonLabel(buttonLayerBinding.optionButton, data, buttonId[1]); // option button
            fitDealButton(buttonLayerBinding.optionButton, buttonLayerBinding, data);
            buttonLayerBinding.optionButton.setType(0);
            mainButtonType = 1;
            optionButtonVisibility = View.VISIBLE;
        }
        showOptionButton = showButtonLabel(buttonLayerBinding.mainButton, data, buttonId[0]); // single-button or main button of double-button layout
        fitDealButton(buttonLayerBinding.mainButton, buttonLayerBinding, data);
        buttonLayerBinding.mainButton.setType(mainButtonType);
        ViewUtil.setVisibility(buttonLayerBinding.mainButton, View.VISIBLE);
        ViewUtil.setVisibility(buttonLayerBinding.optionButton, optionButtonVisibility);

        if (isHomeType()) {
            Logger.info("++ onShowButton() 홈화면이라 딜버튼에 빼찌를 노출 처리 한다. ");
            fitButtonBadge(buttonLayerBinding, data, buttonId);
        } else {
            Logger.info("++ onShowButton() #DLM 버튼 영역을 보일지 숨길지 판단한다. " + !(showOptionButton || showOptionButton2));
            ViewUtil.setVisibility(buttonLayerBinding.buttonArea, (showOptionButton || showOptionButton2) ? View.VISIBLE : View.GONE);
        }

        fitDimmedButton(buttonLayerBinding, data, buttonId);
    }

    /**
     * Maps the isDimmedButton codes onto the buttons: 1 disables, 2 calls setRestrictedState, and
     * anything else enables again, so a recycled button disabled for a previous card becomes
     * usable.
     */
    private void fitDimmedButton(CardButtonLayerBinding binding, BenefitCardData data, int... buttonId) {

        if (buttonId == null || !(1 <= buttonId.length)) {
            Logger.info("-- fittingDimmedButton() buttonIds is null");
            return;
        }

        // 추가딜 버튼
        if (binding.optionButton != null && 2 == buttonId.length) {
            // Dimmed 처리
            int dimmedState = isDimmedButton(data, buttonId[1]);
            Logger.info("++ fittingDimmedButton() 추가딜버튼 딤상태: " + dimmedState);

            switch (dimmedState) {
                case 1:
                    binding.optionButton.setEnabled(false);
                    break;
                case 2:
                    binding.optionButton.setRestrictedState();
                    break;
                default:
                    binding.optionButton.setEnabled(true);
                    break;
            }
        }

        // 기본딜 버튼
        if (binding.mainButton != null) {
            int dimmedState = isDimmedButton(data, buttonId[0]);
            Logger.info("++ fittingDimmedButton() 기본딜버튼 딤상태: " + dimmedState);
            switch (dimmedState) {
                case 1:
                    binding.mainButton.setEnabled(false);
                    break;
                case 2:
                    binding.mainButton.setRestrictedState();
                    break;
                default:
                    binding.mainButton.setEnabled(true);
                    break;
            }
        }
    }

    /**
     * Each DealButton keeps one BenefitDetailController in its tag, created on first use with this
     * displayer's type and view, then reused with the new card data. The binding's model ends up
     * as the controller of the button fitted last, which in bindCard is the main button.
     */
    private void fitDealButton(DealButton dealButton, CardButtonLayerBinding binding, BenefitCardData data) {
        // 버튼은 재사용될 수 있어서 tag에 저장한다.
        Object tag = dealButton.getTag();
        BenefitDetailController detailController;
        if (tag == null) {
            detailController = new BenefitDetailController(type);
            detailController.setBenefitView(this);
            dealButton.setTag(detailController);
        } else {
            detailController = (BenefitDetailController) tag;
        }

        detailController.setCardData(data);
        binding.setCardButtonModel(detailController);
    }

    /**
     * Sets one- or two-line labels from the presenter and reports whether any text is shown. A
     * two-element array uses two lines and counts as empty only when both are empty; any other
     * length uses just the first element. A null array leaves the button's old labels and still
     * returns true.
     */
    private boolean showButtonLabel(DealButton dealButton, BenefitCardData data, int optionType) {
        String[] labels = buttonHelper.getDealButtonLabels(dealButton.getContext(), data, optionType);
        if (labels == null) {
            Logger.info("-- showSingleButtonLabel() 버튼에 노출할 문자열이 없음.");
        } else {
            if (2 == labels.length) {
                dealButton.setLabelToTwoLines(labels[0], labels[1]);
                if (TextUtils.isEmpty(labels[0]) && TextUtils.isEmpty(labels[1])) {
                    return false;
                }
            } else {
                dealButton.setLabelToOneLine(labels[0]);
                if (TextUtils.isEmpty(labels[0])) {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * The home layout is type 100; the home-specific branches in this class check it here.
     */
    private boolean isHomeType() {
        return (100 == type);
    }

    private boolean isTakenBenefit(BenefitCardData data) {
        return data.isTakenBenefit();
    }

    /**
     * The constructor resolves display width and dimensions through this method, so those sizes
     * come from the application context's resources.
     */
    @Override
    public Context getContext() {
        // Always the application context. Use getHostActivity for anything that needs an activity.
        return context.getApplicationContext();
    }

    @Override
    public Activity getHostActivity() {
        // With a non-Activity context this falls back to whatever activity is on top of
        // ActivityStack at the time of the call.
        if (context instanceof Activity) {
            return (Activity) context;
        } else {
            return ActivityStack.getInstance().getTopActivity();
        }
    }

}
