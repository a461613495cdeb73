/*
 * Concrete BaseDownloadItem that only forwards the request kind to its parent.
 */
package com.skt.core.downloader.download.data;

import com.skt.core.downloader.download.request.RequestState;

public class DefaultDownloadItem extends BaseDownloadItem {
	
	public DefaultDownloadItem (RequestState kind) {
		super(kind);
	}
	
}
