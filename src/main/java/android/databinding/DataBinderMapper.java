/*
 * Connects layout resources to their binding classes. getLayoutId turns a tag string such as
 * "layout/activity_main_0" into an R.layout id. getDataBinder switches on that id and returns the
 * result of the matching binding class's static bind(view, bindingComponent). Each lookup is its
 * own switch, so the two tables must be kept in step by hand: a layout listed in only one of them
 * gets a nonzero id but a null binding, or a binder case that no tag reaches. A miss returns 0
 * from getLayoutId and null from getDataBinder. convertBrIdToString maps small integer ids to
 * names held in the InnerBrLookup array.
 */
package android.databinding;

import android.view.View;

/**
 * Package-private and without instance fields, so every method's result depends only on its
 * arguments and the static tables. Two instances always give the same answers, and creating one
 * costs nothing beyond the object itself.
 */
class DataBinderMapper {
    /**
     * A static final int with a constant initializer is a compile-time constant, so Java copies
     * the value 14 into any class that reads this field when that class is compiled. Changing it
     * here only takes effect in code that is recompiled afterwards.
     */
    final static int TARGET_MIN_SDK = 14;
    /**
     * Empty public constructor: there is no field to set up, so an instance needs no argument and
     * no call order before its lookups are used.
     */
    public DataBinderMapper() {
    }
    /**
     * Returns the binding for a view whose layout id is already known. It does so by switching on
     * layoutId and calling the static bind method of the one binding class listed for that id,
     * passing the view and bindingComponent through unchanged. The view should be the root of a
     * view tree inflated from that same layout, because bind looks up that layout's child views in
     * it. Example: getDataBinder(c, v, R.layout.activity_main) returns ActivityMainBinding.bind(v,
     * c). An id with no case, 0 included, returns null without calling any bind method.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Case labels in an int switch must be compile-time constants and must be unique, so this
        // only compiles while every R.layout field named below is a constant and no two of them
        // share a value. Adding a layout means adding one case here and one tag case in
        // getLayoutId. Skipping either leaves that layout unbindable through this class.
        switch(layoutId) {
                // Each case returns at once, so there is no fall-through and the order of cases
                // has no effect on the result. Binding class names do not follow the layout file
                // name in any fixed way: this layout maps to AddInfoBinding, not to a name that
                // starts with the layout's prefix. Always read the case to find the class rather
                // than deriving it from the layout name.
                case com.skt.tlife.R.layout.activity_addinfo:
                    return com.skt.tlife.databinding.AddInfoBinding.bind(view, bindingComponent);
                case com.skt.tlife.R.layout.activity_attendance_check:
                    return com.skt.tlife.databinding.ActivityAttendanceCheckBinding.bind(view, bindingComponent);
                case com.skt.tlife.R.layout.activity_benefit_box:
                    return com.skt.tlife.databinding.ActivityBenefitBoxBinding.bind(view, bindingComponent);
                case com.skt.tlife.R.layout.activity_benefit_detail:
                    return com.skt.tlife.databinding.ActivityBenefitDetailBinding.bind(view, bindingComponent);
                case com.skt.tlife.R.layout.activity_clause:
                    // Another layout whose binding class name drops the prefix: activity_clause
                    // goes to ClauseBinding, while activity_clausedetail just below goes to
                    // ClauseDetailActivityBinding. A rename of either binding class has to be
                    // repeated in this line as well.
                    return com.skt.tlife.databinding.ClauseBinding.bind(view, bindingComponent);
                case com.skt.tlife.R.layout.activity_clausedetail:
                    return com.skt.tlife.databinding.ClauseDetailActivityBinding.bind(view, bindingComponent);
                case com.skt.tlife.R.layout.activity_coupon_info_viewer:
                    return com.skt.tlife.databinding.CouponInfoViewerBinding.bind(view, bindingComponent);
                case com.skt.tlife.R.layout.activity_dialog_sample:
                    return com.skt.tlife.databinding.DialogSampleBinding.bind(view, bindingComponent);
                case com.skt.tlife.R.layout.activity_event:
                    return com.skt.tlife.databinding.EventActivityBinding.bind(view, bindingComponent);
                case com.skt.tlife.R.layout.activity_hidden:
                    return com.skt.tlife.databinding.ActivityHiddenBinding.bind(view, bindingComponent);
                case com.skt.tlife.R.layout.activity_inquredetail:
                    return com.skt.tlife.databinding.ActivityInquireDetailBinding.bind(view, bindingComponent);
                case com.skt.tlife.R.layout.activity_intro:
                    return com.skt.tlife.databinding.ActivityIntroBinding.bind(view, bindingComponent);
                case com.skt.tlife.R.layout.activity_main:
                    // activity_main is reached from the tag "layout/activity_main_0" in
                    // getLayoutId. Example: that tag gives R.layout.activity_main, and passing
                    // that id here with a root view v and component c yields
                    // ActivityMainBinding.bind(v, c).
                    return com.skt.tlife.databinding.ActivityMainBinding.bind(view, bindingComponent);
                case com.skt.tlife.R.layout.activity_mission_detail:
                    return com.skt.tlife.databinding.ActivityMissionDetailBinding.bind(view, bindingComponent);
                case com.skt.tlife.R.layout.activity_mission_zone:
                    return com.skt.tlife.databinding.ActivityMissionZoneBinding.bind(view, bindingComponent);
                case com.skt.tlife.R.layout.activity_missionsituation:
                    return com.skt.tlife.databinding.ActivityMissionSituationBinding.bind(view, bindingComponent);
                case com.skt.tlife.R.layout.activity_my_category:
                    return com.skt.tlife.databinding.ActivityMyCategoryBinding.bind(view, bindingComponent);
                case com.skt.tlife.R.layout.activity_my_guide:
                    return com.skt.tlife.databinding.ActivityMyGuideBinding.bind(view, bindingComponent);
                // activity_my_inquire and fragment_my_inquire are separate layouts with separate
                // binding classes, MyInquireBinding2 and MyInquireBinding. Swapping the two
                // cases would bind a view against the wrong set of fields.
                case com.skt.tlife.R.layout.activity_my_inquire:
                    return com.skt.tlife.databinding.MyInquireBinding2.bind(view, bindingComponent);
                case com.skt.tlife.R.layout.activity_my_interest:
                    return com.skt.tlife.databinding.MyInterestBinding.bind(view, bindingComponent);
                case com.skt.tlife.R.layout.activity_my_membermanage:
                    return com.skt.tlife.databinding.MyMemberManageBinding.bind(view, bindingComponent);
                case com.skt.tlife.R.layout.activity_my_memberout:
                    return com.skt.tlife.databinding.MyMemberOutBinding.bind(view, bindingComponent);
                case com.skt.tlife.R.layout.activity_my_mycustomercenter:
                    return com.skt.tlife.databinding.MyCustomerCenterBinding.bind(view, bindingComponent);
                // activity_my_setting keeps the full prefix in its class name,
                // ActivityMySettingBinding, unlike its neighbours MyMemberManageBinding and
                // MyCustomerCenterBinding. Both naming styles sit side by side in this table, so
                // no single rule renames them all.
                case com.skt.tlife.R.layout.activity_my_setting:
                    return com.skt.tlife.databinding.ActivityMySettingBinding.bind(view, bindingComponent);
                case com.skt.tlife.R.layout.activity_my_ticket:
                    return com.skt.tlife.databinding.ActivityMyTicketBinding.bind(view, bindingComponent);
                case com.skt.tlife.R.layout.activity_notice:
                    return com.skt.tlife.databinding.ActivityNoticeBinding.bind(view, bindingComponent);
                case com.skt.tlife.R.layout.activity_notice_detail:
                    return com.skt.tlife.databinding.NoticeDetailBinding.bind(view, bindingComponent);
                case com.skt.tlife.R.layout.activity_recomcode:
                    return com.skt.tlife.databinding.RecomCodeBinding.bind(view, bindingComponent);
                case com.skt.tlife.R.layout.activity_sample:
                    return com.skt.tlife.databinding.SampleBinding.bind(view, bindingComponent);
                case com.skt.tlife.R.layout.activity_service_error:
                    return com.skt.tlife.databinding.ServiceErrorBinding.bind(view, bindingComponent);
                case com.skt.tlife.R.layout.activity_splash:
                    return com.skt.tlife.databinding.SplashBinding.bind(view, bindingComponent);
                case com.skt.tlife.R.layout.activity_template:
                    return com.skt.tlife.databinding.TemplateBinding.bind(view, bindingComponent);
                case com.skt.tlife.R.layout.activity_tservice:
                    return com.skt.tlife.databinding.TserviceBinding.bind(view, bindingComponent);
                case com.skt.tlife.R.layout.activity_tservice_detail:
                    return com.skt.tlife.databinding.TserviceDetailBinding.bind(view, bindingComponent);
                case com.skt.tlife.R.layout.activity_webview:
                    return com.skt.tlife.databinding.WebviewBinding.bind(view, bindingComponent);
                // The fragment_ layouts follow the same one-case-per-id pattern. The class names
                // are not uniform here either: fragment_template goes to TemplateFragmentBinding,
                // while fragment_impay goes to ImpayBinding. So a "Fragment" suffix does not
                // reliably mark a fragment layout's binding.
                case com.skt.tlife.R.layout.fragment_agent_agree:
                    return com.skt.tlife.databinding.AgentAgreeBinding.bind(view, bindingComponent);
                case com.skt.tlife.R.layout.fragment_digital_content:
                    return com.skt.tlife.databinding.DigitalContentBinding.bind(view, bindingComponent);
                case com.skt.tlife.R.layout.fragment_impay:
                    return com.skt.tlife.databinding.ImpayBinding.bind(view, bindingComponent);
                case com.skt.tlife.R.layout.fragment_inipay:
                    return com.skt.tlife.databinding.InipayBinding.bind(view, bindingComponent);
                // fragment_intro and activity_intro are separate ids bound to separate classes,
                // IntroBinding and ActivityIntroBinding. A tag for one must not be routed to the
                // other's id in getLayoutId, or bind would look for the other layout's views.
                case com.skt.tlife.R.layout.fragment_intro:
                    return com.skt.tlife.databinding.IntroBinding.bind(view, bindingComponent);
                case com.skt.tlife.R.layout.fragment_living_coupon:
                    return com.skt.tlife.databinding.LivingCouponBinding.bind(view, bindingComponent);
                case com.skt.tlife.R.layout.fragment_my_benefitbox:
                    return com.skt.tlife.databinding.MyBenefitBoxBinding.bind(view, bindingComponent);
                // This is the fragment half of the pair described at the activity_my_inquire case
                // above. The tag "layout/fragment_my_inquire_0" in getLayoutId resolves to this
                // id.
                case com.skt.tlife.R.layout.fragment_my_inquire:
                    return com.skt.tlife.databinding.MyInquireBinding.bind(view, bindingComponent);
                case com.skt.tlife.R.layout.fragment_my_inquirebreakdown:
                    return com.skt.tlife.databinding.MyInquireBreakdownBinding.bind(view, bindingComponent);
                case com.skt.tlife.R.layout.fragment_nickname:
                    return com.skt.tlife.databinding.NickNameBinding.bind(view, bindingComponent);
                case com.skt.tlife.R.layout.fragment_password:
                    return com.skt.tlife.databinding.PasswordBinding.bind(view, bindingComponent);
                case com.skt.tlife.R.layout.fragment_payment:
                    return com.skt.tlife.databinding.PaymentBinding.bind(view, bindingComponent);
                case com.skt.tlife.R.layout.fragment_signup_complete:
                    return com.skt.tlife.databinding.SignUpCompleteBinding.bind(view, bindingComponent);
                case com.skt.tlife.R.layout.fragment_sms_otp:
                    return com.skt.tlife.databinding.SmsOtpFragmentBinding.bind(view, bindingComponent);
                case com.skt.tlife.R.layout.fragment_special_today:
                    return com.skt.tlife.databinding.SpecialTodayFragmentBinding.bind(view, bindingComponent);
                // fragment_template and activity_template are also distinct ids with distinct
                // classes, TemplateFragmentBinding and TemplateBinding. Each has its own tag case
                // in getLayoutId.
                case com.skt.tlife.R.layout.fragment_template:
                    return com.skt.tlife.databinding.TemplateFragmentBinding.bind(view, bindingComponent);
                case com.skt.tlife.R.layout.fragment_terms:
                    return com.skt.tlife.databinding.TermsFragmentBinding.bind(view, bindingComponent);
                case com.skt.tlife.R.layout.fragment_terms_detail:
                    return com.skt.tlife.databinding.TermsDetailFragmentBinding.bind(view, bindingComponent);
                case com.skt.tlife.R.layout.fragment_time_offer_item:
                    return com.skt.tlife.databinding.FragmentTimeOfferItemBinding.bind(view, bindingComponent);
                // The view_ layouts follow, one case each, still sorted by resource name. Their
                // binding class names vary as well: this one drops the view_ prefix, while later
                // ones such as view_my_home keep it as ViewMyHomeBinding.
                case com.skt.tlife.R.layout.view_attendance_check_grid_item:
                    return com.skt.tlife.databinding.AttendanceCheckGridItemBinding.bind(view, bindingComponent);
                case com.skt.tlife.R.layout.view_benefit_apply_guide:
                    return com.skt.tlife.databinding.ApplyGuideBinding.bind(view, bindingComponent);
                case com.skt.tlife.R.layout.view_benefit_base_deal:
                    return com.skt.tlife.databinding.BenefitBaseDealBinding.bind(view, bindingComponent);
                case com.skt.tlife.R.layout.view_benefit_card_banner:
                    return com.skt.tlife.databinding.CardBannerBinding.bind(view, bindingComponent);
                case com.skt.tlife.R.layout.view_benefit_card_benefit_info:
                    return com.skt.tlife.databinding.BenefitCardInfoBinding.bind(view, bindingComponent);
                case com.skt.tlife.R.layout.view_benefit_card_price_info:
                    return com.skt.tlife.databinding.PriceInfoBinding.bind(view, bindingComponent);
                // The five deal-type layouts map to classes with uneven names: type1 goes to
                // DealType1Binding without the Benefit prefix, while types 2 to 5 go to
                // BenefitDealType2Binding and so on. Each has a matching tag case in getLayoutId.
                case com.skt.tlife.R.layout.view_benefit_deal_type1:
                    return com.skt.tlife.databinding.DealType1Binding.bind(view, bindingComponent);
                case com.skt.tlife.R.layout.view_benefit_deal_type2:
                    return com.skt.tlife.databinding.BenefitDealType2Binding.bind(view, bindingComponent);
                case com.skt.tlife.R.layout.view_benefit_deal_type3:
                    return com.skt.tlife.databinding.BenefitDealType3Binding.bind(view, bindingComponent);
                case com.skt.tlife.R.layout.view_benefit_deal_type4:
                    return com.skt.tlife.databinding.BenefitDealType4Binding.bind(view, bindingComponent);
                case com.skt.tlife.R.layout.view_benefit_deal_type5_mission:
                    return com.skt.tlife.databinding.BenefitDealType5MissionBinding.bind(view, bindingComponent);
                case com.skt.tlife.R.layout.view_benefit_detail_info_coupon:
                    return com.skt.tlife.databinding.BenefitDetailInfoCouponBinding.bind(view, bindingComponent);
                case com.skt.tlife.R.layout.view_benefit_detail_info_digital:
                    return com.skt.tlife.databinding.BenefitDetailInfoDigitalBinding.bind(view, bindingComponent);
                case com.skt.tlife.R.layout.view_benefit_detail_row_item:
                    return com.skt.tlife.databinding.BenefitDetailRowItemBinding.bind(view, bindingComponent);
                case com.skt.tlife.R.layout.view_benefit_detail_target_tag:
                    return com.skt.tlife.databinding.BenefitDetailTargetTagBinding.bind(view, bindingComponent);
                case com.skt.tlife.R.layout.view_benefit_dis_time_offer:
                    return com.skt.tlife.databinding.BenefitDisTimeOfferBinding.bind(view, bindingComponent);
                // view_benefit_empty and view_benefit_empty_layout are two ids with two classes,
                // BenefitEmptyBinding and BenefitEmptyLayoutBinding. Their tags differ only by the
                // "_layout" part, so an exact tag match is what keeps them apart.
                case com.skt.tlife.R.layout.view_benefit_empty:
                    return com.skt.tlife.databinding.BenefitEmptyBinding.bind(view, bindingComponent);
                case com.skt.tlife.R.layout.view_benefit_empty_layout:
                    return com.skt.tlife.databinding.BenefitEmptyLayoutBinding.bind(view, bindingComponent);
                case com.skt.tlife.R.layout.view_benefit_fail_info_text:
                    return com.skt.tlife.databinding.FailInfoTextBinding.bind(view, bindingComponent);
                case com.skt.tlife.R.layout.view_benefit_layer_card:
                    return com.skt.tlife.databinding.BenefitLayerCardBinding.bind(view, bindingComponent);
                case com.skt.tlife.R.layout.view_benefit_layer_detail_info:
                    return com.skt.tlife.databinding.BenefitLayerDetailInfoBinding.bind(view, bindingComponent);
                case com.skt.tlife.R.layout.view_benefit_layer_dis_deal:
                    return com.skt.tlife.databinding.BenefitLayerDisDealBinding.bind(view, bindingComponent);
                case com.skt.tlife.R.layout.view_benefit_layer_main_info:
                    return com.skt.tlife.databinding.BenefitLayerMainInfoBinding.bind(view, bindingComponent);
                case com.skt.tlife.R.layout.view_benefit_layer_series_items:
                    return com.skt.tlife.databinding.BenefitLayerSeriesItemsBinding.bind(view, bindingComponent);
                case com.skt.tlife.R.layout.view_benefit_layer_taken_info:
                    return com.skt.tlife.databinding.BenefitLayerTakenInfoBinding.bind(view, bindingComponent);
                case com.skt.tlife.R.layout.view_benefit_layer_taken_main_info:
                    return com.skt.tlife.databinding.BenefitLayerTakenMainInfoBinding.bind(view, bindingComponent);
                // view_benefit_main_info and view_benefit_main_info_inc_title are likewise
                // separate ids. The second goes to BenefitMainInfoTitleBinding, whose name leaves
                // out the "inc" part of the layout name.
                case com.skt.tlife.R.layout.view_benefit_main_info:
                    return com.skt.tlife.databinding.BenefitMainInfoBinding.bind(view, bindingComponent);
                case com.skt.tlife.R.layout.view_benefit_main_info_inc_title:
                    return com.skt.tlife.databinding.BenefitMainInfoTitleBinding.bind(view, bindingComponent);
                case com.skt.tlife.R.layout.view_benefit_purchase_info:
                    return com.skt.tlife.databinding.BenefitPurchaseInfoBinding.bind(view, bindingComponent);
                case com.skt.tlife.R.layout.view_benefit_purchase_order_info:
                    return com.skt.tlife.databinding.BenefitPurchaseOrderInfoBinding.bind(view, bindingComponent);
                case com.skt.tlife.R.layout.view_benefit_taken_barcode:
                    return com.skt.tlife.databinding.BenefitTakenBarcodeBinding.bind(view, bindingComponent);
                case com.skt.tlife.R.layout.view_benefit_taken_kakaotalk:
                    return com.skt.tlife.databinding.BenefitTakenKakaotalkBinding.bind(view, bindingComponent);
                case com.skt.tlife.R.layout.view_benefit_taken_multimedia:
                    return com.skt.tlife.databinding.BenefitTakenMultimediaBinding.bind(view, bindingComponent);
                case com.skt.tlife.R.layout.view_benefit_taken_purchase_guide:
                    return com.skt.tlife.databinding.BenefitTakenPurchaseGuideBinding.bind(view, bindingComponent);
                case com.skt.tlife.R.layout.view_benefit_tip_tmembership:
                    return com.skt.tlife.databinding.BenefitTipMembershipBinding.bind(view, bindingComponent);
                // The two layouts here and just below keep the View prefix in their class names,
                // unlike most other benefit layouts in this table.
                case com.skt.tlife.R.layout.view_benefit_tlife_barcode:
                    return com.skt.tlife.databinding.ViewBenefitTlifeBarcodeBinding.bind(view, bindingComponent);
                case com.skt.tlife.R.layout.view_benefit_tmembership:
                    return com.skt.tlife.databinding.ViewBenefitMembershipBinding.bind(view, bindingComponent);
                case com.skt.tlife.R.layout.view_benefitbox_list_header:
                    return com.skt.tlife.databinding.ViewBenefitBoxListHeaderBinding.bind(view, bindingComponent);
                case com.skt.tlife.R.layout.view_benefitbox_list_item_contents:
                    return com.skt.tlife.databinding.ViewBenefitBoxListItemContentsBinding.bind(view, bindingComponent);
                case com.skt.tlife.R.layout.view_benefitbox_list_item_coupon:
                    return com.skt.tlife.databinding.ViewBenefitBoxListItemCouponBinding.bind(view, bindingComponent);
                case com.skt.tlife.R.layout.view_benefitbox_list_item_purchase:
                    return com.skt.tlife.databinding.ViewBenefitBoxListItemPurchaseBinding.bind(view, bindingComponent);
                case com.skt.tlife.R.layout.view_benefitbox_thumbnail:
                    return com.skt.tlife.databinding.ViewBenefitBoxThumbnailBinding.bind(view, bindingComponent);
                case com.skt.tlife.R.layout.view_card_button_layer:
                    return com.skt.tlife.databinding.CardButtonLayerBinding.bind(view, bindingComponent);
                case com.skt.tlife.R.layout.view_clause_item:
                    return com.skt.tlife.databinding.ClauseItemBinding.bind(view, bindingComponent);
                // The two counter animation layouts are separate entries with separate classes.
                // The matching tags "layout/view_counter_d_day_animation_0" and
                // "layout/view_counter_timer_animation_0" resolve to them in getLayoutId.
                case com.skt.tlife.R.layout.view_counter_d_day_animation:
                    return com.skt.tlife.databinding.CounterDDayAnimationBinding.bind(view, bindingComponent);
                case com.skt.tlife.R.layout.view_counter_timer_animation:
                    return com.skt.tlife.databinding.CounterTimerAnimationBinding.bind(view, bindingComponent);
                case com.skt.tlife.R.layout.view_custom_deal_button:
                    return com.skt.tlife.databinding.CustomDealButtonBinding.bind(view, bindingComponent);
                case com.skt.tlife.R.layout.view_custom_tabview:
                    return com.skt.tlife.databinding.CustomTabviewBinding.bind(view, bindingComponent);
                case com.skt.tlife.R.layout.view_custom_titlebar:
                    return com.skt.tlife.databinding.CustomTitlebarBinding.bind(view, bindingComponent);
                case com.skt.tlife.R.layout.view_digital_content_guide_item:
                    return com.skt.tlife.databinding.DigitalContentGuideItemBinding.bind(view, bindingComponent);
                case com.skt.tlife.R.layout.view_digital_content_music_list_item:
                    return com.skt.tlife.databinding.MusicListItemBinding.bind(view, bindingComponent);
                case com.skt.tlife.R.layout.view_digital_content_tv_list_item:
                    return com.skt.tlife.databinding.TvListItemBinding.bind(view, bindingComponent);
                case com.skt.tlife.R.layout.view_download_progress_layer:
                    return com.skt.tlife.databinding.DownloadProgressLayerBinding.bind(view, bindingComponent);
                case com.skt.tlife.R.layout.view_event_item:
                    return com.skt.tlife.databinding.EventItemBinding.bind(view, bindingComponent);
                case com.skt.tlife.R.layout.view_inquirebreakdown_list_item:
                    return com.skt.tlife.databinding.InquireBreakdownListItemBinding.bind(view, bindingComponent);
                case com.skt.tlife.R.layout.view_main_category_item:
                    return com.skt.tlife.databinding.MainCategoryItemBinding.bind(view, bindingComponent);
                case com.skt.tlife.R.layout.view_main_deal:
                    return com.skt.tlife.databinding.MainDealBinding.bind(view, bindingComponent);
                case com.skt.tlife.R.layout.view_main_list_item:
                    return com.skt.tlife.databinding.MainListItemBinding.bind(view, bindingComponent);
                case com.skt.tlife.R.layout.view_mission_detail_interest_list_item:
                    return com.skt.tlife.databinding.MissionDetailInterestListItemBinding.bind(view, bindingComponent);
                case com.skt.tlife.R.layout.view_mission_detail_survey_select_list_item:
                    return com.skt.tlife.databinding.MissionDetailSurveySelectListItemBinding.bind(view, bindingComponent);
                case com.skt.tlife.R.layout.view_mission_zone_attendance_item:
                    return com.skt.tlife.databinding.MissionZoneAttendanceItemBinding.bind(view, bindingComponent);
                case com.skt.tlife.R.layout.view_mission_zone_list_item:
                    return com.skt.tlife.databinding.MissionZoneListItemBinding.bind(view, bindingComponent);
                case com.skt.tlife.R.layout.view_mission_zone_sortbox_item:
                    return com.skt.tlife.databinding.MissionZoneSortboxItemBinding.bind(view, bindingComponent);
                // view_missionsituation goes to MissionSituationBinding, and
                // activity_missionsituation above goes to ActivityMissionSituationBinding. The two
                // names differ only in the Activity prefix, so take care to pick the right one
                // when editing either case.
                case com.skt.tlife.R.layout.view_missionsituation:
                    return com.skt.tlife.databinding.MissionSituationBinding.bind(view, bindingComponent);
                case com.skt.tlife.R.layout.view_my_home:
                    return com.skt.tlife.databinding.ViewMyHomeBinding.bind(view, bindingComponent);
                case com.skt.tlife.R.layout.view_my_mission_list_item:
                    return com.skt.tlife.databinding.ViewMyMissionListItemBinding.bind(view, bindingComponent);
                case com.skt.tlife.R.layout.view_my_ticket_item:
                    return com.skt.tlife.databinding.ViewMyTicketItemBinding.bind(view, bindingComponent);
                case com.skt.tlife.R.layout.view_my_ticketbreakdown:
                    return com.skt.tlife.databinding.ViewMyTicketBreakdownBinding.bind(view, bindingComponent);
                case com.skt.tlife.R.layout.view_notice_item:
                    return com.skt.tlife.databinding.ViewNoticeItemBinding.bind(view, bindingComponent);
                case com.skt.tlife.R.layout.view_payment_button_layer:
                    return com.skt.tlife.databinding.ViewPaymentButtonLayerBinding.bind(view, bindingComponent);
                case com.skt.tlife.R.layout.view_payment_complete_info:
                    return com.skt.tlife.databinding.PaymentCompleteInfoBinding.bind(view, bindingComponent);
                case com.skt.tlife.R.layout.view_payment_info:
                    return com.skt.tlife.databinding.PaymentInfoBinding.bind(view, bindingComponent);
                case com.skt.tlife.R.layout.view_progressbar_number:
                    return com.skt.tlife.databinding.ProgressbarNumberBinding.bind(view, bindingComponent);
                case com.skt.tlife.R.layout.view_special_today_mission_item:
                    return com.skt.tlife.databinding.SpecialTodayMissionItemBinding.bind(view, bindingComponent);
                case com.skt.tlife.R.layout.view_special_today_quick_link_item:
                    return com.skt.tlife.databinding.SpecialTodayQuickLinkItemBinding.bind(view, bindingComponent);
                case com.skt.tlife.R.layout.view_special_today_time_offer_item:
                    return com.skt.tlife.databinding.SpecialTodayTimeOfferItemBinding.bind(view, bindingComponent);
                case com.skt.tlife.R.layout.view_tservice_header:
                    return com.skt.tlife.databinding.TserviceHeaderBinding.bind(view, bindingComponent);
                case com.skt.tlife.R.layout.view_tservice_header_banner_item:
                    return com.skt.tlife.databinding.TserviceHeaderBannerItemBinding.bind(view, bindingComponent);
                case com.skt.tlife.R.layout.view_tservice_item:
                    return com.skt.tlife.databinding.TserviceItemBinding.bind(view, bindingComponent);
                // The last case breaks the prefix-first naming, with webtoon_activity rather than
                // an activity_ name. It still needs its own tag case in getLayoutId, which the tag
                // "layout/webtoon_activity_0" provides.
                case com.skt.tlife.R.layout.webtoon_activity:
                    return com.skt.tlife.databinding.WebtoonActivityBinding.bind(view, bindingComponent);
        }
        // Reached only when no case matched. Android treats resource id 0 as "no resource", so the
        // 0 that getLayoutId returns for an unknown tag also ends here as null. Callers therefore
        // must check for null before using the binding.
        return null;
    }
    /**
     * The overload for a layout with several root views. For every argument it returns null, so no
     * layout in this class can be bound through a View array. It is package-private, while the
     * single-view overload above is public.
     */
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }
    /**
     * Looks up the layout id for a tag string. The tag must match one case exactly, case included,
     * in the form "layout/" + resource name + "_0". Example: "layout/view_main_deal_0" returns
     * R.layout.view_main_deal. "layout/view_main_deal_1", "view_main_deal" and
     * "Layout/view_main_deal_0" all return 0. The id returned is the value getDataBinder switches
     * on.
     */
    int getLayoutId(String tag) {
        // A switch on a null String throws NullPointerException in Java, so this guard turns a
        // missing tag into the same 0 that an unknown tag gets.
        if (tag == null) {
            return 0;
        }
        // A String switch compares by hashCode and then by equals, and duplicate labels fail to
        // compile, so the order of cases does not change any result. That is why this table can be
        // in a different order from getDataBinder's. To check that each layout has both entries,
        // compare by resource name rather than by position.
        switch(tag) {
            // Every tag listed ends in "_0". A tag with any other suffix falls through to the
            // final return 0, just as an unknown name does.
            case "layout/view_custom_deal_button_0":
                return com.skt.tlife.R.layout.view_custom_deal_button;
            // The tag text must match the resource name letter for letter as written here. Any
            // other spelling in the tag falls through and returns 0, even though getDataBinder has
            // a case for this id.
            case "layout/activity_inquredetail_0":
                return com.skt.tlife.R.layout.activity_inquredetail;
            case "layout/activity_my_setting_0":
                return com.skt.tlife.R.layout.activity_my_setting;
            case "layout/view_my_home_0":
                return com.skt.tlife.R.layout.view_my_home;
            case "layout/activity_event_0":
                return com.skt.tlife.R.layout.activity_event;
            case "layout/activity_tservice_0":
                return com.skt.tlife.R.layout.activity_tservice;
            case "layout/view_benefit_purchase_info_0":
                return com.skt.tlife.R.layout.view_benefit_purchase_info;
            case "layout/view_mission_zone_list_item_0":
                return com.skt.tlife.R.layout.view_mission_zone_list_item;
            case "layout/view_digital_content_music_list_item_0":
                return com.skt.tlife.R.layout.view_digital_content_music_list_item;
            case "layout/view_notice_item_0":
                return com.skt.tlife.R.layout.view_notice_item;
            case "layout/fragment_password_0":
                return com.skt.tlife.R.layout.fragment_password;
            case "layout/fragment_template_0":
                return com.skt.tlife.R.layout.fragment_template;
            case "layout/view_benefit_base_deal_0":
                return com.skt.tlife.R.layout.view_benefit_base_deal;
            case "layout/view_special_today_quick_link_item_0":
                return com.skt.tlife.R.layout.view_special_today_quick_link_item;
            case "layout/view_counter_d_day_animation_0":
                return com.skt.tlife.R.layout.view_counter_d_day_animation;
            case "layout/view_benefit_empty_0":
                return com.skt.tlife.R.layout.view_benefit_empty;
            case "layout/view_progressbar_number_0":
                return com.skt.tlife.R.layout.view_progressbar_number;
            case "layout/view_benefitbox_thumbnail_0":
                return com.skt.tlife.R.layout.view_benefitbox_thumbnail;
            case "layout/view_counter_timer_animation_0":
                return com.skt.tlife.R.layout.view_counter_timer_animation;
            case "layout/activity_mission_detail_0":
                return com.skt.tlife.R.layout.activity_mission_detail;
            case "layout/view_benefitbox_list_header_0":
                return com.skt.tlife.R.layout.view_benefitbox_list_header;
            case "layout/view_benefit_layer_series_items_0":
                return com.skt.tlife.R.layout.view_benefit_layer_series_items;
            case "layout/view_tservice_header_0":
                return com.skt.tlife.R.layout.view_tservice_header;
            case "layout/activity_my_guide_0":
                return com.skt.tlife.R.layout.activity_my_guide;
            case "layout/view_benefit_layer_card_0":
                return com.skt.tlife.R.layout.view_benefit_layer_card;
            case "layout/activity_notice_detail_0":
                return com.skt.tlife.R.layout.activity_notice_detail;
            case "layout/view_benefit_tip_tmembership_0":
                return com.skt.tlife.R.layout.view_benefit_tip_tmembership;
            case "layout/view_benefit_deal_type1_0":
                return com.skt.tlife.R.layout.view_benefit_deal_type1;
            case "layout/view_benefit_deal_type2_0":
                return com.skt.tlife.R.layout.view_benefit_deal_type2;
            case "layout/view_benefit_deal_type3_0":
                return com.skt.tlife.R.layout.view_benefit_deal_type3;
            case "layout/view_benefit_deal_type4_0":
                return com.skt.tlife.R.layout.view_benefit_deal_type4;
            case "layout/fragment_payment_0":
                return com.skt.tlife.R.layout.fragment_payment;
            case "layout/fragment_terms_detail_0":
                return com.skt.tlife.R.layout.fragment_terms_detail;
            case "layout/fragment_my_inquirebreakdown_0":
                return com.skt.tlife.R.layout.fragment_my_inquirebreakdown;
            case "layout/view_benefitbox_list_item_contents_0":
                return com.skt.tlife.R.layout.view_benefitbox_list_item_contents;
            case "layout/view_benefitbox_list_item_purchase_0":
                return com.skt.tlife.R.layout.view_benefitbox_list_item_purchase;
            case "layout/view_benefit_purchase_order_info_0":
                return com.skt.tlife.R.layout.view_benefit_purchase_order_info;
            case "layout/view_special_today_time_offer_item_0":
                return com.skt.tlife.R.layout.view_special_today_time_offer_item;
            case "layout/fragment_signup_complete_0":
                return com.skt.tlife.R.layout.fragment_signup_complete;
            case "layout/view_mission_detail_survey_select_list_item_0":
                return com.skt.tlife.R.layout.view_mission_detail_survey_select_list_item;
            // This tag and "layout/fragment_my_inquire_0" further down resolve to two different
            // ids. Each id leads to its own binding class in getDataBinder, so the two tags must
            // not be swapped.
            case "layout/activity_my_inquire_0":
                return com.skt.tlife.R.layout.activity_my_inquire;
            // The tag follows the resource name as it stands, "webtoon_activity", so it starts
            // with "layout/webtoon_" rather than "layout/activity_".
            case "layout/webtoon_activity_0":
                return com.skt.tlife.R.layout.webtoon_activity;
            case "layout/activity_coupon_info_viewer_0":
                return com.skt.tlife.R.layout.activity_coupon_info_viewer;
            case "layout/view_my_ticketbreakdown_0":
                return com.skt.tlife.R.layout.view_my_ticketbreakdown;
            case "layout/view_benefit_layer_dis_deal_0":
                return com.skt.tlife.R.layout.view_benefit_layer_dis_deal;
            case "layout/view_card_button_layer_0":
                return com.skt.tlife.R.layout.view_card_button_layer;
            case "layout/view_benefit_tmembership_0":
                return com.skt.tlife.R.layout.view_benefit_tmembership;
            case "layout/activity_clausedetail_0":
                return com.skt.tlife.R.layout.activity_clausedetail;
            case "layout/view_benefit_detail_info_digital_0":
                return com.skt.tlife.R.layout.view_benefit_detail_info_digital;
            case "layout/view_benefit_deal_type5_mission_0":
                return com.skt.tlife.R.layout.view_benefit_deal_type5_mission;
            case "layout/view_benefit_taken_barcode_0":
                return com.skt.tlife.R.layout.view_benefit_taken_barcode;
            case "layout/fragment_my_benefitbox_0":
                return com.skt.tlife.R.layout.fragment_my_benefitbox;
            case "layout/view_benefit_main_info_0":
                return com.skt.tlife.R.layout.view_benefit_main_info;
            case "layout/view_clause_item_0":
                return com.skt.tlife.R.layout.view_clause_item;
            case "layout/activity_my_category_0":
                return com.skt.tlife.R.layout.activity_my_category;
            // Resolves to R.layout.fragment_my_inquire, which getDataBinder binds with
            // MyInquireBinding. The activity tag listed earlier resolves to the other id.
            case "layout/fragment_my_inquire_0":
                return com.skt.tlife.R.layout.fragment_my_inquire;
            case "layout/view_tservice_item_0":
                return com.skt.tlife.R.layout.view_tservice_item;
            case "layout/view_payment_complete_info_0":
                return com.skt.tlife.R.layout.view_payment_complete_info;
            case "layout/view_main_deal_0":
                return com.skt.tlife.R.layout.view_main_deal;
            // "layout/view_benefit_empty_layout_0" and "layout/view_benefit_empty_0" share a
            // prefix. Because String switch matching is exact, neither tag can match the other's
            // case.
            case "layout/view_benefit_empty_layout_0":
                return com.skt.tlife.R.layout.view_benefit_empty_layout;
            case "layout/fragment_sms_otp_0":
                return com.skt.tlife.R.layout.fragment_sms_otp;
            case "layout/view_tservice_header_banner_item_0":
                return com.skt.tlife.R.layout.view_tservice_header_banner_item;
            case "layout/activity_clause_0":
                return com.skt.tlife.R.layout.activity_clause;
            case "layout/view_benefit_dis_time_offer_0":
                return com.skt.tlife.R.layout.view_benefit_dis_time_offer;
            case "layout/view_inquirebreakdown_list_item_0":
                return com.skt.tlife.R.layout.view_inquirebreakdown_list_item;
            case "layout/fragment_special_today_0":
                return com.skt.tlife.R.layout.fragment_special_today;
            case "layout/view_benefit_layer_taken_info_0":
                return com.skt.tlife.R.layout.view_benefit_layer_taken_info;
            case "layout/view_benefit_taken_purchase_guide_0":
                return com.skt.tlife.R.layout.view_benefit_taken_purchase_guide;
            case "layout/view_mission_zone_attendance_item_0":
                return com.skt.tlife.R.layout.view_mission_zone_attendance_item;
            case "layout/view_main_category_item_0":
                return com.skt.tlife.R.layout.view_main_category_item;
            case "layout/view_payment_info_0":
                return com.skt.tlife.R.layout.view_payment_info;
            case "layout/fragment_nickname_0":
                return com.skt.tlife.R.layout.fragment_nickname;
            case "layout/view_benefit_layer_detail_info_0":
                return com.skt.tlife.R.layout.view_benefit_layer_detail_info;
            case "layout/view_custom_tabview_0":
                return com.skt.tlife.R.layout.view_custom_tabview;
            case "layout/view_benefit_card_banner_0":
                return com.skt.tlife.R.layout.view_benefit_card_banner;
            case "layout/activity_main_0":
                return com.skt.tlife.R.layout.activity_main;
            case "layout/view_benefit_detail_row_item_0":
                return com.skt.tlife.R.layout.view_benefit_detail_row_item;
            case "layout/view_mission_zone_sortbox_item_0":
                return com.skt.tlife.R.layout.view_mission_zone_sortbox_item;
            case "layout/activity_service_error_0":
                return com.skt.tlife.R.layout.activity_service_error;
            case "layout/fragment_impay_0":
                return com.skt.tlife.R.layout.fragment_impay;
            case "layout/view_benefitbox_list_item_coupon_0":
                return com.skt.tlife.R.layout.view_benefitbox_list_item_coupon;
            case "layout/fragment_living_coupon_0":
                return com.skt.tlife.R.layout.fragment_living_coupon;
            case "layout/view_benefit_taken_kakaotalk_0":
                return com.skt.tlife.R.layout.view_benefit_taken_kakaotalk;
            case "layout/activity_missionsituation_0":
                return com.skt.tlife.R.layout.activity_missionsituation;
            case "layout/fragment_intro_0":
                return com.skt.tlife.R.layout.fragment_intro;
            case "layout/activity_benefit_box_0":
                return com.skt.tlife.R.layout.activity_benefit_box;
            case "layout/fragment_agent_agree_0":
                return com.skt.tlife.R.layout.fragment_agent_agree;
            case "layout/view_benefit_layer_main_info_0":
                return com.skt.tlife.R.layout.view_benefit_layer_main_info;
            case "layout/view_benefit_detail_target_tag_0":
                return com.skt.tlife.R.layout.view_benefit_detail_target_tag;
            case "layout/view_mission_detail_interest_list_item_0":
                return com.skt.tlife.R.layout.view_mission_detail_interest_list_item;
            case "layout/view_benefit_detail_info_coupon_0":
                return com.skt.tlife.R.layout.view_benefit_detail_info_coupon;
            case "layout/activity_notice_0":
                return com.skt.tlife.R.layout.activity_notice;
            case "layout/view_digital_content_tv_list_item_0":
                return com.skt.tlife.R.layout.view_digital_content_tv_list_item;
            case "layout/view_payment_button_layer_0":
                return com.skt.tlife.R.layout.view_payment_button_layer;
            case "layout/activity_template_0":
                return com.skt.tlife.R.layout.activity_template;
            case "layout/activity_benefit_detail_0":
                return com.skt.tlife.R.layout.activity_benefit_detail;
            case "layout/activity_my_interest_0":
                return com.skt.tlife.R.layout.activity_my_interest;
            case "layout/view_benefit_taken_multimedia_0":
                return com.skt.tlife.R.layout.view_benefit_taken_multimedia;
            case "layout/view_benefit_card_price_info_0":
                return com.skt.tlife.R.layout.view_benefit_card_price_info;
            case "layout/view_benefit_main_info_inc_title_0":
                return com.skt.tlife.R.layout.view_benefit_main_info_inc_title;
            case "layout/activity_attendance_check_0":
                return com.skt.tlife.R.layout.activity_attendance_check;
            case "layout/view_benefit_layer_taken_main_info_0":
                return com.skt.tlife.R.layout.view_benefit_layer_taken_main_info;
            case "layout/view_benefit_card_benefit_info_0":
                return com.skt.tlife.R.layout.view_benefit_card_benefit_info;
            case "layout/view_digital_content_guide_item_0":
                return com.skt.tlife.R.layout.view_digital_content_guide_item;
            case "layout/view_my_mission_list_item_0":
                return com.skt.tlife.R.layout.view_my_mission_list_item;
            case "layout/view_benefit_apply_guide_0":
                return com.skt.tlife.R.layout.view_benefit_apply_guide;
            case "layout/activity_sample_0":
                return com.skt.tlife.R.layout.activity_sample;
            case "layout/view_attendance_check_grid_item_0":
                return com.skt.tlife.R.layout.view_attendance_check_grid_item;
            case "layout/activity_webview_0":
                return com.skt.tlife.R.layout.activity_webview;
            case "layout/activity_recomcode_0":
                return com.skt.tlife.R.layout.activity_recomcode;
            case "layout/fragment_time_offer_item_0":
                return com.skt.tlife.R.layout.fragment_time_offer_item;
            case "layout/activity_intro_0":
                return com.skt.tlife.R.layout.activity_intro;
            case "layout/activity_mission_zone_0":
                return com.skt.tlife.R.layout.activity_mission_zone;
            case "layout/activity_dialog_sample_0":
                return com.skt.tlife.R.layout.activity_dialog_sample;
            case "layout/activity_tservice_detail_0":
                return com.skt.tlife.R.layout.activity_tservice_detail;
            case "layout/view_download_progress_layer_0":
                return com.skt.tlife.R.layout.view_download_progress_layer;
            case "layout/activity_my_ticket_0":
                return com.skt.tlife.R.layout.activity_my_ticket;
            case "layout/fragment_terms_0":
                return com.skt.tlife.R.layout.fragment_terms;
            case "layout/activity_splash_0":
                return com.skt.tlife.R.layout.activity_splash;
            case "layout/view_main_list_item_0":
                return com.skt.tlife.R.layout.view_main_list_item;
            case "layout/view_missionsituation_0":
                return com.skt.tlife.R.layout.view_missionsituation;
            case "layout/activity_my_mycustomercenter_0":
                return com.skt.tlife.R.layout.activity_my_mycustomercenter;
            case "layout/activity_hidden_0":
                return com.skt.tlife.R.layout.activity_hidden;
            case "layout/activity_my_membermanage_0":
                return com.skt.tlife.R.layout.activity_my_membermanage;
            case "layout/view_special_today_mission_item_0":
                return com.skt.tlife.R.layout.view_special_today_mission_item;
            case "layout/view_my_ticket_item_0":
                return com.skt.tlife.R.layout.view_my_ticket_item;
            case "layout/fragment_digital_content_0":
                return com.skt.tlife.R.layout.fragment_digital_content;
            case "layout/view_custom_titlebar_0":
                return com.skt.tlife.R.layout.view_custom_titlebar;
            case "layout/view_benefit_fail_info_text_0":
                return com.skt.tlife.R.layout.view_benefit_fail_info_text;
            case "layout/view_event_item_0":
                return com.skt.tlife.R.layout.view_event_item;
            case "layout/activity_addinfo_0":
                return com.skt.tlife.R.layout.activity_addinfo;
            case "layout/fragment_inipay_0":
                return com.skt.tlife.R.layout.fragment_inipay;
            case "layout/view_benefit_tlife_barcode_0":
                return com.skt.tlife.R.layout.view_benefit_tlife_barcode;
            case "layout/activity_my_memberout_0":
                return com.skt.tlife.R.layout.activity_my_memberout;
        }
        // The result for any non-null tag that matched no case. Passed on to getDataBinder, this 0
        // matches no case there either, so it yields null.
        return 0;
    }
    /**
     * Maps a local id to its name by indexing InnerBrLookup.sKeys, so the id is just the position
     * in that array. Example: 0 gives "_all", 1 gives "clickListener", and 2 or -1 give null.
     */
    String convertBrIdToString(int localId) {
        // Both bounds are needed. Without the lower bound a negative id would throw
        // ArrayIndexOutOfBoundsException, and without the upper bound an id of 2 or more would
        // throw the same. Because the upper bound reads the array's length, appending a key widens
        // the accepted range with no other change.
        if (localId >= 0 && localId < InnerBrLookup.sKeys.length) {
            // The first read of sKeys triggers InnerBrLookup's class initialization, which builds
            // the array. Java runs that initialization at most once, so later calls read the same
            // array.
            return InnerBrLookup.sKeys[localId];
        }
        // Returned for any id outside 0 to length - 1. The caller gets null rather than an
        // exception and must check for it.
        return null;
    }
    /**
     * A private static nested holder. Java initializes it only when sKeys is first read, so the
     * array is not built until convertBrIdToString indexes it.
     */
    private static class InnerBrLookup {
        /**
         * The position of each string is its local id, so order matters. Appending a key keeps
         * every existing id, but inserting or removing one shifts every later id, and callers
         * passing the old numbers would then get a different name.
         */
        static String[] sKeys = new String[]{
            "_all",
            "clickListener"};
    }
}
