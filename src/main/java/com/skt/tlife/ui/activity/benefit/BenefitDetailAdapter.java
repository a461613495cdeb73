package com.skt.tlife.ui.activity.benefit;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.skt.common.log.Logger;
import com.skt.core.benefit.BenefitUtils;
import com.skt.core.constants.MenuIdSets.IdGroups;
import com.skt.core.serverinterface.data.benefit.BenefitDetailData;
import com.skt.core.serverinterface.data.common.BenefitInfo;
import com.skt.tlife.R;
import com.skt.tlife.ui.activity.benefit.viewholder.BenefitCardViewHolder;
import com.skt.tlife.ui.activity.benefit.viewholder.BenefitDetailBindingHolder;
import com.skt.tlife.ui.activity.benefit.viewholder.BenefitDetailHolder;
import com.skt.tlife.ui.activity.benefit.viewholder.BenefitDetailViewHolder2;
import com.skt.tlife.ui.activity.benefit.viewholder.BenefitDetailViewHolder;
import com.skt.tlife.ui.activity.benefit.viewholder.BenefitInfoViewHolder;
import com.skt.tlife.ui.activity.benefit.viewholder.BenefitViewHolder;
import com.skt.tlife.ui.activity.benefit.viewholder.CouponMainViewHolder;
import com.skt.tlife.ui.activity.benefit.viewholder.DigitalSeriesViewHolder;
import com.skt.tlife.ui.activity.benefit.viewholder.PurchaseInfoViewHolder;
import com.skt.tlife.ui.activity.benefit.viewholder.PurchaseOrderViewHolder;

/**
 * @description 각 혜택 상세에 따라 레이어 생성 및 보여주는 기능 클래스
 */

public class BenefitDetailAdapter extends RecyclerView.Adapter {

    // 혜택상세 DTO
    private BenefitDetailData benefitDetailData;
    // 가입상태 (받으신, 받을 수 없는)
    private String beTakenStatusCode;
    // 사용상태 (사용이가능한, 사용하셨습니다)
    private String useStatusCode;

    // 화면에 노출하는 레이어의 viewType 목록
    private int[] viewTypes = new int[0];

    // deatil 화면에서 딜 아이템의 position 값을 별도 관리함...
    // position 값을 비교하기 위해서...
    private int dealLayerPosition = 999;

    // 혜택상세 아이템 추가 개수
    private int extraItemCount = 0;

    /**
     * The cast holds because createItemViewHolder only ever returns BenefitViewHolder subclasses.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolderWithData((BenefitViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    /**
     * @param parent
     * @param viewType
     * @return
     * @description viewType 에 맞는 레이어의 ViewHolder 를 생성한다.
     */
    public BenefitViewHolder createItemViewHolder(ViewGroup parent, int viewType) {

        Logger.debug(">> onCreateViewHolder() viewType " + viewType);

        // Every branch below, including default, assigns a holder, so this method never returns
        // null.
        BenefitViewHolder holder = null;
        View view;

        // Unknown types fall to the empty layer. This includes -1, which getItemViewType returns
        // when no layer set has been chosen yet.
        switch (viewType) {

            case 100:
                // 타이틀 & 카드 레이어
                view = inflateItemView(parent, R.layout.view_benefit_layer_card);
                holder = new BenefitCardViewHolder(view);
                break;

            case 101:
                // 쿠폰 레이어
                view = inflateItemView(parent, R.layout.view_benefit_layer_main_info);
                holder = new CouponMainViewHolder(view);
                break;
            case 102:
                // 받았던 혜택 (히스토리) 레이어
                view = inflateItemView(parent, R.layout.view_benefit_layer_taken_main_info);
                holder = new BenefitDetailHolder(view);
                break;

            case 103:
                // 딜 카드 영역
                view = inflateItemView(parent, R.layout.view_benefit_layer_dis_deal);
                holder = new BenefitDetailViewHolder(view);
                break;

            case 104:
                // 받으신 혜택 레이어
                view = inflateItemView(parent, R.layout.view_benefit_layer_taken_info);
                holder = new BenefitDetailBindingHolder(view);
                break;
            case 105:
                // 상세 정보
                view = inflateItemView(parent, R.layout.view_benefit_layer_detail_info);
                // The series layer is also the type given to every extra item placed after the
                // viewTypes layers.
                holder = new BenefitDetailViewHolder2(view);
                break;
            case 106:
                // 시리즈 레이어
                view = inflateItemView(parent, R.layout.view_benefit_layer_series_items);
                holder = new DigitalSeriesViewHolder(view);
                break;
            case 200:
                /**
                 * 도서/멤버십/구독서비스 > 구매주문 내용영역
                 */
                view = inflateItemView(parent, R.layout.view_benefit_purchase_order_info);
                holder = new PurchaseOrderViewHolder(view);
                break;
            case 201:
                /**
                 * 도서/멤버십/구독서비스 >  결제상태 , 주문일시 , 결제수단 , 결제금액 영역
                 */
                view = inflateItemView(parent, R.layout.view_benefit_purchase_info);
                holder = new PurchaseInfoViewHolder(view);
                break;
            default:
                // 빈 레이어
                view = inflateItemView(parent, R.layout.view_benefit_empty);
                holder = new BenefitInfoViewHolder(view);
                break;
        }

        return holder;
    }

    /**
     * @description 데이터 바인드 부분...
     * 실질적으로 데이터 바인드를 수행하는 곳.
     */
    public void bindViewHolderWithData(BenefitViewHolder viewHolder, int position) {

        // Until setBenefitDetailData has been called, holders are left unbound.
        BenefitDetailData benefitDetailData = getBenefitDetailData();
        if (benefitDetailData == null) {
            Logger.info("-- onBindViewHolderWithData() BenefitDetailData is null");
            return;
        }

        // viewTypes 이후의 추가 아이템은 아이템 인덱스로 바인드
        if (this.getViewTypeCount() <= position) {
            // Extra items get an index counted from the end of viewTypes. With 5 layers, position
            // 7 binds item 2.
            viewHolder.bindItem(position - this.getViewTypeCount(), benefitDetailData);

        } else {
            // Layer positions ignore the index, and each layer reads what it needs from the whole
            // detail DTO.
            viewHolder.bindData(benefitDetailData);
        }
    }

    // 추가 아이템 위치는 시리즈 레이어로 처리
    @Override
    public int getItemViewType(int position) {
        // Returning -1 makes onCreateViewHolder fall through to the empty layer.
        int viewTypeCount = viewTypes.length;
        if (viewTypeCount == 0) {
            return -1;
        } else if (viewTypeCount <= position) {
            // Any position past the layers is a series item, so extra items must be bindable by
            // DigitalSeriesViewHolder.bindItem.
            return 106;
        }
        return viewTypes[position];
    }

    /**
     * 리사이클러뷰 아이템 개수 : viewTypes 길이 + 추가 아이템 개수
     */
    @Override
    public int getItemCount() {
        // With 5 layers and extraItemCount 3, the list shows 8 rows.
        return this.getViewTypeCount() + extraItemCount;
    }

    /**
     * getViewTypeCount
     * <p>
     * viewTypes 그 자체의 길이를 리턴
     *
     * @return
     */
    private int getViewTypeCount() {
        return viewTypes.length;
    }

    /**
     * @param count
     * @description 신규로 추가된 아이템을 더 추가해서 카운트할수있게 하기위해 설정
     */
    public void setExtraItemCount(int count) {
        // This only changes the count. Nothing here notifies the RecyclerView.
        extraItemCount = count;
    }

    /**
     * setBenefitDetailData
     *
     * @param data
     * @description 혜택상세 데이터를 설정하고 가입상태/사용상태와 레이어 구성을 정한다.
     */
    public void setBenefitDetailData(BenefitDetailData data) {
        Logger.info(">> setBenefitDetailData()");

        // benefitInfo, 가입상태/사용상태설정
        this.benefitDetailData = data;

        // 10 matches no case in setViewTypesByLaunchSource. Without a BenefitInfo the default
        // layer set is used and the status codes keep their previous values.
        int launchSource = 10;
        // data must not be null, because it is dereferenced here.
        BenefitInfo benefitInfo = data.getBenefit();
        if (benefitInfo != null) {
            // The status codes and the card data must be present whenever the BenefitInfo is.
            this.beTakenStatusCode = benefitInfo.getBeTakenStatusCd().getCode();
            this.useStatusCode = benefitInfo.getUseStatusCd().getCode();

            launchSource = benefitInfo.getBenefitCardData().getLaunchSource();

            // Type B 이면서 받지 않은 혜택은 Type C 로 처리
            if (11 == launchSource) {
                if (!BenefitUtils.isTakenBenefit(benefitInfo)) {
                    launchSource = 12;
                }
            }
        }
        // :: 레이어 구성을 위해 뷰타입 설정
        setViewTypesByLaunchSource(launchSource);
    }

    /**
     * isUnderDisplayDealLayer
     *
     * @param nPosition
     * @return -
     * @description 딜 레이어 위치 이후의 아이템인지를 판단한다.
     */
    public boolean isUnderDisplayDealLayer(int nPosition) {
        boolean result = false;

        // Extra items past the layers are never treated as under the deal layer.
        if (this.viewTypes.length <= nPosition) {
            Logger.info("-- isUnderDisplayDealLayer() nPosition \ucd08\uacfc\ud588\ub2e4.");
            return result;
        }

        // A deal (103) or taken-info (104) layer records its position, and later queries compare
        // against it. Because the start value is 999, nothing counts as under the deal layer until
        // that layer's position has been queried once.
        if (this.viewTypes != null && ((103 == this.viewTypes[nPosition]) || (104 == this.viewTypes[nPosition]))) {
            dealLayerPosition = nPosition;
            result = true;
        } else {
            // For example, once position 2 was the deal layer, position 4 returns true.
            if (dealLayerPosition <= nPosition) {
                result = true;
            }
        }

        return result;
    }

    /**
     * @return
     * @description arg resourceId 레이아웃을 parent 기준으로 inflate 하여 리턴함.
     */
    private View inflateItemView(ViewGroup parent, int resourceId) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because the RecyclerView attaches item views itself. The parent
        // only supplies layout params.
        return inflater.inflate(resourceId, parent, false);
    }

    /**
     * @param
     * @description 화면의 구성을 위해 뷰타입을 정의하는 부분.
     */
    private void setViewTypesByLaunchSource(int launchSource) {
        // viewTypes points at the shared IdGroups array itself. Unknown sources, including 10, use
        // idsDefault.
        switch (launchSource) {
            // :: Type B ::
            case 11:
                viewTypes = IdGroups.idsSetB;
                break;
            // :: Type C ::
            case 12:
                viewTypes = IdGroups.idsSetC;
                break;
            // :: Type D ::
            case 13:
                viewTypes = IdGroups.idsSetD;
                break;
            // :: default ::
            default:
                viewTypes = IdGroups.idsDefault;
                break;
        }
    }

    /**
     * getBenefitDetailData
     *
     * @return
     */
    private BenefitDetailData getBenefitDetailData() {
        return this.benefitDetailData;
    }

    /**
     * @description 가입상태
     */
    public String getBeTakenStatusCode() {
        return this.beTakenStatusCode;
    }

    /**
     * @description 사용상태
     */
    public String getUseStatusCode() {
        return this.useStatusCode;
    }

}
