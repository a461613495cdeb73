/*
 * Policy state for an MDN user: it reports itself as MDN and SKT but not logged in, reads and
 * writes the adult flag through the stored login data, and returns a new, empty PolicyInfo. The
 * customer name does not come from the login data; it is the MDN that DeviceInfo reads from the
 * device using the application context.
 */
package com.skt.core.policy.state;

import android.content.Context;

import com.skt.common.utility.DeviceInfo;
import com.skt.core.app.ApplicationCore;
import com.skt.core.policy.info.PolicyInfo;
import com.skt.core.serverinterface.data.service.LoginOidcVerifyData;

public class MdnPolicyState extends BasePolicyState
{
	/**
	 * Package-private, unlike the matching field in the other states; setLoginData must set it
	 * before isAdult or setAdult is called.
	 */
	LoginOidcVerifyData loginData;

	@Override
	public boolean isMdnUser()
	{
		return true;
	}
	
	@Override
	public boolean isLoggedIn()
	{
		return false;
	}

	@Override
	public boolean isSkt()
	{
		return true;
	}

	@Override
	public PolicyInfo getTcardInfo()
	{
		return new PolicyInfo();
	}
	
	@Override
	public boolean isAdult()
	{
		return loginData.isAdultYn();
	}

	@Override
	public void setAdult(boolean value) {
		loginData.setAdultYn(value);
	}

	@Override
	public String getCustomerName()
	{
		Context ctx = ApplicationCore.getContext();
		String mdn = DeviceInfo.getMdn(ctx); 
		return mdn;
	}

	public void setLoginData(LoginOidcVerifyData loginData)
	{
		this.loginData = loginData;
	}
}
