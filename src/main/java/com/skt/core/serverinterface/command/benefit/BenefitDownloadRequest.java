/*
 * Fixes TLIFE_BENEFIT_DOWNLOAD as the command and takes url, fileName and force once in the
 * constructor; there are getters only, and results come as DownloadUrlListData.
 */
package com.skt.core.serverinterface.command.benefit;

import com.skt.core.serverinterface.command.BaseRequest;
import com.skt.core.serverinterface.command.Commands.Command;
import com.skt.core.serverinterface.data.benefit.DownloadUrlListData;

public class BenefitDownloadRequest extends BaseRequest<DownloadUrlListData> {
	
	private String url = "";
	private boolean force;
	private String fileName;
	
	
	/**
	 * A null url argument replaces the empty-string default.
	 */
	public BenefitDownloadRequest(String url, String fileName, boolean force){
		this.command = Command.TLIFE_BENEFIT_DOWNLOAD;
		this.url = url;
		this.fileName = fileName;
		this.force = force;
	}

	public String getUrl() {
		return url;
	}

	public boolean isForce() {
		return force;
	}

	public String getFileName() {
		return fileName;
	}
	
	
}
