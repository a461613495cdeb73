/*
 * Encrypts and decrypts strings with AES in ECB mode, and stores both keys and ciphertext as
 * unpadded Base64url text. A null or empty key makes the constructor generate a random 256-bit
 * key, which getKey exposes so a caller can wrap and send it. Each encrypt and decrypt call builds
 * a new Cipher from that key. Null or empty input is returned unchanged, and any cipher error is
 * logged and rethrown as a generic exception.
 */
package tid.sktelecom.ssolib.common;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher {
    private String key;
    private byte[] iv = new byte[16];
    private String seed;
    private final String transformation = "AES/ECB/PKCS7Padding";

    public AesCipher(String key) throws NoSuchAlgorithmException {
        if (key == null || "".equals(key)) {
            this.key = generateKey();
        } else {
            this.key = key;
        }
        this.seed = CommonUtil.generateUuid();
    }

    // Returns null unless the key decodes to 32 bytes (AES-256)
    private Cipher initCipher(int opmode) throws InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {
        Cipher cipher = null;
        byte[] keyBytes = Base64UrlCodec.decode(this.key);
        // Only a key that decodes to 32 bytes gets a cipher; a null return later makes doFinal
        // throw, and that surfaces as the generic encrypt or decrypt exception.
        if (keyBytes.length == 32) {
            for (int i = 0; i < 16; i++) {
                this.iv[i] = keyBytes[i];
            }
            SecretKeySpec secretKeySpec = new SecretKeySpec(Base64UrlCodec.decode(this.key), "AES");
            cipher = Cipher.getInstance(transformation);
            cipher.init(opmode, secretKeySpec);
        }
        return cipher;
    }

    private String generateKey() throws NoSuchAlgorithmException {
        KeyGenerator keyGenerator = KeyGenerator.getInstance("AES");
        // A 256-bit key is 32 bytes, which encodes to 44 Base64 characters with one "=", and so to
        // 43 characters after the padding is stripped.
        keyGenerator.init(256);
        return Base64UrlCodec.encode(keyGenerator.generateKey().getEncoded());
    }

    public String getKey() {
        return this.key;
    }

    public String encrypt(String plainText) throws Exception {
        String encStr = plainText;
        if (!(plainText == null || "".equals(plainText))) {
            try {
                // Mode 1 is Cipher.ENCRYPT_MODE; the UTF-8 bytes are encrypted and the result is
                // Base64url-encoded.
                encStr = Base64UrlCodec.encode(initCipher(1).doFinal(plainText.getBytes("UTF-8")));
            } catch (Exception e) {
                SsoLogger.logError(e.getMessage());
                throw new Exception("encrypt exception");
            }
        }
        return encStr;
    }

    public String decrypt(String cipherText) throws Exception {
        String desStr = cipherText;
        if (!(cipherText == null || "".equals(cipherText))) {
            try {
                // Mode 2 is Cipher.DECRYPT_MODE; the input must be Base64url text produced under
                // the same key.
                desStr = new String(initCipher(2).doFinal(Base64UrlCodec.decode(cipherText)), "UTF-8");
            } catch (Exception e) {
                SsoLogger.logError(e.getMessage());
                throw new Exception("decrypt exception");
            }
        }
        return desStr;
    }
}
