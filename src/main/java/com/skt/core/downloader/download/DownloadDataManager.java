/*
 * Holds the in-memory download items, one per content id, as a process-wide singleton. put adds an
 * item only when its content id is new, and replaceItem swaps an item that already exists. get,
 * containsPid and remove look items up by that id. getDownloadingItem and the bulk stop walk every
 * stored item and read or set its DownloadState. All of these methods synchronize on the instance;
 * the suspended flag accessors do not.
 */
package com.skt.core.downloader.download;

import android.text.TextUtils;

import com.skt.common.log.Logger;
import com.skt.common.utility.StringUtil;
import com.skt.core.downloader.data.DownloadState;
import com.skt.core.downloader.download.data.DownloadData;

import java.util.Collection;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

public class DownloadDataManager {
	/**
	 * The initializer calls createInstance while instance is still null, so a single manager is
	 * built when the class loads, and getInstance just returns it.
	 */
	private static DownloadDataManager instance = createInstance();

	/** Download Item Key : Product Id */
	private ConcurrentHashMap<String, DownloadData> dataMap = null;
	private boolean suspended = false;

	private DownloadDataManager() {
		dataMap = new ConcurrentHashMap<String, DownloadData>();
	}

	private static DownloadDataManager createInstance() {
		if (instance == null)
			instance = new DownloadDataManager();

		return instance;
	}

	public static DownloadDataManager getInstance() {
		return instance;
	}

	/**
	 * 다운로드 아이템 추가
	 * 
	 * @param dqItem
	 */
	public  synchronized void put(DownloadData dqItem) {
		Logger.verbose(">> [API] put()");
		Logger.verbose("++ [API] put() Title: " + dqItem.getContentNm()
				+ " PID: " + dqItem.getContentId());

		String pid = dqItem.getContentId();

		// Product Id 기준으로 다운로드 아이템이 없으면 추가한다.
		if (containsPid(pid) == false) {
			this.dataMap.put(pid, dqItem);
		} else {
			DownloadData oItem = this.dataMap.get(pid);
			if (TextUtils.isEmpty(oItem.getUpContentId()))
				oItem.setUpContentId(dqItem.getUpContentId());
		}

		Logger.info("++ size = [%d]", size());
	}

	public synchronized DownloadData get(String strPid) {
		Logger.verbose(">> [API] get() strPid : " + strPid);
		DownloadData oItem = null;

		// TextUtils.isEmpty also covers null, so a null or "" id returns null and never reaches
		// ConcurrentHashMap, which throws on null keys.
		if (TextUtils.isEmpty(strPid) || this.dataMap == null) {
			Logger.error("++ strPid or m_oHashMap is NULL.................... get ID? "
					+ strPid);
			return null;
		}

		oItem = this.dataMap.get(strPid);
		if (oItem == null)
			Logger.error("++ oItem is NULL.................... get ID? "
					+ strPid);
		return oItem;
	}

	/**
	 * <pre>
	 * 다운로드 아이템 삭제
	 * 전달된 상품 ID에 해당하는 다운로드 아이템을 목록에서 삭제한다.
	 * </pre>
	 * 
	 * @param strPid
	 */
	public synchronized void remove(String strPid) {
		Logger.verbose(">> [API] remove()");

		if (StringUtil.isBlank(strPid))
			return;

		Logger.error("++ [API] remove() item PID: " + strPid);
		try {
			this.dataMap.remove(strPid);
		} catch (NullPointerException oException) {
			Logger.error(oException);
			throw new NullPointerException();
		}

		Logger.error("++ [API] remove() removed item PID: " + strPid);
	}

	public synchronized int size() {
		return this.dataMap.size();
	}

	/**
	 * 다운로드 아이템을 교체한다.
	 * 
	 * @param data
	 */
	public synchronized void replaceItem(DownloadData data) {
		Logger.verbose(">> [API] replaceItem()");

		if (data == null) {
			Logger.error("++ [API] replaceItem() item is null................");
			return;
		} else {
			String strPid = data.getContentId();

			Logger.info("++ [API] replaceItem() item PID: " + strPid);
			Logger.info("++ [API] replaceItem() item.strChannelID: "
					+ data.getUpContentId());

			// Only an id that is already present gets replaced; an unknown id is ignored, so new
			// items must go through put.
			if (containsPid(strPid)) {
				Logger.info("++ [API] replace HashMap Data");
				this.dataMap.remove(strPid);
				this.dataMap.put(strPid, data);
			}
		}
	}

	/**
	 * HashMap Key(PID) 존재 여부
	 * 
	 * @param strPid
	 *            Product Id
	 */
	public synchronized boolean containsPid(String strPid) {
		Logger.verbose(">> [API] isContains()");

		// A null or empty id gives false without touching the map.
		boolean isResult = TextUtils.isEmpty(strPid) ? false : this.dataMap
				.containsKey(strPid);

		return isResult;
	}

	public synchronized Collection<DownloadData> values() {
		// Returns the map's live values view, not a copy. Later puts and removes show through it,
		// and iterating it does not hold this object's lock.
		return this.dataMap.values();
	}

	/**
	 * 현재 진행되고 있는 다운로드 아이템을 반환한다.
	 * 
	 * @return 다운로드 진행상태인 다운로드 아이템
	 */
	public synchronized DownloadData getDownloadingItem() {
		Logger.verbose(">> [API] getDownloadingItem()");

		DownloadData oReturnItem = null;
		Iterator<DownloadData> oIterator = this.values().iterator();

		while (oIterator.hasNext()) {
			oReturnItem = oIterator.next();

			Logger.info("item state is : " + oReturnItem.getStatus()
					+ " title is : " + oReturnItem.getContentNm() + " Pid is : "
					+ oReturnItem.getContentId());
			// Returns the first match in map iteration order, which ConcurrentHashMap does not
			// define. If several items are STARTED, PREPARED or PREPARING, which one comes back is
			// not fixed.
			if (oReturnItem.getStatus() == DownloadState.STARTED
					|| oReturnItem.getStatus() == DownloadState.PREPARED
					|| oReturnItem.getStatus() == DownloadState.PREPARING) {
				Logger.info("STARTED item is : " + oReturnItem.getStatus()
						+ " title is : " + oReturnItem.getContentNm()
						+ " Pid is : " + oReturnItem.getContentId());
				return oReturnItem;
			}
		}

		return null;
	}

	/**
	 * 다운로드 아이템 상태변경 (READY, STARTED, IDLE --> STOPPED)
	 */
	public synchronized void changeDownloadStateOfAllItemsToStopped() {
		Logger.verbose(">> [API] changeDownloadStateOfAllItemsToStopped()");

		// Each pass moves only items whose status equals its from state, so the three calls can
		// run in any order. Items in other states, such as PREPARING, keep their state.
		changeDownloadState(DownloadState.READY, DownloadState.STOPPED);
		changeDownloadState(DownloadState.STARTED, DownloadState.STOPPED);
		changeDownloadState(DownloadState.IDLE, DownloadState.STOPPED);
	}

	private synchronized void changeDownloadState( DownloadState fromStatus, DownloadState toStatus) {
		Logger.verbose(">> [API] changeDownloadState()");
		
		for (DownloadData item : this.values()) {
			if (item != null) {
				Logger.info("item state is : " + item.getStatus()
						+ " title is : " + item.getContentNm() + " Pid is : "
						+ item.getContentId());

				if (item.getStatus() == fromStatus) {
					item.setStatus(toStatus);
				}
			}
		}
	}

	/**
	 * The flag is stored only; no method in this class reads it.
	 */
	public boolean isSuspended() {
		return suspended;
	}

	public void setSuspended(boolean suspended) {
		this.suspended = suspended;
	}

}
