package com.skt.tlife.ui.fragment.digitalcontent;

import com.skt.core.serverinterface.data.common.BenefitInfo;
import com.skt.tlife.ui.base.BaseView;

import java.util.List;

/**
 * Screen contract driven by ContentsMainPresenter; updateList receives only the latest page, not
 * the accumulated list.
 */
public interface ContentsMainView extends BaseView {

    void clearBenefitStatusMap();

    void setPaging(int totCnt, int pageSize);

    void setListVisibility(int visibility);

    void showLoading(boolean animated);

    void resetList();

    void notifyDataSetChanged();

    void updateList(List<BenefitInfo> infoList);
}
