package com.skt.core.downloader.download.request;

import android.text.TextUtils;

import com.skt.core.downloader.download.data.DownloadItem;

/**
 * Request built from a single item. The item's kind becomes the request state and its pid the
 * product id.
 */
public class ItemRequest extends RequestBase {
	
	public ItemRequest(DownloadItem oItem) {
		if (oItem == null) {
			throw new IllegalArgumentException("IllegalArgumentException... Plz parameter check...oItem is null......");
		}		
		// Throws for a null item or for a non-batch kind whose title is empty.
		if (!isValid(oItem)) {
			throw new IllegalArgumentException("IllegalArgumentException... Plz parameter check...");
		}
		
		String strPid = oItem.getPid();
		
		// Set directly rather than by the constructor defaults, so NONE is replaced by the item's
		// kind.
		state = oItem.getKind();
		productId = strPid;
		
		setItem(oItem);
	}
	
	private boolean isValid(DownloadItem oItem) {
		boolean bIsVaild = false;
		
		if (oItem != null) {
			// Batch kinds act on many items and need no pid, so their product id may be null or
			// empty.
			switch (oItem.getKind()) {
			case PARTCANCEL:
				bIsVaild = true;
				break;
			case PARTRESUME:
				bIsVaild = true;
				break;
			case PARTSTOP:
				bIsVaild = true;
				break;
			case WITHDRAWCANCEL:
				bIsVaild = true;
				break;
			// Every other kind needs a non-empty pid, since it becomes the product id.
			default:
				String strPid = oItem.getPid();
				if (!(strPid == null || (strPid != null && TextUtils.isEmpty(strPid)))) {
					bIsVaild = true;
				} else {
					bIsVaild = false;
				}
			}
		}
				
		return bIsVaild;
	}
}
