/*
 * Carries one download's stored record on top of the series list info it extends: pid, status,
 * retry limits, sizes, save path, flags and last update time. Accessors are plain reads and writes
 * with no checks, so the DownloadState status and the numeric stateCode are stored separately and
 * nothing here keeps them in agreement. Likewise currentSize is not bounded by totalSize.
 */
package com.skt.core.downloader.download.data;

import com.skt.core.downloader.data.DownloadState;
import com.skt.core.serverinterface.data.benefit.CommonSeriesListInfo;

public class DownloadData extends CommonSeriesListInfo {

	protected String pid;
	
	protected String upContentNm;
	
	protected DownloadState status = DownloadState.IDLE;
	
	/**
	 * Starts at 0 and this class has no setter for it, so getRetryCount returns 0 unless a
	 * subclass writes the field.
	 */
	protected int retryCount = 0;
	protected int maxCount = 0;
	
	/**
	 * Sizes are long, so values above the int limit of 2147483647 still fit.
	 */
	protected long currentSize;
	
	protected long totalSize;
	
	protected int stateCode;
	
	protected String savePath;
	
	protected boolean completed;
	
	protected boolean hidden;
	
	protected int priority;
	
	/**
	 * Stays 0 until setLastUpdateTime is called.
	 */
	protected long lastUpdateTime = 0;
	
	protected int mode = 0;
	
	protected boolean active;
	
	protected boolean ready = false;

	
	public boolean getActive() {
		return this.active;
	}
	
	public void setActive(boolean active) {
		this.active = active;
	}
	
	public String getPid() {
		return this.pid;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}

	@Override
	public String getUpContentNm() {
		return this.upContentNm;
	}
	
	@Override
	public void setUpContentNm(String upContentNm) {
		this.upContentNm = upContentNm;
	}
	
	public int getPriority() {
		return this.priority;
	}

	public void setPriority(int priority) {
		this.priority = priority;
	}

	public boolean getCompleted() {
		return this.completed;
	}
	
	public void setCompleted(boolean complete) {
		this.completed = complete;
	}
	
	public DownloadState getStatus() {
		
		// A null status is replaced with IDLE and written back, so later reads see IDLE as well.
		if(status == null)
			status = DownloadState.IDLE;
		
		return this.status;
	}

	public void setStatus(DownloadState status) {
		this.status = status;
	}
	
	public int getRetryCount() {
		return this.retryCount;
	}

	public int getMaxCount() {
		return this.maxCount;
	}
	
	public void setMaxCount(int maxCount) {
		this.maxCount = maxCount;
	}
	
	public long getCurrentSize() {
		return currentSize;
	}

	public void setCurrentSize(long currentSize) {
		this.currentSize = currentSize;
	}

	public long getTotalSize() {
		return this.totalSize;
	}
	
	public void setTotalSize(long totalSize) {
		this.totalSize = totalSize;
	}
	
	public int getStateCode() {
		// Independent of status; setStatus does not change this value.
		return this.stateCode;
	}
	
	public void setStateCode(int stateCode) {
		this.stateCode = stateCode;
	}
	
	public String getSavePath() {
		return this.savePath;
	}
	
	public void setSavePath(String savePath) {
		this.savePath = savePath;
	}
	
	public void setHidden(boolean hidden) {
		this.hidden = hidden;
	}

	public long getLastUpdateTime() {
		return this.lastUpdateTime;
	}

	public void setLastUpdateTime(long lastUpdateTime) {
		this.lastUpdateTime = lastUpdateTime;
	}
	
}
