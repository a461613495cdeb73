/*
 * Binds each contents-box row from the presenter's items into a data-bound layout: thumbnail,
 * category label, adult badge, title, type, expiry date and a use button. The category id decides
 * the button: series items in categories 13 to 16 open their detail page. For categories 14 and
 * 16, DownloadButtonHelper supplies the current download state, and the row shows either a
 * progress layer or the button with a matching action code. The button is tagged with a
 * ContentStatus that holds the position and action code. The base layer is tagged with the bare
 * position, and both use the presenter's onClickListener.
 */
package com.skt.tlife.ui.fragment.contentsbox;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.skt.common.log.Logger;
import com.skt.common.utility.ViewUtil;
import com.skt.core.downloader.download.data.DownloadData;
import com.skt.core.serverinterface.data.common.EMainCategory;
import com.skt.core.serverinterface.data.my.box.ContentsboxListData;
import com.skt.core.serverinterface.data.my.common.EContentsSortingType;
import com.skt.tlife.R;
import com.skt.tlife.databinding.ViewBenefitBoxListItemContentsBinding;
import com.skt.tlife.ui.args.DownloadController;
import com.skt.tlife.ui.benefit.card.DownloadButtonHelper;
import com.skt.tlife.ui.type.DownloadState;
import com.skt.tlife.ui.fragment.my.benefitbox.BenefitBoxListAdapter;
import com.skt.tlife.ui.fragment.my.benefitbox.BenefitBoxPresenter;

public class ContentsBoxAdapter extends BenefitBoxListAdapter {

	public ContentsBoxAdapter(BenefitBoxPresenter presenter) {
		super(presenter);
	}

	public static class ContentsBoxViewHolder extends RecyclerView.ViewHolder {
		ViewBenefitBoxListItemContentsBinding binding;

		public ContentsBoxViewHolder(View view) {
			super(view);
			Logger.verbose(">> ContentsBoxViewHolder()");

			// The top margin of the download info layout is zeroed once per holder. The cast
			// requires that layout's parent to be a LinearLayout.
			binding = DataBindingUtil.bind(view);

			((LinearLayout.LayoutParams) binding.downloadProgressLayer.downloadInfoLayout
							.getLayoutParams()
			).topMargin = 0;
		}

	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View v = inflateView(parent.getContext(), R.layout.view_benefitbox_list_item_contents);
		return new ContentsBoxViewHolder(v);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		if (getItemCount() == 0) {
			Logger.verbose("-- onBindViewHolder() Item size is 0");
			return;
		}

		if (holder == null) {
			Logger.verbose("-- onBindViewHolder() holder is null");
			return;
		}

		// Every holder comes from onCreateViewHolder, which only creates ContentsBoxViewHolder, so
		// this cast holds.
		ContentsBoxViewHolder viewHolder = (ContentsBoxViewHolder) holder;

		ContentsboxListData.ContentsListInfo item = (ContentsboxListData.ContentsListInfo)getPresenter().getItem(position);
		ViewBenefitBoxListItemContentsBinding binding = viewHolder.binding;

		String thumbUrl = item.getProdImg();
		// isNeedLeft is true only for VOD, TV and MUSIC, and bindThumbnail gets its negation as
		// the last argument.
		boolean isNeedLeft = EMainCategory.VOD.getCode().equals(item.getCategoryId())
						|| EMainCategory.TV.getCode().equals(item.getCategoryId())
						|| EMainCategory.MUSIC.getCode().equals(item.getCategoryId());
		bindThumbnail(binding.thumbnailLayer.thumbnailImage, thumbUrl, false, !isNeedLeft);
		// 프로그램 유형(category) 설정
		String categoryName = getCategoryLabel(item.getCategoryId());
		if (!TextUtils.isEmpty(categoryName)) {
			ViewUtil.setText(binding.categoryText, categoryName);
		} else {
			ViewUtil.setText(binding.categoryText, "");
		}

		ViewUtil.setVisibility(binding.thumbnailLayer.adultBadge, item.isAdultContentYn() ? View.VISIBLE : View.GONE);

		// 프로그램명 설정
		if (item.isSeriesYn()) {
			// Series titles format the name with the owned and total episode counts, for example
			// name, 3, 10, and then render the result as HTML.
			ViewUtil.setHtmlText(binding.titleText,getPresenter().getContext().getString(
							R.string.contentsbox_series,
							item.getProdNm(),
							item.getSeriesOwnCnt(),
							item.getSeriesTotalCnt())
			);
		} else {
			ViewUtil.setHtmlText(binding.titleText, item.getProdNm());
		}

		// 타입(label) 설정
		EContentsSortingType type = EContentsSortingType.getCode(item.getCategoryId());
		ViewUtil.setText(binding.typeText, type.getName());

		// 마감 날짜
		int expiryDateVisibility = View.INVISIBLE;
		if (!TextUtils.isEmpty(item.getExpiryDt())) {
			expiryDateVisibility = View.VISIBLE;
		}
		ViewUtil.setVisibility(binding.periodText, expiryDateVisibility);
		// Reading back the visibility just set means the text is written only for a non-empty
		// expiry date.
		if (binding.periodText.getVisibility() == View.VISIBLE) {
			ViewUtil.setText(binding.periodText, item.getExpiryDt() + " 까지");
		}

		// 기본값
		DownloadState defaultDownloadState = DownloadState.VIEWER_TAKEN;

		// Defaults for every row: button shown, progress hidden, and action code 0, which matches
		// no case in the presenter's onItemClick.
		int btnVisibility = View.VISIBLE;
		int progressBarVisibility = View.GONE;
		int buttonActionCode = 0;
		// Switching on a String throws NullPointerException if the category id is null.
		switch (item.getCategoryId()) {
			case "13":
			case "14":
			case "15":
			case "16":
				// 시리즈일 경우 상세 보기
				if (item.isSeriesYn()) {
					defaultDownloadState = DownloadState.DETAIL_VIEW;
					buttonActionCode = 101;
				}
				break;
			default:
				Logger.info("");
				break;
		}

		// The defaults are applied here before any branch, so a recycled row never keeps the
		// progress layer or a hidden button from a previous item.
		ViewUtil.setVisibility(binding.downloadProgressLayer.progressLayer, progressBarVisibility);
		ViewUtil.setVisibility(binding.useButton, btnVisibility);
		// The DETAIL_VIEW check keeps series items on code 101 and stops the download-state lookup
		// below.
		if (DownloadState.DETAIL_VIEW != defaultDownloadState) {
			switch (item.getCategoryId()) {
				// 다운로드 가능한 타입별 다운로드 status 갱신
				case "14":
				case "16":
					// The second argument is true only for category 14.
					defaultDownloadState = DownloadButtonHelper.getInstance().getSeriesButtonLabel(item.getContentsId(), "14".equals(item.getCategoryId()));
					switch (defaultDownloadState) {
						// While a download is running, ready or stopped, the progress layer
						// replaces the button and the action code stays 0.
						case DOWNLOADING:
						case READY_DOWNLOAD:
						case STOP:
							DownloadData data =  DownloadController.getInstance().getDownloadData(item.getContentsId());
							DownloadButtonHelper.getInstance().displayDownloadLayer(binding.downloadProgressLayer, data);
							progressBarVisibility = View.VISIBLE;
							btnVisibility = View.GONE;
							break;
						case DOWNLOAD:
						case RE_DOWNLOAD:
							// Code 100 makes the presenter start a download through
							// DownloadController.
							buttonActionCode = 100;
							break;
						case VIEWER_TAKEN:
							// Code 103 makes the presenter launch the viewer app for this content
							// id.
							buttonActionCode = 103;
							break;
						default:
							break;
					}
					// Categories 14 and 16 set these visibilities again from the download state.
					ViewUtil.setVisibility(binding.downloadProgressLayer.progressLayer, progressBarVisibility);
					ViewUtil.setVisibility(binding.useButton, btnVisibility);
					break;
				case "13":
				case "15":
					// Code 102 makes the presenter open the landing page for the content.
					buttonActionCode = 102;
					break;
				case "17":
					// Code 104 makes the presenter launch the music app.
					buttonActionCode = 104;
					break;
				default:
					break;
			}
		}

		// The button text is the label of the final state, which is VIEWER_TAKEN if nothing
		// changed it.
		ViewUtil.setText(binding.useButton, defaultDownloadState.getLabel());
		ViewUtil.setClickListener(binding.useButton, getPresenter().onClickListener);
		// A ContentStatus stored on the base layer's tag is reused; otherwise a new one is made.
		// This method itself tags that layer with an Integer at the end.
		Object tagObject = binding.itemBaseLayer.getTag();
		ContentStatus contentStatus = new ContentStatus();
		if (tagObject instanceof ContentStatus) {
			contentStatus = (ContentStatus)tagObject;
		}
		contentStatus.position = position;
		contentStatus.actionCode = buttonActionCode;
		// Only the button carries the ContentStatus, so the action code is tied to the button's
		// tag and not to the row.
		binding.useButton.setTag(contentStatus);

		// 컨텐츠 정보 영역 onClick 처리
		ViewUtil.setClickListener(binding.itemBaseLayer, getPresenter().onClickListener);
		// The base layer's tag is the bare position, unlike the button's ContentStatus tag.
		binding.itemBaseLayer.setTag(position);
	}

	/**
	 * 컨텐츠 카테고리명 조회하기
	 */
	private String getCategoryLabel(String categoryId) {
		// Only COMIC, EBOOK, WEBTOON, PICTION and MUSIC have a label. Other types keep the -1
		// sentinel and return "", and then the caller clears categoryText.
		EContentsSortingType type = EContentsSortingType.getCode(categoryId);
		int stringId = -1;
		switch (type) {
			case COMIC:
			case EBOOK:
				stringId = R.string.contentsbox_viewer_comic_ebook;
				break;
			case WEBTOON:
			case PICTION:
				stringId = R.string.contentsbox_viewer_webtoon_piction;
				break;
			case MUSIC:
				stringId = R.string.contentsbox_viewer_music;
				break;
		}
		if (stringId != -1) {
			// The label is resolved through the presenter's context, so the presenter must have a
			// context when rows bind.
			return getPresenter().getContext().getString(stringId);
		}
		return "";
	}
}
