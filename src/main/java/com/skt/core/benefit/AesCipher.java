/*
 * Static helpers that encrypt and decrypt strings with AES in CTR mode without padding, convert
 * between byte arrays and lowercase hex text, and hash strings with SHA-256. The hex helpers feed
 * encryptWithHexKey and sha256Hex, which both return hex text, while encryptBase64 and
 * decryptBase64 form a pair that exchanges Base64 text and derives a 16-byte key from a plain
 * string. The methods that catch exceptions print them and return an empty string, so their
 * callers cannot tell a failure from an empty result.
 */
package com.skt.core.benefit;

import android.util.Base64;

import com.skt.common.log.Logger;

import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher
{	
    public AesCipher() {
        super();
    }

    /**
     * Returns the 16 characters of a fixed digit string that begin at index start, so start 0
     * gives "1234567890123456" and start 3 gives "4567890123456789"; a negative start or one too
     * close to the end makes substring throw, which is logged and yields an empty string.
     */
    public static String getNumericSegment(int start) {
        String idx = "";
        try {
            idx = "123456789012345678901234567890123456789012345678901234567890123456789012345678901234567890123456789012345678901234567890".substring(start, start + 16);
        }
        catch(Exception e) {
            e.printStackTrace();
            Logger.error(new Object[]{e.toString()});
        }

        return idx;
    }

    /**
     * Adding 256 gives every byte a three-digit hex form, so substring(1) keeps exactly two
     * zero-padded digits: byte 0x0A becomes 266 = "10a" and yields "0a", and byte -1 becomes 511 =
     * "1ff" and yields "ff".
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
     * Parses two hex digits per byte, so "0aff" gives {10, -1}; the length is halved, so an odd
     * trailing character is dropped, and a non-hex pair throws NumberFormatException to the
     * caller.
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
     * The hex string is decoded once for the key and once for the IV, so it has to be 32 hex
     * characters to fit the 16-byte IV that CTR needs as well as an AES key length; any other
     * length makes init throw, and the result is an empty string.
     */
    public static String encryptWithHexKey(String message, String hexKey) {
        String encodedString = "";
        try {
            byte[] raw = AesCipher.hexToBytes(hexKey);
            byte[] param = AesCipher.hexToBytes(hexKey);
            IvParameterSpec ivSpec = new IvParameterSpec(param);
            SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
            Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
            // Mode 1 is Cipher.ENCRYPT_MODE, and because CTR needs no padding the hex output has
            // two characters for each UTF-8 byte of the message.
            cipher.init(1, skeySpec, ivSpec);
            byte[] encrypted = cipher.doFinal(message.getBytes("UTF-8"));
            encodedString = AesCipher.toHexString(encrypted);
        }
        catch(Exception e) {
            e.printStackTrace();
        }

        return encodedString;
    }

    /**
     * The key text's UTF-8 bytes are copied into a zero-filled 16-byte array, which cuts longer
     * keys and pads shorter ones, so "abc" becomes a, b, c and 13 zero bytes; that array is used
     * as both key and IV, and Base64 flag 2 (NO_WRAP) keeps the output on one line.
     */
    public static String encryptBase64(String textStr, String keyStr) {
        String encodedString = "";
        try {
            Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
            byte[] rawKey = new byte[16];
            byte[] keyByteStr = keyStr.getBytes("UTF-8");
            System.arraycopy(keyByteStr, 0, rawKey, 0, keyByteStr.length > rawKey.length ? rawKey.length : keyByteStr.length);
            SecretKeySpec skeySpec = new SecretKeySpec(rawKey, "AES");
            IvParameterSpec ivSpec = new IvParameterSpec(rawKey);
            cipher.init(1, skeySpec, ivSpec);
            byte[] encrypted = cipher.doFinal(textStr.getBytes("UTF-8"));
            encodedString = Base64.encodeToString(encrypted, 2);
        }
        catch(Exception e) {
            e.printStackTrace();
        }

        return encodedString;
    }

    /**
     * Must get the same key string as encryptBase64 so that the same 16-byte key and IV are
     * rebuilt; mode 2 is DECRYPT_MODE and Base64 flag 0 is DEFAULT. A wrong key throws nothing in
     * CTR mode and just produces different bytes, which are then decoded as UTF-8.
     */
    public static String decryptBase64(String textStr, String keyStr) {
        String result = "";
        try {
            Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
            byte[] rawKey = new byte[16];
            byte[] keyByteStr = keyStr.getBytes("UTF-8");
            System.arraycopy(keyByteStr, 0, rawKey, 0, keyByteStr.length > rawKey.length ? rawKey.length : keyByteStr.length);
            SecretKeySpec skeySpec = new SecretKeySpec(rawKey, "AES");
            IvParameterSpec ivSpec = new IvParameterSpec(rawKey);
            cipher.init(2, skeySpec, ivSpec);
            byte[] decrypted = cipher.doFinal(Base64.decode(textStr, 0));
            result = new String(decrypted, "UTF-8");
        }
        catch(Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * getBytes() with no charset uses the platform default, which is UTF-8 on Android; the 32-byte
     * digest comes out as 64 lowercase hex characters.
     */
    public static String sha256Hex(String targetString) {
        String hex = "";
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(targetString.getBytes());
            byte[] hash = digest.digest();
            hex = AesCipher.toHexString(hash);
        }
        catch(Exception e) {
            e.printStackTrace();
        }

        return hex;
    }

}
