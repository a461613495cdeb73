/*
 * Declares the accessors a download item exposes: request kind and type, title, state, progress,
 * item list, path, pause flag, pid and upper content id.
 */
package com.skt.core.downloader.download.data;

import com.skt.core.downloader.data.DownloadState;
import com.skt.core.downloader.download.request.RequestState;
import com.skt.core.downloader.download.request.RequestType;

import java.util.ArrayList;

public interface DownloadItem {
	

	public void setTitle(String strTitle);


	public void setState(DownloadState nState);
	

	public void setProgress(int nProgress);
	

	public void setItems(ArrayList<String> nList);
	

	public RequestType	getRequestType();
	

	public void setRequestType(RequestType nRequestType);
	

	public void setPath(String strPath);
	

	public void setPaused(boolean bPaused);
	

	public String getTitle();
	

	public boolean getRunning();
	

	public ArrayList<String> getItems();
	

	public String getPath();
	

	public boolean getPaused();
	
	
	public RequestState getKind();


	public String getPid();


	public void setPid(String strPid);


	/**
	 * BaseDownloadItem returns the same field here as getPath, so the two values always match
	 * there.
	 */
	public String getUpContentId();


	public void setUpContentId(String strUpContentId);
}
