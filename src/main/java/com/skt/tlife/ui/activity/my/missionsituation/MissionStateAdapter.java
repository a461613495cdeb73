/*
 * Binds each mission-status list row. It picks the dimmed overlay and state badge from the mission
 * and benefit status codes, loads a resized thumbnail, and formats the price text by discount
 * type. Rows follow the view-holder pattern and keep their data binding in the root view's tag.
 * Every row's binding model is the MissionSituationPresenter passed in at construction.
 */
package com.skt.tlife.ui.activity.my.missionsituation;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewGroup;

import com.skt.common.utility.DateUtil;
import com.skt.common.utility.ViewUtil;
import com.skt.core.serverinterface.data.common.EBenefitStatusCode;
import com.skt.core.serverinterface.data.common.EMissionStatusCode;
import com.skt.core.serverinterface.data.my.common.EDiscountTypeCode;
import com.skt.core.serverinterface.data.my.mission.MissionStateData;
import com.skt.tlife.R;
import com.skt.tlife.databinding.ViewMyMissionListItemBinding;
import com.skt.tlife.dialog.UiUtil;
import com.skt.tlife.ui.args.BaseListAdapter;
import com.skt.tlife.ui.args.ImageManager;

/**
 * MyHome > 미션반응현황 리스트 Adapter
 */
public class MissionStateAdapter extends BaseListAdapter<MissionStateData.MissionStateListInfo> {

    private int thumbnailWidth;
    private int thumbnailHeight;
    private MissionSituationPresenter itemListener;

    public MissionStateAdapter(Context context, MissionSituationPresenter missionListener) {
        super(context, R.layout.view_my_mission_list_item);
        itemListener = missionListener;

        // Thumbnail size is resolved to pixels once here and reused for every image request.
        thumbnailWidth = UiUtil.getDimenPixelSize(getContext(), R.dimen.mission_thumnail_width);
        thumbnailHeight = UiUtil.getDimenPixelSize(getContext(), R.dimen.mission_thumnail_height);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewMyMissionListItemBinding binding;
        if (convertView == null) {
            // Only fresh rows are inflated and given the presenter as model; recycled rows reuse
            // the binding stored in the tag, which already has it.
            binding = DataBindingUtil.inflate(inflater, resourceId, parent, false);

            convertView = binding.getRoot();
            convertView.setTag(binding);

            binding.setModel(itemListener);
        } else {
            binding = (ViewMyMissionListItemBinding) convertView.getTag();
        }

        MissionStateData.MissionStateListInfo item = getItem(position);
        // Set on every bind, recycled rows included, because a recycled row may now show a
        // different position.
        binding.itemLayout.setTag(position);


        // Branch order matters: the mission status is tested first, so the gain badge is reached
        // only when none of the earlier cases matched, for example a successful mission whose
        // benefit status is SUCCESS.
        if (item.getMissionStatusCd() == EMissionStatusCode.MISSION_STATUS_CODE_PATICIPATE_BEFORE) {
            // 시작 전 미션
            binding.dimmedLayout.setVisibility(View.GONE);
        } else if (item.getMissionStatusCd() == EMissionStatusCode.MISSION_STATUS_CODE_PATICIPATE) {
            // 진행 중 미션
            binding.dimmedLayout.setVisibility(View.GONE);
        } else if (item.getMissionStatusCd() == EMissionStatusCode.MISSION_STATUS_CODE_FAIL) {
            // 실패한 미션
            binding.dimmedLayout.setVisibility(View.VISIBLE);
            binding.stateView.setBackgroundResource(R.drawable.co_img_failure);
        } else if (item.getMissionStatusCd() == EMissionStatusCode.MISSION_STATUS_CODE_SUCCESS && item.getBenefitStatusCd() != EBenefitStatusCode.BENEFIT_STATUS_CODE_SUCCESS) {
            // 성공한 미션 중 미획득
            binding.dimmedLayout.setVisibility(View.VISIBLE);
            binding.stateView.setBackgroundResource(R.drawable.co_img_complete);
        } else if (item.getBenefitStatusCd() == EBenefitStatusCode.BENEFIT_STATUS_CODE_SUCCESS) {
            // 성공한 미션 중 획득 완료
            binding.dimmedLayout.setVisibility(View.VISIBLE);
            binding.stateView.setBackgroundResource(R.drawable.co_img_gain);
        }


        // The thumbnail's background is reset to white on every bind, before the resized image is
        // requested with the sizes from the constructor.
        ViewUtil.setBackgroundRes(binding.thumbnailImage, R.color.color_white);
        ImageManager.getInstance(getContext()).displayImageResized(binding.thumbnailImage, item.getRepImgUrl(), thumbnailWidth, thumbnailHeight);

        binding.titleText.setText(item.getMissionNm());
        binding.descriptionText.setText(item.getBenefitNm());

        // Fixed amount and fixed money print the price followed by the type's label, and fixed
        // rate prints the rate with its label. Free and bundle print the label alone.
        if (item.getProdDcTypeCd() == EDiscountTypeCode.DISCOUNT_TYPE_CODE_FIXED_AMOUNT) {
            binding.priceText.setText(item.getProdDcPrice() + EDiscountTypeCode.DISCOUNT_TYPE_CODE_FIXED_AMOUNT.getPriceLabel());
        } else if (item.getProdDcTypeCd() == EDiscountTypeCode.DISCOUNT_TYPE_CODE_FIXED_RATE) {
            binding.priceText.setText(item.getProdDcRate() + EDiscountTypeCode.DISCOUNT_TYPE_CODE_FIXED_RATE.getPriceLabel());
        } else if (item.getProdDcTypeCd() == EDiscountTypeCode.DISCOUNT_TYPE_CODE_FIXED_MONEY) {
            binding.priceText.setText(item.getProdDcPrice() + EDiscountTypeCode.DISCOUNT_TYPE_CODE_FIXED_MONEY.getPriceLabel());
        }else if (item.getProdDcTypeCd() == EDiscountTypeCode.DISCOUNT_TYPE_CODE_FREE) {
            binding.priceText.setText(EDiscountTypeCode.DISCOUNT_TYPE_CODE_FREE.getPriceLabel());
        }else if (item.getProdDcTypeCd() == EDiscountTypeCode.DISCOUNT_TYPE_CODE_BUNDLE) {
            binding.priceText.setText(EDiscountTypeCode.DISCOUNT_TYPE_CODE_BUNDLE.getPriceLabel());
        }

        // The date is the selection date passed through DateUtil.convertDate, with " 참여" appended.
        ViewUtil.setText(binding.dateText, DateUtil.convertDate(10, item.getSelectDt(), 11) + " 참여");

        return convertView;
    }
}
