/*
 * Reads a deep-link URI's query parameters, mainly "channel" and "main". isLoginRequested decides
 * from them whether a login should start. parseUriToBundle turns the "main" menu category and its
 * extra parameters into a LaunchArgs bundle. Home-panel cases are built inline and every other
 * category goes to createBundleForPageType. Both public methods return their default (false or
 * null) for a null URI, and parseUriToBundle also when "main" is empty.
 */
package com.skt.tlife.dialog;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.skt.common.log.Logger;
import com.skt.core.constants.Categories;
import com.skt.core.constants.Categories.MenuCategory;
import com.skt.core.serverinterface.data.common.EMainCategory;
import com.skt.tlife.ui.args.LaunchArgs;

public class DeepLinkHelper {

    public static boolean isLoginRequested(Uri uri) {

        boolean doLogin = false;

        if (uri != null) {
            // When the query is empty, the URI's path is reparsed as a URI of its own, so a query
            // string carried inside the path can still be read below.
            if (TextUtils.isEmpty(uri.getQuery())) {
                Logger.debug("-- uri.getQuery() is null!");
                uri = Uri.parse(uri.getPath());
            }

            Logger.debug("++ uri.getQuery() = : " + uri.getQuery());

            String strChannel = uri.getQueryParameter("channel");
            String strPage = uri.getQueryParameter("main");

            Logger.debug("++ channelType : " + strChannel);
            Logger.debug("++ pageType : " + strPage);

            // Login is requested only when channel contains ";SE" and main does not contain the NT
            // category name. A missing channel, or a missing main alongside such a channel, throws
            // a NullPointerException that is caught here and gives false.
            try {
                if (strChannel.contains(";SE")
                        && !((strPage.contains(Categories.MenuCategory.NT.name())))) {
                    Logger.debug("++ isLogin() do LOGIN = true");
                    return true;
                }
            } catch (Exception e) {
                Logger.error(e);
            }

            Logger.debug("++ isLogin() do LOGIN = false");
        }

        return doLogin;
    }

    public static Bundle parseUriToBundle(Uri uri) {

        Bundle args = null;

        if (uri != null) {
            if (TextUtils.isEmpty(uri.getQuery())) {
                Logger.debug("-- uri.getQuery() is null!");
                uri = Uri.parse(uri.getPath());
            }

            Logger.debug("++ uri.getQuery() = : " + uri.getQuery());

            String channelType = uri.getQueryParameter("channel");
            String pageType = uri.getQueryParameter("main");

            Logger.debug("++ channelType = : " + channelType);
            Logger.debug("++ pageType = : " + pageType);

            if (!TextUtils.isEmpty(pageType)) {
                Categories.MenuCategory category = MenuCategory.NONE;
                // An unknown main value makes valueOf throw. The category then stays NONE, which
                // has no case in createBundleForPageType, so null is returned.
                try {
                    category = Categories.MenuCategory.valueOf(pageType);
                } catch (Exception e) {
                    Logger.error(e);
                }

                String beId = uri.getQueryParameter("beId");
                String cpnId = uri.getQueryParameter("cpnId");

                boolean isHome = true;

                if (!TextUtils.isEmpty(beId) || !TextUtils.isEmpty(cpnId)) {
                    isHome = false;
                }

                Logger.debug("++ isHome = : " + isHome);

                // MN always opens the home panel. CP and DC open it only when neither beId nor
                // cpnId is given; with either id they go to createBundleForPageType instead. Only
                // home-panel bundles get the IS_PUSH flag.
                if (category == MenuCategory.MN || (
                        isHome &&
                                (category == MenuCategory.CP || category == MenuCategory.DC)
                )) {
                    String deepLinkCategoryCode = uri.getQueryParameter("category");

                    Logger.debug("++ category = : " + deepLinkCategoryCode);

                    // A missing category parameter falls back to the code of the ALL main
                    // category.
                    if (TextUtils.isEmpty(deepLinkCategoryCode)) {
                        deepLinkCategoryCode = EMainCategory.ALL.getCode();
                    }

                    int panelTitleFragment = 0;
                    if (category == MenuCategory.CP) {
                        panelTitleFragment = 0;

                    } else if (category == MenuCategory.MN) {
                        panelTitleFragment = 1;

                    } else if (category == MenuCategory.DC) {
                        panelTitleFragment = 2;
                    }

                    args = LaunchArgs.createHomePanelArgs(500, panelTitleFragment, deepLinkCategoryCode);
                    args.putBoolean("IS_PUSH", true);

                } else {
                    args = createBundleForPageType(category, uri);
                }
            }
        }

        return args;
    }

    private static Bundle createBundleForPageType(Categories.MenuCategory pageType, Uri uri) {
        Bundle args = null;
        // Categories with no case, such as NONE or MN, leave args null.
        switch (pageType) {
            // Without msId, MS lands on code 203 and breaks. With msId it falls through into MI,
            // which reads msId again.
            case MS: {
                String msId = uri.getQueryParameter("msId");
                if (TextUtils.isEmpty(msId)) {
                    args = LaunchArgs.createLandingArgs(203);
                    break;
                }
            }
            // msId 가 있으면 MI 와 동일하게 처리
            case MI: {
                String msId = uri.getQueryParameter("msId");
                if (TextUtils.isEmpty(msId)) {
                    args = LaunchArgs.createLandingArgs(130);

                } else {
                    String ticketMsId = uri.getQueryParameter("ticketMsId");
                    String beId = uri.getQueryParameter("beId");
                    String cpnId = uri.getQueryParameter("cpnId");
                    String setRank = uri.getQueryParameter("setRank");
                    String usrSelectSeq = uri.getQueryParameter("usrSelectSeq");//친구초대미션

                    // A ticketMsId takes priority and yields mission args. Otherwise rank args are
                    // built, and FRIEND_INVITE_MISSION is true exactly when usrSelectSeq is
                    // present, e.g. usrSelectSeq=7 sets it true.
                    if (!TextUtils.isEmpty(ticketMsId)) {
                        args = LaunchArgs.createMissionArgs(500, msId, ticketMsId);

                    } else {
                        args = LaunchArgs.createRankArgs(500, msId, beId, cpnId, setRank);
                        args.putString("USR_SELECT_SEQ", usrSelectSeq);
                        args.putBoolean("FRIEND_INVITE_MISSION", !TextUtils.isEmpty(usrSelectSeq));
                    }

                    Logger.info("--(" + ") 미션 상세 이동. ticketMsId: %s, beId: %s, cpnId: %s, setRank: %s, usrSelectSeq: %s", ticketMsId, beId, cpnId, setRank, usrSelectSeq);
                }
            }
            break;
            case BE: {
                String beId = uri.getQueryParameter("beId");
                String cpnId = uri.getQueryParameter("cpnId");
                // With neither id, the category parameter is parsed as an integer. If it is
                // missing or non-numeric, e.g. category=abc, NumberFormatException is thrown and
                // the value falls back to 0.
                if (TextUtils.isEmpty(beId) && TextUtils.isEmpty(cpnId)) {
                    try {
                        String deepLinkCategoryCode = uri.getQueryParameter("category");
                        args = LaunchArgs.createHomePanelOnlyArgs(500, Integer.parseInt(deepLinkCategoryCode));
                    } catch (Exception e) {
                        Logger.error(e);
                        args = LaunchArgs.createHomePanelOnlyArgs(500, 0);
                    }

                } else {
                    // Either id alone is enough; the other is passed on as null.
                    args = LaunchArgs.createCouponArgs(beId, cpnId, null);
                }
            }
            break;
            case DC:
            case CP: {
                // Reached only when beId or cpnId is set, because id-less CP and DC links were
                // handled by the caller. beId can still be null here if only cpnId was given.
                args = LaunchArgs.createBeArgs(10, uri.getQueryParameter("beId"), null, null, null);
            }
            break;
            case EV: {
                String eventId = uri.getQueryParameter("eventId");
                // A missing eventId is passed on as null.
                args = LaunchArgs.createEventArgs(500, eventId);
            }
            break;
            case NT: {
                String noticeSeq = uri.getQueryParameter("noticeSeq");
                if (TextUtils.isEmpty(noticeSeq)) {
                    args = LaunchArgs.createLandingArgs(206);
                } else {
                    args = LaunchArgs.createNoticeArgs(500, noticeSeq);
                }
            }
            break;
            case TI: {
                args = LaunchArgs.createLandingArgs(201);
            }
            break;
            case QA: {
                String inqrSeq = uri.getQueryParameter("inqrSeq");
                if (TextUtils.isEmpty(inqrSeq)) {
                    args = LaunchArgs.createLandingArgs(20702);
                } else {
                    args = LaunchArgs.createInquiryArgs(500, inqrSeq);
                }
            }
            break;
            case AP: {
                String pkgNm = uri.getQueryParameter("pkgNm");
                String tSvcSeq = uri.getQueryParameter("tSvcSeq");
                // pkgNm wins over tSvcSeq. With neither, code 140 is used.
                if (!TextUtils.isEmpty(pkgNm)) {
                    args = LaunchArgs.createAppPackageArgs(500, pkgNm);

                } else if (!TextUtils.isEmpty(tSvcSeq)) {
                    args = LaunchArgs.createAppSeqArgs(500, tSvcSeq);

                } else {
                    args = LaunchArgs.createLandingArgs(140);
                }
            }
            break;
        }
        return args;
    }
}
