/*
 * Fixes TLIFE_BENEFIT_SERIES as the command and holds a series id, a count and a sort order, all
 * set once in the constructor, with results typed as BenefitSeriesData.
 */
package com.skt.core.serverinterface.command.benefit;

import com.skt.core.serverinterface.command.BaseRequest;
import com.skt.core.serverinterface.command.Commands.Command;
import com.skt.core.serverinterface.data.benefit.BenefitSeriesData;

public class BenefitSeriesRequest extends BaseRequest<BenefitSeriesData>{
	
	private int seriesId = 0;
	private int count = 0;
	private String sort = "";
	
	/**
	 * The argument order is seriesId, count, then sort.
	 */
	public BenefitSeriesRequest(int seriesId, int count, String sort){
		this.command = Command.TLIFE_BENEFIT_SERIES;
		this.seriesId = seriesId;
		this.sort = sort;
		this.count = count;
	}
	
	public int getSeriesId() {
		return seriesId;
	}

	public int getCount() {
		return count;
	}

	public String getSort() {
		return sort;
	}

}
