/*
 * Builds the argument Bundles used to open screens: each factory starts from createLandingArgs,
 * which stores an int LANDING_PAGE code, then adds a LAUNCH_SOURCE int and screen-specific keys.
 * Some factories build on others: the coupon, ticket and adult variants go through createBeArgs,
 * and createRankArgs goes through createMissionArgs, so they inherit those keys and landing codes.
 * The receiving side must read each key with the getter matching the type stored here.
 */
package com.skt.tlife.ui.args;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.skt.tlife.ui.fragment.password.PasswordFragment;

public class LaunchArgs {
    /* [혜택 상세 화면으로 이동] */
    public static Bundle createCouponArgs(String beId, String cpnId, String useStatusCd) {
        // Fixed launch source 11 with no time-offer id; the Bundle still holds timeofferId mapped
        // to null.
        return createBeArgs(11, beId, null, cpnId, useStatusCd);
    }

    public static Bundle createCouponArgsWithYn(String beId, String cpnId, String useStatusCd, String tlife2CpnYn){
        // Same bundle as createCouponArgs plus tlife2CpnYn stored as a String; createPayArgs
        // stores that key as a boolean, so a reader must match the getter to the factory that
        // built the bundle.
        Bundle b = createBeArgs(11, beId, null, cpnId, useStatusCd);
        b.putString("tlife2CpnYn", tlife2CpnYn);

        return b;
    }

    /* [이용권 불러오기] */
    public static Bundle createTicketArgs(String beId, String cpnId) {
        // Launch source 13, with timeofferId and useStatusCd both stored as null.
        return createBeArgs(13, beId, null, cpnId, null);
    }

    /* [성인인증] */
    public static Bundle createAdultArgs(String beId, String timeofferId, String cpnId, String useStatusCd, boolean isAdultContent) {
        // Launch source 10; the only caller in this class that forwards a timeofferId into
        // createBeArgs.
        Bundle b = createBeArgs(10, beId, timeofferId, cpnId, useStatusCd);
        b.putBoolean("IS_ADULT_CONTENTS", isAdultContent);

        return b;
    }

    /* [beId 기준 동작] */
    public static Bundle createBeArgs(int launchSource, String beId, String timeofferId, String cpnId, String useStatusCd) {
        // Every beId-based screen shares landing code 110 and is told apart by LAUNCH_SOURCE. Null
        // strings are still written, so containsKey is true for every key even when its value is
        // null.
        Bundle args = createLandingArgs(110);
        args.putInt("LAUNCH_SOURCE", launchSource);
        args.putString("beId", beId);
        args.putString("timeofferId", timeofferId);
        args.putString("cpnId", cpnId);
        args.putString("useStatusCd", useStatusCd);
        return args;
    }

    /* [미션] */
    public static Bundle createMissionArgs(int launchSource, @NonNull String missionId, @Nullable String ticketMissionId) {
        // Landing code 13001; a null ticketMissionId is still stored as an entry under
        // TICKET_MISSION_ID.
        Bundle args = createLandingArgs(13001);
        args.putInt("LAUNCH_SOURCE", launchSource);
        args.putString("MISSION_ID", missionId);
        args.putString("TICKET_MISSION_ID", ticketMissionId);
        return args;
    }

    /* [랭킹] */
    public static Bundle createRankArgs(int launchSource, @NonNull String missionId, @Nullable String beId, @Nullable String cpnId, @Nullable String settingRank) {
        // 미션 데이터 셋업.
        Bundle args = createMissionArgs(launchSource, missionId, null);
        // 혜택상세 데이터 셋업.
        args.putString("beId", beId);
        // Benefit keys are added on top of a mission bundle, so the result carries landing code
        // 13001 and a null TICKET_MISSION_ID next to beId and cpnId.
        args.putString("cpnId", cpnId);
        // 랭킹설정값.
        args.putString("SETTING_RANK", settingRank);
        return args;
    }

    /* [Landing Page 이동 Args 생성] */
    public static Bundle createLandingArgs(int landingPage) {
        // Each call makes a fresh Bundle, so keys one caller adds never leak into another caller's
        // bundle.
        Bundle b = new Bundle();
        b.putInt("LANDING_PAGE", landingPage);
        return b;
    }

    /* 로그아웃 팝업 */
    public static Bundle createLogoutArgs(int launchSource, boolean isLogout) {
        // Shares landing code 100 with createHomePanelArgs; only the IS_LOGOUT key versus the
        // HOME_PANEL and HOME_CATEGORY keys tells the two apart.
        Bundle args = createLandingArgs(100);
        args.putInt("LAUNCH_SOURCE", launchSource);
        args.putBoolean("IS_LOGOUT", isLogout);
        return args;
    }

    /* 홈 화면 */
    public static Bundle createHomePanelArgs(int launchSource, int panel, String category) {
        Bundle args = createLandingArgs(100);
        args.putInt("LAUNCH_SOURCE", launchSource);
        args.putInt("HOME_PANEL", panel);
        args.putString("HOME_CATEGORY", category);
        return args;
    }

    /* 이관 */
    public static Bundle createTranArgs(int launchSource, boolean isTran) {
        Bundle args = createLandingArgs(601);
        args.putInt("LAUNCH_SOURCE", launchSource);
        args.putBoolean("IS_TRAN", isTran);
        return args;
    }

    /* 에러 화면 */
    public static Bundle createErrorArgs(int launchSource, @NonNull String errorCode, String errorMessage) {
        // Only errorCode is marked non-null; a null errorMessage is stored as a null ERROR_MSG
        // entry.
        Bundle args = createLandingArgs(502);
        args.putInt("LAUNCH_SOURCE", launchSource);
        args.putString("ERROR_CODE", errorCode);
        args.putString("ERROR_MSG", errorMessage);
        return args;
    }

    /* 이벤트 탭 화면 */
    public static Bundle createEventArgs(int launchSource, @NonNull String eventId) {
        // Writes the same EVENT_ID key as createEventDetailArgs; the two differ only in landing
        // code, 150 here and 15001 there.
        Bundle args = createLandingArgs(150);
        args.putInt("LAUNCH_SOURCE", launchSource);
        args.putString("EVENT_ID", eventId);
        return args;
    }

    /* 이벤트 상세 화면 */
    public static Bundle createEventDetailArgs(int launchSource, @NonNull String eventId) {
        Bundle args = createLandingArgs(15001);
        args.putInt("LAUNCH_SOURCE", launchSource);
        args.putString("EVENT_ID", eventId);
        return args;
    }

    /* 앱 패키지 */
    public static Bundle createAppPackageArgs(int launchSource, @NonNull String appPackageName) {
        // Shares landing code 14001 with createAppSeqArgs, so the receiver must check which of
        // APP_PACKAGE_NAME or APP_TSVC_SEQ is present.
        Bundle args = createLandingArgs(14001);
        args.putInt("LAUNCH_SOURCE", launchSource);
        args.putString("APP_PACKAGE_NAME", appPackageName);
        return args;
    }

    /* 앱 번들 */
    public static Bundle createAppSeqArgs(int launchSource, @NonNull String appTsvcSeq) {
        Bundle args = createLandingArgs(14001);
        args.putInt("LAUNCH_SOURCE", launchSource);
        args.putString("APP_TSVC_SEQ", appTsvcSeq);
        return args;
    }

    /* 공지사항 */
    public static Bundle createNoticeArgs(int launchSource, @NonNull String noticeId) {
        Bundle args = createLandingArgs(20601);
        args.putInt("LAUNCH_SOURCE", launchSource);
        args.putString("NOTICE_ID", noticeId);
        return args;
    }

    /* [문의] */
    public static Bundle createInquiryArgs(int launchSource, @NonNull String inquireId) {
        Bundle args = createLandingArgs(20703);
        args.putInt("LAUNCH_SOURCE", launchSource);
        args.putString("INQUIRE_ID", inquireId);
        return args;
    }

    /* [결제 수단 선택] */
    public static Bundle createPayArgs(int launchSource, String beId, String cpnId, String title,
                                       String date, String compNm,String compImgNm,
                                       int originalPrice, int salePrice, String ptId,
                                       int cpnBoxSeq, boolean mobile, boolean creditCard,
                                       boolean tlife2CpnYn) {
        // beId and cpnId reuse the key names from createBeArgs, while every payment detail goes
        // under a PAY_ key.
        Bundle args = createLandingArgs(800);
        args.putInt("LAUNCH_SOURCE", launchSource);
        args.putString("beId", beId);
        args.putString("cpnId", cpnId);
        args.putString("PAY_TITLE", title);
        args.putString("PAY_DATE", date);
        args.putString("PAY_ALL_CMPY_NM", compNm);
        args.putString("PAY_IMG_URL", compImgNm);
        args.putInt("PAY_PRICE", originalPrice);
        args.putInt("PAY_SALE_PRICE", salePrice);
        args.putString("PAY_PTID", ptId);
        // The int is converted to text, for example 42 becomes "42", so it must be read with
        // getString rather than getInt.
        args.putString("PAY_CPN_BOX_SEQ", String.valueOf(cpnBoxSeq));
        args.putBoolean("PAY_MOBILE", mobile);
        args.putBoolean("PAY_CREDIT_CARD", creditCard);
        args.putBoolean("tlife2CpnYn", tlife2CpnYn);
        return args;
    }

    /* [미션 이용권] */
    public static Bundle createMissionTicketArgs(int launchSource, @NonNull String missionId, @NonNull String ticketMissionId) {
        // Same MISSION_ID and TICKET_MISSION_ID keys as createMissionArgs but under landing code
        // 120, and the ticket id is required here.
        Bundle args = createLandingArgs(120);
        args.putInt("LAUNCH_SOURCE", launchSource);
        args.putString("MISSION_ID", missionId);
        args.putString("TICKET_MISSION_ID", ticketMissionId);
        return args;
    }

    /* [약관] */
    public static Bundle createClauseArgs(int launchSource, @NonNull String landingUrl, @NonNull String clauseTitle) {
        Bundle args = createLandingArgs(2091);
        args.putInt("LAUNCH_SOURCE", launchSource);
        args.putString("LANDING_URL", landingUrl);
        args.putString("CLAUSE_TITLE", clauseTitle);
        return args;
    }

    /* [홈패널 탭 활성] */
    public static Bundle createHomePanelOnlyArgs(int launchSource, @NonNull int homePanel) {
        // Landing code 202 carries only HOME_PANEL, unlike createHomePanelArgs, which uses code
        // 100 and adds HOME_CATEGORY.
        Bundle args = createLandingArgs(202);
        args.putInt("LAUNCH_SOURCE", launchSource);
        args.putInt("HOME_PANEL", homePanel);
        return args;
    }

    /* [비밀번호 입력 화면 활성] */
    public static Bundle createPasswordArgs(int launchSource, @NonNull PasswordFragment.UiType uiType) {
        Bundle args = createLandingArgs(20401);
        args.putInt("LAUNCH_SOURCE", launchSource);
        // Stores the enum constant's name, so the receiver rebuilds the value with
        // PasswordFragment.UiType.valueOf on that string.
        args.putString("PASSWORD_TYPE", uiType.name());
        return args;
    }
}
