/*
 * Carries the TLIFE_BENEFIT_SAVE parameters: deal code, product id, user id and memo are set once
 * by the constructor, while gift message and receiver id start empty and change only through
 * setters.
 */
package com.skt.core.serverinterface.command.benefit;

import com.skt.core.serverinterface.command.BaseRequest;
import com.skt.core.serverinterface.command.Commands.Command;
import com.skt.core.serverinterface.data.benefit.BenefitSaveData;
import com.skt.core.serverinterface.data.common.ESelectDealCode;

public class BenefitSaveRequest extends BaseRequest<BenefitSaveData> {
	
	private String productId = "";
	private String memo = "";
	private String giftMessage = "";
	private String userId = "";
	private ESelectDealCode dealCode;
	private String receiverId = "";
	
	/**
	 * The argument order is dealCode, productId, userId, memo, and a null dealCode is stored as
	 * given.
	 */
	public BenefitSaveRequest(ESelectDealCode dealCode, String productId, String userId, String memo){
		this.command = Command.TLIFE_BENEFIT_SAVE;
		this.dealCode = dealCode;
		this.productId = productId;
		this.userId = userId;
		this.memo = memo;
	}
	
	
	public String getGiftMessage() {
		return giftMessage;
	}


	/**
	 * Writes giftMessage, the value that getGiftMessage returns.
	 */
	public void setMissionId(String giftMessage) {
		this.giftMessage = giftMessage;
	}


	public ESelectDealCode getDealCode() {
		return dealCode;
	}

	public String getProductId(){
		return productId;
	}
	
	public String getUserId() {
		return userId;
	}

	public String getMemo() {
		return memo;
	}


	public String getReceiverId() {
		return receiverId;
	}


	/**
	 * Writes receiverId, the value that getReceiverId returns.
	 */
	public void setSeriesContentId(String receiverId) {
		this.receiverId = receiverId;
	}

}
