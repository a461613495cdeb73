/*
 * Feeds a RecyclerView whose row count and row types come from a RecommendFragment presenter, with
 * each view type number mapped to one of six view-holder classes. Only one time-offer holder is
 * ever created; it hosts a ViewPager of time offers and is reused for every type-0 row. The other
 * holders read the presenter's BenefitInfo for their row when bound, and the mission and T-service
 * rows first copy session status into that BenefitInfo. Call setFragmentManager before the first
 * time-offer row is created, because that holder takes the manager only in its constructor.
 */
package com.skt.tlife.ui.fragment.recommend;

import android.databinding.DataBindingUtil;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.skt.common.log.Logger;
import com.skt.common.utility.AppUtils;
import com.skt.common.utility.DateUtil;
import com.skt.common.utility.FormatUtils;
import com.skt.common.utility.ViewUtil;
import com.skt.core.serverinterface.data.common.BenefitInfo;
import com.skt.core.serverinterface.data.common.EMissionStatusCode;
import com.skt.core.session.SessionState;
import com.skt.status.StatusInfo;
import com.skt.tlife.R;
import com.skt.tlife.databinding.EventItemBinding;
import com.skt.tlife.databinding.MainListItemBinding;
import com.skt.tlife.databinding.SpecialTodayMissionItemBinding;
import com.skt.tlife.databinding.SpecialTodayQuickLinkItemBinding;
import com.skt.tlife.databinding.SpecialTodayTimeOfferItemBinding;
import com.skt.tlife.databinding.TserviceItemBinding;
import com.skt.tlife.dialog.UiUtil;
import com.skt.tlife.ui.activity.event.EventItemClickListener;
import com.skt.tlife.ui.activity.main.HomeActivity;
import com.skt.tlife.ui.activity.tservice.BannerArrowListener;
import com.skt.tlife.ui.args.BaseRecyclerAdapter;
import com.skt.tlife.ui.args.BaseViewHolder;
import com.skt.tlife.ui.args.ImageManager;
import com.skt.tlife.ui.benefit.card.BenefitCardDisplayer;
import com.skt.tlife.ui.fragment.home.recommend.timeoffer.TimeOfferPagerAdapter;
import com.skt.tlife.data.benefit.BenefitItem;

public class SpecialTodayAdapter extends BaseRecyclerAdapter {

    /**
     * Set on the first type-0 request and returned again for every later one, so
     * moveTimeOfferToStart reaches the pager that is on screen.
     */
    private TimeOfferViewHolder timeOfferHolder;
	/**
	 * Passed to the time-offer holder and its pager adapters; setting it after that holder exists
	 * has no effect on it.
	 */
	private FragmentManager fragmentManager;

	/**
	 * Field initializers run after super(presenter), so getContext() is called once the base
	 * adapter is built; one displayer serves every MainListViewHolder.
	 */
	private BenefitCardDisplayer cardHelper = BenefitCardDisplayer.create(getContext(), 100);

    public SpecialTodayAdapter(RecommendFragment presenter) {
        super(presenter);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return makeViewHolder(parent, viewType);
    }

	public void setFragmentManager(FragmentManager fragmentManager) {
		this.fragmentManager = fragmentManager;
	}

	@Override
    public int getItemViewType(int position) {
        // The presenter decides the layout of each position, and its values must stay within 0 to
        // 5 to match makeViewHolder.
        return ((RecommendFragment) presenter).getItemType(position);
    }

    @Override
    public int getItemCount() {
        return ((RecommendFragment) presenter).getItemCount();
    }

    /**
     * Maps view types to holders, for example 3 to SpecialMissionViewHolder; any other value
     * throws, so a new presenter type needs a branch here.
     */
    public BaseViewHolder makeViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder baseViewHolder;
        if (viewType == 0) {
            // the time offer holder is created once and reused
            if (timeOfferHolder == null) {
                // If setFragmentManager has not been called yet, the holder and its pager adapter
                // get a null manager.
                timeOfferHolder = new TimeOfferViewHolder(parent, fragmentManager);
            }
            baseViewHolder = timeOfferHolder;
        } else if (viewType == 1) {
            baseViewHolder = new QuickLinkViewHolder(parent);
        } else if (viewType == 2) {
            baseViewHolder = new MainListViewHolder(parent);
        } else if (viewType == 3) {
            baseViewHolder = new SpecialMissionViewHolder(parent);
        } else if (viewType == 4) {
            baseViewHolder = new EventViewHolder(parent);
        } else if (viewType == 5) {
            baseViewHolder = new TServiceViewHolder(parent);
        } else {
            throw new RuntimeException("this is no item type. type=" + viewType);
        }
        return baseViewHolder;
    }

    /**
     * Does nothing until a time-offer row has been created.
     */
    public void moveTimeOfferToStart() {
        if (timeOfferHolder != null) {
            timeOfferHolder.moveToFirstPage();
        }
    }

    public class TimeOfferViewHolder extends BaseViewHolder {

        private final SpecialTodayTimeOfferItemBinding binding;
        private FragmentManager fragmentManager;
        /**
         * List size seen at the last bind, starting at 0; it decides between refreshing the
         * current pager adapter and replacing it.
         */
        private int itemCount;

        public TimeOfferViewHolder(ViewGroup parent, FragmentManager fragmentManager) {
            super(parent, R.layout.view_special_today_time_offer_item);
            this.fragmentManager = fragmentManager;
            binding = DataBindingUtil.bind(itemView);
            // 화면 너비 - (여백 Left + Right)
            int screenWidth = AppUtils.getDisplayWidth(getContext()) - UiUtil.getDimenPixelSize(getContext(), R.dimen.dp31) * 2;
            // Height keeps a 300:324 ratio to the padded width; for example, a 1080 px display
            // with 93 px dp31 gives 894 px width and 894*324/300 = 965 px height.
            binding.offerViewPager.getLayoutParams().height = screenWidth * 324 / 300;
            binding.offerViewPager.setAdapter(new TimeOfferPagerAdapter(this.fragmentManager, (RecommendFragment) presenter));
            binding.offerViewPager.addOnPageChangeListener(pageChangeListener);
            // Turning clipping off together with the side padding below lets the pages on either
            // side show at the edges of the current page.
            binding.offerViewPager.setClipToPadding(false);
            int pasting = UiUtil.getDimenPixelSize(getContext(), R.dimen.dp27);
            binding.offerViewPager.setPadding(pasting, 0, pasting, 0);
            binding.offerViewPager.setPageMargin(UiUtil.getDimenPixelSize(getContext(), R.dimen.dp18)/2);
            binding.themeTimer.setTickInterval(100);
        }

        @Override
        public void bind(int i) {
            // An empty time-offer list shows the coming-soon overlay instead of pager content.
            if (((RecommendFragment) presenter).getTimeOfferItems().size() == 0) {
                binding.commingSoonLayout.setVisibility(View.VISIBLE);
            } else {
                binding.commingSoonLayout.setVisibility(View.GONE);
            }
            PagerAdapter adapter = binding.offerViewPager.getAdapter();
            // Uses the adapter set before this bind, so the header is filled from the page
            // currently shown before any replacement below.
            if (adapter.getCount() > 0) {
                BenefitItem item =
                        ((RecommendFragment) presenter).getTimeOfferItem(binding.offerViewPager.getCurrentItem());
                setTimeOffer(item, false);
            }

            // With an unchanged count the adapter is only notified and the pager keeps its page.
            // With a new count, say 3 to 2, a fresh adapter is set, the pager starts over, and the
            // header shows item 0. On the first bind of an empty list both counts are 0, so only
            // notify runs.
            if (itemCount == ((RecommendFragment) presenter).getTimeOfferItems().size()) {
                Logger.verbose("++ [TIME_OFFER] Same TimeOffer Item Count=" +
                        ((RecommendFragment) presenter).getTimeOfferItems().size());
                adapter.notifyDataSetChanged();
            } else {
                Logger.verbose("++ [TIME_OFFER] change TimeOffer Item Count=" +
                        ((RecommendFragment) presenter).getTimeOfferItems().size());
                itemCount = ((RecommendFragment) presenter).getTimeOfferItems().size();
                binding.offerViewPager.setAdapter(new TimeOfferPagerAdapter(this.fragmentManager, (RecommendFragment) presenter));
                if (itemCount > 0) {
                    setTimeOffer(((RecommendFragment) presenter).getTimeOfferItem(0), false);
                }
            }
        }

        /**
         * Each page the user settles on rewrites the title and timer from that page's item.
         */
        private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                BenefitItem item = ((RecommendFragment) presenter).getTimeOfferItem(position);
                setTimeOffer(item, true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };

        /**
         * Skips the jump while there is no adapter or no page, so setCurrentItem is never called
         * on an empty pager.
         */
        public void moveToFirstPage() {
            PagerAdapter adapter = binding.offerViewPager.getAdapter();
            if (adapter != null && adapter.getCount() > 0) {
                binding.offerViewPager.setCurrentItem(0);
            }
        }

        /**
         * The item's getUrl() text goes into the title and getDescription() becomes the timer's
         * end date; a null item only logs and leaves the previous values in place.
         */
        public void setTimeOffer(BenefitItem item, boolean hasAlpha) {
            if (item == null) {
                Logger.verbose("-- setThemeName() TimeOfferData is null");
            } else {
                binding.title.setText(item.getUrl());
                binding.themeTimer.setEndDate(item.getDescription());
            }
        }
    }

    /**
     * Quick-link row: the presenter is bound as the layout item, and each bind refreshes the
     * attendance state, the three guide marks and the ticket area.
     */
    private class QuickLinkViewHolder extends BaseViewHolder {

        private final SpecialTodayQuickLinkItemBinding binding;

        public QuickLinkViewHolder(ViewGroup parent) {
            super(parent, R.layout.view_special_today_quick_link_item);
            binding = DataBindingUtil.bind(itemView);
            binding.setItem(((RecommendFragment) presenter));
        }

        @Override
        public void bind(int i) {
            binding.secondItem.setSelected(((RecommendFragment) presenter).isAttendanceDone());
            binding.missionNewMark.setVisibility(((RecommendFragment) presenter).shouldShowMissionGuide() ? View.VISIBLE : View.GONE);
            binding.appNewMark.setVisibility(((RecommendFragment) presenter).shouldShowTServiceGuide() ? View.VISIBLE : View.GONE);
            binding.eventNewMark.setVisibility(((RecommendFragment) presenter).shouldShowEventGuide() ? View.VISIBLE : View.GONE);
            // Logged-in users see the session's ticket count, formatted, on the fifth item with a
            // transparent background; otherwise the count is hidden and a different selector
            // background is used.
            if (((RecommendFragment) presenter).isLoggedIn()) {
                int remainTicketAmount = SessionState.getInstance().getTicketCount();
                String text = FormatUtils.formatNumber(remainTicketAmount);
                binding.remainTicketAmount.setText(text);
                binding.remainTicketAmount.setVisibility(View.VISIBLE);
                binding.fifthItem.setBackgroundResource(R.drawable.drawable_transparent_black10_selector);
            } else {
                binding.remainTicketAmount.setVisibility(View.GONE);
                binding.fifthItem.setBackgroundResource(R.drawable.co_btn_oft_my_05_selector);
            }
        }
    }

    private class SpecialMissionViewHolder extends BaseViewHolder {

        private final SpecialTodayMissionItemBinding binding;
        private int thumbWidth;
        private int thumbHeight;

        /**
         * Thumbnail size is read once per holder from dimensions and reused for every resized
         * image load.
         */
        SpecialMissionViewHolder(ViewGroup parent) {
            super(parent, R.layout.view_special_today_mission_item);

            binding = DataBindingUtil.bind(itemView);
            binding.setItem(((RecommendFragment) presenter));

            thumbWidth = UiUtil.getDimenPixelSize(getContext(), R.dimen.mission_thumnail_width);
            thumbHeight = UiUtil.getDimenPixelSize(getContext(), R.dimen.mission_thumnail_height);
        }

        public void bind(int i) {
            BenefitInfo missionData = ((RecommendFragment) presenter).getBenefitInfo(i);
            // A session status, when present, overrides the participation flag: it is true only
            // for MISSION_STATUS_CODE_SUCCESS. Without a status the flag from the server data
            // stays.
            StatusInfo statusInfo = SessionState.getInstance().getBenefitStatus(missionData.getBeId());
            if (statusInfo != null) {
                missionData.setParticipateYn(statusInfo.getMissionStatus() == EMissionStatusCode.MISSION_STATUS_CODE_SUCCESS);
            }

            binding.contentLayout.setTag(Integer.valueOf(i));
            ViewUtil.setBackgroundRes(binding.thumbnail, R.color.color_white);
            ImageManager.getInstance(getContext()).displayImageResized(
                    binding.thumbnail, missionData.getThumbImg(), thumbWidth, thumbHeight);
            binding.title.setText(missionData.getBeNm());
            // An empty subtitle hides the description, and its text is set only when the
            // description is visible.
            binding.description.setVisibility(TextUtils.isEmpty(missionData.getSubTitle()) ? View.GONE : View.VISIBLE);
            if (binding.description.getVisibility() == View.VISIBLE) {
                binding.description.setText(missionData.getSubTitle());
            }

            // The date range is shown only when both dates exist; otherwise the text is cleared so
            // a recycled row keeps no old range.
            if (TextUtils.isEmpty(missionData.getDpStartDt()) || TextUtils.isEmpty(missionData.getDpEndDt())) {
                binding.date.setText("");
            } else {
                String startDate = DateUtil.convertDate(10, missionData.getDpStartDt(), 11);
                String endDate = DateUtil.convertDate(10, missionData.getDpEndDt(), 11);
                String dateText = String.format("%s~%s", startDate, endDate);
                binding.date.setText(dateText);
            }
            binding.ticket.setText(getContext().getString(R.string.mission_get_ticket, String.valueOf(missionData.getRewardTkAmt())));

            // All three overlays are reset first because holders are recycled. Then at most one is
            // shown, in priority order: participated dims the row, else new, else SKT-only. A
            // participated new mission therefore shows only the dim.
            binding.dimmedLayout.setVisibility(View.GONE);
            binding.newTag.setVisibility(View.GONE);
            binding.skyOnlyTag.setVisibility(View.GONE);

            if (missionData.isParticipateYn()) {
                binding.dimmedLayout.setVisibility(View.VISIBLE);
            } else if (missionData.isMsIsNew()) {
                binding.newTag.setVisibility(View.VISIBLE);
            } else if (missionData.isMsIsSktOnly()) {
                binding.skyOnlyTag.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Main card row; binding the layout needs the presenter's base activity to be a HomeActivity,
     * or the cast throws.
     */
    private class MainListViewHolder extends BaseViewHolder {

        private final MainListItemBinding binding;

        MainListViewHolder(ViewGroup parent) {
            super(parent, R.layout.view_main_list_item);
            binding = DataBindingUtil.bind(itemView);
            binding.setHomeActivity(((HomeActivity) ((RecommendFragment) presenter).getBaseActivity()));
        }

        @Override
        public void bind(int i) {
            BenefitInfo benefitInfo = ((RecommendFragment) presenter).getBenefitInfo(i);
            // A missing BenefitInfo leaves the card showing whatever it last displayed.
            if (benefitInfo == null) {
                return;
            }
            if (benefitInfo != null) {
                benefitInfo.setHomeTabId(101);
            }
            // The row position and the shared displayer draw the card data into this binding, and
            // the same info is then attached to the card view as a bundle.
            cardHelper.displayCard(i, binding, benefitInfo.getBenefitCardData());
            cardHelper.setBundleToView(binding.cardView, benefitInfo);
        }
    }

    /**
     * Event banner row: full display width, with the presenter bound as an EventItemClickListener.
     */
    private class EventViewHolder extends BaseViewHolder {

        private final EventItemBinding binding;
        private int imageSize;

        EventViewHolder(ViewGroup parent) {
            super(parent, R.layout.view_event_item);
            binding = DataBindingUtil.bind(itemView);
            binding.setItem(((EventItemClickListener) presenter));
            imageSize = AppUtils.getDisplayWidth(getContext());
            // Height is 141/360 of the display width; for example, 1080 px gives 1080*141/360 =
            // 423 px.
            binding.image.getLayoutParams().height = imageSize*141/360;
        }

        public void bind(int i) {
            BenefitInfo benefitInfo = ((RecommendFragment) presenter).getBenefitInfo(i);
            binding.image.setTag(Integer.valueOf(i));
            ViewUtil.setBackgroundRes(binding.image, R.color.color_white);
            ImageManager.getInstance(getContext()).displayImage(
                    binding.image, benefitInfo.getThumbImg(), imageSize);
        }
    }

    /**
     * T-service app row; the presenter must also implement BannerArrowListener.
     */
    private class TServiceViewHolder extends BaseViewHolder {

        private final TserviceItemBinding binding;
        private int iconSize;

        TServiceViewHolder(ViewGroup parent) {
            super(parent, R.layout.view_tservice_item);
            binding = DataBindingUtil.bind(itemView);
            binding.homeDividerView.setVisibility(View.VISIBLE);
            binding.setItem(((BannerArrowListener) presenter));
            iconSize = UiUtil.getDimenPixelSize(getContext(), R.dimen.tservice_icon_size);
        }

        @Override
        public void bind(int i) {
            BenefitInfo benefitInfo = ((RecommendFragment) presenter).getBenefitInfo(i);
            // Here participation comes from the session status's isInitialized() and is left
            // unchanged when there is no status.
            StatusInfo statusInfo = SessionState.getInstance().getBenefitStatus(benefitInfo.getBeId());
            if (statusInfo != null) {
                benefitInfo.setParticipateYn(statusInfo.isInitialized());
            }
            binding.mItemLayout.setTag(Integer.valueOf(i));
            ViewUtil.setBackgroundRes(binding.appIconView, R.color.color_white);
            ImageManager.getInstance(getContext()).displayImage(
                    binding.appIconView, benefitInfo.getThumbImg(), iconSize);
            binding.titleView.setText(benefitInfo.getBeNm());
            binding.descriptionView.setText(benefitInfo.getSubTitle());

            binding.skyOnlyTagView.setVisibility(benefitInfo.isSktOnlyYn() ? View.VISIBLE : View.GONE);

            // Install and reward views appear only when the user has not participated and the
            // package is not installed on the device. Even then the reward hides when its amount
            // is 0; for example, 5 shows the formatted 5-ticket string.
            boolean installable = !benefitInfo.isParticipateYn() && !AppUtils.isAppInstalled(((RecommendFragment) presenter).getContext(),
                    benefitInfo.getPkgNm());
            binding.appInstallView.setVisibility(installable ? View.VISIBLE : View.GONE);
            binding.rewardTicketView.setVisibility(installable ? View.VISIBLE : View.GONE);

            if (binding.rewardTicketView.getVisibility() == View.VISIBLE) {
                if (benefitInfo.getRewardTkAmt() == 0) {
                    binding.rewardTicketView.setVisibility(View.GONE);
                } else {
                    binding.rewardTicketView.setText(((RecommendFragment) presenter).getContext().getString(
                            R.string.mission_get_ticket, String.valueOf(benefitInfo.getRewardTkAmt())));
                }
            }
        }
    }
}
