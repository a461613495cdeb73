/*
 * Keeps pending download Requests in an ordered list that works as a FIFO queue, shared through a
 * singleton. push appends, pushTop puts a request first, and pop and peek take from the front.
 * findByPid, indexOfPid and removeByPid search by product id. Every method that touches the list
 * synchronizes on the instance; reset gets the lock through clear.
 */
package com.skt.core.downloader.download;

import com.skt.common.log.Logger;
import com.skt.core.downloader.download.request.Request;

import java.util.ArrayList;

/**
 * 다운로드 요청 아이템들을 저장하는 컨테이너 입니다.
 *
 */
public class DownloadQueue {
	/**
	 * createInstance runs while instance is still null, so one queue is created when the class
	 * loads.
	 */
	private final static DownloadQueue instance = createInstance();
	private ArrayList<Request> items = null;
	
	private DownloadQueue() {
		items = new ArrayList<Request>();
	}
	
	private static DownloadQueue createInstance(){
		return instance == null? new DownloadQueue():instance;
	}
	
	public static DownloadQueue getInstance(){
		return instance;
	}
	
	public  synchronized void push(Request item) {
		Logger.verbose(">> push()");
		
		this.items.add(item);
		
		Logger.verbose("++ size = [%d]", size());
	}
	
	public  synchronized void pushTop(Request item) {
		Logger.verbose(">> pushTop()");
		
		// Inserting at index 0 makes this the next request that pop returns, ahead of older
		// entries.
		this.items.add(0, item);
		
		Logger.verbose("++ size = [%d]", size());
	}
	
	public  synchronized Request pop() {
		Logger.verbose(">> pop()");
		
		Request oItem = null;
		if (this.items == null || this.items.isEmpty()) {
			Logger.verbose("DownloadQueueList is empty");
			return null;
		} else {
			oItem = this.items.get(0);
			this.items.remove(0);
			Logger.verbose("pop() size=" + size());
		}
		return oItem;
	}
	
	public synchronized Request peek() {		
		Request oItem = null;
		if (this.items == null || this.items.isEmpty()) {
			Logger.verbose("DownloadQueueList is empty");
			return null;
		} else {
			oItem = this.items.get(0);
		}
		return oItem;
	}

	public  synchronized void removeByPid(String pid) {
		Logger.verbose(">> delete()");
		// Removes only the first request with that product id; later duplicates stay queued.
		int nDeleteIndex = indexOfPid(pid);
		if (nDeleteIndex != -1)
			this.items.remove(nDeleteIndex);
	}

	public  synchronized Request findByPid(String pid) {
		if (this.items == null || this.items.isEmpty()) {
			Logger.info("DownloadQueueList is empty");
			return null;
		} else {
			int size = this.items.size();
			Request queueItem = null;
			for (int i = 0; i < size; i++) {
				queueItem = this.items.get(i);
				// equals is called on each request's product id, so every queued request needs a
				// non-null product id. A null pid argument simply matches nothing here.
				if (queueItem.getProductId().equals(pid)) {
					return queueItem;
				}
			}
		}
		Logger.verbose("DownloadQueueList has no '" + pid + "' item");
		return null;
	}

	public  synchronized int indexOfPid(String pid) {
		if (this.items == null || this.items.isEmpty()) {
			Logger.info("DownloadQueueList is empty");
			return -1;
		} else {
			int size = this.items.size();

			for (int i = 0; i < size; i++) {
				// This uses compareTo, so unlike findByPid, a null pid throws NullPointerException
				// whenever the queue is not empty.
				if (this.items.get(i).getProductId().compareTo(pid) == 0)
					return i;
			}
		}
		Logger.verbose("DownloadQueueList has no '" + pid + "' item");
		return -1;
	}

	public synchronized int size() {
		return this.items.size();
	}

	public synchronized void clear() {
		this.items.clear();
	}

	public void reset() {
		clear();
	}
	
    /**
     * 다운로드 요청 아이템 목록의 복사본을 반환
     *
     * @return 백업 리스트 (아이템)
     */
    public synchronized ArrayList<Request> getBackupList() {
        Logger.verbose(">> [API] getBackupList()");

        // The new list holds the same Request objects. Changing the list leaves the queue alone,
        // but a change to a Request shows in both.
        ArrayList<Request> arrReturn = new ArrayList<Request>();
        if (this.items != null) {
            for (Request item : this.items) {
                arrReturn.add(item);
            }
        }

        Logger.info("-- [API] getBackupList() BackupList Size: %d", arrReturn.size());

        return arrReturn;
    }
	
}
