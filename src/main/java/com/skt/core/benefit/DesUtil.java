/*
 * Provides Triple-DES encryption of text into Base64, plus helpers that copy bytes between arrays.
 * encrypt rebuilds its key with createDesKey on every call from the key string's bytes. It then
 * encrypts the UTF-8 text in ECB mode with PKCS5 padding and encodes the ciphertext with
 * Base64Encoder.
 */
package com.skt.core.benefit;

import com.skt.common.log.Logger;
import com.skt.common.utility.Base64Encoder;
import com.skt.core.serverinterface.data.InterfaceData;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

public class DesUtil
{
    public static Key createDesKey(String sDesKey) throws InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException {
        Logger.verbose(">> getKey()");
        // getBytes uses the platform default charset; DESedeKeySpec reads the first 24 bytes and
        // throws InvalidKeyException when fewer are present.
        byte[] bDesKey = sDesKey.getBytes();
        DESedeKeySpec desKeySpec = new DESedeKeySpec(bDesKey);
        String sDesType = "DESede";
        SecretKeyFactory skf = SecretKeyFactory.getInstance(sDesType);
        Key key = skf.generateSecret(desKeySpec);
        Logger.info("-- return ( key = %s )", key);
        return key;
    }

    public static String encrypt(String sTargetStr, String sDesKey) throws UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException,
            InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        Logger.verbose(">> encrypt()");

        byte[] bOutput = null;
        String sOutputStr1 = "";

        // Null or empty text returns an empty string before the key is built, so a key that cannot
        // be used raises no exception on this path.
        if (sTargetStr == null || sTargetStr.length() == 0) {
            sOutputStr1 = "";
            return sOutputStr1;
        }

        String sDesType = "DESede/ECB/PKCS5Padding";

        Cipher cipher = Cipher.getInstance(sDesType);
        Key key = createDesKey(sDesKey);
        cipher.init(Cipher.ENCRYPT_MODE, key);

        // PKCS5 padding rounds the input up to whole 8-byte blocks: 5 bytes of text give 8 bytes
        // of ciphertext, and exactly 8 give 16.
        bOutput = cipher.doFinal(sTargetStr.getBytes("UTF8"));
        sOutputStr1 = new String(Base64Encoder.encode(bOutput));
        Logger.info("-- return ( outputStr1 = %s )", sOutputStr1);

        return sOutputStr1;
    }

    public static void copyBytes(byte[] dstByte, byte[] srcByte) {
        // Both copies start at index 0, and the count is the length of the shorter array.
        copyBytesRange(dstByte, 0, dstByte.length, srcByte, 0, srcByte.length);
    }

    public static void copyBytesRange(byte[] dstData, int nStart, int nLen, byte[] srcData, int srcStart, int srcLen) {
        int i = 0;
        int nSrcIndex = 0;

        // Stops at whichever limit runs out first: nLen 4 with srcLen 2 copies only 2 bytes, into
        // dstData[nStart] and dstData[nStart + 1]; the caller must keep nStart + nLen within
        // dstData.
        while (i < nLen && nSrcIndex < srcLen) {
            dstData[i + nStart] = srcData[nSrcIndex + srcStart];
            i++;
            nSrcIndex++;
        }
    }

    public static void setGlobalData(int nProtocol, InterfaceData oInterfaceData) {
        Logger.verbose(">> setGlobalData( " + nProtocol + " )");

        if (oInterfaceData == null) {
            Logger.info("-- return ( oInterfaceData is null )");
            return;
        }
    }
}
