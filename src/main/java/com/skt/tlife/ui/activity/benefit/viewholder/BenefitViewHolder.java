package com.skt.tlife.ui.activity.benefit.viewholder;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.ViewStubCompat;
import android.view.View;

import com.skt.common.log.Logger;
import com.skt.core.serverinterface.data.benefit.BenefitDetailData;
import com.skt.core.serverinterface.data.common.BenefitCardData;
import com.skt.tlife.ua.UAHelper;

import java.util.List;

/**
 * RCY ViewHolder 기반 클래스로써 사용한다.
 */
public abstract class BenefitViewHolder extends RecyclerView.ViewHolder {

    public ViewDataBinding binding;


    /**
     * BenefitViewHolder
     *
     * @param itemView
     */
    public BenefitViewHolder(View itemView) {
        // The binding is created and passed to onBindingCreated inside this constructor. So the
        // subclass hook runs before the subclass's own field initializers and constructor body,
        // and a field it sets must not have an initializer.
        super(itemView);

        // 데이터 바인딩 처리한다.
        this.binding = DataBindingUtil.bind(itemView);

        // 데이터 바인딩 하위 처리를 위해서...
        this.onBindingCreated(this.binding);
    }

    // 아이템 데이터를 바인딩 처리를 진행할 수 있도록 구성 하위클래스에서 구현하도록 처리
    public void bindItem(int itemIdx, BenefitDetailData benefitDetailData) {
    }

    // 데이터를 바인드 각각 레이어에 처리하도록 한다.
    public abstract void bindData(BenefitDetailData benefitDetailData);

    // 데이터 바인딩 처리하는 부분. 아이템 레이어에서 재정의하여 처리하도록 한다.
    public abstract void onBindingCreated(ViewDataBinding dataBinding);


    /**
     * inflateViewStub
     *
     * @description ViewStub 을 inflate 하거나 이미 inflate 된 뷰에 데이터를 바인드한다.
     */
    protected void inflateViewStub(ViewStubCompat vsc, final BenefitDetailData benefitDetailData) {
        Logger.verbose(">> doInflateViewStubCompat()");

        // After inflation a stub has no parent. In that case the inflated view is found by its
        // inflated id and rebound, so binding again does not inflate twice.
        if (vsc == null || vsc.getParent() == null) {
            Logger.info("-- doInflateViewStubCompat() ViewStubCompat is null");

            View v = vsc == null ? null : findChildView(vsc.getInflatedId());

            if (v == null) {
                Logger.info("-- doInflateViewStubCompat() ##### v is null mDataBinding: " + this.binding);
            } else {
                this.bindBenefitData(DataBindingUtil.bind(v), benefitDetailData);
            }

        } else {
            // The listener is set before inflate() so the new view is bound in the same call.
            vsc.setOnInflateListener(new ViewStubCompat.OnInflateListener() {
                @Override
                public void onInflate(ViewStubCompat stub, View inflated) {
                    bindBenefitData(DataBindingUtil.bind(inflated), benefitDetailData);
                }
            });

            vsc.inflate();
        }
    }

    /**
     * findChildView
     */
    protected View findChildView(int id) {
        // The search covers only this holder's item view, not the whole screen.
        return this.binding.getRoot().findViewById(id);
    }

    /**
     * bindBenefitData
     */
    protected abstract void bindBenefitData(ViewDataBinding dataBinding, BenefitDetailData benefitDetailData);

    /**
     * getBenefitCardData
     */
    protected BenefitCardData getBenefitCardData(BenefitDetailData benefitDetailData) {
        // The detail DTO must contain a BenefitInfo, because it is dereferenced here.
        return benefitDetailData.getBenefit().getBenefitCardData();
    }

    /**
     * sendUATag
     *
     * @description - list 형태의 parameter 로 UA 태그를 전송한다.
     */
    public void sendUATag(String tag, String textForDebug, List<String> tagList) {
        Logger.verbose(">> sendUATag() key: %s, \uc124\uba85: %s", tag, textForDebug);
        UAHelper.getInstance().uaAddTags(tag, tagList);
    }
}
