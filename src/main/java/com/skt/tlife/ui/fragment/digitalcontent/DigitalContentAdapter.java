/*
 * Feeds the digital-content card list from a ContentsMainPresenter. The item count and the view
 * type at each position both come from the presenter, and the type picks one of four holders:
 * benefit card (0), music channel (1), TV channel (2) or category guide (3). Each holder inflates
 * its layout and binds it with data binding. The three data holders then ask the presenter for the
 * item at their position and leave the row untouched when it is null. Benefit rows are drawn
 * through one BenefitCardDisplayer shared by the whole adapter. Channel rows load thumbnails
 * through ImageManager at a pixel size read from dimension resources.
 */
package com.skt.tlife.ui.fragment.digitalcontent;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.skt.core.serverinterface.data.common.BenefitInfo;
import com.skt.core.serverinterface.data.common.EMainCategory;
import com.skt.core.serverinterface.data.common.MusicChannelListInfo;
import com.skt.core.serverinterface.data.common.TvChannelListInfo;
import com.skt.tlife.R;
import com.skt.tlife.databinding.DigitalContentGuideItemBinding;
import com.skt.tlife.databinding.MainListItemBinding;
import com.skt.tlife.databinding.MusicListItemBinding;
import com.skt.tlife.databinding.TvListItemBinding;
import com.skt.tlife.dialog.UiUtil;
import com.skt.tlife.ui.activity.main.HomeActivity;
import com.skt.tlife.ui.args.BaseRecyclerAdapter;
import com.skt.tlife.ui.args.BaseViewHolder;
import com.skt.tlife.ui.args.ImageManager;
import com.skt.tlife.ui.benefit.card.BenefitCardDisplayer;

import java.util.List;

/**
 * The type Digital content adapter.
 */
public class DigitalContentAdapter extends BaseRecyclerAdapter {

    /**
     * Created once in the constructor and shared by every BenefitViewHolder this adapter creates.
     */
    private BenefitCardDisplayer cardHelper;

    /**
     * Instantiates a new Digital content adapter.
     *
     * @param presenter the presenter
     */
    public DigitalContentAdapter(ContentsMainPresenter presenter) {
        super(presenter);
        // Every holder casts this inherited field back to ContentsMainPresenter, so it must hold
        // the presenter passed here.
        this.presenter = presenter;
        cardHelper = BenefitCardDisplayer.create(getContext(), 100);
    }

    @Override
    public int getItemViewType(int position) {
        // The presenter decides the type, so it must return 0 to 3 for each position; any other
        // value makes createContentViewHolder throw.
        return ((ContentsMainPresenter)presenter).getItemType(position);
    }

    @Override
    public int getItemCount() {
        return ((ContentsMainPresenter)presenter).getItemCount();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createContentViewHolder(parent, viewType);
    }

    /**
     * Maps the presenter's type codes to holders; for example, type 2 builds a
     * TvChannelViewHolder, while 4 or -1 throws a RuntimeException.
     */
    public BaseViewHolder createContentViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder baseViewHolder;
        if (viewType == 0) {
            baseViewHolder = new BenefitViewHolder(parent);
        } else if (viewType == 1) {
            baseViewHolder = new MusicChannelViewHolder(parent);
        } else if (viewType == 2) {
            baseViewHolder = new TvChannelViewHolder(parent);
        } else if (viewType == 3) {
            baseViewHolder = new GuideViewHolder(parent);
        } else {
            throw new RuntimeException("this is no item type. type=" + viewType);
        }

        return baseViewHolder;
    }

    private class GuideViewHolder extends BaseViewHolder {

        private final DigitalContentGuideItemBinding binding;

        GuideViewHolder(ViewGroup parent) {
            super(parent, R.layout.view_digital_content_guide_item);
            binding = DataBindingUtil.bind(itemView);
        }

        @Override
        public void bind(int position) {
            // For any category other than VOD, TV or MUSIC, neither guide text is changed by this
            // bind.
            if (((ContentsMainPresenter) presenter).getSelectedCategory() == EMainCategory.VOD) {
                binding.guideText1.setText(R.string.digital_content_vod_guide);
                binding.guideText2.setVisibility(View.GONE);
            } else if (((ContentsMainPresenter) presenter).getSelectedCategory() == EMainCategory.TV) {
                binding.guideText1.setText(R.string.digital_content_tv_guide);
                binding.guideText2.setVisibility(View.GONE);
            } else if (((ContentsMainPresenter) presenter).getSelectedCategory() == EMainCategory.MUSIC) {
                binding.guideText1.setText(R.string.digital_content_music_guide);
                // Only the MUSIC guide uses the second line, so the VOD and TV branches hide it
                // again when a holder is reused.
                binding.guideText2.setText(R.string.digital_content_common_guide);
                binding.guideText2.setVisibility(View.VISIBLE);
            }

        }
    }

    private class TvChannelViewHolder extends BaseViewHolder {

        private final TvListItemBinding binding;

        private int thumbWidth;

        TvChannelViewHolder(ViewGroup parent) {
            super(parent, R.layout.view_digital_content_tv_list_item);
            binding = DataBindingUtil.bind(itemView);
            // The presenter is handed to the layout as its bound item, and the root view's tag is
            // set to the row position on each bind.
            binding.setItem((ContentsMainPresenter) presenter);
            // Read once per holder, and passed to ImageManager as the target width for every
            // thumbnail this holder shows.
            thumbWidth = UiUtil.getDimenPixelSize(getContext(), R.dimen.tv_thumnail_width);
        }

        @Override
        public void bind(int position) {
            TvChannelListInfo tvChannel = ((ContentsMainPresenter)presenter).getTvChannel(position);
            if (tvChannel != null) {
                binding.rootLayout.setTag(position);
                ImageManager.getInstance(getContext()).displayImage(binding.thumbnail, tvChannel.getStillImgUrl(), thumbWidth);
                binding.channel.setText(tvChannel.getChannelNm());
                binding.title.setText(tvChannel.getProgramNm());
                // Joins start and end with a tilde; a start of "09:00" and an end of "10:00" show
                // as "09:00~10:00".
                binding.date.setText(String.format("%s~%s", tvChannel.getStartTime(), tvChannel.getEndTime()));
            }
        }
    }

    private class MusicChannelViewHolder extends BaseViewHolder {

        private final MusicListItemBinding binding;

        private int thumbSize;

        MusicChannelViewHolder(ViewGroup parent) {
            super(parent, R.layout.view_digital_content_music_list_item);
            binding = DataBindingUtil.bind(itemView);
            binding.setItem((ContentsMainPresenter) presenter);
            thumbSize = UiUtil.getDimenPixelSize(getContext(), R.dimen.musicmate_thumnail_size);
        }

        @Override
        public void bind(int position) {
            MusicChannelListInfo.MusicCategory musicCategory = ((ContentsMainPresenter)presenter).getMusicCategory(position);
            if (musicCategory != null) {
                binding.rootLayout.setTag(position);

                List<MusicChannelListInfo.CategoryChannelInformation> categoryChannelInformationList = musicCategory.getCategoryChannelInformation();
                // Only the first channel of the category is shown; a null or empty list leaves the
                // thumbnail and texts unset.
                if (categoryChannelInformationList != null && categoryChannelInformationList.size() > 0) {
                    MusicChannelListInfo.CategoryChannelInformation channelInformation = categoryChannelInformationList.get(0);
                    if (channelInformation != null) {
                        String imageUrl = channelInformation.getImage720();
                        // TextUtils.isEmpty covers both null and "", so either falls back to the
                        // category's own image URL.
                        if (TextUtils.isEmpty(imageUrl)) {
                            imageUrl = musicCategory.getImageUrl();
                        }
                        ImageManager.getInstance(getContext()).displayImage(binding.thumbnail, imageUrl, thumbSize);
                        binding.title.setText(channelInformation.getName());
                        binding.description.setText(channelInformation.getInfo());
                    }
                }


            }
        }
    }

    private class BenefitViewHolder extends BaseViewHolder {

        private final MainListItemBinding binding;

        BenefitViewHolder(ViewGroup parent) {
            super(parent, R.layout.view_main_list_item);
            binding = DataBindingUtil.bind(itemView);
            // The presenter's base activity must be a HomeActivity, or this cast throws when the
            // holder is built.
            binding.setHomeActivity((HomeActivity) ((ContentsMainPresenter)presenter).getBaseActivity());
        }

        @Override
        public void bind(int position) {
            BenefitInfo benefit = ((ContentsMainPresenter)presenter).getBenefit(position);
            if (benefit != null) {
                // Stamps the benefit with a fixed tab id before the shared card displayer draws it
                // and attaches it to the card view.
                benefit.setHomeTabId(103);
                cardHelper.displayCard(position, binding, benefit.getBenefitCardData());
                cardHelper.setBundleToView(binding.cardView, benefit);
            }
        }
    }
}
