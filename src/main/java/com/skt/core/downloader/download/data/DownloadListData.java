/*
 * Extends DownloadData with list selection, index and count, defaulting to false and 0.
 */
package com.skt.core.downloader.download.data;

public class DownloadListData extends DownloadData {

	private boolean selected = false;
	
	private int listIndex = 0;
	
	private int listCount = 0;
	
}
