/*
 * Carries the TLIFE_BENEFIT_DETAIL parameters: benefit id, product name, page, coupon code and the
 * purchased and subscribed flags, with results typed as BenefitDetailData. Fields start with
 * defaults and are filled through setters after construction.
 */
package com.skt.core.serverinterface.command.benefit;

import com.skt.core.serverinterface.command.BaseRequest;
import com.skt.core.serverinterface.command.Commands.Command;
import com.skt.core.serverinterface.data.benefit.BenefitDetailData;

public class BenefitDetailRequest extends BaseRequest<BenefitDetailData> {
	
	/**
	 * The string fields default to empty, so their getters return an empty string, not null, until
	 * set.
	 */
	private String benefitId = "";
	private String productName = "";
	private int page = 0;
	/**
	 * Unlike the other strings, couponCode stays null until it is set.
	 */
	private String couponCode;
	private boolean purchased;
	private boolean subscribed;
	
	public BenefitDetailRequest(){
		this.command = Command.TLIFE_BENEFIT_DETAIL;
	}
	
	public String getBenefitId() {
		return benefitId;
	}

	public void setBenefitId(String benefitId) {
		this.benefitId = benefitId;
	}

	public void setProductName(String productName){
		this.productName = productName;
	}
	
	public String getProductName(){
		return productName;
	}

	public int getPage() {
		return page;
	}

	public void setPage(int page) {
		this.page = page;
	}
	
	public String getCouponCode() {
		return couponCode;
	}

	public void setCouponCode(String couponCode) {
		this.couponCode = couponCode;
	}

	public boolean isPurchased() {
		return purchased;
	}

	public boolean isSubscribed() {
		return subscribed;
	}

	public void setSubscribed(boolean subscribed) {
		this.subscribed = subscribed;
	}
}
