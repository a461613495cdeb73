/*
 * Adds three private strings to TlifeInterfaceData and exposes them only through getters. No
 * method here assigns them, so each reads null unless the object is populated from outside these
 * methods.
 */
package com.skt.core.serverinterface.data.service;

import com.skt.core.serverinterface.data.TlifeInterfaceData;

/**
 * OIDC 발급 응답 데이터 (state, client secret, nonce)
 */
public class LoginOidcIssueData extends TlifeInterfaceData {

    private String state;
    private String clientSecret;
    private String nonce;

    public String getState() {
        return state;
    }

    public String getClientSecret() {
        return clientSecret;
    }

    public String getNonce() {
        return nonce;
    }
}
