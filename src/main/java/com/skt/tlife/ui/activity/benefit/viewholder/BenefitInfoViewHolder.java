/*
 * Card-area view holder of the benefit detail screen. onBindingCreated keeps the card binding, and
 * bindData passes it with the data to bindBenefitData, whose body is empty, so binding changes no
 * views in this class.
 */
package com.skt.tlife.ui.activity.benefit.viewholder;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.skt.common.log.Logger;
import com.skt.core.serverinterface.data.benefit.BenefitDetailData;
import com.skt.tlife.databinding.BenefitLayerCardBinding;

/**
 * <p>
 * 생활혜택 상세의 카드 영역 관련 Viewholder
 */

public class BenefitInfoViewHolder extends BenefitViewHolder {

    /**
     * Stays null until onBindingCreated receives a BenefitLayerCardBinding. bindData passes it on
     * even if it is still null.
     */
    private BenefitLayerCardBinding infoBinding;
    public BenefitInfoViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * 데이터 바인링 이후 데이터를 설정한다.
     * @param data
     */
    @Override
    public void bindData(BenefitDetailData data) {
        Logger.verbose(">> onBindViewHolderWithData()");

        if ( null == data ) {
            Logger.info("-- onBindViewHolderWithData() BenefitDetailData is null");
            return;
        }

        bindBenefitData(infoBinding, data);
    }

    @Override
    protected void bindBenefitData(ViewDataBinding viewDataBinding, BenefitDetailData data) {

    }

    @Override
    public void onBindingCreated(ViewDataBinding viewDataBinding) {
        if (viewDataBinding instanceof BenefitLayerCardBinding){
            infoBinding = (BenefitLayerCardBinding) viewDataBinding;
        }
    }
}
