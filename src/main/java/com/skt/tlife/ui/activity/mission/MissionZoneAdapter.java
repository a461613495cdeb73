/*
 * Feeds a RecyclerView with two fixed header rows and then one row per mission from
 * MissionListPresenter. Position 0 is the attendance card, position 1 the sort box, and every
 * later position a mission card, so the count is two more than the mission list size. Each holder
 * binds its layout to the presenter through data binding and reads the presenter's state again on
 * every bind. Thumbnail pixel sizes are read once, when the adapter is built.
 */
package com.skt.tlife.ui.activity.mission;

import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.skt.common.utility.AppUtils;
import com.skt.common.utility.DateUtil;
import com.skt.common.utility.FormatUtils;
import com.skt.common.utility.ViewUtil;
import com.skt.core.serverinterface.data.common.EMissionStatusCode;
import com.skt.core.serverinterface.data.mission.common.CommonMissionBasicInfo;
import com.skt.core.serverinterface.data.mission.common.MissionListInfo;
import com.skt.core.session.SessionState;
import com.skt.tlife.R;
import com.skt.tlife.databinding.MissionZoneAttendanceItemBinding;
import com.skt.tlife.databinding.MissionZoneListItemBinding;
import com.skt.tlife.databinding.MissionZoneSortboxItemBinding;
import com.skt.tlife.dialog.UiUtil;
import com.skt.tlife.ui.args.BaseRecyclerAdapter;
import com.skt.tlife.ui.args.BaseViewHolder;
import com.skt.tlife.ui.args.ImageManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

// 0: 출석 체크, 1: 정렬 박스, 2: 미션 목록 아이템
public class MissionZoneAdapter extends BaseRecyclerAdapter {

    /**
     * Header row types by position; any position past its end is a mission row of type 2.
     */
    private List<Integer> itemTypes = new ArrayList<Integer>();

    /**
     * Thumbnail size in pixels from dimension resources, passed to the image loader for resizing.
     */
    private int thumbWidth;
    private int thumbHeight;

    public MissionZoneAdapter(MissionListPresenter presenter) {
        super(presenter);

        itemTypes.add(0);
        itemTypes.add(1);

        thumbWidth = UiUtil.getDimenPixelSize(
            getContext(), R.dimen.mission_thumnail_width);
        thumbHeight = UiUtil.getDimenPixelSize(
            getContext(), R.dimen.mission_thumnail_height);
    }

    @Override
    public int getItemViewType(int position) {
        // With the two headers, position 1 gives type 1 and position 5 gives type 2.
        return position < itemTypes.size() ? itemTypes.get(position) : 2;
    }

    @Override
    public int getItemCount() {
        int count = itemTypes.size();
        // The headers are counted even when the mission list is empty, so the count is never below
        // 2.
        return count + ((MissionListPresenter) presenter).getMissionList().size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return newViewHolder(parent, viewType);
    }

    /**
     * Maps the three view types to their holders; any other type throws a RuntimeException.
     */
    public BaseViewHolder newViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder viewHolder = null;
        if (viewType == 0) {
            viewHolder = new AttendanceViewHolder(parent);
        } else if (viewType == 1) {
            viewHolder = new SortBoxViewHolder(parent);
        } else if (viewType == 2) {
            viewHolder = new ZoneListViewHolder(parent);
        } else {
            throw new RuntimeException("this is no item type. type=" + viewType);
        }
        return viewHolder;
    }

    /**
     * Attendance card, whose content depends on login state and on whether today is attended.
     */
    private class AttendanceViewHolder extends BaseViewHolder {
        private final MissionZoneAttendanceItemBinding binding;

        AttendanceViewHolder(ViewGroup parent) {
            super(parent, R.layout.view_mission_zone_attendance_item);

            binding = DataBindingUtil.bind(itemView);

            // 화면 너비(360 기준)에 비례하여 높이를 설정한다.
            int screenWidthPixel = AppUtils.getDisplayWidth(((MissionListPresenter) presenter).getBaseActivity());
            // Sizes are scaled from a 360-wide design: a 1080-pixel screen gives a 684-pixel
            // background and minimum heights of 327, 171 and 189.
            binding.attendanceBackground.getLayoutParams().height = screenWidthPixel * 228 / 360;
            binding.attendanceInfoLL.setMinimumHeight(screenWidthPixel * 109 / 360);
            binding.attendanceStateRL.setMinimumHeight(screenWidthPixel * 57 / 360);
            binding.attendanceButtonRL.setMinimumHeight(screenWidthPixel * 63 / 360);

            binding.setMission(((MissionListPresenter) presenter));
        }

        @Override
        public void bind(int position) {
            // With no revisit info, the card keeps whatever it showed before.
            CommonMissionBasicInfo reVisitInfo = ((MissionListPresenter) presenter).getReVisitInfo();
            if (reVisitInfo != null) {
                ImageManager.getInstance(getContext()).displayResourceImage(
                    binding.attendanceBackground, R.drawable.co_img_seal);

                binding.titleTV.setText(reVisitInfo.getMsNm());
                binding.descriptionTV.setText(reVisitInfo.getMsExplanation());

                // Logged-in users see today's date with a seal icon and a button for either the
                // attendance list or the check; others see a login prompt instead.
                if (((MissionListPresenter) presenter).isMdnLoggedIn()) {
                    binding.loginDescriptionTV.setVisibility(View.GONE);
                    binding.dateTV.setVisibility(View.VISIBLE);

                    Drawable image;
                    if (((MissionListPresenter) presenter).isAttended()) {
                        image = UiUtil.getDrawableWithBounds(
                            getContext(), R.drawable.co_img_seal_01, R.dimen.dp33, R.dimen.dp33);
                        binding.attendanceButton.setText(R.string.mission_attendance_list);
                    } else {
                        image = UiUtil.getDrawableWithBounds(
                            getContext(), R.drawable.co_img_seal_02, R.dimen.dp33, R.dimen.dp33);
                        binding.attendanceButton.setText(R.string.attendance_check);
                    }

                    Calendar calendar = Calendar.getInstance();
                    // The date comes from the session's server time, not the device clock; MONTH
                    // is 0-based, so 1 is added.
                    calendar.setTimeInMillis(SessionState.getInstance().getServerTimeMillis());
                    int month = calendar.get(Calendar.MONTH) + 1;
                    int date = calendar.get(Calendar.DATE);

                    String monthDate = getContext().getString(R.string.mission_attendance_date, month, date);

                    binding.dateTV.setText(monthDate);
                    binding.dateTV.setCompoundDrawables(image, null, null, null);
                } else {
                    // Not logged in: the text and button offer member conversion when auto-login
                    // is available, and otherwise a plain login.
                    if (((MissionListPresenter) presenter).isAutoLoginAvailable()) {
                        binding.dateTV.setVisibility(View.GONE);

                        binding.loginDescriptionTV.setText(R.string.mission_change_tid_description);
                        binding.loginDescriptionTV.setVisibility(View.VISIBLE);
                        binding.attendanceButton.setText(R.string.mission_transform_member);
                    } else {
                        binding.dateTV.setVisibility(View.GONE);

                        binding.loginDescriptionTV.setText(R.string.mission_login_description);
                        binding.loginDescriptionTV.setVisibility(View.VISIBLE);
                        binding.attendanceButton.setText(R.string.mission_login);
                    }
                }
            }
        }
    }

    /**
     * Sort box row, showing the presenter's current sort name.
     */
    private class SortBoxViewHolder extends BaseViewHolder {
        private final MissionZoneSortboxItemBinding binding;

        SortBoxViewHolder(ViewGroup parent) {
            super(parent, R.layout.view_mission_zone_sortbox_item);

            binding = DataBindingUtil.bind(itemView);

            binding.setMission(((MissionListPresenter) presenter));
        }

        @Override
        public void bind(int position) {
            binding.textView.setText(((MissionListPresenter) presenter).getSortTypeName());
        }
    }

    private class ZoneListViewHolder extends BaseViewHolder {
        private final MissionZoneListItemBinding binding;

        ZoneListViewHolder(ViewGroup parent) {
            super(parent, R.layout.view_mission_zone_list_item);

            binding = DataBindingUtil.bind(itemView);
            binding.setMission(((MissionListPresenter) presenter));
        }

        @Override
        public void bind(int position) {
            // The root view carries the adapter position as its tag.
            binding.getRoot().setTag(position);

            MissionListInfo missionInfo = ((MissionListPresenter) presenter).getMissionInfo(position);

            // White background behind the thumbnail, which is loaded at the thumbnail pixel size.
            ViewUtil.setBackgroundRes(binding.thumbnailIV, R.color.color_white);
            ImageManager.getInstance(getContext()).displayImageResized(
                binding.thumbnailIV, missionInfo.getMsCardImg(), thumbWidth, thumbHeight);

            binding.titleTV.setText(missionInfo.getMsNm());

            // The description is hidden when empty, and its text is set only when shown.
            binding.descriptionTV.setVisibility(TextUtils.isEmpty(missionInfo.getMsExplanation()) ?
                View.GONE : View.VISIBLE
            );
            if (binding.descriptionTV.getVisibility() == View.VISIBLE) {
                binding.descriptionTV.setText(missionInfo.getMsExplanation());
            }

            // A date range is shown only when both dates exist; otherwise the text is cleared so a
            // recycled holder keeps no old range.
            if (!TextUtils.isEmpty(missionInfo.getDpStartDt()) && !TextUtils.isEmpty(missionInfo.getDpEndDt())) {
                String startDate = DateUtil.convertDate(10, missionInfo.getDpStartDt(), 11);
                String endDate = DateUtil.convertDate(10, missionInfo.getDpEndDt(), 11);

                binding.dateTV.setText(String.format("%s~%s", startDate, endDate));
            } else {
                binding.dateTV.setText("");
            }

            binding.ticketTV.setText(getContext().getString(R.string.mission_get_ticket,
                FormatUtils.formatDecimal(String.valueOf(missionInfo.getSaveTicketCnt())))
            );

            // All overlays are reset first because holders are recycled; then at most one is
            // shown, in this order: the success dim, the new tag, then skyOnlyTagTV when
            // getMsSktYn is true.
            binding.dimmedView.setVisibility(View.GONE);
            binding.newTagTV.setVisibility(View.GONE);
            binding.skyOnlyTagTV.setVisibility(View.GONE);
            if (missionInfo.getMsStat() == EMissionStatusCode.MISSION_STATUS_CODE_SUCCESS) {
                binding.dimmedView.setVisibility(View.VISIBLE);
            } else if (missionInfo.isNewYn()) {
                binding.newTagTV.setVisibility(View.VISIBLE);
            } else if (missionInfo.getMsSktYn() == true) {
                binding.skyOnlyTagTV.setVisibility(View.VISIBLE);
            }
        }
    }
}
