/*
 * Turns download records and benefit or series data into a DownloadState button label, and draws a
 * download progress layer from that label. getSeriesButtonLabel is the base mapping from one
 * content id's download status. getMappedButtonLabel folds its result into fewer states, and
 * getButtonLabel and getBenefitButtonState build on both for whole items and benefits.
 * displayDownloadLayer stores either the DownloadData or its content id as the view tag, and one
 * lazily built click listener, shared through the single instance, reads that tag to resume or
 * stop the download. Access checks query PolicyManager and fall back to false when
 * getExistingInstance throws IllegalAccessException.
 */
package com.skt.tlife.ui.benefit.card;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.skt.common.config.AppConfig;
import com.skt.common.log.Logger;
import com.skt.common.utility.ViewUtil;
import com.skt.core.benefit.BenefitUtils;
import com.skt.core.downloader.download.data.DownloadData;
import com.skt.core.policy.PolicyManager;
import com.skt.core.serverinterface.data.benefit.CommonSeriesListInfo;
import com.skt.core.serverinterface.data.common.BenefitInfo;
import com.skt.core.serverinterface.data.common.CommonMultiMediaObInfo;
import com.skt.core.serverinterface.data.common.EMainCategory;
import com.skt.tlife.R;
import com.skt.tlife.databinding.DownloadProgressLayerBinding;
import com.skt.tlife.dialog.UiUtil;
import com.skt.tlife.ui.args.DownloadController;
import com.skt.tlife.ui.type.DownloadState;

import java.util.List;

public class DownloadButtonHelper {

    /**
     * Created eagerly at class load; getInstance hands out this one object, so the cached click
     * listener below is shared by every caller.
     */
    private static DownloadButtonHelper instance = new DownloadButtonHelper();

    public static DownloadButtonHelper getInstance() {
        return instance;
    }

    /**
     * Starts from VIEWER, which is what comes back when access is allowed but the benefit at index
     * is not taken; a null series list also leaves VIEWER. Without streaming or local access the
     * answer is USE, whatever the benefit holds. For a taken comic or e-book, the series entry at
     * index decides through getSeriesButtonLabel, so index must lie inside the series list. Other
     * taken categories get VIEWER_TAKEN.
     */
    public DownloadState getBenefitButtonState(BenefitInfo benefitData, int index) {
        DownloadState result = DownloadState.VIEWER;
        if(!isAnyAccessAllowed()){
            result = DownloadState.USE;
        } else {
            if(BenefitUtils.isTakenBenefitForSeries(benefitData, index)) {
                if(BenefitUtils.isComicOrEbook(benefitData.getCategoryId())) {
                    List<CommonSeriesListInfo> seriesList = BenefitUtils.getSeriesList(benefitData);
                    if(seriesList != null) {
                        CommonSeriesListInfo series = seriesList.get(index);
                        result = getSeriesButtonLabel(series.getContentId(), BenefitUtils.isComic(series.getCategoryId()));
                    }
                } else {
                    result = DownloadState.VIEWER_TAKEN;
                }
            }
        }
        return result;
    }

    /**
     * 만화/전자책 시리즈 버튼 리스트
     */
    public DownloadState getSeriesButtonLabel(String contentId, boolean forComic) {
        DownloadState label;
        if(TextUtils.isEmpty(contentId)) {
            Logger.info("-- getButtonLabelInSeriesList() contentId is null");
            label = DownloadState.NONE;
        } else {
            // 다운로드리스트중에 있는지 확인
            DownloadData item = DownloadController.getInstance().getDownloadData(contentId);
            if(item == null) {
                Logger.info("++ getButtonLabelInSeriesList() #DLBLabel 다운로드 상태가 없다. ");
                label = DownloadController.getInstance().hasContentForSingleItem(contentId, forComic) ? DownloadState.VIEWER_TAKEN : DownloadState.DOWNLOAD;
            } else {
                switch (item.getStatus()) {
                    case READY:
                    case PREPARING:
                    case IDLE:
                        Logger.info("++ getButtonLabelInSeriesList() #DLSTATUS 다운로드 준비중");
                        label = DownloadState.READY_DOWNLOAD;
                        break;
                    case PREPARED:
                    case STARTED:
                    case PATH_TOTALSIZE:
                    case PROGRESS:
                        label = DownloadState.DOWNLOADING;
                        break;
                    case COMPLETED:
                        // COMPLETED alone is not final, because the downloader core's own
                        // DownloadController (not the ui.args one used elsewhere here) may still
                        // hold the id in its queue, which shows as READY_DOWNLOAD. Once the id is
                        // out of the queue, missing local content yields RE_DOWNLOAD rather than
                        // DOWNLOAD, since a record exists.
                        if(com.skt.core.downloader.download.DownloadController.getInstance().isInQueue(item.getContentId())) {
                            Logger.info("++ getButtonLabelInSeriesList() #DLSTATUS 다운로드 준비중");
                            label = DownloadState.READY_DOWNLOAD;
                        } else {
                            label = DownloadController.getInstance().hasContentForSingleItem(contentId, forComic) ? DownloadState.VIEWER_TAKEN : DownloadState.RE_DOWNLOAD;
                        }
                        break;
                    case STOPPED:
                    case ALLSTOPPED:
                    case FAILED:
                        label = DownloadState.STOP;
                        break;
                    default:
                        // Any status not listed above counts as queued if the core queue still
                        // holds the id, and otherwise as paused.
                        if(com.skt.core.downloader.download.DownloadController.getInstance().isInQueue(item.getContentId())) {
                            Logger.info("++ displayDownloadLayer() #DLSTATUS 다운로드 준비중");
                            label = DownloadState.READY_DOWNLOAD;
                        } else {
                            Logger.info("++ displayDownloadLayer() #DLSTATUS 일시정지");
                            label = DownloadState.STOP;
                        }
                        break;
                }
            }
        }
        return label;
    }

    /**
     * Null info or an empty series list gives NONE. A series shows a bottom button only when it is
     * finished (getFinYn), is not a webtoon or novel, and is not fully downloaded. A single item
     * uses entry 0's content id.
     */
    public DownloadState getButtonLabel(CommonMultiMediaObInfo multiMediaObInfo) {
        DownloadState label;
        if (multiMediaObInfo == null || multiMediaObInfo.getBeConList() == null || multiMediaObInfo.getBeConList().size() == 0) {
            Logger.info("-- getButtonLabel() CommonMultiMediaObInfo is null");
            label = DownloadState.NONE;
        } else {
            boolean seriesYn = multiMediaObInfo.getSeriesYn();
            EMainCategory categoryId = multiMediaObInfo.getCategoryId();
            boolean forComic = BenefitUtils.isComic(categoryId);
            if(seriesYn) {
                if(BenefitUtils.isWebtoonOrNovel(categoryId)) {
                    Logger.info("++ getButtonLabel() #DLBLabel 웹툰/웹소설은 하단 버튼이 없다. ");
                    label = DownloadState.NONE;
                } else {
                    if (multiMediaObInfo.getFinYn()) {
                        // 다운로드 완료인지 판별
                        if (DownloadController.getInstance().hasDownloadCompletedForSeries(multiMediaObInfo.getBeConList(), forComic)) {
                            Logger.info("++ getButtonLabel() #DLBLabel 전체 다운로드 완료 하단 버튼이 없다.");
                            label = DownloadState.NONE;
                        } else {
                            List<CommonSeriesListInfo> list = multiMediaObInfo.getBeConList();
                            DownloadState allDownloadStr = DownloadState.ALL_DOWNLOAD;
                            DownloadState temp = DownloadState.NONE;
                            // Checks every episode through getMappedButtonLabel, so queued
                            // episodes already read as DOWNLOADING. The first DOWNLOADING ends the
                            // loop and wins; failing that, any RE_DOWNLOAD wins; if neither
                            // appears the label is ALL_DOWNLOAD. Example: episodes mapping to
                            // VIEWER_TAKEN, RE_DOWNLOAD and DOWNLOAD give RE_DOWNLOAD, and adding
                            // one in READY_DOWNLOAD makes the result DOWNLOADING. Null entries are
                            // skipped.
                            for(CommonSeriesListInfo seriesInfo:list) {
                                if(seriesInfo == null){
                                    continue;
                                }
                                String contentId = seriesInfo.getContentId();
                                DownloadState state = getMappedButtonLabel(contentId, forComic);
                                // 시리즈 중에 하나만이라도 다운로드 중이면....
                                // 다운로드 진행 중이면 바로 표시한다.
                                if (DownloadState.DOWNLOADING == state) {
                                    temp = DownloadState.DOWNLOADING;
                                    Logger.info("++ getButtonLabel() #DLBLabel 다운로드 중");
                                    break;
                                }
                                if (DownloadState.RE_DOWNLOAD == state) {
                                    Logger.info("++ getButtonLabel() #DLBLabel 재다운로드");
                                    temp = DownloadState.RE_DOWNLOAD;
                                }
                            }
                            if(DownloadState.NONE == temp) {
                                temp = allDownloadStr;
                            }
                            label = temp;
                            Logger.info("++ getButtonLabel() #DLBLabel label: " + label.getLabel());
                        }
                    } else {
                        Logger.info("++ getButtonLabel() #DLBLabel 연재물은 하단 버튼이 없다. ");
                        label = DownloadState.NONE;
                    }
                }
            } else {
                // 단행본
                String contentId = DownloadController.getInstance().getSeriesContentId(multiMediaObInfo, 0);
                if(BenefitUtils.isWebtoonOrNovel(categoryId)) {
                    label = DownloadState.VIEWER_TAKEN;
                } else {
                    label = getMappedButtonLabel(contentId, forComic);
                }
            }
        }
        return label;
    }

    /**
     * 만화/전자책 버튼 라벨을 웹툰/웹소설 형식으로 바꾸어서 알려준다
     */
    public DownloadState getMappedButtonLabel(String contentId, boolean forComic) {
        DownloadState label = getSeriesButtonLabel(contentId, forComic);
        switch (label) {
            case READY_DOWNLOAD:
            case DOWNLOADING:
                label = DownloadState.DOWNLOADING;
                break;
            case STOP:
                label = DownloadState.RE_DOWNLOAD;
                break;
            default:
                break;
        }
        return label;
    }

    /**
     * A null item leaves the layer untouched. Otherwise the label from getSeriesButtonLabel,
     * treated as comic only when the category is COMIC, chooses the text, colour, icon, progress
     * and the tag that the shared click listener acts on.
     */
    public void displayDownloadLayer(DownloadProgressLayerBinding layerBinding, DownloadData downloadItem) {
        // 일시정지 상태에서는 다운로드 항목 자체가 버튼 태그가 된다
        Object tag = downloadItem;
        int iconResId = 0;
        int color = 0;
        int max =100;
        int progress=0;
        String text="";
        int visibility = View.VISIBLE;

        if(downloadItem == null) {
            Logger.info("++ displayDownloadLayer() #DLSTATUS downloadItem is null");
        } else {
            DownloadState buttonLabel = getSeriesButtonLabel(downloadItem.getContentId(), EMainCategory.COMIC == downloadItem.getCategoryId());
            switch (buttonLabel) {
                case READY_DOWNLOAD:
                    Logger.info("++ displayDownloadLayer() #DLSTATUS 다운로드 준비중");
                    tag = null;
                    color = R.color.color_f41623;
                    text = "다운로드 준비중";
                    // Here and in the other branches, getCurrentSize acts as the bar maximum and
                    // getTotalSize as the filled amount. A full bar while still queued is shown
                    // empty.
                    if(0 < downloadItem.getCurrentSize()) {
                        max = (int) downloadItem.getCurrentSize();
                        progress = (int) downloadItem.getTotalSize();
                        if (max == progress) {
                            progress = 0;
                        }
                    }
                    break;
                case DOWNLOADING:
                    Logger.info("++ displayDownloadLayer() #DLSTATUS 다운로드중");
                    tag = downloadItem.getContentId();
                    iconResId = R.drawable.co_btn_stop_normal;
                    color = R.color.color_1b1b1b;
                    int percent = getDownloadPercent(downloadItem);
                    text = "다운로드 중";
                    if (0 < percent) {
                        text = "다운로드 중" + " " + percent + "%";
                    }
                    max = 100;
                    progress = 0;
                    // The bar switches to byte sizes only when a percent was computed; otherwise
                    // it stays at 0 of 100.
                    if(0 < percent && 0 < downloadItem.getCurrentSize()) {
                        max = (int) downloadItem.getCurrentSize();
                        progress = (int) downloadItem.getTotalSize();
                    }

                    break;
                case STOP:
                    Logger.info("++ displayDownloadLayer() #DLSTATUS 일시정지");
                    iconResId = R.drawable.co_btn_play_normal;
                    color = R.color.color_f41623;
                    String stop = "일시정지";
                    percent = getDownloadPercent(downloadItem);
                    if (0 < percent) {
                        text = stop + " " + percent + "%";
                    } else {
                        text = stop;
                    }

                    max = 100;
                    progress = 0;
                    if(0 < downloadItem.getCurrentSize()) {
                        max = (int) downloadItem.getCurrentSize();
                        progress = (int) downloadItem.getTotalSize();
                    }
                    break;
                case RE_DOWNLOAD:
                case DOWNLOAD:
                case NONE:
                case ALL_DOWNLOAD:
                case USE:
                case VIEWER_TAKEN:
                case VIEWER:
                default:
                    Logger.info("++ displayDownloadLayer() #DLSTATUS 상태가 존재하지 않는다. ");
                    tag = null;
            }
            // Empty text, which every unmatched label leaves, hides both controls. With text but
            // no icon, as in READY_DOWNLOAD, the status text is set but the start button and
            // controller are hidden.
            if(TextUtils.isEmpty(text)) {
                visibility = View.GONE;
            } else {
                ViewUtil.setText(layerBinding.status, text);
                ViewUtil.setTextColor(layerBinding.status, color);
                if(0 < iconResId) {
                    ViewUtil.setBackgroundRes(layerBinding.startButton, iconResId);
                } else {
                    visibility = View.GONE;
                }
            }
            ViewUtil.setVisibility(layerBinding.startButton, visibility);
            ViewUtil.setVisibility(layerBinding.downloadController, visibility);
            // Tag and listener are set on every call, even when hidden, so a reused binding never
            // keeps an earlier item's tag.
            layerBinding.downloadController.setTag(tag);
            layerBinding.downloadController.setOnClickListener(getClickListener());
            layerBinding.progressBar.setMax(max);
            layerBinding.progressBar.setProgress(progress);

        }
    }

    /**
     * Computes getTotalSize times 100 divided by getCurrentSize, skipping a divisor that is not
     * positive; for example 50 and 200 give 25. Any exception is logged and gives 0.
     */
    private int getDownloadPercent(DownloadData item) {
        int percent = 0;
        try {
            if (0L < item.getCurrentSize()) {
                percent = (int) (item.getTotalSize() * 100L / item.getCurrentSize());
            }
        } catch (Exception e) {
            Logger.error(e);
        }
        return percent;
    }

    private View.OnClickListener clickListener;
    /**
     * Built once and reused for all layers; it holds no item state and acts only on the clicked
     * view's tag. A DownloadData tag resumes through doDownload, which needs the view's context to
     * be an Activity. A String tag stops that content id, and anything else is only logged.
     */
    private View.OnClickListener getClickListener() {
        if (clickListener == null) {
            clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Rapid repeated taps are dropped before the tag is read.
                    if (UiUtil.isDoubleClick()) {
                        Logger.info("-- onClick() 짧은 시간에 연타되어서 중단한다.");
                        return;
                    }

                    Object tag = v.getTag();
                    if (tag instanceof DownloadData) {
                        Logger.info("++ onClick() 이어 받기");
                        DownloadController.getInstance().doDownload((Activity) v.getContext(), tag);
                    } else if(tag instanceof String) {
                        Logger.info("++ onClick() 일시 정지");
                        DownloadController.getInstance().stopDownload((String) tag);
                    } else {
                        Logger.info("++ onClick() 지정된 Tag 값이 없다. Button Tag: " + tag);
                    }
                }
            };
        }
        return clickListener;
    }


    /**
     * Local access needs both the AppConfig.enabled flag and an MDN user. If PolicyManager's
     * existing instance cannot be obtained, the user counts as non-MDN and access is denied.
     */
    public boolean isLocalAccessAllowed() {
        boolean _isMdnUser = false;
        try {
            _isMdnUser = PolicyManager.getExistingInstance().isMdnUser();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return  AppConfig.enabled && _isMdnUser;
    }

    /**
     * Streaming follows login state only, with the same false fallback when PolicyManager throws
     * IllegalAccessException.
     */
    public boolean isStreamingAllowed(){
        boolean _isLoggedIn = false;
        try {
            _isLoggedIn = PolicyManager.getExistingInstance().isLoggedIn();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return _isLoggedIn;
    }

    /**
     * Either permission is enough; getBenefitButtonState returns USE only when both are false.
     */
    public boolean isAnyAccessAllowed() {
        return isStreamingAllowed() || isLocalAccessAllowed();
    }
}
