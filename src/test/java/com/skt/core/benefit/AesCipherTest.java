/*
 * Checks AesCipher in two ways. Hex-key encryption is decrypted independently with the platform's
 * AES/CTR cipher to pin the scheme, and the Base64 pair round-trips under one key from
 * getNumericSegment and not under another.
 */
package com.skt.core.benefit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/** The encryption secured requests and the stored auto-login id rest on. */
@RunWith(RobolectricTestRunner.class)
public class AesCipherTest {

    // the session key as the key exchange hands it: AES-128 in 32 hex characters
    private static final String SESSION_KEY = "00112233445566778899aabbccddeeff";

    @Test
    public void sessionKeyEncryptionIsAesCtrWithTheKeyAsIv() throws Exception {
        String data = "{\"mdn\":\"01012345678\"}";
        String hex = AesCipher.encryptWithHexKey(data, SESSION_KEY);

        // CTR needs no padding, so the ciphertext has as many bytes as the ASCII plaintext, and
        // hex doubles that.
        assertEquals(data.length() * 2, hex.length());
        byte[] key = AesCipher.hexToBytes(SESSION_KEY);
        Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
        // The same 16 decoded key bytes serve as both key and IV; a match here proves the scheme,
        // not just a round trip through AesCipher.
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(key));
        assertEquals(data, new String(cipher.doFinal(AesCipher.hexToBytes(hex)), StandardCharsets.UTF_8));
    }

    @Test
    public void storedIdRoundTripsUnderTheDeviceSegmentOnly() {
        String key = AesCipher.getNumericSegment(28);
        String stored = AesCipher.encryptBase64("member@example", key);

        assertEquals("member@example", AesCipher.decryptBase64(stored, key));
        // Decryption with the other segment is only required to differ from the plaintext; no
        // exception is expected.
        assertNotEquals("member@example", AesCipher.decryptBase64(stored, AesCipher.getNumericSegment(29)));
    }
}
