package com.skt.core.benefit;

import android.content.Context;
import android.text.TextUtils;

import com.skt.common.log.Logger;
import com.skt.common.utility.DateUtil;
import com.skt.common.utility.DeviceInfo;
import com.skt.common.utility.FormatUtils;
import com.skt.core.policy.PolicyManager;
import com.skt.core.session.SessionState;
import com.skt.core.serverinterface.data.benefit.CommonSeriesListInfo;
import com.skt.core.serverinterface.data.common.AdditionDealInfo;
import com.skt.core.serverinterface.data.common.BenefitCardData;
import com.skt.core.serverinterface.data.common.BenefitInfo;
import com.skt.core.serverinterface.data.common.CommonBeCpnObInfo;
import com.skt.core.serverinterface.data.common.CommonMissionInfo;
import com.skt.core.serverinterface.data.common.CommonMultiMediaObInfo;
import com.skt.core.serverinterface.data.common.EBenefitStatusCode;
import com.skt.core.serverinterface.data.common.EMainCategory;
import com.skt.core.serverinterface.data.common.EMissionStatusCode;
import com.skt.core.serverinterface.data.my.common.EUseStatusCode;

import java.util.List;

/**
 * 혜택전용 API 모음 Class.
 */
public class BenefitUtils {

  /**
   * @param str 딜 유형 코드
   * @return DP10201 여부
   */
  public static boolean isDealType10201(String str) {
    return "DP10201".equals(str);
  }

  /**
   * @param str 딜 유형 코드
   * @return DP10202 여부
   */
  public static boolean isDealType10202(String str) {
    return "DP10202".equals(str);
  }

  /**
   * @param str 딜 유형 코드
   * @return DP10203 여부
   */
  public static boolean isDealType10203(String str) {
    return "DP10203".equals(str);
  }


  /**
   * 영문 축약형 요일명을 한글로 반환.
   * <p>MON, TUE, WED, THU, FRI, SAT, SUN</p>
   *
   * @param day 축약형 요일명
   * @return 한글 요일명
   */
  public static String dayOfWeekName(String day) {
    if (TextUtils.isEmpty(day)) {
      return "";
    }

    String retName = "";
    try {
      // Matching is case-sensitive, so "mon" gives "". The empty check above keeps a null from
      // reaching the string switch, which would throw.
      switch (day) {
        case "MON":
          retName = "월요일";
          break;
        case "TUE":
          retName = "화요일";
          break;
        case "WED":
          retName = "수요일";
          break;
        case "THU":
          retName = "목요일";
          break;
        case "FRI":
          retName = "금요일";
          break;
        case "SAT":
          retName = "토요일";
          break;
        case "SUN":
          retName = "일요일";
          break;
        default:
          retName = "";
          break;
      }
    } catch (Exception e) {
      Logger.error(e);
      retName = "";
    }

    return retName;
  }

  /**
   * 모든 요일코드(",")로 구분하여 한글 요일명으로 반환.
   * <p>예) MON,WED,FRI => 월요일, 수요일, 금요일</p>
   *
   * @param dayCodes 요일코드
   * @return 한글 요일명
   */
  public static String dayNamesFromCodes(String dayCodes) {
    if (TextUtils.isEmpty(dayCodes)) {
      return "";
    }

    // Brackets are stripped, so "[MON,WED]" is read like "MON,WED".
    if (dayCodes.contains("[")) {
      dayCodes = dayCodes.replace("[", "");
    }

    if (dayCodes.contains("]")) {
      dayCodes = dayCodes.replace("]", "");
    }

    String dayNames = "";

    String[] dayCode = dayCodes.split(",");
    if (dayCode != null && dayCode.length > 0) {
      for (String day : dayCode) {
        // Empty tokens are skipped, so "MON,,FRI" gives "월요일, 금요일".
        if (!TextUtils.isEmpty(day)) {
          if (!TextUtils.isEmpty(dayNames)) {
            dayNames += ", ";
          }
          dayNames += dayOfWeekName(day);
        }
      }
    }

    return dayNames;
  }

  /**
   * 혜택 획득 여부 확인.
   *
   * <p>혜택 획득 상태 여부 검증(BENEFIT_STATUS_CODE_SUCCESS).</p>
   *
   * <ul>
   *  <li>만화/이북        : 멀티미디어 상품의 유효기간 포함</li>
   *  <li>웹툰/웹소설      : 멀티미디어 상품의 전시종료일시 포함 </li>
   *  </ul>
   *
   * @param benefitInfo 혜택정보
   * @return 혜택 유효성
   */
  public static boolean isTakenBenefit(BenefitInfo benefitInfo) {
    return isTakenBenefit(benefitInfo, false);
  }

  /**
   * @param isPartRefresh 홈 화면 부분 갱신(#PART_REFRESH) 여부
   * @return 혜택 획득 여부
   */
  public static boolean isTakenBenefit(BenefitInfo benefitInfo, boolean isPartRefresh) {
    boolean isTaken = false;
    if (benefitInfo == null) {
      Logger.info("-- isTakenBenefit() BenefitInfo is null");
      return isTaken;
    }

    EBenefitStatusCode eBenefitStatusCode = benefitInfo.getBeTakenStatusCd();
    EMainCategory eMainCategory = benefitInfo.getCategoryId();

    // Coupon and emoticon categories depend only on the status code; the period and display-end
    // checks below apply only to digital contents.
    if (isCoupon(eMainCategory)) {
      Logger.info("-- isTakenBenefit() 쿠폰 & 이모티콘 획득 여부 " + eBenefitStatusCode.getDesc());
      isTaken = (EBenefitStatusCode.BENEFIT_STATUS_CODE_SUCCESS == eBenefitStatusCode);
    } else {
      CommonMultiMediaObInfo multiMediaOb = null;

      if (EBenefitStatusCode.BENEFIT_STATUS_CODE_SUCCESS == eBenefitStatusCode) {
        // Basic qualification is checked before addition, so when both were taken, the basic
        // deal's multimedia object decides.
        if (benefitInfo.getBasicTakenYn() || hasBasicTaken(benefitInfo)) {
          multiMediaOb = benefitInfo.getBenefitCardData().getDealTypeMultiMedia(true);
        } else if (benefitInfo.getAdditionTakenYn() || hasAdditionTaken(benefitInfo)) {
          multiMediaOb = benefitInfo.getBenefitCardData().getDealTypeMultiMedia(false);
        } else if (isPartRefresh) {
          Logger.info("-- isTakenBenefit() #PART_REFRESH 홈 화면일 때 간소화해서 획득이다.");
          return true;
        }
      }

      // A non-coupon benefit whose status is not SUCCESS always reaches this branch with a null
      // object and is not taken.
      if (multiMediaOb == null) {                            // 미획득
        Logger.info("-- isTakenBenefit() 멀티미디어 미획득 CommonMultiMediaObInfo is null");
        isTaken = false;
      } else if (isComicOrEbook(eMainCategory) && isInValidPeriod(multiMediaOb.getTakenDt()
          , multiMediaOb.getSvcPeriod())) {
        Logger.info("-- isTakenBenefit() 코믹&이북 획득 상태(유효기간 포함)");
        isTaken = true;
      } else if (isWebtoonOrNovel(eMainCategory) && isNotEnded(benefitInfo.getDpEndDt())) {
        Logger.info("-- isTakenBenefit() 웹툰&웹소설 획득 상태(유효기간 포함)");
        isTaken = true;
      } else {
        Logger.info("-- isTakenBenefit() 뮤직등 획득 상태");
        isTaken = true;
      }
    }

    return isTaken;
  }

  /**
   * 시리즈 혜택의 획득 여부 확인.
   *
   * <ul>
   *   <li>웹툰/웹소설: 현재시간 < 전시 종료 시간</li>
   *   <li>만화/이북 : 현재시간 < 각각의 product takenDt + serviceDuration</li>
   * </ul>
   *
   * @param indexDealType 시리즈 목록 인덱스
   * @return 성공 : true
   */
  public static boolean isTakenBenefitForSeries(BenefitInfo benefitInfo, int indexDealType) {
    // benefitInfo must not be null; there is no null check before this call.
    CommonMultiMediaObInfo multiMediaOb = benefitInfo.getBenefitCardData().getTakenMultiMediaContentData();

    if (multiMediaOb == null) {                                               // 미획득, 시리즈 딜은 multiMediaOb 필요
      Logger.info("-- isTakenBenefitForSeries() 획득 전이다. ");
      return false;
    } else if (multiMediaOb.getBeConList() == null || multiMediaOb.getBeConList().size() == 0) {
      Logger.info("-- isTakenBenefitForSeries() List<CommonSeriesListInfo> is null or Size is Zero");
      return false;
    }

    EMainCategory eMainCategory = benefitInfo.getCategoryId();

    // indexDealType must be within the list's bounds, or List.get throws
    // IndexOutOfBoundsException.
    CommonSeriesListInfo seriesListInfo = multiMediaOb.getBeConList().get(indexDealType);
    // An empty takenDt means this episode was not taken, whatever the category.
    if (TextUtils.isEmpty(seriesListInfo.getTakenDt())) {
      Logger.info("-- isTakenBenefitForSeries() 미완결이며 미획득 상태이다.");
      return false;
    } else {
      if (isComicOrEbook(eMainCategory)) {
        return isInValidPeriod(seriesListInfo.getTakenDt(), seriesListInfo.getSvcPeriod());  // 완결) 서비스 기간 내라면
      } else {
        return isNotEnded(benefitInfo.getDpEndDt());                               // 완결) 전시종료일시 전이면
      }
    }
  }

  /**
   * dp_end_dt(전시 종료 일시) 와 현재 시간 비교.
   * <p>전시 종료 일시 + 15일이 현재보다 과거가 아니면 true.</p>
   *
   * @param dpEndDt 전시 종료 일시
   * @return 혜택 유지성
   */
  public static boolean isNotEnded(String dpEndDt) {
    if (!TextUtils.isEmpty(dpEndDt)) {
      // Display stays valid for 15 days after dpEndDt. An end at 10:00 on day N stays "not ended"
      // until 10:00 on day N+15. An empty dpEndDt counts as ended.
      if (!isPastTimestamp(DateUtil.addDays(dpEndDt, "yyyy-MM-dd HH:mm:ss", 15))) {
        return true;
      }
    }

    return false;
  }

  /**
   * 날짜 선행성 판정.
   * <p>완결 혜택의 서비스 유효기간 내여부 판정 근거정보로 사용됨.</p>
   *
   * @param startDate 시작일시
   * @param day       유효일수
   * @return 유효성
   */
  public static boolean isInValidPeriod(String startDate, String day) {
    boolean isValid = false;

    if (!TextUtils.isEmpty(startDate) && !TextUtils.isEmpty(day)) {
      int validDays = 0;
      try {
        // A non-numeric day count falls back to 0, so validity then ends at startDate itself. An
        // empty startDate or day returns false.
        validDays = Integer.parseInt(day);
      } catch (Exception e) {
        Logger.error(e);
        validDays = 0;
      }

      isValid = !(isPastTimestamp(DateUtil.addDays(startDate, "yyyy-MM-dd HH:mm:ss", validDays)));
    }

    return isValid;
  }

  /**
   * 혜택 Try 대기 확인.
   *
   * <p>BENEFIT_STATUS_CODE_SUCCESS, BENEFIT_STATUS_CODE_PATICIPATE, BENEFIT_STATUS_CODE_SUCCESS_MISSION 은 무조건 true, 그 외에는 미션 Try 여부로 판정.</p>
   *
   * @param benefitInfo 혜택정보
   * @return 혜택 Try 여부
   */
  public static boolean isTryBenefitForHome(BenefitInfo benefitInfo) {
    boolean isTry = false;
    if (benefitInfo == null) {
      Logger.info("-- isTryBenefitForHome() BenefitInfo is null");
      return isTry;
    }

    EBenefitStatusCode eBenefitStatusCode = benefitInfo.getBeTakenStatusCd();

    // getBeTakenStatusCd() must not be null; a switch on a null enum throws NullPointerException.
    switch (eBenefitStatusCode) {
      case BENEFIT_STATUS_CODE_SUCCESS:
      case BENEFIT_STATUS_CODE_PATICIPATE:
      case BENEFIT_STATUS_CODE_SUCCESS_MISSION:
        isTry = true;
        break;
      default:
        // Passing true makes the mission check use only the addition deal's own status, not its
        // mission list.
        isTry = isTryMission(benefitInfo, true);
    }

    return isTry;
  }

  /**
   * @param benefitInfo 혜택정보
   * @return DP20202 딜이며 참여 상태인지 여부
   */
  public static boolean isParticipatedDeal(BenefitInfo benefitInfo) {
    // benefitInfo must not be null.
    return (isDealType20202(benefitInfo.getDealCd()) && EBenefitStatusCode.BENEFIT_STATUS_CODE_PATICIPATE == benefitInfo.getBeTakenStatusCd());
  }

  /**
   * DP20202 딜의 전시종료일시가 경과 되었고 미획득인지 확인.
   *
   * @param benefitInfo 혜택정보
   * @return 전시종료일시 경과 & 미획득 혜택 여부
   */
  public static boolean isDisplayEndedNotTaken(BenefitInfo benefitInfo) {
    benefitInfo.getBeTakenStatusCd();
    String displayEndDate = benefitInfo.getBenefitCardData().getDisplayEndDate();

    // The deal type is checked first, so other deals never reach the date parse. isPastDate adds
    // one hour, so a DP20202 deal counts as display-ended one hour after its end time.
    return (isDealType20202(benefitInfo.getDealCd())
        && isPastDate(displayEndDate)
        && !isTakenBenefit(benefitInfo));
  }

  /**
   * 기 종료 & 미획득 딜
   *
   * @param benefitInfo 혜택정보
   * @return 종료 & 미획득 딜 여부
   */
  public static boolean isFailAndEnded(BenefitInfo benefitInfo) {
    // A taken benefit is never failed, even after display end or sell-out, so this check must stay
    // first.
    if (isTakenBenefit(benefitInfo)) {
      Logger.info("-- isFailAndEndBenefit() 획득 혜택 false ");
      return false;
    }

    // DP20202 딜은 전시종료일시에 1시간 유예
    String displayEndDate = benefitInfo.getBenefitCardData().getDisplayEndDate();
    if (isPastTimestamp(isDealType20202(benefitInfo.getDealCd()) ? DateUtil.addOneHour(displayEndDate, "yyyy-MM-dd HH:mm:ss") : displayEndDate)) {
      Logger.info("-- isFailAndEndBenefit() 전시 기간 마감 true");
      return true;
    }

    // Sell-out ends the deal even while its display period is still running.
    if (benefitInfo.getBenefitCardData().isSellOutAll()) {
      Logger.info("-- isFailAndEndBenefit() 매진 true");
      return true;
    }

    return false;
  }

  /**
   * @param str 딜 유형 코드
   * @return DP20202 여부
   */
  public static boolean isDealType20202(String str) {
    return "DP20202".equals(str);
  }

  /**
   * @param str 딜 유형 코드
   * @return DP20202 또는 DP20204 여부
   */
  public static boolean isDealType20202Or20204(String str) {
    return "DP20202".equals(str) || "DP20204".equals(str);
  }

  /**
   * @param str 딜 유형 코드
   * @return DP20201 여부
   */
  public static boolean isDealType20201(String str) {
    return "DP20201".equals(str);
  }

  /**
   * @param str 딜 유형 코드
   * @return DP20203 여부
   */
  public static boolean isDealType20203(String str) {
    return "DP20203".equals(str);
  }

  /**
   * 테마 데이터 유무.
   *
   * @param benefitInfo 혜택정보
   * @return 테마 데이터 유무
   */
  public static boolean hasTheme(BenefitInfo benefitInfo) {
    if (benefitInfo == null) {
      return false;
    }

    return benefitInfo.getTheme() != null;
  }

  /**
   * 종료시간 취득. 테마가 있으면 테마의 종료시간을 사용한다.
   *
   * @param benefitInfo 혜택정보
   * @return 종료시간 데이터
   */
  public static String getEndDateTime(BenefitInfo benefitInfo) {
    // A theme's end time takes precedence over the benefit's own display end.
    return benefitInfo.getTheme() != null ? benefitInfo.getTheme().getDpEndTime() : benefitInfo.getDpEndDt();
  }

  /**
   * 현재 서버 시간과 종료일시를 비교.
   *
   * @param benefitInfo 혜택정보(테마는 테마의 종료일시 사용)
   * @return 비교 결과
   */
  public static boolean isBeforeNow(BenefitInfo benefitInfo) {
    if (DateUtil.isOver7Day(SessionState.getInstance().getServerTimeMillis(), getEndDateTime(benefitInfo))) {
      return true;
    }

    return false;
  }

  /**
   * 사용 완료딜 여부 Helper.
   *
   * @param benefitInfo 혜택정보
   * @return 사용완료 여부
   */
  public static boolean isCompletedUseCoupon(BenefitInfo benefitInfo) {
    if (benefitInfo == null) {
      Logger.info("-- isCompletedUseCoupon() BenefitInfo is null");
      return false;
    }

    return (EUseStatusCode.USE_STATUS_COMPLETE == benefitInfo.getUseStatusCd());
  }

  /**
   * 혜택 획득 상태.
   * <p>혜택 기본 정보내 획득 상태 정보</p>
   *
   * @param benefitInfo 혜택정보
   * @return 혜택 획득 상태
   */
  public static EBenefitStatusCode getBeTakenStatus(BenefitInfo benefitInfo) {
    return benefitInfo.getBeTakenStatusCd();
  }

  /**
   * <ul>
   *  <li>정률 할인 : ###%  할인 쿠폰</li>
   *  <li>정액 할인 : ###원 할인 쿠폰</li>
   *  <li>무료 쿠폰 : 무료 쿠폰</li>
   *  <li>쿠폰       : ###원 쿠폰</li>
   *  </ul>
   *
   * @param beCpnOb 쿠폰정보
   * @return 쿠폰 표시문자열
   */
  public static String getCouponDisplayName(CommonBeCpnObInfo beCpnOb) {
    // 쿠폰형태명에 따른 설명 문구 추가.
    String[] text = getCouponDisplayParts(beCpnOb);

    if (2 == text.length) {
      return text[0] + " " + text[1];
    } else {
      return text[0];
    }
  }

  /**
   * <ul>
   *  <li>정률 할인 : ###%  할인 쿠폰</li>
   *  <li>정액 할인 : ###원 할인 쿠폰</li>
   *  <li>무료 쿠폰 : 무료 쿠폰</li>
   *  <li>쿠폰      : ###원 쿠폰</li>
   *  </ul>
   *
   * @param beCpnOb 쿠폰정보
   * @return 쿠폰 표시문자열
   */
  public static String[] getCouponDisplayParts(CommonBeCpnObInfo beCpnOb) {
    String value = "";
    String postfix = "";

    if (beCpnOb != null) {
      // A null coupon type throws NullPointerException at this switch.
      switch (beCpnOb.getCpnCdType()) {
        case DISCOUNT_TYPE_CODE_FIXED_AMOUNT:             // 정액
          value = FormatUtils.formatNumber(beCpnOb.getCpnDcPrice()) + "원";
          postfix = "쿠폰";
          break;

        case DISCOUNT_TYPE_CODE_FIXED_RATE:               // 정률_할인
          value = beCpnOb.getCpnDcRate() + "%";
          postfix = "할인 쿠폰";
          break;

        case DISCOUNT_TYPE_CODE_FIXED_MONEY:              // 정액_할인
          value = FormatUtils.formatNumber(beCpnOb.getCpnDcPrice()) + "원";
          postfix = "할인 쿠폰";
          break;

        case DISCOUNT_TYPE_CODE_FREE:                     // 무료
          value = "무료 쿠폰";
          break;

        default:
          break;
      }
    }

    // Returns one element when there is no postfix: free coupons, unknown types and a null coupon.
    // The single element is "" for an unknown type or null coupon. getCouponDisplayName relies on
    // length 2 meaning value plus postfix.
    return TextUtils.isEmpty(postfix) ? new String[]{value} : new String[]{value, postfix};

  }

  /**
   * 혜택 쿠폰 가격.
   * <p>CommonBeCpnObInfo:CpnSalePrice</p>
   *
   * @param beCpnOb 혜택 쿠폰 정보
   * @return 쿠폰 가격
   */
  public static String getCouponSalePriceText(CommonBeCpnObInfo beCpnOb) {
    String salePrice = "";
    if (beCpnOb != null) {
      // A sale price of zero or below is shown as "무료"; a null coupon gives "".
      salePrice = beCpnOb.getCpnSalePrice() <= 0 ? "무료" : FormatUtils.formatNumber(beCpnOb.getCpnSalePrice()) + "원";
    }
    return salePrice;
  }

  /**
   * T멤버십 전용 쿠폰 여부.
   */
  public static boolean isTMbsOnly(CommonBeCpnObInfo beCpnOb) {
    return beCpnOb.getTMbsYn();
  }

  /**
   * @return TCard 발급여부
   */
  public static boolean hasTcardIssued() {
    if (SessionState.getInstance() == null) {
      return false;
    }

    if (SessionState.getInstance().getOidcVerifyData() == null) {
      return false;
    }

    // Both the issued flag and a non-empty card number are required.
    return SessionState.getInstance().getOidcVerifyData().getTcardIssueYn()
        && !TextUtils.isEmpty(SessionState.getInstance().getOidcVerifyData().getTcardNo());
  }

  /**
   * @param categoryId 카테고리 Id
   * @return 쿠폰 여부
   */
  public static boolean isCoupon(EMainCategory categoryId) {
    boolean isCoupon = false;
    if (categoryId == null) {
      Logger.info("-- isCoupon() EMainCategory is null");
      return isCoupon;
    }

    if (isEmoticon(categoryId)) {
      isCoupon = true;
    } else {
      // Every category outside isDigitalContents counts as a coupon, EMOTICON included; a null
      // category does not.
      isCoupon = (!isDigitalContents(categoryId));              // 콘텐츠 제외
    }

    return isCoupon;
  }

  /**
   * <ul>
   *  <li>웹툰 및 웹소설</li>
   *  <li>만화/이북</li>
   *  <li>Vod/TV</li>
   *  <li>뮤직</li>
   *  </ul>
   *
   * @param categoryId 카테고리 Id
   * @return 디지털콘텐츠 혜택 여부
   */
  public static boolean isDigitalContents(EMainCategory categoryId) {
    boolean isDigitalContents = false;
    if (categoryId == null) {
      Logger.info("-- isDigitalContents() EMainCategory is null");
      return isDigitalContents;
    }

    switch (categoryId) {
      case WEBTOON:
      case NOVEL:
      case COMIC:
      case EBOOK:
      case VOD:
      case TV:
      case MUSIC:
        isDigitalContents = true;
        break;

      default:
        isDigitalContents = false;
    }

    return isDigitalContents;
  }

  /**
   * 서적  여부 판정 ( webtoon, webnovel, comic, ebook).
   *
   * @param categoryId 카테고리 Id
   * @return 서적 혜택 여부
   */
  public static boolean isBookContents(EMainCategory categoryId) {
    boolean isBookContents = false;
    if (categoryId == null) {
      Logger.info("-- isDigitalContents() EMainCategory is null");
      return isBookContents;
    }

    switch (categoryId) {
      case WEBTOON:
      case NOVEL:
      case COMIC:
      case EBOOK:
        isBookContents = true;
        break;

      default:
        isBookContents = false;
    }

    return isBookContents;
  }

  /**
   * <ul>
   *  <li>Vod/TV</li>
   *  <li>뮤직</li>
   *  </ul>
   *
   * @param categoryId 카테고리 Id
   * @return Vod/Tv/Music 혜택 여부(연관)
   */
  public static boolean isVodTvMusic(EMainCategory categoryId) {
    boolean isVodORTvORMusic = false;
    if (categoryId == null) {
      Logger.info("-- isVodORTvORMusic() EMainCategory is null");
      return isVodORTvORMusic;
    }

    switch (categoryId) {
      case VOD:
      case TV:
      case MUSIC:
        isVodORTvORMusic = true;
        break;

      default:
        isVodORTvORMusic = false;
    }

    return isVodORTvORMusic;
  }

  /**
   * @param categoryId 카테고리 Id
   * @return Music 혜택 여부
   */
  public static boolean isMusic(EMainCategory categoryId) {
    boolean isMusic = false;
    if (categoryId == null) {
      Logger.info("-- isVodORTvORMusic() EMainCategory is null");
      return isMusic;
    }

    isMusic = (EMainCategory.MUSIC == categoryId);

    return isMusic;
  }

  /**
   * <ul>
   *  <li>Vod/TV</li>
   *  </ul>
   *
   * @param categoryId 카테고리 Id
   * @return Vod/Tv 혜택 여부(연관)
   */
  public static boolean isVodOrTv(EMainCategory categoryId) {
    boolean isVodORTv = false;
    if (categoryId == null) {
      Logger.info("-- isVodORTv() EMainCategory is null");
      return isVodORTv;
    }

    switch (categoryId) {
      case VOD:
      case TV:
        isVodORTv = true;
        break;

      default:
        isVodORTv = false;
    }

    return isVodORTv;
  }

  /**
   * <ul>
   *  <li>웹툰/웹소설</li>
   *  </ul>
   *
   * @param categoryId 카테고리 Id
   * @return 웹툰/웹소설 혜택 여부
   */
  public static boolean isWebtoonOrNovel(EMainCategory categoryId) {
    boolean isWebtoonOrNovel = false;
    if (categoryId == null) {
      Logger.info("-- isWebToonANDWebNovelCategoryID() EMainCategory is null");
      return isWebtoonOrNovel;
    }

    switch (categoryId) {
      case WEBTOON:
      case NOVEL:
        isWebtoonOrNovel = true;
        break;

      default:
        isWebtoonOrNovel = false;
    }

    return isWebtoonOrNovel;
  }

  /**
   * <ul>
   *  <li>만화</li>
   *  </ul>
   *
   * @param categoryId 카테고리 Id
   * @return 만화 혜택 여부
   */
  public static boolean isComic(EMainCategory categoryId) {
    boolean isComic = false;
    if (categoryId == null) {
      Logger.info("-- isComicCategoryID() EMainCategory is null");
      return isComic;
    }

    isComic = (EMainCategory.COMIC == categoryId);

    return isComic;
  }

  /**
   * <ul>
   *  <li>만화</li>
   *  <li>이북</li>
   *  </ul>
   *
   * @param categoryId 카테고리 Id
   * @return 만화 & 이북 혜택 여부
   */
  public static boolean isComicOrEbook(EMainCategory categoryId) {
    boolean isComic = false;
    if (categoryId == null) {
      Logger.info("-- isComicANDeBookCategoryID() EMainCategory is null");
      return isComic;
    }

    switch (categoryId) {
      case COMIC:
      case EBOOK:
        isComic = true;
        break;

      default:
        isComic = false;
    }

    return isComic;
  }

  /**
   * <ul>
   *  <li>이모티콘</li>
   *  </ul>
   *
   * @param categoryId 카테고리 Id
   * @return 이모티콘 혜택 여부
   */
  public static boolean isEmoticon(EMainCategory categoryId) {
    return EMainCategory.EMOTICON == categoryId;
  }

  /**
   * 사용 앱명 반환.
   *
   * <ul>
   *  <li>WEBTOON, NOVEL, COMIC, EBOOK, VOD, TV, MUSIC, EMOTICON : 카테고리의 사용 App</li>
   *  <li>Others : 콘텐츠 사용 App</li>
   *  </ul>
   * @param categoryId 카테고리 Id
   * @return 카테고리별 사용 프로그램명
   */
  public static String getUseAppName(EMainCategory categoryId) {
    String defaultName = "콘텐츠 사용 App";
    if (categoryId == null) {
      Logger.info("-- getUseApplicationCategoryID() EMainCategory is null");
      return defaultName;
    }

    switch (categoryId) {
      case WEBTOON:
      case NOVEL:
      case COMIC:
      case EBOOK:
      case VOD:
      case TV:
      case MUSIC:
      case EMOTICON:
        // Listed categories use their own app name; null and all other categories keep the generic
        // label.
        defaultName = categoryId.getUseApp();
        break;

      default:
    }

    return defaultName;
  }

  /**
   * 구매대기 상태.
   *
   * @param benefitInfo 혜택정보
   * @return 결재 선 요청 여부
   */
  public static boolean isApprovalBefore(BenefitInfo benefitInfo) {
    if (benefitInfo == null) {
      Logger.info("-- isPurchaseWait() BenefitInfo is null ");
      return false;
    }

    return (EUseStatusCode.USE_STATUS_APPROVAL_BEFORE == benefitInfo.getUseStatusCd());
  }

  /**
   * 구매대기 상태(결재요청, 결제실패, 결제취소).
   *
   * @param benefitInfo 혜택정보
   * @return 결재 선 요청 여부
   */
  public static boolean isApprovalPendingOrFailed(BenefitInfo benefitInfo) {
    if (benefitInfo == null) {
      Logger.info("-- isPurchaseWait() BenefitInfo is null ");
      return false;
    }

    // Failed and cancelled approvals count as waiting alongside approval-before.
    return (EUseStatusCode.USE_STATUS_APPROVAL_BEFORE == benefitInfo.getUseStatusCd()
        || EUseStatusCode.USE_STATUS_APPROVAL_FAIL == benefitInfo.getUseStatusCd()
        || EUseStatusCode.USE_STATUS_APPROVAL_CANCEL == benefitInfo.getUseStatusCd());
  }

  /**
   * DP20103 딜 여부 판정.
   *
   * @param benefitInfo 혜택정보
   * @return 전시 유형 DP20103 여부
   */
  public static boolean isDpType20103(BenefitInfo benefitInfo) {
    return "DP20103".equals(benefitInfo.getDpType());
  }

  /**
   * 상품 케이스 코드 DP20302 여부.
   */
  public static boolean isDp20302(String prodCaseCd) {
    return "DP20302".equals(prodCaseCd);
  }

  /**
   * MDN 조회 가능여부.
   */
  public static boolean hasMdn(Context ctx) {
    if (TextUtils.isEmpty(DeviceInfo.getMdn(ctx))) {
      Logger.info("++ hasMDN() MDN 정보가 존재하지 않음. 획득전상태로 노출. -- ");
      return false;
    }

    return true;
  }

  /**
   * 지정 일시를 현재 서버 시간(ms) 과 비교한다.
   *
   * @param endDateTimeYyyyMMddHhMmSs 현재(ms) 과 비교될 로컬 날짜
   * @return true: 현재보다 과거
   */
  public static boolean isPastTimestamp(String endDateTimeYyyyMMddHhMmSs) {
    boolean isPastDate = false;
    long currentTimeMs = 0, endDateTimeMS = 0;

    try {
      currentTimeMs = SessionState.getInstance().getServerTimeMillis();
      endDateTimeMS = DateUtil.parseToMillis(DateUtil.getPattern(10), endDateTimeYyyyMMddHhMmSs);
    } catch (Exception e) {
      Logger.error(e);
      endDateTimeMS = 0;
    }

    // A parse failure leaves endDateTimeMS at 0, and a result of 0 or less is never treated as
    // past. An end time equal to the server time counts as past. Server time is used, not the
    // device clock.
    isPastDate = (0 < endDateTimeMS && endDateTimeMS <= currentTimeMs);

    return isPastDate;
  }

  /**
   * endDateTime 을 보정한 뒤 현재 시간(ms) 과 비교한다.
   *
   * @param endDateTime yyyy-MM-dd HH:mm:ss 형태
   * @return true 과거, false 미래
   */
  public static boolean isPastDate(String endDateTime) {
    // Every end time gets a one-hour grace here. An end of 10:00:00 counts as past only from
    // 11:00:00 server time.
    String endDateTimeEx = DateUtil.addOneHour(endDateTime, "yyyy-MM-dd HH:mm:ss");

    boolean isPastDate = false;
    long currentTimeMs = 0, endDateTimeMS = 0;

    try {
      currentTimeMs = SessionState.getInstance().getServerTimeMillis();
      endDateTimeMS = DateUtil.parseToMillis(DateUtil.getPattern(10), endDateTimeEx);
    } catch (Exception e) {
      Logger.error(e);
      endDateTimeMS = 0;
    }

    isPastDate = (0 < endDateTimeMS && endDateTimeMS <= currentTimeMs);

    return isPastDate;
  }

  /**
   * ( 시작일시 + num 분 ) 이 현재 시간(ms) 과 비교한다.
   * <p>startDate 포맷은 yyyy-MM-dd HH:mm:ss 과 일치하여야 한다.</p>
   *
   * @param startDate            지정시간 계산을 위한 시작일시
   * @param num                  지정시간(분)
   * @return true :~ 현재 지정시간 경과
   */
  public static boolean isTimeOverAboutMission(String startDate, int num) {
    if (TextUtils.isEmpty(startDate) || num <= 0) {
      Logger.info("-- isTimeOverAboutMission() 시간 계산을 할 수 없다. StartDate: %s, 제한시간: %s", startDate, num);
      return false;
    }

    // For example, a start of 09:50:00 with num 15 gives 10:05:00; the mission counts as over from
    // that instant of server time. Empty start or num <= 0 never counts as over.
    String endDate = DateUtil.addMinutes(startDate, "yyyy-MM-dd HH:mm:ss", num);

    boolean isOver = false;
    long currentTimeMs = 0, endDateTimeMS = 0;

    try {
      currentTimeMs = SessionState.getInstance().getServerTimeMillis();
      endDateTimeMS = DateUtil.parseToMillis(DateUtil.getPattern(10), endDate);
    } catch (Exception e) {
      Logger.error(e);
      endDateTimeMS = 0;
    }

    isOver = (0 < endDateTimeMS && endDateTimeMS <= currentTimeMs);

    return isOver;
  }

  /**
   * 혜택 전시 종료 여부.
   *
   * <ul>
   *  <li>BENEFIT_STATUS_CODE_END : 종료</li>
   *  <li>{@link #isPastTimestamp(String)}</li>
   *  </ul>
   *
   * @param okBenefitInfo 혜택 정보
   * @return 전시 종료 여부
   */
  public static boolean isBenefitDisplayEnd(BenefitInfo okBenefitInfo) {
    boolean isDeleted = false;
    if (okBenefitInfo == null) {
      Logger.info("-- isBenefitDisplayEnd() BenefitInfo is null");
      return isDeleted;
    }

    // END status wins regardless of the date. Otherwise the display end applies with no grace,
    // unlike the 15 days in isNotEnded.
    if (EBenefitStatusCode.BENEFIT_STATUS_CODE_END == okBenefitInfo.getBeTakenStatusCd()) {
      Logger.info("-- isBenefitDisplayEnd() 혜택 마감");
      isDeleted = true;
    } else {
      isDeleted = isPastTimestamp(okBenefitInfo.getDpEndDt());
    }

    return isDeleted;
  }

  /**
   * 일반 기본자격 획득 혜택 여부.
   *
   * @param benefitInfo 혜택정보
   * @return 획득 혜택 여부
   */
  public static boolean hasBasicTaken(BenefitInfo benefitInfo) {
    // Requires SUCCESS status and a non-empty basic qualification code.
    return (benefitInfo != null
        && (EBenefitStatusCode.BENEFIT_STATUS_CODE_SUCCESS == benefitInfo.getBeTakenStatusCd())    // 획득 성공
        && !TextUtils.isEmpty(benefitInfo.getBasicTakenCd()));                                    // 일반 기본자격 타입
  }

  /**
   * 일반 추가자격 획득 혜택 여부.
   *
   * @param benefitInfo 혜택정보
   * @return 획득 혜택 여부
   */
  public static boolean hasAdditionTaken(BenefitInfo benefitInfo) {
    // Requires SUCCESS status and a non-empty addition qualification code.
    return (benefitInfo != null
        && (benefitInfo != null
        && (EBenefitStatusCode.BENEFIT_STATUS_CODE_SUCCESS == benefitInfo.getBeTakenStatusCd()))    // 획득 성공
        && !TextUtils.isEmpty(benefitInfo.getAdditionTakenCd()));                                   // 일반 추가자격 타입
  }

  /**
   * 사용 가능한 딜 여부.
   * <ul>
   *   <li>유효기간 처리는 해주지 않는다.</li>
   *</ul>
   *
   * @param benefitInfo 혜택정보
   * @return 사용 가능 여부
   */
  public static boolean isUsable(BenefitInfo benefitInfo) {
    boolean isUsable = false;

    // DP20302 products also count approval failure, cancellation and not-yet-used as usable; every
    // other product is usable only when COMPLETE. A null use status throws at the switch.
    if (BenefitUtils.isDp20302(benefitInfo.getProdCaseCd())) {
      switch (benefitInfo.getUseStatusCd()) {
        case USE_STATUS_COMPLETE:
        case USE_STATUS_APPROVAL_FAIL:          // 결재 실패
        case USE_STATUS_APPROVAL_CANCEL:        // 결재 취소
        case USE_STATUS_USE_BEFORE:
          isUsable = true;
          break;

        default:
          isUsable = false;
          break;
      }

    } else {
      isUsable = (EUseStatusCode.USE_STATUS_COMPLETE == benefitInfo.getUseStatusCd());
    }

    return isUsable;
  }

  /**
   * 미션 참여 중인지.
   *
   * @param eMissionStatusCode 미션코드
   * @return MISSION_STATUS_CODE_PATICIPATE|BEF
   */
  public static boolean isMissionParticipating(EMissionStatusCode eMissionStatusCode) {
    return (EMissionStatusCode.MISSION_STATUS_CODE_PATICIPATE == eMissionStatusCode
        || EMissionStatusCode.MISSION_STATUS_CODE_PATICIPATE_BEFORE == eMissionStatusCode);
  }

  /**
   * 미션 Item 조회.
   *
   * @param benefitInfo 혜택정보
   * @return List<CommonMissionInfo> 미션 객체
   */
  public static List<CommonMissionInfo> getMissionList(BenefitInfo benefitInfo) {
    if (benefitInfo == null) {
      Logger.info("-- getMissionList() BenefitInfo is null");
      // Returns null, not an empty list, when there is no benefit or addition deal.
      return null;
    }

    AdditionDealInfo additionDealObInfo = benefitInfo.getAdditionDealOb();
    if (additionDealObInfo == null) {
      Logger.info("-- getMissionList() BenefitDetailData.AdditionDealObInfo is null");
      return null;
    }

    return additionDealObInfo.getMission();
  }

  /**
   * 친구초대 미션 조회.
   *
   * <pre>
   * MS00223  (친구초대)
   * </pre>
   *
   * @param benefitInfo 혜택정보
   * @return 친구초대 미션
   */
  public static CommonMissionInfo getFriendInviteMission(BenefitInfo benefitInfo) {
    if (benefitInfo.getAdditionDealOb() == null) {
      Logger.info("-- getFriendInviteMissionItem() BenefitDetailData.AdditionDealObInfo is null");
      return null;
    }

    List<CommonMissionInfo> missionList = getMissionList(benefitInfo);
    if ((missionList == null || missionList.size() == 0)) {
      Logger.info("-- getFriendInviteMissionItem() MissionList is null");
      return null;
    }

    // Returns the first MS00223 mission in list order. benefitInfo must not be null.
    for (CommonMissionInfo missionInfo : missionList) {
      if ("MS00223".equals(missionInfo.getMsType())) {
        return missionInfo;
      }
    }

    return null;
  }

  /**
   * DP10201 딜과 추가 획득 수단이 MS00601 인 경우를 제외하고, 미션 참여 중인 것 중 하나만 조회.
   *
   * @param benefitInfo 혜택정보
   * @return 진행중 미션
   */
  public static CommonMissionInfo getTryingMission(BenefitInfo benefitInfo) {
    // DP10201 coupon deals never have a trying mission.
    if (isDealType10201(benefitInfo.getCpnDealType())) {
      return null;
    }

    AdditionDealInfo additionDealInfo = benefitInfo.getAdditionDealOb();
    String takenMeans = benefitInfo.getAdditionTakenMeans();
    if (additionDealInfo == null
        || "MS00601".equals(takenMeans)) {
      return null;
    }

    List<CommonMissionInfo> missionList = additionDealInfo.getMission();
    if (missionList == null) {
      Logger.info("-- getTryingMissionItem() CommonMissionInfo is null");
      return null;
    }

    // Returns the first participating mission in list order; null entries are skipped.
    for (CommonMissionInfo missionInfo : missionList) {
      if (missionInfo != null) {
        if (isMissionParticipating(missionInfo.getMsStatCd())) {
          return missionInfo;
        }
      }
    }

    return null;
  }

  /**
   * 친구초대 미션 유무파악.
   *
   * @param benefitInfo 혜택정보
   * @return 미션 존재 여부
   */
  public static boolean isFriendInviteMissionTrying(BenefitInfo benefitInfo) {
    // Only the first participating mission is examined. If an earlier one is of another type, this
    // returns false even when an invite mission also participates.
    CommonMissionInfo tryingMission = getTryingMission(benefitInfo);
    if (tryingMission == null) {
      return false;
    } else if ("MS00223".equals(tryingMission.getMsType())) {
      return true;
    }

    return false;
  }

  /**
   * 참여가능/미션 Try 여부 Check.
   *
   * @param benefitInfo            혜택정보
   * @param displayedNotTakenBenefit true: 추가 딜의 미션 상태만 확인, false: 미션 목록 확인
   * @return isTryMission
   */
  public static boolean isTryMission(BenefitInfo benefitInfo, boolean displayedNotTakenBenefit) {
    AdditionDealInfo additionDealObInfo = benefitInfo.getAdditionDealOb();
    String takenMeans = "";
    if (displayedNotTakenBenefit) {
      // With the flag set, the taken means comes from the addition deal; otherwise it comes from
      // the benefit itself. Either value can exclude the deal as MS00601.
      takenMeans = (additionDealObInfo != null) ? additionDealObInfo.getAdditionTakenMeans() : "";
    } else {
      takenMeans = benefitInfo.getAdditionTakenMeans();
    }

    // 남은 쿠폰 수 확인
    if (isDealType10201(benefitInfo.getCpnDealType())
        || (additionDealObInfo != null && !(hasRemainingCoupons(additionDealObInfo)))) {
      return false;
    }

    if (additionDealObInfo == null
        || "MS00601".equals(takenMeans)) {
      return false;
    }

    if (displayedNotTakenBenefit) {
      return isMissionParticipating(additionDealObInfo.getMsStatCd());
    }

    List<CommonMissionInfo> missionList = additionDealObInfo.getMission();

    if (missionList == null) {
      Logger.info("-- isTryMission() CommonMissionInfo is null");
      return false;
    }

    for (CommonMissionInfo missionInfo : missionList) {
      if (isMissionParticipating(missionInfo.getMsStatCd())) {
        Logger.info("-- isTryMission() 도전,참여중 미션");
        return true;
      }
    }

    return false;
  }

  private static boolean hasRemainingCoupons(AdditionDealInfo additionDealInfo) {
    // An addition deal without a coupon object counts as having coupons left; otherwise at least
    // one use must remain.
    return (additionDealInfo.getBeCpnOb() == null) || additionDealInfo.getBeCpnOb().getCpnUseCnt() > 0;
  }

  /**
   * 미션 성공 상태 여부.
   *
   * @param benefitInfo 혜택정보
   * @return BENEFIT_STATUS_CODE_SUCCESS_MISSION 여부
   */
  public static boolean isSuccessMission(BenefitInfo benefitInfo) {
    return EBenefitStatusCode.BENEFIT_STATUS_CODE_SUCCESS_MISSION == benefitInfo.getBeTakenStatusCd();
  }

  /**
   * 시리즈 단위 명 취득.
   *
   * @param unitCode DP21401 ~ DP21404
   * @return 권, 회, 화, 편
   */
  public static String getSeriesUnitName(String unitCode) {
    if (TextUtils.isEmpty(unitCode)) {
      return "";
    }

    switch (unitCode) {
      case "DP21401":
        return "권";

      case "DP21402":
        return "회";

      case "DP21403":
        return "화";

      case "DP21404":
        return "편";

      default:
        // Unknown or empty unit codes give "", leaving only the number after the name.
        return "";
    }
  }

  /**
   * 기본 딜의 티켓 사용 여부.
   *
   * @param benefitInfo 혜택정보
   * @return 사용여부
   */
  public static boolean hasTicketUse(BenefitInfo benefitInfo) {
    return isTicketUsable(benefitInfo, true);
  }

  /**
   * @param isBasic true:BasicDeal, false:AdditionDeal
   * @return 해당 딜의 TicketUseYn
   */
  public static boolean isTicketUsable(BenefitInfo benefitInfo, boolean isBasic) {
    boolean isUsed = false;
    if (isBasic) {
      // A missing deal counts as not using tickets.
      isUsed = (benefitInfo.getBasicDeal() != null && benefitInfo.getBasicDeal().isTicketUseYn()) ? true : false;
    } else {
      isUsed = (benefitInfo.getAdditionDealOb() != null && benefitInfo.getAdditionDealOb().isTicketUseYn()) ? true : false;
    }

    return isUsed;
  }

  /**
   * 시리즈 목록 취득
   * <p>만화,웹툰 , 이북, 웹소설</p>
   *
   * @param benefitInfo 혜택정보
   * @return media
   */
  public static List<CommonSeriesListInfo> getSeriesList(BenefitInfo benefitInfo) {
    if (benefitInfo == null) {
      return null;
    }

    BenefitCardData benefitCardData = benefitInfo.getBenefitCardData();
    EMainCategory categoryId = benefitInfo.getCategoryId();
    // Only book-type categories have a series list; all others return null.
    if (isWebtoonOrNovel(categoryId) || isComicOrEbook(categoryId)) {
      CommonMultiMediaObInfo multimediaObInfo = null;
      if (isTakenBenefit(benefitInfo)) {
        // A taken benefit lists episodes from the taken content; otherwise from the displayed
        // multimedia data.
        multimediaObInfo = benefitCardData.getTakenMultiMediaContentData();
      } else {
        multimediaObInfo = benefitCardData.getMultimediaData();
      }

      if (multimediaObInfo != null) {
        return multimediaObInfo.getBeConList();
      }
    }

    return null;
  }

  /**
   * 시리즈명 표시 형태 String 형식화.
   *
   * @param seriesInfo 시리즈 정보
   * @return "콘텐츠명 회차단위" 형식 문자열
   */
  public static String getSeriesDisplayName(CommonSeriesListInfo seriesInfo) {
    String unit = getSeriesUnitName(seriesInfo.getUnitDivCd());
    return formatSeriesName(seriesInfo.getContentNm(), seriesInfo.getTime(), unit);
  }

  /**
   * 시리즈명 표시 형태 String 형식화.
   *
   * @param serviceName 서비스명
   * @param time        현재 진행 정도 N화,편
   * @param unit        단위명 화,편......
   * @return "서비스명 회차단위" 형식 문자열
   */
  public static String formatSeriesName(String serviceName, int time, String unit) {
    // For example, "A", 3 and "화" give "A 3화". A null name is concatenated as "null".
    return serviceName + " " + time + unit;
  }

  /**
   * 결제 버튼 상태.
   * -1 : 해당 없음
   * 100 : 선물
   * 200 : 연장
   * 300 : 만기
   *
   * @param eUseStatusCode useStatus
   * @param beCpnOb        쿠폰정보
   * @return 결제 버튼 상태
   */
  public static int getPaymentButtonStatus(EUseStatusCode eUseStatusCode, CommonBeCpnObInfo beCpnOb) {
    int buttonStatus = -1;

    // Only USE_STATUS_USE_BEFORE yields a button; every other status returns -1 without reading
    // the coupon. A null status throws NullPointerException, because a switch cannot take a null
    // enum.
    switch (eUseStatusCode) {
      case USE_STATUS_USE_BEFORE:
        if (beCpnOb == null) {
          Logger.info("-- getPaymentButtonStatus() CommonBeCpnObInfo is null");
          return buttonStatus;
        }

        long timeDiff = 0;                // remainedTimeMS
        // VALID_TIME is in seconds, 30 × 24 × 60 × 60 = 2,592,000, while timeDiff is in
        // milliseconds, so the comparison below divides timeDiff by 1000 first. With 31 days left,
        // 2,678,400 s exceeds it and the result is 100; with exactly 30 days left, it does not
        // exceed it and the extension check decides.
        final long VALID_TIME = 30 * 24 * 60 * 60L;               // 30일(초)
        try {
          long createTime = SessionState.getInstance().getServerTimeMillis();
          long endTime = DateUtil.parseToMillis("yyyy-MM-dd HH:mm:ss", beCpnOb.getCpnUseEndDay());
          timeDiff = endTime - createTime;
          Logger.info("++ getPaymentButtonStatus() CT: %s, ET: %s, DT: %s, 30일: %s", createTime, endTime, timeDiff, VALID_TIME);
        } catch (Exception e) {
          // If the end day fails to parse, timeDiff stays 0 and the coupon is reported as expired
          // (300).
          Logger.error(e);
        }

        Logger.info("++ getPaymentButtonStatus() 만기 남은 일자: " + timeDiff);        // 만기 잔여일자
        // Zero or negative time left means expired. An end time exactly equal to the server time
        // already counts as expired.
        if (0 >= timeDiff) {
          buttonStatus = 300;               // 만료
        } else if (VALID_TIME < timeDiff / 1000) {
          buttonStatus = 100;               // 선물하기
        } else {
          if (beCpnOb.isPeriodExtnePosbYn()) {    //연장 가능 상태.
            buttonStatus = 200;
          } else {
            buttonStatus = 100;               // 선물하기
          }
        }
        break;

      default:
        break;
    }

    return buttonStatus;
  }

  /**
   * 비 SKT 사용자 제한 적용 여부 확인.
   * <p>SKT 사용자이면 false, 아니면 해당 딜의 NonSktUserLimitYn.</p>
   *
   * @param benefitInfo  혜택
   * @param basicBenefit 기본여부
   * @return 비 SKT 사용자 제한 여부
   */
  public static boolean isNonSktUserLimited(BenefitInfo benefitInfo, boolean basicBenefit) {
    boolean isLimit = false;

    boolean SKT = false;
    try {
      // If the policy instance cannot be obtained, SKT stays false, so the user is treated as
      // non-SKT and the deal's limit flag applies.
      SKT = PolicyManager.getExistingInstance().isSkt();
    } catch (IllegalAccessException e) {
      e.printStackTrace();
    }

    if (basicBenefit) {
      // SKT users are never limited. For others, a missing deal means no limit.
      isLimit = (SKT == true) ? false : (benefitInfo.getBasicDeal() != null) && benefitInfo.getBasicDeal().getNonSktUserLimitYn();
    } else {
      isLimit = (SKT == true) ? false : (benefitInfo.getAdditionDealOb() != null) && benefitInfo.getAdditionDealOb().getNonSktUserLimitYn();
    }

    return isLimit;
  }

  /**
   * 시리즈 미완결단위 혜택 여부.
   *
   * CommonMultiMediaObInfo:SeriesYn ==true && CommonMultiMediaObInfo:FinYn == false ==> 미완결
   * @param benefitCardData 매체 정보
   * @param isBasicDeal 기본여부
   * @return 미완결 시리즈 여부
   */
  public static boolean isSeriesNotFinished(BenefitCardData benefitCardData, boolean isBasicDeal) {
    boolean seriesNotFinished = false;

    CommonMultiMediaObInfo multiMediaObInfo = benefitCardData.getDealTypeMultiMedia(isBasicDeal);

    // Unfinished means the series flag is set and the finished flag is not; a missing multimedia
    // object gives false.
    if(multiMediaObInfo != null && multiMediaObInfo.getSeriesYn() && !multiMediaObInfo.getFinYn()){
      seriesNotFinished = true;
    }
    return seriesNotFinished;
  }

  /**미완결  & dp_policy_cd = DP21801.
   *
   * @param benefitCardData 매체 정보
   * @param isBasicDeal 기본여부
   * @param takenIndex 유저획득 개별 회차
   * @return DP21801 정책 여부
   */
  public static boolean isPolicyDp21801(BenefitCardData benefitCardData, boolean isBasicDeal, int takenIndex) {
    boolean isPolicy21801 = false;

    CommonMultiMediaObInfo multiMediaObInfo = benefitCardData.getDealTypeMultiMedia(isBasicDeal);
    try {

      // The policy code is read only for an unfinished series. An out-of-range takenIndex is
      // caught below and yields false.
      if (multiMediaObInfo != null && multiMediaObInfo.getSeriesYn() && !multiMediaObInfo.getFinYn()) {
        if(multiMediaObInfo.getBeConList() != null && multiMediaObInfo.getBeConList().size() > 0 ){
          isPolicy21801  = "DP21801".equals(multiMediaObInfo.getBeConList().get(takenIndex).getDpPolicyCd());
        }
      }
    } catch(Exception ex){
      Logger.error(ex);
    }
    return  isPolicy21801 ;
  }



}
