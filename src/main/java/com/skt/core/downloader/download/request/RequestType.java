/*
 * Kinds of content a download request can fetch, with REQ_NONE for none.
 */
package com.skt.core.downloader.download.request;

public enum RequestType {
	
	REQ_NONE,
	REQ_DOWNLOAD_COMIC,
	REQ_DOWNLOAD_EBOOK,
	REQ_DOWNLOAD_SEED_APP;
}
