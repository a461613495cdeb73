/*
 * Decides whether a TLS server chain is accepted. It checks that each certificate is signed by the
 * next one, then matches the RSA modulus of the last certificate against a fixed list of hex
 * moduli. When SsoConstants.debugEnabled is set, checkServerTrusted accepts without checking.
 * Otherwise any failure ends in a CertificateException.
 */
package tid.sktelecom.ssolib.manager;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPublicKey;

import javax.net.ssl.X509TrustManager;

import tid.sktelecom.ssolib.common.RsaUtil;
import tid.sktelecom.ssolib.common.SsoConstants;
import tid.sktelecom.ssolib.common.SsoLogger;

public class ServerKeyTrustManager implements X509TrustManager {

	@Override
	public void checkClientTrusted(X509Certificate[] chain, String authType) {
		SsoLogger.logDebug("checkClientTrusted");

	}

	@Override
	public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
		SsoLogger.logDebug("checkServerTrusted");

		// SDK debug모드 인증서 pass skip on
		if(!SsoConstants.debugEnabled){
			if (chain == null) {
				throw new CertificateException("checkServerTrusted: X509Certificate array is null");
			}

			// chainKey is the index of the last certificate. For a chain of three it is 2, so the
			// loop checks 0 against 1 and 1 against 2, and certificate 2 is the one whose key is
			// pinned. A one-certificate chain skips the loop and is judged by the pin alone.
			int chainKey = chain.length - 1;
			if (chainKey < 0) {
				throw new CertificateException("checkServerTrusted: X509Certificate is empty");
			}
			
			boolean result = false;
			try{
				// 각 인증서가 다음 인증서의 키로 서명되었는지 확인
				for(int i = 0; i < chainKey; i++){
					chain[i].checkValidity();
					// Every certificate past the first that signs another must be a CA, because
					// getBasicConstraints returns -1 for non-CA certificates.
					if(i > 0 && chain[i].getBasicConstraints() < 0){
						throw new CertificateException("checkServerTrusted: issuer is not a CA");
					}
					chain[i].verify(chain[i + 1].getPublicKey());
				}

				RSAPublicKey rsaPublicKey = (RSAPublicKey)chain[chainKey].getPublicKey();
				String keyModule = RsaUtil.toHex(RsaUtil.getKeySpec(rsaPublicKey).getModulus().toByteArray());
	
				// BigInteger.toByteArray adds a leading zero byte when the top bit of the modulus
				// is set, so a "00" hex prefix is dropped before comparing.
				if(keyModule.startsWith("00"))
					keyModule = keyModule.substring(2);
	
				// The comparison ignores case, so hex in either case matches the list entries.
				for(String key : trustedModuli){
					if(key.equalsIgnoreCase(keyModule)){
						result = true;
						break;
					}
				}
	
			}catch(Exception e){}
	
	
			// Any exception in the block above, including the CA and signature errors thrown
			// there, is caught, leaves result false and ends here.
			if(!result){
				throw new CertificateException("checkServerTrusted failed");
			}
		}
		
	}

	@Override
	public X509Certificate[] getAcceptedIssuers() {
		SsoLogger.logDebug("X509Certificate");
		// The empty array names no accepted issuers.
		return new X509Certificate[0];
	}

	// 신뢰하는 서버 공개키의 modulus (hex)
	private static String[] trustedModuli = {
		"AF240808297A359E600CAAE74B3B4EDC7CBC3C451CBB2BE0FE2902F95708A364851527F5F1ADC831895D22E8" +
		"2AAAA642B38FF8B955B7B1B74BB3FE8F7E0757ECEF43DB66621561CF600DA4D8DEF8E0C362083D5413EB49CA595" +
		"48526E52B8F1B9FEBF5A191C23349D843636A524BD28FE870514DD189697BC770F6B3DC1274DB7B5D4B56D396B" +
		"F1577A1B0F4A225F2AF1C926718E5F40604EF90B9E400E4DD3AB519FF02BAF43CEEE08BEB378BECF4D7ACF2F6F0" +
		"3DAFDD759133191D1C40CB7424192193D914FEAC2A52C78FD50449E48D6347883C6983CBFE47BD2B7E4FC595AE0" +
		"E9DD4D143C06773E314087EE53F9F73B8330ACF5D3F3487968AEE53E82515"
	};
}
