package com.skt.core.downloader.download.data;

import com.skt.core.downloader.download.request.RequestState;
import com.skt.core.downloader.download.request.RequestType;

/**
 * Eagerly built singleton, created when the class loads.
 */
public class DownloadItemFactory {
	
	//// 싱글톤 인스턴스 생성
	private static DownloadItemFactory instance = new DownloadItemFactory();
	
	/**
	 * 싱글톤 인스턴스 획득
	 * @return 싱글톤 인스턴스
	 */
	public static DownloadItemFactory getInstance() {
		return instance;
	}

	/**
	 * 객체 생성
	 * @param requestType 생성할 객체의 용도
	 * @return 생성된 객체
	 */
	public DownloadItem	createItem(RequestType requestType, RequestState kind) {

		DownloadItem	item = null;
		
		// A null requestType throws NullPointerException here, as a Java switch on a null enum
		// does.
		switch (requestType) {
		
			//// 모든 요청 유형에 기본 다운로드 아이템 생성
			case REQ_DOWNLOAD_COMIC :
			case REQ_DOWNLOAD_EBOOK :
			// Every request type, listed or not, gets a DefaultDownloadItem.
			default :
				item = new DefaultDownloadItem(kind);
				break;
				
		}
		
		return item;
	}
	
}
