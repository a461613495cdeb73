/*
 * Callback through which the presenter signals that the inquiry detail has loaded.
 */
package com.skt.tlife.ui.activity.my.customercenter.view;

import com.skt.tlife.ui.base.BaseView;

public interface QuestionDetailView extends BaseView {

    /**
     * 문의내역 상세보기 업데이트
     */
    void showDetail();
}
