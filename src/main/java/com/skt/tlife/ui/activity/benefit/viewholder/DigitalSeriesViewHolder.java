/*
 * Binds one entry of a digital series benefit into a list item: its thumbnail, title, adult badge,
 * a usage end date label, and either a download progress layer or a direct view button.
 * onBindingCreated must supply a BenefitLayerSeriesItemsBinding before bindItem runs, because
 * bindItem reads the stored binding on every call. bindItem finds the entry by index through
 * getSeriesInfo, then asks DownloadButtonHelper for the entry's download state to decide which
 * control to show. The progress layer and the button always get opposite visibility. bindData and
 * bindBenefitData render nothing here.
 */
package com.skt.tlife.ui.activity.benefit.viewholder;

import android.databinding.ViewDataBinding;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.skt.common.log.Logger;
import com.skt.common.utility.DateUtil;
import com.skt.common.utility.ViewUtil;
import com.skt.core.benefit.BenefitUtils;
import com.skt.core.downloader.download.data.DownloadData;
import com.skt.core.serverinterface.data.benefit.BenefitDetailData;
import com.skt.core.serverinterface.data.benefit.CommonSeriesListInfo;
import com.skt.core.serverinterface.data.common.BenefitInfo;
import com.skt.core.serverinterface.data.common.CommonMultiMediaObInfo;
import com.skt.tlife.R;
import com.skt.tlife.databinding.BenefitLayerSeriesItemsBinding;
import com.skt.tlife.dialog.UiUtil;
import com.skt.tlife.ui.args.DownloadController;
import com.skt.tlife.ui.args.ImageManager;
import com.skt.tlife.ui.benefit.card.DownloadButtonHelper;
import com.skt.tlife.ui.type.DownloadState;

import java.util.List;

/**
 *  혜택 화면의 디지털 시리즈 영역 처리를 위한 ViewHolder
 */
public class DigitalSeriesViewHolder extends BenefitViewHolder {

    /**
     * Set only when onBindingCreated receives this binding type; bindItem uses it without a null
     * check.
     */
    private BenefitLayerSeriesItemsBinding binding5;
    private int thumbnailWidth;

    public DigitalSeriesViewHolder(View itemView) {
        super(itemView);
        // Thumbnail width in pixels, read once from a dimension resource and passed to
        // ImageManager on each image load.
        thumbnailWidth = UiUtil.getDimenPixelSize(itemView.getContext(), R.dimen.digital_contents_thumnail_width);
    }

    @Override
    public void onBindingCreated(final ViewDataBinding binding) {
        if (binding instanceof BenefitLayerSeriesItemsBinding)
            binding5 = (BenefitLayerSeriesItemsBinding)binding;
    }

    @Override
    public void bindData(BenefitDetailData data)
    {
        // Returns early when the benefit or its category id is missing; even with complete data
        // this method updates no views.
        if (data == null || data.getBenefit() == null || data.getBenefit().getCategoryId() == null) {
            Logger.info("-- onBindViewHolderWithData() data is null");
            return;
        }
    }

    @Override
    protected void bindBenefitData(final ViewDataBinding binding, BenefitDetailData data)
    {

    }

    @Override
    public void bindItem(final int seIndex, BenefitDetailData benefitDetailData) {

        // Null when the series list is missing or empty or the index is past its end; then no view
        // in the item is touched, so it keeps whatever it showed before.
        CommonSeriesListInfo mediaInfo = getSeriesInfo(seIndex, benefitDetailData);

        if (mediaInfo == null) {
            Logger.info("-- onBindViewHolderWithDataForSeries() CommonSeriesListInfo is null");
            return;
        }

        ImageView resourceId = this.binding5.thumbnailLayer.thumbnailImage;
        ImageManager.getInstance(resourceId.getContext()).displayImage(resourceId, mediaInfo.getThumImg(), this.thumbnailWidth);

        ViewUtil.setText(this.binding5.titleTV, BenefitUtils.getSeriesDisplayName(mediaInfo));
        // The end date label appears only for an entry whose benefit counts as taken; every other
        // path hides it with INVISIBLE, which keeps its layout space.
        if (BenefitUtils.isTakenBenefitForSeries(benefitDetailData.getBenefit(), seIndex)) {
            CommonMultiMediaObInfo commonMultiMediaObInfo = benefitDetailData.getBenefit().getBenefitCardData().getTakenMultiMediaContentData();
            if (commonMultiMediaObInfo == null) {
                ViewUtil.setVisibility(this.binding5.digitalPeriodDateTV, View.INVISIBLE);
            } else {

                String endDt = "";
                // For a webtoon or novel the end date is the benefit's display end date plus 15 days.
                // It is set only when finYn is true or the item has a takenDt, otherwise the label
                // is hidden.
                if(BenefitUtils.isWebtoonOrNovel(commonMultiMediaObInfo.getCategoryId())) {
                    //콘텐츠 상세정보 조회 응답 사용기간 Y 또는 시리즈아이템 정보조회 응답 takenDt가 있는 경우
                    if (commonMultiMediaObInfo.getFinYn() || !TextUtils.isEmpty(mediaInfo.getTakenDt())) {
                        // The result uses the yyyy.MM.dd pattern; if neither condition holds,
                        // endDt stays empty and the label is hidden below.
                        endDt = DateUtil.addDays(benefitDetailData.getBenefit().getDpEndDt(), "yyyy.MM.dd", 15);
                    }
                }else {
                    //기타
                    endDt = benefitDetailData.getBenefit().getBenefitCardData().getDigitalContentServiceEndDate();
                }
                // Any non-empty date gets the suffix " 까지" ("until"), so the label reads as a
                // deadline.
                if(!TextUtils.isEmpty(endDt)){
                    endDt += " 까지";
                    ViewUtil.setText(this.binding5.digitalPeriodDateTV, endDt);
                    ViewUtil.setVisibility(this.binding5.digitalPeriodDateTV, View.VISIBLE);
                }else{
                    ViewUtil.setVisibility(this.binding5.digitalPeriodDateTV, View.INVISIBLE);
                }

            }
        } else {
            ViewUtil.setVisibility(this.binding5.digitalPeriodDateTV, View.INVISIBLE);
        }

        // The same variable is used three times: for the adult badge, then for the progress layer,
        // then inverted for the button.
        int visibility = View.GONE;
        if (mediaInfo.getAdultYn())
            visibility = View.VISIBLE;

        // 01.01 연령제한 설정
        ViewUtil.setVisibility(this.binding5.thumbnailLayer.adultBadge, visibility);

        DownloadState downloadState = DownloadButtonHelper.getInstance().getBenefitButtonState(benefitDetailData.getBenefit(), seIndex);
        // Downloading states show the progress layer, filled from the download entry for this
        // contentId. Ready-to-use states show the button with the state's label and store seIndex
        // as its tag.
        switch (downloadState) {
            case STOP:
            case READY_DOWNLOAD:
            case DOWNLOADING:
            {
                visibility = View.VISIBLE;
                DownloadData downloadData = DownloadController.getInstance().getDownloadData(mediaInfo.getContentId());
                DownloadButtonHelper.getInstance().displayDownloadLayer(this.binding5.progressLayer, downloadData);
                break;
            }
            case VIEWER:
            case VIEWER_TAKEN:
            case RE_DOWNLOAD:
            case USE:
            case DOWNLOAD: {
                visibility = View.GONE;
                Logger.info("++ onBindViewHolderWithData() #DLBLabel: " + downloadState.getLabel());
                ViewUtil.setText(this.binding5.directViewButtonBT, downloadState.getLabel());
                this.binding5.directViewButtonBT.setTag(seIndex);
                break;
            }
            // States not listed here hide the progress layer and show the button, but its label
            // and tag are not refreshed.
            default: {
                visibility = View.GONE;
                Logger.info("++ onBindViewHolderWithData() #DLBLabel: " + downloadState.getLabel() + " 다운로드 상태를 알 수 없다.");
                break;
            }
        }

        // Only the VIEWER state combined with isViewable disables and dims the button to 40%
        // alpha. The else branch restores the enabled, opaque look so that an earlier disabled
        // state does not carry over.
        if (DownloadState.VIEWER == downloadState && isViewable(benefitDetailData.getBenefit())) {
            this.binding5.directViewButtonBT.setEnabled(false);
            this.binding5.directViewButtonBT.setAlpha(0.4f);
        } else {
            this.binding5.directViewButtonBT.setEnabled(true);
            this.binding5.directViewButtonBT.setAlpha(1.0f);
        }

        // 22.05 프로그레스바 + 프로그레스바 텍스트 + [다운로드] Layout 표시
        ViewUtil.setVisibility(this.binding5.progressLayer.progressLayer, visibility);

        // Flip the value, so a VISIBLE progress layer gives a GONE button and the other way round.
        if (visibility == View.VISIBLE) {
            visibility = View.GONE;
        } else {
            visibility = View.VISIBLE;
        }

        // 진행 영역과 반대로 바로보기 버튼 표시
        ViewUtil.setVisibility(this.binding5.directViewButtonBT, visibility);

    }

    private boolean isViewable(BenefitInfo benefit) {

        // True only for a comic or e-book where the mission was tried or succeeded. In the VIEWER
        // state this disables the button.
        if (BenefitUtils.isComicOrEbook(benefit.getCategoryId())
                && (BenefitUtils.isTryMission(benefit, false) || BenefitUtils.isSuccessMission(benefit))) {
            return true;
        }

        return false;
    }

    /**
     * Example: with three entries, index 3 returns null while index 2 returns the last entry.
     */
    private CommonSeriesListInfo getSeriesInfo(int seIndex, BenefitDetailData benefitDetailData) {
        List<CommonSeriesListInfo> seriesList = BenefitUtils.getSeriesList(benefitDetailData.getBenefit());

        if (seriesList == null || seriesList.size() == 0)
            return null;

        if (seIndex >= seriesList.size())
            return null;

        return seriesList.get(seIndex);
    }
}
