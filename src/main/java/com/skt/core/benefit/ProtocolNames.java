/*
 * Classifies numeric protocol codes, both for logging and for request handling. getProtocolName
 * turns a code into a readable label. isRequest, isLoginRequest, isVersionedProtocol and
 * isCacheProtocol are separate yes/no checks on the same codes, and none of them keeps state.
 * Codes below 0xC000 come in request/response pairs, with the response equal to the request plus
 * one. The 0xC0xx codes are labeled with an endpoint path instead.
 */
package com.skt.core.benefit;

import com.skt.common.log.Logger;
import com.skt.common.utility.FormatUtils;

public class ProtocolNames
{
    /**
     * Each case's decimal value equals the hex shown in its label, so 8992 is 0x2320; any code not
     * listed falls to the default branch.
     */
    public static String getProtocolName(int request)
    {
        String s;

        switch (request)
        {
        case 256:
            s = "ProtocolConsts.REQ_TSTORE_LOGIN( 0x0100 )";
            break;
        case 257:
            s = "ProtocolConsts.RESP_TSTORE_LOGIN ( 0x0101 )";
            break;

        case 258:
            s = "ProtocolConsts.REQ_TSTORE_MEMBER_JOIN( 0x0102 )";
            break;

        case 259:
            s = "ProtocolConsts.RESP_TSTORE_MEMBER_JOIN( 0x0103 )";
            break;

        case 5376:
            s = "ProtocolConsts.REQ_TSTORE_DOWNLOAD_NOTIFICATION( 0x1500 )";
            break;
        case 5377:
            s = "ProtocolConsts.RESP_TSTORE_DOWNLOAD_NOTIFICATION( 0x1501 )";
            break;

        case 8992:
            s = "ProtocolConsts.REQ_TSTORE_APP_PRODUCT_DETAIL( 0x2320 )";
            break;

        case 8993:
            s = "ProtocolConsts.RESP_TSTORE_APP_PRODUCT_DETAIL( 0x2321 )";
            break;
        case 16418:
            s = "ProtocolREQ_TSTORE_SEED_APP_VERSION_CHECK( 0x4022 )";
            break;
        case 16419:
            s = "ProtocolRESP_TSTORE_SEED_APP_VERSION_CHECK( 0x4023 )";
            break;
        case 18566:
            s = "REQ_TSTORE_SENDING_GIFT_CHECK( 0x4886 )";
            break;

        case 18567:
            s = "RESP_TSTORE_SENDING_GIFT_CHECK( 0x4887 )";
            break;
        case 2320:
            s = "REQ_TSTORE_NAME_CHECK_SMS_SEND( 0x0910 )";
            break;
        case 2321:
            s = "RESP_TSTORE_NAME_CHECK_SMS_SEND( 0x0911 )";
            break;
        case 2322:
            s = "REQ_TSTORE_NAME_CHECK_SMS_CONFIRM( 0x0912 )";
            break;
        case 2323:
            s = "RESP_TSTORE_NAME_CHECK_SMS_CONFIRM( 0x0913 )";
            break;
        case 2324:
            s = "REQ_TSTORE_NAME_CHECK_SMS_RESEND( 0x0914 )";
            break;
        case 2325:
            s = "RESP_TSTORE_NAME_CHECK_SMS_RESEND( 0x0915 )";
            break;

        case 4390:
            s = "REQ_TSTORE_PARENTS_CHECK_SMS_SEND( 0x1126 )";
            break;
        case 4391:
            s = "RESP_TSTORE_PARENTS_CHECK_SMS_SEND( 0x1127 )";
            break;

        case 4374:
            s = "REQ_TSTORE_PARENTS_CHECK_SMS_CONFIRM( 0x1116 )";
            break;
        case 4375:
            s = "RESP_TSTORE_PARENTS_CHECK_SMS_CONFIRM( 0x1117 )";
            break;

        case 4392:
            s = "REQ_TSTORE_PARENTS_CHECK_SMS_RESEND( 0x1128 )";
            break;
        case 4393:
            s = "RESP_TSTORE_PARENTS_CHECK_SMS_RESEND( 0x1129 )";
            break;

        case 25376:
            s = "ProtocolConsts.REQ_TSTORE_UACD_CHECK ( 0x6320 )";
            break;

        case 25377:
            s = "ProtocolConsts.RESP_TSTORE_UACD_CHECK ( 0x6321 )";
            break;

        // From here the codes are 0xC0xx values, so each label shows a path instead of a hex pair.
        case 49175:
            s = "ProtocolConsts.REQ_TSTORE_NONCE_PROTOCOL_VER3 ( /miscellaneous/auth/nonce )";
            break;
        case 49157:
            s = "ProtocolConsts.REQ_TSTORE_MEMBER_JOIN_PROTOCOL_VER3 ( /entity/user/join )";
            break;
        case 49158:
            s = "ProtocolConsts.REQ_TSTORE_MEMBER_JOIN_PROTOCOL_VER3 ( /entity/user/joinV2 )";
            break;
        case 49154:
            s = "ProtocolConsts.REQ_TSTORE_LOGIN_PROTOCOL_VER3 ( /entity/user/loginV2 )";
            break;
        case 49173:
            s = "ProtocolConsts.REQ_TSTORE_UPDATE_CHECK_VER3 ( /entity/user/device/sw [post] action=updatedList&installed=com.example/1/unknown; )";
            break;
        case 49171:
            s = "ProtocolConsts.REQ_TSTORE_MBRNO_SESSIONID_PROTOCOL_VER3 ( /miscellaneous/method )";
            break;

        case 49156:
            s = "ProtocolConsts.REQ_TSTORE_FOR_DOWNLOAD_PROTOCOL_VER3 ( /entity/user/purchase/download )";
            break;
        case 49176:
            s = "ProtocolConsts.REQ_TSTORE_SEEDAPP_DOWNLOAD_PROTOCOL_VER3 ( /product/category/seedApp/download?gcid={GCID} )";
            break;

        case 49223:
            s = "ProtocolConsts.REQ_TSTORE_NONCE_PROTOCOL_VER4 ( /miscellaneous/auth/nonce/v1 )";
            break;
        case 49222:
            s = "ProtocolConsts.REQ_TSTORE_MEMBER_JOIN_PROTOCOL_VER4 ( /entity/user/join/v1 )";
            break;
        case 49221:
            s = "ProtocolConsts.REQ_TSTORE_LOGIN_PROTOCOL_VER4 ( /entity/user/login/v1 )";
            break;
        case 49219:
            s = "ProtocolConsts.REQ_TSTORE_MBRNO_SESSIONID_PROTOCOL_VER4 ( /miscellaneous/method/v1 )";
            break;
        case 49220:
            s = "ProtocolConsts.REQ_TSTORE_FOR_DOWNLOAD_PROTOCOL_VER4 ( /entity/user/purchase/download/v1 )";
            break;

        default:
            // Only the low 16 bits are printed: 0x12345 becomes 0x2345. That value splits into
            // high byte 0x23 (nRequest / 256) and low byte 0x45 (nRequest % 256), and
            // FormatUtils.toHex formats each byte.
            int nRequest = request & 0xFFFF;
            s = "ProtocolConsts.REQ_UNKNOWN( 0x" + FormatUtils.toHex((byte) (nRequest / 256)) + FormatUtils.toHex((byte) (nRequest % 256)) + " )";
            break;
        }

        return s;
    }

    /**
     * True for 13 codes, each the request half of a pair labeled in getProtocolName; response
     * codes and all 0xC0xx codes give false.
     */
    public static boolean isRequest(int request) {
        boolean result = false;

        switch (request) {
        case 256:
        case 258:
        case 2320:
        case 2322:
        case 2324:
        case 4374:
        case 4390:
        case 4392:
        case 5376:
        case 8992:
        case 16418:
        case 18566:
        case 25376:
            result = true;
            break;
        }

        return result;

    }

    /**
     * Only code 256 (0x0100) counts here; its response, 257, does not.
     */
    public static boolean isLoginRequest(int request) {
        boolean result = false;
        switch (request) {
            case 256:
                result=true;
                break;
            default:
                break;
        }

        return result;
    }

    /**
     * True for 18 codes between 49154 (0xC002) and 49223 (0xC047). Every path-labeled code in
     * getProtocolName is among them, while 49161, 49168, 49170, 49186 and 49218 get the unknown
     * label when named. No code here is also true for isRequest.
     */
    public static boolean isVersionedProtocol(int request)
    {
        boolean result = false;

        switch (request)
        {
        case 49154:
        case 49156:
        case 49157:
        case 49158:
        case 49161:
        case 49168:
        case 49170:
        case 49171:
        case 49173:
        case 49175:
        case 49176:
        case 49186:
        case 49218:
        case 49219:
        case 49220:
        case 49221:
        case 49222:
        case 49223:
            result = true;
            break;
        }

        return result;

    }

    public static boolean isCacheProtocol(int request)
    {
        // The name is resolved only for this log line; the result does not depend on the request.
        Logger.verbose(">> isCacheProtocol( %s )", getProtocolName(request) );

        // No protocol is cached.
        boolean result = false;

        Logger.info("-- isCacheProtocol () return ( %d )", result);
        return result;
    }


}
