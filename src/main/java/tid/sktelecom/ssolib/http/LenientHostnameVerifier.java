/*
 * Hostname verifier set on each HTTPS connection by HttpRequestTask: it accepts any hostname while
 * SsoConstants.debugEnabled is set, and otherwise returns the platform default verifier's answer.
 */
package tid.sktelecom.ssolib.http;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import tid.sktelecom.ssolib.common.SsoConstants;

class LenientHostnameVerifier implements HostnameVerifier {
    final HttpRequestTask owner;

    LenientHostnameVerifier(HttpRequestTask owner) {
        this.owner = owner;
    }

    @Override
    public boolean verify(String hostname, SSLSession session) {
        if (SsoConstants.debugEnabled)
            return true;
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
