/*
 * Static crypto helpers: hex conversion that matches AesCipher, AES/CTR encryption of raw bytes
 * with a hex key and a separate hex IV, and a Base64 HMAC-SHA256 signature over a widget user key.
 * createWidgetSignature chooses the HMAC key and the prefix put before the user key from the
 * AppConfig phase flags. It checks isDevPhase first, then isStagePhase, and uses the third key and
 * prefix when neither is set.
 */
package com.skt.core.benefit;

import android.util.Base64;

import com.skt.common.config.AppConfig;
import com.skt.common.log.Logger;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.Mac;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CryptoUtil
{
    public CryptoUtil() {
        super();
    }

    /**
     * Each byte is offset by 256 so that its hex form has three digits and substring(1) keeps two
     * zero-padded ones, e.g. 0x05 becomes "105" and then "05".
     */
    public static String toHexString(byte[] bytes) {
        StringBuilder hexString = new StringBuilder();
        int v;
        for(v = 0; v < bytes.length; ++v) {
            String tmp = Integer.toString((bytes[v] & 255) + 256, 16).substring(1);
            hexString.append(tmp);
        }

        return hexString.toString();
    }

    /**
     * Reads two hex digits per byte; an odd trailing character is dropped, and a non-hex pair
     * throws NumberFormatException.
     */
    public static byte[] hexToBytes(String str) {
        byte[] buff = new byte[str.length() / 2];
        int i;
        for(i = 0; i < buff.length; ++i) {
            buff[i] = ((byte)Integer.parseInt(str.substring(i * 2, i * 2 + 2), 16));
        }

        return buff;
    }

    /**
     * Unlike AesCipher.encryptWithHexKey, this takes the IV from its own hex string and throws
     * every failure instead of catching it. The IV must decode to 16 bytes and the key to a valid
     * AES length, and the output is the same length as message because CTR needs no padding.
     */
    public static byte[] encryptAes(byte[] message, String strKey, String strIv) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        byte[] raw = CryptoUtil.hexToBytes(strKey);
        byte[] param = CryptoUtil.hexToBytes(strIv);
        IvParameterSpec ivSpec = new IvParameterSpec(param);
        SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
        Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
        cipher.init(1, skeySpec, ivSpec);
        return cipher.doFinal(message);
    }

    public static String createWidgetSignature(String strWidgetUserKey) {
        Logger.verbose(">> getAccessTokenForWidget()");
        SecretKeySpec skeySpec = null;
        if(AppConfig.isDevPhase) {
            skeySpec = new SecretKeySpec("WIDGET_HMAC_KEY_1".getBytes(), "HmacSHA256");
        }
        else if(AppConfig.isStagePhase) {
            skeySpec = new SecretKeySpec("WIDGET_HMAC_KEY_2".getBytes(), "HmacSHA256");
        }
        else {
            skeySpec = new SecretKeySpec("WIDGET_HMAC_KEY_3".getBytes(), "HmacSHA256");
        }

        Mac sha256HMAC = null;
        try {
            sha256HMAC = Mac.getInstance("HmacSHA256");
            sha256HMAC.init(skeySpec);
        }
        catch(Exception e) {
            e.printStackTrace();
        }

        // Base64 flag 0 (DEFAULT) inserts line breaks, so removing "\n" turns the signature into a
        // single line.
        String strSignature = "";
        if(AppConfig.isDevPhase) {
            strSignature = Base64.encodeToString(sha256HMAC.doFinal(("WIDGET_SALT_1" + strWidgetUserKey).getBytes()), 0).toString().replace("\n", "");
        }
        else if(AppConfig.isStagePhase) {
            strSignature = Base64.encodeToString(sha256HMAC.doFinal(("WIDGET_SALT_2" + strWidgetUserKey).getBytes()), 0).toString().replace("\n", "");
        }
        else {
            strSignature = Base64.encodeToString(sha256HMAC.doFinal(("WIDGET_SALT_3" + strWidgetUserKey).getBytes()), 0).toString().replace("\n", "");
        }

        Logger.info(">> signature created");
        return strSignature;
    }

}
