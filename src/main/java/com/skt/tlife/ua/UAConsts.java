/*
 * Holds the string codes that UAHelper joins into Urban Airship tag names, the separator it joins
 * them with, and the marker that numbers fixed-button tags. The codes are case-sensitive words.
 * doMakeUaTag puts its deps first, then the name list, then the code, each joined by "_".
 * uaAddTagCount finds and rewrites count tags by splitting them on the marker.
 */
package com.skt.tlife.ua;

public class UAConsts {
  /**
   * A static final boolean is a compile-time constant. Any branch that tests it is fixed when the
   * calling class is compiled, so changing it means rebuilding those callers.
   */
  public final static boolean USE_URBAN_AIRSHIP = true;

  // TAG 코드 상수 선언
  public final static String UA_TAG_CODE_LOGIN = "Login"; // 로그인
  /**
   * Tag comparisons in UAHelper use equals and contains, which are case-sensitive. Values such as
   * "Login" and "MDNlogin" therefore stay distinct, and each code must keep its exact spelling.
   */
  public static final String UA_TAG_CODE_MDN_LOGIN = "MDNlogin"; // 모바일 간편 로그인
  public static final String UA_TAG_CODE_TID_LOGIN = "TIDlogin"; // TID 로그인
  public final static String UA_TAG_CODE_LOGOUT = "Logout"; // 로그아웃
  public final static String UA_TAG_CODE_INFORMATION = "Information"; // 정보
  public static final String UA_TAG_CODE_TID = "TID"; // TID 연동
  public static final String UA_TAG_CODE_CODE = "Code"; // 코드
  public static final String UA_TAG_CODE_CERTIFY = "Certify"; // 인증
  public final static String UA_TAG_CODE_FUNCTION = "Function"; // 기능
  public final static String UA_TAG_CODE_DOWNLOAD = "Download"; // 다운로드
  public final static String UA_TAG_CODE_NOTICE = "Notice"; // 알림
  public final static String UA_TAG_CODE_MANAGE = "Manage"; // 관리

  public static final String UA_TAG_CODE_MY = "My"; // 마이
  public final static String UA_TAG_CODE_EVENT_HOME = "Eventhome"; // 이벤트홈
  public final static String UA_TAG_CODE_MY_TICKET = "Myticket"; // 마이티켓
  public final static String UA_TAG_CODE_CONTENT_BOX = "Contentbox"; // 컨텐츠박스
  public final static String UA_TAG_CODE_BENEFIT_BOX = "Benefitbox"; // 혜택박스
  public final static String UA_TAG_CODE_MISSION_BOX = "Missionbox"; // 미션박스
  public final static String UA_TAG_CODE_COUPON_BOX = "Couponbox"; // 쿠폰박스
  public final static String UA_TAG_CODE_MISSION_HOME = "Missionhome"; // 미션 홈
  public final static String UA_TAG_CODE_BASIC_BENEFIT = "Basicbenefit"; // 기본혜택
  public final static String UA_TAG_CODE_ADD_BENEFIT = "Addbenefit"; // 추가혜택
  public final static String UA_TAG_CODE_SHORT_CUT = "Shortcut"; // 바로가기
  public static final String UA_TAG_CODE_TLIFE_SHORT_CUT = "Tlifeshortcut";
  public static final String UA_TAG_CODE_KAKAO_SHORT_CUT = "Kakaoshortcut";
  public static final String UA_TAG_CODE_USE = "Use"; // 사용
  public static final String UA_TAG_CODE_INSTALL = "Install"; // 설치
  public static final String UA_TAG_CODE_GUIDE = "Guide"; // 가이드
  public static final String UA_TAG_CODE_SETUP = "Setup"; // 셋업
  /**
   * This constant and UA_TAG_CODE_CONFIRM carry the same Korean label, but their values "Check"
   * and "Confirm" differ, so choose by the value the tag must contain.
   */
  public static final String UA_TAG_CODE_CHECK = "Check"; // 확인
  public static final String UA_TAG_CODE_INQUIRY = "Inquiry"; // 문의
  public final static String UA_TAG_CODE_PAYMENT = "Payment"; // 결재
  public final static String UA_TAG_CODE_JOIN = "Join"; // 가입
  public final static String UA_TAG_CODE_CANCEL = "Cancel"; // 취소
  public static final String UA_TAG_CODE_SEND = "Send"; // 발송
  public final static String UA_TAG_CODE_RE_START = "Restart";  // 재시작
  public static final String UA_TAG_CODE_SMS = "SMS"; // SMS
  public final static String UA_TAG_CODE_UNDER_14 = "Under14"; // 14세 미만
  public final static String UA_TAG_CODE_OVER_14 = "Over14"; // 14세 이상
  public static final String UA_TAG_CODE_REFRESH = "Refresh"; // 새로고침
  public static final String UA_TAG_CODE_RECOMMEND_APP = "Recommendapp"; // 추천앱
  public final static String UA_TAG_CODE_ADD_INFO = "Addinfo"; // 추가 정보
  public final static String UA_TAG_CODE_NICK_NAME = "Nickname"; // 닉네임
  public final static String UA_TAG_CODE_CHANGE = "Change"; // 변경
  public final static String UA_TAG_CODE_PURCHASE = "Purchase"; // 구입
  public final static String UA_TAG_CODE_INTRODUCE = "Introduce"; // 소개
  public static final String UA_TAG_CODE_TOP = "Top"; // 처음
  public static final String UA_TAG_CODE_PREV = "Prev"; // 이전
  public static final String UA_TAG_CODE_NEXT = "Next"; // 다음
  public static final String UA_TAG_CODE_END = "End"; // 마지막
  public final static String UA_TAG_CODE_BACK = "Back"; //뒤로가기
  public static final String UA_TAG_CODE_START = "Start"; //시작
  public static final String UA_TAG_CODE_STOP = "Stop"; //종료
  public static final String UA_TAG_CODE_INVITE = "Invite"; //초대
  public static final String UA_TAG_CODE_MORE = "More"; //더보기
  public static final String UA_TAG_CODE_SAVE = "Save"; //저장
  public static final String UA_TAG_CODE_TAKE = "Take"; //촬영
  public static final String UA_TAG_CODE_TERMS = "Terms"; //이용약관
  public static final String UA_TAG_CODE_RE_DOWNLOAD = "Redownload"; //재다운로드
  public static final String UA_TAG_CODE_CLOSE = "Close"; //해제
  public static final String UA_TAG_CODE_ALL_DOWNLOAD = "Alldownload"; //전체 다운로드
  public static final String UA_TAG_CODE_TICKET_USE = "Ticketuse"; //티켓사용
  public static final String UA_TAG_CODE_RESET = "Reset"; //재설정
  public static final String UA_TAG_CODE_CONTENT_GET = "Contentget"; //컨텐츠받기
  public static final String UA_TAG_CODE_COPY = "Copy"; // 복사하기
  public static final String UA_TAG_CODE_COUPON_GET = "Couponget"; // 쿠폰받기
  public static final String UA_TAG_CODE_CUT = "Cut"; // 잘라내기
  public static final String UA_TAG_CODE_WITHDRAWAL = "Withdrawal"; // 탈회
  public static final String UA_TAG_CODE_MAIN = "Main"; // 메인
  public static final String UA_TAG_CODE_RE_SEND = "Resend"; // 재전송
  public static final String UA_TAG_CODE_EXTEND = "Extend"; // 연장받기
  public static final String UA_TAG_CODE_RE_FUND = "Refund"; // 환불받기
  public static final String UA_TAG_CODE_EXPAND = "Expand"; // 펼치기
  public static final String UA_TAG_CODE_EXECUTE = "Execute"; // 실행하기
  public static final String UA_TAG_CODE_VIEWING = "Viewing"; // 보기
  public static final String UA_TAG_CODE_CONFIRM = "Confirm"; // 확인
  public static final String UA_TAG_CODE_CENTER = "Center"; // 센터
  public static final String UA_TAG_CODE_TICKET = "Ticket"; // 티켓
  public static final String UA_TAG_CODE_UPDATE = "Update"; // 업데이트

  /**
   * uaAddTags joins a prefix and each name with this string, and makeUaTag uses the same character
   * as a literal. Example: doMakeUaTag(UA_TAG_CODE_LOGIN, [UA_TAG_CODE_MY], UA_TAG_CODE_MAIN)
   * builds "Main", then "Main_My", then "Main_My_Login".
   */
  public static final String UA_SEPARATOR = "_";

  /**
   * uaAddTagCount splits existing tags on this whole marker rather than on UA_SEPARATOR, because
   * the marker itself contains underscores. Example: with "Main_fix_button_count_2" present,
   * uaAddTagCount("Main") splits it into "Main" and "2" and swaps it for
   * "Main_fix_button_count_3". With no count tag present, it adds "Main_fix_button_count_1".
   */
  public static final String FIX_BUTTON_COUNT = "_fix_button_count_";
}
