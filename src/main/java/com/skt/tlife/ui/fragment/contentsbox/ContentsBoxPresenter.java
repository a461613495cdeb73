/*
 * Loads the contents-box list from the server page by page and turns row and button clicks into
 * actions. At construction it builds one category tab per EContentsSortingType value. loadData
 * requests page 0 for the selected tab, and onCategorySelected sends a 30-item ContentsboxList
 * request. A first-page success resets the range and replaces the items, while later pages append.
 * onItemClick dispatches on the view id and, for the use button, on the action codes 100 to 104
 * that the adapter stores in ContentStatus.
 */
package com.skt.tlife.ui.fragment.contentsbox;

import android.os.Bundle;

import com.skt.common.config.AppConfig;
import com.skt.common.log.Logger;
import com.skt.core.errorcode.ServiceResult;
import com.skt.core.benefit.BenefitUtils;
import com.skt.core.serverinterface.a.d.mybox.ContentsboxList;
import com.skt.core.serverinterface.data.common.EMainCategory;
import com.skt.core.serverinterface.data.main.CommonCategoryListInfo;
import com.skt.core.serverinterface.data.my.box.ContentsboxListData;
import com.skt.core.serverinterface.data.my.common.EContentsSortingType;
import com.skt.tlife.R;
import com.skt.tlife.analytics.AnalyticsTracker;
import com.skt.tlife.dialog.UiUtil;
import com.skt.tlife.manager.ExternalAppLauncher;
import com.skt.tlife.ua.UAHelper;
import com.skt.tlife.ui.args.DownloadController;
import com.skt.tlife.ui.args.LaunchArgs;
import com.skt.tlife.ui.args.RequestHandler;
import com.skt.tlife.ui.fragment.my.benefitbox.BenefitBoxPresenter;
import com.skt.tlife.ui.fragment.my.benefitbox.BenefitBoxType;

import java.util.ArrayList;
import java.util.List;

public class ContentsBoxPresenter extends BenefitBoxPresenter<ContentsboxListData.ContentsListInfo> {
	/**
	 * The list holds one entry per enum value in declaration order, and getSelectedPosition
	 * indexes into it.
	 */
	private List<CommonCategoryListInfo> categoryList = new ArrayList<>();

	public ContentsBoxPresenter() {
		initCategories();
	}

	private void initCategories() {
		// Clearing first keeps a repeated call from adding duplicate tabs.
		categoryList.clear();
		setTabType(BenefitBoxType.ContentsBox);
		EContentsSortingType[] values = EContentsSortingType.values();
		for (int index = 0; index < values.length; index++) {
			EContentsSortingType sortingType = values[index];
			CommonCategoryListInfo listInfo = new CommonCategoryListInfo();
			listInfo.setCategoryId(sortingType.getCode());
			listInfo.setCategoryNm(sortingType.getLabel());
			categoryList.add(listInfo);
		}
	}

	@Override
	protected void onCategorySelected(CommonCategoryListInfo categoryListInfo, final int pageNo) {
		Logger.verbose(">> onLoadContentsBoxData() pageNo="+pageNo);

		// With the server disabled or no MDN, no request is sent; listeners are only told the
		// unchanged item count.
		if (!AppConfig.SERVER_ENABLED || !BenefitUtils.hasMdn(getContext())) {
			notifyItemCountChanged();
			return;
		}

		int requestPageNo = pageNo;
		// 혜택함 조회
		if (pageNo == 0) {
			requestPageNo++;
			if (UiUtil.isActivityAlive(getBaseActivity())) {
				getBaseActivity().showProgress(true, null);
			}
		}

		// Without a category the request uses ALL.
		EMainCategory mainCategory = EMainCategory.ALL;
		if (categoryListInfo != null) {
			mainCategory = EMainCategory.getMainCategory(
							categoryListInfo.getCategoryId(),
							categoryListInfo.getCategoryNm()
			);
		}

		// The page size 30 must match the 30 given to onRangeChanged below.
		ContentsboxList parser = new ContentsboxList(
						requestPageNo,
						30,
						mainCategory
		);

		new RequestHandler(getBaseActivity())
						.request(parser, RequestHandler.PopupMode.FALSE, new RequestHandler.ErrorCallback<ContentsboxListData>() {
							@Override
							public void onSuccess(ContentsboxListData data) {
								Logger.verbose(">> onLoadContentsBoxData() onSuccess()");

								// Only the first page resets the range, for example a total of 75
								// gives onRangeChanged(75, 30), and clears earlier items before
								// appending.
								if (pageNo == 0) {
									if (UiUtil.isActivityAlive(getBaseActivity())) {
										getBaseActivity().closeProgress();
									}

									getBenefitBoxView().onRangeChanged(data.getListTotCnt(), 30);
									items.clear();
								}

								// A null list appends nothing, but the count is still notified.
								if (data.getContentsList() != null) {
									items.addAll(data.getContentsList());
								}
								notifyItemCountChanged();
							}

							@Override
							public void onError(ServiceResult result) {
								Logger.info(">> onError() ErrorCode: " + result.getCode());
								// A first-page error resets the range to a total of 0; items
								// already loaded are not cleared.
								if (pageNo == 0) {
									getBaseActivity().closeProgress();
									getBenefitBoxView().onRangeChanged(0, 30);
								}
								handleError(result);
							}
						})
		;
	}

	@Override
	protected void loadData() {
		// The selected position must be within categoryList, or get throws
		// IndexOutOfBoundsException.
		onCategorySelected(categoryList.get(getSelectedPosition()), 0);
	}

	@Override
	public List<CommonCategoryListInfo> getCategoryList() {
		return categoryList;
	}

	@Override
	protected void onItemSelected(int position) {
		ContentsboxListData.ContentsListInfo item = getItem(position);
		if (item == null) {
			Logger.info("-- doGoDetailPage() ContentsListInfo is null");
			return;
		}

		AnalyticsTracker.trackActionEvent("나의_혜택", "콘텐츠내역_선택", item.getBenefitId());

		// Category 17 launches the music app instead of opening a detail page. Other categories
		// open the detail page with coupon args plus the adult flag.
		if ("17".equals(item.getCategoryId())) {
			UAHelper.getInstance().uaAddTags("Basicbenefit", null);
			ExternalAppLauncher.getInstance().launchMusicMateApp(getBaseActivity(), "");
		} else {
			Bundle args = LaunchArgs.createCouponArgs(item.getBenefitId(), null, item.getUseStatusCd().getCode());
			args.putBoolean("IS_ADULT_CONTENTS", item.isAdultContentYn());
			openDetailPage(args);
		}
	}

	@Override
	protected void onItemClick(ContentStatus contentStatus) {
		if (contentStatus == null) {
			Logger.info("-- doGoDetailPage() ContentStatus is null");
			return;
		}

		int position = contentStatus.position;
		// The item is looked up from the position the adapter stored in the ContentStatus.
		ContentsboxListData.ContentsListInfo item = getItem(position);

		// Only the base layer and the use button ids are handled; any other view id does nothing.
		switch (contentStatus.viewId) {
			case R.id.contentsBoxItemBaseLayerRL:
				onItemSelected(position);
				break;
			case R.id.benefitBoxUseButtonIB:
				// Codes 0 and any value outside 100 to 104 fall through without an action.
				switch (contentStatus.actionCode) {
					case 100:
						DownloadController.getInstance().setPageInfo("나의_혜택", "다운로드", null);
						DownloadController.getInstance().doDownload(getBaseActivity(), item);
						break;
					case 101:
						onItemSelected(position);
						break;
					case 102:
						UAHelper.getInstance().uaAddTags("Viewing", null);
						openUpContents(item);
						break;
					case 103:
						ExternalAppLauncher.getInstance().launchXViewerApp(getBaseActivity(), item.getContentsId());
						AnalyticsTracker.trackActionEvent("나의_혜택", "바로보기", "");
						break;
					case 104:
						UAHelper.getInstance().uaAddTags("Basicbenefit", null);
						ExternalAppLauncher.getInstance().launchMusicMateApp(getBaseActivity(), "");
						break;
				}
				break;
		}
	}

	private void openUpContents(ContentsboxListData.ContentsListInfo item) {
		// The landing args carry both the up-content id and the content id, with IS_SERIES false.
		Bundle args = LaunchArgs.createLandingArgs(112);
		args.putString("upContentId", item.getUpContentsId());
		args.putString("contentId", item.getContentsId());
		args.putBoolean("IS_SERIES", false);
		goPage(args);
	}
}
