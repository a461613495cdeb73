/*
 * Builds share content: sendSmsMessage opens the device's SMS composer with a prefilled body, and
 * buildViralUrl turns a numeric serial into a short share link. buildViralUrl encodes the serial
 * with encodeBase62 and picks the host from the AppConfig server flags. All methods are static and
 * keep no state apart from the constant alphabet.
 */
package com.skt.tlife.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.skt.common.config.AppConfig;
import com.skt.common.log.Logger;

public class ViralShare {
    /**
     * Digit symbols indexed by digit value; the array length is the radix, so reordering or
     * resizing it changes every encoded link.
     */
    private static final char[] BASE62_ALPHABET = "hZ83QFHIcKLqMf2BRtVoCXzaDmyPbSdeYgiTjkElJnGpAr5suUvNxO014W67w9".toCharArray();
    public static void sendSmsMessage(Context oContext, String strMsg)
    {
        Logger.verbose(">> sendSmsMessage()");
        Logger.debug("++ strMsg : " + strMsg);

        try{
            // "smsto:" with no recipient opens the composer and leaves the recipient to the user.
            // FLAG_ACTIVITY_NEW_TASK lets the call start from a non-Activity context, and a failed
            // start is printed rather than thrown.
            Uri uri = Uri.parse("smsto:");
            Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
            intent.putExtra("sms_body", strMsg);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            oContext.startActivity(intent);

        } catch( Exception e ){
            e.printStackTrace();
        }
    }

    /**
     * Base62 인코딩.
     * 
     * @return base62 문자열
     */
    static public String encodeBase62(long EBE_SN) {
        StringBuilder sb = new StringBuilder();
        int remainder;

        // Digits come out least significant first. With radix r, a value of r gives alphabet[0]
        // then alphabet[1], and the do-while makes 0 encode to the single symbol alphabet[0].
        // EBE_SN must be non-negative, since a negative remainder would index outside the array.
        do {
            // Simple modular arithmetic to convert to a new base
            remainder = (int)(EBE_SN % BASE62_ALPHABET.length);
            sb.append(BASE62_ALPHABET[remainder]);
            EBE_SN /= BASE62_ALPHABET.length;
        } while (EBE_SN > 0);

        return sb.toString();
    }

    /**
     * 바이럴 URL build
     * 
     * @return build url
     * @see #encodeBase62
     */
    public static String buildViralUrl(long EBE_SN) {
        String szBase62 = encodeBase62(EBE_SN);

        StringBuilder sb = new StringBuilder();
        sb.append("https://");
        // The dev flag is tested before the stage flag; when neither is set the production host is
        // used.
        if (AppConfig.IS_DEV_SERVER) {
            sb.append("dev.share-link.example");
        } else if (AppConfig.IS_STAGE_SERVER) {
            sb.append("stage.share-link.example");
        } else {
            sb.append("share-link.example");
        }

        sb.append("/mw/viral?");
        sb.append("T=" + szBase62);

        return sb.toString();
    }
}
