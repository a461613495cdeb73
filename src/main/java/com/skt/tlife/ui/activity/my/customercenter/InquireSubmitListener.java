/*
 * Callback a view implements to learn an inquiry was submitted.
 */
package com.skt.tlife.ui.activity.my.customercenter;

import com.skt.tlife.ui.base.BaseView;

public interface InquireSubmitListener extends BaseView {
    void onInquireSubmitted();
}
