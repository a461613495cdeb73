/*
 * Maps numeric page ids to the activity class and title resource that open each page, and starts
 * that activity from a bundle. The table is filled once when the singleton is created. Each entry
 * is an IntRange keyed in a SparseArray, with a level and an end value taken from the digits of
 * its id. launchPage reads the id from the bundle's LANDING_PAGE entry, looks up a copy of the
 * entry and starts its activity, for a result on a few ids. A pending bundle can also be parked
 * here and read back later.
 */
package com.skt.tlife.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.SparseArray;

import com.skt.common.log.Logger;
import com.skt.tlife.MainActivity;
import com.skt.tlife.R;
import com.skt.tlife.data.range.IntRange;
import com.skt.tlife.ui.activity.benefit.BenefitDetailActivity;
import com.skt.tlife.ui.activity.benefit.BenefitDetailInfoImageActivity;
import com.skt.tlife.ui.activity.error.ServiceErrorActivity;
import com.skt.tlife.ui.activity.event.EventActivity;
import com.skt.tlife.ui.activity.event.EventDetailActivity;
import com.skt.tlife.ui.activity.hidden.DialogSampleActivity;
import com.skt.tlife.ui.activity.hidden.HiddenActivity;
import com.skt.tlife.ui.activity.intro.IntroActivity;
import com.skt.tlife.ui.activity.main.HomeActivity;
import com.skt.tlife.ui.activity.member.AdultCertificationActivity;
import com.skt.tlife.ui.activity.member.MdnSignUpActivity;
import com.skt.tlife.ui.activity.member.PaymentActivity;
import com.skt.tlife.ui.activity.member.TidSignUpActivity;
import com.skt.tlife.ui.activity.mission.AttendanceCheckActivity;
import com.skt.tlife.ui.activity.mission.MissionDetailActivity;
import com.skt.tlife.ui.activity.mission.MissionZoneActivity;
import com.skt.tlife.ui.activity.my.benefit.BenefitBoxActivity;
import com.skt.tlife.ui.activity.my.benefit.WebToonActivity;
import com.skt.tlife.ui.activity.my.clause.CaluseActivity;
import com.skt.tlife.ui.activity.my.clause.ClauseDetailActivity;
import com.skt.tlife.ui.activity.my.customercenter.MyCustomerCenterActivity;
import com.skt.tlife.ui.activity.my.customercenter.MyGuideActivity;
import com.skt.tlife.ui.activity.my.customercenter.MyInquireActivity;
import com.skt.tlife.ui.activity.my.customercenter.MyInquireDetail;
import com.skt.tlife.ui.activity.my.missionsituation.MissionSituationActivity;
import com.skt.tlife.ui.activity.my.mymembermanage.AddInfoActivity;
import com.skt.tlife.ui.activity.my.mymembermanage.InterestActivity;
import com.skt.tlife.ui.activity.my.mymembermanage.MemberManageActivity;
import com.skt.tlife.ui.activity.my.mymembermanage.MemberOutActivity;
import com.skt.tlife.ui.activity.my.mymembermanage.NicknameSettingActivity;
import com.skt.tlife.ui.activity.my.mymembermanage.PreferCategoryActivity;
import com.skt.tlife.ui.activity.my.mymembermanage.RecomCodeAddActivity;
import com.skt.tlife.ui.activity.my.notice.NoticeActivity;
import com.skt.tlife.ui.activity.my.notice.NoticeDetailActivity;
import com.skt.tlife.ui.activity.my.setting.BenefitBoxPasswordActivity;
import com.skt.tlife.ui.activity.my.setting.SettingActivity;
import com.skt.tlife.ui.activity.my.ticket.TicketActivity;
import com.skt.tlife.ui.activity.tservice.TserviceActivity;
import com.skt.tlife.ui.activity.tservice.TserviceDetailActivity;

public class PageRegistry {
    private Bundle pendingBundle;
    /**
     * Keyed by each entry's minimum value; a repeated id replaces the earlier entry.
     */
    private SparseArray<Object> pageInfos = new SparseArray<Object>();

    /**
     * The holder class defers building the table until getInstance is first called, and class
     * initialisation makes that thread-safe.
     */
    private static class PageRegistryHolder {
        private static final PageRegistry instance = new PageRegistry();
    }

    public static PageRegistry getInstance() {
        return PageRegistryHolder.instance;
    }

    private PageRegistry() {
        init();
    }

    /**
     * Sub-pages extend their parent's id with more digits, for example 20401 under 204 and 205023
     * under 20502.
     */
    private void init() {
        Logger.verbose(">> init()");

        /* common/config */
        createPageData(500, R.string.app_name, MainActivity.class);
        createPageData(501, R.string.app_name, IntroActivity.class);
        createPageData(502, R.string.app_name, ServiceErrorActivity.class);

        /* member */
        createPageData(600, R.string.app_name, MdnSignUpActivity.class);
        createPageData(601, R.string.app_name, TidSignUpActivity.class);
        createPageData(700, R.string.app_name, AdultCertificationActivity.class);
        createPageData(800, R.string.app_name, PaymentActivity.class);

        /* main */
        createPageData(100, R.string.app_name, HomeActivity.class);
        createPageData(110, R.string.empty_name, BenefitDetailActivity.class);
        createPageData(111, R.string.empty_name, BenefitDetailInfoImageActivity.class);
        createPageData(112, R.string.empty_name, WebToonActivity.class);

        /* tab home */
        createPageData(120, R.string.check_name, AttendanceCheckActivity.class);
        createPageData(130, R.string.mission_name, MissionZoneActivity.class);
        createPageData(13001, R.string.mission_name, MissionDetailActivity.class);

        createPageData(140, R.string.tservice_name, TserviceActivity.class);
        createPageData(14001, R.string.tservice_name, TserviceDetailActivity.class);

        createPageData(150, R.string.event_name, EventActivity.class);
        createPageData(15001, R.string.event_name, EventDetailActivity.class);

        /* tab mytl */
        createPageData(201, R.string.my_alram, TicketActivity.class);
        createPageData(202, R.string.benefitbox_name, BenefitBoxActivity.class);
        createPageData(203, R.string.my_mission_situation, MissionSituationActivity.class);
        createPageData(204, R.string.my_setting, SettingActivity.class);
        createPageData(20401, R.string.setting_benefit_password, BenefitBoxPasswordActivity.class);
        createPageData(205, R.string.my_member, MemberManageActivity.class);
        createPageData(20501, R.string.my_nickname, NicknameSettingActivity.class);
        createPageData(20505, R.string.my_nickname, RecomCodeAddActivity.class);
        createPageData(20502, R.string.my_addinfo, AddInfoActivity.class);
        createPageData(205023, R.string.my_addinfo, InterestActivity.class);
        createPageData(205024, R.string.my_addinfo, PreferCategoryActivity.class);
        createPageData(20503, R.string.my_service_out, MemberOutActivity.class);
        createPageData(206, R.string.my_notice, NoticeActivity.class);
        createPageData(20601, R.string.my_notice, NoticeDetailActivity.class);
        createPageData(207, R.string.my_customercener, MyCustomerCenterActivity.class);
        createPageData(208, R.string.my_operation_guide, MyGuideActivity.class);
        createPageData(20702, R.string.my_oneone_inquire, MyInquireActivity.class);
        createPageData(20703, R.string.my_oneone_inquire, MyInquireDetail.class);
        createPageData(209, R.string.my_terms_of_service, CaluseActivity.class);
        createPageData(2091, R.string.my_terms_of_service, ClauseDetailActivity.class);

        /*hidden*/
        createPageData(901, R.string.app_name, HiddenActivity.class);
        createPageData(902, R.string.app_name, DialogSampleActivity.class);
    }

    /**
     * Builds one IntRange per page and derives its level and end value from the number of digits
     * in the id.
     */
    private void createPageData(int nMinValue, int nTitleResId, Class<?> cls) {
        int multiple = 1;
        Logger.verbose(">> createPageData()");

        IntRange range = new IntRange(nMinValue, nTitleResId, cls);

        // every two digits of the page id form one level
        int len = String.valueOf(nMinValue).length() / 2;

        // The level is the digit count halved and rounded down: 100 has 3 digits and gives 1,
        // 20401 has 5 and gives 2, 205023 has 6 and gives 3.
        range.setStartValue(len);

        // multiple is 100 raised to the power of level minus one, so it is 1, 100 and 10000 for
        // those three ids.
        for(int i = 0; i < (len - 1); i++) {
            multiple *= 100;
        }

        // The end value is the minimum value divided by multiple; if that minimum is the id, 20401
        // gives 204, 205023 gives 20 and 2091 gives 20.
        range.setEndValue(range.getMinValue() / multiple);

        pageInfos.put(range.getMinValue(), range);
    }

    /**
     * Wraps the stored entry in a new IntRange through its copy constructor instead of handing out
     * the stored object.
     */
    public IntRange getPageInfoFromId(int nPageId) {
        Logger.verbose(">> getPageInfoFromId()");

        return new IntRange((IntRange)pageInfos.get(nPageId));
    }

    public void launchPage(Context context, @NonNull Bundle bundle) {

        int nPageId = bundle.getInt("LANDING_PAGE");
        IntRange range = this.getPageInfoFromId(nPageId);

        // A range without a type ends the launch with only a log line.
        if(range.getType() == null) {
            Logger.verbose("-- pageInfo is null!!");
            return;
        }

        Intent intent = new Intent(context, range.getType());

        // For home, id 100, these flags reuse an existing instance and clear the activities above
        // it instead of stacking a new one.
        if( nPageId == 100 ) {
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }

        // The whole bundle, LANDING_PAGE included, is forwarded to the started activity.
        intent.putExtras(bundle);

        try {
            // Pages listed in requiresActivityResult start for a result, with the minimum value as
            // request code. This needs the context to be an Activity, and a failed cast lands in
            // the catch below.
            if( this.requiresActivityResult(nPageId) ) {
                ((Activity)context).startActivityForResult(intent, range.getMinValue());
            } else {
                // Other pages add FLAG_ACTIVITY_NEW_TASK, which lets the start work from a context
                // that is not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }

        } catch (Exception ex) {
            Logger.error(ex);
        }
    }

    /**
     * True for ids 601, 700, 800, 20401, 20501 and 20505; every other id, including their parent
     * ids, gives false.
     */
    private boolean requiresActivityResult(int _nPageId) {

        switch (_nPageId) {
            case 601:
            case 700:
            case 800:
            case 20401:
            case 20501:
            case 20505:

                return true;
        }

        return false;
    }

    /**
     * Holds a bundle for a later caller to fetch; no copy is made, so later changes to the bundle
     * show through.
     */
    public void setPendingBundle(Bundle bundle) {
        this.pendingBundle = bundle;
    }

    public Bundle getPendingBundle() {
        return this.pendingBundle;
    }
}
