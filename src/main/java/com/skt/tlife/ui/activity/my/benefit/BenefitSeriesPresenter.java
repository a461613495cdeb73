/*
 * Drives a viewer that shows content as a vertical run of page images, either one standalone item
 * or an episode of a series that can be stepped through. readIntent must run before
 * loadInitialPage: it stores the ids, start position and episode list and, for an unfinished
 * series with benefit data in the session, prepares a BenefitDetailController. An episode load
 * runs requestPage, optionally requestBenefitSave first, then requestDownloadUrl, loadDownloadUrl,
 * handleDownloadUrl and showPage, which builds image-tag HTML for the view. viewPosition is shared
 * state, changed only after a successful download response and used as the base for neighbour
 * lookups.
 */
package com.skt.tlife.ui.activity.my.benefit;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.skt.common.config.AppConfig;
import com.skt.common.log.Logger;
import com.skt.common.utility.DateUtil;
import com.skt.core.benefit.BenefitUtils;
import com.skt.core.errorcode.ServiceResult;
import com.skt.core.serverinterface.command.benefit.BenefitDownloadRequest;
import com.skt.core.serverinterface.data.benefit.BenefitSaveData;
import com.skt.core.serverinterface.data.benefit.CommonSeriesListInfo;
import com.skt.core.serverinterface.data.benefit.DownloadUrlListData;
import com.skt.core.serverinterface.data.common.BenefitInfo;
import com.skt.core.serverinterface.data.common.EBenefitStatusCode;
import com.skt.core.session.SessionState;
import com.skt.tlife.R;
import com.skt.tlife.analytics.AnalyticsTracker;
import com.skt.tlife.dialog.DialogUtils;
import com.skt.tlife.ui.args.RequestHandler;
import com.skt.tlife.ui.base.BasePresenter;
import com.skt.tlife.ui.base.BaseView;
import com.skt.tlife.ui.benefit.card.BenefitDetailController;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class BenefitSeriesPresenter extends BasePresenter {

    private WebToonView view;
    /**
     * Defaults to "Y"; readIntent sets "N" only when the intent says so and session benefit data
     * exists, so otherwise isUnfinished is false and pages are fetched without a benefit step.
     */
    private String finYn = "Y";
    /**
     * Index into contentList of the episode on screen; "next" lowers it and "previous" raises it,
     * as findAdjacentPosition shows.
     */
    private int viewPosition;

    private String contentId;
    private String upContentId;
    private boolean isSeries;
    /**
     * Created only for an unfinished series with session benefit data; otherwise it stays null and
     * requestBenefitSave returns without doing anything.
     */
    private BenefitDetailController dealButtonPresenter;

    /**
     * Episode list from the intent; handleDownloadUrl and requestBenefitSave write the taken date
     * back into its items, so later visits to the same episode can skip the benefit step.
     */
    private ArrayList<CommonSeriesListInfo> contentList;

    private BenefitInfo benefitInfo;

    @Override
    public BaseView getView() {
        return getWebToonView();
    }

    public void setView(WebToonView view) {
        this.view = view;
        AnalyticsTracker.trackActionEvent("바로보기", "-", "");
    }

    public WebToonView getWebToonView() {
        return view;
    }

    public void readIntent(Intent data) {
        // Without extras every field keeps its default, so loadInitialPage takes the non-series
        // path with null ids.
        if (data == null || data.getExtras() == null) {
            return;
        }

        Bundle b = data.getExtras();
        contentId = b.getString("contentId");
        isSeries = b.getBoolean("IS_SERIES", false);
        viewPosition = b.getInt("VIEW_POSITION", 0);
        contentList = b.getParcelableArrayList("CONTENT_LIST");

        if (isSeries) {
            // This local shadows the field; the field is assigned only inside the check below.
            String finYn = b.getString("FIN_YN");

            // 미완결 작품 이면서 혜택 상세 세션이 있으면
            if ("N".equals(finYn) && SessionState.getInstance().getBenefitInfo() != null) {
                this.finYn = finYn;

                benefitInfo = SessionState.getInstance().getBenefitInfo();

                dealButtonPresenter = new BenefitDetailController(112);
                dealButtonPresenter.setCardData(benefitInfo.getBenefitCardData());
            }
        }
        upContentId = b.getString("upContentId");
    }

    public void loadInitialPage() {
        // A series loads its start episode through requestPage, which may take the benefit first;
        // the navigation flags set here are refreshed by showPage once the page arrives.
        if (isSeries) { // 시리즈물이면,

            requestPage(viewPosition);
            view.setPrevButtonEnabled(false);
            view.showCompleted(false);
        } else {
            // Standalone items get the same flags showPage sets when neither neighbour exists, and
            // never go through the benefit check.
            view.setPrevButtonEnabled(true);
            view.showCompleted(true);

            requestDownloadUrl(contentId, upContentId, viewPosition);
        }
    }

    /**
     * DownLoad URL 받아오는 메소드.
     */
    public void requestDownloadUrl(String contentId, String upContentId, int position) {
        // The target position is carried through to the response so viewPosition moves only when
        // the load succeeds.
        loadDownloadUrl(new BenefitDownloadRequest(contentId, upContentId, isSeries), position);
    }

    /**
     * 혜택 받기 호출
     */
    public void requestBenefitSave(final int position) {

        // Without a controller the benefit cannot be taken, so this episode is not loaded.
        if (dealButtonPresenter == null) {
            Logger.info("-- requestBenefitSave() DealButtonClickPresenter is null");
            return;
        }

        // 콘텐츠 정보(position) 환경 설정
        dealButtonPresenter.setSeriesItemPosition(position);

        // 혜택 저장 요청
        dealButtonPresenter.takeBenefit(true, new RequestHandler.ErrorCallback<BenefitSaveData>() {
            @Override
            public void onError(ServiceResult result) {
                Logger.verbose(">> onError()");
            }

            @Override
            public void onSuccess(BenefitSaveData data) {
                Logger.verbose(">> onSuccess()");

                if (data == null) {
                    Logger.info("-- onSuccess() BenefitSaveData is null");
                    return;
                }

                // Only a success status continues; any other status, and onError, end here without
                // loading the page.
                if (EBenefitStatusCode.BENEFIT_STATUS_CODE_SUCCESS == data.getBeTakenStatusCd()) {
                    Logger.info("-- onSuccess() 혜택 상세 데이터를 요청한다. ");

                    CommonSeriesListInfo info = getSeriesInfo(position);
                    if (info == null) {
                        Logger.info("-- onSuccess() CommonSeriesListInfo is null");
                        return;
                    }

                    // Stamping the taken date on the item makes the following requestPage call
                    // take the download branch instead of asking for the benefit again, as long as
                    // the benefit has not ended.
                    info.setTakenDt(DateUtil.formatTime(1, SessionState.getInstance().getServerTimeMillis()));
                    requestPage(position);
                }
            }
        });
    }

    private void showPage(String downloadUrl, String tocNum, String title, String time, String unit) {
        String htmlData = buildPageHtml(downloadUrl, tocNum);
        view.showToonInfo(htmlData, title, time, unit);

        // With viewPosition 0 in a five-item list, findAdjacentPosition(true) is -1 so
        // showCompleted(true) runs, while findAdjacentPosition(false) is 1 so
        // setPrevButtonEnabled(false) runs.
        if (findAdjacentPosition(true) == -1) {
            view.showCompleted(true);
        } else if (findAdjacentPosition(true) != -1) {
            view.showCompleted(false);
        }

        if (findAdjacentPosition(false) == -1) {
            view.setPrevButtonEnabled(true);
        } else if (findAdjacentPosition(false) != -1) {
            view.setPrevButtonEnabled(false);
        }

    }

    /**
     * 이전, 다음 클릭 시
     */
    public void loadLoginTidData(boolean isNext) {
        // Only series can move; the target is resolved from viewPosition, which still points at
        // the shown episode until the new load succeeds.
        if (isSeries) {
            int position = findAdjacentPosition(isNext);

            if (position == -1) {
                Logger.info("-- requestPage() position 이 -1이다.");
                return;
            }

            requestPage(position);
            if (isNext && position != -1) { //다음일때
                AnalyticsTracker.trackActionEvent("바로보기", "다음", "-");
            } else if (!isNext) {     //이전일때
                AnalyticsTracker.trackActionEvent("바로보기", "이전", "-");
            }

        } else {
            Logger.info("-- requestPage() 시리즈가 아닙니다. ");
        }
    }

    /**
     * 혜택정보가 있는 경우 혜택이 등록되었는지 확인후 다운로드 요청.
     */
    public void requestPage(int position) {
        Logger.verbose(">> requestPage()");

        CommonSeriesListInfo info = getSeriesInfo(position);
        if (info == null) {
            Logger.info("-- requestPage() CommonSeriesListInfo is null");
            return;
        }

        // Unfinished series need a taken benefit before pages are fetched; finished series and
        // standalone items go straight to the download URL.
        if (isUnfinished()) {
            if (benefitInfo == null) {
                Logger.info("-- requestPage() mBenefitInfo is null");
                return;
            }

            // 이미 혜택을 받은 경우에만 바로 다운로드 URL을 요청한다.
            if (!TextUtils.isEmpty(info.getTakenDt()) && BenefitUtils.isNotEnded(benefitInfo.getDpEndDt())) {

                Logger.info("++ requestPage() DownloadURL를 요청한다. ");

                requestDownloadUrl(info.getContentId(), info.getUpContentId(), position);
            } else {
                Logger.info("++ requestPage() 혜택 획득을 요청한다. ");

                requestBenefitSave(position);
            }
        } else {
            Logger.info("++ requestPage() DownloadURL를 요청한다. ");

            requestDownloadUrl(info.getContentId(), info.getUpContentId(), position);
        }
    }

    /**
     * 이전, 다음 포지션 구하기.
     *
     * @param isNext 다음 포지션 여부
     */
    private int findAdjacentPosition(boolean isNext) {
        // Next moves to a lower index and previous to a higher one: with five items and
        // viewPosition 2, next gives 1 and previous 3, while from 0 next gives -1 and from 4
        // previous gives 5, which is out of range and becomes -1.
        int position = viewPosition;

        if (isNext) {
            position--;
        } else {
            position++;
        }

        // A missing list also yields -1, so callers treat it as having no neighbour.
        if (contentList == null) {
            position = -1;
        } else if (position >= contentList.size() ||
                position < 0) {
            position = -1;
        }

        return position;
    }

    private CommonSeriesListInfo getSeriesInfo(int position) {
        // Returns null for a missing list or an empty slot; the position must lie within the list.
        if (contentList == null || contentList.get(position) == null) {
            return null;
        }
        return contentList.get(position);

    }

    /**
     * 페이지 html처리
     */
    private String buildPageHtml(String downloadUrl, String tocNum) {
        String result = null;

        // Returns null when either the URL or the page count is empty.
        if (!TextUtils.isEmpty(downloadUrl) && !TextUtils.isEmpty(tocNum)) {
            result = "";
            String tmpImg = "";
            // Placeholder in the tag template, replaced for each page by a zero-padded number.
            String pageStr = "XpageNoX";

            try {
                tmpImg = buildImageTag(downloadUrl, pageStr); // web toon 이미지태그 만들기
            } catch (Exception e) {
                Logger.error(e);
            }

            // tocNum is the file count from the response, and a non-numeric value throws
            // NumberFormatException here; for "3", three tags are appended with pages 001, 002 and
            // 003.
            final int pageNum = Integer.parseInt(tocNum);

            for (int idx = 1; idx <= pageNum; ++idx) {
                result += tmpImg.replace(pageStr, String.format(Locale.KOREA, "%03d", idx));
            }
        }

        return result;
    }

    /**
     * 이미지 url 만들어 가져온다
     *
     * @throws UnsupportedEncodingException
     */
    private String buildImageTag(String downloadUrl, String pageStr) throws UnsupportedEncodingException {

        String result = "<img src=\"";
        // Development builds use a different thumbnail server base; the rest of the tag is the
        // same.
        if (AppConfig.isDevelopment) {
            final String imageServerUrl = "http://203.0.113.23:8080/thumbnail?url=";

            // The download URL is URL-encoded and followed by an encoded "&page=" and the page
            // placeholder, so the page number travels inside the url parameter rather than as its
            // own query parameter.
            result += imageServerUrl + URLEncoder.encode(downloadUrl, "UTF-8") + "%26page%3D" + pageStr + ".jpg&width=720&quality=92&crop=0&clientKey=CLIENT_KEY\"" + " style=\"max-width: 100%; height: auto;\"/>" + " ";
        } else {
            final String imageServerUrl = "http://thumbnail.example/thumbnail?url=";

            result += imageServerUrl + URLEncoder.encode(downloadUrl, "UTF-8") + "%26page%3D" + pageStr + ".jpg&width=720&quality=92&crop=0&clientKey=CLIENT_KEY\"" + " style=\"max-width: 100%; height: auto;\"/>" + " ";
        }
        return result;
    }

    /**
     * 미완결 작품 여부
     */
    private boolean isUnfinished() {
        return "N".equals(finYn);
    }


    /**
     * 혜택 webToon download url REST API 호출
     */
    private void loadDownloadUrl(BenefitDownloadRequest request, final int position) {
        Logger.verbose(">> onLoadData()");

        new RequestHandler(getBaseActivity()).request(request, RequestHandler.PopupMode.TRUE, new RequestHandler.ErrorCallback<DownloadUrlListData>() {
            @Override
            public void onSuccess(DownloadUrlListData data) {
                Logger.verbose(">> onLoadData() onSuccess()");

                // Set before handleDownloadUrl so the item write-back and the neighbour checks in
                // showPage use the newly loaded episode; standalone items leave it unchanged.
                if (isSeries) {
                    // 타겟 포지션 갱신
                    viewPosition = position;
                }
                handleDownloadUrl(data);
            }

            @Override
            public void onError(ServiceResult result) {
                // Any error shows a message, and dismissing it finishes the activity, so a failed
                // load leaves the viewer.
                DialogUtils.showResponseErrorMsg(getBaseActivity(), result, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        getBaseActivity().finishActivity();
                    }
                });
            }
        });
    }

    private void handleDownloadUrl(DownloadUrlListData data) {

        List<CommonSeriesListInfo> infoList = data.getDownUrlListOb();

        // Only the first entry is used; a null or empty list leaves the screen unchanged.
        if (infoList != null && infoList.size() > 0) {
            CommonSeriesListInfo info = infoList.get(0);

            // 받은 다운로드 정보를 현재 목록 아이템에 저장한다.
            if (!TextUtils.isEmpty(info.getDownUrl()) && isSeries) {

                CommonSeriesListInfo item = contentList.get(viewPosition);
                if (item != null) {
                    item.setDownUrl(info.getDownUrl());
                    item.setTakenDt(info.getTakenDt());
                    item.setFileNum(info.getFileNum());
                }
            }

            // fileNum serves as the page count passed to buildPageHtml.
            showPage(info.getDownUrl(), info.getFileNum(), info.getContentNm(), String.valueOf(info.getTime()),
                    BenefitUtils.getSeriesUnitName(info.getUnitDivCd()));
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pre:
                loadLoginTidData(false);
                break;
            case R.id.next:
                loadLoginTidData(true);
                break;
        }
    }

}
