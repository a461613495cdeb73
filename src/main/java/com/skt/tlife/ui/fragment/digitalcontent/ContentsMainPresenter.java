/*
 * Backs the digital-content tab. It keeps the selected category, the category list and the loaded
 * benefits, TV channels and music categories, and maps adapter positions onto them behind a run of
 * header rows. A category click or the view's paging calls loadListData. Its success callback
 * clears state on the first page, rebuilds the header types, records the category and appends the
 * page before notifying the view. Item clicks read back the same lists by adapter position.
 * attachView must come before any load, because loadListData and bindView call the view directly.
 */
package com.skt.tlife.ui.fragment.digitalcontent;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import com.skt.common.log.Logger;
import com.skt.core.benefit.BenefitUtils;
import com.skt.core.errorcode.ServiceResult;
import com.skt.core.serverinterface.data.common.BenefitInfo;
import com.skt.core.serverinterface.data.common.EMainCategory;
import com.skt.core.serverinterface.data.common.MusicChannelListInfo;
import com.skt.core.serverinterface.data.common.TvChannelListInfo;
import com.skt.core.serverinterface.data.main.CommonCategoryListInfo;
import com.skt.core.serverinterface.data.main.contents.ContentsMainData;
import com.skt.core.serverinterface.command.main.feed.ContentsMainRequest;
import com.skt.tlife.R;
import com.skt.tlife.analytics.AnalyticsTracker;
import com.skt.tlife.dialog.DialogUtils;
import com.skt.tlife.dialog.UiUtil;
import com.skt.tlife.manager.ExternalAppLauncher;
import com.skt.tlife.ua.UAHelper;
import com.skt.tlife.ui.args.LaunchArgs;
import com.skt.tlife.ui.args.RequestHandler;
import com.skt.tlife.ui.base.BasePresenter;
import com.skt.tlife.ui.base.BaseView;
import com.skt.tlife.ui.benefit.card.BenefitDetailController;
import com.skt.tlife.ui.fragment.main.CategoryDataSource;

import java.util.ArrayList;
import java.util.List;

public class ContentsMainPresenter extends BasePresenter implements CategoryDataSource {

    private ContentsMainView view = null;
    /**
     * Card controller created with 100 on attach and dropped on detach; getViewPool creates a new
     * one if an item click comes after detach.
     */
    private BenefitDetailController viewPool;

    /**
     * View types of the rows shown above the list, rebuilt only when page one loads: 0 when that
     * page has benefits, then 3. Both are added only when BenefitUtils.isVodTvMusic accepts the
     * category; otherwise the list stays empty.
     */
    private List<Integer> headerTypes = new ArrayList<>();
    /**
     * Filled once, from the first successful response that carries a category list, with ALL
     * first; later responses leave it as it is.
     */
    List<EMainCategory> categories = new ArrayList<>();
    private List<BenefitInfo> benefits = new ArrayList<>();
    private List<TvChannelListInfo> tvChannels = new ArrayList<>();
    private List<MusicChannelListInfo.MusicCategory> musicCategories = new ArrayList<>();

    /**
     * Changes only when a load succeeds, so during a request it still holds the previous category.
     */
    private EMainCategory category = EMainCategory.ALL;

    public BaseView getBaseView() {
        return getView();
    }

    public void attachView(ContentsMainView view) {
        this.view = view;
        this.viewPool = new BenefitDetailController(100);
    }

    public void detachView() {
        view = null;
        viewPool = null;
    }

    public ContentsMainView getView() {
        return this.view;
    }

    /**
     * Header rows come first; every later row takes its type from the category: MUSIC 1, TV 2,
     * anything else 0. For TV with headers [0, 3], position 1 gives 3 and position 4 gives 2.
     */
    public int getItemType(int pos) {
        int type;
        if (pos < headerTypes.size()) {
            type = headerTypes.get(pos);

        } else {
            switch (getSelectedCategory()) {
                case MUSIC:
                    type = 1;
                    break;

                case TV:
                    type = 2;
                    break;

                case VOD:
                case ALL:
                default:
                    type = 0;
                    break;
            }
        }

        return type;
    }

    /**
     * VOD shows headers only; TV and MUSIC add their channel or category rows; ALL and any other
     * category add the benefits. For TV with two headers and five channels the count is 2 + 5 = 7.
     */
    public int getItemCount() {
        int count;

        switch (getSelectedCategory()) {
            case VOD:
                count = headerTypes.size();
                break;

            case TV:
                count = headerTypes.size() + tvChannels.size();
                break;

            case MUSIC:
                count = headerTypes.size() + musicCategories.size();
                break;

            case ALL:
            default:
                count = headerTypes.size() + getBenefits().size();
                break;
        }

        return count;
    }

    public List<BenefitInfo> getBenefits() {
        return benefits;
    }

    /**
     * pos indexes benefits directly, with no header offset; it returns null at or past the end,
     * and a negative pos makes List.get throw.
     */
    public BenefitInfo getBenefit(int pos) {
        BenefitInfo info = null;
        if (pos < benefits.size()) {
            info = benefits.get(pos);
        }

        return info;
    }

    /**
     * Subtracts the header count so adapter positions map onto tvChannels; with two headers,
     * position 4 reads index 2. Returns null at or past the end.
     */
    public TvChannelListInfo getTvChannel(int pos) {
        TvChannelListInfo info = null;
        pos -= headerTypes.size();
        if (pos < tvChannels.size()) {
            info = tvChannels.get(pos);
        }

        return info;
    }

    /**
     * Same header shift as getTvChannel, applied to musicCategories.
     */
    public MusicChannelListInfo.MusicCategory getMusicCategory(int pos) {
        MusicChannelListInfo.MusicCategory info = null;
        pos -= headerTypes.size();
        if (pos < musicCategories.size()) {
            info = musicCategories.get(pos);
        }

        return info;
    }

    @Override
    public List<EMainCategory> getCategories() {
        return categories;
    }

    @Override
    public EMainCategory getSelectedCategory() {
        return category;
    }

    public void setCategory(EMainCategory category) {
        this.category = category;
    }

    /**
     * Category click handler; the clicked view's tag must hold an EMainCategory. Repeated taps and
     * taps on the already selected category are ignored.
     */
    @Override
    public void bindView(View view) {
        if (UiUtil.isDoubleClick()) return;

        Logger.verbose(">> onClickToCategory()");

        final EMainCategory eCategory = (EMainCategory) view.getTag();
        Logger.debug("++ eCategory=" + eCategory);
        if (getSelectedCategory() == eCategory) return;

        AnalyticsTracker.trackActionEvent("디지털콘텐츠", "카테고리", eCategory.getName());

        // APP opens a landing page instead of loading a list, so the selected category stays
        // unchanged.
        if (eCategory == EMainCategory.APP) {
            goPage(LaunchArgs.createLandingArgs(140));
        } else {
            // 리스트 제거
            this.view.setListVisibility(View.GONE);
            // Reloads from the first page with the animated loading state; the category itself is
            // switched in the success callback.
            loadListData(eCategory, 0, true, true);
        }
    }

    /**
     * The tag holds the adapter position, and categories without channels are skipped. The first
     * benefit's card data and the first channel's id go to the card controller, which then loads
     * login data.
     */
    public void onMusicItemClick(View view) {
        Logger.verbose(">> onItemClickToMusic()");

        MusicChannelListInfo.MusicCategory musicCategory = getMusicCategory((Integer) view.getTag());
        if (musicCategory == null || musicCategory.getCategoryChannelInformation() == null
                || musicCategory.getCategoryChannelInformation().size() == 0) {
            Logger.verbose("-- onItemClickToMusic() MusicCategory is null!");
            return;
        }

        if (this.benefits != null && !this.benefits.isEmpty() && this.benefits.get(0) != null) {
            getViewPool().setCardDataAndMusicId(this.benefits.get(0).getBenefitCardData(), musicCategory.getCategoryChannelInformation().get(0).getChannelId());
            getViewPool().loadLoginTidData(true);
        } else {
            Logger.verbose("-- onItemClickToMusic() BenefitInfo is null!");
        }
    }

    /**
     * The tag holds the adapter position. The first benefit's keywords are tagged, then a
     * confirmation dialog opens; only the positive button launches the external app on the item's
     * channel.
     */
    public void onTvItemClick(View view) {
        if (UiUtil.isDoubleClick()) return;

        Logger.verbose(">> onItemClickToTV()");

        final TvChannelListInfo item = getTvChannel((Integer) view.getTag());
        if (item == null) {
            Logger.verbose("-- onItemClickToTV() item is null!");
            return;

        } else {
            BenefitInfo benefitInfo = getBenefit(0);
            if (null != benefitInfo
                    && null != benefitInfo.getBenefitCardData().getMultimediaData()) {

                UAHelper.getInstance().uaAddTags("Viewing",
                        benefitInfo.getBenefitCardData().getMultimediaData().getKeywordNmList());
            }

            AnalyticsTracker.trackActionEvent("디지털콘텐츠","실시간TV_콘텐츠","-");

            DialogInterface.OnClickListener yesListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        Logger.info("++ dispatchPopupWarringMessage::onClick() 시청,감상,보기 안내 팝업 확인");
                        ExternalAppLauncher.getInstance().launchOksusuAppToTv(getBaseActivity(), item.getChannelId());
                    }
                }
            };
            DialogUtils.showYesNoWithTitleById(getBaseActivity(), R.string.popup_title_confirm, R.string.popup_message_be_de_p41, yesListener);
        }
    }

    private BenefitDetailController getViewPool() {
        if (viewPool == null) {
            viewPool = new BenefitDetailController(100);
        }

        return viewPool;
    }

    /**
     * offset 0 means a full reload: it requests page 1 and, if loading is set, shows the view's
     * loading state. Any other offset is sent as the page number itself, so 2 asks for page 2.
     * Pages hold 30 items.
     */
    public void loadListData(final EMainCategory category, final int offset, boolean loading, boolean animated) {
        final int page;

        // offset 0 reloads the list from the first page
        if (offset == 0) {
            page = offset + 1;
            if (loading) this.view.showLoading(animated);
        } else {
            page = offset;
        }

        Logger.verbose(">> onLoadListData() categoryId=" + category + ", page=" + offset);

        // The product category is fixed; the chosen category travels as the sub-category.
        ContentsMainRequest request = new ContentsMainRequest(page, 30, EMainCategory.DIGITAL_CONTENTS_PRODUCT);
        request.setSubCategory(category);
        new RequestHandler(getBaseActivity()).request(request, RequestHandler.PopupMode.FALSE, new RequestHandler.ErrorCallback<ContentsMainData>() {
            @Override
            public void onSuccess(ContentsMainData data) {
                Logger.verbose(">> onLoadListData() onSuccess()");
                // A response arriving after detachView is dropped.
                if (getView() == null) return;

                if (offset == 0) {
                    Logger.debug("++ container.getTotCnt()=" + data.getTotCnt());
                    // 페이징 버튼 설정
                    getView().clearBenefitStatusMap();
                    getView().setPaging(data.getTotCnt(), 30);

                    // 새로고침시 리스트 초기화
                    benefits.clear();
                    musicCategories.clear();
                    tvChannels.clear();

                    if (categories.size() == 0 && data.getCategoryList() != null) {
                        categories.clear();
                        categories.add(EMainCategory.ALL);
                        for (CommonCategoryListInfo categoryInfo : data.getCategoryList()) {
                            if (categoryInfo != null && !TextUtils.isEmpty(categoryInfo.getCategoryId())) {
                                EMainCategory category = EMainCategory.getMainCategory(categoryInfo.getCategoryId(), categoryInfo.getCategoryNm());
                                if (category != null) categories.add(category);
                            }
                        }
                    }

                    // Rebuilt before the data is appended, so getItemCount and getItemType see the
                    // new header run on the next notify.
                    headerTypes.clear();
                    if (BenefitUtils.isVodTvMusic(category)) {
                        if (data.getBeList() != null && data.getBeList().size() > 0) {
                            headerTypes.add(0);
                        }
                        headerTypes.add(3);
                    }
                }

                // 현재 카테고리 설정
                setCategory(category);

                // 헤더 업데이트
                getView().notifyDataSetChanged();

                // 데이터 업데이트
                if (data.getBeList() != null) {
                    benefits.addAll(data.getBeList());
                }
                // Channel rows are appended only for the category they belong to, so after a TV
                // reload musicCategories stays empty.
                if (category == EMainCategory.MUSIC && data.getMusicChannelList() != null) {
                    musicCategories.addAll(data.getMusicChannelList().getCategory());
                }
                if (category == EMainCategory.TV && data.getTvChannelList() != null) {
                    tvChannels.addAll(data.getTvChannelList());
                }

                // Passes only this page's benefits, which may be null.
                getView().updateList(data.getBeList());
            }

            @Override
            public void onError(ServiceResult result) {
                Logger.verbose(">> onLoadListData() onError()");
                if (getView() == null) return;

                // Only a failed reload clears the list and paging; a failed later page keeps what
                // was loaded. In both cases the error dialog is shown and the category stays
                // unchanged.
                if (offset == 0) {
                    getView().resetList();
                    getView().setPaging(0, 30);
                }

                DialogUtils.showServerError(getBaseActivity(), result);
            }
        });
    }
}
