/*
 * Runs a home-screen widget as a started Service. Each start command re-reads the network and
 * roaming state, then maps the intent action to a handler that either reloads data through
 * WidgetDataHelper or redraws at once. A draw builds a new RemoteViews for each widget id and
 * restores or creates that id's WidgetViewState in the static widgetStates map. It then applies
 * the tapped button and asks the helper for the current contents item, guide item and remain data;
 * each callback fills its section and pushes the views. When the helper's cache is empty, JSON
 * saved in the widget preferences is parsed with the Gson from initGson and fed back before the
 * request. Tap PendingIntents carry the whole view state in their extras, and updateAppWidget
 * drops pushes whose RemoteViews a later draw has replaced.
 */
package com.skt.tlife.widget;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.skt.common.log.Logger;
import com.skt.common.prefs.PrefsStore;
import com.skt.common.utility.DateUtil;
import com.skt.common.utility.DeviceInfo;
import com.skt.common.utility.FormatUtils;
import com.skt.core.constants.Categories;
import com.skt.core.serverinterface.data.widget.WidgetContentsListData;
import com.skt.core.serverinterface.data.widget.WidgetContentsListInfo;
import com.skt.core.serverinterface.data.widget.WidgetGuideListData;
import com.skt.core.serverinterface.data.widget.WidgetGuideListInfo;
import com.skt.core.serverinterface.data.widget.WidgetRemainData;
import com.skt.core.serverinterface.protocol.BooleanSerializer;
import com.skt.core.serverinterface.protocol.IntegerSerializer;
import com.skt.core.serverinterface.protocol.StringSerializer;
import com.skt.tlife.R;
import com.skt.tlife.analytics.AnalyticsTracker;
import com.skt.tlife.ui.args.ImageManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class WidgetService extends Service implements WidgetConstants  {

	/**
	 * View state per app widget id. Being static, it outlives one service instance in the same
	 * process; when an id has no entry, updateWidgets rebuilds it from the tap intent's extras.
	 */
	@SuppressLint("UseSparseArrays")
	protected static ConcurrentHashMap<Integer,WidgetViewState> widgetStates = new ConcurrentHashMap<Integer,WidgetViewState>();

	/**
	 * Pixel width handed to the image loader: 250 dp converted in onCreate, e.g. 750 px at display
	 * density 3.0.
	 */
	private int imageWidth;

	/**
	 * Pessimistic start values; onStartCommand recomputes all three before any handler runs.
	 */
	private boolean isNetworkUnavailable = true;
	private boolean isRoaming = true;
	/**
	 * The OR of the two flags above; the content and guide sections show error text only when this
	 * is true and their list is empty.
	 */
	private boolean isNetworkError = false;

	/**
	 * Holds the loaded lists, remain data and server time. Several methods read this field
	 * directly rather than through getDataCache, so they rely on onCreate having set it.
	 */
	private WidgetDataHelper dataCache;

	/**
	 * Epoch millis of the last remain request. loadWidgetData refuses another within five minutes,
	 * and deleting a widget resets it to 0 so the next load may request at once.
	 */
	private long lastRemainRefreshTime = 0;
	/**
	 * Set by saveLoginStatus; once true, later loads in this instance do not query the login state
	 * again.
	 */
	private boolean isAppLogin = false;

	/**
	 * Built once on first use by initGson and shared by the three saved-data readers.
	 */
	protected Gson		gson	= null;

	@Override
	public void onCreate() {
		super.onCreate();
		Logger.verbose(">> [TLIFE_WIDGET] onCreate()");
		// The field is still null here, so this creates the helper.
		dataCache = getDataCache();
		imageWidth = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 250, getApplicationContext().getResources().getDisplayMetrics());
	}

	/**
	 * Lazily creates the helper on first call and returns the same instance afterwards.
	 */
	private WidgetDataHelper getDataCache() {
		if(dataCache == null) {
			dataCache = new WidgetDataHelper();
		}
		return dataCache;
	}

	@Override
	public void onDestroy() {
		Logger.verbose(">> [TLIFE_WIDGET] onDestroy()");
		super.onDestroy();
	}

	@Nullable
	@Override
	public IBinder onBind(Intent intent) {
		// Null means clients cannot bind; the widget reaches this service only through started
		// intents.
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		Logger.verbose(">> [TLIFE_WIDGET] onStartCommand() Action: " + getIntentAction(intent));

		// Sampled on every command, so the handlers below and the UI callbacks they trigger see
		// this command's network state; roaming counts only when Wi-Fi is off (see isRoamingUser).
		isNetworkUnavailable = hasNoNetwork();
		isRoaming = isRoamingUser();
		isNetworkError = isNetworkUnavailable || isRoaming;

		// getAction gives 0 to 4 for the known actions and -1 otherwise, which matches no case
		// here.
		switch (getAction(intent)) {
		case 0:
			onWidgetEnabled(intent);
			break;
		case 1:
			updateWidgets(false, false, intent);
			break;
		case 2:
			onWidgetButtonTap(intent);
			break;
		case 3:
			onWidgetDeleted(intent);
			break;
		case 4:
			onAlarmUpdate(intent);
			break;
		}

		// Action 없이 전달된 요청은 위젯 데이터를 다시 불러온다.
		if(TextUtils.isEmpty(getIntentAction(intent))) {
			// A null intent also reads as empty here. With an empty action, loadWidgetData fetches
			// data but its callbacks do not redraw, and with no ids in the extras it requests
			// nothing at all.
			refreshWidgetFromIntent(intent);
		}

		// Returns the base Service's default restart mode.
		return super.onStartCommand(intent, flags, startId);
	}

	/**
	 * The first widget placed: its daily alarm is set, as at boot, and every widget is filled, as
	 * on an alarm, since the broadcast names no widget ids.
	 */
	private void onWidgetEnabled(Intent intent) {
		new AlarmScheduler().scheduleDailyAlarm(getApplicationContext());
		loadWidgetData(intent, true);
	}

	private void refreshWidgetFromIntent(Intent intent) {
		loadWidgetData(intent, false);
	}

	/**
	 * Decides whether a tap can be drawn from data already held or needs a reload. Refresh (6) and
	 * tab taps (1 to 3) may reload; arrow taps redraw straight from the cache.
	 */
	private void onWidgetButtonTap(Intent intent) {
		// Only the tabs 1 to 3 and refresh 6 are tracked, once per tap.
		sendTabGaEvent(intent.getIntExtra("EXTRA_BUTTON", -1));
		if(6 == intent.getIntExtra("EXTRA_BUTTON", -1) || isTabButtonIntent(intent)) {
			if(isNetworkError) {
				// Offline, the helper is called with category 30 and no callback, and the widget
				// is redrawn at once without waiting for any result.
				getDataCache().loadWidgetData(30, getApplicationContext(), null);
				updateWidgets(false, false, intent);
			} else {
				// A tab tap tries the in-memory cache, then the saved JSON, and falls through to a
				// full reload only when neither gives contents data. Refresh skips both and
				// reloads.
				if(isTabButtonIntent(intent)) {
					try {
						if(dataCache.getTotalCount() > 0) {
							updateWidgets(false, false, intent);
							return;
						}

						final WidgetContentsListData contentsData = getSavedContentsListData();
						final WidgetGuideListData guideData = getSavedGuideListData();

						// The saved results replace the cache even when null, so a tab tap with
						// nothing saved leaves the helper's lists as the readers returned them.
						dataCache.updateContents(contentsData);
						dataCache.updateGuide(guideData);

						// Any non-null result is enough to draw from, including an empty object
						// returned after a JSON parse error.
						if(contentsData != null) {
							updateWidgets(false, false, intent);
							return;
						}
					} catch(Exception e) {
						Logger.error(e);
					}
				}
				// Reached for refresh, for tab taps with nothing cached or saved, and after an
				// exception in the cache path; only the ids in the tap intent are reloaded.
				loadWidgetData(intent, false);
			}
		} else {
			// Arrow taps and any other button value redraw from the current cache without looking
			// at the network state.
			updateWidgets(false, false, intent);
		}

	}

	/**
	 * True only for EXTRA_BUTTON 1, 2 or 3; a missing extra reads as -1 and gives false.
	 */
	private boolean isTabButtonIntent(Intent intent) {
		boolean result = false;
		try {
			if(1 == intent.getIntExtra("EXTRA_BUTTON", -1)
					|| 2 == intent.getIntExtra("EXTRA_BUTTON", -1)
					|| 3 == intent.getIntExtra("EXTRA_BUTTON", -1)) {
				result = true;
			}
		} catch(Exception e) {
			Logger.error(e);
		}
		return result;
	}

	private void onAlarmUpdate(Intent intent) {
		Logger.verbose(">> performAlarmWidgetUpdate()");
		// An alarm intent names no widget ids, so every placed widget is reloaded.
		loadWidgetData(intent, true);
	}

	private void onWidgetDeleted(Intent intent) {
		Logger.verbose(">> performWidgetDeleted()");
		// Lets the next load request remain data at once.
		lastRemainRefreshTime = 0;
		// Only when no provider listed in widgetClassNames has any placed id does it call the
		// helper with category 30 and stop the service.
		if(getAllWidgetIds().size() == 0) {
			Logger.verbose(">> [TLIFE_WIDGET] clear data!");
			getDataCache().loadWidgetData(30, getApplicationContext(), null);

			stopSelf();
		}
	}

	/**
	 * Turns the action string into the code switched on in onStartCommand: enabled 0, update 1,
	 * tap 2, deleted 3, alarm 4, anything else -1.
	 */
	private int getAction(Intent intent) {
		String strAction = getIntentAction(intent);
		if("com.skt.tlife.WIDGET_BUTTON_TAP".equals(strAction)) {
			return 2;
		} else if("com.skt.tlife.ALARM_UPDATE".equals(strAction)) {
			return 4;
		} else if(AppWidgetManager.ACTION_APPWIDGET_DELETED.equals(strAction)) {
			return 3;
		} else if(AppWidgetManager.ACTION_APPWIDGET_ENABLED.equals(strAction)) {
			return 0;
		} else if(AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(strAction)) {
			return 1;
		}

		return -1;
	}

	private String getIntentAction(Intent intent) {
		// Gives "" for a null intent or action, so callers can use equals and isEmpty without null
		// checks.
		return (intent != null && intent.getAction() != null) ? intent.getAction() : "";
	}

	/**
	 * Collects the placed ids of every provider class in widgetClassNames, in that order; a
	 * provider with no ids adds nothing.
	 */
	private List<Integer> getAllWidgetIds() {
		List<Integer> widgetIdList = new ArrayList<Integer>();
		AppWidgetManager awm = AppWidgetManager.getInstance(getApplicationContext());
		for(String p : widgetClassNames) {
			int appWidgetIds[] = awm.getAppWidgetIds(new ComponentName(getPackageName(), p));
			if(appWidgetIds != null) {
				for(int i : appWidgetIds) {
					widgetIdList.add(i);
				}
			}
		}
		return widgetIdList;
	}
	
	

	/**
	 * Redraws from the helper's cache without waiting for the network. With isAllWidget set it
	 * draws every placed id, otherwise only the intent's EXTRA_APPWIDGET_IDS; isUpdateRemainData
	 * is only logged. Each id gets new views, which every section callback pushes and which are
	 * pushed once more at the end.
	 */
	public void updateWidgets(boolean isAllWidget, boolean isUpdateRemainData, Intent intent) {
		Logger.verbose(">> onUpdate()");
		Logger.info("++ isAllWidget : " + isAllWidget + " , isUpdateRemainData : " + isUpdateRemainData);
		
		List<Integer> appWidgetIdList = new ArrayList<Integer>();
		
		if(isAllWidget) {
			appWidgetIdList.addAll(getAllWidgetIds());
		} else {
			int appWidgetIds[] = null;;
			try {
				// A null intent or missing extras throws here; the catch leaves the list empty, so
				// nothing is drawn.
				appWidgetIds = intent.getExtras().getIntArray(AppWidgetManager.EXTRA_APPWIDGET_IDS);
			} catch(Exception e) {
				Logger.error(e);
			}
			if(appWidgetIds != null) {
				for(int i : appWidgetIds) {
					appWidgetIdList.add(i);
				}
			}
		}

		if(appWidgetIdList != null && appWidgetIdList.size() > 0) {
			final int nWidgetIdCount = appWidgetIdList.size();
			Logger.info("++ [TLIFE_WIDGET] onUpdate() nWidgetIdCount=" + nWidgetIdCount);
			for(int i : appWidgetIdList) {
				// 작업 순번 초기값 셋팅
				int nCurrentWelcomKitPosition = 0;
				int nCurrentEventPosition = 0;
				int nCurrentRecommendPosition = 0;
				int nCurrentNoticePosition = 0;
				int nSelectBtn = -1;
				WidgetViewState widgetStatus = null;
				
				final int nTempWidgetId = i;
				// 위젯의 상태 정보를 가져온다.
				if (widgetStates.containsKey(nTempWidgetId) == true) {
					// 저장된 정보에서 복원
					widgetStatus = widgetStates.get(nTempWidgetId);
				} else {
					widgetStatus = new WidgetViewState();
					widgetStatus.baseValue = nTempWidgetId;
					
					// Intent에 담긴 상태 정보로 복원
					if (nTempWidgetId == intent.getIntExtra("widgetId", -1)) {
						// Tab 1 is the default when the intent does not carry one.
						widgetStatus.valueKind = intent.getIntExtra("tapPosition", 1);
						widgetStatus.valueKindOne = intent.getIntExtra("itemPositionWelcomeKit",0);
						widgetStatus.valueKindTwo = intent.getIntExtra("itemPositionEvent", 0);
						widgetStatus.valueKindThree = intent.getIntExtra("itemPositionRecommend", 0);
						widgetStatus.extraValue = intent.getIntExtra("noticePosition", 0);
					}
				}

				// A new RemoteViews is built on every draw so earlier actions and bitmaps do not pile up.
				RemoteViews views = new RemoteViews(getPackageName(), R.layout.widget_layout_4x3);
				widgetStatus.views = views;
				
				// Enable, update and alarm intents carry no EXTRA_BUTTON, so -1 matches no case
				// and the stored positions stay. With isAllWidget, one tap's button applies to
				// every id.
				nSelectBtn = intent.getIntExtra("EXTRA_BUTTON", -1);
				
				boolean isUpdateTabImage = true;
				boolean isUpdateNotice = true;
				
				Logger.info("++ [TLIFE_WIDGET] nSelectBtn : " + nSelectBtn);

				switch(nSelectBtn) {
				case 1:
				case 2:
				case 3:
					Logger.info("++ [TLIFE_WIDGET] onUpdate() nSelectBtn = TAB >> " + nSelectBtn);
					
					isUpdateNotice = false;

					// Only the tab changes; each item position field is left as it was.
					widgetStatus.valueKind = nSelectBtn;
					
					break;
				// Previous arrow: moves the current tab's position down by one, clamped at 0;
				// nSize is only logged. E.g. position 3 becomes 2, and 0 stays 0.
				case 16 : {
					isUpdateNotice = false;
					// 리스트의 전체 크기
					int nSize = getItemCount(widgetStatus.valueKind);
					
					Logger.info("++ nSize : " + nSize);
					
					int currentWelcomeKitPosition = widgetStatus.getValue();
					Logger.info("++ currentContentPosition : " + currentWelcomeKitPosition);

					Logger.info("++ [TLIFE_WIDGET] onUpdate() nSelectBtn = Contents Pre Arrow");

					int nPosition = --currentWelcomeKitPosition;
					// 화살표 한계처리
					if (nPosition < 0 ){
						nPosition = 0;
					}
					
					widgetStatus.setValue(nPosition);
					
					break;
				}
				// Next arrow: moves the position up by one, clamped to nSize - 1. E.g. with 5
				// items, 3 becomes 4 and 4 stays 4; an empty list clamps it to -1.
				case 17 : {
					isUpdateNotice = false;
					// 리스트의 전체 크기
					int nSize = getItemCount(widgetStatus.valueKind);

					Logger.info("++ nSize : " + nSize);
					
					// 현재 Position 가져오기
					int nPosition = widgetStatus.getValue();
					Logger.info("++ currentContentPosition : " + nPosition);

					Logger.info("++ [TLIFE_WIDGET] onUpdate() nSelectBtn = Contents Next Arrow");
					
					// Position Index를 이동한다.
					nPosition++;
					
					// 한계 처리
					if (nSize <= nPosition) {
						nPosition = nSize - 1;
					}
					
					Logger.info("++ position : "+ nPosition);
					
					widgetStatus.setValue(nPosition);
					break;
				}
				// The guide arrows (18 and 19) move only extraValue, clamped the same way against
				// getItemCount(4).
				case 18 : {
					Logger.info("++ [TLIFE_WIDGET] onUpdate() nSelectBtn = Guide Pre Arrow");
					isUpdateTabImage = false;
				
					// 리스트의 전체 크기
					int nGuideSize  = getItemCount(4);
					int nGuidePosition = widgetStatus.extraValue;
					
					int nPosition = --nGuidePosition;
					// 화살표 한계처리
					if (nPosition < 0 ){
						nPosition = 0;
					}

					widgetStatus.extraValue = nPosition;
					
					break;
				}
				case 19 : {
					Logger.info("++ [TLIFE_WIDGET] onUpdate() nSelectBtn = Guide Next Arrow");
					isUpdateTabImage = false;

					int nGuideSize  = getItemCount(4);
					int nGuidePosition = widgetStatus.extraValue;
					
					// Position Index를 이동한다.
					nGuidePosition++;

					// 한계 처리
					if (nGuideSize <= nGuidePosition) {
						nGuidePosition = nGuideSize - 1;
					}
					
					widgetStatus.extraValue = nGuidePosition;
					break;
				}
				// Refresh puts the three tab positions and the guide position back to 0 but keeps
				// the selected tab.
				case 6 : 
					Logger.info("++ [TLIFE_WIDGET] onUpdate() nSelectBtn = REFRESH");
					widgetStatus.valueKindOne = nCurrentWelcomKitPosition;
					widgetStatus.valueKindTwo = nCurrentEventPosition;
					widgetStatus.valueKindThree = nCurrentRecommendPosition;
					widgetStatus.extraValue = nCurrentNoticePosition;
					break;
				}
				
				// Tab and refresh taps are tracked once in onWidgetButtonTap.
				
				widgetStates.put(nTempWidgetId, widgetStatus);
				
				Logger.info("++ [TLIFE_WIDGET] AFTER >> widgetId : " + widgetStatus.baseValue +", tab : " + widgetStatus.valueKind
						+ ", item position : " + widgetStatus.getValue() + ", noticePosition : " + widgetStatus.extraValue);
				
				Logger.info("++ [TLIFE_WIDGET] bUpdateTab=" + isUpdateTabImage);
				// The views are new on every draw, so the tab image and contents are drawn even
				// when isUpdateTabImage is false.
				{
					// 1. Image 를 갱신한다.
					updateTabImage(views, widgetStatus.valueKind);
					
					// 2. 데이터 리스트를 요청한다.
					loadContentsList(views, widgetStatus);
				}

				Logger.info("++ [TLIFE_WIDGET] bUpdateNotice=" + isUpdateNotice);
				
				// The guide and remain sections are drawn on every pass; isUpdateNotice is only
				// logged.
				loadGuideList(views, widgetStatus);
				
				loadRemainData(views, nTempWidgetId);
								
				// Button intents are bound last, so they carry the state as changed above; the
				// push after this sends whatever every section has set so far.
				bindClickIntents(views, widgetStatus);
				
				updateAppWidget(widgetStatus.baseValue, views);
			}
		} else {
			Logger.info("-- [TLIFE_WIDGET] onUpdate() appwidgetIds is Null");
		}

	}

	/**
	 * Refills the cache from saved JSON when it holds no items, then asks the helper for the item
	 * at the current tab position. The callback captures these views and this state, so a late
	 * result writes into this draw's views, and updateAppWidget decides whether to push them.
	 */
	private void loadContentsList(final RemoteViews views, final WidgetViewState widgetStatus) {
		if(dataCache.getTotalCount() <= 0) {
			final WidgetContentsListData contentsListData = getSavedContentsListData();
			dataCache.updateContents(contentsListData);
		}

		requestDataWithCallback(widgetStatus.valueKind, widgetStatus.getValue(), new WidgetDataHelper.ResultCallback() {
			@Override
			public void onDataResult(int type, Object list) {
				updateContentUI2(views, widgetStatus, (WidgetContentsListInfo)list);
			}
		});
	}

	/**
	 * Same pattern for category 4, the value this class uses for the guide list, at the position
	 * held in extraValue.
	 */
	private void loadGuideList(final RemoteViews views, final WidgetViewState widgetStatus) {
		if(dataCache.getGuideItemCount() <= 0) {
			dataCache.updateGuide(getSavedGuideListData());
		}

		requestDataWithCallback(4, widgetStatus.extraValue, new WidgetDataHelper.ResultCallback() {
			@Override
	        public void onDataResult(int type, Object list) {
				updateNoticeUI2(views, widgetStatus, (WidgetGuideListInfo)list);
	        }
	    });
	}

	/**
	 * Category 5 with position -1; the callback receives a WidgetRemainData, which may be null.
	 */
	private void loadRemainData(final RemoteViews views, final int widgetId) {
		if(!dataCache.hasRemainData()) {
			dataCache.updateRemain(getSavedRemainData());
		}

		requestDataWithCallback(5, -1, new WidgetDataHelper.ResultCallback() {
			@Override
			public void onDataResult(int type, Object data) {
				updateRemainDataUI2(views, widgetId, (WidgetRemainData)data);
			}
		});
	}

	/**
	 * Registers the project's serializers for boxed and primitive boolean and int, and for String,
	 * so saved JSON fields are read through them.
	 */
	private void initGson() {
		if(null == gson) {
			GsonBuilder b = new GsonBuilder();

			BooleanSerializer booleanSerializer = new BooleanSerializer();
			b.registerTypeAdapter(Boolean.class, booleanSerializer);
			b.registerTypeAdapter(Boolean.TYPE, booleanSerializer);
			IntegerSerializer integerSerializer = new IntegerSerializer();
			b.registerTypeAdapter(Integer.class, integerSerializer);
			b.registerTypeAdapter(Integer.TYPE, integerSerializer);
			b.registerTypeAdapter(String.class, new StringSerializer());

			gson = b.create();
		}
	}

	/**
	 * Parses the JSON saved under widget_contents_data, stamps it with the saved server time and
	 * sorts it. With nothing saved Gson returns null, the stamp throws and null is returned;
	 * malformed JSON throws in the parse and returns the empty object built first.
	 */
	private WidgetContentsListData getSavedContentsListData() {
		Logger.verbose(">> getSaveContentsListData()");
		WidgetContentsListData widgetData = null;
		try {
			widgetData = new WidgetContentsListData();
			initGson();

			String strContentsData = "";
			String strCurrentServerTime = "";

			PrefsStore prefs = PrefsStore.getNamedInstance(getApplicationContext(), "SHARED_PREF_NAME_WIDGET");
			strContentsData = prefs.getString("widget_contents_data", strContentsData);
			strCurrentServerTime = prefs.getString("widget_current_server_time", strCurrentServerTime);

			widgetData = gson.fromJson(strContentsData, WidgetContentsListData.class);
			widgetData.setCurrentServerTime(strCurrentServerTime);
			widgetData.requestSortingData();
		} catch(IllegalStateException e) {
			e.printStackTrace();
		} catch(JsonSyntaxException e) {
			e.printStackTrace();
		} catch(UnsupportedOperationException e) {
			e.printStackTrace();
		} catch(Exception e) {
			e.printStackTrace();
		}

		return widgetData;
	}

	/**
	 * With nothing saved this returns Gson's null; malformed JSON returns the empty object built
	 * first.
	 */
	private WidgetGuideListData getSavedGuideListData() {
		Logger.verbose(">> getSaveGuideListData()");
		WidgetGuideListData widgetData = null;
		try {
			widgetData = new WidgetGuideListData();
			initGson();

			String strGuideData = "";
			PrefsStore prefs = PrefsStore.getNamedInstance(getApplicationContext(), "SHARED_PREF_NAME_WIDGET");
			strGuideData = prefs.getString("widget_guide_data", strGuideData);

			widgetData = gson.fromJson(strGuideData, WidgetGuideListData.class);
		} catch(IllegalStateException e) {
			e.printStackTrace();
		} catch(JsonSyntaxException e) {
			e.printStackTrace();
		} catch(UnsupportedOperationException e) {
			e.printStackTrace();
		} catch(Exception e) {
			e.printStackTrace();
		}

		return widgetData;
	}

	/**
	 * Same outcomes as the guide reader: null when nothing is saved, an empty object after a parse
	 * error.
	 */
	private WidgetRemainData getSavedRemainData() {
		Logger.verbose(">> getSaveRemainData()");
		WidgetRemainData widgetData = null;
		try {
			widgetData = new WidgetRemainData();
			initGson();

			String strRemainData = "";

			PrefsStore prefs = PrefsStore.getNamedInstance(getApplicationContext(), "SHARED_PREF_NAME_WIDGET");
			strRemainData = prefs.getString("widget_remain_data", strRemainData);

			widgetData = gson.fromJson(strRemainData, WidgetRemainData.class);

		} catch(IllegalStateException e) {
			e.printStackTrace();
		} catch(JsonSyntaxException e) {
			e.printStackTrace();
		} catch(UnsupportedOperationException e) {
			e.printStackTrace();
		} catch(Exception e) {
			e.printStackTrace();
		}
		return widgetData;
	}
	
	/**
	 * Shows only the underline of the chosen tab: 1 welcome kit, 2 event, and any other value
	 * recommend, e.g. 0 or 7 both light the recommend line.
	 */
	private void updateTabImage(RemoteViews views, int nSeletedTab) {
		boolean bWelcomekit = false;
		boolean bEvent = false;
		boolean bRecommand = true;
		
		// 선택된 탭이미지 셋팅
		if (1 == nSeletedTab) {
			Logger.verbose(">> [TLIFE_WIDGET] settingTabChangeImage() WELCOME_KIT");
			bWelcomekit = true;
			bEvent = false;
			bRecommand = false;

		} else if(2 == nSeletedTab) {
			Logger.verbose(">> [TLIFE_WIDGET] settingTabChangeImage() EVENT");
			bWelcomekit = false;
			bEvent = true;
			bRecommand = false;

		} else {
			Logger.verbose(">> [TLIFE_WIDGET] settingTabChangeImage() RECOMMEND");
			bWelcomekit = false;
			bEvent = false;
			bRecommand = true;
		}
		
		views.setViewVisibility(R.id.welcomekitLineIV, (bWelcomekit == true) ? View.VISIBLE : View.GONE);
		views.setViewVisibility(R.id.eventLineIV,(bEvent == true) ? View.VISIBLE : View.GONE);
		views.setViewVisibility(R.id.recommendLineIV, (bRecommand == true) ? View.VISIBLE : View.GONE);
	}

	/**
	 * Draws the middle section for the current tab from item, the helper's result for that
	 * position, then pushes. Error text appears only with a network error and an empty list;
	 * otherwise the banner, recommend block and error area are hidden first and the tab's own view
	 * is shown.
	 */
	protected void updateContentUI2(RemoteViews views, WidgetViewState widgetStatus, WidgetContentsListInfo item) {
		int dataSize = 0;

		dataSize = getItemCount(widgetStatus.valueKind);

		Logger.info(" ++ widgetStatus.tapPosition : " + widgetStatus.valueKind);
		Logger.info(" ++ widgetStatus.widgetId : " + widgetStatus.baseValue);
		Logger.info(" ++ mIsNetworkError : "  + isNetworkError);
		Logger.info(" ++ dataSize : " + dataSize);

		// 네트워크에러 처리.
		if(isNetworkError && dataSize == 0) {
			if(isRoaming) {
				Logger.verbose(">> [TLIFE_WIDGET] updateContentUI() ROMING");
				views.setTextViewText(R.id.netErrorMsgTV, getApplicationContext().getString(R.string.widget_middle_error_roming));
			} else {
				Logger.verbose(">> [TLIFE_WIDGET] updateContentUI() NETWORK");
				views.setTextViewText(R.id.netErrorMsgTV,
						getApplicationContext().getString(R.string.widget_middle_notice_error_not_network));
			}

			views.setViewVisibility(R.id.networkErrorLL, View.VISIBLE);
			// With a null PendingIntent, API 16 and later leave the error area without a click
			// action.
			setClickIntent(views, R.id.networkErrorLL, widgetStatus.baseValue, null);
		} else {
			views.setViewVisibility(R.id.bannerIV, View.GONE);
			views.setViewVisibility(R.id.recomContentsRL, View.GONE);
			views.setViewVisibility(R.id.networkErrorLL, View.GONE);

			int currentContentPosition = widgetStatus.getValue();

			// 현재 위치에 따라 화살표 표시를 정한다.
			if(dataSize <= 1) {
				views.setViewVisibility(R.id.contentsPreArrowIV, View.GONE);
				views.setViewVisibility(R.id.contentsNextArrowIV, View.GONE);
			} else {
				// With 5 items: position 0 shows only next, 4 only previous, and 1 to 3 both. A
				// list of 0 or 1 hides both.
				if(currentContentPosition == 0) {
					views.setViewVisibility(R.id.contentsPreArrowIV, View.GONE);
					views.setViewVisibility(R.id.contentsNextArrowIV, View.VISIBLE);
				} else if(currentContentPosition == dataSize - 1) {
					views.setViewVisibility(R.id.contentsPreArrowIV, View.VISIBLE);
					views.setViewVisibility(R.id.contentsNextArrowIV, View.GONE);
				} else {
					views.setViewVisibility(R.id.contentsPreArrowIV, View.VISIBLE);
					views.setViewVisibility(R.id.contentsNextArrowIV, View.VISIBLE);
				}
			}

			String linkPageUrl = null;

			switch(widgetStatus.valueKind) {
			case 1: { // welcome tab
				Logger.verbose(">> [TLIFE_WIDGET] updateContentUI() WELCOME_KIT");

				// Needs both a non-empty list and an item; otherwise a placeholder image is shown
				// and the banner opens launchUrl.
				if(dataSize != 0 && item != null) {
					loadImage(views, R.id.bannerIV, item.getImgUrl(), widgetStatus.baseValue);
					linkPageUrl = getContentLinkUrl(item);

					setClickIntent(views, R.id.bannerIV, -1, getPendingAction(linkPageUrl));
				} else {
					// isSupportedProvider is false only for the 5x3 provider class, which gets the
					// _53 placeholder; every other provider gets _43.
					if(isSupportedProvider(widgetStatus.baseValue)) {
						views.setImageViewResource(R.id.bannerIV,
								R.drawable.wi_welcome_ready_img_rb_43);
					} else { // 그외는 신규 3:5 image로 준비중임을 표현하는 init image
						views.setImageViewResource(R.id.bannerIV, R.drawable.wi_welcome_ready_img_rb_53);
					}

					setClickIntent(views, R.id.bannerIV, -1, getPendingAction(launchUrl));
				}
				views.setViewVisibility(R.id.bannerIV, View.VISIBLE);
				break;
			}
			case 2: { // event tab

				Logger.verbose(">> [TLIFE_WIDGET] updateContentUI() EVENT");

				if(dataSize != 0 && item != null) {
					loadImage(views, R.id.bannerIV, item.getImgUrl(), widgetStatus.baseValue);

					linkPageUrl = getContentLinkUrl(item);
					setClickIntent(views, R.id.bannerIV, -1, getPendingAction(linkPageUrl));
				} else {

					if(isSupportedProvider(widgetStatus.baseValue)) {
						views.setImageViewResource(R.id.bannerIV,
								R.drawable.widget_event_ready_img_rb_43);
					} else { // 그외는 신규 3:5 image로 준비중임을 표현하는 init image
						views.setImageViewResource(R.id.bannerIV, R.drawable.widget_event_ready_img_rb_53);
					}

					setClickIntent(views, R.id.bannerIV, -1, getPendingAction(launchUrl));
				}
				views.setViewVisibility(R.id.bannerIV, View.VISIBLE);
				break;
			}
			case 3: { // recommend tab

				Logger.verbose(">> [TLIFE_WIDGET] updateContentUI() RECOMMEND dataSize=" + dataSize + "item=" + item);

				if(dataSize != 0 && item != null) {
					views.setViewVisibility(R.id.deadlineTV, View.GONE);
					views.setViewVisibility(R.id.stickerRL, View.GONE);

					views.setViewVisibility(R.id.recomContentsRL, View.VISIBLE);

					loadImage(views, R.id.recomBannerIV, item.getImgUrl(), widgetStatus.baseValue);

					linkPageUrl = getContentLinkUrl(item);
					setClickIntent(views, R.id.recomBannerIV, -1, getPendingAction(linkPageUrl));

					// bottom 영역에 잔여량 정보 및 기간만료 표시
					String strDealOptionInfo = item.getDealOptionInfo();
					Logger.info("++ strDealOptionInfo : " + strDealOptionInfo);

					// A missing or non-numeric option count is treated as 0.
					int nDealOptionInfo = 0;
					if (!TextUtils.isEmpty(strDealOptionInfo) ) {
						try {
							nDealOptionInfo = Integer.parseInt(strDealOptionInfo);
						} catch (Exception e) {
							Logger.error(e);
						}
					};

					String strDealCdType = item.getDealCd();
					Logger.info("++ strDealCdType : " + strDealCdType);
					Logger.info("++ nDealOptionInfo : " + nDealOptionInfo);
					
					String strRemainInfo = null;

					// Deal code DP20203 shows no count and DP20202 an entry count. Other codes
					// show a ticket count when it is positive and the deadline string when it is
					// not.
					if ("DP20203".equals(strDealCdType)) {
						strRemainInfo = "";
					} else if ("DP20202".equals(strDealCdType)){
						strRemainInfo = getApplicationContext().getString(R.string.widget_middle_recommend_entry_cnt_text, nDealOptionInfo);
					} else if (nDealOptionInfo > 0){
						strRemainInfo = getApplicationContext().getString(R.string.widget_middle_recommend_ticket_cnt_text, nDealOptionInfo);
					} else {
						strRemainInfo = getApplicationContext().getString(R.string.widget_middle_deadline);
					}
	
					String strThemeDpEndTime = item.getThemeDpEndTime();
					// True once the display end time is at or before the server time (see
					// isWithinPeriod); an end time that does not parse gives false.
					boolean isTimeOver = isWithinPeriod(strThemeDpEndTime);
					Logger.info("++ isTimeOver : " + isTimeOver + " (" + strThemeDpEndTime + ")");

					// Compares the chosen text with a literal, so this matches only when
					// widget_middle_deadline resolves to exactly that text.
					boolean isDeadline = "마감".equals(strRemainInfo); 
					Logger.info("++ isDeadline : " + isDeadline);

					// An expired deal shows the deadline label and badge and hides the count; a
					// deadline text alone shows the coupon badge.
					if (isTimeOver) {
						views.setViewVisibility(R.id.deadlineTV, View.VISIBLE);
						views.setViewVisibility(R.id.remainTicketTV, View.GONE);

						views.setImageViewResource(R.id.stickerIV, R.drawable.mi_badge_deadline);
						views.setViewVisibility(R.id.stickerRL, View.VISIBLE);
					} else if(isDeadline) {
						views.setImageViewResource(R.id.stickerIV, R.drawable.mi_badge_coupon);
						views.setViewVisibility(R.id.stickerRL, View.VISIBLE);
					}

					// 잔여량 표시
					if (!TextUtils.isEmpty(strRemainInfo) && !isTimeOver) {
						// The count is shown only when it is non-empty and the deal has not
						// expired.
						views.setTextViewText(R.id.remainTicketTV, strRemainInfo);
						views.setViewVisibility(R.id.remainTicketTV, View.VISIBLE);
					}

					// 타이틀
					if (!TextUtils.isEmpty(item.getTitle())) views.setTextViewText(R.id.recomTitleTV, item.getTitle());
					// 원가(정가)
					if (!TextUtils.isEmpty(item.getCpnPrice())) {
						views.setTextViewText(R.id.recomCostPriceTV,
								getApplicationContext().getString(R.string.widget_middle_price_uint_text, FormatUtils.formatNumber(item.getCpnPrice())));
						// Replaces the view's paint flags with strike-through plus anti-aliasing,
						// marking this as the original price.
						views.setInt(R.id.recomCostPriceTV, "setPaintFlags",Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
					}
					// 할인가
					if (!TextUtils.isEmpty(item.getCpnSalePrice())) {
						views.setTextViewText(R.id.recomDiscountPriceTV,
								getApplicationContext().getString(R.string.widget_middle_price_uint_text, FormatUtils.formatNumber(item.getCpnSalePrice())));
					}
					// 유효기간
					if (!TextUtils.isEmpty(item.getThemeDpEndTime())) {
						views.setTextViewText(R.id.recomExpireDateTV,
								DateUtil.convertDate(12,
								item.getThemeDpEndTime(), 12) + " 까지 획득가능");
					}
					

				} else {
					// The recommend fallback uses the shared bannerIV, not recomBannerIV.
					if(isSupportedProvider(widgetStatus.baseValue)) {
						views.setImageViewResource(R.id.bannerIV, R.drawable.wi_recommend_ready_img_rb_43);
					} else { // 그외는 신규 3:5 image로 준비중임을 표현하는 init image
						views.setImageViewResource(R.id.bannerIV, R.drawable.wi_recommend_ready_img_rb_53);
					}

					setClickIntent(views, R.id.bannerIV, -1, getPendingAction(launchUrl));
					views.setViewVisibility(R.id.bannerIV, View.VISIBLE);
				}
				break;
			}
			}
		}

		// Pushes whether or not an item arrived.
		updateAppWidget(widgetStatus.baseValue, views);
	}

	/**
	 * Draws the guide line at extraValue, then pushes. The next arrow is hidden with INVISIBLE and
	 * the previous arrow with GONE, so hiding next keeps its space in the layout while hiding
	 * previous frees it.
	 */
	protected void updateNoticeUI2(RemoteViews views, WidgetViewState widgetStatus, WidgetGuideListInfo item) {
		int dataSize = getItemCount(4);
		int currentContentPosition = widgetStatus.extraValue;

		// 현재 위치에 따라 화살표 표시를 정한다.
		if(dataSize <= 1) {
			views.setViewVisibility(R.id.noticePreArrowIV, View.GONE);
			views.setViewVisibility(R.id.noticeNextArrowIV, View.INVISIBLE);
		} else {
			if(currentContentPosition == 0) {
				views.setViewVisibility(R.id.noticePreArrowIV, View.GONE);
				views.setViewVisibility(R.id.noticeNextArrowIV, View.VISIBLE);
			} else if(currentContentPosition == dataSize - 1) {
				views.setViewVisibility(R.id.noticePreArrowIV, View.VISIBLE);
				views.setViewVisibility(R.id.noticeNextArrowIV, View.INVISIBLE);
			} else {
				views.setViewVisibility(R.id.noticePreArrowIV, View.VISIBLE);
				views.setViewVisibility(R.id.noticeNextArrowIV, View.VISIBLE);
			}
		}

		// As in the content section, error text needs both a network error and an empty guide
		// list; the arrows set above are then hidden again.
		if(isNetworkError && dataSize == 0) {
			Logger.verbose(">> [TLIFE_WIDGET] updateNoticeUI() NETWORK_ERROR");

			views.setTextViewText(R.id.noticeTV, getApplicationContext().getString(R.string.widget_bottom_error_no_using));
			views.setViewVisibility(R.id.noticeTV, View.VISIBLE);

			views.setViewVisibility(R.id.noticePreArrowIV, View.GONE);
			views.setViewVisibility(R.id.noticeNextArrowIV, View.INVISIBLE);

			setClickIntent(views, R.id.noticeTV, widgetStatus.baseValue, null);
		} else {
			Logger.verbose(">> [TLIFE_WIDGET] updateNoticeUI() NOTICE");

			// A non-empty list with no item hides the line and both arrows.
			if(dataSize != 0 && item != null) {
				String strGuideTitle = item.getGuideTitle();

				// An empty title leaves the layout's default text and no click target.
				if(!TextUtils.isEmpty(strGuideTitle)) {
					views.setTextViewText(R.id.noticeTV, strGuideTitle);

					String strGuideType = item.getGuideType();
					String strGuideSeq = item.getGuideSeq();
					// The link depends on the guide type; see getNoticeLinkUrl.
					String strLinkPageUrl = getNoticeLinkUrl(strGuideType, strGuideSeq);

					setClickIntent(views, R.id.noticeTV, -1, getPendingAction(strLinkPageUrl));
				}

				views.setViewVisibility(R.id.noticeTV, View.VISIBLE);
			} else {
				views.setViewVisibility(R.id.noticeTV, View.GONE);
				views.setViewVisibility(R.id.noticePreArrowIV, View.GONE);
				views.setViewVisibility(R.id.noticeNextArrowIV, View.INVISIBLE);
			}
		}

		updateAppWidget(widgetStatus.baseValue, views);
	}

	/**
	 * A network error with no data hides both the remain figure and the app link. A logged-in SKT
	 * user sees the remaining amount; anyone else sees the link, which opens launchUrl.
	 */
	protected void updateRemainDataUI2(RemoteViews views, int widgetId, WidgetRemainData item) {
		if(isNetworkError && item == null) {
			Logger.verbose(">> [TLIFE_WIDGET] updateRemainDataUI() NETWORK_ERROR");
			views.setViewVisibility(R.id.remainDateLL, View.GONE);
			views.setViewVisibility(R.id.goTlifeTV, View.GONE);
		} else if(isAppLogin == true && isSktMember() == true) {
			views.setViewVisibility(R.id.goTlifeTV, View.GONE);
			views.setViewVisibility(R.id.remainDateLL, View.VISIBLE);

			if(item == null) {
				Logger.verbose(">> [TLIFE_WIDGET] updateRemainDataUI() SKT - remainData is null");

				views.setTextViewText(R.id.widgetBottomAreaRemainDateTVValue, "- MB");

			} else {
				String strUnlimitType = item.getUnlimitType();
				String strRemainData = item.getDataRemainQty();

				float fData = -1f;

				if(TextUtils.isEmpty(strRemainData) == false) fData = Float.parseFloat(strRemainData);

				Logger.verbose(">> [TLIFE_WIDGET] updateRemainDataUI() SKT - RemainData=" + fData);

				// Unlimit type "1" shows the unlimited text. Otherwise a positive quantity is
				// multiplied by 1024 before formatSize, e.g. 2.5 becomes 2560, and zero or missing
				// shows "- MB".
				views.setTextViewText(
						R.id.widgetBottomAreaRemainDateTVValue,
						("1".equals(strUnlimitType)) ? "무제한" : (fData > 0f) ?
								FormatUtils.formatSize(fData * 1024f) : "- MB");
			}
		} else { // 비로그인 || None_SKT
			Logger.verbose(">> [TLIFE_WIDGET] updateRemainDataUI() 비로그인 || None_SKT");

			views.setViewVisibility(R.id.remainDateLL, View.GONE);
			views.setViewVisibility(R.id.goTlifeTV, View.VISIBLE);

			setClickIntent(views, R.id.goTlifeTV, -1, getPendingAction(launchUrl));
		}

		updateAppWidget(widgetId, views);
	}

	/**
	 * Pushes the views for one id unless the stored state now holds a different RemoteViews; when
	 * the id has no stored state, it pushes anyway.
	 */
	private void updateAppWidget(int widgetId, RemoteViews views) {
		Logger.verbose(">> [TLIFE_WIDGET] updateAppWidget() - nAppWidgetId=" + widgetId);
		// Callbacks from an older draw do not push views that a newer draw has replaced.
		WidgetViewState state = widgetStates.get(widgetId);
		if(state != null && state.views != views) {
			return;
		}
		AppWidgetManager.getInstance(getApplicationContext()).updateAppWidget(widgetId, views);
	}

	private String getContentLinkUrl(WidgetContentsListInfo item) {
		String linkUrl = "";

		String eventType = item.getMovePathCd();

		if("EV10602".equals(eventType)) {
			linkUrl = item.getLinkUrl();

			Logger.info("-- return getLinkUrl() linkUrl=" + linkUrl);
		} else {
			String eventId = item.getMoveDetailId();

			linkUrl = "tlife://launch?channel=" + Categories.AppSource.WIDGET.name();

			if("EV10601".equals(eventType)) {
				linkUrl = linkUrl + "&main=" + Categories.MenuCategory.AP;
				linkUrl = linkUrl + "&tSvcSeq=" + eventId;
			} else if("EV10603".equals(eventType)) {
				linkUrl = linkUrl + "&main=" + Categories.MenuCategory.EV;
				linkUrl = linkUrl +"&eventId=" + eventId;
			} else if("EV10604".equals(eventType)) {
				// For EV10604, product case DP20303 selects DC as main and every other case CP;
				// both pass the id as beId.
				if("DP20303".equals(item.getProdCaseCd())){
					linkUrl = linkUrl + "&main=" + Categories.MenuCategory.DC;
				}else{
					linkUrl = linkUrl + "&main=" + Categories.MenuCategory.CP;
				}
				linkUrl = linkUrl + "&beId=" + eventId;
			}

			Logger.info("-- return getLinkUrl() linkUrl=" + linkUrl);
		}

		return linkUrl;
	}

	/**
	 * NOTI adds main NT and noticeSeq; EVENT adds main EV, eventId and widgetNotice=Y. Any other
	 * type gives the bare launch link with only the channel.
	 */
	private String getNoticeLinkUrl(String guideType, String guideSeq) {
		String linkUrl = "tlife://launch?channel=" + Categories.AppSource.WIDGET.name();

		if("NOTI".equals(guideType)) { // 공지 사항인 경우
			linkUrl = linkUrl + "&main=" + Categories.MenuCategory.NT;
			linkUrl = linkUrl + "&noticeSeq=" + guideSeq;
		} else if("EVENT".equals(guideType)) { // 이벤트 인 경우
			linkUrl = linkUrl + "&main=" + Categories.MenuCategory.EV;
			linkUrl = linkUrl + "&eventId=" + guideSeq + "&widgetNotice=Y";
		}

		Logger.info("-- return getLinkUrl() linkUrl=" + linkUrl);
		return linkUrl;
	}

	/**
	 * Asks the app's ImageManager for the image at imageWidth pixels; widgetId is used only to
	 * route the push.
	 */
	protected void loadImage(final RemoteViews views, final int viewId, String url, final int widgetId) {
		Logger.verbose(">> loadImage()");
		ImageManager imageLoader = ImageManager.getInstance(getApplicationContext());

		// The image arrives asynchronously. Both outcomes push the same RemoteViews again, and a
		// failure sets no bitmap.
		imageLoader.loadWidgetImage(url, imageWidth, new SimpleImageLoadingListener() {
			@Override
			public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
				updateAppWidget(widgetId, views);
			}

			@Override
			public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
				Logger.verbose(">> onLoadingComplete()");
				// Writes into the captured views, so a newer draw's updateAppWidget check blocks
				// pushing this older copy.
				views.setImageViewBitmap(viewId, loadedImage);
				updateAppWidget(widgetId, views);
			}
		});
	}

	/**
	 * Binds every tab, arrow and refresh button to a service tap intent built from the current
	 * state. The codes match the cases in updateWidgets and onWidgetButtonTap.
	 */
	private void bindClickIntents(RemoteViews views, WidgetViewState widgetStatus) {
		setClickIntent(views, R.id.welcomekitTabBT, -1, getButtonPendingIntent(1, widgetStatus));
		setClickIntent(views, R.id.eventTabBT, -1, getButtonPendingIntent(2, widgetStatus));
		setClickIntent(views, R.id.recommendTabBT, -1, getButtonPendingIntent(3, widgetStatus));
		setClickIntent(views, R.id.contentsPreArrowIV, -1,
				getButtonPendingIntent(16, widgetStatus));
		setClickIntent(views, R.id.contentsNextArrowIV, -1,
				getButtonPendingIntent(17, widgetStatus));
		setClickIntent(views, R.id.noticePreArrowIV, -1,
				getButtonPendingIntent(18, widgetStatus));
		setClickIntent(views, R.id.noticeNextArrowIV, -1,
				getButtonPendingIntent(19, widgetStatus));
		setClickIntent(views, R.id.refreshIV, -1, getButtonPendingIntent(6, widgetStatus));

	}

	/**
	 * On API 16 and later the given intent, null included, is set as is. Below that, a null is
	 * replaced by a service PendingIntent with an empty Intent and request code nSubViewID.
	 */
	private void setClickIntent(RemoteViews views, int viewId, int nSubViewID, PendingIntent pendingIntent) {

		try {
			Logger.info("++ Android OS SDK VERSION : " + android.os.Build.VERSION.SDK_INT);

			if(Build.VERSION_CODES.JELLY_BEAN <= android.os.Build.VERSION.SDK_INT) {
				views.setOnClickPendingIntent(viewId, pendingIntent);
			} else {
				if(null == pendingIntent) {
					views.setOnClickPendingIntent(viewId, PendingIntent.getService(getApplicationContext(), nSubViewID, new Intent(), Intent.FLAG_ACTIVITY_NEW_TASK));
				} else {
					views.setOnClickPendingIntent(viewId, pendingIntent);
				}
			}
		} catch(Exception e) {
			Logger.error(e);
		}
	}

    /**
     * 링크 URL을 여는 PendingIntent를 만든다. URL이 비어 있으면 null을 반환한다.
     * param : strLinkUrl : Intent 전달을 위한 url (String)
     */
    protected PendingIntent getPendingAction(String strLinkUrl) {
        PendingIntent actionPendingIntent = null;

        if(TextUtils.isEmpty(strLinkUrl)) {
            Logger.verbose("-- getPendingIntent() strLinkUrl is null");
        } else {
            Logger.verbose(">> [TLIFE_WIDGET] getPendingIntent() strLinkUrl=" + strLinkUrl);

            Uri uri;
            Intent webIntent = null;
            try {
                uri = Uri.parse(strLinkUrl);
                webIntent = new Intent(Intent.ACTION_VIEW, uri);
                webIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Request code 0 with FLAG_UPDATE_CURRENT: PendingIntents match by
                // Intent.filterEquals, which includes the data URI, so different links stay
                // separate and the same link reuses one entry.
                actionPendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, webIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            } catch(Exception e) {
                Logger.error(e);
            }
        }
        return actionPendingIntent;
    }

	/**
	 * Packs the whole view state into the tap intent, so updateWidgets can restore it when
	 * widgetStates has no entry for the id.
	 */
	protected PendingIntent getButtonPendingIntent(int nSelectedButton, WidgetViewState widgetStatus) {

		Intent buttonIntent = new Intent(getApplicationContext(), WidgetService.class);
		buttonIntent.setAction("com.skt.tlife.WIDGET_BUTTON_TAP");
		buttonIntent.putExtra("EXTRA_BUTTON", nSelectedButton);
		buttonIntent.putExtra("widgetId", widgetStatus.baseValue);
		buttonIntent.putExtra("tapPosition", widgetStatus.valueKind);
		buttonIntent.putExtra("itemPositionWelcomeKit", widgetStatus.valueKindOne);
		buttonIntent.putExtra("itemPositionEvent", widgetStatus.valueKindTwo);
		buttonIntent.putExtra("itemPositionRecommend", widgetStatus.valueKindThree);
		buttonIntent.putExtra("noticePosition", widgetStatus.extraValue);
		buttonIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] { widgetStatus.baseValue });
		// The data URI is the intent's own URI form, which includes its int extras, so each button
		// and state yields a distinct PendingIntent even with the same request code. Without it,
		// filterEquals would match all buttons of one widget, and FLAG_CANCEL_CURRENT would cancel
		// the others.
		buttonIntent.setData(Uri.parse(buttonIntent.toUri(Intent.URI_INTENT_SCHEME)));
		PendingIntent pendingIntent = PendingIntent.getService(getApplicationContext(), widgetStatus.baseValue, buttonIntent,
				PendingIntent.FLAG_CANCEL_CURRENT);
		return pendingIntent;
	}

	/**
	 * Starts helper loads and redraws from their callbacks, but only when the intent had an
	 * action. With no widget ids it requests nothing. Category 22 is requested only for logged-in
	 * SKT users under the five-minute throttle, 21 has no callback, and 20's callback redraws.
	 */
	private void loadWidgetData(final Intent intent, boolean updateAll) {
		Logger.verbose(">> doWidgetDataAll()");
		final boolean isUpdateAllWidget = updateAll;

		Logger.info("++ isUpdateAllWidget : " + updateAll);

		final boolean isUpdateWidget = (TextUtils.isEmpty(getIntentAction(intent))) ? false : true;
		final boolean isExistWidgetId = hasWidgetIds(intent, isUpdateAllWidget);

		Logger.info("++ isExistWidgetId : " + isExistWidgetId);

		if(!isExistWidgetId) { // WidgetIds 정보가 없으면 skip한다.
			Logger.info("-- not Exist WidgetId");
		} else {

			// 로그인 상태가 아니면 로그인 여부를 다시 확인한다.
			if(false == isAppLogin) {
				// Asks only while not yet logged in; a true result is kept for later loads.
				saveLoginStatus();
			}

			final boolean isSKTMember = (isSktMember() && isAppLogin) ? true : false;

			Logger.info("++ mIsAppLogin : " + isAppLogin);
			Logger.info("++ isSKTMember : " + isSKTMember);

			if(isSKTMember) {
				Logger.info("++ mRefreshRemainDataTime : " + lastRemainRefreshTime);

				// Five minutes before now: if the last request was 200,000 ms ago, it lies inside
				// the 300,000 ms window, so it is refused with a toast.
				long requiredTime = System.currentTimeMillis() - 1000 * 60 * 5;
				Logger.info("++ check Time : " + requiredTime);

				// 5분 이내에는 잔여량을 다시 요청하지 않는다.
				if(lastRemainRefreshTime >= requiredTime) {
					Toast.makeText(getApplicationContext(), R.string.my_data_refrsh_rejection, Toast.LENGTH_SHORT).show();
				} else {
					Logger.verbose(">> getRemainDataApi()");

					// Stamped before the request, so a request that fails still blocks retries for
					// five minutes.
					lastRemainRefreshTime = System.currentTimeMillis();
					requestData(22, new WidgetDataHelper.LoadCallback() {
						@Override
						public void onRequestDone(int requestType) {
							if (isUpdateWidget) {
								updateWidgets(isUpdateAllWidget, true, intent);
							}
						}
					});
				}
			}

			requestData(21, null);

			requestData(20, new WidgetDataHelper.LoadCallback() {
				@Override
				public void onRequestDone(int requestType) {
					if (isUpdateWidget) {
						// For non-SKT users this passes true as isUpdateRemainData, which
						// updateWidgets only logs.
						updateWidgets(isUpdateAllWidget, !isSKTMember, intent);
					}
				}
			});
		}
	}

	/**
	 * Selects ids the same way updateWidgets does, and is true when at least one is found; any
	 * failure gives false.
	 */
	private boolean hasWidgetIds(Intent intent, boolean isUpdateAllWidget) {
		boolean result = false;
		try {
			final List<Integer> appWidgetIdList = new ArrayList<Integer>();
			if(isUpdateAllWidget) {
				appWidgetIdList.addAll(getAllWidgetIds());
			} else {
				int appWidgetIds[] = null;
				try {
					appWidgetIds = intent.getExtras().getIntArray(AppWidgetManager.EXTRA_APPWIDGET_IDS);
				} catch(Exception e) {
					Logger.error(e);
				}

				if(appWidgetIds != null) {
					for(int i : appWidgetIds) {
						appWidgetIdList.add(i);
					}
				}
			}

			if(appWidgetIdList != null && appWidgetIdList.size() > 0) {
				result = true;
			} else {
				Logger.info("-- [TLIFE_WIDGET] onUpdate() appwidgetIds is Null");
			}
		} catch(Exception e) {
			Logger.error(e);
		}

		return result;
	}

	/**
	 * Inserts empty ContentValues at appLoginUri and reads the answer from the returned URI path:
	 * segment 0 is logged as the service type, and segment 1 equal to "Y" means logged in.
	 */
	private void saveLoginStatus() {
		Logger.verbose(">> saveLoginStatus()");

		Uri resultUri = getContentResolver().insert(this.appLoginUri, new ContentValues());
		List<String> resultPath = resultUri.getPathSegments();

		String serviceType = resultPath.get(0);
		isAppLogin = "Y".equals(resultPath.get(1));

		Logger.verbose(">> serviceType : " + serviceType + " mIsAppLogin : " + isAppLogin);
	}

	/**
	 * SKT 가입자인지 확인한다.
	 */
	private boolean isSktMember() {
		Logger.verbose(">> checkMember()");
		// Compares the carrier string reported by DeviceInfo with "SKT".
		return "SKT".equals(DeviceInfo.getCarrier(getApplicationContext())) ? true : false;
	}

	private boolean hasNoNetwork() {
		return !DeviceInfo.isValidNetworkState(getApplicationContext());
	}

	private boolean isRoamingUser() {
		// Roaming counts only when Wi-Fi is not enabled, so a roaming device on Wi-Fi is treated
		// as online.
		return (DeviceInfo.isRoaming(getApplicationContext()) && !DeviceInfo.isEnableWifi(getApplicationContext())) ? true : false;
	}

	// 주어진 시각이 서버 시각(없으면 현재 시각)을 지났으면 true를 반환한다.
	private boolean isWithinPeriod(String opentime) {
		boolean result = false;

		String pattern = DateUtil.getPattern(10);
		long endTimeInMillis = 0;
		long startTimeInMillis = 0;

		try {
			String currentServerTime = getDataCache().getServerTime();
			// Uses the server time cached by the helper when present, else Korean local time in
			// millis.
			endTimeInMillis = TextUtils.isEmpty(currentServerTime) ?
					DateUtil.getKoreanTimeMillis() :
					DateUtil.parseToMillis(pattern, currentServerTime);
			startTimeInMillis = DateUtil.parseToMillis(pattern, opentime);
		} catch(Exception e) {
			Logger.error(e);
		}

		// A start of 0, left when opentime fails to parse, gives false; e.g. an opentime one hour
		// before the server time gives true.
		if(0 < startTimeInMillis && startTimeInMillis <= endTimeInMillis) {
			result = true;
		}

		return result;
	}

	/**
	 * Loads a category through the helper; callback may be null, as with category 21.
	 */
	private void requestData(int category, WidgetDataHelper.LoadCallback callback) {
		getDataCache().loadWidgetData(category, getApplicationContext(), callback);
	}

	/**
	 * Asks the helper for one category's item at a position; the result arrives through callback.
	 */
	private void requestDataWithCallback(int category, int position, WidgetDataHelper.ResultCallback callback) {
		getDataCache().requestData(category, position, callback);
	}

	private int getItemCount(int category) {
		return getDataCache().getItemCount(category);
	}

	/**
	 * Sends an event only for buttons 1, 2, 3 and 6; arrows send nothing.
	 */
	private void sendTabGaEvent(int nSelectBtn) {
		switch(nSelectBtn) {
		case  1 :
			sendGaEvent("Tab", "웰컴킷_Tab", null);
			break;
		case  2 : 
			sendGaEvent("Tab", "이벤트_Tab", null);
			break;
		case  3 : 
			sendGaEvent("Tab", "오늘의_추천_Tab", null);
			break;
		case  6 : 
			sendGaEvent("Information", "새로고침", null);
			break;
		} 
	}

	/**
	 * GA 이벤트 전송 메소드
	 *
	 * @param strCategory
	 *            : 이벤트유형
	 * @param strAction
	 *            : 이벤트액션
	 * @param strLabel
	 *            : 이벤트레이블
	 */
	private void sendGaEvent(String strCategory, String strAction, String strLabel) {
		Logger.verbose(">> gaActionEvent()");
		Logger.info("++ strCategory : " + strCategory);
		Logger.info("++ strAction : " + strAction);
		Logger.info("++ strLabel : " + strLabel);

		// Each event is preceded by a "Widget" screen view, and an empty label is sent as "-".
		AnalyticsTracker.trackScreenView("Widget");

		AnalyticsTracker.trackActionEvent(strCategory, strAction, TextUtils.isEmpty(strLabel) ? "-" : strLabel);
	}

    /**
     * 위젯 provider가 5x3 위젯이 아니면 true를 반환한다. 확인에 실패해도 true를 반환한다.
     */
    private boolean isSupportedProvider(int nAppWidgetId) {
        boolean result = true;

        try {
            AppWidgetManager manager = AppWidgetManager.getInstance(getApplicationContext());
            AppWidgetProviderInfo widgetInfo = manager.getAppWidgetInfo(nAppWidgetId);

            // A missing provider info throws here; the catch keeps the default true.
            String strCurrentProviderClassName = widgetInfo.provider.getClassName();

            Logger.info("++ strCurrentProviderClassName : " + strCurrentProviderClassName);

		if (("com.skt.tlife.widget.WidgetManager_5x3").equals(strCurrentProviderClassName)) {
			result = false;
		} else {
			result = true;
		}
        } catch(Exception e) {
            Logger.error(e);
        }

        return result;
    }
}
