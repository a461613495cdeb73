/*
 * Builds two lookup tables that map error codes to ErrorInfo objects. Each ErrorInfo is
 * constructed from two strings that the private loadString helper fetches from Android string
 * resources. createCodeMap keys its entries by integer code in a SparseArray, and
 * createNamedErrorMap keys them by result-code text in a LinkedHashMap. Each call builds a new map
 * and resolves every string at that moment, so the text depends on what the passed Context returns
 * at call time; nothing is cached between calls. A resource that cannot be loaded becomes an empty
 * string after being logged, so building the map never stops partway on a bad id.
 */
package com.skt.core.error;

import android.content.Context;
import android.util.SparseArray;

import com.skt.common.log.Logger;
import com.skt.core.Resources2;
import com.skt.core.errorcode.ErrorInfo;

import java.util.LinkedHashMap;

/**
 * Has no fields and only static factory methods, so it holds no shared state. Each caller gets its
 * own mutable map and may change it without affecting maps returned by other calls.
 */
public class ErrorMessages {

    /**
     * Error code를 이용하는 오류 메시지 맵 생성
     */
    public static SparseArray<ErrorInfo> createCodeMap(Context context) {
        // A SparseArray keeps its keys sorted and finds them by binary search, so the order of the
        // put calls below does not affect lookups. Negative keys such as -202 or -5202 behave like
        // positive ones. get(code) for a code that is never put here returns null, so callers need
        // their own fallback for unmapped codes.
        SparseArray<ErrorInfo> errMsg = new SparseArray<ErrorInfo>();

        // Code 7 is the only small code in this first group that is built with the roaming title
        // resource. Codes 1 through 6 and 8 use error_title_exit as their first string.
        errMsg.put(
                7,
                new ErrorInfo(
                        loadString(context,
                                Resources2.StringResources.error_title_roaming),
                        loadString(context,
                                Resources2.StringResources.error_phonestate_roaming)));
        // Key 1 is put again near the end of this method with a different title resource and a
        // literal message. SparseArray.put replaces the value for an existing key, so get(1) on
        // the returned array yields that later entry. The two strings loaded here are fetched, but
        // they are not kept.
        errMsg.put(
                1,
                new ErrorInfo(
                        loadString(context,
                                Resources2.StringResources.error_title_exit),
                        loadString(context,
                                Resources2.StringResources.error_phonestate_out_of_service)));
        // Code 2 follows the same pattern as code 1: it combines the exit title with a phone-state
        // message resource, and only the message resource differs between these entries.
        errMsg.put(
                2,
                new ErrorInfo(
                        loadString(context,
                                Resources2.StringResources.error_title_exit),
                        loadString(context,
                                Resources2.StringResources.error_phonestate_emergency_only)));
        // Code 3 also uses the exit title. Each loadString call here does a separate resource
        // lookup, so the same title text is fetched again for every entry that uses it.
        errMsg.put(
                3,
                new ErrorInfo(
                        loadString(context,
                                Resources2.StringResources.error_title_exit),
                        loadString(context,
                                Resources2.StringResources.error_phonestate_airplane)));
        // Code 6 is put before codes 4 and 5. This order does not matter, because the SparseArray
        // re-sorts keys on insert and a lookup of 6 finds this entry either way.
        errMsg.put(
                6,
                new ErrorInfo(
                        loadString(context,
                                Resources2.StringResources.error_title_exit),
                        loadString(context,
                                Resources2.StringResources.error_phonestate_expired_usim)));
        // Code 4 pairs the exit title with the incorrect-MDN message resource. As with every
        // entry, a missing resource gives an empty string rather than an exception.
        errMsg.put(
                4,
                new ErrorInfo(
                        loadString(context,
                                Resources2.StringResources.error_title_exit),
                        loadString(context,
                                Resources2.StringResources.error_phonestate_incorrect_mdn)));
        // Code 5 has the same shape as code 4 but uses the incorrect-UACD message resource.
        errMsg.put(
                5,
                new ErrorInfo(
                        loadString(context,
                                Resources2.StringResources.error_title_exit),
                        loadString(context,
                                Resources2.StringResources.error_phonestate_incorrect_uacd)));
        // Code 8 ends the group of small phone-state codes. In this group every title is
        // error_title_exit except code 7, so a caller that picks a dialog by title text would
        // treat 7 differently from the rest.
        errMsg.put(
                8,
                new ErrorInfo(
                        loadString(context,
                                Resources2.StringResources.error_title_exit),
                        loadString(context,
                                Resources2.StringResources.error_phonestate_other_carrier_skt)));


        // Starts a run of consecutive codes from 57345 to 57351. Each pairs the default title with
        // a network exception message resource. When adding a code here, pick one not already used
        // in this method, because put on an existing key silently replaces the earlier value
        // instead of failing.
        errMsg.put(
                57345,
                new ErrorInfo(
                        loadString(context,
                                Resources2.StringResources.error_title_default),
                        loadString(context,
                                Resources2.StringResources.error_network_unknown_exception)));
        // Code 57346 follows 57345 with the same default title and a malformed-URL message
        // resource.
        errMsg.put(
                57346,
                new ErrorInfo(
                        loadString(context,
                                Resources2.StringResources.error_title_default),
                        loadString(context,
                                Resources2.StringResources.error_network_malformed_url_exception)));
        // Code 57347 uses the socket-timeout message resource under the default title.
        errMsg.put(
                57347,
                new ErrorInfo(
                        loadString(context,
                                Resources2.StringResources.error_title_default),
                        loadString(context,
                                Resources2.StringResources.error_network_socket_timeout_exception)));
        // Code 57348 uses the IO-exception message resource under the default title.
        errMsg.put(
                57348,
                new ErrorInfo(
                        loadString(context,
                                Resources2.StringResources.error_title_default),
                        loadString(context,
                                Resources2.StringResources.error_network_io_exception)));
        // Code 57349 uses the unsupported-encoding message resource under the default title.
        errMsg.put(
                57349,
                new ErrorInfo(
                        loadString(context,
                                Resources2.StringResources.error_title_default),
                        loadString(context,
                                Resources2.StringResources.error_network_unsupported_encoding_exception)));
        // Code 57350 uses the SSL-handshake message resource under the default title.
        errMsg.put(
                57350,
                new ErrorInfo(
                        loadString(context,
                                Resources2.StringResources.error_title_default),
                        loadString(context,
                                Resources2.StringResources.error_network_ssl_handshake_exception)));
        // Code 57351 ends the consecutive run that started at 57345. After this entry, the next
        // put uses the small key 12.
        errMsg.put(
                57351,
                new ErrorInfo(
                        loadString(context,
                                Resources2.StringResources.error_title_default),
                        loadString(context,
                                Resources2.StringResources.error_network_could_not_validate_certificate_exception)));
        // Key 12 sits between large codes in the source, but its position there has no effect on
        // storage order. It uses the invalid-session-key message resource under the default title.
        errMsg.put(
                12,
                new ErrorInfo(
                        loadString(context,
                                Resources2.StringResources.error_title_default),
                        loadString(context,
                                Resources2.StringResources.error_interface_invalid_session_key)));

        // Starts entries in the 57601 range. Here the title resource is chosen entry by entry,
        // from error_title_download_error, error_title_download_server_error, error_title_default
        // and error_title_download_save_fail, rather than per range. Check which title a new entry
        // should get instead of copying the nearest one.
        errMsg.put(
                57601,
                new ErrorInfo(
                        loadString(
                                context,
                                Resources2.StringResources.error_title_download_error),
                        loadString(context,
                                Resources2.StringResources.error_interface_network_unknown)));
        // Code 57602 is, together with 57601, one of only two entries built with
        // error_title_download_error. It pairs that title with a message about the provisioning
        // URL.
        errMsg.put(
                57602,
                new ErrorInfo(
                        loadString(
                                context,
                                Resources2.StringResources.error_title_download_error),
                        loadString(
                                context,
                                Resources2.StringResources.error_interface_network_wrong_address_not_created_provisioning_url)));
        // Code 57603 is the first entry here built with error_title_download_server_error. Many
        // later codes in this range reuse that title.
        errMsg.put(
                57603,
                new ErrorInfo(
                        loadString(
                                context,
                                Resources2.StringResources.error_title_download_server_error),
                        loadString(
                                context,
                                Resources2.StringResources.error_interface_network_connect_fail_getbtvnoticontent)));
        // Code 57604 returns to the default title, with a malformed-URL message resource specific
        // to this range. Code 57346 earlier uses a separate resource.
        errMsg.put(
                57604,
                new ErrorInfo(
                        loadString(
                                context,
                                Resources2.StringResources.error_title_default),
                        loadString(context,
                                Resources2.StringResources.error_interface_network_malformed_url)));
        // Code 57605 uses the server-error title with a timeout message resource.
        errMsg.put(
                57605,
                new ErrorInfo(
                        loadString(
                                context,
                                Resources2.StringResources.error_title_download_server_error),
                        loadString(
                                context,
                                Resources2.StringResources.error_interface_network_timeout_docheckresponsefromserver)));
        // Code 57606 uses the default title with an interface-level IO message resource. This is
        // separate from the resource that code 57348 uses.
        errMsg.put(
                57606,
                new ErrorInfo(
                        loadString(
                                context,
                                Resources2.StringResources.error_title_default),
                        loadString(context,
                                Resources2.StringResources.error_interface_network_io)));
        // Code 57607 uses the server-error title with a no-connection message resource.
        errMsg.put(
                57607,
                new ErrorInfo(
                        loadString(
                                context,
                                Resources2.StringResources.error_title_download_server_error),
                        loadString(
                                context,
                                Resources2.StringResources.error_interface_network_no_connection_getheaderinfo)));
        // Code 57608 uses the server-error title with a read-failure message resource.
        errMsg.put(
                57608,
                new ErrorInfo(
                        loadString(
                                context,
                                Resources2.StringResources.error_title_download_server_error),
                        loadString(
                                context,
                                Resources2.StringResources.error_interface_dd_read_fail_getbtvnoticontent)));
        // Code 57609 is the last code before a gap. No codes from 57610 through 57615 are put in
        // this method, so get returns null for them.
        errMsg.put(
                57609,
                new ErrorInfo(
                        loadString(
                                context,
                                Resources2.StringResources.error_title_download_server_error),
                        loadString(
                                context,
                                Resources2.StringResources.error_interface_metafile_read_fail)));

        // Code 57616 resumes the range after the gap and uses the server-error title with a
        // buffer-allocation message resource.
        errMsg.put(
                57616,
                new ErrorInfo(
                        loadString(
                                context,
                                Resources2.StringResources.error_title_download_server_error),
                        loadString(
                                context,
                                Resources2.StringResources.error_interface_buf_alloc_fail_savenormalcontent_lte)));
        // Code 57617 uses the default title with a wrong-response message resource.
        errMsg.put(
                57617,
                new ErrorInfo(
                        loadString(
                                context,
                                Resources2.StringResources.error_title_default),
                        loadString(
                                context,
                                Resources2.StringResources.error_interface_network_wrong_response_getmetafile)));
        // Code 57618 is the first of three entries built with error_title_download_save_fail. The
        // other two are 57623 and 57624.
        errMsg.put(
                57618,
                new ErrorInfo(
                        loadString(
                                context,
                                Resources2.StringResources.error_title_download_save_fail),
                        loadString(
                                context,
                                Resources2.StringResources.error_interface_network_connect_fail)));

        // Code 57619 begins three adjacent default-title entries, 57619 to 57621, each with a
        // different download message resource.
        errMsg.put(
                57619,
                new ErrorInfo(
                        loadString(
                                context,
                                Resources2.StringResources.error_title_default),
                        loadString(
                                context,
                                Resources2.StringResources.error_interface_btv_download_buffer_overflow)));
        // Code 57620 uses the default title with an out-of-bounds message resource.
        errMsg.put(
                57620,
                new ErrorInfo(
                        loadString(
                                context,
                                Resources2.StringResources.error_title_default),
                        loadString(
                                context,
                                Resources2.StringResources.error_interface_btv_download_outofbounds)));
        // Code 57621 uses the default title with a read-only message resource.
        errMsg.put(
                57621,
                new ErrorInfo(
                        loadString(
                                context,
                                Resources2.StringResources.error_title_default),
                        loadString(
                                context,
                                Resources2.StringResources.error_interface_btv_download_readonly)));
        // This entry is written on fewer lines but builds the same kind of ErrorInfo as the
        // others: a default title and an invalid-parameter message resource for code 57622.
        errMsg.put(57622, new ErrorInfo(
                loadString(context,
                        Resources2.StringResources.error_title_default),
                loadString(context,
                        Resources2.StringResources.error_interface_invalid_param)));
        // Code 57623 is the second entry built with the save-fail title.
        errMsg.put(
                57623,
                new ErrorInfo(
                        loadString(
                                context,
                                Resources2.StringResources.error_title_download_save_fail),
                        loadString(context,
                                Resources2.StringResources.error_interface_network_connect_fail_getmetafile)));
        // Code 57624 is the third and last entry built with the save-fail title.
        errMsg.put(
                57624,
                new ErrorInfo(
                        loadString(
                                context,
                                Resources2.StringResources.error_title_download_save_fail),
                        loadString(
                                context,
                                Resources2.StringResources.error_interface_network_connect_fail_savebtvcontent)));
        // Code 57625 precedes another gap: no codes from 57626 through 57631 are put in this
        // method.
        errMsg.put(
                57625,
                new ErrorInfo(
                        loadString(
                                context,
                                Resources2.StringResources.error_title_download_server_error),
                        loadString(context,
                                Resources2.StringResources.error_interface_network_timeout_read)));
        // Code 57632 starts a run up to 57641, mostly built with the server-error title.
        errMsg.put(
                57632,
                new ErrorInfo(
                        loadString(
                                context,
                                Resources2.StringResources.error_title_download_server_error),
                        loadString(context,
                                Resources2.StringResources.error_interface_network_no_connection_getcontentlength)));

        // Code 57633 uses the server-error title with a no-connection-on-read message resource.
        errMsg.put(
                57633,
                new ErrorInfo(
                        loadString(
                                context,
                                Resources2.StringResources.error_title_download_server_error),
                        loadString(context,
                                Resources2.StringResources.error_interface_network_no_connection_read)));
        // Code 57634 uses the server-error title with a null-response message resource.
        errMsg.put(
                57634,
                new ErrorInfo(
                        loadString(
                                context,
                                Resources2.StringResources.error_title_download_server_error),
                        loadString(
                                context,
                                Resources2.StringResources.error_interface_network_no_response_getbtvdd_response_is_null)));
        // Code 57635 has the same shape as 57634 but uses a separate null-response message
        // resource.
        errMsg.put(
                57635,
                new ErrorInfo(
                        loadString(
                                context,
                                Resources2.StringResources.error_title_download_server_error),
                        loadString(
                                context,
                                Resources2.StringResources.error_interface_network_no_response_getmetafile_response_is_null)));
        // Code 57636 uses the server-error title with a zero-length-response message resource.
        errMsg.put(
                57636,
                new ErrorInfo(
                        loadString(
                                context,
                                Resources2.StringResources.error_title_download_server_error),
                        loadString(
                                context,
                                Resources2.StringResources.error_interface_network_no_response_getmetafile_response_length_zero)));
        // Code 57637 uses the server-error title with a buffer-allocation message resource that is
        // separate from the one used by 57616.
        errMsg.put(
                57637,
                new ErrorInfo(
                        loadString(
                                context,
                                Resources2.StringResources.error_title_download_server_error),
                        loadString(
                                context,
                                Resources2.StringResources.error_interface_buf_alloc_fail_writenio)));

        // Code 57638 switches back to the default title for a wrong-response message resource.
        errMsg.put(
                57638,
                new ErrorInfo(
                        loadString(
                                context,
                                Resources2.StringResources.error_title_default),
                        loadString(
                                context,
                                Resources2.StringResources.error_interface_network_wrong_response_makeebookmetafile)));
        // Code 57639 uses the default title with an encryption-failure message resource.
        errMsg.put(
                57639,
                new ErrorInfo(
                        loadString(
                                context,
                                Resources2.StringResources.error_title_default),
                        loadString(
                                context,
                                Resources2.StringResources.error_interface_encrypt_fail_savenormalcontent_sk_usim_user_agent)));
        // Codes 57640 and 57641 both use the server-error title with parse-failure message
        // resources.
        errMsg.put(
                57640,
                new ErrorInfo(
                        loadString(
                                context,
                                Resources2.StringResources.error_title_download_server_error),
                        loadString(
                                context,
                                Resources2.StringResources.error_interface_content_parse_fail_btv_ebook_meta_parser)));
        // Code 57641 is the last code before the gap from 57642 through 57647, none of which has
        // an entry here.
        errMsg.put(
                57641,
                new ErrorInfo(
                        loadString(
                                context,
                                Resources2.StringResources.error_title_download_server_error),
                        loadString(
                                context,
                                Resources2.StringResources.error_interface_content_parse_fail_provision_parser)));
        // Code 57648 begins entries that all use the default title from here to 57668.
        errMsg.put(
                57648,
                new ErrorInfo(
                        loadString(
                                context,
                                Resources2.StringResources.error_title_default),
                        loadString(context,
                                Resources2.StringResources.error_interface_ids_tstore_login)));
        // Code 57649 uses the default title with the next message resource in this group.
        errMsg.put(
                57649,
                new ErrorInfo(
                        loadString(
                                context,
                                Resources2.StringResources.error_title_default),
                        loadString(
                                context,
                                Resources2.StringResources.error_interface_ids_tstore_for_download)));
        // Code 57650 uses the default title with the next message resource in this group.
        errMsg.put(
                57650,
                new ErrorInfo(
                        loadString(
                                context,
                                Resources2.StringResources.error_title_default),
                        loadString(
                                context,
                                Resources2.StringResources.error_interface_ids_tstore_seedapp_download)));
        // Code 57651 uses the default title with a message resource whose name is used exactly as
        // it is spelled in the resource class.
        errMsg.put(
                57651,
                new ErrorInfo(
                        loadString(
                                context,
                                Resources2.StringResources.error_title_default),
                        loadString(
                                context,
                                Resources2.StringResources.error_interface_ids_unkonwn_mac_data)));
        // Code 57657 is put before 57665 and 57656. Because the SparseArray sorts on insert,
        // lookups of all three still work.
        errMsg.put(
                57657,
                new ErrorInfo(
                        loadString(
                                context,
                                Resources2.StringResources.error_title_default),
                        loadString(
                                context,
                                Resources2.StringResources.error_interface_write_file_storage_unknown)));
        // Code 57665 uses the default title with a push-category message resource.
        errMsg.put(
                57665,
                new ErrorInfo(
                        loadString(
                                context,
                                Resources2.StringResources.error_title_default),
                        loadString(
                                context,
                                Resources2.StringResources.error_interface_resultcode_member_jonje_push_category)));
        // Code 57656 is put after 57665 in the source; only the key decides where it is stored.
        errMsg.put(
                57656,
                new ErrorInfo(
                        loadString(
                                context,
                                Resources2.StringResources.error_title_default),
                        loadString(context,
                                Resources2.StringResources.error_interface_ids_get_mac_data)));
        // Code 57668 is the last entry of the 576xx range.
        errMsg.put(
                57668,
                new ErrorInfo(
                        loadString(
                                context,
                                Resources2.StringResources.error_title_default),
                        loadString(context,
                                Resources2.StringResources.error_interface_internal_memory)));

        // The negative keys -202 and -5202 start a group of application entries under the default
        // title. SparseArray handles negative keys like any other int, so get(-202) finds this
        // entry.
        errMsg.put(
                -202,
                new ErrorInfo(
                        loadString(
                                context,
                                Resources2.StringResources.error_title_default),
                        loadString(context,
                                Resources2.StringResources.error_application_apk_install_fail_from_package_manger_code)));
        // Key -5202 is the second negative application code and uses an APK-problem message
        // resource.
        errMsg.put(
                -5202,
                new ErrorInfo(
                        loadString(
                                context,
                                Resources2.StringResources.error_title_default),
                        loadString(context,
                                Resources2.StringResources.error_application_apk_install_fail_apk_problem)));

        // Starts the 583xx application file entries. Their keys are put out of numeric order
        // below, for example 58392 before 58374 and 58372 near the end, which lookups tolerate
        // because of the sorted storage.
        errMsg.put(
                58371,
                new ErrorInfo(
                        loadString(
                                context,
                                Resources2.StringResources.error_title_default),
                        loadString(context,
                                Resources2.StringResources.error_application_file_install_fail_installitem_uninstall)));
        // Code 58373 uses the default title with a file-open-failure message resource.
        errMsg.put(
                58373,
                new ErrorInfo(
                        loadString(
                                context,
                                Resources2.StringResources.error_title_default),
                        loadString(context,
                                Resources2.StringResources.error_application_file_open_fail_preparedownload_mediacontent)));
        // Code 58377 uses the default title with a file-not-found message resource for install.
        errMsg.put(
                58377,
                new ErrorInfo(
                        loadString(
                                context,
                                Resources2.StringResources.error_title_default),
                        loadString(context,
                                Resources2.StringResources.error_application_file_not_exist_install)));
        // Code 58384 has the same shape as 58377 but uses a separate message resource.
        errMsg.put(
                58384,
                new ErrorInfo(
                        loadString(
                                context,
                                Resources2.StringResources.error_title_default),
                        loadString(context,
                                Resources2.StringResources.error_application_file_not_exist_installitem)));
        // Code 58385 uses the default title with a message resource about storage that is not
        // supported.
        errMsg.put(
                58385,
                new ErrorInfo(
                        loadString(
                                context,
                                Resources2.StringResources.error_title_default),
                        loadString(context,
                                Resources2.StringResources.error_application_file_not_support_sd_card_getavailablesize)));
        // Codes 58386 and 58387 both use the default title with write-failure message resources.
        errMsg.put(
                58386,
                new ErrorInfo(
                        loadString(
                                context,
                                Resources2.StringResources.error_title_default),
                        loadString(context,
                                Resources2.StringResources.error_application_file_write_fail_close)));
        // Code 58387 ends the default-title entries put consecutively in this range before the
        // first download-title entry.
        errMsg.put(
                58387,
                new ErrorInfo(
                        loadString(
                                context,
                                Resources2.StringResources.error_title_default),
                        loadString(context,
                                Resources2.StringResources.error_application_file_write_fail_run)));
        // Code 58392 is the first entry built with error_title_download. Several of the 583xx and
        // 584xx entries below use it; 58374, 58375 and 58376 still use the default title.
        errMsg.put(
                58392,
                new ErrorInfo(
                        loadString(
                                context,
                                Resources2.StringResources.error_title_download),
                        loadString(
                                context,
                                Resources2.StringResources.error_application_file_short_storage_down_preparedownload_mediacontent)));
        // Code 58374 comes after 58392 in the source and goes back to the default title.
        errMsg.put(
                58374,
                new ErrorInfo(
                        loadString(
                                context,
                                Resources2.StringResources.error_title_default),
                        loadString(context,
                                Resources2.StringResources.error_application_file_not_exist_write)));
        // Code 58375 uses the default title with a null-file message resource.
        errMsg.put(
                58375,
                new ErrorInfo(
                        loadString(
                                context,
                                Resources2.StringResources.error_title_default),
                        loadString(context,
                                Resources2.StringResources.error_application_file_not_exist_writenio_file_is_null)));
        // Code 58376 uses the default title with a file-exists message resource.
        errMsg.put(
                58376,
                new ErrorInfo(
                        loadString(
                                context,
                                Resources2.StringResources.error_title_default),
                        loadString(context,
                                Resources2.StringResources.error_application_file_not_exist_writenio_file_exists)));
        // Code 58393 uses the download title with a short-storage message resource.
        errMsg.put(
                58393,
                new ErrorInfo(
                        loadString(
                                context,
                                Resources2.StringResources.error_title_download),
                        loadString(
                                context,
                                Resources2.StringResources.error_application_file_short_storage_down_install_downloader_exception)));
        // Codes 58400 and 58401 both use the download title with short-storage message resources.
        errMsg.put(
                58400,
                new ErrorInfo(
                        loadString(
                                context,
                                Resources2.StringResources.error_title_download),
                        loadString(
                                context,
                                Resources2.StringResources.error_application_file_short_storage_down_installitem_downloader_exception)));
        // Code 58401 uses a message resource whose name is referenced exactly as spelled in the
        // resource class.
        errMsg.put(
                58401,
                new ErrorInfo(
                        loadString(
                                context,
                                Resources2.StringResources.error_title_download),
                        loadString(
                                context,
                                Resources2.StringResources.error_application_file_short_storage_down_installitem_stortage_memory)));
        // Codes 58388 to 58391 all use the download title with install-failure message resources,
        // although they are put after 58401.
        errMsg.put(
                58388,
                new ErrorInfo(
                        loadString(
                                context,
                                Resources2.StringResources.error_title_download),
                        loadString(
                                context,
                                Resources2.StringResources.error_application_file_install_fail_installitem_remote_exception)));
        // Code 58389 has the same shape as 58388 with its own message resource.
        errMsg.put(
                58389,
                new ErrorInfo(
                        loadString(
                                context,
                                Resources2.StringResources.error_title_download),
                        loadString(
                                context,
                                Resources2.StringResources.error_application_file_install_fail_installitem_exception)));
        // Code 58390 uses the download title with a delayed-install message resource.
        errMsg.put(
                58390,
                new ErrorInfo(
                        loadString(
                                context,
                                Resources2.StringResources.error_title_download),
                        loadString(
                                context,
                                Resources2.StringResources.error_application_file_install_fail_sendinstalldelaymessage_remote_exception)));
        // Code 58391 is the last of the four install-failure entries.
        errMsg.put(
                58391,
                new ErrorInfo(
                        loadString(
                                context,
                                Resources2.StringResources.error_title_download),
                        loadString(
                                context,
                                Resources2.StringResources.error_application_file_install_fail_sendinstalldelaymessage_exception)));
        // Code 58402 uses the download title with a short-storage message resource.
        errMsg.put(
                58402,
                new ErrorInfo(
                        loadString(
                                context,
                                Resources2.StringResources.error_title_download),
                        loadString(
                                context,
                                Resources2.StringResources.error_application_file_short_storage_down_install_stortage_memory)));
        // Code 58372 is put late in the source but is stored among the low 583xx keys because of
        // sorting.
        errMsg.put(
                58372,
                new ErrorInfo(
                        loadString(
                                context,
                                Resources2.StringResources.error_title_download),
                        loadString(
                                context,
                                Resources2.StringResources.error_application_file_short_storage_install_installerror_202)));
        // Code 58403 uses the download title.
        errMsg.put(
                58403,
                new ErrorInfo(
                        loadString(
                                context,
                                Resources2.StringResources.error_title_download),
                        loadString(
                                context,
                                Resources2.StringResources.error_application_file_short_storage_install_installerror_4)));
        // Code 58404 is the highest key in the 584xx application range.
        errMsg.put(
                58404,
                new ErrorInfo(
                        loadString(
                                context,
                                Resources2.StringResources.error_title_download),
                        loadString(
                                context,
                                Resources2.StringResources.error_application_file_short_storage_install_installerror_202_other)));

        // Codes 58880 to 58883 map to message resources whose names end in 10000 to 10003. The key
        // and the resource suffix are different numbers, so match on the key, not on the suffix.
        // All four use the exit title.
        errMsg.put(
                58880,
                new ErrorInfo(
                        loadString(context,
                                Resources2.StringResources.error_title_exit),
                        loadString(context,
                                Resources2.StringResources.error_server_protocol_result_code_10000)));
        // Code 58881 uses the exit title with the resource whose name ends in 10001.
        errMsg.put(
                58881,
                new ErrorInfo(
                        loadString(context,
                                Resources2.StringResources.error_title_exit),
                        loadString(context,
                                Resources2.StringResources.error_server_protocol_result_code_10001)));
        // Code 58882 uses the exit title with the resource whose name ends in 10002.
        errMsg.put(
                58882,
                new ErrorInfo(
                        loadString(context,
                                Resources2.StringResources.error_title_exit),
                        loadString(context,
                                Resources2.StringResources.error_server_protocol_result_code_10002)));
        // Code 58883 uses the exit title with the resource whose name ends in 10003.
        errMsg.put(
                58883,
                new ErrorInfo(
                        loadString(context,
                                Resources2.StringResources.error_title_exit),
                        loadString(context,
                                Resources2.StringResources.error_server_protocol_result_code_10003)));

        // Keys -2, -611 and -99, together with 58433 and 58434, all use the download-fail title.
        errMsg.put(
                -2,
                new ErrorInfo(
                        loadString(
                                context,
                                Resources2.StringResources.error_title_download_fail),
                        loadString(context,
                                Resources2.StringResources.error_download_wrong_argument)));
        // Key -611 uses the download-fail title with a file-delete message resource.
        errMsg.put(
                -611,
                new ErrorInfo(
                        loadString(
                                context,
                                Resources2.StringResources.error_title_download_fail),
                        loadString(context,
                                Resources2.StringResources.error_download_file_delete)));

        // Key -99 uses the download-fail title with a content-size message resource.
        errMsg.put(
                -99,
                new ErrorInfo(
                        loadString(
                                context,
                                Resources2.StringResources.error_title_download_fail),
                        loadString(context,
                                Resources2.StringResources.error_download_content_size_unkown)));
        // Codes 58433 and 58434 are the last download-fail entries.
        errMsg.put(
                58433,
                new ErrorInfo(
                        loadString(
                                context,
                                Resources2.StringResources.error_title_download_fail),
                        loadString(context,
                                Resources2.StringResources.error_download_no_ebook_comic)));
        // Code 58434 uses the download-fail title with a missing-viewer-app message resource.
        errMsg.put(
                58434,
                new ErrorInfo(
                        loadString(
                                context,
                                Resources2.StringResources.error_title_download_fail),
                        loadString(context,
                                Resources2.StringResources.error_download_no_viewer_app)));

        // Puts key 1 a second time and replaces the exit-title entry made near the top, so this
        // default-title entry is what get(1) returns. Its message is a literal string rather than
        // a resource. It therefore does not change with the Context's resources and never falls
        // back to an empty string, although the title still can.
        errMsg.put(
                1,
                new ErrorInfo(
                        loadString(context,
                                Resources2.StringResources.error_title_default),
                        "서버로부터 받은 결과값이 없습니다.\n잠시후 다시 시도하시거나, 마이페이지의 Q&A 고객센터로 문의해주세요."));


        // Code 58625 is the last code put. Because keys are kept sorted, its position here does
        // not make it the last key of the returned array.
        errMsg.put(
                58625,
                new ErrorInfo(
                        loadString(context,
                                Resources2.StringResources.error_title_default),
                        loadString(context,
                                Resources2.StringResources.error_user_mandatory_param_no_exist)));
        // The returned array is the one built here, with nothing else holding a reference to it,
        // so each caller gets its own instance.
        return errMsg;
    }

    /**
     * 결과 코드 문자열을 이용하는 오류 메시지 맵 생성
     */
    public static LinkedHashMap<String, ErrorInfo> createNamedErrorMap(Context context) {
        // A LinkedHashMap keeps insertion order, so iterating this map yields entries in the order
        // of the put calls below, unlike the sorted SparseArray. Keys must match exactly,
        // including case. get with an unknown string returns null.
        LinkedHashMap<String, ErrorInfo> errMsg = new LinkedHashMap<String, ErrorInfo>();

        // The ERR_TID entries, 1001 to 3114, all use the TID title resource. The number in each
        // key matches the suffix of its message resource, for example ERR_TID_1001 with
        // error_tid_code_1001.
        errMsg.put(
                "ERR_TID_1001",
                new ErrorInfo(
                        loadString(context,
                                Resources2.StringResources.error_title_tid_default),
                        loadString(context,
                                Resources2.StringResources.error_tid_code_1001)));
        // ERR_TID_1002 uses the TID title with its matching message resource.
        errMsg.put(
                "ERR_TID_1002",
                new ErrorInfo(
                        loadString(context,
                                Resources2.StringResources.error_title_tid_default),
                        loadString(context,
                                Resources2.StringResources.error_tid_code_1002)));
        // ERR_TID_1003 uses the TID title with its matching message resource.
        errMsg.put(
                "ERR_TID_1003",
                new ErrorInfo(
                        loadString(context,
                                Resources2.StringResources.error_title_tid_default),
                        loadString(context,
                                Resources2.StringResources.error_tid_code_1003)));
        // ERR_TID_1005 follows 1003 directly. There is no ERR_TID_1004 entry, so that key returns
        // null.
        errMsg.put(
                "ERR_TID_1005",
                new ErrorInfo(
                        loadString(context,
                                Resources2.StringResources.error_title_tid_default),
                        loadString(context,
                                Resources2.StringResources.error_tid_code_1005)));
        // ERR_TID_1006 uses the TID title with its matching message resource.
        errMsg.put(
                "ERR_TID_1006",
                new ErrorInfo(
                        loadString(context,
                                Resources2.StringResources.error_title_tid_default),
                        loadString(context,
                                Resources2.StringResources.error_tid_code_1006)));
        // ERR_TID_1007 uses the TID title with its matching message resource.
        errMsg.put(
                "ERR_TID_1007",
                new ErrorInfo(
                        loadString(context,
                                Resources2.StringResources.error_title_tid_default),
                        loadString(context,
                                Resources2.StringResources.error_tid_code_1007)));
        // ERR_TID_1201 uses the TID title with its matching message resource.
        errMsg.put(
                "ERR_TID_1201",
                new ErrorInfo(
                        loadString(context,
                                Resources2.StringResources.error_title_tid_default),
                        loadString(context,
                                Resources2.StringResources.error_tid_code_1201)));
        // ERR_TID_1500 uses the TID title with its matching message resource.
        errMsg.put(
                "ERR_TID_1500",
                new ErrorInfo(
                        loadString(context,
                                Resources2.StringResources.error_title_tid_default),
                        loadString(context,
                                Resources2.StringResources.error_tid_code_1500)));
        // ERR_TID_3101 uses the TID title with its matching message resource.
        errMsg.put(
                "ERR_TID_3101",
                new ErrorInfo(
                        loadString(context,
                                Resources2.StringResources.error_title_tid_default),
                        loadString(context,
                                Resources2.StringResources.error_tid_code_3101)));
        // ERR_TID_3114 is the last TID entry. Iteration reaches it just before the ERR_REQ group.
        errMsg.put(
                "ERR_TID_3114",
                new ErrorInfo(
                        loadString(context,
                                Resources2.StringResources.error_title_tid_default),
                        loadString(context,
                                Resources2.StringResources.error_tid_code_3114)));

        // The ERR_REQ entries all use the default title, and each key's suffix names its message
        // resource.
        errMsg.put(
                "ERR_REQ_0001",
                new ErrorInfo(
                        loadString(context,
                                Resources2.StringResources.error_title_default),
                        loadString(context,
                                Resources2.StringResources.error_req_0001)));
        // ERR_REQ_0002 uses the default title with its matching message resource.
        errMsg.put(
                "ERR_REQ_0002",
                new ErrorInfo(
                        loadString(context,
                                Resources2.StringResources.error_title_default),
                        loadString(context,
                                Resources2.StringResources.error_req_0002)));
        // ERR_REQ_0003 uses the default title with its matching message resource.
        errMsg.put(
                "ERR_REQ_0003",
                new ErrorInfo(
                        loadString(context,
                                Resources2.StringResources.error_title_default),
                        loadString(context,
                                Resources2.StringResources.error_req_0003)));
        // ERR_REQ_0101 uses the default title with its matching message resource.
        errMsg.put(
                "ERR_REQ_0101",
                new ErrorInfo(
                        loadString(context,
                                Resources2.StringResources.error_title_default),
                        loadString(context,
                                Resources2.StringResources.error_req_0101)));
        // ERR_REQ_0102 uses the default title with its matching message resource.
        errMsg.put(
                "ERR_REQ_0102",
                new ErrorInfo(
                        loadString(context,
                                Resources2.StringResources.error_title_default),
                        loadString(context,
                                Resources2.StringResources.error_req_0102)));
        // ERR_REQ_9999 closes the request group.
        errMsg.put(
                "ERR_REQ_9999",
                new ErrorInfo(
                        loadString(context,
                                Resources2.StringResources.error_title_default),
                        loadString(context,
                                Resources2.StringResources.error_req_9999)));

        // The ERR_AUTH entries use the default title, except ERR_AUTH_0201.
        errMsg.put(
                "ERR_AUTH_0001",
                new ErrorInfo(
                        loadString(context,
                                Resources2.StringResources.error_title_default),
                        loadString(context,
                                Resources2.StringResources.error_auth_0001)));
        // ERR_AUTH_0002 uses the default title with its matching message resource.
        errMsg.put(
                "ERR_AUTH_0002",
                new ErrorInfo(
                        loadString(context,
                                Resources2.StringResources.error_title_default),
                        loadString(context,
                                Resources2.StringResources.error_auth_0002)));
        // ERR_AUTH_0003 uses the default title with its matching message resource.
        errMsg.put(
                "ERR_AUTH_0003",
                new ErrorInfo(
                        loadString(context,
                                Resources2.StringResources.error_title_default),
                        loadString(context,
                                Resources2.StringResources.error_auth_0003)));
        // ERR_AUTH_0004 uses the default title with its matching message resource.
        errMsg.put(
                "ERR_AUTH_0004",
                new ErrorInfo(
                        loadString(context,
                                Resources2.StringResources.error_title_default),
                        loadString(context,
                                Resources2.StringResources.error_auth_0004)));
        // ERR_AUTH_0005 uses the default title with its matching message resource.
        errMsg.put(
                "ERR_AUTH_0005",
                new ErrorInfo(
                        loadString(context,
                                Resources2.StringResources.error_title_default),
                        loadString(context,
                                Resources2.StringResources.error_auth_0005)));
        // ERR_AUTH_0006 uses the default title with its matching message resource.
        errMsg.put(
                "ERR_AUTH_0006",
                new ErrorInfo(
                        loadString(context,
                                Resources2.StringResources.error_title_default),
                        loadString(context,
                                Resources2.StringResources.error_auth_0006)));
        // ERR_AUTH_0007 uses the default title with its matching message resource.
        errMsg.put(
                "ERR_AUTH_0007",
                new ErrorInfo(
                        loadString(context,
                                Resources2.StringResources.error_title_default),
                        loadString(context,
                                Resources2.StringResources.error_auth_0007)));
        // ERR_AUTH_0008 uses the default title with its matching message resource.
        errMsg.put(
                "ERR_AUTH_0008",
                new ErrorInfo(
                        loadString(context,
                                Resources2.StringResources.error_title_default),
                        loadString(context,
                                Resources2.StringResources.error_auth_0008)));
        // ERR_AUTH_0009 uses the default title with its matching message resource.
        errMsg.put(
                "ERR_AUTH_0009",
                new ErrorInfo(
                        loadString(context,
                                Resources2.StringResources.error_title_default),
                        loadString(context,
                                Resources2.StringResources.error_auth_0009)));
        // ERR_AUTH_0101 uses the default title with its matching message resource.
        errMsg.put(
                "ERR_AUTH_0101",
                new ErrorInfo(
                        loadString(context,
                                Resources2.StringResources.error_title_default),
                        loadString(context,
                                Resources2.StringResources.error_auth_0101)));
        // ERR_AUTH_0102 uses the default title with its matching message resource.
        errMsg.put(
                "ERR_AUTH_0102",
                new ErrorInfo(
                        loadString(context,
                                Resources2.StringResources.error_title_default),
                        loadString(context,
                                Resources2.StringResources.error_auth_0102)));
        // ERR_AUTH_0201 is the only entry in either map built with the multi-login title resource.
        errMsg.put(
                "ERR_AUTH_0201",
                new ErrorInfo(
                        loadString(context,
                                Resources2.StringResources.error_title_multi_login),
                        loadString(context,
                                Resources2.StringResources.error_auth_0201)));
        // ERR_AUTH_0202 returns to the default title.
        errMsg.put(
                "ERR_AUTH_0202",
                new ErrorInfo(
                        loadString(context,
                                Resources2.StringResources.error_title_default),
                        loadString(context,
                                Resources2.StringResources.error_auth_0202)));
        // ERR_AUTH_0203 uses the default title with its matching message resource.
        errMsg.put(
                "ERR_AUTH_0203",
                new ErrorInfo(
                        loadString(context,
                                Resources2.StringResources.error_title_default),
                        loadString(context,
                                Resources2.StringResources.error_auth_0203)));
        // ERR_AUTH_0204 is the last auth entry.
        errMsg.put(
                "ERR_AUTH_0204",
                new ErrorInfo(
                        loadString(context,
                                Resources2.StringResources.error_title_default),
                        loadString(context,
                                Resources2.StringResources.error_auth_0204)));

        // The ERR_NET entries 0001 to 0005 all use the default title.
        errMsg.put(
                "ERR_NET_0001",
                new ErrorInfo(
                        loadString(context,
                                Resources2.StringResources.error_title_default),
                        loadString(context,
                                Resources2.StringResources.error_net_0001)));
        // ERR_NET_0002 uses the default title with its matching message resource.
        errMsg.put(
                "ERR_NET_0002",
                new ErrorInfo(
                        loadString(context,
                                Resources2.StringResources.error_title_default),
                        loadString(context,
                                Resources2.StringResources.error_net_0002)));
        // ERR_NET_0003 uses the default title with its matching message resource.
        errMsg.put(
                "ERR_NET_0003",
                new ErrorInfo(
                        loadString(context,
                                Resources2.StringResources.error_title_default),
                        loadString(context,
                                Resources2.StringResources.error_net_0003)));
        // ERR_NET_0004 uses the default title with its matching message resource.
        errMsg.put(
                "ERR_NET_0004",
                new ErrorInfo(
                        loadString(context,
                                Resources2.StringResources.error_title_default),
                        loadString(context,
                                Resources2.StringResources.error_net_0004)));
        // ERR_NET_0005 is the last network entry.
        errMsg.put(
                "ERR_NET_0005",
                new ErrorInfo(
                        loadString(context,
                                Resources2.StringResources.error_title_default),
                        loadString(context,
                                Resources2.StringResources.error_net_0005)));

        // ERR_SEC_0001 is the only security entry.
        errMsg.put(
                "ERR_SEC_0001",
                new ErrorInfo(
                        loadString(context,
                                Resources2.StringResources.error_title_default),
                        loadString(context,
                                Resources2.StringResources.error_sec_0001)));

        // The ERR_SYS entries 0001, 0002 and 9999 use the default title.
        errMsg.put(
                "ERR_SYS_0001",
                new ErrorInfo(
                        loadString(context,
                                Resources2.StringResources.error_title_default),
                        loadString(context,
                                Resources2.StringResources.error_sys_0001)));
        // ERR_SYS_0002 uses the default title with its matching message resource.
        errMsg.put(
                "ERR_SYS_0002",
                new ErrorInfo(
                        loadString(context,
                                Resources2.StringResources.error_title_default),
                        loadString(context,
                                Resources2.StringResources.error_sys_0002)));
        // ERR_SYS_9999 is the last system entry.
        errMsg.put(
                "ERR_SYS_9999",
                new ErrorInfo(
                        loadString(context,
                                Resources2.StringResources.error_title_default),
                        loadString(context,
                                Resources2.StringResources.error_sys_9999)));

        // ERR_CUS_0000 and SUC_PROC_2000 load the same message resource, error_cus_0000, so both
        // keys give the same message text.
        errMsg.put(
                "ERR_CUS_0000",
                new ErrorInfo(
                        loadString(context,
                                Resources2.StringResources.error_title_default),
                        loadString(context,
                                Resources2.StringResources.error_cus_0000)));
        // SUC_PROC_2000 pairs the confirm title with the error_cus_0000 message, while
        // ERR_CUS_0000 above pairs the same message with the default title. Only the title differs
        // between these two keys.
        errMsg.put(
                "SUC_PROC_2000",
                new ErrorInfo(
                        loadString(context,
                                Resources2.StringResources.error_title_confirm),
                        loadString(context,
                                Resources2.StringResources.error_cus_0000)));
        // ERR_CUS_0001 also uses the confirm title; the other ERR_CUS entries use the default or
        // the network-popup title.
        errMsg.put(
                "ERR_CUS_0001",
                new ErrorInfo(
                        loadString(context,
                                Resources2.StringResources.error_title_confirm),
                        loadString(context,
                                Resources2.StringResources.error_cus_0001)));
        // ERR_CUS_0002 uses the default title with its matching message resource.
        errMsg.put(
                "ERR_CUS_0002",
                new ErrorInfo(
                        loadString(context,
                                Resources2.StringResources.error_title_default),
                        loadString(context,
                                Resources2.StringResources.error_cus_0002)));
        // ERR_CUS_0003 uses the default title with its matching message resource.
        errMsg.put(
                "ERR_CUS_0003",
                new ErrorInfo(
                        loadString(context,
                                Resources2.StringResources.error_title_default),
                        loadString(context,
                                Resources2.StringResources.error_cus_0003)));
        // ERR_CUS_0004 uses the default title with its matching message resource.
        errMsg.put(
                "ERR_CUS_0004",
                new ErrorInfo(
                        loadString(context,
                                Resources2.StringResources.error_title_default),
                        loadString(context,
                                Resources2.StringResources.error_cus_0004)));
        // ERR_CUS_0005 uses the default title with its matching message resource.
        errMsg.put(
                "ERR_CUS_0005",
                new ErrorInfo(
                        loadString(context,
                                Resources2.StringResources.error_title_default),
                        loadString(context,
                                Resources2.StringResources.error_cus_0005)));
        // ERR_CUS_0007 follows 0005 directly. There is no ERR_CUS_0006 entry, so
        // get("ERR_CUS_0006") returns null.
        errMsg.put(
                "ERR_CUS_0007",
                new ErrorInfo(
                        loadString(context,
                                Resources2.StringResources.error_title_default),
                        loadString(context,
                                Resources2.StringResources.error_cus_0007)));
        // ERR_CUS_0008 uses the default title with its matching message resource.
        errMsg.put(
                "ERR_CUS_0008",
                new ErrorInfo(
                        loadString(context,
                                Resources2.StringResources.error_title_default),
                        loadString(context,
                                Resources2.StringResources.error_cus_0008)));
        // ERR_CUS_0009 uses the default title with its matching message resource.
        errMsg.put(
                "ERR_CUS_0009",
                new ErrorInfo(
                        loadString(context,
                                Resources2.StringResources.error_title_default),
                        loadString(context,
                                Resources2.StringResources.error_cus_0009)));
        // ERR_CUS_0010 uses the default title with its matching message resource.
        errMsg.put(
                "ERR_CUS_0010",
                new ErrorInfo(
                        loadString(context,
                                Resources2.StringResources.error_title_default),
                        loadString(context,
                                Resources2.StringResources.error_cus_0010)));
        // ERR_CUS_0011 uses the default title with its matching message resource.
        errMsg.put(
                "ERR_CUS_0011",
                new ErrorInfo(
                        loadString(context,
                                Resources2.StringResources.error_title_default),
                        loadString(context,
                                Resources2.StringResources.error_cus_0011)));
        // ERR_CUS_0012 is the only entry built with the network-popup title resource.
        errMsg.put(
                "ERR_CUS_0012",
                new ErrorInfo(
                        loadString(context,
                                Resources2.StringResources.error_title_network_popup),
                        loadString(context,
                                Resources2.StringResources.error_cus_0012)));
        // ERR_CUS_0013 uses the default title with its matching message resource.
        errMsg.put(
                "ERR_CUS_0013",
                new ErrorInfo(
                        loadString(context,
                                Resources2.StringResources.error_title_default),
                        loadString(context,
                                Resources2.StringResources.error_cus_0013)));
        // ERR_CUS_0014 uses the default title with its matching message resource.
        errMsg.put(
                "ERR_CUS_0014",
                new ErrorInfo(
                        loadString(context,
                                Resources2.StringResources.error_title_default),
                        loadString(context,
                                Resources2.StringResources.error_cus_0014)));
        // ERR_CUS_0015 uses the default title with its matching message resource.
        errMsg.put(
                "ERR_CUS_0015",
                new ErrorInfo(
                        loadString(context,
                                Resources2.StringResources.error_title_default),
                        loadString(context,
                                Resources2.StringResources.error_cus_0015)));
        // After 0015 the customer codes jump to 0030, 0050 and 0100, with no entries in between.
        errMsg.put(
                "ERR_CUS_0030",
                new ErrorInfo(
                        loadString(context,
                                Resources2.StringResources.error_title_default),
                        loadString(context,
                                Resources2.StringResources.error_cus_0030)));
        // ERR_CUS_0050 uses the default title with its matching message resource.
        errMsg.put(
                "ERR_CUS_0050",
                new ErrorInfo(
                        loadString(context,
                                Resources2.StringResources.error_title_default),
                        loadString(context,
                                Resources2.StringResources.error_cus_0050)));
        // ERR_CUS_0100 is the last entry put, so it comes last when the returned map is iterated.
        errMsg.put(
                "ERR_CUS_0100",
                new ErrorInfo(
                        loadString(context,
                                Resources2.StringResources.error_title_default),
                        loadString(context,
                                Resources2.StringResources.error_cus_0100)));

        // Returns the map built in this call, so each caller gets its own instance in insertion
        // order.
        return errMsg;
    }

    /**
     * Every entry in both maps calls this twice, once for each string. A null context throws
     * NullPointerException inside the try and is caught like a missing resource id, so both maps
     * are still fully built, with empty strings and two logged errors per entry.
     */
    private static String loadString(Context context, int resId) {
        // Starts as an empty string so that any failure inside the try returns "" rather than
        // null. Code building on these strings therefore never sees null from this helper.
        String msg = "";
        try {
            // Calls getResources() again on each lookup. getString resolves the id against the
            // context's current configuration, so the text reflects the locale at the time of the
            // map build.
            msg = context.getResources().getString(resId);
        } catch (Exception e) {
            // The exception is handed to Logger.error and not rethrown, so one bad id only blanks
            // that string and the remaining puts still run.
            Logger.error(e);
        }

        // Returns either the loaded text or the empty default.
        return msg;
    }

}
