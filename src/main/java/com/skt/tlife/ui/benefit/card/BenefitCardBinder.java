/*
 * View contract, on top of BaseView, that binds a benefit card's data and optional drawable
 * resource ids into a card button layer.
 */
package com.skt.tlife.ui.benefit.card;

import com.skt.core.serverinterface.data.common.BenefitCardData;
import com.skt.tlife.databinding.CardButtonLayerBinding;
import com.skt.tlife.ui.base.BaseView;

public interface BenefitCardBinder extends BaseView {

    void bindCard(CardButtonLayerBinding buttonBinding, BenefitCardData portBenefitCardData, int... drawableResIds);

}
