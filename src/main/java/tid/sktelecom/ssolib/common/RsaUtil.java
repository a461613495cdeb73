/*
 * Builds RSA public keys from base64url modulus and exponent strings, encrypts UTF-8 text with
 * PKCS#1 v1.5 padding into base64url, and converts bytes to hex. createPublicKey turns each
 * component into a decimal string with decodeToDecimal and then back into a BigInteger. Failures
 * are logged and rethrown as plain Exception carrying only the message.
 */
package tid.sktelecom.ssolib.common;

import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.RSAPublicKeySpec;

import javax.crypto.Cipher;

public class RsaUtil {

	/**
	 * Reads the decoded bytes as an unsigned big-endian integer and returns it in decimal.
	 */
	public static String decodeToDecimal(String value) {
		byte[] bytes = Base64UrlCodec.decode(value);
		byte[] signed; 
		// prepend a zero byte so the value stays positive
		if (bytes[0] < 0) {
			// For example, the single byte 0x80 would read as -128; with the zero byte in front it
			// reads as 128. An empty decoded array makes bytes[0] throw.
			signed = new byte[bytes.length + 1];
			signed[0] = 0;
			System.arraycopy(bytes, 0, signed, 1, bytes.length);
		}
		else {
			signed = new byte[bytes.length];
			System.arraycopy(bytes, 0, signed, 0, bytes.length);
		}
		BigInteger bigInteger = new BigInteger(signed);
		return bigInteger.toString();
	}

	/**
	 * PKCS#1 v1.5 padding limits the UTF-8 plaintext to the key length in bytes minus 11, for
	 * example 245 bytes for a 2048-bit key.
	 */
	public static String encrypt(String text, PublicKey key) throws Exception {
		byte[] cipherText = null;
		try {
			byte[] plainText = text.getBytes("UTF-8");
			final Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
			cipher.init(Cipher.ENCRYPT_MODE, key);
			cipherText = cipher.doFinal(plainText);
			return Base64UrlCodec.encode(cipherText);
		} catch (Exception e) {
			SsoLogger.logError(e.getMessage());
			throw new Exception(e.getMessage());
		}
	}

	/**
	 * Null or empty input gives null. Otherwise each byte gives two lowercase digits, masked to
	 * 0-255 and left-padded, so {0x0A, -1} gives "0aff".
	 */
	public static String toHex(byte[] buf) {
		if (buf == null || buf.length == 0) {
			return null;
		}
		final StringBuffer result = new StringBuffer(2 * buf.length);
		for (final byte element : buf) {
			String temp = "0" + Integer.toHexString(0xFF & element);
			result.append(temp.substring(temp.length() - 2));
		}
		return result.toString();
	}

	public static PublicKey createPublicKey(String publickeyModulus, String publickeyExponent) throws Exception {
		try {
			BigInteger bigIntModulus = new BigInteger(decodeToDecimal(publickeyModulus));
			BigInteger bigIntExponent = new BigInteger(decodeToDecimal(publickeyExponent));
			return KeyFactory.getInstance("RSA").generatePublic(new RSAPublicKeySpec(bigIntModulus, bigIntExponent));
		} catch (Exception e) {
			SsoLogger.logError(e.getMessage());
			throw new Exception(e.getMessage());
		}
	}

	/**
	 * Recovers the modulus and exponent of an existing RSA public key.
	 */
	public static RSAPublicKeySpec getKeySpec(PublicKey publicKey) throws Exception {
		try {
			return KeyFactory.getInstance("RSA").getKeySpec(publicKey, RSAPublicKeySpec.class);
		} catch (Exception e) {
			SsoLogger.logError(e.getMessage());
			throw new Exception(e.getMessage());
		}
	}

}
