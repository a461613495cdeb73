/*
 * Checks the secured request path in one test. An AES key is RSA-encrypted with the app's own
 * public key, as the key exchange would deliver it, and handed to saveAesKeyAndKeyIndex, which
 * must leave the plain hex key and its index in SessionState. A ticket box list protocol is then
 * built, and its server URL must carry its query only in an encoding parameter. That parameter
 * decrypts under the same key back to the page, row count and inquiry type that were set.
 */
package com.skt.core.serverinterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.Uri;
import android.util.Base64;

import com.skt.core.benefit.AesCipher;
import com.skt.core.benefit.RsaKeyManager;
import com.skt.core.callback.ResultListener;
import com.skt.core.serverinterface.command.Request;
import com.skt.core.serverinterface.data.InterfaceData;
import com.skt.core.serverinterface.data.my.common.EInquireTypeCode;
import com.skt.core.serverinterface.protocol.d.a.TicketboxListProtocol;
import com.skt.core.serverinterface.sequence.InterfaceSequence;
import com.skt.core.session.SessionState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The encryption the secured protocol rests on: the key exchange's RSA-wrapped AES key is stored
 * as the session key, and secured data goes out AES/CTR-encrypted under it with its index.
 */
@RunWith(RobolectricTestRunner.class)
public class SecuredDataTest {

    @Test
    public void securedQueryRoundTripsUnderTheExchangedKey() throws Exception {
        final Context context = RuntimeEnvironment.getApplication();
        String key = "00112233445566778899aabbccddeeff";
        // what the server sends in the key exchange: the key, RSA-encrypted with the app's rsaPub
        Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        // The public key comes from RsaKeyManager as Base64 text and is decoded to X.509 bytes, so
        // recovering the key string requires that manager's matching private key.
        rsa.init(Cipher.ENCRYPT_MODE, KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(
                Base64.decode(RsaKeyManager.getInstance(context).getPublicKey(), Base64.NO_WRAP))));
        final String wrapped = Base64.encodeToString(rsa.doFinal(key.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);

        new InterfaceSequence() {
            {
                // Subclassing anonymously lets the test call saveAesKeyAndKeyIndex from an
                // instance initializer, which runs as the object is built; the sequence object
                // itself is then dropped.
                saveAesKeyAndKeyIndex(context, "7", wrapped);
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(Request<?> request) {
            }
        };
        // Equality with the plain hex string shows the save RSA-decrypted the wrapped value before
        // storing it, and the index "7" lands in getTidDeviceId.
        assertEquals(key, SessionState.getInstance().getTidSeqNo());
        assertEquals("7", SessionState.getInstance().getTidDeviceId());

        TicketboxListProtocol protocol = new TicketboxListProtocol(new ResultListener() {
            @Override
            public void onResult(InterfaceData resultData, int requestID) {
            }

            @Override
            public void onProgress(int progress, int total) {
            }
        }, context);
        protocol.setInquiryType(EInquireTypeCode.A);
        protocol.setPageNo(2);
        protocol.setRowNum(10);

        Uri url = Uri.parse(protocol.makeServerUrl());
        assertEquals("/secured/my/get/ticketbox/list/v1.0", url.getPath());
        String encoding = url.getQueryParameter("encoding");
        // The value is the cipher name, a semicolon, then the ciphertext as hex; the message shows
        // the whole value on failure.
        assertTrue(encoding, encoding.startsWith("AES/CTR/NoPadding;"));

        byte[] raw = AesCipher.hexToBytes(key);
        Cipher aes = Cipher.getInstance("AES/CTR/NoPadding");
        aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec(raw, "AES"), new IvParameterSpec(raw));
        // Only the text after the first semicolon is ciphertext; with CTR and no padding it
        // decrypts to exactly as many bytes as the query had.
        String query = new String(aes.doFinal(AesCipher.hexToBytes(encoding.substring(encoding.indexOf(';') + 1))), StandardCharsets.UTF_8);
        // The decrypted query is a bare name=value list; a dummy scheme and host in front let Uri
        // parse its parameters, so pageNo 2 comes back as "2".
        Uri decoded = Uri.parse("x://q/?" + query);
        assertEquals("2", decoded.getQueryParameter("pageNo"));
        assertEquals("10", decoded.getQueryParameter("rowNum"));
        assertEquals("A", decoded.getQueryParameter("inqTypeCd"));
    }
}
