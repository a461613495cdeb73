/*
 * Decides which buttons a benefit card shows and what they say. showBenefitButton chooses one or
 * more mode codes from the login state, the card's launch source, the taken flags and the coupon
 * deal type, then hands them to the page's bindCard. getDealButtonLabels maps a mode to label
 * text, delegating to the mission, digital-content or coupon builders. getBadgeLabelForHomeOnly
 * builds the applicant or remaining-count badge. The page must be set before any binding; it also
 * serves as the view, so the base class's activity fallback applies while it is null. Several
 * labels depend on isDefaultMode, which is fixed by the constructor's launch mode.
 */
package com.skt.tlife.ui.benefit.card;

import android.content.Context;
import android.text.TextUtils;

import com.skt.common.log.Logger;
import com.skt.common.utility.FormatUtils;
import com.skt.core.benefit.BenefitUtils;
import com.skt.core.serverinterface.data.common.BenefitCardData;
import com.skt.core.serverinterface.data.common.BenefitInfo;
import com.skt.core.serverinterface.data.common.CommonBeCpnObInfo;
import com.skt.core.serverinterface.data.common.CommonMultiMediaObInfo;
import com.skt.core.serverinterface.data.common.EMainCategory;
import com.skt.tlife.databinding.CardButtonLayerBinding;
import com.skt.tlife.ui.base.BaseView;

public class BenefitCardButtonPresenter extends BenefitBasePresenter {

  /**
   * Renders the buttons and doubles as this presenter's view.
   */
  private BenefitCardBinder page;

  @Override
  public BaseView getView() {
    return getPage();
  }

  public BenefitCardButtonPresenter(int launchMode) {
    this.setLaunchMode(launchMode);
  }

  public void setPage(BenefitCardBinder page) {
    this.page = page;
  }

  public BenefitCardBinder getPage() {
    return this.page;
  }

  /**
   * A logged-out user always gets mode 100 whatever the data. Launch source 13 goes to
   * showDetailButton; every other source is decided by deal type.
   */
  public void showBenefitButton(CardButtonLayerBinding binding, BenefitCardData benefitCardData) {
    if (!isLoggedIn()) {
      showButtons(binding, benefitCardData, 100);
      return;
    }

    switch (benefitCardData.getLaunchSource()) {
      case 13:
        showDetailButton(binding, benefitCardData);
        break;
      default:
        showBenefitButtonByDealType(binding, benefitCardData);
        break;
    }
  }

  /**
   * Returns null when BenefitInfo is missing or the mode is not listed, so callers must handle
   * null. VOD and TV categories get one label in every mode.
   */
  public String[] getDealButtonLabels(Context context, BenefitCardData benefitCardData,
      int launchMode) {
    if (benefitCardData.getBenefitInfo() == null) {
      Logger.info("-- getDealButtonLabel() BenefitInfo is null");
      return null;
    }

    String[] result;
    if (BenefitUtils.isVodOrTv(benefitCardData.getCategoryId())) {

      // VOD, TV 카테고리의 경우 바로가기 문구를 정의한다
      result = new String[] {"바로가기"};
      return result;
    }

    switch (launchMode) {
      case 101:
      case 102:
      case 104:
        // Only mode 102 passes false. The flag selects which deal-type coupon or multimedia entry
        // supplies the label.
        boolean takenBenefit = (102 != launchMode);

        result = getButtonLabels(context, benefitCardData, takenBenefit);
        break;
      case 106:
        if (BenefitUtils.isBookContents(benefitCardData.getCategoryId())) {
          result = new String[] {"상세보기"};
        } else {
          result = new String[] {"자세히보기"};
        }
        break;
      case 100:
        result = new String[] {"이용하기"};
        break;
      default:
        result = null;
        break;
    }

    return result;
  }

  /**
   * Returns the empty string unless the badge flag is set, the mode is 101 or 102, and that mode
   * finds a coupon.
   */
  public String getBadgeLabelForHomeOnly(BenefitCardData benefitCardData, int launchMode) {

    String result = "";

    if (benefitCardData.getBenefitInfo() == null) {
      Logger.info("-- getBadgeLabelForHomeOnly() BenefitInfo is null.");
      return result;
    }

    boolean isRemnQtyIndcYn = benefitCardData.getBenefitInfo().isRemnQtyIndcYn();
    if (!isRemnQtyIndcYn) {
      Logger.info("-- getBadgeLabelForHomeOnly() 홈화면에서 배찌 노출을 N으로 함.");
      return result;
    }

    CommonBeCpnObInfo commonBeCpnObInfo = null;

    if (101 == launchMode) {
      commonBeCpnObInfo = benefitCardData.getDealTypeCoupon(true);
    } else if (102 == launchMode) {
      commonBeCpnObInfo = benefitCardData.getDealTypeCoupon(false);
    }

    if (commonBeCpnObInfo == null) {
      Logger.info("-- getBadgeLabelForHomeOnly() CommonBeCpnObInfo is null.");
      return result;
    }

    boolean showApplicant = false;
    boolean showRemaining = false;

    // Any other deal code leaves both flags false and falls through to the empty string.
    switch (benefitCardData.getDealCode()) {
      case "DP20202":
        // 응모중
        showApplicant = true;
        break;
      case "DP20201":
      case "DP20204":
        // 남음 or 매진
        showRemaining = true;
        break;
      default:
        break;
    }

    String showCntUnit = null;
    String formatNumber;

    if (showApplicant) {
      formatNumber =
          FormatUtils.formatNumber(commonBeCpnObInfo.getApplicantCnt());
      showCntUnit = "명";
      return formatNumber + showCntUnit + " 응모중";

    } else if (showRemaining) {

      // A count of 0 or less gives the sold-out label instead of a number, e.g. 0 gives "매진",
      // while a positive count gives the formatted number plus "개 남음".
      int cpnUseCnt = commonBeCpnObInfo.getCpnUseCnt();
      formatNumber = FormatUtils.formatNumber(cpnUseCnt);

      if (cpnUseCnt > 0) {
        showCntUnit = "개";
        return formatNumber + showCntUnit + " 남음";
      } else {
        return "매진";
      }

    }

    return result;
  }

  /**
   * Successful missions get one category action label, digital content takes the multimedia path,
   * and everything else takes the coupon path.
   */
  private String[] getButtonLabels(Context context, BenefitCardData benefitCardData,
      boolean takenBenefit) {
    BenefitInfo benefitInfo = benefitCardData.getBenefitInfo();

    if (BenefitUtils.isSuccessMission(benefitInfo)) {
      return new String[] {getCategoryActionLabel(benefitCardData.getCategoryId())};
    } else if (BenefitUtils.isDigitalContents(benefitCardData.getCategoryId())) { // 컨텐츠 여부
      return getDigitalContentsButtonLabels(context, benefitCardData, takenBenefit);
    } else {
      return getTakenButtonLabels(benefitCardData, takenBenefit);
    }
  }

  private String getCategoryActionLabel(EMainCategory categoryId) {
    String dealCategory;
    if (BenefitUtils.isComicOrEbook(categoryId)) {
      dealCategory = "콘텐츠 받기";
    } else {
      dealCategory = "쿠폰 받기";
    }

    return dealCategory;
  }

  private String[] getTakenButtonLabels(BenefitCardData benefitCardData, boolean takenBenefit) {
    // Starts as "-", so a card with no usable coupon shows a single "-" button.
    String firstButtonLabel = "-";
    String secondButtonLabel = "";
    CommonBeCpnObInfo coupon = null;
    BenefitInfo benefitInfo = benefitCardData.getBenefitInfo();
    boolean isTakenBenefit = BenefitUtils.isTakenBenefit(benefitInfo);

    // A taken benefit reads the coupon it holds; otherwise the deal-type coupon is chosen by the
    // takenBenefit flag.
    if (isTakenBenefit) {
      coupon = benefitCardData.getTakenCouponData();
    } else {
      coupon = benefitCardData.getDealTypeCoupon(takenBenefit);
    }

    if (coupon == null) {
      // secondButtonLabel is still empty here, so this always returns the single "-" label.
      return TextUtils.isEmpty(secondButtonLabel) ? new String[] {firstButtonLabel}
          : new String[] {firstButtonLabel, secondButtonLabel};
    }

    if (isTakenBenefit) {

      // Taken benefits show pay while approval is pending; otherwise they show use-coupon, except
      // completed emoticons, which show the register-emoticon label.
      if (BenefitUtils.isApprovalBefore(benefitCardData.getBenefitInfo())) {
        firstButtonLabel = "결제하기";
      } else if (BenefitUtils.isCompletedUseCoupon(benefitInfo)) {
        if (BenefitUtils.isEmoticon(benefitCardData.getCategoryId())) {
          firstButtonLabel = "이모티콘 등록하러 가기";
        } else {
          firstButtonLabel = "쿠폰사용하기";
        }
      } else {
        firstButtonLabel = "쿠폰사용하기";
      }
    } else {
      if (BenefitUtils.isEmoticon(benefitInfo.getCategoryId())) {

        firstButtonLabel = "쿠폰 받기";
      } else {
        if (BenefitUtils.isTryMission(benefitInfo, isDefaultMode())) {
          firstButtonLabel = "친구 초대";
        } else if (BenefitUtils.isSuccessMission(benefitInfo)) {
          return new String[] {getCategoryActionLabel(benefitCardData.getCategoryId())};
        } else {
          // The action word goes on the last display part. Parts {A, B} give ["A", "B 받기"], and
          // {A} gives ["A 받기"]. Deal types 20202 and 20204 use "응모하기" instead. Null or empty parts
          // keep "-".
          String[] couponInfo = BenefitUtils.getCouponDisplayParts(coupon);
          String couponAction = null;

          if (BenefitUtils.isDealType20202Or20204(benefitCardData.getDealCode())) {
            couponAction = "응모하기";
          } else {
            couponAction = "받기";
          }

          if (couponInfo != null && couponInfo.length > 0) {
            firstButtonLabel = couponInfo[0];

            if (2 == couponInfo.length) {

              secondButtonLabel = couponInfo[1] + " " + couponAction;
            } else {
              firstButtonLabel += " " + couponAction;
            }
          }
        }
      }
    }

    // Two buttons are returned only when a second label was built.
    if (TextUtils.isEmpty(secondButtonLabel)) {
      return new String[] {firstButtonLabel};
    } else {
      return new String[] {firstButtonLabel, secondButtonLabel};
    }
  }

  /**
   * Always returns a one-element array. The default label is the category's own action text.
   */
  private String[] getDigitalContentsButtonLabels(Context context, BenefitCardData benefitCardData,
      boolean takenBenefit) {
    String[] firstButtonLabel = new String[1];

    if (benefitCardData.getBenefitInfo() == null) {
      Logger.info("-- getDigitalContentsButtonLabel() BenefitInfo is null");
      firstButtonLabel[0] = "";
      return firstButtonLabel;
    }

    BenefitInfo benefitInfo = benefitCardData.getBenefitInfo();
    EMainCategory categoryId = benefitInfo.getCategoryId();
    String label = categoryId.getAction();
    boolean isTakenBenefit = BenefitUtils.isTakenBenefit(benefitInfo);
    // Assumes the device has an MDN; when it does not, taken benefits use the not-taken labels
    // below.
    boolean isEnableAccess = BenefitUtils.hasMdn(context);
    boolean isSeries = false;

    CommonMultiMediaObInfo multiMediaObInfo =
        getMultimediaInfo(benefitCardData, isTakenBenefit, takenBenefit);

    if (multiMediaObInfo != null) {
      isSeries = multiMediaObInfo.getSeriesYn();
    }

    /*
     * 1. 획득 전이거나 획득 후 non-MDN 일 경우 전달받은 메시지를 사용한다 2. 획득 후 MDN 일 경우 카테고리별로 분기 처리하지만 1-depth 배찌에서 전이면서
     * 시리즈물은 무조건 상세보기를 사용한다
     */
    if (!isEnableAccess || !isTakenBenefit) {
      // Before taking, or without an MDN: missions show invite or receive. A finished series shows
      // receive-all; an unfinished series shows detail in default mode and an empty label
      // otherwise.
      if (BenefitUtils.isTryMission(benefitInfo, isDefaultMode())) {
        label = "친구초대";
      } else if (BenefitUtils.isSuccessMission(benefitInfo)) {
        label = "콘텐츠 받기";
      } else if (isSeries) {
        if (multiMediaObInfo.getFinYn()) {
          label = "전체 콘텐츠 받기";
        } else if (isDefaultMode()) {
          label = "상세보기";
        } else {
          label = "";
        }
      }
    } else {
      // Taken with an MDN: VOD, TV and music show the shortcut label, a series in default mode
      // shows detail, and the rest take their label from DownloadButtonHelper.
      if (BenefitUtils.isVodTvMusic(categoryId)) {
        label = "바로가기";
      } else if (isDefaultMode() && isSeries) {
        label = "상세보기";
      } else {
        label = DownloadButtonHelper.getInstance().getButtonLabel(multiMediaObInfo).getLabel();
      }
    }

    firstButtonLabel[0] = label;
    return firstButtonLabel;
  }

  private void showDetailButton(CardButtonLayerBinding binding, BenefitCardData benefitCardData) {}

  /**
   * Default mode with a home try benefit outside VOD, TV and music shows mode 106 only. Taken
   * benefits bind 101 for a basic take and otherwise 102 for an addition take; with neither,
   * nothing is bound. Untaken benefits bind by deal type: DP10201 gives 101, DP10202 gives 102,
   * and DP10203 gives 102 for missions and both 101 and 102 otherwise. Empty or unknown types bind
   * nothing.
   */
  private void showBenefitButtonByDealType(CardButtonLayerBinding binding,
      BenefitCardData benefitCardData) {

    if (benefitCardData == null || benefitCardData.getBenefitInfo() == null) {
      Logger.info("-- doShowBenefitButton() BenefitInfo is null");
      return;
    }

    BenefitInfo benefitInfo = benefitCardData.getBenefitInfo();

    if (isDefaultMode() && BenefitUtils.isTryBenefitForHome(benefitInfo)
        && !BenefitUtils.isVodTvMusic(benefitInfo.getCategoryId())) {
      Logger.info("-- doShowBenefitButton() 혜택 획득, 미션 수행, 응모 중으로 자세히 보기 한다.");
      showButtons(binding, benefitCardData, 106);
      return;
    }

    if (BenefitUtils.isTakenBenefit(benefitInfo)) {
      if (!TextUtils.isEmpty(benefitInfo.getBasicTakenCd()) || benefitInfo.getBasicTakenYn()) {
        showButtons(binding, benefitCardData, 101);
        return;
      }

      if (!TextUtils.isEmpty(benefitInfo.getAdditionTakenCd()) || benefitInfo.getAdditionTakenYn()) {
        showButtons(binding, benefitCardData, 102);
        return;
      }

      Logger.info(
          "-- doShowBenefitButton() 혜택 획득 했지만, basicTakenCd 또는 additionTakenCd 값이 존재하지 않는다.");
      return;
    }

    String dealType = benefitInfo.getCpnDealType();
    if (TextUtils.isEmpty(dealType)) {
      Logger.info("-- doShowBenefitButton() cpnDealType is null");
      return;
    }

    switch (dealType) {
      case "DP10201":
        showButtons(binding, benefitCardData, 101);
        break;
      case "DP10203":
      case "DP10202":
        if (BenefitUtils.isTryMission(benefitInfo, isDefaultMode())
            || BenefitUtils.isSuccessMission(benefitInfo)
            || "DP10202".equals(dealType)) {
          showButtons(binding, benefitCardData, 102);
        } else {
          showButtons(binding, benefitCardData, 101, 102);
        }
        break;
      default:
        break;
    }
  }

  /**
   * Forwards every mode code to the page, which must not be null.
   */
  private void showButtons(CardButtonLayerBinding binding, BenefitCardData benefitCardData,
      int... launchSources) {
    getPage().bindCard(binding, benefitCardData, launchSources);
  }

  /**
   * The first flag picks the taken content; otherwise the second flag is forwarded to
   * getDealTypeMultiMedia.
   */
  private CommonMultiMediaObInfo getMultimediaInfo(BenefitCardData benefitCardData,
      boolean takenBenefit, boolean isAvailable) {
    if (takenBenefit) {
      return benefitCardData.getTakenMultiMediaContentData();
    }
    return benefitCardData.getDealTypeMultiMedia(isAvailable);
  }

  /**
   * True only for a series that is not finished; null data or a missing BenefitInfo gives false.
   */
  public boolean hasUnfinishedSeries(BenefitCardData benefitCardData) {
    if (benefitCardData != null && benefitCardData.getBenefitInfo() != null) {
      CommonMultiMediaObInfo multiMediaObInfo;
      boolean takenBenefit = benefitCardData.isTakenBenefit();

      if (takenBenefit) {
        multiMediaObInfo = benefitCardData.getTakenMultiMediaContentData();
      } else {
        multiMediaObInfo = benefitCardData.getMultimediaData();
      }

      return multiMediaObInfo != null && multiMediaObInfo.getSeriesYn()
          && !multiMediaObInfo.getFinYn();
    }

    return false;
  }

  /**
   * For DP20302 products, four use statuses count as in progress; other products are judged by
   * hasUnfinishedSeries on their card data. Null input gives false.
   */
  public boolean isSeriesInProgress(BenefitInfo benefitInfo) {
    if (benefitInfo != null) {
      if (BenefitUtils.isDp20302(benefitInfo.getProdCaseCd())) {
        switch (benefitInfo.getUseStatusCd()) {
          case USE_STATUS_APPROVAL_FAIL:
          case USE_STATUS_APPROVAL_CANCEL:
          case USE_STATUS_COMPLETE:
          case USE_STATUS_USE_BEFORE:
            return true;
          default:
            break;
        }
      } else {
        return hasUnfinishedSeries(benefitInfo.getBenefitCardData());
      }
    }
    return false;
  }

}
