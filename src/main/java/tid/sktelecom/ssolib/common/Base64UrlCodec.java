/*
 * Converts between bytes and URL-safe Base64 text without padding, using Commons Codec underneath
 * and swapping "+" and "/" for "-" and "_". Decoding undoes the swap and restores the "=" padding
 * first.
 */
package tid.sktelecom.ssolib.common;

import java.io.UnsupportedEncodingException;

import org.apache.commons.codec.binary.Base64;

public class Base64UrlCodec {
    static String encode(byte[] arg) {
        String base64UrlStr = null;
        try {
            // Removes every "=", so the output length is not always a multiple of four.
            base64UrlStr = new String(Base64.encodeBase64(arg), "UTF-8").replaceAll("\\+", "-").replaceAll(
                    "/", "_").replaceAll("=", "");
        } catch (UnsupportedEncodingException e) {
        }
        return base64UrlStr;
    }

    static byte[] decode(String arg) {
        byte[] decode = null;
        try {
            String base64Str = arg.replaceAll("-", "\\+").replaceAll("_", "/");
            // Restore the stripped padding to a multiple of four characters
            int padding = (base64Str.length() % 4 == 0) ? 0 : 4 - (base64Str.length() % 4);
            // Example: a 43-character key gives 43 % 4 = 3, so one "=" is added to reach 44.
            for (int i = 0; i < padding; i++) {
                base64Str = base64Str + "=";
            }
            decode = Base64.decodeBase64(base64Str.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
        }
        return decode;
    }
}
