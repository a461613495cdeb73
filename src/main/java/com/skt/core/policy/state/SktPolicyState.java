/*
 * Policy state for a logged-in SKT user, and the only state that holds real card info.
 * setLoginData stores the login data and at once copies its card and customer fields into a
 * PolicyInfo. getTcardInfo therefore returns null until setLoginData has run and a snapshot
 * afterwards, and setAdult changes the login data but not that snapshot.
 */
package com.skt.core.policy.state;

import com.skt.core.policy.info.PolicyInfo;
import com.skt.core.serverinterface.data.service.LoginOidcVerifyData;

public class SktPolicyState extends BasePolicyState
{
	private LoginOidcVerifyData loginData;
	private PolicyInfo tcardInfo;
	
	@Override
	public boolean isMdnUser()
	{
		return false;
	}

	@Override
	public boolean isLoggedIn()
	{
		// Always true, whatever the login data's isLoginYn says, because PolicyManager builds this
		// state only for users who are logged in.
		return true;
	}

	@Override
	public boolean isSkt()
	{
		return true;
	}

	@Override
	public PolicyInfo getTcardInfo()
	{
		return tcardInfo;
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
		buildTcardInfo();
	}
	
	/**
	 * Rebuilt on every setLoginData call, so a new PolicyInfo replaces the previous one instead of
	 * the old one being updated.
	 */
	private void buildTcardInfo()
	{
		tcardInfo = new PolicyInfo();
		tcardInfo.setTcardIssueYn(loginData.getTcardIssueYn());
		tcardInfo.setTcardNo(loginData.getTcardNo());
		tcardInfo.setGradeCd(loginData.getGradeCd());
		tcardInfo.setRemainAmt(loginData.getRemainAmt());
		tcardInfo.setTypeCd(loginData.getTypeCd());
		tcardInfo.setCustNm(loginData.getCustNm());
		tcardInfo.setSvcMdn(loginData.getSvcMdn());
	}	
}
