package com.skt.common.utility.barcode;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

import com.skt.common.log.Logger;

public class MemoryCache {

	/**
	 * 캐시 객체
	 */
	private LruCache<String, Bitmap> cache = null;
	
	public MemoryCache() {
		// LruCache sizes entries as one each by default, so at most 10 bitmaps are held.
		initCache(10);
	}
	
	private void initCache(int capacity) {
		cache = new LruCache<String, Bitmap>(capacity);
	} 
	
	/**
	 * 캐시에 데이터를 저장한다.
	 * 
	 * @param key
	 *            - 캐시 키
	 * @param value
	 *            - bitmap
	 */
	public void put(String key, Bitmap value) {

		try {
			if (value != null) {
				// Once more than ten evictions have been counted, the whole cache is emptied
				// before the new entry is stored. Null values are never stored.
				if (10 < cache.evictionCount()) {
					clear();
				}
				cache.put(key, value);
			}
		} catch (Exception e) {
			Logger.error(e);
		}
	}

	/**
	 * get bitmap from memory cache corresponding given key
	 * 
	 * @param key
	 *            - 캐시 키
	 * @return bitmap
	 */
	public Bitmap get(String key) {
		Bitmap b = null;

		try {
			b = cache.get(key);
		} catch (Exception e) {
			Logger.error(e);
		}

		return b;
	}
	
	public void clear() {
		try {
			cache.evictAll();
		} catch (Exception e) {
			Logger.error(e);
		}
	}
}
