/*
 * Holds the mutable state of one download request behind the DownloadItem interface, starting as
 * REQ_NONE, IDLE and the kind given to the constructor. Several accessor pairs share one field:
 * path backs the path, upper content id and channel product id; paused backs the paused and series
 * flags; progress backs the progress and category type. A write through any one of these setters
 * changes what the others return, so the last write wins.
 */
package com.skt.core.downloader.download.data;

import com.skt.core.downloader.data.DownloadState;
import com.skt.core.downloader.download.request.RequestState;
import com.skt.core.downloader.download.request.RequestType;

import java.util.ArrayList;

public abstract class BaseDownloadItem implements DownloadItem {

	protected RequestType requestType = RequestType.REQ_NONE;
	protected String title;
	protected DownloadState state = DownloadState.IDLE;
	protected int progress;
	protected int count;
	protected boolean running;
	protected String path;
	protected boolean paused;
	protected String description;
	/**
	 * The NONE default never survives construction, because the only constructor overwrites it
	 * with its argument, null included.
	 */
	protected RequestState kind = RequestState.NONE;
	
	/**
	 * Stays null until setItems is called, so getItems can return null.
	 */
	private ArrayList<String> items = null;
	protected String name = "";
	protected String pid;

	public BaseDownloadItem (RequestState kind) {
		this.kind = kind;
	}

	@Override
	public RequestState getKind(){
		return this.kind;
	}
	
	@Override
	public RequestType getRequestType() {
		return this.requestType;
	}

	@Override
	public void setRequestType(RequestType nRequestType) {
		this.requestType = nRequestType;
	}

	@Override
	public String getTitle() {
		return this.title;
	}
	
	@Override
	public void setTitle(String strTitle) {
		this.title = strTitle;
	}
	
	@Override
	public void setState(DownloadState nState) {
		this.state = nState;
	}

	public int getStateCode() {
		// Dereferences state, so a prior setState(null) makes this throw NullPointerException.
		return this.state.getCode();
	}

	@Override
	public String getPid() {
		return this.pid;
	}

	@Override
	public void setPid(String strPid) {
		this.pid = strPid;
	}

	/**
	 * The channel (upper content) id is kept in path.
	 */
	@Override
	public String getUpContentId() {
		return this.path;
	}

	@Override
	public void setUpContentId(String strUpContentId) {
		// Writes path, so getPath and getChannelProductId return this id afterwards.
		this.path = strUpContentId;
	}

	public String getChannelProductId() {
		return this.path;
	}

	/**
	 * The series flag is kept in paused.
	 */
	public boolean isSeries() {
		return this.paused;
	}

	public void setSeries(boolean bSeries) {
		this.paused = bSeries;
	}

	/**
	 * The content type code (14 comic, 16 eBook) that the controller puts in progress.
	 */
	public int getCategoryType() {
		return this.progress;
	}
	
	public int getProgress() {
		return this.progress;
	}

	@Override
	public void setProgress(int nProgress) {
		// Also replaces the value that getCategoryType returns.
		this.progress = nProgress;
	}
	
	public int getCount() {
		return this.count;
	}
	
	public void setCount(int nCount) {
		this.count = nCount;
	}
	
	@Override
	public boolean getRunning() {
		return running;
	}

	public void setRunning(boolean bRunning) {
		running = bRunning;
	}
	
	@Override
	public void setItems(ArrayList<String> nList) {
		// Stores the caller's list reference, so later changes to that list show through getItems.
		items = nList;
	}
	
	@Override
	public ArrayList<String> getItems() {
		return items;
	}
	
	@Override
	public String getPath() {
		return this.path;
	}

	@Override
	public void setPath(String strPath) {
		// Overwrites the upper content id and channel product id as well.
		this.path = strPath;
	}
	
	@Override
	public boolean getPaused() {
		return this.paused;
	}
	
	@Override
	public void setPaused(boolean bPaused) {
		// Also changes the result of isSeries.
		this.paused = bPaused;
	}
	
	public String getDescription() {
		return this.description;
	}
	
	public void setDescription(String description) {
		this.description = description;
	}
}
