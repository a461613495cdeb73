/*
 * Builds the account signup request from a user id, an optional invite code and an agreement flag,
 * all fixed at construction and read back through getters.
 */
package com.skt.core.serverinterface.login;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.skt.core.serverinterface.command.BaseRequest;
import com.skt.core.serverinterface.command.Commands;
import com.skt.core.serverinterface.data.TlifeInterfaceData;

public class SignupRequest extends BaseRequest<TlifeInterfaceData> {

    private String userId = "";

    private String inviteCode = "";

    private boolean agreed = false;


    public SignupRequest(String userId, @Nullable String inviteCode, boolean agreed) {
        this.command = Commands.Command.TLIFE_USR_ACCOUNT_SIGNUP;
        this.userId = userId;
        // A null or empty invite code keeps the default empty string, so getInviteCode never
        // returns null; for example, passing null yields "".
        if (!TextUtils.isEmpty(inviteCode)) {
            this.inviteCode = inviteCode;
        }
        this.agreed = agreed;
    }

    public String getUserId() {
        return this.userId;
    }

    public String getInviteCode() {
        return this.inviteCode;
    }

    public boolean isAgreed() {
        return this.agreed;
    }

}
