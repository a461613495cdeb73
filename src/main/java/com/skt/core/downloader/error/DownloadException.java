/*
 * Carries a numeric download error code and its own message: the no-argument form keeps code -1
 * and a null message, and the code-only form an empty message.
 */
package com.skt.core.downloader.error;

public class DownloadException extends Exception {
	private int errorCode = -1;
	private int defaultCode = -1;
	private String message;

	public DownloadException() {
		this.errorCode = defaultCode;
	}

	public DownloadException(int errorCode) {
		this.errorCode = errorCode;
		this.message = "";
	}

	public DownloadException(int errorCode, String message) {
		this.errorCode = errorCode;
		this.message = message;
	}

	public int getCode() {
		return this.errorCode;
	}

	@Override
	public String getMessage() {
		return this.message;
	}
}
