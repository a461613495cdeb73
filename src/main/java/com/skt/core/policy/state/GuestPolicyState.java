/*
 * Gives fixed policy answers for a signed-out user: not logged in, isMdnUser and isSkt false, a
 * blank customer name, and a new PolicyInfo on each getTcardInfo call. Only the adult flag can
 * change, through setAdult.
 */
package com.skt.core.policy.state;

import com.skt.core.policy.info.PolicyInfo;

/**
 * 로그인하지 않은 사용자 (MDN 사용자 아님)
 */
public class GuestPolicyState extends BasePolicyState
{
	/**
	 * Held per instance and starts false until setAdult is called.
	 */
	private boolean adult = false;

	@Override
	public boolean isMdnUser()
	{
		return false;
	}

	@Override
	public boolean isLoggedIn()
	{
		return false;
	}

	@Override
	public boolean isSkt()
	{
		return false;
	}

	@Override
	public PolicyInfo getTcardInfo()
	{
		return new PolicyInfo();
	}

	@Override
	public boolean isAdult()
	{
		return adult;
	}

	@Override
	public void setAdult(boolean value) {
		adult = value;
	}

	@Override
	public String getCustomerName()
	{
		return "";
	}
}
