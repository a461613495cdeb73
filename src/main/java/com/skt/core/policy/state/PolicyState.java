/*
 * The contract every user policy state fulfils, so that PolicyManager can answer user-type, adult
 * and card questions without knowing which state is active.
 */
package com.skt.core.policy.state;

import com.skt.core.policy.info.PolicyInfo;

public interface PolicyState
{
	boolean isMdnUser();
	boolean isLoggedIn();
	boolean isSkt();
	PolicyInfo getTcardInfo();
	boolean isAdult();
	void setAdult(boolean value);
	String getCustomerName();
}
