/*
 * Handles the reply to the RSA public-key request by parsing it into an AuthResponse. When the
 * reply has no error, it stores the key id, modulus and exponent in encrypted preferences, where
 * the request builders later read them. It clears the shared HTTP client and logs timing from the
 * given start time. It always ends by calling the wrapped listener with "OK" on success or "FAIL"
 * otherwise, passing no data.
 */
package tid.sktelecom.ssolib;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import tid.sktelecom.ssolib.common.SsoConstants;
import tid.sktelecom.ssolib.common.SsoLogger;
import tid.sktelecom.ssolib.http.ResultDispatcher;
import tid.sktelecom.ssolib.model.AuthResponse;
import tid.sktelecom.ssolib.repository.PreferenceStore;

final class KeyFetchCallback implements ResultDispatcher.ResultListener {
    final PreferenceStore prefs;
    final long startTime;
    final SSOInterface.AuthListener callback;

    KeyFetchCallback(PreferenceStore prefs, long startTime,
                     SSOInterface.AuthListener callback) {
        this.prefs = prefs;
        this.startTime = startTime;
        this.callback = callback;
    }

    @Override
    public void onResult(String resultCode, String resultData) {
        // Cleared first, on every path.
        SSOInterface.httpClient = null;

        boolean success = false;
        if ("OK".equals(resultCode)) {
            try {
                Gson gson = new Gson();
                AuthResponse resp = null;
                try {
                    resp = gson.fromJson(resultData, AuthResponse.class);
                } catch (JsonSyntaxException e) {
                    SsoLogger.logError(e.getMessage());
                }
                // An empty error string counts as success. An unparsable body leaves resp null and
                // falls through as failure.
                if (resp != null && (resp.getError() == null || "".equals(resp.getError()))) {
                    prefs.putEncrypted("PREF_RSA_KID", resp.getKid());
                    prefs.putEncrypted("PREF_RSA_MODULUS", resp.getModulus());
                    prefs.putEncrypted("PREF_RSA_EXPONENT", resp.getPublicExponent());
                    success = true;
                }
            } catch (NullPointerException e) {
                SsoLogger.logError(e.getMessage());
            }
        }

        if (success) {
            SsoLogger.logPerformance(SsoConstants.perfLogTag, "API Call",
                    "success", SSOInterface.packageName, "/auth/api/v1/keys.do,"
                            + (System.currentTimeMillis() - startTime));
            callback.onAuthResult("OK", null);
        } else {
            SsoLogger.logPerformance(SsoConstants.perfLogTag, "API Call",
                    "fail", SSOInterface.packageName, "/auth/api/v1/keys.do,"
                            + (System.currentTimeMillis() - startTime));
            callback.onAuthResult("FAIL", null);
        }
    }
}
