package com.skt.tlife.ui.activity.benefit;

import com.skt.core.errorcode.ServiceResult;
import com.skt.tlife.ui.base.BaseView;

/**
 * Benefit 용 Activity 가 구현할 표준 인터페이스 정의
 */
public interface BenefitActivity extends BaseView {
    /**
     * Implemented by benefit screens. showBenefitDetail receives the detail request outcome as a
     * ServiceResult.
     */
    void showLoading();
    void showBenefitDetail(ServiceResult serviceResult);
    void showResult(Object obj );

    /**
     * 제목 ( title ) 과 메시지 ( message )를 포함하는 메시지를 표시한다.
     *
     * @param title   - 메시지에 적용할 제목
     * @param message - 표시할 메시지 본문
     */
    void showMessage(String title, String message);
    void hideLoading();
    void refresh();
}
