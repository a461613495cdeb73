/*
 * Carries a contents main response: category entries, basic offers, TV channel entries and one
 * music channel holder, each stored and returned by reference through plain setters and getters
 * with no copying or checks.
 */
package com.skt.core.serverinterface.data.main.contents;

import com.skt.core.serverinterface.data.common.BenefitInfo;
import com.skt.core.serverinterface.data.common.CommonInterfaceData;
import com.skt.core.serverinterface.data.common.MusicChannelListInfo;
import com.skt.core.serverinterface.data.common.TvChannelListInfo;
import com.skt.core.serverinterface.data.main.CommonCategoryListInfo;

import java.util.List;

public class ContentsMainData extends CommonInterfaceData
{

	protected List<CommonCategoryListInfo> categoryList = null;

	//베이직 오퍼 리스트
	protected List<BenefitInfo> basicOfferList = null;

	protected List<TvChannelListInfo> tvChannelList;

	/**
	 * A single holder rather than a list; it and tvChannelList have no initializer, so both are
	 * null until their setters run.
	 */
	protected MusicChannelListInfo musicChannelList;

	public List<CommonCategoryListInfo> getCategoryList()
	{
		return categoryList;
	}

	public void setCategoryList( List<CommonCategoryListInfo> CategoryList )
	{
		this.categoryList = CategoryList;
	}

	/**
	 * getBeList and setBeList are the only accessors of basicOfferList.
	 */
	public List<BenefitInfo> getBeList()
	{
		return basicOfferList;
	}

	public void setBeList( List<BenefitInfo> BeList )
	{
		this.basicOfferList = BeList;
	}

	public List<TvChannelListInfo> getTvChannelList() {
		return tvChannelList;
	}

	public void setTvChannelList(List<TvChannelListInfo> tvChannelList) {
		this.tvChannelList = tvChannelList;
	}

	public MusicChannelListInfo getMusicChannelList() {
		return musicChannelList;
	}

	public void setMusicChannelList(MusicChannelListInfo musicChannelList) {
		this.musicChannelList = musicChannelList;
	}
}
