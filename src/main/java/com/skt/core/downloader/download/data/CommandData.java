/*
 * Extends DownloadData with command type, value and index, defaulting to -1, empty, -1.
 */
package com.skt.core.downloader.download.data;

public class CommandData extends DownloadData {

	private int commandType = -1;
	private String commandValue = "";
	private int commandIndex = -1;
	
}
