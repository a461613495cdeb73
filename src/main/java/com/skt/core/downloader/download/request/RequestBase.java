/*
 * Plain holder that implements Request with mutable fields, which subclasses set directly, as the
 * item-based request does in its constructor.
 */
package com.skt.core.downloader.download.request;

import android.content.Context;

import com.skt.core.downloader.data.DownloadState;
import com.skt.core.downloader.download.data.DownloadItem;

public class RequestBase implements Request {
	
	protected Context context;
	protected RequestState state;
    protected DownloadState dataItem; 
	protected DownloadItem  item;
	protected String productId;
	
	/**
	 * A new request starts with no item or product id and with state NONE; context and dataItem
	 * stay null until they are set.
	 */
	public RequestBase() {
		item = null;
		productId = null;
		state = RequestState.NONE;
	}


	public Context getContext() {
		return context;
	}


	public void setContext(Context oContext) {
		context = oContext;
	}


	public RequestState getState() {
		return state;
	}


	public void setState(RequestState nState) {
		state = nState;
	}


	public RequestType getRequestType() {
		// The type comes from the attached item, and REQ_NONE is returned when no item is set.
		RequestType reqType = RequestType.REQ_NONE;
		if (item != null) {
			reqType = item.getRequestType();
		}
		
		return reqType;
	}



	public DownloadItem getItem() {
		return item;
	}


	public void setItem(DownloadItem oItem) {
		item = oItem;
	}


	public void setProductId(String productId) {
		this.productId = productId;		
	}


	public String getProductId() {
		return productId;
	}


	@Override
	public void setDataItem(DownloadState oDataItem) {
		dataItem = oDataItem;		
	}


	@Override
	public DownloadState getDataItem() {
		return dataItem;
	}
}
