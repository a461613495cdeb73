/*
 * A plain mutable holder of card and customer fields, with getters and setters. SktPolicyState
 * fills one from the login data, while the other states return a fresh instance whose strings are
 * null and whose numbers are 0.
 */
package com.skt.core.policy.info;

public class PolicyInfo
{
	protected boolean tcardIssueYn;
	protected String tcardNo;
	protected String gradeCd;
	/**
	 * Reached through getRemainAmt and setRemainAmt; serviceMdn and customerName also use accessor
	 * names that differ from their field names.
	 */
	protected int remainAmount;
	protected int typeCd;
	protected String serviceMdn;
	protected String customerName;
	
	public boolean isTcardIssueYn()
	{
		return tcardIssueYn;
	}
	public void setTcardIssueYn(boolean tcardIssueYn)
	{
		this.tcardIssueYn = tcardIssueYn;
	}
	public String getTcardNo()
	{
		return tcardNo;
	}
	public void setTcardNo(String tcardNo)
	{
		this.tcardNo = tcardNo;
	}
	public int getTypeCd()
	{
		return typeCd;
	}
	public void setTypeCd(int typeCd)
	{
		this.typeCd = typeCd;
	}
	public String getGradeCd()
	{
		return gradeCd;
	}
	public void setGradeCd(String gradeCd)
	{
		this.gradeCd = gradeCd;
	}
	public int getRemainAmt()
	{
		return remainAmount;
	}
	public void setRemainAmt(int remainAmount)
	{
		this.remainAmount = remainAmount;
	}
	public String getSvcMdn()
	{
		return serviceMdn;
	}
	public void setSvcMdn(String serviceMdn)
	{
		this.serviceMdn = serviceMdn;
	}
	public String getCustNm()
	{
		return customerName;
	}
	public void setCustNm(String customerName)
	{
		this.customerName = customerName;
	}

}
