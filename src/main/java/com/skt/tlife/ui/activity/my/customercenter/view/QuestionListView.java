/*
 * Screen contract for the inquiry list: receives each loaded page, shows an empty state, and
 * reports whether it is active.
 */
package com.skt.tlife.ui.activity.my.customercenter.view;

import com.skt.core.serverinterface.data.my.noti.QuestionListData;
import com.skt.tlife.ui.base.BaseView;

public interface QuestionListView extends BaseView {

    /**
     * 문의내역 리스트 업데이트
     * @param useGuideData
     */
    void showQuestionList(QuestionListData useGuideData);


    /**
     * EmptyView 보여줌
     */
    void showEmptyView();

    boolean isActive();
}
