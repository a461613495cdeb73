/*
 * Callbacks that a BenefitBoxPresenter uses to query tab state and push list updates.
 */
package com.skt.tlife.ui.fragment.my.benefitbox;

import com.skt.tlife.ui.base.BaseView;

public interface BenefitBoxView extends BaseView {

    BenefitBoxType getBoxType();

    boolean isTabSelected();

    void onDataUpdated(int size);

    void onRangeChanged(int pageMax, int currentPage);
}
