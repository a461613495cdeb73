/*
 * Policy state for a logged-in user who is not flagged as SKT. Login status, the adult flag and
 * the customer name come from the stored LoginOidcVerifyData, while the MDN and SKT answers are
 * fixed at false and card info is always a new, empty PolicyInfo. setLoginData must run before the
 * methods that use the data, as PolicyManager does when it creates the state.
 */
package com.skt.core.policy.state;

import com.skt.core.policy.info.PolicyInfo;
import com.skt.core.serverinterface.data.service.LoginOidcVerifyData;

public class LoginPolicyState extends BasePolicyState
{
	private LoginOidcVerifyData loginData;
	
	@Override
	public boolean isMdnUser()
	{
		return false;
	}
	
	@Override
	public boolean isLoggedIn()
	{
		return loginData.isLoginYn();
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
		return loginData.isAdultYn();
	}

	@Override
	public void setAdult(boolean value) {
		loginData.setAdultYn(value);
	}

	@Override
	public String getCustomerName()
	{
		return loginData.getCustNm();
	}

	public void setLoginData(LoginOidcVerifyData loginData)
	{
		this.loginData = loginData;
	}

}
