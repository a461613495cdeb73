/*
 * Holds one RSA key pair per process, used to decrypt short text that was encrypted with its
 * public key. The first getInstance call builds the singleton, and its constructor generates a
 * 2048-bit pair. Both halves are stored as Base64 strings in static fields. getPublicKey hands out
 * the public half, and decrypt rebuilds the private key from its string on every call.
 */
package com.skt.core.benefit;

import android.content.Context;
import android.util.Base64;

import com.skt.common.log.Logger;

import java.security.Key;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.spec.PKCS8EncodedKeySpec;

import javax.crypto.Cipher;

public class RsaKeyManager
{
    private static volatile RsaKeyManager instance = null;

    /**
     * Double-checked locking: the volatile field lets later callers skip the lock, and the second
     * null check inside stops two threads that both saw null from generating two pairs.
     */
    public static RsaKeyManager getInstance(Context context) {
        if( instance == null ) {
            synchronized (RsaKeyManager.class) {
                if( instance == null ) {
                    instance = new RsaKeyManager( context );
                }
            }
        }

        return instance;
    }

    private RsaKeyManager(Context context) {
        generateKeyPair();
    }

    private static String publicKey;
    private static String privateKey;

    private static void generateKeyPair() {
        final String algorithm = "RSA";

        try {
            KeyPairGenerator keyGen = KeyPairGenerator.getInstance( algorithm );

            keyGen.initialize(2048, new SecureRandom());

            KeyPair keyPair = keyGen.genKeyPair();

            Key publicKey = keyPair.getPublic();
            Key privateKey = keyPair.getPrivate();

            // getEncoded gives X.509 bytes for the public key and PKCS#8 bytes for the private
            // key; NO_WRAP keeps each string on one line.
            RsaKeyManager.publicKey = Base64.encodeToString( publicKey.getEncoded(), Base64.NO_WRAP );
            RsaKeyManager.privateKey = Base64.encodeToString( privateKey.getEncoded(), Base64.NO_WRAP );

            Logger.info("public : " + RsaKeyManager.publicKey);
        }
        catch (Exception e)
        {
            // On failure both strings stay null, so getPublicKey returns null and decrypt returns
            // an empty string.
            Logger.error(">> Exception createRsaKeyset");
            e.printStackTrace();
        }
    }

    public String getPublicKey() {
        return publicKey;
    }

    private String getEncodedPrivateKey() {
        return privateKey;
    }

    private PrivateKey getPrivateKey() {
        PrivateKey pKey = null;
        try {
            byte[] encodedPKey = Base64.decode( getEncodedPrivateKey(), Base64.NO_WRAP);

            KeyFactory factory = KeyFactory.getInstance("RSA");
            // Reverses the PKCS#8 encoding made in generateKeyPair; on failure this returns null,
            // which cipher.init in decrypt then rejects.
            pKey = factory.generatePrivate(new PKCS8EncodedKeySpec(encodedPKey));

        } catch (Exception e) {
            Logger.error(">> Exception getPrivateKey");
            e.printStackTrace();
        }
        return pKey;
    }

    public String decrypt(String encryptedText) {
        String decrypted = "";

        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, getPrivateKey());

            // With a 2048-bit key the ciphertext is 256 bytes, or 344 Base64 characters, and PKCS1
            // padding allows at most 245 bytes of plaintext.
            byte[] buff = Base64.decode(encryptedText, Base64.NO_WRAP);

            byte[] decryptedKey = cipher.doFinal(buff);

            decrypted = new String(decryptedKey, "UTF-8");

        } catch (Exception e) {
            Logger.error(">> Exception decrypt");
            e.printStackTrace();
        }

        // Any failure, such as bad Base64 or ciphertext made with another key, returns an empty
        // string instead of throwing.
        return decrypted;
    }
}
