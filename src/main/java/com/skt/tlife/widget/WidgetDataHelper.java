/*
 * Caches widget data fetched from the server and hands it out by item kind. loadWidgetData starts
 * a contents, guide or remaining-data request. Each success goes through postMessage into
 * mHandler, which clears and refills the matching store, and then the LoadCallback fires.
 * requestData later queues a message on the same handler, whose dispatchResult answers a
 * ResultCallback with one item picked by index. The update methods apply responses that were
 * already fetched, and most reads and writes of the stores are guarded by one shared lock.
 */
package com.skt.tlife.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.skt.common.log.Logger;
import com.skt.core.errorcode.ServiceResult;
import com.skt.core.serverinterface.a.widget.WidgetContentsListRequest;
import com.skt.core.serverinterface.a.widget.WidgetGuideListRequest;
import com.skt.core.serverinterface.a.widget.WidgetRemainDataRequest;
import com.skt.core.serverinterface.data.widget.WidgetContentsListData;
import com.skt.core.serverinterface.data.widget.WidgetContentsListInfo;
import com.skt.core.serverinterface.data.widget.WidgetGuideListData;
import com.skt.core.serverinterface.data.widget.WidgetGuideListInfo;
import com.skt.core.serverinterface.data.widget.WidgetRemainData;
import com.skt.tlife.ui.args.RequestHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * 요청 코드: 20 컨텐츠, 21 가이드, 22 남은 데이터, 30 초기화.
 * 항목 종류: 1 웰컴, 2 두 번째, 3 세 번째, 4 가이드, 5 남은 데이터.
 */
public class WidgetDataHelper
		implements WidgetConstants {

	/**
	 * Created eagerly when the class loads, so its mHandler binds to the looper of whichever
	 * thread first loads the class.
	 */
	private static WidgetDataHelper instance = new WidgetDataHelper();

	/**
	 * Told the request code (20, 21 or 22) when a server request ends, on success and on error
	 * alike, so it signals completion, not success.
	 */
	public interface LoadCallback {
		void onRequestDone(int requestId);
	}

	/**
	 * Gets the item kind and the matching item, or null when the list is empty, the index is out
	 * of range or no remaining data is stored.
	 */
	public interface ResultCallback {
		void onDataResult(int requestId, Object data);
	}

	/**
	 * Shared monitor for the lists and remainData. Intrinsic locks are reentrant, so a helper that
	 * locks again inside a held block does not block itself.
	 */
	private Object lock = new Object();

	/**
	 * Filled from a contents response by category code, and emptied, not replaced, before each
	 * refill.
	 */
	private List<WidgetContentsListInfo> welcomeList;
	private List<WidgetContentsListInfo> secondList;
	private List<WidgetContentsListInfo> thirdList;
	/**
	 * Unlike the content lists, setGuideData replaces this list object on every guide load, so a
	 * reference taken earlier is left holding an emptied list.
	 */
	private List<WidgetGuideListInfo> guideList;
	/**
	 * Starts as an empty object, so hasRemainData is true before any load; clearing sets it to
	 * null.
	 */
	private WidgetRemainData remainData;
	/**
	 * Written without the lock, and null until a contents response or updateContents supplies it.
	 */
	private String serverTime;

	public WidgetDataHelper() {
		Logger.verbose(">> WidgetDataHelper()");

		welcomeList = new ArrayList<WidgetContentsListInfo>();
		secondList = new ArrayList<WidgetContentsListInfo>();
		thirdList = new ArrayList<WidgetContentsListInfo>();
		guideList = new ArrayList<WidgetGuideListInfo>();
		remainData = new WidgetRemainData();
	}

	/**
	 * Codes 20 to 22 start asynchronous server requests and return at once. Code 30 clears all
	 * data synchronously and never calls the callback. Any other code does nothing.
	 */
	public void loadWidgetData(int reqId, Context oContext, LoadCallback callback) {
		Logger.verbose(">> loadWidgetData() reqId : " + reqId);

		switch (reqId) {
		case 20:
			this.requestContentsData(oContext, callback);
			break;
		case 21:
			this.requestGuideData(oContext, callback);
			break;
		case 22:
			this.requestRemainData(oContext, callback);
			break;
		case 30:
			this.clearData(true);
			break;
		}
	}
	
	/**
	 * Item kinds 1 to 5 are answered through the handler. Other kinds never get a callback.
	 */
	public void requestData(int reqId, int index, ResultCallback callback) {
		switch (reqId) {
		case 1:
		case 2:
		case 3:
		case 4:
		case 5: 
			this.postCallback(reqId, index, callback);
			break;
		}
	}

	/**
	 * what carries the request code and obj the server response. The message is handled at once,
	 * so the data is stored before the caller's callback runs.
	 */
	private void postMessage(int nTabNum, Object data) {
		// Post Message
		Message oMessage = mHandler.obtainMessage();
		oMessage.what = nTabNum;
		oMessage.obj = data;
		mHandler.dispatchMessage(oMessage);
	}
	/**
	 * Unlike postMessage, sendMessage queues the message, so dispatchResult runs later on the
	 * handler's looper thread; arg1 carries the item index and obj the callback.
	 */
	private void postCallback(int nTabNum, int index, ResultCallback data) {
		// Post Message
		Message oMessage = mHandler.obtainMessage();
		oMessage.what = nTabNum;
		oMessage.arg1 = index;
		oMessage.obj = data;
		mHandler.sendMessage(oMessage);
	}

	/**
	 * Bound to the looper of the constructing thread. Messages sent with sendMessage run there,
	 * while postMessage's dispatchMessage runs handleMessage on the caller's own thread.
	 */
	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler(Looper.myLooper()) {
		@Override
		public void handleMessage(Message oMessage) {
			if (oMessage != null) {
				Logger.info("++ handleMessage() nTabNum:  " + oMessage.what);
				Logger.info("++ handleMessage() Data:  " + oMessage.arg1);

				switch (oMessage.what) {
				// Guide and remaining data are cleared before being set, so each response replaces
				// the old one instead of adding to it.
				case 21:
					clearGuideList();
					setGuideData((WidgetGuideListData) oMessage.obj);
					break;
				case 22:
					clearRemainData();
					setRemainData((WidgetRemainData) oMessage.obj);
					break;
				// The content lists are emptied first because sortContentsByCategory only appends;
				// the server time is taken from the same response.
				case 20:
					clearContentsLists();
					WidgetContentsListData result = (WidgetContentsListData) oMessage.obj;
					serverTime = result.getCurrentServerTime();
					
					sortContentsByCategory(result);
					break;
				case 1:
				case 2:
				case 3:
				case 4:
				case 5: 
					// Here obj holds the ResultCallback, not server data, and arg1 holds the
					// index.
					dispatchResult(oMessage.what, oMessage.arg1, (ResultCallback)oMessage.obj);
					break;
				}
			} else {
				super.handleMessage(oMessage);
			}
		}
	};
	

	/**
	 * Kind 5 returns 0 because remaining data is a single object; hasRemainData covers it. Unknown
	 * kinds also give 0.
	 */
	public int getItemCount(int requestId) {
		int nResult = 0;
		switch (requestId) {
		case 1:
			if (getWelcomeList() != null) {
				nResult = getWelcomeList().size();
			}
			break;
		case 2:
			nResult = getSecondCount();
			break;
		case 3:
			nResult = getThirdCount();
			break;
		case 4:
			nResult = getGuideCount();
			break;
		default:
			break;
		}

		return nResult;
	}

	/**
	 * True after construction even before any response; false only after clearRemainData or
	 * clearData(true).
	 */
	public boolean hasRemainData() {
		return null != remainData;
	}

	/**
	 * Remaining data survives unless clearAll is set; code 30 passes true.
	 */
	private void clearData(boolean clearAll) {
		synchronized (lock) {
			this.clearContentsLists();
			this.clearGuideList();
			
			if(clearAll) {
				this.clearRemainData();
			}
		}
	}

	private void clearContentsLists() {
		synchronized (lock) {
			if (welcomeList != null) {
				welcomeList.clear();
			}
			if (secondList != null) {
				secondList.clear();
			}
			if (thirdList != null) {
				thirdList.clear();
			}
		}
	}

	private void clearGuideList() {
		synchronized (lock) {
			if (guideList != null) {
				guideList.clear();
			}
		}
	}

	/**
	 * Sets the field to null rather than emptying it, so a kind 5 request then answers null.
	 */
	private void clearRemainData() {
		synchronized (lock) {
			if (remainData != null) {
				remainData = null;
			}
		}
	}

	/**
	 * Items whose category is EV10501, EV10502 or EV10503, compared ignoring case, go to the
	 * welcome, second and third lists in response order. Other categories are dropped, and a null
	 * response or list adds nothing.
	 */
	private void sortContentsByCategory(WidgetContentsListData requestData) {
		Logger.verbose(">> requestSortingData()");

		synchronized (lock) {
			if (null != requestData) {
				List<WidgetContentsListInfo> contentsList = requestData.getContentsList();
				if (null != contentsList) {
					for (WidgetContentsListInfo contentsInfo : contentsList) {
						if ("EV10501".equalsIgnoreCase(contentsInfo.getCategoryId())) {
							addWelcomeItem(contentsInfo);
						} else if ("EV10502".equalsIgnoreCase(contentsInfo.getCategoryId())) {
							addSecondItem(contentsInfo);
						} else if ("EV10503".equalsIgnoreCase(contentsInfo.getCategoryId())) {
							addThirdItem(contentsInfo);
						}
					}
				}
			}
		}
	}

	/**
	 * The callback runs while the lock is held. For kinds 1 to 4, an index outside 0 to size-1
	 * gives null; for example, with three welcome items, index 3 answers null. A null callback
	 * gets no answer.
	 */
	private void dispatchResult(int requestId, int index, ResultCallback callback) {
		synchronized (lock) {
			if (null != callback) {
				switch (requestId) {
				case 1:
					if (getWelcomeList() != null && getWelcomeCount() > 0) {
						callback.onDataResult(requestId, getWelcomeItem(index));
					} else {
						callback.onDataResult(requestId, null);
					}
					break;
				case 2:
					if (getSecondList() != null && getSecondCount() > 0) {
						callback.onDataResult(requestId, getSecondItem(index));
					} else {
						callback.onDataResult(requestId, null);
					}
					break;
				case 3:
					if (getThirdList() != null && getThirdCount() > 0) {
						callback.onDataResult(requestId, getThirdItem(index));
					} else {
						callback.onDataResult(requestId, null);
					}
					break;
				case 4:
					if (getGuideList() != null && getGuideCount() > 0) {
						callback.onDataResult(requestId, getGuideItem(index));
					} else {
						callback.onDataResult(requestId, null);
					}
					break;
				case 5: // 수신된 남은 데이터 정보를 가져온다.
					callback.onDataResult(requestId, getRemainData());
					break;
				}
			}
		}
	}

	/**
	 * Read without the lock.
	 */
	public String getServerTime() {
		return serverTime;
	}
	
	private List<WidgetContentsListInfo> getWelcomeList() {
		synchronized (lock) {
			return welcomeList;
		}
	}

	private WidgetContentsListInfo getWelcomeItem(int index) {
		Logger.verbose(">> getWelcomKitItem size : " + welcomeList.size() + " position : " + index);

		synchronized (lock) {
			WidgetContentsListInfo contentsListInfo = null;
			if (welcomeList != null && welcomeList.size() > 0 && welcomeList.size() > index && index >= 0) {
				contentsListInfo = welcomeList.get(index);
			}
			return  contentsListInfo;
		}
	}

	private void addWelcomeItem(WidgetContentsListInfo contentsInfo) {
		synchronized (lock) {
			welcomeList.add(contentsInfo);
		}
	}

	private int getWelcomeCount() {
		synchronized (lock) {
			return welcomeList.size();
		}
	}

	private List<WidgetContentsListInfo> getSecondList() {
		synchronized (lock) {
			return secondList;
		}
	}

	private WidgetContentsListInfo getSecondItem(int index) {
		synchronized (lock) {
			WidgetContentsListInfo contentsListInfo = null;
			if (secondList != null && secondList.size() > 0 && secondList.size() > index && index >= 0) {
				contentsListInfo = secondList.get(index);
			}
			return contentsListInfo;
		}
	}

	private void addSecondItem(WidgetContentsListInfo contentsInfo) {
		synchronized (lock) {
			secondList.add(contentsInfo);
		}
	}

	private int getSecondCount() {
		synchronized (lock) {
			return secondList.size();
		}
	}

	private List<WidgetContentsListInfo> getThirdList() {
		synchronized (lock) {
			return thirdList;
		}
	}

	private WidgetContentsListInfo getThirdItem(int index) {
		synchronized (lock) {
			WidgetContentsListInfo contentsListInfo = null;
			if (thirdList != null && thirdList.size() > 0 && thirdList.size() > index && index >= 0) {
				contentsListInfo = thirdList.get(index);
			}
			return contentsListInfo;
		}
	}

	private void addThirdItem(WidgetContentsListInfo contentsInfo) {
		synchronized (lock) {
			thirdList.add(contentsInfo);
		}
	}

	private int getThirdCount() {
		synchronized (lock) {
			return thirdList.size();
		}
	}

	private List<WidgetGuideListInfo> getGuideList() {
		synchronized (lock) {
			return guideList;
		}
	}

	private WidgetGuideListInfo getGuideItem(int index) {
		synchronized (lock) {
			WidgetGuideListInfo guideListInfo = null;
			if (guideList != null && guideList.size() > 0 && guideList.size() > index && index >= 0) {
				guideListInfo = guideList.get(index);
			}
			return guideListInfo;
		}
	}

	/**
	 * Copies the response's guide items into a fresh list after emptying the old one. A null guide
	 * list in the response makes addAll throw, which updateGuide catches and logs.
	 */
	private void setGuideData(WidgetGuideListData result) {
		synchronized (lock) {
			if (guideList != null) {
				guideList.clear();
				guideList = null;
			}

			guideList = new ArrayList<WidgetGuideListInfo>();
			guideList.addAll(result.getGuideList());
		}
	}

	private int getGuideCount() {
		synchronized (lock) {
			return guideList.size();
		}
	}

	private WidgetRemainData getRemainData() {
		synchronized (lock) {
			return remainData;
		}
	}

	/**
	 * Keeps only the unlimit type and the remaining quantity, in a new object, so response fields
	 * such as the result code are not stored.
	 */
	private void setRemainData(WidgetRemainData data) {
		synchronized (lock) {
			if (null != remainData) {
				remainData = null;
			}

			// 남은 데이터 설정
			remainData = new WidgetRemainData();
			remainData.setUnlimitType(data.getUnlimitType());
			remainData.setDataRemainQty(data.getDataRemainQty());
		}
	}

	/**
	 * On success the response is stored whatever its result code. On error nothing is stored, the
	 * earlier data stays, and the callback still fires with 22.
	 */
	private void requestRemainData(Context context, final LoadCallback callback) {
		WidgetRemainDataRequest oRequestInfo = new WidgetRemainDataRequest();

		RequestHandler handler = new RequestHandler(context);
		handler.request(oRequestInfo, RequestHandler.PopupMode.TRUE, new RequestHandler.ErrorCallback<WidgetRemainData>() {
			@Override
			public void onSuccess(WidgetRemainData data) {
				Logger.verbose(">> onGetRemainDataApi() onSuccess()");

				int nResultCode = data.getResultCode();
				String strResultMsg = data.getResultMsg();
				String strErrorCode = data.getErrorCode();

				Logger.info("++ nResultCode : " + nResultCode);
				Logger.info("++ strResultMsg : " + strResultMsg);
				Logger.info("++ strErrorCode : " + strErrorCode);

				// The response is stored before the callback fires.
				postMessage(22, data);
				invokeCallback(callback, 22);
			}

			@Override
			public void onError(ServiceResult aServiceResult) {
				Logger.verbose(">> onGetRemainDataApi() onError()");

				invokeCallback(callback, 22);
			}
		});
	}

	/**
	 * Same flow with code 21: store on success, and call back on both paths.
	 */
	private void requestGuideData(Context context, final LoadCallback callback) {
		WidgetGuideListRequest oRequestInfo = new WidgetGuideListRequest();

		RequestHandler handler = new RequestHandler(context);
		handler.request(oRequestInfo, RequestHandler.PopupMode.TRUE, new RequestHandler.ErrorCallback<WidgetGuideListData>() {
			@Override
			public void onSuccess(WidgetGuideListData result) {
				Logger.verbose(">> onGetGuideApi() onSuccess()");

				// 결과 취득
				int nResultCode = result.getResultCode();
				String strResultMsg = result.getResultMsg();
				String strErrorCode = result.getErrorCode();

				Logger.info("++ nResultCode : " + nResultCode);
				Logger.info("++ strResultMsg : " + strResultMsg);
				Logger.info("++ strErrorCode : " + strErrorCode);

				postMessage(21, result);
				invokeCallback(callback, 21);
			}

			@Override
			public void onError(ServiceResult aServiceResult) {
				Logger.verbose(">> onGetGuideApi() onError()");

				invokeCallback(callback, 21);
			}
		});
	}

	/**
	 * Same flow with code 20; a success replaces all three content lists and the server time.
	 */
	private void requestContentsData(Context context, final LoadCallback callback) {
		WidgetContentsListRequest oRequestInfo = new WidgetContentsListRequest();

		RequestHandler handler = new RequestHandler(context);
		handler.request(oRequestInfo, RequestHandler.PopupMode.TRUE, new RequestHandler.ErrorCallback<WidgetContentsListData>() {
			@Override
			public void onSuccess(WidgetContentsListData result) {
				Logger.verbose(">> onGetContentsApi() onSuccess()");

				// 결과 취득
				int nResultCode = result.getResultCode();
				String strResultMsg = result.getResultMsg();
				String strErrorCode = result.getErrorCode();

				Logger.info("++ nResultCode : " + nResultCode);
				Logger.info("++ strResultMsg : " + strResultMsg);
				Logger.info("++ strErrorCode : " + strErrorCode);

				postMessage(20, result);
				invokeCallback(callback, 20);
			}

			@Override
			public void onError(ServiceResult aServiceResult) {
				Logger.verbose(">> onGetContentsApi() onError()");

				invokeCallback(callback, 20);
			}
		});
	}

	/**
	 * A null callback is skipped, so a request can be fired without one.
	 */
	private void invokeCallback(final LoadCallback callback, final int requestId) {
		if (null != callback) {
			callback.onRequestDone(requestId);
		}
	}

	public void updateContents(WidgetContentsListData contentsData) {
		if (null != contentsData) {
			try {
				// Applied on the calling thread rather than through the handler. The lists are
				// cleared first, so earlier items are replaced. Exceptions are logged.
				this.serverTime = contentsData.getCurrentServerTime();
				this.clearContentsLists();
				this.sortContentsByCategory(contentsData);
			} catch (Exception e) {
				Logger.error(e);
			}
		}
	}
	
	/**
	 * A null argument is ignored. Clearing and replacing the guide list runs on the calling
	 * thread, and exceptions are logged.
	 */
	public void updateGuide(WidgetGuideListData guideData) {
		if (null != guideData) {
			try {
				this.clearGuideList();
				this.setGuideData(guideData);
			} catch (Exception e) {
				Logger.error(e);
			}
		}
	}

	/**
	 * The parameter hides the field of the same name; a null argument leaves the stored data
	 * untouched.
	 */
	public void updateRemain(WidgetRemainData remainData) {
		if (null != remainData) {
			try {
				this.clearRemainData();
				this.setRemainData(remainData);
			} catch (Exception e) {
				Logger.error(e);
			}
		}
	}

	/**
	 * Sums only the three content lists, without the lock; guide items and remaining data are left
	 * out. For example, 2 welcome, 1 second and 0 third items give 3.
	 */
	public int getTotalCount() {
		int nResult = 0;
		if (welcomeList != null) {
			nResult = welcomeList.size();
		}

		if (secondList != null) {
			nResult += secondList.size();
		}

		if (thirdList != null) {
			nResult += thirdList.size();
		}

		return nResult;
	}

	/**
	 * Locked guide count that returns 0 when the list is null.
	 */
	public int getGuideItemCount() {
		int nResult = 0;
		synchronized (lock) {
			if (guideList != null) {
				nResult = guideList.size();
			}
		}
		return nResult;
	}
}
