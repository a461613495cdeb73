/*
 * Contract for one download request: the context it runs in, its RequestState, the DownloadItem it
 * concerns and the type that item reports, a product id, and an attached DownloadState.
 */
package com.skt.core.downloader.download.request;

import android.content.Context;

import com.skt.core.downloader.data.DownloadState;
import com.skt.core.downloader.download.data.DownloadItem;

public interface Request {
	
	// Context
	public void setContext(Context context);
	
	public Context getContext();
	
	// Request state
	public void setState(RequestState state);
	
	public RequestState getState();
	
	public RequestType getRequestType();

	// Download item
	public void setItem(DownloadItem item);
	
	public DownloadItem getItem();
	
	public void setProductId(String productId);
	
	public String getProductId();
	
	public void setDataItem(DownloadState dataItem);
	
	public DownloadState getDataItem();
	
}
