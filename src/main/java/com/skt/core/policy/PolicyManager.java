/*
 * A lazily created singleton that chooses one PolicyState implementation from the login
 * verification data and forwards every user query to it. getInstance(loginData) has to run before
 * getExistingInstance, which otherwise throws IllegalAccessException. Once the instance exists,
 * later getInstance calls ignore their argument, so switching users requires updatePolicyState or
 * release first. release drops the state and the instance, so the next getInstance builds a new
 * one.
 */
package com.skt.core.policy;

import com.skt.common.log.Logger;
import com.skt.core.policy.info.PolicyInfo;
import com.skt.core.policy.state.GuestPolicyState;
import com.skt.core.policy.state.LoginPolicyState;
import com.skt.core.policy.state.MdnPolicyState;
import com.skt.core.policy.state.PolicyState;
import com.skt.core.policy.state.SktPolicyState;
import com.skt.core.serverinterface.data.service.LoginOidcVerifyData;

public final class PolicyManager
{
	public static boolean enabled = false;

	private static PolicyManager instance = null;
	private PolicyState policyState = null;
	
	private PolicyManager(LoginOidcVerifyData loginData)
	{
		Logger.verbose(">> [API] PolicyManager()");
		updatePolicyState(loginData);		
	}
		
	public static PolicyManager getInstance(LoginOidcVerifyData loginData)
	{
		Logger.verbose(">> [API] newInstance()");
		if (instance == null)
		{
			instance = new PolicyManager(loginData);
		}
		return instance;
	}
		
	public static PolicyManager getExistingInstance() throws IllegalAccessException
	{
		if (instance == null)
		{
			throw new IllegalAccessException("First step is newInstance...");
		}
		return instance;		
	}
	
	public static void release()
	{
		if (instance != null)
		{
			instance.clearState();
			instance = null;
		}
	}	
	
	private void clearState()
	{
		policyState = null;
	}
	
	/**
	 * The MDN flag comes first: when isMdnUser is true the result is MdnPolicyState, whatever the
	 * login and SKT flags say. Otherwise a user who is not logged in gets GuestPolicyState, a
	 * logged-in SKT user gets SktPolicyState, and any other logged-in user gets LoginPolicyState.
	 * Every state except the guest one keeps loginData.
	 */
	public void updatePolicyState( LoginOidcVerifyData loginData )
	{
		boolean isSkt = loginData.getSktYn();
		boolean isMdn = loginData.isMdnUser();
		boolean isLoggedIn = loginData.isLoginYn(); 
	
		if ( isMdn )
		{
			policyState = new MdnPolicyState();			
			((MdnPolicyState)policyState).setLoginData(loginData);
		}
		else {
			if ( !isLoggedIn )
				policyState = new GuestPolicyState();
			else {
				if ( isSkt ) 
				{
					policyState = new SktPolicyState();
					((SktPolicyState)policyState).setLoginData(loginData);
				}
				else {
					policyState = new LoginPolicyState();			
					((LoginPolicyState)policyState).setLoginData(loginData);
				}
			}				
		}		
	}

	public boolean isMdnUser()
	{
		return policyState.isMdnUser();
	}

	public boolean isLoggedIn()
	{
		return  policyState.isLoggedIn();
	}
	
	/**
	 * Worked out from the state's answers, not from its type, so a LoginPolicyState whose
	 * loginData reports isLoginYn false also counts as a guest.
	 */
	public boolean isGuest()
	{
		return !policyState.isMdnUser() && !policyState.isLoggedIn();
	}
	
	public boolean isSkt()
	{
		return policyState.isSkt();
	}

	public PolicyInfo getTcardInfo()
	{		
		return policyState.getTcardInfo();
	}
	
	public boolean isAdult()
	{
		return policyState.isAdult();
	}
	
	public void setAdult(boolean adult)
	{
		policyState.setAdult(adult);
	}
	
	public String getCustomerName()
	{
		return policyState.getCustomerName();		
	}
}
