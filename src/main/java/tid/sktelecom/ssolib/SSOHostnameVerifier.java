/*
 * Checks a server host name for an HTTPS connection by deferring to the platform default verifier,
 * except that every host is accepted while the debug flag is set. The held SSL-check task is not
 * used by the check.
 */
package tid.sktelecom.ssolib;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import tid.sktelecom.ssolib.common.SsoConstants;

class SSOHostnameVerifier implements HostnameVerifier {
    final SSOActivity.SslCheckTask task;

    SSOHostnameVerifier(SSOActivity.SslCheckTask task) {
        this.task = task;
    }

    @Override
    public boolean verify(String hostname, SSLSession session) {
        // Host name checks are skipped while the debug flag is set.
        if (SsoConstants.debugEnabled) return true;
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
