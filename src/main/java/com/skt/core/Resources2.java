/*
 * Gives readable names to the integer ids of user-facing text, so the rest of the program can
 * refer to a message, dialog title or button label by constant instead of by a bare number. Every
 * value is a hex literal whose upper half is 0x7f09, and only the lower half varies. There are no
 * methods and no mutable state: callers read the fields directly, for example
 * Resources2.StringResources.error_auth_0001. Each initializer is a constant expression, so the
 * Java compiler copies the number into every class that reads the field, and a changed value only
 * reaches callers that are recompiled.
 */
package com.skt.core;

/**
 * The outer class holds nothing but the nested class. Marking it final blocks subclassing. No
 * constructor is declared, so Java supplies a public no-argument one, but an instance would carry
 * no state.
 */
public final class Resources2 {

    /**
     * Being a static nested class, it needs no outer instance. Its fields are compile-time
     * constants, so they can serve as case labels in switch statements, which a non-constant
     * initializer would not allow. They are plain ints, so the compiler cannot tell a title id
     * from a message id, and passing the wrong constant still type-checks.
     */
    public static final class StringResources {
		/**
		 * Tabs align this line and the ssolib_ block, where other lines use spaces. Whitespace has
		 * no effect on the value. 0x7f09007d lies well below every error_ id here.
		 */
		public static final int app_name 											= 0x7f09007d;

        /**
         * This id sits on its own between app_name (0x7f09007d) and the lowest error id in this
         * class, error_application_apk_install_fail_apk_problem (0x7f090119).
         */
        public static final int com_crashlytics_android_build_id = 0x7f0900fd;

        /**
         * This is declared at the top, but by value it belongs at the end of the error_interface
         * run. 0x7f09017d is one past error_interface_resultcode_member_jonje_push_category
         * (0x7f09017c) and one before error_net_0001 (0x7f09017e).
         */
        public static final int error_interface_write_file_storage_unknown          = 0x7f09017d;

        /**
         * error_auth_0001 to 0009 take 0x7f090131 through 0x7f090139, one step per suffix. Inside
         * this run the id equals 0x7f090130 plus the suffix, so 0005 gives 0x7f090135. That
         * arithmetic stops holding with the next group.
         */
        public static final int error_auth_0001                                     = 0x7f090131;
        public static final int error_auth_0002                                     = 0x7f090132;
        public static final int error_auth_0003                                     = 0x7f090133;
        public static final int error_auth_0004                                     = 0x7f090134;
        public static final int error_auth_0005                                     = 0x7f090135;
        public static final int error_auth_0006                                     = 0x7f090136;
        public static final int error_auth_0007                                     = 0x7f090137;
        public static final int error_auth_0008                                     = 0x7f090138;
        public static final int error_auth_0009                                     = 0x7f090139;

        /**
         * The suffix jumps from 0009 to 0101 but the value does not. 0101 is 0x7f09013a, directly
         * after 0009's 0x7f090139, and 0102 is 0x7f09013b. Look each id up by its name; do not
         * compute it from the code in the name.
         */
        public static final int error_auth_0101                                     = 0x7f09013a;
        public static final int error_auth_0102                                     = 0x7f09013b;

        /**
         * 0201 to 0204 continue at 0x7f09013c to 0x7f09013f, and error_cus_0000 picks up at
         * 0x7f090140. The auth and cus constants therefore share one unbroken range from
         * 0x7f090131 to 0x7f090152.
         */
        public static final int error_auth_0201                                     = 0x7f09013c;
        public static final int error_auth_0202                                     = 0x7f09013d;
        public static final int error_auth_0203                                     = 0x7f09013e;
        public static final int error_auth_0204                                     = 0x7f09013f;

        /**
         * Here the id equals 0x7f090140 plus the suffix only up to 0005 (0x7f090145). The names go
         * from 0005 straight to 0007 while the values stay consecutive, so from 0007 on the id is
         * one less than that sum. For example, 0010 is 0x7f090149, not 0x7f09014a.
         */
        public static final int error_cus_0000                                      = 0x7f090140;
        public static final int error_cus_0001                                      = 0x7f090141;
        public static final int error_cus_0002                                      = 0x7f090142;
        public static final int error_cus_0003                                      = 0x7f090143;
        public static final int error_cus_0004                                      = 0x7f090144;
        public static final int error_cus_0005                                      = 0x7f090145;
        public static final int error_cus_0007                                      = 0x7f090146;
        public static final int error_cus_0008                                      = 0x7f090147;
        public static final int error_cus_0009                                      = 0x7f090148;
        public static final int error_cus_0010                                      = 0x7f090149;
        public static final int error_cus_0011                                      = 0x7f09014a;
        public static final int error_cus_0012                                      = 0x7f09014b;
        public static final int error_cus_0013                                      = 0x7f09014c;
        public static final int error_cus_0014                                      = 0x7f09014d;
        public static final int error_cus_0015                                      = 0x7f09014e;
        /**
         * Larger suffix jumps are absorbed the same way: 0015 is 0x7f09014e, 0030 is 0x7f09014f,
         * 0050 is 0x7f090150 and 0100 is 0x7f090151.
         */
        public static final int error_cus_0030                                      = 0x7f09014f;
        public static final int error_cus_0050                                      = 0x7f090150;
        public static final int error_cus_0100                                      = 0x7f090151;
        public static final int error_cus_0101                                      = 0x7f090152;

        /**
         * These download messages follow error_cus_0101 (0x7f090152) with no gap and run from
         * 0x7f090153 to 0x7f090157. The values rise in the alphabetical order of the names:
         * content_size, file_delete, no_ebook, no_viewer, wrong_argument.
         */
        public static final int error_download_content_size_unkown                  = 0x7f090153;
        public static final int error_download_file_delete                          = 0x7f090154;
        public static final int error_download_no_ebook_comic                        = 0x7f090155;
        public static final int error_download_no_viewer_app                         = 0x7f090156;
        public static final int error_download_wrong_argument                        = 0x7f090157;

        /**
         * The error_interface_ run starts here at 0x7f090158, straight after the download run, and
         * ends at 0x7f09017c with the resultcode entry below.
         */
        public static final int error_interface_btv_download_buffer_overflow         = 0x7f090158;
        public static final int error_interface_btv_download_outofbounds             = 0x7f090159;
        public static final int error_interface_btv_download_readonly                = 0x7f09015a;
        public static final int error_interface_buf_alloc_fail_savenormalcontent_lte = 0x7f09015b;
        public static final int error_interface_buf_alloc_fail_writenio              = 0x7f09015c;
        public static final int error_interface_content_parse_fail_btv_ebook_meta_parser = 0x7f09015d;
        public static final int error_interface_content_parse_fail_provision_parser      = 0x7f09015e;
        public static final int error_interface_dd_read_fail_getbtvnoticontent           = 0x7f09015f;
        public static final int error_interface_encrypt_fail_savenormalcontent_sk_usim_user_agent = 0x7f090160;
        /**
         * Declaration order and value order part here. These three ids_ entries take 0x7f090162 to
         * 0x7f090164, while ids_get_mac_data, declared after them, has the lower 0x7f090161.
         * Sorting the names alphabetically gives the value order; position in the file does not.
         */
        public static final int error_interface_ids_tstore_for_download                  = 0x7f090162;
        public static final int error_interface_ids_tstore_login                         = 0x7f090163;
        public static final int error_interface_ids_tstore_seedapp_download              = 0x7f090164;
        public static final int error_interface_ids_get_mac_data                         = 0x7f090161;
        public static final int error_interface_ids_unkonwn_mac_data                     = 0x7f090165;
        public static final int error_interface_internal_memory                          = 0x7f090166;
        /**
         * invalid_param and invalid_session_key take 0x7f090167 and 0x7f090168. They are distinct
         * from the error_server_invalid_ ids further down, which lie above 0x7f0901b0, so the two
         * families must not be swapped.
         */
        public static final int error_interface_invalid_param                             = 0x7f090167;
        public static final int error_interface_invalid_session_key                      = 0x7f090168;
        public static final int error_interface_metafile_read_fail                       = 0x7f090169;
        public static final int error_interface_network_connect_fail                     = 0x7f09016a;
        public static final int error_interface_network_connect_fail_getbtvnoticontent   = 0x7f09016b;
        public static final int error_interface_network_connect_fail_getmetafile         = 0x7f09016c;
        public static final int error_interface_network_connect_fail_savebtvcontent      = 0x7f09016d;
        public static final int error_interface_network_io                               = 0x7f09016e;
        public static final int error_interface_network_malformed_url                    = 0x7f09016f;
        public static final int error_interface_network_no_connection_getcontentlength   = 0x7f090170;
        public static final int error_interface_network_no_connection_getheaderinfo      = 0x7f090171;
        public static final int error_interface_network_no_connection_read               = 0x7f090172;
        public static final int error_interface_network_no_response_getbtvdd_response_is_null    = 0x7f090173;
        /**
         * These two getmetafile entries take consecutive ids, 0x7f090174 and 0x7f090175, even
         * though they cover different outcomes of the same call: a null response and a zero-length
         * response.
         */
        public static final int error_interface_network_no_response_getmetafile_response_is_null  = 0x7f090174;
        public static final int error_interface_network_no_response_getmetafile_response_length_zero    = 0x7f090175;
        public static final int error_interface_network_timeout_docheckresponsefromserver    = 0x7f090176;
        public static final int error_interface_network_timeout_read                     = 0x7f090177;
        public static final int error_interface_network_unknown                          = 0x7f090178;
        public static final int error_interface_network_wrong_address_not_created_provisioning_url  = 0x7f090179;
        public static final int error_interface_network_wrong_response_getmetafile        = 0x7f09017a;
        public static final int error_interface_network_wrong_response_makeebookmetafile  = 0x7f09017b;
        public static final int error_interface_resultcode_member_jonje_push_category     = 0x7f09017c;
        /**
         * The title constants jump from 0x7f09017c on the line above to 0x7f0901e8, so
         * neighbouring declarations in this class can be far apart in value. The ids 0x7f0901e8
         * through 0x7f0901f3 are consecutive and alphabetical, from confirm to tid_default.
         */
        public static final int error_title_confirm                                       = 0x7f0901e8;
        public static final int error_title_default                                       = 0x7f0901e9;
        public static final int error_title_download                                      = 0x7f0901ea;
        public static final int error_title_download_error                                = 0x7f0901eb;
        public static final int error_title_download_fail                                 = 0x7f0901ec;
        public static final int error_title_download_save_fail                            = 0x7f0901ed;
        public static final int error_title_download_server_error                         = 0x7f0901ee;
        public static final int error_title_exit                                          = 0x7f0901ef;
        public static final int error_title_multi_login                                   = 0x7f0901f0;
        public static final int error_title_network_popup                                 = 0x7f0901f1;
        public static final int error_title_roaming                                       = 0x7f0901f2;
        public static final int error_title_tid_default                                   = 0x7f0901f3;

        /**
         * This run covers 0x7f090183 to 0x7f09018a. It sits right after error_net_0005
         * (0x7f090182), which is declared much lower in the class, and right before the phonestate
         * run.
         */
        public static final int error_network_could_not_validate_certificate_exception     = 0x7f090183;
        public static final int error_network_disable_connect_network_exception            = 0x7f090184;
        public static final int error_network_io_exception                                 = 0x7f090185;
        public static final int error_network_malformed_url_exception                      = 0x7f090186;
        public static final int error_network_socket_timeout_exception                     = 0x7f090187;
        public static final int error_network_ssl_handshake_exception                      = 0x7f090188;
        public static final int error_network_unknown_exception                            = 0x7f090189;
        public static final int error_network_unsupported_encoding_exception               = 0x7f09018a;

        /**
         * The phonestate ids run from 0x7f09018b to 0x7f090192, in the same order as declared.
         * error_req_0001 continues at 0x7f090193.
         */
        public static final int error_phonestate_airplane                                  = 0x7f09018b;
        public static final int error_phonestate_emergency_only                            = 0x7f09018c;
        public static final int error_phonestate_expired_usim                              = 0x7f09018d;
        public static final int error_phonestate_incorrect_mdn                             = 0x7f09018e;
        public static final int error_phonestate_incorrect_uacd                            = 0x7f09018f;
        public static final int error_phonestate_other_carrier_skt                         = 0x7f090190;
        public static final int error_phonestate_out_of_service                            = 0x7f090191;
        public static final int error_phonestate_roaming                                   = 0x7f090192;

        /**
         * The error_server_ constants, spread across this and later blocks, fill 0x7f09019a to
         * 0x7f0901d2 in alphabetical order of their names. Declaration order differs from that:
         * the two no_member_ entries appear here with 0x7f0901bc before 0x7f0901bb, and
         * withdraw_member holds the top value, 0x7f0901d2.
         */
        public static final int error_server_no_mbr_no                                     = 0x7f0901ba;
        public static final int error_server_no_member_tlife                               = 0x7f0901bc;
        public static final int error_server_no_member_skt                                 = 0x7f0901bb;
        public static final int error_server_withdraw_member                               = 0x7f0901d2;
        public static final int error_server_pause_member_skt                              = 0x7f0901c0;
        public static final int error_server_expired_member_join                           = 0x7f0901a1;
        public static final int error_server_no_response_data                              = 0x7f0901bd;
        public static final int error_server_already_recmd_member                          = 0x7f09019a;
        public static final int error_server_no_apply_change                               = 0x7f0901b9;
        public static final int error_server_kakao_msg_limits                              = 0x7f0901b7;

        /**
         * already_use_coupon is 0x7f09019b and already_use_pass is 0x7f09019d.
         * already_use_gamecash, declared later, sits between them at 0x7f09019c because "gamecash"
         * sorts between "coupon" and "pass".
         */
        public static final int error_server_already_use_coupon                            = 0x7f09019b;
        public static final int error_server_enroll_coupon_fail                            = 0x7f09019f;
        public static final int error_server_not_displayed_coupon                          = 0x7f0901bf;
        public static final int error_server_enroll_pass_fail                              = 0x7f0901a0;
        public static final int error_server_invalid_pass                                  = 0x7f0901b3;
        public static final int error_server_already_use_pass                              = 0x7f09019d;
        public static final int error_server_product_already_dwld_contents                 = 0x7f0901c2;
        public static final int error_server_product_already_dwld_set_contents             = 0x7f0901c3;
        public static final int error_server_already_use_gamecash                          = 0x7f09019c;
        public static final int error_server_invalid_session_key                           = 0x7f0901b4;
        public static final int error_server_invalid_parameter                             = 0x7f0901b1;
        /**
         * The protocol result codes 10000 to 10003 map to 0x7f0901c6 to 0x7f0901c9. The number in
         * the name has no arithmetic relation to the id, so a server code cannot be turned into an
         * id without these names.
         */
        public static final int error_server_protocol_result_code_10000                    = 0x7f0901c6;
        public static final int error_server_protocol_result_code_10001                    = 0x7f0901c7;
        public static final int error_server_protocol_result_code_10002                    = 0x7f0901c8;
        public static final int error_server_protocol_result_code_10003                    = 0x7f0901c9;
        public static final int error_server_product_no_contents                           = 0x7f0901c4;
        public static final int error_server_product_no_purchase_id                        = 0x7f0901c5;
        public static final int error_server_trans_disagree_member                         = 0x7f0901d0;

        /**
         * The tid codes run from 0x7f0901de to 0x7f0901e7 in declaration order, one step each
         * whatever the suffix. 1003 is 0x7f0901e0, 1005 follows at 0x7f0901e1, and 3114 ends at
         * 0x7f0901e7.
         */
        public static final int error_tid_code_1001                                        = 0x7f0901de;
        public static final int error_tid_code_1002                                        = 0x7f0901df;
        public static final int error_tid_code_1003                                        = 0x7f0901e0;
        public static final int error_tid_code_1005                                        = 0x7f0901e1;
        public static final int error_tid_code_1006                                        = 0x7f0901e2;
        public static final int error_tid_code_1007                                        = 0x7f0901e3;
        public static final int error_tid_code_1201                                        = 0x7f0901e4;
        public static final int error_tid_code_1500                                        = 0x7f0901e5;
        public static final int error_tid_code_3101                                        = 0x7f0901e6;
        public static final int error_tid_code_3114                                        = 0x7f0901e7;

        /**
         * error_sec_0001 (0x7f090199) sits between error_req_9999 (0x7f090198) and the first
         * error_server_ id (0x7f09019a).
         */
        public static final int error_sec_0001                                             = 0x7f090199;

        /**
         * The suffix leaps from 0002 to 9999, but the value advances by one: 0x7f0901db,
         * 0x7f0901dc, 0x7f0901dd. The run ends just below error_tid_code_1001 at 0x7f0901de.
         */
        public static final int error_sys_0001                                             = 0x7f0901db;
        public static final int error_sys_0002                                             = 0x7f0901dc;
        public static final int error_sys_9999                                             = 0x7f0901dd;

        /**
         * The error_net_ ids run from 0x7f09017e to 0x7f090182. By value they fall between
         * error_interface_write_file_storage_unknown and the error_network_ run, not near the sys
         * entries declared above them.
         */
        public static final int error_net_0001                                             = 0x7f09017e;
        public static final int error_net_0002                                             = 0x7f09017f;
        public static final int error_net_0003                                             = 0x7f090180;
        public static final int error_net_0004                                             = 0x7f090181;
        public static final int error_net_0005                                             = 0x7f090182;

        public static final int error_req_0001                                             = 0x7f090193;
        /**
         * The hex digits switch to upper case from here. Java treats hex digits and the x prefix
         * case-insensitively, so 0x7F090194 equals 0x7f090194, and the req run stays consecutive
         * from 0x7f090193 to 0x7f090198.
         */
        public static final int error_req_0002                                             = 0x7F090194;
        public static final int error_req_0003                                             = 0x7F090195;
        public static final int error_req_0101                                             = 0x7F090196;
        public static final int error_req_0102                                             = 0x7F090197;
        public static final int error_req_9999                                             = 0x7F090198;

        /**
         * 0x7F0901F4 is one past error_title_tid_default (0x7f0901f3).
         * error_viewer_request_no_saved_file takes the next value, 0x7f0901f5, which is the
         * highest error id in this class.
         */
        public static final int error_user_mandatory_param_no_exist                        = 0x7F0901F4;
        /**
         * The two suc_proc entries (0x7f0901d9, 0x7f0901da) sort between error_server_ and
         * error_sys_, which is why they lie just below error_sys_0001 at 0x7f0901db.
         */
        public static final int error_suc_proc_0000                                        = 0x7f0901d9;
        public static final int error_suc_proc_2000                                        = 0x7f0901da;

        /**
         * These two apk entries, 0x7f090119 and 0x7f09011a, open the error_application_ run. The
         * run climbs to 0x7f090130, and error_auth_0001 continues it at 0x7f090131.
         */
        public static final int error_application_apk_install_fail_apk_problem                                  = 0x7f090119;
        public static final int error_application_apk_install_fail_from_package_manger_code                                 = 0x7f09011a;

        /**
         * These four are declared in descending value order: 0x7f09012a, 0x7f090129, 0x7f090128,
         * 0x7f090127. The values still follow the names alphabetically: "install_" sorts before
         * "installitem_", and "downloader_" sorts before "stortage_".
         */
        public static final int error_application_file_short_storage_down_installitem_stortage_memory                               = 0x7f09012a;
        public static final int error_application_file_short_storage_down_installitem_downloader_exception                          = 0x7f090129;
        public static final int error_application_file_short_storage_down_install_stortage_memory                         = 0x7f090128;
        public static final int error_application_file_short_storage_down_install_downloader_exception                    = 0x7f090127;
        /**
         * "202" is followed by "202_other" and then by "4" (0x7f09012c, 0x7f09012d, 0x7f09012e).
         * Text comparison puts "4" after "202", so string order sets the values, not numeric
         * order.
         */
        public static final int error_application_file_short_storage_install_installerror_202                                      = 0x7f09012c;
        public static final int error_application_file_short_storage_install_installerror_202_other                                = 0x7f09012d;
        public static final int error_application_file_short_storage_install_installerror_4                           = 0x7f09012e;

        /**
         * preparedownload_mediacontent (0x7f09012b) falls between the installitem_stortage entry
         * (0x7f09012a) and installerror_202 (0x7f09012c). open_fail, on the next line, is much
         * lower at 0x7f090126.
         */
        public static final int error_application_file_short_storage_down_preparedownload_mediacontent                               = 0x7f09012b;
        public static final int error_application_file_open_fail_preparedownload_mediacontent                                      = 0x7f090126;

        /**
         * write_fail_close (0x7f09012f) and write_fail_run (0x7f090130) are the last two
         * error_application_ ids.
         */
        public static final int error_application_file_write_fail_close                            = 0x7f09012f;
        public static final int error_application_file_write_fail_run                              = 0x7f090130;

        /**
         * writenio_file_exists is 0x7f090123 and writenio_file_is_null is 0x7f090124. Both follow
         * file_not_exist_write (0x7f090122), which is declared after them.
         */
        public static final int error_application_file_not_exist_writenio_file_exists              = 0x7f090123;
        public static final int error_application_file_not_exist_writenio_file_is_null             = 0x7f090124;

        /**
         * These three are out of order: write is 0x7f090122, install is 0x7f090120 and installitem
         * is 0x7f090121.
         */
        public static final int error_application_file_not_exist_write                              = 0x7f090122;
        public static final int error_application_file_not_exist_install                            = 0x7f090120;
        public static final int error_application_file_not_exist_installitem                        = 0x7f090121;


        /**
         * uninstall is 0x7f09011d, higher than remote_exception at 0x7f09011c on the next line,
         * because "remote" sorts before "uninstall". The two sendinstalldelaymessage entries
         * follow at 0x7f09011e and 0x7f09011f.
         */
        public static final int error_application_file_install_fail_installitem_exception                          = 0x7f09011b;
        public static final int error_application_file_install_fail_installitem_uninstall                          = 0x7f09011d;
        public static final int error_application_file_install_fail_installitem_remote_exception                    = 0x7f09011c;
        public static final int error_application_file_install_fail_sendinstalldelaymessage_exception              = 0x7f09011e;
        public static final int error_application_file_install_fail_sendinstalldelaymessage_remote_exception        = 0x7f09011f;

        public static final int error_viewer_request_no_saved_file                              = 0x7f0901f5;

        /**
         * 0x7f090125 lies between writenio_file_is_null (0x7f090124) and file_open_fail
         * (0x7f090126).
         */
        public static final int error_application_file_not_support_sd_card_getavailablesize     = 0x7f090125;

        /**
         * The otp entry is 0x7f0901b0, one above invalid_os_platform at 0x7f0901af, because "os"
         * sorts before "otp".
         */
        public static final int error_server_invalid_otp_number_cd                              = 0x7f0901b0;
        public static final int error_server_invalid_os_platform                                = 0x7f0901af;

        /**
         * expired_otp_check_time (0x7f0901a2) comes right after expired_member_join (0x7f0901a1).
         * invalid_parameter_input (0x7f0901b2) comes right after invalid_parameter (0x7f0901b1).
         */
        public static final int error_server_expired_otp_check_time                             = 0x7f0901a2;
        public static final int error_server_invalid_parameter_input                            = 0x7f0901b2;

        /**
         * The common_ constants hold the lowest values in the class, 0x7f090013 to 0x7f090026, one
         * per line in declaration order. For example, install_text_phone is 0x7f090017 and
         * install_text_tablet is 0x7f090018.
         */
        public static final int common_google_play_services_enable_button = 0x7f090013;
        public static final int common_google_play_services_enable_text = 0x7f090014;
        public static final int common_google_play_services_enable_title = 0x7f090015;
        public static final int common_google_play_services_install_button = 0x7f090016;
        public static final int common_google_play_services_install_text_phone = 0x7f090017;
        public static final int common_google_play_services_install_text_tablet = 0x7f090018;
        public static final int common_google_play_services_install_title = 0x7f090019;
        public static final int common_google_play_services_notification_ticker = 0x7f09001a;
        public static final int common_google_play_services_unknown_issue = 0x7f09001b;
        public static final int common_google_play_services_unsupported_text = 0x7f09001c;
        public static final int common_google_play_services_unsupported_title = 0x7f09001d;
        public static final int common_google_play_services_update_button = 0x7f09001e;
        public static final int common_google_play_services_update_text = 0x7f09001f;
        public static final int common_google_play_services_update_title = 0x7f090020;
        public static final int common_google_play_services_updating_text = 0x7f090021;
        public static final int common_google_play_services_updating_title = 0x7f090022;
        public static final int common_google_play_services_wear_update_text = 0x7f090023;
        public static final int common_open_on_phone = 0x7f090024;
        public static final int common_signin_button_text = 0x7f090025;
        public static final int common_signin_button_text_long = 0x7f090026;
        /**
         * 0x7f0901b5 fills the slot between error_server_invalid_session_key (0x7f0901b4) and
         * invalid_time_to_select_pass (0x7f0901b6), although it is declared apart from both.
         */
        public static final int error_server_invalid_time_to_download_prod                          = 0x7f0901b5;


        public static final int error_server_unusing_pass = 0x7f0901d1;
        public static final int error_server_this_month_already_use_coupon = 0x7f0901cf;
        /**
         * The three sys_ maintenance and test entries take 0x7f0901cc to 0x7f0901ce.
         * error_server_sys_error, declared further down, is one lower at 0x7f0901cb because the
         * shorter name sorts first.
         */
        public static final int error_server_sys_periodic_maintenance = 0x7f0901cc;
        public static final int error_server_sys_test_not_allowed = 0x7f0901cd;
        public static final int error_server_sys_urgent_maintenance = 0x7f0901ce;
        public static final int error_server_invalid_time_to_select_pass = 0x7f0901b6;
        public static final int error_server_no_selectable_pass = 0x7f0901be;

        /**
         * These three are scattered in value: incorrect_pass_type is 0x7f0901ae, another_use_pass
         * is 0x7f09019e, and pre_reg_member_fail_tlife is 0x7f0901c1.
         */
        public static final int error_server_incorrect_pass_type = 0x7f0901ae;
        public static final int error_server_another_use_pass = 0x7f09019e;
        public static final int error_server_pre_reg_member_fail_tlife = 0x7f0901c1;

        public static final int error_server_sold_out = 0x7f0901ca;
        /**
         * The ext_ entries fill 0x7f0901a3 to 0x7f0901ad. Within each pair the con_error entry
         * does not always come second. csp_con_error (0x7f0901a4) precedes csp_error (0x7f0901a5),
         * but ext_sys_uaps (0x7f0901ac) precedes uaps_con_error (0x7f0901ad) because a name that
         * is a prefix of another sorts first.
         */
        public static final int error_server_ext_onestore_purchase_fail = 0x7f0901a3;
        public static final int error_server_movie_service_end = 0x7f0901b8;
        public static final int error_server_ext_sys_onestore = 0x7f0901aa;
        public static final int error_server_ext_sys_onestore_con_error = 0x7f0901ab;
        public static final int error_server_ext_sys_csp_error = 0x7f0901a5;
        public static final int error_server_ext_sys_csp_con_error = 0x7f0901a4;
        public static final int error_server_ext_sys_uaps = 0x7f0901ac;
        public static final int error_server_ext_sys_uaps_con_error = 0x7f0901ad;
        public static final int error_server_ext_sys_music_mate = 0x7f0901a6;
        public static final int error_server_ext_sys_music_mate_con_error = 0x7f0901a7;
        public static final int error_server_ext_sys_music_mate_result_error = 0x7f0901a8;
        public static final int error_server_ext_sys_music_mate_using = 0x7f0901a9;
        public static final int error_server_sys_error = 0x7f0901cb;




        /**
         * The ssolib_ constants fill 0x7f0903c6 to 0x7f0903e7 in alphabetical order. login is
         * 0x7f0903cd and logout is 0x7f0903d8: the seven login_description_ entries and the other
         * login_ entries sort between them.
         */
        public static final int ssolib_string_login                 			= 0x7f0903cd;
        public static final int ssolib_string_logout                			= 0x7f0903d8;
        public static final int ssolib_string_or                    			= 0x7f0903da;
        /**
         * The button entries take 0x7f0903c6 (cancel) through 0x7f0903cb (yes). Their declaration
         * order differs from their value order.
         */
        public static final int ssolib_string_button_ok             			= 0x7f0903ca;
        public static final int ssolib_string_button_cancel         			= 0x7f0903c6;
        public static final int ssolib_string_button_login          			= 0x7f0903c7;
        public static final int ssolib_string_button_yes            			= 0x7f0903cb;
        public static final int ssolib_string_button_no             			= 0x7f0903c9;
        public static final int ssolib_string_button_next           			= 0x7f0903c8;
        public static final int ssolib_string_prev                  			= 0x7f0903e2;
        public static final int ssolib_string_popup_logout          			= 0x7f0903de;
        public static final int ssolib_string_channel_id_login      			= 0x7f0903cc;
        /**
         * description_1 to description_7 are consecutive, 0x7f0903ce to 0x7f0903d4, so here the
         * digit in the name does add one per step.
         */
        public static final int ssolib_string_login_description_1   			= 0x7f0903ce;
        public static final int ssolib_string_login_description_2   			= 0x7f0903cf;
        public static final int ssolib_string_login_description_3   			= 0x7f0903d0;
        public static final int ssolib_string_login_description_4   			= 0x7f0903d1;
        public static final int ssolib_string_login_description_5   			= 0x7f0903d2;
        public static final int ssolib_string_login_description_6   			= 0x7f0903d3;
        public static final int ssolib_string_login_description_7   			= 0x7f0903d4;
        public static final int ssolib_string_logout_message        			= 0x7f0903d9;
        /**
         * The realid_n pair (0x7f0903e3, 0x7f0903e4) is lower than the realid_y pair (0x7f0903e5,
         * 0x7f0903e6), even though y is declared first.
         */
        public static final int ssolib_string_realid_y                			= 0x7f0903e5;
        public static final int ssolib_string_realid_y_sub_change_color  		= 0x7f0903e6;
        public static final int ssolib_string_realid_n                			= 0x7f0903e3;
        public static final int ssolib_string_realid_n_sub_change_color  		= 0x7f0903e4;
        public static final int ssolib_string_login_no_real_name_message 		= 0x7f0903d5;
        /**
         * 0x7F0903E7 is the top of the ssolib_ run. In upper case it is the same number as
         * 0x7f0903e7.
         */
        public static final int ssolib_string_t_id_login                                = 0x7F0903E7;
        /**
         * popup_title_1 to popup_title_3 are 0x7F0903DF to 0x7F0903E1. The popup_description_
         * entries below are lower, 0x7F0903DB to 0x7F0903DD, and popup_logout sits between the two
         * groups at 0x7f0903de.
         */
        public static final int ssolib_string_popup_title_1                 = 0x7F0903DF;
        public static final int ssolib_string_popup_title_2                 = 0x7F0903E0;
        public static final int ssolib_string_popup_title_3                 = 0x7F0903E1;
        public static final int ssolib_string_popup_description_1           = 0x7F0903DB;
        public static final int ssolib_string_popup_description_2           = 0x7F0903DC;
        public static final int ssolib_string_popup_description_3           = 0x7F0903DD;

        public static final int ssolib_string_login_other_id        					= 0x7F0903D6;
        public static final int ssolib_string_login_other_id_login  					= 0x7F0903D7;

        /**
         * 0x7F0903ED is six above t_id_login's 0x7F0903E7. It is not contiguous with the ssolib_
         * run.
         */
        public static final int title_activity_sso                              = 0x7F0903ED;

        /**
         * The ua_ constants from 0x7f090028 (cancel) to 0x7f090050 (share_dialog_title) are
         * declared in mixed order, but their values follow the alphabetical order of the names.
         * For example, channel_copy_toast (0x7f090029) comes before channel_notification_ticker
         * (0x7f09002a).
         */
        public static final int ua_channel_notification_ticker = 0x7f09002a;
        public static final int ua_channel_copy_toast = 0x7f090029;
        public static final int ua_delete = 0x7f09002c;
        public static final int ua_cancel = 0x7f090028;
        public static final int ua_select_none = 0x7f09004f;
        public static final int ua_select_all = 0x7f09004e;
        public static final int ua_mark_read = 0x7f09002e;
        public static final int ua_empty_message_list = 0x7f09002d;
        public static final int ua_mc_failed_to_load = 0x7f09002f;
        public static final int ua_connection_error = 0x7f09002b;
        public static final int ua_message_center_title = 0x7f090030;
        public static final int ua_retry_button = 0x7f09004d;
        public static final int ua_message_not_selected = 0x7f090031;

        /**
         * The 26 notification_button_ constants fill 0x7f090032 to 0x7f09004b, one value each. add
         * (0x7f090033) falls between accept (0x7f090032) and add_to_calendar (0x7f090034), and yes
         * ends the run at 0x7f09004b.
         */
        public static final int ua_notification_button_accept = 0x7f090032;
        public static final int ua_notification_button_decline = 0x7f090038;
        public static final int ua_notification_button_add_to_calendar = 0x7f090034;
        public static final int ua_notification_button_remind = 0x7f090043;
        public static final int ua_notification_button_book_now = 0x7f090035;
        public static final int ua_notification_button_share = 0x7f090047;
        public static final int ua_notification_button_buy_now = 0x7f090036;
        public static final int ua_notification_button_shop_now = 0x7f090048;
        public static final int ua_notification_button_download = 0x7f09003a;
        public static final int ua_notification_button_rate_now = 0x7f090042;
        public static final int ua_notification_button_tell_me_more = 0x7f090049;
        public static final int ua_notification_button_save = 0x7f090044;
        public static final int ua_notification_button_send_info = 0x7f090046;
        public static final int ua_notification_button_copy = 0x7f090037;
        public static final int ua_notification_button_yes = 0x7f09004b;
        public static final int ua_notification_button_more_like = 0x7f09003e;
        public static final int ua_notification_button_less_like = 0x7f09003c;
        public static final int ua_notification_button_like = 0x7f09003d;
        public static final int ua_notification_button_dislike = 0x7f090039;
        public static final int ua_notification_button_no = 0x7f09003f;
        public static final int ua_notification_button_search = 0x7f090045;
        public static final int ua_notification_button_opt_in = 0x7f090040;
        public static final int ua_notification_button_opt_out = 0x7f090041;
        public static final int ua_notification_button_add = 0x7f090033;
        public static final int ua_notification_button_follow= 0x7f09003b;
        public static final int ua_notification_button_unfollow = 0x7f09004a;
        /**
         * ok is 0x7f09004c, one past notification_button_yes. retry_button, select_all and
         * select_none follow it at 0x7f09004d to 0x7f09004f.
         */
        public static final int ua_ok = 0x7f09004c;
        public static final int ua_share_dialog_title = 0x7f090050;
        /**
         * The emoji values resume at 0x7f09005f after share_dialog_title's 0x7f090050. happy holds
         * the lowest of the four, 0x7f09005f, although it is declared last; sad, thumbs_down and
         * thumbs_up follow at 0x7f090060 to 0x7f090062.
         */
        public static final int ua_emoji_sad = 0x7f090060;
        public static final int ua_emoji_thumbs_down = 0x7f090061;
        public static final int ua_emoji_thumbs_up = 0x7f090062;
        public static final int ua_emoji_happy= 0x7f09005f;
    }
}
