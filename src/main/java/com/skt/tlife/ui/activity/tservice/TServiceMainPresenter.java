/*
 * Runs the main recommended-app list. loadData fills the banners, the categories (led by a
 * synthetic "ALL" entry) and the apps, then tells the view. The view then pulls data:
 * buildCategoryPages splits the categories into width-fitted pages, and filterApps returns the
 * apps for one category in the chosen order. filterApps also records that category, and getAppAt
 * and the sort dialog reuse it so a clicked position matches the shown list. Banner and item
 * clicks open the detail screen by package name. Title-bar and login-result bus events trigger
 * login or a reload.
 */
package com.skt.tlife.ui.activity.tservice;

import android.content.DialogInterface;
import android.support.v4.util.SparseArrayCompat;
import android.text.TextUtils;
import android.view.View;

import com.skt.common.log.Logger;
import com.skt.common.prefs.PrefsStore;
import com.skt.common.utility.AppUtils;
import com.skt.core.serverinterface.data.main.CommonCategoryListInfo;
import com.skt.core.serverinterface.data.main.recommend.AppListInfo;
import com.skt.core.serverinterface.data.main.recommend.RecommendAppsData;
import com.skt.core.serverinterface.data.service.LoginOidcVerifyData;
import com.skt.core.serverinterface.command.main.common.RecommendAppsRequest;
import com.skt.core.session.SessionState;
import com.skt.tlife.R;
import com.skt.tlife.analytics.AnalyticsTracker;
import com.skt.tlife.dialog.AppTitleComparator;
import com.skt.tlife.dialog.DialogUtils;
import com.skt.tlife.dialog.UiUtil;
import com.skt.tlife.ui.args.BusProvider;
import com.skt.tlife.ui.args.LaunchArgs;
import com.skt.tlife.ui.args.RequestHandler;
import com.skt.tlife.ui.base.BasePresenter;
import com.skt.tlife.ui.base.BaseView;
import com.skt.tlife.ui.customview.CustomTitleBar;
import com.skt.tlife.ui.dialog.CommonDialog.IndexClickListener;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TServiceMainPresenter extends BasePresenter implements BannerArrowListener {

	private TserviceView view;
	private List<RecommendAppsData.BannerList> banners;
	private List<CommonCategoryListInfo> categories;
	private List<AppListInfo> apps;
	/**
	 * Updated by every filterApps call; "ALL" is the id of the synthetic first category.
	 */
	private String selectedCategoryId;
	/**
	 * Index into the tservice_sort array. Value 1 sorts by title; any other value keeps server
	 * order.
	 */
	private int sortIndex;
	/**
	 * Set true by buildCategoryPages when its last page is narrow.
	 */
	private boolean lastRowSparse;


	public BaseView getBaseView() {
		return this.getView();
	}


	public TServiceMainPresenter() {
		banners = new ArrayList<>();
		categories = new ArrayList<>();
		apps = new ArrayList<>();
		selectedCategoryId = "ALL";
		sortIndex = 0;
		lastRowSparse = false;
	}


	public void attach(TserviceView view) {
		this.view = view;
		BusProvider.getBus().register(this);
		this.saveTserviceEntryTime();
		AnalyticsTracker.trackPageView(getActivityId());
		AnalyticsTracker.trackActionEvent("Main", "-", "");
	}


	public void detachView() {
		BusProvider.getBus().unregister(this);
		AnalyticsTracker.trackActionEvent("Main", "이전", "-");
		this.view = null;
	}


	public TserviceView getView() {
		return this.view;
	}


	/**
	 * 최초 접속시점을 SharedPreference에 기록한다.
	 */
	public void saveTserviceEntryTime() {
		Logger.verbose(">> saveTserviceEntryTime()");
		// Stores the server clock, not the device clock, and rewrites it on every attach.
		PrefsStore.getNamedInstance(getContext(), "SHARED_PREF_NAME_STORAGE_INTRO")
				.putLong("quick_link_tservice", SessionState.getInstance().getServerTimeMillis());
	}


	public List<RecommendAppsData.BannerList> getBanners() {
		return this.banners;
	}


	public String getSelectedCategoryId() {
		return this.selectedCategoryId;
	}


	public SparseArrayCompat<List<CommonCategoryListInfo>> buildCategoryPages() {
		SparseArrayCompat<List<CommonCategoryListInfo>> result = new SparseArrayCompat<>();

		// Each category uses a dp12 margin plus its text width measured with dp13 padding, and a
		// page may hold up to displayWidth minus one dp12 margin.
		int displayWidth = AppUtils.getDisplayWidth(getBaseActivity());
		int dummyWidth = UiUtil.getDimenPixelSize(getContext(), R.dimen.dp12);
		int textPaddnigWidth = UiUtil.getDimenPixelSize(getContext(), R.dimen.dp13);
		int maxWidth = displayWidth - dummyWidth;

		int sumWidth = 0;
		int currentPage = 0;
		List<CommonCategoryListInfo> sub = new ArrayList<>();
		for (int i = 0; i < categories.size(); i++) {
			CommonCategoryListInfo cate = categories.get(i);
			int nextSize = dummyWidth + UiUtil.getTextWidth(textPaddnigWidth, cate.getCategoryNm());
			// Adds the item when the running width stays under maxWidth, then looks one item
			// ahead. Example with maxWidth 1000 and widths 400, 400, 300: after two items the sum
			// is 800, and 800+300 exceeds 1000. Page 0 becomes the first two items, and the sum
			// resets to 0.
			if ((sumWidth += nextSize) < maxWidth) {
				sub.add(cate);

				if (i + 1 < categories.size()) {
					CommonCategoryListInfo nextCate = categories.get(i + 1);
					int widthNext = UiUtil.getTextWidth(textPaddnigWidth, nextCate.getCategoryNm()) + dummyWidth;
					if (maxWidth < sumWidth + widthNext) {
						// Stores a copy because sub is cleared and reused for the next page.
						result.put(currentPage, new ArrayList<CommonCategoryListInfo>(sub));
						sub.clear();
						currentPage += 1;
						sumWidth = 0;
					}
				}
			}


			// The last item always flushes the current page. An empty category list returns an
			// empty result.
			if (i == categories.size() - 1) {
				result.put(currentPage, new ArrayList<CommonCategoryListInfo>(sub));
			}
		}

		// Uses integer division: for maxWidth 1000 the limit is 333*2=666. In the example above,
		// the last page's 300 is under it, so the flag turns true.
		if (sumWidth < (maxWidth / 3) * 2) {
			lastRowSparse = true;
		}
		return result;
	}


	public boolean isLastRowSparse() {
		return lastRowSparse;
	}


	public String[] getSortOptions() {
		return getContext().getResources().getStringArray(R.array.tservice_sort);
	}


	public String getSortLabel() {
		return getSortOptions()[sortIndex];
	}


	public List<AppListInfo> filterApps(String catgorId) {
		List<AppListInfo> result = new ArrayList<>();
		selectedCategoryId = catgorId;


		// Sorts a copy so the apps list keeps server order. Collections.sort is stable, so ties
		// keep that order.
		List<AppListInfo> sorted = new ArrayList<>(apps);
		if (sortIndex == 1) {
			Collections.sort(sorted, AppTitleComparator.comparator());
		}

		for (AppListInfo appListInfo : sorted) {
			// "ALL" keeps every app; any other id must equal the app's category id exactly.
			if (!"ALL".equals(catgorId) && !catgorId.equals(appListInfo.getAppCategoryId())) {
				continue;
			}
			result.add(appListInfo);
		}

		return result;
	}


	/**
	 * Returns the first app with that sequence, or null when none matches.
	 */
	private AppListInfo findAppByTSvcSeq(String tSvcSeq) {
		AppListInfo result = null;

		for (AppListInfo appListInfo : this.apps) {
			if (tSvcSeq.equals(appListInfo.gettSvcSeq())) {
				result = appListInfo;
				break;
			}
		}

		return result;
	}


	/**
	 * Indexes the list as shown (the selected category, in the chosen order) and returns null for
	 * an out-of-range position.
	 */
	private AppListInfo getAppAt(int position) {
		try {
			List<AppListInfo> resultList = filterApps(selectedCategoryId);
			return resultList.get(position);
		} catch (IndexOutOfBoundsException e) {
			Logger.error(e);
		} catch (Exception e) {
			Logger.error(e);
		}
		return null;
	}


	public void onBannerClick(View v) {
		if (UiUtil.isDoubleClick()) {
			return; // 중복클릭 방지
		}

		if (v.getId() == R.id.bannerIV) {
			// The banner's tag holds a service sequence. A banner whose app is not in the loaded
			// list does nothing.
			String randingAppId = (String) v.getTag();
			if (TextUtils.isEmpty(randingAppId)) {
				Logger.verbose("-- randingAppId is null");
				return;
			}

			AppListInfo appListInfo = findAppByTSvcSeq(randingAppId);
			if (appListInfo == null) {
				Logger.verbose("-- AppListInfo is null");
				return;
			}
			AnalyticsTracker.trackActionEvent("Main", "T서비스_배너", appListInfo.gettSvcSeq());
			goPage(LaunchArgs.createAppPackageArgs(getActivityId(), appListInfo.getPkgNm()));
		}
	}


	public void onSortClick(View v) {
		AnalyticsTracker.trackActionEvent("Main", "정렬조건선택", "정렬선택팝업");
		if (UiUtil.isDoubleClick()) {
			return; // 중복클릭 방지
		}

		// 정렬 팝업 띄우기
		if (v.getId() == R.id.sortSpinnerTV) {
			// Preselects the current sort. Only the positive button applies a choice.
			DialogUtils.showListChoice(getBaseActivity(), R.string.popup_sort_standard, this.getSortOptions(), this.sortIndex, new IndexClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which, int index) {
					if (which == DialogInterface.BUTTON_POSITIVE) {
						sortIndex = index;
						view.showTitle(getSortOptions()[index]);
						// Re-filters with the current category so the list order follows the new
						// sort.
						view.showAppList(filterApps(selectedCategoryId));
					}
				}
			});
		}
	}


	/**
	 * 추천App 아이템 항목을 선택했을 때 해당 App 화면으로 이동하는 method
	 */
	@Override
	public void onBannerArrowClick(View view) {
		if (UiUtil.isDoubleClick()) {
			return; // 중복클릭 방지
		}

		Logger.verbose(">> onItemClickToApp()");
		// 클릭한 아이템의 위치 읽어오기
		int position = (int) view.getTag();
		AppListInfo appListInfo = getAppAt(position);
		if (appListInfo == null) {
			Logger.verbose("-- pkgNm is empty!");
			return;
		}

		AnalyticsTracker.trackActionEvent("Main", "추천App_선택", appListInfo.gettSvcSeq());
		goPage(LaunchArgs.createAppPackageArgs(getActivityId(), appListInfo.getPkgNm()));
	}


	@Subscribe
	public void onEventFromGnb(CustomTitleBar gnbView) {
		Logger.verbose(">> onEventFromGnb()");
		// Ignored while the activity is paused. Otherwise auto login takes precedence over the
		// login screen.
		if (!getBaseActivity().isPaused()) {
			if (isAutoLoginAvailable()) {
				doTransTid();
			} else {
				doLogin();
			}
		}
	}


	@Subscribe
	public void onEventFormLoginResult(LoginOidcVerifyData data) {
		Logger.verbose(">> onEventFormLoginResult()");
		if (!getBaseActivity().isPaused()) {
			this.loadData();
			this.loadGnbData();
		}
	}


	/**
	 * 서비스를 호출하여 T서비스 화면을 초기화한다.
	 */
	public void loadData() {
		Logger.verbose(">> onLoadData()");
		new RequestHandler(getBaseActivity()).request(new RecommendAppsRequest(), RequestHandler.PopupMode.TRUE, new RequestHandler.SuccessCallback<RecommendAppsData>() {
			@Override
			public void onSuccess(RecommendAppsData data) {
				Logger.verbose(">> onLoadData() onSuccess()");

				// Each list is cleared before refilling. A null part from the server leaves that
				// list empty, except categories, which keeps only "ALL".
				banners.clear();
				if (data.getBannerList() != null) {
					banners.addAll(data.getBannerList());
				}

				categories.clear();
				categories.add(new CommonCategoryListInfo("ALL", "전체"));
				if (data.getCommonCategoryListInfo() != null) {
					categories.addAll(data.getCommonCategoryListInfo());
				}

				apps.clear();
				if (data.getAppListInfo() != null) {
					apps.addAll(data.getAppListInfo());
				}

				// Called once all three lists are refreshed, so the view reads a consistent set.
				view.onDataLoaded();
			}
		});
	}
}
